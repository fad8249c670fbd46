/*
 * Holds one configuration: an ordered list of task infos, a resource bundle name and text key for
 * its display text, and simple properties such as ID, version, banner URL and portfolio
 * navigation. Queries scan the task list in insertion order and return arrays, or null when
 * nothing matches. getTask and getText keep lazily built transient caches. Each added task gets
 * two inner listeners shared by all tasks, which re-send its property changes through pcs_ and its
 * role name events through cces_; addTask and removeTask also fire task events to config
 * listeners. Serviceability tracing goes through a helper created on first use.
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
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Implementation of the ICctConfig interface.
 */

public class CctConfigImpl implements ICctConfig, IUilServiceabilitySet {

    public ICctNavigation getPortfolioNavigation()
    {
        return portfolioNavigation_;
    }

    public ICctTaskInfo[] getAllTasks()
    {
        // Null, not an empty array, is returned when no task has been added, so callers must check
        // for it.
        ICctTaskInfo[] tempArray = null;

        // The size check matters: toArray on an empty list with a length-one array returns that
        // array with its slot set to null, so without the check the result would be a one-element
        // array holding null.
        if(tasks_ != null && tasks_.size() > 0)
        {
            // With exactly one task the given array is filled and returned; with more, toArray
            // allocates a new array of the right size and element type.
            tempArray = (ICctTaskInfo[])tasks_.toArray(new ICctTaskInfo[1]);
        }

        return tempArray;
    }

    /**
     * Wraps the servlet request in a validator, so servlet and EJB callers share the same
     * filtering loop.
     */
    public ICctTaskInfo[] getAllAuthorizedTasks(HttpServletRequest request)
    {
        return getAllAuthorizedTasks(new CctServletRequestValidator(request));
    }

    public ICctTaskInfo[] getAllAuthorizedTasks(EJBContext ejbContext)
    {
        return getAllAuthorizedTasks(new CctEJBContextValidator(ejbContext));
    }

    /**
     * Each task decides for itself, through isCallerAuthorized, whether the validator's caller may
     * see it; the matching tasks keep the order of tasks_.
     */
    public ICctTaskInfo[] getAllAuthorizedTasks(ICctRoleValidator roleValidator)
    {
        ICctTaskInfo[] tempArray = null;

        if(tasks_ != null && tasks_.size() > 0)
        {
            Vector vector = new Vector();

            Enumeration enumTask = tasks_.elements();
            while(enumTask.hasMoreElements())
            {
                ICctTaskInfo ti = (ICctTaskInfo)enumTask.nextElement();
                if(ti.isCallerAuthorized(roleValidator))
                {
                    vector.add(ti);
                }

            }

            // Null is returned both when there are no tasks and when the caller is authorized for
            // none of them.
            if(!vector.isEmpty())
            {
                tempArray  = (ICctTaskInfo[])vector.toArray(new ICctTaskInfo[1]);
            }
        }

        return tempArray;
    }

    /**
     * Method: getAllTasksByResourceType
     *
     * @param resourceType
     */
    public ICctTaskInfo[] getAllTasksByResourceType(CctResourceType resourceType)
    {
        ICctTaskInfo[] tempArray = null;
        if(tasks_ != null && tasks_.size() > 0)
        {
            Vector vector = new Vector();
            Iterator it = tasks_.iterator();
            while(it.hasNext())
            {
                ICctTaskInfo ti = (ICctTaskInfo) it.next();

                // A task may list several resource types, and it is kept if any one of them equals
                // the requested type; a null or empty list excludes the task.
                CctResourceType ctResources[] = ti.getResourceTypes();

                if(ctResources != null && ctResources.length > 0)
                {
                    for(int i = 0; i < ctResources.length; i++)
                    {
                        if(ctResources[i].equals(resourceType))
                        {
                            vector.addElement(ti);
                            // The break stops after the first match, so a task that lists the same
                            // type twice still appears only once in the result.
                            break;
                        }
                    }
                }
            }

            if(vector.size() > 0)
            {
                tempArray = (ICctTaskInfo[])vector.toArray(new ICctTaskInfo[1]);
            }
        }

        return tempArray;
    }

    /**
     * Method: getAllAuthorizedTasksByResourceType
     *
     * @param request
     * @param resourceType
     */
    public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(HttpServletRequest request,
                                                              CctResourceType resourceType)
    {
        // Same validator wrapping as getAllAuthorizedTasks, followed by the resource type filter.
        return getAllAuthorizedTasksByResourceType(new CctServletRequestValidator(request),resourceType);
    }

