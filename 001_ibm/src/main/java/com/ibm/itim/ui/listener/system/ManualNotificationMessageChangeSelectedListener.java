package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.ManualNotificationMessageDetailView;
import com.ibm.itim.ui.view.system.ManualNotificationMessagesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * This class is used as a command listener for any view listing manual notification messages where
 * the user can modify a selected template.
 * 
 */
public class ManualNotificationMessageChangeSelectedListener extends ITIMListener
{

	/**
	 * Initialize the shared logger
	 */
	private static final Logger logger = Logger.getLogger("com.ibm.itim.ui");

	/**
	 * Define the number for the column that contains the operation event label in the table model
	 */
	private final static int COLUMNINDEX_OPERATION_LABEL = 0;

	/**
	 * Define a reference to the manual notification message view to listen to events for
	 */
	private ManualNotificationMessagesView view;

	/**
	 * Define a constructor that takes a session wrapper object, the current locale and the view this
	 * listener will attach to.
	 * 
	 * @param sessionWrapper
	 *            the current session wrapper object.
	 * @param locale
	 *            the current locale.
	 * @param view
	 *            the view this listener should attach to.
	 */
	public ManualNotificationMessageChangeSelectedListener(final SessionWrapper sessionWrapper, final Locale locale,
			final ManualNotificationMessagesView view)
	{
		super();

		//set the session wrapper
		this.sessionWrapper = sessionWrapper;

		//set the locale object
		this.locale = locale;

		//set the view object
		this.view = view;

	}

	public void commandPerformed(final CommandEvent ce)
	{

		super.commandPerformed(ce);

		// The close action is matched by command name. Every other command opens the detail view.
		final String command = ce.getCommandName();

		//if the user wanted to go back to previous view
		if (command.equals(this.view.getCloseActionValue()))
			//invoke the close task method in the super class		
			this.closeTask(ce);
		else
		{

			//get a reference to the messages table model object
			final ItimExtendedTableModel messagesTableModel = this.view.getMessageTableModel();

			//declare a variable to hold the template to get details for
			NoticeTemplate template = null;

			// This is the row index given to the detail view together with the template.
			int selectedIndex;

			//if the user followed a link in the table
			if (ce.getSource() instanceof WHyperlink)
			{

				//get a reference to the hyperlink component that was linked
				final WHyperlink link = ((WHyperlink) ce.getSource());

				//get the index in the table
				selectedIndex = Integer.parseInt(link.getDescription());
				
				//get the template on the linked row
				template = (NoticeTemplate) messagesTableModel.get(selectedIndex); 

			}
			else
			{
				//assume a button called us so get the first selected row
				selectedIndex = messagesTableModel.getSelectedModelRows()[0];
				
				//get the first selected template
				template = (NoticeTemplate) messagesTableModel.getSelectedObjects().iterator().next();
			}

			//create a instance of the ManualNotificationMessageDetailView to hold results
			final ManualNotificationMessageDetailView detailView = new ManualNotificationMessageDetailView(
					this.sessionWrapper, this.locale, template, selectedIndex);

			//clear the page of any data in case of previous request
			detailView.clearPage();

			//set the page as this is about to be rendered
			detailView.set();

			//forward to the message detail page
			this.setForward(ce, detailView.getURL());

		}

	}
}
