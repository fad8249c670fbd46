package com.ibm.itim.role;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.implementation.RoleImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *
 * Utility class for role validation and role authorization lookups.
 *
 */
public class RoleUtil {

	// error properties
	public static final String CREATE_ERROR = "com.ibm.itim.apps.ejb.role.CREATE_ERROR"; //$NON-NLS-1$
	public static final String REMOVE_ERROR = "com.ibm.itim.apps.ejb.role.REMOVE_ERROR"; //$NON-NLS-1$
	public static final String FINDER_ERROR = "com.ibm.itim.apps.ejb.role.FINDER_ERROR"; //$NON-NLS-1$
	public static final String MODEL_COMMUNICATION_ERROR = "com.ibm.itim.apps.ejb.role.MODEL_COMMUNICATION_ERROR"; //$NON-NLS-1$
	public static final String DUPLICATE_USER = "com.ibm.itim.apps.ejb.role.DUPLICATE_USER"; //$NON-NLS-1$
	public static final String ROLE_IN_USE_BY_SA_POLICY = "com.ibm.itim.apps.ejb.role.ROLE_IN_USE_BY_SA_POLICY"; //$NON-NLS-1$
	private static final String INVALID_ROLE_ASSIGNMENT_ATTRIBUTE = "com.ibm.itim.role.INVALID_ROLE_ASSIGNMENT_ATTRIBUTE"; //$NON-NLS-1$
	public static final String NOT_AUTHORIZED_ROLE = "com.ibm.itim.role.NOT_AUTHORIZED_ROLE"; //$NON-NLS-1$

	/**
	 * Created on the first call to gInstance() and reused after that.
	 */
	private static RoleUtil m_roleUtil = null;
	/**
	 * Joins the three parts of an error attribute name, as in "attr.definedRole.assignedRole".
	 */
	private final static String DELIMITER = "."; //$NON-NLS-1$

	/** constructor */
	protected RoleUtil() {
	}

	/**
	 * Validates that a Role is not used by any SA Policy and throws an
	 * ApplicationException otherwise.
	 * @param role
	 * @throws ModelCommunicationException
	 * @throws ApplicationException
	 */
	public void validateRoleNotUsedBySAPolicy(Role role)
			throws ModelCommunicationException, ApplicationException {
		DistinguishedName roleDN = role.getDistinguishedName();
		SharedAccessPolicySearch policySearch = new SharedAccessPolicySearch();
		SearchResults results = null;
		try {
			results = policySearch.searchByRole(roleDN, 10);
			// A null result means no policy refers to the role, and there is nothing to close.
			if (results == null) {
				return;
			}
			SearchResultsIterator resultsIt = results.iterator();
			boolean foundOneOrMore = false;
			StringBuilder policyNames = new StringBuilder();
			while (resultsIt.hasNext()) {
				// Every matching policy is read before throwing, so the message can list all of
				// them.
				foundOneOrMore = true;
				SharedAccessPolicyEntity policyEnt = (SharedAccessPolicyEntity) resultsIt
						.next();
				// The separator goes only between names, so two policies give "A, B".
				if (policyNames.length() > 0) {
					policyNames.append(", ");
				}
				policyNames.append(policyEnt.getDirectoryObject().getName());
			}

			// The exception carries the role name and the joined policy names as its tokens.
			if (foundOneOrMore) {
				throw new ApplicationException(ROLE_IN_USE_BY_SA_POLICY,
						new Object[] { role.getName(), policyNames.toString() });
			}
		} catch (PartialResultsException e) {
			// Search failures are rethrown with the same message id and tokens.
			throw new ApplicationException(e.getMessageId(), e.getTokens());
		} catch (ObjectNotFoundException e) {
			throw new ApplicationException(e.getMessageId(), e.getTokens());
		} finally {
			// This runs on every exit, including when the role-in-use exception is thrown.
			if (results != null) {
				results.close();
			}
		}
	}

