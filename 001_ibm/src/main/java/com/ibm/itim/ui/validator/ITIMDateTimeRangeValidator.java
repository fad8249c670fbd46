package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTimeChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * ITIMDateTimeRangeValidator. Verifies that the start date and time come before the end date and time.
 */
public class ITIMDateTimeRangeValidator extends ITIMValidator {

	private static final String	COPYRIGHT			= "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2006 The source code "
															+ "for this program is not published or "
															+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * The constructor takes start date, start time, end date, end time, an order that differs from
	 * these fields.
	 */
	private String				startDateId;
	private String				endDateId;
	private String				startTimeId;
	private String				endTimeId;

	/**
	 * Creates a validator for the given start and end date and time entry ids.
	 */
	public ITIMDateTimeRangeValidator(String startDateId, String startTimeId, String endDateId, String endTimeId)
	{
		super();
		this.startDateId = startDateId;
		this.endDateId = endDateId;
		this.startTimeId = startTimeId;
		this.endTimeId = endTimeId;
	}

	/**
	 * isValid determines if the date and time are valid.
	 */
	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue)
	{
		boolean isValid = false;
		WForm form = null;

		// The validator may be attached to the form itself or to a component inside it.
		if (comp instanceof WForm) {
			form = (WForm) comp;
		} else {
			form = AWInputComponent.findWForm(comp);
		}

		// When shouldValidate declines, false is returned.
		if (super.shouldValidate(tc, form)) {
			final AWInputComponent startDateEntry = form.getInputComponent(startDateId);
			final AWInputComponent endDateEntry = form.getInputComponent(endDateId);
			// The time entries are cast to WTimeChooser and the date entries to WDateChooser
			// below.
			AWInputComponent startTimeEntry = form.getInputComponent(startTimeId);
			AWInputComponent endTimeEntry = form.getInputComponent(endTimeId);

			// Only the start date entry's state decides whether to compare.
			if (startDateEntry.isEnabled() && startDateEntry.isVisible()) {
				// All four calendars use the same locale so fields copied between them line up.
				final Calendar calendar = Calendar.getInstance(locale);
				final Calendar timeCalendar = Calendar.getInstance(locale);
				final Calendar startDate = Calendar.getInstance(locale);
				final Calendar endDate = Calendar.getInstance(locale);
				// build the start date
				calendar.setTime(((WDateChooser) (Object) startDateEntry).getCurrentDate());
				timeCalendar.setTime(((WTimeChooser) startTimeEntry).getCurrentTime());
				// Takes year, month and day from the date entry and a 24-hour hour and the minute
				// from the time entry.
				startDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DATE), timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar
								.get(Calendar.MINUTE));
				// reset the calendars
				calendar.clear();
				timeCalendar.clear();
				// build the end date
				calendar.setTime(((WDateChooser) (Object) endDateEntry).getCurrentDate());
				timeCalendar.setTime(((WTimeChooser) endTimeEntry).getCurrentTime());
				endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DATE), timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar
								.get(Calendar.MINUTE));
				// compare them.
				if (startDate.getTime().before(endDate.getTime())) {
					isValid = true;
				} else {
					// On success the statuses are left as they are.
					startDateEntry.setStatus(2, true);
					endDateEntry.setStatus(2, true);
				}
			} else {
				// if the field is not enabled or visible it is valid
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * Returns the message infos to display.
	 */
	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue)
	{
		final List messageInfos = new ArrayList();

		// Always returns the single INVALID_TIME_RANGE message, tied to the component's message
		// box for focus.
		final CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "INVALID_TIME_RANGE",
				UIMessageResources.class.getName(), getTmsId("INVALID_TIME_RANGE"), 1, 0, null, false);

		messageInfos.add(messageInfo);

		// set the id for the users entered for focus resolution.
		final WMessageBox messageBox = getMessageBox(comp);
		messageInfo.setId(messageBox.getID());

		return messageInfos;
	}

}
