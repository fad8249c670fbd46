/*
 * Brings the "Service" constructor and a ready "ServiceSearch" object into scripts, along with the
 * rootDN, logicalContext and svcProfileContext items. initialize validates the DAO and the
 * interface, then creates every item once. getContextItems may only be called after it; it refills
 * one shared list with the two service entries and passes the list, the model interface and each
 * named item to ScriptUtils in turn.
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

public class ServiceModelExtension implements ScriptExtension
{
    
    // Logging
    private final static SystemLog msgLogger = SystemLog.getInstance();
    private static final Object[] params = new Object[]{ "ModelScriptInterface", //$NON-NLS-1$
                                                         "ServiceModelExtension" //$NON-NLS-1$
    };

    // Entity bean names
    private static final String SERVICE_SEARCH_BEAN_NAME = "ServiceSearch"; //$NON-NLS-1$
    private static final String SERVICE_BEAN_NAME = "Service"; //$NON-NLS-1$

    private ModelScriptInterface modelInterface;
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem serviceProfileContext;
    private ContextItem serviceSearchConstructor;
    private ContextItem serviceConstructor;
    private List allBeans;
    
    public ServiceModelExtension() {

    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        // The same list is cleared and returned on every call, so earlier callers see it change;
        // before initialize runs it is null.
        allBeans.clear();
        allBeans.add(serviceConstructor);
        allBeans.add(serviceSearchConstructor);
        ScriptUtils.updateRootDN(modelInterface, rootDN, allBeans);
        ScriptUtils.updateLogicalContext(modelInterface, logicalContext, allBeans);
        // The service profile step follows the root DN and logical context steps, and each step
        // receives the list built so far.
        ScriptUtils.updateServiceProfile(modelInterface, serviceProfileContext, allBeans);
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
        // A null dao is refused above, before this type check. A null or other interface is logged
        // and rejected here, so no field is set.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface) si;
            allBeans = new ArrayList(5);
            serviceConstructor = 
                ContextItem.createConstructor(SERVICE_BEAN_NAME, ModelBeanFactory.createServiceBean(dao).getClass());
            // Unlike the constructor above, the search entry wraps one bean instance built with
            // the DAO, so scripts use that object rather than a class.
            serviceSearchConstructor = 
            	ContextItem.createItem(SERVICE_SEARCH_BEAN_NAME, 
            							ModelBeanFactory.createServiceSearchBean(dao));
            rootDN = ContextItem.createItem("rootDN"); //$NON-NLS-1$
            logicalContext = ContextItem.createItem("logicalContext"); //$NON-NLS-1$
            serviceProfileContext = ContextItem.createItem("svcProfileContext"); //$NON-NLS-1$
        } else {
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }

    }

}
