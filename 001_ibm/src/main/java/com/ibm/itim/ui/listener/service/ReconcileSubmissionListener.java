package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTimeChooser;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * A listener to create a <code>ReconciliationUnit</code> instance and apply it to the service.
 */

public class ReconcileSubmissionListener extends ITIMListener {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 "
            + "The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ReconcileSubmissionListener.class
            .getPackage().getName());

    /**
     * DAILY and MONTHLY are both -1, but they go into different fields (day of month for daily,
     * month for monthly), so they never meet in one unit.
     */
    private static final int DAILY = -1;

    private static final int MONTHLY = -1;

    /**
     * 0 marks a field that the chosen frequency does not use.
     */
    private static final int NOT_APPLICABLE = 0;

    protected Service service_;

    /**
     * Holds the unit from the last command. It is null when "no reconcile" is chosen or the
     * frequency index matches no case.
     */
    protected ReconciliationUnit reconcileUnit;

    /**
     * Set only when the reconcile-now box was checked. Nothing in this class clears it, so once
     * true it stays true for this listener.
     */
    protected boolean reconImmediate = false;

    /**
     * Constructs with the supplied service instance.
     * 
     * @param service The service which is being scheduled to reconcile, should not be
     *            <code>null</code>
     */
    public ReconcileSubmissionListener(Service service) {
        service_ = service;
    }

    /**
     * Reads the checkbox and time chooser from whichever container fired the event and stores the
     * schedule on the service. It leaves either a message or an exception in the session, and can
     * also start a reconciliation at once.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();

        // Get the current state of things here.
        Object source = ce.getSource();
        // If the source is none of the four handled types, both stay null: reconcile-now is false
        // and the time is the current moment.
        WCheckBox reconcileNowBox = null;
        WTimeChooser timeChooser = null;
        logger.finest("Form type is: " + source.getClass().getName());

        // Based on the type, we can get our checkboxes.
        if (source instanceof WWizard) {
            WWizard wizard = (WWizard) source;
            reconcileNowBox = (WCheckBox) wizard.findComponentById("checkbox.reconcile_now");
            timeChooser = (WTimeChooser) wizard.findComponentById("timechooser");
        } else if (source instanceof WNotebook) {
            WNotebook notebook = (WNotebook) source;
            reconcileNowBox = (WCheckBox) notebook.findComponentById("checkbox.reconcile_now");
            timeChooser = (WTimeChooser) notebook.findComponentById("timechooser");
        } else if (source instanceof WForm) {
            WForm form = (WForm) source;
            reconcileNowBox = (WCheckBox) form.findComponentById("checkbox.reconcile_now");
            timeChooser = (WTimeChooser) form.findComponentById("timechooser");
        } else if (source instanceof WButton) {
            WButton button = (WButton) source;
            WForm form = WButton.findWForm(button); // Get my form!
            reconcileNowBox = (WCheckBox) form.findComponentById("checkbox.reconcile_now");
            timeChooser = (WTimeChooser) form.findComponentById("timechooser");
        }

        // Get the values of the reconcile checkbox.
        boolean reconcileNow = false;
        if (reconcileNowBox != null) {
            reconcileNow = reconcileNowBox.isChecked();
        }

        // Get the time object from the chooser.
        Date date = new Date();
        // Without a chooser, the schedule takes the current time of day.
        if (timeChooser != null) {
            date = timeChooser.getCurrentTime();
        }

        // Get the SessionWrapper instance from the TriggerContext.
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);

        // Get the ReconUnit, set it with the options, then store it.
        reconcileUnit = createReconcileUnit(date, wrapper);
        // The schedule is stored before any immediate reconciliation. If performReconciliation
        // throws, the schedule is already saved, the message is cleared and the exception is
        // recorded.
        try {
            // Always store the recon unit (even if null).
            service_.setReconciliationSchedule(reconcileUnit);

            // Set the message, based on whether it was null or not.
            if (reconcileUnit != null) {
                String message = createScheduleMessage(reconcileUnit, date, tc.getLocale(), wrapper);
                wrapper.setAttribute("message.reconcile", message); // Display message.
            } else {
                // A null unit removes any schedule and goes with an empty message.
                wrapper.setAttribute("message.reconcile", ""); // No message, unschedule.
            }

            // Sort out the immediate now-ness of this.
            if (reconcileNow) {
                reconImmediate = true;
                service_.performReconciliation();
            }

        } catch (ITIMUIException e) {
            wrapper.setAttribute("exception.reconcile", e);
            wrapper.setAttribute("message.reconcile", "");
        }
    }

    /**
     * Creates a recon unit.
     * 
     * @param date
     * @param wrapper The SessionWrapper instance with the information for the unit.
     * @return
     */
    private ReconciliationUnit createReconcileUnit(Date date, SessionWrapper wrapper) {
        // Frequency indices are 0 daily, 1 weekly, 2 monthly and 3 none. Any other index,
        // including no selection, also returns null and so unschedules.
        ReconciliationUnit reconcileUnit = null;
        DefaultExtendedListModel frequencyListModel = (DefaultExtendedListModel) wrapper
                .getAttribute("listmodel.frequency");

        // Based on the selection, we'll create the unit.
        switch (frequencyListModel.getMinSelectionIndex()) {
        case 0: // Daily
            reconcileUnit = new ReconciliationUnit();
            setSelectedTime(reconcileUnit, date);
            reconcileUnit.setDayOfMonth(DAILY);
            reconcileUnit.setDayOfWeek(NOT_APPLICABLE);
            reconcileUnit.setMonth(NOT_APPLICABLE);
            break;
        case 1: // Weekly
            reconcileUnit = new ReconciliationUnit();
            setSelectedTime(reconcileUnit, date);
            setSelectedDayOfWeek(reconcileUnit, wrapper);
            // Weekly writes 0 to day of month, the same value as NOT_APPLICABLE.
            reconcileUnit.setDayOfMonth(0);
            reconcileUnit.setMonth(NOT_APPLICABLE);
            break;
        case 2: // Monthly
            reconcileUnit = new ReconciliationUnit();
            setSelectedTime(reconcileUnit, date);
            setSelectedDayOfMonth(reconcileUnit, wrapper);
            reconcileUnit.setDayOfWeek(NOT_APPLICABLE);
            reconcileUnit.setMonth(MONTHLY);
            break;
        case 3: // No reconcile
            break;
        }
        return reconcileUnit;
    }

    /**
     * Sets the time selected in the chooser to the reconcile unit.
     * 
     * @param reconcileUnit
     * @param date
     */
    private void setSelectedTime(ReconciliationUnit reconcileUnit, Date date) {
        // Figure out which date we're talking about here.
        Calendar calendar = Calendar.getInstance();
        // Read in the default time zone, only hour (0-23) and minute are kept. For example,
        // 14:30:45 becomes hour 14, minute 30, and the seconds are dropped.
        calendar.setTime(date);

        // Set the time.
        reconcileUnit.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        reconcileUnit.setMinute(calendar.get(Calendar.MINUTE));
        logger.finest("Set recon time: " + reconcileUnit.getHour() + ":"
                + reconcileUnit.getMinute());
    }

    /**
     * Sets the selected day of week to the reconcile unit.
     * 
     * @param reconcileUnit
     * @param wrapper
     */
    private void setSelectedDayOfWeek(ReconciliationUnit reconcileUnit, SessionWrapper wrapper) {
        DefaultExtendedListModel daysOfWeekListModel = (DefaultExtendedListModel) wrapper
                .getAttribute("listmodel.days_of_week");

        // Based on the selection, we have an integer code value to associate with it.
        switch (daysOfWeekListModel.getMinSelectionIndex()) {
        // Codes run from 1 = Sunday to 7 = Saturday, the same numbering as Calendar.DAY_OF_WEEK
        // and the one getLocalizedDayName expects. Any other index leaves the unit's day of week
        // unchanged.
        case 0: // Sunday
            reconcileUnit.setDayOfWeek(1);
            break;
        case 1: // Monday
            reconcileUnit.setDayOfWeek(2);
            break;
        case 2: // Tuesday
            reconcileUnit.setDayOfWeek(3);
            break;
        case 3: // Wednesday
            reconcileUnit.setDayOfWeek(4);
            break;
        case 4: // Thursday
            reconcileUnit.setDayOfWeek(5);
            break;
        case 5: // Friday
            reconcileUnit.setDayOfWeek(6);
            break;
        case 6: // Saturday
            reconcileUnit.setDayOfWeek(7);
            break;
        }
        logger.finest("Set recon day of week: " + reconcileUnit.getDayOfWeek());
    }

    /**
     * Sets the selected day of month to the reconcile unit.
     * 
     * @param reconcileUnit
     * @param wrapper
     */
    private void setSelectedDayOfMonth(ReconciliationUnit reconcileUnit, SessionWrapper wrapper) {
        // The list index is zero-based but the stored day is one-based: index 0 gives day 1, and
        // index 14 gives day 15.
        DefaultExtendedListModel daysOfMonthListModel = (DefaultExtendedListModel) wrapper
                .getAttribute("listmodel.days_of_month");

        // Based on the selection, we have an integer code value to associate with it.
        // (Index starts with Zero!)
        reconcileUnit.setDayOfMonth(daysOfMonthListModel.getMinSelectionIndex() + 1);
        logger.finest("Set recon day of month: " + reconcileUnit.getDayOfMonth());
    }

    /**
     * Creates the message describing our RUnit.
     * 
     * @param reconcileUnit
     * @param date
     * @param locale
     * @param wrapper
     * @return
     */
    protected String createScheduleMessage(ReconciliationUnit reconcileUnit, Date date,
            Locale locale, SessionWrapper wrapper) {
        // Called only with a non-null unit, so the frequency index here is 0-2. Index 3 would give
        // "", and an unmatched index would give null.
        String message = null;

        // Format the selected time.
        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.FULL, locale);
        // The message formats the whole Date in the locale's FULL time style, which can include
        // seconds and a zone. The unit itself keeps only hour and minute.
        String time = dateFormat.format(date);

        // Based on the selection, we'll create a schedule message.
        DefaultExtendedListModel frequencyListModel = (DefaultExtendedListModel) wrapper
                .getAttribute("listmodel.frequency");
        switch (frequencyListModel.getMinSelectionIndex()) {
        case 0: // Daily
            message = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                    "RECONCILE_SCHEDULE_DAILY", time);
            break;
        case 1: // Weekly
            // The day of week is a one-based integer starting with Sunday.
            String dayOfWeek = getLocalizedDayName(reconcileUnit.getDayOfWeek(), locale);

            // Make a message.
            message = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                    "RECONCILE_SCHEDULE_WEEKLY", dayOfWeek, time);
            break;
        case 2: // Monthly
            // The day of month is based on a one-based integer.
            String dayOfMonth = "" + reconcileUnit.getDayOfMonth();

            // Make a message.
            message = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                    "RECONCILE_SCHEDULE_MONTHLY", dayOfMonth, time);
            break;
        case 3: // No reconcile
            message = "";
            break;
        }
        return message;
    }

    /**
     * Gets the localized name given the one-based day of week (1 is Sunday).
     * 
     * @param dayOfWeek the one-based day of week
     * @param locale The locale to use.
     * @return The string translation.
     */
    protected final String getLocalizedDayName(int dayOfWeek, Locale locale) {
        String dayKey = null;

        // Only 1-7 map to a resource key; any other value leaves dayKey null.
        switch (dayOfWeek) {
        case 1:
            dayKey = "DAY_OF_WEEK_SUN";
            break;
        case 2:
            dayKey = "DAY_OF_WEEK_MON";
            break;
        case 3:
            dayKey = "DAY_OF_WEEK_TUE";
            break;
        case 4:
            dayKey = "DAY_OF_WEEK_WED";
            break;
        case 5:
            dayKey = "DAY_OF_WEEK_THU";
            break;
        case 6:
            dayKey = "DAY_OF_WEEK_FRI";
            break;
        case 7:
            dayKey = "DAY_OF_WEEK_SAT";
            break;
        }

        // Get the dynamic translations for these.
        String dayName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                dayKey);

        return dayName;
    }

    /**
     * True once any submission has asked for an immediate reconciliation.
     */
    public boolean isImmediateReconScheduled() {
        return reconImmediate;
    }
}
