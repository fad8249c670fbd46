package com.ibm.psw.cct.config;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Locale;

import javax.ejb.EJBContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Information about a configuration task. <br/>
 * <br/>
 * A task has access to:
 * <ul>
 * <li>The URL of the page that should be included to view/edit this task</li>
 * <li>The <code>CctResourceType</code> and <code>CctAttribute</code> objects that define the
 * resource types and attributes the task might support</li>
 * <li>The names of all roles that should be used to verify that a logged in user has access to
 * this task</li>
 * <li>The URL of the task help document</li>
 * </ul>
 */
public interface ICctTaskInfo extends Serializable
{
    //
    // Per-object copyright notice
    //
    public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n" //$NON-NLS-1$
            + "PS for the Web\n" //$NON-NLS-1$
            + "(C)Copyright Example Corp 2000,2006\n" //$NON-NLS-1$
            + "All rights reserved\n" //$NON-NLS-1$
            + "US Govt Users Restricted Rights-Use,duplication," //$NON-NLS-1$
            + "or disclosure restricted by GSA ADP Schedule Contract w/Example Corp"; //$NON-NLS-1$

    // Property names used for property change notifications
    public static final String BUNDLENAME_PROPERTY = "BUNDLENAME_PROPERTY"; //$NON-NLS-1$

    /**
     * Each property name's value is its own field name, so every value is distinct. A
     * PropertyChangeListener can therefore tell properties apart by comparing getPropertyName()
     * with these constants. Editing a value breaks listeners that compare against the literal
     * string, and giving two constants the same value makes their notifications indistinguishable.
     * The $NON-NLS-1$ markers keep these names out of translation, since they are identifiers
     * rather than display text.
     */
    public static final String FDAURL_PROPERTY = "FDAURL_PROPERTY"; //$NON-NLS-1$

    /**
     * Listeners should compare event names against these constants rather than string literals, so
     * that the values stay defined in one place.
     */
    public static final String ID_PROPERTY = "ID_PROPERTY"; //$NON-NLS-1$

    public static final String HELPURL_PROPERTY = "HELPURL_PROPERTY"; //$NON-NLS-1$

    public static final String TASKURL_PROPERTY = "TASKURL_PROPERTY"; //$NON-NLS-1$

    public static final String KEY_PROPERTY = "KEY_PROPERTY"; //$NON-NLS-1$

    public static final String WINDOWINFO_PROPERTY = "WINDOWINFO_PROPERTY"; //$NON-NLS-1$

    public static final String WELCOMETASK_PROPERTY = "WELCOMETASK_PROPERTY"; //$NON-NLS-1$

    //---------------------------------------------------------------------
    /**
     * Return a reference to the top level <code>ICctConfig</code> object in the model.
     * 
     * @return A reference to the top level <code>ICctConfig</code> object in the model.
     */
    //---------------------------------------------------------------------
    public ICctConfig getConfig();

    //---------------------------------------------------------------------
    /**
     * Set the name of the bundle to be used in determining the language specific translation for
     * the navigation node <code>key</code>.
     * 
     * @param bundleName - The name of the bundle.
     */
    //---------------------------------------------------------------------
    public void setBundleName(String bundleName);

    //---------------------------------------------------------------------
    /**
     * Set the key within the bundle that will be used to determine the language specific text for
     * this navigation node.
     * 
     * @param textKey - The key within the bundle specified by bundleName.
     */
    //---------------------------------------------------------------------
    public void setTextKey(String textKey);

    //---------------------------------------------------------------------
    /**
     * Get the name of the bundle to be used in determining the language specific translation for
     * the navigation node <code>key</code>.
     * 
     * @return Returns the bundle used to translate the key parameter.
     */
    //---------------------------------------------------------------------
    public String getBundleName();

    //---------------------------------------------------------------------
    /**
     * Set the bundleLocator that will find the bundle to be used in determining the language
     * specific translation for the navigation node <code>key</code>.
     * 
     * @param bundleLocator - The bundle locator.
     */
    //---------------------------------------------------------------------
    public void setBundleLocator(ICctBundleLocator bundleLocator);

    //---------------------------------------------------------------------
    /**
     * Get the bundleLocator that will find the bundle to be used in determining the language
     * specific translation for the <code>key</code>.
     * 
     * @return Returns the bundleLocator used to find the bundle used in translating the key
     *         parameter.
     */
    //---------------------------------------------------------------------
    public ICctBundleLocator getBundleLocator();

    //---------------------------------------------------------------------
    /**
     * Return the translation of this Cct node text key.
     * 
     * @param locale The locale of the translated text to search for.
     * @return The translation for the text key.
     */
    //---------------------------------------------------------------------
    public String getText(Locale locale);

    //---------------------------------------------------------------------
    /**
     * Return the cct node text key.
     * 
     * @return The cct node text key.
     */
    //---------------------------------------------------------------------
    public String getTextKey();

    //---------------------------------------------------------------------
    /**
     * Return the ID for this navigation node.
     * 
     * @return A <code>String</code> that represents the node ID.
     */
    //---------------------------------------------------------------------
    public String getID();

    //---------------------------------------------------------------------
    /**
     * Set the the ID of this <code>NavigationNode</code>.
     * 
     * @param id Set the the ID of this <code>NavigationNode</code>.
     */
    //---------------------------------------------------------------------
    public void setID(String id);

    //---------------------------------------------------------------------
    /**
     * Return the window info for this task.
     * 
     * @return A <code>CctWindowInfo</code> that represents the window info.
     */
    //---------------------------------------------------------------------
    public CctWindowInfo getWindowInfo();

