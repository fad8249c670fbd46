package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.AccessTypeKeyValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.AWPage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The AccessTypeDetailsView class holds the state of the access type details
 * page, used both for creating and for changing an access type.
 * 
 */

@SuppressWarnings("unchecked")
public class AccessTypeDetailsView {

    // local properties
    protected Locale locale;

    // ITIM Display Components
    protected Map<String, Object> sessionObjects = new HashMap<String, Object>();

    // pointer to SessionWrapper
    protected SessionWrapper sessionWrapper;

    // User Access Types Components
    protected ITIMListener accessTypesActionListener; // back end listener
    protected ITIMRequiredValidator requiredValidator = new ITIMRequiredValidator();
    protected AccessTypeKeyValidator keyValidator = new AccessTypeKeyValidator();

    /**
     * Every id on this page starts with this prefix, which keeps them distinct from other pages'
     * session keys.
     */
    private static final String ID_PREFIX = "id_page_system_manage_access_types_access_type_details_";
    
    /**
     * Only the two submit ids carry the "OK_" prefix; the cancel and field ids do not.
     */
    public static final String ID_ACCESS_TYPE_DETAILS_OK_CREATE = "OK_" + ID_PREFIX + "ok_create";
    public static final String ID_ACCESS_TYPE_DETAILS_OK_CHANGE = "OK_" + ID_PREFIX + "ok_change";
    public static final String ID_ACCESS_TYPE_DETAILS_CANCEL = ID_PREFIX + "cancel";
    public static final String ID_ACCESS_TYPE_DETAILS_KEY_FIELD = ID_PREFIX + "key_field";
    public static final String ID_ACCESS_TYPE_DETAILS_DESCRIPTION_FIELD = ID_PREFIX + "description_field";
    public static final String ID_ACCESS_TYPE_DETAILS_MESSAGE_BOX = ID_PREFIX + "message_box";
    public static final String ID_ACCESS_TYPE_DETAILS_REQUIRED_VALIDATOR = ID_PREFIX + "required_validator";
    public static final String ID_ACCESS_TYPE_DETAILS_KEY_VALUE_VALIDATOR = ID_PREFIX + "key_value_validator";
    public static final String ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER = ID_PREFIX + "action_listener";
    public static final String ID_PAGE_ACCESS_TYPE_DETAILS = "id_system_manage_access_types_details_page";
    public static final String SESSION_ID = ID_PREFIX + "session_id";
    public static final String URL = "/jsp/system/access_type_details.jsp";
    
    /**
     * Constants used to set the type of access type operation requested by the user
     */
    public static String ACCESS_TYPE_ACTION_CREATE = "CREATE";
    public static String ACCESS_TYPE_ACTION_CHANGE = "CHANGE";
    /**
     * The constructor never picks SHOW_DETAILS: any value other than CREATE, including this one,
     * ends in CHANGE mode.
     */
    public static String ACCESS_TYPE_ACTION_SHOW_DETAILS = "SHOW_DETAILS";
    
    private String accessTypeName;
    private String accessTypeDescription;
    protected String accessTypeDetailsTitle;
    protected String accessTypeOperation; // Unique String that identifies the operation requested by the user (see above)
    private String submitID;
    private String submitName; 

    /**
     * Instantiates a new access type details view.
     * 
     * @param wrapper
     *            the wrapper
     * @param locale
     *            the locale
     * @param atLi
     *            the access types action listener
     * @param atOperationType
     *            Constant indicating the access type operation ("CREATE" = add
     *            new access type; any other value = change existing access type)
     */

    public AccessTypeDetailsView(SessionWrapper wrapper, Locale locale, ITIMListener atLi, String atOperationType) {
        // atOperationType must not be null, because equals is called on it below and a null throws
        // NullPointerException.
        sessionWrapper = wrapper;
        this.locale = locale;

        String configSystem = JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM");
        String manageAccessTypesTitle = JspUtils.getPortfolio(locale, "MANAGE_ACCESS_TYPES");

        // Only an exact CREATE selects create mode. Every other value selects change mode.
        if (atOperationType.equals(ACCESS_TYPE_ACTION_CREATE)) {
            // The submit button's id and name are set to the same constant in both modes.
            setSubmitId(ID_ACCESS_TYPE_DETAILS_OK_CREATE);
            setSubmitName(ID_ACCESS_TYPE_DETAILS_OK_CREATE);
            // The title is joined by getArrowed from three localized parts: the configure-system
            // portfolio entry, the manage-access-types portfolio entry and the page title.
            accessTypeDetailsTitle = JspUtils.getArrowed(locale, configSystem, manageAccessTypesTitle,
                    JspUtils.getTitle(locale, "MANAGE_ACCESS_TYPES_NEW_TYPE"));
            accessTypeOperation = ACCESS_TYPE_ACTION_CREATE;
        } else {
            setSubmitId(ID_ACCESS_TYPE_DETAILS_OK_CHANGE);
            setSubmitName(ID_ACCESS_TYPE_DETAILS_OK_CHANGE);
            accessTypeDetailsTitle = JspUtils.getArrowed(locale, configSystem, manageAccessTypesTitle,
                    JspUtils.getTitle(locale, "CHANGE_ACCESS_TYPE"));
            accessTypeOperation = ACCESS_TYPE_ACTION_CHANGE;
        }

        // init user access types listener (back end listener)
        accessTypesActionListener = atLi;
        // The listener and validators are only gathered here. They reach the session when set()
        // runs, under the same ids the getters below return.
        sessionObjects.put(ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER, accessTypesActionListener);

        sessionObjects.put(ID_ACCESS_TYPE_DETAILS_REQUIRED_VALIDATOR, requiredValidator);
        sessionObjects.put(ID_ACCESS_TYPE_DETAILS_KEY_VALUE_VALIDATOR, keyValidator);
    }

