<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.security.CreateOrChangeViewView,com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.Enumeration,java.util.List,java.util.Locale,javax.swing.tree.DefaultMutableTreeNode,javax.swing.tree.TreePath" %>
<%-- Create or change a view (CreateOrChangeViewView "security_change_view", kept under its page name): the notebook
     "id_change_view_notebook" of the view's name and description and of its tasks (the view's task tree, a check box
     a task, checked while the tree's model selects it); OK, Apply and Cancel send their commands to the view's submit
     listener (CreateOrChangeViewListener) with the notebook as their source, after the model's selection is set to
     the boxes sent: a browser sends the ticked boxes at once (the selection listener's rule is for a click). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreateOrChangeViewView view = (CreateOrChangeViewView) wrapper.getAttribute("security_change_view");
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        final ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), listener);
        pg.addMessageBox(new WMessageBox(new Id(view.getGeneralChangeId())), listener);
        pg.addText("view.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        final WNotebook notebook = new WNotebook(new Id("id_change_view_notebook"));
        pg.add(notebook);
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(l, "GENERAL_INFORMATION"));
        notebook.add(general);
        WTextEntry name = new WTextEntry(new Id("id_change_view_name_change"));
        name.setLabel(NLSUtils.getText(l, "VIEW_NAME"));
        name.setText(view.getView().getName() == null ? "" : view.getView().getName());
        general.add(name);
        WTextArea description = new WTextArea(new Id("id_change_view_description_change"));
        description.setText(view.getView().getDescription() == null ? "" : view.getView().getDescription());
        general.add(description);
        WNotebookPage tasks = new WNotebookPage(NLSUtils.getText(l, "TASKS"));
        notebook.add(tasks);
        final ManageViewsTreeModel model = (ManageViewsTreeModel) view.getTreeView().getTreeModel();
        final List<WCheckBox> boxes = new ArrayList<WCheckBox>();
        final List<TreePath> paths = new ArrayList<TreePath>();
        int i = 0;
        for (Enumeration e = ((DefaultMutableTreeNode) model.getRoot()).preorderEnumeration(); e.hasMoreElements();) {
            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.isRoot()) continue;
            final TreePath path = new TreePath(node.getPath());
            WCheckBox box = new WCheckBox(new Id("id_change_view_task_" + i++)) {
                public boolean isChecked() { // as the model selects it, once the boxes sent are taken in
                    return model.isPathSelected(path);
                }
            };
            box.setText("\u00a0\u00a0\u00a0\u00a0".repeat(node.getLevel() - 1) + node.getUserObject());
            box.setChecked(model.isPathSelected(path));
            tasks.add(box);
            tasks.add(new com.ibm.psw.wcl.core.markup.WTextComponent("<br/>") { { setMarkupRendered(true); } });
            boxes.add(box);
            paths.add(path);
        }
        for (final String[] command : new String[][] { { "id_change_view_ok", "OK", "OK_id_change_view_ok" },
                { "id_change_view_apply", "APPLY", "Apply_id_change_view_apply" }, { "id_change_view_cancel", "CANCEL", "id_change_view_cancel" } }) {
            pg.addButton(command[0], command[1], new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    if (!"id_change_view_cancel".equals(command[0])) {
                        List<TreePath> sent = new ArrayList<TreePath>();
                        for (int b = 0; b < boxes.size(); b++) {
                            if (ce.getTriggerContext().getParameter(boxes.get(b).getName()) != null) sent.add(paths.get(b));
                        }
                        model.setSelectionPaths(sent.toArray(new TreePath[0]), ce.getTriggerContext());
                    }
                    listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), command[2]));
                }
            });
        }
    }
    out.write(pg.render(request));
%>
