/*
 * Drives the wizard that creates a new access control. Completion validates principals, fills the
 * access control from the page through the base class, creates it under the view's business unit
 * and forwards to a success page, while cancel returns to the manage page kept in the session.
 * Step changes are tracked in previousStepIndex so hidden steps are skipped in the direction the
 * user moved.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.security.AccessControlCreateView;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AccessControlWizardListener extends AccessControlListener
{

  private static final String COPYRIGHT = "Example Corp. Confidential - Source Materials";

  /**
   * Logger
   */
  private final static Logger LOGGER = Logger.getLogger(AccessControlWizardListener.class.getPackage().getName());

  /**
   * Used for logging trace statements
   */
  private final static String CLASSNAME = AccessControlWizardListener.class.getName();

  /**
   * Previous step index
   */
  private int previousStepIndex = 0;

  /**
   * Constructor
   * @param view The representative view object.
   */
  public AccessControlWizardListener( AccessControlCreateView view )
  {
    super(view);
  }

  /**
   * Redefined base class method handles the wizard's completed, canceled
   * and step changed events.
   */
  public void commandPerformed( CommandEvent commandEvent )
  {
    super.commandPerformed(commandEvent);

    final String methodName = "commandPerformed";

    String commandName = commandEvent.getCommandName();
    LOGGER.logp(Level.FINEST, CLASSNAME, methodName, "CommandName: {0}", commandName);

    // Command names other than these three are ignored.
    if ("wizardCompleted".equals(commandName))
    {
      LOGGER.logp(Level.FINEST, CLASSNAME, methodName, "Processing Wizard Event: WIZARD_COMPLETED_EVENT");
      handleWizardCompletion(commandEvent);
    }
    else if ("wizardCanceled".equals(commandName))
    {
      LOGGER.logp(Level.FINEST, CLASSNAME, methodName, "Processing Wizard Event: WIZARD_CANCELED_EVENT");

      AbstractPageView manageView = ManageAccessControlsView.get(sessionWrapper);
      setForward(commandEvent, manageView.getUrl());
      return;
    }
    else if ("wizardStepChanged".equals(commandName))
    {
      WWizard wizard = (WWizard)commandEvent.getSource();
      int currentIndex = wizard.getCurrentStepIndex();

      // Skip a hidden step, continuing in the direction of navigation
      if (!(wizard.getCurrentStep().isVisible()))
      {
        // The jump repeats the last move: forward from step 1 to a hidden step 2 gives 2 + (2 - 1)
        // = 3, and back from 3 to a hidden 2 gives 2 + (2 - 3) = 1. Only one hidden step is
        // skipped per change.
        currentIndex = currentIndex + (currentIndex - previousStepIndex);
        wizard.setCurrentStepIndex(currentIndex);
      }

      // The adjusted index is stored so the next change is measured from the step actually shown.
      previousStepIndex = currentIndex;
    }
  }

  private void handleWizardCompletion( CommandEvent commandEvent )
  {
    final String methodName = "handleWizardCompletion";

    WWizard wizard = (WWizard)commandEvent.getSource();
    AWPage page = ((WComponent)commandEvent.getSource()).getAWPage();

    try
    {
      // Validation and population must both succeed before create is called, and any of the three
      // calls may throw.
      super.validatePrincipals(page);
      super.populateAccessControl(page);

      AccessControl accessControl = _view.getAccessControl();
      accessControl.create(_view.getBusinessUnit());
      setForward(commandEvent, setupSuccessView(accessControl.getName()));
    }
    catch(ITIMUIRecoverableException re)
    {
    	// A duplicate name sends the wizard back to the general step, shows the message in that
    	// step's box and sets a status on the name field. A missing or invalid membership
    	// selection returns to the membership step instead. No forward is set in either case, so
    	// the wizard is shown again at that step.
    	if ("NOT_A_UNIQUE_NAME".equals(re.getMessageKey()))
		{
			wizard.setCurrentStepIndex(_view.getGeneralStepIndex());
			WMessageBox messageBox = (WMessageBox)page.findComponentById(_view.getGeneralMessageBoxId());
			addMessageInfoForException(re, messageBox, locale);
			WTextArea area = (WTextArea)page.findComponentById("name.text.name");
			area.setStatus(2, true);
		}
		else if("ERROR_NO_SELECTION".equals(re.getMessageKey()) || "ERROR_ACI_MEMBERSHIP".equals(re.getMessageKey()))
		{
			wizard.setCurrentStepIndex(_view.getMembershipStepIndex());
			WMessageBox messageBox = (WMessageBox)page.findComponentById(_view.getMembershipMessageboxId());
			addMessageInfoForException(re, messageBox, locale);
		}
    }
    catch (ITIMUIException ex)
    {
      // Other failures go to the error page.
      super.forwardToErrorPage(commandEvent, ex);
    }
  }

  /**
   * Builds the success page naming the new access control, with a related task back to managing
   * access controls for the same business unit.
   */
  private String setupSuccessView( String aciName )
  {
    SuccessView successView = new SuccessView(sessionWrapper,
                                              locale,
                                              "SET_SYSTEM_SECURITY",
                                              "CREATE_ACCESS_CONTROL");
    successView.addOtherTask("MANAGE_ACIS", new AccessControlRelatedTasksListener(_view.getBusinessUnit()));
    successView.setSuccessMessageKey("SUCCESS_ACI_CREATE");
    successView.setSuccessMessageArgs(new String[] {aciName});
    successView.clearPage();
    successView.set();

    return successView.getUrl();
  }
}
