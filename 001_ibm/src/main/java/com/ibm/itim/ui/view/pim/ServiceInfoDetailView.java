package com.ibm.itim.ui.view.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.ServiceAliasSelectBoxListener;
import com.ibm.itim.ui.listener.pim.ServiceInfoDetailOKListener;
import com.ibm.itim.ui.listener.pim.ServiceTagSelectBoxListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Page view for editing one ServiceInfo. Its listeners and list models are kept in the session
 * wrapper under the ID constants below. The page and the listeners find them by those keys rather
 * than through this object.
 */
public class ServiceInfoDetailView extends AbstractPageView {

    /** the session wrapper id */
    public static final String SESSION_ID = "ServiceInfoDetailView.sessionid";

    /** the url of the jsp to show this view */
    public static final String URL = "/jsp/pim/service_info_detail.jsp";

    /** the page's name */
    public static final String PAGE_NAME = "ServiceInfoDetail";

    /** the help key */
    private static final String HELP_KEY_SPECIFY_SERVICE_INFO = "specifyserviceinfo";

    /** the id for the ok listener */
    private static final String ID_SERVICE_INFO_OK_LISTENER = "ServiceInfoDetailView.oklistener";

    /** the id for the cancel listener */
    private static final String ID_SERVICE_INFO_CANCEL_LISTENER = "ServiceInfoDetailView.cancellistener";

    /** the id for the credential mapping listener */
    private static final String ID_SSO_MAPPING_LISTENER = "ServiceInfoDetailView.ssomappinglistener";

    /** the id for the credential mapping model */
    public static final String ID_SSO_MAPPING_LIST_MODEL = "ServiceInfoDetailView.ssomappinglistmodel";

    /** the id for the credential mapping grid */
    private static final String ID_SSO_MAPPING_GRID = "ServiceInfoDetailView.mappinggrid";

    /** the id for the add button */
    public static final String ID_SSO_MAPPING_ADD_BUTTON = "ServiceInfoDetailView.addbuton";

    /** the id for the delete button */
    public static final String ID_SSO_MAPPING_DELETE_BUTTON = "ServiceInfoDetailView.deletebutoon";

    /** the id for the user field text entry */
    private static final String ID_SSO_MAPPING_TEXT_ENTRY = "ServiceInfoDetailView.textentry";

    /** the id for the service selection box */
    public static final String ID_SSO_MAPPING_SELECTION_BOX = "ServiceInfoDetailView.selectionbox";

    /** the id for the service tag listener */
    private static final String ID_SERVICE_TAG_LISTENER = "ServiceInfoDetailView.servicetaglistener";

    /** the id for the service tag model */
    public static final String ID_SERVICE_TAG_LIST_MODEL = "ServiceInfoDetailView.servicetaglistmodel";

    /** the id for the service tag grid */
    private static final String ID_SERVICE_TAG_GRID = "ServiceInfoDetailView.servicetagmappinggrid";

    /** the id for the add button */
    public static final String ID_SERVICE_TAG_ADD_BUTTON = "ServiceInfoDetailView.servicetagaddbuton";

    /** the id for the delete button */
    public static final String ID_SERVICE_TAG_DELETE_BUTTON = "ServiceInfoDetailView.servicetagdeletebutoon";

    /** the id for the user field text entry */
    private static final String ID_SERVICE_TAG_TEXT_ENTRY = "ServiceInfoDetailView.servicetagtextentry";

    /** the id for the service selection box */
    public static final String ID_SERVICE_TAG_SELECTION_BOX = "ServiceInfoDetailView.servicetagselectionbox";

    /** Session wrapper */
    private SessionWrapper wrapper = null;

    /** Model factory */
    private AbstractITIMManagerFactory modelFactory = null;

    /** The Credential manager object */
    private CredentialManager _credentialManager = null;

    /**
     * Constants used to find/identify components on the GUI
     */
    public static final String ID_CRED_SERVICE_UID = "ID_CRED_SERVICE_UID";

