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
 * Adds the PackagedApprovalDocument constructor, plus the root DN and logical context items, to
 * the script context. initialize must succeed before getContextItems.
 */
public class PackagedApprovalDocumentModelExtension implements ScriptExtension{ private static final SystemLog msgLogger = SystemLog.getInstance();
private static final Object[] params = 
    { "ModelScriptInterface", "PackagedApprovalDocumentModelExtension" };

/** The PackagedApprovalDocument bean name */
private static final String PACKAGED_APPROVAL_DOCUMENT_NAME = "PackagedApprovalDocument";

// The ModelScriptInterface instance
private ModelScriptInterface modelInterface;

// evaluator context items for the root DN and logical context 
private ContextItem rootDN;
private ContextItem logicalContext;

// ContextItems for the beans themselves (constructors)
private ContextItem packagedApprovalDocumentConstructor;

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
    
    // The list is rebuilt on each call and the same instance is returned. The constructor comes
    // first, then any context items.
    allBeans.add(packagedApprovalDocumentConstructor);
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
    // A null dao is rejected before the interface type is checked.
    if (dao == null) {
        throw new IllegalArgumentException("Evaluator cannot be null.");
    }
    if (si instanceof ModelScriptInterface) {
        modelInterface = (ModelScriptInterface)si;
        // The default capacity is ample for one constructor and two context items.
        allBeans = new ArrayList();
        
        // Construct the PackagedApprovalDocument constructor
        packagedApprovalDocumentConstructor = 
            ContextItem.createConstructor(PACKAGED_APPROVAL_DOCUMENT_NAME, 
            		ModelBeanFactory.createPackagedApprovalDocument(dao).getClass());
        
        // rootDN and logicalContext are set based on the 
        // ModelInterface
        rootDN = ContextItem.createItem("rootDN");
        logicalContext = ContextItem.createItem("logicalContext");
        
    } else {
        // params names the expected interface type and this extension in the warning.
        msgLogger.logWarning(this, "initialize", 
            "com.ibm.itim.script.ILLEGAL_ARG", params);
        throw new IllegalArgumentException("Bad ScriptInterface");
    }
}
}
