package com.ibm.itim.ui.api;

import javax.swing.table.TableModel;

/**
 * The data of a request shown as tables: a title (a label key) and its table models, each with its
 * own title, by index from 0 to size() - 1.
 */
public interface IProcessDataTableInfo {
	String getTitle();

	int size();

	TableModel getModel(int modelIndex);

	String getModelTitle(int modelIndex);
}
