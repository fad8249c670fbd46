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
 * An extension that adds Organization Container-related beans to the JavaScript context.
 * It implements the ScriptExtension interface so that it can be added to 
 * a ScriptContext.
 */
public class OrganizationModelExtension implements ScriptExtension {

    /** Message logger */
    private static final SystemLog msgLogger = SystemLog.getInstance();
    
    /** Bad ScriptInterface parameters */
    private static final Object[] params = 
        { "ModelScriptInterface", "OrganizationModelExtension" };
    
    /** The ContainerSearch bean name */
    private static final String CONTAINER_SEARCH_BEAN_NAME = "ContainerSearch";
    
    // The ModelScriptInterface instance
    private ModelScriptInterface modelInterface;

    // ContextItems for the beans themselves
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem containerSearchConstructor;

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
        
        // The list is cleared and refilled on each call. The same instance is returned every time,
        // so earlier results change too.
        allBeans.add( containerSearchConstructor );
        
        // Update the root DN and logical context if necessary
        ScriptUtils.updateRootDN(modelInterface, rootDN, allBeans);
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
            throw new IllegalArgumentException("DAO cannot be null.");
        }
        // allBeans stays null until this branch runs, so getContextItems needs a successful
        // initialize first.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface)si;
            // The initial capacity of 3 covers the search constructor plus the rootDN and logical
            // context items.
            allBeans = new ArrayList(3);
            
            // The bean instance is built only to get its class. Building it also stores the dao
            // for the current thread in ContextStorageManager.
            containerSearchConstructor = 
                ContextItem.createConstructor(CONTAINER_SEARCH_BEAN_NAME, 
                    ModelBeanFactory.createContainerSearchBean(dao).getClass());
            // rootDN and logicalContext are set based on the 
            // ModelInterface
            rootDN 			= ContextItem.createItem("rootDN");
	        logicalContext 	= ContextItem.createItem("logicalContext");
			
        } else {
            // params names the expected interface type and this extension in the warning.
            msgLogger.logWarning(this, "initialize", 
                "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
    }
}
