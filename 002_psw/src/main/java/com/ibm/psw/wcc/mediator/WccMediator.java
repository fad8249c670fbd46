package com.ibm.psw.wcc.mediator;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.WccContext;
import com.ibm.psw.wcc.context.adapter.WccContextAdapterFactory;
import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.IWccEventHandlerSupport;
import com.ibm.psw.wcc.mediator.event.WccEventHandlerSupport;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * <P>This class provides a way to launch various tasks in the Application Canvas. All task
 * launches originate from the portfolio or taskbar.
 * A portfolio click would cause the application for a particular context to launch by
 * creating a taskbar button or simply placing an application within the canvas. In the case where
 * a taskbar is present, this mediator will allow only one task per context.</P>
 *
 */
public class WccMediator implements IWccEventHandlerSupport, Serializable
{
    /**
     * WccMediator constructor
     *
     */
    public WccMediator()
    {
        // The no-argument form leaves canvas, taskbar and portfolio null, so they must be attached
        // later through the setters.
        super();
        this.changeListener_ = new EPropertyChangeListener();
    }
    /**
     * WccMediator constructor
     * <br>
     * @param portfolio_ The component where tasks originate
     * @param taskbar_ The component that manages and launches tasks
     * @param canvas_ The component that hosts the task
     */
    public WccMediator(WccPortfolio portfolio_, WccTaskbar taskbar_, WccCanvas canvas_)
    {
        super();
        // One listener instance is shared by all three components; destroy() must remove this same
        // instance to detach it.
        this.changeListener_ = new EPropertyChangeListener();
        this.portfolio_ = portfolio_;
        this.taskbar_ = taskbar_;
        this.canvas_ = canvas_;
        // Each component is optional; a null one is simply not listened to and can be supplied
        // later with its setter.
        if (this.portfolio_ != null)
        {
            this.portfolio_.addPropertyChangeListener(this.changeListener_);
        }
        if (this.taskbar_ != null)
        {
            this.taskbar_.addPropertyChangeListener(this.changeListener_);
        }
        if (this.canvas_ != null)
        {
            this.canvas_.addPropertyChangeListener(this.changeListener_);
        }
    }

    /**
     * The destroy method unregisters the property change listener (if any), and releases all references to the
     * objects and components held by the WccMediator object.
     */
    public void destroy()
    {
        // Only the listener registrations and component references are released; event handlers
        // added through addEventHandler stay registered. Once a field is nulled here, its setter
        // will accept a new component again.
        if (this.canvas_ != null)
        {
            this.canvas_.removePropertyChangeListener(this.changeListener_);
            this.canvas_ = null;
        }
        if (this.taskbar_ != null)
        {
            this.taskbar_.removePropertyChangeListener(this.changeListener_);
            this.taskbar_ = null;
        }
        if (this.portfolio_ != null)
        {
            this.portfolio_.removePropertyChangeListener(this.changeListener_);
            this.portfolio_ = null;
        }
    }
    /**
     * Get the canvas that this mediator is controlling
     * @return I get the canvas I am controlling
     */
    public WccCanvas getCanvas()
    {
        return this.canvas_;
    }
    /**
     * Dynamically set the canvas that this mediator is controlling 
     * @param canvas_ - The canvas for this mediator to control.
     */
    public void setCanvas(WccCanvas canvas_)
    {
        // Only the first canvas is taken; while one is held, later calls are ignored. Replacing a
        // canvas needs destroy() first.
        if (this.canvas_ == null)
        {
        	this.canvas_ = canvas_;
        	this.canvas_.addPropertyChangeListener(this.changeListener_);
        }
    }
    /**
     * Get the taskbar that this mediator controls
     * @return I get the taskbar I am controlling
     */
    public WccTaskbar getTaskbar()
    {
        return this.taskbar_;
    }

    /**
     * Dynamically set the taskbar that this mediator controls 
     * @param taskbar_ - The taskbar for this mediator to control.
     */
    public void setTaskbar(WccTaskbar taskbar_)
    {
        // Same rule as setCanvas: ignored while a taskbar is already held.
        if (this.taskbar_ == null)
        {
        	this.taskbar_ = taskbar_;
        	this.taskbar_.addPropertyChangeListener(this.changeListener_);
        }
    }
    /**
     * Get the portfolio that this mediator controls
     * @return I get the portfolio I am controlling
     */
    public WccPortfolio getPortfolio()
    {
        return this.portfolio_;
    }

