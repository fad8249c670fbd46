/*
 * Exposes identity policy script state to the script engine as four named context items.
 * initialize must run first: it rejects a null DAO or any interface other than
 * IdentityPolicyScriptInterface, builds the IdentityPolicy bean around the DAO, and creates empty
 * USER_CLASS_NAME, SERVICE and PERSON items. Each later getContextItems call copies the
 * interface's current subject, service and user class name into those items and returns the same
 * list.
 */
package com.ibm.itim.policy.script;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class IdentityPolicyExtension implements ScriptExtension{
	private static final SystemLog msgLogger = SystemLog.getInstance();
    /**
     * Message arguments for the ILLEGAL_ARG warning logged when initialize receives an unsupported
     * interface type.
     */
    private static final Object[] params = {"IdentityPolicyScriptInterface", "IdentityPolicyExtension"};
	private static final String IDENTITY_POLICY_BEAN_NAME = "IdentityPolicy";
    
	private IdentityPolicyScriptInterface identSi = null;
	private ContextItem identityPolicyBean = null;
	private ContextItem userClassNameBean = null;
	private ContextItem serviceBean = null;
	private ContextItem personBean = null;
    /**
     * Holds the four items in creation order; every getContextItems call returns this same list,
     * so callers see the refreshed values in place.
     */
    private List allBeans = null;

	@SuppressWarnings("unchecked")
    public List getContextItems() {
		// Project the state of the IdentityPolicyScriptInterface into the ContextItems used by the script.
		this.personBean.setContextObject(this.identSi.getSubject());
		// The items and interface are still null until initialize succeeds, so calling this
		// earlier throws NullPointerException.
		this.serviceBean.setContextObject(this.identSi.getService());
		this.userClassNameBean.setContextObject(this.identSi.getUserClassName());
        
        return allBeans;
    }

	@SuppressWarnings("unchecked")
    public void initialize(ScriptInterface si, ScriptContextDAO dao) 
	       throws ScriptException, IllegalArgumentException {
        if (dao == null) {
            throw new IllegalArgumentException("Evaluator cannot be null.");
        }

       	// instanceof is false for null, so a null interface is also logged and rejected; the DAO
       	// check above runs first, so a null DAO fails even with a valid interface.
       	if (si instanceof IdentityPolicyScriptInterface) {
            this.identSi = (IdentityPolicyScriptInterface)si;
            this.allBeans = new ArrayList(4);
            
            // This bean is initialized with the script context DAO.
    		this.identityPolicyBean  =  ContextItem.createItem(IDENTITY_POLICY_BEAN_NAME, PolicyBeanFactory.createIdentityPolicyBean(dao));
    		// Unlike the other three items, this bean is filled once here and never refreshed in
    		// getContextItems.
    		this.allBeans.add( this.identityPolicyBean);
    		
    		userClassNameBean = ContextItem.createItem("USER_CLASS_NAME");
    		this.allBeans.add(this.userClassNameBean);
    		
    		serviceBean = ContextItem.createItem("SERVICE");
    		this.allBeans.add(this.serviceBean);
    		
    		personBean = ContextItem.createItem("PERSON");
    		this.allBeans.add(this.personBean);
        } else {
            msgLogger.logWarning(
                this, "initialize", 
                "com.ibm.itim.script.ILLEGAL_ARG",
                params);
                
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
    }
}
