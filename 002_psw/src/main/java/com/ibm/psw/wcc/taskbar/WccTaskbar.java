package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcc.common.WccPage;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.WccPropertyChangeEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The WccTaskbar component is composed of a task button row, a left region,
 * a right region, a top border, a bottom border and a spacer, arranged in
 * nested HTML framesets. Each part is wrapped in its own frame.
 * <p>The left region is shown only when it has children and the all tasks
 * button frame is enabled. The right region gets a width of 0px while it has
 * no children.
 *
 * @see WPage
 * @see WccTaskbarTop
 * @see WccTaskbarLeft
 * @see WccTaskbarRegion
 * @see WccTaskbarBottom
 * @see WccTaskButtonRow
 * @see WccTaskbarButton
 */
public class WccTaskbar extends WccPage
{
    /**
     * Constructs a new WccTaskbar with a blank ID.
     */
    public WccTaskbar()
    {
        this(Id.NONE);
    }

    /**
     * Constructs a new WccTaskbar with a specified Id.
     *
     * @param id Component ID
     */
    public WccTaskbar(Id id)
    {
        super(id);
        init();
    }


    /**
     * Constructs a new WccTaskbar with a specified title.
     *
     * @param title Title
     */
    public WccTaskbar(String title)
    {
        this(Id.NONE, title);
    }


    /**
     * Constructs a new WccTaskbar with a specified Id and title.
     *
     * @param id Component ID
     * @param title Title
     */
    public WccTaskbar(Id id, String title)
    {
        super(id, title);
        init();
    }


    private void init()
    {
        setComponentText_ = false;
        // Must be false before add(outerFrameset_) below, because that call goes through addImpl()
        // on the taskbar itself, which throws while the lock is set.
        containerLock_ = false;

        taskButtonRow_ = new WccTaskButtonRow();
        taskButtonRow_.setSizeToFit(true);
        taskButtonRow_.setServiceability(getServiceabilityHelper());
        getServiceabilityHelper().setInstanceID("WccTaskbar@" + hashCode() + RuSeqNumber.nextTag());
        getServiceabilityHelper().instanceIDEnabled(true);
        taskButtonRowFrame_ = makeFrame(taskButtonRow_, "WccTaskButtonRow");

        leftPage_ = new WccTaskbarLeft("");
        leftPageFrame_ = makeFrame(leftPage_, "WccLeftRegion");

        rightPage_ = new WccTaskbarRight("");
        rightPageFrame_ = makeFrame(rightPage_, "WccRightRegion");

        topPage_ = new WccTaskbarTop("");
        topPageFrame_ = makeFrame(topPage_, "topBorderFrame");

        bottomPage_ = new WccTaskbarBottom("");
        bottomPageFrame_ = makeFrame(bottomPage_, "bottomBorderFrame");

        // spacer for 4 row
        spacerPage_ = new WPage("");
        spacerPageFrame_ = makeFrame(spacerPage_, "WccSpacer");

        outerFrameset_ = new WFramesetLayout();
        innerFrameset_ = new WFramesetLayout();

        add(outerFrameset_);
        outerFrameset_.add(topPageFrame_);
        outerFrameset_.add(innerFrameset_);
        outerFrameset_.add(bottomPageFrame_);
        outerFrameset_.add(spacerPageFrame_);
        // The inner frameset starts with two columns, the button row and then the right region.
        // That is why getOutput() tests for 3 versus 2 children.
        innerFrameset_.add(taskButtonRowFrame_);
        innerFrameset_.add(rightPageFrame_);
        // leftPageFrame_ is inserted into innerFrameset_ by getOutput() when the left page has children

        outerFrameset_.setFrameBorder("0");
        innerFrameset_.setFrameBorder("0");

        // From here on, add() and remove() on the taskbar throw. Only getOutput() and destroy()
        // lift the lock.
        containerLock_ = true;

        addAllListeners();
    }


    public boolean isOfType(int type)
    {
        if (WCCTASKBAR_TYPE == type)
        {
            return true;
        }
        return super.isOfType(type);
    }


