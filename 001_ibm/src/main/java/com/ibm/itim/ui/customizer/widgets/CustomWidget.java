package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.CustomBuilder;

import java.util.List;

/**
 * A widget of a custom form: the input of one attribute ("data.&lt;name&gt;", or
 * "multiple.data.&lt;name&gt;" for a multi-valued one), its values and the builder that lays it out.
 */
public interface CustomWidget {

	String getName();

	void setName(String name);

	String getLabel();

	boolean isEnabled();

	boolean isRequired();

	boolean isMultiValued();

	String getValue();

	String[] getValues();

	void setValue(String value);

	void setValues(String[] values);

	String getDisplayValue();

	String[] getDisplayValues();

	List getConstraints();

	CustomBuilder getBuilder();
}
