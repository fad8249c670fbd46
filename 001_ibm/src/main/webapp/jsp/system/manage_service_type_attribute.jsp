<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.SchemaAttribute,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.system.ManageServiceTypeAttributeListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManageServiceTypeAttributeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A service type's attribute (ManageServiceTypeAttributeView, kept under its page name), opened from its name in the
     service type notebook: its name, OID, syntax (the view's list), required and multi-valued; OK puts it in the
     notebook's table, Cancel goes back to the notebook (ManageServiceTypeAttributeListener); read only for a type with
     services. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageServiceTypeAttributeView view = ManageServiceTypeAttributeView.get(wrapper);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        final String SUFFIX = "[" + ManageServiceTypeAttributeView.ID + "]";
        SchemaAttribute a = view.getAttribute();
        boolean ro = view.isReadOnly();
        ICommandListener ok = new ManageServiceTypeAttributeListener(ManageServiceTypeAttributeListener.OK);
        ICommandListener cancel = new ManageServiceTypeAttributeListener(ManageServiceTypeAttributeListener.CANCEL);
        pg.addMessageBox(new WMessageBox(new Id("message.box" + SUFFIX)), ok, cancel);
        pg.addText("attribute.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>" + NLSUtils.getText(l, "NAME") + " ", true);
        WTextEntry name = new WTextEntry(new Id("text.entry.attribute.name" + SUFFIX));
        name.setText(a == null ? "" : a.getName());
        name.setReadOnly(ro);
        pg.add(name);
        pg.addText("attribute.oid", "<br/>OID ", true);
        WTextEntry oid = new WTextEntry(new Id("text.entry.attribute.oid" + SUFFIX));
        oid.setText(a == null || a.getOID() == null ? "" : a.getOID());
        oid.setReadOnly(ro);
        pg.add(oid);
        pg.addText("attribute.syntax", "<br/>", true);
        WComboBox syntax = new WComboBox(new Id("combo.box.attribute.syntaxes" + SUFFIX), view.getSyntaxListModel());
        syntax.setEnabled(!ro);
        pg.add(syntax);
        WCheckBox required = new WCheckBox(new Id("check.box.required" + SUFFIX));
        required.setText(NLSUtils.getText(l, "REQUIRED"));
        required.setChecked(a != null && a.isRequired());
        required.setEnabled(!ro);
        pg.add(required);
        WCheckBox multi = new WCheckBox(new Id("check.box.multi.valued" + SUFFIX));
        multi.setText(NLSUtils.getText(l, "MULTI_VALUED"));
        multi.setChecked(a != null && !a.isSingleValue());
        multi.setEnabled(!ro);
        pg.add(multi);
        if (!ro) {
            pg.addButton("button.ok" + SUFFIX, "OK", ok);
        }
        pg.addButton("button.cancel" + SUFFIX, "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>
