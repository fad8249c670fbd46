/*
 * Handles the submit and cancel commands of the password and justification page in an access
 * request. On submit it gathers the schedule, user ID, password and justification from the page
 * and session, and creates an Access for the viewed person through the model factory. It then
 * builds a success page and forwards to it. Cancel forwards to the back URL given at construction.
 * createAccountAndAccess must run before setupSUBMITSuccess, because it fills the scheduleString,
 * password and showPassword fields that the success message reads.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Access;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonRelatedTasksListener;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.access.RequestAccessPasswordView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Date;
import java.util.logging.Logger;

/**
 * ITIM Access Management Command Listener for password and justification page of access request
 * flow.
 */
public class RequestAccessPasswordListener extends ITIMListener {

    /**
     * Related Task Map for the success page
     */
    private static final String[][] OTHER_TASKS = new String[][] {
        { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" },
        { "MANAGE_USERS-REQUEST_ACCESS", "REQUEST_ACCESS_ANOTHER" }
    };

    /**
     * Supplies the access definition, person, selected category, widget IDs and password options
     * used throughout a submit.
     */
    private RequestAccessPasswordView view;

    private String _backUrl;

    /**
     * Set by createAccountAndAccess and read afterwards by setupSUBMITSuccess during the same
     * submit.
     */
    private String userId;
    private String password;
    private String scheduleString;    //from schedule fragment view

    /**
     * Decided by getOrGeneratePassword; true only when a password was generated and the system
     * allows showing generated passwords.
     */
    private boolean showPassword = false;

    public static final String TEXT_AREA_ID = "justification_text_area";

    private static Logger LOGGER = Logger.getLogger(RequestAccessPasswordListener.class
        .getPackage().getName());

    public RequestAccessPasswordListener(RequestAccessPasswordView view, String backUrl) {
        this.view = view;
        _backUrl = backUrl;
    }

    /**
     * ITIMException wrapper.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // Any ITIMUIException from the submit path becomes a page message in the current locale
        // instead of propagating.
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;

        String action = ce.getCommandName();

        // An action matching neither button leaves forwardUrl null, so no forward is set.
        if (view.getSUBMITName().equals(action)) {
            AWPage page = ((WComponent) ce.getSource()).getAWPage();
            // If creation throws, no success page is built and no forward happens; the exception
            // surfaces as a message.
            createAccountAndAccess(page);
            forwardUrl = setupSUBMITSuccess();
        } else if (view.getCANCELName().equals(action)) {
            forwardUrl = _backUrl;
        }

        if (forwardUrl != null) {
            //Forward to another page
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Show success view and make URL
     */
    private String setupSUBMITSuccess() {

        SuccessView successView =
            new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE", "REQUEST_ACCESS");

        // The schedule stored by createAccountAndAccess is converted to the client's time zone for
        // display.
        String dateString =
            JspUtils
                .getDateInClientTimeZone(scheduleString, sessionWrapper.getSession(), locale);

        if (showPassword) {
            successView.setSuccessMessageKey("REQUEST_ACCESS_PASSWORD");
            // Same arguments as the other branch plus a fifth one that wraps the password in a
            // monospace span.
            String[] successMsgArgs =
                new String[] {
                    dateString,
                    view.getAccessDefinition().getName(),
                    view.getAccessDefinition().getType().getName(),
                    view.getPerson().getName(),
                    "<span style=\"font-family:Courier; font-size:16px\">" + password
                        + "</span>"
                };
            successView.setSuccessMessageArgs(successMsgArgs);
        } else {
            successView.setSuccessMessageKey("REQUEST_ACCESS");
            String[] successMsgArgs =
                new String[] {
                    dateString,
                    view.getAccessDefinition().getName(),
                    view.getAccessDefinition().getType().getName(),
                    view.getPerson().getName()
                };
            successView.setSuccessMessageArgs(successMsgArgs);
        }

        successView.addOtherTasks(OTHER_TASKS, new PersonRelatedTasksListener(view.getPerson()));

        // The page is cleared before the new message and tasks are applied with set().
        successView.clearPage();
        successView.set();

        return successView.getUrl();
    }

    private void createAccountAndAccess(AWPage page) throws ITIMUIException {
        // The schedule fragment must already be in the session under its ID, or the cast target is
        // missing.
        ScheduleFragmentView scheduleView =
            (ScheduleFragmentView) sessionWrapper
                .getAttribute(ScheduleFragmentView.ID);
        Date schedule = scheduleView.getScheduleDate(page);
        scheduleString = scheduleView.getScheduleDateString(schedule);
        Service service = view.getAccessDefinition().getService();
        Person person = view.getPerson();
        // The user ID widget is looked up in the session by the ID the view provides.
        CustomWidget userIdEntry =
            (CustomWidget) sessionWrapper.getAttribute(view.getUserIdWidgetId());
        userId = userIdEntry.getValue();
        // May return null when password synchronization supplies the password.
        password = getOrGeneratePassword(page, service);
        String justification = getJustification(page);
        Access access =
            modelFactory.createAccess(sessionWrapper.getSession(), view
                .getAccessDefinition());
        access.create(person, userId, password, schedule, justification, view
            .getSelectedCategory());
    }

    private String getOrGeneratePassword(AWPage page, Service service) throws ITIMUIException {
        String password = null;
        CreatePasswordView createPasswordView = view.getCreatePasswordView();
        // Three outcomes: a typed password is used and hidden; with sync allowed and a person
        // holding a sync password, null is returned and hidden; otherwise the service generates
        // one. For example, sync allowed but no sync password leads to generation, with
        // showPassword following isShowGenPwd.
        if (createPasswordView.isEnterPasswordOptionSelected()) {
            WTextEntry passwordEntry = (WTextEntry) page.findComponentById("PASSWORD");
            password = passwordEntry.getText();
            LOGGER.finest("Using password entered.");
            showPassword = false;
        } else {
            boolean passwdSynch =
                modelFactory.getSystemInstance(
                    sessionWrapper.getSession()).getSystemProperties().isPwdSyncAllowed();
            if (passwdSynch && view.getPerson().hasSyncPassword()) {
                showPassword = false;
            } else {
                password = service.generatePassword();
                showPassword =
                    modelFactory.getSystemInstance(sessionWrapper.getSession())
                        .getSystemProperties().isShowGenPwd();
            }
        }
        return password;
    }

    /**
     * Returns null when the page is null or has no text area with TEXT_AREA_ID.
     */
    private String getJustification(AWPage page) {

        String justification = null;

        if (page != null) {
            WTextArea justification_text_area =
                (WTextArea) page.findComponentById(TEXT_AREA_ID);
            if (justification_text_area != null) {
                justification = (String) justification_text_area.getCurrentValue();
            }
        }

        return justification;
    }

}
