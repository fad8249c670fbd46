/*
 * Submits a check-in of credential leases on behalf of other users. The leases that the
 * CheckInCredentialsView permits are handed to the CredentialLeaseManager at the date chosen on
 * the schedule confirmation view. Failures are collected in a list rather than thrown, so the
 * success page can still appear with the errors added as messages. Whether the success page or the
 * error page is shown depends on whether the view reports any permitted credential user IDs, not
 * on whether the call succeeded.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.CredentialLease;
import com.ibm.itim.ui.api.pim.CredentialLeaseManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CheckInCredentialsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class CheckInCredentialsSubmitListener extends ITIMListener {

    private CheckInCredentialsView _CheckInView;

    private static final Logger LOGGER = Logger
            .getLogger(CheckInCredentialsView.class.getPackage().getName());

   public CheckInCredentialsSubmitListener(CheckInCredentialsView view) {
        super();

        _CheckInView = view;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        String dateString = "";
        List<String> credentialIdSet = new ArrayList<String>();
        List exceptionList = new LinkedList();

        // Check-in runs first so that exceptionList is filled before the result page is chosen;
        // the returned string stays empty if the call failed before the date was formatted.
        dateString = CheckInCredentials(_CheckInView
                .getPermittedLeaseListForCheckIn(), exceptionList);
        //convert date to client's time zone
        dateString = JspUtils.getDateInClientTimeZone(dateString, sessionWrapper.getSession(), locale);
        credentialIdSet = _CheckInView.getPermittedCredsUseridForCheckIn();

        // A non-empty ID list leads to the success view even when exceptionList holds failures; in
        // that case this listener becomes the view's message producer and adds one message per
        // exception.
        if (!credentialIdSet.isEmpty()) {
            SuccessView view = _CheckInView.getSuccessView(credentialIdSet,
                    dateString);

            if (!exceptionList.isEmpty()) {
                view.setMessageProducer(this);
                Iterator it = exceptionList.iterator();
                while (it.hasNext()) {
                    ITIMUIException e = (ITIMUIException) it.next();
                    addMessageInfoForException(e, locale);
                }
            }
            view.set();
            setForward(ce, view.getUrl());
        } else {
            // With no permitted credentials, the collected exceptions go to the error page
            // instead.
            forwardToErrorPage(ce, exceptionList);
        }
    }

    /*
     * Checks in the given leases at the scheduled date, collecting failures
     * into exceptionList. Returns the scheduled date as a string.
     */
    private String CheckInCredentials(List<CredentialLease> credleaseList,
            List exceptionList) {
        String dateString = "";

        try {
            CredentialLeaseManager lmanager = AbstractITIMManagerFactory.getFactory()
                    .getCredentialLeaseManager(sessionWrapper.getSession());
            ScheduleConfirmationView scheduleView = (ScheduleConfirmationView) sessionWrapper.getAttribute(ScheduleConfirmationView.ID);
            Date scheduleDate = null;
            
            AWPage page = (AWPage) sessionWrapper
                    .getAttribute("page.confirmation");

            // This reads the session's ScheduleConfirmationView, so the schedule page must have
            // stored it under ScheduleConfirmationView.ID before this submit.
            scheduleDate = scheduleView.getSelectedDate();
            if (scheduleDate==null)
            {
                scheduleDate = new Date();
            }
            // The date string is formatted before the API call, so it is returned even when the
            // check-in itself throws.
            dateString=scheduleView.getSelectedDateString(scheduleDate);
            // now call api
            lmanager.checkinOnBehalfOfOthersWithGivenSchedule(credleaseList, scheduleDate);
        } catch (ITIMUIException e) {
            // Only ITIMUIException is caught, and it is stored so the caller can report it.
            exceptionList.add(e);
            LOGGER.fine("Could not Check In accounts.");
        }
        return dateString;
    }

}
