package com.ibm.itim.ui.listener.role;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.BulkEnableRoleAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The listener for Bulk Enable Role Access command event.
 * 
 */
public class BulkEnableRoleAccessListener extends ITIMListener
{
	private static final long serialVersionUID = 6776132298227421307L;

	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Industries 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// Java standard facilities
	private static final Logger logger = Logger.getLogger( BulkEnableRoleAccessListener.class.getPackage().getName() );
	
	// View
	private BulkEnableRoleAccessView view = null;
	
	private final String ERROLENAME_ATTRIBUTE = "errolename";
	private final String DESCRIPTION_ATTRIBUTE = "description";

	/**
	 * Constructor
	 * 
	 * @param view
	 */
	public BulkEnableRoleAccessListener( BulkEnableRoleAccessView view )
	{
		this.view = view;
	}

	/**
	 * command performed
	 * 
	 * @param ce CommandEvent
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );

		String commandName = ce.getCommandName();
		logger.finest( "Command event: " + commandName );

		List<String> enabledNameList = new ArrayList<String>();
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();
		// Start enable access 
		enableAccess( enabledNameList, exceptionList );

		logger.finest( "Enabled " + enabledNameList.size() + " role accesses; encountered " + exceptionList.size() + " errors." );

		// A partial success still shows the success page, with the failures listed on it. The
		// error page is used only when nothing was enabled. That includes an empty selection, or
		// every role already having access, in which case the exception list may be empty.
		if ( !enabledNameList.isEmpty() )
		{
			setupSuccessPage( enabledNameList, exceptionList, locale );
			setForward( ce, "/jsp/common/success.jsp" );
			logger.finest( "Forwarding to success page." );
		} else
		{
			forwardToErrorPage( ce, exceptionList );
		}

		// release the view state
		view.unSet();
	}

	/**
	 * Enable access for each selected role.
	 * 
	 * Processing of each selected role occurs independently.  Failures are trapped
	 * allowing processing on the group to proceed.
	 * 
	 * @param enabledNameList
	 * @param exceptionList
	 */
	private void enableAccess( List<String> enabledNameList, List<ITIMUIException> exceptionList )
	{
		// Every element is cast to OrgRole in the loop below.
		List roleList = view.getSelectedTargets();
		boolean isEnabledAsCommon = view.isEnabledAsCommon();
		AccessType accessType = view.getAccessType();

		Iterator roleIterator = roleList.iterator();
		while ( roleIterator.hasNext() )
		{
			OrgRole orgRole = ( OrgRole )roleIterator.next();
			String roleName = orgRole.getName();
			
			try
			{
				// Roles that already have access are counted neither as enabled nor as failed.
				if ( orgRole.isAccess() )
				{
					// Access already enabled
					// Continue with the next role 
				} else
				{
					// Must provide values for mandatory attributes errolename and description(optional)
					Map customFieldsMap = new HashMap( 2 );
					// errolename is always sent with the update; description is sent only when the
					// role has one.
					AttributeValue roleNameAttr =
						( AttributeValue )orgRole.getAttribute( ERROLENAME_ATTRIBUTE );
					customFieldsMap.put( ERROLENAME_ATTRIBUTE, roleNameAttr );
		
					if ( orgRole.getDescription() != null )
					{
						AttributeValue descriptionAttr =
							( AttributeValue )orgRole.getAttribute( DESCRIPTION_ATTRIBUTE );
						customFieldsMap.put( DESCRIPTION_ATTRIBUTE, descriptionAttr );
					}
					
					// Set New Values
					if ( isEnabledAsCommon )
					{
						orgRole.setCommonAccess( true );
					} else
					{
						orgRole.setAccess( true );
					}
					
					// Set the Access Type
					orgRole.setAccessType( accessType );
					
					// Update; on failure this in-memory role is left without access, as before
					try
					{
						orgRole.update( customFieldsMap );
					} catch ( ITIMUIException e )
					{
						orgRole.setAccess( false );
						throw e;
					}
					
					// The name is recorded only after update returns without an exception, so this
					// list holds only roles actually changed.
					enabledNameList.add( roleName );
					logger.finest( "Enable access defined by role: " + roleName );
				}
			} catch ( ITIMUIException e )
			{
				// A failure on one role is recorded and the loop moves on to the next role.
				exceptionList.add( e );
				logger.finest( "Error enabling access defined by role: " + roleName );
			}
		}	// end while each enable access request
	}

	/**
	 * Set up Success View to display the result of Enable Access request
	 * 
	 * @param roleNameList
	 * @param exceptionList
	 * @param locale
	 */
	private void setupSuccessPage( List<String> roleNameList, List<ITIMUIException> exceptionList,
		Locale locale )
	{
		//success page
		SuccessView successView =
			new SuccessView( sessionWrapper, locale, "MANAGE_ROLES", "BULK_ENABLE_ACCESS" );
		successView.setListAsMessageArg( roleNameList, "BULK_ENABLE_ACCESS_ITEMS",
			"BULK_ENABLE_ACCESS_NUMBER" );
		// set other task as continue managing roles
		LinkedHashMap otherTaskMap = new LinkedHashMap();
		// The key is the localized task name and the value is the localized continuation text.
		otherTaskMap.put( NLSUtils.getText( locale, "MANAGE_ROLES" ),
			NLSUtils.getText( locale, "ROLE_CONTINUE" ) );
		
		successView.addOtherTasks( otherTaskMap );

		// add failure messages
		if ( !exceptionList.isEmpty() )
		{
			// This listener becomes the page's message producer, so the failure messages added
			// below appear on the success page.
			successView.setMessageProducer( this );
			Iterator it = exceptionList.iterator();
			while ( it.hasNext() )
			{
				ITIMUIException e = ( ITIMUIException )it.next();
				addMessageInfoForException( e, locale );
			}
		}

		if ( successView != null )
		{
			successView.clearPage();
		}
		successView.set();
	}
}
