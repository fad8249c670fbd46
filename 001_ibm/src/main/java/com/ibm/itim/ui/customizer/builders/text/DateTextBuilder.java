package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.TimeZone;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.xmlschema.beans.DateInput;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Select;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * Date TextBuilder that supports time!!
 */
public class DateTextBuilder extends SimpleTextBuilder {
	private HttpSession session;
	protected DateFormat dateFormat;
	protected DateFormat timeFormat;
	protected TimeZone zone;
	protected boolean showTime = true;

	/**
	 * The session must hold a "browserLocale" attribute. Both formatters get the session time zone
	 * so the date and time parts agree.
	 */
	public DateTextBuilder(FormElement formElement, HttpSession session) {

		this.session = session;
		// set up date format
		Locale locale = (Locale) session.getAttribute("browserLocale");
		dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
		// set up time format
		timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
		// set up time zone
		zone = JspUtils.getICUTimeZone(session);
		// set the zone
		dateFormat.setTimeZone(zone);
		timeFormat.setTimeZone(zone);
		// check if we need to show time on this element
		showTime = showTime(formElement);
	}

	public String build(List rawValue) {
		// build the raw value
		String preBuilt = super.build(rawValue);
		// format the date using the session's timezone and locale
		// parse the input date value in GMT
		// format: yyyyMMddHHmmz
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm'Z'");
		// The stored value is 12 digits from year to minute plus a literal Z. It is read as GMT
		// and then shown in the session zone. A new SimpleDateFormat per call keeps this
		// non-thread-safe class unshared.
		df.setTimeZone(java.util.TimeZone.getTimeZone("GMT")); // just to make sure
		try {
			// Values that do not parse come back as the parent built them.
			Date date = df.parse(preBuilt);

			if (!showTime) { // if yount show the time, then just return the
								// date
				return dateFormat.format(date);
			} else {
				return dateFormat.format(date) + " "
						+ timeFormat.format(date);
			}
		} catch (ParseException e) { // if we can't parse just return the base
			// date
			return preBuilt;
		}
	}

	public HashMap<String,String> buildRaw(List rawValue) {
		// build the raw value
		HashMap<String,String> preBuilt = super.buildRaw(rawValue);
		// format the date using the session's timezone and locale
		// parse the input date value in GMT
		// format: yyyyMMddHHmmz
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm'Z'");
		df.setTimeZone(java.util.TimeZone.getTimeZone("GMT")); // just to make sure
		// Each map entry gets the same conversion. An entry that fails to parse keeps its original
		// text under the same key.
		Iterator mapIterator = preBuilt.keySet().iterator();
		String key=null;
		HashMap<String,String> valMap = new HashMap<String,String>();
		while(mapIterator.hasNext()){
			key=mapIterator.next().toString();
			try {
				Date date = df.parse(preBuilt.get(key));

				if (!showTime) { // if yount show the time, then just return the
									// date
					valMap.put(key,dateFormat.format(date));
				} else {
					valMap.put(key,dateFormat.format(date) + " "
							+ timeFormat.format(date));
				}
			} catch (ParseException e) { // if we can't parse just return the
											// originial value
				valMap.put(key,preBuilt.get(key));
			}
		} //end of while loop

		return valMap;

	}

	/**
	 * Determins if a form element needs to show a time in it.
	 */

	private boolean showTime(FormElement formElement) {
		// look for the date input element
		DateInput dateInput = formElement.getDateInput(0);

		// look for select with time in it
		for (int i = 0; dateInput != null && i < dateInput.getSelectCount(); i++) {
			// Only the first DateInput is checked. A select whose name ends in "time" turns time
			// output on; a null DateInput or no such select leaves dates only.
			Select select = dateInput.getSelect(i);

			String name = select.getName();
			if (name != null) {
				if (name.endsWith("time")) {
					return true;
				}
			}
		}
		// no time found
		return false;
	}

}
