package com.ibm.itim.webclient.formdesigner.applet.util;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;
import java.util.Vector;

/**
 * This class maps IDI data type to form designer widgets
 */
public class DataTypeFormWidgetMapper {
    private static DataTypeFormWidgetMapper instance = null;
    
    protected PDLogger traceLogger = JLogUtil.getTraceLogger(this);
    
    private Properties formProps = null;

    private DataTypeFormWidgetMapper() {
        formProps = loadFormDesignerProps();
    }

    /**
     * Returns the instance of this DataTypeFormWidgetMapper
     * @return DataTypeFormWidgetMapper
     */
    public static DataTypeFormWidgetMapper getInstance() {
        if (instance == null) {
            instance = new DataTypeFormWidgetMapper();
        }
        return instance;
    }

    /*
     * Loads properties from resource file
     */
    private Properties loadFormDesignerProps()
    {
        Properties props = new Properties();
        InputStream in = null;
        try{
            // An IOException leaves the properties empty, so no attribute counts as mapped.
            in = getClass().getResourceAsStream("/com/ibm/itim/webclient/formdesigner/applet/FormDesigner.properties"); //$NON-NLS-1*
            props.load(in);
        }catch(IOException e){
            this.traceLogger.text(Level.DEBUG_MAX, this,
                                  "loadFormDesignerProperties()", "Caught exception."); //NON-NLS-1*
            e.printStackTrace();
        }finally{
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return props;
    }

    /*
     * Constructs the key value for given attribute name
     */
    private String getKey(String attrName) {
        // Key is "<syntax>.SV" for single-valued and "<syntax>.MV" for multi-valued attributes. A
        // null syntax gives "null.SV" or "null.MV".
        String key = ""; //$NON-NLS-1*
        String dataType = FormTreeParser.getInstance().getAttributeSyntax(attrName);
        boolean isSingleValue = FormTreeParser.getInstance().isSingleValueAttribute(attrName);
        if (isSingleValue) {
            key = dataType + ".SV"; //$NON-NLS-1* NON-NLS-2*
        } else {
            key = dataType + ".MV"; //$NON-NLS-1* NON-NLS-2*
        }
        // The check avoids building the message when trace is off.
        if (this.traceLogger.isLoggable(Level.DEBUG_MAX))
            this.traceLogger.text(Level.DEBUG_MAX, this,
            		"getKey()", 
            		"getKey() attr=" + attrName + ", type=" + dataType + ", isSingleValue=" + isSingleValue); //NON-NLS-1* NON-NLS-2* NON-NLS-3* NON-NLS-4*
        
        return key;
    }

    /* 
     * Retrieves the mapped widget menu item text from the given key
     */
	private Collection<String> getMappedWidgetsMenuItemText(String key) {
        Collection<String> widgetList = new Vector<String>();
        
        // Two-level lookup: the key maps to a comma-separated list of widget keys, and each of
        // those maps to a widget name. The key and every listed widget key must exist, or split or
        // trim throws, so callers check isAttrDataTypeMapped first.
        String widgets = (String)formProps.get(key);
        String[] widgetKeys = widgets.split(","); //$NON-NLS-1*
        for (int i = 0; i < widgetKeys.length; i++) {
            String widgetName = formProps.getProperty(widgetKeys[i].trim());
            // The name is lowercased because getMenuItemText matches table keys ignoring case.
            String widgetText = ComponentLibrary.getInstance().getMenuItemText(widgetName.trim().toLowerCase());
            widgetList.add(widgetText);
        }

        if (this.traceLogger.isLoggable(Level.DEBUG_MAX))
            this.traceLogger.text(Level.DEBUG_MAX, this, "getMappedWidgetsMenuItemText()", "key=" + key + ", widgets=" + widgetList.toString()); //NON-NLS-1* NON-NLS-2*
        
        return widgetList;
    }

    /*
     * Retrieves the mapped IDI widget names for given key
     */
	private Collection<String> getMappedWidgetsButtons(String key) {
        Collection<String> widgetList = new Vector<String>();
        String widgetName = null;
        // Same lookup as getMappedWidgetsMenuItemText. The list keeps the property's order, with
        // entries trimmed and lowercased.
        String widgets = (String)formProps.get(key);
        String[] widgetKeys = widgets.split(","); //$NON-NLS-1*
        for (int i = 0; i < widgetKeys.length; i++) {
            widgetName = formProps.getProperty(widgetKeys[i].trim());
            widgetList.add(widgetName.trim().toLowerCase());
        }
        if (this.traceLogger.isLoggable(Level.DEBUG_MAX))
            this.traceLogger.text(Level.DEBUG_MAX, this, "getMappedWidgetsButtons()", "key=" + key + ", widgets=" + widgetList.toString()); //NON-NLS-1* NON-NLS-2*
        
        return widgetList;
    }

    /**
     * Verifies whether given attribute name has associated mapping of widgets
     * @param name
     * @return boolean
     */
    public boolean isAttrDataTypeMapped(String name) {
        // Only the first level is checked; a listed widget key with no property still counts as
        // mapped.
        String widgets = (String)formProps.get(getKey(name));
        if (widgets != null){
            return true;
        }
        return false;
    }

    /**
     * Returns a Collection of menu item names from mapped IDI widget property
     * with given attribute name
     * @param name
     * @return Collection<String>
     */
    public Collection<String> getFormWidgetMenuItemsForAttr(String name) {
        return getMappedWidgetsMenuItemText(getKey(name));
    }
    
    /**
     * Returns a Collection of mapped IDI widgets for given attribute name
     * @param name
     * @return Collection<String>
     */
    public Collection<String> getFormWidgetButtons(String name) {
        return getMappedWidgetsButtons(getKey(name));
    }

}
