package com.ibm.psw.cct.console;

import com.ibm.psw.cct.common.CctServiceabilityHelper;
import com.ibm.psw.cct.config.CctServletRequestValidator;
import com.ibm.psw.cct.config.ICctConfig;
import com.ibm.psw.cct.config.ICctConsoleConfig;
import com.ibm.psw.cct.config.ICctRoleValidator;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.common.WccUtils;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.WccContext;
import com.ibm.psw.wcc.context.adapter.IWccPortfolioContextAdapter;
import com.ibm.psw.wcc.context.adapter.WccContextAdapterFactory;
import com.ibm.psw.wcc.mediator.WccMediator;
import com.ibm.psw.wcc.portfolio.WccOpenPortfolioButton;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.portfolio.WccPortfolioNode;
import com.ibm.psw.wcc.taskbar.WccAllTasksButton;
import com.ibm.psw.wcc.taskbar.WccTaskManager;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.frame.WInternalFrame;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.layout.WTitledLayout;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.swing.tree.MutableTreeNode;

/**
 * Manages the top level console page of the CCT component. The console is laid out
 * as a frameset holding an optional banner, a taskbar or toolbar, the portfolio and
 * the canvas. <br>
 * 
 * The constructors take a WclFacade, a RenderingContext, an ICctConsoleConfig and an
 * ICctRoleValidator, optionally an Id, and either boolean flags for the taskbar,
 * the default recent task area, the banner and the sliding portfolio, or a single
 * int combining the *_FEATURE flags of this class. <br>
 * 
 * <pre>
 *  If your subclass overrides any of the following methods, you MUST call 
 *  the base class version or behavior will not be as expected.
 * 
 *  getOutput()
 *  destroy()
 * </pre>
 * 
 * @see com.ibm.psw.cct.config.ICctConsoleConfig
 * @see com.ibm.psw.cct.config.ICctRoleValidator
 */
public class CctConsole extends WPage implements IUilServiceabilitySet
{

	private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp\n"
		+ "PS for the Web\n"
		+ "(C)Copyright Example Corp 2000,2006\n"
		+ "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,"
		+ "duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Indicates whether this console object uses the default recent task area shown by the WccPortfolio object.
	 */
	public static final String USE_DEFAULT_RECENT_TASK = "USE_DEFAULT_RECENT_TASK";
	
	/**
	 * Indicates whether this console uses the taskbar (WccTaskbar) object
	 * as a primary means for switching between tasks.
	 * If this property is not set to true, a toolbar will be available for the display of
	 * non-task specific action buttons (such as the sign-off).
	 */
	public static final String USE_TASKBAR = "USE_TASKBAR";
	
	/**
	 * Indicates whether the banner on this console is to be shown.
	 */
	public static final String BANNER_SHOWN = "BANNER_SHOWN";

	/**
	 * Value for constructor flags to indicate that the taskbar is used
	 * for switching between opened tasks.
	 */
	public static final int TASK_SWITCHER_FEATURE = 0x0001;
	
	/**
	 * Value for constructor flags to indicate that the default recent task area
	 * is shown in the portfolio.
	 */
	public static final int DEFAULT_RECENT_TASK_FEATURE = 0x0002;

	/**
	 * Value for constructor flags to indicate that the banner area is shown.
	 */
	public static final int SHOW_BANNER_FEATURE = 0x0004;

	/**
	 * Value for constructor flags to indicate that the portfolio area should
	 * be able to slide onto and off of the canvas.
	 */
	public static final int SLIDING_PORTFOLIO_FEATURE = 0x0008;

	/**
	 * Value for constructor flags to indicate that the sliding portfolio area
	 * starts out when the console is first loaded.
	 * This value should be combined with SLIDING_PORTFOLIO_FEATURE above.
	 */
	public static final int SLIDING_PORTFOLIO_OPEN_FEATURE = 0x0010;

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole(Id id)
	{
		super(id);
	}

	/**
	 * Constructs a CCT console with the specified parameters.
	 * 
	 * @param rc the WCL facade for the request and response.
	 * @param rc2 the RenderingContext for the request and response.
	 * @param configuration the object that contains information about the items and groups required by this console.
	 * @param roleValidator the object that defines the roles of the user for this session.
	 * @param useTaskbar a boolean indicating whether the taskbar is to be used.
	 * @param useDefaultRecentTask a boolean indicating whether the default recent task
	 * area is to be used to display tasks in the portfolio.
	 */
	public CctConsole(WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar, boolean useDefaultRecentTask)
	{
		this(Id.NONE, rc, rc2, configuration, roleValidator, useTaskbar, useDefaultRecentTask);
	}

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole(Id id, WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar, boolean useDefaultRecentTask)
	{
		this(id, rc, rc2, configuration, roleValidator, useTaskbar, useDefaultRecentTask, true);
	}

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole(WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar, boolean useDefaultRecentTask, boolean bannerShown)
	{
		this(Id.NONE, rc, rc2, configuration, roleValidator, useTaskbar, useDefaultRecentTask, bannerShown);
	}

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole(Id id, WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar, boolean useDefaultRecentTask, boolean bannerShown)
	{
		this(id, rc, rc2, configuration, roleValidator, useTaskbar, useDefaultRecentTask, bannerShown, false);
	}

	/**
	 * Constructs a CCT console with the specified parameters.
	 * 
	 * @param rc the WCL facade for the request and response.
	 * @param rc2 the RenderingContext for the request and response.
	 * @param configuration the object that contains information about the items and groups required by this console.
	 * @param roleValidator the object that defines the roles of the user for this session.
	 * @param useTaskbar a boolean indicating whether the taskbar is to be used.
	 * @param useDefaultRecentTask a boolean indicating whether the default recent task
	 * area is to be used to display tasks in the portfolio.
	 * @param bannerShown a boolean indicating whether the banner is to be shown in the console. If true, 
	 * the banner will be visible; if false, it will be invisible.
	 * @param useSlidingPortfolio a boolean to activate the sliding portfolio feature of the Portfolio.
	 */
	public CctConsole(WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar, boolean useDefaultRecentTask, boolean bannerShown, boolean useSlidingPortfolio)
	{
		this(Id.NONE, rc, rc2, configuration, roleValidator, useTaskbar, useDefaultRecentTask, bannerShown, useSlidingPortfolio);
	}

	/**
	 * Constructs a CCT console instance.
	 */
	public CctConsole(Id id, WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, boolean useTaskbar_, boolean useDefaultRecentTask_, boolean bannerShown_, boolean useSlidingPortfolio_)
	{
		super(id);
		useTaskbar = useTaskbar_;
		useDefaultRecentTask = useDefaultRecentTask_;
		bannerShown = bannerShown_;
		useSlidingPortfolio = useSlidingPortfolio_;
        // The flags must be set before initConsole, which reads them while building the layout.
        initConsole(rc, rc2, configuration, roleValidator);
	}

	/**
	 * Constructs a CCT console with the specified parameters.
	 * 
	 * @param rc the WCL facade for the request and response.
	 * @param rc2 the RenderingContext for the request and response.
	 * @param configuration the object that contains information about the items and groups required by this console.
	 * @param roleValidator the object that defines the roles of the user for this session.
	 * @param flags the combination of features that are to be used as the default behaviors of the console.
	 *            This int is made up of 0 or more of the *_FEATURE flags defined in this class.
	 *            If it is 0, the default behaviors are kept. 
	 */
	public CctConsole(WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, int flags)
    {
        this(Id.NONE, rc, rc2, configuration, roleValidator, flags);
    }

