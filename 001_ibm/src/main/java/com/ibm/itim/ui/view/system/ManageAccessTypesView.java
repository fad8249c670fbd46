package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.system.ManageAccessTypesActionListener;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.renderer.AccessTypeTreeMenuTreeCellRenderer;
import com.ibm.itim.ui.renderer.BasicCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Class ManageAccessTypesView.java implements the view to manage access types and subtypes. 
 * </p>
 *
 */
public class ManageAccessTypesView extends AbstractPageView {

	protected Locale locale;
    protected Map<String,Object> sessionObjects = new HashMap<String,Object>();
    
    protected SessionWrapper sessionWrapper;
    
    protected ITIMListener accessTypesActionListener;
    
    /** Title of the manage access types page */
    protected String manageAccessTypeTitle;
    
	private SystemProperties systemProperties;
    
    /** the access type/subtype being deleted */
    private AccessType accessTypeToDelete;
    
    /** prefix constant for IDs. */
    private static final String ID_PREFIX = "id_page_system_manage_access_types_";

    /** IDs of button Create. */
    public static final String ID_MANAGE_ACCESS_TYPES_CREATE = ID_PREFIX + "create";
    /** IDs of button Delete */
    public static final String ID_MANAGE_ACCESS_TYPES_DELETE = ID_PREFIX + "delete";
	/** IDs of button Close. */
    public static final String ID_MANAGE_ACCESS_TYPES_CLOSE = ID_PREFIX + "close";
    /** Id of the Change button in Access Type page */
    public static final String ID_MANAGE_ACCESS_TYPES_CHANGE = ID_PREFIX + "change";
    /** ID for the table */
    public static final String ID_TABLE_ACCESS_TYPES = ID_PREFIX + "table_access_types";
    
    /** name of the page */
    public static final String ID_PAGE_MANAGE_ACCESS_TYPE_PAGE = "id_system_manage_access_types_page";
	/** URL for the delegate JSP */
    public static final String URL = "/jsp/system/manage_access_types.jsp";
	
	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
			+ "The source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";
	
	public static final String PAGE_NAME = "AccessTypeTree";
	    
    /** The name of the attribute containing the command listener's ID */
	public static final String ID_SUBMIT_LISTENER = "ID_SUBMIT_LISTENER";
	
	private static final String ID_TREE_MODEL     = "ID_TREE_MODEL";
	private static final String ID_TREE           = "ID_TREE";
	
	/** The ID of this view */
	public static final String ID = ManageAccessTypesView.class.getName();
	
	public static final String COMMAND_REFRESH    = "refresh";
	
	public static final String SEARCH = "search";
	
	public static final String ROOT_URL = "/itim/console/html/images/home.gif";
	public static final String TYPE_URL = "/itim/console/html/images/organization.gif";
	
	public static final String ID_MESSAGEBOX = "id_messagebox_manage_access_type_tree";
	
	public static final String HELP_KEY = "accesstypetreeManage";
	    
	/** A reference to the WTree instance showing the access type/subtype tree */
	private WTree accessTypeTree = null;
	
	private ICommandListener submitListener = null;

	/** Session property key under which the submit listener is stored*/
	private String submitListenerId = null;

	/** Session property key under which the tree is stored */
	private String treeId = null;

	/** Property key under which the tree model is stored in the session object*/
	private String treeModelId = null;
	
	/** The tree model object */
	private PagerExtendedTreeModel treeModel = null;
	
	private String helpKey = "accesstypetreeManage";
	
	public static final String SESSION_ID = ID_PREFIX + "session_id";
	
	/** The ID under which the ActionListener is stored in the session */
	public static final String ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER = ID_PREFIX + "action_listener";
	/** The ID under which the manage access type MessageBox is stored in the session */
	public static final String ID_MANAGE_ACCESS_TYPES_MESSAGE_BOX = ID_PREFIX + "message_box";
	/** The ID under which the manage access type InlineMessageBox is stored in the session */
	public static final String ID_MANAGE_ACCESS_TYPES_INLINE_MESSAGE_BOX = ID_PREFIX + "inline_message_box";