	/**
	 * Validates the passed in set of RoleAssignmentObjects.
	 *
	 * 1) The assigned role of each RoleAssignmentObject must be one of the
	 * person's roles.
	 *
	 * 2) Each attribute of a RoleAssignmentObject must be an assignment
	 * attribute of the assigned role.
	 *
	 * A ModelIntegrityException is thrown for the first violation found.
	 */
	public void validateAssignmentValues(Person person,
			Set<RoleAssignmentObject> assignmentObjects)
			throws ModelCommunicationException, ObjectNotFoundException,
			ModelIntegrityException {
		// check input
		if (person == null) {
			throw new IllegalArgumentException("The person cannot be null.");
		}
		if (assignmentObjects == null) {
			throw new IllegalArgumentException(
					"The assignmentObjects cannot be null.");
		}
		// An empty set has nothing to validate and is not an error.
		if (assignmentObjects.size() == 0) {
			return; // person has no role assignment
		}

		Collection<DistinguishedName> personRoleDNs = person.getRoles(); // roles of the person
		// Grouping by assigned role DN means each assigned role is looked up only once.
		Map<DistinguishedName, Set<RoleAssignmentAttribute>> assignmentAttrMap =
																			getAssignmentAttributesMap(assignmentObjects);
		Set<DistinguishedName> assignedRoleDNs = assignmentAttrMap.keySet();
		for (DistinguishedName assignedRoleDN : assignedRoleDNs) {
			// The lookup comes before the membership check because both error paths need the
			// assigned role's name.
			RoleEntity assignedRoleEntity = new RoleSearch()
					.lookup(assignedRoleDN);
			Set<RoleAssignmentAttribute> attributes = assignmentAttrMap
					.get(assignedRoleDN);
			if (!personRoleDNs.contains(assignedRoleDN)) {
				// the person has an assignment for a role the person does not have
				// attributeName.definedRoleName.assignedRoleName and user name compose the exception
				String attrName = attributes.isEmpty()
						? assignedRoleEntity.getDirectoryObject().getName()
						: getAttrNameWithDefinedAndAssignedRoleName(
								attributes.iterator().next(), assignedRoleEntity);
				String[] params = { attrName, person.getName() };
				throw new ModelIntegrityException(INVALID_ROLE_ASSIGNMENT_ATTRIBUTE, params , null);
			}
			// check attributes
			Set<RoleAssignmentAttribute> validAttrs = assignedRoleEntity
					.getAllAssignmentAttributes();
			for (RoleAssignmentAttribute attr : attributes) {
				// Membership relies on RoleAssignmentAttribute.equals and hashCode against the
				// role's full attribute set.
				if (!validAttrs.contains(attr)) {
					// assignment attribute is not attribute of assigned role
					// attributeName.definedRoleName.assignedRoleName and user name compose the exception
					String[] params = {
							getAttrNameWithDefinedAndAssignedRoleName(attr,
									assignedRoleEntity), person.getName() };
					throw new ModelIntegrityException(INVALID_ROLE_ASSIGNMENT_ATTRIBUTE, params ,
							null);
				}
			}
		}
	}

	/**
	 * Builds "attrName.definedRoleName.assignedRoleName". If the attribute has no role name, the
	 * name is looked up from its role DN. If it has neither, StringBuffer appends the text "null".
	 */
	private String getAttrNameWithDefinedAndAssignedRoleName(
			RoleAssignmentAttribute attr, RoleEntity assignedRoleEntity)
			throws ModelCommunicationException, ObjectNotFoundException {
		String assignedRoleName = assignedRoleEntity.getDirectoryObject().getName();
		String definedRoleName = attr.getRoleName();
		if (definedRoleName == null) {
			DistinguishedName definedRoleDN = attr.getRoleDN();
			if (definedRoleDN != null) {
				RoleEntity definedRoleEntity = new RoleSearch().lookup(definedRoleDN);
				definedRoleName = ((Role) definedRoleEntity.getDirectoryObject()).getName();
			}
		}

		StringBuffer sb = new StringBuffer(attr.getName())
				.append(DELIMITER).append(definedRoleName)
				.append(DELIMITER).append(assignedRoleName);
		return sb.toString();
	}

	/**
	 * Assignment objects with the same assigned role DN merge into one set. Repeated (name,
	 * defined role DN) pairs collapse in the HashSet. An object with no attributes still adds its
	 * DN with an empty set.
	 */
	private Map<DistinguishedName, Set<RoleAssignmentAttribute>> getAssignmentAttributesMap(
			Set<RoleAssignmentObject> assignmentObjects) {
		if (assignmentObjects == null) {
			throw new IllegalArgumentException("The assignmentObjects is null");
		}
		// key = assigned role DN, value = set of RoleAssignmentAttribute
		Map<DistinguishedName, Set<RoleAssignmentAttribute>> retVal = new HashMap<DistinguishedName, Set<RoleAssignmentAttribute>>();
		for (RoleAssignmentObject assignmentObj : assignmentObjects) {
			// assigned Role DN
			DistinguishedName assignedRoleDN = assignmentObj
					.getAssignRoleDN();
			DistinguishedName definedRoleDN = assignmentObj.getDefineRoleDN();
			Set<RoleAssignmentAttribute> attrSet = retVal.get(assignedRoleDN);
			if (attrSet == null) {
				attrSet = new HashSet<RoleAssignmentAttribute>();
			}
			// get attribute name for assignment object
			Collection<AttributeValue> attrVals = assignmentObj.getAttributes()
					.values();
			for (AttributeValue attrVal : attrVals) {
				String attrName = attrVal.getName();
				attrSet
						.add(new RoleAssignmentAttribute(attrName, definedRoleDN));
			}
			// Putting the same set again is harmless; the put is needed only the first time a DN
			// is seen.
			retVal.put(assignedRoleDN, attrSet);
		}
		return retVal;
	}

