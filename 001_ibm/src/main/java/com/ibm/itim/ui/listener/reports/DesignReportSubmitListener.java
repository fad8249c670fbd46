/*
 * Handles the report designer's buttons by their command name. Cancel leaves at once for the
 * report list. Any other command counts as OK: it checks the page's name and the template's
 * columns, copies the name, category and filter rows into the view's template, saves it, and
 * builds the success page. Any ITIMUIException from these steps is logged and put in the page's
 * messages, and no success page is built.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.reports.DesignReportDetailsView;
import com.ibm.itim.ui.view.reports.ManageReportDesignsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * OK and Cancel of the report designer: OK stores the report (its name and category from the page, its
 * columns and filter as the designer holds them) and shows the success page; Cancel goes back to the
 * list of reports.
 */
public class DesignReportSubmitListener extends ITIMListener {

	public static final String OK = "id_design_report_details_ok";

	public static final String CANCEL = "id_design_report_details_cancel";

	private static final Logger LOGGER = Logger.getLogger(DesignReportSubmitListener.class.getPackage().getName());

	private final DesignReportDetailsView view;

	public DesignReportSubmitListener(DesignReportDetailsView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// Cancel is tested first, so it skips validation and never saves.
		if (CANCEL.equals(ce.getCommandName())) {
			super.setForward(ce, ManageReportDesignsView.URL);
			return;
		}
		getMessageBox(view.getContentsErrorId()).removeAllMessages(); // this OK's message only
		try {
			WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
			String name = ((WTextEntry) form.findComponentById("id_design_report_details_name")).getText();
			// A null or blank name such as "   " is rejected here, before the template is touched.
			if (name == null || name.trim().length() == 0) {
				throw new ITIMUIException("REPORT_DESIGN_NAME_REQUIRED", 1);
			}
			ReportTemplate template = view.getReportTemplate();
			// Both checks run before any setter, so a rejected OK leaves the template's title,
			// category and filter rows unchanged.
			if (template.getColumnsVector().isEmpty()) {
				throw new ITIMUIException("REPORT_DESIGN_COLUMN_REQUIRED", 1);
			}
			template.setTitle(name.trim());
			Object category = ((WComboBox) form.findComponentById("id_design_report_details_category")).getSelectedObject();
			// The category changes only when the selection is a DisplayableValue; any other
			// selection, including null, leaves the template's category as it was.
			if (category instanceof DisplayableValue) {
				template.setCategory(String.valueOf(((DisplayableValue) category).getValue()));
			}
			// The filter rows are copied into a new list in the select box model's order.
			List rows = new ArrayList();
			for (int i = 0; i < view.getFilterSelectboxModel().size(); i++) {
				rows.add(view.getFilterSelectboxModel().get(i));
			}
			template.setFilterRows(rows);
			// The save happens only after title, category and filter rows are all set.
			template.save();

			SuccessView successView = new SuccessView(sessionWrapper, locale, "REPORTS", "REPORTS_DESIGN");
			successView.setMessageProducer(this);
			// The template's title is the single list entry, and the message key depends on
			// whether the view is updating an existing template.
			successView.setListAsMessageArg(Collections.singletonList(template.getTitle()),
					view.isReportTemplateUpdate() ? "CHANGE_REPORT_DESIGN" : "CREATE_REPORT_DESIGN", "CREATE_REPORT_DESIGN_NUMBER");
			// A LinkedHashMap iterates in insertion order, so design comes before custom reports.
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put("REPORTS-DESIGN", "RETURN_REPORT_DESIGN");
			otherTaskMap.put("REPORTS-CUSTOM", "REPORTS_CUSTOM");
			successView.addOtherTasks(otherTaskMap);
			successView.clearPage();
			successView.set();
			super.setForward(ce, successView.getUrl());
		} catch (ITIMUIException e) {
			// The exception's message key is logged at SEVERE before the message is shown on the
			// page.
			LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
}
