/*
 * Receives lifecycle rule messages, finds the rule they name on a category, an object profile or a
 * recertification policy, and launches it. Rules on the category named Global run as an operation
 * through an Orchestrator. Other rules first ask LifecycleRuleEngine whether the rule filter
 * matches any entities now, and if so start a workflow process through the ProcessManager EJB with
 * LifecycleRuleData. Messages with no rule type take a separate path that picks a profile or a
 * category by whether a profile name is present. Each started run is audited when the
 * LifecycleRule Run event is auditable, and caught failures are logged and traced rather than
 * rethrown.
 */
package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.auditing.eventmodel.LifecycleRuleEventInfo;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicy;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicySearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.messaging.MessageObject;
import com.ibm.itim.messaging.MessageReceiver;
import com.ibm.itim.orchestration.ApplicationOrchestrationContext;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationContext;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.type.LifecycleRuleData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This MessageReceiver handles lifecycle rule messages. It looks up the rule on the category,
 * profile or recertification policy named in the message and, when the rule filter currently
 * has matching entities, starts the rule's operation or workflow process.
 * <p>
 * The rule filter is evaluated when the message is received.
 */
public class LifecycleRuleMessageReceiver implements MessageReceiver {

    /**
     * Shared trace logger; each text trace below is guarded by isLoggable so the message strings
     * are only concatenated when DEBUG_MID tracing is on.
     */
    private static PDLogger TRC = JLogUtil
            .getTraceLogger(LifecycleRuleMessageReceiver.class);

    /**
     * System log used for the message-ID based error and information entries; the ID strings with
     * their parameter arrays are what operators see.
     */
    private static final SystemLog SYSLOG = SystemLog.getInstance();

    /**
     * Properties file name passed to PropertiesManager.getProperty together with the key below.
     */
    private static final String ENROLE_PROPERTIES_FILE = "enrole";

    /**
     * Key whose value lists lifecycle rules, by name or by numeric ID and separated by DELIMITER,
     * that get false as their default terminate-on-script-failure flag.
     */
    private static final String EXCLUDE_PARENT_PROCESS_TERMINATION_LCR_LIST ="enrole.lifecyclerule.exclude.terminateParentProcessOnScriptFailure";

    private static final String DELIMITER = ";";

    /**
     * Control tokens in the property value; they are matched case-insensitively after trimming,
     * and either one stops reading the remaining tokens.
     */
    private static final String ALL = "all";
    private static final String NONE = "none";

    /**
     * Set once by the static block when an ALL token is read; while true, isLCRInExcludeList
     * returns true for every rule without looking at the list.
     */
    private static boolean excludeAllLCR = false;

    /**
     * Trimmed rule names or IDs read from the property; isLCRInExcludeList matches them exactly
     * and case-sensitively against a rule's name and its ID as a string.
     */
    private static List<String> excludeLCRList = new ArrayList<String>();