    /**
     * Method: getAllAuthorizedTasksByResourceType
     *
     * @param ejbContext
     * @param resourceType
     */
    public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(EJBContext ejbContext, CctResourceType resourceType)
    {
        return getAllAuthorizedTasksByResourceType(new CctEJBContextValidator(ejbContext), resourceType);
    }

    /**
     * Method: getAllAuthorizedTasksByResourceType
     *
     * @param roleValidator
     * @param resourceType
     */
    public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(ICctRoleValidator roleValidator,
                                                              CctResourceType resourceType)
    {
        ICctTaskInfo[] tempArray = null;

        if(tasks_ != null && tasks_.size() > 0)
        {
            Vector vector = new Vector();

            Enumeration enumTask = tasks_.elements();
            while(enumTask.hasMoreElements())
            {

                ICctTaskInfo ti = (ICctTaskInfo)enumTask.nextElement();
                // Authorization is checked first, so resource types are read only for tasks the
                // caller may see.
                if(ti.isCallerAuthorized(roleValidator))
                {
                    CctResourceType ctResources[] = ti.getResourceTypes();

                    if(ctResources != null && ctResources.length > 0)
                    {
                        for(int i = 0; i < ctResources.length; i++)
                        {
                            if(ctResources[i].equals(resourceType))
                            {
                                vector.add(ti);
                                break;
                            }
                        }
                    }
                }

            }

            if(!vector.isEmpty())
            {
                tempArray  = (ICctTaskInfo[])vector.toArray(new ICctTaskInfo[1]);
            }
        }

        return tempArray;

    }

    /**
     * Method: getBundleName
     */
    public String getBundleName()
    {
        return bundleName_;
    }

    /**
     * Method: getTextKey
     */
    public String getTextKey()
    {
        return keyName_;
    }

    /**
     * Method: setBundleLocator
     *
     */
    public void setBundleLocator(ICctBundleLocator locator)
    {
        bundleLocator_ = locator;
    }

    /**
     * Method: getBundleLocator
     */
    public ICctBundleLocator getBundleLocator()
    {
        return bundleLocator_;
    }

    /**
     * Method: getText
     *
     * @param locale
     */
    public String getText(Locale locale)
    {

        // Resolves the display text for a locale. The bundle is looked up once per bundle name and
        // locale and then cached, and the text key itself is returned whenever no bundle or no
        // entry is found.
        String returnString = null;
        String textKey = getTextKey();
        String bundleName = getBundleName();

        returnString = textKey;

        // The cache key joins bundle name and locale: bundle name msgs with Locale.US gives
        // msgs_en_US. The key is built before the null check below, so a null locale throws a
        // NullPointerException here.
        String bundleKey = bundleName + "_" + locale.toString();

        // A null text key throws here, before any bundle is loaded or cached.
        if(textKey == null)
        {
            throw new NullPointerException("Text key is null.");
        }

        ResourceBundle bundle = null;
        //Check the cache
        if(bundleCache_ != null)
        {
            bundle = (ResourceBundle)bundleCache_.get(bundleKey);
        }
        else
        {
            // create cache
            bundleCache_ = new Hashtable();
        }
        if(bundle == null)
            {
            // A configured bundle locator takes precedence over the standard ResourceBundle
            // lookup, and its result is used as is, null included.
            if(getBundleLocator() != null)
            {
                bundle = getBundleLocator().getBundle(bundleName,locale);
            }
            else
            {
                try
                {
                    // getBundle throws MissingResourceException when no matching bundle exists;
                    // the exception is traced and bundle stays null, so the text key is returned.
                    bundle = ResourceBundle.getBundle(bundleName,locale);
                }
                catch(MissingResourceException mre)
                {
                    if(getServiceabilityHelper().isServiceabilityActive())
                    {
                        IUilServiceability.Context context = getServiceabilityHelper().findContext(
                                                                                                   1,
                                                                                                   CLASSNAME,
                                                                                                   "getText");

                        getServiceabilityHelper().exception(context, mre);
                    }
                }
            }

            // Only bundles that were found are cached, so a missing bundle is looked up again on
            // every call.
            if(bundle != null)
            {
                // put bundle in cache
                bundleCache_.put(bundleKey, bundle);
            }

        }
        if(bundle != null)
        {

            try
            {
                // A missing entry falls back to the key itself: key title.label with no entry in
                // the bundle returns title.label.
                returnString = bundle.getString(textKey);
            }
            catch(MissingResourceException e)
            {
                returnString = textKey;
                if(getServiceabilityHelper().isServiceabilityActive())
                {
                    IUilServiceability.Context context = getServiceabilityHelper().findContext(
                                                                                               1,
                                                                                               CLASSNAME,
                                                                                               "getText");

                    getServiceabilityHelper().exception(context, e);
                }

            }

        }

        return returnString;
    }

