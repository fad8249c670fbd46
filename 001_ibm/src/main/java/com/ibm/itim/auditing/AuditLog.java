package com.ibm.itim.auditing;

import com.ibm.itim.accesscatalog.ActionDetails;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.ActivityAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.EntityRequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditDataActivity;
import com.ibm.itim.apps.ejb.request.RequestAuditDataFilterSelections;
import com.ibm.itim.apps.ejb.request.RequestAuditDataUpdate;
import com.ibm.itim.apps.ejb.search.SearchRequest;
import com.ibm.itim.auditing.ejb.AuditManager;
import com.ibm.itim.auditing.ejb.AuditManagerHome;
import com.ibm.itim.auditing.ejb.AuditManagerLocal;
import com.ibm.itim.auditing.ejb.AuditManagerLocalHome;
import com.ibm.itim.auditing.eventmodel.CredentialLeaseEventInfo;
import com.ibm.itim.auditing.eventmodel.EventInfo;
import com.ibm.itim.auditing.eventmodel.RuntimeEventInfo;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.ldap.filter.ISearchFilterExpression;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class provides API for auditing. AuditLog uses an AuditProvider within an AuditManager to
 * audit an event. It also provides an API for reading requests and activities.
 */
public class AuditLog {

    /**
     * The Class name for tracing and logging.
     */
    private static final String CLASS_NAME = AuditLog.class.getName();

    /**
     * The Logger for tracing.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * The instance
     */
    private static volatile AuditLog theInstance = null;

    /**
     * The auditProvider.
     */
    private AuditProvider auditProvider = null;

    /**
     * Property name of the auditing property value.
     */
    private static final String AUDITING_PROPERTY = "enrole.auditing";

    /**
     * Value of an enabled auditing property.
     */
    private static final String TRUE = "true";

    /**
     * Error constants: localization key.
     */
    public final static String AUDITING_FAILURE_WITH_ENTITY_MSG = "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR";
    public final static String AUDITING_FAILURE_WITHOUT_ENTITY_MSG = "com.ibm.itim.auditing.AuditLog.AUDIT_WITHOUT_ENTITY_ERROR";