    static {
        // Runs once when the class is loaded, so a changed property value only takes effect after
        // the class is loaded again.
        try {
            PropertiesManager propertiesManager = PropertiesManager.gInstance();
            String lcrList = propertiesManager.getProperty(ENROLE_PROPERTIES_FILE, EXCLUDE_PARENT_PROCESS_TERMINATION_LCR_LIST);

            // A missing property leaves the defaults: no exclusions, so every rule without its own
            // flag gets true.
            if (lcrList != null) {
                // StringTokenizer skips empty tokens, so "a;;b" yields only a and b; a token of
                // only spaces is kept as an empty string after trim.
                StringTokenizer tokens = new StringTokenizer(lcrList, DELIMITER);
                while (tokens.hasMoreTokens()) {
                    String token = tokens.nextToken();
                    token = token.trim();
                    // Tokens read before NONE are kept: "r1; none; r2" leaves the list as [r1] and
                    // r2 is never read.
                    if(token.equalsIgnoreCase(NONE)) {
                        break;
                    }
                    // Example: " r1 ; 42 ; ALL ; r2" adds r1 and 42, then sets excludeAllLCR and
                    // stops before r2; the flag alone then decides every rule.
                    if(token.equalsIgnoreCase(ALL)) {
                        excludeAllLCR = true;
                        break;
                    }
                    excludeLCRList.add(token);
                }
            }
        } catch (FileNotFoundException fne) {
            // FileNotFoundException is caught before its superclass IOException; both only trace,
            // leaving excludeAllLCR false and whatever tokens were added so far.
            TRC.exception(
                    Level.DEBUG_MIN,
                    "LifecycleRuleMessageReciever",
                    "static",
                    fne,
                    "Exception while trying to read the enrole.lifecyclerule.excludeTerminateParentProcessOnScriptFailure property. The default behaviour of terminating the Parent LCR process on ScriptEvaluationException will be used.");
        } catch (IOException ioe) {
            TRC.exception(
                    Level.DEBUG_MIN,
                    "LifecycleRuleMessageReciever",
                    "static",
                    ioe,
                    "Exception while trying to read the enrole.lifecyclerule.excludeTerminateParentProcessOnScriptFailure property. The default behaviour of terminating the Parent LCR process on ScriptEvaluationException will be used.");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.messaging.MessageReceiver#onMessage(com.ibm.itim.messaging.MessageObject)
     */
    @Override
    public void onMessage(MessageObject message) throws RemoteException {
        // The receiver expects a LifecycleRuleMessageObject; any other MessageObject type fails
        // here with a ClassCastException.
        LifecycleRuleMessageObject lcrMsg = (LifecycleRuleMessageObject)message;

        long ruleID = lcrMsg.getLifecycleRuleID();
        DistinguishedName tenantDN = lcrMsg.getTenantDN();

        ObjectProfileCategory category = null;
        ObjectProfile objProfile = null;
        ManagableProfile profile = null;
        LifecycleRule rule = null;

        // The rule type chooses where the rule lives: CATEGORY_TYPE, PROFILE_TYPE or
        // RECERT_POLICY_TYPE; null goes to handlePreITIM5Message and any other value is logged as
        // an undefined rule type.
        String ruleType = lcrMsg.getRuleType();

        // May be null; launchGlobalCategoryRule and launchProfileRule use that to choose an
        // application context over a user context, and a P requester over a U requester.
        DistinguishedName userDN = lcrMsg.getRequesterDN();

        // Check if the rule type is available or not. If it is not then handle as a pre-ITIM
        // 5 LCR message and return.
        if (ruleType == null) {
            // The handler reads its own fields from the message again, so the values read above
            // are not passed along.
            handlePreITIM5Message(message);
        } else {

            if ("CATEGORY_TYPE".equals(ruleType)) {
                String categoryName = lcrMsg.getCategoryName();
                try {
                    CategoryTable catTable;
                    // The category table is per tenant; the category is then found by the name
                    // carried in the message.
                    catTable = CategoryTable.getInstance(tenantDN);
                    category = catTable.getCategory(categoryName);
                    rule = category.getRule(ruleID);

                    // A category is itself a ManagableProfile, so the same object serves both the
                    // global and the filtered launch paths.
                    profile = category;
                    if (rule != null) {
                        // The name check ignores case, so "global" and "GLOBAL" also take the
                        // orchestration path, which runs the rule's operation without evaluating
                        // its filter.
                        if (categoryName.equalsIgnoreCase("Global")) {
                            launchGlobalCategoryRule(rule,tenantDN,userDN,category);
                        } else {
                            launchProfileRule(rule,tenantDN,userDN,profile);
                        }
                    } else {
                        // We could not find rule
                        // return without further processing
                        String[] params = new String[] { Long.toString( ruleID), categoryName };
                        // A missing rule is logged with both the rule ID and the category name,
                        // and nothing is launched.
                        SYSLOG.logError(this,
                                "[onMessage()]",
                                "com.ibm.itim.orchestration.lifecycle.LCR_CATEGORY_RULE_NOT_FOUND",
                                params);
                        if (TRC.isLoggable(Level.DEBUG_MID)) {
                            TRC.text(Level.DEBUG_MID,this,"[onMessage]","Could not find LC Rule "+ruleID+ " on category "+ categoryName +" object");
                        }
                    }
                } catch (ModelIntegrityException e) {
                    // log, trace, and return
                    SYSLOG.logError(this, "[onMessage()]", e.getMessageId(), e.getTokens());
                    TRC.exception(Level.DEBUG_MIN, this, "[onMessage]", e);
                } catch (ObjectNotFoundException e) {
                    // log, trace, and return
                    String[] params = new String[] { categoryName };
                    // A missing category is logged with its name only; the trace keeps the
                    // exception details.
                    SYSLOG.logError(this,
                            "[onMessage()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_CATEGORY_NOT_FOUND",
                            params);
                    TRC.exception(Level.DEBUG_MIN, this, "[onMessage]", e);
                }
            } else if ("PROFILE_TYPE".equals(ruleType)) {
                String profileName = lcrMsg.getProfileName();
                try {
                    // Both lookup failures below log LCR_PROFILE_NOT_FOUND and return, so
                    // objProfile is only used after a lookup that did not throw.
                    ObjectProfileSearch profileSearch = new ObjectProfileSearch();
                    ObjectProfileEntity profileEntity = profileSearch.lookup(tenantDN, profileName);
                    objProfile = profileEntity.getProfile();
                } catch (ModelCommunicationException e) {
                    TRC.exception(Level.DEBUG_MIN, this, "[getRule()]", e);
                    SYSLOG.logError(this, "[getRule()]", e.getMessageId(), e.getTokens());
                    String[] params = new String[] { profileName };
                    SYSLOG.logError(this,
                            "[onMessage()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_NOT_FOUND",
                            params);

                    return;
                } catch (ObjectNotFoundException e) {
                    TRC.exception(Level.DEBUG_MIN, this, "[getRule()]", e);
                    SYSLOG.logError(this, "[onMessage()]", e.getMessageId(), e.getTokens());
                    String[] params = new String[] { profileName };

                    SYSLOG.logError(this,
                            "[onMessage()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_NOT_FOUND",
                            params);
                    return;
                }
                // Covers an entity whose getProfile returned null, which is logged as profile not
                // found, the same as a failed lookup.
                if (objProfile != null) {
                    rule = objProfile.getRule(ruleID);
                    profile = objProfile;
                    if (rule != null) {
                        // Profile rules always go through the filter check in launchProfileRule,
                        // never through the orchestrator.
                        launchProfileRule(rule,tenantDN,userDN,profile);
                    } else {
                        // We could not find rule
                        // return without further processing
                        String[] params = new String[] { Long.toString( ruleID), profileName };
                        SYSLOG.logError(this,
                                "[onMessage()]",
                                "com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_RULE_NOT_FOUND",
                                params);
                        if (TRC.isLoggable(Level.DEBUG_MID)) {
                            TRC.text(Level.DEBUG_MID,this,"[onMessage]","Could not find LC Rule "+ruleID+ " on profile "+profileName+" object");
                        }
                    }

                } else {
                    // We could not find profile using name parameter
                    if (TRC.isLoggable(Level.DEBUG_MID)) {
                        TRC.text(Level.DEBUG_MID,this,"[onMessage]","Could not find profile using input profileName: "+profileName);
                    }
                    String[] params = new String[] { profileName };
                    SYSLOG.logError(this,
                            "[onMessage()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_NOT_FOUND",
                            params);
                }
            }
            else if ("RECERT_POLICY_TYPE".equals(ruleType)) {
                // The policy is found by DN rather than by name, unlike the category and profile
                // paths.
                DistinguishedName policyDN = lcrMsg.getPolicyDN();
                RecertificationPolicySearch search = new RecertificationPolicySearch();
                try {
                    // The looked-up entity yields the policy object, which also serves as the
                    // ManagableProfile passed to launchProfileRule.
                    RecertificationPolicy policy = (RecertificationPolicy) search.lookup(policyDN).getDirectoryObject();
                    rule = policy.getRule(ruleID);
                    if (rule != null) {
                        profile = policy;
                        launchProfileRule(rule,tenantDN,userDN,profile);
                    } else {
                        // We could not find rule
                        // return without further processing
                        String[] params = new String[] { Long.toString( ruleID), policyDN.getAsString() };
                        SYSLOG.logError(this,
                                "[onMessage()]",
                                "com.ibm.itim.orchestration.lifecycle.LCR_RECERT_POLICY_RULE_NOT_FOUND",
                                params);
                        if (TRC.isLoggable(Level.DEBUG_MID)) {
                            TRC.text(Level.DEBUG_MID,this,"[onMessage]","Could not find LC Rule "+ruleID
                                    + " on policyDN "+ policyDN + " object");
                        }
                    }
                } catch (ObjectNotFoundException e) {
                    // Could be the message object did not have the policy DN
                    // return without further processing
                    String [] params = new String []
                                                    {policyDN==null?"":policyDN.getAsString()};
                    // A null policy DN is logged as an empty string so the parameter array never
                    // holds null.
                    SYSLOG.logError(this, "[onMessage]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_RECERT_POLICY_NOT_FOUND",
                            params);
                    TRC.exception(Level.DEBUG_MIN, this, "[onMessage]", e);

                } catch (ModelCommunicationException e) {
                    // Communication error with the directory server
                    // return without further processing
                    SYSLOG.logError(this,"[onMessage()]",e.getMessageId(),e.getTokens());
                    TRC.exception(Level.DEBUG_MIN,this,"[onMessage]",e);
                }

            }
            else {
                // Error, rule type not defined
                String[] params = new String[] { Long.toString( ruleID ) };
                // Only the rule ID can be logged here, since no category, profile or policy was
                // chosen.
                SYSLOG.logError(this,
                        "[onMessage()]",
                        "com.ibm.itim.orchestration.lifecycle.LCR_RULE_TYPE_NOT_FOUND",
                        params);
                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[onMessage]","Could not find LC Rule "+ruleID+ " because rule type not defined");
                }
            }
        }
    }   //onMessage


    // Launches global category rule
    private void launchGlobalCategoryRule(LifecycleRule rule, DistinguishedName tenantDN,DistinguishedName userDN, ManagableProfile category) {
        OrchestrationContext ctx = null;

        // The context decides whose authority the operation runs under.
        try {
            // Create the orchestration context from the user DN, or from the tenant DN if the user DN is null
            if(userDN == null){
                // No requester in the message: the operation runs in an application context for
                // the tenant.
                ctx = new ApplicationOrchestrationContext(tenantDN);
            }
            else{
                // A requester is present: the operation runs in that user's context.
                ctx = new UserOrchestrationContext(userDN);
            }

            // The orchestrator is bound to the category; the operation name comes from the rule
            // and a null argument array is passed.
            Orchestrator orchestrator = new Orchestrator(category);
            Object[] args = null;

            OperationHandle handle = orchestrator.executeOperation(rule.getOperation(), args, ctx);
            // A null handle means no process ID is known, so no audit record is written and the
            // log parameter below becomes an empty string.
            if(handle!=null) {
                long workflowProcessID = handle.getHandle();
                auditLifecycleRuleRun(userDN,workflowProcessID);
            }

            if (TRC.isLoggable(Level.DEBUG_MID)) {
                TRC.text(Level.DEBUG_MID,this,"launchGlobalCategoryRule","LC Rule event handler started operation for GLOBAL rule: "+ rule.getName() +", OperationHandle: "+handle);
            }

            String[] params = new String[] { handle != null ? Long.toString( handle.getHandle() ) : "", rule.getName() };
            SYSLOG.logInformation(this,
                    "[launchGlobalCategoryRule]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_GLOBAL_PROCESS_STARTED",
                    params);
        } catch (OrchestrationException e) {
            // Orchestration failures are logged with the operation name, not the rule name.
            String[] params = new String[] { rule.getOperation() };
            SYSLOG.logError(this,
                    "[launchGlobalCategoryRule]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_GLOBAL_ORCHESTRATION_PROBLEM",
                    params);
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[launchGlobalCategoryRule]",e);
        }
    }

    // Launches lifecyle rule for a profile triggering the rule
    private void launchProfileRule(LifecycleRule rule, DistinguishedName tenantDN, DistinguishedName userDN, ManagableProfile profile)
    {
        if (TRC.isLoggable(Level.DEBUG_MID)) {
            TRC.text(Level.DEBUG_MID,this,"[onMessage]","LC Rule event handler processing profile for \n\trule: "+rule.getName()+ "\n\tfilter: " +rule.getFilter() +"\n\tprofile: "+profile.getName());
        }

        // The filter is evaluated now, at message time, so entities matching later are not picked
        // up by this message.
        LifecycleRuleEngine lcEngine = LifecycleRuleEngine.getInstance();
        try {
            // False means the filter found no entities; that is logged as LCR_MATCH_NOT_FOUND
            // information and no process is created.
            if (lcEngine.ruleFilterContainsResults(tenantDN, profile, rule)) {
                WorkflowRequester wfRequester = null;
                // Example: a null requester gives a requester of type P with the tenant DN; a
                // requester DN gives type U with that DN.
                if(userDN==null) {
                    // Create a new WorkflowRequester and make it Person type
                    wfRequester = new
                    WorkflowRequester("P", tenantDN);
                } else {
                    wfRequester = new
                    WorkflowRequester("U", userDN);
                }

                 // Resolves the rule's terminate-on-script-failure flag before the rule is handed
                 // to LifecycleRuleData; a flag already set on the rule is left unchanged.
                 setTerminateLCRProcessOnScriptFailureProperty(rule);

                LifecycleRuleData lcrData = new
                LifecycleRuleData(tenantDN,profile,rule);
                // The home is looked up by JNDI name through EJBFactory on every call; lookup,
                // create and createProcess failures are caught below.
                ProcessManagerHome processManagerHome =
                    (ProcessManagerHome)EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome",
                            ProcessManagerHome.class);             
               
                ProcessManager processManager = processManagerHome.create();
                // The returned process ID is used both for the audit record and for the
                // started-process log entry.
                long processID = processManager.createProcess(wfRequester, lcrData, null); 

                // userDN may be null here, in which case the audit record carries no initiator
                // names.
                auditLifecycleRuleRun(userDN,processID);

                String[] params = new String[] { Long.toString( processID ), rule.getName() };
                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[onMessage]","LC Rule event handler started system process, processID: "+Long.toString( processID ));
                }
                SYSLOG.logInformation(this,
                        "[onMessage()]",
                        "com.ibm.itim.orchestration.lifecycle.LCR_SYSWF_PROCESS_STARTED",
                        params);
            } else {
                String[] params = new String[] { rule.getName(), rule.getFilter()};
                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[onMessage]","No matching entities at this time for Lifecycle Rule: "+rule.getName() + ", filter: "+ rule.getFilter() );
                }
                SYSLOG.logInformation(this,
                        "[onMessage()]",
                        "com.ibm.itim.orchestration.lifecycle.LCR_MATCH_NOT_FOUND",
                        params);
            }
        } catch(NamingException ne) {
            // NamingException, RemoteException and CreateException all log the same EJB creation
            // error with the home's JNDI name as the only parameter.
            SYSLOG.logError(this,
                    "[onMessage()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",ne);
        } catch(RemoteException re) {
            SYSLOG.logError(this,
                    "[onMessage()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",re);
        } catch(CreateException ce) {
            SYSLOG.logError(this,
                    "[onMessage()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",ce);
        } catch(WorkflowDefinitionException e) {
            // These exceptions carry their own message ID and tokens, which are logged as they
            // are.
            SYSLOG.logError(this,"[onMessage()]",e.getMessageId(),e.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",e);
        } catch (PartialResultsException prex) {
            SYSLOG.logError(this,"[onMessage()]",prex.getMessageId(),prex.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",prex);
        } catch (LifecycleException lrex) {
            SYSLOG.logError(this,"[onMessage()]",lrex.getMessageId(),lrex.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[onMessage]",lrex);
        }
    }

    /**
     * Handles lifecycle rule messages that carry no rule type, as sent before ITIM 5.
     *
     * @param message the lifecycle rule message
     */
    private void handlePreITIM5Message(MessageObject message) {
        // Same cast as in onMessage; only messages whose rule type is null reach this method.
        LifecycleRuleMessageObject lcrMsg = (LifecycleRuleMessageObject)message;
        String categoryName = lcrMsg.getCategoryName();
        String profileName = lcrMsg.getProfileName();
        long ruleID = lcrMsg.getLifecycleRuleID();
        DistinguishedName tenantDN = lcrMsg.getTenantDN();
        DistinguishedName requesterDN = lcrMsg.getRequesterDN();

        ObjectProfileCategory category = null;
        ObjectProfile objProfile = null;
        ManagableProfile profile = null;
        LifecycleRule rule = null;

        try {
            // A profile name that is not blank takes precedence; a null or whitespace-only name,
            // such as "  ", falls through to the category lookup by categoryName.
            if (profileName != null && profileName.trim().length() > 0) {
                // Profiles are found through ProfileLocator here, while the typed profile path
                // uses ObjectProfileSearch.
                objProfile = ProfileLocator.getProfileByName(tenantDN, profileName);
                if (objProfile != null) {
                    rule = objProfile.getRule(ruleID);
                    profile = objProfile;
                } else {
                    // We could not find profile using name parameter
                    if (TRC.isLoggable(Level.DEBUG_MID)) {
                        TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","Could not find profile using input profileName: "+profileName);
                    }
                    String[] params = new String[] { profileName };
                    SYSLOG.logError(this,
                            "[handlePreITIM5Message()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_NOT_FOUND",
                            params);
                    return; // return instead of continuing with the null objProfile
                }
            } else {
                // The category path mirrors onMessage: the tenant's category table, then the
                // category by name, then the rule by ID.
                CategoryTable catTable;
                catTable = CategoryTable.getInstance(tenantDN);
                category = catTable.getCategory(categoryName);
                rule = category.getRule(ruleID);
                profile = category;
            }
            // In either path a missing rule is logged with only its ID, and processing stops
            // before any launch.
            if (rule == null) {
                String[] params = new String[] { Long.toString( ruleID )};
                SYSLOG.logError(this,
                        "[handlePreITIM5Message()]",
                        "com.ibm.itim.orchestration.lifecycle.LCR_RULE_NOT_FOUND",
                        params);
                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","Could not find LC Rule "+ruleID+ " using profile "+ profileName +" or category "+categoryName + " objects");
                }
                // We could not find rule
                // return without further processing
                return;
            }
        } catch (ObjectNotFoundException e) {
            // log, trace, and return
            String[] params = new String[] { categoryName };
            // An object-not-found error is logged as a missing category with the category name as
            // its parameter.
            SYSLOG.logError(this,
                    "[handlePreITIM5Message]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_CATEGORY_NOT_FOUND",
                    params);
            TRC.exception(Level.DEBUG_MIN, this, "[handlePreITIM5Message]", e);
            return;
        } catch (ModelIntegrityException e) {
            // log, trace, and return
            SYSLOG.logError(this, "[handlePreITIM5Message()]", e.getMessageId(), e.getTokens());
            TRC.exception(Level.DEBUG_MIN, this, "[handlePreITIM5Message]", e);
            return;
        }

        try {
            // Whether the global path is taken depends only on the message's category name,
            // compared without case.
            if ("Global".equalsIgnoreCase(categoryName)) {
                // This path always uses the tenant's application context, even when the message
                // carries a requester DN, which is still used for the audit record.
                ApplicationOrchestrationContext ctx = new ApplicationOrchestrationContext(tenantDN);
                Orchestrator orchestrator = new Orchestrator(category);
                Object[] args = null;

                // As in launchGlobalCategoryRule, the rule's operation runs on the category with a
                // null argument array.
                OperationHandle handle = orchestrator.executeOperation(rule.getOperation(), args, ctx);
                // A null handle skips the audit record and leaves an empty process ID in the log
                // entry below.
                if(handle!=null) {
                    long workflowProcessID = handle.getHandle();
                    auditLifecycleRuleRun(requesterDN,workflowProcessID);
                }

                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","LC Rule event handler started operation for GLOBAL rule: "+ rule.getName() +", OperationHandle: "+handle);
                }

                String[] params = new String[] { handle != null ? Long.toString( handle.getHandle() ) : "", rule.getName() };
                SYSLOG.logInformation(this,
                        "[handlePreITIM5Message()]",
                        "com.ibm.itim.orchestration.lifecycle.LCR_GLOBAL_PROCESS_STARTED",
                        params);
            } else {
                if (TRC.isLoggable(Level.DEBUG_MID)) {
                    TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","LC Rule event handler processing entity or entity-type for \n\trule: "+rule.getName()+ "\n\tfilter: " +rule.getFilter());
                }

                LifecycleRuleEngine lcEngine = LifecycleRuleEngine.getInstance();
                // Non-global rules start a process only if their filter matches entities at this
                // moment.
                if (lcEngine.ruleFilterContainsResults(tenantDN, profile, rule)) {
                    // Create a new WorkflowRequester and make it Person type
                    WorkflowRequester wfRequester = new
                    WorkflowRequester("P", tenantDN);

                    // Unlike launchProfileRule, this path does not call
                    // setTerminateLCRProcessOnScriptFailureProperty before building
                    // LifecycleRuleData.
                    LifecycleRuleData lcrData = new
                    LifecycleRuleData(tenantDN,profile,rule);
                    ProcessManagerHome processManagerHome =
                        (ProcessManagerHome)EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome",
                                ProcessManagerHome.class);              

                    ProcessManager processManager = processManagerHome.create();
                    long processID = processManager.createProcess(wfRequester, lcrData, null);

                    // The audit initiator is the message's requester DN, which may be null.
                    auditLifecycleRuleRun(requesterDN,processID);

                    String[] params = new String[] { Long.toString( processID ), rule.getName() };
                    if (TRC.isLoggable(Level.DEBUG_MID)) {
                        TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","LC Rule event handler started system process, processID: "+Long.toString( processID ));
                    }
                    SYSLOG.logInformation(this,
                            "[handlePreITIM5Message()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_SYSWF_PROCESS_STARTED",
                            params);
                } else {
                    String[] params = new String[] { rule.getName(), rule.getFilter()};
                    if (TRC.isLoggable(Level.DEBUG_MID)) {
                        TRC.text(Level.DEBUG_MID,this,"[handlePreITIM5Message]","No matching entities at this time for Lifecycle Rule: "+rule.getName() + ", filter: "+ rule.getFilter() );
                    }
                    SYSLOG.logInformation(this,
                            "[handlePreITIM5Message()]",
                            "com.ibm.itim.orchestration.lifecycle.LCR_MATCH_NOT_FOUND",
                            params);
                }
            }
        } catch (OrchestrationException e) {
            // Only the global branch calls the orchestrator, so this catch only handles failures
            // of that branch.
            String[] params = new String[] { rule.getOperation() };
            SYSLOG.logError(this,
                    "[handlePreITIM5Message()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_GLOBAL_ORCHESTRATION_PROBLEM",
                    params);
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",e);
        } catch(NamingException ne) {
            // The three EJB failures share one error message naming the home's JNDI name, as in
            // launchProfileRule.
            SYSLOG.logError(this,
                    "[handlePreITIM5Message()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",ne);
        } catch(RemoteException re) {
            SYSLOG.logError(this,
                    "[handlePreITIM5Message()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",re);
        } catch(CreateException ce) {
            SYSLOG.logError(this,
                    "[handlePreITIM5Message()]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_EJB_CREATION_ERROR",
                    new String[] {"wf_ejb.enroleejb.ProcessManagerHome"});
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",ce);
        } catch(WorkflowDefinitionException e) {
            SYSLOG.logError(this,"[handlePreITIM5Message()]",e.getMessageId(),e.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",e);
        } catch (PartialResultsException prex) {
            SYSLOG.logError(this,"[handlePreITIM5Message()]",prex.getMessageId(),prex.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",prex);
        } catch (LifecycleException lrex) {
            SYSLOG.logError(this,"[handlePreITIM5Message()]",lrex.getMessageId(),lrex.getTokens());
            TRC.exception(Level.DEBUG_MIN,"LifecycleRuleMessageReceiver","[handlePreITIM5Message]",lrex);
        }
    }

    //Method to audit lifecycle rule run event
    private void auditLifecycleRuleRun(DistinguishedName initiatorDN,
            long workflowProcessID) {

        // Checked first, so the directory lookups below only happen when the event will actually
        // be audited.
        if (AuditLog.isEventAuditable("LifecycleRule", "Run")) {

            LifecycleRuleEventInfo lifecycleRuleEventInfo = new LifecycleRuleEventInfo();

            // These stay null when the initiator DN is null or a lookup below fails, and are
            // recorded as null in the event.
            String initiatorName = null;
            DistinguishedName initiatorPersonDN = null;
            String initiatorPersonName = null;

            // A null initiator, as for application-context runs, skips the lookups and records
            // only the process ID.
            if(initiatorDN != null){

                try {
                    // The system user is found by DN, and its owner yields the person's DN and
                    // name.
                    SystemUserSearch systemUserSearch = new SystemUserSearch();
                    SystemUserEntity systemUserEntity = systemUserSearch.lookup(initiatorDN);
                    SystemUser systemUser = (SystemUser)systemUserEntity.getDirectoryObject();
                    initiatorName = systemUser.getName();

                    // If the owner lookup fails after the user was found, initiatorName keeps its
                    // value while both person fields stay null.
                    PersonEntity personEntity = systemUserEntity.getOwner();
                    Person person = (Person) personEntity.getDirectoryObject();
                    initiatorPersonDN = person.getDistinguishedName();
                    initiatorPersonName = person.getName();

                } catch (ModelCommunicationException mex) {
                    // no-op
                } catch (ModelIntegrityException mex) {
                    // no-op
                } catch (ObjectNotFoundException mex) {
                    //no-op
                }
            }

            // Fills the event with the initiator details and the process ID of the started
            // operation or process.
            lifecycleRuleEventInfo.runLifecycleRuleEventInfo(
                    initiatorDN, initiatorName, initiatorPersonDN, initiatorPersonName, workflowProcessID);

            AuditLog auditLog = AuditLog.getInstance();
            try {
                // An auditing failure is swallowed; the process has already been created and is
                // not affected.
                auditLog.auditEvent(lifecycleRuleEventInfo);
            } catch (AuditingException ae) {
                // auditing failures are ignored
            }
        }
    }

    /**
     * Fills in the rule's terminate-on-script-failure flag only when it is unset, storing the
     * string "true" or "false". Example: a rule named r1 with no flag and r1 in the exclude list
     * gets "false"; a rule with no flag outside the list gets "true"; a rule whose flag is already
     * "true" keeps it.
     */
    private void setTerminateLCRProcessOnScriptFailureProperty(LifecycleRule rule) {
        if(rule.isTerminateLCROnScriptFailure() == null) {
            if(isLCRInExcludeList(rule)) {
                rule.setTerminateLCROnScriptFailure(Boolean.FALSE.toString());
            } else {
                rule.setTerminateLCROnScriptFailure(Boolean.TRUE.toString());
            }
        }
    }

    /**
     * Decides whether a rule gets false as its default flag, from the state built by the static
     * block. excludeAllLCR short-circuits to true; otherwise the rule matches when the list holds
     * its exact name or its ID as a decimal string, so a rule with ID 42 matches the token "42".
     * With an empty list the result is false.
     */
    private boolean isLCRInExcludeList(LifecycleRule rule) {

        boolean isLCRInList = false;

        if(excludeAllLCR) {
            return true;
        }
        // Matching here is case-sensitive, unlike the ALL and NONE tokens, so "Rule1" in the
        // property does not match a rule named rule1.
        if (excludeLCRList != null && !excludeLCRList.isEmpty()) {
            return excludeLCRList.contains(rule.getName()) ||
            excludeLCRList.contains(String.valueOf(rule.getID()));
        }
        return isLCRInList;
    }

}
