/*
 * Exposes two script constructors, "Role" and "RoleSearch", plus the rootDN and logicalContext
 * items. initialize checks that the DAO is set and that the interface is a ModelScriptInterface.
 * It then builds both constructors from the runtime classes of beans made by ModelBeanFactory and
 * creates the two named items. getContextItems must come after it: it rebuilds one shared list
 * with the constructors first, then hands the list, the model interface and each named item to
 * ScriptUtils.
 */
package com.ibm.itim.script.extensions.model;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.ScriptUtils;

import java.util.ArrayList;
import java.util.List;

public class RoleModelExtension implements ScriptExtension
{
    
    // Logging
    private final static SystemLog msgLogger = SystemLog.getInstance();
    private static final Object[] params = new Object[]{ "ModelScriptInterface", //$NON-NLS-1$
                                                         "RoleModelExtension" //$NON-NLS-1$
    };

    // Entity bean names
    private static final String ROLE_SEARCH_BEAN_NAME = "RoleSearch"; //$NON-NLS-1$
    private static final String ROLE_BEAN_NAME = "Role"; //$NON-NLS-1$
    
    private ModelScriptInterface modelInterface;
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem roleSearchConstructor;
    private ContextItem roleConstructor;
    private List allBeans;
    
    public RoleModelExtension() {

    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        // Clearing first keeps items from piling up across calls, since the same list object is
        // returned every time.
        allBeans.clear();
        allBeans.add(roleConstructor);
        allBeans.add(roleSearchConstructor);
        ScriptUtils.updateRootDN(modelInterface, rootDN, allBeans);
        ScriptUtils.updateLogicalContext(modelInterface, logicalContext, allBeans);
        return allBeans;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface, com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
    throws ScriptException, IllegalArgumentException {
        // must be able to register storage for object wrappers
        if (dao == null) {
            throw new IllegalArgumentException("Evaluator cannot be null."); //$NON-NLS-1$
        }
        // Only a ModelScriptInterface is accepted; a null or other interface is logged with params
        // and rejected before any field is set.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface) si;
            allBeans = new ArrayList(4);
            roleConstructor = 
                ContextItem.createConstructor(ROLE_BEAN_NAME, ModelBeanFactory.createRoleBean(dao).getClass());
            roleSearchConstructor = 
                ContextItem.createConstructor(ROLE_SEARCH_BEAN_NAME, ModelBeanFactory.createRoleSearchBean(dao).getClass());
            // Both items are created here by name only, and getContextItems passes them to
            // ScriptUtils together with the model interface on each call.
            rootDN = ContextItem.createItem("rootDN"); //$NON-NLS-1$
            logicalContext = ContextItem.createItem("logicalContext"); //$NON-NLS-1$
        } else {
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }

    }

}
