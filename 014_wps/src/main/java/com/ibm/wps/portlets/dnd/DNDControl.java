package com.ibm.wps.portlets.dnd;

import java.util.HashMap;
import java.util.Map;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * JSP tag that marks a drop target: it registers a ComponentControl under its tag id in the
 * request's "dropMap", with the portlet action a drop sends; parameter tags inside it add the
 * action's parameters, and the finalize tag writes the drop-target script.
 */
public class DNDControl extends TagSupport {

    private String action;

    public void setAction(String action) {
        this.action = action;
    }

    public int doStartTag() throws JspException {
        PortletRequest request = (PortletRequest) pageContext.getAttribute("portletRequest");
        PortletResponse response = (PortletResponse) pageContext.getAttribute("portletResponse");
        ComponentControl control = new ComponentControl(request, response, "dnd_drop", "drop");
        control.setControlDropActionName(action);
        Map dropMap = (Map) request.getAttribute("dropMap");
        if (dropMap == null) request.setAttribute("dropMap", dropMap = new HashMap());
        dropMap.put(control.getControlTagID(), control);
        pageContext.setAttribute("tagID", control.getControlTagID());
        return EVAL_BODY_INCLUDE;
    }
}
