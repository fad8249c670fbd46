package com.ibm.itim.accesscatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A batch of access requests submitted together, with the justification they share. Each request
 * names its requestee and holds an operation for the accesses to add, one for those to delete and
 * one for those to update.
 */
public class AccessRequestSubmit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String justification;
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

			private Action action;
			private Collection<Assignment> assignments = new ArrayList<Assignment>();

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

			/** One access of the operation, by its catalog id, and the account it goes through. */
			public static class Assignment implements Serializable {

				private static final long serialVersionUID = 1L;

				private String accessId;
				private String accountDn;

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
			}
		}
	}
}
