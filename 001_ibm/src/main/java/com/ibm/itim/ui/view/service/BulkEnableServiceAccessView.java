/*
 * Builds a page for enabling access on a batch of chosen services: a table lists each target's
 * service name, description, access name and access type, and a tree lets the user choose one
 * access type from the hierarchy. The constructor loads the access types, picks a default, builds
 * the tree, then fills the table, and it must create the selection listener before the tree
 * because the tree registers that listener. set() publishes the view, its listener and the tree as
 * session attributes so that static get() and other code can look them up; unSet() removes them.
 * Option flags and the message producer are kept on the view or in the session.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.AccessTypeContainerSearch;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.service.BulkEnableServiceAccessSelectionListener;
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

public class BulkEnableServiceAccessView extends FilterResultsPageView {

	
	private static final Logger LOGGER = Logger.getLogger(BulkEnableServiceAccessView.class.getPackage().getName());
	
	// Page constant
	private static final String _url = "/jsp/service/bulk_enable_service_access.jsp";
	public static final String ID = "view.bulk_enable_service_access";
	private static final String PAGENAME = "pagename.bulk_enable_service_access";
	private static final String HELP_KEY = "serviceBulkAccessEnable";
	
	// Page IDs
	public static final String ID_MESSAGE_PRODUCER = "bulk.enable.service_access.message.producer";
	public static final String ID_MESSAGEBOX = "messagebox";
	
	public static final String ID_BULK_ENABLE_ACCESS_COPY_DESCRIPTION = "id_bulk_enable_service_access_copy_description";	
	public static final String ID_BULK_ENABLE_SERVICE_ACCESS_LISTENER = "id_bulk_enable_service_access_listener";
	public static final String ID_BULK_ENABLE_ACCESS_ENABLE_AS_COMMON = "id_bulk_enable_service_access_enable_as_common";
	public static final String ID_BULK_ENABLE_ACCESS_TYPES_LIST_MODEL = "id_bulk_enable_service_access_types_list_model";
	public static final String ID_BULK_ENABLE_ACCESS_TYPES_TREE_MODEL = "id_bulk_enable_service_access_types_tree_model";
	public static final String ID_BULK_ENABLE_ACCESS_TYPES_TREE = "id_bulk_enable_service_access_types_tree";
	public static final String ID_BULK_ENABLE_SERVICE_ACCESS_TYPES_LABEL = "id_bulk_enable_service_access_types_label";	
		
	/**
	 * Order matches the array built by getTableRow: a selection checkbox, then service name,
	 * description, access name and access type label.
	 */
	private final String[] TABLE_COLUMN_KEYS = {"SELECTABLE", "SERVICE_NAME", "DESCRIPTION", "ACCESS_NAME", "ACCESS_TYPE"};

	
	/**
	 * Group and task keys feed getTitle when the parent class supplies no title.
	 */
	private String _groupKey;
    private String _taskKey;
    private List _selectedTargets;
    /**
     * The two Included flags are fixed by the constructor arguments; the plain flags start false
     * and change only through their setters.
     */
    private boolean isCopyDescription = false;
    private boolean isCopyDescriptionIncluded = false;
    private boolean isEnabledAsCommon = false;
    private boolean isEnabledAsCommonIncluded = false;
    
    private ITIMListener bulkEnableServiceAccessListener;
    private IExtendedTreeSelectionListener accessInformationTreeListener;
    
    /**
     * Holds the default or chosen access type; the constructor sets it before building the tree,
     * so createAccessTypeTree can preselect it.
     */
    private AccessType accessType = null;
    private PagerExtendedTreeModel treeModel = null;
    
    protected WTree accessTypeTree = null;
    private DefaultExtendedListModel accessTypesModel = new DefaultExtendedListModel();
    private String treeId = null;
    /**
     * Compared case-insensitively with access type names in setDefaultAccessType.
     */
    private final String defaultAccessType = "Application";

    public BulkEnableServiceAccessView(SessionWrapper wrapper, Locale locale, String groupKey,
            String taskKey, List selectedTargets, boolean isCopyDescriptionIncluded,  boolean isEnabledAsCommonIncluded) throws ITIMUIException {
        super(wrapper, locale, ID);
        _groupKey = groupKey;
        _taskKey = taskKey;
        _selectedTargets = selectedTargets;
        this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
        this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;

        // Must exist before createAccessTypeTree, which casts it to a tree selection listener and
        // attaches it.
        bulkEnableServiceAccessListener = new BulkEnableServiceAccessSelectionListener(this);
        setAccessTypes(getAccessTypes());
        // Runs before the tree is built, so the tree can open at the default type's node.
        setDefaultAccessType();
        
        // Create the access type hierarchy tree
        createAccessTypeTree();
       
        // Add the instructions
        setInstructionKey("BULK_ENABLE_ACCESS_SERVICE");
        
        _resultsView.addColumnPreferredWidth(1, 150);
        _resultsView.addColumnPreferredWidth(2, 200);
        _resultsView.addColumnPreferredWidth(3, 150);
        _resultsView.addColumnPreferredWidth(4, 150);
        _resultsView.addColumnPreferredWidth(5, 150);
        
        // The model's columns come from TABLE_COLUMN_KEYS, so rows added later must follow that
        // same order.
        _resultsView.setTableModel( _resultsView.createTableModel(getTableColumnKeys()));
        _resultsView.setSelectionMode("no");

        populateResultsTable( _selectedTargets );
    }

	
	public String[] getTableColumnKeys() {
		
		return TABLE_COLUMN_KEYS;
	}

	/**
	 * Adds multi-selection table listeners for the command sets of both the results view and the
	 * page; each is skipped when its command list is null.
	 */
	public void doFinalSetup() throws ITIMUIException {
		if (_resultsView.getCommandInfos() != null)
			_resultsView.addTableModelListener(new TableModelMultiSelectionListener(getPageName(), _resultsView.getCommandInfos()));

		if (getPageCommandInfos() != null)
			_resultsView.addTableModelListener(new TableModelMultiSelectionListener(getPageName(), this.getPageCommandInfos()));
	}

  public String getFindListenerId() {
      return "listener.find";
  }
  
  public ICommandListener getFindListener() {
      return (ICommandListener) _sessionObjectsMap.get(getFindListenerId());
  }
  
  public void setFindListener(ICommandListener listener) {
      _sessionObjectsMap.put(getFindListenerId(), listener);
  }
  
  
  public String getMessageBoxId() {
      return "messagebox.filter";
  }
  
  public String getUrl(){
	  return _url;
  }
  
    /**
     * Each entry becomes one row through getTableRow, with the entry kept as the row's object; the
     * hook runs once after all rows are added, including when the list is empty.
     */
    public void populateResultsTable(List resultList) throws ITIMUIException {
        ItimExtendedTableModel tableModel = getResultsView().getTableModel();
        Object[] row;
        for (Iterator iterator = resultList.iterator(); iterator.hasNext();) {
            Object entity =  iterator.next();
            row = getTableRow(entity,_locale);
            tableModel.addRow(row, entity);
        }
        doAfterPopulateResultsTable(resultList);
    }

	// To be overridden
	protected void doAfterPopulateResultsTable(List resultList) {
		
	}

	
	/**
	 * The same object is cast to both Service and AccessDecorator, so every selected target must
	 * implement both, or a ClassCastException stops the whole table fill. A missing access type
	 * gives an empty label rather than null.
	 */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		
		Service service = (Service) data;
		AccessDecorator serviceAccess = (AccessDecorator) data;
		
		String accessTypeLabel = "";
		if(serviceAccess.getAccessType() != null)
			accessTypeLabel = serviceAccess.getAccessType().getFullName(locale);
		
		return new Object[] {
	              Boolean.FALSE,
	              new DisplayableValue(service.getName(), service.getName(), true),
	              service.getDescription(),
	              serviceAccess.getAccessName(),
	              accessTypeLabel      
		};
	}
	
      /**
       * Registers the view under ID so that get(wrapper) can find it on later requests, along with
       * its listener and tree.
       */
      public void set() {
          super.set();
          _wrapper.setAttribute(ID, this);
          _wrapper.setAttribute(ID_BULK_ENABLE_SERVICE_ACCESS_LISTENER, bulkEnableServiceAccessListener);
          _wrapper.setAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE, accessTypeTree);
      }
      
      public void unSet() {
          super.unSet();
          _wrapper.removeAttribute(ID);
          _wrapper.removeAttribute(ID_BULK_ENABLE_SERVICE_ACCESS_LISTENER);
          _wrapper.removeAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);
      }
      
      public static BulkEnableServiceAccessView get(SessionWrapper wrapper) {
          return (BulkEnableServiceAccessView) wrapper.getAttribute(ID);
      }
      public String getPageName() {
          return PAGENAME;
      }
      
      public String getGroupKey() {
          return _groupKey;
      }
      
      public String getTaskKey() {
          return _taskKey;
      }

      public void setTaskKey(String taskKey) {
          _taskKey = taskKey;
      }
      
      /**
       * A title from the parent wins; otherwise, with a group key it reads group then task joined
       * by getArrowed, and without one it is just the task's portfolio text.
       */
      public String getTitle() {
          String title = super.getTitle();
          if (title == null) {
              if (_groupKey != null) {
                  title = NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, _groupKey),
                          NLSUtils.getPortfolio(_locale, _taskKey));
              } else {
                  title = NLSUtils.getPortfolio(_locale, _taskKey);
              }
          }
          return title;
      }
      
      public void setCopyDescription(boolean isCopyDescription) {
      	this.isCopyDescription = isCopyDescription;
      }
      
      public boolean isCopyDescription() {
      	return this.isCopyDescription;
      }
      
      public void setCopyDescriptionIncluded(boolean isCopyDescriptionIncluded) {
      	this.isCopyDescriptionIncluded = isCopyDescriptionIncluded;
      }
      
      public boolean isCopyDescriptionIncluded() {
      	return this.isCopyDescriptionIncluded;
      }
      
      public void setEnabledAsCommon(boolean isEnabledAsCommon) {
    	this.isEnabledAsCommon = isEnabledAsCommon;
      }
      
      public boolean isEnabledAsCommon() {
       	return this.isEnabledAsCommon;
      }
      
      public void setEnabledAsCommonIncluded(boolean isEnabledAsCommonIncluded) {
      	this.isEnabledAsCommonIncluded = isEnabledAsCommonIncluded;
      }
      
      public boolean isEnabledAsCommonIncluded() {
      	return this.isEnabledAsCommonIncluded;
      }
      
      public String getBulkEnableServiceAccessListenerId() {
    	  return ID_BULK_ENABLE_SERVICE_ACCESS_LISTENER;
      }


	/**
	 * Builds the tree model from the root access type and its pager info, then wraps it in a WTree
	 * whose destroy() detaches the selection listener before tearing the tree down.
	 */
	protected void createAccessTypeTree() throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		AccessTypeContainerSearch accessTypeContainerSearch = factory.getAccessTypeContainerSearch(_wrapper.getSession());
		AccessType accessType = accessTypeContainerSearch.getRootAccessType();
		PagerInfo apagerInfo = accessTypeContainerSearch.getAccessTypeContainerPagerInfo();
		AccessTypeVO accessTypeVO = new AccessTypeVO(accessType, apagerInfo);
		PagerExtendedTreeModel atreeModel =  new AccessTypeTreePagerExtendedTreeModel(accessTypeVO, true, _wrapper);

		// Set the access tree id
		treeId = _wrapper.manageAttribute(ID_BULK_ENABLE_ACCESS_TYPES_TREE);
		treeModel = atreeModel;
		treeModel.setSelectionMode(1);
		accessInformationTreeListener = (IExtendedTreeSelectionListener) bulkEnableServiceAccessListener;
		accessTypeTree = new WTree(treeModel, 2) {
			public void destroy() {
				if (accessInformationTreeListener != null) removeTreeSelectionListener(accessInformationTreeListener);
				super.destroy();
			}
		};
		
		// If the stored access type can be found in the tree, its node is selected; if it is null
		// or the path lookup fails, every path is collapsed instead.
		AccessType roleAccessType = this.accessType;
		if (roleAccessType != null)	{
			TreePath path = getTreePathForAccessType(accessTypeTree,roleAccessType) ;
			if (path != null)
			accessTypeTree.setSelectionPath(path);
			else
				accessTypeTree.collapseAllPaths();
		}
		else {
				accessTypeTree.collapseAllPaths();
		}
				
		// The listener is added only after the initial selection is made, so that setup selection
		// is made before the listener is attached.
		accessTypeTree.addTreeSelectionListener(accessInformationTreeListener);
	}
	
	/**
	 * Finds the tree node for an access type by reading its DN and walking down from the first row
	 * one level per name. Each matched node is expanded so that the next level's children can be
	 * searched.
	 */
	private TreePath getTreePathForAccessType(WTree tree, AccessType roleAccessType) {

		if (tree == null)
			return null;
		if (roleAccessType == null)
			return null;
	
		TreePath treePath= tree.getPathForIndex(0);
		tree.expandPath(treePath);	
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
		
		// Collects names from the leading DN parts that contain the profile-name attribute,
		// stopping at the first part that does not. The offset of 20 skips the 19-letter attribute
		// name plus one character, so "erobjectprofilename=Application" yields "Application". A DN
		// of "erobjectprofilename=Sub,erobjectprofilename=Application,ou=x" gives the list [Sub,
		// Application], leaf first.
		String dn = roleAccessType.getDN().getAsString();
		StringTokenizer st = new StringTokenizer(dn,",");
		ArrayList<String> list = new ArrayList<String>();
		while (st.hasMoreTokens()) {
		   String rdn = st.nextToken();
		   int indexofattribute = rdn.indexOf("erobjectprofilename");
		   if (indexofattribute != -1) {
		    	String accessTypeName = rdn.substring(indexofattribute + 20);
			    list.add(accessTypeName);
		   }	   
		   else
			   break;
		}
				
		// Walks the list backwards, so the search goes from the top of the hierarchy down:
		// Application first, then Sub in the example above. A name missing at any level makes the
		// method return null.
		for(int i = list.size()-1; i >=0   ; i--) {
			
			String accessTypeName = list.get(i);
			boolean found = false;
			childLoop:
			for (int j = 0; j < node.getChildCount(); j++)
			{
				DefaultMutableTreeNode childnode = (DefaultMutableTreeNode)node.getChildAt(j);
				int k;
				int count = 0;
				// A pager label child groups real nodes beneath it, so the search looks inside
				// each group rather than at the label itself.
				if (childnode.getUserObject().getClass().getName().equals("com.ibm.itim.ui.pager.PagerNodeLabelImpl")) {
					while (true) {
						for(k = 0; k < childnode.getChildCount(); k++)
						{
							DefaultMutableTreeNode groupedchildnode = (DefaultMutableTreeNode)childnode.getChildAt(k);
							AccessType aType = ((AccessTypeVO)groupedchildnode.getUserObject()).getAccessType();		
							if (aType.getName().equals(accessTypeName)) {
								found = true;
								node = groupedchildnode;
								TreePath tp = new TreePath(groupedchildnode.getPath());
								tree.expandPath(tp);	
								break;
							}
						}
						// On a miss, the search moves to the next sibling group, expands it, and
						// fetches the child at position count from the tree model under the same
						// parent. count grows by one for each group tried and is reset to 1 when
						// that sibling is a SetNode. When no sibling is left, the whole child
						// search for this level ends without a match.
						if (!found) {
							++count;
							TreeNode parentNode = childnode.getParent();
							childnode = childnode.getNextSibling();
							if (childnode != null && childnode.getClass().getName().equals("com.ibm.itim.ui.pager.SetNode"))
								count = 1;
							if (childnode != null) {
								TreePath tp = new TreePath(childnode.getPath());
								tree.expandPath(tp);	
								childnode = (DefaultMutableTreeNode)tree.getModel().getChild(parentNode,count);					
							}	
							if (childnode == null)
								break childLoop;
						}
						else
							break;
					}
				}
				else {
					// A plain child holds an AccessTypeVO directly and is compared by name.
					AccessType aType = ((AccessTypeVO)childnode.getUserObject()).getAccessType();		
					if (aType.getName().equals(accessTypeName)) {
						node = childnode;
						TreePath tp = new TreePath(childnode.getPath());
						tree.expandPath(tp);	
						found = true;
						break;
					}
				}
			}
			
			if (!found)
				return null;
		}
		TreePath tp = new TreePath(node.getPath());
		return tp;
	}
	
	public AccessType getSelectedAccessType(boolean needDefault) throws ITIMUIException {
		return getSelectedAccessType(accessTypeTree, needDefault);
	}

	/**
	 * Uses the tree selection when there is one. With no selection and needDefault false, it
	 * returns null. Otherwise it returns the stored access type, and only if that is null does it
	 * take the first AccessTypeVO node met in a depth-first walk, which reaches deeper nodes
	 * before their parents.
	 */
	protected AccessType getSelectedAccessType(WTree tree, boolean needDefault) throws ITIMUIException {
		int treeIndex = tree.getSelectionIndex();
		if (treeIndex == -1) {
			// nothing selected...
			if (!needDefault) {
				return null;
			}
			
			if (accessType != null) {
				return accessType;
			} 
			
			// find the first access type node in the tree
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)tree.getModel().getRoot();
			Enumeration enumeration = rootNode.depthFirstEnumeration();
			DefaultMutableTreeNode node = null;
			while(enumeration.hasMoreElements()) {
				node = (DefaultMutableTreeNode)enumeration.nextElement();
				if ( node.getUserObject() != null &&
					( node.getUserObject() instanceof AccessTypeVO )) {
					treeIndex = tree.getIndexForPath(new TreePath(node.getPath()));
					break;
				}
			}

		}
		
		TreePath treePath= tree.getPathForIndex(treeIndex);
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
		if (treeNode.getUserObject() != null) {
			AccessTypeVO accessTypeVO = (AccessTypeVO)treeNode.getUserObject();
			// A node whose access type has no DN is the tree root, so it counts as no real
			// selection.
			if (accessTypeVO.getAccessType().getDN() == null) {
				// this is the root node of the tree, no sub node is selected
				return null;
			} else
				return accessTypeVO.getAccessType();
		} else {
			return null;
		}
	}
	
    /**
     * Returns an empty string rather than null when no access type is set, so page text can use it
     * directly.
     */
    public String getAccessTypeFQN() {
        if (accessType != null) {
        	return accessType.getFullName(_locale);
        }
	        
    	return "";
    }
	
	public WTree getTree() {
		return accessTypeTree;
	}	

	public String getTreeId() {
		return treeId;
	}	
	
	public PagerExtendedTreeModel getTreeModel() {
		return treeModel;
	}
	
	public AccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(AccessType accessType) {
		this.accessType = accessType;
	}
	
	private List<AccessType> getAccessTypes() throws ITIMUIException {
		SystemSearch systemSearch = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
		return systemSearch.getAccessTypes();	
	}
	
	/**
	 * Adds every type to the list model as a label and value pair and selects a single index: the
	 * position of the type whose name matches the stored access type ignoring case (the last one
	 * if several match), or 0 when none matches or none is stored.
	 */
	public void setAccessTypes(List accessTypes) {
		int i = 0;
		int selectedIndex = 0;
		for (Iterator it = accessTypes.iterator(); it.hasNext(); i++) {
			AccessType accessType = (AccessType) it.next();
			accessTypesModel.addElement( new DisplayableValue( accessType.getLabel(_locale), accessType) );
			if (this.accessType != null && this.accessType.getName() != null &&
					this.accessType.getName().equalsIgnoreCase(accessType.getName())) {
				selectedIndex = i;
			}
		}
		accessTypesModel.setSelectionInterval(selectedIndex, selectedIndex, null);
	}
	

	/**
	 * Every type named like defaultAccessType, ignoring case, replaces the previous one, so the
	 * last such match wins. Without a match it takes the first type, and an empty list leaves the
	 * access type null.
	 */
	private void setDefaultAccessType( ) throws ITIMUIException {
		List<AccessType> list = getAccessTypes();
		for (Iterator it = list.iterator(); it.hasNext(); ) {
			AccessType accessType = (AccessType) it.next();
			if (this.defaultAccessType.equalsIgnoreCase(accessType.getName())) {
				this.accessType = accessType;
			}
		}
		
		if (this.accessType == null && !list.isEmpty()) {
			this.accessType = list.get(0);
		}
	}
	
	/**
	 * Reuses the session's message box or creates one, subscribes it to the producer, then stores
	 * both in the session so that later requests reach the same pair.
	 */
	public void setMessageProducer(IMessageProducer producer) {
		WMessageBox messageBox = (WMessageBox) _wrapper.getAttribute(ID_MESSAGEBOX);
		if (messageBox == null) {
			messageBox = new WMessageBox(_wrapper.getSession());
		}
		producer.addConsumer(messageBox);
		_wrapper.setAttribute(ID_MESSAGE_PRODUCER, producer);
		_wrapper.setAttribute(ID_MESSAGEBOX, messageBox);
	}
	
	public IMessageProducer getMessageProducer() {
		return (IMessageProducer) _wrapper.getAttribute(ID_MESSAGE_PRODUCER);
	}

	public WMessageBox getMessageBox() {
		return (WMessageBox) _wrapper.getAttribute(ID_MESSAGEBOX);
	}
	
	/**
	 * Reports true as soon as any producer has been stored through setMessageProducer, whether or
	 * not it has produced messages.
	 */
	public boolean hasWarnings() {
		return getMessageProducer() != null;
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
		return ID_BULK_ENABLE_SERVICE_ACCESS_TYPES_LABEL;
	}


	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	
}
