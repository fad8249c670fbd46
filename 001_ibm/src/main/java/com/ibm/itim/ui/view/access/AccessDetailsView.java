package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 * This class is used to present the details of an access definition.
 */
public class AccessDetailsView extends AbstractPageView {

    //--------------------------------------------------------------------------------
    // Data Members
    //--------------------------------------------------------------------------------

    /** The URL of the view. */
    public static final String URL = "/jsp/access/access_details_common.jsp";

    /** The session id. */
    public static final String SESSION_ID = "view.access.details";

    /** The cancel-button component id. */
    private static final String ID_CLOSE_BUTTON = "button.close.access.details";

    /** The cancel-listener session id. */
    private static final String ID_CLOSE_LISTENER = "listener.close.access.details";

    /** The page session id. */
    private static final String PAGE_NAME = "page.access.details";

    /** The access definition to view details for. */
    private AccessDefinition _accessDef;

    //--------------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------------

    /**
     * Constructor.
     * @param currentUser The current user.
     * @param locale The user's locale.
     * @param title The page title
     * @param accessDef The access definition to view details for.
     * @param closeListener The listener to close-button clicks.
     */
    public AccessDetailsView(SessionWrapper currentUser, Locale locale,
                             String title,
                             AccessDefinition accessDef,
                             ICommandListener closeListener) {
        super(currentUser, locale);
        // Stored under ID_CLOSE_LISTENER, the same id getCancelListenerId() returns, so the close
        // button can find its listener in the session.
        _wrapper.setAttribute(ID_CLOSE_LISTENER, closeListener);
        this._accessDef = accessDef;
        this.pageTitle = title;
        // accessDef and its type must not be null, because both are dereferenced here without a
        // check.
        this.accessName = _accessDef.getName();
        
        // A type that has a DN is shown by its full name. A type without one is shown by its
        // label.
        if (accessDef.getType().getDN() != null) {
        	this.accessType = _accessDef.getType().getFullName(locale);	
        } else{
        	this.accessType = _accessDef.getType().getLabel(locale);
        }
                
        this.accessDescription = _accessDef.getDescription();
        // If the owner lookup throws, the owner shows as an empty string. If there is no owner,
        // accessOwner stays null.
        try{
        	if (_accessDef.getOwner() != null) {
        		this.accessOwner = _accessDef.getOwner().getName();
        	}
        } catch ( ITIMUIException ex) {
        	accessOwner = "";
        }
        
        setHelpKey("accessDetails");
        setInstructionKey("ACCESS_DETAILS");
        // The access name is the only argument substituted into the ACCESS_DETAILS instruction
        // text.
        setInstructionArgs(new String[] {accessName});
    }

    //--------------------------------------------------------------------------------
    // Implementation of the View interface
    //--------------------------------------------------------------------------------

    public String getPageName() {
        return PAGE_NAME;
    }

    public String getTitle() {
        return pageTitle;
    }

    public String getUrl() {
        return URL;
    }

    public String getCancelButtonId() {
        return ID_CLOSE_BUTTON;
    }

    public String getCancelListenerId() {
        return ID_CLOSE_LISTENER;
    }

    public void set() {
        // Stores this view under SESSION_ID so later requests can find it.
        _wrapper.setAttribute(SESSION_ID, this);
    }

    //--------------------------------------------------------------------------------
    // Data Members & Corresponding Accessors
    //--------------------------------------------------------------------------------

    private String pageTitle;
       
    private String accessName;
    public String getAccessName() {
        return accessName;
    }

    private String accessType;
    public String getAccessType() {
        return accessType;
    }
    
    private String accessDescription;
    public String getAccessDescription() {
        return accessDescription;
    }
    
    private String accessOwner;
    public String getAccessOwner() {
        return accessOwner;
    }
}
