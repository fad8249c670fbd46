/*
 * Supplies scripts with two beans, Enrole and error, both built from the DAO in initialize. Unlike
 * the other extensions, it accepts any ScriptInterface and ignores it. getContextItems returns the
 * list built in initialize without refreshing anything, and returns null if initialize has not
 * run.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScriptExtension implementation which provides scripts access to the Enrole and error beans.
 */
public class EnroleExtension implements ScriptExtension {
    /** Name of the enrole scripting bean */
    private static final String ENROLE_BEAN_NAME = "Enrole"; //$NON-NLS-1$

    /**
     * Script name of the second bean, which BeanFactory builds from the same DAO.
     */
    private static final String ERROR_BEAN_NAME = "error"; //$NON-NLS-1$

    private List<ContextItem> allBeans;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems() {
        return allBeans;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
     * com.ibm.itim.script.ScriptContextDAO)
     */
    public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException {
        // The si argument is neither checked nor kept.
        if (dao == null)
            throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$

        // The capacity of 2 matches the two items, with Enrole added first.
        allBeans = new ArrayList<ContextItem>(2);
        ContextItem enroleBean = ContextItem.createItem(ENROLE_BEAN_NAME, BeanFactory.createEnroleBean(dao));
        allBeans.add(enroleBean);
        ContextItem errorBean = ContextItem.createItem(ERROR_BEAN_NAME, BeanFactory.createErrorBean(dao));
        allBeans.add(errorBean);
    }

}
