/*
 * Handles every button on the page that adds or changes a service type attribute, branching on the
 * action code given to the constructor. Each request first loads the attribute view and the
 * preserved attribute form page from the session, and the private getters and setters then read
 * and write that page's components by id. OK builds a schema attribute from the form and hands it
 * to the notebook view. SEARCH opens a filter page whose OK and cancel buttons are new instances
 * of this listener, and SEARCH_OK copies the chosen attribute into the form and locks it. CLEAR
 * asks for confirmation first, and CONFIRMED_CLEAR then resets the form.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.system.ManageServiceTypeAttributeFilterView;
import com.ibm.itim.ui.view.system.ManageServiceTypeAttributeView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WTitledLayout;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

/**
 * Listener used for managing and searching for attributes for a service type.
 */
public class ManageServiceTypeAttributeListener extends ManageServiceTypeNotebookBaseListener implements ICommandListener {
    
    private static final String copyright = 
        "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 "+
        "The source code for this program is not published or otherwise divested "+
        "of its trade secrets, irrespective of what has been deposited with the "+
        "U.S. Copyright Office.";
    private static Logger logger;
    
    static {
        logger = Logger.getLogger(com.ibm.itim.ui.listener.system.ManageServiceTypeAttributeListener.class.getPackage().getName());
    }
    
    /**
     * Action codes fixed at construction; safeCommandPerformed compares action against them, and a
     * value outside 0 to 6 matches no branch here.
     */
    public static final int OK = 0;
    public static final int CANCEL = 1;
    public static final int SEARCH = 2;
    public static final int SEARCH_OK = 3;
    public static final int SEARCH_CANCEL = 4;
    public static final int CLEAR = 5;
    public static final int CONFIRMED_CLEAR = 6;
    public static final String HELP_KEY_FOR_SEARCH_RESULT = "servTypesAttributeADDSchema";
    
    private ManageServiceTypeAttributeView attributeView = null;
    /**
     * Notebook tab indexes that disableButtons compares with notebook.getCurrentPageIndex(): 1 is
     * the service tab and 2 is the account tab.
     */
    private static final int ACCOUNT_TAB = 2;
    private static final int SERVICE_TAB = 1;
    /**
     * Preserved attribute form page, reloaded from the session on each request; every field helper
     * looks components up on it, so it must be loaded before they run.
     */
    private AWPage attributePage = null;

    
    public ManageServiceTypeAttributeListener(int action) {
        super(action);
    }

