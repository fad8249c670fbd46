package com.ibm.itim.ui.customizer.widgets;

import java.util.Set;

/**
 * A custom form widget that edits several attributes at once, each with its own values and label.
 */
public interface MultiCustomWidget {

	Set<String> getMultiAttributes();

	String[] getValues(String attrName);

	void setValues(String attrName, String[] values);

	String getLabel(String attrName);

	Object getMultiValue();

	void setMultiValue(Object obj);
}