    /**
     * Dynamically set the portfolio that this mediator controls.
     * @param portfolio_ - The portfolio for this mediator to control.
     */
    public void setPortfolio(WccPortfolio portfolio_)
    {
        // Same rule as setCanvas: ignored while a portfolio is already held.
        if (this.portfolio_ == null)
        {
        	this.portfolio_ = portfolio_;
        	this.portfolio_.addPropertyChangeListener(this.changeListener_);
        }
    }

    /**
     * This method will launch the task indicated by the parameters
     * contained within the passed in context.
     * This method will first check the taskbar if one exists for a button that
     * is associated with this context. If the taskbar button exists, it is
     * selected; otherwise a new task is launched.
     * @param aContext_ contains all the parameters for dynamically launching a
     *                task/portlet
     */
    public void launchTask(IWccContext aContext_)    
    {
        // Serviceability is checked once, and trace contexts are only looked up when it is active.
        boolean isRASOn_ = getServiceabilityHelper().isServiceabilityActive();
        IUilServiceability.Context beginContext = null;
        IUilServiceability.Context endContext = null;
        if (isRASOn_)
        {
            beginContext = getServiceabilityHelper().findContext( 2, CLASSNAME, "launchTask");
            endContext = getServiceabilityHelper().findContext( 3, CLASSNAME, "launchTask");                
            getServiceabilityHelper().entry( beginContext, aContext_);                                
        }
        // if the taskbar is present, then check for the button for this context
        WccTaskbarButton aButton_ = null;
        if (this.taskbar_ != null)
        {
            // This lookup key must match the key stored at line 189. It is what keeps to one
            // taskbar button per context: a second launch of the same context finds the existing
            // button instead of adding one.
            aButton_ = this.taskbar_.findButtonWithProperty("IWccContextKeys.PORTFOLIO_TASK_CONTEXT", aContext_);
        }
        // No matching button means either no taskbar or a context not launched yet.
        if (aButton_ == null)
        {
            if (isRASOn_)
            {
                getServiceabilityHelper().text(endContext, "Creating a new launch context.");
            }
            WccContext headerContext_;
            // The header context wraps the caller's context and also records it under the
            // portfolio-task key, so later launches of it can find the button.
            headerContext_ = new WccContext(aContext_);
            headerContext_.put("IWccContextKeys.PORTFOLIO_TASK_CONTEXT", aContext_);
            // Registered handlers get the first chance. If any returns true, no button is added
            // and the canvas is left alone. With neither taskbar nor canvas, nothing is shown.
            if ((this.ehs_ == null) || (!this.ehs_.fireEvent(WccMediator.TASK_LAUNCH_EVENT, headerContext_)))
            {
                if (this.taskbar_ != null)
                {
                    if (isRASOn_)
                    {
                        getServiceabilityHelper().text(endContext, "Adding task button to the taskbar.");
                    }
                    this.taskbar_.addTaskbarButton(new WccTaskbarButton(headerContext_), true);
                }
                else if (this.canvas_ != null)
                {
                    this.canvas_.setContext(headerContext_);
                }
            }
            if (isRASOn_)
            {
                getServiceabilityHelper().exit(beginContext);                
            }
        }
        else
        {
            // An already selected button is left untouched; otherwise selecting it brings the
            // existing task forward.
            if (!aButton_.isSelected())
            {
                if (isRASOn_)
                {
                    getServiceabilityHelper().text(endContext, "Setting task button active.");
                }
                aButton_.setSelected(true);
            }
            if (isRASOn_)
            {
                getServiceabilityHelper().exit(beginContext);                
            }
        }
    }

