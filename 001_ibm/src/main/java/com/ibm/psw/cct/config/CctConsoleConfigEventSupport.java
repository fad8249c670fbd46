/*
 * Dispatches console config events to the registered listeners, in the order getListeners returns
 * them, casting each to ICctConsoleConfigListener. The two config methods that take an ICctConfig
 * wrap it in a CctConsoleConfigEvent whose source is the console config given at construction,
 * then pass it to their event overload. Task and role name events are relayed unchanged. A null
 * listener list sends nothing, and an exception thrown by one listener stops delivery to the
 * listeners after it.
 */
package com.ibm.psw.cct.config;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class provides support for firing console config events.
 */
public class CctConsoleConfigEventSupport extends ACctEventSupport
{

    public CctConsoleConfigEventSupport(ICctConsoleConfig source)
    {
        super();
        source_ = source;
    }

    /**
     * Typed wrapper over addListener, which keeps the list to the type that every fire method
     * casts its elements to.
     */
    public void addConsoleConfigListener(ICctConsoleConfigListener listener)
    {
        addListener(listener);
    }

    public void removeConsoleConfigListener(ICctConsoleConfigListener listener)
    {
        removeListener(listener);
    }

    public void fireConfigAdded(ICctConfig config)
    {

        CctConsoleConfigEvent fcce = new CctConsoleConfigEvent(source_,config);

        fireConfigAdded(fcce);
    }

    public void fireConfigAdded(CctConsoleConfigEvent evt)
    {

        // Every listener receives the same event object, called in list order.
        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.configurationAdded(evt);
            }
        }
    }

    public void fireConfigRemoved(ICctConfig config)
    {
        CctConsoleConfigEvent fcce = new CctConsoleConfigEvent(source_,config);

        fireConfigRemoved(fcce);
    }

    public void fireConfigRemoved(CctConsoleConfigEvent evt)
    {

        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.configurationRemoved(evt);
            }
        }
    }

    /**
     * Role name and task events arrive already built as CctTaskInfoEvent or CctConfigEvent and are
     * passed on without being wrapped in a console config event.
     */
    public void fireRoleNameRemoved(CctTaskInfoEvent evt)
    {

        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.roleNameRemoved(evt);
            }
        }
    }

    public void fireRoleNameAdded(CctTaskInfoEvent evt)
    {

        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.roleNameAdded(evt);
            }
        }
    }

    public void fireTaskRemoved(CctConfigEvent evt)
    {

        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.taskRemoved(evt);
            }
        }
    }

    public void fireTaskAdded(CctConfigEvent evt)
    {

        Vector elements = getListeners();

        if(elements != null)
        {
            Enumeration enum_ = elements.elements();

            while(enum_.hasMoreElements())
            {
                ICctConsoleConfigListener current = (ICctConsoleConfigListener)enum_.nextElement();
                current.taskAdded(evt);
            }
        }
    }

    /**
     * The source of every event built here, stored exactly as given.
     */
    private ICctConsoleConfig source_ = null;

}
