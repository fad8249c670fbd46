package com.ibm.itim.scheduling;

import java.io.Serializable;
import java.util.Date;

/**
 * When a scheduled message is to be delivered.
 */
public interface Schedule extends Serializable {
	/**
	 * The next delivery time, given the last one (null before the first), or null when there is
	 * none.
	 */
	Date getNextTime(Date lastRun);
}
