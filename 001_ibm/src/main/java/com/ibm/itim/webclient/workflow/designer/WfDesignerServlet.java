package com.ibm.itim.webclient.workflow.designer;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.webclient.applet.ResultObj;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The console's side of the workflow designer applet (applet.WfDesignerCommunicator): each post names
 * a command and its parameters in the URL and carries a serialized object; the answer is a
 * serialized ResultObj holding the value, or an ErrorObject. The designer keeps its document,
 * process, contrast and location in the session (saveInSession, getFromSession) under the cache name
 * of a designer the session holds, followed by what it keeps (other names are neither kept nor
 * answered); triggerSave writes the process it kept last into the definition of the console's
 * designer (ui.api.WorkflowDesignerApplet) of that cache name; getXMLString answers the process of
 * the definition the session's designer holds, getOperationXML that of the operation (by entity
 * type or entity, and name). Commands the console has nothing for answer no value.
 */
public class WfDesignerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final String PROCESS = "processDefinitionName";

	private static final String LAST_CACHE = WfDesignerServlet.class.getName() + ".cacheName";

	/** The names the designer keeps its own things under: a cache name followed by what it keeps. */
	private static final Pattern DESIGNER_NAMES = Pattern.compile("(.*)(documentName|processDefinitionName|highContrastName|floatLocationName)");

	/** What the designer posts (a process or document as its Base64 text, a flag, a location); no other class is read. */
	private static final ObjectInputFilter POSTED_CLASSES = ObjectInputFilter.Config.createFilter(
			"java.lang.String;java.lang.Boolean;java.awt.Point;!*");

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession();
		Object payload = null;
		if (ServerCallUtils.getAuthenticationObject(session) != null) {
			try (ObjectInputStream in = new ObjectInputStream(request.getInputStream())) {
				in.setObjectInputFilter(POSTED_CLASSES);
				payload = in.readObject();
			} catch (ClassNotFoundException e) {
				throw new IOException(e);
			}
		}
		Object value = null;
		if (ServerCallUtils.getAuthenticationObject(session) == null) {
			value = new ErrorObject("sessionTimedOut", true);
		} else {
			String command = String.valueOf(request.getParameter("command"));
			String name = request.getParameter("name");
			// only the designer's own names, of a cache name the session holds a designer of
			Matcher own = DESIGNER_NAMES.matcher(String.valueOf(name));
			boolean designers = own.matches() && session.getAttribute(WorkflowDesignerApplet.sessionKey(own.group(1))) != null;
			try {
				if (command.equals("saveInSession") && designers) {
					session.setAttribute(name, payload);
					if (name.endsWith(PROCESS))
						session.setAttribute(LAST_CACHE, name.substring(0, name.length() - PROCESS.length()));
				} else if (command.equals("getFromSession") && designers) {
					value = session.getAttribute(name);
				} else if (command.equals("saveFlag")) {
					session.setAttribute(WfDesignerServlet.class.getName() + ".open", payload);
				} else if (command.equals("triggerSave")) {
					Object cache = session.getAttribute(LAST_CACHE);
					WorkflowDesignerApplet designer = cache == null ? null
							: (WorkflowDesignerApplet) session.getAttribute(WorkflowDesignerApplet.sessionKey(cache.toString()));
					if (designer != null) {
						WorkflowDefinition definition = designer.getWorkflow(true);
						definition.save();
						value = definition.getId();
					}
				} else if (command.equals("getUniqueWorkflow")) {
					value = session.getAttribute(WorkflowDesignerApplet.UNIQUE_WORKFLOW);
				} else if (command.equals("getOperationXML")) {
					// the process of the operation as the directory holds it; "null" for one not saved yet: the designer starts one
					OperationWorkflowDefinition definition = AbstractITIMManagerFactory.getFactory().getEntityManager(session)
							.getOperationWorkflowDefinition(request.getParameter("entityType"), request.getParameter("entity"),
									request.getParameter("operation"));
					value = String.valueOf(definition == null ? null : definition.getAttributeValue("erxml"));
				} else if (command.equals("getXMLString")) {
					// a recertification policy not yet saved (no DN), or without a process, answers "null": the designer starts one
					value = request.getParameter("dn") == null ? "null" : new ErrorObject("workflowNotFound", false);
					for (String key : Collections.list(session.getAttributeNames())) {
						Object designer = session.getAttribute(key);
						if (designer instanceof WorkflowDesignerApplet) {
							WorkflowDefinition definition = ((WorkflowDesignerApplet) designer).getWorkflow(false);
							if (definition.getDN() != null && definition.getId().equals(request.getParameter("dn")))
								value = String.valueOf(definition.getAttributeValue("erxml"));
						}
					}
				}
			} catch (Exception e) {
				log(command, e);
				value = new ErrorObject(e.getMessage(), false);
			}
		}
		response.setContentType("application/x-java-serialized-object");
		try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
			out.writeObject(new ResultObj(value));
		}
	}
}
