package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeTextView;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.itim.ui.view.service.AccountDefaultsTextDefaultView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * Processes events on the account default text attribute change page.
 *
 */
public class AccountDefaultsChangeTextSubmitListener extends AccountDefaultsChangeSubmitListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsManageTableListener.class.getPackage().getName() );

	/**
	 * Creates a new listener.
	 * @param view The parent view object.
	 */
	public AccountDefaultsChangeTextSubmitListener( AccountDefaultsChangeTextView view )
	{
		super( view );
	}

	/**
	 * Handles button click events.
	 */
	@Override
	public void commandPerformed( CommandEvent ce )
	{
		// Skips the parent's ok and cancel handling, which would save a literal default, and runs
		// only the base ITIMListener processing.
		super.superCommandPerformed( ce );

		WButton button = (WButton) ce.getSource();
		String buttonId = button.getID();

		LOGGER.finest( "Command performed, button ID: " + buttonId);

		if ( buttonId.equals( "button.ok" ) )
		{
			WForm form = listenerHelper.findParentWForm( button );

			WTextEntry prependEntry = ( WTextEntry ) form.findComponentById( 
					"textentry.prepend_text" );
			WTextEntry appendEntry = ( WTextEntry ) form.findComponentById( 
					"textentry.append_text" );

			try
			{
				// If saving throws, the message is shown and no forward is set, so the user stays
				// on this page.
				saveAttributeValue( prependEntry, appendEntry );
				setForward( ce, "/jsp/service/account_defaults_manage.jsp" );
			}
			catch ( ITIMUIException e )
			{
				addMessageInfoForException( e, locale );
			}
		}
		else if ( buttonId.equals( "button.cancel" ) )
		{
			// Unlike the parent, cancel here neither restores nor removes a widget.
			setForward( ce, "/jsp/service/account_defaults_manage.jsp" );
		}
	}

	/**
	 * Saves the default value that was entered on this page into the
	 * account default object as a script default and updates the attribute
	 * table of the manage page. At this stage, the account defaults 
	 * object itself is only updated in memory but not persisted.
	 *
	 * @param prependEntry The prepend text entry.
	 * @param appendEntry The append text entry.
	 * @throws ITIMUIException Thrown if the resulting default value is empty.
	 */
	private void saveAttributeValue( WTextEntry prependEntry, WTextEntry appendEntry ) 
	throws ITIMUIException
	{
		AccountDefaultsTextDefaultView textDefaultView = getView().getTextDefaultView();
		DefaultExtendedListModel casesListModel = getView().getCasesListModel();

		// The first selected index of the cases list is taken as the text case mode.
		textDefaultView.setTextCaseMode( casesListModel.getMinSelectionIndex() );
		textDefaultView.setPrependText( prependEntry.getText() );
		textDefaultView.setAppendText( appendEntry.getText() );

		String name = textDefaultView.getAttributeName();
		String value = textDefaultView.getValue();

		// Only null is rejected. An empty string is still saved.
		if ( value == null )
		{
			throw new ITIMUIException( "ERROR_ACCOUNT_DEFAULT_EMPTY" );
		}


		AccountDefaultsManageView manageView = _view.getManageView();

		//Save the value on the account default object.
		AccountDefaults defaults = manageView.getAccountDefaults();
		// Stored as a script default. It is also cached in the manage view's script map, which
		// setupAdvancedPage and removeSelectedDefaults read to tell script defaults from literal
		// ones.
		defaults.setScriptDefault( name, value );

		//also cache it within the manage view.
		manageView.getScriptDefaultMap().put( name, value );

		// The widget is found by attribute name in the manage view's widget map.
		manageView.updateInAttributeTable( 
				( CustomWidget ) manageView.getWidgetMap().get( name ), false );
	}

	/**
	 * Gets the view class.
	 * @return The view object.
	 */
	private AccountDefaultsChangeTextView getView()
	{
		// The cast holds because the only constructor takes an AccountDefaultsChangeTextView.
		return ( AccountDefaultsChangeTextView ) super._view;
	}
}
