package com.ibm.itim.ui.customizer.listeners;

/** A listener of a custom form's search control buttons (find, clear, delete). */
public interface ISearchControlListener {
}
