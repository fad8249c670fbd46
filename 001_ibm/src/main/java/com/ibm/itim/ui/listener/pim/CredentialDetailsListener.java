/*
 * Saves the settings edited on one credential's details page and chooses the page shown next. On
 * submit it reads the trimmed description and the vault-setting radio group from the form that
 * holds the clicked component. Index 0 copies the global credential settings onto the credential,
 * unless the global access mode is NONSHARED; index 3 always leads to an unshare confirmation; any
 * other index prepares the success page and then builds a custom CredentialSetting from the form.
 * A confirmation offers Modify and Cancel when the credential is not checked out; otherwise it
 * becomes an error view listing the checked-out credential. The view passed to the constructor and
 * several fields are reused by every command handled by the instance.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Bound to a single CredentialDetailsView; each command re-reads the credential and the form from
 * that view and the event.
 */
public class CredentialDetailsListener extends ITIMListener
{

    private static final long serialVersionUID = 1L;
    public static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2010 "//$NON-NLS-1$
            + "The source code for this program is not published or otherwise divested of its trade "//$NON-NLS-1$
            + "secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private Logger logger = Logger.getLogger(CredentialDetailsListener.class.getPackage().getName());
    /**
     * Supplies the credential being edited, the id of the description field, and the page cleared
     * before a success page is built.
     */
    private CredentialDetailsView view;
    private AbstractITIMManagerFactory modelFactory = null;
    /**
     * Holds the global settings read on the most recent index-0 submit; its five values are copied
     * into the CredentialSetting applied there.
     */
    private GlobalCredentialSetting _globalCredential = null;
    private boolean useGlobalSettings = false;
    /**
     * Help key for the confirmation view that reports a checked-out credential, as opposed to
     * "confirm" on the normal confirmation.
     */
    private String helpkeyForError = "error";

    public CredentialDetailsListener(CredentialDetailsView view)
    {
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        // Replaced by the success page URL on the paths that reach the success page.
        String forwardUrl = "/jsp/common/error.jsp";
        super.commandPerformed(ce);
        // The form is found by walking up from the event source, so the radio group and the
        // description field must sit in the same form as the clicked button.
        WForm form = listenerHelper.findParentWForm((WComponent) ce.getSource());
        String optionName = "radio.credentialsetting";
        WRadioButtonGroup vaultOption = (WRadioButtonGroup) form.getInputComponent(optionName);
        // Re-fetched on every command and stored in the field.
        modelFactory = AbstractITIMManagerFactory.getFactory();
        Credential credential;

        try
        {
            credential = view.getSelectedCredential();

            // getText gives "" when the field is missing or empty, so the description is set on
            // every path, before the radio index is examined.
            String description = getText(form, view.getIdForDescription());
            credential.setDescription(description);

            String checkoutErrorCredentialName = "";
            // Index 0 selects the global settings.
            if (vaultOption.getSelectedIndex() == 0)
            {
                GlobalCredentialSettingManager globalManager = modelFactory
                        .getGlobalCredentialSettingManager(sessionWrapper.getSession());
                _globalCredential = globalManager.getGlobalCredentialSettings();

                // the global setting does not allow sharing: show the unshare confirmation
                if (_globalCredential.getAccessMode() == com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONSHARED)
                {
                    List<String> authorizedCredentialNameList = new LinkedList<String>();
                    // The credential is marked to use global settings before the confirmation; the
                    // update itself is left to the MODIFY button's listener.
                    credential.setUseGlobalSettings(true);

                    // Exactly one of the two gets the credential's label: a checked-out credential
                    // fills the error name and leaves the list empty, otherwise the list holds one
                    // "account on service" entry.
                    if (credential.isCheckedOut())
                    {
                        checkoutErrorCredentialName = getLocalizedCredentialInfo(credential);
                    }
                    else
                    {
                        authorizedCredentialNameList.add(getLocalizedCredentialInfo(credential));
                    }
                    ConfirmationView confirmView = setupConfirmPage(ce, credential,
                            authorizedCredentialNameList, checkoutErrorCredentialName);
                    super.setForward(ce, confirmView.getUrl());
                    return;
                }

                // Copies access mode, reset-at-checkin, checkout duration, checkout search and
                // password viewability from the global settings.
                CredentialSetting credSetting = new CredentialSetting(_globalCredential
                        .getAccessMode(), _globalCredential.isResetPasswordAtCheckin(),
                        _globalCredential.getCheckoutDuration(), _globalCredential
                                .isCheckoutSearchEnable(), _globalCredential.isPasswordViewable());

                // This field stays true for later commands on this instance.
                useGlobalSettings = true;

                try
                {
                    credential.setUseGlobalSettings(useGlobalSettings);
                    credential.update(credSetting);
                    String credName = credential.getName();
                    String[] args = new String[] {credName};
                    String msgKey = "SUCCESS_CREDENTIAL_INFO_MODIFY";
                    view.clearPage();
                    // The single message argument is the credential name, shown with
                    // SUCCESS_CREDENTIAL_INFO_MODIFY.
                    forwardUrl = setupSubmitSuccessPage(args, msgKey, true);
                    super.setForward(ce, forwardUrl);
                }
                catch (ITIMUIException e)
                {
                    // Only this update failure is logged before forwarding; an ITIMUIException
                    // from elsewhere in the outer block goes to the outer handler.
                    logger.logp(Level.SEVERE, getClass().getName(), "commandPerformed",
                            e.getMessageKey(), e.getMessageVariables());
                    forwardToErrorPage(ce, e);
                }
            }
            else if (vaultOption.getSelectedIndex() == 3)
            {
                // Same confirmation flow as the NONSHARED global case, but the credential is
                // marked not to use global settings.
                List<String> authorizedCredentialNameList = new LinkedList<String>();
                credential.setUseGlobalSettings(false);

                if (credential.isCheckedOut())
                {
                    checkoutErrorCredentialName = getLocalizedCredentialInfo(credential);
                }
                else
                {
                    authorizedCredentialNameList.add(getLocalizedCredentialInfo(credential));
                }
                ConfirmationView confirmView = setupConfirmPage(ce, credential,
                        authorizedCredentialNameList, checkoutErrorCredentialName);
                super.setForward(ce, confirmView.getUrl());
            }
            else
            {
                // Indexes 1 and 2 (and any other value) keep custom settings read from the form.
                String credName = credential.getName();
                String[] args = new String[] {credName};
                String msgKey = "SUCCESS_CREDENTIAL_INFO_MODIFY";
                view.clearPage();
                forwardUrl = setupSubmitSuccessPage(args, msgKey, true);
                super.setForward(ce, forwardUrl);
                // The success page is built and forwarded before the update runs; updateCredential
                // itself calls forwardToErrorPage when the duration is no whole number or the
                // update fails.
                updateCredential(ce, credential);
            }
        }

        catch (ITIMUIException e)
        {
            // Any ITIMUIException not caught by the inner handler ends on the error page without
            // logging.
            forwardToErrorPage(ce, e);
        }
    }