    /**
     * Unique ID (product identifier)
     */
    public String getID()
    {
        return configID_;
    }

    /**
     * Fires ID_PROPERTY with the old and new values only once a property listener has been added.
     * PropertyChangeSupport sends no event when old and new are equal and non-null; the other
     * setters follow the same pattern with their own property names.
     */
    public void setID(String str)
    {
        String temp = configID_;
        configID_ = str;

        if(pcs_ != null)
        {
            pcs_.firePropertyChange("ID_PROPERTY",temp,configID_);
        }
    }

    /**
     * The version of the ICctConfig.
     */
    public String getVersion()
    {
        return configVersion_;
    }

    /**
     * Set the version of the ICctConfig.
     */
    public void setVersion(String str)
    {
        String temp = configVersion_;
        configVersion_ = str;

        if(pcs_ != null)
        {
            pcs_.firePropertyChange("VERSION_PROPERTY",temp,configVersion_);
        }
    }

    /**
     * The banner URL that references a custom banner in the configuration data file.
     */
    public String getBannerURL()
    {
        return bannerURL_;
    }

    /**
     * Set the banner URL that references a custom banner in the configuration data file.
     */
    public void setBannerURL(String str)
    {
        String temp = bannerURL_;
        bannerURL_ = str;

        if(pcs_!=null)
        {
            pcs_.firePropertyChange("BANNERURL_PROPERTY",temp,bannerURL_);
        }
    }

    /**
     * Retrieve the task info for a particular unique task ID.
     *
     * @param id   unique task id
     * @return         task info for the specified unique id
     */
    public ICctTaskInfo getTask(String id)
    {
        // A cache hit returns at once. Otherwise tasks_ is scanned in order, and the first task
        // whose ID equals id is returned and cached.
        ICctTaskInfo ti = null;
        // With no tasks the cache is not touched and null is returned.
        if(tasks_ != null && tasks_.size() > 0)
        {

            if(idCache_ != null)
            {
                ti = (ICctTaskInfo)idCache_.get(id);
            }
            else
            {
                // create cache
                idCache_ = new Hashtable();
            }

            if(ti == null)
            {
                Enumeration enumTask = tasks_.elements();

                // The loop ends on the first match because ti stays non-null; each non-matching
                // task is reset to null so the scan goes on.
                while((ti == null) && (enumTask.hasMoreElements()))
                {
                    ti = (ICctTaskInfo)enumTask.nextElement();
                    if(!ti.getID().equals(id))
                    {
                        ti = null;
                    }
                }

                // Misses are not cached, so looking up an unknown ID rescans the whole list every
                // time.
                if(ti != null)
                {
                    idCache_.put(id, ti);
                }

            }

        }

        return ti;
    }

    /**
     * Add the task info to this ICctConfig object and start forwarding its
     * task info and property change events.
     *
     * @param taskInfo
     */

    public void addTask(ICctTaskInfo taskInfo)
    {
        // The flag is read once, so the exit trace at the end pairs with the entry trace even if
        // serviceability is switched during the call.
        boolean serviceCflag = getServiceabilityHelper().isServiceabilityActive();
        IUilServiceability.Context entry = null;
        IUilServiceability.Context text = null;

        if(serviceCflag)
        {
            entry = getServiceabilityHelper().findContext(2,CLASSNAME,"addTask");
            text = getServiceabilityHelper().findContext(3,CLASSNAME,"addTask");
            getServiceabilityHelper().entry(entry,taskInfo);
        }
        // The list is created even for a null task, which is then ignored and fires no event.
        if(tasks_ == null)
        {
            tasks_ = new Vector();
        }

        if(taskInfo != null)
        {
            if(serviceCflag)
            {
                getServiceabilityHelper().text(text,"Adding task(" + taskInfo + ") to the configutation");
            }
            // Vector accepts duplicates, so adding the same task twice lists it twice.
            tasks_.add(taskInfo);

            // One listener instance of each kind is shared by all tasks. It is created on the
            // first add and reused, so removeTask can detach it by the same reference.
            if(taskListener_ == null)
            {
                taskListener_ = new ETaskEventListener();
            }

            taskInfo.addTaskInfoListener(taskListener_);

            // Add property listener
            if(propertyListener_ == null)
            {
                propertyListener_ = new EPropertyChangeListener();
            }
            taskInfo.addPropertyChangeListener(propertyListener_);

            // Config listeners hear of the task only after it is in the list and wired to both
            // forwarding listeners.
            if(cces_ != null)
            {
                cces_.fireTaskAdded(taskInfo);
            }

        }

        if(serviceCflag)
        {
            getServiceabilityHelper().exit(entry);
        }

    }

