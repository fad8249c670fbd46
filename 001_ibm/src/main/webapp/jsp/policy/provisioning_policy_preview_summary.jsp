<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.DisplayableValue,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Provisioning policy preview, summary (ProvisioningPolicyPreviewSummaryView): the preview's status and the accounts
     evaluated, the new and the error accounts as links, and the disallowed, non-compliant and compliant accounts by
     category, a link for each category that has some. Links, Refresh, Stop and Close reach the view's summary listener;
     the page stays in the session, and the category rows are made again from the view's table models each time. --%>
<%!
    static WTextComponent markup(String html) {
        WTextComponent text = new WTextComponent(html);
        text.setMarkupRendered(true);
        return text;
    }

    static WButton button(String id, String text, ICommandListener listener) {
        WButton button = new WButton(new Id(id));
        button.setText(text);
        button.addCommandListener(listener);
        return button;
    }

    static WHyperlink link(String id, ICommandListener listener) {
        WHyperlink link = new WHyperlink(new Id(id));
        if (listener != null) {
            link.addCommandListener(listener);
        }
        return link;
    }

    /** The rows of one table: each category, a link to its accounts when it has some, and their number. */
    static void rows(WContainer table, ItimExtendedTableModel model, String name, ICommandListener listener) {
        table.removeAll();
        for (int r = 0; r < model.getRowCount(); r++) {
            DisplayableValue value = (DisplayableValue) model.getValueAt(r, 0);
            WContainer row = new WContainer();
            row.add(markup("<br/>"));
            if (value.isHyperlink()) {
                HyperlinkTableCell cell = new HyperlinkTableCell(listener);
                cell.setName(name);
                cell.getHyperlink().setText(value.getLabel());
                cell.getHyperlink().setDescription(String.valueOf(r));
                cell.getHyperlink().addCommandListener(listener);
                row.add(cell);
            } else {
                row.add(new WTextComponent(value.getLabel()));
            }
            row.add(new WTextComponent(": " + model.getValueAt(r, 1)));
            table.add(row);
        }
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewSummaryView view = (ProvisioningPolicyPreviewSummaryView) wrapper.getAttribute(ProvisioningPolicyPreviewSummaryView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = view.getLocale();
    ICommandListener listener = view.getListener();
    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    if (pg == null) {
        pg = new WPage(view.getTitle());
        pg.add(new WMessageBox(new Id(view.getMessageBoxId())));
        pg.add(markup("<h2>" + view.getTitle() + "</h2><p>" + NLSUtils.escapeHtml(view.getPolicyNameText()) + "</p>"));
        pg.add(new WTextComponent(new Id(view.getPreviewStatusTextId()), view.getPreviewStatusText()));
        pg.add(markup("<br/>"));
        pg.add(new WTextComponent(new Id(view.getPreviewAcctEvalTextId()), view.getAccountEvaluatedCountText()));
        pg.add(markup("<br/>"));
        WHyperlink provision = link(view.getProvisionHyperlinkId(), listener);
        provision.setText(view.getProvisioningPolicyPreview().getProvisioningResultLabel(locale));
        pg.add(provision);
        String[][] groups = { { view.getDisallowedTwistieId(), "id_provisioning_policy_preview_disallowed_details_load" },
                { view.getNonCompliantTwistieId(), "id_provisioning_policy_preview_not_compliant_details_load" },
                { view.getCompliantTwistieId(), "id_provisioning_policy_preview_compliant_details_load" } };
        String[] labels = { view.getProvisioningPolicyPreview().getDisallowedResultLabel(locale),
                view.getProvisioningPolicyPreview().getNonCompliantResultLabel(locale),
                view.getProvisioningPolicyPreview().getCompliantResultLabel(locale) };
        for (int g = 0; g < groups.length; g++) {
            pg.add(markup("<br/><br/>"));
            WHyperlink heading = link(groups[g][0] + "TWISTIE_HYPERLINK", null);
            heading.setText(labels[g]);
            pg.add(heading);
            pg.add(new WContainer(new Id(groups[g][1] + "_rows")));
        }
        pg.add(markup("<br/><br/>"));
        WHyperlink errors = link(view.getErrorAcctHyperlinkId(), listener);
        errors.setText(view.getProvisioningPolicyPreview().getErrorResultLabel(locale));
        pg.add(errors);
        pg.add(markup("<br/><br/>"));
        WTextEntry stopRefresh = new WTextEntry(new Id(view.getStopRefreshHiddenFieldId()));
        stopRefresh.setHidden(true);
        stopRefresh.setText(String.valueOf(!view.isStopButtonEnable()));
        pg.add(stopRefresh);
        pg.add(button(view.getRefreshButtonId(), JspUtils.getText(locale, "REFRESH"), listener));
        WButton stop = button(view.getStopButtonId(), JspUtils.getText(locale, "STOP"), listener);
        stop.setEnabled(view.isStopButtonEnable());
        pg.add(stop);
        pg.add(button(view.getCloseButtonId(), JspUtils.getText(locale, "CLOSE"), listener));
        wrapper.setAttribute(view.getPageName(), pg);
    }
    rows((WContainer) pg.findComponentById("id_provisioning_policy_preview_disallowed_details_load_rows"),
            view.getDisallowedTableModel(), "id_provisioning_policy_preview_disallowed_details_load", listener);
    rows((WContainer) pg.findComponentById("id_provisioning_policy_preview_not_compliant_details_load_rows"),
            view.getNonCompliantTableModel(), "id_provisioning_policy_preview_not_compliant_details_load", listener);
    rows((WContainer) pg.findComponentById("id_provisioning_policy_preview_compliant_details_load_rows"),
            view.getCompliantTableModel(), "id_provisioning_policy_preview_compliant_details_load", listener);
    out.write(pg.getOutput(rc).toString());
%>
