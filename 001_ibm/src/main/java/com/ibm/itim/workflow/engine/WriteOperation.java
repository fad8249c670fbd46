package com.ibm.itim.workflow.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents decoupled items that should be performed after the transaction has been committed;
 * i.e. post-transaction activities.
 */
public abstract class WriteOperation implements Comparable, IWriteOperationPriorities {

	/** Indicates the current change is less than the argument. */
	public static final int LESS = -1;
	/** Indicates the current change is greater than the argument. */
	public static final int GREATER = 1;
	/** An operation to insert a new entity. */
	public static final int INSERT = 0;
	/** An operation to update an existing entity. */
	public static final int UPDATE = 1;
	/** An operation to delete an existing entity. */
	public static final int DELETE = 2;
	/** An identifier to represent many changes. */
	public static final String MULTI = "MULTI";
	/** An identifier to represent many changes of a like type. */
	public static final String BATCH = "BATCH";

	/** Indicates the change sequence within the transaction; */
	int _sequence = -1;
	/** Indicates the type of operation being performed. */
	int _operation = -1;
	/** The default priority is low. */
	int _priority = Integer.MAX_VALUE;
	/** The data to be used by the operation. */
	Object _dataObj;

	/**
	 * Construct a new post-transaction operation.
	 * 
	 * @param operation
	 *            The type of operation being performed.
	 * @param dataObj
	 *            The data for the operation.
	 */
	public WriteOperation(final int operation, final Object dataObj) {
		_operation = operation;
		_dataObj = dataObj;
	}

	/**
	 * Set the sequence of the operation.
	 * 
	 * @param sequence
	 *            The sequence of the operation within the transaction.
	 */
	public void setSequence(final int sequence) {
		_sequence = sequence;
	}

	/**
	 * Set the priority for this operation.
	 * 
	 * @param priority
	 *            The priority of the operation.
	 */
	public void setPriority(final int priority) {
		_priority = priority;
	}

	/**
	 * Get the data object for this operation.
	 * 
	 * @return The data object associated with the operation.
	 */
	public Object getDataObj() {
		return _dataObj;
	}

	/**
	 * Get the operation that should be performed.
	 * 
	 * @return The operation indicator constant.
	 */
	public int getOperation() {
		return _operation;
	}

	/**
	 * Get the sequence for this operation.
	 * 
	 * @return The sequence number of the operation.
	 */
	public int getSequence() {
		return _sequence;
	}

	/**
	 * Check if an operation can be merged with the current operation.
	 * 
	 * @param wo
	 *            The second operation that needs to be checked.
	 * @return TRUE if the operations can merged.
	 */
	public boolean checkMerge(final WriteOperation wo) {
		/*
		 * Operations can be combined only when they share priority, id and class, and the id is not MULTI.
		 */

		return (_priority == wo.getPriority()) && getId().equals(wo.getId()) && !getId().equals(MULTI) && getClass().getName().equals(wo.getClass().getName());
	}

	/**
	 * This function combines the second operation into this one, keeping the earlier sequence, and returns a boolean
	 * indicating whether the merge took place.
	 * 
	 * @param wo
	 *            The second operation.
	 * @return TRUE if the second operation was merged into the current one.
	 */
	public boolean merge(final WriteOperation wo) {
		boolean update = false;
		int mergedOp = UPDATE;

		// Merge table: INSERT then UPDATE stays INSERT, UPDATE then INSERT becomes INSERT, UPDATE
		// then UPDATE stays UPDATE. A DELETE on either side never merges.
		switch (getOperation()) {
		case INSERT:
			if (wo.getOperation() == UPDATE) {
				mergedOp = INSERT;
			} else {
				break;
			}
			// The merged operation takes the lower sequence. When this one came first, the later
			// operation's data replaces ours. When the argument came first, our own data is
			// already the later one and is kept. Equal sequences merge nothing and return false.
			if (getSequence() < wo.getSequence()) {
				_sequence = getSequence();
				_operation = mergedOp;
				_dataObj = wo._dataObj;
				update = true;
			} else if (getSequence() > wo.getSequence()) {
				_sequence = wo.getSequence();
				_operation = mergedOp;
				update = true;
			}
			break;
		case UPDATE:
			if (wo.getOperation() == INSERT) {
				mergedOp = INSERT;
			} else if (wo.getOperation() == UPDATE) {
				mergedOp = UPDATE;
			} else {
				break;
			}
			if (getSequence() < wo.getSequence()) {
				_sequence = getSequence();
				_operation = mergedOp;
				_dataObj = wo._dataObj;
				update = true;
			} else if (getSequence() > wo.getSequence()) {
				_sequence = wo.getSequence();
				_operation = mergedOp;
				update = true;
			}
			break;
		// A delete is never combined with anything, so it always runs on its own.
		case DELETE:
			break;
		default:
			break;
		}

		return update;
	}