    public void removeTask(ICctTaskInfo taskInfo)
    {
        boolean serviceCflag = getServiceabilityHelper().isServiceabilityActive();
        IUilServiceability.Context entry = null;
        IUilServiceability.Context text = null;

        if(serviceCflag)
        {
            entry = getServiceabilityHelper().findContext(2,CLASSNAME,"removeTask");
            text = getServiceabilityHelper().findContext(3,CLASSNAME,"removeTask");
            getServiceabilityHelper().entry(entry,taskInfo);
        }
        if(tasks_ != null)
        {
            if(taskInfo != null)
            {
                // Vector.remove drops only the first equal element and returns false if there is
                // none. In that case nothing else is done and no event is fired.
                boolean boo = tasks_.remove(taskInfo);

                if(boo)
                {
                    if(serviceCflag)
                    {
                        getServiceabilityHelper().text(text,"Removing task(" + taskInfo + ") from the configuration");
                    }
                    // Dropping the cached entry keeps getTask from returning the removed task out
                    // of the cache.
                    if(idCache_ != null)
                    {
                        // Drop the cached ID lookup for this task
                        idCache_.remove(taskInfo.getID());
                    }

                    // Detaching the shared listeners stops the removed task's later property and
                    // role events from being forwarded through this config.
                    if(propertyListener_ != null)
                    {
                        taskInfo.removePropertyChangeListener(propertyListener_);
                    }

                    if(taskListener_ != null)
                    {
                        taskInfo.removeTaskInfoListener(taskListener_);
                    }

                    if(cces_ != null)
                    {
                        cces_.fireTaskRemoved(taskInfo);
                    }

                }
            }

        }
        if(serviceCflag)
        {
            getServiceabilityHelper().exit(entry);
        }

    }

    /**
     * Adds the specified config listener to receive config events from this config.
     *
     * @param l
     */

    public void addConfigListener(ICctConfigListener l)
    {
        // The event support is created with the first config listener. Until then cces_ is null,
        // and task and role events go nowhere.
        if(cces_ == null)
        {
            cces_ = new CctConfigEventSupport(this);
        }
        cces_.addConfigListener(l);
    }

