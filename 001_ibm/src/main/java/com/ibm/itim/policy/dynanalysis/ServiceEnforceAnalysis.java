package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Performs account impact analysis for a service enforcement event.
 * <br><br>
 * The analysis determines the impact of policy compliance on the ITIM security
 * environment.  Based on the policies governing the service, the impact can
 * include the creation of new accounts, the suspension of current accounts, or
 * the detection of static accounts.
 *
 */
public class ServiceEnforceAnalysis implements IPolicyAnalysisReason, Serializable
{
    private static final long serialVersionUID = -2988933293380945419L;
    private static final String CLASS_NAME = ServiceEnforceAnalysis.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger( CLASS_NAME );
    private static final SystemLog messageLogger = SystemLog.getInstance();
    private ServiceEnforceEvent m_serviceEnforceEvent = null;
    private int m_context = -1;
    private DistinguishedName m_serviceDn = null;
    private ServiceEntity serviceEntity = null;
    /**
     * Filled only by getAffectedAccountsAndPersons. Until that runs it stays empty, and
     * analyzeAccounts then treats every account as being on a disallowed service.
     */
    private Set<ProvisioningPolicyEntity> policiesForService = new HashSet<ProvisioningPolicyEntity>();
    private transient ModelException m_requiredServicesError = null;

    /**
     * Initialize with required objects.
     * @param serviceEnforceEvent Enforce event
     * @param context Analysis context
     */
    public ServiceEnforceAnalysis(ServiceEnforceEvent serviceEnforceEvent, int context)
    {
	m_serviceEnforceEvent = serviceEnforceEvent;
	m_context = context;
    }

