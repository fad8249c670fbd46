package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.form.WTextArea;

/**
 * The text area of a custom form. Its MAXLENGTH attribute, when the form gives one, limits the
 * length of the text (see CatchAllValidator).
 */
public class CustomTextArea extends WTextArea {
}
