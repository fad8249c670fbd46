package com.ibm.wps.portlets.dnd;

import com.ibm.portal.ModelException;
import com.ibm.portal.content.Direction;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.util.ObjectID;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;

/**
 * A delegate class that can be Serialized when stored as an attribute in the Portlet Session.
 * This class encapsulates all the information needed to process an action.  The following is
 * the set of HTTP parameters that are required for each type of action:
 * 
 * <p><table border="1" width="98%" cellspacing="0" cellpadding="1">
 * 
 * <tr><td>Required Parameters</td><td>Resultant Action</td></tr>
 * 
 * <tr><td>actionName, sourceID, targetID, offset</td><td>Perform an add portlet action <br> 
 *     The source ID identifies the portlet identifier (not the entity id, the type of portlet).  
 *     The target ID identifies the container where the portlet should be added.  The offset
 *     positions the portlet relative to the beginning of the container's list of portlets</td></tr>
 * 				 
 * <tr><td>actionName, objectID</td><td>Perform a delete portlet action <br> 
 *     THe objectID identifies the entity to remove</td></tr>
 *
 * <tr><td>actionName, sourceID, objectID, targetID, targetlcid, offset</td><td>Perform a move
 *     action to move an existing portlet to a new position in the same or another container.
 *     The objectID identifies the entity to reposition.  The targetID identifies the container
 *     in which the portlet will be positioned. The offset identifies the position of the moved
 *     portlet relative to the beginning of the container's list of portlets</td></tr></table>
 * 
 */
public class DNDPortletAction implements Serializable {


	/**
	 * Static, so the logger is not part of the serialized form kept in the portlet session.
	 */
	private static final Logger
		trcLog = LogManager.getLogManager().getLogger(DNDPortletAction.class);
	


	/**
	 * The name of the command parameter in the URL that identifies the requested action
	 */
 	public static final String PARAM_ACTION_NAME       = "actionName";
	
	/**
	 * The name of the cookie parameter in the URL that identifies the object being acted upon
	 */
 	public static final String PARAM_OBJECT_ID         = "objectID";
	
	/**
	 * The name of the cookie parameter in the URL that identifies the destination container
	 */
 	public static final String PARAM_TARGET_ID         = "targetID";

	
	/**
	 * The name of the URL parameter that identifies the source container name (type)
	 */
 	public static final String PARAM_SOURCE_ID         = "sourceID";
	
	/**
	 * The name of the URL parameter that identifies the target container position or slot
	 */
 	public static final String PARAM_OFFSET            = "offset";

	/**
	 * The name of the URL parameter that identifies the target container position index.
	 * This is the alternative to the offset.  The engine will figuire out the offset.
	 */
 	public static final String PARAM_POSITION_INDEX            = "index";

	
	/**
	 * The name of the URL parameter that identifies the target container layout config id
	 */
 	public static final String PARAM_TARGET_LCID       = "targetlcid";
 	
	/**
	 * The name of the URL parameter that identifies the time at which the action was 
	 * initiated by the user
	 */
 	public static final String PARAM_TIMESTAMP         = "timestamp";
	

