// Stands in for the licence metric logger library (usage records in ".slmtag" files), which is
// not available: a metric record could not be written.
package com.ibm.license.metric;

public class MetricPersistenceException extends Exception {
	private static final long serialVersionUID = 1L;

	public MetricPersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
