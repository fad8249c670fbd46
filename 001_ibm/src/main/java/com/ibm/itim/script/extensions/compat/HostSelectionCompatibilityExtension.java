/*
 * Publishes the subject, root DN, logical context and service profile to scripts, all read from
 * one script interface that must be both a ModelScriptInterface and a SubjectScriptInterface.
 * initialize must run first: it checks the interface, keeps it under both types, and creates the
 * named items and the shared list. getContextItems then refills that same list on each call,
 * adding the subject itself and passing the other three items to ScriptUtils helpers.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.ScriptUtils;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class HostSelectionCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the interfaces this extension needs and its
     * own name.
     */
    private static final Object[] params = { "ModelScriptInterface and SubjectScriptInterface", //$NON-NLS-1$
        "HostSelectionCompatibilityExtension" }; //$NON-NLS-1$

    private ModelScriptInterface modelSi;

    private SubjectScriptInterface subjectSi;

    private ContextItem rootDN;

    private ContextItem logicalContext;

    private ContextItem serviceProfile;

    private ContextItem subject;

    /**
     * One list kept for the object's life and returned by every getContextItems call.
     */
    private List allBeans;

    public List getContextItems() {

        // Cleared first because the same list is reused; without it, items from earlier calls
        // would pile up. A caller still holding an earlier result sees it change.
        allBeans.clear();
        // Subject
        subject.setContextObject(subjectSi.getSubject());
        allBeans.add(subject);

        // RootDN
        ScriptUtils.updateRootDN(modelSi, rootDN, allBeans);

        // Logical Context
        ScriptUtils.updateLogicalContext(modelSi, logicalContext, allBeans);

        // Service Profile
        ScriptUtils.updateServiceProfile(modelSi, serviceProfile, allBeans);

        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is only checked for null here; this extension never keeps or uses it.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // Both tests run on the same object, which is then cast and stored once under each
        // interface type.
        if (si instanceof ModelScriptInterface && si instanceof SubjectScriptInterface) {
            modelSi = (ModelScriptInterface) si;
            subjectSi = (SubjectScriptInterface) si;
            // beans we publish
            rootDN = NonWrappingContextItem.createItem("rootDN"); //$NON-NLS-1$
            logicalContext = NonWrappingContextItem.createItem("logicalContext"); //$NON-NLS-1$
            serviceProfile = NonWrappingContextItem.createItem("svcProfileContext"); //$NON-NLS-1$
            subject = ContextItem.createItem("subject"); //$NON-NLS-1$
            allBeans = new ArrayList(5);
        } else {
            // Logs the warning before throwing, so a wrong interface leaves the fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}
