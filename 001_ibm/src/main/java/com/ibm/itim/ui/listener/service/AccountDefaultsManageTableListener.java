package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomTextArea;
import com.ibm.itim.ui.customizer.widgets.CustomTextEntry;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.DefaultTextWidget;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsAddView;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeTextView;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeView;
import com.ibm.itim.ui.view.service.AccountDefaultsManageView;
import com.ibm.itim.ui.view.service.AccountDefaultsScriptView;
import com.ibm.itim.ui.view.service.AccountDefaultsTextDefaultView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Handles button clicks in the attribute table of the manage account defaults page. If
 * the user adds, changes or removes an attribute, the appropriate page can be set up
 * within this class once the user clicks the required button.
 *
 */
public class AccountDefaultsManageTableListener extends ITIMListener
{
	/**
	 * Logger instance.
	 */
	private static final Logger LOGGER = 
		Logger.getLogger( AccountDefaultsManageTableListener.class.getPackage().getName() );

	/**
	 * Parent view object.
	 */
	private AccountDefaultsManageView _view;

	/**
	 * Constructs a new listener.
	 * @param view The account defaults manage view.
	 */
	public AccountDefaultsManageTableListener( AccountDefaultsManageView view )
	{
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

		String forwardUrl = null;

		Object source = ce.getSource();

		// The source is either a table button or a link in the default value column. Any other
		// source leaves forwardUrl null.
		if( source instanceof WButton )
		{
			//Handle attribute table buttons.
			String buttonId = ( (WButton) source ).getID();

			LOGGER.finest( "Command performed, button id: " + buttonId );

			if (buttonId.equals( "button.add" ) )
			{
				forwardUrl = setupAddPage();
			}
			else if ( buttonId.equals( "button.change" ) )
			{
				forwardUrl = handleChangeButton();
			}
			else if ( buttonId.equals( "button.change_advanced" ) )
			{
				forwardUrl = handleAdvancedButton();
			}
			else if ( buttonId.equals( "button.remove" ) )
			{
				// Removal stays on the manage page, so forwardUrl stays null.
				removeSelectedDefaults( ce.getTriggerContext() );
			}
		}
		else if ( source instanceof WHyperlink )
		{
			//Handle links in the default value column.
			forwardUrl = handleChangeLink( ( WHyperlink ) source );
		}

		// Null means the current page is shown again.
		if ( forwardUrl != null )
		{
			setForward( ce, forwardUrl );
		}
	}

	/**
	 * Gets the list of all attribute widgets which have no default
	 * set yet.
	 *
	 * @return The list of attribute widgets which don't yet have defaults
	 * set.
	 */
	private List<CustomWidget> getWidgetsWithoutDefaults()
	{
		AccountDefaults defaults = _view.getAccountDefaults();
		Map<String, CustomWidget> widgetMap = _view.getWidgetMap();
		List<CustomWidget> widgetList = new ArrayList<CustomWidget>();

		//Check all widgets. Add those which do not have defaults.
		for ( Map.Entry<String, CustomWidget> entry : widgetMap.entrySet() )
		{
			// Only attributes with no default defined are offered on the add page, in the
			// iteration order of the widget map.
			if ( !defaults.isDefaultDefined( entry.getKey() ) )
			{
				widgetList.add( entry.getValue() );
			}
		}
		return widgetList;
	}

	/**
	 * Sets up the page where new defaults for further attributes can be added.
	 * @return The URL for the attribute add page.
	 */
	private String setupAddPage()
	{
		List widgetsWithoutDefaultsList = getWidgetsWithoutDefaults();

		AccountDefaultsAddView view = 
			new AccountDefaultsAddView( sessionWrapper, locale, _view );
		view.appendToAttributeTableModel( widgetsWithoutDefaultsList );
		view.clearPage();
		view.set();

		return view.getUrl();
	}

