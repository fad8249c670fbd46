/*
 * Backs the criteria section of a shared access policy entitlement details page: the target type
 * (credential or credential pool), the service type, and fields for name, description, user ID,
 * pool name, service name and service group. Two list models hold the choices, and set() publishes
 * them, along with this object, into the session. Component getters find widgets by id on the page
 * stored under the details view's page name. Value getters read the current entitlement and fall
 * back to empty text or false. The details view must already be in the session before any getter
 * that goes through getEntitlementDetailsView.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WTitledLayout;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class EntitlementCriteriaSubView {
    
    /**
     * Each element wraps a ServiceType and uses its localized name as the label; filled by
     * setAvailableServiceTypes.
     */
    private DefaultExtendedListModel serviceTypeModel = new DefaultExtendedListModel();
    
    // For the target type model: 0 - "Credential"; 1 - "Credential Pool".
    private DefaultExtendedListModel targetTypeModel = new DefaultExtendedListModel();
    /**
     * Name of the service type to select. Written by setSelectedServiceProfileName and
     * getSelectedServiceProfileName, and read when types are loaded.
     */
    private String serviceProfileName;
    private SessionWrapper wrapper;
    private Locale locale;
    // these values are used to define resource identifiers for this view.
    public static final String SESSION_ID = "view.sap.entitelemnts.criteria";
    
    public static final int ENTITLEMENT_CRITERIA_TARGET_TYPE_CREDENTIAL_INDEX = 0;
    public static final int ENTITLEMENT_CRITERIA_TARGET_TYPE_CREDENTIAL_POOL_INDEX = 1;
    
    public static final String ENTITLEMENT_CRITERIA_ID_NAME = "entitlement_criteria_id_entitlement_name";
    public static final String ENTITLEMENT_CRITERIA_ID_ALL = "entitlement_criteria_id_entitlement_all";
    public static final String ENTITLEMENT_CRITERIA_ID_DESCRIPTION = "entitlement_criteria_id_entitlement_desc";
    public static final String ENTITLEMENT_CRITERIA_ID_USER_ID = "entitlement_criteria_id_user_id";
    public static final String ENTITLEMENT_CRITERIA_ID_POOL_NAME = "entitlement_criteria_id_pool_name";
    public static final String ENTITLEMENT_CRITERIA_ID_SERVICE_NAME = "entitlement_criteria_id_service_name";
    public static final String ENTITLEMENT_CRITERIA_ID_COMBOBOX_SERVICE_TYPE = "entitlement_criteria_id_combobox_service_type";
    public static final String ENTITLEMENT_CRITERIA_ID_SERVICE_TYPE = "entitlement_criteria_id_service_type";
    public static final String ENTITLEMENT_CRITERIA_ID_SERVICE_GROUP = "entitlement_criteria_id_service_group";
    public static final String ENTITLEMENT_CRITERIA_ID_COMBOBOX_TYPE = "entitlement_criteria_id_combobox_type";
    public static final String ENTITLEMENT_CRITERIA_ID_TYPE = "entitlement_criteria_id_type";
    
    // these values are registered in the session when the page is set
    protected Map<String, Object> sessionObjects = new HashMap<String, Object>();
    
    private SharedAccessPolicyEntitlementDetailsView _entitlementDetailsView;    
    /**
     * Entitlement whose values fill the fields; set by setEntitlement or taken from the details
     * view on its first lookup.
     */
    SAPolicyEntitlement _entitlement;

    public EntitlementCriteriaSubView(SessionWrapper wrapper, Locale locale) {
        this.locale = locale;
        this.wrapper = wrapper;
        
        sessionObjects.put(ENTITLEMENT_CRITERIA_ID_SERVICE_TYPE, serviceTypeModel); 
        
        // Elements are added in the order of the index constants, so position 0 is credential and
        // 1 is credential pool, and credential starts selected.
        targetTypeModel.addElement(JspUtils.getText(locale, "CREDENTIAL"));
        targetTypeModel.addElement(JspUtils.getText(locale, "CREDENTIAL_POOL"));
        targetTypeModel.setSelectionInterval(0, 0, null);
        sessionObjects.put(ENTITLEMENT_CRITERIA_ID_TYPE, targetTypeModel); 
    }
    
    public String getTargetTypeComboBoxId(){
        return ENTITLEMENT_CRITERIA_ID_COMBOBOX_TYPE;
    }
    
    public String getTargetTypeModelId(){
        return ENTITLEMENT_CRITERIA_ID_TYPE;
    }
    
    public String getTargetTypeLabelKey(){
        return "SA_ENTITLEMENT_FOR";
    }
    
    /**
     * Returns the lowest selected index, which is the single index set through
     * setSelectionInterval.
     */
    public int getTargetTypeSelectedIndex(){
        return targetTypeModel.getMinSelectionIndex();
    }
    
    public void setTargetTypeSelectedIndex(int selectedIndex) {
        targetTypeModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }
    
    public String getEntitlementNameId(){
        return ENTITLEMENT_CRITERIA_ID_NAME;
    }
    
    public String getEntitlementNameLabelKey(){
        return "ENTITLEMENT_NAME";
    }
    
    /**
     * Like the other component getters, this reads the page stored in the session under the
     * details view's page name, then finds the widget by id and casts it. It returns null while
     * that page is not in the session.
     */
    public WTextEntry getEntitlementNameTextBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            
        if(page != null) {
            WTextEntry textBox = (WTextEntry) page.findComponentById(ENTITLEMENT_CRITERIA_ID_NAME);            
            
            return textBox;
        }
        
        return null;
    }
    
    public String getEntitlementName() {
        if (_entitlement != null) {
            return _entitlement.getName(locale);
        }
        
        return "";
    }
    
    /**
     * Any target type other than credential, not only index 1, selects the pool wording.
     */
    public String getEntitlementAllLabelKey() {
        if(this.getTargetTypeSelectedIndex()== ENTITLEMENT_CRITERIA_TARGET_TYPE_CREDENTIAL_INDEX){
            return "SA_ENTITLEMENT_SELECT_ALL"; 
        }else{
            return "SA_ENTITLEMENT_SELECT_ALL_POOL"; 
        }
    }
    
    public WCheckBox getEntitlementAllCheckBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            
        if(page != null) {
            WCheckBox cb = (WCheckBox) page.findComponentById(ENTITLEMENT_CRITERIA_ID_ALL);
    
            return cb;
        }
        
        return null;
    }
    
    public boolean isAll() {
        if (_entitlement != null) {
            return _entitlement.isAllEntitlement();
        }
            
        return false;
    }     
    
    /**
     * The business unit name from the details view becomes the message argument, so the details
     * view must be in the session and its business unit must be non-null.
     */
    public String getEntitlementAllLabel() {
        if(this.getTargetTypeSelectedIndex()== ENTITLEMENT_CRITERIA_TARGET_TYPE_CREDENTIAL_INDEX){
            return NLSUtils.getText(locale, 
                                "SA_ENTITLEMENT_SELECT_ALL",
                                this.getEntitlementDetailsView().getBusinessUnit().getName());
        }else{
            return NLSUtils.getText(locale,
                                "SA_ENTITLEMENT_SELECT_ALL_POOL",
                                this.getEntitlementDetailsView().getBusinessUnit().getName());
        } 
    }
    
    public String getEntitlementDescriptionId(){
        return ENTITLEMENT_CRITERIA_ID_DESCRIPTION;
    }
    
    public String getEntitlementDescriptionLabelKey(){
        return "DESCRIPTION";
    }
    
    public WTextArea getEntitlementDescriptionTextArea(){
    SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());

        WTextArea textBox = page == null ? null : (WTextArea) page.findComponentById(ENTITLEMENT_CRITERIA_ID_DESCRIPTION);            
        
        return textBox;
    }
    
    public String getUserIDId(){
        return ENTITLEMENT_CRITERIA_ID_USER_ID;
    }
    
    public String getUserIDLabelKey(){
        return "USER_ID";
    }
    
    public WTextEntry getUserIDTextBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            
        if(page != null) {
            WTextEntry textBox = (WTextEntry) page.findComponentById(ENTITLEMENT_CRITERIA_ID_USER_ID);            
            
            return textBox;
        }
        
        return null;
    }
    
    public WTitledLayout getCriteriaTitle(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            
        if(page != null) {
            WTitledLayout title = (WTitledLayout) page.findComponentById(detailsView.getEntitlementCriteriaTitleId());            
            
            return title;
        }
        
        return null;
    }
    
    /**
     * Returns the criteria target string, the same value that getPoolName returns for a given
     * entitlement.
     */
    public String getUserID() {
        if (_entitlement != null) {
            return _entitlement.getCriteria().getTarget();
        }
            
        return "";
    }
    
    public String getPoolNameId(){
        return ENTITLEMENT_CRITERIA_ID_POOL_NAME;
    }
    
    public String getPoolNameLabelKey(){
        return "CREDENTIAL_POOL_NAME";
    }
    
    public WTextEntry getPoolNameTextBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
            
        if(page != null) {
            WTextEntry textBox = (WTextEntry) page.findComponentById(ENTITLEMENT_CRITERIA_ID_POOL_NAME);            
            
            return textBox;
        }
        
        return null;
    }
    
    public String getPoolName() {
        if (_entitlement != null) {
            return _entitlement.getCriteria().getTarget();
        }
            
        return "";
    }
    
    public String getServiceNameId(){
        return ENTITLEMENT_CRITERIA_ID_SERVICE_NAME;
    }
    
    public String getServiceNameLabelKey(){
        return "SERVICE_NAME_FIELD_LABEL";
    }
    
    public WTextEntry getServiceNameTextBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());

        WTextEntry textBox = page == null ? null : (WTextEntry) page.findComponentById(ENTITLEMENT_CRITERIA_ID_SERVICE_NAME);            
        
        return textBox;
    }
    
    public String getServiceName() {
        if (_entitlement != null) {
            return _entitlement.getCriteria().getServiceName();
        }
            
        return "";
    }    

    public String getServiceGroupId(){
        return ENTITLEMENT_CRITERIA_ID_SERVICE_GROUP;
    }
    
    public String getServiceGroupLabelKey(){
        return "SERVICE_GROUP_TAG";
    }
    
    public WTextEntry getServiceGroupTextBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
        
        WTextEntry textBox = page == null ? null : (WTextEntry) page.findComponentById(ENTITLEMENT_CRITERIA_ID_SERVICE_GROUP);            
        
        return textBox;
    }
    
    public String getServiceGroup() {
        if (_entitlement != null) {
            return _entitlement.getCriteria().getServiceGroup();
        }
            
        return "";
    }
    
    public String getServiceTypeComboBoxId(){
        return ENTITLEMENT_CRITERIA_ID_COMBOBOX_SERVICE_TYPE;
    }
    
    public String getServiceTypeModelId(){
        return ENTITLEMENT_CRITERIA_ID_SERVICE_TYPE;
    }
    
    public String getServiceTypeLabelKey(){
        return "SERVICE_TYPE_FIELD_LABEL";
    }
    
    public int getServiceTypeSelectedIndex(){
        return serviceTypeModel.getMinSelectionIndex();
    }
    
    /**
     * Appends each type without clearing earlier entries. A type whose name equals
     * serviceProfileName gets its future index from the current size: with types A, B, C and
     * serviceProfileName B, B is added when the size is 1, so index 1 is selected. The last match
     * wins, and with no match the first entry is selected.
     */
    public void setAvailableServiceTypes(Collection<ServiceType> serviceTypes) {
        int selectedIndex = 0;
    
        Iterator<ServiceType> it = serviceTypes.iterator();
     
        String serviceTypeMatch = serviceProfileName;
        while (it.hasNext()) {
            ServiceType serviceType = it.next();
            String name = serviceType.getName();
            if (serviceTypeMatch != null && serviceTypeMatch.equals(name)) {
                selectedIndex = serviceTypeModel.size();
            }
            DisplayableValue<ServiceType> dv = new DisplayableValue<ServiceType>(serviceType.getName(locale), serviceType);
    
            serviceTypeModel.addElement(dv);
        }
            
        serviceTypeModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }
    
    /**
     * Besides returning the selected type's name, this stores it in serviceProfileName, so a later
     * setAvailableServiceTypes selects the same type. It needs an existing selection with an
     * element at that index.
     */
    public String getSelectedServiceProfileName(){
        DisplayableValue<ServiceType> dv 
            = (DisplayableValue<ServiceType>)serviceTypeModel.get(serviceTypeModel.getMinSelectionIndex());
        ServiceType serviceType = dv.getValue();
        serviceProfileName = serviceType.getName();
        return serviceProfileName;
    }
    
    /**
     * Returns the display label, the localized type name, rather than the internal name.
     */
    public String getSelectedServiceProfile(){
        DisplayableValue<ServiceType> dv 
            = (DisplayableValue<ServiceType>)serviceTypeModel.get(serviceTypeModel.getMinSelectionIndex());
        return dv.getLabel();
    }
    
    /**
     * The name is recorded first so it still applies if types are loaded afterward. Every entry is
     * scanned; the last one whose type name equals profileName is selected, or the first entry
     * when none matches. Each entry's type name must be non-null.
     */
    public void setSelectedServiceProfileName(String profileName){
        serviceProfileName = profileName;
        int selectedIndex = 0;
        
        int index = 0;
        for (Enumeration items = serviceTypeModel.elements(); items.hasMoreElements(); ++index) {
            DisplayableValue<ServiceType> dv = (DisplayableValue<ServiceType>)items.nextElement();
            ServiceType type = dv.getValue();
            if (type.getName().equals(profileName)) {
                selectedIndex = index;
            }
        }

        serviceTypeModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }
    
    /**
     * Finds the combo box by its combo box id, not by the model id that set() publishes.
     */
    public WComboBox getServiceTypeComboBox(){
        SharedAccessPolicyEntitlementDetailsView detailsView = getEntitlementDetailsView();
        
        AWPage page = (AWPage) wrapper.getAttribute(detailsView.getPageName());
        WComboBox comboBox 
            = page == null ? null : (WComboBox) page.findComponentById(ENTITLEMENT_CRITERIA_ID_COMBOBOX_SERVICE_TYPE);
        
        return comboBox;
    }
    
    /**
     * Copies each session object into the session under its id, then registers this view under
     * SESSION_ID.
     */
    public void set(){
        Iterator<String> it = sessionObjects.keySet().iterator();
        
        while (it.hasNext()) {
            String id = it.next();
            wrapper.setAttribute(id, sessionObjects.get(id));
        }
    
        wrapper.setAttribute(SESSION_ID,this);
    }

    /**
     * Needs a non-null entitlement with criteria; its service type name drives the service type
     * selection.
     */
    public void setEntitlement(SAPolicyEntitlement ent) {
        _entitlement = ent;
        setSelectedServiceProfileName(_entitlement.getCriteria().getServiceType());
    }

    /**
     * Resolves the details view once and caches it. On that first call, _entitlement is replaced
     * by the details view's entitlement even if setEntitlement already set one. If the session
     * attribute is missing, the following getEntitlement call throws NullPointerException.
     */
    private SharedAccessPolicyEntitlementDetailsView getEntitlementDetailsView(){
        if(_entitlementDetailsView == null){
            _entitlementDetailsView = (SharedAccessPolicyEntitlementDetailsView) wrapper.getAttribute("view.sap.entitelemnts.details");
            _entitlement = _entitlementDetailsView.getEntitlement();
            
        }
        
        return _entitlementDetailsView;
    }
}
