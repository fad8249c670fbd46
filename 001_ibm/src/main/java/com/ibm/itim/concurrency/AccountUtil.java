package com.ibm.itim.concurrency;

import com.ibm.itim.common.AttributeChangeIterator;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.filter.compare.AttributeValueComparator;
import com.ibm.itim.dataservices.ldap.filter.compare.ComparableFactory;
import com.ibm.itim.dataservices.ldap.filter.compare.TIMComparableFactory;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelSchema;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.ComplianceIssue;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.IdentityPolicyAuthority;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.PolicyNotFoundException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.policy.dynanalysis.AccountAuthority;
import com.ibm.itim.policy.dynanalysis.AccountCompliance;
import com.ibm.itim.policy.dynanalysis.NewAccountEnforcement;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisException;
import com.ibm.itim.policy.dynanalysis.ProvisionAccount;
import com.ibm.itim.policy.dynanalysis.ServiceEntityOwnershipType;
import com.ibm.itim.policy.dynanalysis.StaticUtils;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.workflowextensions.ComplianceIssueManager;
import com.ibm.itim.workflowextensions.WorkflowExtensionException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.naming.directory.DirContext;

public class AccountUtil {

	private static final String ENROLE_PROPERTY = "enrole";

	private static final String CONCURRENCY_CONFLICT_RESOLUTION = "account.provision.concurrency.resolution";

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccountUtil.class);

	private static final int MODIFY = 0;

	private static final int ADD = 1;

	public static final String POLICY_ENFORCEMENT_INDICATOR = "policyEnforcementIndicator";

	public enum AccountConflictResolution {
		Add2Modify, AddWithNewID, FailOp
	};

	/**
	 *
	 * @param acctAttr  the merged attr values of acctAttr and person user form attr values, if any
	 * @param svc register service
	 * @param owner owner of the account
	 * @param CAAction  policy enforcement flag
	 * @return the resolution of the add conflict
	 */
	public ConflictResolutionResult resolveAddConflict(AttributeValues acctAttr, ServiceEntity svc, PersonEntity owner,
			int CAAction) {

		ConflictResolutionResult result;
		AccountSearch accountSearch = new AccountSearch();
		String filter = "(&(eruid=" + escapeFilterValue(acctAttr.get("eruid").getValueString()) + ")(" + "owner" + "=" +
				escapeFilterValue(owner.getDistinguishedName().getAsString()) + "))";
		Account acct;
		SearchResults sr;
		int conflictResolutionType;

		try {

			sr = accountSearch.searchByService(svc.getDistinguishedName(), filter);

			conflictResolutionType = getAddConflictResolutionMethod();

			if (sr.iterator().hasNext()) {
				AccountEntity acctEntity = (AccountEntity) sr.iterator().next();

				switch (conflictResolutionType) {
				case MODIFY:

					acct = getModifyAccount(acctEntity, acctAttr, svc, owner, CAAction);
					result = new ACConflictResolutionResult(ConflictResolutionResult.Operation.MODIFY, acct);

					return result;

				case ADD:

					acctAttr.get("eruid").setSingleValue(new IdentityPolicyAuthority().generateUID(owner, svc));

					acct = new Account(((ServiceProfile) svc.getProfile()).getAccountProfileName());
					acct.setAttributes(acctAttr);

					result = new ACConflictResolutionResult(ConflictResolutionResult.Operation.ADD, acct);

					return result;

				default:

					break;
				}
			}

		} catch (ObjectNotFoundException onfe) {
			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);

		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", mce,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + mce.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);

		} catch (PartialResultsException pre) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", pre,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + pre.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);

		} catch (ScriptException se) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", se,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + se.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (PolicyAuthorityException pae) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", pae,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + pae.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (PolicyNotFoundException pnfe) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", pnfe,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + pnfe.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (SchemaException se) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", se,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + se.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (PolicyAnalysisException pae) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", pae,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + pae.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (ModelIntegrityException mie) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", mie,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + mie.getMessage());
			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		} catch (WorkflowExtensionException we) {
			traceLogger.exception(Level.DEBUG_MIN, this, "resolveAddConflict", we,
					"Account conflict resolution failed: account = '" + acctAttr.get("eruid") +
							"', Service = '" + svc.getDirectoryObject().getName() + "', person = '" +
							owner.getDirectoryObject().getName() + "', message: " + we.getMessage());

			return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
		}

		return new ACConflictResolutionResult(ConflictResolutionResult.Operation.NO_OVERRIDE, null);
	}

	/**
	 * Escapes an assertion value for use inside an LDAP search filter (RFC 4515).
	 */
	private static String escapeFilterValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\5c");
				break;
			case '*':
				sb.append("\\2a");
				break;
			case '(':
				sb.append("\\28");
				break;
			case ')':
				sb.append("\\29");
				break;
			case '\u0000':
				sb.append("\\00");
				break;
			default:
				sb.append(c);
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * Read the property file that contains the concurrency resolution type.
	 *
	 * @return the conflict resolution type
	 */
	private int getAddConflictResolutionMethod() {

		String resolutionMethod;
		int returnVal = AccountConflictResolution.FailOp.ordinal();

		try {
			resolutionMethod = PropertiesManager.gInstance().getProperty(ENROLE_PROPERTY,
					CONCURRENCY_CONFLICT_RESOLUTION);
			returnVal = Integer.valueOf(resolutionMethod);

			return returnVal;
		} catch (FileNotFoundException e) {

			// if the file is missing, then we'll return the default value

		} catch (IOException e) {

		} catch (NumberFormatException e) {

		}

		return returnVal;
	}

	private Account getModifyAccount(
			AccountEntity acctEntity,
			AttributeValues attrs,
			ServiceEntity service,
			PersonEntity owner,
			int CAAction) throws SchemaException, ModelIntegrityException, ModelCommunicationException,
			PolicyAnalysisException, WorkflowExtensionException, ObjectNotFoundException {

		Collection<String> multiValAttrCol;
		Collection<SchemaAttribute> acctAttrs;
		Account acct = (Account) acctEntity.getDirectoryObject();

		// determine the account's tenant


		DistinguishedName tenantDn = acct.getTenantDN();
		ModelSchema ms = new ModelSchema();

		acctAttrs = ms.getObjectSchemaAttributes(tenantDn, acct.getProfileName());
		multiValAttrCol = getMultivalueAttributes(acctAttrs);

		Collection<String> formAttrs = new LDAPSchema().getClassSchemaAttributes(acctEntity.getProfile().getCustomClass());
		AccountCompliance accountCompliance = AccountAuthority.evaluateCompliance(service, owner, attrs, null);
		AttributeValues nonCompliantAttrs = accountCompliance.getNonCompliantAttributeValues();

		if (nonCompliantAttrs != null && nonCompliantAttrs.size() > 0) {
			AttributeValueIterator it = nonCompliantAttrs.iterator();

			while (it.hasNext()) {
				final AttributeValue nonCompliantAttrVal = it.next();

				if (multiValAttrCol.contains(nonCompliantAttrVal.getName())) {

					Collection valToBeRemoved = nonCompliantAttrVal.getValues();
					Iterator valIt = valToBeRemoved.iterator();

					while (valIt.hasNext()) {
						attrs.get(nonCompliantAttrVal.getName()).removeValue(valIt.next());
					}

					if (attrs.get(nonCompliantAttrVal.getName()).getValues().size() == 0) {
						attrs.remove(nonCompliantAttrVal.getName());
					}

				} else {
					attrs.remove(nonCompliantAttrVal.getName());
				}
			}
		}

		AttributeChanges requiredChanges = accountCompliance.getRequiredChanges();
		applyChangesToAccount(attrs, requiredChanges, multiValAttrCol, acct.getTenantDN(), acct.getProfileName());
		AttributeValues dirVals = acct.getAttributes();
		Iterator<AttributeValue> it1 = attrs.iterator();

		while (it1.hasNext()) {
			AttributeValue av = it1.next();

			String attrName = av.getName();

			// don't replace password changes
			if (attrName.equals("erpassword") ||
					attrName.equals("erservice") ||
					attrName.equals("erhistoricalpassword") ||
					!isIn(attrName, formAttrs)) {
				continue;
			}

			if (dirVals.containsKey(attrName)) {
				//the directory already has this attribute

				AttributeValue dirVal = dirVals.get(attrName);

				ComparableFactory compFactory = new TIMComparableFactory();

				AttributeValueComparator comp = new AttributeValueComparator(compFactory);
				int compareTo = comp.compare(av, dirVal);

				if (compareTo != 0) {

					//attribute is different from dir, update dirVal to have new value

					if (multiValAttrCol.contains(attrName)) {
						updateMultiValuedAttributes(acct, dirVal, av);

					} else {

						acct.setAttribute(av);
					}
				}
			} else if (!dirVals.containsKey(av.getName())) { //don't overwrite anything

				//add it
				acct.addAttribute(av);
			}
		}

		AttributeValues formVals = new AttributeValues(attrs);
		Iterator it = dirVals.values().iterator();

		while (it.hasNext()) {

			AttributeValue dirVal = (AttributeValue) it.next();
			String name = dirVal.getName();

			if (isIn(name, formAttrs) && !formVals.containsKey(name) && !multiValAttrCol.contains(name)) {
				acct.removeAttribute(dirVal);
			}

		}

		accountCompliance = AccountAuthority.evaluateCompliance(service, owner, acct.getAttributes(), null);

		//Reconcile Compliance Alert if needs to
		try {
			if (CAAction == 3) {
				traceLogger.text(Level.DEBUG_MID, this, "getModifyAccount", "reconcile compliance alerts");
				Collection<DirectoryObjectEntity> complianceIssues = acctEntity.getComplianceIssues();
				AttributeChanges attrChanges = acct.getChanges();
				AttributeChangeIterator acIt = attrChanges.iterator();
				ComplianceIssue ci;
				Collection<DistinguishedName> issueDns = new Vector<DistinguishedName>();

				while (acIt.hasNext()) {
					AttributeChangeOperation aco = acIt.next();
					ci = getExistingIssues(complianceIssues, aco);
					if (ci != null) {
						issueDns.add(ci.getDistinguishedName());
					}
				}

				if (!issueDns.isEmpty()) {
					ComplianceIssueManager.getInstance().removeCorrectedComplianceIssues(acct, issueDns, acct.getTenantDN());
				}
			}
		} catch (ObjectNotFoundException onfe) {
			//Do nothing
		}

		// map the evaluated compliance state onto the account's compliance value
		switch (accountCompliance.getComplianceState()) {
		case 0:
			if (acct.getCompliance() != 1) {
				acct.setCompliance(1);
			}
			break;
		case 1:
			if (acct.getCompliance() != 3) {
				acct.setCompliance(3);
			}
			break;
		case 2:
			if (acct.getCompliance() != 2) {
				acct.setCompliance(2);
			}
			break;
		default:
			acct.setCompliance(0);
			break;
		}

		return acct;
	}

	private Collection<String> getMultivalueAttributes(Collection<SchemaAttribute> collection) {

		Collection<String> multiValAttrCollection = new HashSet<String>();
		Iterator<SchemaAttribute> it;
		SchemaAttribute schemaAttribute;
		String attrName;

		if (collection == null) {
			return null;
		}

		it = collection.iterator();

		while (it.hasNext()) {
			schemaAttribute = it.next();

			if (!schemaAttribute.isSingleValued()) {
				attrName = schemaAttribute.getName();
				multiValAttrCollection.add(attrName);
			}

		}

		return multiValAttrCollection;
	}

	private void updateMultiValuedAttributes(DirectoryObject dirObj, AttributeValue origAV, AttributeValue newAV) {

		String attrName = origAV.getName();
		Object obj;
		AttributeValue addAV;
		AttributeValue deleteAV;
		Collection origVals = new Vector(origAV.getValues());
		Collection newVals = newAV.getValues();

		if (newVals != null && !newVals.isEmpty()) {

			Iterator it = newVals.iterator();

			while (it.hasNext()) {

				obj = it.next();

				if (origVals.contains(obj)) {

					origVals.remove(obj);

				} else {
					addAV = new AttributeValue(attrName, obj);
					dirObj.addAttribute(addAV);
				}
			}
		}

		if (!origVals.isEmpty()) {
			deleteAV = new AttributeValue(attrName, origVals);
			dirObj.removeAttribute(deleteAV);
		}

	}

	private boolean isIn(Collection<SchemaAttribute> acctAttrs, String attrName) {

		Iterator<SchemaAttribute> it = acctAttrs.iterator();

		while (it.hasNext()) {

			if (it.next().getName().equalsIgnoreCase(attrName)) {
				return true;
			}
		}

		return false;
	}

	private boolean isIn(String attrName, Collection<String> acctAttrs) {

		Iterator<String> it = acctAttrs.iterator();

		while (it.hasNext()) {

			if (it.next().equalsIgnoreCase(attrName)) {
				return true;
			}
		}

		return false;
	}

	private ComplianceIssue getExistingIssues(Collection<DirectoryObjectEntity> complianceIssues, AttributeChangeOperation aco) {

		Iterator<DirectoryObjectEntity> it = complianceIssues.iterator();
		ComplianceIssue ci;

		while (it.hasNext()) {

			ci = (ComplianceIssue) it.next().getDirectoryObject();

			if (ci.getOperation().equals(aco)) {
				return ci;
			}
		}

		return null;
	}

	/**
	 * Simple utility method that compares if two objects are the same person.
	 *
	 * @param person1     objects to compare
	 * @param person2     source person
	 * @return true if the two objects are equal, otherwise, return false
	 */
	public boolean isEqual(Person person1, Person person2) throws SchemaException {
		AttributeValues person1Attrs = person1.getAttributes();
		AttributeValues person2Attrs = person2.getAttributes();

		if (!person1.getProfileName().equalsIgnoreCase(person2.getProfileName())) {
			return false;
		}

		ModelSchema ms = new ModelSchema();
		Collection<SchemaAttribute> attrs = ms.getObjectSchemaAttributes(person1.getTenantDN(),
				person1.getProfileName());

		AttributeValueIterator p1AttrIt = person1Attrs.iterator();

		while (p1AttrIt.hasNext()) {
			// iterate through every attribute in the first person

			AttributeValue p1Attr = p1AttrIt.next();

			if (isIn(attrs, p1Attr.getName())) {
				// we don't care about non-schema attributes

				if (!person2Attrs.containsKey(p1Attr.getName())) {
					// if a schema attribute is not defined in person2, then return false

					return false;

				} else if (!p1Attr.equals(person2Attrs.get(p1Attr.getName()))) {
					// return false if schema attributes are not equal

					return false;
				}
			}
		}

		AttributeValueIterator p2AttrIt = person2Attrs.iterator();

		while (p2AttrIt.hasNext()) {
			// a schema attribute defined only in person2 also makes them differ
			AttributeValue p2Attr = p2AttrIt.next();

			if (isIn(attrs, p2Attr.getName()) && !person1Attrs.containsKey(p2Attr.getName())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Applies the given attribute changes to the account attribute values.
	 *
	 * @throws SchemaException
	 */
	public void applyChangesToAccount(AttributeValues attrs, AttributeChanges attrChanges, Collection<String> multiValueAttrs,
			DistinguishedName tenantDN, String acctProfile) throws SchemaException {
		Iterator<AttributeChangeOperation> it;
		AttributeChangeOperation aco;
		Collection<AttributeValue> ac;
		Iterator<AttributeValue> it2;
		AttributeValue av;

		if (multiValueAttrs == null) {
			ModelSchema ms = new ModelSchema();
			Collection<SchemaAttribute> acctAttrs = ms.getObjectSchemaAttributes(tenantDN, acctProfile);
			multiValueAttrs = getMultivalueAttributes(acctAttrs);
		}

		it = attrChanges.iterator();

		while (it.hasNext()) {
			aco = it.next();
			ac = aco.getChangeData();
			it2 = ac.iterator();

			while (it2.hasNext()) {
				av = it2.next();

				// modification action: 1 = add, 2 = replace, 3 = remove
				if (multiValueAttrs.contains(av.getName())) {

					if (aco.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {

						if (attrs.containsKey(av.getName())) {
							attrs.get(av.getName()).removeValues(av.getValues());
						}

					} else if (aco.getModificationAction() == DirContext.ADD_ATTRIBUTE) {

						if (attrs.get(av.getName()) != null) {
							attrs.get(av.getName()).addValues(av.getValues());

						} else {
							attrs.put(av);
						}

					} else if (aco.getModificationAction() == DirContext.REPLACE_ATTRIBUTE) {

						attrs.put(av);
					}

				} else {

					if (aco.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {

						if (attrs.get(av.getName()) != null) {
							attrs.remove(av.getName());
						}

					} else if (aco.getModificationAction() == DirContext.ADD_ATTRIBUTE) {
						attrs.put(av);

					} else if (aco.getModificationAction() == DirContext.REPLACE_ATTRIBUTE) {
						attrs.put(av);
					}

				}

			}
		}

	}

	public Person getModifyPerson(Person person, AttributeChanges attrChanges) throws SchemaException {
		Collection<String> multiValAttrCol;
		Collection<SchemaAttribute> personAttrs;

		// determine the person's tenant
		DistinguishedName tenantDn = person.getTenantDN();
		ModelSchema ms = new ModelSchema();

		personAttrs = ms.getObjectSchemaAttributes(tenantDn, person.getProfileName());
		multiValAttrCol = getMultivalueAttributes(personAttrs);

		AttributeValues attrs = person.getAttributes();
		Iterator<AttributeChangeOperation> it;
		AttributeChangeOperation aco;
		Collection<AttributeValue> ac;
		Iterator<AttributeValue> it2;
		AttributeValue av;

		it = attrChanges.iterator();

		while (it.hasNext()) {
			aco = it.next();
			ac = aco.getChangeData();
			it2 = ac.iterator();

			while (it2.hasNext()) {
				av = it2.next();

				// modification action: 1 = add, 2 = replace, 3 = remove
				if (multiValAttrCol.contains(av.getName())) {

					if (aco.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {

						if (attrs.containsKey(av.getName())) {
							attrs.get(av.getName()).removeValues(av.getValues());
						}

					} else if (aco.getModificationAction() == DirContext.ADD_ATTRIBUTE) {

						if (attrs.get(av.getName()) != null) {
							attrs.get(av.getName()).addValues(av.getValues());
						} else {
							attrs.put(av);
						}

					} else if (aco.getModificationAction() == DirContext.REPLACE_ATTRIBUTE) {

						if (attrs.get(av.getName()) != null) {
							attrs.get(av.getName()).setValues(av.getValues());
						} else {
							attrs.put(av);
						}
					}

				} else {
					if (aco.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {

						if (attrs.get(av.getName()) != null) {
							attrs.remove(av.getName());
						}

					} else if (aco.getModificationAction() == DirContext.ADD_ATTRIBUTE) {
						attrs.put(av);

					} else if (aco.getModificationAction() == DirContext.REPLACE_ATTRIBUTE) {
						attrs.remove(av.getName());
						attrs.put(av);
					}
				}
			}
		}

		person.setAttributes(attrs);

		return person;
	}

	/**
	 * The Method returns the same account as it the account would be system
	 * generated
	 *
	 */
	protected Account getNewAccount(PersonEntity personEntity, ServiceEntity serviceEntity) {

		Account account = null;
		Entitlement newEntitlement = null;
		Set<ProvisioningPolicyEntity> policies = null;

		// Get the list of policies entities which governs the input service
		try {
			policies = this.getPoliciesForService(personEntity, serviceEntity);
			// Get the entitlement provided by the policies
			newEntitlement = ProvisioningPolicyAuthority.getEntitlement(serviceEntity, personEntity, policies);

		} catch (Exception ex) {
			traceLogger.exception(Level.DEBUG_MIN, this, "getNewAccount", ex);
			return null;
		}

		// entitlement type 1 is a new account
		if (newEntitlement != null && newEntitlement.getType() == 1) {

			// Provision the account from the new entitlement using the static
			// utilities provided by the account enforcement authority class

			// Check if the account can be created.
			NewAccountEnforcement newAccountEnforcement = null;
			try {
				newAccountEnforcement = AccountAuthority.analyzeEnforcementForNewAccount(newEntitlement, serviceEntity,
						personEntity);
				if (newAccountEnforcement.isError()) {

					return null;
				}

				if (newAccountEnforcement.isAllowed()) {
					// Provision the Account

					ProvisionAccount provisionAccount;

					if (newAccountEnforcement != null) {

						ServiceEntityOwnershipType serviceEntityOwnership = new ServiceEntityOwnershipType(serviceEntity,
								newEntitlement.getOwnershipType());

						provisionAccount = newAccountEnforcement.getProvisionAction();

						// Set the profile
						ServiceProfile svcProfile = StaticUtils.getServiceProfile(serviceEntityOwnership);

						String acctProfileName = svcProfile.getAccountProfileName();

						account = new Account(acctProfileName);

						// Set the account initially with default attributes provided by the policy.
						AttributeValues newAccountAttributes = provisionAccount.getAttributeValues();

						account.setAttributes(newAccountAttributes);

					}
				}
			} catch (PolicyAnalysisException ex) {
				traceLogger.exception(Level.DEBUG_MIN, this, "getNewAccount", ex);
				// do nothing here

			} catch (Exception ex) {
				traceLogger.exception(Level.DEBUG_MIN, this, "getNewAccount", ex);
			}
		} else {
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, this, "getNewAccount", "newEntitlement = " + newEntitlement);
			}

			return null;
		}

		return account;
	}

	/**
	 * Returns a set of provisioning policies which are governing the given person and service
	 * @param personEntity
	 * @param serviceEntity
	 * @return set of policy entities
	 */
	private Set<ProvisioningPolicyEntity> getPoliciesForService(PersonEntity personEntity,
			ServiceEntity serviceEntity) throws ModelCommunicationException, PolicyAuthorityException,
			ModelIntegrityException {

		Set<ProvisioningPolicyEntity> governingPolicies = null;
		ProvisioningPolicy policy;
		OrganizationalContainerEntity container = null;

		governingPolicies = ProvisioningPolicyAuthority.findGoverningPolicies(serviceEntity);

		container = (OrganizationalContainerEntity) serviceEntity.getParent();
		DistinguishedName serviceParentDN = container.getDistinguishedName();
		Service service = (Service) serviceEntity.getDirectoryObject();
		Set<ProvisioningPolicyEntity> policiesForService = new HashSet<ProvisioningPolicyEntity>(
				governingPolicies.size());
		Set<ProvisioningPolicy> requiredPoliciesForService = new HashSet<ProvisioningPolicy>(governingPolicies.size());
		for (ProvisioningPolicyEntity policyEntity : governingPolicies) {

			if (!this.isInScope(policyEntity, serviceParentDN)) {
				continue;
			}
			policiesForService.add(policyEntity);
			policy = (ProvisioningPolicy) policyEntity.getDirectoryObject();

			AttributeValue requiredServiceTargetAttr = policy.getAttribute("erreqpolicytarget");
			if (requiredServiceTargetAttr != null) {

				Collection<String> serviceTargets = requiredServiceTargetAttr.getValues();
				for (String targetStr : serviceTargets) {
					ServiceTarget target = ServiceTarget.loadFromLDAPString(targetStr);
					if (target.containsService(service)) {
						requiredPoliciesForService.add(policy);
						break;
					}

				}

			}
		}

		if (requiredPoliciesForService.size() > 0) {
			Set<ServiceEntity> prerequisites = this.getPrerequisites(serviceEntity);
			for (ServiceEntity prereqServ : prerequisites) {
				policiesForService.addAll(ProvisioningPolicyAuthority.findGoverningPolicies(prereqServ));
			}
		}
		return policiesForService;
	}

	/**
	 *
	 * @param policyEntity policy entity
	 * @param serviceParentDN DN of the service's parent container
	 * @return true if the policy is defined in the service's parent container or has subtree scope
	 * @throws ModelCommunicationException
	 * @throws ModelIntegrityException
	 */
	private boolean isInScope(ProvisioningPolicyEntity policyEntity, DistinguishedName serviceParentDN)
			throws ModelCommunicationException, ModelIntegrityException {
		return policyEntity.getParentDN().equals(serviceParentDN)
				|| (ProvisioningPolicy.SUBTREE_SCOPE == ((ProvisioningPolicy) policyEntity.getDirectoryObject())
						.getScope());
	}

	private Set<ServiceEntity> getPrerequisites(ServiceEntity serviceEntity) throws ModelCommunicationException,
	ModelIntegrityException {
		Set<ServiceEntity> prerequisites = new HashSet<ServiceEntity>(5);

		for (Object prereqServ : serviceEntity.getPrerequisites()) {
			prerequisites.add((ServiceEntity) prereqServ);
			prerequisites.addAll(this.getPrerequisites((ServiceEntity) prereqServ));
		}

		return prerequisites;
	}
}
