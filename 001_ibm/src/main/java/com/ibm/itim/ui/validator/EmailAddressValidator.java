/*
 * Checks that an enabled, visible input component holds a string shaped like an email address, and
 * supplies the error message shown when it does not. isValid runs cheap character checks first,
 * then splits the text at '@' to test the user and domain parts, and only then applies the full
 * pattern in rgExpRule. getMessageInfo always returns one INVALID_EMAIL_FORMAT message, tied to
 * the component's message box id. Disabled or hidden components and empty text are treated as
 * valid.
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
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EmailAddressValidator extends ITIMValidator {

	private static final String	copyright			=
														"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2006 The source code for this program is not published or "
																+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	static final String rgExpRule							= "^(([^$%#!&~`'<>()\\[\\]\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\.,;:\\s@\"]+)*)|(\".+\"))@(([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3})|(([a-zA-Z\\_\\-0-9]+\\.)+[a-zA-Z]{2,}))$";

	/** The logger. */
	private static final Logger	logger				= Logger.getLogger( EmailAddressValidator.class.getPackage().getName() );

	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp,  Object newValue)
	{
		final List messageInfos = new ArrayList();

		final CustomMessageInfo messageInfo =
			new CustomMessageInfo( tc.getLocale(), "INVALID_EMAIL_FORMAT", UIMessageResources.class.getName(),
								   getTmsId( "INVALID_EMAIL_FORMAT" ), 1, 0, null, false );

		// set the id for the users entered for focus resolution.
		final WMessageBox messageBox = getMessageBox( comp );
		// The message id is the id of the message box found for the component, so the error is
		// linked to that box.
		messageInfo.setId( messageBox.getID() );
		messageInfos.add( messageInfo );

		return messageInfos;
	}

	@Override
	public boolean isValid( TriggerContext tc, WComponent component, Object newValue )
	{
		logger.log( Level.FINEST, ">> EmailAddressValidator.isValid(): Comp.ID:" + component.getID() );

		boolean isValid = true;

		// only check enabled and visible fields
		if ( component.isEnabled() && component.isVisible() ) {

			if ( component instanceof AWInputComponent ) {

				final AWInputComponent inputComponent = (AWInputComponent) component;
				final String input = (String) inputComponent.getCurrentValue();

				// an empty field is not checked here
				if ( input.length() > 0 ) {

					logger.log( Level.FINEST, ">> EmailAddressValidator.isValid(): Value:" + input
												+ " Status:" + inputComponent.getStatus()
												+ " (NORMAL=" + 0 + ",REQ=" + 1
												+ ",ERR=" + 2 + ")" );

					// check email string: no blanks, an '@' and a '.', a domain part after the '@',
					// user and domain must not begin or end with '-' or '_', then the regular expression

					String emaiId = input;
					String user = "";
					String domain = "";
					// Each later check runs only while isValid is still true, so the first failing
					// test decides the result.
					if ( input.indexOf( ' ' ) != -1 ) {
						isValid = false;
					} else if ( input.indexOf( '@' ) == -1 ) {
						isValid = false;
					} else if ( input.indexOf( '.' ) == -1 ) {
						isValid = false;
					} else {
						final StringTokenizer st = new StringTokenizer( input, "@" );
						if ( st.hasMoreTokens() ) {
							user = st.nextToken();
						}
						if ( st.hasMoreTokens() ) {
							domain = st.nextToken();
						} else {
							isValid = false;
						}
					}

					if ( isValid ) {
						if ( user.startsWith( "_" ) || user.startsWith( "-" )
								|| user.endsWith( "_" ) || user.endsWith( "-" ) ) {
							isValid = false;
						}
					}

					if ( isValid ) {
						if ( domain.startsWith( "_" ) || domain.startsWith( "-" )
								|| domain.endsWith( "_" ) || domain.endsWith( "-" ) ) {
							isValid = false;
						}
					}

					if ( isValid ) {
						// The pattern is applied to the whole input, not to the split parts, so it
						// can catch shapes the token checks let through.
						if ( !emaiId.matches( rgExpRule ) ) {
							isValid = false;
						}
					}

				}

			}

		}
		else {
			logger.log( Level.FINEST, ">> EmailAddressValidator.isValid(): Enabled:" + component.isEnabled() + " Visible:" + component.isVisible() );
			isValid = true;
		}

		logger.log( Level.FINEST, "<< EmailAddressValidator.isValid:" + isValid );

		return isValid;
	}
}
