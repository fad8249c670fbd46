package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Allows a user to add services to the list of service targeted by a password policy.
 */
public class ChangePasswordPolicyAddServicesListener extends FilterCommandListener {

	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 " +
					"The source code for this program is not published or otherwise divested of its trade secrets, " +
					"irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger logger = Logger.getLogger(ChangePasswordPolicyAddServicesListener.class.getPackage().getName());
	
	// adds the selected services to the policy's service table and returns to the policy page
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		
		// add the services to the table model and cell objects
		List selectedServiceList = getSelectedResultsList(sessionWrapper);
		// The policy page must already have stored this table model in the session, or the cast
		// yields null.
		ItimExtendedTableModel servicesTableModel = 
			(ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.services");
		
		// Rows are appended in selection order.
		Iterator it = selectedServiceList.iterator();
		while (it.hasNext()) {
			Service service = (Service) it.next();
			
			// The row shows name, type name in the user's locale and description. The Service
			// itself is attached as the row object.
			servicesTableModel.addRow(new Object[] { 
			        service.getName(), service.getServiceTypeName(locale), service.getDescription() }, 
			        service);
			logger.finest("Added service to table: " + service.getName());
		}
		
		// update the listener that tracks the selected service objects
		HyperlinkTableCell linkCell = (HyperlinkTableCell) sessionWrapper.getAttribute("tablecell.details");
		((ServiceDetailsLinkListener) linkCell.getListener()).setServiceList(servicesTableModel.getAllObjects());
		
		// The session's table model was changed in place and the details link listener now holds
		// every row's service. Nothing else is stored before returning.
		setForward(ce, "/jsp/service/change_password_policy.jsp");
	}
}
