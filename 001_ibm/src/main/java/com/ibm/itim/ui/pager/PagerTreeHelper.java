/*
 * Keeps one pager per Pageable key for a session and rebuilds a tree node's children from the
 * pager's current set. getInstance stores the helper as a session attribute, so all callers in
 * that session share one pager map. loadChildren registers the key, creating a pager and loading
 * its first set on first use. It then fills the node with an optional previous-set node, one node
 * per page in the set (only the current page expanded into entries) and an optional next-set node.
 * It returns the first entry, which selectNode then selects and reveals.
 */
package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.GenericPager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.core.AContext;

import java.util.HashMap;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Handles the registration, loading and unloading of entries from the server.
 *
 */
public class PagerTreeHelper {
	
	private static final String PAGER_TREE_HELPER_ID="PAGER_TREE_HELPER";
	
	/**
	 * Pagers keyed by Pageable, so whether a pager is reused depends on how Pageable defines
	 * equality and hashing; entries stay until unregister is called.
	 */
	private HashMap pagers = new HashMap();
	private SessionWrapper wrapper;
	
	private PagerTreeHelper(SessionWrapper wrapper){
		this.wrapper = wrapper;
	}
	
	public static PagerTreeHelper getInstance(AContext context){
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
		return getInstance(wrapper);
	}
	
	/**
	 * Lazily creates the helper and caches it under the session attribute, so later calls with the
	 * same wrapper return the same instance and its pagers.
	 */
	public static PagerTreeHelper getInstance(SessionWrapper wrapper){
		
		PagerTreeHelper helper = (PagerTreeHelper)wrapper.getAttribute(PAGER_TREE_HELPER_ID);
		if(helper == null) {
			helper = new PagerTreeHelper(wrapper);
			wrapper.setAttribute(PAGER_TREE_HELPER_ID, helper);
		}
		return helper;
	}
	
	public GenericPager register(Pageable key) throws ITIMUIException{
		GenericPager genericPager = (GenericPager)pagers.get(key);
		if(genericPager == null){
			genericPager = AbstractITIMManagerFactory.getFactory().getGenericPager(wrapper.getSession(),
					15,
					5,
					key.getPagerImpl(),
					key.getPagerImplArgs());
			// Only a newly created pager loads its first set; an existing one keeps whatever set
			// it is positioned on.
			genericPager.loadFirstSet(key.isReverse());
			pagers.put(key, genericPager);
		}
		return genericPager;
	}
	
	public void unregister(Pageable key){
		pagers.remove(key);
	}
	
	public PagerEntryFactory loadEntryFactory(Pageable key) throws ITIMUIException{
		PagerEntryFactory factory = AbstractITIMManagerFactory.getFactory().createPagerEntryFactory(wrapper.getSession(),
				key.getEntryFactoryImpl(), key.getEntryFactoryImplArgs());
		return factory;
	}
	
	public TreeNode loadChildren(Pageable key, DefaultMutableTreeNode root) throws ITIMUIException{
		
		PagerEntryFactory entriesFactory = loadEntryFactory(key);
		TreeNode selectedNode = null;
		
		GenericPager pager = register(key);
		//We are going to reload the children so let's make sure it is empty
		root.removeAllChildren();
		
		root.setAllowsChildren(true);
		
		int pageNo = pager.getCurrentPageNumber();
		boolean hasPrevious = pager.hasPrevSets();
		boolean hasNext = pager.hasNextSets();
		
		// Zero-based offset of the first entry in the current set, e.g. set 1 with page size 10
		// and 5 pages per set gives 50; maxPage adds pageSize times the pages actually in this
		// set.
		int minPage = pager.getCurrentSetNumber() * pager.getPageSize() * pager.getNumberOfPagesPerSet();
		int maxPage = minPage + pager.getPageSize() * pager.getNumberOfPagesInSet();
		
		if(hasPrevious){
			root.add(entriesFactory.createSetNode(true, minPage));
		}
		
		DefaultMutableTreeNode currentNode;
		for(int page = 1; page <= pager.getNumberOfPagesInSet(); page++){
			// One-based entry range shown for each page, e.g. page 2 of the set above covers 61 to
			// 70; setMax caps the last page, so a set of 23 entries gives page 3 the range 71 to
			// 73.
			int rangeMin = pager.getCurrentSetNumber() * pager.getPageSize() * pager.getNumberOfPagesPerSet()
    			+ (page-1) * pager.getPageSize() + 1;
			int rangeMax = rangeMin + pager.getPageSize() - 1;
			int setMax = pager.getCurrentSetNumber() * pager.getPageSize() * pager.getNumberOfPagesPerSet()
				+ pager.getCurrentSetSize();
			
			if(rangeMax > setMax)
				rangeMax = setMax;
			
			// Only the pager's current page is filled with entries; the other pages become
			// placeholder page nodes.
			if(pageNo == page){
				
				Object container = root;
				
				//If there is only one page and no other sets, flatten the tree
				if(pager.getNumberOfPagesInSet() > 1 || pager.getCurrentSetNumber() > 0){
					container = entriesFactory.createCurrentPageNode(pageNo, rangeMin, rangeMax);
					root.add((MutableTreeNode)container);
				}
				
				List entries = pager.getPageFromSet(pageNo);
    			for(int i = 0; i < entries.size(); i++){
    				Object rawEntry = entries.get(i);
    				currentNode = entriesFactory.createEntry(rawEntry);
    				((DefaultMutableTreeNode)container).add(currentNode);
    				// The first entry of the current page becomes the returned selection; it stays
    				// null if the page is empty.
    				if(i == 0)
    					selectedNode = currentNode;
    			}
    		}
    		else
    			root.add(entriesFactory.createPageNode(page, rangeMin, rangeMax));
		}
		
		if(hasNext)
			root.add(entriesFactory.createSetNode(false, maxPage +1));
		
		return selectedNode;
	}
	
	public void selectNode(DefaultExtendedTreeModel treeModel, TreeNode selectedNode, AContext context){
		
		// A null node, as returned for an empty page, leaves selection and expansion unchanged.
		if(selectedNode != null){
			TreeNode[] pathNodes = treeModel.getPathToRoot(selectedNode);
			TreePath path = new TreePath(pathNodes);
			treeModel.setSelectionPath(path, context);
			treeModel.expandPath(path.getParentPath(), context);
		}
		
	}

}
