// Stands in for the licence metric logger library, which is not available: one usage measure
// (type, subtype, period and value) to be logged.
package com.ibm.license.metric;

import java.util.Date;

public class Metric {
	String type;
	String subType;
	Date startTime;
	Date endTime;
	String value;

	public void setType(String type) {
		this.type = type;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
