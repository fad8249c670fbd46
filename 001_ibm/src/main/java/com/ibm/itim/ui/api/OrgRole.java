package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import com.ibm.itim.common.AttributeValue;

import java.util.Collection;
import java.util.Date;

/** An organizational role (the server's RoleEntity): static, or dynamic (erDynamicRole). */
public class OrgRole extends AccessEntry {

	public OrgRole(RoleEntity entity) {
		super(entity);
	}

	public boolean isDynamicRole() {
		for (String objectClass : entity.getDirectoryObject().getObjectClasses()) {
			if ("erDynamicRole".equalsIgnoreCase(objectClass)) {
				return true;
			}
		}
		return false;
	}

	/** The business unit the role is defined in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Writes the changes made to the role. */
	public void update() throws ITIMUIException {
		try {
			entity.update();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Writes the attribute values (the map's values, AttributeValue) and the other changes made to the role. */
	public void update(java.util.Map attributeValues) throws ITIMUIException {
		for (Object value : attributeValues.values()) {
			com.ibm.itim.common.AttributeValue av = (com.ibm.itim.common.AttributeValue) value;
			setAttribute(av.getName(), av);
		}
		update();
	}

	/** Removes the role from the directory. */
	public void delete() throws ITIMUIException {
		delete(null);
	}

	/** Removes the role from the directory at the date (now when unset or past); a dynamic role's process takes it from its members. */
	public void delete(Date scheduleDate) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				startDynamicRoleProcess(com.ibm.itim.workflow.model.type.DynamicRoleData.ACTION_REMOVE);
				remove();
			}
		}.schedule(scheduleDate);
	}

	public com.ibm.itim.dataservices.model.DistinguishedName getDistinguishedName() {
		return getDN();
	}

