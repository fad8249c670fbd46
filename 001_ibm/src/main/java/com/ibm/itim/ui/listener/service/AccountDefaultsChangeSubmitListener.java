package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.CustomDateEntry;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeView;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Processes events on the account default attribute change page.
 *
 */
public class AccountDefaultsChangeSubmitListener extends ITIMListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsChangeSubmitListener.class.getPackage().getName() );

	/**
	 * The view object on which events need to be processed.
	 */
	protected AccountDefaultsChangeView _view;

	/**
	 * Constructs a new listener.
	 *
	 * @param view  The account default attribute change view.
	 */
	public AccountDefaultsChangeSubmitListener( AccountDefaultsChangeView view )
	{
		_view = view;
	}

	/**
	 * Handles button click events.
	 *
	 * @param ce
	 *            {@inheritDoc}
	 */
	@Override
	public void commandPerformed( CommandEvent ce )
	{
		// Buttons other than ok and cancel are ignored here and set no forward.
		super.commandPerformed( ce );

		WButton button = (WButton) ce.getSource();
		String buttonId = button.getID();

		LOGGER.finest( "Command performed, button ID: " + buttonId);

		if ( buttonId.equals( "button.ok" ) )
		{
			CustomWidget widget = _view.getWidget();

			// On false nothing was stored. The widget stays on the page, is marked in error and a
			// required-field message is added.
			if ( saveAttributeValue( widget ) )
			{
				_view.removeWidgetFromPage();
				_view.getManageView().updateInAttributeTable( widget, false );
				setForward( ce, "/jsp/service/account_defaults_manage.jsp" );
			}
			else
			{
				//Value must not be blank. Highlight error.
				( ( AWInputComponent ) widget ).setStatus( 2, true );
				addMessageInfo( PSUtils.createTMSErrorMessage(
						"FIELD_REQUIRED", locale ) );
			}

		}
		else if ( buttonId.equals( "button.cancel" ) )
		{
			// Cancel first puts the widget's earlier value back, then detaches the widget, as ok
			// does.
			_view.restoreWidgetValue();
			_view.removeWidgetFromPage();
			setForward( ce, "/jsp/service/account_defaults_manage.jsp" );
		}
	}

	/**
	 * Need to expose the base implementation of the commandPerformed 
	 * method for use by the AccountDefaultsChangeTextSubmitListener subclass.
	 */
	protected void superCommandPerformed( CommandEvent ce )
	{
		// Runs only the ITIMListener handling, so a subclass can skip this class's ok and cancel
		// logic.
		super.commandPerformed(ce);		
	}
	
	/**
	 * Saves the default value that was entered on this page into the
	 * account default object. At this stage, the account defaults object
	 * itself is only updated in memory but not persisted.
	 * <p>
	 * If the default was saved successfully, this method will return <code>true</code>.
	 * If no default value has been entered and the widget is not a date entry,
	 * it will return <code>false</code> without saving anything.
	 *
	 * @param widget  The widget representing the attribute default value.
	 * @return Whether the default value was saved successfully.
	 */
	protected boolean saveAttributeValue( CustomWidget widget )
	{
		boolean saved = false;

		AccountDefaultsManageView manageView = _view.getManageView();
		AccountDefaults defaults = manageView.getAccountDefaults();
		String name = widget.getName();

		List<String> valueList = new LinkedList<String>();

		if ( widget.isMultiValued() )
		{
			//Save all values
			String[] values = widget.getValues();

			// A null or empty array saves nothing and returns false. An array of blanks still
			// saves an empty list and returns true, e.g. {" a ", " "} saves ["a"].
			if ( values != null && values.length > 0 )
			{
				//Save the value on the account default object.
				for ( int i = 0; i < values.length; i++ )
				{
					// Each element must be non-null, or trim fails.
					String value = values[i].trim();
					if ( value.length() > 0 )
					{
						//Only keep non-blank values.
						valueList.add( value );
					}
				}
				defaults.setLiteralDefault( name, valueList );
				LOGGER.finest( "Saving default value: " + widget.getName() + " = " + valueList );
				saved = true;
			}
		}
		else
		{
			//Save single value.
			String value = widget.getValue();
			// A null or empty single value is rejected unless the widget is a date entry. A date
			// entry with an empty string stores that empty string.
			if ( ( value != null && value.length() > 0 )
					||  widget instanceof CustomDateEntry)
			{
				//Save the value on the account default object.
				if ( ( widget instanceof CustomDateEntry ) && ( value == null ) )
				{
					// A date entry with no value is stored as this literal text so it still counts
					// as saved.
					value = "return null;";
				}
				valueList.add( value );
				defaults.setLiteralDefault( name, valueList );
				LOGGER.finest( "Saving default value: " + widget.getName() + " = " + value );
				saved = true;
			}
		}

		return saved;
	}
}
