package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener of the business unit link in a results table: shows the details (read only) of the
 * business unit of the row clicked; Back returns to the table's page. Subclasses tell the
 * business unit of a row.
 */
public abstract class ContainerInfoListener extends ITIMListener {

	protected ItimExtendedTableModel tableModel;

	private final String backUrl;

	public ContainerInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
		this.tableModel = tableModel;
		this.backUrl = backUrl;
	}

	/** The business unit of the table's row. */
	protected abstract BusinessUnit getBusinessUnit(int row) throws ITIMUIException;

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			// the link's description holds the row it stands in
			int row = Integer.parseInt(((WComponent) ce.getSource()).getDescription());
			BusinessUnit bu = getBusinessUnit(row);
			Map permissions = new HashMap();
			CustomFormView view = new CustomFormView(sessionWrapper, locale);
			view.setFormXml(bu.getFormXML(permissions));
			view.setPermissionMap(permissions);
			view.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getTitle(locale, "BUSINESS_UNIT_DETAILS"), bu.getName()));
			view.setCancelListener(new BackListener(backUrl));
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
