<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale,com.ibm.itim.ui.listener.service.PasswordPolicyServiceFilterActionsListener,com.ibm.itim.ui.view.service.PasswordPolicyTargetsView" %>
<%-- Add services to a password policy (PasswordPolicyTargetsView, from the notebook's Add): the shared targets page (policy_targets.jspf),
     its buttons reaching PasswordPolicyServiceFilterActionsListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    PasswordPolicyTargetsView view = (PasswordPolicyTargetsView) wrapper.getAttribute(PasswordPolicyTargetsView.ID);
    String choiceModelId = view.getTargetsChoiceModelId(), svcId = view.getTargetsSvcContainerId(), typeId = view.getTargetsSvcTypeContainerId(),
            svcButtonsId = view.getTargetsSvcContainerButtonsId(), typeButtonsId = view.getTargetsSvcTypeContainerButtonsId();
    ItimExtendedTableModel typesModel = view.getServiceTypeTableModel();
    ICommandListener toggle = new PasswordPolicyServiceFilterActionsListener(PasswordPolicyServiceFilterActionsListener.TOGGLE),
            ok = new PasswordPolicyServiceFilterActionsListener(PasswordPolicyServiceFilterActionsListener.OK),
            typeOk = new PasswordPolicyServiceFilterActionsListener(PasswordPolicyServiceFilterActionsListener.SVC_TYPE_OK),
            cancel = new PasswordPolicyServiceFilterActionsListener(PasswordPolicyServiceFilterActionsListener.CANCEL);
%>
<%@ include file="policy_targets.jspf" %>