    //---------------------------------------------------------------------
    /**
     * Set the the window info for this task.
     * 
     * @param windowInfo Set the the window info.
     */
    //---------------------------------------------------------------------
    public void setWindowInfo(CctWindowInfo windowInfo);

    //---------------------------------------------------------------------
    /**
     * Returns whether this task is the welcome task.
     * 
     */
    public boolean isWelcomeTask();

    //---------------------------------------------------------------------
    /**
     * Set whether this task is the welcome task.
     * 
     * @param welcomeTask Set whether this is the welcome task or not.
     */
    public void setWelcomeTask(boolean welcomeTask);

    //---------------------------------------------------------------------
    /**
     * Add a listener to this object to be notified of property changes.
     */
    //---------------------------------------------------------------------
    public void addPropertyChangeListener(PropertyChangeListener listener);

    //---------------------------------------------------------------------
    /**
     * Remove a listener from notification of property changes of this object.
     */
    //---------------------------------------------------------------------
    public void removePropertyChangeListener(PropertyChangeListener listener);

    //---------------------------------------------------------------------
    /**
     * Add a listener for changes in this object.
     */
    //---------------------------------------------------------------------
    public void addTaskInfoListener(ICctTaskInfoListener listener);

    //---------------------------------------------------------------------
    /**
     * Remove a listener for changes in this object.
     */
    //---------------------------------------------------------------------
    public void removeTaskInfoListener(ICctTaskInfoListener listener);

    //---------------------------------------------------------------------
    /**
     * Return the names of all authorized roles.
     */
    //---------------------------------------------------------------------
    public String[] getAuthorizedRoleNames();

    //---------------------------------------------------------------------
    /**
     * Add the name of a role that can be used to authorize access to this.
     */
    //---------------------------------------------------------------------
    public void addAuthorizedRoleName(String roleName);

    //---------------------------------------------------------------------
    /**
     * Remove the name of a role that can be used to authorize access to this.
     */
    //---------------------------------------------------------------------
    public void removeAuthorizedRoleName(String roleName);

    //---------------------------------------------------------------------
    /**
     * Authorize the caller to perform operations.
     * 
     * @param req The Http Servlet request.
     * @return <code>boolean</code> True if the caller is authorized to perform the request.
     *         <code>false</code> otherwise.
     */
    //---------------------------------------------------------------------
    public boolean isCallerAuthorized(HttpServletRequest req);

    //---------------------------------------------------------------------
    /**
     * Authorize the caller to perform operations.
     * 
     * @param ctx The EJB context.
     * @return <code>boolean</code> True if the caller is authorized to perform the request.
     *         <code>false</code> otherwise.
     */
    //---------------------------------------------------------------------
    public boolean isCallerAuthorized(EJBContext ctx);

    //---------------------------------------------------------------------
    /**
     * Authorize the caller to perform operations against this task.
     * 
     * @param validator - The user role validator.
     * @return <code>boolean</code> True if the user (tied to the validator) is authorized to
     *         perform the request. <code>false</code> otherwise.
     */
    //---------------------------------------------------------------------
    public boolean isCallerAuthorized(ICctRoleValidator validator);

    //---------------------------------------------------------------------
    /**
     * Returns the task's URL.
     * 
     * @return A string that represents the task's URL.
     */
    //---------------------------------------------------------------------
    public String getTaskURL();

    //---------------------------------------------------------------------
    /**
     * Set the task's URL.
     * 
     * @param taskURL - The URL to be set for this task.
     */
    //---------------------------------------------------------------------
    public void setTaskURL(String taskURL);

    //---------------------------------------------------------------------
    /**
     * Returns the task's help URL.
     * 
     * @return A string that represents the task's help URL.
     */
    //---------------------------------------------------------------------
    public String getTaskHelpURL();

    //---------------------------------------------------------------------
    /**
     * Set the task's help URL.
     * 
     * @param taskHelpURL - The help URL to be set for this task.
     */
    //---------------------------------------------------------------------
    public void setTaskHelpURL(String taskHelpURL);

    //---------------------------------------------------------------------
    /**
     * Returns the task's field level help URL.
     * 
     * @return A string that represents the task's field level help URL.
     */
    //---------------------------------------------------------------------
    public String getFieldLevelHelpURL();

    //---------------------------------------------------------------------
    /**
     * Set the task's field level help URL.
     * 
     * @param fieldLevelHelpURL - The field level help URL to be set for this task.
     */
    //---------------------------------------------------------------------
    public void setFieldLevelHelpURL(String fieldLevelHelpURL);

    //---------------------------------------------------------------------
    /**
     * Returns an array of atribute definitions.
     * 
     * @return An <code>CctAttribute[] </code> array that includes all attribute definitions that
     *         this task is interested in.
     */
    //---------------------------------------------------------------------
    public CctAttribute[] getAttributes();

    //---------------------------------------------------------------------
    /*
     * This method is used to associate a CctAttribute to this Task
     */
    //---------------------------------------------------------------------
    public void addAttribute(CctAttribute attribute);

    //---------------------------------------------------------------------
    /*
     * This method is used to remove a CctAttribute from this Task
     */
    //---------------------------------------------------------------------
    public void removeAttribute(CctAttribute attribute);

    //---------------------------------------------------------------------
    /*
     * Returns an array of resourcetype definitions
     */
    //---------------------------------------------------------------------
    public CctResourceType[] getResourceTypes();

    //---------------------------------------------------------------------
    /*
     * This method is used to associate a CctResourceType to this Task
     */
    //---------------------------------------------------------------------
    public void addResourceType(CctResourceType resourceType);

    //---------------------------------------------------------------------
    /*
     * This method is used to remove a CctResourceType from this Task
     */
    //---------------------------------------------------------------------
    public void removeResourceType(CctResourceType resourceType);

}