    public static final String ID_CRED_SERVICE_NAME = "ID_CRED_SERVICE_NAME";

    public static final String ID_CRED_SERVICE_TYPE = "ID_CRED_SERVICE_TYPE";

    public static final String ID_CRED_SERVICE_TYPE_MODEL = "ID_CRED_SERVICE_TYPE_MODEL";

    private static final String ID_CRED_DETAIL_MBOX1 = "id_cred_detail_mbox1";

    /** The service info shown in this view */
    private ServiceInfo _serviceInfo = null;

    /** Service UID */
    private String serviceUIDText = "";

    /** Service Name */
    private String serviceNameText = "";

    /** Entitlement Service Type */
    private String serviceTypeText = "";

    private boolean SSODeleteButtonEnabled = false;

    private boolean isServiceNameEnabled = true;

    private boolean isServiceAliasEnabled = true;

    private boolean isServiceUIDEnabled = true;

    private boolean isServiceTypeEnabled = true;

    private boolean isServiceTagEnabled = true;

    private boolean ServiceTagDeleteButtonEnabled = false;

    /** Selected service profile name */
    private String serviceProfileName ;

    /**
     * Constants for Account ID widget validators
     */
    public static final String ID_CRED_DETAIL_VALIDATOR_SERVICE_URI = "id_cred_detail_validator_service_uri";

    public static final String ID_CRED_DETAIL_VALIDATOR_SERVICE_URI1 = "id_cred_detail_validator_service_uri1";

    /**
     * Always holds a blank entry at index 0, then one entry per reconcilable service type. The
     * selection indexes used below depend on that layout. The field initializer creates it, so it
     * exists before the constructor fills it.
     */
    private DefaultExtendedListModel serviceTypeModel = new DefaultExtendedListModel();

    private Logger logger = Logger.getLogger(ServiceInfoDetailView.class
            .getPackage().getName());;

    /**
     * Constructor
     * 
     * @param wrapper
     *            the session attibute wrapper
     * @param locale
     *            the locale
     */
    public ServiceInfoDetailView(SessionWrapper wrapper, Locale locale) {
        super(wrapper, locale);
        // If fetching the service types throws ITIMUIException, it is logged and the remaining
        // steps still run, so every session attribute below is set.
        this.wrapper = wrapper;
        _locale = locale;

        modelFactory = AbstractITIMManagerFactory.getFactory();
        _credentialManager = modelFactory.getCredentialManager(wrapper
                .getSession());

        setOKListener(new ServiceInfoDetailOKListener(wrapper));
        // Cancel goes back to the repository UID filter page.
        setCancelListener(new BackListener("/jsp/pim/repository_uid_filter.jsp"));

        setSSOMappingListener(new ServiceAliasSelectBoxListener(this));
        setServiceTagListener(new ServiceTagSelectBoxListener(this));
        DefaultExtendedListModel ssoMappingListModel = new DefaultExtendedListModel();
        setSSOMappingListModel(ssoMappingListModel);

        setSSODeleteButtonEnabled(false);

        java.util.List<ServiceType> serviceTypesList = new ArrayList<ServiceType>();
        try {
        SystemSearch search = modelFactory.getSystemSearch(this.wrapper
                .getSession());
        serviceTypesList = search
                .getReconcilableServiceTypes();
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
        }
        // serviceProfileName is still null at this point, so the blank entry at index 0 is the one
        // selected.
        setAvailableServiceTypes(serviceTypesList);

        // Stores the same instance that setAvailableServiceTypes just filled. Later selection
        // changes made on serviceTypeModel are therefore also seen through the session attribute.
        setServiceTypeModelId(serviceTypeModel);
        
        DefaultExtendedListModel servicetagListModel = new DefaultExtendedListModel();
        setServiceTagListModel(servicetagListModel);
        
        setServiceTagDeleteButtonEnabled(false);
    }

