package com.ibm.itim.ui.pager;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * To plug into the Pager, a concrete implementation of this abstract class must
 * be implemented. The concrete class must implement the
 * <code>createEntry(Object)</code> method and use its super's
 * <code>createXXX()</code> methods to create the returned nodes.
 * 
 */
public abstract class PagerEntryFactory {

    /**
     * Creates an entry for an abstract object.
     * 
     * @param object the object to wrap in a tree node
     * @return DefaultMutableTreeNode
     */
    public abstract DefaultMutableTreeNode createEntry(Object object);

    /**
     * Creates an instance of a CurrentPageNode object
     * 
     * @param pageNo
     * @param rangeMin
     * @param rangeMax
     * @return CurrentPageNode
     */
    public CurrentPageNode createCurrentPageNode(int pageNo, int rangeMin, int rangeMax) {
    	// A range label, e.g. rangeMin 1 and rangeMax 5 shows "1..5". The node keeps pageNo for
    	// paging.
    	PagerNodeLabelImpl pnlImpl = new PagerNodeLabelImpl(rangeMin, rangeMax);
    	CurrentPageNode cpn = new CurrentPageNode(pageNo, pnlImpl);
        return cpn;
    }

    /**
     * Creates an instance of a PageNode object
     * 
     * @param pageNo
     * @param rangeMin
     * @param rangeMax
     * @return PageNode
     */
    public PageNode createPageNode(int pageNo, int rangeMin, int rangeMax) {
    	PagerNodeLabelImpl pnlImpl = new PagerNodeLabelImpl(rangeMin, rangeMax);
    	PageNode pn = new PageNode(pageNo, pnlImpl);
        return pn;
    }

    /**
     * Creates an instance of a SetNode object
     * 
     * @param isPrevious
     * @param pageNo
     * @return SetNode
     */
    public SetNode createSetNode(boolean isPrevious, int pageNo) {
    	// A set-node label: isPrevious true with 3 shows "1..3", false with 6 shows "6+".
    	PagerNodeLabelImpl pnlImpl = new PagerNodeLabelImpl(isPrevious, pageNo);
    	SetNode sn = new SetNode(isPrevious, pnlImpl);
        return sn;
    }

}