    /**
     * This is private. Use getInstance to get an AuditLog.
     */
    private AuditLog() {
        // Any failure here falls back to ITIMDBAuditProvider and is only traced at debug level.
        // That covers an unreadable property, an unknown class, a class that is not an
        // AuditProvider, or one with no usable no-argument constructor. As a result auditProvider
        // is never null once construction finishes.
        try {
            // try to instantiate the provider class
            String providerClass = PropertiesManager.gInstance().getProperty(
                    AUDITING_PROPERTY, "enrole.auditing.provider");
            // A missing or empty provider property selects the default database provider.
            if (providerClass == null || providerClass.length() == 0) {
                providerClass = "com.ibm.itim.auditing.ITIMDBAuditProvider";
            } // if
            // The named class needs a public no-argument constructor and must implement
            // AuditProvider. If it does not, the cast or the instantiation throws and the catch
            // below installs the default.
            auditProvider = (AuditProvider) Class.forName(providerClass)
                    .newInstance();
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "AuditLog", e,
                    e.getMessage());

            /*
             * If we failed to instantiate the specific provider set the ITIMDBAuditProvider.
             */
            auditProvider = new ITIMDBAuditProvider();
        } // catch
    } // AuditLog

    /**
     * Gets an instance of an AuditLog.
     * 
     * @return the AuditLog instance
     */
    public static AuditLog getInstance() {

        // The null test is repeated inside the lock so that two threads passing the first test
        // together still construct only one AuditLog.
        if (theInstance == null) {
            synchronized (AuditLog.class) {
                if (theInstance == null) {
                    theInstance = new AuditLog();
                } // if
            } // synchronized
        } // if

        return theInstance;
    } // getInstance

    /**
     * <p>
     * Audits an event. Runtime and credential lease events go through the remote AuditManager,
     * all others through the local one.
     * </p>
     * 
     * @param eventInfo The event to audit.
     * 
     * @throws AuditingException Thrown when an exception is encountered.
     */
    public void auditEvent(EventInfo eventInfo) throws AuditingException {
        // A new AuditManager is obtained from its home on every call. The provider chosen at
        // construction is passed along with the event.
        try {
            AuditManagerLocal auditLocalMgr = null;
            AuditManager auditRemoteMgr = null;
            boolean bRemote = false;

            // first check if this is a runtime event
            if (eventInfo instanceof RuntimeEventInfo
                    || eventInfo instanceof CredentialLeaseEventInfo) {
                bRemote = true;
                AuditManagerHome auditManagerHome = (AuditManagerHome) com.ibm.itim.util.EJBFactory
                        .getHome("enroleejb.AuditManagerHome",
                                AuditManagerHome.class);
                auditRemoteMgr = auditManagerHome.create();
            } // if
            else {
                // get a local AuditManager
                AuditManagerLocalHome auditManagerHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                        .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
                auditLocalMgr = auditManagerHome.create();
            } // else

            // bRemote is set only together with auditRemoteMgr, so the manager used here is always
            // the one created above.
            if (bRemote) {                
                auditRemoteMgr.auditEvent(auditProvider, eventInfo);
            } // if
            else {               
                auditLocalMgr.auditEvent(auditProvider, eventInfo);
            } // else
        } // try
        catch (Exception e) {
            // Lookup, create and audit failures alike are wrapped, so callers see only
            // AuditingException.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditEvent", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch
    } // auditEvent

    /**
     * Determine if Event can be audited in this configuration.
     * 
     * @return true if event can be audited.
     */
    public static boolean isEventAuditable(String eventType) {
        // Auditing is on only when the global property equals exactly "true" (case-sensitive). In
        // addition, "Audit.<eventType>" must also be exactly "true". A missing value counts as
        // off; for eventType "Person" the key read is "Audit.Person". An IOException reading the
        // properties yields false instead of being thrown.
        try {
            // first check if auditing is enabled
            String auditing = PropertiesManager.gInstance().getProperty(
                    AUDITING_PROPERTY, "itim.auditing");
            if (auditing == null || !auditing.equals(TRUE)) {
                return false;
            }

            // check if the specific type is audited
            String isAuditable = PropertiesManager.gInstance().getProperty(
                    AUDITING_PROPERTY, "Audit." + eventType);
            if (isAuditable == null || !isAuditable.equals(TRUE)) {
                return false;
            }

        } catch (IOException e) {
            return false;
        }

        return true;

    }

    /**
     * Determine if Event can be audited in this configuration.
     * 
     * @return true if event can be audited.
     */
    public static boolean isEventAuditable(String eventType, String operation) {

        // With no operation this defers to the single-argument check, where a missing type
        // property means not auditable.
        if (operation == null) {
            return isEventAuditable(eventType);
        }

        // The global switch must still be exactly "true". Unlike the single-argument form, a
        // missing type or operation property does not block auditing; only a value present and not
        // "true" does. For eventType "Person" and operation "Add", an absent "Audit.Person.Add"
        // with "Audit.Person" set to "true" returns true.
        try {
            // first check if auditing is enabled
            String auditing = PropertiesManager.gInstance().getProperty(
                    AUDITING_PROPERTY, "itim.auditing");
            if (auditing == null || !auditing.equals(TRUE)) {
                return false;
            }

            // check if the specific type is audited
            String isTypeAuditable = PropertiesManager.gInstance()
                    .getProperty(AUDITING_PROPERTY, "Audit." + eventType);
            // A present value other than "true" disables the whole type, whatever the operation
            // property says.
            if (isTypeAuditable != null && !isTypeAuditable.equals(TRUE)) {
                return false;
            }

            // check if the operation is audited
            String isOperationAuditable = PropertiesManager.gInstance()
                    .getProperty(AUDITING_PROPERTY,
                            "Audit." + eventType + "." + operation);

            if (isOperationAuditable != null
                    && !isOperationAuditable.equals(TRUE)) {
                return false;
            }

        } catch (IOException e) {
            return false;
        }

        return true;

    }

    /**
     * Determine if Event can be audited in this configuration. Only the event type is checked.
     * 
     * @return true if event can be audited.
     */
    public static boolean isEventAuditable(String eventType,
            String entityType, String action) {

        // entityType and action are not consulted; the result depends on eventType alone.
        return isEventAuditable(eventType);

    } // isEventAuditable

    /**
     * Gets an extended representation of an Activity Audit data identified using the activity id.
     * 
     * @return A RequestAuditDataActivity object.
     * @param participantDN
     * @param activityId Activity id for activity requested.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditDataActivity
     */
    public RequestAuditDataActivity getManualActivity(
            DistinguishedName participantDN, long activityId,
            int maxParticipants) throws AuditingException {

        RequestAuditDataActivity activity = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            // Every read and update below follows the same steps. It looks up the local
            // AuditManager home, creates a bean for this call only, and delegates with the
            // provider chosen at construction. Any exception is traced and rethrown wrapped in
            // AuditingException.
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // maxParticipants is passed through unchanged; any limit it sets is applied by the
            // AuditManager.
            activity = auditManagerLocal.getManualActivity(auditProvider,
                    participantDN, activityId, maxParticipants);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getManualActivity", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return (activity);
    } // getManualActivity

    /**
     * Gets the Activity Audit data identified using the activity id as a list.
     * 
     * @return A List of RequestAuditDataActivity objects.
     * @param participantDN The participant of the activities.
     * @param activityId Activity id for activity requested.
     * @param maxParticipants The participant limit passed to the AuditManager.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditDataActivity
     */
    public List<RequestAuditDataActivity> getManualActivityAsList(
            DistinguishedName participantDN, long activityId,
            int maxParticipants) throws AuditingException {

        List<RequestAuditDataActivity> activity = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // Same lookup as getManualActivity, but the manager returns the activity data as a
            // list.
            activity = auditManagerLocal.getManualActivityAsList(
                    auditProvider, participantDN, activityId, maxParticipants);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getManualActivity", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return (activity);
    } // getManualActivityAsList

    /**
     * Gets the filter selections that are available for an Activity Audit data search using the
     * Filter Criteria identified.
     * 
     * @return An ActivityAuditDataFilterSelections object.
     * @param participantDN The participant of the activities.
     * @param searchRequest Use standard ITIM SearchRequest to give filter information.
     * @param searchFilterExpression An optional ISearchFilterExpression.
     * @see com.ibm.itim.apps.ejb.request.ActivityAuditDataFilterSelections
     */

    public ActivityAuditDataFilterSelections getManualActivityFilterSelections(
            DistinguishedName participantDN, SearchRequest searchRequest,
            ISearchFilterExpression searchFilterExpression)
            throws AuditingException {

        ActivityAuditDataFilterSelections activitySelections = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // The filter expression may be null; it is handed to the AuditManager as given.
            activitySelections = auditManagerLocal
                    .getManualActivityFilterSelections(auditProvider,
                            participantDN, searchRequest, searchFilterExpression);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getManualActivityFilterSelections", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return (activitySelections);
    } // getManualActivityFilterSelections

    /**
     * Searches the Activity Audit data using the Filter Criteria identified.
     * 
     * @return A List of RequestAuditDataActivity objects.
     * @param participantDN The participant of the activities.
     * @param searchRequest Use standard ITIM SearchRequest to give filter information.
     * @param searchFilterExpression An optional ISearchFilterExpression.
     * @param maxParticipants The participant limit passed to the AuditManager.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditDataActivity
     */

    public List<RequestAuditDataActivity> searchManualActivities(
            DistinguishedName participantDN, SearchRequest searchRequest,
            ISearchFilterExpression searchFilterExpression, int maxParticipants)
                    throws AuditingException {

        List<RequestAuditDataActivity> activities = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // Sorting and filtering come from searchRequest and searchFilterExpression, both
            // passed through unchanged.
            activities = auditManagerLocal.searchManualActivities(auditProvider,
                    participantDN, searchRequest, searchFilterExpression, maxParticipants);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "searchManualActivities", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return (activities);
    } // searchManualActivities

    /**
     * Gets an extended representation of an audit data, with an activity id of 0.
     * 
     * @return RequestAuditData An extended representation of an audit data.
     * @param requestID The ITIM request Id.
     * @param requestedByDN The requester passed to the AuditManager.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditData
     */
    public RequestAuditData getRequestAuditData(long requestID,
            DistinguishedName requestedByDN) throws AuditingException {
        // An activity id of 0 is passed for the request-level lookup.
        return getRequestAuditData(requestID, 0, requestedByDN);
    } // getRequestAuditData

    /**
     * Gets an extended representation of an audit data.
     * 
     * @return RequestAuditData An extended representation of an audit data.
     * @param requestID The ITIM request Id.
     * @param activityID The ITIM activity Id.
     * @param requestedByDN The requester passed to the AuditManager.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditData
     */
    public RequestAuditData getRequestAuditData(long requestID,
            long activityID, DistinguishedName requestedByDN)
            throws AuditingException {

        RequestAuditData requestAuditData = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // requestedByDN is passed through to the AuditManager along with both ids.
            requestAuditData = auditManagerLocal.getRequestAuditData(
                    auditProvider, requestID, activityID, requestedByDN);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequestAuditData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return requestAuditData;
    } // getRequestAuditData

    /**
     * Gets an extended representation of Entity change request audit data.
     * 
     * 
     * @return EntityRequestAuditData An extended representation of an entity request audit data.
     * @param worflowID The ITIM workflow Id.
     * @param type The type of request to return.
     * @see com.ibm.itim.apps.ejb.request.EntityRequestAuditData
     */
    public EntityRequestAuditData getEntityRequestAuditData(long worflowID,
            RequestAuditData.Type type) throws AuditingException {

        EntityRequestAuditData requestAuditData = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // type selects which kind of entity request data the AuditManager returns for the
            // workflow.
            requestAuditData = auditManagerLocal.getEntityRequestAuditData(
                    auditProvider, worflowID, type);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getEntityRequestData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return requestAuditData;
    } // getEntityRequestAuditData

    /**
     * Gets an extended representation of Access request audit data.
     * 
     * 
     * @return AccessRequestAuditData An extended representation of an access request audit data.
     * @param workflowID The ITIM workflow Id.
     * @see com.ibm.itim.apps.ejb.request.AccessRequestAuditData
     */
    public AccessRequestAuditData getAccessRequestAccountData(long workflowID)
            throws AuditingException {

        AccessRequestAuditData requestAuditData = null;

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // Looked up by workflow id alone.
            requestAuditData = auditManagerLocal
                    .getAccessRequestAccountData(auditProvider, workflowID);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getAccessRequestAccountData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return requestAuditData;
    } // getAccessRequestAccountData

    /**
     * Searches requests given a ISearchFilterExpression.
     * 
     * @return List An extended representation of an audit data.
     * @param searchRequest The search request.
     * @param searchFilterExpression is used to restrict the data returned.
     * @param requestedBy Map of DistinguishedNames of requests to get.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditData
     */
    public List<RequestAuditData> searchRequestAuditData(
            SearchRequest searchRequest,
            ISearchFilterExpression searchFilterExpression,
            Map<String, DistinguishedName> requestedBy) throws AuditingException {

        List<RequestAuditData> requestAuditData = new ArrayList<RequestAuditData>(
                0);
        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // requestedBy is passed to the AuditManager as given, together with the search request
            // and filter.
            requestAuditData = auditManagerLocal.searchRequestAuditData(
                    auditProvider, searchRequest, searchFilterExpression,
                    requestedBy);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "searchRequestAuditData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return requestAuditData;
    } // searchRequestAuditData

    /**
     * Gets Filter selections available for a requests search.
     * 
     * @return An RequestAuditDataFilterSelections extended representation of an request data filter
     *         selections.
     * @param searchRequest The search request.
     * @param searchFilterExpression is used to restrict the data returned.
     * @param requestedBy Map of DistinguishedNames of requests to get.
     * @see com.ibm.itim.apps.ejb.request.RequestAuditDataFilterSelections
     */
    public RequestAuditDataFilterSelections getRequestAuditDataFilterSelections(
            SearchRequest searchRequest,
            ISearchFilterExpression searchFilterExpression,
            Map<String, DistinguishedName> requestedBy) throws AuditingException {

        RequestAuditDataFilterSelections requestAuditDataFilterSelections = new RequestAuditDataFilterSelections();
        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // Takes the same search inputs as searchRequestAuditData, so the selections offered
            // correspond to that search.
            requestAuditDataFilterSelections = auditManagerLocal
                    .getRequestAuditDataFilterSelections(auditProvider,
                            searchRequest, searchFilterExpression, requestedBy);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequestAuditDataFilterSelections", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return requestAuditDataFilterSelections;
    } // getRequestAuditDataFilterSelections

    /**
     * <p>
     * Updates a audit data.
     * </p>
     * 
     * @param requestAuditDataUpdate Data object with what to update.
     * @param requestAuditData RequestData object used as the key.
     * @throws AuditingException
     */
    public void updateRequestAuditData(
            RequestAuditDataUpdate requestAuditDataUpdate,
            RequestAuditData requestAuditData) throws AuditingException {

        try {
            // use a local AuditManager
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // requestAuditData identifies the record to change and requestAuditDataUpdate carries
            // the new values.
            auditManagerLocal.updateRequestAuditData(auditProvider,
                    requestAuditDataUpdate, requestAuditData);

        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "updateRequestAuditData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

    } // updateRequestAuditData

    /**
     * <p>
     * Updates the password change status of an audit data.
     * </p>
     * 
     * @param rootProcessID The root process Id.
     * @param accountDN The account DN.
     * @param status The new status.
     * @throws AuditingException
     */
    public void updateRequestAuditPasswordChangeStatus(long rootProcessID,
            String accountDN, String status) throws AuditingException {

        try {
            // use a local AuditManager
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // The record is identified by root process id together with account DN.
            auditManagerLocal.updateRequestChangePasswordAuditData(
                    auditProvider, rootProcessID, accountDN, status);

        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "updateRequestAuditPasswordChangeStatus", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

    } // updateRequestAuditPasswordChangeStatus


    /**
     * Gets the activity status for a root process and account.
     * 
     * @return The activity status.
     * @param rootProcessID The root process Id.
     * @param accountDN The account DN.
     */
    public String getActivityStatus(long rootProcessID, String accountDN)
            throws AuditingException {

        String status = "";

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();

            // Uses the same root process id and account DN key as the password change status
            // update.
            status = auditManagerLocal.getActivityStatus(auditProvider,
                    rootProcessID, accountDN);
        } // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getActivityStatus", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch

        return status;
    } // getActivityStatus

    
    
    /**
     * This method retrieves the action details that are associated with an audit event
     * 
     * @param entityDn
     * @param action
     * @param status
     * @return collection of action details
     * @throws AuditingException
     */
    public List<ActionDetails> getAuditEventActionDetails(
            DistinguishedName entityDn, RequestAuditData.Action action,
            RequestAuditData.Status status) throws AuditingException {

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();
            // The manager's result is returned directly, with no local default.
            return auditManagerLocal.getAuditEventActionDetails(auditProvider,
                    entityDn, action, status);
        }
        // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequestAuditData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch
    } // getAuditEventActionDetails
    
    /**
     * This method retrieves the number of activities of a user with the given status
     * 
     * @param userDn
     * @param status
     * @param locale
     * @return number of activities
     * @throws AuditingException
     */
    public int getActivitiesCount(DistinguishedName userDn, final String status, Locale locale) throws AuditingException {

        try {
            AuditManagerLocal auditManagerLocal = null;
            AuditManagerLocalHome auditManagerLocalHome = (AuditManagerLocalHome) com.ibm.itim.util.EJBFactory
                    .getLocalHome("java:comp/env/ejb/AuditManagerLocalHome");
            auditManagerLocal = auditManagerLocalHome.create();
            // The count is produced by the AuditManager for this user, status and locale.
            return auditManagerLocal.getActivitiesCount(auditProvider,
            		userDn, status, locale);
        }
        // try
        catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    "getRequestAuditData", e);
            throw AuditingException.wrapAuditingException(e);
        } // catch
    } // getActivitiesCount
    
    /**
     * Returns the AuditProvider associated with this AuditLog.
     * 
     * @return The AuditProvider in use.
     */
    public AuditProvider getAuditProvider() {
        // The provider chosen at construction, also used by every call in this class. It is never
        // null, because the constructor falls back to the default provider.
        return auditProvider;
    } // getAuditProvider

} // AuditLog
