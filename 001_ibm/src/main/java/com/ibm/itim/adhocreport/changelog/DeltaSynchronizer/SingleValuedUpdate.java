/*
 * Records one change to a single-valued attribute: the operation is set at creation and may be
 * replaced later, while the value stays null until setValue is called.
 */
package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * The change to the value of a single-valued attribute.
 */
class SingleValuedUpdate implements ValueUpdate {

	private ValueOperation operation;

	private String value;

	SingleValuedUpdate(ValueOperation operation) {
		this.operation = operation;
	}

	public ValueOperation getOperation() {
		return operation;
	}

	void setOperation(ValueOperation operation) {
		this.operation = operation;
	}

	void setValue(String value) {
		this.value = value;
	}

	public String toString() {
		return operation + " " + value;
	}
}
