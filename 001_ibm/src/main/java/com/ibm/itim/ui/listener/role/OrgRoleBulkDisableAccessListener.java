/*
 * Turns off the access flag on each role in the list given at construction and reports the
 * outcome. commandPerformed has disableAccess fill one list with the names of updated roles and
 * another with the exceptions from failed updates. If any role was updated it builds a success
 * page listing them, with the failures' messages added. Otherwise it forwards to the error page
 * with the exceptions. Roles whose access flag is already off are skipped and land in neither
 * list.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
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
 * Disables the access defined by each of the given roles in bulk.
 */
public class OrgRoleBulkDisableAccessListener extends ITIMListener
{
	private static final long	serialVersionUID	= -322094738143582187L;

	private static final Logger	logger				= Logger.getLogger(OrgRoleBulkDisableAccessListener.class.getPackage().getName());

	private final String		ERROLENAME_ATTRIBUTE			= "errolename";

	private final String		DESCRIPTION_ATTRIBUTE			= "description";
	
	/**
	 * Raw list whose elements are cast to OrgRole one by one during the loop.
	 */
	List				orgRoleList			= null;

	public OrgRoleBulkDisableAccessListener(List authorizedRoleList)
	{
		orgRoleList = authorizedRoleList;
	}

	/**
	 * Disables access for the roles and forwards to the success or error page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		String commandName = ce.getCommandName();
		logger.finest("Command event: " + commandName);

		List<String> disabledNameList = new ArrayList<String>();
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();

		disableAccess(disabledNameList, exceptionList);

		logger.finest("Disabled " + disabledNameList.size() + " role accesses; encountered " + exceptionList.size() + " errors.");
		
		// Success needs at least one updated role; if every role failed, or none had access on,
		// the error page gets the exceptions, possibly an empty list.
		if (!disabledNameList.isEmpty())
		{
			setupSuccessPage(disabledNameList, exceptionList, locale);
			setForward(ce, "/jsp/common/success.jsp");
			logger.finest("Forwarding to success page.");
		}
		else
		{
			forwardToErrorPage(ce, exceptionList);
		}

	}

	private void disableAccess(List<String> disabledNameList, List<ITIMUIException> exceptionList)
	{
		for (Iterator roleIterator = orgRoleList.iterator(); roleIterator.hasNext();)
		{
			OrgRole orgRole = (OrgRole) roleIterator.next();
			final String roleName = orgRole.getName();

			try
			{
				// Only roles that currently define access are updated.
				if (orgRole.isAccess())
				{
					// The update always sends errolename and sends description only when the role
					// has one, so a role without a description sends a single entry.
					Map customFieldsMap = new HashMap(2);
					AttributeValue attrVal = (AttributeValue) orgRole.getAttribute(ERROLENAME_ATTRIBUTE);
					customFieldsMap.put(ERROLENAME_ATTRIBUTE, attrVal);
					
					if (orgRole.getDescription() != null)
					{
						AttributeValue descriptionAttr = (AttributeValue) orgRole.getAttribute(DESCRIPTION_ATTRIBUTE);
						customFieldsMap.put(DESCRIPTION_ATTRIBUTE, descriptionAttr);
					}
					
					// The flag is set before update and restored if update throws, so this
					// in-memory role keeps its access flag on failure.
					boolean commonAccess = orgRole.isCommonAccess();
					orgRole.setAccess(false);
					try
					{
						orgRole.update(customFieldsMap);
					}
					catch (ITIMUIException e)
					{
						orgRole.setAccess(true);
						// Puts back the common access value captured before the flag was cleared.
						orgRole.setCommonAccess(commonAccess);
						// Rethrown so the outer catch records the exception and the role name is
						// not added to the disabled list.
						throw e;
					}
					
					disabledNameList.add(roleName);
					logger.finest("Disable access defined by role: " + roleName);
				}
			}
			catch (ITIMUIException e)
			{
				// One failure does not stop the loop; the remaining roles are still processed.
				exceptionList.add(e);
				logger.finest("Error disabling access defined by role: " + roleName);
			}
		}

	}

	private void setupSuccessPage(List<String> roleNameList, List<ITIMUIException> exceptionList, Locale locale)
	{
		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_ROLES", "BULK_DISABLE_ACCESS");

		// Role names become the message arguments, with separate keys for the item list and the
		// count.
		view.setListAsMessageArg(roleNameList, "BULK_DISABLE_ACCESS_ITEMS", "BULK_DISABLE_ACCESS_NUMBER");

		LinkedHashMap otherTaskMap = new LinkedHashMap();
		// Adds a link for continuing with role management to the success page.
		otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_ROLES"), NLSUtils.getText(locale, "ROLE_CONTINUE"));
		view.addOtherTasks(otherTaskMap);
		
		if (!exceptionList.isEmpty())
		{
			// Show the error messages of the failed roles on the success page
			view.setMessageProducer(this);

			for (Iterator it = exceptionList.iterator(); it.hasNext();)
			{
				ITIMUIException e = (ITIMUIException) it.next();
				addMessageInfoForException(e, locale);
			}
		}
		if (view != null)
		{
			// Clears the page before set() registers the view.
			view.clearPage();
		}
		view.set();
	}

}
