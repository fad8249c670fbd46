package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeTextView;
import com.ibm.itim.ui.view.service.AccountDefaultsPersonAttrsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * Processes events on the text / text area type attribute default page.
 *
 */
public class AccountDefaultsChangeTextAttrListener extends ITIMListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsChangeTextAttrListener.class.getPackage().getName() );

	/**
	 * The parent view object.
	 */
	private AccountDefaultsChangeTextView _view;

	/**
	 * Constructor.
	 * @param view The account defaults text default attribute view.
	 */
	public AccountDefaultsChangeTextAttrListener( AccountDefaultsChangeTextView view )
	{
		_view = view;
	}

	/**
	 * Handles button click events.
	 */
	@Override
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );

		WButton button = (WButton) ce.getSource();
		String buttonId = button.getID();

		// The text entry and clear button are looked up in the same form as the clicked button, so
		// that form must hold components with these IDs.
		WForm form = listenerHelper.findParentWForm( button );

		WTextEntry personAttrEntry = ( WTextEntry ) 
			form.findComponentById( "textentry.attribute" );
		WButton personAttrClearButton = ( WButton )
			form.findComponentById( "button.clear" );

		LOGGER.finest( "Command performed, button ID: " + buttonId);

		if ( buttonId.equals( "button.select" ) )
		{
			try
			{
				// The entry and clear button are passed on so the person-attribute page can write
				// the chosen attribute back into this form.
				setupPersonAttrsPage( personAttrEntry, personAttrClearButton );
				setForward( ce, "/jsp/service/account_defaults_person_attrs.jsp" );
			}
			catch ( ITIMUIException e1 )
			{
				// If the page cannot be set up, the error page is shown instead.
				forwardToErrorPage( ce, e1 );
			}
		}
		else if ( buttonId.equals( "button.clear" ) )
		{
			// Clear empties the shown name and disables the clear button because nothing is left
			// to clear. It also drops the reference. No forward is set, so this page is shown
			// again.
			personAttrEntry.setText( "" );
			personAttrClearButton.setEnabled( false );

			//Clear the attribute reference     
			_view.getTextDefaultView().setPersonAttribute( null );
		}
	}

	/**
	 * Sets up the page for the user to select a person attribute
	 * to get the default value from.
	 * @param personAttrEntry The text entry field within this form for displaying
	 * the name of the referenced attribute.
	 * @param personAttrClearButton The button for clearing the attribute reference.
	 * @throws ITIMUIException Thrown if it is not possible to set up the page.
	 */
	private void setupPersonAttrsPage( WTextEntry personAttrEntry, WButton personAttrClearButton ) 
	throws ITIMUIException
	{
		AccountDefaultsPersonAttrsView personAttrsView = 
			new AccountDefaultsPersonAttrsView( sessionWrapper, locale, _view );
		personAttrsView.setAttributeLabel( _view.getAttributeLabel() );
		// The view is cleared and set only after the label, person types and submit listener are
		// in place.
		personAttrsView.loadPersonTypes();
		personAttrsView.setSubmitListener( 
				new AccountDefaultsPersonAttrsSubmitListener( personAttrsView, 
						personAttrEntry, personAttrClearButton ) );
		personAttrsView.clearPage();
		personAttrsView.set();
	}
}
