<%@ page import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.ScheduleFragmentView,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.Option,com.ibm.psw.wcl.core.form.WDateChooser,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTimeChooser" %>
<%-- The "when" part of a page that schedules a change (ScheduleFragmentView), included by the schedule pages while they
     build their kept page pg: immediately, or at the date and time chosen. --%>
<%
    {
        DefaultExtendedListModel when = new DefaultExtendedListModel(new Object[] {
                new Option(ScheduleFragmentView.OPTION_IMMEDIATE, NLSUtils.getText(request.getLocale(), "IMMEDIATE")),
                new Option(ScheduleFragmentView.OPTION_SCHEDULED, NLSUtils.getText(request.getLocale(), "SCHEDULE_LATER")) });
        when.setSelectionInterval(0, 0, null);
        pg.add(new WRadioButtonGroup(new com.ibm.psw.wcl.core.Id(ScheduleFragmentView.ID_OPTION), when));
        WDateChooser scheduleDate = new WDateChooser(new com.ibm.psw.wcl.core.Id(ScheduleFragmentView.ID_DATE));
        scheduleDate.setSelectedDate(new java.util.Date());
        scheduleDate.setLabel(NLSUtils.getText(request.getLocale(), "DATE_CALENDAR"));
        pg.add(scheduleDate);
        WTimeChooser scheduleTime = new WTimeChooser(new com.ibm.psw.wcl.core.Id(ScheduleFragmentView.ID_TIME));
        scheduleTime.setLabel(NLSUtils.getText(request.getLocale(), "TIME"));
        pg.add(scheduleTime);
    }
%>
