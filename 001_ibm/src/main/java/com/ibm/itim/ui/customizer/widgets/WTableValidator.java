package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.form.AWInputComponent;

/**
 * The mark a page shows beside a table that must not be left empty: its status (error or normal)
 * is set by the listeners that check or change the table.
 */
public class WTableValidator extends AWInputComponent {
}
