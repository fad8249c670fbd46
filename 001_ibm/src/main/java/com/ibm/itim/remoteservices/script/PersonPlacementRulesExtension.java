package com.ibm.itim.remoteservices.script;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * This script extension creates ContextItems to be added to the ScriptContext during script execution.
 * The ContextItem created in this class is called entry and holds the entry of the script interface.
 * Example: 
 *          Within scripts entry can be used directly as ContextItems are added to ScriptContext.
 */


public class PersonPlacementRulesExtension implements ScriptExtension 
{
	
	/* LOGGER */
	private static final SystemLog msgLogger = SystemLog.getInstance();
	/** Parameters of the warning logged for a bad ScriptInterface */
	private static final Object[] params = { PersonPlacementRulesScriptInterface.class.getSimpleName(), PersonPlacementRulesExtension.class.getSimpleName() };
	
	/** Data passed into initialize */
	private PersonPlacementRulesScriptInterface pprInterface;
	/** ContextItems provided to the script context */
	private List allItems;
	/** The entry ContextItem */
	private ContextItem entry;

	/**
	 * Retrieves the ContextItems created at initialization
	 * @see com.ibm.itim.script.ScriptExtension#getContextItems()
	 * @return A List of ContextItems which should be defined in the script context
	 */
	public List getContextItems()
	{
		// The entry is re-read from the interface on each call, so the script sees its current
		// value. initialize must have run first, because entry is null until then.
		entry.setContextObject(pprInterface.getEntry());
		
		return allItems;
	}

	
	/**
	 * Initializes this script extension, creating the ContextItems which will be
	 * available in the script context for use during execution
	 * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,com.ibm.itim.script.ScriptContextDAO)
	 * @param si The ScriptInterface which contains data
	 * which should be made available in the script context
	 * @param dao Reserved for external storage of ScriptContext parameters.
	 * @throws ScriptException If a non-specific script-related error occurs
	 * @throws IllegalArgumentException If dao is null or si is not a PersonPlacementRulesScriptInterface
	 */
	public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException 
	{
		// dao is checked before si, so a null dao fails even when si is valid. dao is never
		// stored.
		if (dao == null)
		{
			throw new IllegalArgumentException("DAO cannot be null.");
		}
		
		
		// A null si fails instanceof too and takes the warning branch.
		if (si instanceof PersonPlacementRulesScriptInterface) 
		{
			pprInterface = (PersonPlacementRulesScriptInterface) si;
			// Create the ContextItems
			allItems = new ArrayList(1);
			//Init entry
			entry = ContextItem.createItem("entry");
			// The list holds only the "entry" item, and getContextItems returns this same list and
			// item on every call. Calling initialize again replaces both.
			allItems.add(entry);

			
		}
		else {
			// The warning names the expected interface class and this extension class before the
			// exception is thrown.
			msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG",
					params);
			throw new IllegalArgumentException("Bad ScriptInterface");
		}
		
	}

}
