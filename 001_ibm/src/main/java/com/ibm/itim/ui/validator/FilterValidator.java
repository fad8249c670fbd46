package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.LinkedList;
import java.util.List;

/**
 * This validator simply validates whether the ldap filter string in the given text field is valid according to the meta
 * data of the system.
 *
 */
public class FilterValidator extends ITIMValidator
{

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.ui.validator.ITIMValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext,
	 * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
	 */
	@Override
	public List getMessageInfo( TriggerContext tc, WComponent comp, Object newValue )
	{
		// One INVALID_FILTER message is returned whatever made the filter fail.
		final List messageList = new LinkedList();
		messageList.add( PSUtils.createTMSErrorMessage( "INVALID_FILTER", tc.getLocale() ) );
		return messageList;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.ui.validator.ITIMValidator#isValid(com.ibm.psw.wcl.core.TriggerContext,
	 * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
	 */
	@Override
	public boolean isValid( TriggerContext tc, WComponent comp, Object newValue )
	{
		// Anything other than a WTextArea is reported invalid.
		boolean valid = false;

		if ( comp instanceof WTextArea ) {
			final WTextArea area = (WTextArea) comp;
			String filter = (String) area.getCurrentValue();
			if ( filter != null )
				filter = filter.trim();

			// Trimming first makes a whitespace-only filter count as empty. Read-only, disabled,
			// hidden or empty areas pass without asking the server.
			if ( area.isReadOnly() || !area.isEnabled() ||
				 !area.isVisible() || filter == null || 0 == filter.length() ) {
				valid = true;
			}
			else {
				/*
				 * use information from the server to validate the filter
				 */
				valid = modelFactory.getSystemInstance( sessionWrapper.getSession() )
						.validateSearchFilter( filter );
			}
		}
		return valid;
	}

}
