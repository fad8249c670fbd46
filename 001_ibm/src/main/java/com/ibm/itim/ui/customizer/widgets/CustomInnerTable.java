/*
 * Presents an inner-table definition as a list box. The constructor fills a selection box from the
 * form element's values paired with the first inner table's rows, then applies the label, the name
 * and the read-only rules. Status, enabling and every form callback go to that box, and getValues
 * reads the stored values back from its model in display order.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.builders.BoxBuilder;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.InnerRow;
import com.ibm.itim.ui.customizer.xmlschema.beans.InnerTable;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class CustomInnerTable extends AWInputComponent implements
        CustomWidget,IFormUpdateCallback
    {
    
    public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2004, 2009 " +
			"The source code for this program is not published or otherwise divested of its trade secrets, " +
			"irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final long serialVersionUID = -7413684279283482658L;
    
    private static final Logger LOGGER = Logger.getLogger(CustomInnerTable.class.getPackage().getName());
    
    private FormElement formElement;
    
    /**
     * The only child component; its model holds one DisplayableValue per shown row.
     */
    private WSelectionBox selectBox;
    
    private CustomBuilder builder;

    

    public CustomInnerTable(FormElement formElement,
            HttpServletRequest request,boolean resizeOnOverflow)
        {

        // Assigned first because createSelectBox calls isRequired, which reads this field.
        this.formElement = formElement;

        //create the selection box that shows the table rows
        selectBox = createSelectBox(formElement, request, resizeOnOverflow);
        // The box must exist before setEnabled can run below, since setEnabled acts on selectBox.
        add(selectBox);

        //create a builder
        builder = new BoxBuilder(this, request);

        setLabel(getLabel(formElement, request));
        setName(formElement.getName());
        // The widget is disabled when it is read-only on modify during a "modify" operation, when
        // it is always read-only, or when its "permission" attribute is "r".
        if(isReadOnlyOnModify() && formElement.getOperation().equals("modify"))
        	setEnabled(false);
    	if(isReadOnlyAlways())
    	{
    		setEnabled(false);
    	}
    	String permission = formElement.getAttributeValue("permission");
		if ((permission != null) && permission.equals("r")) {
	    	setEnabled(false);
		}
        
        }

    /**
     * This method does the heavy lifting of creating the listbox
     */
    protected WSelectionBox createSelectBox(FormElement formElement,
            HttpServletRequest request,boolean resizeOnOverflow)
        {
        WSelectionBox selectBox = new WSelectionBox();
        selectBox.setComponentOrientation(NLSUtils
                .getComponentOrientation(request));
        // The box gets the same label and name as the outer widget.
        selectBox.setLabel(getLabel(formElement, request));
        selectBox.setName(formElement.getName());

        //load the data in our listModel
        DefaultExtendedListModel listModel = new DefaultExtendedListModel();
        loadListModel(formElement, listModel);
        LOGGER.finest("THE LIST MODEL for "+formElement.getName()+" is "+listModel);
        selectBox.setModel(listModel);

        //set the size of the listbox based on the inner table size value,
        //or 4 by default.
        InnerTable table = (InnerTable)formElement.getInnerTable(0);
        // Sets the number of visible rows, 4 when the table gives no size.
        int size = WidgetHelper.getInt(table.getSize(),4);
        selectBox.setSize(size);

        //size the listbox to fit the widest label, starting from the table
        //width or 50 by default.
        String maxSize = getMaxSize(listModel,formElement);
        // With resizeOnOverflow the computed width is only a minimum and the box may grow wider;
        // otherwise the width is fixed. maxSize is a bare number, so the style reads, for example,
        // "width:84; resize:horizontal".
        if(resizeOnOverflow)
        {
            selectBox.setAttribute("style", "min-width:"+maxSize+"; resize:horizontal");
        }
        else
        {
            selectBox.setAttribute("style", "width:"+maxSize+"; resize:horizontal");
        }

		//make required
		if(isRequired()) selectBox.setStatus(1); 
        
    	
        return selectBox;
        }
    
    private String getLabel(FormElement formElement,HttpServletRequest request)
    {
        return WidgetHelper.getLabel(formElement.getLabel(), request);
    }
    
    /**
     * Pairs values[i] with the element text of inner row i, using the row text as the label and
     * values[i] as the value. A value whose row comes back null is skipped, and rows beyond the
     * values array are never read. A null values array leaves the model empty.
     */
    private void loadListModel(FormElement formElement,DefaultExtendedListModel listModel)
    {
        String[] values = formElement.getValues();
        if (values != null)
        {
            LOGGER.finest("LOAD TABLE WITH VALUES:"+Arrays.asList(values));
            InnerTable table = (InnerTable)formElement.getInnerTable(0);
            for (int i=0;i<values.length;i++){
                InnerRow row = (InnerRow)table.getInnerRow(i);
                if (row != null)
                {
                    String text = row.getElementValue();
                    DisplayableValue dv = new DisplayableValue(text, values[i]);
                    listModel.add(listModel.size(),dv);
                }
            }
        }
    }

    
    private boolean isReadOnlyOnModify()
    {
      	return(formElement.getIsReadOnlyOnModify() != null 
      			  && formElement.getIsReadOnlyOnModify().equalsIgnoreCase(String.valueOf(true)));
    }
    
    public boolean isReadOnlyAlways()
    {
      	return(formElement.getIsReadOnlyAlways() != null 
      			  && formElement.getIsReadOnlyAlways().equalsIgnoreCase(String.valueOf(true)));
    }

    public IFormUpdateCallback getFormUpdateCallback()
        {
        return this;
        }

    public void setCurrentValue(TriggerContext tc)
        {
        selectBox.getFormUpdateCallback().setCurrentValue(tc);
        }

    public void formUpdated(TriggerContext tc)
        {
    	selectBox.getFormUpdateCallback().formUpdated(tc);
        }

    public boolean validate(TriggerContext tc, AWInputComponent comp)
    {
    	return selectBox.getFormUpdateCallback().validate(tc, comp);
    }

    /**
     * Always null, so getValue returns null as well.
     */
    public Object getCurrentValue()
        {
        return null;
        }
    
    public List getConstraints()
    {
        return WidgetHelper.createConstraints(formElement);
    }
    
    public String getValue()
    {
        return (String)getCurrentValue();
    }
    
    /**
     * Reads the model in display order and casts each entry's value to String; an empty model
     * gives an empty array.
     */
    public String[] getValues(){
        DefaultExtendedListModel model = (DefaultExtendedListModel)selectBox.getModel();
        String[] values = new String[model.size()];
        for (int i=0;i<model.size();i++){
            DisplayableValue dv = (DisplayableValue)model.get(i);
            values[i] = (String)dv.getValue();
        }
        return values;
    }
    
    public boolean isMultiValued()
    {
        return true;
    }
    
    public boolean isRequired() {
		return (formElement.getRequired() != null && formElement.getRequired()
				.equalsIgnoreCase(String.valueOf(true)));
	}
    
    public CustomBuilder getBuilder()
    {
        return this.builder;
    }

    /**
     * Disabling also sets the box status to 0, which clears the required mark; enabling again does
     * not restore it.
     */
    public void setEnabled(boolean enabled)
    {
    	selectBox.setEnabled(enabled);
    	if(!enabled)
    	{
    		selectBox.setStatus(0);
    	}
    	// The box is updated first, then the component's own enabled state.
    	super.setEnabled(enabled);
    }

    public void setStatus(int status)
    {
    	super.setStatus(status);
    }
    
    public void setValue(String value){
        throw new UnsupportedOperationException(); //NOT SUPPORTED
    }
    
    public void setValues(String[] values){
        throw new UnsupportedOperationException(); //NOT SUPPORTED
    }
    
    /**
     * Joins the values with ", ", so {"a","b","c"} gives "a, b, c" and an empty model gives "".
     */
    public String getDisplayValue()
    {
    	String[] values = getValues();
        StringBuffer valueBuf = new StringBuffer();
        for (int i = 0; i < values.length; i++)
        {
            valueBuf.append(values[i]);
            if (i < (values.length -1))
            {
                valueBuf.append(", ");
            }
        }
        return valueBuf.toString();

    }
    
    public String[] getDisplayValues()
    {
    	return getValues();
    }
    
    public FormElement getFormElement() {
		return formElement;
	}
    
	/**
	 * Estimates 7 units per label character and never goes below the table width, which defaults
	 * to 50. A 12-character label gives 84, which beats 50, so "84" is returned; labels of 7
	 * characters or fewer leave 50.
	 */
	private String getMaxSize(DefaultExtendedListModel listModel,
            FormElement formElement)
        {
		int default_width = 50;
		
		InnerTable table = (InnerTable) formElement.getInnerTable(0);
        int width = WidgetHelper.getInt(table.getWidth(), default_width);

        for (int i = 0; i < listModel.size(); i++)
            {
            DisplayableValue dv = (DisplayableValue) listModel.get(i);
            String val = dv.getLabel();
            int count = val.length() * 7;
            width = (width < count) ? count : width;
            }

        return(width + "");
    }

    }
