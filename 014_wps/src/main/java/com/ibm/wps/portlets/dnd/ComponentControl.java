package com.ibm.wps.portlets.dnd;

import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class ComponentControl {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, 5724-E76 and 5724-E77, (C) Copyright Example Corp. 2001, 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final Logger trcLog = LogManager.getLogManager().getLogger(ComponentControl.dndControlClass == null ? (ComponentControl.dndControlClass = classForName("com.ibm.wps.portlets.dnd.DNDControl")) : ComponentControl.dndControlClass);

  private String controlDropActionName = null;
  private Map parameters = null;
  private String controlTagID = null;
  private String namespaceType = null;

  /**
   * Creates a control with a tag ID that is unique within the request.
   */
  public ComponentControl(PortletRequest request, PortletResponse response, String typeRef, String namespaceType) {
    super();

    // ensure we have a unique tag ID for the component controller
    String tagIdCounter = (String) request.getAttribute("TagIdCounter");
    if (tagIdCounter == null) {
      tagIdCounter = "0";
    }

    request.setAttribute("TagIdCounter", Integer.toString(Integer.parseInt(tagIdCounter.trim()) + 1));
    this.controlTagID = response.encodeNamespace((typeRef + tagIdCounter).trim());
    this.namespaceType = namespaceType;
    this.parameters = new HashMap();

  }

  /**
   * @return java.lang.String
   */
  public java.lang.String getControlDropActionName() {
    return controlDropActionName;
  }

  /**
   * @return java.lang.String
   */
  public java.lang.String getControlTagID() {
    return this.controlTagID;
  }

  /**
   * @return java.util.Map
   */
  public java.util.Map getParameters() {
    return parameters;
  }

  /**
   * @param value the drop action name
   */
  public void setControlDropActionName(java.lang.String value) {
    controlDropActionName = value;
  }

  /**
   * @param value the tag ID
   */
  public void setControlTagID(java.lang.String value) {
    this.controlTagID = value;
  }

  /**
   * @return the namespace type
   */
  public String getNamespaceType() {
    return namespaceType;
  }

  /**
   * @param string the namespace type
   */
  public void setNamespaceType(String string) {
    namespaceType = string;
  }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class dndControlClass;

}
