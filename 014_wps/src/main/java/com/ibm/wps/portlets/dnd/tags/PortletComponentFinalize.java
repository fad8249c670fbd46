package com.ibm.wps.portlets.dnd.tags;

import com.ibm.wps.engine.EngineMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.portlets.dnd.ComponentControl;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletURI;

/**
 * 
 * This class construes the JavaScript object which
 * will link a drop target with an IBM URI
 *
 */
public class PortletComponentFinalize extends TagSupport {
	private final static Logger logger = LogManager.getLogManager().getLogger(DragPortletComponentTag.class);
	
	/**
	 * This method does nothing except continue evaluating the page.
	 */
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
	
	/**
	 * Create: a. portlet action URLs from portlet request and response b. a
	 * JavaScript object which will link the drop zone DIV ID with the URL
	 * action.
	 */
	public int doStartTag() throws JspException {
		/*
		 * get reference to portlet request and response from pageContext
		 * so that URLs can be created
		 */
		PortletRequest portletRequest = (PortletRequest) super.pageContext
				.getAttribute("portletRequest");
		PortletResponse portletResponse = (PortletResponse) super.pageContext
				.getAttribute("portletResponse");
		HashMap table = new HashMap(); // holds mapping of ID and URI
		HashMap paramsTable = new HashMap();
		HashMap dropMap = (HashMap)portletRequest.getAttribute("dropMap");
		HashMap dragMap = (HashMap)portletRequest.getAttribute("dragMap");
		// If either map is missing, nothing is written, the request attributes are left in place,
		// and the body is skipped.
		if (dropMap == null || dragMap == null) {
			return (SKIP_BODY);
		}
		
		Iterator it = null;
		ComponentControl thisTag = null;
		it = dropMap.values().iterator();
		while (it.hasNext()) {
			thisTag = (ComponentControl)it.next();
			// Keyed by control tag ID, so a second control with the same ID replaces the earlier
			// entry.
			table.put(thisTag.getControlTagID(), createActionURL(thisTag, portletRequest, portletResponse));
		}
		
		it = dragMap.values().iterator();
		while (it.hasNext()) {
			thisTag = (ComponentControl)it.next();
			paramsTable.put(thisTag.getControlTagID(), createDragParms(thisTag, portletRequest, portletResponse));
		}
		
		/* if at least one drop zone encountered */
		if (! table.isEmpty() ) {
			// Script is written only when there is at least one drop zone. Drag parameters alone
			// produce no output.
			StringBuffer buf = new StringBuffer("\n<script type=\"text/javascript\">\n");
			// for each entry in hashmap create entry in dropzone URI table and dropzone params table
			// where ID (div ID) is the key.
			buf.append("  if (window.wpsDragDrop_Init) {\n");
			it = table.keySet().iterator();
			String id = null;
			while (it.hasNext()) {
				id = (String)it.next();
				buf.append("    wpsDragDrop_DropzoneURITable['").append(jsEscape(id)).append("'] = '").append(jsEscape(table.get(id))).append("';\n");
			}
			
			it = paramsTable.keySet().iterator();
			while (it.hasNext()) {
				id = (String)(it.next());
				buf.append("    wpsDragDrop_DragParmsTable['").append(jsEscape(id)).append("'] = '").append(jsEscape(paramsTable.get(id))).append("';\n");
			}
			buf.append("  }\n");
			buf.append("</script>\n");
			Writer out = super.pageContext.getOut();
			try {
				out.write(buf.toString());
			} catch (IOException e) {
				// A write failure is only logged. The tag still goes on to clear the request
				// attributes below.
				logger.message(100,
						"PortletDragDropFinalize",
						EngineMessages.ERROR_UNEXPECTED_EXCEPTION, e);
			}
		}
		
		//Release non-rendering parameter tracking attributes
		portletRequest.removeAttribute("divCounter");
		// After removal, param tags later in this request find no map and record nothing.
		portletRequest.removeAttribute("dropMap");
		portletRequest.removeAttribute("dragMap");
		
		return EVAL_BODY_INCLUDE;
	}
	
	
	/**
	 * Creates the IBM URI
	 * @param dropTag the drop zone component control
	 * @param portletRequest a portlet request
	 * @param portletResponse a portlet response
	 */
	private String createActionURL(ComponentControl dropTag, PortletRequest portletRequest, PortletResponse portletResponse) {
		//define an action URL where the drop action will be invoked/called
		//when user drops a draggable component on a drop zone
		PortletURI uri = portletResponse.createURI();
		// Without an action name, the URI carries only the parameters.
		if (dropTag.getControlDropActionName() != null) uri.addAction(dropTag.getControlDropActionName());
		
		Map parms = dropTag.getParameters();
		// An empty parameter map yields the bare URI.
		if (parms.isEmpty()) return uri.toString();
		
		Iterator it = parms.keySet().iterator();
		String paramName = null;
		String paramValue = null;
		
		while (it.hasNext()) {
			paramName = (String)it.next();
			paramValue = (String)(parms.get(paramName));
			uri.addParameter(paramName, paramValue);
		}
		return uri.toString();
	}
	
	/**
	 * Joins parameters in map iteration order with a trailing separator, e.g. {a=1, b=2} gives
	 * "a=1&b=2&". An empty map gives "".
	 */
	private String createDragParms(ComponentControl dragTag, PortletRequest portletRequest, PortletResponse portletResponse) {
		StringBuffer buf = new StringBuffer();
		Map parms = dragTag.getParameters();
		if (parms.isEmpty()) return "";
		
		Iterator it = parms.keySet().iterator();
		String paramName = null;
		String paramValue = null;
		
		while (it.hasNext()) {
			paramName = (String)it.next();
			paramValue = (String)(parms.get(paramName));
			buf.append(paramName + "=" + paramValue + "&");
		}
		return buf.toString();
	}
	
	/**
	 * Escapes a value for use inside a single-quoted JavaScript string literal.
	 */
	private static String jsEscape(Object value) {
		String s = String.valueOf(value);
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': out.append("\\\\"); break;
			case '\'': out.append("\\'"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '\u2028': out.append("\\u2028"); break;
			case '\u2029': out.append("\\u2029"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
