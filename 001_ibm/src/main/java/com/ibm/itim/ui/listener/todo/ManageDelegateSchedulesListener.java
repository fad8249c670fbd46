package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UIOtherTasksResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.todo.DelegateScheduleView;
import com.ibm.itim.ui.view.todo.ManageDelegateSchedulesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.viewmodel.todo.DelegationScheduleDetails;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * ManageDelegateSchedulesListener is a listener which handles the command
 * events happening on the ManageDelegateSchedulesView. It will decide what URL
 * to forward based on which link/button the user clicks. Adding or changing a
 * schedule forwards to the delegate schedule view, deleting forwards to a
 * confirmation page. If the user closes the view, the close task is processed.
 */
public class ManageDelegateSchedulesListener extends ITIMListener {

	// ****************************************************** INSTANCE VARIABLES
	private ManageDelegateSchedulesView view;
	/**
	 * Holds the schedules picked on the delete click until the DELETE confirmation comes back.
	 * This listener registers itself as the DELETE button handler, so the same instance sees both
	 * events.
	 */
	private List listDelegationScheduleToDelete = new ArrayList();

	// ****************************************************** CLASS VARIABLES
	private static Logger LOGGER =
		Logger.getLogger( ManageDelegateSchedulesListener.class
			.getPackage().getName() );

	/**
	 * Constructs this object with the view it is associated with
	 *
	 */
	public ManageDelegateSchedulesListener( ManageDelegateSchedulesView view ) {
		this.view = view;
	}

	/**
	 * Handles a CommandEvent that has been fired.
	 * Delegates to safeCommandPerformed and reports any ITIMUIException
	 * as a message.
	 *
	 * @param ce the CommandEvent that has been fired.
	 */
	public void commandPerformed( CommandEvent ce ) {
		// The superclass handling runs first, before this view's actions are dispatched.
		super.commandPerformed( ce );
		try {
			safeCommandPerformed( ce );
		} catch ( com.ibm.itim.ui.exception.ITIMUIException e1 ) {
			// Any ITIMUIException from the actions is logged and shown to the user as a message.
			// It does not propagate.
			LOGGER.log( Level.SEVERE, e1.getMessage(), e1 );
			addMessageInfoForException( e1, locale );
		}
	}

