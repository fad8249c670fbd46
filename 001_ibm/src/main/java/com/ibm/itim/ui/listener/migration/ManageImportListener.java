/*
 * Routes import-management commands to handlers keyed by command name and built once in the
 * constructor. commandPerformed runs the base processing and then the matching handler. Afterwards
 * it flags the close button dirty for refresh, show-conflicts, cancel-import and delete-import.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.HashMap;

public class ManageImportListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public static final String REFRESH = "REFRESH";
	/**
	 * Command names matched against ce.getCommandName(); CREATE_IMPORT is CREATE and CANCEL_CREATE
	 * is CANCEL, the same string ManageExportListener uses for its cancel.
	 */
	public static final String CREATE_IMPORT = "CREATE";
    public static final String CANCEL_CREATE = "CANCEL";
	public static final String DELETE_IMPORT = "DELETE_IMPORT";
	public static final String CANCEL_IMPORT =  "CANCEL_IMPORT";
	public static final String SUBMIT_CONFLICTS = "SUBMIT_CONFLICTS";
    public static final String CANCEL_CONFLICTS = "CANCEL_CONFLICTS";
    public static final String SHOW_CONFLICTS = "SHOW_CONFLICTS";
	public static final String SUBMIT_IMPORT = "SUBMIT";

	HashMap listeners = new HashMap();
	public ManageImportListener() {
		// add all listeners
		listeners.put(CREATE_IMPORT, new CreateImportListener());
        // Cancelling creation is handled by the submit handler, not the create handler.
        listeners.put(CANCEL_CREATE, new SubmitImportListener());
		listeners.put(DELETE_IMPORT, new DeleteImportListener());
		listeners.put(REFRESH, new RefreshImportListListener());
		listeners.put(SUBMIT_IMPORT, new SubmitImportListener());
		listeners.put(SUBMIT_CONFLICTS, new SubmitConflictsListener());
        // SubmitConflictsListener branches on the command name: submit resolves the selected
        // conflicts, while cancel pops the view state and returns to the import filter page.
        listeners.put(CANCEL_CONFLICTS, new SubmitConflictsListener());
		listeners.put(CANCEL_IMPORT, new CancelImportListener());
		listeners.put(SHOW_CONFLICTS, new ShowConflictsListener());
	}

	@Override
	public void commandPerformed(CommandEvent ce) {		
		super.commandPerformed(ce);
		ITIMListener listener = (ITIMListener)listeners.get(ce.getCommandName()); 
		listener.commandPerformed(ce);
		
		// The close button is looked up on the page of the component that fired the event.
		if (ce.getCommandName().equals(REFRESH) || ce.getCommandName().equals(SHOW_CONFLICTS) || ce.getCommandName().equals(CANCEL_IMPORT) || ce.getCommandName().equals(DELETE_IMPORT))
		{
			WComponent source = (WComponent) ce.getSource();
			AWPage page = source.getAWPage();
			WButton closeButton = (WButton)page.findChildComponent("command.close");
			closeButton.setDirty(true);
		}
	}
}
