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
 * An extension that adds Person-related beans to the JavaScript context.
 * It implements the ScriptExtension interface so that it can be added to 
 * a ScriptContext.
 */
public class PersonModelExtension implements ScriptExtension {

    /** Message logger */
    private static final SystemLog msgLogger = SystemLog.getInstance();
    
    /** Bad ScriptInterface parameters */
    private static final Object[] params = 
        { "ModelScriptInterface", "PersonModelExtension" };
    
    /** The PersonSearch, Person and ExtendedPerson bean names */
    private static final String PERSON_SEARCH_BEAN_NAME = "PersonSearch";
    private static final String PERSON_BEAN_NAME = "Person";
    private static final String EXTENDED_PERSON_BEAN_NAME = "ExtendedPerson";
    
    // The ModelScriptInterface instance
    private ModelScriptInterface modelInterface;

    // ContextItems for the beans themselves
    private ContextItem rootDN;
    private ContextItem logicalContext;
    private ContextItem personSearchConstructor;
    private ContextItem personConstructor;
    private ContextItem extendedPersonConstructor;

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
        
        // The order here is search, Person, ExtendedPerson, followed by any context items added by
        // the updates. The list is cleared first, so nothing carries over, and the same instance
        // is returned each time.
        allBeans.add( personSearchConstructor );
        allBeans.add( personConstructor );
        allBeans.add( extendedPersonConstructor );
        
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
        // allBeans is null until this branch completes, so getContextItems needs a successful
        // initialize.
        if (si instanceof ModelScriptInterface) {
            modelInterface = (ModelScriptInterface)si;
            // The initial capacity of 5 matches three constructors plus the rootDN and logical
            // context items.
            allBeans = new ArrayList(5);
            
            // Construct the PersonSearch, Person and ExtendedPerson constructors
            personSearchConstructor = 
                ContextItem.createConstructor(PERSON_SEARCH_BEAN_NAME, 
                    ModelBeanFactory.createPersonSearchBean(dao).getClass());
                    
            // createPersonBean can throw ScriptException. That propagates out of initialize with
            // modelInterface, allBeans and the search constructor already set and the others still
            // null.
            personConstructor = 
                ContextItem.createConstructor(PERSON_BEAN_NAME, 
                    ModelBeanFactory.createPersonBean(dao).getClass());

            extendedPersonConstructor = 
                ContextItem.createConstructor(EXTENDED_PERSON_BEAN_NAME, 
                    ModelBeanFactory.createExtendedPersonBean(dao).getClass());
                    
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