	/**
	 * Constructs a CCT console with the specified parameters.
	 * 
	 * @param rc the WCL facade for the request and response.
	 * @param rc2 the RenderingContext for the request and response.
	 * @param configuration the object that contains information about the items and groups required by this console.
	 * @param roleValidator the object that defines the roles of the user for this session.
	 * @param flags the combination of features that are to be used as the default behaviors of the console.
	 *            This int is made up of 0 or more of the *_FEATURE flags defined in this class.
	 *            If it is 0, the default behaviors are kept. 
     */
    public CctConsole(Id id, WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration, ICctRoleValidator roleValidator, int flags)
    {
        super(id);
        // A flags value of 0 keeps all the field defaults: taskbar, recent tasks and banner on,
        // sliding off. Any other value replaces all five. For example, SHOW_BANNER_FEATURE alone
        // (0x0004) also turns the taskbar and recent tasks off. 0x0018 gives a sliding portfolio
        // that starts out open.
        if (flags != 0)
        {
            // pull out the optional flags
            useTaskbar = ((flags & TASK_SWITCHER_FEATURE) == TASK_SWITCHER_FEATURE) ? true : false;
            useDefaultRecentTask = ((flags & DEFAULT_RECENT_TASK_FEATURE) == DEFAULT_RECENT_TASK_FEATURE) ? true : false;
            bannerShown = ((flags & SHOW_BANNER_FEATURE) == SHOW_BANNER_FEATURE) ? true : false;
            useSlidingPortfolio = ((flags & SLIDING_PORTFOLIO_FEATURE) == SLIDING_PORTFOLIO_FEATURE) ? true : false;
            // SLIDING_PORTFOLIO_OPEN_FEATURE is only read where useSlidingPortfolio is also true.
            // Without SLIDING_PORTFOLIO_FEATURE (0x0008) it has no visible effect.
            initOutSlidingPortfolio = ((flags & SLIDING_PORTFOLIO_OPEN_FEATURE) == SLIDING_PORTFOLIO_OPEN_FEATURE) ? true : false;
        }
        initConsole(rc, rc2, configuration, roleValidator);
    }

    /**
	 * This page's destroy() method must be called if you implement the same method in a subclass.
	 * This is done to guarantee that the cached portfolio model is destroyed.
	 */
	public void destroy() {
		super.destroy();
		// The model is nulled so that a second destroy() does nothing more.
		if (portfolioModel_ != null) {
			portfolioModel_.destroy();
			portfolioModel_ = null;
		}
	}

	/**
	 * 
	 * This page's getOutput() method must be called if you implement the same method in a subclass.
	 * 
	 * @param rc the rendering context for this render instance
	 * @return IOutput the output for this instance
	 * @throws RendererException if a problem occurs during rendering
	 * @see com.ibm.psw.wcl.core.WPage#getOutput(RenderingContext)
	 */

	public IOutput getOutput(RenderingContext rc) throws RendererException
	{
        boolean sEnabled_ = getServiceabilityHelper().isServiceabilityActive(rc, null);
        IUilServiceability.Context cFull_ = null;

        if (sEnabled_)
        {
            cFull_ =
                    getServiceabilityHelper().findContext(
                        2,
                        CLASSNAME,
                        "getOutput");
            getServiceabilityHelper().findContext(
                        3,
                        CLASSNAME,
                        "getOutput");
            getServiceabilityHelper().entry(cFull_, rc);
        }

		//Register all frames with frame reload manager
		if (rc.getFrameReloadManager() != null) {
			IFrameReloadManager reloadManager =
				(IFrameReloadManager) rc.getFrameReloadManager();
			if (taskbarFrame_ != null)
				reloadManager.registerFrameReloadable(taskbarFrame_);
			if (canvasFrame_ != null)
				reloadManager.registerFrameReloadable(canvasFrame_);
			if (portfolioFrame_ != null)
				reloadManager.registerFrameReloadable(portfolioFrame_);
			if (hiddenFrame_ != null)
				reloadManager.registerFrameReloadable(hiddenFrame_);
			if (portfolioCanvasFrame_ != null)
				reloadManager.registerFrameReloadable(portfolioCanvasFrame_);
		}

		// Check if the skin has changed for this object.
		if ((currentSkin_ == null) || (currentSkin_ != rc.getSkin())) {
			currentSkin_ = rc.getSkin();

			// Set the page style to a value based on the skin.
			AStyleInfo csi = currentSkin_.getStyleInfo(this.getClass());
			String pageStyle = "page1";

			AStyleInfo pageStyleInfo = this.spacerFrame_.getPage().getStyleInfo(currentSkin_);
			pageStyleInfo.setStyleValue(pageStyle, "background-color", csi.getStyleValue("cct1", "background-color"));
			
			if (portfolioCanvasLayout_ != null)
			{
				portfolioCanvasLayout_.setBorderColor((String)csi.getStyleValue("cct2", "background-color"));
			}

			if (useTaskbar) {
				// Row indexes follow the order built in initConsole and kept by setBannerShown:
				// the banner row is 0 when shown, so the taskbar row is 1. Without the banner the
				// taskbar row is 0. Changing the row order elsewhere breaks this.
				String[] rows = mainLayout_.getRows();

				if (isBannerShown())
					rows[1] = taskbar_.getHeight(rc);
				else
					rows[0] = taskbar_.getHeight(rc);

				mainLayout_.setRows(rows);

				// make the left side as wide as the all tasks button
				taskbar_.setLeftWidth(allTasksButton_.getWidth(rc));
			}
			
			// The sign-out button is styled only while it has listeners, that is, after
			// addSignOffListener.
			if (signOutButton_.hasListeners())
			{
				if (useTaskbar)
				{
					taskbar_.setRightWidth(
					Integer.toString(WccUtils.getSkinWidth(this, "IMG_SIGN_OUT_BUTTON", rc)) + "px");
					// The right side of the taskbar is sized to the sign-out image's skin width.
					// This replaces the "30px" set by addSignOffListener.
					signOutButton_.setURL(WccUtils.getImageValue(this, "IMG_SIGN_OUT_BUTTON", rc));
				}
				else
				{
					AStyleInfo toolbarInfo = toolbar_.getStyleInfo(currentSkin_);
					String stylename = "page1";
					toolbarInfo.setStyleValue(stylename, "background-color", csi.getStyleValue("cct3", "background-color"));
					toolbarInfo.setStyleValue(stylename, "color", csi.getStyleValue("cct3", "color"));
					toolbarInfo.setStyleValue(stylename, "border-color", csi.getStyleValue("cct3", "border-color"));
					toolbarInfo.setStyleValue(stylename, "border-style", csi.getStyleValue("cct3", "border-style"));
					toolbarInfo.setStyleValue(stylename, "border-top-width", csi.getStyleValue("cct3", "border-top-width"));
					toolbarInfo.setStyleValue(stylename, "border-right-width", csi.getStyleValue("cct3", "border-right-width"));
					toolbarInfo.setStyleValue(stylename, "border-bottom-width", csi.getStyleValue("cct3", "border-bottom-width"));
					toolbarInfo.setStyleValue(stylename, "border-left-width", csi.getStyleValue("cct3", "border-left-width"));
				}
			}
		}

		if (signOutButton_.hasListeners())
		{
			// The right-to-left image is used when the button is RTL, or when its orientation is
			// UNKNOWN and the rendering context is RTL. This is checked on every render, not only
			// when the skin changes.
			if( signOutButton_.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT
				|| (   signOutButton_.getComponentOrientation() == ComponentOrientation.UNKNOWN
				    && rc.getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT) )
			{
				signOutButton_.setURL(WccUtils.getImageValue(this, "IMG_SIGN_OUT_BUTTON_RTL", rc));
			}
			else
			{
				signOutButton_.setURL(WccUtils.getImageValue(this, "IMG_SIGN_OUT_BUTTON", rc));
			}
		}
		
		// After the first render, the sliding portfolio no longer starts out on load.
		if (hasBeenRendered_ && useSlidingPortfolio && initOutSlidingPortfolio)
		{
				initOutSlidingPortfolio = false;
				mainLayout_.setOnLoad("initPortfolioSupport(false);");
		}

		// Render the top-level WFramesetLayout instance.
		hasBeenRendered_ = true;
		if (sEnabled_)
        {
            getServiceabilityHelper().exit(cFull_);
        }
		getServiceabilityHelper().removeServiceability(rc, null);
		return super.getOutput(rc);
	}
	
