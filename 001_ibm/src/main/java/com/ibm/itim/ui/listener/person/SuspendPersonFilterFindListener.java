/*
 * Builds one table row for a person found in the suspend search: an activity flag, name, last
 * name, telephone, email and a localized active or inactive label.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

public class SuspendPersonFilterFindListener extends PersonFilterFindListener
{
	/**
	 * Returns an array of objects for the table cells
	 */
    public Object[] getTableRow(Object obj, Locale locale)
    {
        Person p = (Person) obj;
        String statusText = p.isActive() ? NLSUtils.getText(locale, "ACTIVE") : NLSUtils.getText(
                        locale, "INACTIVE");
        // The first cell holds the raw boolean and the last cell its localized text, so the row
        // carries the status in both forms.
        return new Object[] { p.isActive(), p.getName(), p.getLastName(), p.getTelephoneNumber(), p.getEmail(), 
                statusText };
    }

}
