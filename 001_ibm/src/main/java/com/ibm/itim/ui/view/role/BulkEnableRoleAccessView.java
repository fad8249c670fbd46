/*
 * Builds the page for enabling access on a batch of organizational roles passed in by the caller:
 * a read-only table lists each role with its current access type, and a single-selection tree lets
 * the user pick the access type to apply. The constructor runs in a fixed order: create the
 * selection listener, pick a default access type, load the access-type list, build the tree, then
 * fill the table. That default access type is held in a field that later drives both the list
 * selection and the tree pre-selection. set() publishes the view, listener and tree as session
 * attributes, and get() reads the view back. Message producer and message box live only in the
 * session, not in fields.
 */
package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.AccessTypeContainerSearch;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.role.BulkEnableRoleAccessSelectionListener;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.viewmodel.access.AccessTypeTreePagerExtendedTreeModel;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class BulkEnableRoleAccessView extends FilterResultsPageView
{
	/**
	 * The logger is named after the package rather than the class, so it shares settings with
	 * other views in the package.
	 */
	private static final Logger LOGGER = Logger.getLogger(BulkEnableRoleAccessView.class.getPackage().getName());

	private static final String _url = "/jsp/role/bulk_enable_role_access.jsp";	

	public static final String ID = "view.bulk_enable_role_access";
	private static final String PAGENAME = "pagename.bulk_enable_role_access";
	private static final String HELP_KEY = "orgRoleBulkAccessEnable";
	
	public static final String ID_MESSAGE_PRODUCER     = "bulk.enable.role.access.message.producer";
    public static final String ID_MESSAGEBOX           = "messagebox";
    
    public static final String ID_BULK_ENABLE_ACCESS_COPY_DESCRIPTION = "id_bulk_enable_role_access_copy_description";
    public static final String ID_BULK_ENABLE_ROLE_ACCESS_LISTENER = "id_bulk_enable_role_access_listener";
    public static final String ID_BULK_ENABLE_ACCESS_ENABLE_AS_COMMON = "id_bulk_enable_role_access_enable_as_common";
    public static final String ID_BULK_ENABLE_ACCESS_TYPES_LIST_MODEL = "id_bulk_enable_role_access_types_list_model";
    public static final String ID_BULK_ENABLE_ACCESS_TYPES_TREE_MODEL = "id_bulk_enable_role_access_types_tree_model";
    public static final String ID_BULK_ENABLE_ACCESS_TYPES_TREE = "id_bulk_enable_role_access_types_tree";
    public static final String ID_BULK_ENABLE_ROLE_ACCESS_TYPES_LABEL = "id_bulk_enable_role_access_types_label";
    
	private String _groupKey;
	private String _taskKey;
	
	/**
	 * The key order must match the cell order built by getTableRow: checkbox, name, description,
	 * access type label.
	 */
	private final String[] TABLE_COLUMN_KEYS = { 
			"SELECTABLE", 
			"ROLE_NAME",
			"DESCRIPTION",
			"ACCESS_TYPE"};
	
	/**
	 * Role entities handed in by the caller. The table is filled from this list, and
	 * getSelectedTargets returns the same reference.
	 */
	private List _selectedTargets;
	/**
	 * The two "Included" flags are set from the constructor, while these two start false and
	 * change only through their setters.
	 */
	private boolean isCopyDescription = false;
	private boolean isCopyDescriptionIncluded = false;
	private boolean isEnabledAsCommon = false;
	private boolean isEnabledAsCommonIncluded = false; 
	/**
	 * Created in the constructor with this view. createAccessTypeTree casts it to a tree selection
	 * listener, so it must exist before the tree is built.
	 */
	private ITIMListener bulkEnableRoleAccessListener;
	private IExtendedTreeSelectionListener accessInformationTreeListener;
	
	/**
	 * Preferred access type, chosen by setDefaultAccessType. It decides which list entry and which
	 * tree node start selected, and is the fallback in getSelectedAccessType.
	 */
	private AccessType accessType = null;
    private PagerExtendedTreeModel treeModel = null;
    protected WTree accessTypeTree = null;
    /**
     * Filled once per setAccessTypes call. Entries are appended, never cleared, so a second call
     * would add duplicates.
     */
    private DefaultExtendedListModel accessTypesModel = new DefaultExtendedListModel();
    private String treeId = null;
    /**
     * Matched case-insensitively against access type names in setDefaultAccessType.
     */
    private final String defaultAccessType = "AccessRole";

    public BulkEnableRoleAccessView(SessionWrapper wrapper, Locale locale, String groupKey, String taskKey, List selectedTargets,
    		boolean isCopyDescriptionIncluded, boolean isEnabledAsCommonIncluded) throws ITIMUIException {
        super(wrapper, locale, ID);
        _groupKey = groupKey;
        this._taskKey = taskKey;
    	this._selectedTargets = selectedTargets;
    	this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
    	this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;
        // Must run before createAccessTypeTree, which casts this listener and attaches it to the
        // tree.
        bulkEnableRoleAccessListener = new BulkEnableRoleAccessSelectionListener(this);
		// Runs before setAccessTypes and createAccessTypeTree because both read the accessType
		// field it fills. getAccessTypes is called again on the next line, so the system search
		// runs twice.
		setDefaultAccessType();
		setAccessTypes(getAccessTypes());
		createAccessTypeTree();
		
        setInstructionKey("BULK_ENABLE_ACCESS_ROLE");

        // set column width for the fixed columns
        _resultsView.addColumnPreferredWidth(new Integer(1), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(150));
        
        // set the initial table model
        _resultsView.setTableModel(_resultsView.createTableModel(this.getTableColumnKeys()));
        
        //no row selection
        _resultsView.setSelectionMode("no");
        
        // Fills the table straight from the constructor, so the rows exist before the page is
        // first shown.
        populateResultsTable(_selectedTargets);
    }

    // -------------------------------------------------------------------------------------------------------
    // -----BEGIN Filter page view methods------ 
    // -------------------------------------------------------------------------------------------------------
    
    public String [] getTableColumnKeys()
    {
    	return TABLE_COLUMN_KEYS;
    }
    
	public void doFinalSetup () throws ITIMUIException
	{
		// Each multi-selection listener is added only when its command infos exist; if both exist,
		// two listeners are attached.
		if (_resultsView.getCommandInfos() != null)
		{
			_resultsView.addTableModelListener (new TableModelMultiSelectionListener (
					getPageName (), _resultsView.getCommandInfos ()));
		}
	
		if (getPageCommandInfos() != null)
		{
			_resultsView.addTableModelListener (new TableModelMultiSelectionListener (
					getPageName (), getPageCommandInfos ()));
		}
	}
	 
	public String getFindListenerId() {
		return "listener.find";
	}
	
	public ICommandListener getFindListener() {
		// The find listener lives in the session objects map under "listener.find", not in a
		// field. It is null until setFindListener has stored one.
		return (ICommandListener) _sessionObjectsMap.get(getFindListenerId());
	}
	
	public void setFindListener(ICommandListener findListener) {
		_sessionObjectsMap.put(getFindListenerId(), findListener);
	}
	
	public String getMessageBoxId() {
		return "messagebox.filter";
	}
    
    public String getUrl()
    {
        return _url;
    }
	// -------------------------------------------------------------------------------------------------------
    // -----END Filter page view methods------ 
    // -------------------------------------------------------------------------------------------------------
    
	/**
	 * Populates the results table with information about roles.
	 * 
	 * @param resultList roles to display
	 * @throws ITIMUIException UI exceptions
	 */
	public void populateResultsTable(List resultList) throws ITIMUIException
	{
		// Each row is added together with its source entity, so later handlers can get the role
		// object back from the table model.
		ItimExtendedTableModel tableModel = this.getResultsView().getTableModel();
		for(Iterator i = resultList.iterator(); i.hasNext();) {
			Object entity = i.next();
			Object[] row = this.getTableRow(entity, _locale);
			tableModel.addRow(row, entity);
		}
		// Subclasses can override the hook below; it receives the same list that was just
		// rendered.
		doAfterPopulateResultsTable(resultList);
	}
    
    /**
     * Hook for tasks after the results table is populated.
     * default implementation does nothing.  
     */
    protected void doAfterPopulateResultsTable(List data) {
    	//no-op 
    }

	/**
	 * Returns one row of search results.
	 * 
	 * @param data input data for manager services
	 * @param locale user's configured locale
	 * @return a row of org role results
	 * @throws ITIMUIException
	 */
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException
	{
    	// The cast requires every target to be an OrgRole; any other entity type throws
    	// ClassCastException here.
    	OrgRole orgRole = (OrgRole) data;
    	String accessTypeLabel = "";
    	// Roles without an access type show an empty label instead of failing on a null access
    	// type.
    	if(orgRole.getAccessType() != null)
    		accessTypeLabel = orgRole.getAccessType().getFullName(locale);
		return new Object[] { Boolean.FALSE, // select checkbox default unchecked
				new DisplayableValue(orgRole.getName(), orgRole.getName(), true), // returns display string & sort string with display string as default
				orgRole.getDescription(),
				accessTypeLabel 
		};
	}
    
    
	public void set()
	{
		super.set();
		// get(wrapper) only works after this call has stored the view under ID.
		_wrapper.setAttribute(ID, this);
		_wrapper.setAttribute(ID_BULK_ENABLE_ROLE_ACCESS_LISTENER, bulkEnableRoleAccessListener);
	    _wrapper.setAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE, accessTypeTree);
	}

	public void unSet()
	{
		// Removes only the three attributes that set() added. The message producer and message box
		// attributes are left in the session.
		super.unSet();
		_wrapper.removeAttribute(ID);
		_wrapper.removeAttribute(ID_BULK_ENABLE_ROLE_ACCESS_LISTENER);
        _wrapper.removeAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);
	}

	/**
	 * Returns the bulk enable role access view from the session.
	 * 
	 * @param wrapper needed to get the session
	 * @return view instance
	 */
	public static BulkEnableRoleAccessView get(SessionWrapper wrapper)
	{
		return (BulkEnableRoleAccessView) wrapper.getAttribute(ID);
	}

	public String getPageName()
	{
		return PAGENAME;
	}
	
	public String getGroupKey() {
		return _groupKey;
	}

	public String getTaskKey() {
		return _taskKey;
	}

	public void setTaskKey(String key) {
		_taskKey = key;
	}
	
    public String getTitle() {
        // A title from the superclass always wins. Otherwise, with a group key the result is the
        // group portfolio text joined to the task text by NLSUtils.getArrowed, and without one it
        // is just the task text.
        String title = super.getTitle();
        if(title == null && _groupKey != null) {
            title = NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, _groupKey), NLSUtils.getPortfolio(_locale, _taskKey));
        } else if(title == null) {
            title = NLSUtils.getPortfolio(_locale, _taskKey);
        }
        return title;
    }
    
    public void setCopyDescription(boolean isCopyDescription) {
		this.isCopyDescription = isCopyDescription;
    }
    
    public boolean isCopyDescription() {
    	return isCopyDescription;
    }
    
    public void setCopyDescriptionIncluded(boolean isCopyDescriptionIncluded) {
		this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
    }
    
    public boolean isCopyDescriptionIncluded() {
    	return isCopyDescriptionIncluded;
    }
    
    public void setEnabledAsCommon(boolean isEnabledAsCommon) {
		this.isEnabledAsCommon = isEnabledAsCommon;
    }
    
    public boolean isEnabledAsCommon() {
    	return isEnabledAsCommon;
    }
    
    public void setEnabledAsCommonIncluded(boolean isEnabledAsCommonIncluded) {
		this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;
    }
    
    public boolean isEnabledAsCommonIncluded() {
    	return isEnabledAsCommonIncluded;
    }
    
    public String getBulkEnableRoleAccessListenerId() {
    	return ID_BULK_ENABLE_ROLE_ACCESS_LISTENER;
    }
    
    protected void createAccessTypeTree()  throws ITIMUIException {
	    /* retrieve information */
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
        // Data for the tree comes from the root access type plus paging info for its containers,
        // wrapped in an AccessTypeVO.
        AccessTypeContainerSearch accessTypeContainerSearch = factory.
            getAccessTypeContainerSearch(_wrapper.getSession());
        // This local shadows the field of the same name. The pre-selection further down
        // deliberately reads this.accessType, the default chosen earlier, not this root.
        AccessType accessType = accessTypeContainerSearch.getRootAccessType();
        PagerInfo apagerInfo = accessTypeContainerSearch.getAccessTypeContainerPagerInfo();
        AccessTypeVO accessTypeVO = new AccessTypeVO(accessType, apagerInfo);
        PagerExtendedTreeModel atreeModel = new AccessTypeTreePagerExtendedTreeModel(
            accessTypeVO, true, _wrapper);
        // The id handed back by the session wrapper is kept so getTreeId can expose it to the
        // page.
        treeId = _wrapper.manageAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);
        this.treeModel = atreeModel;
        treeModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        accessInformationTreeListener = (IExtendedTreeSelectionListener)bulkEnableRoleAccessListener;
    	
    
        // The anonymous subclass overrides destroy so that the listener attached at the end of
        // this method is detached when the tree is torn down.
        accessTypeTree = new WTree(treeModel, 2) {

            // We need to override the destroy method
            // to remove the tree selection listener.
            public void destroy()
            {
                if (accessInformationTreeListener != null)
                {
                 this.removeTreeSelectionListener(accessInformationTreeListener);
                }
                super.destroy();
            }
        };
        
		AccessType roleAccessType = this.accessType;
		// If the default access type can be located, its node is selected (the search has already
		// expanded the nodes it walked through). Otherwise, or with no default, the tree is fully
		// collapsed.
		if (roleAccessType != null) {
			TreePath path = getTreePathForAccessType(accessTypeTree,
					roleAccessType);
			if (path != null) {
				accessTypeTree.setSelectionPath(path);
			} else {
				accessTypeTree.collapseAllPaths();
			}
		} else {
			accessTypeTree.collapseAllPaths();
		}
        
        // The listener is added only after the initial selection has been set, so that selection
        // is made before the listener is attached.
        accessTypeTree.addTreeSelectionListener(accessInformationTreeListener);
    }
    
    /*
	 * Determine the TreePath for the selected access type, expanding the tree along the way
	 */
	private TreePath getTreePathForAccessType(WTree tree, AccessType roleAccessType) {
		
		if (tree == null)
			return null;
		
		if(roleAccessType == null) {
			return null;
		}

		// Row 0 is the root. Expanding it first makes its children available for the name search.
		TreePath tp = tree.getPathForIndex(0);
		tree.expandPath(tp);

		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tp
				.getLastPathComponent();

		/**
		 * we first need the exploded DN so that to find the path.
		 */

		String dn = roleAccessType.getDN().getAsString();
		// Splitting on commas assumes that no RDN value contains a comma.
		StringTokenizer st = new StringTokenizer(dn, ",");

		ArrayList list = new ArrayList();

		while (st.hasMoreTokens()) {
			String rdn = st.nextToken();

			//Check if the RDN is part of an AccessType with the format 
			// erobjectprofilename=<acccesstypename>,ou=accesstypes,ou=groups,<subcontainerDN
			int indexofattribute = rdn.indexOf("erobjectprofilename");
			// Collection stops at the first RDN without the attribute. For
			// "erobjectprofilename=Child,erobjectprofilename=Parent,ou=accesstypes,..." the list
			// becomes [Child, Parent].
			if(indexofattribute == -1)
				break;
			else {
				// The offset of 20 skips the 19-character attribute name plus "=", leaving only
				// the value, for example "Child".
				String accessTypeName = rdn.substring(indexofattribute + 20);
				list.add(accessTypeName);
			}
		}

		DefaultMutableTreeNode tempnode = treeNode; 
		// Walking the list backwards goes from the outermost type down to the innermost: for
		// [Child, Parent], Parent is matched under the root first, then Child under Parent.
		for (int i = list.size() - 1; i >= 0; i--) {

			String accessTypeName = (String) list.get(i);

			boolean found = false;
			for (int j = 0; j < treeNode.getChildCount(); j++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) treeNode
						.getChildAt(j);
				
				tempnode = child;
				int count = 0;
				//For a paged node, we need to goto the PagererNodeLabel and get the member of the page and determine 
				//whether one of the access is the the one
				if (child.getUserObject().getClass().getName().equals("com.ibm.itim.ui.pager.PagerNodeLabelImpl")){
					while (true) {
						for (int k = 0; k < tempnode.getChildCount(); k++) {
							DefaultMutableTreeNode node = (DefaultMutableTreeNode) tempnode
							.getChildAt(k);
							// Every member of a page is assumed to carry an AccessTypeVO; any
							// other user object throws ClassCastException.
							AccessType aType = ((AccessTypeVO)node.getUserObject()).getAccessType();
							if (aType.getName().equals(accessTypeName)) {
								treeNode = node;
								tp = new TreePath(node
										.getPath());
								tree.expandPath(tp);
								found = true;
								break;
							}
						}
						
						// When the current page has no match, the next sibling page is expanded.
						// The node actually searched next is the parent's child at index count in
						// the tree model; count is forced to 1 when the sibling is a SetNode.
						if(!found){
							//Get the next sibling
							count++;
							TreeNode pnode = tempnode.getParent();
							DefaultMutableTreeNode sibnode = tempnode.getNextSibling();
							
							//This means that we have next subset of same level access type 
							if(sibnode!= null && sibnode.getClass().getName().equals("com.ibm.itim.ui.pager.SetNode")){
								count = 1;
							}
							if (sibnode != null){
								tp = new TreePath(sibnode
										.getPath());
								tree.expandPath(tp);
								sibnode = (DefaultMutableTreeNode) (tree.getModel()).getChild(pnode, count);
							} 
							
							// With no further sibling page the search of this level ends; found
							// stays false and the method then returns null.
							if (sibnode == null)
								break;
							
							tempnode = sibnode;
							
						} else {
							break;
						} 
				
					} //end of while loop
					
					if (!found) {
						break;
					}
				} else {
					AccessType aType = ((AccessTypeVO)child.getUserObject()).getAccessType();
					if (aType.getName().equals(accessTypeName)) {
						treeNode = child;
						tp = new TreePath(child
								.getPath());
						tree.expandPath(tp);
						found = true;
						break;
					}
				}
			}

			// Any name that cannot be matched at its level makes the whole lookup return null, and
			// the caller then collapses the tree.
			if (found == false)
				return null;

		}
		
		tp = new TreePath(treeNode
				.getPath());

		return tp;

	}
	public AccessType getSelectedAccessType(boolean needDefault) throws ITIMUIException {
		return getSelectedAccessType(this.accessTypeTree, needDefault);
	}

	protected AccessType getSelectedAccessType(WTree tree, boolean needDefault) throws ITIMUIException {
        int index = tree.getSelectionIndex();
        // With nothing selected and a default wanted, the stored default access type wins. Only
        // when that is null is the tree itself searched.
        if ((index == -1) && needDefault) {
            if (accessType != null)
                return accessType;
            else {
                DefaultMutableTreeNode dnode = (DefaultMutableTreeNode)
                                                (tree.getModel()).getRoot();
                // depthFirstEnumeration is postorder, so the first AccessTypeVO node reached is
                // the deepest leftmost one, not the root.
                Enumeration pathEnum =
                    dnode.depthFirstEnumeration();
                while (pathEnum.hasMoreElements()) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode)pathEnum.nextElement();
                    if (node.getUserObject()!= null && node.getUserObject() instanceof AccessTypeVO) {
                        index = tree.getIndexForPath(new TreePath(node.getPath()));
                        break;
                    }
                }

            }
        } else if ((index == -1) && !needDefault) {
            return null;
        }
        TreePath tpath = tree.getPathForIndex(index);

        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tpath.getLastPathComponent();
        if (treeNode.getUserObject() != null) {
            AccessTypeVO atvo = (AccessTypeVO)treeNode.getUserObject();
            // A node whose access type has no DN yields null instead of an access type.
            if (atvo.getAccessType().getDN() == null) {
                return null;
            } else
                return ((AccessTypeVO)treeNode.getUserObject()).getAccessType();
        }
        return null;
	}

	public String getAccessTypeFQN() {
		// An empty string stands in for a missing access type, so the page never has to render
		// null.
		if (accessType!= null)
			return accessType.getFullName(_locale);
		else
			return "";
	}

	public WTree getTree() {
        return accessTypeTree;
    }

	public String getTreeId() {
		return treeId;
	}
    
    public PagerExtendedTreeModel getTreeModel() {
        return this.treeModel;
    }
    
    public AccessType getAccessType() {
		
		return this.accessType;
	}

    public void setAccessType(AccessType accessType)
    {
            
        this.accessType = accessType;

    }

    private List<AccessType> getAccessTypes() throws ITIMUIException
    {
        SystemSearch systemSearch = AbstractITIMManagerFactory.getFactory().
            getSystemSearch(_wrapper.getSession());
        return systemSearch.getAccessTypes();
    }

    public void setAccessTypes(List accessTypes)
    {
        // Entries are added in search order, and selectedIndex records the position of the one
        // whose name matches the current accessType. The last match wins; with no match or no
        // accessType, entry 0 is selected.
        int i = 0;
        int selectedIndex = 0;
        Iterator it = accessTypes.iterator();
        while (it.hasNext())
        {
            AccessType at = (AccessType) it.next();
            accessTypesModel.addElement(new DisplayableValue(
                at.getLabel(this._locale), at));
            // Name comparison ignores case, the same rule setDefaultAccessType uses.
            if(this.accessType!=null && this.accessType.getName()!=null &&
                    this.accessType.getName().equalsIgnoreCase(at.getName())) {
                selectedIndex = i;
            }
            i++;
        }
        accessTypesModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }

    private void setDefaultAccessType() throws ITIMUIException
    {
        List<AccessType> accessTypes = getAccessTypes();
        Iterator it = accessTypes.iterator();
        // The loop does not stop at the first match, so if several types match "AccessRole"
        // ignoring case, the last one is kept.
        while (it.hasNext())
        {
            AccessType at = (AccessType) it.next();
            if (defaultAccessType.equalsIgnoreCase(at.getName()))
            {
                accessType = at;
            }
        }
        // If the default access type could not be found, default to the first access type
        if (accessType == null && !accessTypes.isEmpty())
        {
            accessType = accessTypes.get(0);
        }
    }

    public void setMessageProducer(IMessageProducer messageProducer) {
    
    	
    	// An existing message box in the session is reused, so each new producer is added to the
    	// same box rather than a fresh one.
    	WMessageBox messageBox = (WMessageBox) _wrapper.getAttribute(ID_MESSAGEBOX);
    	if (messageBox == null) {
    		messageBox = new WMessageBox(_wrapper.getSession());
    	}
    	
    	messageProducer.addConsumer(messageBox);
    	// Both objects are stored only in the session. getMessageProducer, getMessageBox and
    	// hasWarnings all read them back from there.
    	_wrapper.setAttribute(ID_MESSAGE_PRODUCER,messageProducer);
    	_wrapper.setAttribute(ID_MESSAGEBOX, messageBox);
    }
    
    public IMessageProducer getMessageProducer() {
        return (IMessageProducer)_wrapper.getAttribute(ID_MESSAGE_PRODUCER);
    }
    
    public WMessageBox getMessageBox() {
        return (WMessageBox)_wrapper.getAttribute(ID_MESSAGEBOX);
    }
    
    public boolean hasWarnings() {
        // Any stored producer counts as a warning, whether or not it holds messages.
        return (getMessageProducer() != null ? true:false);
    }
    
    public List getSelectedTargets() {
    	return _selectedTargets;
    }
    
    public String getCopyDescriptionID() {
    	return ID_BULK_ENABLE_ACCESS_COPY_DESCRIPTION;
    }
    
    public String getEnableAsCommonID() {
    	return ID_BULK_ENABLE_ACCESS_ENABLE_AS_COMMON;
    }
    
    public String getAccessTypeLabelID() {
    	return ID_BULK_ENABLE_ROLE_ACCESS_TYPES_LABEL;
    }
  
    public String getHelpKey()
	{
		return HELP_KEY;
	}
}
