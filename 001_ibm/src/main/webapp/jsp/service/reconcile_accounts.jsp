<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.PSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.TaskCloseListener,com.ibm.itim.ui.listener.service.ReconcileFrequencyListener,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.WComponent,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTimeChooser,java.util.Locale" %>
<%-- Reconcile Accounts of a service (ReconcileAccountsSelectServiceListener; kept under "pagename.reconcile" while its
     OK listener "listener.recon.ok" is the session's): the schedule (the frequency "listmodel.frequency", the day of the
     week and of the month, the time "timechooser", shown from "timestring.reconcile") and "checkbox.reconcile_now"; OK
     sends them to the listener (ReconcileAccountsSubmitListener), Cancel closes the task. Another frequency chosen
     (ReconcileFrequencyListener) shows only the day and time fields that it uses and clears "messagebox.reconcile.error". --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    Locale locale = request.getLocale();
    ICommandListener ok = (ICommandListener) wrapper.getAttribute("listener.recon.ok");
    KeptPage pg = KeptPage.of(request, "pagename.reconcile", ok, NLSUtils.getArrowed(locale,
            NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"), NLSUtils.getTitle(locale, "RECONCILE_ACCOUNTS")));
    if (pg.isNew()) {
        pg.add(new WMessageBox(new Id("messagebox.reconcile.error")));
        WRadioButtonGroup frequency = new WRadioButtonGroup(new Id("radiobuttons.frequency"), (IExtendedListModel) wrapper.getAttribute("listmodel.frequency"));
        frequency.addCommandListener(new ReconcileFrequencyListener());
        pg.add(frequency);
        int chosen = frequency.getModel().getMinSelectionIndex(); // 0 daily, 1 weekly, 2 monthly, 3 none
        WComponent week = new WComboBox(new Id("combobox.days_of_week"), (IExtendedListModel) wrapper.getAttribute("listmodel.days_of_week"));
        week.setVisible(chosen == 1);
        pg.add(week);
        WComponent month = new WComboBox(new Id("combobox.days_of_month"), (IExtendedListModel) wrapper.getAttribute("listmodel.days_of_month"));
        month.setVisible(chosen == 2);
        pg.add(month);
        WTimeChooser time = new WTimeChooser(new Id("timechooser"));
        String shown = (String) wrapper.getAttribute("timestring.reconcile");
        try {
            if (shown != null) {
                time.setCurrentTime(PSUtils.getTimeChooserFormat(locale).parse(shown));
            }
        } catch (java.text.ParseException e) {
            // the chooser's own time
        }
        time.setVisible(chosen != 3);
        pg.add(time);
        WCheckBox now = new WCheckBox(new Id("checkbox.reconcile_now"));
        now.setName("checkbox.reconcile_now");
        now.setText(NLSUtils.getTitle(locale, "RECONCILE_NOW"));
        pg.add(now);
        pg.addButton("button.ok", "OK", ok);
        pg.addButton("button.cancel", "CANCEL", TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
