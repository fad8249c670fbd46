/*
 * Holds one task's configuration: its ID, a bundle name and text key for its label, window
 * settings, URLs, a welcome flag, attributes, resource types and the role names allowed to use it.
 * Property setters notify PropertyChangeListeners, and role changes notify task-info listeners
 * through CctTaskInfoEventSupport. Both helpers are created only when the first listener
 * registers, so earlier changes notify nobody. getText resolves the localized label and caches
 * bundles per name and locale. The isCallerAuthorized overloads test the stored roles against a
 * servlet request, an EJB context or a validator.
 */
package com.ibm.psw.cct.config;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.ejb.EJBContext;
import javax.servlet.http.HttpServletRequest;

public class CctTaskInfoImpl
implements ICctTaskInfo, IUilServiceabilitySet
{
    private static final String COPYRIGHT =
             "Licensed Materials-Property of Sample Vendor" +
             "\nPS for the Web" +
             "\n(C)Copyright Sample Vendor 2000,2006" +
             "\nAll rights reserved" +
             "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    public CctTaskInfoImpl()
    {
    }

    public ICctConfig getConfig()
    {
        return config_;
    }

    protected void setConfig(ICctConfig config_)
    {
        this.config_ = config_;
    }

    /**
     * Like every named-property setter here, this fires only once a PropertyChangeListener has
     * registered. PropertyChangeSupport also skips the event when the old and new values are equal
     * and non-null.
     */
    public void setBundleName(String bundleName_)
    {
        String oldValue = this.bundleName_;
        this.bundleName_ = bundleName_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_BUNDLENAME_PROPERTY, oldValue, bundleName_);
        }
    }

    public void setTextKey(String key_)
    {
        String oldValue = this.key_;
        this.key_ = key_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_KEY_PROPERTY, oldValue, key_);
        }
    }

    public String getBundleName()
    {
        return bundleName_;
    }

    public String getTextKey()
    {
        return key_;
    }

    public void setBundleLocator(ICctBundleLocator bundleLocator_)
    {
        this.bundleLocator_ = bundleLocator_;
    }

    public ICctBundleLocator getBundleLocator()
    {
        return bundleLocator_;
    }

    /**
     * Looks up the text key in the bundle named by getBundleName for the given locale. The cache
     * key is the bundle name, "_" and the locale, so "tasks" with en_US gives "tasks_en_US". On a
     * cache miss it asks the bundle locator if one is set, otherwise ResourceBundle.getBundle. If
     * no bundle is found, or the key is missing from it, the key itself is returned.
     */
    public String getText(Locale locale)
    {
        ResourceBundle bundle = null;
        String textKey = getTextKey();
        String bundleName = getBundleName();
        String text = textKey;
        String bundle_loc = bundleName + "_" + locale.toString();
        // The locale must be non-null, because bundle_loc already called locale.toString() before
        // this check runs.
        if (textKey == null)
            throw new NullPointerException("Text key is null.");

        if ( bundleCache_ != null )
        {
            bundle = (ResourceBundle)bundleCache_.get(bundle_loc);
        }
        else
        {
            // The cache starts empty on first use, and again after deserialization, since the
            // field is transient.
            bundleCache_ = new Hashtable();
        }

        if ( bundle == null )
        {
            if ( getBundleLocator() != null )
            {
                // If the locator returns null, bundle stays null, nothing is cached and the key is
                // returned.
                bundle = getBundleLocator().getBundle(bundleName, locale);
            }
            else
            {
                try
                {
                    bundle = ResourceBundle.getBundle(bundleName, locale);
                }
                catch (MissingResourceException mre)
                {
                    // A missing bundle is not rethrown. It is reported to the serviceability
                    // helper only while serviceability is active, and the text remains the key.
                    if (getServiceabilityHelper().isServiceabilityActive())
                    {
                       IUilServiceability.Context context =
                           getServiceabilityHelper().findContext(1,
                                                                 CLASSNAME,
                                                                 "getText");
                       getServiceabilityHelper().exception(context, mre);
                    }
                }
            }
            // Only bundles that were found are cached, so a missing bundle is looked up again on
            // every call.
            if ( bundle != null )
            {
                bundleCache_.put(bundle_loc, bundle);
            }
        }

        if ( bundle != null )
        {
            try
            {
                text = bundle.getString(textKey);
            }
            catch (MissingResourceException mre)
            {
                // When the key is missing from the bundle, the key itself becomes the text, and
                // the failure is reported the same way as a missing bundle.
                text = textKey;
                if (getServiceabilityHelper().isServiceabilityActive())
                {
                   IUilServiceability.Context context =
                       getServiceabilityHelper().findContext(1,
                                                             CLASSNAME,
                                                             "getText");
                   getServiceabilityHelper().exception(context, mre);
                }
            }
        }
        return text;
    }

    public String getID()
    {
        return id_;
    }

    public void setID(String id_)
    {
        String oldValue = this.id_;
        this.id_ = id_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_ID_PROPERTY, oldValue, id_);
        }
    }

    public CctWindowInfo getWindowInfo()
    {
        return windowInfo_;
    }

    public void setWindowInfo(CctWindowInfo windowInfo_)
    {
        CctWindowInfo oldValue = this.windowInfo_;
        this.windowInfo_ = windowInfo_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_WINDOWINFO_PROPERTY, oldValue, windowInfo_);
        }
    }

    public boolean isWelcomeTask()
    {
        return isWelcomeTask_;
    }

    public void setWelcomeTask(boolean isWelcomeTask_)
    {
        boolean oldValue = this.isWelcomeTask_;
        this.isWelcomeTask_ = isWelcomeTask_;
        if ( pcs_ != null )
        {
            // The boolean overload of firePropertyChange fires only when the flag actually
            // changes.
            pcs_.firePropertyChange(PROPNAME_WELCOMETASK_PROPERTY, oldValue, isWelcomeTask_);
        }
    }

    /**
     * The first registration creates the PropertyChangeSupport, with this task as the event
     * source. Until then, setters fire nothing.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if ( pcs_ == null )
        {
            pcs_ = new PropertyChangeSupport(this);
        }
        pcs_.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Removing a listener before any was added does nothing.
        if ( pcs_ != null )
        {
            pcs_.removePropertyChangeListener(listener);
        }
    }

    public void addTaskInfoListener(ICctTaskInfoListener listener)
    {
        // The role event support is created on the first registration, so role changes made before
        // that notify nobody.
        if ( cties_ == null )
        {
            cties_ = new CctTaskInfoEventSupport(this);
        }
        cties_.addTaskInfoListener(listener);
    }

    public void removeTaskInfoListener(ICctTaskInfoListener listener)
    {
        if ( cties_ != null )
        {
            cties_.removeTaskInfoListener(listener);
        }
    }

    /**
     * Returns null rather than an empty array when there are no roles, including after every role
     * has been removed. With one role, the supplied one-element array is filled and returned; with
     * more, toArray allocates a new array.
     */
    public String[] getAuthorizedRoleNames()
    {
        String[] names = null;
        if ( roleNames_ != null && roleNames_.size() > 0 )
        {
            names = (String[])roleNames_.toArray( new String[1] );
        }
        return names;
    }

    /**
     * Duplicates, judged by String.equals, are ignored. The roleNameAdded event fires only when
     * the name is actually stored.
     */
    public void addAuthorizedRoleName(String roleName)
    {
        if (roleNames_ == null)
        {
            roleNames_ = new Vector();
        }
        if (roleNames_.indexOf(roleName) < 0)
        {
            roleNames_.add(roleName);
            if ( cties_ != null )
            {
                cties_.fireRoleNameAdded(roleName);
            }
        }
    }

    /**
     * roleNameRemoved fires only when the name was present; removing an unknown name changes
     * nothing.
     */
    public void removeAuthorizedRoleName(String roleName)
    {
        if (roleNames_ != null && roleNames_.indexOf(roleName) > -1)
        {
            roleNames_.remove(roleName);
            if ( cties_ != null )
            {
                cties_.fireRoleNameRemoved(roleName);
            }
        }
    }

    /**
     * Returns true as soon as any stored role passes request.isUserInRole, which ends the loop.
     * With no roles, the caller is never authorized. For example, with roles [admin, operator] and
     * a user only in operator, admin is checked, then operator, and the result is true.
     */
    public boolean isCallerAuthorized(HttpServletRequest request)
    {
        boolean authorized = false;
        if ( roleNames_ != null )
        {
            String roleName = null;
            Enumeration enumeration = roleNames_.elements();
            while ( !authorized && enumeration.hasMoreElements() )
            {
                roleName = (String)enumeration.nextElement();
                authorized = request.isUserInRole(roleName);
            }
        }
        return authorized;
    }

    /**
     * Same first-match rule as the request overload, using the EJB context's isCallerInRole.
     */
    public boolean isCallerAuthorized(EJBContext context)
    {
        boolean authorized = false;
        if ( roleNames_ != null )
        {
            String roleName = null;
            Enumeration enumeration = roleNames_.elements();
            while ( !authorized && enumeration.hasMoreElements() )
            {
                roleName = (String)enumeration.nextElement();
                authorized = context.isCallerInRole(roleName);
            }
        }
        return authorized;
    }

    /**
     * Same first-match rule, handing each role test to the supplied validator.
     */
    public boolean isCallerAuthorized(ICctRoleValidator validator)
    {
        boolean authorized = false;
        if ( roleNames_ != null )
        {
            String roleName = null;
            Enumeration enumeration = roleNames_.elements();
            while ( !authorized && enumeration.hasMoreElements() )
            {
                roleName = (String)enumeration.nextElement();
                authorized = validator.isUserInRole(roleName);
            }
        }
        return authorized;
    }

    public String getTaskURL()
    {
        return taskURL_;
    }

    public void setTaskURL(String taskURL_)
    {
        String oldValue = this.taskURL_;
        this.taskURL_ = taskURL_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_TASKURL_PROPERTY, oldValue, taskURL_);
        }
    }

    public String getTaskHelpURL()
    {
        return helpURL_;
    }

    public void setTaskHelpURL(String helpURL_)
    {
        String oldValue = this.helpURL_;
        this.helpURL_ = helpURL_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_HELPURL_PROPERTY, oldValue, helpURL_);
        }
    }

    public String getFieldLevelHelpURL()
    {
        return fdaURL_;
    }

    public void setFieldLevelHelpURL(String fdaURL_)
    {
        String oldValue = this.fdaURL_;
        this.fdaURL_ = fdaURL_;
        if ( pcs_ != null )
        {
            pcs_.firePropertyChange(PROPNAME_FDAURL_PROPERTY, oldValue, fdaURL_);
        }
    }

    /**
     * Returns null when there are no attributes, the same convention as getAuthorizedRoleNames.
     */
    public CctAttribute[] getAttributes()
    {
        CctAttribute[] attributes = null;
        if ( attributeList_ != null && attributeList_.size() > 0 )
        {
            attributes = (CctAttribute[])attributeList_.toArray( new CctAttribute[1] );
        }
        return attributes;
    }

    public void addAttribute(CctAttribute attribute)
    {
        // Duplicates are detected by CctAttribute.equals through indexOf, and the list is created
        // on demand.
        if ( getAttributeList().indexOf(attribute) < 0 )
        {
            getAttributeList().add(attribute);
        }
    }

    public void removeAttribute(CctAttribute attribute)
    {
        // Removes the first element equal to the attribute; does nothing if no attribute was ever
        // added.
        if ( attributeList_ != null )
        {
            attributeList_.remove(attribute);
        }
    }

    /**
     * Creates the attribute list lazily, so a task without attributes holds no Vector.
     */
    private Vector getAttributeList()
    {
        if ( attributeList_ == null )
        {
            attributeList_ = new Vector();
        }
        return attributeList_;
    }

    public CctResourceType[] getResourceTypes()
    {
        // Returns null when empty; otherwise the types come back in insertion order.
        CctResourceType[] types = null;
        if ( resTypeList_ != null && resTypeList_.size() > 0 )
        {
            types = (CctResourceType[])resTypeList_.toArray( new CctResourceType[1] );
        }
        return types;
    }

    public void addResourceType(CctResourceType type)
    {
        if ( getResourceTypeList().indexOf(type) < 0 )
        {
            getResourceTypeList().add(type);
        }
    }

    public void removeResourceType(CctResourceType type)
    {
        if ( resTypeList_ != null )
        {
            resTypeList_.remove(type);
        }
    }

    private Vector getResourceTypeList()
    {
        if ( resTypeList_ == null )
        {
            resTypeList_ = new Vector();
        }
        return resTypeList_;
    }
    /**
     * interface method
     */
    public void setServiceability(IUilServiceability serviceObj_)
    {
      // The previously set serviceability object is passed to removeServiceability before the new
      // one is added. On the first call, that previous value is the initial null.
      getServiceabilityHelper().removeServiceability(this.serviceObj_);

      this.serviceObj_ = serviceObj_;

      getServiceabilityHelper().addServiceability(this.serviceObj_);

    } // public void setServiceability

    /**
     * ServiceabilityHelper
     */
    public CctServiceabilityHelper getServiceabilityHelper()
    {
      // The helper is created once, on first use. Its instance ID joins RAS_ID_PREFIX, this
      // object's hashCode and the next RuSeqNumber tag.
      if (serviceHelper_ == null)
      {
        serviceHelper_ = new CctServiceabilityHelper();

        serviceHelper_.setInstanceID(RAS_ID_PREFIX + this.hashCode() +
                                     RuSeqNumber.nextTag());
        serviceHelper_.instanceIDEnabled(true);
      }

      return serviceHelper_;
    } // public CctServiceabilityHelper getServiceabilityHelper

    /**
     * These strings are the property names delivered to PropertyChangeListeners, so a listener
     * tells properties apart by comparing against them.
     */
    private static final String PROPNAME_BUNDLENAME_PROPERTY =
                                "BUNDLENAME_PROPERTY";

    private static final String PROPNAME_KEY_PROPERTY =
                                "KEY_PROPERTY";

    private static final String PROPNAME_ID_PROPERTY =
                                "ID_PROPERTY";

    private static final String PROPNAME_WINDOWINFO_PROPERTY =
                                "WINDOWINFO_PROPERTY";

    private static final String PROPNAME_WELCOMETASK_PROPERTY =
                                "WELCOMETASK_PROPERTY";

    private static final String PROPNAME_TASKURL_PROPERTY =
                                "TASKURL_PROPERTY";

    private static final String PROPNAME_HELPURL_PROPERTY =
                                "HELPURL_PROPERTY";

    private static final String PROPNAME_FDAURL_PROPERTY =
                                "FDAURL_PROPERTY";

    private ICctConfig config_ = null;
    private String bundleName_ = null;
    private String key_        = null;
    private String id_         = null;
    private CctWindowInfo windowInfo_ = null;
    /**
     * Role names in insertion order with no duplicates; null until the first role is added.
     */
    private Vector roleNames_  = null;
    private boolean isWelcomeTask_ = false;
    private String taskURL_    = null;
    private String helpURL_    = null;
    private String fdaURL_    = null;

    private PropertyChangeSupport pcs_ = null;
    private CctTaskInfoEventSupport cties_ = null;
    private ICctBundleLocator bundleLocator_ = null;
    /**
     * Maps "bundleName_locale" keys to loaded ResourceBundles. It is transient, so default
     * serialization skips it and getText rebuilds it.
     */
    private transient Hashtable bundleCache_ = null;
    private Vector attributeList_ = null;
    private Vector resTypeList_ = null;

    private CctServiceabilityHelper serviceHelper_ = null;

    /**
     * RAS ID Prefix
     */
    private final static String RAS_ID_PREFIX = "CctTaskInfoImpl@";
    /**
     * The class name
     */
    private final static String CLASSNAME = RuRasUtil.traceNameFor(CctTaskInfoImpl.class);

    private IUilServiceability serviceObj_ = null;

} // public class CctTaskInfoImpl
