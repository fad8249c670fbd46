/*
 * Renders a titlebar whose only content is an image hyperlink that opens the portfolio, nesting
 * the image in the link, the link in the titlebar and the titlebar in this container. Command
 * listeners and the target are held by the inner hyperlink, so it is the hyperlink that reports
 * clicks. On each render, getOutput picks the button image from the portfolio's skin style info
 * according to the link's text direction, refreshes the localized alt text only when the locale
 * changes, and then lets the container render its children. Serviceability tracing wraps each
 * render through a lazily created helper, and destroy tears the nested parts down from the outside
 * in.
 */
package com.ibm.psw.wcc.portfolio;

import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccTitlebar;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;

import java.awt.ComponentOrientation;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A titlebar holding an image link that opens the portfolio.
 */
public class WccOpenPortfolioButton extends WContainer implements ICommandSource, IUilServiceabilitySet
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Acme\nPS for the Web\n(C)Copyright Acme Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Corp";
    
    // Type id of this component, checked by isOfType
    public static final int WCCOPENPORTFOLIOBUTTON_TYPE = WComponent.getNextAvailableTypeId();

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and init code.
    ///////////////////////////////////////////////////////////////////////////
    
    public WccOpenPortfolioButton()
    {
        // Delegates with Id.NONE, so a button built this way has no explicit id.
        this(Id.NONE);
    }
    
    public WccOpenPortfolioButton(Id id)
    {
        // The three child fields are created by their initializers once super(id) returns, so they
        // are ready to be wired together below.
        super(id);
        
        // Build the component hierarchy
        // Note that the image (left or right side), which depends on text directionality, is set at render time.
        openImage_.setBorder("0");
        openButton_.add(openImage_);
        titlebar_.add(openButton_);
        // These calls build the tree this container > titlebar > hyperlink > image, which
        // super.getOutput renders.
        add(titlebar_);
    }

    public WccOpenPortfolioButton(ICommandListener listener)
    {
        this(Id.NONE, listener);
    }

    public WccOpenPortfolioButton(Id id, ICommandListener listener)
    {
        this(id);
        
        // The listener is registered on the inner hyperlink, as is the case for every
        // ICommandSource method in this class.
        addCommandListener(listener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Component subclassing
    ///////////////////////////////////////////////////////////////////////////
    
    public boolean isOfType(int type)
    {
        // Answers for its own type id first, then defers to the superclass so that inherited type
        // ids still match.
        if (WCCOPENPORTFOLIOBUTTON_TYPE == type) return true;
        return super.isOfType(type);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // ICommandSource implementation
    ///////////////////////////////////////////////////////////////////////////

    public void addCommandListener(ICommandListener l)
    {
        // Listeners live on the hyperlink, not on this container, so commands come from clicks on
        // the image link.
        openButton_.addCommandListener(l);
    }
    
    public void removeCommandListener(ICommandListener l)
    {
        openButton_.removeCommandListener(l);
    }
    
    public Iterator getListeners()
    {
        return openButton_.getListeners();
    }

    public boolean hasListeners()
    {
        return openButton_.hasListeners();
    }

    public String getTarget()
    {
        // The link target is likewise the hyperlink's own setting.
        return openButton_.getTarget();
    }

    public void setTarget(String target)
    {
        openButton_.setTarget(target);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Access to the underlying WHyperlink.
    ///////////////////////////////////////////////////////////////////////////

    public WHyperlink getHyperlink()
    {
        // Exposes the live hyperlink, so changes made through it affect this button directly.
        return openButton_;
    }

    ////////////////////////////////////////////////////////////////////
    // When the orientation changes, pass it on to the titlebar and the
    // button, then set this component's own orientation.
    ////////////////////////////////////////////////////////////////////
    public void setComponentOrientation(ComponentOrientation orientation)
    {
        // Passing the current orientation again does nothing. Otherwise the titlebar and the link
        // receive it first, then this container. The null checks let the call go through after
        // destroy has cleared the children.
        if (getComponentOrientation() != orientation)
        {
            if (titlebar_ != null)
                titlebar_.setComponentOrientation(orientation);
            if (openButton_ != null)
                openButton_.setComponentOrientation(orientation);
            super.setComponentOrientation(orientation);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Cleanup
    ///////////////////////////////////////////////////////////////////////////

    public void destroy()
    {
        // Each child is detached before it is destroyed: the titlebar drops the link before its
        // own destroy, and the link drops the image before its own destroy. As a result each part
        // is destroyed exactly once, by its own block below.
        if (titlebar_ != null)
        {
            titlebar_.removeAll();
            titlebar_.destroy();
            titlebar_ = null;
        }        
        if (openButton_ != null)
        {
            openButton_.remove(openImage_);
            openButton_.destroy();
            openButton_ = null;
        }        
        if (openImage_ != null)
        {
            openImage_.destroy();
            openImage_ = null;
        }        
        // Clears the helper; getServiceabilityHelper builds a new one if it is called again later.
        serviceHelper_ = null;
        serviceObj_ = null;
        super.destroy();
    }    
    
    ///////////////////////////////////////////////////////////////////////////
    // Render method
    ///////////////////////////////////////////////////////////////////////////    
        
    public IOutput getOutput(RenderingContext rc) throws RendererException
    {
        // When tracing is off, entryId and id stay null and every trace call below is skipped by
        // the serviceability checks.
        boolean serviceability = getServiceabilityHelper().isServiceabilityActive(rc, null, null);      
        IUilServiceability.Context entryId = null, id = null;
        if (serviceability)
        {
            // 2: entry/exit tracing context, 3: debug text context
            entryId = getServiceabilityHelper().findContext(
                2, CLASSNAME, "getOutput");
            id = getServiceabilityHelper().findContext(3,
                CLASSNAME, "getOutput");
            getServiceabilityHelper().entry(entryId, rc);
        }
        
        // Make sure we have a reference to the current skin.
        if (currentSkin_ == null || rc.getSkin() != currentSkin_)
        {
            // Takes the rendering context's skin whenever it differs by reference from the cached
            // one, so a skin change between renders is picked up.
            currentSkin_ = rc.getSkin();
        }
        
        // Get the style info from the skin
        AStyleInfo si = currentSkin_.getStyleInfo(WccPortfolio.class);
        
        // Get the image matching the orientation, and set it on the button.
        if (openButton_.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT ||
            (openButton_.getComponentOrientation() == ComponentOrientation.UNKNOWN &&
            rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT))
        {
        	if (serviceability)
            {
                getServiceabilityHelper().text(id, "Setting proper open button image for RTL orientation.");
            }
            // Right-to-left uses the close-button LTR image as its open image, looked up in the
            // portfolio's style info rather than this class's. Example: a link orientation of
            // UNKNOWN with a RIGHT_TO_LEFT context lands here, while UNKNOWN with a LEFT_TO_RIGHT
            // context goes to the else branch.
            Object img = si.getImageValue(rc, "IMG_PORTFOLIO_CLOSE_BUTTON_LTR");
            // Accepts either a resource or a URL string; any other value leaves the image source
            // from the previous render in place.
            if (img instanceof IResource)
            {
                openImage_.setResource((IResource)img);
            }
            else if (img instanceof String)
            {
                openImage_.setURL((String)img);
            }
            // Width and height come from the style info for the same key, so the size matches the
            // chosen image.
            openImage_.setWidth(si.getImageWidth("IMG_PORTFOLIO_CLOSE_BUTTON_LTR"));                           
            openImage_.setHeight(si.getImageHeight("IMG_PORTFOLIO_CLOSE_BUTTON_LTR"));
        }
        else
        {
        	if (serviceability)
            {
                getServiceabilityHelper().text(id, "Setting proper open button image for LTR orientation.");
            }
            // Left-to-right, including UNKNOWN orientation with a context that is not RTL, uses
            // the open-button image under the same resource-or-URL rules.
            Object img = si.getImageValue(rc, "IMG_PORTFOLIO_OPEN_BUTTON_LTR");
            if (img instanceof IResource)
            {
                openImage_.setResource((IResource)img);
            }
            else if (img instanceof String)
            {
                openImage_.setURL((String)img);
            }
            openImage_.setWidth(si.getImageWidth("IMG_PORTFOLIO_OPEN_BUTTON_LTR"));                           
            openImage_.setHeight(si.getImageHeight("IMG_PORTFOLIO_OPEN_BUTTON_LTR"));                        
        }              
        
        // If necessary, get the alt text and set it.        
        Locale curLocale = rc.getLocale();
        // Alt text is reloaded only on the first render or when the locale changes. Because
        // lastLocale_ is transient, a deserialized button reloads the alt text on its next render.
        if (lastLocale_ == null || !lastLocale_.equals(curLocale))
        {
            if (serviceability)
            {
                getServiceabilityHelper().text(id, "Setting localized alt-text.");
            }
            ResourceBundle rb = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccPortfolioResources", curLocale);            
            if (rb != null)
            {
                openImage_.setAltText(rb.getString("OPEN_PORTFOLIO_ALT_TEXT"));
                // The locale is recorded only after the alt text has been set, so a lookup that
                // does not complete is attempted again on the next render.
                lastLocale_ = curLocale;
            }
        }

        IOutput output = null;
        try
        {
            // Renders the child tree. If that throws, serviceability is detached before the
            // exception is rethrown, so the helper is not left attached to this context.
            output = super.getOutput(rc);
        }
        catch (RendererException re)
        {
            getServiceabilityHelper().removeServiceability(rc, null, null);
            throw re;
        }
        // Exit is traced only when entry was traced. Serviceability is then removed on the success
        // path as well.
        if (serviceability)
        {
            getServiceabilityHelper().exit(entryId, output);
        }
        getServiceabilityHelper().removeServiceability(rc, null, null);

        return output;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for IUilServiceabilitySet implementation.
    ///////////////////////////////////////////////////////////////////////////

    public void setServiceability(IUilServiceability serviceObject)
    {
        // serviceObj_ remembers what was last added, so the next call can take that object off the
        // helper before adding the new one.
        getServiceabilityHelper().removeServiceability(serviceObj_);        
        serviceObj_ = serviceObject;
        getServiceabilityHelper().addServiceability(serviceObj_);
    }

    public WccServiceabilityHelper getServiceabilityHelper()
    {
        // Created lazily on first use, including after destroy has cleared it.
        if (serviceHelper_ == null)
        {
            serviceHelper_ = new WccServiceabilityHelper();
        }
        return serviceHelper_;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Private and protected declarations.
    ///////////////////////////////////////////////////////////////////////////
    
    private static final String CLASSNAME = RuRasUtil.traceNameFor(WccOpenPortfolioButton.class);
    /**
     * Locale of the alt text last set. It is transient, so it is null after deserialization.
     */
    private transient Locale lastLocale_ = null;
    private WImage openImage_ = new WImage();
    private WHyperlink openButton_ = new WHyperlink();
    private WccTitlebar titlebar_ = new WccTitlebar();    
    private WccServiceabilityHelper serviceHelper_ = null;
    private IUilServiceability serviceObj_ = null;
    /**
     * Skin seen at the last render, compared by reference with the context's skin.
     */
    private ISkin currentSkin_ = null;
}