    /**
     * Returns the output for this component.
     * <p>On the first call the frame titles and descriptions are set from the
     * resource bundle. The frameset rows and columns are updated before rendering.
     *
     * @param context Rendering context
     * @return Output for this component
     */
    public IOutput getOutput(RenderingContext context)
    throws RendererException
    {
        boolean  isServiceabilityActive = getServiceabilityHelper().isServiceabilityActive(context, null, null);

        com.ibm.psw.uil.ras.IUilServiceability.Context getOutputContext = null;
        com.ibm.psw.uil.ras.IUilServiceability.Context getOutputDebugContext = null;

        if (isServiceabilityActive)
        {
            getOutputContext = getServiceabilityHelper().findContext(2, CLASSNAME, "getOutput");
            getOutputDebugContext = getServiceabilityHelper().findContext(3, CLASSNAME, "getOutput");
            getServiceabilityHelper().entry(getOutputContext, context);
        }

        // Titles are set only on the first render, using the locale of that rendering context.
        // Later renders in another locale keep the first texts.
        if (!setComponentText_ )
        {
            ResourceBundle resources = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources",getLocaleToUse(context));

            setComponentText_ = true ;
            taskButtonRowFrame_.setTitle(resources.getString("TASK_SEL_AREA"));
            leftPage_.setTitle(resources.getString("LEFT_TB_AREA"));
            leftPageFrame_.setTitle(resources.getString("LEFT_TB_AREA"));
            rightPage_.setTitle(resources.getString("RIGHT_TB_AREA"));
            rightPageFrame_.setTitle(resources.getString("RIGHT_TB_AREA"));
            topPage_.setTitle(resources.getString("TOP_BORDER"));
            topPageFrame_.setTitle(resources.getString("TOP_BORDER"));
            bottomPage_.setTitle(resources.getString("BOTTOM_BORDER"));
            bottomPageFrame_.setTitle(resources.getString("BOTTOM_BORDER"));
            spacerPage_.setTitle(resources.getString("EMPTY_AREA"));
            spacerPageFrame_.setTitle(resources.getString("EMPTY_AREA"));
            setTitle(resources.getString("TASK_BAR"));
            outerFrameset_.setDescription(resources.getString("TASK_BAR"));
            innerFrameset_.setDescription(resources.getString("TASK_BAR_AREAS"));
        }

        // One row per outer frame, in the order they were added in init(); the spacer takes
        // whatever is left. With top "4px", button row "30px" and bottom "4px" this gives
        // {"4px","30px","4px","*"}.
        String[] rows = { getTopHeight(context), getButtonRowHeight(context), getBottomHeight(context), "*" } ;

        // Rows are replaced only when they are missing or differ, so an unchanged layout leaves
        // the frameset as it is.
        if (outerFrameset_.getRows() == null
            || ! Arrays.equals(rows, outerFrameset_.getRows())
           )
        {
            outerFrameset_.setRows(rows);
        }

        // The lock is lifted only while the inner frameset is adjusted, and set again before
        // rendering.
        containerLock_ = false ;
        // An empty right region keeps its column, but at 0px, so the inner frameset always has a
        // right column.
        String rightWidth = "0px" ;
        if (rightPage_.getChildComponentCount() > 0)
        {
            rightWidth = getRightWidth(context);
        }

        // The left column appears only when the left region has children and the all tasks button
        // frame is enabled. cols must hold one width per inner frame, left first, such as
        // {"150px","*","0px"}.
        if ( (leftPage_.getChildComponentCount() > 0) && (isAllTasksButtonFrameEnabled) )
        {
            String leftWidth = getLeftWidth(context);
            String[] cols = {leftWidth, "*", rightWidth} ;
            // Fewer than 3 children means the left frame is absent. Inserting it at index 0 puts
            // it ahead of the button row, matching the order of cols.
            if ( innerFrameset_.getChildComponentCount() < 3)
            {
                if (isServiceabilityActive)
                {
                    getServiceabilityHelper().text(getOutputDebugContext, "Adding left page frame.");
                }
                innerFrameset_.add(leftPageFrame_, 0);
            }
            checkForResize( cols);
        }
        else
        {
            String[] cols = {"*", rightWidth} ;
            // More than 2 children means the left frame is still present from an earlier render.
            if ( innerFrameset_.getChildComponentCount() > 2)
            {
                if (isServiceabilityActive)
                {
                    getServiceabilityHelper().text(getOutputDebugContext, "Removing left page frame.");
                }
                innerFrameset_.remove(leftPageFrame_);
            }
            checkForResize( cols);
        }

        containerLock_ = true;
        // Both region frames are registered with the reload manager on every render. A context
        // without a manager registers nothing.
        if ( context.getFrameReloadManager() != null )
        {
          IFrameReloadManager freMgr = context.getFrameReloadManager();
          if ( leftPageFrame_ != null )
            freMgr.registerFrameReloadable(leftPageFrame_);
          if ( rightPageFrame_ != null )
            freMgr.registerFrameReloadable(rightPageFrame_);
        }

        IOutput result = null;
        try
        {
           // Serviceability is removed on both paths. exit() is traced only after a successful
           // render, and the RendererException is rethrown unchanged.
           result = super.getOutput(context);
        }
        catch (RendererException re)
        {
           getServiceabilityHelper().removeServiceability(context, null, null);
           throw re;
        }
        if (isServiceabilityActive)
        {
            getServiceabilityHelper().exit(getOutputContext);
        }
        getServiceabilityHelper().removeServiceability(context, null, null);
        return result;
    }