	/**
	 * The Hash represents the complete set of parameters that are available 
	 * from the associated HttpServletRequest
	 */
	public HashMap params = null;

/**
 * Builds an action, stamping it with the current date on creation
 */
public DNDPortletAction()
{
	// Every value put in this map must be a String, because coreDump and the action handlers cast
	// each value to String.
	params = new HashMap();
	
	Date aDate = new Date();
	// The timestamp is always present, so the map is never empty even before any request
	// parameters are copied in.
	params.put(DNDPortletAction.PARAM_TIMESTAMP, aDate.toString());
}


/**
 * Validates the required parameters for decoding a DNDPortletAction
 * @returns null if the action is valid, otherwise return a string
 * indicating the reaason that the action is invalid
 */
public String validateAction()
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "validateAction");
	}
	

	// A missing action name gives null here, and equalsIgnoreCase(null) is false, so it falls
	// through to InvalidActionName.
	String action = (String)this.params.get(PARAM_ACTION_NAME);
	

	if ("Move".equalsIgnoreCase(action) == true)
	{
		if (this.params.get(PARAM_OBJECT_ID) == null) 
		{
			return "NoObject";
		}
		if (this.params.get(PARAM_TARGET_ID) == null) 
		{
			return "NoTarget";
		}
		
   		// An index-only move is rejected here because offset is still required, although
   		// moveAction uses index in preference to offset when both are sent.
   		if (this.params.get(PARAM_OFFSET) == null) 
   		{
   			return "NoOffset";
   		}	
	}
	else if ("Add".equalsIgnoreCase(action) == true)
	{
		if (this.params.get(PARAM_TARGET_ID) == null) 
		{
			return "NoTarget";
		}
		if (this.params.get(PARAM_SOURCE_ID) == null) 
			
		{
			return "NoSource";
		}
   		if (this.params.get(PARAM_OFFSET) == null) 
   		{
   			return "NoOffset";
   		}	
	}
	else if ("Delete".equalsIgnoreCase(action) == true)
	{
		if (this.params.get(PARAM_OBJECT_ID) == null) 
		{
			return "NoObject";
		}
	}
	else if ("Submit".equalsIgnoreCase(action) == true)
	{
	}
	else if ("Cancel".equalsIgnoreCase(action) == true)
	{
	}
	else	
	{
		return "InvalidActionName";
	}
	
	// Null means valid. Submit and Cancel pass this check, but takeAction has no branch for them
	// and answers "Can Not Complete Action".
	return null;		

}


/**
 * Takes the action associated with the specified request
 * @param request the current request
 * @param compositionID the composition the action applies to
 * @return the result of the action, or an error text if it could not be completed
 */
public String takeAction(HttpServletRequest request, ObjectID compositionID)
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "takeAction");
		// compositionID must be non-null when tracing is on, because this call sits outside the
		// try block.
		trcLog.text(111, "takeAction", "Object ID = " + compositionID.getUniqueName()); 
	}
	// Any exception from the handlers is printed and turned into the generic text below. This
	// includes NumberFormatException from a non-numeric offset or index.
	try
	{

		if (trcLog.isLogging(111)) {
			coreDump();
		}
		String actionName = (String)params.get(PARAM_ACTION_NAME);
	
		if (trcLog.isLogging(111)) {
			trcLog.text(111, "takeAction", "actionName = " + actionName);
		}
	
		if ("Add".equalsIgnoreCase(actionName) == true)
		{
			return addAction(request, compositionID);
		}
		else if ("Delete".equalsIgnoreCase(actionName) == true)
		{
			return deleteAction(request, compositionID);
		}
		else if ("Move".equalsIgnoreCase(actionName) == true)
		{
			return moveAction(request, compositionID);
		}
	} 
	catch (Exception e)
	{
		e.printStackTrace();
	}
	return "Can Not Complete Action";
}


/**
 * Moves the component identified in the action, either within the page or to another page
 * @param request
 * @param compositionID
 * @exception CommandException
 * @exception ModelException
 */