    /**
     * Get the text instance for specified language tag
     * 
     * @param locale
     *            the locale
     * @param key
     *            the text resource key
     * @return the text instance
     */
    public static String getText(Locale locale, String key) {
        String text = NLSUtils.getLocalizedString(locale,
                UITextResources.class.getName(), key);
        return text;
    }

    /**
     * Get the page title for the specified language tag
     * 
     * @param locale
     *            the locale
     * @return the title
     */
    public String getTitle(Locale locale) {
        String title = null;
        // Joins three localized segments with arrows, in this order: the module text, the
        // MANAGE_CV title and the SELECT_SERVICE_INFO title.
        title = NLSUtils.getArrowed(locale, NLSUtils.getText(locale,
                "SHARED_ACCESS_MODULE"), NLSUtils.getTitle(locale,
                "MANAGE_CV"), NLSUtils.getTitle(locale, "SELECT_SERVICE_INFO"));

        return title;
    }

    /**
     * Get the name of this view
     * 
     * @return this view's name.
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Get the jsp url for this view
     * 
     * @return the url
     */
    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Set this object in page scope
     */
    @Override
    public void set() {
        super.set();
        // Registered after super.set() under SESSION_ID, so other code can fetch this view from
        // the session.
        _wrapper.setAttribute(SESSION_ID, this);      
    }

    /**
     * @return Returns the OKListener
     */
    public String getOKListenerId() {
        return ID_SERVICE_INFO_OK_LISTENER;
    }

    /**
     * Set the OK button action listener and set it in the session wrapper.
     * 
     * @param listener
     *            the listener
     */
    public void setOKListener(ICommandListener listener) {
        // Stored under the same key that getOKListenerId returns, so the page can look the
        // listener up by that id.
        wrapper.setAttribute(ID_SERVICE_INFO_OK_LISTENER, listener);
    }

    /**
     * Set the SSO Account Mapping action listener and set it in the session
     * wrapper.
     * 
     * @param listener
     *            the listener
     */
    public void setSSOMappingListener(ICommandListener listener) {
        wrapper.setAttribute(ID_SSO_MAPPING_LISTENER, listener);
    }

    public void setServiceTagListener(ICommandListener listener) {
        wrapper.setAttribute(ID_SERVICE_TAG_LISTENER, listener);
    }
    /**
     * @return Returns the Cancel Listener
     */
    @Override
    public String getCancelListenerId() {
        return ID_SERVICE_INFO_CANCEL_LISTENER;
    }

    /**
     * @return Returns the resource key for the ok button name
     */
    public String getOKButtonName() {
        return "OK";
    }

    /**
     * @return Returns the resource key for the cancel button name
     */
    public String getCancelButtonName() {
        return "CANCEL";
    }

    /**
     * @return the help key of this view.
     */
    @Override
    public String getHelpKey() {
        return HELP_KEY_SPECIFY_SERVICE_INFO;
    }

    /**************************************************************************
     * ServiceUID field definition
     **************************************************************************/
    /**
     * @return Returns the resource key for the service uid name
     */
    public String getIdForServiceUid() {
        return ID_CRED_SERVICE_UID;
    }

    /**************************************************************************
     * Service name field definition
     **************************************************************************/
    /**
     * @return Returns the resource key for the service name
     */
    public String getIdForServiceName() {
        return ID_CRED_SERVICE_NAME;
    }

    /**************************************************************************
     * Service type field definition
     **************************************************************************/
    /**
     * This method returns the ID used to identify the "Service Type" textfield
     * 
     * @return String
     */
    public String getIdForServiceType() {
        return ID_CRED_SERVICE_TYPE;
    }

    /**************************************************************************
     * Utility methods that read/create the above components from/to the GUI
     **************************************************************************/

    /**
     * Get the service UID field
     * 
     * @return the service uid
     */
    public String getServiceUidText() {
        return serviceUIDText;
    }

    /**
     * Get the entitlement ServiceType text
     */
    public String getServiceTypeText() {
        return serviceTypeText;
    }

    /**
     * Get the service name
     */
    public String getServiceNameText() {
        return serviceNameText;
    }