    /**
     * Replaces the inner columns only when their count or any value differs. Comparing lengths
     * first keeps frameCols[j] within bounds. getColumns() must not return null here.
     */
    private void checkForResize ( String[] cols )
    {
        boolean resize = false;
        String[] frameCols = innerFrameset_.getColumns();

        if ( frameCols.length != cols.length )
            resize = true;

        for ( int j = 0; j<cols.length && resize == false; ++ j)
        {
            if (! frameCols[j].equals(cols[j]) )
            {
                resize = true;
            }
        }
        if ( resize == true )
            innerFrameset_.setColumns(cols);
    }

    /**
     * Adds a child component to this container.
     *
     * @param child Child component to add
     * @param index Index at which to add the child component
     *
     * @exception IllegalArgumentException If you try to add a child.
    */
    protected void addImpl (WComponent child, int index)
    {
        // While containerLock_ is true the frame structure is fixed, so an outside add() fails
        // with IllegalArgumentException.
        if ( containerLock_ == false )
            super.addImpl ( child, index );
        else 
            throw new IllegalArgumentException ( "You cannot add to the task bar container." ); 
    }

    /**
     * Removes a child component from this container.
     *
     * @param child Child component to remove
     * @exception IllegalArgumentException If you try to remove a child.
    */
    protected void removeImpl (WComponent child)
    {
        // Same rule as addImpl(): removal is allowed only while the lock is off.
        if ( containerLock_ == false )
            super.removeImpl ( child );
        else
            throw new IllegalArgumentException ( "You cannot remove from the task bar container." ); 
    }


    /**
     * Every part frame is fixed: no scrolling, no resizing and no border. frameId becomes the
     * frame's ID, such as "WccLeftRegion".
     */
    private WFrame makeFrame(WPage page, String frameId)
    {
        WFrame frame = new WFrame(page);
        frame.setID(frameId);
        frame.setScrollable(false);
        frame.setResizable(false);
        frame.setBorderShown(false);
        return frame;
    }


    /**
     * Destroys a WccTaskbar.
     */
    public void destroy()
    {
        // Listeners come off first because removeAllListeners() needs taskButtonRow_, which is
        // nulled below. The lock is lifted so that removals reaching removeImpl() during
        // super.destroy() are not rejected.
        removeAllListeners();
        containerLock_ = false ;

        super.destroy();

        // After this the container accessors return null, and the width, height and button methods
        // throw NullPointerException.
        outerFrameset_      = null;
        innerFrameset_      = null;
        taskButtonRowFrame_ = null;
        taskButtonRow_      = null;
        leftPageFrame_      = null;
        leftPage_           = null;
        rightPageFrame_     = null;
        rightPage_          = null;
        topPageFrame_       = null;
        topPage_            = null;
        bottomPageFrame_    = null;
        bottomPage_         = null;
        spacerPageFrame_    = null;
        spacerPage_         = null;
    }