protected String moveAction(HttpServletRequest request, ObjectID compositionID) throws CommandException, ModelException
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "moveAction");
	}

	String returnCode = null;
	
	
	// Get the source, target and object ID from the request
  

	String source = (String)this.params.get(PARAM_SOURCE_ID);
	String target = (String)this.params.get(PARAM_TARGET_ID);
	String objectKey = (String)this.params.get(PARAM_OBJECT_ID);
	String targetlcid = (String)this.params.get(PARAM_TARGET_LCID);

	ObjectID componentID = null;
	
	// Check to see it is a portlet request or a working page request
	if (request instanceof PortletRequest)
	{
		// Portlet requests may carry a NEW... key that is resolved through the session map. Other
		// requests must carry a readable object ID.
		componentID = getID((PortletRequest)request, objectKey);
	}
	else
	{
		componentID = ObjectID.read(objectKey);
	}
	
	if (trcLog.isLogging(111)) {
		trcLog.text(111, "moveAction", "MOVE component ID = " + componentID.toString());	
	}

	// A layout config ID means a move to another page, done as an add followed by a delete.
	// Target, offset and index are not used on this path.
	if (targetlcid != null)
	{

		ObjectID targetCompositionID = 
						DNDActionUtil.getInstance()
							.computeCompositionId(request, ObjectID.read(targetlcid));
			
		if (targetCompositionID != null)
		{
			// The portlet is placed in the first container of the target page, not in the
			// container named by targetID.
			ObjectID containerID = DNDActionUtil.getInstance().findFirstContainer(request, targetCompositionID);		
			ObjectID portletEntityID = 
						DNDActionUtil.getInstance().getPortletEntityID(request, compositionID, componentID);
	
			returnCode = 
						DNDActionUtil.getInstance()
							.addControl(request, targetCompositionID, portletEntityID, containerID);
	
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "moveAction", "Move to a new page (add and delete).  Add return code=" + returnCode);
			}
		
			// The delete runs only after the add reports success (null), so a failed add leaves
			// the portlet where it was. A failed delete leaves the added copy on the target page.
			if (returnCode == null)
			{
				returnCode = DNDActionUtil.getInstance().deleteCommand(request, compositionID, componentID);

				if (trcLog.isLogging(111)) {
					trcLog.text(111, "moveAction", "Move to a new page (add and delete).  Delete return code=" + returnCode);
				}

			}
		}
		else
		{
			if (trcLog.isLogging(111)) {
				trcLog.text(111, "moveAction", "Move to a new page (add and delete).  Could not find the composition ID");
			}
		}

		
	}
	else
	{
	
		// The component is transferred only when it is not already in the target container. A
		// non-null transfer result ends the move before any repositioning.
		if (DNDActionUtil.componentIsInContainer(request, compositionID, ObjectID.read(target), componentID) == false)
		{
			returnCode = 
					DNDActionUtil.getInstance().transferComponent(request, compositionID, componentID, ObjectID.read(target));
			if (returnCode != null)
			{
				return returnCode;
			}
		}
	
		String aPositionIndex = (String)this.params.get(PARAM_POSITION_INDEX);
		String anOffset = (String)this.params.get(PARAM_OFFSET);
		
		// With neither index nor offset the offset stays 0, no swap is made, and the method
		// returns null.
		int offset = 0;
		// If the request came with a position index compute the offset, otherwise use the old style offset.
		if (aPositionIndex != null)
		{
			int positionIndex = Integer.parseInt(aPositionIndex);
			offset = DNDActionUtil.computeMoveOffset(request, compositionID, ObjectID.read(target), componentID, positionIndex);
		}
		else if (anOffset != null)
		{
			offset = Integer.parseInt(anOffset);
		}
	
	
		// note do nothing if the offset is zero
		if (offset > 0)
		{
			// loop through moving up
			for (int index = 0; index < offset; index++)
			{
				boolean returnStatus = 
							DNDActionUtil.getInstance().swapCommand(request, Direction.UP, compositionID, componentID, offset);
				if (returnStatus == false)
				{
					return "" + returnStatus;
				}
				else
				{
					returnCode = "" + returnStatus;
				}
			}
			return returnCode;
		}
		else if (offset < 0)
		{
			// loop through moving down
			for (int index = 0; index > offset; index--)
			{
				boolean returnStatus = 
							DNDActionUtil.getInstance().swapCommand(request, Direction.DOWN, compositionID, componentID, (0 - offset));
				if (returnStatus == false)
				{
					return "" + returnStatus;
				}
				else
				{
					returnCode = "" + returnStatus;
				}
			}
			return returnCode;
		}
	
	}
	
	return returnCode;
	
}

