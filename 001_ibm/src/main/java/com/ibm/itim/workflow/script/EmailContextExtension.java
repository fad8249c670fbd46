/*
 * Exposes the email context of an EmailContextScriptInterface to scripts as a single context item
 * named "EmailContext". initialize must run first: it checks both arguments, keeps the interface
 * and builds the one-item list. getContextItems then refreshes that item from the interface on
 * each call and returns the same list instance.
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

public class EmailContextExtension  implements ScriptExtension
{
    
    private static final SystemLog msgLogger = SystemLog.getInstance();
    private static final Object[] params =  {"EmailContextScriptInterface", "EmailContextExtension"};
    private EmailContextScriptInterface emailInterface;
    private ContextItem email;
    private List allItems;
    
    public List getContextItems()
    {
        // The context object is re-read on every call, so scripts see the interface's current
        // email context rather than one captured at initialization.
        email.setContextObject(emailInterface.getEmailContext());
        return allItems;
    }
    
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
    throws ScriptException, IllegalArgumentException
    {
        if(dao==null)
            throw new IllegalArgumentException("DAO cannot be null.");
        if(si instanceof EmailContextScriptInterface)
        {
            emailInterface = (EmailContextScriptInterface)si;
            allItems = new ArrayList();
            email = ContextItem.createItem("EmailContext");
            
            allItems.add(email);
        }
        else
        {
            // params names the expected interface and this extension for the ILLEGAL_ARG warning
            // logged before the exception.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
        
    }//end of initialize
}
