/*
 * Runs the object-class search for the notebook's service and account tabs in two requests. A
 * search action clears the cached results page and opens a ManageServiceTypeClassFilterView. That
 * view's OK button is wired to a new instance of this listener carrying the matching *_OK action,
 * and its cancel button to SERVICE_AND_ACCOUNT_SEARCH_CANCEL. The *_OK action then reads the first
 * selected class from the filter view stored in the session, records it as the LDAP class or
 * superclass, reloads the attribute table and forwards back to the notebook JSP. Choosing a class,
 * rather than a superclass, also locks the class, superclass and OID fields, shows the clear
 * button and updates the tab's instruction text.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.customizer.widgets.WTitledLayout;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.system.ManageServiceTypeClassFilterView;
import com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

public class ManageServiceTypeNotebookSearchListener extends
                                                     ManageServiceTypeNotebookBaseListener
                                                     implements ICommandListener {

    private static Logger logger = Logger.getLogger(ManageServiceTypeNotebookSearchListener.class
                                                                                               .getPackage()
                                                                                               .getName());
    
    /**
     * Service and account codes are distinct, so a single action value identifies both the tab and
     * the step, either opening the search or accepting its result.
     */
    public static final int SERVICE_LDAPCLASS_SEARCH = 0; 
    public static final int SERVICE_SUPERCLASS_SEARCH = 1;
    public static final int SERVICE_LDAPCLASS_SEARCH_OK = 2; 
    public static final int SERVICE_SUPERCLASS_SEARCH_OK = 3;
    /**
     * One cancel code serves both tabs because cancelling only returns to the notebook and changes
     * no values.
     */
    public static final int SERVICE_AND_ACCOUNT_SEARCH_CANCEL = 4;
    
    public static final int ACCOUNT_LDAPCLASS_SEARCH = 6; 
    public static final int ACCOUNT_SUPERCLASS_SEARCH = 7;
    public static final int ACCOUNT_LDAPCLASS_SEARCH_OK = 8; 
    public static final int ACCOUNT_SUPERCLASS_SEARCH_OK = 9;
    

    public ManageServiceTypeNotebookSearchListener(final int action) {
    	super(action);
    	
    }

 
    public void safeCommandPerformed() throws ITIMUIException {
        super.safeCommandPerformed();
        
        if (ManageServiceTypeNotebookSearchListener.SERVICE_LDAPCLASS_SEARCH == action) {
            clearSearchFilterPage();

            // Passing false makes the filter view search for an object class, with help key
            // servTypesGetClass.
            loadSearchFilter(new ManageServiceTypeNotebookSearchListener(
                                                                         ManageServiceTypeNotebookSearchListener.SERVICE_LDAPCLASS_SEARCH_OK),
                             false );
        } else if (ManageServiceTypeNotebookSearchListener.SERVICE_SUPERCLASS_SEARCH == action) {
            clearSearchFilterPage();
           
            // Passing true asks for a superclass search, with help key servTypesGetSuperClass.
            loadSearchFilter(new ManageServiceTypeNotebookSearchListener(
                                                                         ManageServiceTypeNotebookSearchListener.SERVICE_SUPERCLASS_SEARCH_OK),
                              true );
        } else if (ManageServiceTypeNotebookSearchListener.SERVICE_LDAPCLASS_SEARCH_OK == action) {
     
            // This is the filter view that loadSearchFilter stored in an earlier request.
            FilterResultsPageView filterView = ManageServiceTypeClassFilterView.get(sessionWrapper);
            // Takes the first selected object only; with no selection, iterator().next() throws
            // NoSuchElementException.
            String selectedObjectClass = filterView.getResultsView().getTableModel()
                    .getSelectedObjects().iterator().next().toString();
  
            // Set the ldap class name
            setServiceLdapClass(selectedObjectClass);
            // With a class chosen, the entry fields and search buttons are locked and the clear
            // button is the way back.
            setupClearServiceButton();
          
            // The custom class is set on the service profile before loadAttributes runs and before
            // the schema class's OID and superior are read below.
            serviceType.getServiceProfile().setCustomClass(selectedObjectClass);
         
            // Set up the table with objectclass and attributes of the object class..
            notebookView.clearServiceAttributeTableModel();
            // The argument true selects the service table; the account branch passes false.
            notebookView.loadAttributes(true);
            
            // The table was just cleared and reloaded, so the required service name attribute is
            // added back afterwards.
            notebookView.addRequiredServiceNameAttribute();
            
            // Set the ldap oid and super class name
            setServiceLdapOid(serviceType.getServiceSchemaClass().getOid());
            setServiceLdapSuperClass(serviceType.getServiceSchemaClass().getSuperior());
            
            // clear the filter list.
            clearSearchFilterPage();
            
            // set the instruction on the service tab.
            changeServiceTabInstructionMessage();
            
            // Forward to the notebook JSP after the page state has been updated.
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
            
        } else if (ManageServiceTypeNotebookSearchListener.SERVICE_SUPERCLASS_SEARCH_OK == action) {

            FilterResultsPageView filterView = ManageServiceTypeClassFilterView.get(sessionWrapper);

            String selectedObjectClass = filterView.getResultsView().getTableModel()
                    .getSelectedObjects().iterator().next().toString();
            // Unlike choosing a class, this branch does not clear the table first;
            // loadSuperAttributes gets the service message box id.
            setServiceLdapSuperClass(selectedObjectClass);
            notebookView.loadSuperAttributes(true, selectedObjectClass, "message.box.service[manage.service.type.notebook.view.id]");
            notebookView.addRequiredServiceNameAttribute();
            
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        
        } else if (ManageServiceTypeNotebookSearchListener.SERVICE_AND_ACCOUNT_SEARCH_CANCEL == action) {
            // Cancel only returns to the notebook; every field keeps its previous value.
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        } else if (ManageServiceTypeNotebookSearchListener.ACCOUNT_LDAPCLASS_SEARCH == action) {
            // The account search branches mirror the service branches, with account ids and
            // account OK actions.
            clearSearchFilterPage();

            loadSearchFilter(new ManageServiceTypeNotebookSearchListener(
                    ManageServiceTypeNotebookSearchListener.ACCOUNT_LDAPCLASS_SEARCH_OK),
                    false );
        } else if (ManageServiceTypeNotebookSearchListener.ACCOUNT_SUPERCLASS_SEARCH == action) {
            clearSearchFilterPage();
            
            loadSearchFilter(new ManageServiceTypeNotebookSearchListener(
                    ManageServiceTypeNotebookSearchListener.ACCOUNT_SUPERCLASS_SEARCH_OK),
                     true );
        } else if (ManageServiceTypeNotebookSearchListener.ACCOUNT_LDAPCLASS_SEARCH_OK == action) {
        
            FilterResultsPageView filterView = ManageServiceTypeClassFilterView.get(sessionWrapper);
            // Same first-selection rule as the service branch, so an empty selection throws here
            // too.
            String selectedObjectClass = filterView.getResultsView().getTableModel()
                    .getSelectedObjects().iterator().next().toString();

            // Set the ldap class name
            setAccountLdapClass(selectedObjectClass);
            // Locks the account tab's fields and shows its clear button, as the service branch
            // does.
            setupClearAccountButton();
            
            // Stored as the profile's account class, so getAccountSchemaClass below is read after
            // this change.
            serviceType.getServiceProfile().setAccountClass(selectedObjectClass);

            // Set up the table with objectclass and attributes of the object class..
            notebookView.getAccountAttributesTableModel().clear();
            notebookView.loadAttributes(false);
            notebookView.addRequiredAccountAttribute();
            // Only the account class branch resets the list models.
            notebookView.resetListModels();

            // Set the ldap oid and super class name
            setAccountLdapOid(serviceType.getAccountSchemaClass().getOid());
            // OID and superclass come from the account schema class after the new class has been
            // set.
            setAccountLdapSuperClass(serviceType.getAccountSchemaClass().getSuperior());

            // set the instruction on the account tab.
            changeAccountTabInstructionMessage();
            
            // This branch does not call clearSearchFilterPage after reading the selection, unlike
            // the service branch.
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");

        } else if (ManageServiceTypeNotebookSearchListener.ACCOUNT_SUPERCLASS_SEARCH_OK == action) {

            FilterResultsPageView filterView = ManageServiceTypeClassFilterView.get(sessionWrapper);

            String selectedObjectClass = filterView.getResultsView().getTableModel()
                    .getSelectedObjects().iterator().next().toString();
            setAccountLdapSuperClass(selectedObjectClass);
            // The superclass's attributes load into the account table, with messages going to the
            // box named here.
            notebookView.loadSuperAttributes(false, selectedObjectClass, "message.box.acocunt[manage.service.type.notebook.view.id]");
            notebookView.addRequiredAccountAttribute();
            
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        }
    }

    /**
     * Disables the class, superclass and OID entries and hides both search buttons, leaving the
     * clear button visible. setupClearAccountButton does the same with account ids.
     */
    private void setupClearServiceButton() {
        WTextEntry textEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.service.ldapclass[manage.service.type.notebook.view.id]");
        textEntry.setEnabled(false);
        
        WButton searchButton = (WButton) notebookPage
                .findComponentById("mst.nbook.service.ldapclass.search[manage.service.type.notebook.view.id]");
        searchButton.setVisible(false);
        
        WButton superSearchButton = (WButton) notebookPage
                .findComponentById("mst.nbook.service.superclass.search[manage.service.type.notebook.view.id]");
        superSearchButton.setVisible(false);
        
        WTextEntry superTextEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.service.superclass[manage.service.type.notebook.view.id]");
        superTextEntry.setEnabled(false);
        
        WButton clearButton = (WButton) notebookPage
                .findComponentById("mst.nbook.service.ldapclass.clear[manage.service.type.notebook.view.id]");
        clearButton.setVisible(true);
        
        WTextEntry oidTextEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.service.oid[manage.service.type.notebook.view.id]");
        oidTextEntry.setEnabled(false);
        
    }

    private void setupClearAccountButton() {
        WTextEntry textEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.account.ldapclass[manage.service.type.notebook.view.id]");
        textEntry.setEnabled(false);
        
        WButton searchButton = (WButton) notebookPage
                .findComponentById("mst.nbook.account.ldapclass.search[manage.service.type.notebook.view.id]");
        searchButton.setVisible(false);
        
        WButton superSearchButton = (WButton) notebookPage
                .findComponentById("mst.nbook.account.superclass.search[manage.service.type.notebook.view.id]");
        superSearchButton.setVisible(false);
        
        WTextEntry superTextEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.account.superclass[manage.service.type.notebook.view.id]");
        superTextEntry.setEnabled(false);
        
        WButton clearButton = (WButton) notebookPage
                .findComponentById("mst.nbook.account.ldapclass.clear[manage.service.type.notebook.view.id]");
        clearButton.setVisible(true);
        
        WTextEntry oidTextEntry = (WTextEntry) notebookPage.findComponentById(
                "id.mst.nbook.account.oid[manage.service.type.notebook.view.id]");
        oidTextEntry.setEnabled(false);   
    }
    
    /**
     * Each call builds a new cancel listener and filter view, sets the OK and cancel handlers and
     * help key, calls set() on the view, and then forwards to its URL.
     */
    private void loadSearchFilter(ICommandListener okListener, boolean isSuperClass) throws ITIMUIException {
        ICommandListener cancelListener = new ManageServiceTypeNotebookSearchListener(ManageServiceTypeNotebookSearchListener.SERVICE_AND_ACCOUNT_SEARCH_CANCEL);
        ManageServiceTypeClassFilterView filterView = new ManageServiceTypeClassFilterView(sessionWrapper, locale, isSuperClass);
        filterView.setOkCommandInfos(okListener, cancelListener);
        filterView.setHelpKey((isSuperClass)?"servTypesGetSuperClass":"servTypesGetClass");
        filterView.set();
        setForward(ce, filterView.getUrl());
    }
    
    /**
     * Clear the filter list page so the search does not get old data.
     *
     */
    protected void clearSearchFilterPage(){
        // Called before each new search and again after a service class is chosen.
        sessionWrapper.removeAttribute("pagename.ldapclasses.search.results[manage.service.type.object.class.filter.id]");
    }
    
    /**
     * Change the instruction message on the service tab when the user doing a search for object class 
     *
     */
    private void changeServiceTabInstructionMessage(){
        // set the instruction on the service tab.
        ManageServiceTypeNotebookView manageServiceNoteBookView = (ManageServiceTypeNotebookView)sessionWrapper.getAttribute("manage.service.type.notebook.view.id");
        // The notebook page is found through the page name of the notebook view kept in the
        // session; if no page is stored, the instruction stays unchanged.
        AWPage noteBookPage = (AWPage) super.sessionWrapper.getAttribute(manageServiceNoteBookView.getPageName());
        if(noteBookPage!= null){
            // The service tab's instruction is the description of titled layout 2; the account tab
            // uses layout 3.
            WTitledLayout titleLayout = (WTitledLayout)noteBookPage.findComponentById("mst.notebook.titledlayout.2");
            if(titleLayout != null){
                titleLayout.setDirty(true);
                titleLayout.setDescription(NLSUtils.getInstruction(locale,"MST_NBOOK_SERVICE_CLEAR"));
            }
        }      
    }
    
    /**
     * Change the instruction on the account tab when the user doing a search for object class
     *
     */
    private void changeAccountTabInstructionMessage(){
        // set the instruction on the account tab.
        ManageServiceTypeNotebookView manageServiceNoteBookView = (ManageServiceTypeNotebookView)sessionWrapper.getAttribute("manage.service.type.notebook.view.id");
        AWPage noteBookPage = (AWPage) super.sessionWrapper.getAttribute(manageServiceNoteBookView.getPageName());
        if(noteBookPage!= null){
            WTitledLayout titleLayout =(WTitledLayout)noteBookPage.findComponentById("mst.notebook.titledlayout.3");
            if(titleLayout != null){
                titleLayout.setDirty(true);
                titleLayout.setDescription(NLSUtils.getInstruction(locale,"MST_NBOOK_ACCOUNT_CLEAR"));
            }
        }
      
    }
}
