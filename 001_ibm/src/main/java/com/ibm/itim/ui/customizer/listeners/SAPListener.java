/*
 * Drives a subform that edits a list of roles held in a session table model. Its commands commit
 * the list, cancel, open the filter page for adding, remove selected rows, and open or close a
 * per-role detail view. The constructor computes a default role end date from the service behind
 * the widget's search request and stores it on the view, and each new detail view receives that
 * date. roleView is created only when a role link is clicked, so the detail-view OK and cancel
 * commands depend on a link click having come first.
 */
package com.ibm.itim.ui.customizer.listeners;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.remoteservices.provider.sap.SAPRole;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomSubForm;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.subform.SAPFilterView;
import com.ibm.itim.ui.view.subform.SAPRoleView;
import com.ibm.itim.ui.view.subform.SAPView;
import com.ibm.itim.ui.view.subform.SubFormView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SAPListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(SAPListener.class.getPackage().getName());

	protected CustomSubForm widget;
	protected SAPView view;
	protected SAPRoleView roleView;

	public SAPListener(final CustomSubForm widget, final SubFormView view) {
		super();
		this.widget = widget;
		// The view must be the role subform view, or this cast fails.
		this.view = (SAPView) view;
		setSessionWrapper(view.getSessionWrapper());
        final ServiceSearch search = AbstractITIMManagerFactory.getFactory().getServiceSearch(sessionWrapper.getSession());
        // Failure to find the service or to compute the date is only logged at FINE, and the view
        // then keeps whatever default it already had.
        try {
            this.view.setDefaultEndDate(
                getDefaultEndDate( search.getServiceById(widget.getSearchRequest().getContextDN())));
        } catch (Exception e) {
            LOGGER.log(Level.FINE, "Service cannot be found", e);
        }

	}

	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		final String name = ce.getCommandName();
		LOGGER.finest("SAPLISTENER COMMAND NAME:" + name);
		if (name.equals("id_sap_ok")) {
			final ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view.getTableModelId());
			final List sapRoles = model.getAllObjects();
			// Each row object is stored in the widget as its toString form, in table order.
			final String[] vals = new String[sapRoles.size()];
			for (int i = 0; i < vals.length; i++) {
				vals[i] = sapRoles.get(i).toString();
			}
			widget.setValueObject(vals);
			view.unset();
			setForward(ce, view.getBackURL());
		} else if (name.equals("id_sap_cancel")) {
			view.unset();
			setForward(ce, view.getBackURL());
		} else if (name.equals("id_sap_add")) {
			final SAPFilterView filterView = new SAPFilterView(sessionWrapper);
			filterView.setTitle(view.getGroupKey(), view.getTaskKey());
			filterView.set();
			setForward(ce, "/jsp/common/filter.jsp");
		} else if (name.equals("id_sap_remove")) {
			final ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view.getTableModelId());
			model.removeSelectedModelRows();
			// The page is read from the session so the remove button can be disabled now that no
			// rows are selected.
			final AWPage page = (AWPage) sessionWrapper.getAttribute("id_sap_pagename");
			final WButton button = (WButton) page.findComponentById("id_sap_remove");
			button.setEnabled(false);
		} else if (name.equals("OK_id_saprole_ok")) {
			// Uses the roleView created by an earlier link click in this listener.
			roleView.updateSAPRole();
			roleView.unset();
			view.refreshTable();
			setForward(ce, "/jsp/subform/SAP.jsp");
		} else if (name.equals("id_saprole_cancel")) {
			roleView.unset();
			setForward(ce, "/jsp/subform/SAP.jsp");
		} else {
			// A role link was clicked; open the detail view of that role.
			final WHyperlink link = (WHyperlink) ce.getSource();
			// Any command not listed above is taken as a role link whose description holds the row
			// index; a non-numeric description makes parseInt throw NumberFormatException.
			final int requestIndex = Integer.parseInt(link.getDescription());
			final ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute(view.getTableModelId());
			final SAPRole sapRole = (SAPRole) model.get(requestIndex);
			roleView = new SAPRoleView(sessionWrapper, view.isReadOnly(), view.getDefaultEndDate(), this);
			roleView.setTitle(view.getGroupKey(), view.getTaskKey());
			roleView.setSAPRole(sapRole);
			roleView.set();
			setForward(ce, "/jsp/subform/sap_role.jsp");
		}
	}

    /**
     * @return mid-day of the default role end date: the service's ersaproledefyy value if set,
     *         otherwise one year from now
     */
    public Date getDefaultEndDate(Service service) {
        Date defEndDate = null;

        // Parses a date, an hour and a time-zone name. The stored value is cut down to its date
        // digits and "12GMT" is appended to fit this pattern.
        SimpleDateFormat itimDateFormatter = new SimpleDateFormat("yyyyMMddHHzzz");
        // Fallback date: one year from now at 12:00:00.000 GMT, used when the attribute is absent
        // or cannot be parsed.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.add(Calendar.YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        defEndDate = c.getTime();
        TimeZone timeZoneZulu = TimeZone.getTimeZone("GMT");
        itimDateFormatter.setTimeZone(timeZoneZulu);
        AttributeValue sav = (AttributeValue) service.getAttribute("ersaproledefyy");
        if (sav != null) {
            String dateStr = sav.getString();
            String msg = "Default Role End Date Service Attribute: " + sav.getName() + ", Value: " + sav.getValueString();
            // Removes the first "Z" and drops the last four characters, so the remainder must be
            // the eight yyyyMMdd digits for the parse to succeed.
            dateStr = dateStr.replaceFirst("Z", "");
            dateStr = dateStr.substring(0, dateStr.length() - 4);
            try {
                defEndDate = itimDateFormatter.parse(dateStr + "12GMT");
                LOGGER.finest(msg + ", UTC Date: " + defEndDate.toString());
            } catch (final ParseException e) {
                // On a parse failure the one-year fallback stays in place.
                LOGGER.finest("ParseException for date string " + dateStr);
            }
        }
        // Either result is normalized by JspUtils.getDateUTCMidDay against the session before it
        // is returned.
        defEndDate = JspUtils.getDateUTCMidDay(defEndDate, sessionWrapper.getSession());
        return defEndDate;
    }

}