    /**
     * Adds a Taskbar Button to WccTaskbar.
     * @param button WccTaskbarButton to add to WccTaskbar.
     * @param replace true if the button should be selected after it is added.
    */
    public void addTaskbarButton( WccTaskbarButton button, boolean replace )
    {
        taskButtonRow_.addButton( button ) ;

        // Selection happens only when the row holds the button after the add.
        if ( taskButtonRow_.containsButton( button ) )
        {
            if ( replace == true )
            {
                button.setSelected( replace );
            }
        }
    }
    // end of addTaskbarButton


    /**
     * Adds a Taskbar Button to WccTaskbar at the specified index.
     * @param button WccTaskbarButton to add to WccTaskbar.
     * @param replace true if the button should be selected after it is added.
     * @param index An index into the Tasks List.
    */
    public void addTaskbarButton( WccTaskbarButton button, int index, boolean replace )
    {
        taskButtonRow_.addButton( button, index ) ;
        // As above, the button is selected only if the row holds it after the insert.
        if ( taskButtonRow_.containsButton( button ) )
        {
            if ( replace == true )
            {
                button.setSelected( replace );
            }
        }
    }
    // end of addTaskbarButton


    /**
     * Determines if a given taskbar button is in taskbar.
     * @return boolean true if the given taskbar button is in taskbar.
     * @param button WccTaskbarButton in the button list.
    */
    public boolean containsTaskbarButton( WccTaskbarButton button ) 
    {
        return taskButtonRow_.containsButton( button );
    }
    // end of containsTaskbarButton


    /**
     * Retrieves a Taskbar Button from WccTaskbar.
     * @return wccTaskbarButton WccTaskbarButton with the specified index in the button list.
     * @param index An integer index into the button list.
    */
    public WccTaskbarButton getTaskbarButton( int index )
    {
        return taskButtonRow_.getButton( index ) ;
    }


    /**
     * Removes all the taskbar buttons from the task list.
    */
    public void removeAllTaskbarButtons( )
    {
        taskButtonRow_.removeAllButtons() ;
    }


    /**
     * Removes a taskbar button with a specified index from the task list.
     * @param index The index of the taskbar button to be removed.
    */
    public void removeTaskbarButton( int index )
    {
        taskButtonRow_.removeButton( index );
    }


    /**
     * Removes a taskbar button from the task list.
     * @param wccTaskbarButton The taskbar button to remove from the list.
    */
    public void removeTaskbarButton( WccTaskbarButton wccTaskbarButton )
    {
        taskButtonRow_.removeButton( wccTaskbarButton );
    }


    /**
     * Retrieves the index of a tasksbar button in the task list.
     * @return integer The index of the taskbar button in the task list.
     * @param wccTaskbarButton WccTaskbarButton in the list whose index is sought.
    */
    public int indexOfTaskbarButton( WccTaskbarButton wccTaskbarButton )
    {
        return taskButtonRow_.indexOfButton( wccTaskbarButton );
    }


    /**
     * Retrieves the number of buttons in the taskbar button list.
     * @return integer The number of buttons in the taskbar button list.
    */
    public int getTaskbarButtonCount()
    {
        return taskButtonRow_.getButtonCount();
    }

