/*
 * Builds the custom form widgets for a list of form elements and later reads their values back
 * from the rendered page. createWidgets lays the elements out in a two-column grid, turning each
 * one into a widget through createWidget and filtering them through allowWidget. On a later
 * request, retrieveCustomFields and getCustomFields find every grid whose ID is CUSTOM_FORM_LAYOUT
 * followed by 0, 1, 2 and so on, and collect the widgets in it through getCustomWidgets. They map
 * each widget by its name with the prefix stripped. The resizeOnOverflow flag is read once when
 * the class loads and is passed to every widget constructor that takes it.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.widgets.CustomCheckBox;
import com.ibm.itim.ui.customizer.widgets.CustomDataEntry;
import com.ibm.itim.ui.customizer.widgets.CustomDateEntry;
import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.widgets.CustomFullForm;
import com.ibm.itim.ui.customizer.widgets.CustomInnerTable;
import com.ibm.itim.ui.customizer.widgets.CustomLoginHours;
import com.ibm.itim.ui.customizer.widgets.CustomPasswordEntry;
import com.ibm.itim.ui.customizer.widgets.CustomPasswordPopupEntry;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.CustomSearchFilter;
import com.ibm.itim.ui.customizer.widgets.CustomSearchMatch;
import com.ibm.itim.ui.customizer.widgets.CustomSelectBox;
import com.ibm.itim.ui.customizer.widgets.CustomSubForm;
import com.ibm.itim.ui.customizer.widgets.CustomTextArea;
import com.ibm.itim.ui.customizer.widgets.CustomTextEntry;
import com.ibm.itim.ui.customizer.widgets.CustomUMask;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.MultiCustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.BaseType;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.util.StaticMethods;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

// Class is just static convenience methods
public class WidgetFactory {	
	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
			+ "The source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Used for the finest-level tracing of skipped elements and retrieved values throughout the
	 * class.
	 */
	private static Logger log = Logger.getLogger(WidgetFactory.class.getPackage().getName());

	/**
	 * Five characters, the length of "data.", stripped from single-valued widget names.
	 */
	private static final int PREFIX_LENGTH_SINGLE = "data.".length();
	/**
	 * Fourteen characters, the length of "multiple.data.", stripped from multi-valued widget
	 * names.
	 */
	private static final int PREFIX_LENGTH_MULTIPLE = "multiple.data.".length();

	/**
	 * Callers must give each grid an ID made of this prefix and an index counting up from 0,
	 * because lookup stops at the first missing index.
	 */
	public static final String CUSTOM_FORM_LAYOUT = "CUSTOM_FORM_LAYOUT";

	private static final String CLASS_NAME = WidgetFactory.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	
	/**
	 * Stays false unless the property holds "true" in any letter case, ignoring surrounding
	 * spaces.
	 */
	private static boolean resizeOnOverflow = false;
	
	static {
			// Any exception while reading or trimming the property is only traced, so the flag
			// keeps its false default.
			try {
				String resizeWidgetOnOverflow = PropertiesManager
						.gInstance().getProperty("enrole.ui",
								"enrole.ui.form.resizeWidgetOnOverflow");
				resizeWidgetOnOverflow = resizeWidgetOnOverflow.trim();
				if ("true".equalsIgnoreCase(resizeWidgetOnOverflow)){
					resizeOnOverflow = true;
				}
			} catch (Exception e) {
				traceLogger.exception(Level.DEBUG_MID, CLASS_NAME, "", e,
						"Using default value for enrole.ui.form.resizeWidgetOnOverflow as false.");
			} 		
	}
	
	// Create a grid layout for widgets
	// List elements are FormElement types
	public static WContainer createWidgets(List formElements, boolean viewOnly,
			String customId, HttpServletRequest request)
	{
		// The grid gets one row per form element and at least one row, so an empty list still
		// gives a valid layout with no widgets in it.
		WGridLayout layout = new WGridLayout();
		layout.setComponentOrientation(NLSUtils.getComponentOrientation(request));
		layout.setID(customId);
		layout.setRowCount(formElements.size() == 0 ? 1 : formElements.size());
		layout.setColumnCount(2);
		layout.setGap(10);
		layout.setWidth("0");
		for (int i = 0; i < formElements.size(); i++)
		{
			// Each widget goes in row i, column 0, so skipped elements leave their rows empty
			// rather than moving later widgets up.
			FormElement formElement = (FormElement) formElements.get(i);
			
			// To support hidden on modify attribute.
			if ( (formElement.getIsHiddenOnModify() != null && formElement.getIsHiddenOnModify()
					.equalsIgnoreCase("true") && formElement.getOperation().equals("modify")) ||
					(formElement.getIsHidden() != null && formElement.getIsHidden().equalsIgnoreCase("true")))
			{
				// An element is skipped when it is always hidden, or when it is hidden on modify
				// and its operation is exactly "modify".
				log.finest("SKIPPING:" + formElement.getName());

				continue;
			}
		
			GridLayoutCell cell = new GridLayoutCell();
			cell.setLocation(i, 0);
			cell.setAlignment("bottomleading");

			CustomWidget widget = createWidget(formElement, request);
		
			
			// For always read-only elements, a text entry is made read-only instead of disabled,
			// and a text area is left untouched. Every other component is disabled.
			if (formElement.getIsReadOnlyAlways() != null &&
					formElement.getIsReadOnlyAlways().equals("true") && widget instanceof WComponent) 
			{
				if ((widget instanceof WTextEntry) && (!((WTextEntry)widget).isReadOnly()) )
				{
					((WTextEntry)widget).setReadOnly( true);					
				} else if (!(widget instanceof WTextArea ))
				{
					((WComponent) widget).setEnabled(false);
				}
			}
			
			// Widgets that allowWidget rejects are never built or added, although their cell was
			// already prepared.
			if (allowWidget(widget, request.getSession())) {
				if (viewOnly) {
					((WComponent) widget).setEnabled(!viewOnly);
				}
						
				// The builder, not the widget itself, produces the component placed in the grid,
				// and it also learns whether the form is view-only.
				CustomBuilder builder = widget.getBuilder();
				builder.setViewOnly(viewOnly);
				WComponent comp = builder.build();
				layout.add(comp, cell);
			}
		}

		return layout;
	}
	
	/**
	 * Decides visibility from the widget name with its prefix removed. For example,
	 * "multiple.data.mail" becomes "mail" and "data.erPersonUID" becomes "erPersonUID". Only the
	 * two person attributes checked below can be rejected; any other name is allowed.
	 */
	private static boolean allowWidget(CustomWidget widget, HttpSession session) {
		boolean allowWidget = false;
		String name = widget.getName();
		if (widget.isMultiValued()) {
			name = name.substring(PREFIX_LENGTH_MULTIPLE);
        } else {
            name = name.substring(PREFIX_LENGTH_SINGLE );
        }

		if ("erPersonPassword".equalsIgnoreCase(name)) {
			try {
				// The password field is shown only when system properties allow password editing.
				// If the lookup throws ITIMUIException, the field stays hidden.
				SystemProperties systemProps = AbstractITIMManagerFactory.
					getFactory().getSystemInstance(session).getSystemProperties();
				allowWidget = systemProps.isPwdEditAllowed();
			} catch (ITIMUIException e) {
			}
		} else if ("erPersonUID".equalsIgnoreCase(name))
		{
			((WComponent) widget).setEnabled(false);
			// The UID widget is always disabled. It is hidden while the create-person task is
			// running, and otherwise shown only if it already holds a non-empty value.
			if ("MANAGE_PEOPLE-CREATE_PERSON".equals(PSUtils
					.getCurrentTaskId(session)))
			{
				allowWidget = false;
			} else {
				allowWidget = widget.getValue() != null &&  widget.getValue().length() > 0 ? true : false;
			}
		}
		else {
			allowWidget = true;
		}
		return allowWidget;
	}


	/**
	 * Create widget for given FormElement
	 * 
	 * @param formElement
	 *            Input to build the widget
	 * @param request
	 *               passed on to the created widget
	 *               
	 * @return The custom widget; returns null if no widget type matches
	 *         formElement
	 */
	public static CustomWidget createWidget(FormElement formElement, HttpServletRequest request) {
		CustomWidget widget = null;

		BaseType child = formElement.getWidget();

		// An element without a widget definition falls back to type 11, which creates a
		// CustomDataEntry.
		int widgetType = child != null ? child.getWidgetType() : 11;
		log.finer("Widget Type is :" + widgetType);
		// Any type code with no case here leaves widget null, so callers receive null.
		switch (widgetType) {
        case 20:
            widget = new CustomFullForm( formElement, request );
            break;
        case 53:
            widget = new CustomSubForm( formElement, request );
            break;
        case 25:
        	widget = new CustomInnerTable( formElement, request, resizeOnOverflow );
            break;
        case 48:
        	widget = new CustomSearchFilter( formElement, request, resizeOnOverflow );
            break;
        case 14:
            widget = new CustomEditableTextList( formElement, request );
            break;
        case 49:
        	widget = new CustomSelectBox( formElement, request, resizeOnOverflow );
        	break;
        case 11:
        	widget = new CustomDataEntry( formElement, request );
        	break;
        case 12:
        	widget = new CustomDateEntry( formElement, request );
        	break;
        case 61:
        	widget = new CustomUMask( formElement, request );
            break;
        case 29:
        	widget = new CustomLoginHours( formElement, request );
            break;
        case 26:
            Input input = (Input) child;
            // An Input widget is chosen by the first letter of its type, ignoring case. T and H
            // both give a text entry, and any other letter leaves the widget null. An empty type
            // string would make charAt throw.
            String type = input.getType();
            switch ( Character.toUpperCase(type.charAt(0)) )
            {
            case 'T': 
            	widget = new CustomTextEntry( formElement, request, resizeOnOverflow );
            	break;
            case 'P':
            	widget = new CustomPasswordEntry( formElement, request );
            	break;
            case 'C':
            	widget = new CustomCheckBox( formElement, request );
            	break;
            case 'H':
            	widget = new CustomTextEntry( formElement, request, resizeOnOverflow );
            	break; // hidden
            }
            break;
        case 36:
        	widget = new CustomPasswordPopupEntry( formElement, request );
            break;
        case 56:
        	widget = new CustomTextArea( formElement, request );
            break;          
        case 46:
        	widget = new CustomSearchControl( formElement, request, resizeOnOverflow );
            break; 
        case 47:
        	widget = new CustomSearchMatch( formElement, request, resizeOnOverflow );
            break; 
		}
		return widget;
	}

	/**
	 * Finds all CustomWidget derivatives on the page of the specified WComponent
	 * and returns them mapped by name.
	 * @param source
	 * @return map of widget name (without the "data." prefix) to CustomWidget
	 */	
	public static Map<String, CustomWidget> getCustomFields( WComponent source )
	{
		Map<String, CustomWidget> fields = new HashMap<String, CustomWidget>();
		// A page passed in directly is used as it is; any other component is resolved to the page
		// that holds it.
		AWPage page = source instanceof AWPage ? (AWPage) source : source.getAWPage();
		int customIndex = 0;
    	// Layouts are looked up as CUSTOM_FORM_LAYOUT0, CUSTOM_FORM_LAYOUT1 and so on. A gap in
    	// the numbering hides every later layout.
    	WComponent customFormLayout = page.findComponentById(CUSTOM_FORM_LAYOUT + customIndex);
    	while (customFormLayout != null) {
	    	List customWidgets = getCustomWidgets( (WContainer) customFormLayout );
	    	log.finest("Retrieving Values for " + customWidgets.size() + " Custom Widgets");
			
			for ( int i = 0; i < customWidgets.size(); i++ ) 
			{
				CustomWidget widget = (CustomWidget) customWidgets.get( i );
				String name = widget.getName(); 
				// replace removes every "data." in the name, not just a prefix. "data.cn" becomes
				// "cn", but "multiple.data.mail" becomes "multiple.mail". When names collide, the
				// widget found later overwrites the earlier one.
				name = name.replace("data.", "");
				fields.put(name, widget);
			}
			customFormLayout = page.findComponentById(CUSTOM_FORM_LAYOUT + ++customIndex);
		}
		log.finest("CUSTOM FORM MAP WITH VALUES:" + fields);
		return fields;
		
	}
	/**
	 * Builds a map from attribute name to AttributeValue. With retreiveReadOnly false, disabled
	 * widgets and every CustomDataEntry are skipped. With returnEmptyValues true, empty fields
	 * still appear with an empty list or an empty string; otherwise they are left out.
	 */
	public static Map<String, AttributeValue> retrieveCustomFields(WComponent source, boolean retreiveReadOnly, boolean returnEmptyValues)
	{
		Map fields = new HashMap<String, AttributeValue>();
		AWPage page = source instanceof AWPage ? (AWPage) source : source.getAWPage();
		int customIndex = 0;
    	WComponent customFormLayout = page.findComponentById(CUSTOM_FORM_LAYOUT + customIndex);
    	while (customFormLayout != null) {
	    	List customWidgets = getCustomWidgets( (WContainer) customFormLayout );
	    	log.finest("Retrieving Values for " + customWidgets.size() + " Custom Widgets");
			
			for ( int i = 0; i < customWidgets.size(); i++ ) 
			{
				CustomWidget widget = (CustomWidget) customWidgets.get( i );
				if (!retreiveReadOnly && (!widget.isEnabled() || (widget instanceof CustomDataEntry))){
					continue;
				}
				String name = widget.getName();
				log.finest("Inspecting Custom Widget (" + name + ")");
				if (widget instanceof MultiCustomWidget)
				{
					// A multi-attribute widget adds one map entry per attribute it reports, keyed
					// by that attribute name rather than by the widget name.
					for (String attrName : ((MultiCustomWidget)widget).getMultiAttributes())
					{
						String[] valuesStr =  ((MultiCustomWidget)widget).getValues(attrName);
						name = attrName;
						log.finest("Raw Values Size:" +  valuesStr);
						List values = new ArrayList();
						// Null and zero-length strings are dropped. For example, {"a", "", null}
						// yields ["a"].
						for (int j = 0; j < valuesStr.length; j++){
							if (valuesStr[j] != null && valuesStr[j].length() > 0){
								values.add(valuesStr[j]);
							}
						}
						if (values.isEmpty() && returnEmptyValues){
							fields.put(name, new AttributeValue(name, new ArrayList()));
						}
						if ( !values.isEmpty() )
						{
							fields.put(name, new AttributeValue(name, values));
						}
					} 
				}
				else {
					// Only process widgets that start with pattern data (e.g. "data.xyz", "multiple.data.xyz")					
					// empty values are skipped out 
                    if ( // we begin with "data."
                         (name.startsWith("data.") 
                             && name.length() > "data.".length() )
                         ||
                         // we begin with multiple.data
                         (name.startsWith("multiple.data.") 
                             && name.length() > "multiple.data.".length())
                    ) {
                        
						// A multi-valued widget whose getValues returns null falls through to the
						// single-value branch. There the value is forced to null, so that widget
						// contributes only when returnEmptyValues is set.
						if (widget.isMultiValued() && widget.getValues() != null) {
	                        // The fourteen-character prefix is removed here whatever the name
	                        // begins with.
	                        name = name.substring(PREFIX_LENGTH_MULTIPLE);
	                        String[] valuesStr = widget.getValues();
	                        log.finest("Raw Values Size:" +  valuesStr);
	                        List values = new ArrayList();
	                        for (int j = 0; j < valuesStr.length; j++){
	                        	if (valuesStr[j] != null && valuesStr[j].length() > 0){
	                        		values.add(valuesStr[j]);
	                        	}
	                        }
	                        if (values.isEmpty() && returnEmptyValues){
	                        	fields.put(name, new AttributeValue(name, new ArrayList()));
	                        }
	                        if ( !values.isEmpty() )
	                        {
	                        	fields.put(name, new AttributeValue(name, values));
	                        }
	                        // Check for whether the value is password protected
	                        if (StaticMethods.isProtectedAttribute(name)) {
	                            log.finest("NAME:" + name + " VALUE[s]:*********");
	                        } else {
	                            log.finest("NAME:" + name + " VALUE[s]:" + values);
	                        }
	                        log.finest("-- " + i + " --");
	                    } else {
							// The prefix to strip is picked from the name itself. For example,
							// "data.givenname" loses 5 characters and "multiple.data.x" loses 14.
							name = name.substring(name.startsWith("multiple.data.") ? PREFIX_LENGTH_MULTIPLE : PREFIX_LENGTH_SINGLE);
							String value = widget.isMultiValued() ? null : widget.getValue();
							// An empty string is treated the same as no value, so it is stored as
							// "" only when returnEmptyValues is set.
							if (value != null && value.length() == 0){
								value = null;
							}
							if ( value == null && returnEmptyValues ){
								fields.put(name, new AttributeValue(name, ""));
							}
							if ( value != null ){
								fields.put(name, new AttributeValue(name, value));
							}
							// Check for whether the value is password protected
	                        if (StaticMethods.isProtectedAttribute(name)) {
	                            log.finest("NAME:" + name + " VALUE[s]:*********");
	                        } else {
	                            log.finest("NAME:" + name + " VALUE[s]:" + value);
	                        }
	                        log.finest("-- " + i + " --");
	                    }
	                }
				}
				
			}
			customFormLayout = page.findComponentById(CUSTOM_FORM_LAYOUT + ++customIndex);
		}
		log.finest("CUSTOM FORM MAP WITH VALUES:" + fields);
		return fields;
	}
	public static Map<String, AttributeValue> retrieveCustomFields(WComponent source)
	{
		// Includes read-only and disabled widgets and omits empty fields.
		return retrieveCustomFields(source, true, false);
	}
	public static Map retrieveWritableCustomFields(WComponent source, boolean returnEmptyValues)
	{
		// Leaves out disabled widgets and every CustomDataEntry, so only fields the user could
		// edit are returned.
		return retrieveCustomFields(source, false, returnEmptyValues);
	}
	
	/**
	 * Recurse through all child containers to get all customs widgets
	 * 
	 * @param container
	 *            top level widget container
	 * @return list of all found CustomWidgets
	 */
	public static List getCustomWidgets(WContainer container) {
		// Walks the tree depth-first and keeps the order of the children. A custom widget that is
		// also a container is listed before the custom widgets nested inside it.
		List matches = new ArrayList();
		for (int i = 0; i < container.getChildComponentCount(); i++) {
			WComponent child = container.getChildComponent(i);
			if (child instanceof CustomWidget) {
				matches.add(child);
			}
			if (child.isOfType(WContainer.WCONTAINER_TYPE)) {
				matches.addAll(getCustomWidgets((WContainer) child));
			}
		}
		return matches;
	}

}
