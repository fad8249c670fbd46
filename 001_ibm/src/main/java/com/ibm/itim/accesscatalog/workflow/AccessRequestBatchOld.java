/*
 * Nests the data of a bulk access workflow. A batch holds a justification and a list of WfRequest;
 * each WfRequest holds one requestee and a list of WfOperation. Each operation pairs an ADD,
 * DELETE or UPDATE action with a WfAssignment, which holds one access catalog item and its
 * obligation data. There are three kinds of obligation data, each tagged by its own Type:
 * attributes for a new account, a synchronized password, and selected accounts. Every level is
 * filled through setters or add methods; collections start as empty ArrayLists and single values
 * stay null until set.
 */
package com.ibm.itim.accesscatalog.workflow;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * This requests batch is the input to the workflow process (bulk changes of access(es)).
 * 
 * @ibm-private-in-use
 */
public class AccessRequestBatchOld implements Serializable {

	private static final long serialVersionUID = 7323447580844363123L;
	
	String justification = null;
	/**
	 * Starting with an empty list lets addRequest be called right away; getRequests returns this
	 * same list, not a copy.
	 */
	Collection<WfRequest> requests = new ArrayList<WfRequest>();

	
	public String getJustification() {
		return justification;
	}
	
	public void setJustification(String justification) {
		this.justification = justification;
	}
	
	public Collection<WfRequest> getRequests() {
		return requests;
	}
	
	public void addRequest(WfRequest request) {
		requests.add(request);
	}
	
	@Override
	public String toString() {
		// The object's own toString is appended after the request list, so the output also carries
		// the class name and hash code.
		return "AccessRequests [justification=" + justification + ", requests=" + requests + super.toString() + "]";
	}
	
	
	// Workflow-specific wrappers
	
	/**
	 * A workflow request holds 1 requestee and a list of operations for this requestee.
	 */
	public static class WfRequest implements Serializable {
		private static final long serialVersionUID = 1396537376127012527L;

		/**
		 * The target of operations
		 *
		 */
		Person requestee = null;

		/**
		 * The operation descriptors for the requestee
		 *
		 */
		Collection<WfOperation> operations = new ArrayList<WfOperation>();

		public Person getRequestee() {
			return requestee;
		}

		public void setRequestee(Person requestee) {
			this.requestee = requestee;
		}

		public void addOperation(WfOperation operation) {
			// Operations are kept in the order added, and duplicates are not filtered out.
			operations.add(operation);
		}

		public Collection<WfOperation> getOperations() {
			return operations;
		}

		@Override
		public String toString() {
			return "WfRequest [requestee=" + requestee + ", operations=" + operations + "]";
		}

		// operations
		/**
		 * Wraps an operation data.
		 *
		 * In this implementation the WfAssignment wraps the AccessCatalogItem that needs to be provisioned
		 *
		 *
		 */
		public static class WfOperation implements Serializable {
			private static final long serialVersionUID = 8636010608329470754L;

			public enum Action {ADD, DELETE, UPDATE};

			/**
			 * Stays null until setAction is called; nothing here requires that an action be set.
			 */
			Action action = null;

			WfAssignment assignment = null;

			public Action getAction() {
				return action;
			}

			public void setAction(Action action) {
				this.action = action;
			}

			public WfAssignment getAssignment() {
				return assignment;
			}

			public void setAssignment(WfAssignment assignment) {
				this.assignment = assignment;
			}

			@Override
			public String toString() {
				return "WfOperation [action=" + action + ", assignment=" + assignment + "]";
			}

			/**
			 * Wraps an access data.
			 *
			 *
			 */
			public static class WfAssignment implements Serializable {
				private static final long serialVersionUID = -902459555885629179L;

				/**
				 * Stays null until setAccess is called, in which case toString prints null for it.
				 */
				AccessCatalogItem access = null;

				/**
				 * Obligation data of this assignment. This is typically used during access
				 * provisioning.
				 *
				 */
				Collection<IWfObligationData> obligationData = new ArrayList<IWfObligationData>();

