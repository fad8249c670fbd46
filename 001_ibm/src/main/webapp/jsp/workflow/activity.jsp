<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.MailActivityDefinition,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.exception.ITIMUIException,com.ibm.itim.ui.listener.ITIMListener,com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.workflow.ActivityView,com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.List,java.util.Locale" %>
<%-- An activity of a workflow's simple activities (ActivityView, kept under "page_workflow_activity"): its participant
     kind (the view's list) and name, and a mail's subject and bodies with Load from Template (the view's
     MALoadFromTemplateListener); OK sets the participant and puts the activity (a new one at the end) into the notebook's activities, Cancel
     leaves them; both return to the notebook. --%>
<%!
    static ICommandListener back(final SessionWrapper wrapper, final ActivityView view, final KeptPage pg, final boolean ok) {
        return new ITIMListener() {
            public void commandPerformed(CommandEvent ce) {
                super.commandPerformed(ce);
                EntitlementWorkflowDetailsView details = (EntitlementWorkflowDetailsView) wrapper.getAttribute("view_workflow_details_session_id");
                try {
                    if (ok)
                        view.setParticipant(((DefaultExtendedListModel) wrapper.getAttribute(view.getParticipantComboModelId()))
                                .getLeadSelectionIndex(), ((WTextEntry) pg.findChildComponent(view.getParticipantTextId())).getText());
                    if (ok && view.getActivity() instanceof MailActivityDefinition) {
                        view.setSubject(((WTextEntry) pg.findChildComponent(view.getSubjectId())).getText());
                        view.setBody(((WTextArea) pg.findChildComponent(view.getBodyId())).getText());
                        view.setHtmlBody(((WTextArea) pg.findChildComponent(view.getHtmlBodyId())).getText());
                    }
                    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute(details.getNotebookActivitiesSimpleTableModelId());
                    List activities = (List) table.getAllObjects().clone();
                    if (ok && view.getStatus() == 0)
                        activities.add(view.getActivity());
                    table.clearSelection(ce.getTriggerContext()); // the rows are made again, none picked: the buttons acting on one go off
                    new WDetailsListenerHelper(wrapper).refreshWorkflowDetailsViewActivities(details, activities);
                } catch (ITIMUIException e) {
                    addMessageInfoForException(e, locale);
                    return;
                }
                view.unSet();
                setForward(ce, details.getUrl());
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ActivityView view = (ActivityView) wrapper.getAttribute("view_workflow_activity_session_id");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "ACTIVITY"));
    if (pg.isNew()) {
        ICommandListener ok = back(wrapper, view, pg, true);
        pg.addMessageBox(new WMessageBox(new Id("id_workflow_activity_messagebox")), ok);
        pg.addText("id_workflow_activity_type", view.getActivity().getDefinition().getType(), false);
        DefaultExtendedListModel kinds = (DefaultExtendedListModel) wrapper.getAttribute(view.getParticipantComboModelId());
        kinds.setSelectionInterval(view.getParticipantIndex(), view.getParticipantIndex(), null);
        pg.add(new WComboBox(new Id("id_workflow_activity_participant_combo"), kinds));
        WTextEntry participant = new WTextEntry(new Id(view.getParticipantTextId()));
        participant.setName(view.getParticipantTextId());
        participant.setText(view.getParticipantText());
        pg.add(participant);
        if (view.getActivity() instanceof MailActivityDefinition) {
            WTextEntry subject = new WTextEntry(new Id(view.getSubjectId()));
            subject.setName(view.getSubjectId());
            subject.setLabel(NLSUtils.getText(locale, "SUBJECT"));
            pg.add(subject);
            for (String id : new String[] { view.getBodyId(), view.getHtmlBodyId() }) {
                WTextArea body = new WTextArea(new Id(id));
                body.setName(id);
                pg.add(body);
            }
            final ICommandListener load = (ICommandListener) wrapper.getAttribute("id_workflow_activity_load_from_template_listener");
            pg.addButton("id_workflow_activity_load_from_template", "LOAD_FROM_TEMPLATE", new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    load.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), "id_workflow_activity_load_from_template"));
                }
            });
        }
        pg.addButton("id_workflow_activity_ok", "OK", ok);
        pg.addButton("id_workflow_activity_cancel", "CANCEL", back(wrapper, view, pg, false));
    }
    out.write(pg.render(request));
%>