    public void removeConfigListener(ICctConfigListener l)
    {
        if(cces_ != null)
        {
            cces_.removeConfigListener(l);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Likewise, pcs_ exists only once a property listener is added, and only then do the
        // setters and the forwarding listener fire.
        if(pcs_ == null)
        {
            pcs_ = new PropertyChangeSupport(this);
        }
        pcs_.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if(pcs_ != null)
        {
            pcs_.removePropertyChangeListener(listener);
        }
    }

    /**
     * Attached to every added task, it re-fires each task property event unchanged through this
     * config's pcs_, so the event's source stays the task that changed.
     */
    private class EPropertyChangeListener implements PropertyChangeListener, Serializable
    {

        public void propertyChange(PropertyChangeEvent evt)
        {
            if(pcs_ != null)
            {
                pcs_.firePropertyChange(evt);
            }

        }
    }

    /**
     * Relays a task's role name added and removed events unchanged to config listeners through
     * cces_; the events are dropped while cces_ has not been created.
     */
    private class ETaskEventListener implements ICctTaskInfoListener
    {

        public void roleNameAdded(CctTaskInfoEvent evt)
        {
            if(cces_ != null)
            {
                cces_.fireRoleNameAdded(evt);
            }

        }

        public void roleNameRemoved(CctTaskInfoEvent evt)
        {
            if(cces_ != null)
            {
                cces_.fireRoleNameRemoved(evt);
            }

        }

    }

    /**
     * Method: setBundleName
     *
     * @param str
     */
    public void setBundleName(String str)
    {
        String temp = bundleName_;
        bundleName_ = str;

        if(pcs_ != null)
        {
            pcs_.firePropertyChange("BUNDLENAME_PROPERTY",temp,bundleName_);
        }
    }

    /**
     * Method: setTextKey
     *
     * @param str
     */
    public void setTextKey(String str)
    {
        String temp = keyName_;
        keyName_ = str;

        if(pcs_ != null)
        {
            pcs_.firePropertyChange("KEY_PROPERTY",temp,keyName_);
        }
    }

    /**
     * Method: setPortfolioNavigation
     *
     * @param nav
     */

    public void setPortfolioNavigation(ICctNavigation nav)
    {
        ICctNavigation temp = portfolioNavigation_;
        portfolioNavigation_ = nav;

        if(pcs_ != null)
        {
            pcs_.firePropertyChange("PORTFOLIONAV_PROPERTY",temp,portfolioNavigation_);
        }
    }

    /**
     * Method: getWelcomeTasks
     */
    public ICctTaskInfo[] getWelcomeTasks()
    {
        // Unlike the other queries, the Vector is always built here; the result is still null when
        // no task is a welcome task.
        Vector vector = new Vector();

        if(tasks_ != null && tasks_.size() > 0)
        {

            Enumeration enumTask = tasks_.elements();

            while(enumTask.hasMoreElements())
            {
                ICctTaskInfo ti = (ICctTaskInfo)enumTask.nextElement();
                if(ti.isWelcomeTask())
                {
                    vector.add(ti);
                }

            }

        }

        ICctTaskInfo[] tempArray = null;

        if(vector.size() > 0)
        {
            tempArray = (ICctTaskInfo[])vector.toArray(new ICctTaskInfo[1]);
        }

        return tempArray;
    }

//--------------------------------  private section ------------------------------

    // instance vars --------------------------------------
    private ICctNavigation portfolioNavigation_ = null;
    /**
     * Tasks in insertion order; null until the first addTask, which is why every reader checks for
     * null.
     */
    private Vector tasks_ = null;
    private String bundleName_ = null;
    private String keyName_ = null;
    private ICctBundleLocator bundleLocator_ = null;
    /**
     * Bundles keyed by bundle name, an underscore and the locale; transient, so it is empty after
     * deserialization and refilled by getText.
     */
    private transient Hashtable bundleCache_ = null;
    /**
     * Maps task ID to task for getTask; also transient and rebuilt lazily.
     */
    private transient Hashtable idCache_ = null;
    private String configID_ = null;
    private String configVersion_ = null;
    private String bannerURL_ = null;
    /**
     * Built with this object as the source of the config events it sends.
     */
    private CctConfigEventSupport cces_ = null;

    private PropertyChangeSupport pcs_ = null;
    private EPropertyChangeListener propertyListener_ = null;
    private ETaskEventListener taskListener_ = null;

    // ras vars ------------------------------------------
	private CctServiceabilityHelper serviceHelper_ = null;

	// tag constants -------------------------------------
	private static final String CLASSNAME	= RuRasUtil.traceNameFor(CctConfigImpl.class);

	// the implementation of the IUilServiceabilitySet interface
	private IUilServiceability serviceObj_ = null;

	/**
	 * Unregisters the object set earlier through this method (null on the first call) before
	 * registering the new one, so the new object replaces the old one instead of being added
	 * beside it.
	 */
	public void setServiceability(IUilServiceability serviceability)
	{
		getServiceabilityHelper().removeServiceability(serviceObj_);
		serviceObj_ = serviceability;
		getServiceabilityHelper().addServiceability(serviceObj_);
	}

	public CctServiceabilityHelper getServiceabilityHelper()
	{
		// The helper is created on first use with an instance ID made of CctConfigImpl@, the hash
		// code and a sequence tag, so trace lines from different instances can be told apart.
		if (serviceHelper_ == null)
		{
			serviceHelper_ = new CctServiceabilityHelper();
			serviceHelper_.setInstanceID("CctConfigImpl@" + hashCode() + RuSeqNumber.nextTag());
			serviceHelper_.instanceIDEnabled(true);
		}
		return serviceHelper_;
	}

}
