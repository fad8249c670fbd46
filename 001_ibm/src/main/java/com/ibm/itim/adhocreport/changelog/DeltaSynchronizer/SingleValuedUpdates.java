package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * A simple/null utilization of the <code>ValueUpdates</code> interface. Used for
 * single-valued attributes, which store only one value.
 * So there must not be more than 1 modification operation issued on it. Can be
 * used e.g. to define that a new single value is used to update another value.
 * This leads to a 'replace' operation on the existing value and will be set up
 * via this class. Only the constructor creates a <code>SingleValuedUpdate</code>
 * object. <code>newUpdate()</code> shall not be called more than once.
 * 
 * This version is fixed to always provide the value 'null' for modifications.
 * Newly added attributes to profiles cannot be handled easily here, as we do 
 * not have access to their values.
 */
class SingleValuedUpdates implements ValueUpdates {
	
	/**
	 * Starts as IGNORE, so getSingleUpdate and getAll return null until newUpdate records an
	 * operation.
	 */
	SingleValuedUpdate m_update = new SingleValuedUpdate(ValueOperation.IGNORE);
	
	private boolean m_pendingAdd = false;
	
	public SingleValuedUpdates() {}	
	
	public ValueUpdate getSingleUpdate() {
		return (m_update.getOperation() != ValueOperation.IGNORE) ? 
				m_update :	// return the updates
				null;		// do not return unused ValueUpdate, that might lead
							// To an error
	}

	/**
	 * Returns either null or an array of exactly one element.
	 */
	public ValueUpdate[] getAll() {
		if (m_update.getOperation() == ValueOperation.IGNORE)
			return null;
		
		ValueUpdate[] vUp = new ValueUpdate[1];
		vUp[0] = m_update;
		return vUp;
	}

	public String toString() {
		return m_update.toString();
	}

	/**
	 * Any operation other than DELETE is recorded as REPLACE. A DELETE cancels a pending ADD to
	 * IGNORE and otherwise records DELETE. The same instance is returned on every call.
	 */
	public ValueUpdate newUpdate(ValueOperation operation) {
		if (operation == ValueOperation.DELETE) {
			// A Delete operation set up after an Add operation
			// cancels both out.
			if (m_pendingAdd && m_update.getOperation() == ValueOperation.REPLACE)
				 m_update.setOperation(ValueOperation.IGNORE);
			else
				m_update.setOperation(ValueOperation.DELETE);
			m_pendingAdd = false;
		} else {
			m_update.setOperation(ValueOperation.REPLACE);
			m_pendingAdd = (operation == ValueOperation.ADD);
		}
		return m_update;
	}
	
	ValueOperation getOperation() {
		return m_update.getOperation();
	}
	
	/**
	 * Restores the initial state: no value and IGNORE, so nothing is reported afterwards.
	 */
	public void clear() {
		m_update.setValue(null);
		m_update.setOperation(ValueOperation.IGNORE);
	}

} // END of SingleValuedUpdates
