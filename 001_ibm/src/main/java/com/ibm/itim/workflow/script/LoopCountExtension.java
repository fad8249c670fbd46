/*
 * Publishes the loop count of a LoopCountScriptInterface as a single context item named
 * "loopcount". After initialize validates its arguments and builds a one-element list, each
 * getContextItems call copies the interface's current loop count into the item and returns the
 * same list instance.
 */
package com.ibm.itim.workflow.script;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class LoopCountExtension  implements ScriptExtension
{
    
    private static final SystemLog msgLogger = SystemLog.getInstance();
    private static final Object[] params =  {"LoopCountScriptInterface", "LoopCountExtension"};
    private LoopCountScriptInterface loopInterface;
    private ContextItem loopCount;
    private List allItems;
    
    public List getContextItems()
    {
        // The count is copied on every call, so a script sees the value at the time of the
        // request, not at initialization.
        loopCount.setContextObject(loopInterface.getLoopCount());
        return allItems;
    }
    
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
    throws ScriptException, IllegalArgumentException
    {
        if(dao==null)
            throw new IllegalArgumentException("DAO cannot be null.");
        if(si instanceof LoopCountScriptInterface)
        {
            loopInterface = (LoopCountScriptInterface)si;
            // A capacity of one matches the single item this list ever holds.
            allItems = new ArrayList(1);
            loopCount = ContextItem.createItem("loopcount");
            
            allItems.add(loopCount);
        }
        else
        {
            // params names the expected interface and this extension for the ILLEGAL_ARG warning
            // logged before the exception is thrown.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
        
    }//end of initialize
}
