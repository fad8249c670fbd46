package com.ibm.psw.wcl.core.form;

/** A list model whose items can be added and removed (the boxes of a dual list). */
public interface IMutableListModel extends IExtendedListModel
{
	void addElement(Object item);

	boolean removeElement(Object item);

	void removeElementAt(int index);
}
