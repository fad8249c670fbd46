<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.PostOfficeConfigurationView,com.ibm.itim.ui.api.PostOfficeConfiguration,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Configure Post Office (PostOfficeConfigurationView, kept under its page name): store and forward (its listener),
     the collection interval, the aggregation template's subject, text and XHTML bodies as the settings hold them,
     Test (the test listener), OK (the submit listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    PostOfficeConfigurationView view = (PostOfficeConfigurationView) wrapper.getAttribute(PostOfficeConfigurationView.ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        PostOfficeConfiguration po = view.getPoConfig();
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener test = (ICommandListener) wrapper.getAttribute(PostOfficeConfigurationView.ID_TEST_LISTENER);
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(view.getPostOfficeConfigurationSuccessMessageboxId()); // where the test listener reports the mail sent
        pg.addMessageBox(box, submit, test);
        pg.addText("po.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        WCheckBox enabled = new WCheckBox(new Id(view.getEnableStoreForwardingId()));
        enabled.setText(NLSUtils.getText(l, "ENABLE_STORE_FORWARD"));
        enabled.setChecked(po.isEnabled());
        enabled.addCommandListener((ICommandListener) wrapper.getAttribute(PostOfficeConfigurationView.ID_ENABLE_LISTENER));
        pg.add(enabled);
        WTextEntry interval = new WTextEntry(new Id(view.getCollectionIntervalId()));
        interval.setText(String.valueOf(po.getCollectionInterval()));
        pg.add(interval);
        String[][] texts = { { view.getSubjectId(), po.getAggregationTemplateSubject() }, { view.getTextBodyId(), po.getAggregationTemplateBody() },
                { view.getTextXHTMLBodyId(), po.getAggregationTemplateXHTMLBody() } };
        for (String[] t : texts) {
            WTextArea area = new WTextArea(new Id(t[0]));
            area.setText(t[1] == null ? "" : t[1]);
            pg.add(area);
        }
        pg.addButton("OK_" + view.getPostOfficePromptTestId(), "TEST", test).setID(view.getPostOfficePromptTestId()); // the test listener reads its name, the enable listener finds it by id
        pg.addButton(view.getSubmitButtonId(), "OK", submit);
    }
    out.write(pg.render(request));
%>