	/**
	 * Creates the view.
	 * 
	 * @param sessionWrapper of the client.
	 * @param locale of the client.
	 * @param treeModel tree model created by the Manage Access Types Task
	 * @throws ITIMUIException in case of any error which cannot be caught on the UI level.
	 */	
	public ManageAccessTypesView(SessionWrapper sessionWrapper, Locale locale, PagerExtendedTreeModel treeModel) throws ITIMUIException {
		// The super constructor runs first, so set() at the end of this constructor runs after the
		// tree, listener and title exist.
		super(sessionWrapper, locale);
		
		this.sessionWrapper = sessionWrapper;
		
		// The action listener goes into sessionObjects so that set() publishes it under
		// ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER.
		this.accessTypesActionListener = new ManageAccessTypesActionListener();
        sessionObjects.put(ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER,accessTypesActionListener);
        
        // The tree's submit listener is the same object as the action listener, so tree commands
        // and button actions reach one handler.
        this.submitListener = accessTypesActionListener;
		// Session keys come from sessionWrapper.manageAttribute; the WTree receives the model and
		// listener keys with "session" as their scope.
		submitListenerId = sessionWrapper.manageAttribute(ID_SUBMIT_LISTENER);
		treeModelId = sessionWrapper.manageAttribute(ID_TREE_MODEL);
		treeId = sessionWrapper.manageAttribute(ID_TREE);
		
		// Use the model passed in by the task
		this.treeModel = treeModel;
		// The model's selection mode is set before the WTree is built, so the tree starts from
		// that mode.
		this.treeModel.setSelectionMode(0);

		// The tree uses the model passed in by the task, not a copy, so later changes to treeModel
		// show up in this tree.
		accessTypeTree = new WTree(
				                                      treeModel, 
				                                      "session", 
				                                      treeModelId, 
				                                      submitListener,
				                                      "session",
				                                      submitListenerId, 
				                                      4); // tree selection mode
		
		// A renderer failure aborts construction with ITIMUIException "ERROR_INTERNAL" instead of
		// leaving a tree without a cell renderer.
		try {
			accessTypeTree.setCellRenderer(Object.class, AccessTypeTreeMenuTreeCellRenderer.class, new BasicCell(), RendererInfo.HTML_ALL);
		} catch (RendererException e) {
			throw new ITIMUIException("ERROR_INTERNAL",e);
		}
		
		// The title is built once, in the constructor's locale, as "CONFIGURE_SYSTEM" arrowed to
		// "MANAGE_ACCESS_TYPES"; getTitle never recomputes it.
		String configureSystemTitle = JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM");
		manageAccessTypeTitle = JspUtils.getArrowed(locale,configureSystemTitle, JspUtils.getPortfolio(locale, "MANAGE_ACCESS_TYPES"));
        
        set();
	}
	
	public void setSystemProperties(SystemProperties systemProp) {
    	this.systemProperties=systemProp;
    }
    
    public SystemProperties getSystemProperties() {
    	return this.systemProperties;
    }
    
    public void setAccessTypeToDelete(AccessType accessType) {
    	accessTypeToDelete = accessType;
    }
    
    public AccessType getAccessTypeToDelete() {
    	return accessTypeToDelete;
    }
    
    /**
	 * @see ITIMView#getPageName()
	 */
	public String getPageName() {
	    return ID_PAGE_MANAGE_ACCESS_TYPE_PAGE;
	}
	
	/**
	 * @see ITIMView#getTitle
	 */
	public String getTitle() {
    	return manageAccessTypeTitle;
	}
	
	/**
	 * @see ITIMPanelView#getInstructionKey
	 */
	public String getInstructionKey() {
		return "MANAGE_ACCESS_TYPES";
	}
	
	public String getTableModelAccessTypesId() { 
		return ID_TABLE_ACCESS_TYPES; 
	} 
	
	public String getCreateId() { 
		return ID_MANAGE_ACCESS_TYPES_CREATE; 
	} 
	
	public String getCreateLabelKey() { 
		return "CREATE"; 
	} 

	/**
	 * The name and the id of the Create button are the same string.
	 */
	public String getCreateName() { 
		return ID_MANAGE_ACCESS_TYPES_CREATE; 
	} 

