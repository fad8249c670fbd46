package com.ibm.itim.ui.listener;

/**
 * Listener of the schedule options on a confirmation page with input: choosing "immediately"
 * locks the date and time choosers, choosing a date unlocks them.
 */
public class ScheduleConfirmationPageWithInputListener extends ScheduleOptionListener {
}
