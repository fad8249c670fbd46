/*
 * Handles a drag-and-drop customize request: it reads seven request parameters, stores them in a
 * DNDPortletAction's params map, validates and performs the move against the source composition,
 * then redirects the browser. The redirect target comes from CreateUrlCommand for the source
 * composition. If no URL comes back, or any step throws, the target is the public home for a
 * request without a user and the protected home otherwise. Both the normal path and the catch
 * block clear the next command and set status 302. Class objects for logging and deserialization
 * are looked up by name once and cached in static fields.
 */
package com.ibm.wps.engine.commands;

import com.ibm.portal.WpsException;
import com.ibm.portal.serialize.DeserializerFactory;
import com.ibm.wps.engine.Command;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.engine.Tracker;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.portlets.dnd.DNDPortletAction;
import com.ibm.wps.services.serialize.SerializationMgr;
import com.ibm.wps.util.CreateUrlCommand;
import com.ibm.wps.util.ObjectID;
import com.ibm.wps.util.StringUtils;

/**
 * The command that handles the drag and drop portal organize/customizer action.  It performs the portlet
 * action logic directly and then redirects to the source composition.
 */
public class DNDCustomizerCommand extends com.ibm.wps.engine.Command {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, 5724-E76 and 5724-E77, (C) Copyright Example Corp. 2001, 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The class is resolved through classForName and cached in dndCustomizerCommandClass. That field
   * is declared later without an initializer, so the value assigned here is not reset when static
   * initialization reaches it.
   */
  private static final Logger trcLog = LogManager.getLogManager().getLogger(DNDCustomizerCommand.dndCustomizerCommandClass == null ? (DNDCustomizerCommand.dndCustomizerCommandClass = classForName("com.ibm.wps.engine.commands.DNDCustomizerCommand")) : DNDCustomizerCommand.dndCustomizerCommandClass);

  /**
   * Reuses the Class cached by the previous initializer, so the name is not looked up a second
   * time.
   */
  private static final String CLASS_NAME = StringUtils.nameOf(DNDCustomizerCommand.dndCustomizerCommandClass == null ? (DNDCustomizerCommand.dndCustomizerCommandClass = classForName("com.ibm.wps.engine.commands.DNDCustomizerCommand")) : DNDCustomizerCommand.dndCustomizerCommandClass);

  /**
   * Method Execute.
   * @param aRunData The RunData Object.
   */
  public void execute (RunData aRunData) throws WpsException
  {
		if (trcLog.isLogging(111)) {
			trcLog.entry(111, "execute");
		}
		
		try {
			// --------------------------------------------------------
			// Get the parameters from the request
			String action = Tracker.getParameter(aRunData,PARAMETER_ACTION);
			String srcCompositionId = Tracker.getParameter(aRunData,PARAMETER_SRC_COMPOSITION, false);
			String portletEntityId = Tracker.getParameter(aRunData,PARAMETER_PORTLET_ENTITY_ID, false);
			String srcPortletId = Tracker.getParameter(aRunData, PARAMETER_SRC_PORTLET, false);
			String trgUnlayeredContainerId = Tracker.getParameter(aRunData, PARAMETER_TRG_UNLAYERED_CONTAINER, false);
			String trgPositionIndex = Tracker.getParameter(aRunData, PARAMETER_TRG_POSITION_INDEX, false);
			String trgLayeredContainerId = Tracker.getParameter(aRunData, PARAMETER_TRG_LAYERED_CONTAINER, false);
			
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "execute", 
					"Parameters: action="+action+" srcCompositionId="+srcCompositionId+" portletEntityId="+portletEntityId+" srcPortletId="+srcPortletId+" trgUnlayeredContainerId="+trgUnlayeredContainerId+" trgPositionIndex="+trgPositionIndex+" trgLayeredContainerId="+trgLayeredContainerId);
			}
			
			// --------------------------------------------------------				
			// Handle the drop action
			DNDPortletAction dndAction = new DNDPortletAction();
			// Request parameters are stored under the key names of the action's params map; for
			// example, the value of ".tuc" is stored as "targetID" and the value of ".tpi" as
			// "index".
			dndAction.params.put("actionName", action);
			dndAction.params.put("sourceID",portletEntityId);
			dndAction.params.put("objectID",srcPortletId);
			dndAction.params.put("targetID",trgUnlayeredContainerId);
			dndAction.params.put("index",trgPositionIndex);
			dndAction.params.put("targetlcid",trgLayeredContainerId);
			
