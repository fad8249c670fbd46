package com.ibm.itim.ui.comparator;

import com.ibm.itim.ui.customizer.DisplayableValue;

import java.util.Comparator;
import java.util.Date;

/**
 *  Provide a Comparator for comparing request date completed. Types are
 *  DisplayableValue<Date>.
 */
public class RequestDateCompletedComparator implements Comparator {

	/** Constructor. */
	public RequestDateCompletedComparator() {
		// empty
	}

	/**
	 * Compares date completed.
	 * 
	 * @param obj1 should be of type DisplayableValue<Date>
	 * @param obj2 should be of type DisplayableValue<Date>
	 * 
	 * @return results of Date.compareTo if dates are non null;
	 *         -1 if either date is null.
	 */
	public int compare(Object obj1, Object obj2) {

		int returnVal = 0;
		// Both arguments must be DisplayableValue instances holding a Date or null, or these casts
		// throw ClassCastException.
		Date date1 = (Date)((DisplayableValue)obj1).getValue();
		Date date2 = (Date)((DisplayableValue)obj2).getValue();

		// A null date on either side makes obj1 sort before obj2, whichever argument holds the
		// null.
		if ((date1 == null) || (date2 == null)){
			returnVal = -1;
		} else {
			returnVal = date1.compareTo(date2);
		}
		
		return returnVal;
	}

}
