package com.ibm.psw.wcl.core;

import java.util.EventListener;

/** Hears of changes of the selection of a list or table model, with the request that made them. */
public interface IExtendedListSelectionListener extends EventListener
{
	void valueChanged(ExtendedListSelectionEvent e);
}
