/*
 * Routes every export-management command to a handler chosen by its command name. The constructor
 * builds the handlers once, and commandPerformed runs the base processing, then the matching
 * handler. After the refresh, delete and cancel commands it also flags the page's close button
 * dirty. Some handlers branch on the command name themselves, so one class can serve both a
 * command and its cancel.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.HashMap;

public class ManageExportListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * The values are the command names matched against ce.getCommandName(); CREATE_EXPORT_CANCEL
	 * is the plain string CANCEL.
	 */
	public static final String CREATE_EXPORT = "CREATE_EXPORT";
	public static final String CREATE_EXPORT_CANCEL = "CANCEL";
    public static final String EXPORT_ALL = "EXPORT_ALL"; // This is for the export all button.
	public static final String DELETE_EXPORT = "DELETE_EXPORT";
	public static final String DOWNLOAD_EXPORT =  "DOWNLOAD_EXPORT";
	public static final String CANCEL_EXPORT = "CANCEL_EXPORT";
	
	public static final String ADD_EXPORT_OBJECT = "ADD_EXPORT_OBJECT";
	public static final String APPEND_EXPORT_OBJECT = "APPEND_EXPORT_OBJECT";
	public static final String APPEND_EXPORT_OBJECT_CANCEL = "APPEND_EXPORT_OBJECT_CANCEL";
    public static final String REMOVE_OBJECT = "REMOVE_OBJECT";
	
	public static final String EXPORTS_LIST = "EXPORTS_LIST";
	public static final String REFRESH = "REFRESH";
	public static final String NAME_EXPORT_JAR = "NAME_EXPORT_JAR";
	public static final String SUBMIT = "SUBMIT";

	/**
	 * Keys are command-name constants and values the handler instances; built once in the
	 * constructor and reused for every event this instance receives.
	 */
	HashMap listeners = new HashMap();
	public ManageExportListener() {
		// add all listeners
		listeners.put(SUBMIT, new SubmitExportListener());
		listeners.put(EXPORT_ALL, new ExportAllListener());
		listeners.put(REFRESH, new RefreshExportListListener());
		listeners.put(CREATE_EXPORT, new CreateExportListener());
		// NameExportJarListener checks for CANCEL itself: it pops the view state and returns to
		// the export filter page.
		listeners.put(CREATE_EXPORT_CANCEL, new NameExportJarListener());
		listeners.put(DELETE_EXPORT, new DeleteExportListener());
		listeners.put(DOWNLOAD_EXPORT, new DownloadExportListener());
		listeners.put(CANCEL_EXPORT, new CancelExportListener());
		listeners.put(ADD_EXPORT_OBJECT, new AddExportObjectListener());
		listeners.put(APPEND_EXPORT_OBJECT, new AppendExportObjectListener());
		// A separate instance of the same class as the one for APPEND_EXPORT_OBJECT.
		listeners.put(APPEND_EXPORT_OBJECT_CANCEL, new AppendExportObjectListener());
		listeners.put(NAME_EXPORT_JAR, new NameExportJarListener());
		listeners.put(REMOVE_OBJECT, new RemoveObjectListener());
	}
	
	@Override
	public void commandPerformed(CommandEvent ce) {		
		super.commandPerformed(ce);
		ITIMListener listener = (ITIMListener)listeners.get(ce.getCommandName()); 
		listener.commandPerformed(ce);
		
		// Runs after the handler and only for these three commands; the close button is found on
		// the page of the component that fired the event.
		if (ce.getCommandName().equals(REFRESH) || ce.getCommandName().equals(DELETE_EXPORT) || ce.getCommandName().equals(CANCEL_EXPORT))
		{
			WComponent source = (WComponent) ce.getSource();
			AWPage page = source.getAWPage();
			WButton closeButton = (WButton)page.findChildComponent("command.close");
			closeButton.setDirty(true);
		}
	}
}
