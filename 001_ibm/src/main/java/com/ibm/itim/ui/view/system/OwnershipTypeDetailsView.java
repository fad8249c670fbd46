package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.system.OwnershipTypeIsAccountCategoryListener;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.validator.OwnershipTypeKeyValidator;
import com.ibm.psw.wcl.core.AWPage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * This class defines the view (MVC) for the Ownership Types Details page.
 *
 */
public class OwnershipTypeDetailsView
{
	protected Locale locale;
	/**
	 * The validators are created during field initialization, before the constructor body runs.
	 * The constructor then registers them in sessionObjects.
	 */
	protected Map<String, Object> sessionObjects = new HashMap<String, Object>();
	protected SessionWrapper sessionWrapper;
	protected ITIMListener ownershipTypesActionListener;
	protected ITIMRequiredValidator requiredValidator = new ITIMRequiredValidator();
	protected OwnershipTypeKeyValidator keyValidator = new OwnershipTypeKeyValidator();
	protected String ownershipTypeDetailsTitle;
	protected boolean isAccountCategory = false;
	protected ITIMListener ownershipTypeIsAccountCategoryListener;

	private static final String ID_PREFIX = "id_page_system_manage_ownership_types_ownership_type_details_";
	/**
	 * The "OK_" comes before ID_PREFIX, so unlike the other ids this one does not start with
	 * ID_PREFIX. It reads
	 * "OK_id_page_system_manage_ownership_types_ownership_type_details_ok_create" and serves as
	 * both the submit id and the submit name.
	 */
	public static final String ID_OWNERSHIP_TYPE_DETAILS_OK_CREATE = "OK_" + ID_PREFIX + "ok_create";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_CANCEL = ID_PREFIX + "cancel";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_KEY_FIELD = ID_PREFIX + "key_field";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_KEY_FIELD2 = ID_PREFIX + "key_field2";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_DESCRIPTION_FIELD = ID_PREFIX + "description_field";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_MESSAGE_BOX = ID_PREFIX + "message_box";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_REQUIRED_VALIDATOR = ID_PREFIX + "required_validator";
	public static final String ID_OWNERSHIP_TYPE_DETAILS_KEY_VALUE_VALIDATOR = ID_PREFIX + "key_value_validator";
	public static final String ID_MANAGE_OWNERSHIP_TYPES_ACTION_LISTENER = ID_PREFIX + "action_listener";
	public static final String ID_IS_ACCOUNT_CAT_CHECK_BOX = ID_PREFIX + "check_box";
	/**
	 * This prefixed id is separate from ID_IS_ACCOUNT_CAT_LISTENER. The checkbox listener is
	 * registered and looked up only under the unprefixed one.
	 */
	public static final String ID_IS_ACCOUNT_CAT_ACTION_LISTENER = ID_PREFIX + "cb_action_listener";
	public static final String ID_IS_ACCOUNT_CAT = ID_PREFIX + "id_is_account_cat";
	/**
	 * This id has no ID_PREFIX. It is the key under which the constructor stores the checkbox
	 * listener and the value getIsAccountCategoryListenerId() returns.
	 */
	public static final String ID_IS_ACCOUNT_CAT_LISTENER = "id_is_account_cat_listener";

	public static final String ID_PAGE_OWNERSHIP_TYPE_DETAILS = "id_system_manage_ownership_types_details_page";
	/**
	 * set() stores the view under this key. clearPage() and getThisViewAWPage() use the page name
	 * instead, so the two keys refer to different session attributes.
	 */
	public static final String SESSION_ID = ID_PREFIX + "session_id";
	public static final String URL = "/jsp/system/ownership_type_details.jsp";
	
