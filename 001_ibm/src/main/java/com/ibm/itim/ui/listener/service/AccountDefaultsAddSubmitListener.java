package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsAddView;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeView;
import com.ibm.itim.ui.view.service.AccountDefaultsScriptView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**
 * Processes events on the add account defaults attribute selection page. This
 * could either be to change the attribute value / script through one of the {@link AccountDefaultsChangeView}
 * or {@link AccountDefaultsScriptView} depending on what button the user presses.
 *
 */
public class AccountDefaultsAddSubmitListener extends ITIMListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsAddSubmitListener.class.getPackage().getName() );

	/**
	 * The parent view object.
	 */
	private AccountDefaultsAddView _view;

	/**
	 * Constructs a new listener.
	 * @param view The parent view.
	 */
	public AccountDefaultsAddSubmitListener( AccountDefaultsAddView view )
	{
		// Keeps the add page so the cancel and button IDs and the selected table row can be read
		// when a button is clicked.
		_view = view;
	}


	/**
	 * Handles button click events.
	 *
	 * @param ce {@inheritDoc}
	 */
	@Override
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );

		WButton button = (WButton) ce.getSource();
		String buttonId = button.getID();

		LOGGER.finest( "Command performed, button ID: " + buttonId);

		String forwardUrl = null;

		if ( buttonId.equals( "button.cancel" ) )
		{
			//redirect back to the manage page
			forwardUrl = _view.getManageView().getUrl();
		}
		else
		{
			DefaultExtendedTableModel attrTableModel = _view.getTableModel();
			// Expects at least one selected row, and only the first selected row is used.
			DisplayableValue value = ( DisplayableValue ) attrTableModel.getSelectedObjects( 0 ).get( 0 );
			CustomWidget widget = ( CustomWidget ) value.getValue();

			// The change and script pages are built by the manage page's table listener, so both
			// entry points set them up the same way. The cast expects that listener type.
			AccountDefaultsManageTableListener listener = (AccountDefaultsManageTableListener)
				_view.getManageView().getTableListener();

			if ( buttonId.equals( _view.getAddBasicButtonId() ) )
			{
				AccountDefaultsChangeView changeView = listener.setupChangePage( widget );
				// Cancel on the change page comes back to this add page rather than the manage
				// page.
				changeView.setCancelListener( new AccountDefaultsAddCancelListener( _view, changeView ) );
				// set() runs only after the cancel listener is attached, which is why
				// setupChangePage leaves it to the caller.
				changeView.set();
				forwardUrl = changeView.getUrl();
			}
			else
			{
				// Every button other than cancel and the basic add button leads to the script
				// page.
				AccountDefaultsScriptView scriptView = listener.setupAdvancedPage( widget );
				scriptView.setCancelListener( new BackListener( _view.getUrl() ) );
				scriptView.set();
				forwardUrl = scriptView.getUrl();
			}
		}

		setForward( ce, forwardUrl );
	}

}