	/**
	 * Sets up the page where a default for the selected attribute can be added
	 * or changed.
	 * @return The URL for the attribute change page.
	 */
	private String handleChangeButton()
	{
		DefaultExtendedTableModel attrTableModel = _view.getTableModel();
		// Expects at least one selected row, and only the first one is used.
		DisplayableValue value = ( DisplayableValue ) attrTableModel.getSelectedObjects( 0 ).get( 0 );

		CustomWidget widget = ( CustomWidget ) value.getValue();		
		AccountDefaultsChangeView view = setupChangePage( widget );

		view.set();
		return view.getUrl();
	}

	/**
	 * Handle the click on one of the default links.
	 *
	 * For simple and advanced, it will set up the appropriate view object.
	 *
	 * @param link The link that was clicked.
	 * @return The URL of the view object.
	 */
	private String handleChangeLink( WHyperlink link )
	{
		String changeUrl = null;

		//The description contains the row which is being changed.
		int clickedRow = Integer.parseInt( link.getDescription() );

		DefaultExtendedTableModel attrTableModel = _view.getTableModel();
		DisplayableValue value = ( DisplayableValue ) attrTableModel.getValueAt( clickedRow, 
				_view.getAttributeColumnIndex() );
		CustomWidget widget = ( CustomWidget ) value.getValue();

		// Whether a row holds a script default decides between the script page and the change
		// page.
		if ( _view.isAdvancedValue( clickedRow ) )
		{
			//Advanced.
			AccountDefaultsScriptView view = setupAdvancedPage( widget );
			view.set();
			changeUrl = view.getUrl();
		}
		else
		{
			//Simple
			AccountDefaultsChangeView view = setupChangePage( widget );
			view.set();
			changeUrl = view.getUrl();
		}

		return changeUrl;
	}

	/**
	 * Sets up the page where a default for a specific attribute can be
	 * changed or added.
	 *
	 * @param widget  The attribute widget.
	 * @return The view object.
	 */
	protected AccountDefaultsChangeView setupChangePage( CustomWidget widget )
	{
		AccountDefaultsChangeView view = null;
		
		//set up the appropriate view 
		if ( widget instanceof CustomTextEntry 
				|| widget instanceof CustomTextArea 
				|| widget instanceof DefaultTextWidget )
		{
			view = new AccountDefaultsChangeTextView( sessionWrapper, 
					locale, _view );
		}
		else
		{
			view = new AccountDefaultsChangeView( sessionWrapper, locale, _view );
		}

		view.setAttributeLabel( widget.getLabel() );
		view.setWidget( widget );
		view.clearPage();
		// set() is left to the caller so more setup, such as a cancel listener, can happen first.
		return view;	
	}

	/**
	 * Sets up the account defaults advanced dialog for scripting the
	 * default value for an attribute.
	 *
	 * @return The URL for the advanced attribute default page.
	 */
	private String handleAdvancedButton()
	{
		DefaultExtendedTableModel attrTableModel = _view.getTableModel();
		DisplayableValue<CustomWidget> value = 
			( DisplayableValue ) attrTableModel.getSelectedObjects( 0 ).get( 0 );

		CustomWidget widget = value.getValue();

		AccountDefaultsScriptView view = setupAdvancedPage( widget );
		view.set();
		return view.getUrl();
	}