				public AccessCatalogItem getAccess() {
					return access;
				}

				public void setAccess(AccessCatalogItem access) {
					this.access = access;
				}

				public Collection<IWfObligationData> getObligations() {
					return obligationData;
				}

				public void addObligation(IWfObligationData obligationData) {
					// The parameter shadows the field, so this is needed to reach the collection.
					this.obligationData.add(obligationData);
				}

				@Override
				public String toString() {
					return "WfAssignment [access=" + access + ", obligationData=" + obligationData + "]";
				}
			}

			//******************
			//Obligation data
			//******************
			/**
			 * Interface to type obligation data
			 *
			 */
			public interface IWfObligationData {
				/**
				 * Each implementing class fixes its Type in its constructor, so callers can test
				 * getType to decide which class to cast to.
				 */
				public enum Type{CREATE_ACCOUNT, SET_SYNCHPASSWORD, SELECT_ACCOUNTS};
				public Type getType();
			};
			/**
			 * Wraps a CreateAccount obligation data.
			 *
			 *
			 */
			public static class WfCreateAccountObligationData implements IWfObligationData, Serializable {
				private static final long serialVersionUID = -5560297128513496524L;

				private Type type = null;

				private AttributeValues attributes = new AttributeValues();

				public WfCreateAccountObligationData() {
					// There is no setter for type, so CREATE_ACCOUNT is fixed from construction
					// on.
					this.type = Type.CREATE_ACCOUNT;
				}

				@Override
				public Type getType() {
					return type;
				}

				public AttributeValues getAttributes() {
					return attributes;
				}

				/**
				 * Replaces the initial empty set outright; passing null makes getAttributes return
				 * null.
				 */
				public void setAttributes(AttributeValues attributes) {
					this.attributes = attributes;
				}

				@Override
				public String toString() {
					return "WfCreateAccountObligationData [type=" + type + ", attributes=" + attributes + "]";
				}

			}


			/**
			 * Wraps a SetSynchPassword obligation data.
			 *
			 *
			 */
			public static class WfSetSynchPasswordObligationData implements IWfObligationData, Serializable {
				private static final long serialVersionUID = 6366859967755266394L;
				private Type type = null;
				private String password = null;

				public WfSetSynchPasswordObligationData() {
					// Fixed to SET_SYNCHPASSWORD at construction, the same way the other
					// obligation classes fix their type.
					this.type = Type.SET_SYNCHPASSWORD;
				}

				@Override
				public Type getType() {
					return type;
				}

				public String getPassword() {
					return password;
				}

				public void setPassword(String password) {
					this.password = password;
				}

				@Override
				public String toString() {
					// The string form masks the password value.
					return "WfSetSynchPasswordObligationData [type=" + type + ", password=" + (password == null ? null : "********") + "]";
				}

			}

			/**
			 * Wraps a Select accounts obligation data.
			 *
			 *
			 */
			public static class WfSelectAccountsObligationData implements IWfObligationData, Serializable {

				private static final long serialVersionUID = 3142928722879420517L;
				private Type type = null;
				/**
				 * Starts as an empty list, so getSelectedAccounts returns an empty list rather
				 * than null when nothing has been added.
				 */
				private Collection<Account> selectedAccounts = new ArrayList<Account>();

				public WfSelectAccountsObligationData() {
					this.type = Type.SELECT_ACCOUNTS;
				}

				@Override
				public Type getType() {
					return type;
				}

				public Collection<Account> getSelectedAccounts() {
					return selectedAccounts;
				}

				public void addSelectedAccount(Account selectedAccountDN) {
					// Accounts are appended in order, and the same account added twice appears
					// twice.
					this.selectedAccounts.add(selectedAccountDN);
				}

				@Override
				public String toString() {
					// Unlike the password obligation, nothing is masked here; each selected
					// account is printed through the list's toString.
					return "WfSelectAccountsObligationData [type=" + type + ", selectedAccounts=" + selectedAccounts + "]";
				}
			}
		}
	}

}
