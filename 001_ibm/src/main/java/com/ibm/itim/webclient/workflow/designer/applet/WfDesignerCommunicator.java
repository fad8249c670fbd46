package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.AppletCommunicator;
import com.ibm.itim.webclient.applet.I18NHashTable;
import com.ibm.itim.webclient.applet.ResultObj;
import com.ibm.itim.webclient.workflow.designer.ErrorObject;
import com.ibm.itim.workflow.definition.ProcessDefinition;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The workflow designer's link to its servlet ("wfdesigner" below the code base): each call posts
 * a command with its parameters and an object, and the servlet answers a value or an
 * {@link ErrorObject}. It also keeps the designer's document and definition in the HTTP session
 * between page loads, as strings of serialized objects.
 */
class WfDesignerCommunicator {
	static final String CATEGORY_PREFIX = "ObjectProfileCategory.";
	private static final String SERVLET = "wfdesigner";
	private static WfDesignerCommunicator instance;
	private static String cookie;

	/** One request, with the session's cookie as it is when the request is made. */
	private static class Request extends AppletCommunicator {
		Request() {
			super(cookie);
		}

		Object send(Map<String, String> params, Object payload) {
			ResultObj result = sendObjectToServletAndGetObject(AppletUtil.getServletCodeBase(), SERVLET, params, payload);
			return result == null ? null : result.getReturnValue();
		}
	}

	static synchronized WfDesignerCommunicator getInstance() {
		if (instance == null) {
			instance = new WfDesignerCommunicator();
		}
		return instance;
	}

	static synchronized void resetCommunicator() {
		instance = null;
	}

	static void setcookie(String c) {
		cookie = c;
	}

	/** Sends the command to the servlet; an ErrorObject answered is thrown. */
	private Object call(String command, Object payload, String... params) throws WfAppletException {
		Object value = callForObject(command, payload, params);
		if (value instanceof ErrorObject) {
			throw new WfAppletException(((ErrorObject) value).getErrorMsg());
		}
		return value;
	}

	/** Sends the command to the servlet and returns what it answers, an ErrorObject as well. */
	private Object callForObject(String command, Object payload, String... params) throws WfAppletException {
		if (AppletUtil.getServletCodeBase() == null) {
			throw new WfAppletException("noServerConnection");
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("command", command);
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (params[i + 1] != null) {
				map.put(params[i], params[i + 1]);
			}
		}
		return new Request().send(map, payload);
	}

	static Object getObjectFromString(String s) throws WfAppletException {
		return getObjectFromString(s, false);
	}

