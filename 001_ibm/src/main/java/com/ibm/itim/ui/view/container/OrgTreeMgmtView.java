/*
 * Builds the page for managing the organization tree. The constructor reserves three session
 * attribute names through manageAttribute, sets the given tree model's selection mode to 0,
 * creates a WTree that refers to the model and a ManageOrgStructureListener by session scope and
 * those names, and installs a cell renderer for every node. set() then stores the view, the tree
 * and the listener in the session. getContainerType turns a numeric container type into a
 * localized label.
 */
package com.ibm.itim.ui.view.container;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ManageOrgStructureListener;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.renderer.BasicCell;
import com.ibm.itim.ui.renderer.OrgTreeMenuTreeCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.Locale;

public class OrgTreeMgmtView extends AbstractPageView 
{
	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	// Constant
	public static final String PAGE_NAME = "OrgTreeMgmt";
	
	public static final String URL = "/jsp/container/manage_org_tree.jsp";

	/**
	 * Base attribute name; the constructor passes it to manageAttribute and keeps the returned
	 * name in submitListenerId, while set() stores the listener under this constant itself.
	 */
	public static final String ID_SUBMIT_LISTENER = "ID_SUBMIT_LISTENER";
	public static final String ID = OrgTreeMgmtView.class.getName();

	/**
	 * Action ids for the tree's commands.
	 */
	public static final String ACTION_LOAD_CREATE_ORG = "loadCreateOrg";
	public static final String ACTION_LOAD_CREATE_ORG_UNIT = "loadCreateOrgUnit";
	public static final String ACTION_LOAD_CREATE_BP_UNIT = "loadCreateBpUnit";
	public static final String ACTION_LOAD_CREATE_LOCATION = "loadCreateLocation";
	public static final String ACTION_LOAD_CREATE_ADMIN_DOMAIN = "loadCreateAdminDomain";
	public static final String ACTION_LOAD_CHANGE = "loadChange";
	public static final String ACTION_LOAD_DELETE = "loadDelete";
	public static final String ACTION_MOVE_ORG = "moveOrg";
	
	public static final String COMMAND_REFRESH="refresh";
	
	public static final String SEARCH = "search";

	
	/**
	 * Icon paths for the root and for each kind of container node.
	 */
	public static final String ROOT_URL = "/itim/console/html/images/home.gif";
	public static final String ORG_URL = "/itim/console/html/images/location2.gif";
	public static final String ORG_UNIT_URL = "/itim/console/html/images/organization.gif";
	public static final String BP_UNIT_URL = "/itim/console/html/images/partner.gif";
	public static final String LOCATION_URL = "/itim/console/html/images/location1.gif";
	public static final String ADMIN_DOMAIN_URL = "/itim/console/html/images/securityDomain.gif";
	
	public static final String ID_MESSAGEBOX = "id_messagebox_manage_org_tree";
	/**
	 * Passed to manageAttribute in the constructor; the returned names are kept in treeModelId and
	 * treeId.
	 */
	private static final String ID_TREE_MODEL = "ID_TREE_MODEL";
	private static final String ID_TREE = "ID_TREE";
	public static final String HELP_KEY = "orgtreeManage";

	private WTree orgTree = null;
	private ICommandListener submitListener = null;
	private String submitListenerId = null;
	private String treeId = null;
	private String treeModelId = null;
	private PagerExtendedTreeModel treeModel = null;
	
	/**
	 * Starts as HELP_KEY; getHelpKey returns it and setHelpKey replaces it.
	 */
	private String helpKey = HELP_KEY;
	
	public OrgTreeMgmtView(SessionWrapper wrapper, Locale locale, PagerExtendedTreeModel treeModel) throws ITIMUIException
	{
		super(wrapper, locale);
		
		// These names must be reserved before the WTree is built, because the tree is given them
		// to find its model and listener in the session.
		submitListenerId = wrapper.manageAttribute(ID_SUBMIT_LISTENER);
		treeModelId = wrapper.manageAttribute(ID_TREE_MODEL);
		treeId = wrapper.manageAttribute(ID_TREE);
		this.treeModel = treeModel;
		
		// Runs after the field is assigned, so a null model argument fails here with a
		// NullPointerException.
		this.treeModel.setSelectionMode( 0 );
		// title and instruction key
		super.setTitle(NLSUtils.getPortfolio(locale, "MANAGE_ORG_STRUCTURE"));
		super.setInstructionKey("MANAGE_ORG-STRUCTURE");
		
		submitListener = new ManageOrgStructureListener();
		
		// create wtree
		orgTree = new WTree(	treeModel,
								"session",
								treeModelId,
								submitListener,
								"session",
								submitListenerId,
								4);
		// Registered for Object.class, so the renderer applies to any node value; a
		// RendererException is wrapped as ITIMUIException with key ERROR_INTERNAL, so the
		// constructor fails instead of returning a tree without a renderer.
		try
		{
			// org tree cell renderer
			orgTree.setCellRenderer(	Object.class,
										OrgTreeMenuTreeCellRenderer.class,
										new BasicCell(),
										RendererInfo.HTML_ALL );
		}
		catch (RendererException e)
		{
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	public String getPageName()
	{
		return PAGE_NAME;
	}

	public String getUrl()
	{
		return URL;
	}
	
	public String getSubmitListenerId()
	{
		return submitListenerId;
	}

	public String getTreeId()
	{
		return treeId;
	}
	
	public PagerExtendedTreeModel getTreeModel()
	{
		return treeModel;
	}
	public WTree getTree()
	{
		return orgTree;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.view.AbstractPageView#set()
	 */
	public void set()
	{
		// After the base view is set up, publishes the view under ID, the tree under ID_TREE and
		// the listener under ID_SUBMIT_LISTENER.
		super.set();
		_wrapper.setAttribute(ID, this);
		_wrapper.setAttribute(ID_TREE, orgTree);
		_wrapper.setAttribute(ID_SUBMIT_LISTENER, submitListener);
	}
		
	/**
	 * Only codes 1 through 5 map to a label; for example 3 gives the localized
	 * BUSINESS_PARTNER_UNIT text, and any other code returns an empty string.
	 */
	public String getContainerType(int type)
	{
		String containerType = "";
		
		switch(type)
		{
			case 1:
				containerType = NLSUtils.getText(_locale, "ORGANIZATION");
				break;
			case 2:
				containerType = NLSUtils.getText(_locale, "ORG_UNIT");
				break;
			case 3:
				containerType = NLSUtils.getText(_locale, "BUSINESS_PARTNER_UNIT");
				break;
			case 4:
				containerType = NLSUtils.getText(_locale, "LOCATION");
				break;
			case 5:			
				containerType = NLSUtils.getText(_locale, "ADMIN_DOMAIN");
				break;
		}
		
		return containerType;
	}	

	 
    public String getHelpKey() 
    {
        return helpKey;
    }

    public void setHelpKey(String helpKey)
    {
    	this.helpKey=helpKey;
    }
}