/**
 * Moves the newly added component to the requested position in its container.
 * 
 * @param request
 * @param compositionID
 * @param newComponentID
 * @exception CommandException
 * @exception ModelException
 */
protected String moveUpDown(HttpServletRequest request, ObjectID compositionID, ObjectID newComponentID) 
								throws CommandException, ModelException
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "moveUpDown");
	}

	String returnCode = null;
		
	// Get the target from the request
  

	
	String target = (String)this.params.get(PARAM_TARGET_ID);
	// In addAction the target key doubles as the session key for a NEW... component.
	String objectKey = target;

	
	String aPositionIndex = (String)this.params.get(PARAM_POSITION_INDEX);
	String anOffset = (String)this.params.get(PARAM_OFFSET);
	int offset = 0;
	// If the request came with a position index compute the offset, otherwise use the old style offset.
	if (aPositionIndex != null)
	{
		int positionIndex = Integer.parseInt(aPositionIndex);
		// The offset is computed for the component just added, not for the dragged source.
		offset = DNDActionUtil.computeMoveOffset(request, compositionID, ObjectID.read(target), newComponentID, positionIndex);
	}
	else if (anOffset != null)
	{
		offset = Integer.parseInt(anOffset);
	}


	// note do nothing if the offset is zero
	if (offset > 0)
	{
		// loop through moving up
		for (int index = 0; index < offset; index++)
		{
			boolean returnStatus = 
						DNDActionUtil.getInstance().swapCommand(request, Direction.UP, compositionID, newComponentID, offset);
			if (returnStatus == false)
			{
				return "" + returnStatus;
			}
			else
			{
				returnCode = "" + returnStatus;
			}
		}
		return returnCode;
	}
	else if (offset < 0)
	{
		boolean returnStatus = 
					DNDActionUtil.getInstance().swapCommand(request, Direction.DOWN, compositionID, newComponentID, (0 - offset));
		returnCode = "" + returnStatus;
	}

	return returnCode;
	
}


/**
 * Deletes the portlet entity identified in the ACTION
 * @param request
 * @param compositionID
 * @exception CommandException
 * @exception ModelException
 */
protected String deleteAction(HttpServletRequest request, ObjectID compositionID) throws CommandException, ModelException
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "deleteAction");
	}

	String returnCode = null;
	
	
	// Get the object ID from the request
  

	
	String objectKey = (String)this.params.get(PARAM_OBJECT_ID);

	ObjectID componentID = null;
	
	// Check to see it is a portlet request or a working page request
	if (request instanceof PortletRequest)
	{
		componentID = getID((PortletRequest)request, objectKey);
	}
	else
	{
		componentID = ObjectID.read(objectKey);
	}

	returnCode = DNDActionUtil.getInstance().deleteCommand(request, compositionID, componentID);

	return returnCode;
		
}


/**
 * Adds the source portlet to the target container and moves it to the requested position
 * @param request
 * @param compositionID
 * @exception CommandException
 * @exception ModelException
 */
