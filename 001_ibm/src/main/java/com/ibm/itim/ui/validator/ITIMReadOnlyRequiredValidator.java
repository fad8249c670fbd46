/*
 * Treats an enabled, visible input component as valid only when its current value contains
 * characters other than whitespace. Disabled or hidden components pass, and an enabled, visible
 * component that is not an input component fails. Only isValid is overridden from
 * ITIMRequiredValidator.
 */
package com.ibm.itim.ui.validator;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ITIMReadOnlyRequiredValidator extends ITIMRequiredValidator {

	private static final String	copyright			= "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 The source code for this program is not published or "
															+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/** The logger. */
	private static final Logger	logger				= Logger.getLogger( ITIMRequiredValidator.class.getPackage().getName() );

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.validator.ITIMRequiredValidator#isValid(com.ibm.psw.wcl.core.TriggerContext, com.ibm.psw.wcl.core.WComponent, java.lang.Object)
	 */
	@Override
	public boolean isValid( TriggerContext tc, WComponent component, Object newValue )
	{
		logger.log( Level.FINEST, ">> ITIMRequiredValidator.isValid(): Comp.ID:" + component.getID() );

		boolean isValid = false;

		if ( component.isEnabled() && component.isVisible() ) {
			if ( component instanceof AWInputComponent ) {
				final AWInputComponent inputComponent = (AWInputComponent) component;

				// A null current value is read as "", so it fails like an empty field.
				final String value = ( inputComponent.getCurrentValue() == null )
						? ""
						: inputComponent.getCurrentValue().toString();

				logger.log( Level.FINEST, ">> ITIMRequiredValidator.isValid(): Value:" + value
						+ " Status:" + inputComponent.getStatus()
						+ " (NORMAL=" + 0 + ",REQ=" + 1
						+ ",ERR=" + 2 + ")" );

				// Trimming means a value of only spaces, such as "   ", counts as empty and is
				// invalid.
				final boolean isFieldEmpty = ( value.trim().length() == 0 );
				if ( !isFieldEmpty ) {
					isValid = true;
				}

			}

		}
		else {
			logger.log( Level.FINEST, ">> ITIMRequiredValidator.isValid(): Enabled:" + component.isEnabled() + " Visible:" + component.isVisible() );
			// Hidden or disabled components are never required to hold a value.
			isValid = true;
		}

		logger.log( Level.FINEST, "<< ITIMRequiredValidator.isValid:" + isValid );

		return isValid;
	}
}
