package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Locale;

/**
 * Result listing for the delegate search. It marks which people may be picked as the delegate.
 */
public class DelegatePersonFilterFindListener extends PersonFilterFindListener
{
	/** Default copyright message to be added in all source files */
	private static final String COPYRIGHT = "Sample Software Confidential " + "- OCO Source Materials (C) COPYRIGHT Sample Software " + "2006 "
			+ "The source code for this program is not published or " + "otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	private Person delegator = null;
	private boolean checked  = false;

	/**
	 * Constructor for the People that need to be matched
	 * 
	 * @param delegator
	 *          The person who delegates
	 */
	public DelegatePersonFilterFindListener(Person delegator)
	{
		super();
		this.delegator = delegator;
	}

	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
	}

	@Override
	public Object[] getTableRow(Object data, Locale dataLocale)
	{
	    Person person = (Person)data;
        // The status label is localized in the data locale, not the session locale.
        String personStatusLabel = person.isActive() ? NLSUtils.getText(dataLocale, "ACTIVE"):NLSUtils.getText(dataLocale, "INACTIVE");
        
        // Rows whose checkboxes will be disabled are the inactive people
        // and the delegator.
        Boolean selectable = Boolean.TRUE;
        // A person cannot delegate to an inactive person or to themselves, so those rows get a
        // disabled checkbox.
        if(!person.isActive() || person.equals(delegator))
        {
        	selectable = Boolean.FALSE;
        }        

        // values to be added into the row
        Object[] values = { selectable, 
                            person.getName(), 
                            person.getLastName(), 
                            person.getTelephoneNumber(), 
                            person.getEmail(), 
                            personStatusLabel , 
                            person.getCustomDisplay()};
        // The first element must be the selectable flag. The remaining order must match the result
        // table's columns.
        return values;
	}
}