	/** The assignment attributes of the role and of the roles it inherits from. */
	public java.util.LinkedList<com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute> getAllAssignmentAttributes()
			throws ITIMUIException {
		try {
			return new java.util.LinkedList<com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute>(
					((RoleEntity) entity).getAllAssignmentAttributes());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The id (distinguished name) of the business unit the role is in (erparent), or null. */
	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** The business unit (its id) the role is moved into by move(). */
	private String newBusinessUnit;

	public boolean isChangeAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	public boolean isDeleteAllowed() throws ITIMUIException {
		return isOperationAllowed("remove");
	}

	public boolean isMoveAllowed() throws ITIMUIException {
		return isOperationAllowed("transfer");
	}

	/** Whether the user may change the role's access settings (eraccessoption). */
	public boolean isChangeAccessStatusAllowed() throws ITIMUIException {
		return isAttributeAllowed("eraccessoption", "w");
	}

	/** What the user may see and change of the role's attributes. */
	public OrgRoleAttributeAccess getAttributeAccess() throws ITIMUIException {
		return new OrgRoleAttributeAccess(isAttributeAllowed("erroles", "r"), isAttributeAllowed("erroles", "w"));
	}

	/** Whether the role's assignment attributes (erattributename) may be seen. */
	public boolean isAssignmentAttributesVisible() throws ITIMUIException {
		return isAttributeAllowed(RoleEntity_ATTR_ASSIGNMENT, "r");
	}

	private static final String RoleEntity_ATTR_ASSIGNMENT = "erattributename";

	/** Makes the role dynamic (erDynamicRole) or static. */
	public void setDynamic(boolean dynamic) {
		java.util.List<String> classes = new java.util.ArrayList<String>();
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			if (!"erDynamicRole".equalsIgnoreCase(c)) {
				classes.add(c);
			}
		}
		if (dynamic) {
			classes.add("erDynamicRole");
		}
		setAttribute("objectclass", classes);
	}

	/** The filter that picks a dynamic role's members (erjavascript). */
	public void setFilter(String filter) {
		setAttribute("erjavascript", filter == null || filter.length() == 0 ? null : filter);
	}

	/** Whether a dynamic role takes its members from the business unit's subtree (erscope 2) or the unit only (1). */
	public void setSubtreeScope(boolean subtree) {
		setAttribute("erscope", subtree ? "2" : "1");
	}

	/** Sets the assignment attributes the role defines. */
	public void setRoleAssignmentAttributes(java.util.Set<com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute> attributes) {
		((RoleEntity) entity).setAssignmentAttributes(attributes);
	}

	/** Writes the owners (owner) of the role's access as the role's owners (erroleowner). */
	public void setOwners() {
		AttributeValue owners = getRawAttributeValue("owner");
		setAttribute("erroleowner", owners == null ? null : owners.getValues());
	}

	/** Whether a member of the role is given a value of the assignment attribute (has it set). */
	public boolean isAssignmentAttributeInUse(String attribute) throws ITIMUIException {
		for (Person person : getMembers()) {
			if (person.getAttributeValue(attribute) != null) {
				return true;
			}
		}
		return false;
	}

	/** The business unit the role is created in (written by create). */
	public void setBusinessUnit(BusinessUnit bu) {
		newBusinessUnit = bu == null ? null : bu.getId();
		setAttribute("erparent", newBusinessUnit);
	}

	/** The business unit (its id) the role is moved into by move(). */
	public void setBusinessUnit(String buId) {
		newBusinessUnit = buId;
	}

	/** Makes the role a new entry (erRole, or erDynamicRole when dynamic) to be written by save. */
	public void create() {
		java.util.List<String> classes = new java.util.ArrayList<String>(java.util.Arrays.asList("top", "erRole"));
		if (isDynamicRole()) {
			classes.add("erDynamicRole");
		}
		setAttribute("objectclass", classes);
	}

	/** Writes the new role into the role container of its business unit at the date; one lacking a required value (its name) is refused. */
	public void save(Date date) throws ITIMUIException {
		checkRequiredAttributes();
		new ScheduledChange() {
			void run() throws Exception {
				create(roleContainer(newBusinessUnit == null ? ItimSystem.rootOrganization().getAsString() : newBusinessUnit));
				entity = new com.ibm.itim.dataservices.model.domain.RoleSearch().lookup(getDN());
				startDynamicRoleProcess(com.ibm.itim.workflow.model.type.DynamicRoleData.ACTION_ADD);
			}
		}.schedule(date);
	}

	/** A dynamic role's process of the action (DynamicRoleData): the people its filter matches in its unit become its members (on remove, none). */
	private void startDynamicRoleProcess(String action) throws Exception {
		if (!isDynamicRole())
			return;
		com.ibm.itim.dataservices.model.CompoundDN context = ((com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity) entity
				.getParent()).getLogicalNameContext();
		context.remove(0);
		com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
		new com.ibm.itim.workflow.admin.ejb.ProcessManagerBean().createSystemProcess(
				new com.ibm.itim.workflow.model.type.WorkflowRequester(user == null ? "S" : "U",
						user == null ? null : user.getDistinguishedName()),
				new com.ibm.itim.workflow.model.type.DynamicRoleData(context, (com.ibm.itim.dataservices.model.domain.DynamicRole)
						new com.ibm.itim.dataservices.model.domain.DynamicRoleSearch().lookup(getDN()).getDirectoryObject(),
						action, null, null, null));
	}

	/** Whether the user may create static (type 0) or dynamic (1) roles in the role's business unit. */
	public boolean isCreateAllowed(int type) throws ITIMUIException {
		BusinessUnit bu = newBusinessUnit == null && getDN() != null ? getBusinessUnit() : null;
		return (bu == null ? unit() : bu).isChildOperationAllowed(type == 1 ? "erDynamicRole" : "erRole", "add");
	}

	public void setClassification(OrgRoleClassification classification) {
		setAttribute("erroleclassification", classification.getValue());
	}

	/** Whether the user may read the attribute of the role (of a new role: of roles in its business unit). */
	public boolean isAttributeReadable(String attribute) throws ITIMUIException {
		return allowed(attribute, "r");
	}

	public boolean isAttributeWritable(String attribute) throws ITIMUIException {
		return allowed(attribute, "w");
	}

	private boolean allowed(String attribute, String operation) throws ITIMUIException {
		if (getDN() != null) {
			return isAttributeAllowed(attribute, operation);
		}
		return unit().isNewAttributeAllowed(isDynamicRole() ? "erDynamicRole" : "erRole", attribute, operation);
	}

	/** The business unit the new role goes into (the root organization when unset). */
	private BusinessUnit unit() throws ITIMUIException {
		return new BusinessUnit(lookup(newBusinessUnit == null ? ItimSystem.rootOrganization().getAsString() : newBusinessUnit));
	}

	/** Writes the attribute values (AttributeValue) and the other changes made to the role at the date. */
	public void update(Date date, java.util.Map attributeValues) throws ITIMUIException {
		for (Object value : attributeValues.values()) {
			AttributeValue av = (AttributeValue) value;
			setAttribute(av.getName(), av);
		}
		new ScheduledChange() {
			void run() throws Exception {
				entity.update();
				startDynamicRoleProcess(com.ibm.itim.workflow.model.type.DynamicRoleData.ACTION_MODIFY);
			}
		}.schedule(date);
	}

	/** Moves the role into the business unit set by setBusinessUnit(String). */
	public void move() throws ITIMUIException {
		BusinessUnit bu = new OrgContainerSearch().findBusinessUnitById(newBusinessUnit);
		move(roleContainer(newBusinessUnit), bu);
		try {
			entity = new com.ibm.itim.dataservices.model.domain.RoleSearch().lookup(getDN());
			startDynamicRoleProcess(com.ibm.itim.workflow.model.type.DynamicRoleData.ACTION_MOVE);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public void move(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				move();
			}
		}.schedule(date);
	}

	private static com.ibm.itim.dataservices.model.DistinguishedName roleContainer(String buId) {
		return com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getPhysicalContext(
				new com.ibm.itim.dataservices.model.CompoundDN(new com.ibm.itim.dataservices.model.DistinguishedName(buId)), "role");
	}

	/** The people who are members of the role (name it in their erroles). */
	public java.util.List<Person> getMembers() throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.domain.PersonSearch().searchByRole(getDN(),
					new com.ibm.itim.dataservices.model.SearchParameters()),
					o -> new Person((com.ibm.itim.dataservices.model.domain.PersonEntity) o));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public boolean hasMembers() throws ITIMUIException {
		return !getMembers().isEmpty();
	}

