package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.IWccContextUser;
import com.ibm.psw.wcc.common.WccPage;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.resource.IResource;

import java.beans.PropertyVetoException;

/**
 * Abstract base for taskbar buttons. It holds the selection, select-only mode and render position
 * itself, while text, icon and context storage are left to subclasses. Every accepted change made
 * here marks the page dirty.
 */
public abstract class AWccTaskbarButton extends WccPage implements IWccTaskbarProperties, IWccContextUser
{
    
   /**
    * Creates a new WccTaskbarButton with no assigned ID.
    */
    public AWccTaskbarButton()
    {
        this(Id.NONE);
    }
    
    /**
     * Creates a new WccTaskbarButton with a given ID.
     * 
     * @param id ID to assign.
     */
    public AWccTaskbarButton(Id id)
    {
        super(id);
    }            

    
    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.common.IWccContextUser#getContext()
     */
    public abstract IWccContext getContext();

    /* (non-Javadoc)
     * @see com.ibm.psw.wcc.common.IWccContextUser#setContext(com.ibm.psw.wcc.context.IWccContext)
     */
    public abstract void setContext(IWccContext context);

    /**
     * Set the text label for this item.  This text will be displayed in the
     * rendered output for this button
     * 
     * @param text_ the text for this button */
    public abstract void setText(String text_);

    /**
     * Get the text label for this item.
     * 
     * @return String the text for this button 
     */
    public abstract String getText();
        
    /**
     * Set the URL for the icon for this item.
     * 
     * @param iconURL_  URL string for this icon
     */
    public abstract void setIconURL(String iconURL_);
    /**
     * Get the current icon URL for this button.
     * 
     * @return String the URL of the icon for this button
     */
    public abstract String getIconURL();

    /**
     * Obtain a resource to describe an icon or graphic for the Desktop.
     * 
     * @return IResource
     */
    public abstract IResource getIconResource();

    /**
     * Set a resource based icon or graphic for the Desktop. 
     * 
     * @param iconResource_
     */
    public abstract void setIconResource(IResource iconResource_);

    /**
     * Retrieve the alternate text attribute for this icon or graphic. 
     *
     * @return String
     */
    public abstract String getIconAltText();

    /**
     * Set the ALT property for this accessibility icon/graphic.
     * 
     * @param iconAltText_
     */
    public abstract void setIconAltText(String iconAltText_);

    /**
     * Retrieve the Title text attribute for this icon or graphic. 
     *
     * @return String
     */
    public abstract String getIconTitle();

    /**
     * Set the TITLE property for this icon/graphic.
     * 
     * @param iconTitle_
     */
    public abstract void setIconTitle(String iconTitle_);

    /**
     * Get the current selection status of this button.
     */
    public boolean isSelected()
    {
        return selected_;
    }

