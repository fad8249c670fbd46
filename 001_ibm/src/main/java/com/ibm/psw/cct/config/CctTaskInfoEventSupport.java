/*
 * Notifies task-info listeners when an authorized role name is added to or removed from a task.
 * The inherited ACctEventSupport keeps the listeners through addListener, removeListener and
 * getListeners. Each fire method wraps the role name in a CctTaskInfoEvent whose source is the
 * task given to the constructor, then calls the listeners in list order.
 */
package com.ibm.psw.cct.config;

import java.util.Enumeration;
import java.util.Vector;

public class CctTaskInfoEventSupport extends ACctEventSupport
{
    private static final String COPYRIGHT =
             "Licensed Materials-Property of Sample Vendor" +
             "\nPS for the Web" +
             "\n(C)Copyright Sample Vendor 2000,2006" +
             "\nAll rights reserved" +
             "\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";

    public CctTaskInfoEventSupport(ICctTaskInfo source_)
    {
        this.source_ = source_;
    }

    public void addTaskInfoListener(ICctTaskInfoListener listener)
    {
        addListener(listener);
    }

    public void removeTaskInfoListener(ICctTaskInfoListener listener)
    {
        removeListener(listener);
    }

    /**
     * Convenience overload that builds the event from the role name, with the task as its source,
     * so callers need not construct one.
     */
    public void fireRoleNameAdded(String roleName)
    {
        fireRoleNameAdded(new CctTaskInfoEvent(source_, roleName));
    }

    public void fireRoleNameAdded(CctTaskInfoEvent event)
    {
        // A null listener list is treated as having no listeners. Each element is cast to
        // ICctTaskInfoListener, so any other kind of object in the list would throw
        // ClassCastException.
        Vector listeners = getListeners();
        if ( listeners != null )
        {
            ICctTaskInfoListener listener = null;
            Enumeration enumeration = listeners.elements();
            while ( enumeration.hasMoreElements() )
            {
                listener = (ICctTaskInfoListener)enumeration.nextElement();
                listener.roleNameAdded(event);
            }
        }
    }

    public void fireRoleNameRemoved(String roleName)
    {
        fireRoleNameRemoved(new CctTaskInfoEvent(source_, roleName));
    }

    public void fireRoleNameRemoved(CctTaskInfoEvent event)
    {
        Vector listeners = getListeners();
        if ( listeners != null )
        {
            ICctTaskInfoListener listener = null;
            Enumeration enumeration = listeners.elements();
            while ( enumeration.hasMoreElements() )
            {
                listener = (ICctTaskInfoListener)enumeration.nextElement();
                listener.roleNameRemoved(event);
            }
        }
    }

    /**
     * The null initializer runs before the constructor body, so the task assigned in the
     * constructor is kept.
     */
    private ICctTaskInfo source_ = null;
}
