<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.ReportSchemaView,com.ibm.psw.wcl.components.duallist.WDualList,com.ibm.psw.wcl.core.CommandSupport,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.TriggerContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,javax.swing.ListModel" %>
<%-- Report schema mapping (ReportSchemaView): the entities, and the attributes of the one shown, unmapped on the left
     and mapped on the right. Choosing another entity, OK and Apply reach the view's submit listener, Add and Remove
     its dual list listener. --%>
<%!
    /** The entity list: the option sent is the index of the entity. */
    static class EntityBox extends WComboBox {
        EntityBox(IExtendedListModel model) {
            super(new Id("id_report_schema_entity"), model);
        }

        protected void setSentValue(TriggerContext tc, String value) {
            if (value != null) {
                setSelectedIndex(Integer.parseInt(value));
            }
        }
    }

    static String options(ListModel model, String prefix, int selected) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < model.getSize(); i++) {
            html.append("<option value=\"").append(prefix).append(i).append("\"").append(i == selected ? " selected" : "")
                    .append(">").append(NLSUtils.escapeHtml(String.valueOf(model.getElementAt(i)))).append("</option>");
        }
        return html.toString();
    }

    static String form(RenderingContext rc, WButton button, String fields, String text) {
        return "<form method=\"post\" action=\"" + NLSUtils.escapeHtml(rc.encodeURL(button.getFormURL(rc.getTriggerFactory())))
                + "\">" + fields + "<input type=\"submit\" value=\"" + NLSUtils.escapeHtml(text) + "\"/></form>";
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReportSchemaView view = (ReportSchemaView) wrapper.getAttribute(ReportSchemaView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
    ICommandListener move = (ICommandListener) wrapper.getAttribute(ReportSchemaView.ID_DUAL_LIST_LISTENER);

    WPage pg = new WPage(view.getTitle());
    WMessageBox box = (WMessageBox) wrapper.getAttribute(ReportSchemaView.ID_MESSAGE_BOX);
    pg.add(box);
    WForm form = new WForm(new Id("form.report_schema"));
    form.setVisible(false);
    pg.add(form);
    EntityBox entities = new EntityBox(view.getEntitiesListModel());
    new CommandSupport(entities).addCommandListener(submit);
    form.add(entities);
    WDualList dualList = new WDualList(new Id("id_dual_list"));
    dualList.getLeftSelectionBox().setModel(view.getLeftModel());
    dualList.getLeftSelectionBox().setName("id_dual_list_left");
    dualList.getRightSelectionBox().setModel(view.getRightModel());
    dualList.getRightSelectionBox().setName("id_dual_list_right");
    dualList.getAddButton().addCommandListener(move);
    dualList.getRemoveButton().addCommandListener(move);
    form.add(dualList);
    // the options' values as this page shows them, which the listeners read the sent selections by
    view.setDualListAttributesMap(dualList.getOptions_());
    WButton ok = new WButton(new Id("OK"));
    WButton apply = new WButton(new Id("Apply"));
    ok.addCommandListener(submit);
    apply.addCommandListener(submit);
    form.add(ok);
    form.add(apply);

    final java.util.Locale locale = request.getLocale();
    final ReportSchemaView fview = view;
    final String entityName = entities.getName();
    final String entityURL = NLSUtils.escapeHtml(rc.encodeURL(entities.getTrigger(rc.getTriggerFactory(), CommandSupport.COMMAND_TRIGGER, true).getURL()));
    final String addURL = NLSUtils.escapeHtml(rc.encodeURL(dualList.getAddButton().getFormURL(rc.getTriggerFactory())));
    final String removeURL = NLSUtils.escapeHtml(rc.encodeURL(dualList.getRemoveButton().getFormURL(rc.getTriggerFactory())));
    final String buttons = form(rc, ok, "", "OK") + form(rc, apply, "", NLSUtils.getText(locale, "APPLY"));
    // the lists are made from the view's models each time the kept page is shown (a change of entity shows it again)
    WTextComponent markup = new WTextComponent("") {
        public String getText() {
            StringBuilder html = new StringBuilder();
            html.append("<form method=\"post\" action=\"").append(entityURL).append("\"><select name=\"").append(entityName)
                    .append("\" onchange=\"this.form.submit()\">").append(options(fview.getEntitiesListModel(), "", fview.getPrevSelectedIndex()))
                    .append("</select></form>");
            html.append("<table><tr><td><form method=\"post\" action=\"").append(addURL)
                    .append("\"><select multiple size=\"12\" name=\"id_dual_list_left\">").append(options(fview.getLeftModel(), "l", -1))
                    .append("</select><input type=\"submit\" value=\"").append(NLSUtils.escapeHtml(NLSUtils.getText(locale, "ADD")))
                    .append("\"/></form></td><td><form method=\"post\" action=\"").append(removeURL)
                    .append("\"><select multiple size=\"12\" name=\"id_dual_list_right\">").append(options(fview.getRightModel(), "r", -1))
                    .append("</select><input type=\"submit\" value=\"").append(NLSUtils.escapeHtml(NLSUtils.getText(locale, "REMOVE")))
                    .append("\"/></form></td></tr></table>");
            return html.append(buttons).toString();
        }
    };
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