	/** The object the string holds (Base64 of the serialized object); a service request's string the same. */
	static Object getObjectFromString(String s, boolean isServiceRequest) throws WfAppletException {
		if (s == null) {
			return null;
		}
		try {
			return new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(s))).readObject();
		} catch (Exception e) {
			throw new WfAppletException("deserializationFailed", new String[] { e.toString() });
		}
	}

	static String convertProcessDefinitionToString(ProcessDefinition pd) throws WfAppletException {
		return toString(pd);
	}

	String convertObjectToString(Object o) throws WfAppletException {
		return toString(o);
	}

	private static String toString(Object o) throws WfAppletException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(o);
			out.close();
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (Exception e) {
			throw new WfAppletException("serializationFailed", new String[] { e.toString() });
		}
	}

	// values kept in the HTTP session

	void saveInSession(String name, Object value) throws WfAppletException {
		call("saveInSession", value, "name", name);
	}

	Object getFromSession(String name) throws WfAppletException {
		return call("getFromSession", null, "name", name);
	}

	void saveDocumentInSession(String name, ProcessDefDoc doc) throws WfAppletException {
		saveInSession(name, convertObjectToString(doc));
	}

	ProcessDefDoc getDocumentFromSession(String name) throws WfAppletException {
		return (ProcessDefDoc) getObjectFromString((String) getFromSession(name));
	}

	void saveProcessDefinitionInSession(String name, ProcessDefinition pd) throws WfAppletException {
		saveInSession(name, convertProcessDefinitionToString(pd));
	}

	ProcessDefinition getProcessDefinitionFromSession(String name) throws WfAppletException {
		return (ProcessDefinition) getObjectFromString((String) getFromSession(name));
	}

	void saveHighContrastInSession(String name, boolean highContrast) throws WfAppletException {
		saveInSession(name, Boolean.valueOf(highContrast));
	}

	boolean getHighContrastFromSession(String name) throws WfAppletException {
		return Boolean.TRUE.equals(getFromSession(name));
	}

	void saveFloatLocationInSession(String name, Point location) throws WfAppletException {
		saveInSession(name, location);
	}

	Point getFloatLocationFromSession(String name) throws WfAppletException {
		return (Point) getFromSession(name);
	}

	/** Tells the server whether the designer is open with changes to save; a failure is only printed. */
	void saveFlag(Boolean open) {
		try {
			call("saveFlag", open);
		} catch (WfAppletException e) {
			AppletUtil.println("saveFlag: " + e.getMessage());
		}
	}

	// definitions on the server

	/** The definition XML stored under the DN, or an ErrorObject. */
	Object getXMLString(String customProcessInfoDN) {
		try {
			return callForObject("getXMLString", null, "dn", customProcessInfoDN);
		} catch (WfAppletException e) {
			return new ErrorObject(AppletUtil.getI18NErrorMessage(e.getMessage(), e.getParams()), false);
		}
	}

	String getOperationXML(String tenantDN, String operation, String entityType, String entity) throws WfAppletException {
		return (String) call("getOperationXML", null, "tenantDN", tenantDN, "operation", operation, "entityType",
				entityType, "entity", entity);
	}

	Object save(String customProcessInfoDN, String xml, String wfName, String serviceType, String entityType)
			throws WfAppletException {
		return call("save", xml, "dn", customProcessInfoDN, "name", wfName, "serviceType", serviceType, "entityType",
				entityType);
	}

	Object saveOperation(String tenantDN, String operation, String xml, String entityType, String entity)
			throws WfAppletException {
		return call("saveOperation", xml, "tenantDN", tenantDN, "operation", operation, "entityType", entityType,
				"entity", entity);
	}

	/** Saves the definition kept in the session; returns its DN, null when nothing was saved. */
	String triggerSave() throws WfAppletException {
		return (String) call("triggerSave", null);
	}

	boolean isNewOperation(String tenantDN, String operation, String entityType, String entity) throws WfAppletException {
		return Boolean.TRUE.equals(call("isNewOperation", null, "tenantDN", tenantDN, "operation", operation,
				"entityType", entityType, "entity", entity));
	}

	Boolean isSystemDefinedOp(String tenantDN, String operation, String entityType, String entity)
			throws WfAppletException {
		return Boolean.valueOf(Boolean.TRUE.equals(call("isSystemDefinedOp", null, "tenantDN", tenantDN, "operation",
				operation, "entityType", entityType, "entity", entity)));
	}

	String getUniqueWorkflow() throws WfAppletException {
		return (String) call("getUniqueWorkflow", null);
	}

	String getProfileCacheTimeout() throws WfAppletException {
		return (String) call("getProfileCacheTimeout", null);
	}

	Object getAllMailTemplates() throws WfAppletException {
		return call("getAllMailTemplates", null);
	}

	boolean isDB2() throws WfAppletException {
		return Boolean.TRUE.equals(call("isDB2", null));
	}

	boolean isSharedAccessEnabled() throws WfAppletException {
		return Boolean.TRUE.equals(call("isSharedAccessEnabled", null));
	}

	I18NHashTable getAvailableEntityTypes(boolean accessApproval, boolean orgRoleApproval, boolean sharedAccess)
			throws WfAppletException {
		return (I18NHashTable) call("getAvailableEntityTypes", null, "accessApproval", String.valueOf(accessApproval),
				"orgRoleApproval", String.valueOf(orgRoleApproval), "sharedAccess", String.valueOf(sharedAccess));
	}

	ArrayList getEntityNamesByEntityType(String tenantDN, String entityType) throws WfAppletException {
		return (ArrayList) call("getEntityNamesByEntityType", null, "tenantDN", tenantDN, "entityType", entityType);
	}
}
