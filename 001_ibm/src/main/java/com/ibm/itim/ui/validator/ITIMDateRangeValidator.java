package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Validator Class to make sure that the start date chosen by the user is before or the same as the end date
 */
public class ITIMDateRangeValidator extends ITIMValidator {

	private static final String	copyright			= "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 The source code for this program is not published or "
															+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Both ids are looked up in the form on every isValid call.
	 */
	private String				startDateId;

	private String				endDateId;

	/**
	 * Creates a validator for the given start and end date entry ids.
	 */
	public ITIMDateRangeValidator(String startDateId, String endDateId)
	{
		super();
		this.startDateId = startDateId;
		this.endDateId = endDateId;
	}

	/**
	 * isValid - determines if the chosen end date is on or after the start date.
	 * Only checks when shouldValidate allows it for the form; a disabled or
	 * hidden start date entry is treated as valid.
	 *
	 * Otherwise, parse the 2 dates and compare to determine if the end date
	 * is on or after the start date.
	 *
	 * @param tc com.ibm.psw.wcl.core.TriggerContext
	 * @param comp com.ibm.psw.wcl.core.WComponent
	 * @param newValue java.lang.Object
	 * @return boolean
	 */
	@Override
	public boolean isValid( TriggerContext tc, WComponent comp, Object newValue )
	{
		boolean isValid = false;
		WForm form = null;

		// The validator may be attached to the form itself or to a component inside it.
		if ( comp instanceof WForm ) {
			form = (WForm) comp;
		}
		else {
			form = AWInputComponent.findWForm( comp );
		}

		// When shouldValidate declines, false is returned.
		if ( super.shouldValidate( tc, form ) ) {
			final AWInputComponent startDateEntry = form.getInputComponent( startDateId );
			final AWInputComponent endDateEntry = form.getInputComponent( endDateId );

			// Only the start entry's state decides whether to compare; the end entry is not
			// checked for enabled or visible.
			if ( startDateEntry.isEnabled() && startDateEntry.isVisible() ) {

				// The cast through Object lets the compiler accept the conversion; the entry must
				// still be a WDateChooser at run time.
				final String startDateString = (String)
											  ( (WDateChooser) (Object) startDateEntry ).getCurrentValue();
				final String endDateString = (String)
											( (WDateChooser) (Object) endDateEntry ).getCurrentValue();

				// extract the DateFormat object (from the startDate object)
				// based on the Locale of the User's Browser

				final DateFormat dateFormat = ( (WDateChooser) (Object) startDateEntry )
							   .getDateFormat( tc.getLocale() );

				long startDate = 0;
				long endDate = 0;

				// Parse the start and end dates
				try {
					startDate = dateFormat.parse( startDateString ).getTime();
					endDate = dateFormat.parse( endDateString ).getTime();
				} catch ( final ParseException pe ) {
					// A parse failure on either date leaves both statuses unchanged.
					return false;
				}

				// Make sure the endDate is equal to or after the startDate
				if ( endDate >= startDate ) {
					isValid = true;
					// an error status (2) is kept; otherwise both entries get status 1
					if ( startDateEntry.getStatus() != 2 ) {
						startDateEntry.setStatus( 1 );
						endDateEntry.setStatus( 1 );
					}
				} else {
					// Both entries are marked so both fields show the error.
					startDateEntry.setStatus( 2 );
					endDateEntry.setStatus( 2 );
				}
			} else {
				// A disabled or hidden start entry makes the range valid without reading the end
				// entry.
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * Returns the message strings to display.
	 */
	@Override
	public List getMessageInfo( TriggerContext tc, WComponent comp, Object newValue )
	{
		final List messageInfos = new ArrayList();

		final CustomMessageInfo messageInfo =
			new CustomMessageInfo( tc.getLocale(), "ERROR_DELEGATE_DATE", UIMessageResources.class.getName(),
								   getTmsId( "ERROR_DELEGATE_DATE" ), 1, 0, null, false );

		messageInfos.add( messageInfo );

		// set the id for the users entered for focus resolution.
		final WMessageBox messageBox = getMessageBox( comp );
		messageInfo.setId( messageBox.getID() );

		return messageInfos;
	}

}
