package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.common.WccContainer;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Container around a single image button. Each click toggles the all-tasks selection and then
 * forwards the click to this component's own command listeners. The image and alt text follow the
 * selected state at render time.
 */
public class WccAllTasksButton extends WccContainer implements ICommandSource, IUilServiceabilitySet
{
    private static final String  COPYRIGHT = 
            "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
            "(C)Copyright Example Vendor Ltd 2000,2006\nAll rights reserved\n" +
            "US Govt Users Restricted Rights-Use,duplication,or disclosure " + 
            "restricted by GSA ADP Schedule Contract w/Example Vendor Ltd";
    /**
     * Assigned once when the class loads, so every instance shares the same type id.
     */
    public static final int            WCCALLTASKSBUTTON_TYPE = WComponent.getNextAvailableTypeId();

    /**
     *  Constructs an empty instance.
     */
    public WccAllTasksButton()
    {
        this(Id.NONE);
    }

    /**
     * Constructs an empty instance with the specified id
     * 
     * @param id The id to use for this component.
     */
    public WccAllTasksButton(Id id)
    {
        super(id);
            
        // The list must exist before addCommandListener runs, which the two-argument constructor
        // calls right after this one.
        cmdListeners_ =  new Vector();
        callback_ = new EAllTasksCallback();
        // The callback is attached before the button is added, so every click on the button
        // reaches the toggle logic.
        button_.addCommandListener(callback_);
        // Client-side handler: it calls slideIn only when top.portfolioSupport is defined, and it
        // returns true so the button's normal action still proceeds.
        button_.setAttribute("onClick", "if (top.portfolioSupport)top.portfolioSupport.slideIn();return true;");
        add(button_);
    }

    /** 
     * Constructs an instance with the specified command listener.
     * 
     * @param listener
     */
    public WccAllTasksButton(ICommandListener listener)
    {
        this(Id.NONE, listener);
    }

    /** 
     * Constructs an instance with the specified id and command listener.
     * 
     * @param id
     * @param listener
     */
    public WccAllTasksButton(Id id, ICommandListener listener)
    {
        this(id);
        addCommandListener(listener);
    }

    public void destroy()
    {
        // After destroy the list is null. Later add and remove calls are then ignored,
        // getListeners() returns null and hasListeners() returns false.
        if (cmdListeners_ != null)
        {
            cmdListeners_.removeAllElements();
            cmdListeners_ = null;
        }
        // The callback is detached before the superclass teardown, while the button is still
        // referenced.
        if (button_ != null && callback_ != null)
        {
            button_.removeCommandListener(callback_);
        }
        super.destroy();
        button_ = null;
        callback_ = null;
    }

    /** 
     * Override the super class isOfType
     * @param type The type to check
     * @return boolean True if the type matches.
     */
    public boolean isOfType(int type)
    {
        if (WCCALLTASKSBUTTON_TYPE == type)
            return true;
        // Falls through to the superclass so ancestor type checks still succeed.
        return super.isOfType(type);
    }

    /**
     * Adds the specified command listener to receive events from this component.
     * 
     * @param listener
     */
    public void addCommandListener(ICommandListener listener)
    {
        // overriding ICommandSource interface
        if (cmdListeners_ != null)
        {
            cmdListeners_.add(listener);
        }
    }

    /**
     * Removes the specified command listener so it no longer 
     * receives command events from this component.
     * 
     * @param listener
     */
    public void removeCommandListener(ICommandListener listener)
    {
        // overriding ICommandSource interface
        if (cmdListeners_ != null)
        {
            cmdListeners_.remove(listener);
        }
    }

    /**
     * Returns an Iterator of all the command listeners which have been
     * registered for this component.
     * 
     * @return the listener iterator, or null once the component is destroyed
     */
    public Iterator getListeners()
    {
        // overriding ICommandSource interface
        return cmdListeners_ != null ? cmdListeners_.iterator() : null;
    }

    /**
    * Indicates whether or not command listeners have been registered.
    */
    public boolean hasListeners()
    {
        // overriding ICommandSource interface
        return cmdListeners_ != null ? !cmdListeners_.isEmpty() : false;
    }
    