			// The status returned here is only written to the trace, and execution goes on to
			// takeAction whatever it holds.
			String status = dndAction.validateAction();
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "execute", 
					"Validate move action parameters returned: "+status);
			}
			
			// Any exception from this call or from the URL lookup below is caught by the catch
			// block, which still sends a redirect to a home page.
			status = dndAction.takeAction(aRunData.getRequest(), ObjectID.read(srcCompositionId));
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "execute", 
					"Execute action returned: "+status);
			}
			
			// --------------------------------------------------------
			// Look up the URI of the source composition
			CreateUrlCommand urlCommand = new CreateUrlCommand();
			urlCommand.setRunData(aRunData);
			// The same composition id string is parsed again through the serialization service to
			// get the com.ibm.portal.ObjectID form that is passed to setContentNode.
			DeserializerFactory dsf = SerializationMgr.getSerialization().getStringDeserializerFactory(srcCompositionId, 0);
			// Class.forName needs the binary name of the nested type, hence
			// "ObjectID$Deserializer". The result is cached in objectIdDeserializerClass after the
			// first execute.
			com.ibm.portal.ObjectID.Deserializer dser = (com.ibm.portal.ObjectID.Deserializer)dsf.getDeserializer(objectIdDeserializerClass == null ? (objectIdDeserializerClass = classForName("com.ibm.portal.ObjectID$Deserializer")) : objectIdDeserializerClass);
			com.ibm.portal.ObjectID compositionID = dser.readObjectID();
			urlCommand.setContentNode(compositionID);
			urlCommand.execute();
			// When CreateUrlCommand produces no URL, the redirect falls back to a home page chosen
			// by whether the request has a user.
			if (urlCommand.getURL() != null) {
				aRunData.setRedirectURL(urlCommand.getURL().toString());
			} else {
				// A null user marks an anonymous request, so the redirect is the base URL plus "/"
				// plus URI_HOME_PUBLIC; otherwise it uses URI_HOME_PROTECTED.
				if (aRunData.getUser() == null) {
					aRunData.setRedirectURL(Tracker.getBaseURL(aRunData) + "/" + Tracker.URI_HOME_PUBLIC);
				} else {
					aRunData.setRedirectURL(Tracker.getBaseURL(aRunData) + "/" + Tracker.URI_HOME_PROTECTED);
				}
			}
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "execute", 
					"URL Redirect is: "+aRunData.getRedirectURL());
			}
			
			// --------------------------------------------------------			
			// The next command is null, since we're done with this command
			aRunData.setCommand(null);
			
			// --------------------------------------------------------			
			// Set the status code in the rundata object (302 = moved temporarily)
			aRunData.setStatusCode(302);
				
		} catch (Exception e) {
			if (trcLog.isLogging(100)) {
				trcLog.text(100, "execute", e.getLocalizedMessage ());
			}
		  // The stack trace is printed to standard error whatever the trace level is.
		  e.printStackTrace ();
			// Repeats the home-page fallback, so a failed drop still ends in a redirect rather
			// than an error response.
			if (aRunData.getUser() == null) {
				aRunData.setRedirectURL(Tracker.getBaseURL(aRunData) + "/" + Tracker.URI_HOME_PUBLIC);
			} else {
				aRunData.setRedirectURL(Tracker.getBaseURL(aRunData) + "/" + Tracker.URI_HOME_PROTECTED);
			}
			// Sets the same final state as the normal path: no further command and a 302 answer.
			aRunData.setCommand(null);
			aRunData.setStatusCode(302);
		}
		
		if (trcLog.isLogging(111)) {
			trcLog.exit(111, "execute");
		}
  }

  /* parameters sent to the CustomizerCommand */
  private static final String PARAMETER_PREFIX = ".";
  /**
   * Each keyword is joined to the "." prefix to form a request parameter name; for example, "a"
   * becomes ".a" and "tpi" becomes ".tpi".
   */
  private static final String KEYWORD_ACTION = "a";
  private static final String KEYWORD_SRC_COMPOSITION = "sc";
  private static final String KEYWORD_PORTLET_ENTITY_ID = "pei";
  private static final String KEYWORD_SRC_PORTLET = "sp";
  private static final String KEYWORD_TRG_UNLAYERED_CONTAINER = "tuc";
  private static final String KEYWORD_TRG_POSITION_INDEX = "tpi";
  private static final String KEYWORD_TRG_LAYERED_CONTAINER = "tlc";
  
  /**
   * These names are public, and execute reads exactly these parameters from the request.
   */
  public static final String PARAMETER_ACTION = PARAMETER_PREFIX + KEYWORD_ACTION;
  public static final String PARAMETER_SRC_COMPOSITION = PARAMETER_PREFIX + KEYWORD_SRC_COMPOSITION;
  public static final String PARAMETER_PORTLET_ENTITY_ID = PARAMETER_PREFIX + KEYWORD_PORTLET_ENTITY_ID;
  public static final String PARAMETER_SRC_PORTLET = PARAMETER_PREFIX + KEYWORD_SRC_PORTLET;
  public static final String PARAMETER_TRG_UNLAYERED_CONTAINER = PARAMETER_PREFIX + KEYWORD_TRG_UNLAYERED_CONTAINER;
  public static final String PARAMETER_TRG_POSITION_INDEX = PARAMETER_PREFIX + KEYWORD_TRG_POSITION_INDEX;
  public static final String PARAMETER_TRG_LAYERED_CONTAINER = PARAMETER_PREFIX + KEYWORD_TRG_LAYERED_CONTAINER;

  /**
   * Starts as null and is filled on the first execute.
   */
  static Class objectIdDeserializerClass;

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // Turning the checked ClassNotFoundException into an Error lets static field initializers call
    // this without a try block.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Filled by the first static initializer that needs it and read by the next one.
   */
  static Class dndCustomizerCommandClass;

}
