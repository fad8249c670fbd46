/*
 * Submits every RFI selected in the session's RFI table with one shared justification, then routes
 * the user by outcome. commandPerformed can first check that a justification was entered. It then
 * calls submit on each selected item and sorts the items into success, warning and failure lists,
 * keeping the exceptions of the failures. If nothing succeeded or warned, the user goes to the
 * error page. Otherwise cleanup removes the rows that succeeded or warned, then builds the success
 * page through setupSuccessPage if the table is now empty, or shows the group page again with a
 * message box. getSuccessMessage and getMessage build the HTML text, listing items one by one only
 * up to MESSAGE_LIST_SIZE_LIMIT.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class RFIGroupSubmitListener extends ITIMListener
{
    private final static String copyright = "Acme Confidential - OCO " + "Source Materials (C) COPYRIGHT Acme Ltd. 2005, 2007 The" + " source code for this program is not published or " + "otherwise divested of its trade secrets, irrespective of " + "what has been deposited with the U.S. Copyright Office.";
    
    /**
     * Above this many items, messages show a count instead of one line per item: 10 items are each
     * listed, while 11 give just the number.
     */
    private final int MESSAGE_LIST_SIZE_LIMIT = 10;

    @Override
	public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        HttpServletRequest request = getRequest(ce);

        // The table model is shared through the session under this key, and cleanup reads the same
        // key again to remove the processed rows.
        ItimExtendedTableModel table = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.rfi");
        
        // get the text that was entered as justification
        AWPage page = ((WButton)ce.getSource()).getAWPage();
        WTextArea justificationTextArea = ((WTextArea)page.findComponentById("text.rfi.justification"));
        WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.todo.error");
        // Clears messages left from an earlier click so the box shows only the outcome of this
        // submission.
        if (messageBox != null) {
        	messageBox.removeAllMessages();
        }
        // only validate the justificationTextArea if required.
        if (SystemPropertiesUtils.isJustificationRequired()) {
        	
        	ITIMRequiredValidator requiredValidator = new ITIMRequiredValidator();
        	requiredValidator.addConsumer(messageBox);
        	// validate reports into messageBox, the consumer added just above; isValid then
        	// decides whether to stop here.
        	requiredValidator.validate(ce.getTriggerContext(), justificationTextArea, null);
        	boolean isValid = requiredValidator.isValid(ce.getTriggerContext(), justificationTextArea, null);
            // On a failed check nothing is submitted and no forward is set in this method, so the
            // same page comes back with the error.
            if (!isValid) {
            	justificationTextArea.setStatus(2);
            	// duplicate the error message taken from the message box and put it from the TextArea
            	requiredValidator.addMessageInfoList(requiredValidator.getMessageInfo(ce.getTriggerContext(),justificationTextArea,null));
            	return;
            }
        }
    
        // get the justification data that was entered by the user.
        String justification = "";
        if (justificationTextArea != null) {
            // Leading and trailing spaces are dropped; if there is no text area, the justification
            // stays empty.
            justification = ((String)justificationTextArea.getCurrentValue()).trim();
        }
        // Each selected row is submitted on its own, so one failure does not stop the rest.
        Collection rfis = table.getSelectedObjects();
        Iterator iter = rfis.iterator();
        List successList = new LinkedList();
        List warningList = new LinkedList();
        List failureList = new LinkedList();
        List exceptionList = new LinkedList();
        while (iter.hasNext()) {
            RFITodo todo = (RFITodo) iter.next();
            try {
                // Each item gets its own new empty map and the same justification.
                todo.submit(new HashMap(), justification);
                successList.add(todo);
            } catch (ITIMUIRecoverableException e) {
                warningList.add(todo);
            } catch (ITIMUIException e) {
                failureList.add(todo);
                exceptionList.add(e);
            }
        }
        
        // The justification box is emptied after every run, whatever the outcomes, and its status
        // is reset depending on whether justification is required.
        if (justificationTextArea != null) {
        	justificationTextArea.setText("");
        	if(SystemPropertiesUtils.isJustificationRequired()) {
        	    justificationTextArea.setStatus(1);
        	} else {
        	    justificationTextArea.setStatus(0);
        	}
        }
        
        // Only all-failed runs come here, or an empty selection; with an empty selection the
        // exception list passed on is empty too.
        if((successList.isEmpty()) && (warningList.isEmpty())) {
        	forwardToErrorPage(ce, exceptionList);        	
        }
        else {
        	super.setForward(ce, cleanup(request, successList, warningList, failureList, exceptionList, ce.getTriggerContext()));
        }
    }
    
    /**
     * Builds HTML text. With 3 items it is the RFI_GROUP_SUBMIT text followed by three lines, each
     * starting with '<br>' and holding a subject and a requester. With 12 items it is only
     * RFI_GROUP_SUBMIT_BIG with the argument "12".
     */
    protected String getSuccessMessage(HttpServletRequest request, Collection rfis) {
        StringBuffer buffer = new StringBuffer();
        if (rfis.size() <= MESSAGE_LIST_SIZE_LIMIT) {      
           buffer.append(JspUtils.getSuccess(request,"RFI_GROUP_SUBMIT"));
           Iterator iter = rfis.iterator();
           while(iter.hasNext()) {
               RFITodo rfi = (RFITodo) iter.next();            
               // A null requester shows the NO_OWNER_BRACKETS text, and a null or blank assignment
               // subject shows NONE.
               String requestedFor = (rfi.requestedFor() == null) ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : rfi.requestedFor();
        	   String subject = ((rfi.getAssignmentSubject() == null) || (rfi.getAssignmentSubject().trim().length() == 0)) ? NLSUtils.getText(request.getLocale(), "NONE") : rfi.getAssignmentSubject();        	   
        	   buffer.append("<br>");
               buffer.append(JspUtils.getSuccess(request,"TODO_ACCOUNT_USER_INFO", subject, requestedFor));
           }
        }
        else {
            buffer.append(JspUtils.getSuccess(request,"RFI_GROUP_SUBMIT_BIG", String.valueOf(rfis.size())));
        }
        return buffer.toString();
    }
    

    /**
     * Sets up the SuccessView used once the table is empty. successList can be empty when every
     * processed item ended as a warning.
     */
    protected void setupSuccessPage(HttpServletRequest request, Collection successList, Collection warningList) {
        String message = "";

        if (!successList.isEmpty()){
        	message = getSuccessMessage(request, successList);
        }
        
        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST", "VIEW_TODO_LIST");
        
        if (!successList.isEmpty()){
            view.setSuccessMessageKey(message);
        }
        else {
            view.setSuccessMessageKey("TODO_BLANK_WARNING");        	
        }

        StringBuffer buffer = new StringBuffer();
        if (!warningList.isEmpty()){
            // This listener is registered as the message producer only when there are warnings.
            view.setMessageProducer(this);
            // Up to 10 warnings pass the HTML list as the message argument, while more pass only
            // the count: 15 warnings give an Integer 15.
            if (warningList.size() <= MESSAGE_LIST_SIZE_LIMIT) {
                Iterator iter = warningList.iterator();
                while(iter.hasNext()) {
                    RFITodo todo = (RFITodo) iter.next();
                    String requestedFor = (todo.requestedFor() == null) ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : todo.requestedFor();
                    String subject = (todo.getSubject() == null) ? NLSUtils.getText(request.getLocale(), "NONE") : todo.getSubject();
         	        buffer.append("<br>");
                    buffer.append(JspUtils.getSuccess(request,"TODO_ACCOUNT_USER_INFO", subject, requestedFor));
                }
            	view.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class.getName(), PSUtils.getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale), 2, 0, new Object[] {buffer}, false));
            }
            else {
                view.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class.getName(), PSUtils.getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale), 2, 0, new Object[] {new Integer(warningList.size())}, false));
            }
        }
        // Adds a link back to the to-do list under the other tasks.
        view.addOtherTasks(new String[][] {{"ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST"}});
        // SET THE VIEW
        view.set();
    }
    
    /**
     * Returns the JSP path to forward to. On the way it updates the shared table and then either
     * the success view or the group page's message box.
     */
    protected final String cleanup(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList, Collection exceptionList, AContext ac) {
        String fwd;        
        ItimExtendedTableModel table = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.rfi");
        Collection rfis = table.getSelectedObjects();
        // deselect all selected rows
        table.clearSelection(ac);
        Iterator iter = rfis.iterator();
        RFITodo rfi;
        while (iter.hasNext()) {
            rfi = (RFITodo) iter.next();
            // Only rows that succeeded or warned are removed, so failed rows stay in the table.
            // The match uses contains and so depends on how RFITodo objects compare as equal.
            if (successList.contains(rfi) || warningList.contains(rfi)) {
                // remove the rfi from the table
                table.remove(rfi);
            }
        }
        // check if table is now empty. If so, go to success page.
        if (table.isEmpty()){
        	// With no rows left, the to-do table is refreshed and the success page is prepared.
        	TodoListenerUtils.updateTodoTable(request);
        	setupSuccessPage(request, successList, warningList);
        	fwd = "/jsp/common/success.jsp";
        }
        else {        
            String message;
            if (!successList.isEmpty()){
                message = getSuccessMessage(request,successList);
            }
            else {
                message = "";
            } 
            StringBuffer messageBuffer = new StringBuffer();
            if (!warningList.isEmpty()){
            	// Warnings are added before failures, so they appear first.
            	messageBuffer.append(getMessage(request, warningList,"ERROR_ACTIVITIES_NOT_FOUND"));
            }

            if (!failureList.isEmpty()){
            	messageBuffer.append(getMessage(request, failureList,"FAILED"));            	
            }
                            
            // display the messages
            WMessageBox msgBox = getMessageBox("messagebox.todo.success");
            // the box by default is invisible
            msgBox.setVisible(true);
            // Old messages are removed so the box shows only this submission.
            msgBox.removeAllMessages();
            addInformationMessageInfo(locale, "TODO_MSG", new Object[] {message, messageBuffer.toString()});
            // Each failure's exception adds its own message after the summary.
            if (!exceptionList.isEmpty()){
                Iterator it = exceptionList.iterator();
                while (it.hasNext()){
                    ITIMUIException e = (ITIMUIException) it.next();
                    addMessageInfoForException(e, locale);
                }
            }
            // Rows remain, so the group page is shown again.
            fwd = "/jsp/todo/rfi_group.jsp";        	
        }
        return fwd;
    }
    
    /**
     * Builds one HTML section with the text looked up for the key in message. For 2 items it gives
     * '<br><br>', that text, then '<br>' and one line per item. For 11 items it gives '<br><br>',
     * the text, '<br>11'.
     */
    protected String getMessage(HttpServletRequest request, Collection rfis, String message) {
        StringBuffer messageBuffer = new StringBuffer();
        // Display the task subject and requester of each task.
        messageBuffer.append("<br>");
        
        if (rfis.size() <= MESSAGE_LIST_SIZE_LIMIT) {
        	messageBuffer.append("<br>");
            messageBuffer.append(JspUtils.getText(request, message));
            Iterator iter = rfis.iterator();
            while(iter.hasNext()) {
            	RFITodo todo = (RFITodo) iter.next();            
            	String requestedFor = (todo.requestedFor() == null) ? NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : todo.requestedFor();
            	String subject = (todo.getSubject() == null) ? NLSUtils.getText(request.getLocale(), "NONE") : todo.getSubject();
            	messageBuffer.append("<br>");
                messageBuffer.append(JspUtils.getSuccess(request,"TODO_ACCOUNT_USER_INFO", subject, requestedFor));
            }
        }
        else {
        	messageBuffer.append("<br>");
        	messageBuffer.append(JspUtils.getText(request, message));
        	messageBuffer.append("<br>");
        	messageBuffer.append(String.valueOf(rfis.size()));
        }
        
        return messageBuffer.toString();        
    }
}
