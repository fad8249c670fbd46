package com.ibm.wps.portlets.dnd.tags;

import com.ibm.wps.portlets.dnd.ComponentControl;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.jetspeed.portlet.PortletRequest;

public class PortletComponentParamTag extends TagSupport {
	/**
	 * Unset attributes stay empty strings, so a param without a value is stored as "".
	 */
	private String name = "";
	private String value = "";
	public PortletComponentParamTag() {
	}
	
	public void setName(String _name) {
		name = _name;
	}
	
	public void setValue(String _value) {
		value = _value;
	}
	
	public int doStartTag() throws JspException {
		PortletRequest portletRequest = (PortletRequest)super.pageContext.getAttribute("portletRequest");
		ComponentControl tag = null;
		Map table = null;
		//Not all tags have tagID attributes set (Param, close, for instance), so use pageContext attribute
		//set by PortletComponent tag to get correct ID
		String id = (String)super.pageContext.getAttribute("tagID");

		//Figure out if this is for a drop or a drag, and take appropriate action
		table = (Map)portletRequest.getAttribute("dragMap");
		// The drag map is checked first. If an ID is in both maps, only the drag control receives
		// the parameter.
		if (table != null) {
    		tag = (ComponentControl)table.get(id);
			if (tag != null) {
    			// Updates the control's own parameter map. The finalize tag reads it later, so
    			// params must come before it on the page.
    			tag.getParameters().put(name, value);
    			portletRequest.setAttribute("dragMap", table);
				return (EVAL_BODY_INCLUDE);
			}
		}

		table = (Map)portletRequest.getAttribute("dropMap");
		if (table != null) {
    		tag = (ComponentControl)table.get(id);
			if (tag != null) {
    			tag.getParameters().put(name, value);
				portletRequest.setAttribute("dropMap", table);
				return (EVAL_BODY_INCLUDE);
			}
		}
		// When no control matches the ID, the parameter is dropped.
		return (EVAL_BODY_INCLUDE);

	}

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
}