    /**
     * Builds a CredentialSetting from the form. Index 1 reads the reset, duration, viewable and
     * search options; index 2 reads only the viewable option. Any other index leaves the access
     * mode null, the duration -1 and the flags false. An ITIMUIException from the update is logged
     * here and shown on the error page.
     */
    private void updateCredential(CommandEvent ce, Credential credential)
    {
        WForm form = listenerHelper.findParentWForm((WComponent) ce.getSource());
        WRadioButtonGroup vaultOption = (WRadioButtonGroup) form
                .getInputComponent("radio.credentialsetting");
        com.ibm.itim.dataservices.model.pim.Credential.AccessMode accessMode = null;

        // These defaults are what a CredentialSetting gets for any index other than 1 or 2.
        int maxCheckoutDurationHours = -1;
        boolean searchEnabled = false;
        boolean resetPasswordOnCheckin = false;
        boolean isPasswordViewable = false;
        if (vaultOption.getSelectedIndex() == 1)
        {
            accessMode = com.ibm.itim.dataservices.model.pim.Credential.AccessMode.EXCLUSIVE;
            WCheckBox resetPasswordSetting = (WCheckBox) form
                    .getInputComponent("option.enable.changepass");
            resetPasswordOnCheckin = resetPasswordSetting.isChecked();

            WTextEntry checkoutDuration = (WTextEntry) form
                    .getInputComponent("option.enable.duration.value");
            WComboBox checkoutTimeUnit = (WComboBox) form
                    .getInputComponent("option.enable.duration.unit");
            // The selected unit's value is the string matched by getCheckoutDuration ("hour",
            // "day" or "week", ignoring case); any other unit yields -1.
            DisplayableValue dValue = (DisplayableValue) checkoutTimeUnit.getSelectedObject();

            // For example, "3" with unit "day" gives 72 hours. A duration that is no whole number
            // is reported on the error page and nothing is updated.
            try
            {
                maxCheckoutDurationHours = getCheckoutDuration(Integer.valueOf((String) checkoutDuration
                                .getCurrentValue()), (String) dValue.getValue());
            }
            catch (NumberFormatException e)
            {
                forwardToErrorPage(ce, new ITIMUIException("CREDENTIAL_DURATION_ERROR"));
                return;
            }

            WCheckBox passwordViewableOption = (WCheckBox) form
                    .getInputComponent("cb.passwordoption");
            isPasswordViewable = passwordViewableOption.isChecked();
            WCheckBox searchOption = (WCheckBox) form.getInputComponent("cb.searchoption");
            searchEnabled = searchOption.isChecked();
        }
        else if (vaultOption.getSelectedIndex() == 2)
        {

            // Index 2 uses the NONEXCLUSIVE mode; only the password-viewable option is read, so
            // reset, duration and search keep their defaults.
            accessMode = com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONEXCLUSIVE;
            WCheckBox passwordViewableOption = (WCheckBox) form
                    .getInputComponent("cb.passwordoption");
            isPasswordViewable = passwordViewableOption.isChecked();
        }

        CredentialSetting credSetting = new CredentialSetting(accessMode,
                Boolean.valueOf(resetPasswordOnCheckin), maxCheckoutDurationHours, Boolean
                        .valueOf(searchEnabled), Boolean.valueOf(isPasswordViewable));

        try
        {
            // These options are custom settings, so the global settings are not used.
            credential.setUseGlobalSettings(false);
            credential.update(credSetting);
        }
        catch (ITIMUIException e)
        {
            logger.logp(Level.SEVERE, getClass().getName(), "commandPerformed", e.getMessageKey(), e
                    .getMessageVariables());
            forwardToErrorPage(ce, e);
        }

    }