    /**
     * Set the service UID field
     * 
     * @param text
     *            the service uid
     */
    public void setServiceUidText(String text) {
        serviceUIDText = text;
    }

    /**
     * set the service name text
     * 
     * @param text
     */
    public void setServiceNameText(String text) {
        serviceNameText = text;
    }

    /**
     * Set the entitlement ServiceType text
     * 
     * @param text
     */
    public void setServiceTypeText(String text) {
        serviceTypeText = text;
    }

    public boolean isServiceNameEnabled() {
        return isServiceNameEnabled;
    }

    /**
     * Get if the entitlement ServiceType is enabled
     */
    public boolean isServiceTypeEnabled() {
        return isServiceTypeEnabled;
    }

    /**
     * Set the service name enabled
     * 
     * @param enable
     */
    public void setServiceNameEnabled(boolean enable) {
        isServiceNameEnabled = enable;
    }

    /**
     * Set the entitlement ServiceType enabled
     * 
     * @param enable
     */
    public void setServiceTypeEnabled(boolean enable) {
        isServiceTypeEnabled = enable;
    }

    public boolean isServiceUIDEnabled() {
        return isServiceUIDEnabled;
    }

    public void setSericeUIDEnabled(boolean enable) {
        isServiceUIDEnabled = enable;
    }

    public boolean isServiceTagEnabled() {
        return isServiceTagEnabled;
    }

    public void setServiceTagEnabled(boolean enable) {
        isServiceTagEnabled = enable;
    }

    public boolean isServiceAliasEnabled() {
        return isServiceAliasEnabled;
    }

    public void setServiceAliasEnabled(boolean enable) {
        isServiceAliasEnabled = enable;
    }
   

    /**************************************************************************
     * Service Tag on-behalf-of field definition
     **************************************************************************/
    /**
     * Get the grid id for the service tag mapping.
     * 
     * @return the grid id.
     */
    public String getServiceTagGridId() {
        return ID_SERVICE_TAG_GRID;
    }

    /**
     * Get the text entry widget id.
     * 
     * @return the text entry widget id.
     */
    public String getServiceTagTextEntryId() {
        return ID_SERVICE_TAG_TEXT_ENTRY;
    }

    /**
     * Get the add button widget id.
     * 
     * @return the add button widget id.
     */
    public String getServiceTagAddButtonId() {
        return ID_SERVICE_TAG_ADD_BUTTON;
    }

    /**
     * Get the service select box widget id.
     * 
     * @return the service select box widget id.
     */
    public String getServiceTagSelectionBoxId() {
        return ID_SERVICE_TAG_SELECTION_BOX;
    }

    /**
     * Get the service tag listener id.
     * @return the listener id.
     */
    public String getServiceTagListenerId() {
        return ID_SERVICE_TAG_LISTENER;
    }

    /**
     * Get the delete button widget id.
     * 
     * @return the delete button widget id.
     */
    public String getServiceTagDeleteButtonId() {
        return ID_SERVICE_TAG_DELETE_BUTTON;
    }

    /**
     * Get the model id for the serviceType tags list box.
     * 
     * @return the model id.
     */
    public String getServiceTagModelId() {
        return ID_SERVICE_TAG_LIST_MODEL;
    }

    /**
     * Get the model for the service tags list box.
     * 
     * @return the service tags list model.
     */
    public DefaultExtendedListModel getServiceTagModel() {
        // When the session holds no model, a new model is returned that is not stored anywhere.
        // Changes to it are lost unless it is passed to setServiceTagListModel.
        DefaultExtendedListModel serviceTagModel = (DefaultExtendedListModel) wrapper
                .getAttribute(this.getServiceTagModelId());
        if (serviceTagModel == null) {
            serviceTagModel = new DefaultExtendedListModel();
        }
        return serviceTagModel;
    }

    /**
     * Returns the serviceType tags delete button enabled.
     * @return the enabled.
     */
    public boolean isServiceTagDeleteButtonEnabled() {
        // Enabled only when this flag and the service alias flag are both true; the service tag
        // flag plays no part.
        return ServiceTagDeleteButtonEnabled && this.isServiceAliasEnabled();
    }

