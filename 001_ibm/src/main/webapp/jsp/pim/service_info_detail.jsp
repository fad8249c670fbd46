<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.dataservices.model.ServiceInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.ServiceInfoDetailView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WSelectionBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A credential's service (ServiceInfoDetailView): its UID, name and type, its aliases and tags (each a text, Add, the
     list and Delete for the view's alias and tag listeners); OK (ServiceInfoDetailOKListener) puts it on the
     credential's page, Cancel goes back to the services. --%>
<%!
    /** The console's message box of the ID (the type the listeners look it up as). */
    static WMessageBox msgBox(javax.servlet.http.HttpServletRequest request, String id) {
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ServiceInfoDetailView view = (ServiceInfoDetailView) wrapper.getAttribute(ServiceInfoDetailView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle(locale));
    if (pg.isNew()) {
        ServiceInfo info = view.getServiceInfo();
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(view.getOKListenerId());
        pg.addMessageBox(msgBox(request, view.getIdForMessageBoxGeneral()), ok);
        String[][] texts = { { view.getIdForServiceUid(), "SERVICE_UID", info == null ? "" : info.getServiceUID() },
                { view.getIdForServiceName(), "SERVICE_NAME", info == null ? "" : info.getServiceName() } };
        for (String[] t : texts) {
            WTextEntry entry = new WTextEntry(new Id(t[0]));
            entry.setLabel(NLSUtils.getText(locale, t[1]));
            entry.setText(t[2] == null ? "" : t[2]);
            entry.setEnabled(t[0].equals(view.getIdForServiceUid()) ? view.isServiceUIDEnabled() : view.isServiceNameEnabled());
            pg.add(entry);
        }
        WComboBox type = new WComboBox(new Id(view.getIdForServiceType()), (DefaultExtendedListModel) wrapper.getAttribute(view.getServiceTypeModelId()));
        type.setLabel(NLSUtils.getText(locale, "SERVICE_TYPE"));
        type.setEnabled(view.isServiceTypeEnabled());
        pg.add(type);
        // aliases, then tags: the text to add, Add, the list and Delete
        String[][] lists = { { view.getSSOMappingTextEntryId(), view.getSSOMappingAddButtonId(), view.getSSOMappingSelectionBoxId(), view.getSSOMappingDeleteButtonId(), view.getSSOMappingListenerId(), view.getSSOMappingModelId(), "SERVICE_ALIAS" },
                { view.getServiceTagTextEntryId(), view.getServiceTagAddButtonId(), view.getServiceTagSelectionBoxId(), view.getServiceTagDeleteButtonId(), view.getServiceTagListenerId(), view.getServiceTagModelId(), "SERVICE_TAG" } };
        for (String[] l : lists) {
            ICommandListener listener = (ICommandListener) wrapper.getAttribute(l[4]);
            WTextEntry text = new WTextEntry(new Id(l[0]));
            text.setLabel(NLSUtils.getText(locale, l[6]));
            pg.add(text);
            pg.addButton(l[1], "ADD", listener);
            WSelectionBox box = new WSelectionBox(new Id(l[2]), (DefaultExtendedListModel) wrapper.getAttribute(l[5]));
            pg.add(box);
            pg.addButton(l[3], "DELETE", listener);
        }
        pg.addButton(view.getOKButtonName(), "OK", ok);
        pg.addButton(view.getCancelButtonName(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
