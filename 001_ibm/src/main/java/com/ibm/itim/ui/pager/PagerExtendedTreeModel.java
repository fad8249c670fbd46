/*
 * Tree model for the pager that sends expansion, collapse and selection events for pager nodes to
 * PagerTreeExpansionListener and PagerTreeSelectionListener registrations, and leaves other nodes
 * to the base model. A node counts as pageable when its user object is Pageable. Collapse and
 * expand of pageable nodes go to the expansion listeners, while expanding a PageNode or SetNode
 * becomes a selection event. Listeners are kept in the inherited listenerList under the pager
 * listener classes. On these routed paths the base methods are not called.
 */
package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.core.AContext;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PagerExtendedTreeModel extends DefaultExtendedTreeModel {

	private static final long serialVersionUID = 7338483993706571931L;

	/**
	 * Registers one expansion and one selection listener with no session wrapper set. Unlike the
	 * other constructors, it replays no collapse.
	 */
	public PagerExtendedTreeModel(TreeNode root) {
        super(root);
        addPagerTreeExpansionListener( new PagerTreeExpansionListener() );
        addPagerTreeSelectionListener( new PagerTreeSelectionListener() );
    }

    /**
     * After registering listeners, it replays a collapse on the inherited leadPath with no
     * context. A null path leaves both locals null, so the call falls through to the base
     * fireTreeCollapsed.
     */
    public PagerExtendedTreeModel(TreeNode root, boolean asksAllowsChildren) {
    	super(root, asksAllowsChildren);
    	addPagerTreeExpansionListener( new PagerTreeExpansionListener() );
        addPagerTreeSelectionListener( new PagerTreeSelectionListener() );
    	/* fire the event again */
    	fireTreeCollapsed( leadPath, null );
    }

    /**
     * Gives both listeners the session wrapper. PagerTreeExpansionListener uses it in preference
     * to the event context when it looks up its PagerTreeHelper.
     */
    public PagerExtendedTreeModel(TreeNode root, boolean asksAllowsChildren, SessionWrapper sessionWrapper) {
    	super(root, asksAllowsChildren);
    	PagerTreeExpansionListener pel = new PagerTreeExpansionListener();
    	pel.setSessionWrapper(sessionWrapper);
    	addPagerTreeExpansionListener( pel );
    	PagerTreeSelectionListener psl = new PagerTreeSelectionListener();
    	psl.setSessionWrapper(sessionWrapper);
    	addPagerTreeSelectionListener( psl );
    	/* fire the event again */
    	fireTreeCollapsed( leadPath, null );
    }

    /**
     * The argument must be a PagerTreeExpansionListener or the cast throws ClassCastException. It
     * is stored under that class key, which is the key the fire methods look for.
     */
    public void addPagerTreeExpansionListener(IExtendedTreeExpansionListener x) {
        listenerList.add(PagerTreeExpansionListener.class, (PagerTreeExpansionListener)x);
    }

    /**
     * The same rule applies here for PagerTreeSelectionListener.
     */
    public void addPagerTreeSelectionListener(IExtendedTreeSelectionListener x) {
        listenerList.add(PagerTreeSelectionListener.class, (PagerTreeSelectionListener)x);
    }

    protected void fireTreeCollapsed(TreePath path, AContext context) {
    	
		DefaultMutableTreeNode dn = null;
    	Object treeNodeObject = null;

    	if (path != null) {
    		dn = (DefaultMutableTreeNode)path.getLastPathComponent();
    	}

    	// The user object decides the routing below, and only a DefaultMutableTreeNode has one to
    	// read.
    	if ((path != null) && (path.getLastPathComponent() != null)) {
    		if (path.getLastPathComponent() instanceof DefaultMutableTreeNode) {
    			treeNodeObject = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
    		}
    	}
    
		/* if path is for either CurrentPageNode or SetNode, then select parent's path */
    	if ((dn != null) && (((Object) dn instanceof com.ibm.itim.ui.pager.CurrentPageNode)
    			|| ((Object) dn instanceof com.ibm.itim.ui.pager.SetNode))) {
            // Collapsing a CurrentPageNode or SetNode moves the selection up to its parent. The
            // Pageable check below still runs afterwards.
            setSelectionPath(path.getParentPath(), context);
	    }

		if ((treeNodeObject != null) && (treeNodeObject instanceof Pageable)) {
			/* this event should always be a Pageable object */
			/* event handled by PagerTreeExpansionListener() */
			ExtendedTreeExpansionEvent event = new ExtendedTreeExpansionEvent(this, path, context);
			Object[] listeners = listenerList.getListenerList();
			// Scans the listener array from the end, so the most recently added pager expansion
			// listener is notified first. Only entries paired with the PagerTreeExpansionListener
			// class key are called.
			for (int i = listeners.length - 2; i >= 0; i--) {
				if (listeners[i] == PagerTreeExpansionListener.class) {
					((IExtendedTreeExpansionListener)listeners[i+1]).treeCollapsed(event);
				}
			}
		}
		else {
			/* not a Pageable node, we want to call super */
			super.fireTreeCollapsed(path, context);
		}
    }

    protected void fireTreeExpanded(TreePath path, AContext context) {
    	
		DefaultMutableTreeNode dn = null;
    	Object treeNodeObject = null;

		if (path != null) {
    		dn = (DefaultMutableTreeNode)path.getLastPathComponent();
    	}

		if (dn != null) {
			if (dn instanceof DefaultMutableTreeNode) {
    			treeNodeObject = dn.getUserObject();
			}
		}

    
    	// Expanding a PageNode or SetNode is turned into a selection event built on the same path.
    	// Other pageable nodes load their children through the expansion listeners.
    	if ((dn != null) && (((Object) dn instanceof com.ibm.itim.ui.pager.PageNode)
    			|| ((Object) dn instanceof com.ibm.itim.ui.pager.SetNode))) {
            /* event handled by PagerTreeSelectionListener() */
    		fireValueChanged(new ExtendedTreeSelectionEvent(this, path, true, path, path, context));
        }
    	else if ((treeNodeObject != null) && (treeNodeObject instanceof Pageable)) {
    		/* this event should always be a Pageable object */
    		/* event handled by PagerTreeExpansionListener() */
    		ExtendedTreeExpansionEvent event = new ExtendedTreeExpansionEvent(this, path, context);
            Object[] listeners = listenerList.getListenerList();
			for (int i = listeners.length - 2; i >= 0; i--) {
				if (listeners[i] == PagerTreeExpansionListener.class) {
					((IExtendedTreeExpansionListener)listeners[i+1]).treeExpanded(event);
				}
			}
    	}
		else {
        	 /* all other nodes - call super */
    		super.fireTreeExpanded(path, context);
    	}
    }

    /**
     * SetNode and CurrentPageNode selections go only to the pager selection listeners. A PageNode,
     * including one forwarded from fireTreeExpanded, reaches the base fireValueChanged.
     */
    protected void fireValueChanged(ExtendedTreeSelectionEvent x) {
        
		TreePath treePath = x.getPath();

    	if ((treePath != null) && (treePath.getLastPathComponent() != null)
    		 && ((treePath.getLastPathComponent() instanceof com.ibm.itim.ui.pager.SetNode)
    				 || (treePath.getLastPathComponent() instanceof com.ibm.itim.ui.pager.CurrentPageNode))) {
		    	/* event handled by PagerTreeSelectionListener() */
    		Object[] listeners = listenerList.getListenerList();
		    for (int i = listeners.length - 2; i >= 0; i--) {
		    	if (listeners[i] == PagerTreeSelectionListener.class) {
		    		((IExtendedTreeSelectionListener)listeners[i+1]).valueChanged(x);
		    	}
		    }
		} else {
			/* all other nodes - call super */
			super.fireValueChanged(x);
		}
    }
}
