package com.ibm.itim.ui.view.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationAttributes;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The page of one reconciliation of a service: its name and description, its schedule (frequency,
 * day of the week or month, hour:minute) and its query (filter, attributes to bring back, or the
 * supporting data only); read-only when shown from the reconcile-now page.
 */
public class ReconScheduleDetailsView extends AbstractPageView {

	public static final String SESSION_ID = "service_page_schedule_details";

	private static final String PREFIX = "id_page_schedule_details_";

	private final boolean readOnly;
	private final DefaultExtendedListModel frequencyModel;
	private final DefaultExtendedListModel daysOfWeekModel;
	private final DefaultExtendedListModel daysOfMonthModel;
	private final DefaultExtendedListModel attributesModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel chosenModel = new DefaultExtendedListModel();
	private ReconciliationUnit unit = new ReconciliationUnit();

	public ReconScheduleDetailsView(SessionWrapper wrapper, Locale locale, boolean readOnly) {
		super(wrapper, locale);
		this.readOnly = readOnly;
		frequencyModel = ReconcileLaunchUtils.createFrequencyListModel(locale, false);
		daysOfWeekModel = ReconcileLaunchUtils.createDaysOfWeekListModel(locale);
		daysOfMonthModel = ReconcileLaunchUtils.createDaysOfMonthListModel();
		_sessionObjectsMap.put(PREFIX + "frequency", frequencyModel);
		_sessionObjectsMap.put(PREFIX + "days_of_week", daysOfWeekModel);
		_sessionObjectsMap.put(PREFIX + "days_of_month", daysOfMonthModel);
		_sessionObjectsMap.put(getDualListId(), attributesModel);
		_sessionObjectsMap.put(getDualListId() + "_chosen", chosenModel);
		_sessionObjectsMap.put(PREFIX + "read_only", Boolean.valueOf(readOnly));
	}

	public String getUrl() {
		return "/jsp/service/recon_schedule_details.jsp";
	}

	public String getPageName() {
		return "id_page_schedule_details";
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setServiceName(String name) {
		_sessionObjectsMap.put(PREFIX + "service_name", name);
	}

	/** A person feed's reconciliation has no query choices. */
	public void setHRFeedServiceType(boolean hrFeed) {
		_sessionObjectsMap.put(PREFIX + "hr_feed", Boolean.valueOf(hrFeed));
	}

	/** The attributes offered (by name); the query's chosen ones stand in the second list. */
	public void setAvailableAttributes(TreeMap attributes) {
		attributesModel.clear();
		for (Object name : attributes.keySet()) {
			attributesModel.addElement(name);
		}
	}

	public void setReadOnlyModeBackListener(ICommandListener listener) {
		_sessionObjectsMap.put(PREFIX + "back_listener", listener);
	}

	/** The listener of the page's OK button (when it is not read-only). */
	public void setSubmitListener(ICommandListener listener) {
		_sessionObjectsMap.put(PREFIX + "submit_listener", listener);
	}

	/** Shows the unit: its schedule chosen in the lists, its query's attributes selected. */
	public void setReconciliationUnitDisplayData(ReconciliationUnit unit) {
		this.unit = unit;
		_sessionObjectsMap.put(PREFIX + "unit", unit);
		int frequency = unit.getDayOfWeek() > 0 ? 1 : unit.getMonth() == -1 ? 2 : 0;
		frequencyModel.setSelectionInterval(frequency, frequency, null);
		if (frequency == 1) {
			daysOfWeekModel.setSelectionInterval(unit.getDayOfWeek() - 1, unit.getDayOfWeek() - 1, null);
		} else if (frequency == 2) {
			daysOfMonthModel.setSelectionInterval(unit.getDayOfMonth() - 1, unit.getDayOfMonth() - 1, null);
		}
		ReconciliationQuery query = query(unit);
		chosenModel.clear();
		if (query != null && query.getAttributes() != null) {
			for (String name : query.getAttributes()) {
				attributesModel.removeElement(name);
				chosenModel.addElement(name);
			}
		}
	}

	private static ReconciliationQuery query(ReconciliationUnit unit) {
		return unit.getReconQueries() == null || unit.getReconQueries().isEmpty() ? null
				: (ReconciliationQuery) unit.getReconQueries().iterator().next();
	}

	public ReconciliationUnit getReconciliationUnit() {
		return unit;
	}

	/**
	 * The unit as the page's fields give it: name, description, schedule (the lists' choices and the
	 * time typed), query (filter, the attributes in the second list, supporting data only).
	 */
	public ReconciliationUnit readUnit(AWPage page) {
		ReconciliationUnit u = new ReconciliationUnit();
		u.setName(text(page, PREFIX + "name"));
		u.setDescription(text(page, PREFIX + "description"));
		int frequency = Math.max(0, frequencyModel.getMinSelectionIndex());
		u.setDayOfMonth(frequency == 0 ? -1 : frequency == 2 ? daysOfMonthModel.getMinSelectionIndex() + 1 : 0);
		u.setDayOfWeek(frequency == 1 ? daysOfWeekModel.getMinSelectionIndex() + 1 : 0);
		u.setMonth(frequency == 2 ? -1 : 0);
		// as the page's TimeValidator lets it through: "H:MM", "H:MM:SS", either followed by AM or PM; blank 0:00
		String[] time = text(page, PREFIX + "time").toUpperCase().split("[:\\s]+");
		int hour = time.length >= 2 ? Integer.parseInt(time[0]) : 0;
		boolean pm = time[time.length - 1].equals("PM");
		u.setHour(time[time.length - 1].endsWith("M") ? hour % 12 + (pm ? 12 : 0) : hour);
		u.setMinute(time.length >= 2 ? Integer.parseInt(time[1]) : 0);
		ReconciliationQuery query = new ReconciliationQuery();
		WCheckBox supportingOnly = (WCheckBox) page.findComponentById(getSupportingDataOnlyId());
		query.setReconQueryMode(supportingOnly != null && supportingOnly.isChecked() ? 2 : 1);
		query.setFilter(text(page, getTextSearchFilterId()));
		ReconciliationAttributes attributes = new ReconciliationAttributes();
		for (int i = 0; i < chosenModel.getSize(); i++) {
			attributes.addReconciliationAttribute((String) chosenModel.getElementAt(i));
		}
		query.setAttributes(attributes);
		ArrayList<ReconciliationQuery> queries = new ArrayList<ReconciliationQuery>();
		queries.add(query);
		u.setReconQueries(queries);
		return u;
	}

	private static String text(AWPage page, String id) {
		WTextEntry entry = (WTextEntry) page.findComponentById(id);
		return entry == null || entry.getText() == null ? "" : entry.getText().trim();
	}

	public String getTextSearchFilterId() {
		return PREFIX + "search_filter";
	}

	public String getDualListId() {
		return PREFIX + "attributes";
	}

	public String getSelectAttrToReconLabelTextId() {
		return PREFIX + "attributes_label";
	}

	public String getSupportingDataOnlyId() {
		return PREFIX + "supporting_data_only";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}
}
