package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Logger;

/**
 * Saves all of the account default attribute values and then handles the case
 * where the user clicks finish on the account defaults manage page.
 *
 */
public class AccountDefaultsManageSubmitListener extends ITIMListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsManageSubmitListener.class.getPackage().getName() );

	/**
	 * The other task link for the service summary page.
	 */
	private static final String[][] OTHER_TASKS =
	{
		{ "MANAGE_SERVICES-REQUEST_ACCOUNT",
			"REQUEST_ACCOUNT_SERVICE"
		}
	};	   

	/**
	 * The parent view object.
	 */
	private AccountDefaultsManageView _view;

	/**
	 * Construct a new listener.
	 *
	 * @param view  The account defaults manage view.
	 */
	public AccountDefaultsManageSubmitListener( AccountDefaultsManageView view )
	{
		_view = view;
	}

	/**
	 * Saves all of the account default attribute values and then handles the case
	 * where the user clicks finish on the account defaults manage page.
	 *
	 * @param ce {@inheritDoc}
	 */
	@Override
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );

		// Every button reaching this listener saves. The ID is only logged.
		String buttonId = ((WButton) ce.getSource()).getID();
		String forwardUrl = null;

		LOGGER.finest( "Command performed, button id: " + buttonId);

		try
		{
			//Save the account defaults.
			AccountDefaults defaults = _view.getAccountDefaults();

			// A non-null ID means the defaults already exist and are updated. Otherwise they are
			// created.
			if ( defaults.getId() != null)
			{
				//Update.
				defaults.update();
			}
			else
			{
				//Create.
				defaults.create();
			}


			//Success page
			forwardUrl = setupSuccessPage();

		}
		catch ( ITIMUIException e )
		{
			// On failure forwardUrl stays null, so no forward is set and the message shows on the
			// current page.
			addMessageInfoForException( e, locale );
		}

		if ( forwardUrl != null )
		{
			setForward( ce, forwardUrl );
		}
	}

	/**
	 * Sets up the manage account defaults success page.
	 * @return The URL of the success page.
	 */
	private String setupSuccessPage()
	{
		SuccessView view = new SuccessView( sessionWrapper, locale, _view.getGroupTitle(), "MANAGE_ACCOUNT_DEFAULTS" );
		view.setSuccessMessageKey( "MANAGE_ACCOUNT_DEFAULTS" );
		view.setSuccessMessageArgs( new String[]{ _view.getTargetName() } );

		//If this is an account defaults for a service, show the related tasks.
		if ( _view.getService() != null )
		{
			// Related tasks are added only when the defaults belong to a service.
			view.addOtherTasks( OTHER_TASKS, new ServiceRelatedTasksListener( _view.getService() ) );
		}

		view.set();
		return view.getUrl();
	}
}
