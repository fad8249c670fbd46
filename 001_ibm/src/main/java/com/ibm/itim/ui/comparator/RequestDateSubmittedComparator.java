package com.ibm.itim.ui.comparator;

import com.ibm.itim.ui.customizer.DisplayableValue;

import java.util.Comparator;
import java.util.Date;

/**
 * Provide a Comparator for comparing request date submitted.
 * Types are DisplayableValue<Date>.
 */
public class RequestDateSubmittedComparator implements Comparator {

	/** Constructor. */
	public RequestDateSubmittedComparator() {
		// empty
	}

	/**
	 * Compares date submitted.
	 * 
	 * @param obj1 should be of type DisplayableValue<Date>
	 * @param obj2 should be of type DisplayableValue<Date>
	 * 
	 * @return results of Date.compareTo if dates are non null;
	 *         otherwise a null date sorts before a non-null date, and two null dates are equal.
	 */
	public int compare(Object obj1, Object obj2) {

		int returnVal = 0;
		// Both arguments must be DisplayableValue instances holding a Date or null, or these casts
		// throw ClassCastException.
		Date date1 = (Date)((DisplayableValue)obj1).getValue();
		Date date2 = (Date)((DisplayableValue)obj2).getValue();

		// A null date sorts before any non-null date; two null dates are equal.
		if ((date1 == null) || (date2 == null)){
			returnVal = (date1 == null) ? ((date2 == null) ? 0 : -1) : 1;
		} else {
			returnVal = date1.compareTo(date2);
		}
				
		return returnVal;
	}

}
