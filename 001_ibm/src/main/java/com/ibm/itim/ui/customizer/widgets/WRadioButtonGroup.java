package com.ibm.itim.ui.customizer.widgets;

/**
 * The radio button group of the console's forms (the form library's group; the pages' listeners
 * find it by this type).
 */
public class WRadioButtonGroup extends com.ibm.psw.wcl.core.form.WRadioButtonGroup {
}