protected String addAction(HttpServletRequest request, ObjectID compositionID) throws CommandException, ModelException
{

	if (trcLog.isLogging(111)) {
		trcLog.entry(111, "addAction");
	}

	String returnCode = null;
	
	
	// Get the source and target from the request
  

	
	String source = (String)this.params.get(PARAM_SOURCE_ID);
	String target = (String)this.params.get(PARAM_TARGET_ID);
	String objectKey = target;

	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction", "compositionID=" + compositionID +
												" source=" + source +
												" target=" + target);	
	}

	// Add the portlet ID to the composite as a child

	ObjectID portletID = ObjectID.read(source);
		
	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction",  "Source portlet ID = " + portletID.toString());
	}
	
	ObjectID containerID = ObjectID.read(target);

	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction",  "Target container ObjectID = " + containerID.toString());
	}
	

	// Null means the add succeeded. The lines below read the new component's ID from the request
	// attribute NewObjectID, so a successful add must leave it there.
	returnCode = DNDActionUtil.getInstance().addControl(request, compositionID, portletID, containerID);
	
	// Error text from the add is returned before any repositioning is tried.
	if (returnCode != null)
	{
		return returnCode;
	}

	// Get the child ID from the request

	ObjectID newComponentID = ObjectID.read((String)request.getAttribute("NewObjectID"));
	

	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction",  "New ObjectID = " + newComponentID.toString());
	}
		
	// For a portlet request, remember the new object ID in the portlet session
	// under the target key
	if (request instanceof PortletRequest)
	{
		// Remembering the new ID under a NEW... target key lets a later Move or Delete that names
		// that key find the real component through getID.
		setID((PortletRequest)request, objectKey, newComponentID);
	}

	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction",  "Calling moveUpDown ");
	}

	// Move the child to right position
	returnCode = moveUpDown(request, compositionID, newComponentID);
	

	if (trcLog.isLogging(111)) {
		trcLog.text(111, "addAction",  "Calling workplace builder listener");
	}


	// The result of the add comes from the positioning step. It is null when no swap was needed.
	return returnCode;
	

}

/**
 * Returns null for a null key, for a NEW... key with no session map or no entry, and when reading
 * fails. Exceptions are logged and not rethrown.
 */
public static ObjectID getID(PortletRequest request, String anKey)
{
	ObjectID anID = null;
	try {
		// If this is a DND New... get the actual object ID from the session, otherwise
		// read the object ID
		if (anKey != null)
		{
			// Keys starting with NEW are placeholders stored by setID. All other keys are parsed
			// directly as object IDs.
			if (anKey.startsWith("NEW") == true)
			{
				PortletSession session = request.getPortletSession();
				HashMap newObjectIDs = (HashMap)session.getAttribute("NewObjectIDs");
				if (newObjectIDs != null)
				{
					anID = (ObjectID)newObjectIDs.get(anKey);
				}
			}
			else
			{
				anID = com.ibm.wps.util.ObjectID.read(anKey);
			}
		}
	} catch (Exception e) {
		trcLog.text(100, "getID() -- Can not get ObjectID", e.getLocalizedMessage()); 
		e.printStackTrace();
	}
	return anID;
}

/**
 * Only NEW... keys with a non-null ID are stored. Other calls do nothing. Failures are logged and
 * not rethrown.
 */
public static void setID(PortletRequest request, String anKey, ObjectID anID)
{
	try {
		
		// Only DND New... keys are remembered in the session
		if (anKey != null && anID != null)
		{
			if (anKey.startsWith("NEW") == true)
			{
				PortletSession session = request.getPortletSession();
				HashMap newObjectIDs = (HashMap)session.getAttribute("NewObjectIDs");
				// The map is created on first use and stored in the session, and later calls add
				// to it.
				if (newObjectIDs == null)
				{
					newObjectIDs = new HashMap();
					session.setAttribute("NewObjectIDs", newObjectIDs);
				}	
				newObjectIDs.put(anKey, anID);
			}
		}
	} catch (Exception e) {
		trcLog.text(100, "getID() -- Can not set ObjectID", e.getLocalizedMessage()); 
		e.printStackTrace();
	}
}


/**
 * Writes every parameter to the trace. Each value is cast to String, so a value of any other type
 * throws ClassCastException here.
 */
public void coreDump() 
{

	trcLog.entry(111, "coreDump");

	if (params != null)
	{
		Iterator it = params.keySet().iterator(); 
		while (it.hasNext())
		{
			String key = (String)it.next();
			String value = (String)params.get(key);
			trcLog.text(111, "coreDump",  key + " = " + value);
		}
	}
	trcLog.exit(111, "coreDump");
}

}
