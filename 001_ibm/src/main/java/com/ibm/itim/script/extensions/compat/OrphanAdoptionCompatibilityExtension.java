/*
 * Publishes the service, subject, root DN, logical context and service profile to orphan adoption
 * scripts, all read from one interface that must be a model, service and subject interface.
 * initialize checks the interface, keeps it under the three types, and creates the items and one
 * shared list. Each getContextItems call clears that list, adds service and subject directly, then
 * passes the remaining three items to ScriptUtils helpers.
 */
package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.ScriptUtils;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;

import java.util.ArrayList;
import java.util.List;

public class OrphanAdoptionCompatibilityExtension implements ScriptExtension {

    private static final SystemLog msgLogger = SystemLog.getInstance();

    /**
     * Message arguments for the ILLEGAL_ARG warning: the required interfaces and this class's
     * name.
     */
    private static final Object[] params = { "ModelScriptInterface, ServiceScriptInterface, and SubjectScriptInterface", //$NON-NLS-1$
        "OrphanAdoptionCompatibilityExtension" }; //$NON-NLS-1$

    private ModelScriptInterface modelSi;

    private ServiceScriptInterface serviceSi;

    private SubjectScriptInterface subjectSi;

    private ContextItem rootDN;

    private ContextItem logicalContext;

    private ContextItem serviceProfile;

    private ContextItem service;

    private ContextItem subject;

    /**
     * Created once in initialize and returned by every getContextItems call, so callers all share
     * it.
     */
    private List allBeans;

    public List getContextItems() {
        // Cleared first because the same list is reused; without it the items of every earlier
        // call would stay in it.
        allBeans.clear();
        // Service and subject always come first, followed by whatever the three helper calls add.
        service.setContextObject(serviceSi.getService());
        allBeans.add(service);
        subject.setContextObject(subjectSi.getSubject());
        allBeans.add(subject);

        // Each helper gets the model interface, the item and the list, so whether the item is
        // added is decided inside ScriptUtils.
        ScriptUtils.updateRootDN(modelSi, rootDN, allBeans);
        ScriptUtils.updateLogicalContext(modelSi, logicalContext, allBeans);
        ScriptUtils.updateServiceProfile(modelSi, serviceProfile, allBeans);

        return allBeans;
    }

    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
            IllegalArgumentException {
        // The DAO is checked for null but never kept.
        if (dao == null) {
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$
        }
        // All three tests run on the same object; failing any one of them takes the else branch.
        if (si instanceof ModelScriptInterface && si instanceof ServiceScriptInterface
                && si instanceof SubjectScriptInterface) {
            modelSi = (ModelScriptInterface) si;
            serviceSi = (ServiceScriptInterface) si;
            subjectSi = (SubjectScriptInterface) si;

            // Capacity 5 matches the most items added here: two directly and one per helper.
            allBeans = new ArrayList(5);

            rootDN = NonWrappingContextItem.createItem("rootDN"); //$NON-NLS-1$
            logicalContext = NonWrappingContextItem.createItem("logicalContext"); //$NON-NLS-1$
            serviceProfile = NonWrappingContextItem.createItem("svcProfileContext"); //$NON-NLS-1$

            service = ContextItem.createItem("service"); //$NON-NLS-1$

            subject = ContextItem.createItem("subject"); //$NON-NLS-1$

        } else {
            // Logs the warning, then throws, leaving all fields unset.
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
            throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
        }
    }

}
