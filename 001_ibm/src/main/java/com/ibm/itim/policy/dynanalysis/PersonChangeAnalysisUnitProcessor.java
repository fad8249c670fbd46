/*
 * Decides how one person's provisioning-policy analysis is carried out, and returns any account
 * actions or errors found while running here. analyze first reads the person, the changed role and
 * the evaluate-all flag from the analysis unit. In state ONE it either analyzes the person
 * directly or, when StaticUtils reports more accounts than the batch size, splits the work into
 * new analysis units sent as messages: ordered required-service sequences first, then
 * affected-service chunks. Each unit built that way carries state TWO and a prepared
 * PolicyChangeAnalysisForPerson, so processing it takes the branch that just runs that prepared
 * analysis. The checked failures caught here become an AccountAnalysisError inside the returned
 * set instead of being thrown.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.naming.NamingException;

/**
 * <code>PersonChangeAnalysisUnitProcessor</code> class processes a person change analysis unit
 */
public class PersonChangeAnalysisUnitProcessor {

	private static final String CLASS_NAME = PersonChangeAnalysisUnitProcessor.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	private static final SystemLog messageLogger = SystemLog.getInstance();
	/**
	 * the default number of services for a message
	 */
	private static int DEFAULT_SERVICE_SIZE = 100;

	/**
	 * the unit of work defined in {@link PersonChangeAnalysisUnit}
	 */
	private PersonChangeAnalysisUnit m_unit = null;

	/**
	 * Person under analysis. Set by initialize and set again at the start of the main try in
	 * analyze; createAnalysisUnit copies it into each generated unit.
	 */
	private PersonEntity personEntity = null;

	/**
	 * Role taken from the unit's changes, if any. When it is non-null, the affected services come
	 * only from policies governing this role; when it is null, they are worked out from the
	 * person's own roles or services.
	 */
	private Role roleThatisChanged = null;

	/**
	 * Copied from the unit by initialize. Chooses which getAffectedServicesInChangingPerson
	 * overload analyze calls: true uses the role-difference version that takes the governing
	 * policies, false uses the plain one.
	 */
	private boolean evaluateAllAffectedServices = false;

	/**
	 * Constructor
	 *
	 * @param unitOfWork the analysis unit from which the data needed to process will be read
	 */
	public PersonChangeAnalysisUnitProcessor(PersonChangeAnalysisUnit unitOfWork) {

		m_unit = unitOfWork;
	}