	/**
	 * Combines two operations of the same type together, keeping the data of both in a list.
	 * 
	 * @param wo
	 *            The operation being added to the current operation.
	 * @return Return the ID of the operation that was performed.
	 */
	@SuppressWarnings("unchecked")
	protected String mergeForBatch(final WriteOperation wo) {
		String id = getId();

		// Once the id is BATCH, _dataObj must already be a List. Example: data a merged with b
		// gives [a, b], and merging c then gives [a, b, c].
		if (id.equals(BATCH)) {
			((List<Object>) _dataObj).add(wo.getDataObj());
		} else {
			id = BATCH;
			final ArrayList<Object> tempList = new ArrayList<Object>();
			tempList.add(_dataObj);
			tempList.add(wo.getDataObj());
			_dataObj = tempList;
		}

		// Only returns the new id; the id itself is not stored here.
		return id;
	}

	/** Release any resources used by the operation. */
	public void clear() {
		_dataObj = null;
	}

	/** Execute the appropriate method for the given operation. */
	 abstract public void execute();

	/**
	 * Get the priority of the operation.
	 * 
	 * @return The priority of the operation.
	 */
	public int getPriority() {
		return _priority;
	}

	/**
	 * Get the id of the operation. This may be an object identifier or a label such as MULTI or BATCH.
	 * 
	 * @return The id of the operation.
	 */
	 abstract public String getId();

	public int compareTo(final Object o) {
		final WriteOperation wo = (WriteOperation) o;
		int value = 0;

		// A lower priority value sorts first, so the default of Integer.MAX_VALUE runs last.
		if ((value = (getPriority() - wo.getPriority())) != 0) {
			return value;
		}

		// First, check to see if they are the same ID type
		if ((value = (getId().compareTo(wo.getId()))) != 0) {
			/*
			 * If the id is MULTI, then we will assume its multiples of everything to return 1. If the argument is
			 * MULTI, then its the argument that has multiples of everything, so return -1
			 */
			if (MULTI.equals(getId())) {
				// Within one priority, a MULTI operation sorts after every other id.
				return GREATER;
			} else if (MULTI.equals(wo.getId())) {
				return LESS;
			} else {
				// Different non-MULTI ids are ordered by sequence, not by id text.
				return getSequence() - wo.getSequence();
			}
		}

		// If they were the same id, then we need to continue checking...
		if ((value = (getOperation() - wo.getOperation())) != 0) {
			// For the same id, INSERT sorts before UPDATE, and UPDATE before DELETE.
			return value;
		}

		return (getSequence() - wo.getSequence());
	}

	public int hashCode() {
		// Uses the same fields as equals, so equal operations hash alike. Example: sequence 3,
		// operation 1 and id hash h give 3 + 2 + 3h.
		return ((new Integer(_sequence)).hashCode() + 2 * (new Integer(_operation)).hashCode() + 3 * getId().hashCode());
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof WriteOperation)) {
			return false;
		}
		final WriteOperation wo = (WriteOperation) o;
		// Data and priority are ignored here. Only sequence, operation and id decide equality.
		return (getSequence() == wo.getSequence()) && (getOperation() == wo.getOperation()) && getId().equals(wo.getId());
	}

	@Override
	public String toString() {
		return getClass().getName() + "[ seq: " + getSequence() + ", op: " + (getOperation() == INSERT ? "Insert" : (getOperation() == DELETE ? "Delete" : "Update")) + ", id: " + getId() + "]";
	}
}