    /**
     * Builds either a Modify/Cancel confirmation for unsharing or, when a checked-out name is
     * given, an error view with only a Back button; both return to the credential filter page.
     */
    private ConfirmationView setupConfirmPage(CommandEvent ce, Credential credReadyForUnshare,
            List<String> authorizedCredentialNameList, String checkoutErrorCredentialName)
    {
        ConfirmationView confirmView = null;
        LinkedHashMap<String, ITIMListener> buttons = new LinkedHashMap<String, ITIMListener>();
        // An empty name means the credential is not checked out.
        if (checkoutErrorCredentialName.equalsIgnoreCase(""))
        {
            // Modify hands the credential to CredentialUnshareConfirmListener; Cancel returns to
            // the filter page.
            buttons.put("MODIFY", new CredentialUnshareConfirmListener(
                    credReadyForUnshare));
            buttons.put("CANCEL", new BackListener(
                    "/jsp/pim/credential_filter.jsp"));

            confirmView = new ScheduleConfirmationView(sessionWrapper, locale,
                    "SHARED_ACCESS_MODULE", "MANAGE_CV",
                    (String) null, (String[]) null, "MODIFY", buttons
                            .get("MODIFY"),
                    "CANCEL", buttons.get("CANCEL"));

            ((ScheduleConfirmationView) confirmView).setShowSchedulePage(false);
            // Passes the list of credential labels as message arguments for the UNSHARE_CREDENTIAL
            // text.
            confirmView.setListAsMessageArg(authorizedCredentialNameList, "UNSHARE_CREDENTIAL", "");
            confirmView.setHelpKey("confirm");
            confirmView.clearPage();
            confirmView.set();

            // In this branch the checked-out name is empty, so the call returns null and no
            // message box is stored.
            WMessageBox msgBox = getUnshareCredentialErrorMessages(ce, null, confirmView
                    .getMessageInfoId(), checkoutErrorCredentialName);
            if (msgBox != null)
            {
                confirmView.getSessionWrapper().setAttribute("messagebox",
                        msgBox);
            }

        }
        else
        {
            // A checked-out credential cannot be unshared from here, so only a way back is
            // offered.
            buttons.put("BACK", new BackListener(
                    "/jsp/pim/credential_filter.jsp"));

            StringBuffer listBuffer = new StringBuffer();
            listBuffer.append("<br><b><ul>");
            confirmView = new ConfirmationView(sessionWrapper, locale,
                    "SHARED_ACCESS_MODULE", "MANAGE_CV",
                    buttons);
            confirmView.setHelpKey(helpkeyForError);
            confirmView.clearPage();
            // Turns the confirmation into an error view whose text is the localized
            // NON_SHARING_RISTRICTION_TEXT.
            confirmView.setForErrorView(NLSUtils.getText(locale, "NON_SHARING_RISTRICTION_TEXT"));
            WMessageBox msgBox = getUnshareCredentialErrorMessages(ce, null, confirmView
                    .getMessageInfoId(), checkoutErrorCredentialName);
            if (msgBox != null)
            {
                // The box is stored in the session under "messagebox", where the confirmation page
                // can find it.
                confirmView.getSessionWrapper().setAttribute("messagebox",
                        msgBox);
            }
        }
        return confirmView;
    }