	/**
	 * Creates an Ownership Type Details View.
	 * 
	 * @param sessionWrapper the session wrapper for the user's session.
	 * @param locale the user's locale.
	 * @param changeSelectedListener the listener for the page's actions.
	 */
	public OwnershipTypeDetailsView(SessionWrapper sessionWrapper, Locale locale, 
			ITIMListener changeSelectedListener)
	{
		super();
		this.sessionWrapper = sessionWrapper;
		this.locale = locale;
		this.ownershipTypesActionListener = changeSelectedListener;
		// This listener is created here with this view, whereas the action listener is supplied by
		// the caller.
		this.ownershipTypeIsAccountCategoryListener = new OwnershipTypeIsAccountCategoryListener( this );
		
		sessionObjects.put(ID_MANAGE_OWNERSHIP_TYPES_ACTION_LISTENER, ownershipTypesActionListener);
		sessionObjects.put(ID_OWNERSHIP_TYPE_DETAILS_REQUIRED_VALIDATOR, requiredValidator);
		sessionObjects.put(ID_OWNERSHIP_TYPE_DETAILS_KEY_VALUE_VALIDATOR, keyValidator);
		sessionObjects.put(ID_IS_ACCOUNT_CAT_LISTENER, ownershipTypeIsAccountCategoryListener);
		
		// The title is computed once with the locale given at construction. It always uses the
		// "new type" title key.
		String topLevelPortfolioTitle = JspUtils.getPortfolio( locale, "CONFIGURE_SYSTEM" );
		String portfolioSubTitle = JspUtils.getPortfolio(locale, "MANAGE_OWNERSHIP_TYPES");
		ownershipTypeDetailsTitle = JspUtils.getArrowed( locale, topLevelPortfolioTitle, portfolioSubTitle, JspUtils.getTitle(locale, "MANAGE_OWNERSHIP_TYPES_NEW_TYPE") );
	}
	
    /**
	 * Gets the jsp page name
	 * 
	 * @return the jsp page name
	 */
	public String getPageName()
	{
		return ID_PAGE_OWNERSHIP_TYPE_DETAILS;
	}

	/**
	 * Gets the page title 
	 * 
	 * @return the page title
	 */
	public String getTitle()
	{
		return ownershipTypeDetailsTitle;
	}

	/**
	 * Gets the instruction key
	 * 
	 * @return the instruction key
	 */
	public String getInstructionKey()
	{
		// The instruction key is fixed to the add-type text, whatever the page is used for.
		return "MANAGE_OWNERSHIP_TYPES_ADD_TYPE";
	}
	
