package com.ibm.itim.ui.customizer;

/** A custom widget that checks its own value (for example, that two password fields match). */
public interface CustomValidator {
	boolean isValid();
}