	/**
	 * Resolves the clicked control to an action name and sets a forward URL. Paths that forward
	 * themselves or close the task leave the URL null.
	 */
	public void safeCommandPerformed( CommandEvent ce )
		throws com.ibm.itim.ui.exception.ITIMUIException {
		String forwardUrl = null;

		// Check which button on the view was clicked
		String action;
		if ( ce.getSource() instanceof WHyperlink ) {
			// Table hyperlinks are identified by the name of their parent HyperlinkTableCell, not
			// by the command name. The cast assumes every hyperlink source on this view sits in
			// such a cell.
			action = ( (HyperlinkTableCell) ( (WHyperlink) ce.getSource() ).getParent() ).getName();
		} else {
			action = ce.getCommandName();
		}

		// If the user clicks on one of the user id hyperlinks, the delegation
		// schedule is opened for change

		// get request index stored in description field and get correct DelegationSchedule object
		if ( "id_manage_delegate_schedules_login_id_link".equals( action ) ) {
			WHyperlink link = (WHyperlink) ce.getSource();
			// The link description carries the row index into the schedules table model. A
			// non-numeric description makes parseInt throw NumberFormatException.
			int requestIndex = Integer.parseInt( link.getDescription() );
			ItimExtendedTableModel model = view.getTableModelTableSchedules();
			DelegationSchedule delegationSchedule = null;
			Object selectedObject = model.get( requestIndex );
			delegationSchedule = (DelegationSchedule) selectedObject;
			forwardUrl = processChangeDelegationSchedule( delegationSchedule );
		} // if the user clicks on the add button then a default delegationSchedule is created
		// which is then passed on the the delegate_schedule view
		else if ( "id_manage_delegate_schedules_add".equals( action ) ) {
			DelegationSchedule delegationSchedule = modelFactory.createDelegationSchedule(
				(HttpSession) ce.getTriggerContext().getSession() );
			forwardUrl = createDelegateScheduleView( delegationSchedule, false );
		}
		// if the user clicks on the change button then the selected delegation is used to create
		// a new delegate schedule model and the delegation view reopen with correct fields filled
		else if ( "id_manage_delegate_schedules_change".equals( action ) ) {
			Collection selectedDelegationSchedule =
				view.getTableModelTableSchedules()
					.getSelectedObjects();
			Iterator ite = selectedDelegationSchedule.iterator();
			DelegationSchedule delegationSchedule = null;
			// Change acts on the first selected schedule only, and further selections are ignored.
			if ( ite.hasNext() ) {
				delegationSchedule = (DelegationSchedule) ite.next();
			}
			forwardUrl = processChangeDelegationSchedule( delegationSchedule );
		}
		// if the user clicks on the delete button then a list of delegation schedule messages/beans
		// is generated and passed on the the setupDeleteConfirmation method to display a confirmation view
		else if ( "id_manage_delegate_schedules_delete".equals( action ) ) {
			List targets = new ArrayList();
			Collection selectedDelegationSchedule =
				view.getTableModelTableSchedules()
					.getSelectedObjects();
			DelegationSchedule delegationSchedule = null;
			ITIMAccount delegatorsAccount = view.getDelegatorsItimAccount();
			ItimSystem itimSystem =
				modelFactory.getSystemInstance( sessionWrapper.getSession() );
			ITIMAccount loggedInUserAccount = itimSystem.getLoggedInITIMAccount();
			boolean isSelf = false;
			// isSelf only selects the message wording and the follow-up tasks: the user's own
			// schedules versus another user's.
			if ( loggedInUserAccount.equals( delegatorsAccount ) ) {
				isSelf = true;
			}

			// Cleared so that selections from an earlier delete click are not carried into this
			// confirmation.
			listDelegationScheduleToDelete.clear();
			Iterator iter = selectedDelegationSchedule.iterator();
			while ( iter.hasNext() ) {
				delegationSchedule = (DelegationSchedule) iter.next();
				listDelegationScheduleToDelete.add( delegationSchedule );
				targets.add( new DelegationScheduleDetails(
					delegatorsAccount.getUserId(),
					delegatorsAccount.getOwner().getName(),
					delegationSchedule.getDelegateAccount().getUserId(),
					delegationSchedule.getDelegateAccount().getOwner().getName(),
					delegationSchedule.getStartDate(), delegationSchedule
					.getEndDate() ) );
			}
			forwardUrl = setupDeleteConfirmation( targets, isSelf );
		} else if ( "DELETE".equals( action ) ) {
			// if the user clicks on the confirm delete button on the
			// confirmation page then delete the delegation schedules
			List successList = new ArrayList();
			List failureList = new ArrayList();
			List delegateList = new ArrayList();
			DelegationSchedule delegationSchedule = null;
			ITIMAccount delegatorsAccount = view.getDelegatorsItimAccount();
			ItimSystem itimSystem =
				modelFactory.getSystemInstance( sessionWrapper.getSession() );
			ITIMAccount loggedInUserAccount = itimSystem.getLoggedInITIMAccount();
			boolean isSelf = false;
			if ( loggedInUserAccount.equals( delegatorsAccount ) ) {
				isSelf = true;
			}

			// Re-reads the account's current schedules so that the confirmed selection is checked
			// against the server state, not against the table shown earlier.
			delegateList =
				(List) delegatorsAccount.getDelegationSchedules();

			if ( !delegateList.isEmpty() ) {
				Iterator iter = listDelegationScheduleToDelete.iterator();
				while ( iter.hasNext() ) {
					delegationSchedule = (DelegationSchedule) iter.next();
					try {
						// Confirms that the schedule still exists on the account before deleting
						// it. Schedules no longer found are reported as failures instead.
						if ( containsCurrentDelegationSchedule( delegateList,
							delegationSchedule ) ) {
							// delete the schedule and remove the selected rows
							// from the table model
							delegatorsAccount
								.deleteDelegationSchedule( delegationSchedule );
							ItimExtendedTableModel tableModelTableSchedules = (ItimExtendedTableModel) sessionWrapper
								.getAttribute( "id_manage_delegate_schedules_table_schedules" ); //$NON-NLS-1$
							// Drops the rows still marked selected from the table model kept in
							// the session, so the list page no longer shows deleted schedules.
							tableModelTableSchedules
								.removeSelectedModelRows();

							successList
								.add( new DelegationScheduleDetails(
									delegatorsAccount.getUserId(),
									delegatorsAccount.getOwner().getName(),
									delegationSchedule.getDelegateAccount().getUserId(),
									delegationSchedule.getDelegateAccount().getOwner().getName(),
									delegationSchedule.getStartDate(),
									delegationSchedule.getEndDate() ) );

						} else {
							String details =
								NLSUtils
									.getLocalizedString(
										locale,
										UITextResources.class.getName(),
										"DELEGATE_DELETE", //$NON-NLS-1$
										new String[] {
											delegationSchedule
												.getDelegateAccount()
												.getUserId(),
											delegationSchedule
												.getDelegateAccount().getOwner()
												.getName(),
											JspUtils
												.getDateInClientTimeZone( delegationSchedule.getStartDate(),
													sessionWrapper.getSession(),
													locale ),
											JspUtils
												.getDateInClientTimeZone( delegationSchedule.getEndDate(),
													sessionWrapper.getSession(),
													locale ) } );

							failureList.add( details );
						}
					} catch ( com.ibm.itim.ui.exception.ITIMUIException e ) {
						LOGGER.log( Level.SEVERE, e.getMessage(), e );

						String details =
							NLSUtils
								.getLocalizedString(
									locale,
									UITextResources.class.getName(),
									"DELEGATE_DELETE", //$NON-NLS-1$
									new String[] {
										delegationSchedule
											.getDelegateAccount().getUserId(),
										delegationSchedule
											.getDelegateAccount().getOwner()
											.getName(),
										JspUtils
											.getDateInClientTimeZone( delegationSchedule.getStartDate(),
												sessionWrapper.getSession(),
												locale ),
										JspUtils
											.getDateInClientTimeZone( delegationSchedule.getEndDate(),
												sessionWrapper.getSession(),
												locale ) } );

						failureList.add( details );
					}
				}

				// The success page is used when at least one schedule was deleted, and any
				// failures are attached to it as a message. The error page is used only when every
				// deletion failed.
				if ( !successList.isEmpty() ) {
					forwardUrl =
						setupDeleteSuccess( successList, failureList,
							delegatorsAccount.getOwner(), isSelf, delegatorsAccount );
				} else {
					MessageInfo messageInfo = getMessageInfo( failureList );
					forwardToErrorPage( ce, messageInfo );
				}
			} else {
				// Reached when the account has no schedules left at confirmation time.
				MessageInfo messageInfo =
					new ITIMMessageInfo(
						locale,
						"NO_DELEGATION_SCHEDULE_EXISTS", UIMessageResources.class.getName(), null, 1, 0, //$NON-NLS-1$
						new Object[] {
							delegatorsAccount.getUserId(),
							delegatorsAccount.getOwner().getName() }, false );
				forwardToErrorPage( ce, messageInfo );
			}

		} else if ( "id_manage_delegate_schedules_close".equals( action ) ) { //$NON-NLS-1$
			// If the user clicks on the close button, the view is closed and
			// you return to the home page
			view.unset();
			// The view state is unset before the task closes.
			super.closeTask( ce );
		}

		// If a URL has been returned to forward to then forward to that URL
		if ( forwardUrl != null ) {
			// Left null on the error page and close paths, so that forwardToErrorPage and
			// closeTask are not overridden.
			super.setForward( ce, forwardUrl );
		}
	}

