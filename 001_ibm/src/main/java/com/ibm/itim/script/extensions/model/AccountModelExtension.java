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

/**
 * An extension that adds Account-related beans to the JavaScript context.
 * It implements the ScriptExtension interface so that it can be added to 
 * a ScriptContext.
 */
public class AccountModelExtension implements ScriptExtension {

    /** Message logger */
    private static final SystemLog msgLogger = SystemLog.getInstance();
    
    /** Bad ScriptInterface parameters */
    private static final Object[] params = 
        { "ModelScriptInterface", "AccountModelExtension" };
    
    /** The AccountSearch and Account bean names */
    private static final String ACCOUNT_SEARCH_BEAN_NAME = "AccountSearch";
    private static final String ACCOUNT_BEAN_NAME = "Account";
    
    // The ModelScriptInterface instance
    private ModelScriptInterface modelInterface;

    // ContextItems for the beans themselves
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem serviceProfileContext;
    private ContextItem accountSearchConstructor;
    private ContextItem accountConstructor;

    // A list of all beans to be loaded in the script
    private List allBeans;
    
    /**
     * Return all of the context items for this extension.
     * 
     * We call the updateRootDN, updateLogicalContext and updateServiceProfile
     * in this method because the root DN, logical context and service profile
     * context can change dynamically for each evaluation.
     */
    public List getContextItems() {
        // Clear out the list
        allBeans.clear();
        
        // The list is cleared and refilled on every call, so items never pile up across
        // evaluations. The same list instance is returned each time, so a result held from a
        // previous call changes too.
        allBeans.add( accountConstructor );
        allBeans.add( accountSearchConstructor );
        
        // Update the root DN, logical context and service profile if necessary
        ScriptUtils.updateRootDN(modelInterface, rootDN, allBeans);
        // The constructors are added first, followed by any context items these updates
        // contribute.
        ScriptUtils.updateLogicalContext(modelInterface, 
                                         logicalContext, allBeans);
        ScriptUtils.updateServiceProfile(modelInterface, 
                                         serviceProfileContext, allBeans);
        return allBeans;
    }
   
    /**
     * Initialize the script extension with the given ModelScriptInterface
     * and a non-null ScriptContextDAO.
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) 
        throws ScriptException, 
               IllegalArgumentException {
        // The dao check runs before the type check, so a null dao is rejected even when the
        // interface is valid.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null.");
        }
        // initialize must succeed before getContextItems is called, because allBeans stays null
        // until this branch runs.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface)si;
            // The initial capacity is a hint only. It matches two constructors plus the rootDN,
            // logical context and service profile items.
            allBeans = new ArrayList(5);
            
            // Construct the Account and AccountSearch constructors
            accountConstructor = 
                ContextItem.createConstructor(ACCOUNT_BEAN_NAME, 
                    ModelBeanFactory.createAccountBean(dao).getClass());
            // The bean is built only for its class. Creating it also stores the dao for the
            // current thread in ContextStorageManager.
            accountSearchConstructor = 
                ContextItem.createConstructor(ACCOUNT_SEARCH_BEAN_NAME, 
                    ModelBeanFactory.createAccountSearchBean(dao).getClass());
                
            // rootDN, logicalContext and svcProfileContext are set based on the 
            // ModelInterface
            rootDN = ContextItem.createItem("rootDN");
            logicalContext = ContextItem.createItem("logicalContext");
            serviceProfileContext = ContextItem.createItem("svcProfileContext");
        } else {
            // params names the expected interface type and this extension in the warning.
            msgLogger.logWarning(this, "initialize", 
                "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
    }
}