    /**
     * Compute values derived from initial input.  Should be done at the beginning of the
     * analysis processing.
     * @exception com.ibm.itim.policy.dynanalysis.PolicyAnalysisException Can't compute the
     * analysis values.
     */
    public void initialize() throws PolicyAnalysisException
    {
	// Must run before getAffectedAccountsAndPersons and the analyze methods. Until it does,
	// serviceEntity is null and line 121 throws.
	m_serviceDn = m_serviceEnforceEvent.getServiceDN();

	ServiceSearch search = getServiceSearch();
	try
	{
	    serviceEntity = search.lookup( m_serviceDn );
	    
	}
	catch (ObjectNotFoundException onfe)
	{
	    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "initialize", onfe);
	    throw new PolicyAnalysisException( "com.ibm.itim.policy.dynanalysis.SERVICE_NOT_FOUND_ERROR", new Object[] { m_serviceDn }, onfe );
	}
	catch (ModelCommunicationException mce)
	{
	    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "initialize", mce);
	    // Only the localized message is passed on as a token; the original exception is not
	    // attached as the cause.
	    throw new PolicyAnalysisException( "com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", new Object[] { mce.getLocalizedMessage() } );
	}

    }

    /**
     * Returns true if an impactful change has taken place in the analyzed security environment.
     * @return True if significant changes have taken place.
     * @throws PolicyAnalysisException An unrecoverable error has taken place, reevaluation or analysis isn't possible.
     */
    public boolean isChangeSignificant() throws PolicyAnalysisException
    {
	// Every service enforcement event is reported as significant, whatever the event holds.
	return true;
    }

    /**
     * Provides access to the set of accounts and persons that are likely to be
     * affected by security changes.
     * @return A batched iterator for use with Partition unit analysis processing.
     * @throws com.ibm.itim.partition.PartitionFailureException Problem retrieving
     * data for analysis.
     */
    public IPartitionDataProvider getAffectedAccountsAndPersons() throws PartitionFailureException 
    {
	try
	{
	    Set<ProvisioningPolicyEntity> governingPolicies = findGoverningPolicies( serviceEntity );

	    OrganizationalContainerEntity container = (OrganizationalContainerEntity) serviceEntity.getParent();
	    DistinguishedName serviceParentDN = container.getDistinguishedName();

	    Service service = (Service) serviceEntity.getDirectoryObject();

	    // Replaced rather than added to, so calling this again discards policies collected by an
	    // earlier call.
	    policiesForService = new HashSet<ProvisioningPolicyEntity>(governingPolicies.size());
	    Set<ProvisioningPolicy> requiredPoliciesForService = new HashSet<ProvisioningPolicy>(governingPolicies.size());
	    for (ProvisioningPolicyEntity policyEntity : governingPolicies)
	    {
		// A policy outside the scope counts neither as governing the service nor as requiring it.
		if ( !isInScope( policyEntity, serviceParentDN) )
		    continue;

		policiesForService.add(policyEntity);

		ProvisioningPolicy policy = (ProvisioningPolicy) policyEntity.getDirectoryObject();

		// determine if the service is a target of the policy's required service targets
		AttributeValue requiredServiceTargetAttr = policy.getAttribute( "erreqpolicytarget" );
		// A policy without required targets still governs the service, but it never puts the
		// service on the required list.
		if (requiredServiceTargetAttr != null)
		{
		    Collection<String> serviceTargets = requiredServiceTargetAttr.getValues();
		    for (String targetStr : serviceTargets)
		    {
			ServiceTarget target = toServiceTarget( targetStr );
			if (target.containsService( service ))
			{
			    requiredPoliciesForService.add(policy);
			    // One matching target is enough to mark the policy as requiring the service.
			    break;
			}
		    }
		}
	    }

	    // if the service is required by any policy, include the policies governing its prerequisites
	    if (requiredPoliciesForService.size() > 0)
	    {
		// Policies governing prerequisites are added without the isInScope filter. They go only
		// into policiesForService, never into the required set.
		Set<ServiceEntity> prerequisites = getPrerequisites(serviceEntity);
		for (ServiceEntity prereqServ : prerequisites)
		{
		    policiesForService.addAll( findGoverningPolicies(prereqServ) );
		}
	    }
	    // Only the policies that require the service drive the data provider. If none do, it gets
	    // an empty collection.
	    return getDataProvider(m_serviceDn, requiredPoliciesForService);
	}
	catch (ModelCommunicationException e)
	{
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedAccountsAndPersons", e);
	    throw new PartitionFailureException( "com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", new Object[] { e.getLocalizedMessage() });
	}
	catch (ModelIntegrityException e)
	{
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedAccountsAndPersons", e);
	    throw new PartitionFailureException( e.getMessageId(), e.getTokens() );
	}
	catch (PolicyAuthorityException e)
	{
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedAccountsAndPersons", e);
	    throw new PartitionFailureException( e.getMessageId(), e.getTokens() );
	}
	catch (PolicyAnalysisException e)
	{
	    // Analysis failures are traced at DEBUG_MAX, while model and authority failures above use
	    // DEBUG_MIN.
	    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "getAffectedAccountsAndPersons", e);
	    throw new PartitionFailureException( e.getMessageId(), e.getTokens() );
	}
    }


    /**
     * Retrieves the prerequisites for a service.
     * @param serviceEntity Service entity.
     * @return A set of service entities.
     */
    protected Set<ServiceEntity> getPrerequisites(ServiceEntity serviceEntity)
	throws ModelCommunicationException, ModelIntegrityException
    {
	// Returns the transitive closure, excluding the service itself. For example, if A needs B and
	// B needs C, the result is {B, C}. A prerequisite shared by two branches is walked twice but
	// stored once. The prerequisite graph must be acyclic, because nothing records services
	// already visited.
	Set<ServiceEntity> prerequisites = new HashSet<ServiceEntity>(5);
	for (Object prereqServ : serviceEntity.getPrerequisites())
	{
	    prerequisites.add( (ServiceEntity) prereqServ );
	    prerequisites.addAll( getPrerequisites( (ServiceEntity) prereqServ ));
	}
	return prerequisites;
    }


    /**
     * Retrieves the prerequisites for a service.
     * @param serviceInfo Service entity with ownership type.
     * @return A set of service entities with ownership types.
     */
    protected Set<ServiceEntityOwnershipType> getPrerequisites(ServiceEntityOwnershipType serviceInfo)
	throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException
    {
	// Same closure as the ServiceEntity overload, but it keeps each prerequisite's ownership type.
	// It also propagates ObjectNotFoundException.
	Set<ServiceEntityOwnershipType> prerequisites = new HashSet<ServiceEntityOwnershipType>(5);
	for (ServiceEntityOwnershipType prereqServ : serviceInfo.getPreRequisites())
	{
	    prerequisites.add(prereqServ);
	    prerequisites.addAll( getPrerequisites(prereqServ) );
	}
	return prerequisites;
    }


    /**
     * Create a work unit to be analyzed for accounts.
     * @param accounts Accounts to analyze by this unit.
     * @return A work unit creating for accounts.
     * @throws com.ibm.itim.policy.dynanalysis.PolicyAnalysisException Analysis error.
     */
    public ServiceEnforceAnalysisUnit createAnalysisUnitForAccounts(DistinguishedName[] accounts)
	throws PolicyAnalysisException
    {
	ServiceEnforceAnalysisUnit unit = new ServiceEnforceAnalysisUnit();
	unit.setAccounts(accounts);
	// Marks which array this unit carries; createAnalysisUnitForPersons sets false and fills
	// persons instead.
	unit.setUnitForAccounts(true);
	unit.setServiceEnforceEvent( m_serviceEnforceEvent );
	unit.setContext(m_context);
	unit.setServiceDN(m_serviceDn);
	// Both unit kinds carry the same reason code.
	unit.setReason(4);

	return unit;
    }


    /**
     * Create a work unit to be analyzed for persons.
     * @param persons Persons to analyze in the unit.
     * @return A work unit creating for persons.
     */
    public ServiceEnforceAnalysisUnit createAnalysisUnitForPersons(DistinguishedName[] persons)
	throws PolicyAnalysisException
    {
	ServiceEnforceAnalysisUnit unit = new ServiceEnforceAnalysisUnit();
	unit.setPersons(persons);
	unit.setUnitForAccounts(false);
	unit.setServiceEnforceEvent( m_serviceEnforceEvent );
	unit.setContext(m_context);
	unit.setServiceDN(m_serviceDn);
	unit.setReason(4);

	return unit;
    }


    /**
     * Evaluates each account individually to determine the effects of account
     * policy enforcement on the account and related persons.
     * @param accountDNs Array of accounts to analyze
     * @return Analysis results; errors or IAccountAction collections.
     */
    public Set<PersonAccountActions> analyzeAccounts(DistinguishedName[] accountDNs)
    {
	Set<PersonAccountActions> actionsSet = new HashSet<PersonAccountActions>();

	// search for the account and its owner

	if( accountDNs != null && accountDNs.length > 0 )
	{
	    AccountSearch accountSearch = getAccountSearch();

	    // This is the set computed by getAffectedAccountsAndPersons, read once for the whole
	    // batch.
	    Set<ProvisioningPolicyEntity> policies = getPoliciesForService();

	    for(int i = 0; i < accountDNs.length; i++)
	    {
		// Reset on each pass so the error handlers never describe the previous account or owner.
		AccountEntity accountEntity = null;
		Account account = null;
		PersonEntity personEntity = null;
		
		try
		{
		    accountEntity = accountSearch.lookup(accountDNs[i]);
		    account = (Account) accountEntity.getDirectoryObject();
		    personEntity = accountEntity.getOwner();

		    // analyze the provisioning policies for this service
		    PersonAccountActions actions = null;
		    boolean serviceDisallowed = false;
		    // With no governing policies, nothing can allow the service, so the existing-account
		    // analysis is skipped.
		    if (policies != null && !policies.isEmpty())
		    {
			PersonAndExistingAccounts existingAccountAnalyzer = getPersonAndExistingAccounts( personEntity, 1);
			existingAccountAnalyzer.setPoliciesForPerson( policies );
			actions = existingAccountAnalyzer.analyze(accountEntity, serviceEntity);
			serviceDisallowed = existingAccountAnalyzer.isServiceDisallowed();
		    }
		    else
		    {
			// the service has no governing policies, it can not be allowed
			serviceDisallowed = true;
		    }

		    // determine if the account should be suspended
		    if (serviceDisallowed)
		    {
			// The disallowed analysis replaces any actions the existing-account analysis produced
			// for this account.
			Set<ServiceEntityOwnershipType> disallowedServices = getDisallowedServices(serviceEntity, accountEntity.getOwnershipType());
			PersonAndDisallowedAccounts disallowedAccountsAnalyzer = getPersonAndDisallowedAccounts( 1 );
			actions = disallowedAccountsAnalyzer.analyze(personEntity, disallowedServices);
		    }

		    // A null result means there is nothing to do for this account, and it adds no entry.
		    if (actions != null)
			actionsSet.add(actions);
		    
		}
		catch (ModelCommunicationException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzeAccounts", e);
		    
		    AccountDescription ad = StaticUtils.getAccountDescription(null, serviceEntity, null);
		    PersonAccountActions error = new PersonAccountActions();
		    AnalysisError ae = new AnalysisError();
		    ae.setException(e);
		    AccountAnalysisError aae = new AccountAnalysisError();
		    aae.setAccountError(ae);
		    aae.setAccountDescription(ad);
		    error.addAccountError(aae);
		    actionsSet.add( error );
		    messageLogger.logError(CLASS_NAME, "analyzeAccounts","com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", aae.toString());
		}
		catch (ObjectNotFoundException e) 
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzeAccounts", e);
		    
		    AccountAnalysisError aae = new AccountAnalysisError();
		    AccountDescription accountDescription = StaticUtils.getAccountDescription(null, serviceEntity, null);
		    aae.setAccountDescription(accountDescription);
		    EntityError entityError = new EntityError();
		    entityError.setException(e);
		    entityError.setEntityType(3);
		    entityError.setEntityErrorType(0);
		    aae.setAccountError(entityError);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzeAccounts","com.ibm.itim.policy.dynanalysis.SERVICE_NOT_FOUND_ERROR", aae.toString());
		}
		catch (ModelIntegrityException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzeAccounts", e);
		    
		    // account is still null if the failure came from the lookup. It is set if the failure
		    // came from reading the owner.
		    AccountDescription acctDesc = StaticUtils.getAccountDescription(account, serviceEntity, null);
		    
		    AccountAnalysisError aae = new AccountAnalysisError();
		    EntityError entityError = new EntityError();
		    entityError.setEntityType(0);
		    entityError.setEntityErrorType(1);
		    aae.setAccountError(entityError);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    aae.setAccountDescription(acctDesc);
		    
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzeAccounts","com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", aae.toString());
		}
		catch (PolicyAnalysisException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzeAccounts", e);
		    
		    // personEntity is null if the failure happened before the owner was read.
		    AccountDescription ad = StaticUtils.getAccountDescription(null, serviceEntity, personEntity);
		    AnalysisError ae = new AnalysisError();
		    ae.setException(e);
		    AccountAnalysisError aae = new AccountAnalysisError();
		    aae.setAccountError(ae);
		    aae.setAccountDescription(ad);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzeAccounts","com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", aae.toString());
		}
	    }
	}
	return actionsSet;
    }


    /**
     * Perform a bulk analysis for the specified persons.
     * @param personDNs Array of persons to analyze.
     * @return Analysis results; errors or IAccountAction collections.
     */
    public Set<PersonAccountActions> analyzePersons(DistinguishedName[] personDNs)
    {
	Set<PersonAccountActions> actionsSet = new HashSet<PersonAccountActions>();

	// search for each person

	if( personDNs != null && personDNs.length > 0 )
	{
	    PersonSearch personSearch = getPersonSearch();

	    Set<ServiceEntityOwnershipType> requiredServices = null;

	    // Required services are the same for every person, so they are computed once. A lookup
	    // failure is kept and reported against each person rather than ending the batch.
	    ModelException onfe = null;
	    try
	    {
		requiredServices = getRequiredServices();
	    }
	    catch (ObjectNotFoundException e)
	    {
		onfe = e;
	    }
	    if (requiredServices == null && onfe == null)
		onfe = m_requiredServicesError;


	    Set<ProvisioningPolicyEntity> policies = getPoliciesForService();

	    for(int i = 0; i < personDNs.length; i++)
	    {
		PersonEntity personEntity = null;
		try
		{
		    personEntity = personSearch.lookup(personDNs[i]);

		    // Null only when getRequiredServices failed, so onfe is set
		    // here.
		    if (requiredServices == null)
		    {
			traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzePersons", onfe);
			
			AccountDescription ad = StaticUtils.getAccountDescription(null, serviceEntity, personEntity);
			PersonAccountActions error = new PersonAccountActions();
			AnalysisError ae = new AnalysisError();
			ae.setException(onfe);
			
			AccountAnalysisError aae = new AccountAnalysisError();
			aae.setAccountError(ae);
			
			aae.setAccountDescription(ad);
			
			error.addAccountError(aae);
			actionsSet.add( error );
			messageLogger.logError(CLASS_NAME, "analyzePersons","com.ibm.itim.policy.dynanalysis.CALCULATE_PREREQUISITE_ACCOUNT_ERROR", aae.toString());
		    }
		    else
		    {
			// This analyzer takes the analysis context, whereas the account path passes the fixed
			// option 1 to its analyzers.
			PersonAndRequiredAccounts requiredAccountAnalyzer = getPersonAndRequiredAccounts( m_context );
			requiredAccountAnalyzer.setPoliciesForPerson( policies );
			// Starts with no allowed services holding accounts, so every required service is
			// considered for provisioning.
			requiredAccountAnalyzer.setAllowedServicesWithAccounts(new HashSet<ServiceEntityOwnershipType>());

			// resolve provisioning order
			PrerequisiteProcessor pp = getPrerequisteProcessor();

			pp.resolve(requiredServices, 1);
			List[] orderedrequiredServices = pp.getOrderedSequences();
			// The ordered sequences are copied from the array into a list, the form analyze takes.
			ArrayList<List> lorderedrequiredServices = new ArrayList<List>();
			for( int j = 0; j <orderedrequiredServices.length; j++)
			{
			    lorderedrequiredServices.add( orderedrequiredServices[ j ] );
			}
			orderedrequiredServices = null;

			PersonAccountActions actions = requiredAccountAnalyzer.analyze(personEntity, lorderedrequiredServices);
			if (actions != null)
			    actionsSet.add(actions);
		    }

		}
		catch (ModelCommunicationException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzePersons", e);
		    
		    AccountDescription ad = StaticUtils.getAccountDescription(null, serviceEntity, null);
		    PersonAccountActions error = new PersonAccountActions();
		    AnalysisError ae = new AnalysisError();
		    ae.setException(e);
		    AccountAnalysisError aae = new AccountAnalysisError();
		    aae.setAccountError(ae);
		    aae.setAccountDescription(ad);
		    error.addAccountError(aae);
		    actionsSet.add( error );
		    messageLogger.logError(CLASS_NAME, "analyzePersons","com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR", aae.toString());		
		}
		catch (ObjectNotFoundException e) 
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzePersons", e);
		    
		    AccountAnalysisError aae = new AccountAnalysisError();
		    AccountDescription accountDescription = StaticUtils.getAccountDescription(null, serviceEntity, null);
		    aae.setAccountDescription(accountDescription);
		    EntityError entityError = new EntityError();
		    entityError.setException(e);
		    entityError.setEntityType(0);
		    entityError.setEntityErrorType(0);
		    aae.setAccountError(entityError);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzePersons","com.ibm.itim.policy.dynanalysis.PERSON_NOT_FOUND_ERROR", aae.toString());
		}
		catch (ModelIntegrityException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzePersons", e);
		    
		    AccountDescription acctDesc = StaticUtils.getAccountDescription(null, serviceEntity, personEntity);
		    
		    AccountAnalysisError aae = new AccountAnalysisError();
		    EntityError entityError = new EntityError();
		    entityError.setEntityType(0);
		    entityError.setEntityErrorType(1);
		    aae.setAccountError(entityError);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    aae.setAccountDescription(acctDesc);
		    
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzePersons","com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", aae.toString());		    
		}
		catch (PolicyAnalysisException e)
		{
		    traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyzePersons", e);
		    
		    AccountDescription ad = StaticUtils.getAccountDescription(null, serviceEntity, personEntity);
		    AnalysisError ae = new AnalysisError();
		    ae.setException(e);
		    AccountAnalysisError aae = new AccountAnalysisError();
		    aae.setAccountError(ae);
		    aae.setAccountDescription(ad);
		    PersonAccountActions personAccountActions = new PersonAccountActions();
		    personAccountActions.addAccountError(aae);
		    actionsSet.add(personAccountActions);
		    messageLogger.logError(CLASS_NAME, "analyzePersons","com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR", aae.toString());
		}
	    }
	}

	return actionsSet;
    }


    /**
     * Determine if the policy is governing the service.
     * @param policyEntity Provisioning policy to test.
     * @param serviceParentDN Parent DN of the service being tested.
     * @return True if the service is a target of this policy.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException Communication problem - analysis can not be performed.
     * @throws com.ibm.itim.dataservices.model.ModelIntegrityException Model integrity problem - analysis can not be performed.
     */
    protected boolean isInScope(ProvisioningPolicyEntity policyEntity, DistinguishedName serviceParentDN)
	throws ModelCommunicationException, ModelIntegrityException
    {
	// the policy is in scope if it is in the same container in ISIM's tree or
	//    subtree scope is selected
	
	return 
	    (policyEntity.getParentDN().equals(serviceParentDN) ||
	     (ProvisioningPolicy.SUBTREE_SCOPE == ((ProvisioningPolicy) policyEntity.getDirectoryObject()).getScope()));
    }


    //
    // Indirect call wrappers - useful for unit testing
    //

    protected ServiceSearch getServiceSearch()
    {
	return new ServiceSearch();
    }

    protected AccountSearch getAccountSearch()
    {
	return new AccountSearch();
    }

    protected PersonAndExistingAccounts getPersonAndExistingAccounts(PersonEntity personEntity, int alertOption)
    {
	return new PersonAndExistingAccounts(personEntity, alertOption);
    }

    protected PersonAndRequiredAccounts getPersonAndRequiredAccounts(int context)
    {
	return new PersonAndRequiredAccounts( context );
    }

    protected PersonSearch getPersonSearch()
    {
	return new PersonSearch();
    }

    protected PersonAndDisallowedAccounts getPersonAndDisallowedAccounts(int context)
    {
	return new PersonAndDisallowedAccounts( context );
    }

    protected Set<ProvisioningPolicyEntity> findGoverningPolicies(ServiceEntity serviceEntity)
	throws ModelCommunicationException, PolicyAuthorityException
    {
	// wrapped so the authority can easily be stubbed out for unit testing
	return ProvisioningPolicyAuthority.findGoverningPolicies(serviceEntity);
    }
    
    /**
     * Receives only the policies that require the service, not everything in policiesForService.
     */
    protected IPartitionDataProvider getDataProvider(DistinguishedName serviceDN, Collection<ProvisioningPolicy> policies)
	throws PolicyAnalysisException
    {
	return new AffectedAccountsAndPeopleIterator( serviceDN, policies );
    }

    protected ServiceTarget toServiceTarget(String targetStr)
    {
	return ServiceTarget.loadFromLDAPString( targetStr );
    }

    protected Set<ProvisioningPolicyEntity> getPoliciesForService()
    {
	// return the set computed in getAffectedAccountsAndPersons
	return policiesForService;
    }


    /**
     * Wraps the one enforced service with the account's ownership type, so only that service is
     * analyzed for suspension.
     */
    protected Set<ServiceEntityOwnershipType> getDisallowedServices(ServiceEntity serviceEntity, String ownershipType)
    {
	Set<ServiceEntityOwnershipType> disallowedServices = new HashSet<ServiceEntityOwnershipType>(1);
	disallowedServices.add( new ServiceEntityOwnershipType(serviceEntity, ownershipType) );
	return disallowedServices;
    }


    protected Set<ServiceEntityOwnershipType> getRequiredServices()
	throws ObjectNotFoundException
    {
	Set<ServiceEntityOwnershipType> requiredServices = new HashSet<ServiceEntityOwnershipType>();
	// The enforced service itself is always required, with no ownership type.
	ServiceEntityOwnershipType serviceInfo = new ServiceEntityOwnershipType(serviceEntity, null);
	requiredServices.add(serviceInfo);

	try
	{
	    // Communication and integrity failures are traced and recorded, and null is returned.
	    // ObjectNotFoundException reaches the caller.
	    requiredServices.addAll( getPrerequisites(serviceInfo) );
	}
	catch (ModelCommunicationException e)
	{
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequiredServices", e);
	    m_requiredServicesError = e;
	    return null;
	}
	catch (ModelIntegrityException e)
	{
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequiredServices", e);
	    m_requiredServicesError = e;
	    return null;
	}

	return requiredServices;
    }


    protected PrerequisiteProcessor getPrerequisteProcessor()
    {
	return new PrerequisiteProcessor();
    }

}