    /** 
     * This method will attempt to close a task/portlet.
     * This method will first check the taskbar if one exists that contains
     * a button associated with the context and close the task, otherwise 
     * it will blank the canvas.
     * @param  aContext_ - The context to indicate which task to close
     */
    public void closeTask(IWccContext aContext_)
    {
        boolean isRASOn_ = getServiceabilityHelper().isServiceabilityActive();
        IUilServiceability.Context beginContext = null;
        IUilServiceability.Context endContext = null;
        if (isRASOn_)
        {
            beginContext = getServiceabilityHelper().findContext( 2, CLASSNAME, "closeTask");
            endContext = getServiceabilityHelper().findContext( 3, CLASSNAME, "closeTask");                
            getServiceabilityHelper().entry( beginContext, aContext_);                                
        }
        // Handlers may take over the close; returning true skips removing the button and blanking
        // the canvas.
        if ((this.ehs_ == null) || (!this.ehs_.fireEvent(WccMediator.TASK_CLOSED_EVENT, aContext_)))
        {
            if (this.taskbar_ != null)
            {
                // if the taskbar is present, then check for the button with this context
                WccTaskbarButton aButton_ = this.taskbar_.findButtonWithContext(aContext_);
                if (aButton_ != null)
                {
                    if (isRASOn_)
                    {
                        getServiceabilityHelper().text(endContext, "Removing taskbar button.");
                    }
                    // The button is taken off the taskbar before it is destroyed. When the taskbar
                    // reports TASKBAR_ITEM_REMOVE with no buttons left, the listener below clears
                    // the canvas.
                    this.taskbar_.removeTaskbarButton(aButton_);
                    aButton_.destroy();
                }
            }
            else if (this.canvas_ != null)
            { 
                if (isRASOn_)
                {
                    getServiceabilityHelper().text(endContext, "Setting the canvas to be blank.");
                }
                this.canvas_.blankCanvas();
            }
        }
        if (isRASOn_)
        {
            getServiceabilityHelper().exit(beginContext);                
        }
    }
    /**
     * Adds the specified event handler.
     * @param newHandler_ The new event handler
     */
    public void addEventHandler(IWccEventHandler newHandler_)
    {
        // The delegate is created on first use with this mediator as source, so handlers see the
        // mediator as the event source.
        if (this.ehs_ == null)
        {
            this.ehs_ = new WccEventHandlerSupport(this);
        }
        this.ehs_.addEventHandler(newHandler_);
    }
    /**
     * Adds the specified event handler to the specified position in the list
     * of event handlers.
     * @param newHandler_  The new event handler
     * @param position_ The position in the list of event handlers
     *        where the new event handler should be inserted. Specify
     *        <code>-1</code> to add the event handler to the end of the list.
     */
    public void addEventHandler(IWccEventHandler newHandler_, int position_)
    {
        if (this.ehs_ == null)
        {
            this.ehs_ = new WccEventHandlerSupport(this);
        }
        this.ehs_.addEventHandler(newHandler_, position_);
    }
    /**
     * Adds the specified event handler to handle the specified event type.
     * @param eventName_ The name of the event to be handled
     * @param newHandler_ The new event handler
     */
    public void addEventHandler(String eventName_, IWccEventHandler newHandler_)
    {
        if (this.ehs_ == null)
        {
            this.ehs_ = new WccEventHandlerSupport(this);
        }
        this.ehs_.addEventHandler(eventName_, newHandler_);
    }

    /**
     * @param eventName_  The name of the event to be handled
     * @param newHandler_ The new event handler
     * @param position_ The position in the list of event handlers
     *        where the new event handler should be inserted. Specify
     *        <code>-1</code> to add the event handler to the end of the list.
     */
    public void addEventHandler(String eventName_, IWccEventHandler newHandler_, int position_)
    {
        if (this.ehs_ == null)
        {
            this.ehs_ = new WccEventHandlerSupport(this);
        }
        this.ehs_.addEventHandler(eventName_, newHandler_, position_);
    }
    /**
     * Removes the specified event handler.
     * @param handler_ The event handler to be removed
     */
    public void removeEventHandler(IWccEventHandler handler_)
    {
        // With no handler ever added there is nothing to remove.
        if (this.ehs_ == null)
        {
            return;
        }
        this.ehs_.removeEventHandler(handler_);
    }

    /**
     * Removes the specified event handler for the specified event.
     * @param eventName_ The name of the event for which the event handler
     *        is to be removed
     * @param handler_ The event handler to be removed
     */
    public void removeEventHandler(String eventName_, IWccEventHandler handler_)
    {
        if (this.ehs_ == null)
        {
            return;
        }
        this.ehs_.removeEventHandler(eventName_, handler_);
    }
    
    // Get and Set methods for serviceability object.
    /**
     * Sets the serviceability interface of this object.
     * @param serviceObj_ IUilServiceability specified for logging internal trace points.
     */
    public void setServiceability(IUilServiceability serviceObj_)
    {
        // The previous object is unregistered before the new one is registered, so only the
        // current one stays attached to the helper.
        getServiceabilityHelper().removeServiceability(this.serviceObj_);
        this.serviceObj_ = serviceObj_;
        getServiceabilityHelper().addServiceability(this.serviceObj_);
    }   
    