    /**
     * Sets the serviceType tags delete button enabled.
     * @param enable the enabled.
     */
    public void setServiceTagDeleteButtonEnabled(boolean enable) {
        ServiceTagDeleteButtonEnabled = enable;
    }

    /**
     * Set the list box model.
     * 
     * @param optionModel the mapping option model.
     */
    public void setServiceTagListModel(DefaultExtendedListModel optionModel) {
        wrapper.setAttribute(ID_SERVICE_TAG_LIST_MODEL, optionModel);
    }

    /**
     * Set the list model.
     * 
     * @param serviceAlias the mapping list.
     */
    public void setServiceTagListModel(Collection<String> serviceAlias) {
        // Replaces the contents in place. The model is cleared first, then null elements and
        // duplicates are skipped and first-seen order is kept. For example, ["a", null, "a", "b"]
        // gives ["a", "b"].
        DefaultExtendedListModel servicetagListModel = this.getServiceTagModel();
        servicetagListModel.clear();
        if (serviceAlias != null) {
            Iterator<String> itr = serviceAlias.iterator();
            while (itr.hasNext()) {
                String elem = itr.next();
                if (elem != null) {
                    if(!servicetagListModel.contains(elem)) {
                        servicetagListModel.addElement(elem);
                    }
                }
            }
            // Stored only for a non-null input. A null input still empties a model that is already
            // in the session, but a model newly created by getServiceTagModel is then dropped.
            setServiceTagListModel(servicetagListModel);
        }
    }


    /**************************************************************************
     * Credential Mapping field definition
     **************************************************************************/
    /**
     * Get the grid id for the service mapping.
     * 
     * @return the grid id.
     */
    public String getSSOMappingGridId() {
        return ID_SSO_MAPPING_GRID;
    }

    /**
     * Get the text entry widget id.
     * 
     * @return the text entry widget id.
     */
    public String getSSOMappingTextEntryId() {
        return ID_SSO_MAPPING_TEXT_ENTRY;
    }

    /**
     * Get the add button widget id.
     * 
     * @return the add button widget id.
     */
    public String getSSOMappingAddButtonId() {
        return ID_SSO_MAPPING_ADD_BUTTON;
    }

    /**
     * Get the service select box widget id.
     * 
     * @return the service select box widget id.
     */
    public String getSSOMappingSelectionBoxId() {
        return ID_SSO_MAPPING_SELECTION_BOX;
    }

    /**
     * Get the service mapping listener id.
     * @return the listener id.
     */
    public String getSSOMappingListenerId() {
        return ID_SSO_MAPPING_LISTENER;
    }

    /**
     * Get the delete button widget id.
     * 
     * @return the delete button widget id.
     */
    public String getSSOMappingDeleteButtonId() {
        return ID_SSO_MAPPING_DELETE_BUTTON;
    }

    /**
     * Get the model id for the service mapping list box.
     * 
     * @return the model id.
     */
    public String getSSOMappingModelId() {
        return ID_SSO_MAPPING_LIST_MODEL;
    }

    /**
     * Get the model for the service mapping list box.
     * 
     * @return the service mapping list model.
     */
    public DefaultExtendedListModel getSSOMappingModel() {
        // Same rule as getServiceTagModel: a missing session model yields an unstored new one.
        DefaultExtendedListModel ssoMappingModel = (DefaultExtendedListModel) wrapper
                .getAttribute(this.getSSOMappingModelId());
        if (ssoMappingModel == null) {
            ssoMappingModel = new DefaultExtendedListModel();
        }
        return ssoMappingModel;
    }

    /**
     * Returns the service mapping delete button enabled.
     * @return the enabled.
     */
    public boolean isSSODeleteButtonEnabled() {
        // Enabled only when this flag and the service alias flag are both true.
        return SSODeleteButtonEnabled && this.isServiceAliasEnabled();
    }

