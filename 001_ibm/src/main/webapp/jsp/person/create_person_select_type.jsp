<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.person.CreatePersonSelectTypeView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.TriggerContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Person, first page (CreatePersonSelectTypeView): the person types (the view's list model; the option sent is
     the type's index) and the business unit the person goes in; Continue reaches the view's submit listener. --%>
<%!
    /** The type list: the option sent is the index of the type. */
    static class TypeBox extends WComboBox {
        TypeBox(IExtendedListModel model) {
            super(new Id("listbox.person_types"), model);
        }

        protected void setSentValue(TriggerContext tc, String value) {
            if (value != null) {
                setSelectedIndex(Integer.parseInt(value));
            }
        }
    }

    static String esc(Object o) {
        return NLSUtils.escapeHtml(o == null ? "" : o.toString());
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreatePersonSelectTypeView view = (CreatePersonSelectTypeView) wrapper.getAttribute(CreatePersonSelectTypeView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    IExtendedListModel types = (IExtendedListModel) wrapper.getAttribute("listmodel.person_types");

    WPage pg = new WPage(view.getTitle());
    WForm form = new WForm(new Id("form.create_person_select_type"));
    form.setVisible(false);
    TypeBox typeBox = new TypeBox(types);
    typeBox.setName("listbox.person_types");
    form.add(typeBox);
    WButton next = new WButton(new Id(view.getSubmitButtonId()));
    next.addCommandListener((ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
    form.add(next);
    pg.add(form);

    StringBuilder html = new StringBuilder("<p>").append(esc(view.getInstructions())).append("</p><form method=\"post\" action=\"")
            .append(esc(rc.encodeURL(next.getFormURL(rc.getTriggerFactory())))).append("\"><select name=\"listbox.person_types\">");
    for (int i = 0; i < types.getSize(); i++) {
        html.append("<option value=\"").append(i).append("\"").append(i == types.getMinSelectionIndex() ? " selected" : "").append(">")
                .append(esc(types.getElementAt(i))).append("</option>");
    }
    html.append("</select><p>").append(esc(NLSUtils.getText(locale, "BUSINESS_UNIT"))).append(": ")
            .append(esc(view.getSelectedBusinessUnit() == null ? "" : view.getSelectedBusinessUnit().getName()))
            .append("</p><input type=\"submit\" value=\"").append(esc(NLSUtils.getText(locale, "CONTINUE"))).append("\"/></form>");
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