	/**
	 * Sets up the page where the default for a specific attribute can be
	 * defined using advanced scripting.
	 * @param widget The attribute widget.
	 * @return The view object.
	 */
	protected AccountDefaultsScriptView setupAdvancedPage( CustomWidget widget )
	{
		AccountDefaultsScriptView view = 
			new AccountDefaultsScriptView( _view, widget, sessionWrapper, locale );

		//Determine the default value.
		if ( _view.getScriptDefaultMap().containsKey( widget.getName() ) )
		{
			//There is already an account default script, use it.
			view.setDefaultScript( 
					( String ) _view.getScriptDefaultMap().get( widget.getName() ) );
		}
		else
		{
			//No existing default, so start with the basic literal default if
			//it exists.
			AccountDefaultsTextDefaultView textView = new AccountDefaultsTextDefaultView( locale );

			// Multiple values become a JavaScript array literal, e.g. values {"a", "b"} give ['a',
			// 'b'];. A null or empty array leaves no default script.
			if ( widget.isMultiValued() )
			{
				//Set the one-liner for all entered values.
				String[] values = widget.getValues();

				if ( values != null && values.length > 0 )
				{
					StringBuffer scriptBuf = new StringBuffer( "[" );

					for ( int i = 0; i < values.length; i++ )
					{
						//Embed values in quotes
						scriptBuf.append( "'" ).
						append( textView.escapeTextInJSString( values[i] ) ).
						append( "'" );
						
						//Append delimiter unless this is the last value.
						if ( i < values.length - 1 )
						{
							scriptBuf.append( ", " );
						}
					}

					scriptBuf.append( "];" );

					view.setDefaultScript( scriptBuf.toString() );
				}
			}
			else
			{
				String value = widget.getValue();
				// A single value becomes a quoted string statement, e.g. x gives 'x';. A null or
				// empty value leaves no default script.
				if ( value != null && value.length() > 0 )
				{
					//Set the single value as the default literal value.
					view.setDefaultScript( 
							"'" + textView.escapeTextInJSString( value ) + "';" );
				}
			}
		}
		view.clearPage();
		return view;			
	}

	/**
	 * Handles the case where the user has clicked on the 'Remove' button
	 * to remove the default values for one or more attributes. Both the
	 * UI components and the underlying values in the account defaults
	 * object are updated in memory.
	 *
	 * @param tc The TriggerContext object.
	 */
	private void removeSelectedDefaults( TriggerContext tc )
	{
		AccountDefaults defaults = _view.getAccountDefaults();
		Map<String, String> scriptDefaultMap = _view.getScriptDefaultMap();
		DefaultExtendedTableModel tableModel = _view.getTableModel();
		// Expects the selected rows in ascending order. Each removal shifts later rows up by one,
		// so rowsRemoved is subtracted. For example, selected {2, 5}: after row 2 goes, the old
		// row 5 sits at 4.
		int[] selectedRows = tableModel.getSelectedModelRows();
		int rowsRemoved = 0;

		for ( int i = 0; i < selectedRows.length; i++ )
		{
			DisplayableValue<CustomWidget> value = 
				( DisplayableValue ) tableModel.getValueAt( selectedRows[i] - rowsRemoved, 
						_view.getAttributeColumnIndex() );
			CustomWidget widget = value.getValue();

			// Whether the name was in the script map decides which default to remove. Removing it
			// from the map also keeps that cache in step.
			if ( scriptDefaultMap.remove( widget.getName() ) != null )
			{
				//The attribute had a script default. 
				defaults.removeScriptDefault( widget.getName() );
			}
			else
			{
				//Not a script default. Was it a literal one?
				defaults.removeLiteralDefault( widget.getName() );
			}

			//Remove the row.
			tableModel.removeRow( selectedRows[i] - rowsRemoved );
			LOGGER.finest( "Removed account default: " + widget.getName() );

			rowsRemoved++;
		}

		// The selection is cleared because the selected rows no longer exist.
		tableModel.clearSelection( tc );

		//Reset the enabled state of the buttons.
		AWPage page = ( AWPage ) sessionWrapper.getAttribute( _view.getPageName() );
		WButton changeButton = ( WButton ) page.findComponentById( "button.change" );
		WButton advancedButton = ( WButton ) page.findComponentById( "button.change_advanced" );
		WButton removeButton = ( WButton ) page.findComponentById( "button.remove" );

		changeButton.setEnabled( false );
		advancedButton.setEnabled( false );
		removeButton.setEnabled( false );
	}
}