    /**
     * Set the selection status of this button, firing vetoable and property
     * change events for the TASKBAR_ITEM_SELECTED property.
     * 
     * @param selected__
     */
    public void setSelected(boolean selected__)
    {
        // The flag is read once into a local, so the entry and exit trace calls stay paired even
        // if tracing is switched on or off during the call.
        boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();       
        IUilServiceability.Context serviceContext1 = null;
        IUilServiceability.Context serviceContext2 = null;
        if (serviceabilityActive)
        {
            // 2: entry/exit context, 3: text context
            serviceContext1 = getServiceabilityHelper().findContext(2, CLASSNAME, "setSelected");
            serviceContext2 = getServiceabilityHelper().findContext(3, CLASSNAME, "setSelected");
            getServiceabilityHelper().entry(serviceContext1, Boolean.valueOf(selected__));
        }
        // Setting the value the button already has fires no events and leaves the dirty flag
        // alone.
        if (selected_ != selected__)
        {
            Boolean newValue = Boolean.valueOf(selected__);
            Boolean oldValue = Boolean.valueOf(selected_);
            try
            {
                // Vetoable listeners run before the field is written, so a veto leaves the button
                // exactly as it was. The event source is whatever the subclass returns from
                // getContext().
                getVetoableChangeSupport().fireVetoableChange(getContext(), IWccTaskbarProperties.TASKBAR_ITEM_SELECTED, oldValue, newValue);
                selected_ = selected__;
                // Fired only after the assignment, so listeners that call isSelected() see the new
                // value.
                getPropertyChangeSupport().firePropertyChange(getContext(), IWccTaskbarProperties.TASKBAR_ITEM_SELECTED, oldValue, newValue);
                setDirty(true);
            }
            catch (PropertyVetoException pve)
            {
                // A veto is swallowed here. Callers get no exception and can only tell by
                // re-reading isSelected().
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
     * Set a flag to determine if a current selection in the taskbar can ever be 
     * deselected.
     * 
     * @param selectOnlyMode__ true if there must always be a selected item,
     *   false if a selected item can be deselected.
     */
    public void setSelectOnlyMode(boolean selectOnlyMode__)
    {
        boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();       
        IUilServiceability.Context serviceContext1 = null;
        IUilServiceability.Context serviceContext2 = null;
        if (serviceabilityActive)
        {
            serviceContext1 = getServiceabilityHelper().findContext(2, CLASSNAME, "setSelectOnlyMode");
            serviceContext2 = getServiceabilityHelper().findContext(3, CLASSNAME, "setSelectOnlyMode");
            getServiceabilityHelper().entry(serviceContext1, Boolean.valueOf(selectOnlyMode__));
        }
        // Same sequence as setSelected: nothing happens for an unchanged value, the veto check
        // runs before the write, and notification follows it.
        if (selectOnlyMode_ != selectOnlyMode__)
        {
            Boolean newValue = Boolean.valueOf(selectOnlyMode__);
            Boolean oldValue = Boolean.valueOf(selectOnlyMode_);
            try
            {
                getVetoableChangeSupport().fireVetoableChange(getContext(), IWccTaskbarProperties.TASKBAR_ITEM_SELECTONLY, oldValue, newValue);
                selectOnlyMode_ = selectOnlyMode__;
                getPropertyChangeSupport().firePropertyChange(getContext(), IWccTaskbarProperties.TASKBAR_ITEM_SELECTONLY, oldValue, newValue);
                setDirty(true);
            }
            catch (PropertyVetoException pve)
            {
                if (serviceabilityActive)
                {
                    getServiceabilityHelper().text(serviceContext2, "Selection mode vetoed.");
                }
            }
        }
        if (serviceabilityActive)
        {
            getServiceabilityHelper().exit(serviceContext1);
        }
    }
    
    /**
     * Get the current "select only mode" value.  For definition, see 
     * {@link #setSelectOnlyMode(boolean) #setSelectOnlyMode}.
     */
    public boolean getSelectOnlyMode()
    {
        return selectOnlyMode_;
    }
    
    public void destroy()
    {
        super.destroy();
    }

    /**
     *  Sets the renderPositionIndex for this taskbar item.  This value specifies the 
     *  position in the taskbar where this item should be rendered.
     * @param renderPositionIndex__ The renderPositionIndex_ to set.
     */
    protected void setRenderPositionIndex(int renderPositionIndex__)
    {
        // Unlike the setters above, this fires no vetoable or property events and accepts any int,
        // negatives included. It marks the page dirty even when the index is unchanged.
        boolean serviceabilityActive = getServiceabilityHelper().isServiceabilityActive();       
        if (serviceabilityActive)
        {
            IUilServiceability.Context serviceContext = getServiceabilityHelper().findContext(3, CLASSNAME, "setRenderPositionIndex");
            getServiceabilityHelper().text(serviceContext, "Render position set to " + renderPositionIndex__);
        }
            
        renderPositionIndex_ = renderPositionIndex__;
        setDirty(true);
    }

    /**
     *  Obtain the renderPositionIndex for this taskbar item.  This value specifies the 
     *  position in the taskbar where this item will be rendered.
     */
    public int getRenderPositionIndex()
    {
        return renderPositionIndex_;
    }


    /**
     * Position 0 until something calls the protected setter.
     */
    private int renderPositionIndex_ = 0;
    private final static String CLASSNAME = RuRasUtil.traceNameFor(AWccTaskbarButton.class);
    /**
     * Starts true, which by the setter's contract means a selected button cannot be deselected.
     */
    private boolean selectOnlyMode_ = true;
    /**
     * Buttons start unselected.
     */
    private boolean selected_ = false;
    public static final String  COPYRIGHT = 
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Ltd 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " + 
        "restricted by GSA ADP Schedule Contract w/Example Vendor Ltd";
}
