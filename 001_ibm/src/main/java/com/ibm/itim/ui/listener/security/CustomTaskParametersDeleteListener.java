/*
 * Handles the two buttons of the confirm step for deleting custom task parameters, and the action
 * code given to the constructor picks which one this instance serves. Delete reads the parameter
 * names queued in the session under "PARAMETER_NAMES" and removes those keys from the map that the
 * task's getParameters returns. For a task that already exists, it also posts an info message to
 * the page's message box, then refreshes the parameters table. Cancel drops the confirmation state
 * and the queued names. Both paths forward back to the create-or-change custom task JSP.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.security.CreateOrChangeCustomTaskView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.List;
import java.util.Map;

public class CustomTaskParametersDeleteListener extends AbstractSafeActionListener implements ICommandListener {

    private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final long serialVersionUID = -2701140138099456211L;
    
    /**
     * Action codes for the constructor; with any other value safeCommandPerformed looks up the
     * view but does nothing else.
     */
    public static final int DELETE =  0;
    public static final int CANCEL = 1;

    /**
     * Constructor
     * 
     * @param action
     */
    public CustomTaskParametersDeleteListener(int action) {
	super(action);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.listener.system.AbstractSafeActionListener#safeCommandPerformed()
     */
    public void safeCommandPerformed() {
	CreateOrChangeCustomTaskView view = CreateOrChangeCustomTaskView.get(sessionWrapper);
	if (action == DELETE) {
	    handleDelete(view);
	} else if (action == CANCEL) {
	    handleCancel(view);
	}
    }

    private void handleCancel(CreateOrChangeCustomTaskView view) {
	// Removing the queued names here means a later delete cannot act on a selection that was
	// cancelled.
	sessionWrapper.removeAttribute(ConfirmationView.ID);
	sessionWrapper.removeAttribute("page.confirmation");
	sessionWrapper.removeAttribute("PARAMETER_NAMES");
	setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");		
    }

    private void handleDelete(CreateOrChangeCustomTaskView view) {
	// Holds null if no names were queued; the cast is unchecked, so any list stored under this key
	// is taken as strings.
	List<String> parameterNames = (List<String>) sessionWrapper.getAttribute("PARAMETER_NAMES");
	// The names are cleared before they are used, so each queued selection is applied once.
	sessionWrapper.removeAttribute("PARAMETER_NAMES");
	CustomTask customTask = view.getCustomTask();
	Map<String,String> parameters = customTask.getParameters();
	// If either side is null nothing is removed, but the table is still refreshed and the page
	// forwarded; names not in the map are ignored by Map.remove.
	if(parameters!=null && parameterNames!=null){
		for(String parameterName : parameterNames){
		    parameters.remove(parameterName);
		}
	}

	// A new task gets no message; an existing one is told that its parameter changes still have to
	// be saved.
	if (!view.isNewTask()) {
	    AWPage createOrChangeCustomTaskPage = (AWPage) sessionWrapper
		    .getAttribute("page_name_create_or_change_custom_tasks");

	    WMessageBox messageBox = (WMessageBox) createOrChangeCustomTaskPage
		    .findComponentById("message.box[id_create_or_change_custom_task_view]");

	    MessageInfo messageInfo = new MessageInfo(locale, "INFO_CUSTOM_TASK_PARAMETERS_TO_BE_SAVED",
		    UIMessageResources.class.getName(), getTmsId("INFO_CUSTOM_TASK_PARAMETERS_TO_BE_SAVED"),
		    3, 0, null, false);

	    messageBox.addMessage(messageInfo);
	}
	// Rebuilds the table model so the removed parameters no longer show as rows.
	view.refreshParametersTableModel();
	setForward(ce, "/jsp/security/CreateOrChangeCustomTask.jsp");
    }

}
