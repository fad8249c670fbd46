<%@ page import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.ScheduleFrequencyChangeListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils,com.ibm.itim.ui.view.ScheduleFrequencyView,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTimeChooser" %>
<%-- The recurring schedule part of a page (ScheduleFrequencyView "view.schedule.frequency"), included by a page while
     it builds its kept page pg: the frequency (daily, weekly, monthly, hourly, yearly, days of a month, none), the day of
     the week, the month and its day (the view's lists), the minute of the hour and the time; a change of the frequency
     or the month reaches ScheduleFrequencyChangeListener, ScheduleFrequencyViewUtils reads the schedule. --%>
<%
    {
        ScheduleFrequencyView frequencyView = (ScheduleFrequencyView) SessionWrapperUtils.getSessionWrapper(request)
                .getAttribute(ScheduleFrequencyView.ID);
        java.util.Locale frequencyLocale = request.getLocale();
        ScheduleFrequencyChangeListener frequencyChange = new ScheduleFrequencyChangeListener();
        DefaultExtendedListModel frequencies = new DefaultExtendedListModel();
        for (String key : new String[] { "FREQUENCY_DAILY", "FREQUENCY_WEEKLY", "FREQUENCY_MONTHLY", "FREQUENCY_HOURLY",
                "FREQUENCY_YEARLY", "FREQUENCY_DAYS_OF_MONTH", "NO_SCHEDULE" }) {
            frequencies.addElement(NLSUtils.getText(frequencyLocale, key));
        }
        frequencies.setSelectionInterval(0, 0, null);
        WRadioButtonGroup frequency = new WRadioButtonGroup(new com.ibm.psw.wcl.core.Id(frequencyView.getScheduleFrequencyRadioGroupId()), frequencies);
        frequency.addCommandListener(frequencyChange);
        pg.add(frequency);
        pg.add(new WComboBox(new com.ibm.psw.wcl.core.Id("combobox_days_of_week"), ReconcileLaunchUtils.createDaysOfWeekListModel(frequencyLocale)));
        WComboBox months = new WComboBox(new com.ibm.psw.wcl.core.Id("combobox_months_of_year"), frequencyView.getMonthsOfYearListModel());
        months.addCommandListener(frequencyChange);
        pg.add(months);
        pg.add(new WComboBox(new com.ibm.psw.wcl.core.Id("combobox_days_of_month"), frequencyView.getDaysOfMonthListModel()));
        DefaultExtendedListModel minutes = new DefaultExtendedListModel();
        for (int m = 0; m < 60; m++) {
            minutes.addElement(String.valueOf(m));
        }
        minutes.setSelectionInterval(0, 0, null);
        pg.add(new WComboBox(new com.ibm.psw.wcl.core.Id("combobox_minutes_of_hour"), minutes));
        pg.add(new WTimeChooser(new com.ibm.psw.wcl.core.Id("widget_time_chooser")));
    }
%>
