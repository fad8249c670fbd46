/*
 * Deletes the service selection policies confirmed on the confirmation page, at the date picked in
 * the ScheduleConfirmationView stored in the session. A policy still targeted by a provisioning
 * policy is refused with an ITIMUIException, and every exception is collected instead of stopping
 * the loop. If any policy was deleted, a success view lists the deleted names, shows the collected
 * errors and offers follow-up tasks; otherwise the error page shows all collected exceptions.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class DeleteServiceSelectionPolicyConfirmationListener extends ITIMListener
{
    /**
     * Fixed at construction by DeleteServiceSelectionPolicyListener, which passes only policies
     * the user may remove.
     */
    private List policies;
    private SessionWrapper wrapper;
    private HttpSession session;
    private Locale locale;
    private static final Logger LOGGER = Logger
    .getLogger(DeleteServiceSelectionPolicyConfirmationListener.class
            .getPackage().getName());
    
    
    public DeleteServiceSelectionPolicyConfirmationListener(SessionWrapper wrapper, List serviceSelecPolicies)
    {
        policies = serviceSelecPolicies;
        this.wrapper = wrapper;
        // This field is the locale used in this class, for the logged date and the success view
        // messages.
        this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
    }
    
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        // The confirmation page's view must already be stored under ScheduleConfirmationView.ID;
        // its selected date becomes the deletion schedule.
        ScheduleConfirmationView scheduleView = (ScheduleConfirmationView)sessionWrapper.getAttribute(ScheduleConfirmationView.ID);
        Date scheduleDate = scheduleView.getSelectedDate();
        
        if(LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.finest("ScheduleDate: "
                    + JspUtils.getLongDateLongTimeInClientTimeZone(scheduleDate,
                            sessionWrapper.getSession(), locale));
            
        }

        Iterator sspItr = policies.iterator();
        ServiceSelectionPolicy ssp = null;
        List successfullyDeleted = new ArrayList();
        List notDeleted = new ArrayList();
        while(sspItr.hasNext())
        {
            ssp = (ServiceSelectionPolicy)sspItr.next();
            try
            {
                Collection collection = ssp.isProvisioningPolicyTarget();
                // A non-empty result means at least one provisioning policy targets this one, so
                // it is reported by name instead of deleted.
                if(collection != null && collection.size() > 0)
                {
                    throw new ITIMUIException("CANNOT_DELETE_SERVICE_SELECTION_POLICIES",
                            new Object[]{ssp.getName()});
                }
                ssp.delete(scheduleDate);
                // The name is added only after delete returns, so a failed delete leaves just its
                // exception in notDeleted.
                successfullyDeleted.add(ssp.getName());
            }
            catch(ITIMUIException e)
            {
                notDeleted.add(e);
            }
        }
        
        // Partial success still goes to the success page; e.g. 3 deleted and 1 refused shows three
        // names and one error message.
        if(!successfullyDeleted.isEmpty())
        {
            String url = setupSuccessView(successfullyDeleted, notDeleted);
            setForward(ce, url);
        }
        else
        {
            forwardToErrorPage(ce, notDeleted);
        }

    }
    
    private String setupSuccessView(List serviceNameList, List exceptionList)
    {
        SuccessView successView = new SuccessView(sessionWrapper,
                locale, "MANAGE_POLICIES",
                "MANAGE_SERVICE_SELECTION_POLICIES");

        successView.setMessageProducer(this);

        successView
                .setListAsMessageArg(
                        serviceNameList,
                        "SERVICE_SELECTION_POLICY_DELETE_SUCCESS",
                        "SERVICE_SELECTION_POLICY_DELETE_SUCCESS_MANY");

        // Display any exceptions
        if (!exceptionList.isEmpty())
        {
            for (Iterator it = exceptionList.iterator(); it.hasNext();)
            {
                ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }

        // LinkedHashMap keeps insertion order, so the tasks are handed over as managing more
        // policies first, then viewing request status.
        LinkedHashMap otherTaskMap = new LinkedHashMap();
        otherTaskMap.put("MANAGE_POLICIES-MANAGE_SERVICE_SELECTION_POLICIES",
                         "MANAGE_MORE_SERVICE_SELECTION_POLICIES");
        otherTaskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
                         "VIEW_REQUEST_STATUS");
        successView.addOtherTasks(otherTaskMap);
        successView.clearPage();
        successView.set();
        return successView.getUrl();
    }
}
