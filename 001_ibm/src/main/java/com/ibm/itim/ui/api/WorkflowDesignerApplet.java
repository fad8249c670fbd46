package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.webclient.applet.JnlpPluginTag;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * The workflow designer applet (webclient.workflow.designer.applet.WfDesignerApplet) on a workflow
 * definition of a console session: the JNLP markup that starts it on the definition's process, and
 * the definition with the process the designer keeps in the session (under the cache name followed
 * by "processDefinitionName": the serialized ProcessDefinition in Base64, as the applet sends it).
 */
public class WorkflowDesignerApplet implements Serializable {

	private static final String APPLET = "com.ibm.itim.webclient.workflow.designer.applet.WfDesignerApplet";

	private static final String JAR = "wfdesigner.jar";

	/** The session attribute naming the cache of the operation designer handed out last. */
	public static final String UNIQUE_WORKFLOW = WorkflowDesignerApplet.class.getName() + ".uniqueWorkflow";

	/** What a ProcessDefinition of the designer holds: the definition classes, their Vectors, maps and strings; no other class is read. */
	private static final ObjectInputFilter PROCESS_CLASSES = ObjectInputFilter.Config.createFilter(
			"com.ibm.itim.workflow.definition.*;java.util.Vector;java.util.HashMap;java.util.LinkedHashMap;java.util.Map$Entry;java.lang.String;java.lang.Object;!*");

	private final transient HttpSession session;

	private final WorkflowDefinition definition;

	private final String cacheName;

	WorkflowDesignerApplet(HttpSession session, WorkflowDefinition definition, String cacheName) {
		this.session = session;
		this.definition = definition;
		this.cacheName = cacheName;
		// the designer's servlet (webclient.workflow.designer.WfDesignerServlet) finds it by its cache name
		session.setAttribute(sessionKey(cacheName), this);
	}

	/** The session attribute that holds the designer of the cache name. */
	public static String sessionKey(String cacheName) {
		return WorkflowDesignerApplet.class.getName() + "." + cacheName;
	}

	/** The JNLP markup that starts the designer on the definition as an operation workflow. */
	public String getAppletPluginTagForOperationWorkflow() throws ITIMUIException {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		String entityType = ((OperationWorkflowDefinition) definition).getEntityType();
		params.put("entityTypeName", entityType);
		params.put("state", definition.getDN() == null ? "new" : "open");
		if ("RecertificationPolicy".equals(entityType)) {
			params.put("opWfType", "recertificationWf");
		}
		// the designer acts only while the session's designer is this one (its servlet's getUniqueWorkflow)
		params.put("uniqueWorkflow", cacheName);
		session.setAttribute(UNIQUE_WORKFLOW, cacheName);
		return tag("operationWf", params);
	}

	/** The JNLP markup that starts the designer on the definition as an entitlement (access or account request) workflow. */
	public String getAppletPluginTagForEntitlementWorkflow() throws ITIMUIException {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// the entity type of the workflow's kind (an account request workflow's: Account), its service type the profile's
		params.put("entityTypeName", definition.getAttributeValue("ercategory"));
		params.put("state", definition.getDN() == null ? "new" : "open");
		String profile = definition.getAttributeValue("erobjectprofilename");
		if (profile != null) {
			params.put("serviceType", profile);
		}
		return tag("entitlementWf", params);
	}

	private String tag(String wfType, LinkedHashMap<String, String> params) throws ITIMUIException {
		params.put("WebLogicSession", session.getId());
		params.put("locale", Locale.getDefault().toString());
		params.put("wfType", wfType);
		if (definition.getName() != null) {
			params.put("processDefID", definition.getName());
		}
		params.put("customProcessInfoDN", definition.getDN() == null ? "null" : definition.getId());
		String profile = definition.getAttributeValue("erobjectprofilename");
		if (profile != null) {
			params.put("entityName", profile);
		}
		String xml = definition.getAttributeValue("erxml");
		if (xml != null) {
			params.put("processDefXML", xml);
		}
		params.put("sessionCacheName", cacheName);
		LinkedHashMap<String, String> jars = new LinkedHashMap<String, String>();
		jars.put(JAR, "1.0");
		return new JnlpPluginTag("WfDesigner", APPLET, JnlpPluginTag.APPLET_CODEBASE, "WfDesigner",
				"8AD9C840-044E-11D1-B3E9-00805F499D93", "100%", "100%", null, null, null, null, null, jars, params,
				Collections.singletonMap(JAR, "true")).toString();
	}

	public WorkflowDefinition getWorkflow(boolean fromDesigner) throws ITIMUIException {
		return getWorkflow(fromDesigner, false);
	}

	/**
	 * The definition; with fromDesigner, its process (erxml) is the one the designer left in the
	 * session, if any; with clear, the designer's session values are dropped afterwards.
	 */
	public WorkflowDefinition getWorkflow(boolean fromDesigner, boolean clear) throws ITIMUIException {
		if (fromDesigner) {
			ProcessDefinition pd = designerProcess();
			if (pd != null) {
				try {
					if (definition.getName() == null) {
						definition.setAttribute("ername", pd.getName()); // a new definition takes the designer's name
					}
					definition.setAttribute("erxml", pd.toXML(null));
				} catch (Exception e) {
					throw DirectoryObject.failure(e);
				}
			}
		}
		if (clear) {
			clearCache();
		}
		return definition;
	}

	/** Whether the process (the designer's, else the definition's) is one the workflow engine reads. */
	public boolean isValid() {
		try {
			ProcessDefinition pd = designerProcess();
			if (pd != null) {
				return ProcessDefinitionParser.parse(pd.toXML(null)) != null;
			}
			String xml = definition.getAttributeValue("erxml");
			return xml != null && ProcessDefinitionParser.parse(xml) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** Drops what the designer keeps in the session under the cache name. */
	public void clearCache() {
		for (String name : Collections.list(session.getAttributeNames())) {
			if (name.startsWith(cacheName)) {
				session.removeAttribute(name);
			}
		}
	}

	private ProcessDefinition designerProcess() throws ITIMUIException {
		Object s = session.getAttribute(cacheName + "processDefinitionName");
		if (s == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(s.toString())));
			in.setObjectInputFilter(PROCESS_CLASSES);
			return (ProcessDefinition) in.readObject();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
