/*
 * Reacts to changes in the schedule frequency widgets, using the ScheduleFrequencyView stored in
 * the session wrapper under "view.schedule.frequency". When the event comes from the frequency
 * radio group, the page components that match the selected frequency index are shown and the rest
 * are hidden. Any other source is treated as the month combo box, and the day-of-month list is
 * re-synchronized with the selected month. Both paths read the same view, so it must already be in
 * the session when the event arrives.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ScheduleFrequencyView;
import com.ibm.itim.ui.view.ScheduleFrequencyViewUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.logging.Logger;

/**
 * This listener is called when selecting some frequency or the action is clicked.
 */
public class ScheduleFrequencyChangeListener extends ITIMListener {

	/**
	 * Copyright statement.
	 */
	private static final String copyright = "Confidential Source Materials (C) COPYRIGHT Example Corp.";

	/**
	 * ScheduleFrequencyChangeListener logger
	 */
	private static final Logger logger = Logger.getLogger(ScheduleFrequencyChangeListener.class
			.getPackage().getName());

	/**
	 * handle the action.
	 *
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		// The superclass handling runs first, before the inherited sessionWrapper and locale
		// fields are read below.
		super.commandPerformed(ce);

		Object srcObject = ce.getSource();
		// Both branches dereference the view, so a missing session attribute fails with
		// NullPointerException.
		ScheduleFrequencyView view = (ScheduleFrequencyView) sessionWrapper.getAttribute("view.schedule.frequency");

		if (srcObject instanceof WRadioButtonGroup) {
			processFrequencyChange((WRadioButtonGroup) srcObject, view);
		} else {
			// Any source that is not the radio group must be a WComboBox or the cast fails. The
			// month index comes from the view's months model, not from the box itself.
			processSelectionChange((WComboBox) srcObject, view);
		}
	}

	/**
	 * Process when selection changed.
	 *
	 * @param box
	 * @param view
	 */
	private void processSelectionChange(WComboBox box, ScheduleFrequencyView view) {
		DefaultExtendedListModel model1 = view.getMonthsOfYearListModel();
		int selectedIndex = model1.getMinSelectionIndex();

		// synchronize the days with the selected month
		model1 = view.getDaysOfMonthListModel();
		ScheduleFrequencyViewUtils.synchronizeDaysWithSelectedMonth(selectedIndex, model1);
	}

	/**
	 * Process when frequency changed.
	 *
	 * Shows different component based on the selected frequency
	 *
	 * @param group
	 * @param view
	 */
	private void processFrequencyChange(WRadioButtonGroup group, ScheduleFrequencyView view) {
		// The components are looked up by id on the radio group's page. The quarter and
		// semi-annual combos are only touched when isQr_SAnn is true, so they need not exist on
		// pages without those options.
		AWPage page = group.getAWPage();
		WComboBox combobox_days_of_week = (WComboBox) page.findComponentById("combobox_days_of_week");
		WComponent combobox_days_of_month = page.findComponentById("combobox_days_of_month");
		WComponent widget_time_option = page.findComponentById("widget_time_chooser");
		WComponent combobox_minutes_of_hour = page.findComponentById("combobox_minutes_of_hour");
		WComponent combobox_months_of_year = page.findComponentById("combobox_months_of_year");

		WComponent combobox_days_of_quarter = page.findComponentById("combobox_days_of_quarter");
		WComponent combobox_days_of_semi_annual = page.findComponentById("combobox_days_of_semi_annual");
		boolean isQr_SAnn = view.includesQuarterlyAndSemiAnnually();

		// The localized "daily" label is used only by index 5, as an extra eighth day-of-week
		// entry.
		String day = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "FREQUENCY_DAILY");