    /**
     * Sets the service mapping delete button enabled.
     * @param enable the enabled.
     */
    public void setSSODeleteButtonEnabled(boolean enable) {
        SSODeleteButtonEnabled = enable;
    }

    /**
     * Set the list box model.
     * 
     * @param optionModel the mapping option model.
     */
    public void setSSOMappingListModel(DefaultExtendedListModel optionModel) {
        wrapper.setAttribute(ID_SSO_MAPPING_LIST_MODEL, optionModel);
    }

    /**
     * Sets the ServiceInfo
     * 
     * @param serviceInfo
     *            the service info
     */
    public void setServiceInfo(ServiceInfo serviceInfo) {
        // Every call refreshes the text fields, both list models and the service type selection
        // from the given value, and overwrites any edits made to them.
        _serviceInfo = serviceInfo;
        updateUI();
    }

    /**
     * get the ServiceInfo
     * 
     * @return the current ServiceInfo
     */
    public ServiceInfo getServiceInfo() {
        return _serviceInfo;
    }

    /**
     * Update the UI
     */
    private void updateUI() {

        // A null ServiceInfo resets the view to an empty entry: blank texts, the blank service
        // type selected and both lists cleared.
        if (_serviceInfo == null) {
            this.setServiceUidText("");
            this.setSericeUIDEnabled(true);
            this.setServiceNameText("");
            this.setServiceTypeText("");
            this.setSelectedServiceProfileName("");
            
            this.getSSOMappingModel().clear();
            this.getServiceTagModel().clear();

        } else {
            this.setServiceUidText(_serviceInfo.getServiceUID());
            // The UID field is enabled whether or not a ServiceInfo is present.
            this.setSericeUIDEnabled(true);
            this.setServiceNameText(_serviceInfo.getServiceName());
            this.setServiceTypeText(_serviceInfo.getServiceType());
            this.setSSOMappingListModel(_serviceInfo.getServiceAlias());
            this.setServiceTagListModel(_serviceInfo.getServiceTag());
            // The selection is matched against the ServiceInfo's service type name. A name with no
            // matching type selects the blank entry at index 0.
            this.setSelectedServiceProfileName(_serviceInfo.getServiceType());
            
        }
    }

    /**
     * Set the list model.
     * 
     * @param serviceAlias the mapping list.
     */
    public void setSSOMappingListModel(Collection<String> serviceAlias) {
        // Same rules as the service tag variant: clear, skip nulls and duplicates, keep first-seen
        // order. The model is stored back only for a non-null input.
        DefaultExtendedListModel ssoListModel = this.getSSOMappingModel();
        ssoListModel.clear();
        if (serviceAlias != null) {
            Iterator<String> itr = serviceAlias.iterator();
            while (itr.hasNext()) {
                String elem = itr.next();
                if (elem != null) {
                    if(!ssoListModel.contains(elem)) {
                        ssoListModel.addElement(elem);
                    }
                }
            }
            setSSOMappingListModel(ssoListModel);
        }
    }

    /**
     * Get the service type model id for the profile name list box.
     * 
     * @return the model id.
     */
    public String getServiceTypeModelId() {
        return ID_CRED_SERVICE_TYPE_MODEL;
    }

    /**
     * Set the model for the entitlement service types.
     * 
     * @param serviceTypeModel the entitlement service type list.
     */
    public void setServiceTypeModelId(DefaultExtendedListModel serviceTypeModel) {
        wrapper.setAttribute(ID_CRED_SERVICE_TYPE_MODEL, serviceTypeModel);
    }