	/**
	 * Used to check delegation schedule exist on the server
	 * if it exist then create a new delegate schedule view model, populate
	 * it with correct fields
	 *
	 * @param delegationSchedule
	 * @throws com.ibm.itim.ui.exception.ITIMUIException
	 */
	private String processChangeDelegationSchedule(
		DelegationSchedule delegationSchedule )
		throws com.ibm.itim.ui.exception.ITIMUIException {
		// Both missing cases throw ITIMUIException, and commandPerformed reports it as a message
		// instead of forwarding.
		List delegateList = new ArrayList();
		ITIMAccount delegatorsAccount = view.getDelegatorsItimAccount();
		delegateList =
			(List) delegatorsAccount.getDelegationSchedules();
		List failureList = new ArrayList();
		String[] messageArgs = null;
		// An account with no schedules at all gets NO_DELEGATION_SCHEDULE_EXISTS. A schedule
		// absent from a non-empty list gets CANNOT_MODIFY_DELEGATION_SCHEDULES_ITEMS.
		if ( !delegateList.isEmpty() ) {
			if ( containsCurrentDelegationSchedule( delegateList,
				delegationSchedule ) ) {
				return createDelegateScheduleView( delegationSchedule, true );
			} else {
				String details =
					NLSUtils.getLocalizedString(
						locale,
						UITextResources.class.getName(),
						"DELEGATE_DELETE", //$NON-NLS-1$
						new String[] {
							delegationSchedule.getDelegateAccount()
								.getUserId(),
							delegationSchedule.getDelegateAccount()
								.getOwner().getName(),
							JspUtils.getDateInClientTimeZone( delegationSchedule.getStartDate(),
								sessionWrapper.getSession(), locale ),
							JspUtils.getDateInClientTimeZone( delegationSchedule.getEndDate(),
								sessionWrapper.getSession(), locale ) } );
				failureList.add( details );
				messageArgs = new String[1];
				messageArgs[0] = JspUtils.createBulletListHTML( failureList );
				throw new ITIMUIException( "CANNOT_MODIFY_DELEGATION_SCHEDULES_ITEMS", messageArgs );
			}

		} else {
			messageArgs = new String[2];
			messageArgs[0] = delegatorsAccount.getUserId();
			messageArgs[1] = delegatorsAccount.getOwner().getName();
			throw new ITIMUIException( "NO_DELEGATION_SCHEDULE_EXISTS", messageArgs );
		}
	}

