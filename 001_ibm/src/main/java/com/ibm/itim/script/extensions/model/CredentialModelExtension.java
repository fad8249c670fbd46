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
 * An extension that adds Credential-related beans to the JavaScript context.
 * It implements the ScriptExtension interface so that it can be added to 
 * a ScriptContext.
 */
public class CredentialModelExtension implements ScriptExtension {

    /** Message logger */
    private static final SystemLog msgLogger = SystemLog.getInstance();
    
    /** Bad ScriptInterface parameters */
    private static final Object[] params = 
        { "ModelScriptInterface", "CredentialModelExtension" };
    
    /** The Credential bean name */
    private static final String CREDENTIAL_BEAN_NAME = "Credential";
    
    // The ModelScriptInterface instance
    private ModelScriptInterface modelInterface;

    // ContextItems for the beans themselves
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem credentialConstructor;

    // A list of all beans to be loaded in the script
    private List allBeans;
    
    /**
     * Return all of the context items for this extension.
     * 
     * We call the updateRootDN and updateLogicalContext in this method 
     * because the root DN and logical context can 
     * change dynamically for each evaluation.
     */
    public List getContextItems() {
        // Clear out the list
        allBeans.clear();
        
        // The list is rebuilt on every call and the same instance is returned each time, so a
        // previously returned list changes as well.
        allBeans.add( credentialConstructor );
        
        // Update the root DN and logical context if necessary
        ScriptUtils.updateRootDN(modelInterface, rootDN, allBeans);
        // The context items from these updates come after the constructor in the list.
        ScriptUtils.updateLogicalContext(modelInterface, 
                                         logicalContext, allBeans);
        return allBeans;
    }
   
    /**
     * Initialize the script extension with the given ModelScriptInterface
     * and a non-null ScriptContextDAO.
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) 
        throws ScriptException, 
               IllegalArgumentException {
        if (dao == null) {
            throw new IllegalArgumentException("Evaluator cannot be null.");
        }
        // A successful initialize is required before getContextItems, because allBeans is null
        // until this branch runs.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface)si;
            // The initial capacity of 3 covers one constructor plus the rootDN and logical context
            // items.
            allBeans = new ArrayList(3);
            
            // Construct the Credential constructor
            credentialConstructor = 
                ContextItem.createConstructor(CREDENTIAL_BEAN_NAME, 
                    ModelBeanFactory.createCredentialBean(dao).getClass());

            // rootDN and logicalContext are set based on the 
            // ModelInterface
            rootDN = ContextItem.createItem("rootDN");
            // Unlike the search-bean extensions, building the Credential constructor does not
            // store the dao in ContextStorageManager.
            logicalContext = ContextItem.createItem("logicalContext");
        } else {
            // params names the expected interface type and this extension in the warning.
            msgLogger.logWarning(this, "initialize", 
                "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
    }
}
