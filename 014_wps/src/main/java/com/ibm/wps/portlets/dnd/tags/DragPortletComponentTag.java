package com.ibm.wps.portlets.dnd.tags;

import com.ibm.wps.portlets.dnd.ComponentControl;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * JSP tag that marks a drag source: it registers a ComponentControl under its tag id in the
 * request's "dragMap"; parameter tags inside it add the parameters a drag carries.
 */
public class DragPortletComponentTag extends TagSupport {

    public int doStartTag() throws JspException {
        PortletRequest request = (PortletRequest) pageContext.getAttribute("portletRequest");
        PortletResponse response = (PortletResponse) pageContext.getAttribute("portletResponse");
        ComponentControl control = new ComponentControl(request, response, "dnd_drag", "drag");
        Map dragMap = (Map) request.getAttribute("dragMap");
        if (dragMap == null) request.setAttribute("dragMap", dragMap = new HashMap());
        dragMap.put(control.getControlTagID(), control);
        pageContext.setAttribute("tagID", control.getControlTagID());
        return EVAL_BODY_INCLUDE;
    }
}