	public String getDeleteId() { 
		return ID_MANAGE_ACCESS_TYPES_DELETE; 
	} 
	
	public String getDeleteLabelKey() { 
		return "DELETE"; 
	} 

	public String getDeleteName() { 
		return ID_MANAGE_ACCESS_TYPES_DELETE; 
	} 

	public String getCloseId() { 
		return ID_MANAGE_ACCESS_TYPES_CLOSE; 
	} 
	
	public String getCloseLabelKey() { 
		return "CLOSE"; 
	}	

	public String getCloseName() { 
		return ID_MANAGE_ACCESS_TYPES_CLOSE; 
	} 

	/**
	 * Remove the references in the sessionWrapper to all components of this View, so
	 * that a new view can be set.
	 */
	public void clearPage() {
		// Only the page entry is removed; the listener, tree and view entries stored by set() stay
		// in the session.
		sessionWrapper.removeAttribute(getPageName());
	}
	
	/**
	 * @return given sessionWrapper associated AWPage.
	 */
	public AWPage getThisViewAWPage(){
		return (AWPage)sessionWrapper.getAttribute(getPageName());
	}
	
	/**
	 * @see ITIMView#set
	 */
	public void set() {
		// The superclass entries are stored first, then every entry in sessionObjects, then this
		// view, the tree and the submit listener.
		super.set();
		
		for(Iterator it = sessionObjects.keySet().iterator(); it.hasNext(); ) {
			String id = (String) it.next();
			sessionWrapper.setAttribute(id, sessionObjects.get(id));
		}	
		
		// Stored under SESSION_ID, so state kept on this view, such as accessTypeToDelete, can be
		// read from the session in later requests.
		sessionWrapper.setAttribute(ManageAccessTypesView.SESSION_ID,this);
		sessionWrapper.setAttribute(ManageAccessTypesView.ID_TREE, accessTypeTree); 
		sessionWrapper.setAttribute(ManageAccessTypesView.ID_SUBMIT_LISTENER,submitListener);
	}
	
	public String getUrl(){
		return URL;
	}

	/** @return The ID under which the submit listener is set in the session*/
	public String getSubmitListenerId() {
		return submitListenerId;
	}

	/** @return The ID under which the tree is set in the session*/
	public String getTreeId() {
		return treeId;
	}

	/** @return The tree model object*/
	public PagerExtendedTreeModel getTreeModel() {
		return treeModel;
	}

	/** @return The WTree instance showing the access types tree */
	public WTree getTree() {
		return accessTypeTree;
	}

    /**
     * Only 1 and 2 map to the localized "TYPE" and "SUBTYPE" labels; any other value returns an
     * empty string.
     */
    public String getAccessType(int type) {
        String accessType = "";
        switch (type) {
	        case 1:
	            accessType = NLSUtils.getText(_locale, "TYPE");
	        	break;
	        case 2:
	        	accessType = NLSUtils.getText(_locale, "SUBTYPE");
	        	break;   	
	    }
        return accessType;
    }

	/**
	 * Gets the help key for this page.
	 * @return The help key for this page.
	 * @see ITIMView#getHelpKey
	 */
	public String getHelpKey() {
		return helpKey;
	}
	
	/**
	 * Sets the help key for this page.
	 * @param key The help key for this page
	 */
	public void setHelpKey(String key) {	
		helpKey = key;
	}
	
	/**
	 * Gets ID under which the ActionListener is stored in the session.
	 * @return ID under which the ActionListener is stored in the session.
	 */
	public String getAccessTypesActionListenerId() {
	    return ID_MANAGE_ACCESS_TYPES_ACTION_LISTENER;
	}
	
	/**
	 * @return The ID under which the manage access type MessageBox is stored in the session
	 */
	public String getMessageBoxId() {
		return ID_MANAGE_ACCESS_TYPES_MESSAGE_BOX;
	}
	
	/**
	 * @return The ID under which the manage access type InlineMessageBox is stored in the session
	 */
	public String getInlineMessageBoxId() {
		return ID_MANAGE_ACCESS_TYPES_INLINE_MESSAGE_BOX;
	}
}
