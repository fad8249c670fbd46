package com.ibm.itim.ui.view.subform;

/** A sub-form page that picks values into a table (SAPView, SAPUMDView): its pages show it as a picker. */
public interface SimplePickerView {
}
