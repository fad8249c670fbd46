package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles OK and cancel on the Create Password page of a person restore. The password is either
 * read from the page or generated for the accounts given at construction.
 */
public class RestorePersonPasswordSubmitListener extends
        RestorePersonSubmitListener
{

	private static final Logger logger =
        Logger.getLogger(
            RestorePersonPasswordSubmitListener.class.getPackage().getName());

    private CreatePasswordView _passwordView = null;

    private List<Account> _passwordAccountList = null;

    private String _generatedPassword = null;

    public RestorePersonPasswordSubmitListener(
        CreatePasswordView passwordView,
        List<Account> passwordAccountList)
    {
        _passwordView = passwordView;
        _passwordAccountList = passwordAccountList;
    }

    /**
     * Handle Restore Person password event
     * 
     * @param ce the command event
     */
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        WButton button = (WButton)ce.getSource();
        String buttonId = button.getID();

        String dateString = "";

        logger.finest("Command event, button: " + buttonId);

        if (buttonId.equals("OK"))
        {
            // The selected-people listener stored this untyped list under "person" before it
            // forwarded to the password page.
            List personList = (List)sessionWrapper.getAttribute("person");

            String password = null;
            try
            {
                password = getAccountRestorePassword(button, personList);
            }
            catch (ITIMUIRecoverableException e)
            {
                // On a recoverable failure, password stays null, so no restore runs. The message
                // goes into the error box of the stored password page, and no forward is set. The
                // cause's message is used when there is a cause.
                AWPage passwordPage =
                    (AWPage)sessionWrapper.getAttribute(_passwordView
                        .getPageName());

                WMessageBox messageBox =
                    (WMessageBox)passwordPage
                        .findComponentById(_passwordView.getErrorMessageBoxId());
                if (e.getCause() != null)
                {
                    messageBox.addMessage(exceptionHelper
                        .getCauseMessageInfo(e));
                }
                else
                {
                    messageBox.addMessage(exceptionHelper.getMessageInfo(e));
                }
            }
            catch (ITIMUIException e)
            {
                // Any other failure forwards to the error page. Password stays null, so the
                // restore block below is skipped.
                forwardToErrorPage(ce, e);
            }

            if (password != null)
            {
                // This list holds names corresponding to ids in service provider and
                // provides input for Success page
                List nameList = new LinkedList();
                // This list holds any exceptions from the request and provides input
                // for Success page
                List exceptionList = new LinkedList();

                // Accounts are always restored here. passwordEditEnabled is true, so the date and
                // the justification are read from the create-password page and its schedule
                // fragment.
                dateString = restorePeople(personList, true, password, nameList, exceptionList, true);

                if (!nameList.isEmpty())
                {
                    logger.finest("Atleast one person was restored; showing success page.");

                    // _generatedPassword is passed, not the local password. An entered password
                    // leaves it null, so only a generated password can be shown on the Success
                    // page.
                    SuccessView view =
                        setupSuccessView(
                            nameList,
                            exceptionList,
                            _generatedPassword,
                            true, // accounts restored
                            dateString);

                    // show success page
                    view.set();

                    // restore was successful, forward to success page
                    setForward(ce, view.getUrl());

                }
                else
                {
                    logger
                        .finest("All restores failed; showing error page.");

                    // all failed, forward to error page
                    forwardToErrorPage(ce, exceptionList);
                }
            }
        }
        else if (buttonId.equals("button.cancel"))
        {
            closeTask(ce);
        }
    }

    /**
     * Gets the password for restoring the accounts, either entered by the
     * user or generated.
     * 
     * @param submitButton The button that raised the command event.
     * @param personList The people to be restored.
     * @return The password, or null if it could not be generated.
     * @throws ITIMUIException
     * @throws ITIMUIRecoverableException
     */
    private String getAccountRestorePassword(
        WButton submitButton,
        List personList)
        throws ITIMUIException
    {
        // Null is returned when generation fails, and the caller then skips the restore. A
        // rejected entered password is thrown to the caller instead.
        String accountRestorePassword = null;

        CreatePasswordView view =
            CreatePasswordView.get(sessionWrapper);

        // Whether user will supply a password or have one generated for them
        if (view.isEnterPasswordOptionSelected())
        {
            // The entered password is read from the PASSWORD field of the submitting form. It is
            // validated before _generatedPassword is cleared, so a throw leaves that field
            // unchanged.
            WForm form = AWInputComponent.findParentWForm(submitButton);
            WTextEntry passwordEntry =
                (WTextEntry)form
                    .findComponentById("PASSWORD");
            accountRestorePassword = passwordEntry.getText();

            logger.finest("Using password entered to restore accounts.");

            /* Validate this password against the business logic:
             * - Quality approval
             * - Password History
             */
            validatePassword(personList, accountRestorePassword);

            /* An entered password is not shown as generated on the
             * Success page.
             */
            _generatedPassword = null;
        }
        else
        {
            try
            {
                AccountManager accountManager =
                    modelFactory.getAccountManager(sessionWrapper
                        .getSession());
                accountRestorePassword =
                    accountManager.generatePasswordForRestore(_passwordAccountList);

                logger
                    .finest("Using password generated to restore accounts.");

                /* Indicate this new restore mode for the subsequent processing. */
                int mode =
                    ((Integer)sessionWrapper.getAttribute("mode.restore"))
                        .intValue();
                // Sets bit 8 and keeps the other bits. For example, a mode of 1 becomes 1 | 8 = 9.
                // The selected-people listener reads bit 8 to generate a password on its schedule
                // path.
                sessionWrapper.setAttribute("mode.restore", new Integer(
                    mode | 8));

                /* Save this generated password, so that it can be shown
                 * on the Success page.
                 */
                _generatedPassword = accountRestorePassword;
            }
            catch (ITIMUIException e)
            {
                logger
                    .finest("Password generation failed; displaying error.");

                // gather up error form, page, and error id/ref
                WForm form = AWInputComponent.findParentWForm(submitButton);
                // This error box is found on the submit button's form, not on the stored page. The
                // exception is not rethrown, so null is returned.
                WMessageBox errorBox =
                    (WMessageBox)form.findComponentById(view
                        .getErrorMessageBoxId());

                // add internationalized error description to page, which
                // will then display the error to the user
                errorBox.addMessage(PSUtils.createTMSErrorMessage(
                    "ERROR_GENERATING_PASSWORD",
                    locale));
            }
        }

        return accountRestorePassword;
    }

    /* Validate the password for the accounts that need one */
    private void validatePassword(List personList, String accountRestorePassword)
        throws ITIMUIException
    {

        /* Validate this password against the business logic:
         * - Quality approval
         * - Password History
         */
        AccountManager accountManager =
            modelFactory.getAccountManager(sessionWrapper.getSession());
        // Checks the password against the accounts given at construction.
        accountManager.validatePassword(_passwordAccountList,
            accountRestorePassword);
    }
}
