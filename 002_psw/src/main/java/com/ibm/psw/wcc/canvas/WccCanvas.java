package com.ibm.psw.wcc.canvas;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.common.IWccContextUser;
import com.ibm.psw.wcc.common.WccPage;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.common.WccTitlebar;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.adapter.IWccCanvasContextAdapter;
import com.ibm.psw.wcc.context.adapter.WccContextAdapterFactory;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * WccCanvas provides a pre-configured template for creating pages that run as tasks in the Web Control Center. This page provides a left title area{@link #getLeftTitleAreaSize()},
 * a task title{@link #getTitle()} and three resizable areas: <p>
 * <ul>
 * <li>The top area{@link #TOP}</li>
 * <li>The middle area(This area displays the task{@link #getTaskURL()} which the user is currently running.)</li>
 * <li>The bottom area{@link #BOTTOM}</li>
 * </ul>
 * <p>
 * WccCanvas provides the following properties to the IWccContext interface:<p>
 * <dl>
 * <dt><i>CANVAS_TITLE</i></dt>
 * <dd>show the Task title</dd>
 * <dt><i>CANVAS_TASK_URL</i></dt>
 * <dd>the task URL to run</dd>
 * <dt><i>CANVAS_SCROLLABLE</i></dt>
 * <dd>whether the task area can be scrolled or not</dd>
 * <dt><i>CANVAS_TASK_FDA_URL</i></dt>
 * <dd>the URL to run when the FDA button is clicked</dd>
 * <dt><i>CANVAS_TASK_UA_URL</i></dt>
 * <dd>the URL to run when the user assistant button is clicked</dd>
 * </dl>
 */
public class WccCanvas extends WccPage implements IWccContextUser, IWccCanvasProperties, IUilServiceabilitySet
{
  private WccServiceabilityHelper serviceHelper_ = null;
  private static final String CLASSNAME = RuRasUtil.traceNameFor(WccCanvas.class);
  private IUilServiceability serviceObj_ = null;

	/**
	 * Constraint used with add() to add the component into the TOP area.
	 */
	public static final String TOP = "WCanvas.TOP";

	/**
	 * Constraint used with add() to add the component into the BOTTOM area.
	 */
	public static final String BOTTOM = "WCanvas.BOTTOM";

	/**
	 * Property identifier for the context property, used in property change events.<p>
	 */
	public static final String CONTEXT_PROPERTY = "CONTEXT_PROPERTY";

	/**
	 * Property identifier for the close button shown property, used in property change events.<p>
	 */
	public static final String CLOSE_SHOWN_PROPERTY = "CLOSE_SHOWN_PROPERTY";

	/**
	 * Property identifier for the titlebar shown property, used in property change events.<p>
	 */
	public static final String TITLEBAR_SHOWN_PROPERTY = "TITLEBAR_SHOWN_PROPERTY";

	/**
	 * Property identifier for the closing property, used in property change events.<p>
	 */
	public static final String CLOSING_PROPERTY = "CLOSING_PROPERTY";

	/**
	 * Frame name used by the Canvas.<p>
	 */
	public static final String CANVAS_TASK_FRAME = "canvas_task_frame";

	/**
	 * WCC Canvas Type Id<p>
	 */
	public static final int WCCCANVAS_TYPE = WComponent.getNextAvailableTypeId();

	private EContextChangeListener contextListener_ = new EContextChangeListener();
	private ETitlebarButtonListener fdaListener_ = new ETitlebarButtonListener();
	private ETitlebarButtonListener taListener_ = new ETitlebarButtonListener();

	private ITriggerFactory tf_ = null;

	private IWccContext context_ = null;
	private boolean isScrollable_ = true;
	private String taskURL_ = null;
	private boolean closeButtonShown_ = true;
	private boolean titlebarShown_ = true;
	private String topSize_ = DEFAULT_TOP_SIZE;
	private String bottomSize_ = DEFAULT_BOTTOM_SIZE;
	private WComponent topComp_ = null;
	private WComponent bottomComp_ = null;
	private WHyperlink closeButton_ = null;
	private WImage closeButtonImage_ = null;
	private WHyperlink uaButton_ = null;
	private WImage uaButtonImage_ = null;
	private WHyperlink fdaButton_ = null;
	private WImage fdaButtonImage_ = null;
	private WFramesetLayout canvasFS_ = null;
	private WFramesetLayout titlebarFS_ = null;
	private WFrame leftTitleAreaFrame_ = null;
	private WFrame titlebarAreasFrame_ = null;
	private String leftTitleAreaSize_ = DEFAULT_LEFT_TITLE_AREA_SIZE;
	private WFrame titlebarFrame_ = null;
	private WFrame topFrame_ = null;
	private WFrame taskFrame_ = null;
	private WFrame bottomFrame_ = null;
	private WccTitlebar titlebar_ = null;
	private WPage blankPage_ = null;

	private static final String DEFAULT_TOP_SIZE = "10%";
	private static final String DEFAULT_BOTTOM_SIZE = "10%";
	private static final String DEFAULT_LEFT_TITLE_AREA_SIZE = "50";

	private transient Locale lastLocale_ = null;
	private ISkin currentSkin_ = null;

	private class ETitlebarButtonListener implements ICommandListener
	{
		public void commandPerformed(CommandEvent event)
		{
			// The redirect target is whatever was last set by resetTitlebarButtons(), or null if
			// it was never set.
			event.setRedirectPath(redirectUrl_);
		}

		public void setRedirectURL(String url)
		{
			redirectUrl_ = url;
		}

		private String redirectUrl_ = null;
	}

	private class ECloseButtonListener implements ICommandListener
	{
		public void commandPerformed(CommandEvent event)
		{
			try
			{
				// The veto is fired before anything changes, so a vetoing listener leaves the
				// context, the task page and the titlebar exactly as they were.
				getVetoableChangeSupport().fireVetoableChange(context_, CLOSING_PROPERTY, context_, null);

				IWccContext oldContext = context_;
				// context_ must be cleared before blankCanvas(), because resetTitlebarButtons()
				// then sees no context and puts back only the close button, not the FDA and user
				// assistant buttons.
				context_ = null;

				if (oldContext != null)
				{
					oldContext.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TITLE", contextListener_);
					oldContext.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TASK_URL", contextListener_);
					oldContext.removePropertyChangeListener("IWccCanvasProperties.CANVAS_SCROLLABLE", contextListener_);
				}

				// Setup a blank canvas as the context has been removed.
				blankCanvas();

				// context_ is already null here, so the closing event carries null as its first
				// argument; the old context reaches listeners only as the old value.
				getPropertyChangeSupport().firePropertyChange(context_, CLOSING_PROPERTY, oldContext, null);
			}
			catch (PropertyVetoException e)
			{
				// Do nothing - do not remove the context and do not refresh the canvas
			}
		}
	}

	private class EContextChangeListener implements PropertyChangeListener, Serializable
	{
		public void propertyChange(PropertyChangeEvent event)
		{
			String property = event.getPropertyName();

			// Only the three properties registered in setContext() are handled; any other name is
			// ignored.
			if (property.equals("IWccCanvasProperties.CANVAS_SCROLLABLE"))
			{
				Boolean b = (Boolean) event.getNewValue();
				// A null scrollable value leaves the task frame unchanged.
				if (b != null)
					taskFrame_.setScrollable(b.booleanValue());
			}
			else if (property.equals("IWccCanvasProperties.CANVAS_TITLE"))
			{
				// Update titlebar
				String title = (String) event.getNewValue();
				titlebar_.setTitle(title);
			}
			else if (property.equals("IWccCanvasProperties.CANVAS_TASK_URL"))
			{
				// If null or empty, change the page to blankPage_
				String url = (String) event.getNewValue();
				// An empty URL is treated like null and shows the blank page.
				if ((url == null) || (url.length() <= 0))
				{
					taskFrame_.setPage(blankPage_);
				}
				else
				{
					taskFrame_.setURL(url);
				}
			}
		}
	}

	private class EPageStyleInfo extends AStyleInfo
	{
		public void init()
		{
			StyleDescriptor style = new StyleDescriptor("page1");
			style.setStyleValue("margin-top", "0");
			style.setStyleValue("margin-bottom", "0");
			style.setStyleValue("margin-left", "0");
			style.setStyleValue("margin-right", "0");
			addStyleDescriptor(style);
		}

		/**
		 * Returns a fresh instance of the same style info, so any copy made through it carries the
		 * zero margins.
		 */
		protected AStyleInfo getNewInstance()
		{
			return new EPageStyleInfo();
		}
	}

	private class ELeftTitleAreaPageStyleInfo extends AStyleInfo
	{
		public void init()
		{
			StyleDescriptor style = new StyleDescriptor("page1");
			style.setStyleValue("margin-top", "0");
			style.setStyleValue("margin-bottom", "0");
			style.setStyleValue("margin-left", "0");
			// The only difference from EPageStyleInfo is a 3-pixel right margin, which separates
			// the left title area from the titlebar.
			style.setStyleValue("margin-right", "3");
			addStyleDescriptor(style);
		}

		protected AStyleInfo getNewInstance()
		{
			return new ELeftTitleAreaPageStyleInfo();
		}
	}

	/**
	 * Constructs the WccCanvas with Id.NONE id.
	 *
	 */
	public WccCanvas()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs the WccCanvas with an id.
	 * 
	 * @param id The id to be assigned to this Canvas.
	 * 
	 */
	public WccCanvas(Id id)
	{
		super(id);

		// Get Canvas Titlebar
		titlebar_ = new WccTitlebar();

		// Set up a blank page for default
		blankPage_ = new WPage();

		// Set Titlebar button images - Done on getOutput based on locale and skin.
		ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccCanvasResources", Locale.getDefault());
		closeButtonImage_ = new WImage();
		closeButtonImage_.setAltText(bundle.getString("ALT_TEXT_CLOSE_BUTTON"));
		closeButtonImage_.setWidth("20");
		closeButtonImage_.setHeight("17");
		closeButtonImage_.setBorder("0");

		// try to slide in the portfolio
		closeButton_ = new WHyperlink(new ECloseButtonListener(), null);
		// The script returns true so the link still follows its server command after sliding the
		// portfolio in.
		closeButton_.setAttribute("onClick", "if (top.portfolioSupport)top.portfolioSupport.slideIn();return true;");
		closeButton_.add(closeButtonImage_);

		uaButtonImage_ = new WImage();
		uaButtonImage_.setAltText(bundle.getString("ALT_TEXT_UA_BUTTON"));
		uaButtonImage_.setWidth("20");
		uaButtonImage_.setHeight("17");
		uaButtonImage_.setBorder("0");

		uaButton_ = new WHyperlink(taListener_, null);
		uaButton_.setAttribute("onClick", "if (top.portfolioSupport)top.portfolioSupport.slideIn();return true;");
		// The FDA and user assistant pages open in the task frame, replacing the running task.
		uaButton_.setTarget(CANVAS_TASK_FRAME);
		uaButton_.add(uaButtonImage_);

		fdaButtonImage_ = new WImage();
		fdaButtonImage_.setAltText(bundle.getString("ALT_TEXT_FDA_BUTTON"));
		fdaButtonImage_.setWidth("20");
		fdaButtonImage_.setHeight("17");
		fdaButtonImage_.setBorder("0");

		fdaButton_ = new WHyperlink(fdaListener_, null);
		fdaButton_.setAttribute("onClick", "if (top.portfolioSupport)top.portfolioSupport.slideIn();return true;");
		fdaButton_.setTarget(CANVAS_TASK_FRAME);
		fdaButton_.add(fdaButtonImage_);

		// Add close button to titlebar
		titlebar_.add(closeButton_);

		// Set up titlebar frame
		titlebarFrame_ = new WFrame(new WPage());
		titlebarFrame_.setID("canvas_titlebar_frame");
		titlebarFrame_.getPage().setStyleInfo(new EPageStyleInfo());
		titlebarFrame_.getPage().add(titlebar_);
		titlebarFrame_.setBorderShown(false);
		titlebarFrame_.setResizable(false);
		titlebarFrame_.setScrollable(false);
		titlebarFrame_.setMarginHeight(0);
		titlebarFrame_.setMarginWidth(0);

		// Left title area frame - non-resizable and non-scrollable
		leftTitleAreaFrame_ = new WFrame(new WPage());
		leftTitleAreaFrame_.setID("canvas_left_title_area_frame");
		leftTitleAreaFrame_.getPage().setStyleInfo(new ELeftTitleAreaPageStyleInfo());
		leftTitleAreaFrame_.setBorderShown(false);
		leftTitleAreaFrame_.setResizable(false);
		leftTitleAreaFrame_.setScrollable(false);
		leftTitleAreaFrame_.setMarginHeight(0);
		leftTitleAreaFrame_.setMarginWidth(0);

		// Titlebar areas frame layout
		String[] rows =
		{
		};
		String[] cols =
		{
			"*"
		};
		titlebarFS_ = new WFramesetLayout(rows, cols);
		titlebarFS_.setFrameSpacing("4", true);
		titlebarFS_.setBorderColor("#FFFFFF");

		titlebarFS_.add(titlebarFrame_);

		// This is the frame that holds the titlebar area frameset
		titlebarAreasFrame_ = new WFrame(new WPage());
		titlebarAreasFrame_.setID("canvas_titlebar_areas_frame");
		titlebarAreasFrame_.setBorderShown(false);
		titlebarAreasFrame_.setResizable(false);
		titlebarAreasFrame_.setScrollable(false);
		titlebarAreasFrame_.getPage().setStyleInfo(new EPageStyleInfo());
		titlebarAreasFrame_.setMarginHeight(0);
		titlebarAreasFrame_.setMarginWidth(0);

		titlebarAreasFrame_.getPage().add(titlebarFS_);

		// Top area frame
		topFrame_ = new WFrame(new WPage());
		topFrame_.setID("canvas_top_area_frame");
		topFrame_.setBorderShown(false);
		topFrame_.setResizable(false);

		// Task frame
		taskFrame_ = new WFrame(blankPage_);
		taskFrame_.setID(CANVAS_TASK_FRAME);
		taskFrame_.setBorderShown(false);
		taskFrame_.setResizable(false);

		// Bottom area frame
		bottomFrame_ = new WFrame(new WPage());
		bottomFrame_.setID("canvas_bottom_area_frame");
		bottomFrame_.setBorderShown(false);
		bottomFrame_.setResizable(false);

		// Canvas frameset layout

		String[] frameset_rows =
		{
			"25", "*"
		};
		String[] frameset_cols =
		{
		};
		canvasFS_ = new WFramesetLayout(frameset_rows, frameset_cols);
		canvasFS_.setFrameBorder("0");

		canvasFS_.add(titlebarAreasFrame_);
		canvasFS_.add(taskFrame_);

		// Add canvas frameset layout to the WPage.
		super.add(canvasFS_);
	}

	/**
	 * @see com.ibm.psw.wcl.core.WComponent#isOfType(int)
	 */
	public boolean isOfType(int type)
	{
		// WCCCANVAS_TYPE is allocated once when the class loads; other type checks fall through to
		// the superclass.
		if (WCCCANVAS_TYPE == type)
			return true;
		else
			return super.isOfType(type);
	}

	/**
	 * 
	 * @see com.ibm.psw.wcl.core.WComponent#add(com.ibm.psw.wcl.core.WComponent component)
	 */
	public void add(WComponent wc)
	{
		// Canvas is one of the only add methods that doesn't have a default container constraint. 
		// We have to add this here to default to a constraint. Add to the bottom area if there is
		// not other constraint.
		add(wc, BOTTOM);
	}

	/**
	 * 
	 * Add a component in specified area of the canvas.  
	 * 
	 * @param wc The component to add to the canvas area.
	 * @param constraint The constraint representing the area in the canvas.  TOP for the top area, BOTTOM for the bottom area.
	 * 
	 */
	public void add(WComponent wc, Object constraint)
	{
		if ((constraint != null) && (wc != null))
		{
			// Adding the component that already occupies the area does nothing. The frame and its
			// row are created only when the area goes from empty to filled; a replacement swaps
			// the page content and leaves the row size alone.
			if (constraint.equals(TOP) && (wc != topComp_))
			{
				if (topComp_ == null)
				{
					topComp_ = wc;
					topFrame_.getPage().add(topComp_);

					// Add top frame to canvas frameset (position 1, or 0 when the titlebar is hidden)
					int topIndex = titlebarShown_ ? 1 : 0;
					canvasFS_.insertRow(topIndex, topSize_);
					canvasFS_.add(topFrame_, topIndex);

					canvasFS_.setDirty(true);
				}
				else
				{
					topFrame_.getPage().remove(topComp_);
					topComp_ = wc;
					topFrame_.getPage().add(topComp_);

					topFrame_.setDirty(true);
				}
			}
			else if (constraint.equals(BOTTOM) && (wc != bottomComp_))
			{
				if (bottomComp_ == null)
				{
					bottomComp_ = wc;
					bottomFrame_.getPage().add(bottomComp_);

					// Add bottom frame to canvas frameset
					canvasFS_.addRow(bottomSize_);
					canvasFS_.add(bottomFrame_);

					canvasFS_.setDirty(true);
				}
				else
				{
					bottomFrame_.getPage().remove(bottomComp_);
					bottomComp_ = wc;
					bottomFrame_.getPage().add(bottomComp_);

					bottomFrame_.setDirty(true);
				}
			}
		}

	}

	/**
	 * Remove a component from the canvas.  
	 * 
	 * @param wc The component to remove .
	 *
	 */
	public void remove(WComponent wc)
	{
		if (wc != null)
		{
			if (wc == topComp_)
			{
				// The frame and its row are removed together so that frameset children and row
				// sizes stay aligned. remove() relies on the top area being right after the
				// titlebar, as add() placed it.
				canvasFS_.remove(topFrame_);
				canvasFS_.removeRow(titlebarShown_ ? 1 : 0);
				topFrame_.getPage().remove(topComp_);
				topComp_ = null;
				canvasFS_.setDirty(true);
			}
			else if (wc == bottomComp_)
			{
				canvasFS_.remove(bottomFrame_);
				canvasFS_.removeRow(canvasFS_.getRowCount() - 1);
				bottomFrame_.getPage().remove(bottomComp_);
				bottomComp_ = null;
				canvasFS_.setDirty(true);
			}
		}
	}

	/**
	 * Remove all components from canvas and null out sub-components.
	 * Unregister context listeners.
	 */
	public void destroy()
	{
		// After destroy() the canvas must not be used again; most methods dereference the fields
		// nulled here.
		titlebarFS_ = null;
		leftTitleAreaFrame_ = null;
		titlebarAreasFrame_ = null;
		canvasFS_ = null;
		bottomFrame_ = null;
		taskFrame_ = null;
		topFrame_ = null;
		titlebarFrame_ = null;
		titlebar_ = null;
		closeButton_ = null;
		fdaButton_ = null;
		uaButton_ = null;
		closeButtonImage_ = null;
		fdaButtonImage_ = null;
		uaButtonImage_ = null;
		blankPage_ = null;

		// contextListener_ is nulled only when a context was set; without a context it is kept.
		if (context_ != null)
		{
			context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TITLE", contextListener_);
			context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TASK_URL", contextListener_);
			context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_SCROLLABLE", contextListener_);

			context_ = null;
			contextListener_ = null;
		}

		super.destroy();
	}

	/**
	 * Blank out the canvas.
	 *  1. Sets taskFrame_ to blankPage_
	 *  2. Resets Titlebar
	 */
	public void blankCanvas()
	{
		// taskURL_ is cleared as well, so getTaskURL() returns null once no context is set.
		taskFrame_.setPage(blankPage_);
		taskURL_ = null;

		titlebar_.setTitle(null);

		// Reset the titlebar buttons
		resetTitlebarButtons();
	}

	/**
	 * Returns the task title of the canvas.
	 *
	 */
	public String getTitle()
	{
		return titlebar_.getTitle();
	}

	/**
	 * Set the title of canvas.
	 * 
	 * @param title The title of this canvas, usually the name of the running task.
	 *
	 */
	public void setTitle(String title)
	{
		// A null-safe inequality test: an event is fired only when the title actually changes,
		// including to or from null.
		if (((getTitle() == null) && (title != null)) || ((getTitle() != null) && (title == null)) || ((title != null) && !title.equals(getTitle())))
		{
			// With a context, the change goes to the context, and the titlebar is updated by
			// contextListener_ when the context fires CANVAS_TITLE. Without a context, the canvas
			// holds the value itself and fires its own events.
			if (context_ != null)
			{
				// Handle this with context.
				setContextProperty(context_, "IWccCanvasProperties.CANVAS_TITLE", title);
			}
			else
			{
				try
				{
					String oldTitle = getTitle();
					getVetoableChangeSupport().fireVetoableChange(context_, "IWccCanvasProperties.CANVAS_TITLE", oldTitle, title);

					titlebar_.setTitle(title);

					getPropertyChangeSupport().firePropertyChange(context_, "IWccCanvasProperties.CANVAS_TITLE", oldTitle, title);
				}
				catch (PropertyVetoException e)
				{
					// Do nothing
				}
			}
		}
	}

	/**
	 * Returns the task URL which runs in the middle area of the canvas.
	 *
	 */
	public String getTaskURL()
	{
		// While a context is set, it is the only source of the URL; taskURL_ is not read.
		if (context_ != null)
		{
			IWccCanvasContextAdapter adapter = WccContextAdapterFactory.createCanvasContextAdapter(context_);
			return adapter.getCanvasTaskURL();
		}
		else
		{
			return taskURL_;
		}
	}

	/**
	 * Set the task URL which runs in the middle area of the canvas.
	 * 
	 * @param url The task URL which runs as a task of the Web Control Center.
	 *
	 */
	public void setTaskURL(String url)
	{
		if (((getTaskURL() == null) && (url != null)) || ((getTaskURL() != null) && (url == null)) || ((url != null) && !url.equals(getTaskURL())))
		{
			if (context_ != null)
			{
				// Handle this with context.
				setContextProperty(context_, "IWccCanvasProperties.CANVAS_TASK_URL", url);
			}
			else
			{
				try
				{
					String oldTaskURL = getTaskURL();
					getVetoableChangeSupport().fireVetoableChange(context_, "IWccCanvasProperties.CANVAS_TASK_URL", oldTaskURL, url);

					// Only null shows the blank page here. An empty string goes to setURL, whereas
					// the context listener treats empty like null.
					taskURL_ = url;

					// Update frame
					if (taskURL_ != null)
						taskFrame_.setURL(taskURL_);
					else
						taskFrame_.setPage(blankPage_);

					getPropertyChangeSupport().firePropertyChange(context_, "IWccCanvasProperties.CANVAS_TASK_URL", oldTaskURL, taskURL_);
				}
				catch (PropertyVetoException e)
				{
					// Do nothing
				}
			}
		}
	}

	/**
	 * Return true if the canvas is scrollable, false otherwise.
	 *
	 */
	public boolean isScrollable()
	{
		if (context_ != null)
		{
			IWccCanvasContextAdapter adapter = WccContextAdapterFactory.createCanvasContextAdapter(context_);
			return adapter.getCanvasScrollable();
		}
		else
		{
			return isScrollable_;
		}
	}

	/**
	 * Sets the scrollable state of the canvas.
	 * 
	 * @param scrollable The boolean value to set if the canvas is scrollable or not.
	 *
	 */
	public void setScrollable(boolean scrollable)
	{
		// No events fire when the value is unchanged; with a context, the value compared is the
		// context's own.
		if (scrollable != isScrollable())
		{
			if (context_ != null)
			{
				// Handle this with a context.
				setContextProperty(context_, "IWccCanvasProperties.CANVAS_SCROLLABLE", new Boolean(scrollable));
			}
			else
			{
				try
				{
					boolean old = isScrollable();

					getVetoableChangeSupport().fireVetoableChange(context_, "IWccCanvasProperties.CANVAS_SCROLLABLE", old, scrollable);

					isScrollable_ = scrollable;
					taskFrame_.setScrollable(isScrollable_);

					getPropertyChangeSupport().firePropertyChange(context_, "IWccCanvasProperties.CANVAS_SCROLLABLE", new Boolean(old), new Boolean(isScrollable_));
				}
				catch (PropertyVetoException e)
				{
					// Do nothing
				}
			}
		}

	}

	/**
	 * Returns the current context being used by this canvas.
	 * 
	 */
	public IWccContext getContext()
	{
		return context_;
	}

	/**
	 * Sets the context to be used by the canvas to setup the canvas variables.  
	 * 
	 */
	public void setContext(IWccContext context)
	{
		// Setting the same context again fires nothing. A veto leaves both the old context and its
		// listeners in place.
		if (context_ != context)
		{
			try
			{
				IWccContext oldContext = context_;
				IWccContext newContext = context;

				getVetoableChangeSupport().fireVetoableChange(context_, CONTEXT_PROPERTY, oldContext, newContext);

				// Clear old (deregister)
				if (context_ != null)
				{
					context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TITLE", contextListener_);
					context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_TASK_URL", contextListener_);
					context_.removePropertyChangeListener("IWccCanvasProperties.CANVAS_SCROLLABLE", contextListener_);
				}

				// Setup new
				context_ = newContext;
				if (context_ != null)
				{
					context_.addPropertyChangeListener("IWccCanvasProperties.CANVAS_TITLE", contextListener_);
					context_.addPropertyChangeListener("IWccCanvasProperties.CANVAS_TASK_URL", contextListener_);
					context_.addPropertyChangeListener("IWccCanvasProperties.CANVAS_SCROLLABLE", contextListener_);

					// Get initial values
					IWccCanvasContextAdapter adapter = WccContextAdapterFactory.createCanvasContextAdapter(context_);
					// The title and buttons come from the new context directly instead of through
					// events, since registering the listener does not replay current values.
					titlebar_.setTitle(adapter.getCanvasTitle());
					// This must come after context_ is assigned, because the FDA and user
					// assistant buttons are added only while a context is present.
					resetTitlebarButtons();
					taskFrame_.setScrollable(adapter.getCanvasScrollable());
					// Need to do URL last
					taskFrame_.setURL(adapter.getCanvasTaskURL());
				}
				else
				{
					// Blank old data
					blankCanvas();
				}

				// These fields are null after destroy(), hence the checks.
				if (titlebar_ != null)
					titlebar_.setDirty(true);
				if (titlebarFrame_ != null)
					titlebarFrame_.setDirty(true);
				if (titlebarAreasFrame_ != null)
					titlebarAreasFrame_.setDirty(true);

				getPropertyChangeSupport().firePropertyChange(context_, CONTEXT_PROPERTY, oldContext, newContext);
			}
			catch (PropertyVetoException e)
			{
				// Do nothing
			}
		}
	}

	/**
	 * Sets the size of the area for the specified constraint.
	 * 
	 * <p>
	 * The size is in frameset form, e.g. a size of "50" indicates 50 pixels and a size of "33%"
	 * indicates 33% of the window height. The size is applied when a component is next added
	 * to an empty area.
	 *
	 * @param c The constraint (valid constraint values are TOP, BOTTOM)
	 * 
	 * @param s The size (in pixels or percentage). 
	 * 
	 * @see #TOP
	 * @see #BOTTOM
	 *
	 */
	public void setConstraintSize(String c, String s)
	{
		// A null constraint throws NullPointerException; any value other than TOP or BOTTOM is
		// ignored.
		if (c.equals(TOP))
		{
			topSize_ = s;
		}
		else if (c.equals(BOTTOM))
		{
			bottomSize_ = s;
		}
	}

	/**
	 * Sets the canvas scrollable property for the specified constraint.
	 * 
	 * @param c The constraint (valid constraint values are TOP, BOTTOM)
	 * @param scrollable Whether the component within the constraint is scrollable or not.
	 * 
	 */
	public void setConstraintScrollable(String c, boolean scrollable)
	{
		if (c.equals(TOP))
			topFrame_.setScrollable(scrollable);
		else if (c.equals(BOTTOM))
			bottomFrame_.setScrollable(scrollable);
	}

	/**
	 * 
	 * Gets the output of the object for the given rendering context
	 * 
	 * @param context The rendering context in which to get the output
	 * 
	 * @return The output for the given context.
	 *
	 */
	public IOutput getOutput(RenderingContext context) throws RendererException
	{
		boolean serviceabilityEnabled = getServiceabilityHelper().isServiceabilityActive(context, null, null);
		IUilServiceability.Context uilContext = null;

		if (serviceabilityEnabled)
		{
			// generate the entry command
			uilContext = getServiceabilityHelper().findContext(2, CLASSNAME, "getOutput");
			getServiceabilityHelper().findContext(3, CLASSNAME, "getOutput");
			getServiceabilityHelper().entry(uilContext, context);
		}

		if ((context.getFrameReloadManager() != null) && (titlebarFS_ != null))
		{
			// Register the frames in the frameset layout.
			IFrameReloadManager im = context.getFrameReloadManager();

			// Every child of the titlebar frameset is cast to WFrame, so only frames may be added
			// to it.
			for (int i = 0; i < titlebarFS_.getChildComponentCount(); i++)
			{
				im.registerFrameReloadable((WFrame)titlebarFS_.getChildComponent(i));
			}
		}

		if ((context.getFrameReloadManager() != null) && (canvasFS_ != null))
		{
			// Register the frames in the frameset layout.
			IFrameReloadManager im = context.getFrameReloadManager();

			// The same rule holds for the canvas frameset: top, task and bottom areas and the
			// titlebar areas frame are all WFrames.
			for (int i = 0; i < canvasFS_.getChildComponentCount(); i++)
			{
				im.registerFrameReloadable((WFrame)canvasFS_.getChildComponent(i));
			}
		}

		// Register any components we use as "FrameReloadable"s
		if (context.getFrameReloadManager() != null)
		{
			IFrameReloadManager im = context.getFrameReloadManager();

			if (titlebarFrame_ != null)
				im.registerFrameReloadable(titlebarFrame_);

			if (titlebarAreasFrame_ != null)
				im.registerFrameReloadable(titlebarAreasFrame_);

			if (taskFrame_ != null)
				im.registerFrameReloadable(taskFrame_);
		}

		// Updates locale sensitive element when necessary
		Locale locale = context.getLocale();
		// lastLocale_ is transient, so after deserialization it is null and the strings are
		// reloaded on the next render.
		if ((lastLocale_ == null) || !lastLocale_.equals(locale))
		{
			ResourceBundle canvasBundle = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccCanvasResources", locale);

			closeButtonImage_.setTitle(canvasBundle.getString("ALT_TEXT_CLOSE_BUTTON"));
			closeButtonImage_.setAltText(canvasBundle.getString("ALT_TEXT_CLOSE_BUTTON"));
			uaButtonImage_.setTitle(canvasBundle.getString("ALT_TEXT_UA_BUTTON"));
			uaButtonImage_.setAltText(canvasBundle.getString("ALT_TEXT_UA_BUTTON"));
			fdaButtonImage_.setTitle(canvasBundle.getString("ALT_TEXT_FDA_BUTTON"));
			fdaButtonImage_.setAltText(canvasBundle.getString("ALT_TEXT_FDA_BUTTON"));

			taskFrame_.setTitle(canvasBundle.getString("TASK_AREA"));
			topFrame_.setTitle(canvasBundle.getString("TOP_AREA"));
			bottomFrame_.setTitle(canvasBundle.getString("BOTTOM_AREA"));
			titlebarFrame_.setTitle(canvasBundle.getString("TITLEBAR_AREA"));
			canvasFS_.setDescription(canvasBundle.getString("CANVAS_AREAS"));
			titlebarAreasFrame_.setTitle(canvasBundle.getString("TITLEBAR_AREAS"));
			leftTitleAreaFrame_.setTitle(canvasBundle.getString("LEFT_TITLE_AREA"));
			titlebarFS_.setDescription(canvasBundle.getString("TITLEBAR_AREAS"));

			lastLocale_ = locale;
		}

		// Update those elements that depend on the skin if the titlebar is shown and the skin changed
		if (titlebarShown_ && ((currentSkin_ == null) || (currentSkin_ != context.getSkin())))
		{
			currentSkin_ = context.getSkin();

			closeButtonImage_.setURL(WccUtils.getImageValue(this, "IMG_CANVAS_CLOSE_BUTTON", context));
			// The skin height is turned into a CSS length, so a skin height of 17 becomes "17px".
			closeButtonImage_.setHeight(Integer.toString(WccUtils.getSkinHeight(this, "IMG_CANVAS_CLOSE_BUTTON", context)) + "px");
			closeButtonImage_.setWidth(Integer.toString(WccUtils.getSkinWidth(this, "IMG_CANVAS_CLOSE_BUTTON", context)) + "px");

			//Use a specific image for the Arabic Locale
			if (locale.getLanguage().equalsIgnoreCase("ar"))
			{
				uaButtonImage_.setURL(WccUtils.getImageValue(this, "IMG_CANVAC_TA_BUTTON_AR", context));
			}
			else
			{
				uaButtonImage_.setURL(WccUtils.getImageValue(this, "IMG_CANVAS_TA_BUTTON", context));
			}
			// Size comes from the non-Arabic key in both branches; only the image URL differs for
			// Arabic.
			uaButtonImage_.setHeight(Integer.toString(WccUtils.getSkinHeight(this, "IMG_CANVAS_TA_BUTTON", context)) + "px");
			uaButtonImage_.setWidth(Integer.toString(WccUtils.getSkinWidth(this, "IMG_CANVAS_TA_BUTTON", context)) + "px");

			fdaButtonImage_.setURL(WccUtils.getImageValue(this, "IMG_CANVAS_FDA_BUTTON", context));
			fdaButtonImage_.setHeight(Integer.toString(WccUtils.getSkinHeight(this, "IMG_CANVAS_FDA_BUTTON", context)) + "px");
			fdaButtonImage_.setWidth(Integer.toString(WccUtils.getSkinWidth(this, "IMG_CANVAS_FDA_BUTTON", context)) + "px");

			// Reset the titlebar row height for the current skin
			String rows[] = canvasFS_.getRows();
			rows[0] = titlebar_.getHeight(context);
			canvasFS_.setRows(rows);

		}

		// we set the border-color of the titlebar frame
		titlebarFS_.setBorderColor(WccUtils.getStringFromStyle(context, this, "cav1", "border-color", "#FFFFFF"));

		if (serviceabilityEnabled)
		{
			getServiceabilityHelper().exit(uilContext);
		}

		// Called whether or not serviceability was active.
		getServiceabilityHelper().removeServiceability(context, null, null);

		return super.getOutput(context);
	}

	/**
	 * 
	 * Adds a component in the left zone of the title area. This component's size is the size
	 * set on the left title area frame with the setLeftTitleAreaSize(String) method.
	 * It defaults to "50". 
	 * <p>
	 * Calling again the addLeftTitleAreaComponent method with a different component
	 * will replace the previous component.</p>
	 * <p>This method is a noop if the given component is set to null.</p>
	 * 
	 * @param component The component to add in the left title area part.
	 * 
	 * @see #setLeftTitleAreaSize(String)
	 * 
	 */
	public void addLeftTitleAreaComponent(WComponent component)
	{
		if (component == null)
		{
			return;
		}

		WPage page = leftTitleAreaFrame_.getPage();

		// Remove any previous component as only 1 component is allowed in left
		// title area
		page.removeAll();
		page.add(component);
		// The column is inserted only the first time the area is shown; later calls just change
		// the page content and mark nothing dirty.
		if (!(titlebarFS_.getChildComponent(0) == leftTitleAreaFrame_))
		{
			// add Left title area frame to the position (0)
			titlebarFS_.insertColumn(0, leftTitleAreaSize_);
			titlebarFS_.add(leftTitleAreaFrame_, 0);
			titlebarFS_.setDirty(true);
		}
	}

	/**
	 * 
	 * Removes the given component from the left title area of the title area.
	 * <p>
	 * This method is a noop if the left title area is not displayed.</p>
	 * <p>This method is a noop if the given component is set to null.</p>
	 * 
	 * @param component The component to remove from the left title area part.
	 * 
	 */
	public void removeLeftTitleAreaComponent(WComponent component)
	{
		if (component == null)
		{
			return;
		}

		// The whole left title area is hidden if it is displayed, whichever component is passed;
		// only that component is removed from its page.
		if (titlebarFS_.getChildComponent(0) == leftTitleAreaFrame_)
		{
			titlebarFS_.remove(leftTitleAreaFrame_);
			titlebarFS_.removeColumn(0);
			WPage page = leftTitleAreaFrame_.getPage();
			page.remove(component);

			titlebarFS_.setDirty(true);
		}
	}

	/**
	 * 
	 * Returns the size of the left title area part in pixels or percentage. It
	 * defaults to "50". This property is only set by the setLeftTitleAreaSize
	 * method.
	 * 
	 * @return the size(in pixels or percentages) of the left title area
	 *         part.
	 * 
	 * @see #setLeftTitleAreaSize(String)
	 * 
	 */
	public String getLeftTitleAreaSize()
	{
		return leftTitleAreaSize_;
	}

	/**
	 * 
	 * Sets the size of the left title area part in pixels or percentage.
	 * It defaults to "50". If the left title area is already displayed,
	 * then a resize occur to apply the new size on the displayed
	 * left title part.
	 * 
	 * @param size The size(in pixels or percentages) of the left title area part. 
	 *
	 */
	public void setLeftTitleAreaSize(String size)
	{
		if (size != null)
		{
			leftTitleAreaSize_ = size;

			//If currently displayed resize immediately
			if (titlebarFS_.getChildComponent(0) == leftTitleAreaFrame_)
			{
				// Update column size
				String[] sizes = titlebarFS_.getColumns();
				sizes[0] = leftTitleAreaSize_;
				titlebarFS_.setColumns(sizes);
				titlebarFS_.setDirty(true);
			}
		}
	}

	/**
	 * @see com.ibm.psw.wcl.core.WContainer#setComponentOrientation(java.awt.ComponentOrientation)
	 */
	public void setComponentOrientation(ComponentOrientation orientation)
	{
		if (getServiceabilityHelper().isServiceabilityActive())
		{
			String text = "Setting component orientation to ";
			IUilServiceability.Context context = getServiceabilityHelper().findContext(3, CLASSNAME, "setComponentOrientation");

			if (orientation == ComponentOrientation.RIGHT_TO_LEFT)
			{
				text += "RIGHT_TO_LEFT";
			}
			else if (orientation == ComponentOrientation.LEFT_TO_RIGHT)
			{
				text += "LEFT_TO_RIGHT";
			}
			else
			{
				text += "Unknown";
			}

			getServiceabilityHelper().text(context, text);
		}
		super.setComponentOrientation(orientation);

		// Orientation is passed explicitly to the titlebar and the area pages, because they are
		// held in frames of their own.
		titlebar_.setComponentOrientation(orientation);
		leftTitleAreaFrame_.getPage().setComponentOrientation(orientation);
		topFrame_.getPage().setComponentOrientation(orientation);
		bottomFrame_.getPage().setComponentOrientation(orientation);

	}

	/**
	 * Returns true if the close button is shown on the canvas titlebar, false otherwise.
	 * 
	 */
	public boolean isCloseButtonShown()
	{
		return closeButtonShown_;
	}

	/**
	 * Set whether the close button should be shown on the canvas titlebar or not.
	 * 
	 * @param shown The boolean value to set if the close button should be shown or not on the titlebar of the canvas.
	 * 
	 */
	public void setCloseButtonShown(boolean shown)
	{
		if (shown != closeButtonShown_)
		{
			// With shown == true, the close button is appended after any FDA or user assistant
			// buttons already in the titlebar.
			if (shown)
				titlebar_.add(closeButton_);
			else
				titlebar_.remove(closeButton_);

			// Update any listeners that might be there.
			getPropertyChangeSupport().firePropertyChange(null, CLOSE_SHOWN_PROPERTY, new Boolean(closeButtonShown_), new Boolean(shown));

			closeButtonShown_ = shown;
		}
	}

	/**
	 * Returns true if the canvas titlebar is shown on the canvas, false otherwise.
	 * 
	 */
	public boolean isTitlebarShown()
	{
		return titlebarShown_;
	}

	/**
	 * Set whether the canvas titlebar should be shown on the canvas or not.
	 * 
	 * @param shown The boolean value to set if the canvas titlebar should be shown or not.
	 * 
	 */
	public void setTitlebarShown(boolean shown)
	{
		if (shown != titlebarShown_)
		{
			if (shown)
			{
				// Add titlebarAreasFrame to canvas frameset as row 0
				canvasFS_.insertRow(0, "25");
				canvasFS_.add(titlebarAreasFrame_, 0);
			}
			else
			{
				canvasFS_.remove(titlebarAreasFrame_);
				canvasFS_.removeRow(0);
			}

			canvasFS_.setDirty(true);

			// Update any listeners that might be there.
			getPropertyChangeSupport().firePropertyChange(null, TITLEBAR_SHOWN_PROPERTY, new Boolean(titlebarShown_), new Boolean(shown));

			titlebarShown_ = shown;
		}
	}

	/**
	 * Returns the onLoad code attached to the taskFrame_ which is set on setOnLoad(String).
	 * 
	 */
	public String getOnLoad()
	{
		return taskFrame_.getOnLoad();
	}

	/**
	 * Set the onLoad code to be attached to the taskFrame_. This will be run when the task page is loaded
	 * in the taskFrame_.
	 * 
	 * @param onLoad The onLoad code to attach to the taskFrame_.
	 * 
	 */
	public void setOnLoad(String onLoad)
	{
		taskFrame_.setOnLoad(onLoad);
	}

	/**
	 * Sets the serviceability object for this component
	 * @see com.ibm.psw.uil.ras.IUilServiceabilitySet#setServiceability(IUilServiceability)
	 */
	public void setServiceability(IUilServiceability serviceObj_)
	{
		// The parameter shadows the field, so "this." is needed to remove the old object before
		// storing the new one.
		getServiceabilityHelper().removeServiceability(this.serviceObj_);
		this.serviceObj_ = serviceObj_;
		getServiceabilityHelper().addServiceability(this.serviceObj_);
	}

	/**
	 * Returns the serviceability helper for this component
	 * @see com.ibm.psw.uil.ras.IUilServiceabilitySet#getServiceabilityHelper()
	 */
	public WccServiceabilityHelper getServiceabilityHelper()
	{
		if (serviceHelper_ == null)
		{
			serviceHelper_ = new WccServiceabilityHelper();
			// Combines hashCode with a sequence tag so that two canvases with the same hash still
			// get different trace IDs.
			serviceHelper_.setInstanceID("WccCanvas@" + this.hashCode() + RuSeqNumber.nextTag());
			serviceHelper_.instanceIDEnabled(true);
		}
		return serviceHelper_;
	}

	private void resetTitlebarButtons()
	{
		// Remove All, and then add those that need to be showing
		titlebar_.removeAll();

		if (context_ != null)
		{
			IWccCanvasContextAdapter adapter = WccContextAdapterFactory.createCanvasContextAdapter(context_);

			// Only show the buttons if the URLs are set

			if (adapter.getCanvasTaskFDAURL() != null)
			{
				fdaListener_.setRedirectURL(adapter.getCanvasTaskFDAURL());
				titlebar_.add(fdaButton_);
			}

			if (adapter.getCanvasTaskUserAssistantURL() != null)
			{
				taListener_.setRedirectURL(adapter.getCanvasTaskUserAssistantURL());
				titlebar_.add(uaButton_);
			}
		}

		// Close Button
		if (isCloseButtonShown())
			titlebar_.add(closeButton_);
	}
}
