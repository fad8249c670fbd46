package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Option;
import com.ibm.itim.ui.customizer.xmlschema.beans.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SelectTextBuilder translates the Select tag option attribute to the corresponding
 * option value.
 */
public class SelectTextBuilder extends SimpleTextBuilder
{
    /**
     * the value labels map. HashMap Key = String value, HashMap Value=String label
     */
    private Map valueLabels=new HashMap();

    /**
     * Builds a text builder to translate the option attribute to its
     * corresponding option value, as defined by the form element.
     *
     * @param formElement the form element
     */
    public SelectTextBuilder(FormElement formElement)
    {
        // Labels are read once, here; later changes to the form element are not seen.
        buildValueLabelsMap(formElement);
    }

    /**
     * @return the built text, formatted as HTML.
     * @see TextBuilder#build(List)
     */
    public String build(List rawValue)
    {
        if(rawValue == null) rawValue = new ArrayList();
        // The labels go through SimpleTextBuilder.build, which escapes XML special characters.
        return super.build(getLabels(rawValue));
    }
    /**
     * @return the built map
     * @see TextBuilder#buildRaw(List)
     */
    public HashMap<String, String> buildRaw(List rawValue)
    {
        HashMap<String,String> valMap = new HashMap<String,String>();
        List labels = new ArrayList();
        if(rawValue == null) rawValue = new ArrayList();
    	// Labels are not escaped on this path.
    	labels = getLabels(rawValue);

        for ( int i = 0 ; i < rawValue.size() ; i++ )
        {
        	// The map is keyed by raw value, so duplicate values collapse to one entry.
        	valMap.put((String)rawValue.get(i), (String)labels.get(i));
        }
        return valMap;
    }
    /**
     * Gets the labels for the given values.
     *
     * @param values the values
     * @return the labels for those values. These labels might be equal to the
     *         values (if no corresponding labels exist).
     */
    private List getLabels(List values)
    {
        List labels=new ArrayList();
        for(int i=0; i<values.size(); i++)
        {
            String value=(String)values.get(i);
            String label=(String) valueLabels.get(value);
            // A value with no configured label is shown as the value itself.
            if(label != null)
                labels.add(label);
            else
                labels.add(value);
        }
        return labels;
    }

    /**
     * Builds the map that contains the value label pairs.
     *
     * @param formElement the form element
     */
    private void buildValueLabelsMap(FormElement formElement)
    {
        for(int i=0; i<formElement.getSelectCount(); i++)
        {
            Select select=(Select) formElement.getSelect(i);
            for(int j=0; j<select.getOptionCount(); j++)
            {
                Option option=(Option) select.getOption(j);
                String value=option.getValue();
                String label=option.getElementValue();
                // Options with an empty value or an empty label are skipped. If two options share
                // a value, the later one's label wins.
                if(value != null && value.length() > 0 && label != null && label.length() > 0)
                    valueLabels.put(value, label);
            }
        }
    }
}
