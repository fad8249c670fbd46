package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.OrgRoleDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * In response to the user clicking one of the role hyperlinks, this
 * listener pulls a role object out of the table model and calls the view to display the details.
 * 
 */
public class OrgRoleDetailsLinkListener extends ITIMListener {
	private String title = null;
	private String backUrl = null;
	private ItimExtendedTableModel tableModel = null;
	public static final String COPYRIGHT = ("IBM Confidential - OCO Source Materials (C) COPYRIGHT "
			+ "IBM Corp. 2006" + " The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.");
	
	private static Logger logger = Logger.getLogger(OrgRoleDetailsLinkListener.class
			.getPackage().getName());

	/**
	 * Store details member variables for use in the commandPerformed method.
	 * 
	 * @param title title of the details view.
	 * @param backUrl url the back listener of the details view returns to.
	 * @param tableModel table model which stores the orgRole objects.
	 */
	public OrgRoleDetailsLinkListener(String title, String backUrl, ItimExtendedTableModel tableModel) {
		super();
		this.title = title;
		this.backUrl = backUrl;
		this.tableModel = tableModel;
	}

	public void commandPerformed(CommandEvent ce) {

		try {
			super.commandPerformed(ce);

			// Pushed before the details view is built. The handler pops it again when an
			// ITIMUIException is thrown.
			sessionWrapper.pushState();

			// get the hyperlink
			WHyperlink link = (WHyperlink) ce.getSource();

			// get the description (row index) to use in selecting the
			// correct role from the table model
			int index = Integer.parseInt(link.getDescription());

			// The link description must be a number that is a valid row index of tableModel. That
			// index chooses which role is shown.
			OrgRole orgRole = (OrgRole) this.tableModel.get(index);

			OrgRoleDetailsView view = new OrgRoleDetailsView(sessionWrapper, locale, orgRole);

			view.setTitle(title);
			// The details view's submit button returns to backUrl.
			view.setSubmitListener(new BackListener(backUrl, view.getPageName()));

			// Call the set method which will build the model before displaying
			view.set();

			// set the page as a forward
			super.setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {

			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
			sessionWrapper.popState();
		}

	}

}