	/**
	 * Analyze the person against the appropriate services.
	 *
	 * @return the set of PersonAccountActions.
	 */
	public Set<PersonAccountActions> analyze() {

		// Stays empty whenever the work is split into messages, or when the in-process analysis
		// returns an empty PersonAccountActions. It holds one entry when an error is recorded.
		Set<PersonAccountActions> personsActionsSet = new HashSet<PersonAccountActions>();

		try {

			// initialize runs only when the unit's state is the first enum constant, so the fields
			// it fills keep their defaults (null role, false flag) for units in any other state.
			if (m_unit.getAnalysisState().ordinal() == 0) {
				initialize();
			}
		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", mce);
			// The error carries an empty AccountDescription because no owner DN has been read yet
			// at this point. It is wrapped in a new PersonAccountActions, which is then returned.
			AnalysisError ae = new AnalysisError();
			ae.setException(mce);
			AccountAnalysisError aae = new AccountAnalysisError();
			AccountDescription accountDescription = new AccountDescription();
			aae.setAccountError(ae);
			aae.setAccountDescription(accountDescription);
			PersonAccountActions personAccountActions = new PersonAccountActions();
			personsActionsSet.add(personAccountActions);
			personAccountActions.addAccountError(aae);
			messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
					aae.toString());

			return personsActionsSet;
		} catch (PolicyAnalysisException pae) {

			// Unlike the communication failure above, this handler has no return. The error is
			// recorded in the set, and the method goes on into the analysis below, so the result
			// can hold this error plus whatever the later steps add.
			traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", pae);
			AnalysisError ae = new AnalysisError();
			ae.setException(pae);
			AccountAnalysisError aae = new AccountAnalysisError();
			AccountDescription accountDescription = new AccountDescription();
			aae.setAccountError(ae);
			aae.setAccountDescription(accountDescription);
			PersonAccountActions personAccountActions = new PersonAccountActions();
			personsActionsSet.add(personAccountActions);
			personAccountActions.addAccountError(aae);
			messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
					aae.toString());
		}

		PolicyChangeAnalysisForPerson personAnalysis = null;

		// One clone of the handler is shared by every unit this call creates. createAnalysisUnit
		// sets its message state to TWO, and sendMessage notifies it once per unit.
		Object lHandler = m_unit.getAnalysisHandler().clone();
		DistinguishedName personDN = m_unit.getPerson().getDistinguishedName();

		try {

			/* Services required by the changing policy are partitioned first, then the affected services */
			PersonAccountActions personAccountActions = null;

			try {
				personEntity = m_unit.getPerson();
				if (m_unit.getNumberOfServices() > 0) {
					// DEFAULT_SERVICE_SIZE is static, so a positive batch size from any unit
					// replaces the value that every later processor in the same JVM uses for the
					// account-count check. A zero or negative size leaves the earlier value (100
					// at first) in place.
					DEFAULT_SERVICE_SIZE = m_unit.getNumberOfServices();
				}

				traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "analyze", "Person dn being analyzed: " + personDN.toString());
				traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "analyze", "Person name: " + personEntity.getDirectoryObject().getName());

				// State ONE is where partitioning is decided. Units in any other state skip to the
				// branch at the bottom, which runs the prepared analysis they carry.
				if (m_unit.getAnalysisState().equals(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.ONE)) {

					// The partitioned path is taken only when the person exceeds the batch size.
					// Otherwise the person is analyzed in this call and the results are returned
					// directly.
					if (StaticUtils.hasMoreThanThisNumberofAccounts(personEntity, DEFAULT_SERVICE_SIZE)) {

						Set<ProvisioningPolicyEntity> applicablePolicies = ProvisioningPolicyAuthority.findGoverningPolicies(personEntity);

						// Analyze Services required by the changing Policy
						Set<ServiceEntityOwnershipType> requiredServicesInChangingPerson = getRequiredServicesInChangingPerson(applicablePolicies);

						int messageCount = 0;
						// Required services are partitioned only when the batch size is positive
						// and at least one required service exists. In every other case this step
						// sends nothing and messageCount stays 0.
						if ((m_unit.getNumberOfServices() > 0) && (requiredServicesInChangingPerson.size() > 0)) {
							PrerequisiteProcessor pp = new PrerequisiteProcessor();
							pp.resolve(requiredServicesInChangingPerson, 1);
							List[] orderedrequiredServices = pp.getOrderedSequences();

							if (orderedrequiredServices.length > 0) {

								int servicecounter = 0;
								ArrayList<List> lorderedrequiredServices = new ArrayList<List>();
								// Whole prerequisite sequences are packed into batches without
								// being split. Example with batch size 5 and sequence sizes 3, 4,
								// 7: [3] is sent when 4 doesn't fit; [4] is sent when 7 doesn't
								// fit; 7 alone exceeds the size, so it is added and sent by
								// itself. That makes three messages and leaves nothing for the
								// tail flush.
								for (int j = 0; j < orderedrequiredServices.length;) {

									if ((servicecounter + orderedrequiredServices[j].size()) <= m_unit.getNumberOfServices()) {

										lorderedrequiredServices.add(orderedrequiredServices[j]);
										servicecounter += orderedrequiredServices[j].size();
										++j;
									} else {
										// a single sequence larger than the batch size is sent on its own
										if (servicecounter == 0) {
											lorderedrequiredServices.add(orderedrequiredServices[j]);
											++j;
										}
										// When the counter is non-zero, j is not advanced, so the
										// sequence that didn't fit is tried again as the first
										// member of the next, empty batch.
										personAnalysis = setupPersonAnalysis(true, lorderedrequiredServices, null, applicablePolicies);
										PersonChangeAnalysisUnit servicesPerPersonUnit = createAnalysisUnit(m_unit, personAnalysis, (IPolicyAnalysisHandler) lHandler);
										sendMessage(servicesPerPersonUnit, (IPolicyAnalysisHandler) lHandler);
										messageCount++;
										lorderedrequiredServices = new ArrayList<List>();
										servicecounter = 0;
									}
								}
								// Sends the sequences left over when the loop ended without
								// overflowing the batch.
								if (lorderedrequiredServices.size() > 0) {
									personAnalysis = setupPersonAnalysis(true, lorderedrequiredServices, null, applicablePolicies);
									PersonChangeAnalysisUnit servicesPerPersonUnit = createAnalysisUnit(m_unit, personAnalysis, (IPolicyAnalysisHandler) lHandler);
									sendMessage(servicesPerPersonUnit, (IPolicyAnalysisHandler) lHandler);
									messageCount++;
									lorderedrequiredServices = null;
									servicecounter = 0;
								}
							}
						}
						traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "analyze", "Required services messages sent : " + messageCount);

						// Analyze Services Affected by the changing Policy
						Set affectedServicesInChangingPolicy = null;
						// Both overloads return services with the ownership flag 0. The
						// policy-taking version adds role-difference analysis when no changed role
						// is set.
						if (evaluateAllAffectedServices) {

							affectedServicesInChangingPolicy = getAffectedServicesInChangingPerson(applicablePolicies);
						} else {
							affectedServicesInChangingPolicy = getAffectedServicesInChangingPerson();
						}
						messageCount = 0;
						// throw an exception if the batch size has been wrongly set to less than 1
						if (m_unit.getNumberOfServices() <= 0) {

							// The required-service step is guarded by the same positive-size test,
							// so when this throws, no message has been sent yet. The exception is
							// caught below and returned as an analysis error.
							Object[] errText = { "policy.analysisservicebatch.size cannot be less than zero." };
							throw new PolicyAnalysisException("com.ibm.itim.policy.dynanalysis.ANALYSIS_UNIT_CREATION_ERROR", errText);
						}

						// Sets at least as large as the batch are sent in chunks of exactly the
						// batch size, plus a smaller final chunk. Iteration order follows the
						// HashSet, so chunk membership is not fixed.
						if (affectedServicesInChangingPolicy.size() >= m_unit.getNumberOfServices()) {

							int serviceCount = 0;
							Set<ServiceEntityOwnershipType> affectedServicesInChangingPolicyChunk = new HashSet<ServiceEntityOwnershipType>();
							Iterator affectedServicesIterator = affectedServicesInChangingPolicy.iterator();

							while (affectedServicesIterator.hasNext()) {

								// The else branch sends the full chunk without calling next(), so
								// the current element lands in the next chunk. Example with batch
								// 2 and services a to e: {a,b} and {c,d} are sent inside the loop,
								// and {e} by the flush below. With exactly four services, {c,d}
								// goes out in the flush.
								if (serviceCount < m_unit.getNumberOfServices()) {

									affectedServicesInChangingPolicyChunk.add((ServiceEntityOwnershipType) affectedServicesIterator.next());
									serviceCount++;
								} else {

									personAnalysis = setupPersonAnalysis(false, null, affectedServicesInChangingPolicyChunk, applicablePolicies);
									PersonChangeAnalysisUnit servicesPerPersonUnit = createAnalysisUnit(m_unit, personAnalysis, (IPolicyAnalysisHandler) lHandler);
									sendMessage(servicesPerPersonUnit, (IPolicyAnalysisHandler) lHandler);
									messageCount++;
									serviceCount = 0;
									affectedServicesInChangingPolicyChunk = new HashSet<ServiceEntityOwnershipType>();
								}
							}
							// Sends the last chunk. After a full chunk has just been sent the
							// count is 0, so no empty chunk is ever sent from this path.
							if (serviceCount > 0) {

								personAnalysis = setupPersonAnalysis(false, null, affectedServicesInChangingPolicyChunk, applicablePolicies);
								PersonChangeAnalysisUnit servicesPerPersonUnit = createAnalysisUnit(m_unit, personAnalysis, (IPolicyAnalysisHandler) lHandler);
								sendMessage(servicesPerPersonUnit, (IPolicyAnalysisHandler) lHandler);
								messageCount++;
							}
						} else {

							// Sets smaller than the batch go in a single message. This includes an
							// empty set, because 0 is below any positive batch size.
							personAnalysis = setupPersonAnalysis(false, null, affectedServicesInChangingPolicy, applicablePolicies);
							PersonChangeAnalysisUnit servicesPerPersonUnit = createAnalysisUnit(m_unit, personAnalysis, (IPolicyAnalysisHandler) lHandler);
							sendMessage(servicesPerPersonUnit, (IPolicyAnalysisHandler) lHandler);
							messageCount++;
						}

						traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "analyze", "Affected services messages sent : " + messageCount);
						// Reached only when every message above was sent. A failure in either loop
						// jumps to a catch, so partitioning is never reported complete.
						m_unit.getAnalysisHandler().onPartitioningComplete();
					} else {

						// In-process path: the unit is marked as not partitioned, and the handler
						// is asked to send a completion notification, since no messages follow.
						personAnalysis = m_unit.getPersonAnalysis();
						m_unit.setServicePartitionedOnPerson(false);
						m_unit.getAnalysisHandler().setSendCompleteNotification(true);

						if (personAnalysis == null) {
							personAnalysis = new PolicyChangeAnalysisForPerson();

							if (m_unit.getChanges() != null) {
								// Context 2 is used whenever the unit carries changes; otherwise
								// the unit's own context is passed through.
								personAnalysis.setAnalysisContext(2);
							} else {
								personAnalysis.setAnalysisContext(m_unit.getContext());

							}
						}

						// Only a non-empty result is added, so an analysis with nothing to do
						// leaves the returned set empty.
						PersonAccountActions paa = personAnalysis.analyze(personEntity);

						if (!paa.isEmpty()) {
							personsActionsSet.add(paa);
						}
					}
				} else {

					// A unit not in state ONE is expected to carry its prepared analysis, as built
					// by setupPersonAnalysis and createAnalysisUnit. This branch analyzes the
					// person with it directly.
					personAnalysis = m_unit.getPersonAnalysis();

					PersonAccountActions paa = personAnalysis.analyze(personEntity);
					if (!paa.isEmpty()) {
						personsActionsSet.add(paa);
					}
				}
			} catch (ModelCommunicationException mce) {
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", mce);
				AnalysisError ae = new AnalysisError();
				ae.setException(mce);
				AccountAnalysisError aae = new AccountAnalysisError();
				AccountDescription accountDescription = new AccountDescription();
				// This handler takes the owner DN from personEntity. The handlers below use
				// personDN, which was read before the try.
				accountDescription.setOwnerDN(personEntity.getDistinguishedName());
				aae.setAccountError(ae);
				aae.setAccountDescription(accountDescription);
				if (personAccountActions == null) {
					personAccountActions = new PersonAccountActions();
				}
				personsActionsSet.add(personAccountActions);
				personAccountActions.addAccountError(aae);
				messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
				                       aae.toString());

				return personsActionsSet;
			} catch (PolicyAuthorityException pae) {
				// Each of the handlers below returns at once with a single error entry. Messages
				// that were already sent before the failure stay sent, and onPartitioningComplete
				// is not called.
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", pae);
				AnalysisError ae = new AnalysisError();
				ae.setException(pae);
				AccountAnalysisError aae = new AccountAnalysisError();
				AccountDescription accountDescription = new AccountDescription();
				accountDescription.setOwnerDN(personDN);
				aae.setAccountError(ae);
				aae.setAccountDescription(accountDescription);
				if (personAccountActions == null) {
					personAccountActions = new PersonAccountActions();
				}
				personsActionsSet.add(personAccountActions);
				personAccountActions.addAccountError(aae);
				messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
				                       aae.toString());

				return personsActionsSet;
			} catch (PolicyAnalysisException pae) {
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", pae);
				AnalysisError ae = new AnalysisError();
				ae.setException(pae);
				AccountAnalysisError aae = new AccountAnalysisError();
				AccountDescription accountDescription = new AccountDescription();
				accountDescription.setOwnerDN(personDN);
				aae.setAccountError(ae);
				aae.setAccountDescription(accountDescription);
				if (personAccountActions == null) {
					personAccountActions = new PersonAccountActions();
				}
				personsActionsSet.add(personAccountActions);
				personAccountActions.addAccountError(aae);
				messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
				                       aae.toString());

				return personsActionsSet;
			} catch (ModelIntegrityException mie) {
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", mie);
				AnalysisError ae = new AnalysisError();
				ae.setException(mie);
				AccountAnalysisError aae = new AccountAnalysisError();
				AccountDescription accountDescription = new AccountDescription();
				accountDescription.setOwnerDN(personDN);
				aae.setAccountError(ae);
				aae.setAccountDescription(accountDescription);
				if (personAccountActions == null) {
					personAccountActions = new PersonAccountActions();
				}
				personsActionsSet.add(personAccountActions);
				personAccountActions.addAccountError(aae);
				messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
				                       aae.toString());

				return personsActionsSet;
			} catch (MessagingException me) {
				// A send failure part-way through partitioning leaves the earlier units queued.
				// The handler has already been notified for the unit that failed, because
				// sendMessage notifies it before sending.
				traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "analyze", me);
				AnalysisError ae = new AnalysisError();
				ae.setException(me);
				AccountAnalysisError aae = new AccountAnalysisError();
				AccountDescription accountDescription = new AccountDescription();
				accountDescription.setOwnerDN(personDN);
				aae.setAccountError(ae);
				aae.setAccountDescription(accountDescription);
				if (personAccountActions == null) {
					personAccountActions = new PersonAccountActions();
				}
				personsActionsSet.add(personAccountActions);
				personAccountActions.addAccountError(aae);
				messageLogger.logError(CLASS_NAME, "analyze", "com.ibm.itim.policy.dynanalysis.UNEXPECTED_ERROR",
				                       aae.toString());

				return personsActionsSet;
			}
		} finally {
			personAnalysis = null;
		}

		return personsActionsSet;
	}

	/**
	 * Caches the person, the changed role (only when changes exist) and the evaluate-all flag from
	 * the unit. When getChanges() is null, roleThatisChanged keeps its previous value.
	 */
	private void initialize() throws ModelCommunicationException, PolicyAnalysisException {

		personEntity = m_unit.getPerson();

		if (m_unit.getChanges() != null) {

			roleThatisChanged = m_unit.getChanges().getRole();
		}

		evaluateAllAffectedServices = m_unit.getEvaluateAllAffectedServices();
	}

	/**
	 * Asks ProvisioningPolicyAuthority for the person's services under the given policies with the
	 * flag 1, where the affected-service lookups pass 0. The result feeds PrerequisiteProcessor
	 * for ordering.
	 */
	private Set<ServiceEntityOwnershipType> getRequiredServicesInChangingPerson(Set<ProvisioningPolicyEntity> applicablePolicies) throws PolicyAuthorityException, ModelCommunicationException,
	        PolicyAnalysisException {

		Set<ServiceEntityOwnershipType> requiredServices = ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies,
		                                                                                                                 1);
		return requiredServices;
	}

	/**
	 * Collects the services whose analysis may change. With a changed role, they come only from
	 * that role's governing policies. Otherwise they come from the policies of roles added to or
	 * removed from the person, merged with the person's currently governing policies.
	 */
	private Set<ServiceEntityOwnershipType> getAffectedServicesInChangingPerson(Set<ProvisioningPolicyEntity> applicablePolicies) throws PolicyAuthorityException, ModelCommunicationException,
	        PolicyAnalysisException {

		try {
			Set<ServiceEntityOwnershipType> affectedServices = new HashSet<ServiceEntityOwnershipType>();

			if (roleThatisChanged != null) {

				Set<ProvisioningPolicyEntity> applicablePolicies1 = ProvisioningPolicyAuthority.findGoverningPolicies(roleThatisChanged);
				affectedServices.addAll(ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies1,
				                                                                                      0));
			} else {

				// Old and new role DNs are read from the directory object's previous and current
				// role attribute. A missing attribute leaves the matching sets empty.
				HashSet<String> oldRoles = new HashSet<String>();
				HashSet<String> removedRoles = new HashSet<String>();

				if ((personEntity.getDirectoryObject().getOldAttributes() != null) &&
				    (personEntity.getDirectoryObject().getOldAttributes().get(Person.PERSON_ATTR_ROLE) != null)) {

					oldRoles.addAll(personEntity.getDirectoryObject().getOldAttributes().get(Person.PERSON_ATTR_ROLE).getValues());
					removedRoles.addAll(personEntity.getDirectoryObject().getOldAttributes().get(Person.PERSON_ATTR_ROLE).getValues());
				}

				HashSet<String> addedRoles = new HashSet<String>();
				HashSet<String> newRoles = new HashSet<String>();
				if (personEntity.getDirectoryObject().getAttribute(Person.PERSON_ATTR_ROLE) != null) {
					addedRoles.addAll(personEntity.getDirectoryObject().getAttribute(Person.PERSON_ATTR_ROLE).getValues());
					newRoles.addAll(personEntity.getDirectoryObject().getAttribute(Person.PERSON_ATTR_ROLE).getValues());
				}

				// The differences are only taken when both sides have values. Example: old {A,B},
				// new {B,C} gives added {C} and removed {A}. With no old roles, every current role
				// counts as added.
				if (!addedRoles.isEmpty() && !oldRoles.isEmpty()) {
					addedRoles.removeAll(oldRoles);
				}

				if (!removedRoles.isEmpty() && !newRoles.isEmpty()) {
					removedRoles.removeAll(newRoles);
				}

				// Each role DN is looked up so its governing policies can be found. A role that no
				// longer exists raises ObjectNotFoundException, which is turned into a
				// PolicyAnalysisException below.
				for (Object addedRoleDN : addedRoles) {

					RoleSearch rSearch = new RoleSearch();
					RoleEntity roleEntity = rSearch.lookup(new DistinguishedName((String) addedRoleDN));
					Set<ProvisioningPolicyEntity> applicablePolicies1 = ProvisioningPolicyAuthority.findGoverningPolicies((Role) roleEntity.getDirectoryObject());
					mergeServices(affectedServices,
					              ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies1, 0));
				}

				for (Object removedRoleDN : removedRoles) {

					RoleSearch rSearch = new RoleSearch();
					RoleEntity roleEntity = rSearch.lookup(new DistinguishedName((String) removedRoleDN));
					Set<ProvisioningPolicyEntity> applicablePolicies1 = ProvisioningPolicyAuthority.findGoverningPolicies((Role) roleEntity.getDirectoryObject());
					mergeServices(affectedServices,
					              ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies1, 0));
				}

				// The person's own governing policies are always merged in last, so services not
				// tied to a role change are included too.
				mergeServices(affectedServices,
				              ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies, 0));

			}
			return affectedServices;
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedServicesInChangingPerson", e);
			messageLogger.logWarning(CLASS_NAME, "getAffectedServicesInChangingPerson", e.getLocalizedMessage());
			// The message id and tokens of the lookup failure are carried over into the analysis
			// exception.
			throw new PolicyAnalysisException(e.getMessageId(), e.getTokens(), e);
		}
	}

	/**
	 * Simpler variant used when evaluateAllAffectedServices is false. It takes the changed role's
	 * services, or else every service StaticUtils reports for the person, without comparing role
	 * differences.
	 */
	private Set<ServiceEntityOwnershipType> getAffectedServicesInChangingPerson() throws PolicyAuthorityException, ModelCommunicationException,
	        PolicyAnalysisException {

		try {
			Set<ServiceEntityOwnershipType> affectedServices = new HashSet<ServiceEntityOwnershipType>();

			if (roleThatisChanged != null) {

				Set<ProvisioningPolicyEntity> applicablePolicies1 = ProvisioningPolicyAuthority.findGoverningPolicies(roleThatisChanged);
				affectedServices.addAll(ProvisioningPolicyAuthority.getServicesWithOwnershipForPerson(personEntity, applicablePolicies1,
				                                                                                      0));
			} else {

				Set<ServiceEntityOwnershipType> svcs = new StaticUtils().getServices(personEntity);
				affectedServices.addAll(svcs);
			}
			return affectedServices;
		} catch (LDAPServerException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedServicesInChangingPerson", e);
			messageLogger.logWarning(CLASS_NAME, "getAffectedServicesInChangingPerson", e.getLocalizedMessage());
			Object[] tokens = {};
			// The exception's message text is used as the message id, with no tokens. Both
			// directory failures are handled the same way.
			throw new PolicyAnalysisException(e.getMessage(), tokens, e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAffectedServicesInChangingPerson", e);
			messageLogger.logWarning(CLASS_NAME, "getAffectedServicesInChangingPerson", e.getLocalizedMessage());
			Object[] tokens = {};
			throw new PolicyAnalysisException(e.getMessage(), tokens, e);
		}
	}

	/**
	 * Builds a follow-up unit in state TWO that carries the prepared analysis. Context, reason,
	 * batch size and analysis id come from the source units, but the person comes from this
	 * processor's personEntity field rather than from pcUnit.
	 */
	PersonChangeAnalysisUnit createAnalysisUnit(PersonChangeAnalysisUnit pcUnit, PolicyChangeAnalysisForPerson personAnalysis, IPolicyAnalysisHandler hdlr) throws PolicyAnalysisException {

		PersonChangeAnalysisUnit unit = new PersonChangeAnalysisUnit(personAnalysis);
		unit.setContext(pcUnit.getContext());
		unit.setReason(pcUnit.getReason());
		unit.setPerson(personEntity);
		unit.setNumberOfServices(pcUnit.getNumberOfServices());
		// Sets the shared handler's state on every call. Because the clone is shared, each
		// generated unit sees the same handler in state TWO.
		hdlr.setMessageState(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.TWO);
		unit.setAnalysisHandler(hdlr);
		unit.setAnalysisId(m_unit.getAnalysisId());
		unit.setAnalysisState(IPolicyAnalysisStatus.ANALYSIS_MESSAGE_STATE.TWO);
		return unit;
	}

	/**
	 * Prepares one message's analysis. Required batches carry the ordered sequence lists and
	 * what-to-analyze 0; affected chunks carry the service set and 1. Both carry the unit's
	 * context and the applicable policies.
	 */
	PolicyChangeAnalysisForPerson setupPersonAnalysis(boolean required, ArrayList<List> orderedServices, Set<ServiceEntityOwnershipType> affectedServices,
	                                                  Set<ProvisioningPolicyEntity> applicablePolicies) {

		PolicyChangeAnalysisForPerson personAnalysis = new PolicyChangeAnalysisForPerson();
		personAnalysis.setAnalysisContext(m_unit.getContext());

		if (required) {

			personAnalysis.setServicesRequiredByChangingPolicy(orderedServices);
			personAnalysis.setWhatToAnalyze(0);
		} else {

			personAnalysis.setServicesAffectedByChangingPolicy(affectedServices);
			personAnalysis.setWhatToAnalyze(1);
		}

		personAnalysis.setApplicablePolicies(applicablePolicies);
		return personAnalysis;
	}

	/**
	 * The handler is notified before the message is sent, so a MessagingException from the sender
	 * still leaves that notification recorded.
	 */
	void sendMessage(PersonChangeAnalysisUnit analysisUnit, IPolicyAnalysisHandler handler) throws MessagingException {

		PolicyAnalysisMessageSender messageSender = new PolicyAnalysisMessageSender();
		AnalysisUnitMessage pcUnitMessage = new AnalysisUnitMessage();
		pcUnitMessage.setAnalysisUnit(analysisUnit);
		handler.onAnalysisUnitCreate();
		messageSender.sendMessage(pcUnitMessage);
	}

	/**
	 * True if any added role's DN matches an authorized role DN, comparing the DN strings
	 * case-insensitively. It stops at the first match and returns false when either collection is
	 * empty.
	 */
	boolean contains(List<Role> addedRolesInHierarchyChange, Collection<DistinguishedName> authorizedRoles) {

		for (DistinguishedName authorizedRoleRole : authorizedRoles) {

			for (Role addedRole : addedRolesInHierarchyChange) {

				if (addedRole.getDistinguishedName().getAsString().equalsIgnoreCase(authorizedRoleRole.getAsString())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Adds to set1 each element of set2 that does not equal any member of set1, leaving set2
	 * unchanged. Example: set1 {a,b} and set2 {b,c} leave set1 as {a,b,c}. The nested scan costs
	 * set1 size times set2 size comparisons.
	 */
	void mergeServices(Set<ServiceEntityOwnershipType> set1, Set<ServiceEntityOwnershipType> set2) {

		Set<ServiceEntityOwnershipType> diffSet = new HashSet<ServiceEntityOwnershipType>();

		for (ServiceEntityOwnershipType seo2 : set2) {

			boolean foundInSet1 = false;

			for (ServiceEntityOwnershipType seo1 : set1) {

				if (seo1.equals(seo2)) {

					foundInSet1 = true;
					break;
				}

			}
			if (!foundInSet1) {
				diffSet.add(seo2);
			}
		}

		// The additions are collected first and applied afterwards, so set1 is never changed while
		// it is being iterated in the loop above.
		for (ServiceEntityOwnershipType seo3 : diffSet) {
			set1.add(seo3);
		}

	}
}