	/**
	 *
	 * @param targets
	 * @param isSelf
	 * @return forward URL of the delete confirmation page
	 */
	public String setupDeleteConfirmation( List targets, boolean isSelf ) {
		// LinkedHashMap keeps the buttons in insertion order: DELETE, then CANCEL. DELETE routes
		// back to this listener, and CANCEL returns to the manage schedules page.
		LinkedHashMap buttonMap = new LinkedHashMap();
		buttonMap.put( "DELETE", this ); //$NON-NLS-1$
		buttonMap.put( "CANCEL", //$NON-NLS-1$
			new BackListener(
				"/jsp/todo/manage_delegate_schedules.jsp" ) ); //$NON-NLS-1$

		ConfirmationView confirmationView =
			new ConfirmationView(
				sessionWrapper,
				locale,
				view.getTitle(), null, buttonMap );

		List delegationList = new ArrayList();
		DelegationScheduleDetails delegationScheduleDetails = null;
		String s = null;
		for ( int i = 0; i < targets.size(); i++ ) {
			delegationScheduleDetails = (DelegationScheduleDetails) targets.get( i );
			s =
				NLSUtils.getLocalizedString(
					locale,
					UITextResources.class.getName(),
					"DELEGATE_DELETE", //$NON-NLS-1$
					new String[] {
						delegationScheduleDetails.getDelegateUserId(),
						delegationScheduleDetails.getDelegatePerson(),
						JspUtils.getDateInClientTimeZone( delegationScheduleDetails.getStartDate(),
							sessionWrapper.getSession(), locale ),
						JspUtils.getDateInClientTimeZone( delegationScheduleDetails.getEndDate(),
							sessionWrapper.getSession(), locale ) } );
			delegationList.add( s );
		}
		// The delegator fields come from the last entry. Every entry is built from the same
		// delegator account, so any entry gives the same values.
		if ( isSelf ) {
			confirmationView.setListAsMessageArg( delegationList, NLSUtils
				.getLocalizedString( locale, UIConfirmationResources.class
					.getName(), "DELETE_DELEGATE_SCHEDULE_SELF_MULTIPLE" ), //$NON-NLS-1$
				NLSUtils.getLocalizedString( locale, UIConfirmationResources.class
					.getName(), "DELETE_DELEGATE_SCHEDULE_NUMBER" ), //$NON-NLS-1$
				new String[] { delegationScheduleDetails.getDelegatorUserId() },
				new String[0] );
		} else {
			confirmationView.setListAsMessageArg( delegationList, NLSUtils
				.getLocalizedString( locale, UIConfirmationResources.class
					.getName(), "DELETE_DELEGATE_SCHEDULE_OTHERS_MULTIPLE" ), //$NON-NLS-1$
				NLSUtils.getLocalizedString( locale, UIConfirmationResources.class
					.getName(), "DELETE_DELEGATE_SCHEDULE_NUMBER_OTHER" ), //$NON-NLS-1$
				new String[] {
					delegationScheduleDetails.getDelegatorUserId(),
					delegationScheduleDetails.getDelegatorPerson() },
				new String[0] );
		}
		confirmationView.clearPage();
		confirmationView.set();

		return confirmationView.getUrl();
	}

