package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

public class RestorePersonFilterFindListener
    extends PersonFilterFindListener
{
    /**
     * Gets the row object representation for the item in the table.
     * 
     * @param objectFound - object in list to be represented by this row.
     * @param locale - Session Locale.
     * @return An object array of the table row.
     */
    public Object[] getTableRow(Object objectFound, Locale locale)
    {
        Person person = (Person)objectFound;

        //Label for the person's status.
        String personStatusLabel;

        if(person.isActive()==false)
        {
            personStatusLabel = NLSUtils.getText(locale,"INACTIVE");
        }
        else
        {
            personStatusLabel = NLSUtils.getText(locale,"ACTIVE");
        }
        
        // The first cell is the negation of isActive, so it is true exactly when the status label
        // reads INACTIVE. The remaining cells follow the table's column order.
        return new Object[] {
                !person.isActive(), 
                person.getName(),
                person.getLastName(),
                person.getTelephoneNumber(),
                person.getEmail(),
                personStatusLabel
        };
    }
}
