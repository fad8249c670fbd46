package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.AdoptionPolicy;
import com.ibm.itim.dataservices.model.policy.AdoptionPolicyEntity;
import com.ibm.itim.dataservices.model.policy.AdoptionPolicySearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.MultiplePersonsFoundException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptHostComponent;
import com.ibm.itim.script.ScriptProfilingEvent;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Map;

/**
 * <p>
 * Provides for evaluating Orphan Adoption Scripts
 * </p>
 */
public class OrphanAdoptionScript implements ScriptHostComponent,
                         ModelScriptInterface,
                         SubjectScriptInterface,
                         ServiceScriptInterface {

    /**
     * Message key for the multiple-owners exception thrown from runScript.
     */
    private static final String ORPHAN_SCRIPT_EVAL = "com.ibm.itim.remoteservices.ejb.mediation.AccountEntryHandler.ORPHAN_SCRIPT_EVAL"; //$NON-NLS-1$

    // exception message keys
    private static final String EXCPT_ORPHAN_SCRIPT_RESULT_TYPE = "com.ibm.itim.remoteservices.ejb.mediation.OrphanAdoptionScript.ORPHAN_SCRIPT_RESULT_TYPE"; //$NON-NLS-1$
    private static final String EXCPT_ORPHAN_SCRIPT_EVAL        = "com.ibm.itim.remoteservices.ejb.mediation.OrphanAdoptionScript.ORPHAN_SCRIPT_EVAL"; //$NON-NLS-1$
    private static final String EXCPT_ORPHAN_SCRIPT_INIT        = "com.ibm.itim.remoteservices.ejb.mediation.OrphanAdoptionScript.EXTENSION_INITIALIZATION_ERROR"; //$NON-NLS-1$

    /**
     * Host component name shared by the profiling event and evaluator.initialize.
     */
    private static final String HC_NAME = "OrphanAdoption"; //$NON-NLS-1$

    // Script context exposing the root DN, the organization, the service profile name,
    // the subject attributes and the service entity to the evaluated script.
    private static class OrphanAdoptionScriptContext implements
            ModelScriptInterface,
            SubjectScriptInterface,
            ServiceScriptInterface {

        /**
         * These fields are what the script reads through the interface getters. cleanup nulls them
         * all once evaluation ends.
         */
        private Object rootDN                 = null;
        private Object logicalContext         = null;
        private String serviceProfileName     = null;
        private Object subject                = null;
        private Object service                = null;

        /**
         * All arguments are stored as given, not copied. attribs maps attribute names to
         * AttributeValue; runScript reads "eruid" from it that way.
         */
        public OrphanAdoptionScriptContext(DistinguishedName tenantDN,
                OrganizationEntity org, String serviceProfileName, Map attribs, ServiceEntity serviceEnt)
                throws RemoteServicesException {

            // "Root" of the model tree, tenancy root in a multi cluster environment
            rootDN = tenantDN;
            // The organization context.
            logicalContext = org;
            // the name of the service profile.
            this.serviceProfileName = serviceProfileName;
            // a Map of the subject attributes.
            subject = attribs;
            // the service entity
            service = serviceEnt;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getRootDN()
         */
        @Override
        public Object getRootDN() {
            return rootDN;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getLogicalContext()
         */
        @Override
        public Object getLogicalContext() {
            return logicalContext;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getServiceProfileContext()
         */
        @Override
        public String getServiceProfileContext() {
            return serviceProfileName;
        }

        /**
         * @see com.ibm.itim.script.extensions.SubjectScriptInterface#getSubject()
         */
        @Override
        public Object getSubject() {
            return subject;
        }

        /**
         * @see com.ibm.itim.script.extensions.ServiceScriptInterface#getService()
         */
        @Override
        public Object getService() {
            return service;
        }

        /**
         * Cleanup a context to release resources.
         *
         */
        public void cleanup() {
            // evaluateScript calls this from a finally block, so the references are dropped after
            // both success and failure.
            logicalContext = null;
            rootDN = null;
            serviceProfileName = null;
            subject = null;
            service = null;
        }
    }

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(OrphanAdoptionScript.class);

    private static final String CLASS_NAME = OrphanAdoptionScript.class.getName();
    /**
     * Organization RDN searched for the global-domain profile policy. It is prefixed to tenantDN
     * in lookupOrphanAdoptionScript.
     */
    private static final String DEFAULT_ORG_GLOBALID = "erglobalid=00000000000000000000";

    private DistinguishedName tenantDN = null;
    private DistinguishedName orgDN = null;
    private OrganizationEntity orgEntity = null;
    private ServiceEntity serviceEntity = null;
    private Service service = null;
    private String serviceProfileName = null;
    /**
     * Resolved once, in the constructor. Null means no level had a non-blank rule, and
     * evaluateScript then returns null without running anything.
     */
    private String scriptStr = null;

    /**
     * Constructor for the object
     *
     * @param tenantDN
     *            DN of the model's root context
     * @param org
     *            the model organization associated to the provider.
     * @param serviceEntity
     *            service entity the script is looked up for
     * @throws RemoteServicesException
     */
    public OrphanAdoptionScript(final DistinguishedName tenantDN, final OrganizationEntity org,
            ServiceEntity serviceEntity) throws RemoteServicesException {

        // org and serviceEntity must be non-null. Every field read by lookupOrphanAdoptionScript
        // (tenantDN, orgDN, service, serviceEntity) must be set before it runs. A directory
        // communication failure during lookup makes the constructor throw.
        this.tenantDN = tenantDN;
        orgDN = org.getDistinguishedName();
        orgEntity = org;
        this.serviceEntity = serviceEntity;
        service = (Service) serviceEntity.getDirectoryObject();
        serviceProfileName = (service).getServiceProfileName();
        scriptStr = lookupOrphanAdoptionScript();
    }

    /**
     * Get whether or not the service has a custom script associated with it.
     *
     * @return <code>true</code> if a script is assigned, otherwise <code>false</code>
     */
    public boolean isScript() {
        return (scriptStr != null);
    }

    /**
     * Get the Orphan Adoption Policy rule for the service.
     *
     * @return the Orphan Adoption Policy rule for the service, or null if one does not exist
     * @throws RemoteServicesException
     */
    private String lookupOrphanAdoptionScript() throws RemoteServicesException {

        // Lookup order: service instance, service profile in the org, service profile in the
        // default org, then the default policy. The first policy with a non-blank rule wins. A
        // policy whose rule is null or whitespace counts as absent, and the search falls through
        // to the next level.
        String script = null;

        // An ObjectNotFoundException from any lookup ends the whole chain with script left null.
        // The remaining levels are not tried.
        try {

            AdoptionPolicySearch aps = new AdoptionPolicySearch();

            AdoptionPolicyEntity ape = aps.lookupByService(service.getDistinguishedName());

            if (isScriptNullOrEmpty(ape)) {

                // is there an adoption policy for this service profile
                CompoundDN serviceProfileBase = new CompoundDN(tenantDN);
                // The base is [tenantDN, orgDN]. Component 1 is the organization part that is
                // swapped below.
                serviceProfileBase.append(orgDN);

                ape = aps.lookupByServiceProfile(serviceProfileBase, (serviceEntity.getProfile()).getName());

                // is there an adoption policy for this service profile in the global domain
                if (isScriptNullOrEmpty(ape)) {
                    DistinguishedName defaultOrgDN = new DistinguishedName(DEFAULT_ORG_GLOBALID + "," + tenantDN);
                    // Replaces only the organization component. The tenant stays at index 0.
                    serviceProfileBase.replace(1, defaultOrgDN);
                    ape = aps.lookupByServiceProfile(serviceProfileBase, (serviceEntity.getProfile()).getName());
                }

                // is there a default adoption policy
                if (isScriptNullOrEmpty(ape)) {
                    // The base always names the default org here, because reaching this line means
                    // the default-org profile lookup also ran.
                    ape = aps.lookupDefault(serviceProfileBase);

                    if (isScriptNullOrEmpty(ape)) {
                        traceLogger.text(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript",
                                "global Orphan Adoption Script not found or blank; tenantDN=" + tenantDN + ", orgDN="
                                        + orgDN);
                    }
                    else {
                        traceLogger.text(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript",
                                "using global Orphan Adoption Script");
                    }
                }
                else {
                    traceLogger.text(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript",
                            "using Orphan Adoption Script for service profile");
                }
            }
            else {
                traceLogger.text(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript",
                        "using Orphan Adoption Script for service instance");
            }
            // The last lookup can return an entity whose rule is blank, so the rule is checked
            // again before it is taken.
            if (!isScriptNullOrEmpty(ape)) {
                script = ((AdoptionPolicy) ape.getDirectoryObject()).getRule();
            }
            // The guard avoids building the message unless DEBUG_MAX is enabled.
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, "lookupOrphanAdoptionScript",
                        "Orphan Adoption Script: " + script);
            }

        }
        catch (ObjectNotFoundException e) {
            // That's OK. No orphan script found.
            traceLogger.text(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript",
                    "No adoption script found");
        }
        catch (final ModelCommunicationException e) {
            // Communication failures are fatal, unlike not-found, and propagate out of the
            // constructor.
            traceLogger.exception(Level.DEBUG_MIN, this, "lookupOrphanAdoptionScript", e);
            // throw the original exception as the cause:
            throw new RemoteServicesException(e);
        }

        return script;
    }

    /**
     * True for a null entity, a null rule, or a rule of only whitespace such as "  \n".
     */
    private boolean isScriptNullOrEmpty(AdoptionPolicyEntity ape) {

        String script = null;

        if (ape != null) {
            script = ((AdoptionPolicy) ape.getDirectoryObject()).getRule();
        }
        return (script == null || script.trim().length() == 0);
    }

    /**
     * Evaluates the rule related to the service at hand
     *
     * @param entryAttrs
     *            the attributes of the account entry being processed
     * @return the owner (would be <code>null</code> if rule undefined or any other reason).
     * @exception RemoteServicesException
     *                if the rule fails, returns an unexpected type, or returns more than one person.
     */
    public Object evaluateScript(Map entryAttrs) throws RemoteServicesException {

        // With no rule at any level there is no owner. No evaluator or profiling event is created.
        if (scriptStr == null) {
            traceLogger.text(Level.DEBUG_MID, this, "evaluateScript", "No adoption script found");
            return null;
        }

        // The event is obtained before the try so that the finally block can always end it.
        final ScriptProfilingEvent event = ScriptProfilingEvent.get(HC_NAME);

        Object result = null;
        OrphanAdoptionScriptContext context = null;
        boolean done = false;

        try {

            // create a script context for the script
            // The constructor fills in the context with the information about
            // the subject, the service and the like.
            context = createContext(entryAttrs);

            // evaluate the rule using the script machinery
            result = runScript(context);

            // Set only when runScript returns normally. Script errors, multiple owners and wrong
            // result types all end the event as failed.
            done = true;
        }
        finally {
            // context is null if createContext threw.
            if (context != null) {
                context.cleanup();
            }
            // If done === false, mark the event with the failure flag
            event.end(done);
        }

        return result;
    }

    /**
     * Create and populate a OrphanAdoptionScriptContext for an orphaned adoption script.
     *
     * @return The new script context.
     */
    private OrphanAdoptionScriptContext createContext(Map entryAttrs) throws RemoteServicesException {
        // Build a context
        return new OrphanAdoptionScriptContext(tenantDN, orgEntity, serviceProfileName,
                entryAttrs, serviceEntity);
    }

    /**
     * Run the Orphan Adoption Script
     *
     * @return the object representing the owner of the orphan adopted by a service.
     *
     * @throws RemoteServicesException
     */
    private Object runScript(OrphanAdoptionScriptContext context) throws RemoteServicesException {

        // Outcomes: a null result or an empty array gives null. A single Person or PersonEntity,
        // alone or as the only array element, gives a Person. A longer array throws
        // MultiplePersonsFoundException. Any other type throws RemoteServicesException.
        Person result = null;

        ScriptEvaluator evaluator = null;

        // The evaluated result. Can be one of Person, PersonEntity or an array of them
        Object scriptResult = null;

        // Run the script and get the result
        try {
            // A new evaluator is created for every call. The finally block disposes of it whether
            // evaluation succeeds or throws.
            evaluator = ScriptEvaluatorFactory.newInstance();
            evaluator.initialize(HC_NAME, context);

            scriptResult = evaluator.evaluate(scriptStr);

        }
        catch (ScriptException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "runScript", ex);
            // The script's message becomes the token and the ScriptException is kept as the cause.
            throw new RemoteServicesException(EXCPT_ORPHAN_SCRIPT_EVAL, new String[] {
                    ex.getMessage()
            }, ex);
        }
        finally {
            if (evaluator != null) {
                evaluator.dispose();
            }
        }

        // If the script returned some value, handle it
        if (scriptResult == null) {
            traceLogger.text(Level.DEBUG_MID, this, "runScript", "script returned null");
        }
        else {
            // the result could be an array of persons. If it is it must only contain
            // one value or an error is returned.

            if (scriptResult instanceof Object[]) {
                // Only Object[] is unwrapped. Other containers, such as a List, reach getPerson
                // and are rejected as the wrong type.
                Object[] rs = (Object[]) scriptResult;

                if (rs.length == 0) {
                    // Null value is returned and is treated as we couldn't find an user which should be the owner
                    traceLogger.text(Level.DEBUG_MID, this, "runScript", "Script returned empty list.");
                }
                else {
                    // A one-element array holding null is not treated as empty: getPerson throws
                    // "item is null" for it.
                    if (rs.length > 1) {
                        // error, too many results
                        Map subject = (Map) context.getSubject();

                        // Stays blank in the message when the subject map or its "eruid" attribute
                        // is missing.
                        String eruid = "";
                        if (subject != null) {
                            AttributeValue av = (AttributeValue) subject.get("eruid");

                            if (av != null) {
                                eruid = av.getValueString();
                            }
                        }

                        Object tokens[] = new Object[1];
                        // For example, 2 results for account acct1 give "Orphan Adoption Script
                        // returned multiple owners(2) for account with erUid=acct1."
                        tokens[0] = "Orphan Adoption Script returned multiple owners(" + rs.length
                                + ") for account with erUid=" + eruid + ".";

                        throw new MultiplePersonsFoundException(ORPHAN_SCRIPT_EVAL, tokens);
                    }

                    // only one person
                    result = getPerson(rs[0]);
                }
            }
            else {
                // Not of type array
                traceLogger.text(Level.DEBUG_MID, this, "runScript",
                        "scriptResult is not an array; going to try to convert to a person.");
                // scriptResult cannot be null here. A null can reach getPerson only as an array
                // element.
                result = getPerson(scriptResult);
            }
        }
        return result;
    }

    /**
     * Get the Person from the script result for a single person.
     *
     * @param obj
     *            Object
     * @return Person
     * @throws RemoteServicesException
     *             if someone gave us the wrong object
     */
    private Person getPerson(Object obj) throws RemoteServicesException {
        Person person = null;

        // Try to convert the action result object to Person object.
        if (obj instanceof Person) {
            person = (Person) obj;
        }
        else if (obj instanceof PersonEntity) {
            // A PersonEntity is unwrapped to its directory object.
            person = (Person) ((PersonEntity) obj).getDirectoryObject();
        }
        else {
            if (obj == null) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getPerson", "obj is null.");

                // Programmer error; a null person was returned.
                throw new RemoteServicesException(EXCPT_ORPHAN_SCRIPT_RESULT_TYPE, new String[] {
                        "item is null"
                }, null);
            }

            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getPerson", "Unexpected result returned: "
                    + obj.getClass().getName() + ".\nIs neither a Person nor a PersonEntity.");

            // Programmer error; a non-Person object was returned.
            throw new RemoteServicesException(EXCPT_ORPHAN_SCRIPT_RESULT_TYPE, new String[] {
                    obj.getClass().getName()
            }, null);
        }
        return person;
    }

    /**
     * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getRootDN()
     */
    @Override
    public Object getRootDN() {
        // These outer getters always return null. The script sees values through the
        // OrphanAdoptionScriptContext given to initialize, not through this object.
        return null;
    }

    /**
     * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getLogicalContext()
     */
    @Override
    public Object getLogicalContext() {
        return null;
    }

    /**
     * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getServiceProfileContext()
     */
    @Override
    public String getServiceProfileContext() {
        return null;
    }

    /**
     * @see com.ibm.itim.script.extensions.SubjectScriptInterface#getSubject()
     */
    @Override
    public Object getSubject() {
        return null;
    }

    /**
     * @see com.ibm.itim.script.extensions.ServiceScriptInterface#getService()
     */
    @Override
    public Object getService() {
        return null;
    }

}