    public WccServiceabilityHelper getServiceabilityHelper() 
    {
        if (this.serviceHelper_ == null) 
        {
            this.serviceHelper_ = new WccServiceabilityHelper();
            // The ID combines the hash code with a sequence tag so traces from separate mediators
            // can be told apart. The helper is created lazily and reused.
            this.serviceHelper_.setInstanceID("WccMediator@" + this.hashCode() + RuSeqNumber.nextTag());
            this.serviceHelper_.instanceIDEnabled(true);
        }
        return this.serviceHelper_;
    } 

    /**
     * A single listener for taskbar, canvas and portfolio that dispatches on the property name.
     * Being an inner class, it holds and serializes a reference to its mediator.
     */
    protected class EPropertyChangeListener implements PropertyChangeListener, Serializable
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            String propertyName = e.getPropertyName();

            if (propertyName.equals("IWccTaskbarProperties.TASKBAR_ITEM_SELECTED"))
            {
                // Only a change to selected acts; deselection is ignored. The new value is
                // expected to be a Boolean and the source a taskbar button.
                if (((Boolean) e.getNewValue()).booleanValue())
                {
                    // the task becomes active when a taskbar button is selected

                    IWccContext aContext_ = ((WccTaskbarButton) e.getSource()).getContext();
                    // Handlers may claim activation; otherwise the canvas is switched to the
                    // selected button's context.
                    if ((WccMediator.this.ehs_ == null)
                            || (!WccMediator.this.ehs_.fireEvent(WccMediator.TASK_ACTIVATED_EVENT, aContext_)))
                    {
                        if (WccMediator.this.canvas_ != null)
                        {
                            WccMediator.this.canvas_.setContext(aContext_);
                        }
                    }
                }
            }

            else if (propertyName.equals("IWccTaskbarProperties.TASKBAR_ITEM_REMOVE"))
            {
                // when a button is removed from the taskbar and there are no more
                // buttons
                // , the canvas should blank out.
                if (e.getSource() instanceof WccTaskbar)
                {
                    int count = ((WccTaskbar) e.getSource()).getTaskbarButtonCount();
                    // The canvas is cleared only when the last button is gone; removing one of
                    // several keeps the canvas as it is.
                    if (count == 0)
                    {
                        if (WccMediator.this.canvas_ != null)
                        {
                            WccMediator.this.canvas_.setContext(null);
                        }
                    }
                }
            }
            else if (propertyName.equals("CLOSING_PROPERTY"))
            {
                // The context being closed arrives as the old value; a null old value is ignored.
                IWccContext contextToClose = (IWccContext) e.getOldValue();
                if (contextToClose != null)
                {
                    WccMediator.this.closeTask(contextToClose);
                }
            }
            else if (propertyName.equals("SELECTION_PROPERTY"))
            {
                // The newly selected context arrives as the new value.
                IWccContext activeContext = (IWccContext) e.getNewValue();
                if (activeContext != null)
                {
                    //if current context does not have associated task url, ignore it.
                    String taskUrl_ = WccContextAdapterFactory.createCanvasContextAdapter(activeContext).getCanvasTaskURL();
                    // Contexts with a null or empty canvas task URL have nothing to show and are
                    // not launched.
                    if (taskUrl_ != null && taskUrl_.length() != 0) {
                        WccMediator.this.launchTask(activeContext);
                    }
                }
            }
        }
    }

    // ============= instance variables ===========//
    // RAS Related variables 
    private WccServiceabilityHelper serviceHelper_ = null;
    /**
     * The name of this class formatted for the RAS utility
     */
    private static final String CLASSNAME = RuRasUtil.traceNameFor(WccMediator.class);
    private IUilServiceability serviceObj_ = null;

    /**
     * Event names passed to fireEvent; handlers registered under one of these names through
     * addEventHandler(String, ...) only see that event.
     */
    public static final String TASK_LAUNCH_EVENT = "TASK_LAUNCH_EVENT";

    public static final String TASK_ACTIVATED_EVENT = "TASK_ACTIVATED_EVENT";

    public static final String TASK_DEACTIVATED_EVENT = "TASK_DEACTIVATED_EVENT";

    public static final String TASK_CLOSED_EVENT = "TASK_CLOSED_EVENT";

    /**
	 * Listener for property changes from the portfolio, taskbar and canvas.
	 */
	private EPropertyChangeListener changeListener_ = null;

    /**
     * The event handler support delegate.
     */
    private WccEventHandlerSupport ehs_ = null; 

    /**
     * The canvas
     */
    private WccCanvas canvas_ = null;
    
    /**
     * The taskbar
     */
    private WccTaskbar taskbar_ = null;
    
    /**
     * The portfolio
     */
    private WccPortfolio portfolio_ = null;
   
}
