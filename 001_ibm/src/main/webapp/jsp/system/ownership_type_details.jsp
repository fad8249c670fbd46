<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.OwnershipTypeDetailsView,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create an ownership type (OwnershipTypeDetailsView, kept under its page name): Personal (a click sends the form to
     the view's check box listener, which shows the account category key in place of the ownership type key), the key
     as the check box chooses it, the description, OK and Cancel (the list page's action listener, by its command). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%!
    /** The key's label, read from the view when the page is sent: the account category key's when Personal is checked. */
    static WTextComponent keyLabel(final OwnershipTypeDetailsView view, final Locale l) {
        WTextComponent label = new WTextComponent(new Id("details.key.label"), "") {
            public com.ibm.psw.wcl.core.renderer.output.IOutput getOutput(RenderingContext rc) throws com.ibm.psw.wcl.core.renderer.RendererException {
                setText("<br/>" + esc(NLSUtils.getText(l, view.isAccountCategoryChecked() ? view.getKeyFieldLabelKey2() : view.getKeyFieldLabelKey())) + " ");
                return super.getOutput(rc);
            }
        };
        label.setMarkupRendered(true);
        return label;
    }
%>
<%
    OwnershipTypeDetailsView view = (OwnershipTypeDetailsView) wrapper.getAttribute(OwnershipTypeDetailsView.SESSION_ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute(view.getOwnershipTypesActionListenerId());
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(view.getMessageBoxId());
        pg.addMessageBox(box, actions);
        pg.addText("details.title", "<h2>" + esc(view.getTitle()) + "</h2>", true);
        WCheckBox personal = new WCheckBox(new Id(view.getIsAccountCategoryId()));
        personal.setName(view.getIsAccountCategoryName());
        personal.setText(NLSUtils.getText(l, view.getIsAccountCategoryLabelKey()));
        personal.setChecked(view.isAccountCategoryChecked());
        personal.addCommandListener((ICommandListener) wrapper.getAttribute(view.getIsAccountCategoryListenerId()));
        pg.add(personal);
        RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
        personal.setOnClick("this.form.action='" + rc.encodeURL(personal.getFormURL(rc.getTriggerFactory(), true)) + "';this.form.submit()");
        pg.add(keyLabel(view, l));
        WTextEntry key = new WTextEntry(new Id(view.getKeyFieldId()));
        key.setVisible(!view.isAccountCategoryChecked());
        pg.add(key);
        WTextEntry category = new WTextEntry(new Id(view.getKeyFieldId2()));
        category.setVisible(view.isAccountCategoryChecked());
        pg.add(category);
        for (WTextEntry k : new WTextEntry[] { key, category }) { // the key shown is required, with no unescaped ":", "=" or blank
            k.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
            k.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getKeyValueValidatorId()));
        }
        pg.addText("details.description", "<br/>" + esc(NLSUtils.getText(l, view.getDescriptionFieldLabelKey())) + " ", true);
        pg.add(new WTextArea(new Id(view.getDescriptionFieldId())));
        pg.addButton(view.getSubmitName(), view.getSubmitLabelKey(), actions).setType("submit");
        pg.addButton(view.getCancelName(), view.getCancelLabelKey(), actions);
    }
    out.write(pg.render(request));
%>
