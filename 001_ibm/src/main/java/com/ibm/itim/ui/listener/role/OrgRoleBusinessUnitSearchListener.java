package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Opens the business unit search page for the role being created.
 */
public class OrgRoleBusinessUnitSearchListener extends ITIMListener
{

	private OrgRoleCreateView					view;
	private static Logger						log						= Logger.getLogger(OrgRoleBusinessUnitSearchListener.class.getPackage().getName());
	
	private static final String COPYRIGHT =
		"IBM Confidential - OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2007 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has " +
		"been deposited with the U.S. Copyright Office.";

	/*
	 * Listener that handles the selection of a business unit for the role being created
	 */
	private OrgRoleSelectBusinessUnitListener	businessUnitSelectListener		= null;

	/*
	 * View of the role being created, which receives the selected business unit
	 */
	public OrgRoleBusinessUnitSearchListener(OrgRoleCreateView view)
	{
		this.view = view;
	}

	/**
	 * Sets up the business unit search page and forwards to it.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		try{
			String forwardUrl = null;
			// Page state is pushed before the search view is built.
			sessionWrapper.pushState();
			BusinessUnitFilterView nextPageView = new BusinessUnitFilterView(sessionWrapper, locale);
			// A new selection listener is made on each command, bound to the create view that
			// receives the chosen business unit.
			businessUnitSelectListener = new OrgRoleSelectBusinessUnitListener(view);
			
			nextPageView.setTitle(NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils
					.getPortfolio(locale, "CREATE_ROLE"), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));
			nextPageView.setInstructionKey(NLSUtils.getInstruction(locale, "BUSINESS_UNIT_SEARCH"));
			nextPageView.setInstructionArgs(new String[]{NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
	
			// Set the find listener
			nextPageView.setFindListener(new BusinessUnitFilterFindListener(nextPageView));
	
			// Set listeners for this view
			nextPageView.setSelectCommandInfos(businessUnitSelectListener, businessUnitSelectListener);
			// The page is cleared, then finished, then set, in that order.
			nextPageView.clearPage();
			nextPageView.doFinalSetup();
			nextPageView.set();
			forwardUrl = "/jsp/container/business_unit_filter.jsp";
			if (forwardUrl != null)
			{
				super.setForward(ce, forwardUrl);
			}
		}catch (ITIMUIException e){
			// On failure no forward is set. The message is added for display instead.
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
	
}