    /**
     * The null checks let this run after destroy() has cleared the parts. Every page, frame and
     * frameset is set separately, and setDirty(true) is called even when the orientation is
     * unchanged.
     */
    public void setComponentOrientation(ComponentOrientation orientation)
    {
        boolean  isServiceabilityActive = getServiceabilityHelper().isServiceabilityActive();
        com.ibm.psw.uil.ras.IUilServiceability.Context setComponentOrientationDebugContext = null;

        if (isServiceabilityActive)
        {
          String prefix = "Setting component orientation to ";
          String postfix = "Unknown";
          setComponentOrientationDebugContext = getServiceabilityHelper().findContext(3, CLASSNAME, "getOutput");
          if(orientation == ComponentOrientation.RIGHT_TO_LEFT)
          {
            postfix = "RIGHT_TO_LEFT";
          }else if (orientation == ComponentOrientation.LEFT_TO_RIGHT){
            postfix = "LEFT_TO_RIGHT";
          }
          getServiceabilityHelper().text(setComponentOrientationDebugContext, prefix+postfix);
        }

        super.setComponentOrientation(orientation);

        // make sure the orientation gets propogated down to its children
        if(taskButtonRow_ != null)
        {
            taskButtonRow_.setComponentOrientation(orientation);
        }
        if(rightPage_ != null)
        {
            rightPage_.setComponentOrientation(orientation);
        }
        if(leftPage_ != null)
        {
            leftPage_.setComponentOrientation(orientation);
        }
        if(taskButtonRowFrame_ != null)
        {
            taskButtonRowFrame_.setComponentOrientation(orientation);
        }
        if(leftPageFrame_ != null)
        {
            leftPageFrame_.setComponentOrientation(orientation);
        }
        if(rightPageFrame_ != null)
        {
            rightPageFrame_.setComponentOrientation(orientation);
        }
        if(topPage_ != null)
        {
            topPage_.setComponentOrientation(orientation);
        }
        if(topPageFrame_ != null)
        {
            topPageFrame_.setComponentOrientation(orientation);
        }
        if(bottomPage_ != null)
        {
            bottomPage_.setComponentOrientation(orientation);
        }
        if(bottomPageFrame_ != null)
        {
            bottomPageFrame_.setComponentOrientation(orientation);
        }
        if(spacerPage_ != null)
        {
            spacerPage_.setComponentOrientation(orientation);
        }
        if(spacerPageFrame_ != null)
        {
            spacerPageFrame_.setComponentOrientation(orientation);
        }
        if(outerFrameset_ != null)
        {
            outerFrameset_.setComponentOrientation(orientation);
        }
        if(innerFrameset_ != null)
        {
            innerFrameset_.setComponentOrientation(orientation);
        }
        setDirty(true);
    }

    /*========================= Listeners ========================*/
    // Passes the task button row's property change events on to this taskbar's listeners.
    protected class EChildListener
    implements PropertyChangeListener, Serializable
    {
        public EChildListener(WComponent comp)
        {
            comp_ = comp;
        }

        /**
         * "dirty" events are ignored here. Events from the button row are fired again through this
         * taskbar's support with the same context, name and values. Other WccPropertyChangeEvents
         * are passed on as they are, and plain PropertyChangeEvents are dropped.
         */
        public void propertyChange(PropertyChangeEvent e)
        {
            if(!e.getPropertyName().equals("dirty") ) 
            {
                if ( e instanceof WccPropertyChangeEvent )
                {
                    if ( e.getSource() == taskButtonRow_ ) 
                    {
                        WccPropertyChangeEvent wpce = (WccPropertyChangeEvent)e;
                        Object oldValue = e.getOldValue();
                        Object newValue = e.getNewValue();
                        String name = e.getPropertyName();
                        getPropertyChangeSupport().firePropertyChange( wpce.getContext(), name, oldValue, newValue );
                    }
                    else
                        getPropertyChangeSupport().firePropertyChange( (WccPropertyChangeEvent)e );
                }
            }
        }

        private WComponent comp_     = null;
    }


    private void removeAllListeners()
    {
        // A null dirtyListener_ means addAllListeners() has not run yet, so nothing is registered.
        if ( dirtyListener_ == null )
        return ;

        if ( taskButtonRow_ != null )
        {
            taskButtonRow_.removePropertyChangeListener(dirtyListener_);
            taskButtonRow_.removePropertyChangeListener(childListener_);
        }
    }



    public WContainer getLeftContainer()
    {
        return leftPage_ ;
    }


    public WContainer getRightContainer()
    {
        return rightPage_ ;
    }


    public void setRightWidth( String width )
    {
        ( (WccTaskbarRegion) getRightContainer() ).setWidth( width ) ;
    }