    /**
     *  Define this method to allow custom output to be constructed for 
     *  WccAllTasksButton.  The url and the alternate text will be set
     *  from the appropriate skin constant and resource based on the
     *  selected state.
     * @param context The rendering context to use.
     * @return IOutput object.
     * @throws RendererException if there is a problem getting output.
     */
    public IOutput getOutput(RenderingContext context) throws RendererException
    {
        boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive(context, null, null);       
        IUilServiceability.Context serviceContext = null;
        IUilServiceability.Context renderServiceContext = null;
        if (serviceabilityActive) 
        {
            // 2: entry/exit context, 3: text context
            serviceContext = getServiceabilityHelper().findContext(2, CLASSNAME, "getOutput");
            renderServiceContext = getServiceabilityHelper().findContext(3, CLASSNAME, "getOutput");
            getServiceabilityHelper().entry(serviceContext, context);
        }
        
        // ResourceBundle throws MissingResourceException if the bundle or a key is absent for the
        // locale.
        ResourceBundle resources = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", context.getLocale());
        // Image and alt text are reset on every render, before the superclass renders the child
        // button, so the output always matches the current state.
        if (selected_)
        {
            button_.setURL(WccUtils.getImageValue(this, "IMG_ALL_TASKS_SELECTED_BUTTON", context));
            button_.setAltText(resources.getString("ALT_HIDE_ALLTASKS"));
        } 
        else
        {
            button_.setURL(WccUtils.getImageValue(this, "IMG_ALL_TASKS_UNSELECTED_BUTTON", context));
            button_.setAltText(resources.getString("ALT_SHOW_ALLTASKS"));
        }
        IOutput out = null;
        try
        {
           out = super.getOutput(context);
        }
        catch (RendererException re)
        {
            // Serviceability registered for this context is removed on a render failure too,
            // before the exception is rethrown.
            getServiceabilityHelper().removeServiceability(context, null, null);
            throw re;
        }
        if (serviceabilityActive)
        {
            getServiceabilityHelper().exit(serviceContext, out);
        }
        // Removal runs whether or not tracing was active.
        getServiceabilityHelper().removeServiceability(context, null, null);
        return out;
    }

    public boolean isSelected()
    {
        return selected_;
    }

    /**
     * Sets the selection state, firing vetoable and property change events.
     * @param selected__
     */
    public void setSelected(boolean selected__)
    {
        boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();       
        IUilServiceability.Context serviceContext1 = null;
        IUilServiceability.Context serviceContext2 = null;
        if (serviceabilityActive)
        {
            serviceContext1 = getServiceabilityHelper().findContext(2, CLASSNAME, "setSelected");
            serviceContext2 = getServiceabilityHelper().findContext(3, CLASSNAME, "setSelected");
            getServiceabilityHelper().entry(serviceContext1, Boolean.valueOf(selected__));
        }
        if (selected_ != selected__)
        {
            Boolean newValue = Boolean.valueOf(selected__);
            Boolean oldValue = Boolean.valueOf(selected_);
            try
            {
                       // The veto check runs before the field is written, so a veto leaves the
                       // state unchanged and is only traced. The event source passed is null.
                       getVetoableChangeSupport().fireVetoableChange(
                        null,   //the affected bean
                        ALL_TASKS_BUTTON_SELECTED,      //PropertyName of the SELECTED
                        oldValue,   //old value, a boolean object
                        newValue    //new value, a boolean object
                    );
                selected_ = selected__;
                       // Fired after the write, so listeners calling isSelected() see the new
                       // value.
                       getPropertyChangeSupport().firePropertyChange(null, ALL_TASKS_BUTTON_SELECTED, oldValue, newValue);
                setDirty(true);
            } catch (PropertyVetoException pve)
            {
                if (serviceabilityActive)
                {
                    getServiceabilityHelper().text(serviceContext2, "Selection vetoed.");
                }
            }
        } 
        if (serviceabilityActive)
        {
            getServiceabilityHelper().exit(serviceContext1);
        }
    }

    /**
     * Returns the wider of the two skin images, so the width covers either state. Example:
     * unselected 24 and selected 32 give "32px".
     */
    public String getWidth(RenderingContext context)
    {
        // choose the larger icon from the selected/unselected skin values
        int max = 0;
        int num1 = 0;
        int num2 = 0;
        
        // The skin width is turned into a string with a px suffix and parsed back. A negative
        // width becomes "-5px", whose first character is not a digit, so it counts as 0.
        num1 = sizeToNum( Integer.toString( WccUtils.getSkinWidth( this, "IMG_ALL_TASKS_UNSELECTED_BUTTON", context ) )
            + "px" );
        num2 = sizeToNum( Integer.toString( WccUtils.getSkinWidth( this, "IMG_ALL_TASKS_SELECTED_BUTTON", context ) )
            + "px" );
        
        max = Math.max(num1, num2);
        
        return( Integer.toString(max) + "px");
    }
    
