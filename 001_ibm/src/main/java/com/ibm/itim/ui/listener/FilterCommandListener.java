package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The FilterCommandListener is a thin subclass of ITIMListener that serves as the control layer of
 * MVC in the Filter subsystem.
 * <p>
 * This class may be overridden to extend logic to support the filter related commands.
 * 
 * @see ITIMListener
 */
public class FilterCommandListener extends ITIMListener {
	private static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) " + //$NON-NLS-1$
			"COPYRIGHT Northwind Corp. 2005 The source code for this " + //$NON-NLS-1$
			"program is not published or otherwise divested of " + //$NON-NLS-1$
			"its trade secrets, irrespective of what has " + //$NON-NLS-1$
			"been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * A single shared instance; any state set on it is seen by every caller of getInstance.
	 */
	private static final FilterCommandListener INSTANCE = new FilterCommandListener();

	private String ID_TABLEMODEL_RESULTS = "tablemodel.results";

	public FilterCommandListener() {

	}

	/**
	 * @param factory
	 */
	public FilterCommandListener(AbstractITIMManagerFactory factory) {
		super(factory);
	}

	/**
	 * Needed when the Results table model key in SessionWrapper does not match default
	 * attribute name of "tablemodel.results".
	 * 
	 * @param tableModelID
	 */
	public void setTableModelResultsID(String tableModelID) {
		// On the shared instance this changes the key for every caller, not just the one that sets
		// it.
		ID_TABLEMODEL_RESULTS = tableModelID;
	}

	/**
	 * Convenience method that returns a List of the objects in the Filter Results Table that the
	 * user has selected.
	 * 
	 * @param wrapper
	 * @return the selected objects
	 */
	public List getSelectedResultsList(SessionWrapper wrapper) {
		// If no model is stored under the key, the cast yields null and the next call throws
		// NullPointerException.
		ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) wrapper
				.getAttribute(ID_TABLEMODEL_RESULTS);
		// Copied into a new ArrayList, so changes made by the caller do not alter the model's own
		// selection list.
		return new ArrayList(resultsTableModel.getSelectedObjects());
	}

	public List getResultsList(SessionWrapper wrapper) {
		ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) wrapper
				.getAttribute(ID_TABLEMODEL_RESULTS);
		return resultsTableModel.getAllObjects();
	}

	/**
	 * Convenience method that returns the Result object.
	 * 
	 * @param wrapper
	 * @param index
	 * @return the result at the given index
	 */
	public Object getResult(SessionWrapper wrapper, int index) {
		// An index outside the results list throws IndexOutOfBoundsException from the List.
		return getResultsList(wrapper).get(index);
	}

	/**
	 * @return the results table model
	 */
	public ItimExtendedTableModel getResultsTableModel() {
		// Reads from the inherited sessionWrapper, unlike the methods above, which take the
		// wrapper as a parameter.
		ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) super.sessionWrapper
				.getAttribute(ID_TABLEMODEL_RESULTS);
		return resultsTableModel;
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return instance of the FilterCommandListener
	 */
	public static FilterCommandListener getInstance() {
		return INSTANCE;
	}
}