    public String getRightWidth( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getRightContainer() ).getWidth( context ) ;
    }





    public void setLeftWidth( String width )
    {
        ( (WccTaskbarRegion) getLeftContainer() ).setWidth( width ) ;
    }


    public String getLeftWidth( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getLeftContainer() ).getWidth( context ) ;
    }




    public void setRightHeight( String height )
    {
        ( (WccTaskbarRegion) getRightContainer() ).setHeight( height ) ;
    }


    public String getRightHeight( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getRightContainer() ).getHeight( context ) ;
    }





    public void setLeftHeight( String height )
    {
        ( (WccTaskbarRegion) getLeftContainer() ).setHeight( height ) ;
    }


    public String getLeftHeight( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getLeftContainer() ).getHeight( context ) ;
    }


    public WccTaskButtonRow getTaskButtonRow()
    {
        return taskButtonRow_ ;
    }


    public WContainer getTopContainer()
    {
        return topPage_ ;
    }


    public WContainer getBottomContainer()
    {
        return bottomPage_ ;
    }


    public void setHeight( String height )
    {
        height_ = height ;
    }


    /**
     * A height set through setHeight() wins. Otherwise the height is top + bottom + the tallest of
     * the left region, button row and right region: 4 + 4 + max(20, 30, 25) gives "38px". Units
     * are dropped, so the sum is always stated in px.
     */
    public String getHeight( RenderingContext context )
    {
        String height = height_ ;
        if ( height == null )
        {
            int leftSize   = 0 ;
            int rightSize  = 0 ;
            int taskSize   = 0 ;
            int topSize    = 0 ;
            int bottomSize = 0 ;

            leftSize = sizeToNum( getLeftHeight( context ) ) ;
            rightSize = sizeToNum( getRightHeight( context ) ) ;
            taskSize   = sizeToNum( getButtonRowHeight( context )   ) ;
            topSize    = sizeToNum( getTopHeight( context )    ) ;
            bottomSize = sizeToNum( getBottomHeight( context ) ) ;

            int iHeight = topSize + bottomSize + Math.max( leftSize, Math.max( taskSize, rightSize ) ) ;

            height = Integer.toString( iHeight ) + "px" ;
        }

        return height ;
    }
    // End of getHeight()


    public void setButtonRowHeight( String height )
    {
        getTaskButtonRow().setHeight( height ) ;
    }
    // End of setButtonRowHeight()


    public String getButtonRowHeight( RenderingContext context )
    {
        return getTaskButtonRow().getHeight( context ) ;
    }
    // End of getButtonRowHeight()


    // Parses the leading digits of a size such as "150px"; returns 0 if there are none.
    private int sizeToNum( String size )
    {
        // Only the digits before the first non-digit count: "150px" gives 150, "12.5px" gives 12,
        // and "*" or "-5px" give 0. A null size throws NullPointerException, and digits beyond int
        // range throw NumberFormatException.
        int returnInt = 0 ;

        int lastInt = 0 ;
        boolean bPoint = false ;
        for ( int i = 0 ; bPoint ==  false && i < size.length() ; ++i )
        {
          if ( ! Character.isDigit( size.charAt(i) ) )
          {
              lastInt = i ;
              bPoint = true ;
          }
        }

        if ( bPoint == true )
          size = size.substring( 0, lastInt ) ;

        if ( size.length() > 0 )
          returnInt = Integer.parseInt(size);

        return returnInt ;

    }
    // End of sizeToNum


    public String getTopHeight( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getTopContainer() ).getHeight(context) ;
    }


    public String getBottomHeight( RenderingContext context )
    {
        return ( (WccTaskbarRegion) getBottomContainer() ).getHeight(context) ;
    }

    private void addAllListeners()
    {
        // Removing first means a repeated call never registers the same listeners twice. The
        // listener objects are created once and then reused.
        removeAllListeners();

        if ( dirtyListener_ == null )
            dirtyListener_ = new EChangeListener(this);


        if ( childListener_ == null )
            childListener_ = new EChildListener(this) ;

        if ( taskButtonRow_ != null )
        {
            taskButtonRow_.addPropertyChangeListener   (dirtyListener_ ) ;
            taskButtonRow_.addPropertyChangeListener   (childListener_ ) ;
        }
    }

    /**
     * Sets whether the left region frame may be shown.
     *
     * @param isAllTasksButtonFrameEnabled true to show the left region frame when it has children.
     */
    public void setAllTasksButtonFrameEnabled(boolean isAllTasksButtonFrameEnabled)
    {
      // Takes effect at the next getOutput(), which adds or removes the left frame.
      this.isAllTasksButtonFrameEnabled = isAllTasksButtonFrameEnabled;
    }

    private EChildListener        childListener_           = null ;
    private EChangeListener       dirtyListener_           = null ;

    private WccTaskButtonRow      taskButtonRow_           = null ;
    private WFrame                taskButtonRowFrame_      = null ;

    private WccTaskbarLeft        leftPage_                = null ;
    private WFrame                leftPageFrame_           = null ;

    private WccTaskbarRight       rightPage_               = null ;
    private WFrame                rightPageFrame_          = null ;

    private WccTaskbarTop         topPage_                 = null ;
    private WFrame                topPageFrame_            = null ;

    private WccTaskbarBottom      bottomPage_              = null ;
    private WFrame                bottomPageFrame_         = null ;

    private WPage                 spacerPage_              = null ;
    private WFrame                spacerPageFrame_         = null ;

    private String                height_                  = null ;

    private WFramesetLayout       outerFrameset_           = null ;
    private WFramesetLayout       innerFrameset_           = null ;
    private boolean               containerLock_           = true ;

    private boolean               setComponentText_        = false ;
    private Locale                  locale_                = null;
    private boolean               isAllTasksButtonFrameEnabled = true;

    /**
     * Assigned once when the class loads. isOfType() matches it before asking the superclass.
     */
    public static final int WCCTASKBAR_TYPE =
    com.ibm.psw.wcl.core.WComponent.getNextAvailableTypeId();

    /**
     * Sets the locale to the new locale specified.
     *      
     * @param locale New locale.
     */
    public void setLocale(Locale locale)
    {
      locale_ = locale;
    }

    /**
     * Gets the locale for this taskbar.
     */   
    public Locale getLocale()
    {
      return locale_;
    }

    /**
     * Gets the locale to use for this taskbar, which will be
     * the locale set using setLocale() if not null, or the locale
     * based on values found in the rendering context, or
     * the locale based on values found in the Locale.getDefault();
     *             
     * @param context Rendering context.
     * @return Locale to use for this taskbar.
     */
    protected Locale getLocaleToUse(RenderingContext context)
    {
      // A locale set through setLocale() wins, then the context's locale, then Locale.getDefault()
      // when the context is null.
      Locale locale = getLocale();
      if (locale == null)
      {
        if (context != null)
          locale = context.getLocale();
        else
          locale = Locale.getDefault();
      }
      return locale;
    }
    
    /**
     * Searches all taskbar buttons for one with the given property name and value
     * @param propertyName Name of the property to look for
     * @param propertyValue Value of property to look for
     * @return the button with the given property name and value or null if none is found
     */
    public WccTaskbarButton findButtonWithProperty(String propertyName, Object propertyValue)
    {
        WccTaskbarButton returnButton = null;
        
        // After destroy() this returns null instead of throwing.
        if(taskButtonRow_ != null)
            returnButton = taskButtonRow_.findButtonWithProperty(propertyName, propertyValue);

        return returnButton;
    }

    /**
     * Searches all taskbar buttons for one bound to the given context
     * @param context the context to look for
     * @return the button bound to the given context or null if none is found
     */
    public WccTaskbarButton findButtonWithContext(IWccContext context)
    {
        WccTaskbarButton returnButton = null; 

        if(taskButtonRow_ != null)
            returnButton = taskButtonRow_.findButtonWithContext(context);  
        
        return returnButton;
    }

    /**
     * Searches all taskbar buttons for the first one that is selected
     * @return the first selected button in the button row
     */
    public WccTaskbarButton getSelectedButton()
    {
        WccTaskbarButton returnButton = null;
        
        if(taskButtonRow_ != null)
            returnButton = taskButtonRow_.findFirstSelectedButton();
        
        return returnButton;
    }
    private static final String CLASSNAME = RuRasUtil.traceNameFor(WccTaskbar.class);

}
