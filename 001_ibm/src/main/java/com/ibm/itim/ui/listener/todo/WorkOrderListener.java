package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * WorkOrderListener is an event listener for the workorder todo item command
 * buttons. It follows this pattern:
 * <ul>
 *   <li>Try to execute an action on each workorder</li>
 *   <li>If a recoverable error occurs:
 *      <ul>
 *        <li>this is a special case that indicates completion of the action, but with errors.</li>
 *      </ul>
 *   </li>
 *   <li>If an error occurs:
 *      <ul>
 *        <li>Add the error to the exception list</li>
 *      </ul>
 *   </li>
 * </ul>
 * 
 * The method cleanup is a subclass responsibility. It is invoked after all entities
 * are processed, if at least one succeeded or completed with a warning, and returns
 * the forward target.
 */
public abstract class WorkOrderListener extends ITIMListener 
{
  public static final String COPYRIGHT = 
    "Acme Software Confidential - OCO Source Materials " +
    "(C) COPYRIGHT Acme Software 2005, 2009 " +
    "The source code for this program is not published or otherwise divested " +
    "of its trade secrets, irrespective of what has been deposited with the " +
    "U.S. Copyright Office.";
  
  /**
   * Final so the order stays fixed: find the text areas, validate the justification, apply the
   * action to every work order, clear the inputs, then forward.
   */
  public final void commandPerformed(CommandEvent ce) 
  {
    super.commandPerformed(ce);
    HttpServletRequest request = getRequest(ce);
    
    WForm childForm = AWInputComponent.findParentWForm((WComponent)ce.getSource());
    // The comment area may sit in the button's own form or in the enclosing one, so the parent
    // form is searched when the first lookup finds nothing.
    WTextArea textArea = (WTextArea) childForm.findComponentById("text.approval.comments"); 
    if (textArea == null) {
      WForm parentForm = AWInputComponent.findParentWForm(childForm);
      textArea = (WTextArea) parentForm.findComponentById("text.approval.comments");
    }
    
    WTextArea justificationTextArea = null;
    // The justification area is looked up only when it is required or displayed. Otherwise it
    // stays null and an empty justification is passed.
    if (SystemPropertiesUtils.isJustificationRequired() || TodoListenerUtils.isDisplayJustification()) {
      justificationTextArea = (WTextArea) childForm.findComponentById("text.workorder.justification"); 
      if (justificationTextArea == null) {
        WForm parentForm = AWInputComponent.findParentWForm(childForm);
        justificationTextArea = (WTextArea) parentForm.findComponentById("text.workorder.justification");
      }
    }

    AWPage page = ((WButton) ce.getSource()).getAWPage();
    WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.todo.error"); 
    // Old messages are cleared so only this submission's messages appear.
    if (messageBox != null) {
      messageBox.removeAllMessages();
    }
    
    // A failed required check returns before any work order is handled, so no item is processed.
    if (SystemPropertiesUtils.isJustificationRequired()) {
      
      // Validate justification textarea value:
      ITIMRequiredValidator requiredValidator = new ITIMRequiredValidator();
      requiredValidator.addConsumer(messageBox);
      requiredValidator.validate(ce.getTriggerContext(), justificationTextArea, null);
      
      boolean isValid = requiredValidator.isValid(ce.getTriggerContext(), justificationTextArea, null);
      if (!isValid) {
        justificationTextArea.setStatus(2);
        
        // Add message info to message box:
        CustomMessageInfo minfo = null;
        List messageInfos = requiredValidator.getMessageInfo(ce.getTriggerContext(), justificationTextArea, null);
        // Only the first message from the validator is shown.
        for (Iterator it = messageInfos.iterator(); it.hasNext(); ) {
          minfo = (CustomMessageInfo) it.next();
          break;
        }
        messageBox.addMessage(minfo);
        
        // No further processing:
        return;
      }
    }
    
    String comments = (String) textArea.getCurrentValue();
    String justification = "";
    if (justificationTextArea != null) {
      // The justification is trimmed; comments are passed exactly as entered.
      justification = ((String) justificationTextArea.getCurrentValue()).trim();
    }
    
    Collection workOrders = getWorkOrders();
    Iterator iter = workOrders.iterator();
    
    List<WorkOrderTodo> successList = new LinkedList<WorkOrderTodo>();
    List<WorkOrderTodo> warningList = new LinkedList<WorkOrderTodo>();
    List<ITIMUIException> failureList = new LinkedList<ITIMUIException>();
    
    while(iter.hasNext()) 
    {
      WorkOrderTodo todo = (WorkOrderTodo) iter.next();
      
      try
      {
        handleWorkOrder(todo, comments, justification);
        successList.add(todo);
      }
      catch (ITIMUIRecoverableException e)
      {
        warningList.add(todo);
      }
      catch (ITIMUIException e)
      {
        failureList.add(e);
      }
    }
    
    // clear out the form values upon completion:
    textArea.setText("");
    // The inputs are cleared whatever the outcome, including when every item failed.
    if (justificationTextArea != null) {
      justificationTextArea.setText("");
      if (SystemPropertiesUtils.isJustificationRequired()) {
        justificationTextArea.setStatus(1);
      }
      else {
        justificationTextArea.setStatus(0);
      }
    }
    
    // The error page is used only when nothing succeeded or warned. Any mix of results goes to
    // cleanup, which also receives the failures.
    if (successList.isEmpty() && warningList.isEmpty())
    {
      // no successes or warnings - go to failure page
      forwardToErrorPage(ce, failureList);
    }
    else
    {
      // there was at least one success or warning - go to success page
      super.setForward(ce, cleanup(request, successList, warningList, failureList));
    }
  }
  
  protected abstract void handleWorkOrder(WorkOrderTodo todo, String comments, String justification) throws ITIMUIException;
  
  protected abstract Collection getWorkOrders();
  
  protected abstract String cleanup(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList);
  
  protected abstract void setupSuccessPage(HttpServletRequest request, Collection successList, Collection warningList, Collection failureList);
  
  protected abstract String getSuccessMessage(HttpServletRequest request, Collection workOrders);
}