		// The first switch sets the layouts shared by indices 0 to 5. The later switch handles
		// indices 6 and up, whose meaning depends on whether quarterly and semi-annual options
		// exist.
		int selected = group.getSelectedIndex();
		switch (selected) {
		case 0:
			combobox_months_of_year.setVisible(false);
			combobox_days_of_week.setVisible(false);
			combobox_days_of_month.setVisible(false);
			widget_time_option.setVisible(true);
			combobox_minutes_of_hour.setVisible(false);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		case 1:
			combobox_months_of_year.setVisible(false);
			// The weekly choice shows only the seven days. For example, after index 5 has added
			// the "daily" entry, the size is 8 and element 7 is removed before the combo is shown.
			if (combobox_days_of_week.getModel().getSize() == 8) {
				combobox_days_of_week.removeElementAt(7);
			}
			combobox_days_of_week.setVisible(true);
			combobox_days_of_month.setVisible(false);
			widget_time_option.setVisible(true);
			combobox_minutes_of_hour.setVisible(false);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		case 2:
			combobox_months_of_year.setVisible(false);
			combobox_days_of_week.setVisible(false);
			combobox_days_of_month.setVisible(true);
			widget_time_option.setVisible(true);
			combobox_minutes_of_hour.setVisible(false);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		// Index 3 is the only layout that hides the time chooser and shows the minutes-of-hour
		// combo.
		case 3:
			combobox_months_of_year.setVisible(false);
			combobox_days_of_week.setVisible(false);
			combobox_days_of_month.setVisible(false);
			widget_time_option.setVisible(false);
			combobox_minutes_of_hour.setVisible(true);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		// Index 4 shows both the month and day-of-month combos and re-synchronizes the days the
		// same way processSelectionChange does, so the day list fits the current month.
		case 4:
			combobox_months_of_year.setVisible(true);
			combobox_days_of_week.setVisible(false);
			combobox_days_of_month.setVisible(true);
			widget_time_option.setVisible(true);
			combobox_minutes_of_hour.setVisible(false);
			DefaultExtendedListModel model1 = view.getMonthsOfYearListModel();
			int selectedIndex = model1.getMinSelectionIndex();

			// synchronize the days with the selected month
			model1 = view.getDaysOfMonthListModel();
			ScheduleFrequencyViewUtils.synchronizeDaysWithSelectedMonth(selectedIndex, model1);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		case 5:
			combobox_months_of_year.setVisible(true);
			combobox_days_of_week.setVisible(true);
			// add the localized "daily" entry as an eighth choice and select it
			if(combobox_days_of_week.getModel().getSize()==7){
				combobox_days_of_week.addElement(day);
				combobox_days_of_week.clearSelection();
				combobox_days_of_week.getModel().setSelectionInterval(7, 7, null);
				combobox_days_of_week.setSelectedObject(day);
			}

			combobox_days_of_month.setVisible(false);
			widget_time_option.setVisible(true);
			combobox_minutes_of_hour.setVisible(false);

			if (isQr_SAnn) {
				combobox_days_of_quarter.setVisible(false);
				combobox_days_of_semi_annual.setVisible(false);
			}
			break;
		default:
			break;

		}

		// Quarterly and SemiAnnual
		if (isQr_SAnn) {
			switch (selected) {
			case 6:
				combobox_months_of_year.setVisible(false);
				combobox_days_of_week.setVisible(false);
				combobox_days_of_month.setVisible(false);
				widget_time_option.setVisible(true);
				combobox_minutes_of_hour.setVisible(false);

				if (isQr_SAnn) {
					combobox_days_of_quarter.setVisible(true);
					combobox_days_of_semi_annual.setVisible(false);
				}
				break;
			case 7:
				combobox_months_of_year.setVisible(false);
				combobox_days_of_week.setVisible(false);
				combobox_days_of_month.setVisible(false);
				widget_time_option.setVisible(true);
				combobox_minutes_of_hour.setVisible(false);

				if (isQr_SAnn) {
					combobox_days_of_quarter.setVisible(false);
					combobox_days_of_semi_annual.setVisible(true);
				}
				break;
			case 8:
				combobox_months_of_year.setVisible(false);
				combobox_days_of_week.setVisible(false);
				combobox_days_of_month.setVisible(false);
				widget_time_option.setVisible(false);
				combobox_minutes_of_hour.setVisible(false);

				if (isQr_SAnn) {
					combobox_days_of_quarter.setVisible(false);
					combobox_days_of_semi_annual.setVisible(false);
				}
				break;
			default:
				break;

			}
		}
		// Other than quarterly and semi-annual
		else {
			switch (selected) {
			case 6:
				combobox_months_of_year.setVisible(false);
				combobox_days_of_week.setVisible(false);
				combobox_days_of_month.setVisible(false);
				widget_time_option.setVisible(false);
				combobox_minutes_of_hour.setVisible(false);

				if (isQr_SAnn) {
					combobox_days_of_quarter.setVisible(false);
					combobox_days_of_semi_annual.setVisible(false);
				}
				break;
			default:
				break;

			}
		}
	}
}
