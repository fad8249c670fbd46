/*
 * Backs the service status detail dialog. It holds a Service and its ServiceStatusDetail and turns
 * their fields into display strings, using empty text when either object is absent. set()
 * publishes the view in the session under SESSION_ID, and setBackUrl() adds close and refresh
 * listeners under fixed ids that the page reads through the id getters. unSet() removes all three
 * entries and drops both objects. Dates are formatted for the client's time zone through the
 * session and locale inherited from AbstractPageView.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.apps.provisioning.ServiceStatusDetail;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.service.ServiceStatusInfoListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.util.XMLExceptionUtil;

import java.util.Date;
import java.util.Locale;

/**
 * View bean for the service status info dialog.
 *
 */
public class ServiceStatusInfoView extends AbstractPageView
{
    private static final String COPYRIGHT = //
    "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2012 " + //
                    "The source code for this program is not published or otherwise " + //
                    "divested of its trade secrets, irrespective of what has been " + //
                    "deposited with the U.S. Copyright Office.";

    //jsp session id.
    public static final String SESSION_ID = "service_status_info";

    //helpkey
    private final static String HELP_KEY = "serviceManageStatusDetail";

    // page name
    private final static String ID_SERVICE_STATUS_INFO_PAGENAME = "id_service_status_info_pagename";

    //listeners
    private final static String ID_SERVICE_STATUS_INFO_CLOSE_LISTENER = "id_service_status_info_close_listener";
    /**
     * With the close-listener key above, these are the session keys where setBackUrl() stores its
     * two listeners and unSet() removes them.
     */
    private final static String ID_SERVICE_STATUS_INFO_REFRESH_LISTENER = "id_service_statis_info_refresh_listener";

    //ids
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_NAME = "id_service_status_info_service_name";
    /**
     * Element ids for the dialog fields, each returned unchanged by the matching get...Id() method
     * further down.
     */
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_DESC = "id_service_status_info_service_description";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_FAILED_SINCE = "id_service_status_info_service_failed_since";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_STATUS = "id_service_status_info_service_status";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_BLOCKED_COUNT = "id_service_status_info_service_blocked_count";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_OLDEST_PENDING_REQUEST = "id_service_status_info_service_oldest_pending_request";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_OLDEST_PENDING_REQUEST_ID = "id_service_status_info_service_oldest_pending_request_id";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_LAST_EXECUTING_SERVER = "id_service_status_info_service_last_executing_server";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_LAST_FAILURE_REASON = "id_service_status_info_service_last_failure_reason";
    private final static String ID_SERVICE_STATUS_INFO_SERVICE_LAST_RETRY = "id_service_status_info_service_last_retry";

    // URL of this jsp page
    private static final String URL = "/jsp/service/service_status_info.jsp";

    // url after dialog is closed
    private String backUrl;

    /**
     * Both start null and are reset to null by unSet(). Each display getter checks for null and
     * falls back: empty text in most cases, null for getStatus() and 0 for
     * getBlockedRequestCount().
     */
    private Service service = null;
    private ServiceStatusDetail serviceStatus = null;

    /**
     * Constructor
     * @param wrapper The SessionWrapper instance
     * @param locale The Locale for this user
     */
    public ServiceStatusInfoView(SessionWrapper wrapper, Locale locale)
    {
        super(wrapper, locale);
    }

    /*
     * @see com.ibm.itim.ui.view.AbstractPageView#getPageName()
     */
    public String getPageName()
    {
        return ID_SERVICE_STATUS_INFO_PAGENAME;
    }

    /*
     * @see com.ibm.itim.ui.view.AbstractPageView#set()
     */
    public void set()
    {
        // The parent's setup runs first, then the help key is set and the view is published under
        // SESSION_ID so the page can find it.
        super.set();
        this.setHelpKey(HELP_KEY);
        _wrapper.setAttribute(SESSION_ID, this);
    }

    /*
     * @see com.ibm.itim.ui.view.AbstractPageView#unSet()
     */
    public void unSet()
    {
        // Removes the entries written by set() and setBackUrl(), then drops the service and its
        // status so a reused view shows no old data.
        super.unSet();
        _wrapper.removeAttribute(SESSION_ID);
        _wrapper.removeAttribute(ID_SERVICE_STATUS_INFO_CLOSE_LISTENER);
        _wrapper.removeAttribute(ID_SERVICE_STATUS_INFO_REFRESH_LISTENER);
        service = null;
        serviceStatus = null;
    }

