/*
 * Builds the absolute links that notification templates put in workflow mails, choosing among the
 * service center, end-user and console base URIs. A single lazily created instance comes from
 * getInstance, which on every call re-runs a time-gated initialize that checks for the SUI marker
 * file and swaps in a new shared routing map. resolveUrl works out the manual or non-manual status
 * and activity type from the execution context, and the recipient's view rights from their roles.
 * It then either honours a forced target or, for manual activities, asks processManualActivityUri
 * and the routing map, before falling back on the requested target product. constructUri and its
 * two helpers turn the chosen base into an activity or request link, which is prefixed with the
 * configured base URL.
 */
package com.ibm.itim.xttl.segments;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.system.SystemRole;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.view.AdminView;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

class ITIMUrlFactory {

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ITIMUrlFactory.class);
    private static final String ERROR_OCCURED_EXECUTING_ITIMURL = "com.ibm.itim.xttl.ERROR_OCCURED_EXECUTING_ITIMURL";

    /**
     * Maps each target product to the set of activity/process entries routed to it. It is volatile
     * and is always replaced by a new map rather than changed in place, so readers in
     * processManualActivityUri see either the old map or the new one, never a half-built one.
     */
    private static volatile Map<TargetProduct, Set<ITIMUrlTargetProduct>> TODO_ROUTING_MAP = new HashMap<TargetProduct, Set<ITIMUrlTargetProduct>>();

    /**
     * Activity definition type that gets special handling in getOperationType, where it counts as
     * manual only when it waits for completion.
     */
    private final static String WORKORDER = "WORKORDER";

    public enum OperationType {
        MANUAL, NON_MANUAL
    };

    public enum ActivityType {
        APPROVAL, RFI
    };

    public enum TargetProduct {
        ENDUSER, CONSOLE, SERVICECENTER, NOTARGET
    };

    /**
     * Configured base URL, read in the static initializer, that resolveUrl puts in front of every
     * relative uri it builds.
     */
    private static String ABSOLUTE_URL = null;

    private static final String CLASS_NAME = ITIMUrlFactory.class.getName();

    /* Servicecenter base uri */
    public static String BASE_URI_SERVICECENTER = "/itim/ui";

    /* Enduser base uri */
    public static String BASE_URI_ENDUSER = "/itim/self";

    /* Console base uri */
    public static String BASE_URI_CONSOLE = "/itim/console";

    /**
     * The three notification values are loaded from the enrole.mail keys built below in the static
     * initializer, and stay null if loading fails before their assignment.
     */
    public static String NOTIFY_SERVICECENTER = null;
    public static String NOTIFY_CONSOLE = null;
    public static String NOTIFY_ENDUSER = null;

    /**
     * Property keys are built from the enum names, so SERVICECENTER gives
     * "mail.context.servicecenter".
     */
    private static final String MAIL_CONTEXT_SERVICECENTER = "mail.context." + TargetProduct.SERVICECENTER.toString().toLowerCase();
    private static final String MAIL_CONTEXT_ENDUSER = "mail.context." + TargetProduct.ENDUSER.toString().toLowerCase();
    private static final String MAIL_CONTEXT_CONSOLE = "mail.context." + TargetProduct.CONSOLE.toString().toLowerCase();

    private static final String MAIL_BASEURL = "mail.baseurl";
    private static final String NOTIFY_SERVICECENTER_KEY = "enrole.workflow.notification." + TargetProduct.SERVICECENTER.toString().toLowerCase();
    private static final String NOTIFY_CONSOLE_KEY = "enrole.workflow.notification." + TargetProduct.CONSOLE.toString().toLowerCase();
    private static final String NOTIFY_ENDUSER_KEY = "enrole.workflow.notification." + TargetProduct.ENDUSER.toString().toLowerCase();

    private final static String PROPERTY_FILE = "enrole.mail";

    private final static String SUI_ENABLED_FILE_NAME = ".sui_enabled"; //$NON-NLS-1$

    /**
     * Zero makes the first shouldRefresh call see a huge difference and refresh right away. The
     * field is per instance, but only the single shared instance ever exists.
     */
    private long lastRefreshTimestamp = 0;
    /**
     * Refresh interval in milliseconds: 10 * 60000 = 600000, that is ten minutes.
     */
    private static long DEFAULT_REFRESH_INTERVAL = 10 * 60000;

    /**
     * Result of the last SUI marker-file check. processManualActivityUri reads it to decide
     * whether the routing map is consulted at all.
     */
    private boolean bIsSuiEnabled = false;

    static {

        // Field initializers above run first, so each BASE_URI literal only survives if an
        // exception stops this block before that field is reassigned. Any IOException is logged at
        // debug level and class loading goes on with whatever values were already set.
        PropertiesManager propertiesManager = null;
        try {

            propertiesManager = PropertiesManager.gInstance();

            ABSOLUTE_URL = propertiesManager.getProperty(PROPERTY_FILE, MAIL_BASEURL);

            BASE_URI_ENDUSER = propertiesManager.getProperty(PROPERTY_FILE, MAIL_CONTEXT_ENDUSER);

            BASE_URI_SERVICECENTER = propertiesManager.getProperty(PROPERTY_FILE, MAIL_CONTEXT_SERVICECENTER);

            BASE_URI_CONSOLE = propertiesManager.getProperty(PROPERTY_FILE, MAIL_CONTEXT_CONSOLE);

            NOTIFY_SERVICECENTER = propertiesManager.getProperty(PROPERTY_FILE, NOTIFY_SERVICECENTER_KEY);

            NOTIFY_CONSOLE = propertiesManager.getProperty(PROPERTY_FILE, NOTIFY_CONSOLE_KEY);

            NOTIFY_ENDUSER = propertiesManager.getProperty(PROPERTY_FILE, NOTIFY_ENDUSER_KEY);

            // Seeds an empty set for each routable product so that get() on these keys returns a
            // set before initialize has run.
            TODO_ROUTING_MAP.put(TargetProduct.CONSOLE, new HashSet<ITIMUrlTargetProduct>());

            TODO_ROUTING_MAP.put(TargetProduct.ENDUSER, new HashSet<ITIMUrlTargetProduct>());

            TODO_ROUTING_MAP.put(TargetProduct.SERVICECENTER, new HashSet<ITIMUrlTargetProduct>());

        } catch (FileNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "Static Initializer", e);
        } catch (IOException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "Static Initializer", e);
        }
    }

    private static ITIMUrlFactory theInstance = null;

    private ITIMUrlFactory() {

    }

    /**
     * The class lock makes creation and the refresh in initialize single-threaded. Every call runs
     * initialize, but it only does work once per refresh interval.
     */
    static synchronized public ITIMUrlFactory getInstance() throws TemplateExecuteException {
        if (theInstance == null) {
            theInstance = new ITIMUrlFactory();
        }
        theInstance.initialize();
        return theInstance;
    }

    //Perform initialization of the ITIMUrlFactory that may need to be re-done post startup
    private void initialize() throws TemplateExecuteException {
        // When a refresh is due, the SUI flag is re-read from the file system each time, so
        // creating or removing the marker file takes effect within one interval without a restart.
        if (shouldRefresh()) {
            bIsSuiEnabled = isSuiEnabled();

            //If SUI is enabled, parse the "todo" routing file and keep it
            // in memory for url resolution.
            synchronized (theInstance) {
                if (bIsSuiEnabled) {

                    // With SUI enabled the whole map comes from the parser, replacing the seeded
                    // sets.
                    TODO_ROUTING_MAP = ITIMUrlTargetProductParser.getInstance().parse();
                } else {

                    // Without SUI the current map is copied and only its SERVICECENTER entry is
                    // emptied, so no routing lookup can ever send a user to the service center.
                    // The copy is then published in one assignment.
                    Map<TargetProduct, Set<ITIMUrlTargetProduct>> routingMap = new HashMap<TargetProduct, Set<ITIMUrlTargetProduct>>(TODO_ROUTING_MAP);
                    routingMap.put(TargetProduct.SERVICECENTER, new HashSet<ITIMUrlTargetProduct>());
                    TODO_ROUTING_MAP = routingMap;
                }
            }
        }
    }

    /**
     * Returns true at most once per interval and records the current time as it does. For example,
     * after a refresh at time t, a call at t+300000 sees 300000, which is not above 600000, and
     * returns false.
     */
    private boolean shouldRefresh() {

        long currentTimestamp = new Date().getTime();

        long diff = currentTimestamp - lastRefreshTimestamp;

        if (diff > DEFAULT_REFRESH_INTERVAL) {
            lastRefreshTimestamp = currentTimestamp;
            return true;
        }

        return false;
    }

    /**
     * Returns ABSOLUTE_URL plus a relative uri. envContext and participantDN may each be null, in
     * which case operation type, activity type and view rights stay at their unset defaults.
     */
    public String resolveUrl(ExecutionContext envContext, String forcedUrlAttribute, TargetProduct targetProduct, NotificationTemplate notificationTemplate, DistinguishedName participantDN, String workitemId) throws TemplateExecuteException {

        String uri = null;
        String manualActivityUri = null;
        String activityType = null;

        OperationType operationType = null;
        boolean isTaskViewable = false;
        boolean doesSSUIHasView = false;

        if (envContext != null) {
            activityType = envContext.getActivityDef() == null ? null : envContext.getActivityDef().getType();
            operationType = getOperationType(envContext);
        }

        if (participantDN != null) {
            View view = getViewForSystemUser(participantDN);
            if (view != null) {
                isTaskViewable = view.isTaskViewable(taskId);
                doesSSUIHasView = SSUIHasView(view);
            }
        }

        // A forced "servicecenter" or "enduser" skips the routing logic. Manual activities with a
        // template get an activity link; everything else gets the bare base.
        if ("servicecenter".equals(forcedUrlAttribute)) {
            if (operationType == OperationType.MANUAL && notificationTemplate != null) {

                uri = constructUri(envContext, BASE_URI_SERVICECENTER, "activity", workitemId);
            } else {
                uri = BASE_URI_SERVICECENTER;
            }
        } else if ("enduser".equals(forcedUrlAttribute)) {
            if (operationType == OperationType.MANUAL && notificationTemplate != null) {

                uri = constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId);
            } else {
                uri = BASE_URI_ENDUSER;
            }
        } else if (!"console".equals(forcedUrlAttribute) && forcedUrlAttribute == null) {

            if (operationType == OperationType.MANUAL && notificationTemplate != null) {
                manualActivityUri = processManualActivityUri(envContext, targetProduct, workitemId, activityType, isTaskViewable, doesSSUIHasView);
            }

            //Address the non-manual cases as well as the manual cases
            //for which no activity uri could be resolved
            if (manualActivityUri != null && !manualActivityUri.trim().isEmpty()) {
                uri = manualActivityUri;
            } else {
                if (targetProduct == TargetProduct.ENDUSER) {
                    uri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, null, workitemId) : constructUri(envContext, BASE_URI_CONSOLE, null, workitemId);
                } else if (targetProduct == TargetProduct.CONSOLE) {
                    uri = constructUri(envContext, BASE_URI_CONSOLE, null, workitemId);
                } else if (targetProduct == TargetProduct.NOTARGET) {
                    uri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, null, workitemId) : constructUri(envContext, BASE_URI_CONSOLE, null, workitemId);
                } else {
                    uri = constructUri(envContext, BASE_URI_CONSOLE, null, workitemId);
                }
            }
        } else {
            uri = BASE_URI_CONSOLE;
        }

        return ABSOLUTE_URL + uri;
    }

    //Determine how to route TODO links for manual activities. If SUI is enabled
    //and the activity is supported in ISC, the routing map decides the target
    //product for the activity type and root process name; a user who may view
    //SVCENTER_VIEW_TODO_LIST is routed to ISC. All other cases are routed
    //to a SSUI view available for the user or to the console.
    private String processManualActivityUri(ExecutionContext envContext, TargetProduct targetProduct, String workitemId, String activityType, boolean isTaskViewable, boolean doesSSUIHasView) throws TemplateExecuteException {
        String manualActivityUri = null;

        ProcessManager processManager = null;

        try {
            // The process manager is obtained before any context checks, so a lookup failure fails
            // the whole resolution even when envContext is null.
            processManager = getProcessManager();

            WorkflowProcess rootProcess = null;

            String procesName = null;

            ITIMUrlTargetProduct test = null;

            if (envContext != null) {
                long processId = envContext.getProcessId();
                // Routing entries are keyed by the root process name, not the current subprocess,
                // so nested processes follow the rules of their top-level request.
                rootProcess = processManager.getRootProcess(processId);
                procesName = rootProcess.getName();
            }

            // The routing map is only consulted for SUI with an approval activity. The sets are
            // searched in a fixed order, SERVICECENTER, ENDUSER and then CONSOLE, and the first
            // set holding a matching entry for this activity type and process name wins.
            if (bIsSuiEnabled && isActivitySupportedInISC(activityType)) {
                test = new ITIMUrlTargetProduct(ActivityType.valueOf(activityType), procesName, TargetProduct.SERVICECENTER);

                if (TODO_ROUTING_MAP.get(TargetProduct.SERVICECENTER).contains(test)) {
                    // Even when routed to the service center, the link goes there only if the user
                    // may view SVCENTER_VIEW_TODO_LIST; otherwise it goes to the end-user view or
                    // the console.
                    if (isTaskViewable) {
                        manualActivityUri = constructUri(envContext, BASE_URI_SERVICECENTER, "activity", workitemId);
                    } else {
                        manualActivityUri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId) : constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                    }
                } else {

                    test = new ITIMUrlTargetProduct(ActivityType.valueOf(activityType), procesName, TargetProduct.ENDUSER);

                    if (TODO_ROUTING_MAP.get(TargetProduct.ENDUSER).contains(test)) {
                        manualActivityUri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId) : constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                    } else {
                        test = new ITIMUrlTargetProduct(ActivityType.valueOf(activityType), procesName, TargetProduct.CONSOLE);
                        if (TODO_ROUTING_MAP.get(TargetProduct.CONSOLE).contains(test)) {
                            manualActivityUri = constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                        } else {
                            // No routing entry matched, so the same viewability fallback as the
                            // SERVICECENTER case applies.
                            if (isTaskViewable) {
                                manualActivityUri = constructUri(envContext, BASE_URI_SERVICECENTER, "activity", workitemId);
                            } else {
                                manualActivityUri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId) : constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                            }
                        }
                    }
                }
            } else {
                // Without SUI routing, the requested target product alone decides. ENDUSER and
                // NOTARGET behave the same, and any other product goes to the console.
                if (targetProduct == TargetProduct.ENDUSER) {
                    manualActivityUri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId) : constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                } else if (targetProduct == TargetProduct.NOTARGET) {
                    manualActivityUri = doesSSUIHasView ? constructUri(envContext, BASE_URI_ENDUSER, "activity", workitemId) : constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                } else {
                    manualActivityUri = constructUri(envContext, BASE_URI_CONSOLE, "activity", workitemId);
                }
            }
        } catch (WorkflowException e) {
            // Workflow and remote failures are both rethrown as TemplateExecuteException with the
            // same message key, carrying the cause's message as the only token.
            Object token[] = new Object[] { e.getMessage() };
            throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
        } catch (RemoteException e) {
            throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, new String[] { e.getLocalizedMessage() });
        }
        return manualActivityUri;
    }

    private String getConfigDir() throws TemplateExecuteException {
            String strDataDir = PropertiesManager.gInstance().findDataDir();
            // Takes everything before the last "/data" in the data directory as the home
            // directory. For example "/opt/app/data" gives "/opt/app", and then "/opt/app/config".
            String itimHome = strDataDir.substring(0, strDataDir.lastIndexOf("/data"));
            String strConfigDir = itimHome + File.separator + "config";

            return strConfigDir;
    }

    /**
     * returns true if SUI is enabled. False otherwise.
     * 
     * @return is SUI enabled?
     */
    private boolean isSuiEnabled() throws TemplateExecuteException {

        String strConfigDir = getConfigDir();

        // SUI counts as enabled exactly when the marker file config/was/.sui_enabled exists under
        // the home directory; its contents are never read.
        File f = new File(strConfigDir + File.separator + "was" + File.separator + SUI_ENABLED_FILE_NAME);

        return f.exists();
    }

    /**
     * Construct the uri depending on whether it is for an activity or for the request view
     * 
     * @param envContext
     *            the activity's envContext
     * @param baseUri
     *            the base uri
     * @param linkType
     *            "activity" for an activity link, otherwise a request view link
     * @param workitemId
     *            the workitem ID
     * @return the uri
     */
    private String constructUri(ExecutionContext envContext, String baseUri, String linkType, String workitemId) {

        // Only the exact string "activity" selects an activity link; null or any other value gives
        // a request view link.
        if (linkType != null && linkType.equals("activity")) {
            return constructActivityUri(envContext, baseUri, workitemId);
        }
        return constructViewRequestUri(envContext, baseUri);
    }

    /**
     * Construct the activity uri for manual workflow & activity for all base uris (SC, ISC, EU)
     * 
     * @param envContext
     *            the activity's envContext
     * @param baseUri
     *            the base uri
     * @param workitemId
     *            the workitem ID
     * @return the activity uri
     */
    private String constructActivityUri(ExecutionContext envContext, String baseUri, String workitemId) {

        String activityId = null;
        String uri;

        if (envContext != null) {
            // Turns the numeric activity id into a string. It stays null only when there is no
            // context.
            activityId = envContext.getActivityId() + "";
        }

        // baseUri is matched by string equality against the current base fields, in the order
        // service center, end user, console. A base that matches none of them gives null.
        if (baseUri.equals(BASE_URI_SERVICECENTER)) {
            if (activityId == null) {
                return baseUri;
            }
            // For example, with base "/itim/ui" and activity 42 this returns
            // "/itim/ui/bookmark?activityId=42".
            uri = "/bookmark" + "?activityId=" + activityId;
            return baseUri + uri;
        } else if (baseUri.equals(BASE_URI_ENDUSER)) {

            // The end-user link is keyed by the work item id, not the activity id, so it does not
            // depend on envContext.
            uri = "/ReviewActivities.do" + "?activity=" + workitemId;

            return baseUri + uri;

        } else if (baseUri.equals(BASE_URI_CONSOLE)) {
            return baseUri;
        }
        return null;
    }

    /**
     * Construct the view request uri (non-step specific) for manual workflow for the appropriate base uri (SC, ISC, EU)
     * 
     * @param envContext
     *            the activity's envContext
     * @param baseUri
     *            the base uri
     * @return the uri
     */
    private String constructViewRequestUri(ExecutionContext envContext, String baseUri) {
        String requestId = null;
        String uri;

        if (envContext != null) {
            // The process id serves as the request id. For example, process 7 under the "/itim/ui"
            // base gives "/itim/ui/bookmark?requestId=7".
            requestId = envContext.getProcessId() + "";
        }

        if (baseUri.equals(BASE_URI_SERVICECENTER)) {
            if (requestId == null) {
                return baseUri;
            }
            uri = "/bookmark" + "?requestId=" + requestId;
            return baseUri + uri;
        } else if (baseUri.equals(BASE_URI_ENDUSER)) {
            // End-user and console request links carry no id; they point at the product's base.
            return baseUri;
        } else if (baseUri.equals(BASE_URI_CONSOLE)) {
            return baseUri;
        }
        return null;
    }

    private ProcessManager getProcessManager() throws WorkflowException {
        try {

            // Looks up the process manager home by its JNDI name and creates a bean. Any failure
            // is logged and rethrown as a WorkflowException built from the cause's message id and
            // tokens.
            ProcessManagerHome processManagerHome = (ProcessManagerHome) EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome", ProcessManagerHome.class);
            return processManagerHome.create();
        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getProcessManager", e);
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new WorkflowException(sep.getMessageId(), sep.getTokens(), e);
        }
    }

    private OperationType getOperationType(ExecutionContext envContext) {
        // A missing activity definition gives a null type, which is not WORKORDER, so such
        // contexts count as MANUAL.
        String activityType = envContext.getActivityDef() == null ? null : envContext.getActivityDef().getType();

        // set default value of "activity routing"
        OperationType operationType = OperationType.NON_MANUAL;

        // a workorder activity is manual only if it waits for completion
        if (WORKORDER.equals(activityType)) {
            // The cast relies on WORKORDER-typed definitions being manual work order definitions.
            ActivityDefinitionManualWorkOrder workOrderDefinition = (ActivityDefinitionManualWorkOrder) envContext.getActivityDef();
            // determine if its a manual activity or not
            if (workOrderDefinition != null && workOrderDefinition.waitForCompletion()) {
                operationType = OperationType.MANUAL;
            }
        }
        //set "activity routing" for any other type of activity
        else {
            operationType = OperationType.MANUAL;
        }
        return operationType;
    }

    /**
     * There is a limited set of activities that can be routed to SVCENTER. By "activity" we mean ActivityDefinition.getType() as opposed to the task id
     * 
     * User tasks not associated to these activities cannot be routed to SVCENTER View
     * 
     * NOTE: this is not the processDefinitionId, but rather the activity in the process
     */
    private boolean isActivitySupportedInISC(String activityType) {
        // Matching ignores case, so "APPROVAL" and "approval" both count as supported; RFI and all
        // other types do not.
        if (activityType == null) {
            return false;
        }
        return activityType.equalsIgnoreCase(ActivityType.APPROVAL.name());
    }

    private View getViewForSystemUser(DistinguishedName systemUserDN) {

        final String methodName = "getViewForSystemUser";

        Object o = null;

        SystemUserSearch sysUserSearch = new SystemUserSearch();

        SystemUserEntity sysUserEntity = null;

        // Starts with no roles, so a person DN or a failed lookup leads straight to the default
        // view below.
        Collection sysRoles = Collections.EMPTY_LIST;
        try {
            // Person DNs are not looked up as system users
            if (!isPersonDn(systemUserDN)) {

                // Lookup failures are logged and swallowed, leaving the role list empty.
                sysUserEntity = sysUserSearch.lookup(systemUserDN);
                sysRoles = sysUserEntity.getRoles();
            } else {
                sysRoles = Collections.EMPTY_LIST;
            }
        } catch (ModelCommunicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getViewForSystemUser", e);
        } catch (ModelIntegrityException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getViewForSystemUser", e);
        } catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getViewForSystemUser", e);
        }

        Set viewIdSet = new HashSet();

        ViewStore store = null;
        View currentView = null;
        store = new ViewStore();
        Iterator it = sysRoles.iterator();
        while (it.hasNext()) {
            SystemRoleEntity sysRoleEntity = (SystemRoleEntity) it.next();
            SystemRole role = (SystemRole) sysRoleEntity.getDirectoryObject();
            // A role's category number is taken as the id of the view it grants.
            Integer viewIdI = new Integer(role.getCategory());

            // Check for the View Manager category
            if (viewIdI.intValue() == ID_ADMIN_VIEW) {
                o = new AdminView(getMasterTasks());
                break;
            } else {
                // viewIdSet skips categories already seen, so each view is loaded once. The first
                // loaded view becomes the result, and later ones are merged into it with addView.
                if (viewIdSet.add(viewIdI)) {
                    try {
                        currentView = store.getView(viewIdI);
                        if (o != null) {
                            ((View) o).addView(currentView);
                        } else {
                            o = currentView;
                        }
                    } catch (SQLException e) {
                        traceException(methodName, e, "Could not load view: " + viewIdI);
                    } catch (ObjectNotFoundException e) {
                        traceException(methodName, e, "Could not load view: " + viewIdI);
                    } catch (NamingException e) {
                        traceException(methodName, e, "Could not load view: " + viewIdI);
                    }
                }
            }
        }

        if (o == null) {
            try {
                // A user with no loadable view gets view 1. If that also fails to load, null is
                // returned and resolveUrl leaves both permission flags false.
                o = store.getView(ID_DEFAULT_VIEW);
            } catch (SQLException e) {
                traceException(methodName, e, "The user does not have any views, use the default ");
            } catch (ObjectNotFoundException e) {
                traceException(methodName, e, "The user does not have any views, use the default");
            } catch (NamingException e) {
                traceException(methodName, e, "The user does not have any views, use the default");
            }
        }

        return (View) o;

    }

    private ApplicationException traceAndCreateAppException(Exception e, String methodName) {

        StandardExceptionParameters params = new StandardExceptionParameters(e);

        traceException(methodName, e, params.getMessage());

        // An ObjectNotFoundException is wrapped without its cause; every other exception is kept
        // as the cause.
        if (e instanceof ObjectNotFoundException)
        {
            return new ApplicationException(params.getMessageId(), params.getTokens());
        } else {
            return new ApplicationException(params.getMessageId(), params.getTokens(), e);
        }
    }

    private Collection<String> getMasterTasks() {

        final String methodName = "getMasterTasks";

        // This empty list is returned if the store cannot be created or queried.
        Collection<String> taskIds = new ArrayList<String>(100);

        try {
            ViewStore store = new ViewStore();
            taskIds = store.getMasterTasks();

            if (taskIds.isEmpty()) {
                // An empty master task list throws here, but the catch below only logs it, so
                // callers still get the empty collection.
                throw new ApplicationException(NO_MASTER_TASKS_DEFINED);
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getMasterTasks", e);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getMasterTasks", e);
        } catch (ApplicationException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getMasterTasks", e);
        }
        return taskIds;
    }

    private void traceException(String methodName, Exception e, String additionalInfo) {
        // A null additionalInfo is logged as an empty string.
        traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, additionalInfo == null ? "" : additionalInfo);
    }

    /**
     * View id 1 is the fallback view; any role whose category is 3 is treated as granting the
     * admin view.
     */
    private static final int ID_DEFAULT_VIEW = 1;
    private static final int ID_ADMIN_VIEW = 3;
    private static final String NO_MASTER_TASKS_DEFINED = "com.ibm.itim.apps.ejb.view.NO_MASTER_TASKS_DEFINED";

    private String taskId = "SVCENTER_VIEW_TODO_LIST";
    /**
     * Prefix that marks self-service tasks in SSUIHasView.
     */
    private String SSUItaskId = "SELF_SERVICE";

    private boolean SSUIHasView(View view) {
        Collection<String> viewableTaskIds = view.getViewableTaskIds();
        boolean rc = false;
        if (view != null) {
            // True as soon as any viewable task id starts with "SELF_SERVICE", for example
            // "SELF_SERVICE_HOME".
            for (String taskId : viewableTaskIds) {
                if (taskId.startsWith(SSUItaskId)) {
                    rc = true;
                    break;
                }
            }
        }
        return rc;
    }

    private boolean isPersonDn(DistinguishedName dn) {
        boolean isPerson = false;
        // Lower-casing makes the check case-insensitive: "uid=a,OU=People,dc=x" counts as a person
        // DN, because "ou=people" occurs anywhere in the string.
        String lowerCaseDN = dn.getAsString().toLowerCase();
        //The DN check only makes sure the "ou=people" element is present somewhere in the DN.
        if (lowerCaseDN.contains("ou=people")) {
            isPerson = true;
        }
        return isPerson;
    }
}
