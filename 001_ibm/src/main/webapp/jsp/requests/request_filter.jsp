<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.requests.RFMoreFilterListener,com.ibm.itim.ui.listener.requests.RFMoreFilterTargetSearchListener,com.ibm.itim.ui.listener.requests.RFTargetSearchListener,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.layout.WGridLayout,com.ibm.itim.ui.api.ProcessTypes,com.ibm.itim.ui.api.Request,com.ibm.itim.ui.api.RequestType,com.ibm.itim.ui.customizer.DisplayableValue,com.ibm.itim.ui.customizer.widgets.WInputLabel,com.ibm.itim.ui.listener.requests.RFActionsListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.requests.RequestFilterView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- View Requests (RequestFilterView, "view_requests_session_id", kept under its page name): time interval, dates by,
     submitted by (an account's or for a person's requests, or services: the one chosen by its Search, or Clear), the account or service whose requests are shown (Search: its search), request id, request type (all, or one process type of ProcessTypes), the statuses returned,
     Search (the view's find listener), the results text and table over the view's model (a row's link selects it for
     Cancel), each request's name a link to its details and its status (RFActionsListener), Cancel and Refresh. --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%!
    static WComboBox combo(String id, Object model) {
        return new WComboBox(new Id(id), (IExtendedListModel) model);
    }

    /** A "more" entry: the name chosen (read only), its Search and Clear, shown or not. */
    static void more(com.ibm.psw.wcl.core.WContainer container, RequestFilterView view, Locale locale, final com.ibm.itim.ui.common.SessionWrapper wrapper,
            final String textId, String findId, String clearId, int searchType, int clearAction, boolean shown) throws Exception {
        WTextEntry text = new WTextEntry(new Id(textId)) {
            public String getText() {
                Object chosen = wrapper.getAttribute(textId + "_value");
                return chosen == null ? "" : String.valueOf(chosen);
            }
        };
        text.setReadOnly(true);
        WButton find = new WButton(new Id(findId));
        find.setName(findId);
        find.setText(NLSUtils.getText(locale, "SEARCH"));
        find.addCommandListener(new RFMoreFilterTargetSearchListener(view, searchType, true));
        WButton clear = new WButton(new Id(clearId));
        clear.setName(clearId);
        clear.setText(NLSUtils.getText(locale, "CLEAR"));
        clear.addCommandListener(new RFMoreFilterListener(view, clearAction));
        clear.setEnabled(text.getText().length() > 0);
        for (com.ibm.psw.wcl.core.WComponent c : new com.ibm.psw.wcl.core.WComponent[] { text, find, clear }) {
            c.setVisible(shown);
            container.add(c);
        }
    }

    static WCheckBox check(String id, String label) {
        WCheckBox box = new WCheckBox(new Id(id));
        box.setText(label);
        box.setChecked(true);
        return box;
    }
%>
<%
    final RequestFilterView view = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");
    Locale locale = request.getLocale();
    ItimExtendedTableModel results = (ItimExtendedTableModel) wrapper.getAttribute(view.getFilterResultsTableModelId());
    RFActionsListener actions = (RFActionsListener) wrapper.getAttribute("id_request_filter_actions");
    if (actions == null) {
        actions = new RFActionsListener();
        wrapper.setAttribute("id_request_filter_actions", actions);
    }
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getText(locale, "VIEW_REQUESTS"));
    if (pg.isNew()) {
        ICommandListener find = view.getRequestFindListener();
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), find, actions);
        pg.add(combo("id_request_filter_time_interval", wrapper.getAttribute("id_request_filter_time_interval")));
        pg.add(combo("id_request_filter_filter_by", wrapper.getAttribute("id_request_filter_filter_by")));
        // submitted by (an account) or for (a person), and the services: a choice sent without a button shows the entry of
        // the one chosen (RFMoreFilterListener); its Search (RFMoreFilterTargetSearchListener: the search, whose OK names
        // the one chosen) and Clear
        WComboBox submitType = combo("id_request_filter_submit_type", wrapper.getAttribute("id_request_filter_submit_type"));
        submitType.addCommandListener(new RFMoreFilterListener(view, RFMoreFilterListener.USER_TYPE));
        pg.add(submitType);
        WGridLayout by = new WGridLayout(new Id("grid_submit_by"));
        more(by, view, locale, wrapper, view.getSubmitByTextId(), view.getSubmitByFindId(), view.getSubmitByClearId(),
                RFTargetSearchListener.MORE_SYSTEMUSER_SEARCH, RFMoreFilterListener.SUBMITBY_CLEAR, true);
        by.setVisible(view.getSubmitTypeSelectedIndex() == 2);
        pg.add(by);
        WGridLayout forPerson = new WGridLayout(new Id("grid_submit_for"));
        more(forPerson, view, locale, wrapper, view.getSubmitForTextId(), view.getSubmitForFindId(), view.getSubmitForClearId(),
                RFTargetSearchListener.PERSON_SEARCH, RFMoreFilterListener.SUBMITFOR_CLEAR, true);
        forPerson.setVisible(view.getSubmitTypeSelectedIndex() == 3);
        pg.add(forPerson);
        WComboBox servicesType = combo("id_request_filter_services_type", wrapper.getAttribute("id_request_filter_services_type"));
        servicesType.addCommandListener(new RFMoreFilterListener(view, RFMoreFilterListener.SERVICES_TYPE));
        pg.add(servicesType);
        more(pg, view, locale, wrapper, view.getServicesTextId(), view.getServicesFindId(), view.getMoreServicesClearId(),
                RFTargetSearchListener.SERVICE_SEARCH, RFMoreFilterListener.SERVICESMORE_CLEAR, view.getServicesTypeSelectedIndex() == 1);
        pg.add(new WTextEntry(new Id(view.getTargetNameId())));
        // the console account (others' requests) or the service (requests by service) whose requests are shown: its name and
        // Search (RFTargetSearchListener: the person or service search, whose OK chooses it)
        int viewType = view.getType();
        if (viewType == 1 || viewType == 2 || viewType == 4 || viewType == 5) {
            ICommandListener target = new com.ibm.itim.ui.listener.requests.RFTargetSearchListener(view,
                    viewType == 2 || viewType == 5 ? com.ibm.itim.ui.listener.requests.RFTargetSearchListener.SERVICE_SEARCH
                            : com.ibm.itim.ui.listener.requests.RFTargetSearchListener.SYSTEMUSER_SEARCH, true);
            WTextComponent name = new WTextComponent(new Id("id_request_filter_target"), "") {
                public String getText() {
                    Object chosen = wrapper.getAttribute(view.getTargetNameId() + "_value");
                    return chosen == null ? "" : "<p class=\"target\">" + esc(chosen) + "</p>";
                }
            };
            name.setMarkupRendered(true);
            pg.add(name);
            pg.addButton("id_request_filter_target_search", "SEARCH", target);
            pg.addMessageBox(new WMessageBox(new Id("id_request_filter_target_message_box")), target);
        }
        pg.addText("id_request_filter_request_id_label", NLSUtils.getText(locale, "REQUEST_ID"), false);
        WTextEntry requestId = new WTextEntry(new Id(view.getRequestIDId()));
        requestId.addValidator(new com.ibm.itim.ui.validator.RequestIdValidator()); // Search refuses all but blank or a whole number above 0 (CTGIMU568E)
        pg.add(requestId);
        java.util.List<Object> types = new java.util.ArrayList<Object>();
        types.add(new DisplayableValue(NLSUtils.getText(locale, "ALL"), new RequestType("ALL")));
        for (int n = 1; n < 48; n++) {
            if (ProcessTypes.code(n) != null) {
                types.add(new DisplayableValue(NLSUtils.getText(locale, "PROCESS_TYPE_" + ProcessTypes.code(n)), new RequestType(ProcessTypes.code(n))));
            }
        }
        WComboBox type = new WComboBox(new Id(view.getRequestTypeId()), new DefaultExtendedListModel(types.toArray()));
        type.setSelectedIndex(0);
        pg.add(type);
        WInputLabel status = new WInputLabel();
        status.setID(view.getStatusLabelId());
        status.setText(NLSUtils.getText(locale, "STATUS"));
        pg.add(status);
        pg.add(check(view.getReturnErrorsId(), NLSUtils.getText(locale, "FAILED")));
        pg.add(check(view.getReturnWarningsId(), NLSUtils.getText(locale, "WARNING")));
        pg.add(check(view.getReturnSuccessId(), NLSUtils.getText(locale, "SUCCESS")));
        pg.add(check(view.getReturnPendingId(), NLSUtils.getText(locale, "PENDING")));
        pg.addButton("id_request_filter_search", "SEARCH", find).setType("submit"); // the request ID checked first
        pg.add(new WTextComponent(new Id("id_request_filter_results_text"), "") {
            public String getText() {
                Object text = wrapper.getAttribute("id_request_filter_results_text");
                return text == null ? "" : String.valueOf(text);
            }
        });
        // the status column: each request's status (RequestTableCellRenderer)
        pg.addTable("id_request_filter_results", results).setClassRenderer(Request.class,
                com.ibm.itim.ui.renderer.RequestTableCellRenderer.class, new com.ibm.itim.ui.renderer.HyperlinkTableCell(null), null);
        pg.add(liveRows("id_request_filter_rows", results, actions, "id_request_filter_request", 0, 0, 1, 2));
        final ItimExtendedTableModel shown = results;
        WTextComponent statuses = new WTextComponent(new Id("id_request_filter_statuses"), "") {
            public String getText() {
                StringBuilder text = new StringBuilder();
                for (int r = 0; r < shown.getRowCount(); r++) {
                    text.append("<p class=\"status\">").append(esc(shown.getValueAt(r, 0))).append(": ")
                            .append(esc(((Request) shown.getValueAt(r, 3)).getStatusAsString())).append("</p>");
                }
                return text.toString();
            }
        };
        statuses.setMarkupRendered(true);
        pg.add(statuses);
        pg.addCommandButtons(java.util.Collections.singletonList(new com.ibm.itim.ui.common.CommandInfo("id_request_filter_cancel",
                "CANCEL_REQUEST", actions, com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)), results);
        pg.addButton("id_request_filter_refresh_button", "REFRESH", actions);
    }
    out.write(pg.render(request));
%>
