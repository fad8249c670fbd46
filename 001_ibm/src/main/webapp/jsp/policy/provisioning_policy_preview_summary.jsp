<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.DisplayableValue,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Provisioning policy preview, summary (ProvisioningPolicyPreviewSummaryView, kept under its page name): the preview's
     status and the accounts evaluated, the new and the error accounts as links, and the disallowed, non-compliant and
     compliant accounts by category, a link for each category that has some. Links, Refresh, Stop and Close reach the
     view's summary listener, which sets the texts and the table models; the category rows are made from the models
     each time the page is sent. --%>
<%!
    static WHyperlink link(KeptPage pg, String id, String text, ICommandListener listener) {
        WHyperlink link = new WHyperlink(new Id(id));
        link.setText(text);
        if (listener != null) {
            link.addCommandListener(listener);
        }
        pg.add(link);
        return link;
    }

    /** The rows of one table: each category, a link to its accounts when it has some, and their number. */
    static void rows(WContainer table, ItimExtendedTableModel model, String name, ICommandListener listener) {
        table.removeAll();
        for (int r = 0; r < model.getRowCount(); r++) {
            DisplayableValue value = (DisplayableValue) model.getValueAt(r, 0);
            WTextComponent br = new WTextComponent("<br/>");
            br.setMarkupRendered(true);
            table.add(br);
            if (value.isHyperlink()) {
                HyperlinkTableCell cell = new HyperlinkTableCell(listener);
                cell.setName(name);
                cell.getHyperlink().setText(value.getLabel());
                cell.getHyperlink().setDescription(String.valueOf(r));
                cell.getHyperlink().addCommandListener(listener);
                table.add(cell);
            } else {
                table.add(new WTextComponent(value.getLabel()));
            }
            table.add(new WTextComponent(": " + model.getValueAt(r, 1)));
        }
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewSummaryView view = (ProvisioningPolicyPreviewSummaryView) wrapper.getAttribute(ProvisioningPolicyPreviewSummaryView.ID);
    Locale locale = view.getLocale();
    ICommandListener listener = view.getListener();
    String[] tables = { "id_provisioning_policy_preview_disallowed_details_load",
            "id_provisioning_policy_preview_not_compliant_details_load", "id_provisioning_policy_preview_compliant_details_load" };
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), listener);
        pg.addText("preview.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2><p>"
                + NLSUtils.escapeHtml(view.getPolicyNameText()) + "</p>", true);
        pg.addText(view.getPreviewStatusTextId(), view.getPreviewStatusText(), false);
        pg.addText("preview.br1", "<br/>", true);
        pg.addText(view.getPreviewAcctEvalTextId(), view.getAccountEvaluatedCountText(), false);
        pg.addText("preview.br2", "<br/><br/>", true);
        link(pg, view.getProvisionHyperlinkId(), view.getProvisioningPolicyPreview().getProvisioningResultLabel(locale), listener);
        String[] groups = { view.getDisallowedTwistieId(), view.getNonCompliantTwistieId(), view.getCompliantTwistieId() };
        String[] labels = { view.getProvisioningPolicyPreview().getDisallowedResultLabel(locale),
                view.getProvisioningPolicyPreview().getNonCompliantResultLabel(locale),
                view.getProvisioningPolicyPreview().getCompliantResultLabel(locale) };
        for (int g = 0; g < groups.length; g++) {
            pg.addText("preview.group" + g, "<br/><br/>", true);
            link(pg, groups[g] + "TWISTIE_HYPERLINK", labels[g], null);
            pg.add(new WContainer(new Id(tables[g] + "_rows")));
        }
        pg.addText("preview.br3", "<br/><br/>", true);
        link(pg, view.getErrorAcctHyperlinkId(), view.getProvisioningPolicyPreview().getErrorResultLabel(locale), listener);
        pg.addText("preview.br4", "<br/><br/>", true);
        WTextEntry stopRefresh = new WTextEntry(new Id(view.getStopRefreshHiddenFieldId()));
        stopRefresh.setHidden(true);
        stopRefresh.setText(String.valueOf(!view.isStopButtonEnable()));
        pg.add(stopRefresh);
        pg.addButton(view.getRefreshButtonId(), "REFRESH", listener);
        pg.addButton(view.getStopButtonId(), "STOP", listener).setEnabled(view.isStopButtonEnable());
        pg.addButton(view.getCloseButtonId(), "CLOSE", listener);
    }
    rows((WContainer) pg.findComponentById(tables[0] + "_rows"), view.getDisallowedTableModel(), tables[0], listener);
    rows((WContainer) pg.findComponentById(tables[1] + "_rows"), view.getNonCompliantTableModel(), tables[1], listener);
    rows((WContainer) pg.findComponentById(tables[2] + "_rows"), view.getCompliantTableModel(), tables[2], listener);
    out.write(pg.render(request));
%>