    /**
     * Initialize the view: title, instruction and session registration.
     */
    public void init()
    {
        set();
        // set() runs first so the view is registered in the session before the title and
        // instruction are filled in.
        setTitle(null, "MANAGE_SERVICES", "MANAGE_SERVICE_STATUS_INFO");
        setInstructionKey("SERVICE_STATUS_INFO");
        // With no service set yet the instruction argument is empty text, so setService() has to
        // come before init() for the service name to appear.
        setInstructionArgs(new String[] { service == null ? "" : service.getName() });
    }

    /**
     * Clear the status view from the session
     */
    public void clearPage()
    {
        // Removes only the session entry stored under the page-name id.
        _wrapper.removeAttribute(getPageName());
    }

    /**
     * Get the url target to use when the info-closed event occurs
     * @return backUrl
     */
    public String getBackUrl()
    {
        return backUrl;
    }

    /**
     * Set the url target to use when the info-closed event occurs
     * @param backUrl
     */
    public void setBackUrl(String backUrl)
    {
        this.backUrl = backUrl;
        // Each call builds new close and refresh listeners bound to this url and overwrites any
        // stored earlier under the same keys; the refresh listener gets null as its first
        // argument.
        _wrapper.setAttribute(ID_SERVICE_STATUS_INFO_CLOSE_LISTENER, new BackListener(backUrl));
        _wrapper.setAttribute(ID_SERVICE_STATUS_INFO_REFRESH_LISTENER, new ServiceStatusInfoListener(null, backUrl));
    }

    /*
     * @see com.ibm.itim.ui.view.AbstractPageView#getUrl()
     */
    public String getUrl()
    {
        return URL;
    }

    /**
     * Set the Service object for this view
     * @param service
     */
    public void setService(Service service)
    {
        this.service = service;
    }

    /**
     * Get the Service object for this view
     * @return service The Service object
     */
    public Service getService()
    {
        return service;
    }

    /**
     * Set the status detail for the target service.
     * @param status
     */
    public void setServiceStatusDetail(ServiceStatusDetail status)
    {
        this.serviceStatus = status;
    }

    /**
     * Get the status detail for the target service.
     * @return ServiceStatusDetail
     */
    public ServiceStatusDetail getServiceStatusDetail()
    {
        return serviceStatus;
    }

    // properties of the ServiceStatusDetail object
    /**
    * Get the fail time of the oldest blocked request for the service.
    * @return earliest blocked request date
    */
    public String getEarliestBlockedRequestDate()
    {
        // A missing detail and a missing fail time both give empty text rather than a formatted
        // date.
        if (serviceStatus == null)
        {
            return "";
        }

        Date failedSince = serviceStatus.getOldestRequestFailTime();
        if (failedSince == null)
        {
            return "";
        }
        else
        {
            // Formatted as a long date with medium time in the client's time zone, which is read
            // from the session, for the view's locale.
            return JspUtils.getLongDateMedTimeInClientTimeZone(failedSince, _wrapper.getSession(), _locale);
        }
    }

    /**
     * Get the failure date for the target service.
     * @return failure date
     */
    public String getFailureDate()
    {
        if (serviceStatus == null)
        {
            return "";
        }

        // Same null handling and formatting as getEarliestBlockedRequestDate(), but using the time
        // the service first failed.
        Date failedSince = serviceStatus.getFirstFailTime();
        if (failedSince == null)
        {
            return "";
        }
        else
        {
            return JspUtils.getLongDateMedTimeInClientTimeZone(failedSince, _wrapper.getSession(), _locale);
        }
    }

    /**
     * Get the date of the last attempt to access the service.
     * @return access date
     */
    public String getLastAttemptDate()
    {
        if (serviceStatus == null)
        {
            return "";
        }

        // Uses the last access time, with the same empty-text fallback for a missing detail or
        // time.
        Date lastAttempt = serviceStatus.getLastAccessTime();
        if (lastAttempt == null)
        {
            return "";
        }
        else
        {
            return JspUtils.getLongDateMedTimeInClientTimeZone(lastAttempt, _wrapper.getSession(), _locale);
        }
    }