	/**
	 * Gets the message box id
	 * 
	 * @return the message box id
	 */
	public String getMessageBoxId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_MESSAGE_BOX;
	}
	
	/**
	 * Gets the manage ownership types listener id
	 * 
	 * @return the manage ownership types listener id
	 */
	public String getOwnershipTypesActionListenerId()
	{
		return ID_MANAGE_OWNERSHIP_TYPES_ACTION_LISTENER;
	}
	
	/**
	 * Get the required validator id
	 * 
	 * @return the required validator id
	 */
	public String getRequiredValidatorId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_REQUIRED_VALIDATOR;
	}
	
	/**
	 * Get the key value validator id
	 * 
	 * @return the key value validator id
	 */
	public String getKeyValueValidatorId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_KEY_VALUE_VALIDATOR;
	}
	
	/**
	 * Gets the key field id
	 * 
	 * @return the key field id
	 */
	public String getKeyFieldId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_KEY_FIELD;
	}
	
	public String getKeyFieldId2()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_KEY_FIELD2;
	}
	
	/**
	 * Gets the key field label key
	 * 
	 * @return the key field label key
	 */
	public String getKeyFieldLabelKey()
	{
		return "OWNERSHIP_TYPE_KEY";
	}
	
	public String getKeyFieldLabelKey2()
	{
		return "ACCOUNT_CATEGORY_KEY";
	}
	
	/**
	 * Gets the description field id
	 * 
	 * @return the description field id
	 */
	public String getDescriptionFieldId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_DESCRIPTION_FIELD;
	}
	
	/**
	 * Gets the description field label key
	 * 
	 * @return the description field label key
	 */
	public String getDescriptionFieldLabelKey()
	{
		return "DESCRIPTION";
	}
	
	/**
	 * Gets the submit button id
	 * 
	 * @return the submit button id
	 */
	public String getSubmitId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_OK_CREATE;
	}

	/**
	 * Gets the submit button label key
	 * 
	 * @return the submit button label key
	 */
	public String getSubmitLabelKey()
	{
		return "OK";
	}

	/**
	 * Gets the submit button name
	 * 
	 * @return the submit button name
	 */
	public String getSubmitName()
	{
		// The name equals the id, so the submit button's name and id always match.
		return ID_OWNERSHIP_TYPE_DETAILS_OK_CREATE;
	}
	
	/**
	 * Gets the cancel button id
	 * 
	 * @return the cancel button id
	 */
	public String getCancelId()
	{
		return ID_OWNERSHIP_TYPE_DETAILS_CANCEL;
	}

	/**
	 * Gets the cancel button label key
	 * 
	 * @return the cancel button label key
	 */
	public String getCancelLabelKey()
	{
		return "CANCEL";
	}
	
	/**
	 * Gets the cancel button name
	 * 
	 * @return the cancel button name
	 */
	public String getCancelName()
	{
		// As with submit, the cancel button's name and id are the same string.
		return ID_OWNERSHIP_TYPE_DETAILS_CANCEL;
	}

	/**
	 * Removes the page of this view from the session
	 */
	public void clearPage()
	{
		// Only the page is removed. The listeners, validators and the view under SESSION_ID stay
		// in the session.
		sessionWrapper.removeAttribute(getPageName());
	}

	/**
	 * Gets the AWPage for this view
	 * 
	 * @return the AWPage for view
	 */
	public AWPage getThisViewAWPage()
	{
		// A null attribute passes the cast unchanged, but an attribute of another type stored
		// under this name throws ClassCastException.
		return (AWPage)sessionWrapper.getAttribute(getPageName());
	}
	
	/**
     * Returns the id for the "Ownership Type Personal" checkbox
     * 
     * @return the id for the "Ownership Type Personal" checkbox
     */
	public String getIsAccountCategoryId() {
		return ID_IS_ACCOUNT_CAT_CHECK_BOX;
	}
	
	/**
     * Returns the label key for the "Ownership Type Personal" checkbox
     * 
     * @return the label key for the "Ownership Type Personal" checkbox
     */
	public String getIsAccountCategoryLabelKey() {
		return "OWNERSHIP_TYPE_PERSONAL";
	}
	
	/**
     * Returns the name for the "Ownership Type Personal" checkbox
     * 
     * @return the name for the "Ownership Type Personal" checkbox
     */
	public String getIsAccountCategoryName() {
		return ID_IS_ACCOUNT_CAT;
	}
	
	/**
     * Returns whether the "Ownership Type Personal" checkbox is checked
     * 
     * @return true if the "Ownership Type Personal" checkbox is checked
     */
	public boolean isAccountCategoryChecked() {
		// This is false until setIsAccountCategory is called.
		return isAccountCategory;
	}
	
	/**
	 * Returns the id for the the "Ownership Type Personal" checkbox listener
	 * 
	 * @return the id for the the "Ownership Type Personal" checkbox listener
	 */
	public String getIsAccountCategoryListenerId() {
		return ID_IS_ACCOUNT_CAT_LISTENER;
	}
	
	public void setIsAccountCategory( boolean state ) {
		this.isAccountCategory = state;
	}
	
	/**
	 * Sets the view into the session
	 */
	public void set()
	{
		// Each entry of sessionObjects is written under its own id, and then the view under
		// SESSION_ID. Calling this again overwrites the same keys.
		for(Iterator i = sessionObjects.keySet().iterator(); i.hasNext(); ) {
            String id = (String)i.next();
            sessionWrapper.setAttribute(id,sessionObjects.get(id));
        }
	
		sessionWrapper.setAttribute(SESSION_ID, this);
	}
}