	public String setupDeleteSuccess( List successList, List failureList,
		Person delegator, boolean isSelf, ITIMAccount delegatorsAccount ) {
		SuccessView successView =
			new SuccessView(
				sessionWrapper,
				locale,
				view.getTitle(), null );

		successView.setMessageProducer( this );
		List delegationList = new ArrayList();
		DelegationScheduleDetails delegationScheduleDetails = null;
		String s = null;
		// Each successful deletion is rendered with the same DELEGATE_DELETE text used on the
		// confirmation page.
		for ( int i = 0; i < successList.size(); i++ ) {
			delegationScheduleDetails = (DelegationScheduleDetails) successList.get( i );
			s =
				NLSUtils.getLocalizedString(
					locale,
					UITextResources.class.getName(),
					"DELEGATE_DELETE", //$NON-NLS-1$
					new String[] {
						delegationScheduleDetails.getDelegateUserId(),
						delegationScheduleDetails.getDelegatePerson(),
						JspUtils.getDateInClientTimeZone( delegationScheduleDetails.getStartDate(),
							sessionWrapper.getSession(), locale ),
						JspUtils.getDateInClientTimeZone( delegationScheduleDetails.getEndDate(),
							sessionWrapper.getSession(), locale ) } );
			delegationList.add( s );
		}
		if ( isSelf ) {
			successView.setListAsMessageArg( delegationList, NLSUtils
				.getSuccess( locale,
					"DELETE_DELEGATE_SCHEDULE_ITEMS_MULTIPLE_SELF" ), //$NON-NLS-1$
				NLSUtils.getSuccess( locale, "DELETE_DELEGATE_SCHEDULE_NUMBER" ), //$NON-NLS-1$
				new String[] {}, new String[] {} );
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put( "ADMIN_CONSOLE_VIEW_TODO_LIST", //$NON-NLS-1$
				"TODO_VIEW_LIST" );//$NON-NLS-1$
			otherTaskMap.put( "ADMIN_CONSOLE_DELEGATE_TODOS", //$NON-NLS-1$
				"MANAGE_DELEGATION" );//$NON-NLS-1$
			successView.addOtherTasks( otherTaskMap );
		} else {
			// Delegator fields come from the last success entry. The caller only gets here with a
			// non-empty successList.
			successView.setListAsMessageArg( delegationList, NLSUtils
				.getSuccess( locale,
					"DELETE_DELEGATE_SCHEDULE_ITEMS_MULTIPLE_OTHERS" ), //$NON-NLS-1$
				NLSUtils.getSuccess( locale, "DELETE_DELEGATE_SCHEDULE_NUMBER" ), //$NON-NLS-1$
				new String[] {
					delegationScheduleDetails.getDelegatorUserId(),
					delegationScheduleDetails.getDelegatorPerson() },
				new String[] {} );
			String[][] otherTasks =
				{
					{
						"VIEW_TODOS_BY_USER", NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), //$NON-NLS-1$
								"TODO_VIEW_LIST_OTHER", delegationScheduleDetails.getDelegatorPerson() ) }, //$NON-NLS-1$ //$NON-NLS-2$
					{
						"MANAGE_PEOPLE-DELEGATE_ACTIVITIES_SYSTEMUSER",//$NON-NLS-1$
							  NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), //$NON-NLS-1$
								"MANAGE_DELEGATION_OTHER", delegationScheduleDetails.getDelegatorPerson() ) } //$NON-NLS-1$ //$NON-NLS-2$
				};
			// The related-task listener gets the delegator so that the follow-up tasks open for
			// that person rather than for the logged-in user.
			successView.addOtherTasks( otherTasks,
				new DelegateRelatedTaskListener( delegator,
					delegatorsAccount ) );
		}
		successView.clearPage();

		// Partial failures appear on the success page as a message, using the same format as the
		// error page.
		if ( !failureList.isEmpty() ) {
			successView.setMessageProducer( this );
			MessageInfo messageInfo = getMessageInfo( failureList );
			addMessageInfo( messageInfo );
		}
		successView.set();
		return successView.getUrl();
	}

	/**
	 * @param delegationSchedule
	 */
	private String createDelegateScheduleView(
		DelegationSchedule delegationSchedule, boolean isUpdate ) {
		// Errors while building the view are logged and shown as a message. The delegate schedule
		// page URL is still returned.
		try {
			DelegateScheduleView delegateScheduleView =
				new DelegateScheduleView( sessionWrapper, locale,
					delegationSchedule );
			if ( isUpdate ) {
				// On update, a fresh schedule records the original delegate and dates before the
				// view can edit them. It is attached as the old delegation schedule.
				DelegationSchedule oldDelegationSchedule =
					modelFactory.createDelegationSchedule( sessionWrapper
						.getSession() );
				oldDelegationSchedule.setDelegateAccount( delegationSchedule
					.getDelegateAccount() );
				oldDelegationSchedule.setStartDate( delegationSchedule
					.getStartDate() );
				oldDelegationSchedule.setEndDate( delegationSchedule
					.getEndDate() );
				delegationSchedule
					.setOldDelegationSchedule( oldDelegationSchedule );
				delegateScheduleView.setIsDelegationScheduleUpdate( isUpdate );
				delegateScheduleView.setDelegateUser( delegationSchedule
					.getDelegateAccount() );
			}
			delegateScheduleView.setStartDate( delegationSchedule
				.getStartDate() );
			delegateScheduleView.setEndDate( delegationSchedule.getEndDate() );
			String baseTitle = view.getBaseTitle();
			delegateScheduleView.setTitle( baseTitle,
				NLSUtils.getTitle( locale, "DELEGATE_TODOS" ), //$NON-NLS-1$
				NLSUtils.getTitle( locale, "SETUP_DELEGATION" ) ); //$NON-NLS-1$
			delegateScheduleView.set();
		} catch ( com.ibm.itim.ui.exception.ITIMUIException e ) {
			LOGGER.log( Level.SEVERE, e.getMessage(), e );
			addMessageInfoForException( e, locale );
		}

		return "/jsp/todo/delegate_schedule.jsp";
	}

	/**
	 * Used to check if delegation schedules exist against to delegationSchedule
	 * which contains the current delegation schedule the user is editing
	 *
	 * @param delegateList
	 * @param currentdelegationSchedule
	 * @return true - if delegation schedule exist, otherwise false
	 */
	public boolean containsCurrentDelegationSchedule(
		List delegateList, DelegationSchedule currentdelegationSchedule )
		throws com.ibm.itim.ui.exception.ITIMUIException {
		HttpSession session = sessionWrapper.getSession();
		String currentStartDateString =
			JspUtils.getDateInClientTimeZone( currentdelegationSchedule
				.getStartDate(), session, locale );

		String currentEndDateString =
			JspUtils.getDateInClientTimeZone( currentdelegationSchedule
				.getEndDate(), session, locale );
		Iterator iter = delegateList.iterator();
		while ( iter.hasNext() ) {
			DelegationSchedule delegationSchedule =
				(DelegationSchedule) iter.next();
			// Two schedules match when the delegate DN strings are equal and both dates format
			// identically in the client time zone. Dates that differ only below the formatted
			// precision therefore count as the same schedule.
			if ( currentdelegationSchedule.getDelegateDN().toString().equals(
				delegationSchedule.getDelegateDN().toString() )
				&& JspUtils.getDateInClientTimeZone( delegationSchedule
					.getStartDate(), session, locale ).equals(
					currentStartDateString )
				&& JspUtils.getDateInClientTimeZone( delegationSchedule
					.getEndDate(), session, locale ).equals(
					currentEndDateString ) ) {
				return true;
			}
		}
		// False is returned for an empty list or when no entry matches.
		return false;
	}

	/**
	 * If more than 10 failures, display the number of failures. Otherwise
	 * list the failures.
	 *
	 * @param failureList
	 * @return MessageInfo
	 */
	private MessageInfo getMessageInfo( List failureList ) {

		String[] messageArgs = null;
		String messageKey = null;

		// Up to 10 failures are listed as a bullet list. For 11 or more, only the count is shown,
		// as "<b>11</b>".
		if ( failureList.size() <= 10 ) {
			messageKey = "CANNOT_CANCEL_DELEGATION_SCHEDULES_ITEMS"; //$NON-NLS-1$
			messageArgs = new String[1];
			messageArgs[0] = JspUtils.createBulletListHTML( failureList );

		} else {
			messageKey = "CANNOT_CANCEL_DELEGATION_SCHEDULES_NUMBER"; //$NON-NLS-1$

			StringBuffer valueBuffer = new StringBuffer();
			valueBuffer.append( "<b>" ); //$NON-NLS-1$
			valueBuffer.append( String.valueOf( failureList.size() ) );
			valueBuffer.append( "</b>" ); //$NON-NLS-1$
			messageArgs = new String[] { valueBuffer.toString() };
		}

		MessageInfo messageInfo =
			new MessageInfo( locale, messageKey,
				UIMessageResources.class.getName(),
				getTmsId( messageKey ), 1, 0, messageArgs, false );

		return messageInfo;
	}
}
