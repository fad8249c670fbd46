/*
 * Makes one script constructor, "RoleAssignmentObject", available to the script engine. initialize
 * has to be called before getContextItems. It rejects a null DAO or a non-model interface,
 * registers the runtime class of a factory-made role assignment object bean under that name, and
 * creates the list that getContextItems empties and refills with that single constructor.
 */
package com.ibm.itim.script.extensions.model;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * ScriptEngine extension plugin to create a factory function called "RoleAssignmentObject".
 * The constructor registered under that name creates role assignment object beans.
 */
public class RAObjectModelExtension implements ScriptExtension
{

    // Logging
    private static final SystemLog msgLogger = SystemLog.getInstance();
    /**
     * Arguments for the ILLEGAL_ARG warning that is logged when initialize receives the wrong
     * interface type.
     */
    private static final Object[] params = new Object[]{ "ModelScriptInterface", //$NON-NLS-1$
                                                         "RAObjectModelExtension" //$NON-NLS-1$
    };
    
    private static final String BEAN_NAME = "RoleAssignmentObject"; //$NON-NLS-1$
    

    
    private ModelScriptInterface modelInterface;
    private ContextItem raObjectConstructor;
    private List allBeans;

    
    public RAObjectModelExtension() {
        
    }
    
    
    /*
     *
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems()
    {
        // The list is cleared each time so it holds only the constructor, and every caller
        // receives the same list object.
        allBeans.clear();
        allBeans.add(raObjectConstructor);
        return allBeans;
    }

    /*
     *
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface, com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
        throws ScriptException, IllegalArgumentException
    {
        // must be able to register storage for object wrappers
        if (dao == null) {
            // The DAO is checked before the interface type, so a null DAO fails even when the
            // interface is valid.
            throw new IllegalArgumentException("Evaluator cannot be null."); //$NON-NLS-1$
        }
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface) si;
            allBeans = new ArrayList(4);
            // The factory bean exists here only to supply its class; the instance itself is not
            // kept.
            raObjectConstructor = 
                ContextItem.createConstructor(BEAN_NAME, ModelBeanFactory.createRoleAssignmentObjectBean(dao).getClass());
        } else {
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}