    /**
     * Returns null for an empty name; otherwise adds an ERROR_CREDENTIAL_DELETE_CHECKED_OUT
     * message to the given box, creating one when null is passed.
     */
    private WMessageBox getUnshareCredentialErrorMessages(CommandEvent ce, WMessageBox msgBox,
            String msgId, String checkoutErrorCredentialName)
    {
        if (checkoutErrorCredentialName.length() > 0)
        {
            if (msgBox == null)
            {
                msgBox = new WMessageBox(sessionWrapper.getSession());
            }
            StringBuffer buf = new StringBuffer();
            // The name is HTML-escaped before being wrapped in a list item, since the token is
            // inserted into markup.
            buf.append("<li> " + NLSUtils.escapeHtml(checkoutErrorCredentialName) + "</li>");
            buf.append("</br>");
            String tokens[] = new String[1];
            tokens[0] = buf.toString();
            CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext()
                    .getLocale(), "ERROR_CREDENTIAL_DELETE_CHECKED_OUT",
                    UIMessageResources.class.getName(), null, 1, 0, tokens, false);
            // Giving the message the confirmation view's message id ties it to that view.
            messageInfo.setId(msgId);
            msgBox.addMessage(messageInfo);
            return msgBox;
        }
        return null;
    }

    /**
     * Formats ACCOUNT_ON_SERVICE with the credential name and its account's service name; if
     * localization throws ITIMUIException, the bare name is returned.
     */
    private String getLocalizedCredentialInfo(Credential credential)
    {
        try
        {
            return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                    "ACCOUNT_ON_SERVICE", new String[] {credential.getName(),
                            credential.getAccount().getServiceName()});
        }
        catch (ITIMUIException e)
        {
            return credential.getName();
        }
    }

    /**
     * Builds a success page that shows the message key with its arguments, adds a
     * CREDENTIAL_CONTINUE link back to the credential task, and returns the page URL;
     * requestStatus is not read.
     */
    private String setupSubmitSuccessPage(String[] args, String msgKey, boolean requestStatus)
    {
        /***********************************************************************************************
         * success page, add a link back to the credential task
         **********************************************************************************************/
        SuccessView successView = new SuccessView(sessionWrapper, locale,
                "SHARED_ACCESS_MODULE", "MANAGE_CV");

        successView.setMessageProducer(this);
        successView.setSuccessMessageKey(msgKey);
        successView.setSuccessMessageArgs(args);
        LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
        // The other-task key is module and task joined by a hyphen:
        // "SHARED_ACCESS_MODULE-MANAGE_CV".
        otherTaskMap.put("SHARED_ACCESS_MODULE" + "-"
                + "MANAGE_CV", "CREDENTIAL_CONTINUE");
        successView.addOtherTasks(otherTaskMap);
        successView.clearPage();
        successView.set();
        return successView.getUrl();
    }

    /**
     * Converts a count in the given unit to hours: 5 hours gives 5, 3 days gives 72, 2 weeks gives
     * 336, any other unit gives -1. The math is int, so more than 12,782,640 weeks wraps around.
     */
    private int getCheckoutDuration(Integer value, String unit)
    {
        if (unit.equalsIgnoreCase("hour"))
            return value;

        else if (unit.equalsIgnoreCase("day"))
            return (value * 24);

        else if (unit.equalsIgnoreCase("week"))
            return (value * 24 * 7);
        else
            return -1;
    }

    /**
     * Looks the id up anywhere under the page and returns the trimmed text of a WTextEntry or
     * WTextArea; a missing component, another component type or null text gives "".
     */
    private String getText(WContainer page, String componentId)
    {
        WComponent inputComp = page.findComponentById(componentId);
        if (inputComp == null)
            return "";

        String text = "";
        if (inputComp instanceof WTextEntry)
        {
            text = ((WTextEntry) inputComp).getText();
        }
        else if (inputComp instanceof WTextArea)
        {
            text = ((WTextArea) inputComp).getText();
        }

        if (text == null)
        {
            text = "";
        }

        return text.trim();
    }

}
