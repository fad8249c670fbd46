package com.ibm.itim.ui.customizer.builders;

import com.ibm.psw.wcl.core.WComponent;

/**
 * Lays out one custom form widget (with its label and help) as the component the page shows.
 */
public interface CustomBuilder {

	WComponent build();

	void setViewOnly(boolean isViewOnly);
}