    @Override
    public void safeCommandPerformed() throws ITIMUIException {
        super.safeCommandPerformed();
        // Both fields are loaded before any branch runs because getSyntax, setSyntax and the field
        // helpers all read them.
        attributeView = ManageServiceTypeAttributeView.get(sessionWrapper);
        attributePage = (AWPage)sessionWrapper.getAttribute("pagename.manage.service.type.attribute[manage.service.type.attribute.view]");
        if (OK == action) {
            logger.finest("OKing change attribute page.");
            SchemaAttribute oldAttribute = attributeView.getAttribute();
            String syntax = getSyntax();
            String equality = null;
            if ("1.3.6.1.4.1.1466.115.121.1.152.5.13.5".equals(syntax)) {
                syntax = "1.3.6.1.4.1.1466.115.121.1.15";
                equality = "2.5.13.5";
            } else if("1.3.6.1.4.1.1466.115.121.1.15".equals(syntax)) {
                syntax = "1.3.6.1.4.1.1466.115.121.1.15";
                equality = "2.5.13.2";
            }
            SchemaAttribute newAttribute = super.modelFactory.createSchemaAttribute(getOid(),
                    getAttributeName(),
                    syntax,
                    equality,
                    !getIsMultiValued(), //ui uses isMultiValued, api uses isSingleValue
                    getIsRequired());
            // Type 0 goes to the service attributes and 1 to the account attributes, with the old
            // attribute from the view passed alongside the new one. For any other type nothing is
            // added, but the buttons are still disabled and the page still goes back to the
            // notebook.
            int type = attributeView.getAttributeType();
            if (0 == type) {
                notebookView.addServiceAttribute(newAttribute, oldAttribute, true, false);
            } else if (1 == type) { 
                notebookView.addAccountAttribute(newAttribute, oldAttribute, true, false);
            }
            // Turns off the change and remove buttons on whichever notebook tab is currently
            // shown.
            disableButtons();
            
            // get rid of preserved page.
            sessionWrapper.removeAttribute("pagename.manage.service.type.attribute[manage.service.type.attribute.view]");
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        }
        else if (CANCEL == action) {
            logger.finest("Canceling change attribute page.");
            setForward(ce, "/jsp/system/manage_service_type_notebook.jsp");
        }
        else if (SEARCH == action) {
            // Drops any preserved filter results page so the filter view built below starts fresh.
            // The two new listeners carry SEARCH_OK and SEARCH_CANCEL, so the filter page's
            // buttons lead back into this class.
            clearSearchFilterPage();
            ICommandListener cancelListener = new ManageServiceTypeAttributeListener(SEARCH_CANCEL);
            ICommandListener okListener = new ManageServiceTypeAttributeListener(SEARCH_OK);
            ManageServiceTypeAttributeFilterView filterView = new ManageServiceTypeAttributeFilterView(sessionWrapper, locale);
            
            filterView.setOkCommandInfos(okListener, cancelListener);
            filterView.set();
            setForward(ce, filterView.getUrl());
        }
        else if (SEARCH_OK == action) {
            // Uses the first selected row of the filter results, so at least one row must be
            // selected; next() on an empty iterator throws NoSuchElementException.
            FilterResultsPageView filterView = ManageServiceTypeAttributeFilterView.get(sessionWrapper);
            SchemaAttribute attribute = (SchemaAttribute) filterView.getResultsView()
            .getTableModel().getSelectedObjects().iterator().next();
            logger.finest("Selected attribute is: name=" + attribute);
            logger.finest(", required=" + attribute.isRequired());
            logger.finest(", singleValue=" + attribute.isSingleValue());
            logger.finest(", syntax=" + attribute.getSyntax());
            
            setAttributeName(attribute.getName());
            setIsRequired(attribute.isRequired());
            // The API stores single-value while the form shows multi-valued, so the flag is
            // inverted back here, mirroring the OK branch.
            setIsMultiValued(!attribute.isSingleValue());
            setSyntax(attribute.getSyntax());
            setOid(attribute.getOID());
            // Switches the form into change mode for the picked attribute: name and OID locked,
            // search hidden, clear shown.
            setupClearButton();
            setForward(ce, "/jsp/system/manage_service_type_attribute.jsp");
        }
        else if (SEARCH_CANCEL == action) {
            // Returns to the attribute page with the form as it was before the search.
            setForward(ce, "/jsp/system/manage_service_type_attribute.jsp");
        }
        else if (CONFIRMED_CLEAR == action) {
            clearAttributeFields();
            setForward(ce, "/jsp/system/manage_service_type_attribute.jsp");
        }
        else if (CLEAR == action) {
            // Shows a confirmation page instead of clearing; its CLEAR button runs a new listener
            // with CONFIRMED_CLEAR.
            ConfirmationView confirmView = setupConfirmPage();
            setForward(ce, confirmView.getUrl());
        }
        
    } 
    
    /**
     * Does nothing if the notebook page is not in the session, or if the current tab is neither 1
     * nor 2. Each button lookup is null-checked, so a missing button is skipped.
     */
    private void disableButtons()  {
        AWPage page = (AWPage)sessionWrapper.getAttribute("pagename.manage.service.type.notebook");
        if (page != null) {
            WButton changeButton = null;
            WButton removeButton = null;
            if (notebook.getCurrentPageIndex() == ACCOUNT_TAB) {
                changeButton = (WButton)page.findComponentById("button.account.attribute.change[manage.service.type.notebook.view.id]");
                if (changeButton != null) {
                    changeButton.setEnabled(false);
                }
                removeButton = (WButton)page.findComponentById("button.account.attribute.remove[manage.service.type.notebook.view.id]");
                if (removeButton != null) {
                    removeButton.setEnabled(false);
                }
            }
            else if (notebook.getCurrentPageIndex() == SERVICE_TAB) {
                // get change button
                changeButton = (WButton)page.findComponentById("button.service.attribute.change[manage.service.type.notebook.view.id]");
                if (changeButton != null) {
                    changeButton.setEnabled(false);
                }
                removeButton = (WButton)page.findComponentById("button.service.attribute.remove[manage.service.type.notebook.view.id]");
                if (removeButton != null) {
                    removeButton.setEnabled(false);
                }
            }
        }
    }
    