	/**
	 * Returns a set of DistinguishedNames of all roles that are authorized, directly or through
	 * inheritance, to a user.
	 * @param person
	 * @return Set<> of role's DistinguishedName. Never returns null.
	 * @throws RoleAnalysisException, DataModelCommunicationException
	 */
	public Set<DistinguishedName> getAllAuthorizedRoles(Person person)
			throws RoleAnalysisException, DataModelCommunicationException {

		// get directly assigned roles for the given Person
		Collection<DistinguishedName> directRoles = person.getRoles();

		// A fresh empty set is returned rather than null.
		Set<DistinguishedName> authorizedRoles = new HashSet<DistinguishedName>();

		// With no direct roles, the role engine is never called.
		if (directRoles == null || directRoles.size() == 0)
			return authorizedRoles;

		// convert the distinguished names to strings for the role engine
		Collection<String> directRolesStr = convertDNtoStringCollection(directRoles);

		// get all the roles that are authorized for given Person
		Collection<String> authorizedRolesStr = getAllInheritedRoles(directRolesStr);

		// convert each role name back to DistinguishedNames
		authorizedRoles = convertStringToDNSet(authorizedRolesStr);

		return authorizedRoles;
	}

	/**
	 * Method to convert Collection of <code> DistinguishedName</code> to set of <code>String </code>.
	 * @param DNs
	 * @return Set of <code>String </code>
	 */

	private Collection<String> convertDNtoStringCollection(
			Collection<DistinguishedName> DNs) {
		// A HashSet, so DNs with the same string form appear once.
		Collection<String> stringDNs = new HashSet<String>();
		if (DNs == null)
			return stringDNs;

		Iterator<DistinguishedName> dnsIt = DNs.iterator();
		while (dnsIt.hasNext()) {
			DistinguishedName dn = dnsIt.next();
			stringDNs.add(dn.getAsString());
		}
		return stringDNs;
	}

	/**
	 * Method to convert Collection of <code>String</code> to set of distinguished names.
	 * @param stringDNs
	 * @return Set of <code>DistinguishedName </code>
	 */

	private Set<DistinguishedName> convertStringToDNSet(Collection<String> stringDNs) {
		Set<DistinguishedName> dnCol = new HashSet<DistinguishedName>();
		if (stringDNs == null)
			return dnCol;

		Iterator<String> strIt = stringDNs.iterator();
		while (strIt.hasNext()) {
			String stringDN = strIt.next();
			dnCol.add(new DistinguishedName(stringDN));
		}
		return dnCol;
	}

	/**
	 * Method to retrieve all the roles that are related to the roles in parameters.
	 * @param roleDNs
	 * @return Set<String> of lower case role ids
	 */
	private Set<String> getAllInheritedRoles(Collection<String> roleDNs)
			throws RoleAnalysisException, DataModelCommunicationException {
		// Sized to the number of input DNs, one RoleImpl per DN.
		Set<com.ibm.itim.roleengine.datamodel.Role> childRoles =
															new HashSet<com.ibm.itim.roleengine.datamodel.Role>(roleDNs.size());

		for (String roleDN : roleDNs) {
			com.ibm.itim.roleengine.datamodel.Role childRole = new RoleImpl(roleDN);
			childRoles.add(childRole);
		}

		RoleAnalyzer roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
		com.ibm.itim.roleengine.SearchResults<com.ibm.itim.roleengine.datamodel.Role> roleSearchResults =
																									roleAnalyzer.getAuthorizedRoles(childRoles);

		// role ids are returned in lower case
		Set<String> authorizedRoles = new HashSet<String>();
		Iterator<com.ibm.itim.roleengine.datamodel.Role> srIterator =
																		roleSearchResults.iterator();
		while (srIterator.hasNext()) {
			String id = srIterator.next().getId();
			// Lower-casing makes ids that differ only in case collapse into one entry.
			authorizedRoles.add(id.toLowerCase());
		}
		return authorizedRoles;
	}

	/**
	 * Lazily creates the shared instance without locking.
	 */
	public static RoleUtil gInstance() {
		if (m_roleUtil == null) {
			m_roleUtil = new RoleUtil();
		}
		return m_roleUtil;
	}
}