    /**
     * Get the localized reason of the most recent access failure.
     * @return lastFailureReason
     */
    public String getLastFailureReason()
    {
        String result = "";
        // Both the detail and its reason must be non-null; otherwise the result stays empty text.
        if (serviceStatus != null && serviceStatus.getLastFailureReason() != null)
        {
            // The stored reason goes through XMLExceptionUtil.localize for the view's locale; if
            // that yields null, the raw reason text is shown instead.
            result = XMLExceptionUtil.localize(serviceStatus.getLastFailureReason(), _locale);
            if (result == null)
            {
                result = serviceStatus.getLastFailureReason();
            }
        }
        return result;
    }

    /**
     * Get the number of blocked service requests.
     * @return count
     */
    public int getBlockedRequestCount()
    {
        int count = 0;
        if (serviceStatus != null)
        {
            // With no status detail the count stays 0.
            count = serviceStatus.getBlockedRequestCount();
        }

        return count;
    }

    public String getOldestRequestId()
    {
        String id = "";
        if (serviceStatus != null)
        {
            // A root process id of 0 is treated as no pending request and shown as empty text; for
            // example an id of 123 becomes "123".
            long idLong = serviceStatus.getOldestRequestRootProcessId();
            if (idLong != 0)
            {
                id = String.valueOf(idLong);
            }
        }

        return id;
    }

    public String getLastServer()
    {
        String server = "";
        if (serviceStatus != null)
        {
            // Returned as the detail supplies it; empty text only when there is no detail.
            server = serviceStatus.getLastServer();
        }

        return server;
    }

    public String getServiceName()
    {
        String result = "";
        if (service != null)
        {
            // Empty text when no service has been set.
            result = service.getName();
        }
        return result;
    }

    public String getServiceDescription()
    {
        String result = "";
        if (service != null)
        {
            result = service.getDescription();
        }
        return result;
    }

    public String getStatus()
    {
        if (serviceStatus == null)
        {
            // Unlike the other getters, this returns null rather than empty text when no detail is
            // set.
            return null;
        }

        // Each of the five listed statuses maps to its own localized label key; any other value
        // falls past the switch and the method returns null.
        switch (serviceStatus.getServiceStatus())
        {
            case FAILED:
                return NLSUtils.getText(_locale, "SERVICE_STATUS_FAILED");
            case ATTEMPTING_RECOVERY:
                return NLSUtils.getText(_locale, "SERVICE_STATUS_ATTEMPTING_RECOVERY");
            case LOCKED_RECON_IN_PROGRESS:
                return NLSUtils.getText(_locale, "SERVICE_STATUS_LOCKED_RECON_IN_PROGRESS");
            case UNKNOWN:
                return NLSUtils.getText(_locale, "SERVICE_STATUS_UNKNOWN");
            case ALIVE:
                return NLSUtils.getText(_locale, "SERVICE_STATUS_ALIVE");
        }

        return null;
    }

    /**
     * Session key of the close listener created by setBackUrl(), for the page to look up.
     */
    public String getCloseListenerId()
    {
        return ID_SERVICE_STATUS_INFO_CLOSE_LISTENER;
    }

    public String getRefreshListenerId()
    {
        return ID_SERVICE_STATUS_INFO_REFRESH_LISTENER;
    }

    public String getServiceNameId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_NAME;
    }

    public String getServiceDescriptionId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_DESC;
    }

    public String getServiceFailedSinceId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_FAILED_SINCE;
    }

    public String getServiceStatusId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_STATUS;
    }

    public String getServiceBlockedCountId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_BLOCKED_COUNT;
    }

    public String getServiceOldestPendingRequestId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_OLDEST_PENDING_REQUEST;
    }

    public String getServiceOldestPendingRequestIdId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_OLDEST_PENDING_REQUEST_ID;
    }

    public String getServiceLastExecutingServerId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_LAST_EXECUTING_SERVER;
    }

    public String getServiceLastFailedRequestReasonId()
    {
        return ID_SERVICE_STATUS_INFO_SERVICE_LAST_FAILURE_REASON;
    }

    public String getServiceLastAttemptId()
    {
        // Field id for the last-attempt value, which comes from getLastAttemptDate().
        return ID_SERVICE_STATUS_INFO_SERVICE_LAST_RETRY;
    }
}
