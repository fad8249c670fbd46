<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.List,com.ibm.itim.ui.view.group.BulkEnableGroupAccessView" %>
<%-- Manage Groups' Enable Access (BulkEnableGroupAccessView): the groups to enable, their access type, "copy the
     description" and "enable as common access"; Enable and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final BulkEnableGroupAccessView view = BulkEnableGroupAccessView.get(wrapper);
    ICommandListener selection = (ICommandListener) wrapper.getAttribute(view.getBulkEnableGroupAccessListenerId());
%>
<%@ include file="../role/bulk_enable_access.jspf" %>
