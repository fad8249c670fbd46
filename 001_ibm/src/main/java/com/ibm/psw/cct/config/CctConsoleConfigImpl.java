/*
 * Combines several component configurations into one console-wide view and answers task queries by
 * walking the configs in insertion order and concatenating what each one returns. addConfig and
 * removeConfig keep the config list, attach shared listeners that re-fire config and property
 * events to console listeners, and maintain one merged "portfolio" navigation tree. That tree is
 * kept in step by a synchronizer per config, held in a Hashtable, which copies the child nodes of
 * the config's navigation root into a shared root. It also reacts to root swaps, navigation swaps
 * and node add/remove events. Lists, listeners, event support and the serviceability helper are
 * all created lazily, and no method here is synchronized.
 */
package com.ibm.psw.cct.config;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Consolidated console configuration aggregating a collection of component configurations. Use this to access all
 * configuration elements for all components.
 */
public class CctConsoleConfigImpl implements ICctConsoleConfig, IUilServiceabilitySet
{

	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\n"
			+ "PS for the Web\n"
			+ "(C)Copyright Examplesoft Ltd 2000,2006\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Ltd";

	/**
	 * Every field starts null; each piece of state is built on first use by the method that needs
	 * it.
	 */
	public CctConsoleConfigImpl()
	{

	}

	/**
	 * Look up a task by finding its parent config.
	 */
	public ICctTaskInfo getTask(String configID_, String configVersion_, String taskID_)
	{
		// A null configVersion_ matches the first config with that ID whatever its version; if no
		// config matches, null is returned without any task lookup.
		ICctConfig config = getConfig(configID_, configVersion_);
		ICctTaskInfo ti = null;
		if (config != null)
		{
			ti = config.getTask(taskID_);
		}
		return ti;
	}

	public void addConsoleXML(InputStream xml_) throws CctXMLException
	{

		// A null stream is ignored silently. The reader built here decodes with the platform
		// default charset.
		if (xml_ != null)
		{
			addConsoleXML(new InputStreamReader(xml_));
		}
	}

	public void addConsoleXML(Reader xml_) throws CctXMLException
	{
		// If parsing throws CctXMLException, addConfig is never reached and the console is left
		// unchanged.
		addConfig(CctXMLParser.parseConsoleXML(xml_));
	}

	public void addConfig(ICctConfig config_)
	{

		// Trace contexts are looked up only while serviceability is active: scope brackets entry
		// and exit, text carries the progress messages.
		boolean doService = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context scope = null;
		IUilServiceability.Context text = null;
		if (doService)
		{
			scope = getServiceabilityHelper().findContext(2, CLASSNAME,
					"addConfig");

			text = getServiceabilityHelper().findContext(3, CLASSNAME,
					"addConfig");
			getServiceabilityHelper().entry(scope, config_);

		}

		// A null config is ignored but still traced. A config is not checked for duplicates, so
		// adding one twice stores it twice and registers the listeners twice.
		if (config_ != null)
		{
			if (configs_ == null)
			{
				configs_ = new Vector();
			}
			if (doService)
			{
				getServiceabilityHelper().text(text, "Adding config(" + config_ + ") to console configuration");
			}
			configs_.add(config_);

			// Synchronize the portfolio navigation
			addNavigationSync(config_);

			if (configListener_ == null)
			{
				// A single EConfigListener and a single EPropertyChangeListener are shared by all
				// configs, so removeConfig can detach them by identity.
				configListener_ = new EConfigListener();
			}
			config_.addConfigListener(configListener_);

			if (propertyListener_ == null)
			{
				propertyListener_ = new EPropertyChangeListener();
			}
			config_.addPropertyChangeListener(propertyListener_);

			// Console listeners are told last, once the config is fully wired in; with no console
			// listener registered, nothing is fired.
			if (cces_ != null)
			{
				cces_.fireConfigAdded(config_);
			}
		}
		if (doService)
		{
			getServiceabilityHelper().exit(scope);
		}
	}

	public ICctConfig[] getConfigs()
	{
		ICctConfig[] configs = null;

		if ((configs_ != null) && (configs_.size() > 0))
		{
			// Vector.toArray reuses the length-1 array only for a single config and allocates a
			// larger one otherwise. An empty console yields null, not an empty array.
			configs = (ICctConfig[]) configs_.toArray(new ICctConfig[1]);
		}
		return configs;
	}

