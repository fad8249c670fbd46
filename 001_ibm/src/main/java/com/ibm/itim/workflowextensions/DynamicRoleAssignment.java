package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.model.type.ProcessResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Brings the members of a dynamic role in line with its definition, apart from the process step
 * that asked for it: on "Add" and "Modify" the people of the logical context (one level or subtree,
 * as the role's scope says) whom the role's filter matches get the role, on "Modify" and "Remove"
 * the people who have it and are not matched lose it. The pending activity then completes.
 */
public class DynamicRoleAssignment extends ExtensionMessage {
	private static final long serialVersionUID = 1L;

	private final long processId;
	private final long activityId;
	private final CompoundDN logicalContext;
	private final DynamicRole role;
	private final String action;

	public DynamicRoleAssignment(long processId, long activityId, CompoundDN logicalContext, DynamicRole role,
			String action) {
		super(true);
		this.processId = processId;
		this.activityId = activityId;
		this.logicalContext = logicalContext;
		this.role = role;
		this.action = action;
	}

	/** Starts the assignment; it runs on the extension message queue. */
	public void start() {
		send();
	}

	@Override
	public void execute() {
		ProcessResult result;
		try {
			String roleDN = role.getDistinguishedName().getAsString();
			Set<String> members = new HashSet<String>();
			if (!"Remove".equalsIgnoreCase(action) && role.getDefinition() != null) {
				SearchParameters params = new SearchParameters();
				params.setScope(role.getScope());
				SearchResultsIterator it = new PersonSearch().searchByFilter(logicalContext, role.getDefinition(), params)
						.iterator();
				while (it.hasNext()) {
					PersonEntity person = (PersonEntity) it.next();
					members.add(person.getDistinguishedName().getAsString());
					change(person, roleDN, true);
				}
			}
			if (!"Add".equalsIgnoreCase(action)) {
				SearchParameters params = new SearchParameters();
				params.setScope(SearchParameters.SUBTREE_SCOPE);
				String value = roleDN.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29");
				SearchResultsIterator it = new PersonSearch().searchByFilter(logicalContext,
						"(" + Person.PERSON_ATTR_ROLE + "=" + value + ")", params).iterator();
				while (it.hasNext()) {
					PersonEntity person = (PersonEntity) it.next();
					if (!members.contains(person.getDistinguishedName().getAsString()))
						change(person, roleDN, false);
				}
			}
			result = new ProcessResult("SS");
		} catch (ITIMException e) {
			result = new ProcessResult("SF", XMLExceptionUtil.toXML(e.getMessageId(), e.getTokens()), null);
		}
		new CompleteActivity(processId, activityId, result).send();
	}

	private static void change(PersonEntity person, String roleDN, boolean add) throws ITIMException {
		DirectoryObject p = person.getDirectoryObject();
		AttributeValue roles = p.getAttribute(Person.PERSON_ATTR_ROLE);
		boolean has = roles != null && roles.getValues().contains(roleDN);
		if (has == add)
			return;
		if (add)
			p.addAttributeValues(new AttributeValue(Person.PERSON_ATTR_ROLE, roleDN));
		else
			p.removeAttribute(new AttributeValue(Person.PERSON_ATTR_ROLE, roleDN));
		person.update();
	}
}
