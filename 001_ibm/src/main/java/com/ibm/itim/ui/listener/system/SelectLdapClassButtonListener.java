/*
 * Handles the continue and close buttons of the LDAP class selection page, which is reached from
 * an entity page. Continue takes the first selected row of the filter results as the class name
 * and loads its attributes through the EntityManager. It then writes the class into the entity
 * page and entity view, clears the name attribute and resets the search and audit attributes. Both
 * buttons clear and unset the selection view and forward back to the entity view's URL. The entity
 * page is found in the session under the selection view's parent page name.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.system.AbstractEntityView;
import com.ibm.itim.ui.view.system.SelectLdapClassView;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Listener for the buttons of the select LDAP class page.
 */

public class SelectLdapClassButtonListener extends ITIMListener {
    
    /**
     * Serial ID
     */
    private static final long serialVersionUID = -8891652635123086987L;

    /**
     * Copyright
     */
    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Inc. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 
    
    /**
     * Factory
     */
    protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

    /**
     * view for the class.
     */
    protected SelectLdapClassView view;

    /**
     * Constructor
     * 
     * @param sessionWrapper
     * @param locale
     * @param view
     */
    public SelectLdapClassButtonListener(SessionWrapper sessionWrapper, Locale locale, SelectLdapClassView view) {
        // Fills the inherited session and locale fields, which the command handling reads.
        this.sessionWrapper = sessionWrapper;
        this.locale = locale;
        this.view = view;
    }

    /**
     * please refer to super class.
     * 
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        // Only button events are handled, and buttons are matched by name, not by ID; any other
        // source or name does nothing.
        super.commandPerformed(ce);
        if (ce.getSource() instanceof WButton) {
            WButton button = (WButton) ce.getSource();
            if ("command.continue".equals(button.getName())) {

                FilterResultsPageView filterView = SelectLdapClassView.get(this.sessionWrapper);
                // The first selected row of the results table gives the class name; without a
                // selection the page stays as it is.
                Iterator<?> selected = filterView.getResultsView().getTableModel().getSelectedObjects().iterator();
                if (!selected.hasNext()) {
                    return;
                }
                String className = selected.next().toString();

                // Attributes are loaded before anything is written, so if this throws, the entity
                // page and entity view are still unchanged.
                EntityManager eManager = factory.getEntityManager(this.sessionWrapper.getSession());
                AbstractEntityView entityView = AbstractEntityView.get(this.sessionWrapper);
                // The entity page's components are found by ids qualified with "[id_entity_view]".
                AWPage entityPage = (AWPage) this.sessionWrapper.getAttribute(this.view.getParentPageName());
                
                try {
                	
                	Collection allAttributes = eManager.getAllAttributes(className);
                    
                    WTextEntry classNameTE = (WTextEntry) entityPage
                    		.findChildComponent("id_ldap_class[id_entity_view]");
                    classNameTE.setText(className);
                    entityView.setLdapClass(className);

                    WTextEntry nameAttributeTE = (WTextEntry) entityPage
                    		.findChildComponent("id_name_attribute[id_entity_view]");
                    // The name attribute is cleared in both the field and the view.
                    nameAttributeTE.setText("");
                    entityView.setNameAttribute("");

                    WButton browseButon = (WButton) entityPage
                    		.findChildComponent("id_browse_button[id_entity_view]");
                    browseButon.setEnabled(true);
                              	
                	// All attributes become available for search, the defaults start empty, and
                	// audit defaults are built with an empty not-audited collection.
                	entityView.setAvialbleSearchAttributes(allAttributes);
                	entityView.setDefaultSearchAttributes(new Vector());
                	entityView.setLdapAttributes(className);
                	entityView.resetDefaultAttributeMap();
                	
                    Collection<String> notAuditedAttributes = new ArrayList<String>();
                    entityView.setDefaultAuditAttributes(allAttributes, notAuditedAttributes);
                    WDualList dualList = (WDualList) (Object) entityPage.findComponentById("id_default_search_attributes[id_entity_view]");
                    // Selects the first left entry only when the list has one, so an empty list is
                    // never indexed.
                    if (dualList.getLeftModel().getSize() > 0) {
                    	dualList.getLeftSelectionBox().setSelectedIndex(0);
                    }	
                    entityPage.findComponentById("id_default_search_attributes[id_entity_view]")
                            .setDirty(true);
                    // The entity view is set before the selection view is cleared and unset, then
                    // the entity URL is forwarded to.
                    entityView.set();
                    this.view.clearPage();
                    this.view.unSet();
                    setForward(ce, entityView.getUrl());
                } catch (ITIMUIException e) {
                	
                    // On failure the selection view is neither cleared nor unset.
                    this.forwardToErrorPage(ce, e);
                }

            } else if ("command.close".equals(button.getName())) {
                // Close changes nothing on the entity page; it only clears and unsets this view
                // and returns to the entity URL.
                this.view.clearPage();
                this.view.unSet();
                AbstractEntityView entityView = AbstractEntityView.get(this.sessionWrapper);
                setForward(ce, entityView.getUrl());
            }
        }
    }
}
