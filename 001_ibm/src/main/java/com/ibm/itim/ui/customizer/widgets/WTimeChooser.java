package com.ibm.itim.ui.customizer.widgets;

/** The console's time chooser: the library's, in the console's widget set (as WDateChooser is). */
public class WTimeChooser extends com.ibm.psw.wcl.core.form.WTimeChooser {
}