    /**
     * Also sets the title description to the change-attribute instruction and marks it dirty for
     * redraw. Unlike disableButtons it does no null checks, so every component id must exist on
     * the page.
     */
    private void setupClearButton() {
         //add title and instructions
        WTitledLayout titleLayout = (WTitledLayout)
            attributePage.findComponentById("mst.attribute.titledlayout.1");
        titleLayout.setDescription(NLSUtils.getInstruction(locale,"MST_CHANGE_ATTRIBUTE"));
        titleLayout.setDirty(true);
        
        WTextEntry textEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.name[manage.service.type.attribute.view]");
        textEntry.setEnabled(false);
        
        // remove search button
        WButton searchButton = (WButton)
            attributePage.findComponentById("button.search[manage.service.type.attribute.view]");
        searchButton.setVisible(false);
        
        // setup clear button
        WButton clearButton = (WButton)
            attributePage.findComponentById("button.clear[manage.service.type.attribute.view]");
        clearButton.setVisible(true);
        
        WTextEntry oidTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.oid[manage.service.type.attribute.view]");
        oidTextEntry.setEnabled(false);
    }
    
    /**
     * Reverses setupClearButton and resets the form for adding: name and OID emptied and made
     * editable, search shown, clear hidden, both boxes unchecked, and the syntax combo enabled
     * with its selection left as it was.
     */
    private void clearAttributeFields() {
        WTextEntry textEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.name[manage.service.type.attribute.view]");
        textEntry.setText("");
        textEntry.setEnabled(true);
        textEntry.setReadOnly(false);
        
        // add search button
        WButton searchButton = (WButton)
            attributePage.findComponentById("button.search[manage.service.type.attribute.view]");
        searchButton.setVisible(true);
        
        //add title and instructions
        WTitledLayout titleLayout = (WTitledLayout)
            attributePage.findComponentById("mst.attribute.titledlayout.1");
        // The title names the service type taken from the view stored under this key, or the
        // literal UNSPECIFIED when no view is stored.
        ManageServiceTypeAttributeView view = (ManageServiceTypeAttributeView)
            sessionWrapper.getAttribute("manage.service.type.attribute.view");
        if (view != null) {
        titleLayout.setDescription(NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(),
            "MST_ADD_ATTRIBUTE", view.getserviceTypeName()));
        }
        else {
            titleLayout.setDescription(NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(),
                    "MST_ADD_ATTRIBUTE", "UNSPECIFIED"));
        }
        titleLayout.setDirty(true);
        
        // remove clear button
        WButton clearButton = (WButton)
            attributePage.findComponentById("button.clear[manage.service.type.attribute.view]");
        clearButton.setVisible(false);
        
        WTextEntry oidTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.oid[manage.service.type.attribute.view]");
        oidTextEntry.setText("");
        oidTextEntry.setEnabled(true);
        oidTextEntry.setReadOnly(false);
        
        WCheckBox requiredCheckbox = (WCheckBox)
            attributePage.findComponentById("check.box.required[manage.service.type.attribute.view]");
        requiredCheckbox.setChecked(false);
        
        WCheckBox multivalue = (WCheckBox)
            attributePage.findComponentById("check.box.multi.valued[manage.service.type.attribute.view]");
        multivalue.setChecked(false);
        
        WComboBox syntax = (WComboBox)
            attributePage.findComponentById("combo.box.attribute.syntaxes[manage.service.type.attribute.view]");
        syntax.setEnabled(true);
    }
    
    /**
     * Removes the preserved search results page of the attribute view.
     */
    protected void clearSearchResultsPage() {
        sessionWrapper.removeAttribute("pagename.ldapclasses.search.results[manage.service.type.attribute.view]");
    }

    
    // get/sets.
    private String getAttributeName() {
        // Returns the raw text with no trimming or empty check, so an empty name goes into the new
        // attribute as it is.
        WTextEntry attributeNameTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.name[manage.service.type.attribute.view]");
        return attributeNameTextEntry.getText();
    }

    private void setAttributeName(String name) {
        WTextEntry attributeNameTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.name[manage.service.type.attribute.view]");
        attributeNameTextEntry.setText(name);
    }
    
    private void setOid (String oid) {
        WTextEntry attributeOidTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.oid[manage.service.type.attribute.view]");
        attributeOidTextEntry.setText(oid);
    }
   
  
    private boolean getIsRequired() {
        WCheckBox isRequiredCheckBox = (WCheckBox)
            attributePage.findComponentById("check.box.required[manage.service.type.attribute.view]");
        return isRequiredCheckBox.isChecked();
    }
    
    private void setIsRequired(boolean isRequired) {
        WCheckBox isRequiredCheckBox = (WCheckBox)
            attributePage.findComponentById("check.box.required[manage.service.type.attribute.view]");
        isRequiredCheckBox.setChecked(isRequired);
    }
     
    private boolean getIsMultiValued() {
        WCheckBox isMultiValuedCheckBox = (WCheckBox)
            attributePage.findComponentById("check.box.multi.valued[manage.service.type.attribute.view]");
        return isMultiValuedCheckBox.isChecked();
    }
    
    private void setIsMultiValued(boolean isMultiValued) {
        WCheckBox isMultiValuedCheckBox = (WCheckBox)
            attributePage.findComponentById("check.box.multi.valued[manage.service.type.attribute.view]");
        isMultiValuedCheckBox.setChecked(isMultiValued);
    }
    
    private String getSyntax() {
        // Takes the lowest selected index of the syntax list model and returns the string form of
        // that entry's value; with several rows selected, only the first counts.
        int index = attributeView.getSyntaxListModel().getMinSelectionIndex();
        DisplayableValue value = (DisplayableValue)attributeView.getSyntaxListModel().get(index);
        return value.getValue().toString();
    }

    private String getOid() {
        WTextEntry attributeOidTextEntry = (WTextEntry)
            attributePage.findComponentById("text.entry.attribute.oid[manage.service.type.attribute.view]");
        return attributeOidTextEntry.getText();
    }
    
    private void setSyntax(String syntax) {
        // Clears the selection before selecting the single index, so exactly one syntax stays
        // selected; tc is the inherited trigger context.
        int index = attributeView.getSyntaxIndex(syntax);

        attributeView.getSyntaxListModel().clearSelection(tc);
        attributeView.getSyntaxListModel().setSelectionInterval(index, index, tc);
    }
    
    private ConfirmationView setupConfirmPage() {
        // A LinkedHashMap keeps insertion order, so the confirmation view receives CLEAR before
        // CANCEL; CANCEL returns to the attribute page without clearing.
        LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
        buttonMap.put("CLEAR", new ManageServiceTypeAttributeListener(CONFIRMED_CLEAR));
        buttonMap.put("CANCEL", new BackListener("/jsp/system/manage_service_type_attribute.jsp"));
        
        ConfirmationView view = 
            new ConfirmationView(sessionWrapper, locale, "CONFIGURE_SYSTEM", 
                    "MANAGE_SERVICE_TYPES", "SERVICE_TYPE_CLEAR", new String[]{}, buttonMap);
        
        // clearPage runs before the help and instruction keys are set and before set() builds the
        // page.
        view.clearPage();
        view.setHelpKey("confirm");
        view.setInstructionKey("MANAGE_SERVICE_TYPE_CLEAR");
        view.set();
        return view;
    }

    /**
     * Removes the preserved search results page of the attribute filter.
     */
    protected void clearSearchFilterPage()  {
        // Called by the SEARCH branch before a new filter view is created.
        sessionWrapper.removeAttribute("pagename.ldapclasses.search.results[manage.service.type.attribute.filter.id]");
    }
    
}