	/**
	 * Get the function call that should be used to refresh the console.
	 * This function reloads the hidden frame of the console.
	 * @return the string that contains the function call to use to refresh the
	 * console.
	 */
	public String getRefreshConsoleFunction()
	{
		return refreshFunctionCall_;
	}

	/**
	 * Initializes this console instance.
	 */
	public void initConsole(WclFacade rc, RenderingContext rc2, ICctConsoleConfig configuration,
			ICctRoleValidator roleValidator) 
	{
        boolean sEnabled_ = getServiceabilityHelper().isServiceabilityActive();
        IUilServiceability.Context cFull_ = null;

        if (sEnabled_)
        {
            cFull_ =
                    getServiceabilityHelper().findContext(
                        2,
                        CLASSNAME,
                        "initConsole");
            getServiceabilityHelper().findContext(
                        3,
                        CLASSNAME,
                        "initConsole");
            getServiceabilityHelper().entry(cFull_, new Object[]{rc, rc2, configuration, roleValidator});
        }

		// A null validator is replaced only when the request is an HttpServletRequest. Otherwise
		// null is passed on to the portfolio model.
		if (roleValidator == null) {
			if (rc2.getRequest() instanceof HttpServletRequest) {
				HttpServletRequest request =
					(HttpServletRequest) rc2.getRequest();
				roleValidator = new CctServletRequestValidator(request);
			}
		}
		
		String bannerFrameId = "banner_area";
		String taskbarFrameId = "taskbar_area";
		String spacerFrameId = "spacer_frame";
		String portfolioCanvasFrameId = "portfolio_canvas_area";
		String canvasFrameId = "canvas_area";
		String portfolioFrameId = "portfolio_area";
		String hiddenFrameId = "hidden_area";

		// The model is built first because its task count decides which frames and components are
		// created below.
		portfolioModel_ = new CctPortfolioModel(configuration, roleValidator, rc2.getLocale());
		ResourceBundle resources =
			ResourceBundle.getBundle("com.ibm.psw.cct.nls.CctConsoleResources", rc2.getLocale());
		// top-level frameset layout
		mainLayout_ = new WFramesetLayout();
		mainLayout_.setFrameBorder("0");
		super.add(mainLayout_);

		// this frame displays the banner
		bannerFrame_ = new WFrame();
		bannerFrame_.setID(bannerFrameId);
		bannerFrame_.setTitle(resources.getString("BANNER_AREA_TITLE"));
		// The banner frame is always built and given its URL, even when hidden, so that
		// setBannerShown can insert it later.
		bannerFrame_.setURL(getBannerUrl(configuration));
		bannerFrame_.setResizable(false);
		bannerFrame_.setBorderShown(false);
		bannerFrame_.setScrollable(false);

		if (bannerShown)
		{
			mainLayout_.addRow("55");
			mainLayout_.add(bannerFrame_);
		}

		signOutButton_ = new WImageButton();
		signOutButton_.setTitle(resources.getString("ALT_TEXT_SIGN_OUT_BUTTON"));
		signOutButton_.setAltText(resources.getString("ALT_TEXT_SIGN_OUT_BUTTON"));
		signOutButton_.setLinkTarget("_top");

		// The taskbar is built only when the user has at least one task. Otherwise the toolbar is
		// built and useTaskbar is forced to false, so getOutput and the sign-off methods use the
		// toolbar containers. taskbar_ and allTasksButton_ stay null, and toolbarLeftSide_ and
		// toolbarRightSide_ stay null whenever the taskbar is used.
		if (useTaskbar && portfolioModel_.getTaskCount() > 0) {
			taskbar_ = new WccTaskbar();
			taskbarFrame_ = new WFrame(taskbar_);
			taskbarFrame_.setID(taskbarFrameId);
			taskbarFrame_.setTitle(ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", rc2.getLocale()).getString("TASK_BAR"));
			taskbarFrame_.setBorderShown(false);
			taskbarFrame_.setResizable(false);
			taskbarFrame_.setScrollable(false);
			mainLayout_.addRow(taskbar_.getHeight(rc2));
			mainLayout_.add(taskbarFrame_);

		} else {
			toolbar_ = new WPage(resources.getString("TOOLBAR_PAGE_TITLE"));

			toolbar_.setStyleInfo(new EToolbarStyleInfo());

			WFrame toolbarFrm = new WFrame(toolbar_);
			// The toolbar frame takes the taskbar frame ID, so the top frame has the same name in
			// both modes.
			toolbarFrm.setID(taskbarFrameId);
			toolbarFrm.setTitle(resources.getString("TOOLBAR_PAGE_TITLE"));
			toolbarFrm.setBorderShown(false);
			toolbarFrm.setResizable(false);
			toolbarFrm.setScrollable(false);
			mainLayout_.addRow("30");
			mainLayout_.add(toolbarFrm);

			toolbarRightSide_ = new WContainer();
			toolbarLeftSide_ = new WContainer();

			WBoxLayout boxlayout = new WBoxLayout("horizontal");
			boxlayout.add(toolbarLeftSide_);
			boxlayout.setAlignment(toolbarLeftSide_, "left");
			boxlayout.add(toolbarRightSide_);
			boxlayout.setAlignment(toolbarRightSide_, "right");

			toolbar_.add(boxlayout);

			useTaskbar = false;
		}

		spacerFrame_ = new WFrame(new WPage());
		spacerFrame_.setID(spacerFrameId);
		spacerFrame_.setTitle(ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", rc2.getLocale()).getString("SPACER"));
		spacerFrame_.setBorderShown(false);
		spacerFrame_.setResizable(false);
		spacerFrame_.setScrollable(false);
		// The spacer row has zero height. getOutput uses its page only to carry the skin
		// background colour.
		mainLayout_.addRow("0");
		mainLayout_.add(spacerFrame_);

		// only display portfolio and canvas if there are tasks defined to be launched.
		if (portfolioModel_.getTaskCount() > 0) {
			portfolio_ = new WccPortfolio(portfolioModel_, useSlidingPortfolio);
			canvas_ = new WccCanvas();
			WPage canvasPtfoPage = new WPage(resources.getString("PORTFOLIO_CANVAS_PAGE_TITLE"));
			WPage slidingCanvasPtfoPage = new WPage(resources.getString("PORTFOLIO_CANVAS_PAGE_TITLE"));
			
			String ptfoId = portfolio_.getID();
			int scrolledDistance = 0 ;
			int portWidth = 8;
			String orientation = (rc2.getComponentOrientation().isLeftToRight()) ? "LTR" : "RTL";
			String startX = "0px";

			// override the default page styles for the sliding portfolio page
			String slidingPageId = "page1";
			AStyleInfo slidingStyleInfo = (AStyleInfo) rc2.getSkin().getStyleInfo(WPage.class);
			slidingCanvasPtfoPage.setStyleInfo(slidingStyleInfo);
			slidingStyleInfo.setStyleValue(slidingPageId, "margin-top", null);
			slidingStyleInfo.setStyleValue(slidingPageId, "margin-left", null);
			slidingStyleInfo.setStyleValue(slidingPageId, "margin", "0px");
			slidingStyleInfo.setStyleValue(slidingPageId, "width", "100%");
			slidingStyleInfo.setStyleValue(slidingPageId, "height", "100%");

			// add the client scripts which support the sliding functionality
			String helperFileURL = rc2.getResourceURL("com/ibm/psw/wcl/renderers/scripts/js/WClient.js");
			WHeadMarkup clientScript = new WHeadMarkup();
			clientScript.setMarkup("<script lang=\"javascript\" type=\"text/javascript\" src=\"" + helperFileURL + "\"></script>", RendererInfo.HTML_ALL);
			super.add(clientScript);

			String supportFileURL = rc2.getResourceURL("com/ibm/psw/wcc/renderers/scripts/js/WccPortfolioSupport.js");
			WHeadMarkup supportScript = new WHeadMarkup();
			supportScript.setMarkup("<script lang=\"javascript\" type=\"text/javascript\" src=\"" + supportFileURL + "\"></script>", RendererInfo.HTML_ALL);
			super.add(supportScript);

			// The frame IDs built into this script must match the IDs set on the frames below. The
			// function looks them up with window.frames and getElementById. Renaming one side
			// without the other makes initPortfolioSupport fail on the client.
			StringBuffer onClickBuffer = new StringBuffer();
			onClickBuffer.append("var portfolioSupport = null;\n"); 
			onClickBuffer.append("function initPortfolioSupport(initOut)\n");
			onClickBuffer.append("{\n");
			onClickBuffer.append("var container = window.frames['"+ portfolioCanvasFrameId +"'];\n");
			onClickBuffer.append("var canvas = container.document.getElementById( '" + canvasFrameId + "' );\n"); 
			onClickBuffer.append("var portfolio = container.document.getElementById( '" + portfolioFrameId + "' );\n");
			onClickBuffer.append("portfolioSupport = new WccPortfolioSupport( '" + ptfoId + "',\n");
			onClickBuffer.append("                                                window,\n");
			onClickBuffer.append("                                                container,\n");
			onClickBuffer.append("                                                canvas,\n");
			onClickBuffer.append("                                                portfolio,\n");
			onClickBuffer.append("                                                " + scrolledDistance + ",\n");
			onClickBuffer.append("                                                " + portWidth + ",\n");
			onClickBuffer.append("                                                '" + orientation + "',\n");
			onClickBuffer.append("                                                initOut );\n");
			onClickBuffer.append("}\n");
			
			WHeadMarkup onClickMarkup = new WHeadMarkup();
			onClickMarkup.setMarkup("<script lang=\"javascript\" type=\"text/javascript\">" + onClickBuffer.toString() + "</script>", RendererInfo.HTML_ALL);

			super.add(onClickMarkup);

			// frame holding the sliding portfolio page
			slidingCanvasPtfoFrame_ = new WFrame(slidingCanvasPtfoPage);
			// The sliding frame and portfolioCanvasFrame_ share this ID. Only one of them is added
			// to mainLayout_, chosen by useSlidingPortfolio.
			slidingCanvasPtfoFrame_.setID(portfolioCanvasFrameId);
			slidingCanvasPtfoFrame_.setTitle(resources.getString("PORTFOLIO_CANVAS_PAGE_TITLE"));
			slidingCanvasPtfoFrame_.setScrollable(false);
			slidingCanvasPtfoFrame_.setBorderShown(false);
			slidingCanvasPtfoFrame_.setMarginWidth(0);
			slidingCanvasPtfoFrame_.setMarginHeight(0);

			// Column 0 is the portfolio and column 1 the canvas. setPortfolioWidth and the open
			// and close listeners rely on this order.
			portfolioCanvasLayout_ = new WFramesetLayout(new String[0], new String[] {portfolioWidth_, "*"});
			portfolioCanvasLayout_.setFrameSpacing("4", true);
			portfolioCanvasLayout_.setBorderColor("#FFFFFF");
			canvasPtfoPage.add(portfolioCanvasLayout_);

			// frame holding the portfolio and canvas frameset
			portfolioCanvasFrame_ = new WFrame(canvasPtfoPage);
			portfolioCanvasFrame_.setID(portfolioCanvasFrameId);
			portfolioCanvasFrame_.setTitle(resources.getString("PORTFOLIO_CANVAS_PAGE_TITLE"));

			// The portfolio and canvas row takes the remaining height.
			mainLayout_.addRow("*");
			if (useSlidingPortfolio)
			{
				mainLayout_.add(slidingCanvasPtfoFrame_);
				// The value of initOutSlidingPortfolio is written into the script call, e.g.
				// "initPortfolioSupport(false);".
				mainLayout_.setOnLoad("initPortfolioSupport(" + initOutSlidingPortfolio + ");");
			}
			else
			{
				mainLayout_.add(portfolioCanvasFrame_);
			}

			// The hidden frame has zero height. It serves only as the reload and redirect target.
			mainLayout_.addRow("0%");
			hiddenFrame_ = new WFrame();
			reloadFramePage_ = new CctWindowLauncher(resources.getString("RELOAD_PAGE_TITLE"));
			hiddenFrame_.setPage(reloadFramePage_);
			hiddenFrame_.setResizable(false);
			hiddenFrame_.setBorderShown(false);
			hiddenFrame_.setID(hiddenFrameId);
			hiddenFrame_.setTitle(ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", rc2.getLocale()).getString("HIDDEN_FRAME_AREA"));
			mainLayout_.add(hiddenFrame_);

			canvasInternalFrame_ = new WInternalFrame();
			canvasInternalFrame_.setTitle(ResourceBundle.getBundle(
				"com.ibm.psw.wcc.nls.WccCanvasResources",
				rc2.getLocale()).getString("CANVAS_AREAS"));
			canvasInternalFrame_.setID(canvasFrameId);
			canvasInternalFrame_.setScrollable(true);
			canvasInternalFrame_.setBorderShown(false);
			canvasInternalFrame_.setMarginWidth(0);
			canvasInternalFrame_.setMarginHeight(0);
			slidingCanvasPtfoPage.add(canvasInternalFrame_);

			AStyleInfo canvasInternalStyleInfo = (AStyleInfo) rc2.getSkin().getStyleInfo(WContainer.class);
			canvasInternalFrame_.setStyleInfo(canvasInternalStyleInfo);
			String canvasContainerId = "cont1";
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "position", "relative");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "top", "0px");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "left", scrolledDistance + "px");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "z-index", "1");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "visibility", "hidden");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "width", "100px");
			canvasInternalStyleInfo.setStyleValue(canvasContainerId, "height", "100px");

			portfolioInternalFrame_ = new WInternalFrame();
			portfolioInternalFrame_.setTitle(resources.getString("PORTFOLIO_AREA_TITLE"));
			portfolioInternalFrame_.setID(portfolioFrameId);
			portfolioInternalFrame_.setScrollable(true);
			portfolioInternalFrame_.setBorderShown(false);
			portfolioInternalFrame_.setMarginWidth(0);
			portfolioInternalFrame_.setMarginHeight(0);
			slidingCanvasPtfoPage.add(portfolioInternalFrame_);

			// convert a percentage portfolio width into pixels, assuming a 1000px wide window
			String width = getPortfolioWidth();
			if (width == null)
			{
				width = "330px";
			}
			else if (width.endsWith("%"))
			{
				int percent = Integer.valueOf(width.substring(0, width.length()-1)).intValue();
				int newSize = (percent > 0) ? (int)Math.ceil(1000 * (percent/(double)100)) : 0;
				width = newSize + "px";
			}
			else if (!width.endsWith("px"))
			{
				width += "px";
			}

			AStyleInfo portfolioInternalStyleInfo = (AStyleInfo) rc2.getSkin().getStyleInfo(WContainer.class);
			portfolioInternalFrame_.setStyleInfo(portfolioInternalStyleInfo);
			String portfolioContainerId = "cont1";
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "width", width);
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "position", "absolute");
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "top", "0px");
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "left", startX);
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "z-index", "100");
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "height", "100px");
			portfolioInternalStyleInfo.setStyleValue(portfolioContainerId, "visibility", "hidden");

			portfolioFrame_ = new WFrame();
			portfolioFrame_.setID(portfolioFrameId);
			portfolioFrame_.setTitle(resources.getString("PORTFOLIO_AREA_TITLE"));
			portfolioCanvasLayout_.add(portfolioFrame_);

			portfolio_.setCloseButtonRedirection(hiddenFrameId, reloadFramePage_);

			canvasFrame_ = new WFrame();
			canvasFrame_.setID(canvasFrameId);
			canvasFrame_.setTitle(ResourceBundle.getBundle(
				"com.ibm.psw.wcc.nls.WccCanvasResources",
				rc2.getLocale()).getString("CANVAS_AREAS"));
			portfolioCanvasLayout_.add(canvasFrame_);

			// add a listener for closing the portfolio
			portfolio_.addPropertyChangeListener(
				"PORTFOLIO_CLOSE_PROPERTY",
				new EClosePortfolioListener(
					portfolioFrame_,
					portfolioCanvasLayout_,
					canvas_));

			openPortfolioButton_ =
				new WccOpenPortfolioButton(
					new EOpenPortfolioCommandListener(
						portfolioFrame_,
						portfolioCanvasLayout_,
						canvas_));
			//Target for the button href is the reload page (since no open is otherwise issued).
			openPortfolioButton_.setTarget(hiddenFrameId);

			if (useSlidingPortfolio)
			{
				canvasInternalFrame_.setPage(canvas_);
				portfolioInternalFrame_.setPage(portfolio_);
				canvas_.addLeftTitleAreaComponent(openPortfolioButton_);
				// the open button slides the portfolio on the client instead of a request
				openPortfolioButton_.getHyperlink().setOnClick(
					"top.WccPortfolioSupportManager['" + portfolio_.getID() + "'].toggleSlide();return false;");
			}
			else
			{
				canvasFrame_.setPage(canvas_);
				portfolioFrame_.setPage(portfolio_);
			}

			// In toolbar mode taskbar_ is null here.
			mediator_ = new WccMediator(portfolio_, taskbar_, canvas_);
			mediator_.addEventHandler("TASK_LAUNCH_EVENT", reloadFramePage_);

			// The welcome task is launched while the console is still being built, before the
			// first render.
			IWccContext context = getWelcomeTask(configuration, portfolioModel_, roleValidator, rc2);
			if (context != null) {
				mediator_.launchTask(context);
			}

			if (useTaskbar) {
				// Inner class listens for when the taskbar's all tasks button is clicked
				EAllTasksCallback callback = new EAllTasksCallback(mediator_);

				// NOTE: callback listens for changes of the taskbar and for the canvas closing,
				// in which case the "all tasks" table is replaced with the previous task context.
				taskbar_.addPropertyChangeListener(callback);
				canvas_.addPropertyChangeListener("CLOSING_PROPERTY", callback);

				// allTasksButton_ is set only in taskbar mode. getOutput casts it only when
				// useTaskbar is true.
				allTasksButton_ = new WccAllTasksButton(callback);
				taskbar_.setLeftWidth("32px");
				taskbar_.getLeftContainer().add(allTasksButton_);
			}

			if (useDefaultRecentTask) {

				// Create a portfolio content model for use in the recent task area
				IWccPortfolioContextAdapter context2 =
					WccContextAdapterFactory.createPortfolioContextAdapter(
						new WccContext());
				context2.setPortfolioItemLabel("<root>");

				WccPortfolioNode rootNode = new WccPortfolioNode(context2);
				DefaultExtendedTreeModel model =
					new DefaultExtendedTreeModel(rootNode);
				portfolio_.setAuxiliaryModel(model);
				portfolio_.setAuxiliaryEntriesAreaShown(true);

				// In taskbar mode a recent entry is added when a taskbar item is added. Otherwise
				// one is added whenever the canvas context changes.
				if( useTaskbar ) {
					taskbar_.addPropertyChangeListener(
						"IWccTaskbarProperties.TASKBAR_ITEM_ADD",
						new ERecentTasksListener(model,/* taskbarInUse */true));
				} else {
					canvas_.addPropertyChangeListener("CONTEXT_PROPERTY", 
					new ERecentTasksListener(model,/* taskbarInUse */
					false));
				}
			}

	        // Any property change on the canvas, taskbar or portfolio marks the hidden frame's
	        // page dirty. Its next reload then renders fresh content.
	        EConsoleRefreshListener refreshListener_ = new EConsoleRefreshListener(hiddenFrame_.getPage());
	        canvas_.addPropertyChangeListener(refreshListener_);
	        if (useTaskbar) {
	            taskbar_.addPropertyChangeListener(refreshListener_);
	        }
	        portfolio_.addPropertyChangeListener(refreshListener_);

	        StringBuffer refreshSrcB = new StringBuffer( 1024 );
	        refreshSrcB.append( "<script type=\"text/javascript\">" );
	        refreshSrcB.append( "function refreshConsole()" );
	        refreshSrcB.append( " { if (top.frames['" + hiddenFrameId + "'] && top.frames['" + hiddenFrameId + "'].location)" );
	        refreshSrcB.append( " { top.frames['" + hiddenFrameId + "'].location.reload(true); } }" );
	        refreshSrcB.append( "</script>" );
	        WHeadMarkup refreshMarkup_ = new WHeadMarkup();
	        refreshMarkup_.setMarkup( refreshSrcB.toString(), RendererInfo.HTML_ALL );
	        // Each canvas load calls top.refreshConsole after 25 ms, which reloads the hidden
	        // frame. refreshConsole does nothing when that frame is absent.
	        canvas_.setOnLoad( "setTimeout(function () {top.refreshConsole();}, 25);" );
	        super.add( refreshMarkup_ );
		} else {
			canvas_ = new WccCanvas();
			canvasFrame_ = new WFrame(canvas_);
			canvasFrame_.setID(canvasFrameId);
			canvasFrame_.setTitle(ResourceBundle.getBundle(
				"com.ibm.psw.wcc.nls.WccCanvasResources",
				rc2.getLocale()).getString("CANVAS_AREAS"));

			mainLayout_.addRow("*");
			mainLayout_.add(canvasFrame_);

			mainLayout_.addRow("0%");
			hiddenFrame_ = new WFrame();
			reloadFramePage_ = new CctWindowLauncher(resources.getString("RELOAD_PAGE_TITLE"));
			hiddenFrame_.setPage(reloadFramePage_);
			hiddenFrame_.setResizable(false);
			hiddenFrame_.setBorderShown(false);
			hiddenFrame_.setID(hiddenFrameId);
			hiddenFrame_.setTitle(ResourceBundle.getBundle(
				"com.ibm.psw.wcc.nls.WccTaskbarResources",
				rc2.getLocale()).getString("HIDDEN_FRAME_AREA"));
			mainLayout_.add(hiddenFrame_);

			// Without tasks the mediator has no portfolio and no taskbar, only the canvas.
			mediator_ = new WccMediator(null, null, canvas_);
			mediator_.addEventHandler("TASK_LAUNCH_EVENT", reloadFramePage_);

			IWccContext context = getWelcomeTask(configuration, portfolioModel_, roleValidator, rc2);
			if (context != null) {
				mediator_.launchTask(context);
			}

	        EConsoleRefreshListener refreshListener_ = new EConsoleRefreshListener(hiddenFrame_.getPage());
	        canvas_.addPropertyChangeListener(refreshListener_);

	        StringBuffer refreshSrcB = new StringBuffer( 1024 );
	        refreshSrcB.append( "<script type=\"text/javascript\">" );
	        refreshSrcB.append( "function refreshConsole()" );
	        refreshSrcB.append( " { if (top.frames['" + hiddenFrameId + "'] && top.frames['" + hiddenFrameId + "'].location)" );
	        refreshSrcB.append( " { top.frames['" + hiddenFrameId + "'].location.reload(true); } }" );
	        refreshSrcB.append( "</script>" );
	        WHeadMarkup refreshMarkup_ = new WHeadMarkup();
	        refreshMarkup_.setMarkup( refreshSrcB.toString(), RendererInfo.HTML_ALL );
	        // The console without tasks waits 100 ms instead of 25 ms before refreshing.
	        canvas_.setOnLoad( "setTimeout(function () {top.refreshConsole();}, 100);" );
	        super.add( refreshMarkup_ );
		}
        // end of if on task count
        
         if (sEnabled_)
        {
            getServiceabilityHelper().exit(cFull_);
        }
	}

	/**
	 * Sign off listener for console.
	 */
	public void addSignOffListener(ICommandListener listener) {
		// The button is added only once, however many listeners are registered. The "30px" width
		// holds until the next skin change in getOutput.
		signOutButton_.addCommandListener(listener);

		if (useTaskbar) {
			if (!taskbar_.getRightContainer().contains(signOutButton_)) {
				taskbar_.setRightWidth("30px");
				taskbar_.getRightContainer().add(signOutButton_);
			}
		} else {
			if (!toolbarRightSide_.contains(signOutButton_)) {
				toolbarRightSide_.add(signOutButton_);
			}
		}
	}

	/**
	 * Remove sign off listener for console.
	 */
	public void removeSignOffListener(ICommandListener listener) {
		signOutButton_.removeCommandListener(listener);

		// The button leaves the taskbar or toolbar only when its last listener has been removed.
		if (!signOutButton_.hasListeners()) {
			if (useTaskbar) {
				if (taskbar_.getRightContainer().contains(signOutButton_)) {
					taskbar_.setRightWidth("0px");
					taskbar_.getRightContainer().remove(signOutButton_);
				}
			} else {
				if (toolbarRightSide_.contains(signOutButton_)) {
					toolbarRightSide_.remove(signOutButton_);
				}
			}
		}
	}

	/**
	 * Return the width of the Portfolio.
	 * 
	 * @return String
	 */
	public String getPortfolioWidth() {
		return portfolioWidth_;
	}

	/**
	 * Set the width of the Portfolio.
	 * 
	 * @param newVal
	 *            The new width of the Portfolio.
	 */
	public void setPortfolioWidth(String newVal) {
		// Null, empty and unchanged values are ignored. Column 0 is replaced only while the layout
		// has both columns. When the portfolio is closed there is one column, and the new width is
		// applied when it reopens.
		if ((newVal != null)
			&& (newVal.length() > 0)
			&& (! portfolioWidth_.equals(newVal)))
		{
			portfolioWidth_ = newVal;
			// the WFramesetLayout may not have been created yet
			if ((portfolioCanvasLayout_ != null) && (portfolioCanvasLayout_.getColumnCount() == 2))
			{
				portfolioCanvasLayout_.removeColumn(0);
				portfolioCanvasLayout_.insertColumn(0, portfolioWidth_);
			}
		}
	}

	/**
	 * Return the ICctConsoleConfig for this CCT console instance.
	 */
	public ICctConsoleConfig getConsoleConfig() {
		// This requires initConsole to have run. The Id-only constructors leave portfolioModel_
		// null.
		return portfolioModel_.getConsoleConfig();
	}

	/**
	 * Set the ICctConsoleConfig for this CCT console instance.
	 */
	public void setConsoleConfig(ICctConsoleConfig newVal) {
		portfolioModel_.setConsoleConfig(newVal);
	}

	/**
	 * Retrieve the WccMediator for this console instance.
	 */
	public WccMediator getConsoleMediator() {
		return mediator_;
	}
	
	/**
	 * Retrieve the WccCanvas for this console instance.
	 */
	public WccCanvas getConsoleCanvas() {
		return canvas_;
	}
	
	/**
	 * Retrieve the WccPortfolio for this console instance.
	 */
	public WccPortfolio getConsolePortfolio() {
		return portfolio_;
	}
	
	/**
	 * Retrieve the WccTaskbar for this console instance.
	 */
	public WccTaskbar getConsoleTaskbar() {
		return taskbar_;
	}

	/**
	 * Obtain a container for adding components to the left side of the Toolbar.
	 */
	public WContainer getToolbarLeftSide() {
		return toolbarLeftSide_;
	}
	
	/**
	 * Obtain a container for adding components to the right side of the Toolbar.
	 */
	public WContainer getToolbarRightSide() {
		return toolbarRightSide_;
	}
	
	/**
	 * Launches the specified task.
	 */
	public void launchTask(IWccContext wccContext) {
		if (mediator_ != null) {
			mediator_.launchTask(wccContext);
		}
	}

	/**
	 * Closes the specified task.
	 */
	public void closeTask(IWccContext wccContext) {
		if (mediator_ != null) {
			mediator_.closeTask(wccContext);
		}
	}
	
    public void setUseDefaultRecentTask( boolean useDefaultRecentTask_ )
    {
		// Only the flag changes and the event fires. The frames and listeners built by initConsole
		// stay as they were.
		if (useDefaultRecentTask != useDefaultRecentTask_)
		{
			boolean oldVal = useDefaultRecentTask;
	        useDefaultRecentTask = useDefaultRecentTask_;
			firePropertyChange(USE_DEFAULT_RECENT_TASK, oldVal, useDefaultRecentTask);
		}
	}

    public void setUseTaskbar( boolean useTaskbar_ )
    {
		// Only the flag changes and the event fires. The taskbar or toolbar built by initConsole
		// stays as it was. Once initConsole has built the toolbar, the flag is not turned on.
		if (useTaskbar != useTaskbar_ && (toolbar_ == null || !useTaskbar_))
		{
			boolean oldVal = useTaskbar;
	        useTaskbar = useTaskbar_;
			firePropertyChange(USE_TASKBAR, oldVal, useTaskbar);
		}
	}
    
    /**
     * Sets whether the banner is shown or not.
     * @param bannerShown_
     */
    public void setBannerShown( boolean bannerShown_ )
    {
		if (bannerShown != bannerShown_)
		{
			boolean oldVal = bannerShown;
	        bannerShown = bannerShown_;
	        
            // update the layout model...
			if (mainLayout_ != null)
			{
				if (bannerShown)
				{
					// The banner row is inserted at index 0 with the same "55" height initConsole
					// uses, which keeps getOutput's row indexes valid. bannerFrame_ exists even
					// when the console starts without a banner.
					mainLayout_.insertRow(0, "55");
					mainLayout_.add(bannerFrame_, 0);
				}
				else
				{
					mainLayout_.remove(bannerFrame_);
					mainLayout_.removeRow(0);
				}
			}

			firePropertyChange(BANNER_SHOWN, oldVal, bannerShown);
		}
    }
    
    /**
     * Tests whether the banner is being shown or not.
     * @return true if the banner is shown
     */
    public boolean isBannerShown()
    {
        return bannerShown;
    }
    
    // Track the current objects logging capabilities
    public void setServiceability(IUilServiceability sObj)
    {
        // The previous serviceability object is removed before the new one is added. On the first
        // call the removed value is null.
        getServiceabilityHelper().removeServiceability(serviceObj_);
        serviceObj_ = sObj;
        getServiceabilityHelper().addServiceability(serviceObj_);
    }

    // Get the serviceability helper object
    public CctServiceabilityHelper getServiceabilityHelper()
    {
        if (serviceHelper_ == null)
        {
            serviceHelper_ = new CctServiceabilityHelper();
            // The instance ID combines the hash code with a sequence tag, e.g. "CctConsole@12345"
            // plus the tag.
            serviceHelper_.setInstanceID(
                "CctConsole@"
                    + this.hashCode()
                    + RuSeqNumber.nextTag());
            serviceHelper_.instanceIDEnabled(true);
        }
        return serviceHelper_;
    }

	//Additional method returns the URL for the Banner from the last
	//configuration in the set that defines one.
	protected String getBannerUrl(ICctConsoleConfig configuration) {
		ICctConfig[] configs = configuration.getConfigs();
		String url = null;
		// The last config that defines a non-empty banner URL wins. When none does, the result is
		// whatever configs[0] returned, which may be null or "". With no configs it is null.
		for (int i = configs.length - 1; i > -1; i--) {
			url = configs[i].getBannerURL();
			if ((url != null) && (url.length() > 0)) {
				return url;
			}
		}
		return url;
	}

	//Additional method returns the selected welcome task for the user's roles.
	protected IWccContext getWelcomeTask(
		ICctConsoleConfig configuration,
		CctPortfolioModel model,
		ICctRoleValidator validator, 
		RenderingContext rc)
	{
		IWccContext context = null;
		
		// If there is only one task in this tree, just return it as the welcome task.
		if( model.getTaskCount() != 1 ) {
			ICctConfig[] configs = configuration.getConfigs();
			for (int i = configs.length - 1; i > -1; i--) {
				ICctTaskInfo[] taskInfs = configs[i].getWelcomeTasks();
				if (taskInfs != null) {
					for (int j = taskInfs.length - 1; j > -1; j--) {
						if (taskInfs[j].isCallerAuthorized(validator) && taskInfs[j].getTaskURL() != null && taskInfs[j].getTaskURL().length() > 0) {
							// The model's existing context is preferred so that the launched task
							// is the same instance the portfolio holds. A new CctTaskContext is
							// made only when the model has none for this task.
							context = model.getTaskContext(taskInfs[j]);
							if( context == null ) {
								context = new CctTaskContext(taskInfs[j], rc.getLocale());
							}
							break;
						}
					}
				}
				if (context != null)
					return context;
			}
		}
		else {
			// There is only one task, so just return it as the welcome task.
			context = model.getAllTaskContexts()[0];
		}
		
		return context;
	}

	//Inner class that listens for property changes and action events on the
	//all tasks tool bar button.  When the all tasks button is used, the canvas
	//area is replaced with the table of opened tasks.  If an action happens on
	//a task in the table, the user is redirected to the selected task.
	private class EAllTasksCallback implements ICommandListener, PropertyChangeListener
	{
		public EAllTasksCallback(WccMediator med)
		{
			mediator_ = med;
			taskbar_ = mediator_.getTaskbar();
			canvas_ = mediator_.getCanvas();

			taskbar_.addPropertyChangeListener(this);
			canvas_.addPropertyChangeListener(this);
		}

		//Run when a taskbar property changes or when the canvas
		//changes its context.  
		public void propertyChange(PropertyChangeEvent evt) {
			String propName = evt.getPropertyName();
			//Canvas is closing, so set canvas to previous task.  
            if (propName.equals("CLOSING_PROPERTY")) {
				if (taskManagerShown_ && previousContext_ != null) {
					WccTaskbarButton taskBtn = taskbar_.findButtonWithContext(previousContext_);
					if (taskBtn != null) {
						taskBtn.setSelected(true);
					}
					canvas_.setContext(previousContext_);
					// Make sure the previous context is not used again.
					previousContext_ = null;
				}
			}
			else if (propName.equals("CONTEXT_PROPERTY")) {
				IWccContext newContext = (IWccContext) evt.getNewValue();

				if (taskManagerShown_) {

					// User switched to another task, so no longer display the task manager
					if (newContext != taskMgrContext_) { // MUST compare REFERENCES !!!
						taskManagerShown_ = false;
						allTasksButton_.setSelected(false);
					}
				}

			} else if (propName.equals("destroyed")) {
				
				Object source = evt.getSource();

				if (source == taskbar_) {	
					
					WccTaskbar taskB = (WccTaskbar) source;
					taskB.removePropertyChangeListener(this);
					
					// The task manager's page is not destroyed with the taskbar, so it is
					// destroyed here. tskMgr_ sits in the WTitledLayout, which sits in the page
					// built by addTable, hence the two getParent() calls.
					if ( tskMgr_ != null) {
						// Be sure to clean up the page containing the task manager since the 
						//  task manager isn't automatically being destroyed.
						tskMgr_.getParent().getParent().destroy();
						
						tskMgr_ = null;
					}
					taskbar_ = null;
					
				} else if (source == canvas_) {	
					
					WccCanvas canvas = (WccCanvas) source;
					canvas.removePropertyChangeListener(this);
 
					canvas_ = null;
				}
			}
		}

		/**
		 * Commands named "switchTask" and "endTask" come from the task manager, which gets this
		 * callback as its listener. Any other command comes from the all tasks button and toggles
		 * the table.
		 */
		public void commandPerformed(CommandEvent evt) {
			if( evt.getCommandName().equals("switchTask") ) {
				WccTaskbarButton taskBtn = tskMgr_.getSelectedButton();
				if( taskBtn != null ) {
					IWccContext taskContext = taskBtn.getContext();
					if( taskContext.equals( previousContext_ ) ) {
						canvas_.setContext(previousContext_);
					}
					evt.setRedirectPath(canvas_.getTaskURL());
					previousContext_ = null;
				}
			}
			else if( evt.getCommandName().equals("endTask") ) {
				WccTaskbarButton taskBtn = tskMgr_.getSelectedButton();
				if( taskBtn != null ) {
					IWccContext taskContext = taskBtn.getContext();
					mediator_.closeTask(taskContext);
					// After ending a task, the canvas goes back to the task shown before the
					// table, unless that was the task just ended. In that case the canvas keeps
					// what closeTask left in it.
					if( ! taskContext.equals( previousContext_ ) ) {
						canvas_.setContext( previousContext_ );
					}
					evt.setRedirectPath(canvas_.getTaskURL());
					previousContext_ = null;
				}
			}
			else {
				if (taskManagerShown_) {
					WccTaskbarButton taskBtn = taskbar_.findButtonWithContext(previousContext_);
					if (taskBtn != null) {
						taskBtn.setSelected(true);
					}
					canvas_.setContext(previousContext_);			
					// Make sure the previous context is not used again.
					previousContext_ = null;
				}

				else {
					addTable(evt.getTriggerContext());
				}
			}
			// Make the component dirty since we are swapping contents in the
			// canvas.
			Object source = evt.getSource();
			// The source component is marked dirty because the canvas content was swapped.
			if (source instanceof WComponent) {
				((WComponent)source).setDirty(true);
			}
		}
		
		//Show the table of opened tasks in the canvas.
		private void addTable(TriggerContext stateContext) {

			// The task manager, its page and its context are built once and reused on every later
			// click. The context must stay the same instance for the reference check in
			// propertyChange.
			if( taskMgrContext_ == null || tskMgr_ == null ) {
				
				// task manager display modes
				int[] taskTypes = new int[] { 1, 2 };
				
				WPage taskMainPage = new WPage();
			
				tskMgr_ = new WccTaskManager( taskbar_, taskTypes, this);

				ResourceBundle resources =
					ResourceBundle.getBundle("com.ibm.psw.cct.nls.CctConsoleResources", stateContext.getLocale());

				WTitledLayout tmTLo = new WTitledLayout(resources.getString("TASK_MANAGER_TITLE"));
				tmTLo.add(tskMgr_);

				taskMainPage.add(tmTLo);
				
				ResourceBundle resources2 =
					ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", stateContext.getLocale());
			
				taskMgrContext_ = new WccContext();
				taskMgrContext_.put("IWccCanvasProperties.CANVAS_TASK_URL", taskMainPage.getURL( stateContext ));
				taskMgrContext_.put("IWccCanvasProperties.CANVAS_TITLE", resources2.getString("ALLTASKS"));
				taskMgrContext_.put("IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN", new Boolean(false));
			}
			// The current canvas context is saved before it is replaced, so that closing the
			// table, or another click on the all tasks button, can restore it.
			previousContext_ = canvas_.getContext();
			canvas_.setContext(taskMgrContext_);

			WccTaskbarButton taskBtn = taskbar_.findButtonWithContext(previousContext_);
			if (taskBtn != null) {
				taskBtn.setSelected(false);

				// Make sure to show the correct button in the switcher.
				tskMgr_.setSelectedButton(taskBtn);
			}

			taskManagerShown_ = true;
		}

		// Local member variables
		private int taskCount_ = 0;
		private boolean taskManagerShown_ = false;
		private WccTaskbar taskbar_ = null;
		private WccCanvas canvas_ = null;
		private WccMediator mediator_ = null;
		private WccTaskManager tskMgr_ = null;
		private IWccContext taskMgrContext_ = null;
		private IWccContext previousContext_ = null;
	}

	private class ERecentTasksListener implements PropertyChangeListener, Serializable
	{
		public ERecentTasksListener()
		{
		}
	
		public ERecentTasksListener(DefaultExtendedTreeModel recentTasksModel, boolean taskbarInUse)
		{
			treeModel_ = recentTasksModel;
			root_ = (WccPortfolioNode) recentTasksModel.getRoot();
			taskbarInUse_ = taskbarInUse;
			// In taskbar mode the event value is a WccTaskbarButton. Otherwise it is the new
			// canvas context itself.
			if( taskbarInUse_ ) {
				PROPERTY_NAME = "IWccTaskbarProperties.TASKBAR_ITEM_ADD";
			} else {
				PROPERTY_NAME = "CONTEXT_PROPERTY";
			}
		}
		
		public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
						
			// With the no-argument constructor PROPERTY_NAME stays null. equals(null) is false, so
			// such a listener ignores every event.
			if (propertyChangeEvent.getPropertyName().equals(PROPERTY_NAME)) {
				IWccContext taskContext = null;
				if( taskbarInUse_ ) {
					WccTaskbarButton taskButton = (WccTaskbarButton) propertyChangeEvent.getNewValue();
					taskContext = taskButton.getContext();
				} else {
					taskContext = (IWccContext) propertyChangeEvent.getNewValue();
				}
				
				// Contexts that wrap a portfolio task context are unwrapped, so the entry shows
				// the portfolio item. Contexts without a portfolio label are not listed.
				if( taskContext.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT") != null ) {
					taskContext = (IWccContext) taskContext.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
				}
		
				int childCount = root_.getChildCount();
					
				WccPortfolioNode node;
				if( taskContext.get("IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL") != null ) {					
					// At most MAX_SIZE (5) entries are kept, newest last. With 5 children, the
					// entry at index 0 is removed and the new one is inserted at index 4. A task
					// seen again gets another entry.
					if( childCount < MAX_SIZE ) {
						node = new WccPortfolioNode(taskContext);
						treeModel_.insertNodeInto(node, root_, childCount);
					} else {
						// drop the oldest entry to keep at most MAX_SIZE entries
						treeModel_.removeNodeFromParent((MutableTreeNode) root_.getChildAt(0));
						node = new WccPortfolioNode(taskContext);
						treeModel_.insertNodeInto(node, root_, childCount-1);
					}
				}
			}		
		}
		
		private String PROPERTY_NAME = null;
		private WccPortfolioNode root_ = null;
		private DefaultExtendedTreeModel treeModel_ = null;
		private boolean taskbarInUse_ = true;
		private final int MAX_SIZE = 5;
	}
	
	// Listener class for when the canvas, taskbar or portfolio changes, so that the console can be refreshed
    private class EConsoleRefreshListener implements PropertyChangeListener, Serializable
    {
        public EConsoleRefreshListener( WPage refreshPage )
        {
            refreshPage_ = refreshPage;
        }
        
        public void propertyChange( PropertyChangeEvent propertyChangeEvent )
        {
            refreshPage_.setDirty( true );
        }
        
        WPage refreshPage_ = null;
    }

	//This style is assigned to the toolbar page used when there
	//is no taskbar.
	private class EToolbarStyleInfo extends AStyleInfo {
		public EToolbarStyleInfo() {
			super();
		}

		public void init() {
			StyleDescriptor sd1 = new StyleDescriptor("page1");
			sd1.setStyleValue("margin-top", "0");
			sd1.setStyleValue("margin-bottom", "0");
			sd1.setStyleValue("margin-left", "0");
			sd1.setStyleValue("margin-right", "0");
			sd1.setStyleValue("background-color", "#D1D9E8");
			sd1.setStyleValue("color", "#000000");
			addStyleDescriptor(sd1);
		}
		
		/**
		 * Each new instance sets its own style descriptors through init().
		 */
		protected AStyleInfo getNewInstance() {
			return new EToolbarStyleInfo();
		}
	}

	// Listens for the portfolio's close property.  When this occurs, the portfolio
	// frame is removed from the frameset's layout and the open button is shown on the canvas.
	private class EClosePortfolioListener
		implements PropertyChangeListener, Serializable
	{
		public EClosePortfolioListener(
			WFrame portfolioFrm,
			WFramesetLayout startLayout,
			WccCanvas canvas) {
			portfolioFrame_ = portfolioFrm;
			startLayout_ = startLayout;
			canvas_ = canvas;
		}

		/**
		 * The portfolio column is removed entirely and the canvas takes the whole width. The open
		 * button on the canvas title area is the only way back.
		 */
		public synchronized void propertyChange(PropertyChangeEvent evt) {
			startLayout_.remove(portfolioFrame_);
			startLayout_.setColumns(new String[] { "*" });
			canvas_.addLeftTitleAreaComponent(openPortfolioButton_);
		}

		private WFrame portfolioFrame_ = null;
		private WFramesetLayout startLayout_ = null;
		private WccCanvas canvas_ = null;
	}
	
	//Listener gets invoked when the open portfolio button is pressed.
	//Pull the frame back in by re-adding it
	//at column position 0 and ensure the Redirect goes to the reload
	//frame page.
	private class EOpenPortfolioCommandListener implements ICommandListener
	{
		public EOpenPortfolioCommandListener(
			WFrame portfolioFrm,
			WFramesetLayout startLayout,
			WccCanvas canvas) {
			portfolioFrame_ = portfolioFrm;
			startLayout_ = startLayout;
			canvas_ = canvas;
		}

		public synchronized void commandPerformed(CommandEvent evt) {
			// Columns are reset before the frame is re-added at index 0, so the frame lands in the
			// portfolio column. The width is read now, so a width set while the portfolio was
			// closed takes effect on reopen.
			startLayout_.setColumns(new String[] { portfolioWidth_, "*" });
			startLayout_.add(portfolioFrame_, 0);
			canvas_.removeLeftTitleAreaComponent(openPortfolioButton_);
			// The redirect goes to the hidden reload page, so the click does not navigate the
			// canvas away from its task.
			evt.setRedirectPath(reloadFramePage_.getURL(evt.getTriggerContext()));
		}

		private WFrame portfolioFrame_ = null;
		private WFramesetLayout startLayout_ = null;
		private WccCanvas canvas_ = null;
	}
	
	/**
	 * This must match the refreshConsole function defined in initConsole.
	 */
	private String refreshFunctionCall_ = "top.refreshConsole()";
	private String portfolioWidth_ = "30%";

	/**
	 * These defaults apply when flags is 0 and for the Id-only constructors.
	 */
	private boolean useTaskbar = true;
	private boolean useDefaultRecentTask = true;
	private boolean bannerShown = true;
	private boolean useSlidingPortfolio = false;
	private boolean initOutSlidingPortfolio = false;

	// The actual components displayed.
	private WccCanvas canvas_ = null;
	private WccPortfolio portfolio_ = null;
	private WccTaskbar taskbar_ = null;
	private WccMediator mediator_ = null;
	private WccOpenPortfolioButton openPortfolioButton_ = null;

	private WPage toolbar_ = null;
	
	private WFrame bannerFrame_ = null;
	private WFrame taskbarFrame_ = null;

	// NOTE: the canvas and portfolio frames of the portfolio/canvas frameset
	private WFrame canvasFrame_ = null;
	private WFrame portfolioFrame_ = null;

	// NOTE: used for the sliding portfolio
	private WInternalFrame canvasInternalFrame_ = null;
	private WInternalFrame portfolioInternalFrame_ = null;

	private WFrame hiddenFrame_ = null;
	
	// NOTE: used for the non-sliding portfolio (holds the portfolio/canvas frameset)
	private WFrame portfolioCanvasFrame_ = null;
	
	// NOTE: used for the sliding portfolio (holds the internal frames)
	private WFrame slidingCanvasPtfoFrame_ = null;

	private WFrame spacerFrame_ = null;
	private WFramesetLayout mainLayout_ = null;
	private WFramesetLayout portfolioCanvasLayout_ = null;
	private WImageButton signOutButton_ = null;

	private WContainer toolbarLeftSide_ = null;
	private WContainer toolbarRightSide_ = null;
	
	private WccAllTasksButton allTasksButton_ = null;

	// Console specific models and pages
	private CctPortfolioModel portfolioModel_ = null;
	private CctWindowLauncher reloadFramePage_ = null;

    // Serviceability tracking
    private CctServiceabilityHelper serviceHelper_ = null;
    private static final String CLASSNAME = RuRasUtil.traceNameFor(CctConsole.class);
    private IUilServiceability serviceObj_ = null;

    // Check to see if the skin changed.
    private ISkin currentSkin_ = null;
    
	// Whether the console has been rendered at least once
	private boolean hasBeenRendered_ = false;	
}
