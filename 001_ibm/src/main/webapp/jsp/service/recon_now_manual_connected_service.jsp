<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WFileInput,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ReconNowManualConnectedServiceView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox" %>
<%-- Reconcile Now of a manual service (ReconNowManualConnectedServiceView, kept under its page name): the file of the
     service's accounts ("fileinput.recon_file", sent with Upload to "listener.upload_file"), supporting data only, and
     OK / Cancel, which reach "listener.submission" under the view's button IDs. --%>
<%!
    static ICommandListener command(final ICommandListener listener, final String name) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), name));
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReconNowManualConnectedServiceView view = (ReconNowManualConnectedServiceView) wrapper.getAttribute(ReconNowManualConnectedServiceView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.submission");
        pg.add(new WMessageBox(new Id("messagebox.reconcile.error")));
        pg.addText("text.instructions", view.getInstruction(), false);
        WFileInput file = new WFileInput(new Id("fileinput.recon_file"));
        file.setName("fileinput.recon_file");
        pg.add(file);
        pg.addButton("button.upload", "UPLOAD_FILE", (ICommandListener) wrapper.getAttribute("listener.upload_file"));
        WCheckBox supporting = new WCheckBox(new Id("checkbox.manual.service.recon.supporting.data.only"));
        supporting.setName("checkbox.manual.service.recon.supporting.data.only");
        supporting.setText(NLSUtils.getText(request.getLocale(), "SUPPORTING_DATA_ONLY"));
        pg.add(supporting);
        pg.addButton(view.getSUBMITName(), view.getSUBMITLabelKey(), command(submit, view.getSUBMITId()));
        pg.addButton(view.getCANCELName(), view.getCANCELLabelKey(), command(submit, view.getCANCELId()));
    }
    out.write(pg.render(request));
%>
