/*
 * Carries one submission: a justification and the requests it covers, in the order they were
 * added. Each Request holds up to three Operations. Each Operation has an action, the Assignments
 * it grants and the obligation data those assignments need. An Assignment points at an obligation
 * only by its id string, and nothing here checks that the id matches an obligation added to the
 * same Operation. The obligation classes share one set of protected fields declared in
 * ObligationData. Each concrete class fixes its Type in its constructor and offers setters for
 * just the fields that type uses.
 */
package com.ibm.itim.accesscatalog;

import com.ibm.itim.common.AttributeValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A batch of access requests submitted together, with the justification they share. Each request
 * names its requestee and holds an operation for the accesses to add, one for those to delete and
 * one for those to update.
 */
public class AccessRequestSubmit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String justification;
	/**
	 * Repeated requests are kept; nothing removes duplicates.
	 */
	private List<Request> requests = new ArrayList<Request>();

	public String getJustification() {
		return justification;
	}

	public void setJustification(String justification) {
		this.justification = justification;
	}

	public void addRequest(Request request) {
		requests.add(request);
	}

	public static class Request implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Not part of the constructor, so it stays null until setRequesteeDN is called.
		 */
		private String requesteeDN;
		private Operation adds;
		private Operation deletes;
		private Operation updates;

		/** Any of the three operations may be null. */
		public Request(Operation adds, Operation deletes, Operation updates) {
			this.adds = adds;
			this.deletes = deletes;
			this.updates = updates;
		}

		public String getRequesteeDN() {
			return requesteeDN;
		}

		public void setRequesteeDN(String requesteeDN) {
			this.requesteeDN = requesteeDN;
		}

		public Operation getDeletes() {
			return deletes;
		}

		public Operation getUpdates() {
			return updates;
		}

		public static class Operation implements Serializable {

			private static final long serialVersionUID = 1L;

			public enum Action { ADD, UPDATE, DELETE }

			/**
			 * Null until setAction is called; nothing ties it to whether the operation sits in the
			 * adds, deletes or updates slot of its Request.
			 */
			private Action action;
			/**
			 * Both collections start empty. getAssignments hands out the live collection, so a
			 * caller that adds to it changes the operation.
			 */
			private Collection<Assignment> assignments = new ArrayList<Assignment>();
			private Collection<IObligationData> obligations = new ArrayList<IObligationData>();

			public Action getAction() {
				return action;
			}

			public void setAction(Action action) {
				this.action = action;
			}

			public Collection<Assignment> getAssignments() {
				return assignments;
			}

			public void addAssignment(Assignment assignment) {
				assignments.add(assignment);
			}

			public void addObligation(IObligationData obligation) {
				obligations.add(obligation);
			}

			/** What a request obliges beyond the access itself (an account to create, change, select...). */
			public interface IObligationData {
				/**
				 * There are sixteen constants, and each concrete obligation class below reports
				 * exactly one of them.
				 */
				public enum Type { CREATE_PERSON, SELF_REGISTER_PERSON, MODIFY_PERSON, DELETE_PERSON, SUSPEND_PERSON,
					RESTORE_PERSON, TRANSFER_PERSON, TRANSFER_ORG, SERVICE_POLICY_ENFORCEMENT, CREATE_ACCOUNT,
					MODIFY_ACCOUNT, DELETE_ACCOUNT, SUSPEND_ACCOUNT, RESTORE_ACCOUNT, CHANGE_PASSWORD_ACCOUNT,
					SELECT_ACCOUNTS }

				public Type getType();
			}

			/** An obligation of a type, named by the id its assignments refer to it by. */
			static abstract class ObligationData implements IObligationData, Serializable {
				private static final long serialVersionUID = 1L;
				/**
				 * This is the string an Assignment's addObligation uses to refer to the
				 * obligation.
				 */
				private final String id;
				private final Type type;
				/**
				 * One superset of fields serves every obligation type; each subclass sets only its
				 * own subset and the rest stay null. For example, a DeleteAccountObligationData
				 * can set only accountDn and accountName.
				 */
				protected String formTemplate, parentDN, profileName, serviceDN, ownerDN, personDn, personName,
						accountDn, accountName, serviceName, orgDN, transferredBusinessUnitName;
				protected AttributeValues attributes, initialAttributes;

				ObligationData(String id, Type type) {
					this.id = id;
					this.type = type;
				}

				public Type getType() {
					return type;
				}

				/**
				 * Prints as, for example, "MODIFY_ACCOUNT a1".
				 */
				public String toString() {
					return type + " " + id;
				}
			}

			/** Person obligations name the person. */
			static abstract class PersonObligationData extends ObligationData {
				private static final long serialVersionUID = 1L;

				PersonObligationData(String id, Type type) {
					super(id, type);
				}

				public void setPersonDn(String personDn) {
					this.personDn = personDn;
				}

				public void setPersonName(String personName) {
					this.personName = personName;
				}
			}

			/** Account obligations name the account. */
			static abstract class AccountObligationData extends ObligationData {
				private static final long serialVersionUID = 1L;

				AccountObligationData(String id, Type type) {
					super(id, type);
				}

				public void setAccountDn(String accountDn) {
					this.accountDn = accountDn;
				}

				public void setAccountName(String accountName) {
					this.accountName = accountName;
				}
			}

			public static class CreatePersonObligationData extends ObligationData {
				private static final long serialVersionUID = 1L;

				public CreatePersonObligationData(String id) {
					this(id, Type.CREATE_PERSON);
				}

				/**
				 * Package-private, so SelfRegisterPersonObligationData can reuse every
				 * create-person setter while reporting its own Type.
				 */
				CreatePersonObligationData(String id, Type type) {
					super(id, type);
				}

				public void setAttributes(AttributeValues attributes) {
					this.attributes = attributes;
				}

				public void setParentDN(String parentDN) {
					this.parentDN = parentDN;
				}

				public void setProfileName(String profileName) {
					this.profileName = profileName;
				}

				public void setFormTemplate(String formTemplate) {
					this.formTemplate = formTemplate;
				}
			}

			/**
			 * Takes the same attributes, parent DN, profile and form template as a create, but
			 * reports SELF_REGISTER_PERSON.
			 */
			public static class SelfRegisterPersonObligationData extends CreatePersonObligationData {
				private static final long serialVersionUID = 1L;

				public SelfRegisterPersonObligationData(String id) {
					super(id, Type.SELF_REGISTER_PERSON);
				}
			}

			public static class ModifyPersonObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public ModifyPersonObligationData(String id) {
					super(id, Type.MODIFY_PERSON);
				}

				public void setAttributes(AttributeValues attributes) {
					this.attributes = attributes;
				}

				/**
				 * Stored separately from the attributes set above; either set may stay null.
				 */
				public void setInitialAttributes(AttributeValues initialAttributes) {
					this.initialAttributes = initialAttributes;
				}
			}

			public static class DeletePersonObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public DeletePersonObligationData(String id) {
					super(id, Type.DELETE_PERSON);
				}
			}

			public static class SuspendPersonObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public SuspendPersonObligationData(String id) {
					super(id, Type.SUSPEND_PERSON);
				}
			}

			public static class RestorePersonObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public RestorePersonObligationData(String id) {
					super(id, Type.RESTORE_PERSON);
				}
			}

			public static class TransferPersonObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public TransferPersonObligationData(String id) {
					super(id, Type.TRANSFER_PERSON);
				}

				/**
				 * The parameter name differs from the field it fills, transferredBusinessUnitName.
				 */
				public void setTransferredBusinessUnitName(String name) {
					this.transferredBusinessUnitName = name;
				}
			}

			/**
			 * Being person-based, it takes a person DN and name as well as the organization DN.
			 */
			public static class TransferOrgObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public TransferOrgObligationData(String id) {
					super(id, Type.TRANSFER_ORG);
				}

				public void setOrgDN(String orgDN) {
					this.orgDN = orgDN;
				}
			}

			/**
			 * Also person-based: it names a person through the inherited setters plus one service
			 * DN.
			 */
			public static class ServicePolicyEnforcementObligationData extends PersonObligationData {
				private static final long serialVersionUID = 1L;

				public ServicePolicyEnforcementObligationData(String id) {
					super(id, Type.SERVICE_POLICY_ENFORCEMENT);
				}

				public void setServiceDN(String serviceDN) {
					this.serviceDN = serviceDN;
				}
			}

			/**
			 * Extends ObligationData directly, so it has no account DN or name setters; it names
			 * the service, owner, attributes and form template instead.
			 */
			public static class CreateAccountObligationData extends ObligationData {
				private static final long serialVersionUID = 1L;

				public CreateAccountObligationData(String id) {
					super(id, Type.CREATE_ACCOUNT);
				}

				public void setAttributes(AttributeValues attributes) {
					this.attributes = attributes;
				}

				public void setServiceDN(String serviceDN) {
					this.serviceDN = serviceDN;
				}

				public void setOwnerDN(String ownerDN) {
					this.ownerDN = ownerDN;
				}

				public void setFormTemplate(String formTemplate) {
					this.formTemplate = formTemplate;
				}
			}

			/**
			 * The richest account obligation: two attribute sets, a service DN and a form
			 * template, on top of the inherited account DN and name.
			 */
			public static class ModifyAccountObligationData extends AccountObligationData {
				private static final long serialVersionUID = 1L;

				public ModifyAccountObligationData(String id) {
					super(id, Type.MODIFY_ACCOUNT);
				}

				public void setAttributes(AttributeValues attributes) {
					this.attributes = attributes;
				}

				public void setInitialAttributes(AttributeValues initialAttributes) {
					this.initialAttributes = initialAttributes;
				}

				public void setServiceDN(String serviceDN) {
					this.serviceDN = serviceDN;
				}

				public void setFormTemplate(String formTemplate) {
					this.formTemplate = formTemplate;
				}
			}

			public static class DeleteAccountObligationData extends AccountObligationData {
				private static final long serialVersionUID = 1L;

				public DeleteAccountObligationData(String id) {
					super(id, Type.DELETE_ACCOUNT);
				}
			}

			public static class SuspendAccountObligationData extends AccountObligationData {
				private static final long serialVersionUID = 1L;

				public SuspendAccountObligationData(String id) {
					super(id, Type.SUSPEND_ACCOUNT);
				}
			}

			public static class RestoreAccountObligationData extends AccountObligationData {
				private static final long serialVersionUID = 1L;

				public RestoreAccountObligationData(String id) {
					super(id, Type.RESTORE_ACCOUNT);
				}
			}

			public static class ChangePasswordAccountObligationData extends AccountObligationData {
				private static final long serialVersionUID = 1L;

				public ChangePasswordAccountObligationData(String id) {
					super(id, Type.CHANGE_PASSWORD_ACCOUNT);
				}

				/**
				 * This is the only account obligation that records a service name.
				 */
				public void setServiceName(String serviceName) {
					this.serviceName = serviceName;
				}
			}

			/** Existing accounts chosen for the access: account DN to user id, in the order chosen. */
			public static class SelectAccountsObligationData extends ObligationData {
				private static final long serialVersionUID = 1L;
				/**
				 * Keyed by account DN. Adding a DN again replaces its user id but keeps its first
				 * position: put(A,"u1"), put(B,"u2"), put(A,"u3") leaves A→u3, then B→u2.
				 */
				private final Map<String, String> selectedAccounts = new LinkedHashMap<String, String>();

				public SelectAccountsObligationData(String id) {
					super(id, Type.SELECT_ACCOUNTS);
				}

				public void addSelectedAccount(String accountDn, String userId) {
					selectedAccounts.put(accountDn, userId);
				}
			}

			/** One access of the operation, by its catalog id, and the account it goes through. */
			public static class Assignment implements Serializable {

				private static final long serialVersionUID = 1L;

				private String accessId;
				private String accountDn;
				/**
				 * A list, so the same obligation id added twice is kept twice, in the order added.
				 */
				private Collection<String> obligationIds = new ArrayList<String>();

				public String getAccessId() {
					return accessId;
				}

				public void setAccessId(String accessId) {
					this.accessId = accessId;
				}

				public String getAccountDn() {
					return accountDn;
				}

				public void setAccountDn(String accountDn) {
					this.accountDn = accountDn;
				}

				/** Names, by its id, an obligation of the operation that this assignment carries. */
				public void addObligation(String obligationId) {
					obligationIds.add(obligationId);
				}
			}
		}
	}
}