    /**
     * Set the model of ServiceTypes
     */
    public void setAvailableServiceTypes(List<ServiceType> l) {
        // Index 0 is the blank entry added below. It stays selected when serviceProfileName is
        // null or matches no type name.
        int selectedIndex = 0; // default to first service type in the list

        // add empty value at start of list
        DisplayableValue<ServiceType> dv = new DisplayableValue<ServiceType>(
                "", null);
        serviceTypeModel.addElement(dv);

        Iterator<ServiceType> it = l.iterator();
        String serviceTypeMatch = serviceProfileName;
        while (it.hasNext()) {
            ServiceType nextType = it.next();
            String name = nextType.getName();
            // Matching uses getName(), while the entry's label uses the localized name.
            if ((serviceTypeMatch != null) && serviceTypeMatch.equals(name)) {
                // The size before the add equals the index the new entry will get. With the blank
                // entry followed by types A and B, and a profile name of B, B is added when the
                // size is 2, so index 2 is selected.
                selectedIndex = serviceTypeModel.size();
            }
            dv = new DisplayableValue<ServiceType>(nextType.getName(this._locale), nextType);
            serviceTypeModel.addElement(dv);
        }

        // Exactly one row is selected; if several types match, the last match wins.
        serviceTypeModel.setSelectionInterval(selectedIndex, selectedIndex,
                null);
    }

    /**
     * Get the selected SrviceType
     */
    public String getSelectedServiceProfileName() {
        // Side effect: also overwrites serviceProfileName with the selected type's name, or with
        // "" when the blank entry is selected.
        DisplayableValue dv = (DisplayableValue) serviceTypeModel.get(serviceTypeModel.getMinSelectionIndex());
        ServiceType serviceType = (ServiceType) dv.getValue();
        serviceProfileName = serviceType == null ? "" : serviceType.getName();
        return serviceProfileName;
    }

    /**
     * Get the selected ServiceType display label
     */
    public String getSelectedServiceTypeLabel() {
        // Returns the localized label, which is "" for the blank entry.
        DisplayableValue dv = (DisplayableValue) serviceTypeModel.get(serviceTypeModel.getMinSelectionIndex());
        return dv.getLabel();
    }

    /**
     * Get the selected DefaultExtendedListModel index
     */
    public int getServiceTypeSelectedIndex() {
        return serviceTypeModel.getMinSelectionIndex();
    }

    /**
     * Set the entitlement ServiceType name
     */
    public void setSelectedServiceProfileName(String servicetype) {
        // serviceProfileName keeps the given value even when no entry matches it.
        serviceProfileName = servicetype;
        int selectedIndex = 0; // default to first service type in the list

        int i = 0;
        for (Enumeration e = serviceTypeModel.elements(); e.hasMoreElements();) {
            DisplayableValue<ServiceType> dv = (DisplayableValue<ServiceType>) e.nextElement();
            String label = dv.getLabel();
            ServiceType serviceType = dv.getValue();
            String name = serviceType == null ? "" : serviceType.getName();
            // The blank entry's name is "", so "" selects index 0. A null name matches nothing and
            // also leaves index 0 selected. If several entries match, the last one wins.
            if (name.equals(servicetype)) {
                selectedIndex = i;
            }
            i++;
        }
        serviceTypeModel.setSelectionInterval(selectedIndex, selectedIndex,
                null);
    }

    /**
     * This method removes all messages in the message box
     */
    public void removeAllMessages() {
        // Does nothing when the session holds no page under this view's page name.
        AWPage page = (AWPage) wrapper.getAttribute(this.getPageName());
        if (page != null) {
            WMessageBox messageBox = null;
            messageBox = (WMessageBox) page
                    .findComponentById(getIdForMessageBoxGeneral());
            messageBox.removeAllMessages();
        }
    }

    /**
     * This method returns the ID used to identify the "Validator for UID field"
     * widget
     * 
     * @return String
     */
    public String getValidatorIdForServiceUid() {
        return ID_CRED_DETAIL_VALIDATOR_SERVICE_URI;
    }

    public String getValidatorIdForServiceUid1() {
        return ID_CRED_DETAIL_VALIDATOR_SERVICE_URI1;
    }

    /**
     * Get the page's message box id;
     * 
     * @return the message box id.
     */
    public String getIdForMessageBoxGeneral() {
        return ID_CRED_DETAIL_MBOX1;
    }

}
