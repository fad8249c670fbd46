<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.listener.todo.ComplianceAlertGroupCorrectListener,com.ibm.itim.ui.listener.todo.ComplianceAlertGroupDeferListener,com.ibm.itim.ui.listener.todo.ComplianceAlertGroupDetailsListener,com.ibm.itim.ui.listener.todo.ItemComplianceAlertGroupCloseListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Compliance alerts of one activity (ViewListItemListener, a group): the alerts' table ("table.todo.compliance.alert",
     a row's link selects it), each subject a link to the alert's details (ComplianceAlertGroupDetailsListener) and
     each description a link to its non-compliant attributes ("tablecell.todo.compliance.alert"), comments, Correct and
     Defer for the rows selected, and Close. --%>
<%@ include file="todo_details.jspf" %>
<%!
    /** The alerts' rows, made again each time the page is sent: the subject and the description links. */
    static WContainer alertRows(String id, final ItimExtendedTableModel table, final ICommandListener details, final ICommandListener display) {
        return new WContainer(new Id(id)) {
            public com.ibm.psw.wcl.core.renderer.output.IOutput getOutput(com.ibm.psw.wcl.core.RenderingContext context) throws com.ibm.psw.wcl.core.renderer.RendererException {
                rows(this, table, details, "todo.ca.details", 3, 1, 2, 3, 5);
                // the description column, its link to the alert's attributes
                WContainer described = new WContainer(new Id(getID() + ".display"));
                rows(described, table, display, "todo.ca.display", 4, 4);
                add(described);
                return super.getOutput(context);
            }
        };
    }
%>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.compliance.alert");
    HyperlinkTableCell cell = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.compliance.alert");
    KeptPage pg = KeptPage.of(request, "page.todo.compliance.alert", table, JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST")));
    if (pg.isNew()) {
        ICommandListener correct = new ComplianceAlertGroupCorrectListener();
        ICommandListener defer = new ComplianceAlertGroupDeferListener();
        ICommandListener details = new ComplianceAlertGroupDetailsListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), details, cell.getListener());
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.success")), correct, defer);
        pg.addText("todo.instructions", "<h2>" + esc(pg.getTitle()) + "</h2>", true);
        pg.addTable("table.todo.compliance.alert", table).setColumnVisible(7, false); // the row-enabled flag (TodoListenerUtils)
        pg.add(alertRows("todo.ca.rows", table, details, cell.getListener()));
        pg.add(new WTextArea(new Id("text.ca.comments")));
        pg.addButton("button.ca.correct", "CORRECT", correct);
        pg.addButton("button.ca.defer", "DEFER", defer);
        pg.addButton("button.close", "CLOSE", new ItemComplianceAlertGroupCloseListener());
    }
    out.write(pg.render(request));
%>