    /**
     * Sets the reference to the object that's responsible for handling
     * serviceability calls.
     * 
     * @param serviceObj__ -- A reference to an object adhering to the IUilServiceability interface.
     */
    public void setServiceability(IUilServiceability serviceObj__)
    {
        // The previous object is removed before the new one is added. On the first call the value
        // passed for removal is null.
        getServiceabilityHelper().removeServiceability(serviceObj_);
        serviceObj_ = serviceObj__;
        getServiceabilityHelper().addServiceability(serviceObj_);
    }    
    
    public WccServiceabilityHelper getServiceabilityHelper() 
    {
        // Created on first use and reused afterwards.
        if(serviceHelper_ == null)
        {
            serviceHelper_ = new WccServiceabilityHelper();
        }
        return serviceHelper_;
    }    

    /**
     * Parses the leading digits of a size expression and ignores the rest. "32px" gives 32,
     * "007em" gives 7, and "px" or "" give 0. A digit run too large for an int makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int sizeToNum(String s_)
    {
        int i = 0;
        int num = 0;
        boolean found = false;
        
        // extract just the numeric part of the size expression
        for (i = 0; found == false && i < s_.length(); i++ )
        {
            if( Character.isDigit(s_.charAt(i)) != true)
            {
                found = true;
            }
        }
        
        if (found == true)
        {
            // The loop increments i once more after finding the first non-digit. Stepping back one
            // makes i the length of the digit prefix: for "32px" it becomes 2.
            i--;
            s_ = s_.substring(0,i);
        }
        
        // An empty prefix would make parseInt throw, so the result stays 0.
        if (s_.length() > 0)
        {        
            num = Integer.parseInt(s_);
        }
        
        return (num);
    }


    
    private static final String CLASSNAME = RuRasUtil.traceNameFor(WccAllTasksButton.class);
    private WImageButton button_ = new WImageButton();
    /**
     *  Store a reference to the serviceability helper object.
     */
    
    private WccServiceabilityHelper      serviceHelper_ = null;
    private IUilServiceability           serviceObj_ = null;
    public static final String ALL_TASKS_BUTTON_SELECTED = "ALL_TASKS_BUTTON_SELECTED";

    private boolean selected_ = false;

    private Vector cmdListeners_ = null;
    
    private EAllTasksCallback callback_ = null;

    private class EAllTasksCallback implements ICommandListener, Serializable
    {

        public EAllTasksCallback()
        {
        }

        /**
         * Selection is toggled first and listeners are notified afterwards, so they see the new
         * state. If the toggle is vetoed, listeners are still notified and see the unchanged
         * state.
         */
        public void commandPerformed(CommandEvent actionEvent)
        {
            boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive(null, null, actionEvent.getTriggerContext());       
            IUilServiceability.Context serviceContext = null;
            IUilServiceability.Context renderServiceContext = null;
            if (serviceabilityActive) 
            {
                String methodName = "commandPerformed"; 
                serviceContext = getServiceabilityHelper().findContext(2, CLASSNAME, methodName);
                renderServiceContext = getServiceabilityHelper().findContext(3, CLASSNAME, methodName);
                getServiceabilityHelper().entry(serviceContext);
            }
            
            //Fire the property change to reflect the change in selection 
            //       to all listening property consumers.  
            setSelected( !(isSelected()) );
            // Skipped once destroy() has cleared the list.
            if (cmdListeners_ != null)
            {
                Enumeration e = cmdListeners_.elements();
                while (e.hasMoreElements())
                {
                    ICommandListener cl = (ICommandListener)e.nextElement();
                    cl.commandPerformed(actionEvent);
                }
            }
            if (serviceabilityActive)
            {
                getServiceabilityHelper().exit(serviceContext);
            }
            // Removal runs whether or not tracing was active.
            getServiceabilityHelper().removeServiceability(null, null, actionEvent.getTriggerContext());
        }

    } 


}