	/** The roles that are members of this role. */
	public java.util.List<OrgRole> getMemberRoles() throws ITIMUIException {
		try {
			java.util.List<OrgRole> roles = new java.util.ArrayList<OrgRole>();
			for (RoleEntity role : ((RoleEntity) entity).getMemberRoles()) {
				roles.add(new OrgRole(role));
			}
			return roles;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public boolean hasRoleMembers() throws ITIMUIException {
		return !getMemberRoles().isEmpty();
	}

	/** Makes the roles members of this role (this role added to their erroles) at the date. */
	public void addMemberRoles(Collection roles, Date date) throws ITIMUIException {
		changeRoles(new java.util.ArrayList(roles), true, date);
	}

	/** Removes the roles from the members of this role at the date. */
	public void removeMemberRoles(Collection roles, Date date) throws ITIMUIException {
		changeRoles(new java.util.ArrayList(roles), false, date);
	}

	/** Adds the people to the role (with the values of its assignment attributes) at the date. */
	public void addMembers(Collection people, java.util.Set values, Date date) throws ITIMUIException {
		addMembers(people, values, date, null);
	}

	public void addMembers(Collection people, java.util.Set values, Date date, String justification) throws ITIMUIException {
		validate(people, values);
		changeRoles(new java.util.ArrayList(people), true, date, values);
	}

	/** Removes the people from the role at the date. */
	public void removeMembers(Collection people, Date date, String justification) throws ITIMUIException {
		changeRoles(new java.util.ArrayList(people), false, date);
	}

	/** Checks and keeps the new values of the role's assignment attributes for the members (they keep the role). */
	public void updatePersonRoleAssignmentValues(Collection people, java.util.Set values, Date date) throws ITIMUIException {
		validate(people, values);
		changeRoles(new java.util.ArrayList(people), true, date, values);
	}

	/** Checks the values of the assignment attributes against the role and the people's roles. */
	private void validate(Collection people, java.util.Set values) throws ITIMUIException {
		if (values == null || values.isEmpty()) {
			return;
		}
		java.util.Map<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>> byRole =
				new java.util.HashMap<com.ibm.itim.dataservices.model.DistinguishedName, java.util.Set<RoleAssignmentValue>>();
		byRole.put(getDN(), values);
		for (Object o : people) {
			Person person = (Person) o;
			com.ibm.itim.dataservices.model.domain.Person p = (com.ibm.itim.dataservices.model.domain.Person) person.entity
					.getDirectoryObject();
			p.addRole(getDN());
			try {
				com.ibm.itim.role.RoleUtil.gInstance().validateAssignmentValues(p, person.generateRoleAssignmentObjects(byRole));
			} catch (Exception e) {
				throw failure(e);
			} finally {
				person.refresh();
			}
		}
	}

	/** Adds this role to (or removes it from) the erroles of the entries at the date. */
	private void changeRoles(final java.util.List entries, final boolean add, Date date) throws ITIMUIException {
		changeRoles(entries, add, date, null);
	}

	/** As changeRoles(entries, add, date), a person added also keeping the values of the role's assignment attributes (when given). */
	private void changeRoles(final java.util.List entries, final boolean add, Date date, final java.util.Set<RoleAssignmentValue> values)
			throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				for (Object o : entries) {
					DirectoryObject entry = (DirectoryObject) o;
					entry.refresh();
					java.util.List<Object> roles = new java.util.ArrayList<Object>();
					AttributeValue av = entry.getRawAttributeValue("erroles");
					if (av != null) {
						for (Object r : av.getValues()) {
							if (!new com.ibm.itim.dataservices.model.DistinguishedName(String.valueOf(r)).equals(getDN())) {
								roles.add(r);
							}
						}
					}
					if (add) {
						roles.add(getDN().getAsString());
					}
					entry.setAttribute("erroles", roles);
					if (entry instanceof Person && (values != null || !add)) {
						((Person) entry).setRoleAssignmentValues(getDN(), values);
					}
					entry.update();
					if (entry instanceof Person) {
						((Person) entry).analyzePolicies();
					}
				}
			}
		}.schedule(date);
	}

	/** The people of those given whose roles the user may change. */
	public Collection isPersonRoleUpdateAllowed(Collection people) throws ITIMUIException {
		Collection allowed = new java.util.ArrayList();
		for (Object o : people) {
			if (((Person) o).isAttributeAllowed("erroles", "w")) {
				allowed.add(o);
			}
		}
		return allowed;
	}

	/** The separation of duty policies the person would violate with the role: policy name to rule names. */
	public java.util.Map<String, Collection<String>> evaluateSoDViolations(Person person) throws ITIMUIException {
		return evaluateSoDViolations(java.util.Collections.singletonList(person)).get(person);
	}

	/** For each of the people, the separation of duty policies they would violate with the role: policy name to rule names. */
	public java.util.Map<Person, java.util.Map<String, Collection<String>>> evaluateSoDViolations(Collection<Person> people)
			throws ITIMUIException {
		java.util.Map<Person, java.util.Map<String, Collection<String>>> violations = new java.util.LinkedHashMap<Person, java.util.Map<String, Collection<String>>>();
		for (Person person : people) {
			java.util.Set<String> roles = new java.util.HashSet<String>();
			roles.add(getDN().getAsString());
			AttributeValue av = person.getRawAttributeValue("erroles");
			if (av != null) {
				for (Object r : av.getValues()) {
					roles.add(String.valueOf(r));
				}
			}
			java.util.Map<String, Collection<String>> policies = new java.util.LinkedHashMap<String, Collection<String>>();
			for (com.ibm.itim.policy.sod.IPolicyResult policy : sod(roles)) {
				Collection<String> rules = new java.util.ArrayList<String>();
				for (com.ibm.itim.policy.sod.IRuleResult rule : policy.getRuleResults()) {
					rules.add(rule.getRuleName());
				}
				policies.put(policy.getPolicyName(), rules);
			}
			if (!policies.isEmpty()) {
				violations.put(person, policies);
			}
		}
		return violations;
	}

	/** The separation of duty policies that holding this role and the member role together violates. */
	public Collection<com.ibm.itim.policy.sod.IPolicyResult> resultInSoDViolation(OrgRole member) throws ITIMUIException {
		java.util.Set<String> roles = new java.util.HashSet<String>();
		roles.add(getDN().getAsString());
		roles.add(member.getDN().getAsString());
		return sod(roles);
	}

	/** The policies whose rules the roles held together violate, each with its violated rules. */
	private static Collection<com.ibm.itim.policy.sod.IPolicyResult> sod(Collection<String> roles) throws ITIMUIException {
		java.util.Map<String, com.ibm.itim.policy.sod.PolicyResult> byPolicy = new java.util.LinkedHashMap<String, com.ibm.itim.policy.sod.PolicyResult>();
		try {
			for (com.ibm.itim.policy.sod.IRuleResult result : new com.ibm.itim.policy.sod.SeparationOfDutyPolicyAuthority().evaluate(roles)) {
				if (result.isViolated()) {
					com.ibm.itim.dataservices.model.DirectoryObjectEntity policy = ((com.ibm.itim.policy.sod.RuleResult) result)
							.getImplEntity().getParent();
					String id = policy.getDistinguishedName().getAsString();
					if (byPolicy.get(id) == null) {
						byPolicy.put(id, new com.ibm.itim.policy.sod.PolicyResult(
								(com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicy) policy.getDirectoryObject()));
					}
					byPolicy.get(id).addRuleResults(result);
				}
			}
		} catch (Exception e) {
			throw failure(e);
		}
		return new java.util.ArrayList<com.ibm.itim.policy.sod.IPolicyResult>(byPolicy.values());
	}

	/** The business units the user may create roles in: static (type 0) or dynamic (1); at most max of them. */
	public Collection<BusinessUnit> getAddRoleBU(int type, int max) throws ITIMUIException {
		Collection<BusinessUnit> units = new java.util.ArrayList<BusinessUnit>();
		OrgContainerSearch search = new OrgContainerSearch();
		java.util.List all = new java.util.ArrayList();
		all.add(search.getRootBusinessUnit());
		all.addAll(search.searchBusinessUnit("*", null, null));
		for (Object o : all) {
			BusinessUnit bu = (BusinessUnit) o;
			if (units.size() < max && !units.contains(bu) && bu.isChildOperationAllowed(type == 1 ? "erDynamicRole" : "erRole", "add")) {
				units.add(bu);
			}
		}
		return units;
	}

	/** Whether the role is the system administrators' role (the id Group.isAdminGroup tests). */
	public boolean isSystemAdminRole() {
		return "00000000000000000001".equals(getAttributeValue("erglobalid"));
	}
}