    /**
     * Constructor. Establishes private fields that are specific to the Change
     * Access Type, and not relevant to the Create Access Type Request. Namely,
     * access type name and description,
     * and calls into the default constructor.
     * 
     * @param wrapper
     *            the wrapper
     * @param locale
     *            the locale
     * @param atLi
     *            the access types action listener
     * @param atOperationType
     *            the access type operation
     * @param currentAccessType
     *            the current access type
     */
    public AccessTypeDetailsView(SessionWrapper wrapper, Locale locale, ITIMListener atLi, String atOperationType,
            AccessType currentAccessType) {
        // The basic constructor runs first, so mode, title and the session map are ready before
        // the name and description are copied. currentAccessType must not be null.
        this(wrapper, locale, atLi, atOperationType);
        setAccessTypeName(currentAccessType.getName());
        setAccessTypeDescription(currentAccessType.getDescription());
    }

    public String getPageName() {
        return ID_PAGE_ACCESS_TYPE_DETAILS;
    }

    public String getTitle() {
        return this.accessTypeDetailsTitle;
    }
    
    public String getOperation(){
    	return this.accessTypeOperation;
    }

    /**
     * Key that will be looked up in resource bundle and placed in box at top of
     * page (above field entries)
     * 
     * @return key into resource bundle for instructions
     */
    public String getInstructionKey() {
        // The same instruction key is used in both create and change mode.
        return "MANAGE_ACCESS_TYPES_ADD_TYPE";
    }

    // ---------------------------------- Getter Methods --------------------------------------------

    public String getMessageBoxId() {
        return ID_ACCESS_TYPE_DETAILS_MESSAGE_BOX;
    }

    public String getAccessTypesActionListenerId() {
        return ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER;
    }

    public String getRequiredValidatorId() {
        return ID_ACCESS_TYPE_DETAILS_REQUIRED_VALIDATOR;
    }

    public String getKeyValueValidatorId() {
        return ID_ACCESS_TYPE_DETAILS_KEY_VALUE_VALIDATOR;
    }

    public String getKeyFieldId() {
        return ID_ACCESS_TYPE_DETAILS_KEY_FIELD;
    }

    public String getKeyFieldLabelKey() {
        return "ACCESS_TYPE_KEY";
    }

    public String getDescriptionFieldId() {
        return ID_ACCESS_TYPE_DETAILS_DESCRIPTION_FIELD;
    }

    public String getDescriptionFieldLabelKey() {
        return "DESCRIPTION";
    }

    public String getSubmitId() {
        return submitID;
    }
    
    public void setSubmitId(String id){
    	submitID = id;
    }

    public String getSubmitLabelKey() {
        return "OK";
    }

    public String getSubmitName() {
        return submitName;
    }
    
    public void setSubmitName(String name){
    	submitName = name;
    }

    public String getCancelId() {
        return ID_ACCESS_TYPE_DETAILS_CANCEL;
    }

    public String getCancelLabelKey() {
        return "CANCEL";
    }

    public String getCancelName() {
        // The cancel button's name is the same string as its id.
        return ID_ACCESS_TYPE_DETAILS_CANCEL;
    }

    // ----------------------------------------------------------

    public void clearPage() {
        // This removes only the page stored under the page name. The listener, validators and view
        // that set() stored stay in the session.
        sessionWrapper.removeAttribute(getPageName());
    }
    
    public AWPage getThisViewAWPage(){
        // The cast fails if the attribute under the page name holds something other than an
        // AWPage.
        return (AWPage)sessionWrapper.getAttribute(getPageName());
    }

    public void set() {

        // store objects
        Iterator i = sessionObjects.keySet().iterator();
        while (i.hasNext()) {
            String id = (String) i.next();
            // Each gathered object is stored under its own map key.
            sessionWrapper.setAttribute(id, sessionObjects.get(id));
        }
        // The view is stored last, so whoever finds it under SESSION_ID finds its listener and
        // validators already in the session.
        sessionWrapper.setAttribute(SESSION_ID, this);
    }
    
    public void setAccessTypeName(String name){
        this.accessTypeName = name;
    }
    
    public String getAccessTypeName(){
        return this.accessTypeName;
    }
    
    public void setAccessTypeDescription(String d){
        this.accessTypeDescription = d;
    }
    
    public String getAccessTypeDescription(){
        return this.accessTypeDescription;
    }
    
}
