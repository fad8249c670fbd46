/*
 * Checks that an enabled, visible input component holds a whole number within [min, max], written
 * without a '+' sign, and picks the error message that matches the failure. isValid records why
 * the value failed in four flags, and getMessageInfo reads those flags to choose the message, so
 * getMessageInfo depends on a prior isValid call on the same instance. Empty or whitespace-only
 * text, and disabled or hidden components, are valid.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ITIMIntValidator extends ITIMValidator
{

	private static final String copyright =
			"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 The source code for this program is not published or "
					+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Failure reasons from the last isValid call. They are shared between isValid and
	 * getMessageInfo and reset at the start of each isValid.
	 */
	private boolean isNegative = false;
	private boolean isNotInRange = false;
	private boolean isNotInt = false;
	private boolean isPlusSign = false;

	private int min = 0;
	/**
	 * Without constructor arguments, the accepted range is 0 to Integer.MAX_VALUE.
	 */
	private int max = Integer.MAX_VALUE;

	private static final Logger logger = Logger.getLogger( "com.ibm.itim.ui" );

	public ITIMIntValidator( int min, int max )
	{
		super();
		this.min = min;
		this.max = max;
	}

	public ITIMIntValidator()
	{
	}

	@Override
	public List getMessageInfo( TriggerContext tc, WComponent comp, Object newValue )
	{
		final List messageInfos = new ArrayList();
		// The message is chosen in this order: not an integer, negative when the whole range is
		// non-negative, out of range (with min and max as arguments), plus sign, else not numeric.
		// With range 0 to 10, "-3" sets both isNegative and isNotInRange, but gets
		// FIELD_IS_NEGATIVE because that test comes first.
		final CustomMessageInfo messageInfo =
				( isNotInt )
						?
						new CustomMessageInfo( tc.getLocale(), "INT_REQUIRED",
								UIMessageResources.class.getName(),
								getTmsId( "INT_REQUIRED" ), 1, 0, null, false )
						: ( min >= 0 && max >= 0 && isNegative )
								?
								new CustomMessageInfo( tc.getLocale(), "FIELD_IS_NEGATIVE",
										UIMessageResources.class.getName(),
										getTmsId( "FIELD_IS_NEGATIVE" ), 1, 0, null, false )
								: isNotInRange
										?
										new CustomMessageInfo( tc.getLocale(), "FIELD_NOT_IN_RANGE",
												UIMessageResources.class.getName(),
												getTmsId( "FIELD_NOT_IN_RANGE" ), 1, 0, new Object[] {String.valueOf( min ), String.valueOf( max ) }, false )
										: !isNotInRange && isPlusSign
												?
												new CustomMessageInfo( tc.getLocale(), "FIELD_NUMERIC_PLUSSIGN",
														UIMessageResources.class.getName(),
														getTmsId( "FIELD_NUMERIC_PLUSSIGN" ), 1, 0, null, false )
												:
												new CustomMessageInfo( tc.getLocale(), "FIELD_NOT_NUMERIC",
														UIMessageResources.class.getName(),
														getTmsId( "FIELD_NOT_NUMERIC" ), 1, 0, null, false );

		final WMessageBox messageBox = getMessageBox( comp );
		messageInfo.setId( messageBox.getID() );
		messageInfos.add( messageInfo );

		return messageInfos;
	}

	@Override
	public boolean isValid( TriggerContext tc, WComponent component, Object newValue )
	{
		isNegative = false;
		isNotInRange = false;
		isNotInt = false;
		isPlusSign = false;
		logger.log( Level.FINEST, ">> ITIMIntValidator.isValid()" );

		boolean isValid = false;

		if ( component.isEnabled() && component.isVisible() ) {
			if ( component instanceof AWInputComponent ) {
				final AWInputComponent inputComponent = (AWInputComponent) component;
				final String value = inputComponent.getCurrentValue().toString().trim();

				if ( value.length() == 0 ) {
					isValid = true; // empty string is acceptable
				} else {

					try {
						// Parsing as double accepts any numeric text, such as "1e3" or "5d". Text
						// that does not parse throws, leaving every flag false, so the message
						// falls through to FIELD_NOT_NUMERIC.
						final Double val = Double.parseDouble( value );

						// A decimal point marks the value as not an integer, so "3.0" fails with
						// INT_REQUIRED even though its value is whole.
						isNotInt = ( value.indexOf( '.' ) != -1 );
						// Requiring a final digit rejects suffixed forms: "5d" parses but is left
						// invalid with no flag set. "1e3" ends in a digit and is checked as 1000.
						if ( !isNotInt && Character.isDigit( value.charAt( value.length() - 1 ) ) ) {
							isNegative = val < 0D;

							final boolean isNotAllowedNegative = min >= 0 && max >= 0 && isNegative;
							isNotInRange = ( val < min || val > max );
							isPlusSign = value.indexOf( '+' ) != -1;

							// "+5" with range 0 to 10 is in range but fails on the sign and gets
							// FIELD_NUMERIC_PLUSSIGN.
							isValid = !isNotAllowedNegative && !isNotInRange && !isPlusSign;
						}

					} catch ( final NumberFormatException e ) {
						isValid = false;
					}
				}
			}
		} else {
			// Disabled or hidden components always pass. An enabled, visible component that is not
			// an input component stays invalid.
			isValid = true;
		}

		logger.finest( "<< ITIMIntValidator.isNotInt:" + isNotInt );
		logger.finest( "<< ITIMIntValidator.isNotInRange:" + isNotInRange );
		logger.finest( "<< ITIMIntValidator.isNegative:" + isNegative );
		logger.finest( "<< ITIMIntValidator.isPlusSign:" + isPlusSign );
		logger.finest( "<< ITIMIntValidator.isValid:" + isValid );

		logger.log( Level.FINEST, "<< ITIMIntValidator.isNotInt:" + isNotInt );
		logger.log( Level.FINEST, "<< ITIMIntValidator.isNotInRange:" + isNotInRange );
		logger.log( Level.FINEST, "<< ITIMIntValidator.isNegative:" + isNegative );
		logger.log( Level.FINEST, "<< ITIMIntValidator.isPlusSign:" + isPlusSign );
		logger.log( Level.FINEST, "<< ITIMIntValidator.isValid:" + isValid );

		return isValid;
	}
}
