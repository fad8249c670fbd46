<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale,com.ibm.itim.ui.listener.policy.IPServiceFilterActionsListener,com.ibm.itim.ui.view.policy.IPTargetsView" %>
<%-- Add services to an identity policy (IPTargetsView, from the details' Add): the shared targets page
     (../service/policy_targets.jspf), its buttons reaching IPServiceFilterActionsListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    IPTargetsView view = (IPTargetsView) wrapper.getAttribute(IPTargetsView.ID);
    String choiceModelId = view.getTargetsChoiceModelId(), svcId = view.getTargetsSvcContainerId(), typeId = view.getTargetsSvcTypeContainerId(),
            svcButtonsId = view.getTargetsSvcContainerButtonsId(), typeButtonsId = view.getTargetsSvcTypeContainerButtonsId();
    ItimExtendedTableModel typesModel = view.getServiceTypeTableModel();
    ICommandListener toggle = new IPServiceFilterActionsListener(IPServiceFilterActionsListener.TOGGLE),
            ok = new IPServiceFilterActionsListener(IPServiceFilterActionsListener.OK),
            typeOk = new IPServiceFilterActionsListener(IPServiceFilterActionsListener.SVC_TYPE_OK),
            cancel = new IPServiceFilterActionsListener(IPServiceFilterActionsListener.CANCEL);
%>
<%@ include file="../service/policy_targets.jspf" %>