	public ICctConfig getConfig(String id_, String version_)
	{
		ICctConfig cfg = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			while ((cfg == null) && e.hasMoreElements())
			{
				ICctConfig candidate = (ICctConfig) e.nextElement();
				// id_ must not be null, because equals is called on it. The first match in
				// insertion order wins and ends the loop.
				if ((id_.equals(candidate.getID()))
						&& ((version_ == null) || (version_.equals(candidate.getVersion()))))
				{
					cfg = candidate;
				}
			}
		}
		return cfg;
	}

	public void removeConfig(ICctConfig config_)
	{
		boolean doService = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context scope = null;
		IUilServiceability.Context text = null;
		if (doService)
		{
			scope = getServiceabilityHelper().findContext(2, CLASSNAME,
					"removeConfig");

			text = getServiceabilityHelper().findContext(3, CLASSNAME,
					"removeConfig");
			getServiceabilityHelper().entry(scope, config_);

		}

		if (config_ != null)
		{
			// Vector.remove drops the first equal element and returns false if it is absent, in
			// which case no listener is touched and no event is fired.
			if ((configs_ != null) && (configs_.remove(config_)))
			{
				if (doService)
				{
					getServiceabilityHelper().text(text, "Removing config(" + config_ + ") from console configuration");
				}

				// Teardown mirrors addConfig: the navigation sync is removed first, then the
				// shared listeners are detached, and console listeners are notified last.
				removeNavigationSync(config_);
				if (configListener_ != null)
				{
					config_.removeConfigListener(configListener_);
				}
				if (propertyListener_ != null)
				{
					config_.removePropertyChangeListener(propertyListener_);
				}
				if (cces_ != null)
				{
					cces_.fireConfigRemoved(config_);
				}
			}
		}
		if (doService)
		{
			getServiceabilityHelper().exit(scope);
		}
	}

	public ICctTaskInfo[] getAllTasks()
	{
		ICctTaskInfo[] tasks = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			Vector vec = new Vector();
			while (e.hasMoreElements())
			{
				// Tasks are concatenated in config order with no de-duplication. For example,
				// configs holding [t1,t2] and [t3] give [t1,t2,t3]; if no config has tasks, the
				// result is null.
				ICctTaskInfo[] ls = ((ICctConfig) e.nextElement()).getAllTasks();
				if (ls != null)
				{
					for (int i = 0; i < ls.length; i++)
					{
						vec.add(ls[i]);
					}
				}
			}
			if (vec.size() > 0)
			{
				tasks = (ICctTaskInfo[]) vec.toArray(new ICctTaskInfo[vec.size()]);
			}
		}
		return tasks;
	}

	public ICctNavigation getPortfolioNavigation()
	{
		// If the portfolio navigation has not been built yet, build it from
		// the navigation of every config
		if ((portfolioNavigation_ == null) && (configs_ != null) && (configs_.size() > 0))
		{
			// This path runs only while no portfolio exists, for example when every config had a
			// null navigation when it was added. Each pass re-registers a synchronizer per config
			// through createNavigationSync.
			Enumeration e = configs_.elements();
			while (e.hasMoreElements())
			{
				addNavigationSync((ICctConfig) e.nextElement());
			}
		}
		return portfolioNavigation_;
	}

	// Registers a synchronizer for cfg and merges the child nodes of nav
	// into the portfolio navigation
	private void addNavigationSync(ICctConfig cfg, ICctNavigation nav)
	{
		boolean doService = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context scope = null;
		IUilServiceability.Context text = null;
		if (doService)
		{
			scope = getServiceabilityHelper().findContext(2, CLASSNAME,
					"addNavigationSync");

			text = getServiceabilityHelper().findContext(3, CLASSNAME,
					"addNavigationSync");
			Object[] argsIn =
			{ cfg, nav };
			getServiceabilityHelper().entry(scope, argsIn);

		}

		// A synchronizer is created even when nav is null, so that it can hear a later
		// PORTFOLIONAV_PROPERTY change from the config.
		ENavigationSynchronizer sync = createNavigationSync(cfg);
		if (nav != null)
		{
			ICctNavigationBase root = null;

			// The first config with a navigation gets a fresh root. portfolioNavigation_ itself is
			// set only at the end, after that root holds the config's children.
			if (portfolioNavigation_ == null)
			{
				root = new CctNavigationBaseImpl();
			} else
			{
				// Get the navigation root that combines the nodes of all the console configs
				root = portfolioNavigation_.getNavigationRoot();

				if (root == null)
				{
					root = new CctNavigationBaseImpl();
					portfolioNavigation_.setNavigationRoot(root);
				}
			}

			// Get the navigation root of this console config
			ICctNavigationBase configRoot = nav.getNavigationRoot();
			if (doService)
			{
				getServiceabilityHelper().text(text,
						"Adding navigation sync listener with config(" + cfg + ")");

			}
			// The sync listens on the navigation for root swaps and on the config's root for node
			// additions and removals.
			nav.addPropertyChangeListener(sync);
			if (configRoot != null)
			{
				configRoot.addNavigationNodeListener(sync);
			}

			if (configRoot != null)
			{
				ICctNavigationNode[] children = configRoot.getChildNodes();
				if (children != null)
				{
					if (doService)
					{
						getServiceabilityHelper().text(
								text,
								"Adding " + children.length
										+ " nodes to the portfolio navigation root");

					}
					// Children of config A [a1,a2] followed by config B [b1] are passed to the
					// portfolio root's addChildNode as a1, a2, b1.
					for (int i = 0; i < children.length; i++)
					{
						root.addChildNode(children[i]);
					}
				}
			}
			// Here root is never null, so this creates the portfolio only for the first config
			// that contributes a navigation.
			if ((portfolioNavigation_ == null) && (root != null))
			{
				portfolioNavigation_ = new CctNavigationImpl();
				portfolioNavigation_.setNavigationRoot(root);
			}
		}

		// This registration happens whether or not nav was null; it is how PORTFOLIONAV_PROPERTY
		// events reach the synchronizer.
		cfg.addPropertyChangeListener(sync);
		if (doService)
		{
			getServiceabilityHelper().exit(scope);
		}
	}

	private void addNavigationSync(ICctConfig cfg)
	{
		// The config's navigation is read at call time, so a navigation that changes later is
		// handled through the synchronizer's property events.
		addNavigationSync(cfg, cfg.getPortfolioNavigation());
	}

	private void removeNavigationSync(ICctConfig cfg, ICctNavigation nav)
	{
		boolean doService = getServiceabilityHelper().isServiceabilityActive();
		IUilServiceability.Context scope = null;
		IUilServiceability.Context text = null;
		if (doService)
		{
			scope = getServiceabilityHelper().findContext(2, CLASSNAME,
					"removeNavigationSync");

			text = getServiceabilityHelper().findContext(3, CLASSNAME,
					"removeNavigationSync");
			Object[] argsIn =
			{ cfg, nav };
			getServiceabilityHelper().entry(scope, argsIn);

		}

		// A config with no registered synchronizer is left untouched.
		if (navigationSyncMap_ != null)
		{
			ENavigationSynchronizer sync = (ENavigationSynchronizer) navigationSyncMap_.get(cfg);
			if (sync != null)
			{
				if (nav != null)
				{
					ICctNavigationBase root = nav.getNavigationRoot();
					if (root != null)
					{
						root.removeNavigationNodeListener(sync);
						// Only the config root's current children are taken out of the portfolio
						// root; nodes from other configs stay.
						sync.removeBaseNodes(root);
					}
					nav.removePropertyChangeListener(sync);
				}
				// The map entry is dropped before the config listener is detached, so a later
				// addNavigationSync starts from an empty slot.
				navigationSyncMap_.remove(cfg);
				cfg.removePropertyChangeListener(sync);
			}
		}
		if (doService)
		{
			getServiceabilityHelper().exit(scope);
		}
	}

	private void removeNavigationSync(ICctConfig cfg)
	{
		removeNavigationSync(cfg, cfg.getPortfolioNavigation());
	}

	private ENavigationSynchronizer createNavigationSync(ICctConfig cfg)
	{
		if (navigationSyncMap_ == null)
		{
			navigationSyncMap_ = new Hashtable();
		}
		ICctNavigation nav = cfg.getPortfolioNavigation();
		// The synchronizer remembers the config's current root so that nodeAdded and nodeRemoved
		// can ignore events from any other base.
		ENavigationSynchronizer sync = new ENavigationSynchronizer(nav == null ? null : nav.getNavigationRoot());
		// Hashtable.put returns the previous synchronizer for this config, which is then detached
		// from the config's property events.
		ENavigationSynchronizer old = (ENavigationSynchronizer) navigationSyncMap_.put(cfg, sync);
		if (old != null)
		{
			cfg.removePropertyChangeListener(old);
		}
		return sync;
	}

	public ICctTaskInfo[] getAllAuthorizedTasks(HttpServletRequest httpEnv_)
	{
		// The request or EJB context is wrapped in a role validator so that all three overloads
		// share one aggregation loop.
		return getAllAuthorizedTasks(new CctServletRequestValidator(httpEnv_));
	}

	public ICctTaskInfo[] getAllAuthorizedTasks(EJBContext ejbContext_)
	{
		return getAllAuthorizedTasks(new CctEJBContextValidator(ejbContext_));
	}

	public ICctTaskInfo[] getAllAuthorizedTasks(ICctRoleValidator roleVal_)
	{
		ICctTaskInfo[] tasks = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			Vector vec = new Vector();
			while (e.hasMoreElements())
			{
				// Role filtering is left to each config; the results are concatenated in config
				// order, and an empty total yields null.
				ICctTaskInfo[] ls = ((ICctConfig) e.nextElement()).getAllAuthorizedTasks(roleVal_);
				if (ls != null)
				{
					for (int i = 0; i < ls.length; i++)
					{
						vec.add(ls[i]);
					}
				}
			}
			if (vec.size() > 0)
			{
				tasks = (ICctTaskInfo[]) vec.toArray(new ICctTaskInfo[vec.size()]);
			}
		}
		return tasks;
	}

	public ICctTaskInfo[] getAllTasksByResourceType(CctResourceType restype_)
	{
		ICctTaskInfo[] tasks = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			Vector vec = new Vector();
			while (e.hasMoreElements())
			{
				// Filtering by resource type is delegated to each config, with the same ordering
				// and null-on-empty rule as getAllTasks.
				ICctTaskInfo[] ls = ((ICctConfig) e.nextElement()).getAllTasksByResourceType(restype_);
				if (ls != null)
				{
					for (int i = 0; i < ls.length; i++)
					{
						vec.add(ls[i]);
					}
				}
			}
			if (vec.size() > 0)
			{
				tasks = (ICctTaskInfo[]) vec.toArray(new ICctTaskInfo[vec.size()]);
			}
		}
		return tasks;
	}

	public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(HttpServletRequest httpEnv_,
			CctResourceType restype_)
	{
		return getAllAuthorizedTasksByResourceType(new CctServletRequestValidator(httpEnv_), restype_);
	}

	public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(EJBContext ejbContext_,
			CctResourceType restype_)
	{
		return getAllAuthorizedTasksByResourceType(new CctEJBContextValidator(ejbContext_), restype_);
	}

	public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(ICctRoleValidator roleVal_,
			CctResourceType restype_)
	{
		ICctTaskInfo[] tasks = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			Vector vec = new Vector();
			while (e.hasMoreElements())
			{
				// Role and resource-type filtering are both applied inside each config.
				ICctTaskInfo[] ls = ((ICctConfig) e.nextElement()).getAllAuthorizedTasksByResourceType(roleVal_,
						restype_);
				if (ls != null)
				{
					for (int i = 0; i < ls.length; i++)
					{
						vec.add(ls[i]);
					}
				}
			}
			if (vec.size() > 0)
			{
				tasks = (ICctTaskInfo[]) vec.toArray(new ICctTaskInfo[vec.size()]);
			}
		}
		return tasks;
	}

	public void addPropertyChangeListener(PropertyChangeListener pcl_)
	{
		if (pcs_ == null)
		{
			// The support is created with this console as its bean source, although the forwarder
			// below re-fires each config's event object as it stands.
			pcs_ = new PropertyChangeSupport(this);
		}
		pcs_.addPropertyChangeListener(pcl_);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl_)
	{
		if (pcs_ != null)
		{
			pcs_.removePropertyChangeListener(pcl_);
		}
	}

	public void addConsoleConfigListener(ICctConsoleConfigListener listener_)
	{
		if (cces_ == null)
		{
			// Until a console listener is added, events from the configs are dropped by the null
			// checks in the forwarding listeners.
			cces_ = new CctConsoleConfigEventSupport(this);
		}
		cces_.addConsoleConfigListener(listener_);
	}

	public void removeConsoleConfigListener(ICctConsoleConfigListener listener_)
	{
		if (cces_ != null)
		{
			cces_.removeConsoleConfigListener(listener_);
		}
	}

	/**
	 * Get all tasks in console that are welcome pages.
	 */
	public ICctTaskInfo[] getWelcomeTasks()
	{
		ICctTaskInfo[] tasks = null;
		if ((configs_ != null) && (configs_.size() > 0))
		{
			Enumeration e = configs_.elements();
			Vector vec = new Vector();
			while (e.hasMoreElements())
			{
				// Welcome tasks are drawn from all tasks, with no role check, and filtered by
				// isWelcomeTask in config order.
				ICctTaskInfo[] ls = ((ICctConfig) e.nextElement()).getAllTasks();
				if (ls != null)
				{
					for (int i = 0; i < ls.length; i++)
					{
						ICctTaskInfo ti = ls[i];
						if (ti.isWelcomeTask())
						{
							vec.add(ti);
						}
					}
				}
			}
			if (vec.size() > 0)
			{
				tasks = (ICctTaskInfo[]) vec.toArray(new ICctTaskInfo[vec.size()]);
			}
		}
		return tasks;
	}

	/**
	 * Sets the serviceability 
	 * 
	 * @param serviceObj_
	 */
	public void setServiceability(IUilServiceability serviceObj_)
	{
		// The previous serviceability object is unregistered before the new one is registered, so
		// the helper holds only the latest one set through here.
		getServiceabilityHelper().removeServiceability(this.serviceObj_);
		this.serviceObj_ = serviceObj_;
		getServiceabilityHelper().addServiceability(this.serviceObj_);
	}

	public CctServiceabilityHelper getServiceabilityHelper()
	{
		if (serviceHelper_ == null)
		{
			serviceHelper_ = new CctServiceabilityHelper();
			// The instance ID joins the hash code with a sequence tag, giving each instance a
			// distinct label in trace output.
			serviceHelper_.setInstanceID("CctConsoleConfigImpl@" + this.hashCode() + RuSeqNumber.nextTag());
			serviceHelper_.instanceIDEnabled(true);
		}
		return serviceHelper_;
	}

	//////////////////////////////////////////////////////////////////
	// PRIVATE INNER CLASSES
	//////////////////////////////////////////////////////////////////
	private class ENavigationSynchronizer
			implements PropertyChangeListener, ICctNavigationNodeListener
	{
		/**
		 * root_ is the config navigation root whose node events this synchronizer mirrors into the
		 * portfolio root.
		 */
		public ENavigationSynchronizer(ICctNavigationBase root_)
		{
			this.root_ = root_;
		}

		/**
		 * Remove the base navigation nodes from base_ from the portfolio navigation
		 */
		protected void removeBaseNodes(ICctNavigationBase base_)
		{
			// Each child of base_ is removed from the shared portfolio root; a base with no
			// children does nothing.
			ICctNavigationNode[] nodes = base_.getChildNodes();
			if (nodes != null)
			{
				ICctNavigationBase portBase = portfolioNavigation_.getNavigationRoot();
				for (int i = 0; i < nodes.length; i++)
				{
					portBase.removeChildNode(nodes[i]);
				}
			}
		}

		/**
		 * Add the base navigation nodes from base_ to the portfolio navigation
		 */
		protected void addBaseNodes(ICctNavigationBase base_)
		{
			ICctNavigationNode[] nodes = base_.getChildNodes();
			if (nodes != null)
			{
				ICctNavigationBase portBase = portfolioNavigation_.getNavigationRoot();
				for (int i = 0; i < nodes.length; i++)
				{
					portBase.addChildNode(nodes[i]);
				}
			}

		}

		public void propertyChange(PropertyChangeEvent e_)
		{
			// Events that arrive before any portfolio exists are ignored; getPortfolioNavigation
			// or a later addConfig builds the tree from scratch.
			if (portfolioNavigation_ == null)
			{
				return;
			}

			// The property names are compared as exact literal strings.
			if (e_.getPropertyName().equals("ROOT_PROPERTY"))
			{
				ICctNavigationBase oldRoot_ = (ICctNavigationBase) e_.getOldValue();
				ICctNavigationBase newRoot_ = (ICctNavigationBase) e_.getNewValue();

				// Remove all of the old root's child nodes from the portfolio navigation
				// and remove this node listener from root
				if (oldRoot_ != null)
				{
					oldRoot_.removeNavigationNodeListener(this);
					removeBaseNodes(oldRoot_);
				}

				// Add all of the new root's child nodes to the portfolio
				// and add this node listener to newRoot
				if (newRoot_ != null)
				{
					// Swapping to the new root moves the node filter as well, so node events from
					// the old root are no longer mirrored.
					root_ = newRoot_;
					addBaseNodes(newRoot_);
					newRoot_.addNavigationNodeListener(this);
				}

			} else if (e_.getPropertyName().equals("PORTFOLIONAV_PROPERTY"))
			{
				ICctNavigation oldNav_ = (ICctNavigation) e_.getOldValue();
				ICctNavigation newNav_ = (ICctNavigation) e_.getNewValue();

				// Remove the navigation tied to the old console config stored in the
				// portfolio navigation and remove this synchronizing class as a property
				// change listener
				if (oldNav_ != null)
				{
					// The event source is taken to be the config, since that is where
					// createNavigationSync's owner registers this listener for navigation swaps.
					removeNavigationSync((ICctConfig) e_.getSource(), oldNav_);
				}

				// Add the new portfolio navigation and add this object as a sync listener
				if (newNav_ != null)
				{
					// Re-adding creates a fresh synchronizer for the config, which replaces this
					// one in the map.
					addNavigationSync((ICctConfig) e_.getSource());
				}
			}
		}

		public void nodeAdded(CctNavigationNodeEvent e_)
		{
			// Add the newly created node to the portfolio navigation if the origin was
			// this syncronizer's root object
			if (e_.getSource() == root_)
			{
				// Only direct children of the mirrored root are propagated; events whose source is
				// any other base are ignored.
				portfolioNavigation_.getNavigationRoot().addChildNode(e_.getNavigationNode());
			}
		}

		public void nodeRemoved(CctNavigationNodeEvent e_)
		{
			// Remove the newly removed node from the portfolio navigation as long as
			// the node was removed from this syncronizer's root object
			if (e_.getSource() == root_)
			{
				// Removal mirrors nodeAdded: only nodes taken from this synchronizer's own root
				// leave the portfolio root.
				portfolioNavigation_.getNavigationRoot().removeChildNode(e_.getNavigationNode());
			}
		}

		private ICctNavigationBase root_ = null;
	}

	private class EConfigListener implements ICctConfigListener
	{

		public void taskRemoved(CctConfigEvent event_)
		{
			// Config events are forwarded unchanged to console listeners and dropped if none were
			// ever added.
			if (cces_ != null)
			{
				cces_.fireTaskRemoved(event_);
			}
		}

		public void taskAdded(CctConfigEvent event_)
		{
			if (cces_ != null)
			{
				cces_.fireTaskAdded(event_);
			}
		}

		public void roleNameAdded(CctTaskInfoEvent event_)
		{
			if (cces_ != null)
			{
				cces_.fireRoleNameAdded(event_);
			}
		}

		public void roleNameRemoved(CctTaskInfoEvent event_)
		{
			if (cces_ != null)
			{
				cces_.fireRoleNameRemoved(event_);
			}
		}

	}

	private class EPropertyChangeListener implements PropertyChangeListener, Serializable
	{
		public void propertyChange(PropertyChangeEvent pce)
		{
			// PropertyChangeSupport.firePropertyChange skips an event whose old and new values are
			// equal and non-null.
			if (pcs_ != null)
			{
				pcs_.firePropertyChange(pce);
			}
		}
	}

	/**
	 * The configs in insertion order, which is also the order of every aggregated result.
	 */
	private Vector configs_ = null;

	/**
	 * The merged navigation; it stays null until some config with a navigation is added.
	 */
	private ICctNavigation portfolioNavigation_ = null;

	// Maps a config to the synchronizer used to update the portfolio navigation
	private Hashtable navigationSyncMap_ = null;

	private PropertyChangeSupport pcs_ = null;

	/**
	 * The console-level listener support; it is created only by addConsoleConfigListener.
	 */
	private CctConsoleConfigEventSupport cces_ = null;

	private EConfigListener configListener_ = null;

	private EPropertyChangeListener propertyListener_ = null;

	private CctServiceabilityHelper serviceHelper_ = null;

	/**
	 * The trace name passed to every findContext call in this class.
	 */
	private static final String CLASSNAME = RuRasUtil.traceNameFor(CctConsoleConfigImpl.class);

	private IUilServiceability serviceObj_ = null;

}
