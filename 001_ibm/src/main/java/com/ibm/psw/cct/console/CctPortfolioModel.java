package com.ibm.psw.cct.console;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.cct.config.CctAttribute;
import com.ibm.psw.cct.config.CctConfigEvent;
import com.ibm.psw.cct.config.CctConsoleConfigEvent;
import com.ibm.psw.cct.config.CctNavigationNodeEvent;
import com.ibm.psw.cct.config.CctTaskInfoEvent;
import com.ibm.psw.cct.config.ICctConsoleConfig;
import com.ibm.psw.cct.config.ICctConsoleConfigListener;
import com.ibm.psw.cct.config.ICctNavigation;
import com.ibm.psw.cct.config.ICctNavigationBase;
import com.ibm.psw.cct.config.ICctNavigationNode;
import com.ibm.psw.cct.config.ICctNavigationNodeListener;
import com.ibm.psw.cct.config.ICctRoleValidator;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.WccContext;
import com.ibm.psw.wcc.portfolio.WccPortfolioNode;
import com.ibm.psw.wcl.components.tree.AbstractExtendedTreeModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class is the model for the portfolio component established for the Console configuration
 * represented by the ICctConsoleConfig that was used to initialize this class.
 * 
 */
public class CctPortfolioModel extends AbstractExtendedTreeModel
		implements Serializable, ICctConsoleConfigListener, ICctNavigationNodeListener, IUilServiceabilitySet {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\n" + //$NON-NLS-1$
			"PS for the Web\n" + //$NON-NLS-1$
			"(C)Copyright Example Vendor 2000,2006\n" + //$NON-NLS-1$
			"All rights reserved\n" + //$NON-NLS-1$
			"US Govt Users Restricted Rights-Use,duplication,or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract w/Example Vendor"; //$NON-NLS-1$

	private ICctConsoleConfig consoleConfig_ = null;
	private ICctRoleValidator validator_ = null;
	private DefaultTreeModel treeModel_ = null;
	private WccContext rootContext_ = null;
	private WccPortfolioNode rootNode_ = null;

	/**
	 * Guards contextMap_ and portfolioNodeMap_ only. treeModel_ is not locked.
	 */
	private final transient Object tableLock = new Object();
	private Hashtable contextMap_ = new Hashtable();
	private Hashtable portfolioNodeMap_ = new Hashtable();

	private Locale locale_ = Locale.getDefault();
	private int taskCount_ = 0;
	private CctServiceabilityHelper serviceHelper_ = null;
	private static final String CLASSNAME = RuRasUtil.traceNameFor(CctPortfolioModel.class);
	private IUilServiceability serviceObj_ = null;

	/**
	 * CctPortfolioModel
	 */
	public CctPortfolioModel() {
		super();
		// The root has a plain WccContext with a placeholder label. It is never entered into the
		// maps, so cleanup and the task lookups never touch it.
		rootContext_ = new WccContext();
		rootContext_.put("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL", "<root>"); //$NON-NLS-1$ //$NON-NLS-2$
		rootNode_ = new WccPortfolioNode(rootContext_);
		treeModel_ = new DefaultTreeModel(rootNode_);
	}

	/**
	 * CctPortfolioModel
	 * 
	 * @param config
	 *            the ICctConsoleConfig containing the portfolio model
	 * @param validator
	 *            the ICctRoleValidator to validate role names on navigation nodes
	 * @param locale
	 *            locale of the caller
	 */
	public CctPortfolioModel(ICctConsoleConfig config, ICctRoleValidator validator, Locale locale) {
		// this() builds the empty root and tree model before the portfolio is loaded into them.
		this();
		locale_ = locale;
		loadPortfolio(config, validator);
	}

	/**
	 * loadPortfolio
	 * 
	 * @param config
	 *            a console configuration containing the portfolio to represent in this tree model
	 * @param validator
	 *            a role validator that determines how navigation nodes defined in the supplied
	 *            configuration object are filtered (i.e. which nodes are visible and which
	 *            portfolio tasks are contained in a given user session)
	 */
	public void loadPortfolio(ICctConsoleConfig config, ICctRoleValidator validator) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"loadPortfolio"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME,
					"loadPortfolio"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, new Object[] {
					config,
					validator
			});
		}
		// A configuration is required. An existing validator_ lets a reload pass a null validator
		// check.
		if (config == null) throw new IllegalArgumentException("config cannot be null"); //$NON-NLS-1$
		if (validator_ == null && validator == null) throw new IllegalArgumentException(
				"a role validator must be set"); //$NON-NLS-1$
		if (validator != null) validator_ = validator;
		// On reload, stop listening to the previous configuration first, so its events no longer
		// reach this model.
		if (consoleConfig_ != null) {
			consoleConfig_.removeConsoleConfigListener(this);
			if (consoleConfig_.getPortfolioNavigation() != null) consoleConfig_.getPortfolioNavigation()
					.removeNavigationNodeListener(this);
			// Unload the existing tree by stealing the children of the root node and moving them
			// into local variable so that we can walk and remove each one off the tree
			final int numChildren = treeModel_.getChildCount(rootNode_);
			final Object[] nodesToClean = new Object[numChildren];
			for (int i = 0; i < numChildren; i++) {
				// Always take child 0: each removal shifts the remaining children down, so
				// indexing with i would skip every second node. The removed nodes are kept in
				// nodesToClean for the table cleanup.
				nodesToClean[i] = treeModel_.getChild(rootNode_, 0);
				treeModel_.removeNodeFromParent((MutableTreeNode) nodesToClean[i]);
			}
			// Clean up the table entries of the removed nodes on a separate thread
			new Thread() {
				public void run() {
					cleanupTables(nodesToClean);
				}
			}.start();
			consoleConfig_ = config;
			taskCount_ = 0;
		} else consoleConfig_ = config;
		ICctNavigation navigation = consoleConfig_.getPortfolioNavigation();
		if (navigation != null) {
			ICctNavigationBase root = navigation.getNavigationRoot();
			if (root != null) {
				ICctNavigationNode[] list = root.getAuthorizedChildNodes(validator_);
				// Top-level nodes go in at positions 0..n-1 under the root, which is empty at this
				// point.
				if (list != null && list.length > 0) for (int i = 0; i < list.length; i++)
					buildPortfolioNode(list[i], rootNode_, i);
			}
			// Listeners are registered only when the configuration has a portfolio navigation.
			// Without one the model stays an empty root.
			consoleConfig_.addConsoleConfigListener(this);
			navigation.addNavigationNodeListener(this);
		}
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	/**
	 * cleanupTables
	 * 
	 * @param nodesToClean
	 */
	private void cleanupTables(final Object[] nodesToClean) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"cleanupTables"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME,
					"cleanupTables"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, nodesToClean);
		}
		for (int i = 0; i < nodesToClean.length; i++) {
			WccPortfolioNode portfolioNode = (WccPortfolioNode) nodesToClean[i];
			// The children are detached from this node and cleaned before the node's own entries
			// are removed.
			if (!portfolioNode.isLeaf()) {
				// Need to clean up the entries in the table for the current node
				int cntChildren = portfolioNode.getChildCount();
				Object[] children = new Object[cntChildren];
				for (int j = 0; j < cntChildren; j++) {
					// Same pattern as the unload in loadPortfolio: child 0 is detached on every
					// pass, so the node ends up empty and each child is recursed into once.
					children[j] = portfolioNode.getChildAt(0);
					portfolioNode.remove(0);
				}
				cleanupTables(children);
			}
			IWccContext context = portfolioNode.getContext();
			// Only CctTaskContext contexts are keys in the maps, so other contexts need no
			// removal.
			if (context instanceof CctTaskContext) synchronized (tableLock) {
				// Entries already replaced by a newer build of the same task are kept.
				ICctTaskInfo taskInfo = ((CctTaskContext) context).getTaskInfo();
				if (portfolioNodeMap_.get(context) == portfolioNode) portfolioNodeMap_.remove(context);
				if (contextMap_.get(taskInfo) == context) contextMap_.remove(taskInfo);
			}
		}
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	/**
	 * buildPortfolioNode
	 * 
	 * @param navNode
	 *            the ICctNavigationNode containing the task that will be represented in portfolio
	 * @param parentNode
	 *            the WccPortfolioNode that is representing the parent of the supplied navigation
	 *            node
	 * @param index
	 *            an int identifying the position where the new node should be placed within
	 *            parentNode
	 */
	protected void buildPortfolioNode(ICctNavigationNode navNode, WccPortfolioNode parentNode, int index) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"buildPortfolioNode"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME,
					"buildPortfolioNode"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, new Object[] {
					navNode,
					parentNode,
					new Integer(index)
			});
		}
		ICctTaskInfo task = navNode.getTask();
		if (task == null) return;
		// A node is built only if it has authorized children or a task URL of its own. A container
		// with neither is left out, and so is its subtree.
		if (navNode.hasAuthorizedChildNodes(validator_) || task.getTaskURL() != null) {
			CctTaskContext portfolioContext = new CctTaskContext(task, locale_);
			// copy the navigation node's attributes into the context
			CctAttribute[] attribs = navNode.getAttributes();
			for (int i = 0; attribs != null && i < attribs.length; i++)
				portfolioContext.put(attribs[i].getName(), attribs[i].getValue());
			WccPortfolioNode newNode = new WccPortfolioNode(portfolioContext, task);
			// Only tasks with a URL are counted; container nodes are not.
			if (task.getTaskURL() != null) taskCount_++;
			// Two maps chain the lookups: task to context, then context to portfolio node. Both
			// are updated together under tableLock so readers see them consistent.
			synchronized (tableLock) {
				contextMap_.put(task, portfolioContext);
				portfolioNodeMap_.put(portfolioContext, newNode);
			}
			if (doTracing) getServiceabilityHelper().text(
					contextText,
					"Inserting new node into tree model " + "(node=" + newNode + ", parent=" + parentNode + ", index="
							+ index + ")");
			treeModel_.insertNodeInto(newNode, parentNode, index++);
			if (navNode.hasAuthorizedChildNodes(validator_)) {
				ICctNavigationNode[] childList = navNode.getAuthorizedChildNodes(validator_);
				// newNode is fresh and empty, so its children go in at positions 0, 1, 2 in
				// navigation order.
				if (childList != null && childList.length > 0) for (int i = 0; i < childList.length; i++)
					buildPortfolioNode(childList[i], newNode, i);
			}
		}
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	public Object getRoot() {
		return treeModel_.getRoot();
	}

	public Object getChild(Object o, int i) {
		return treeModel_.getChild(o, i);
	}

	public int getChildCount(Object o) {
		return treeModel_.getChildCount(o);
	}

	public boolean isLeaf(Object o) {
		return treeModel_.isLeaf(o);
	}

	public void valueForPathChanged(TreePath treepath, Object obj) {
		treeModel_.valueForPathChanged(treepath, obj);
	}

	public int getIndexOfChild(Object o1, Object o2) {
		return treeModel_.getIndexOfChild(o1, o2);
	}

	public void addTreeModelListener(TreeModelListener treemodellistener) {
		treeModel_.addTreeModelListener(treemodellistener);
	}

	public void removeTreeModelListener(TreeModelListener treemodellistener) {
		treeModel_.removeTreeModelListener(treemodellistener);
	}

	/**
	 * @return the number of tasks with a task URL that are in the model
	 */
	public int getTaskCount() {
		return taskCount_;
	}

	/**
	 * @return the IWccContext containing task properties for the supplied ICctTaskInfo object.
	 */
	public IWccContext getTaskContext(ICctTaskInfo task) {
		IWccContext context = null;
		if (task != null) synchronized (tableLock) {
			context = (IWccContext) contextMap_.get(task);
		}
		return context;
	}

	/**
	 * @return the portfolio node associated with the supplied task
	 */
	public WccPortfolioNode getPortfolioNode(ICctTaskInfo task) {
		WccPortfolioNode result = null;
		if (task != null) synchronized (tableLock) {
			IWccContext ctx = (IWccContext) contextMap_.get(task);
			if (ctx != null) result = (WccPortfolioNode) portfolioNodeMap_.get(ctx);
		}
		return result;
	}

	/**
	 * @return an array containing all task contexts visible in this tree model that represent tasks
	 */
	public IWccContext[] getAllTaskContexts() {
		IWccContext[] result = null;

		// iterate through all keys in the portfolio node map and add those that are task nodes
		synchronized (tableLock) {
			Enumeration enumeration = portfolioNodeMap_.keys();
			Vector contexts = new Vector();
			while (enumeration.hasMoreElements()) {
				// The cast holds because buildPortfolioNode is the only place keys are added, and
				// it always adds a CctTaskContext.
				CctTaskContext context = (CctTaskContext) enumeration.nextElement();
				// Container nodes are skipped; only contexts carrying a canvas task URL are
				// returned.
				if (context.get("IWccCanvasProperties.CANVAS_TASK_URL") != null) contexts.add(context); //$NON-NLS-1$
			}
			// Returns null rather than an empty array when no task context qualifies.
			if (contexts.size() > 0) result = (IWccContext[]) contexts.toArray(new IWccContext[1]);
		}
		return result;
	}

	/**
	 * Change the locale for this portfolio model
	 * 
	 * @param locale
	 */
	public void setLocale(Locale locale) {
		// Existing contexts are switched to the new locale here. Nodes built later pick up locale_
		// in buildPortfolioNode.
		if (!locale_.equals(locale)) {
			locale_ = locale;
			synchronized (tableLock) {
				Enumeration nodeEn = portfolioNodeMap_.keys();
				while (nodeEn.hasMoreElements())
					((CctTaskContext) nodeEn.nextElement()).setLocale(locale_);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctConsoleConfigListener#configurationAdded(com.ibm.psw.cct.config.CctConsoleConfigEvent)
	 */
	public void configurationAdded(CctConsoleConfigEvent event) {
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctConsoleConfigListener#configurationRemoved(com.ibm.psw.cct.config.CctConsoleConfigEvent)
	 */
	public void configurationRemoved(CctConsoleConfigEvent event) {
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctConsoleConfigListener#taskAdded(com.ibm.psw.cct.config.CctConfigEvent)
	 */
	public void taskAdded(CctConfigEvent event) {
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctConsoleConfigListener#taskRemoved(com.ibm.psw.cct.config.CctConfigEvent)
	 */
	public void taskRemoved(CctConfigEvent event) {
		return;
	}

	public void roleNameAdded(CctTaskInfoEvent event) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"roleNameAdded"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME,
					"roleNameAdded"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, event);
		}
		ICctTaskInfo task = (ICctTaskInfo) event.getSource();
		// A task is added only when the caller is now authorized for it after the role change.
		if (task.isCallerAuthorized(validator_)) addTask(task);
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	public void roleNameRemoved(CctTaskInfoEvent event) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"roleNameRemoved"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME,
					"roleNameRemoved"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, event);
		}
		ICctTaskInfo task = (ICctTaskInfo) event.getSource();
		// A task is removed only when the role change leaves the caller without authorization.
		if (!task.isCallerAuthorized(validator_)) removeTask(task);
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctNavigationNodeListener#nodeAdded(com.ibm.psw.cct.config.CctNavigationNodeEvent)
	 */
	public void nodeAdded(CctNavigationNodeEvent event) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"nodeAdded"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME, "nodeAdded"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, event);
		}
		ICctTaskInfo task = event.getNavigationNode().getTask();
		// Events for nodes without a task, or for tasks the validator rejects, are ignored.
		if (task != null && task.isCallerAuthorized(validator_)) addTask(task);
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.cct.config.ICctNavigationNodeListener#nodeRemoved(com.ibm.psw.cct.config.CctNavigationNodeEvent)
	 */
	public void nodeRemoved(CctNavigationNodeEvent event) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"nodeRemoved"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME, "nodeRemoved"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, event);
		}
		ICctTaskInfo task = event.getNavigationNode().getTask();
		// Only acts on tasks that pass the validator. Nodes without a task are ignored.
		if (task != null && task.isCallerAuthorized(validator_)) removeTask(task);
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	public ICctConsoleConfig getConsoleConfig() {
		return consoleConfig_;
	}

	public void setConsoleConfig(ICctConsoleConfig config) {
		// Compared by identity: passing the same configuration object again does not reload.
		if (config != consoleConfig_) loadPortfolio(config, validator_);
	}

	/**
	 * Only detaches the listeners. The tree and both maps are left as they are.
	 */
	public void destroy() {
		if (consoleConfig_ != null) {
			consoleConfig_.removeConsoleConfigListener(this);
			if (consoleConfig_.getPortfolioNavigation() != null) consoleConfig_.getPortfolioNavigation()
					.removeNavigationNodeListener(this);
		}
		consoleConfig_ = null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.psw.uil.ras.IUilServiceabilitySet#setServiceability(com.ibm.psw.uil.ras.IUilServiceability)
	 */
	public void setServiceability(IUilServiceability serviceObj_) {
		// The previous serviceability object is unregistered before the new one is added, so only
		// one stays registered with the helper.
		getServiceabilityHelper().removeServiceability(this.serviceObj_);
		this.serviceObj_ = serviceObj_;
		getServiceabilityHelper().addServiceability(this.serviceObj_);
	}

	public CctServiceabilityHelper getServiceabilityHelper() {
		// Created lazily on first use, so every traced method shares one helper per instance.
		if (this.serviceHelper_ == null) {
			this.serviceHelper_ = new CctServiceabilityHelper();
			this.serviceHelper_.setInstanceID("CctPortfolioModel@" + hashCode() + RuSeqNumber.nextTag());
			this.serviceHelper_.instanceIDEnabled(true);
		}
		return this.serviceHelper_;
	}

	/**
	 * findNavigationNode
	 * 
	 * @param base
	 * @param task
	 * @return navNode
	 */
	protected ICctNavigationNode findNavigationNode(ICctNavigationBase base, ICctTaskInfo task) {
		ICctNavigationNode navNode = null;
		ICctNavigationNode[] children = base.getAuthorizedChildNodes(validator_);
		// see if any of the children have the supplied task defined on them
		int j = 0;
		// Direct children are searched first; only then is each authorized subtree searched in
		// order. The first match found is returned.
		for (j = 0; j < children.length; j++)
			if (children[j].getTask() != null && children[j].getTask().equals(task)) {
				navNode = children[j];
				break;
			}
		// proceed to children who have children
		if (navNode == null) for (j = 0; j < children.length; j++) {
			if (children[j].hasAuthorizedChildNodes(validator_)) {
				navNode = findNavigationNode(children[j], task);
				if (navNode != null) return navNode;
			}
		}
		return navNode;
	}

	/**
	 * addTask add the specified ICctTaskInfo to the portfolio model.if a node with the same task
	 * doesn't exist in the tree model, the ICctNavigationNode containing this task is located, and
	 * the portfolio node tree is built beginning at that point.it is assumed that if this method is
	 * called,the configuration model has already been adjusted to support the new task
	 * 
	 * @param task
	 */
	protected void addTask(ICctTaskInfo task) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME, "addTask"); //$NON-NLS-1$
			contextText = getServiceabilityHelper().findContext(3, CLASSNAME, "addTask"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, task);
		}
		IWccContext context = null;
		WccPortfolioNode parent = null;
		synchronized (tableLock) {
			context = (IWccContext) contextMap_.get(task);
		}
		// if the portfolio node for this task doesn't exist, look it up in the navigation and
		// build from that point
		// ignore incoming events if the tree model is already in sync with the config file.
		if (context == null) {
			ICctNavigation navigation = consoleConfig_.getPortfolioNavigation();
			if (navigation != null) {
				ICctNavigationBase root = navigation.getNavigationRoot();
				if (root != null) {
					ICctNavigationNode navNode = findNavigationNode(root, task);
					if (navNode == null) return;
					ICctNavigationBase navParent = navNode.getParent();
					// A nested navigation node is attached under its parent's portfolio node. If
					// that parent was never built, parent stays null and nothing is added. A
					// top-level node goes under the root.
					if (navParent != null && navParent instanceof ICctNavigationNode) synchronized (tableLock) {
						IWccContext parentContext = (IWccContext) contextMap_
								.get(((ICctNavigationNode) navParent).getTask());
						parent = (WccPortfolioNode) portfolioNodeMap_.get(parentContext);
					} else {
						navParent = root;
						parent = rootNode_;
					}
					if (parent != null) {
						// compute the insertion point of the new node
						int index = navParent.indexOf(navNode);
						Object nodeOrNavNode = null;
						if (index > 0) {
							boolean done = false;
							while (!done && index > 0) {
								index--;
								nodeOrNavNode = navParent.nodeAt(index);
								context = null;
								if (nodeOrNavNode instanceof ICctNavigationNode) synchronized (tableLock) {
									context = (IWccContext) contextMap_
											.get(((ICctNavigationNode) nodeOrNavNode).getTask());
								}
								if (context != null) {
									nodeOrNavNode = null;
									synchronized (tableLock) {
										nodeOrNavNode = portfolioNodeMap_.get(context);
									}
									if (nodeOrNavNode != null) {
										index = parent.getIndex((WccPortfolioNode) nodeOrNavNode) + 1;
										done = true;
									}
								}
							}
						}
						buildPortfolioNode(navNode, parent, index);
					}
				}
			}
		}
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}

	private int countTasks(WccPortfolioNode node) {
		int count = 0;
		Object context = node.getContext();
		if (context instanceof CctTaskContext && ((CctTaskContext) context).getTaskInfo() != null
				&& ((CctTaskContext) context).getTaskInfo().getTaskURL() != null) count++;
		for (int i = 0; i < node.getChildCount(); i++)
			count += countTasks((WccPortfolioNode) node.getChildAt(i));
		return count;
	}

	/**
	 * removeTask remove the specified ICctTaskInfo from the portfolio model.
	 * It is assumed that the model stored in the consoleConfig_ member has already been made
	 * consistent with this change, if any.
	 * 
	 * @param task
	 */
	protected void removeTask(ICctTaskInfo task) {
		boolean doTracing = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context contextHandle = null;
		IUilServiceability.Context contextText = null;
		if (doTracing) {
			contextHandle = getServiceabilityHelper().findContext(2, CLASSNAME,
					"removeTask"); //$NON-NLS-1$
			contextText = getServiceabilityHelper()
					.findContext(3, CLASSNAME, "removeTask"); //$NON-NLS-1$
			getServiceabilityHelper().entry(contextHandle, task);
		}
		WccPortfolioNode node = null;
		IWccContext context = null;
		synchronized (tableLock) {
			context = (IWccContext) contextMap_.get(task);
		}
		// No context means the task is not in the tree, so there is nothing to remove.
		if (context != null) {
			synchronized (tableLock) {
				contextMap_.remove(task);
				node = (WccPortfolioNode) portfolioNodeMap_.remove(context);
			}
			treeModel_.removeNodeFromParent(node);
			taskCount_ -= countTasks(node);
			// Unlike loadPortfolio, the removed subtree's table entries are cleaned on the calling
			// thread.
			if (!node.isLeaf()) {
				// Need to clean up the entries in the table for the current node
				int cntChildren = node.getChildCount();
				Object[] children = new Object[cntChildren];
				for (int i = 0; i < cntChildren; i++) {
					// Child 0 again, since each remove shifts the rest down.
					children[i] = node.getChildAt(0);
					node.remove(0);
				}
				cleanupTables(children);
			}
		}
		if (doTracing) getServiceabilityHelper().exit(contextHandle);
	}
}
