/*
 * Hosts the form designer as an applet. init reads page parameters, sets up the session helper,
 * the locale configuration and a communicator stored in FDUtil, then schedules setupUI on the
 * Swing event thread. setupUI discards the singleton panels and dialogs, rebuilds them in
 * dependency order and docks the designer panel in the applet's content pane. The panel can later
 * be floated into the FormDesignerFrame singleton and docked back, with designerShown recording
 * whether the frame has been placed yet. timeoutRedirect warns the user and sends the browser to
 * the communicator's timeout page once the session has expired.
 */
package com.ibm.itim.webclient.formdesigner.applet;

import com.ibm.itim.webclient.formdesigner.applet.dialog.ControlPropertyDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.FormDesignerDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.ListControlDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.ViewSourceDialog;
import com.ibm.itim.webclient.formdesigner.applet.panel.ConstraintEditingPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.ControlPropertyPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.EditPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormTreePanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.ListControlPanel;
import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;
import com.ibm.itim.webclient.formdesigner.applet.util.ComponentLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.FDAppletCommunicator;
import com.ibm.itim.webclient.formdesigner.applet.util.FDCommunicator;
import com.ibm.itim.webclient.formdesigner.applet.util.FDConfiguration;
import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.WidgetSet;
import com.ibm.itim.webclient.util.SessionExtenderApplet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class FormDesigner extends SessionExtenderApplet {

    private static final long serialVersionUID = -4043374251751736743L;
	/**
	 * Message keys resolved through MessageLibrary in timeoutRedirect.
	 */
	private static final String DATALOST_TIMEOUT = "dataLostDueToExpiredSession";
	private static final String LOGINAGAIN = "loginAgain";	
	private static final String ERROR_MESSAGE = "ERROR_MESSAGE";	
	/**
	 * Localized texts filled by loadMessageConstant; they stay null until setupUI has created the
	 * MessageLibrary and called it.
	 */
	private String SAVE_FORM_ERROR;
	private String SAVE_FORM_SUCCESS;
	private String NO_FILE_FOUND;
    private String NO_CHANGE;

	/**
	 * Path handed to FDAppletCommunicator as its timeout target.
	 */
	private String TIMEOUT_URL = "/itim/console";
	
	/**
	 * Set on the first float, so the frame is placed over the docked panel and sized to the applet
	 * only once; later floats keep the frame's current position and size.
	 */
	private boolean designerShown = false;
	private JProgressBar progressBar = new JProgressBar(0, 5);
	
	public void init() {
		// The same cookie string goes to both the superclass session set-up and the communicator.
		String cookieString = getParameter("AppletCookies");
		super.init(getParameter("sessionId"), cookieString);
		
		URL codeBase = getCodeBase();
		String sessionId = getParameter("sessionId");
				
		// Initialized before anything reads the locale or orientation; setupUI depends on it.
		FDConfiguration.initialize(getParameter("locale"));

		FDCommunicator communicator = new FDAppletCommunicator(this, codeBase, sessionId, "exit", TIMEOUT_URL, cookieString);
		FDUtil.setCommunicator(communicator);
		String profileName = getParameter("profileName");
		FDUtil.setProfileName(profileName);
		String serviceDN = getParameter("serviceDN");
		FDUtil.setServiceDN(serviceDN);

		// UI construction runs on the event dispatch thread; for a custom account form, the form
		// for the profile name is opened right after the UI exists.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setupUI();
				if (FDUtil.isForCustomAccountForm()) {
					String profile = FDUtil.getProfileName();
					FormTreePanel.getInstance().openForm(profile);
				}
			}
		});
	}	
	
	
	private void loadMessageConstant() {
      	SAVE_FORM_ERROR = MessageLibrary.getErrorMessage("SAVE_FORM_ERROR");
  		SAVE_FORM_SUCCESS = MessageLibrary.getMessage("SAVE_FORM_SUCCESS");
  		NO_FILE_FOUND = MessageLibrary.getErrorMessage("NO_FILE_FOUND");
        NO_CHANGE = MessageLibrary.getErrorMessage("NO_CHANGE");
	}
	
	public void setupUI() {
		// Clearing every singleton first lets setupUI run again and build fresh instances instead
		// of reusing components tied to an earlier layout.
		ComponentLibrary.destroy();
		FormTreeParser.destroy();
		FormDesignerPanel.destroy();
		EditPanel.destory();
		ListControlPanel.destroy();
		ListControlDialog.destroy();
		ControlPropertyDialog.destroy();
		ConstraintEditingPanel.destroy();
		ControlPropertyPanel.destroy();
		FormDesignerDialog.destroy();
		FormTreePanel.destroy();
        
        // Binds Enter to press and release on buttons, so a focused button fires on Enter.
        UIManager.getDefaults().put("Button.focusInputMap",
                new UIDefaults.LazyInputMap(new Object[] {
                	"ENTER", "pressed",
                    "released ENTER", "released"
                }));
        
		// Widgets and messages are loaded before any panel or dialog below is created.
		WidgetSet.getInstance().load(FDUtil.getCommunicator().getWidgetDocument());
		MessageLibrary.create(FDConfiguration.getLocale());

		ConstraintEditingPanel.create();
		
		ViewSourceDialog.create(FormDesignerFrame.getInstance());
		
		FormDesignerPanel.create(this);
		FormDesignerPanel.getInstance().init();
		
		// The frame's set-up reads the designer panel's size and adds the panel, so the panel must
		// already be created and initialized.
		FormDesignerFrame.create(this);
		ListControlDialog.create(FormDesignerFrame.getInstance());
		ControlPropertyDialog.create(FormDesignerFrame.getInstance());

		FormDesignerPanel.getInstance().dockPropertyPanel();
		FormDesignerPanel.getInstance().dockListControlPanel();

		setJMenuBar(FormDesignerPanel.getInstance().getMenuBar());
		// Clearing first means the applet never shows stale content next to the rebuilt panel.
		getContentPane().removeAll();
		getContentPane().add("Center", FormDesignerPanel.getInstance());

		setVisible(true);
		
		// Runs only after MessageLibrary.create above, so the lookups see the configured locale.
		loadMessageConstant();
		
		FormTreePanel.getInstance().openRootNode();
		
		applyComponentOrientation(FDConfiguration.getOrientation());

		FormTreePanel.getInstance().requestFocusInWindow();
		getRootPane().applyComponentOrientation(ComponentOrientation.getOrientation(FDConfiguration.getLocale()));
		FormDesignerPanel.getInstance().setDefaultTheme();
	}

	/**
	 * Prefers the floating frame while it is showing; otherwise walks up from the docked designer
	 * panel, which can yield null if no Frame encloses it.
	 */
	public static Frame getParentFrame() {
		FormDesignerFrame parentFrame = FormDesignerFrame.getInstance();

		if (parentFrame != null && parentFrame.isVisible()) {
			return parentFrame;
		}

		return getParentFrame(FormDesignerPanel.getInstance());
	}

	/**
	 * Returns c itself when it is a Frame, else its nearest Frame ancestor, or null when c is null
	 * or no ancestor is a Frame.
	 */
	public static Frame getParentFrame(Component c) {
		if ( c == null ) {
			return null;
		}

		if (c instanceof Frame) {
			return (Frame)c;
		}

		Container parent = c.getParent();

		while (parent != null && !(parent instanceof Frame)) {
			parent = parent.getParent();
		}

		return (Frame)parent;
	}
	
	/**
	 * Acts only when the root pane's parent is visible; the modal message blocks, so the redirect
	 * and close happen after the user dismisses it.
	 */
	public void timeoutRedirect() {
		Component parentComponent;

		parentComponent = getRootPane().getParent();

		if (parentComponent.isVisible()) {
            JOptionPane.showMessageDialog(parentComponent, MessageLibrary.getErrorMessage(DATALOST_TIMEOUT)+"\n                           "+MessageLibrary.getErrorMessage(LOGINAGAIN),
                                         MessageLibrary.getErrorMessage(ERROR_MESSAGE), JOptionPane.ERROR_MESSAGE);
			
        	// Send the browser to the timeout page, then close the hosting frame.
        	getAppletContext().showDocument(FDUtil.getCommunicator().getTimeoutURL());
			
			// When this window is the floating FormDesignerFrame, its processWindowEvent handles
			// the closing event by docking the panel and disposing the frame.
			Window window = SwingUtilities.windowForComponent(parentComponent );

			if(window instanceof JFrame){
				JFrame frame = (JFrame)window;
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		}
	}

	/**
	 * Showing the frame re-adds the panel there, which takes it out of the applet; removeAll and
	 * repaint clear what is left behind.
	 */
	public void floatFormDesignerPanel() {
		if ( !designerShown ) {
			FormDesignerFrame.getInstance().setLocation(FormDesignerPanel.getInstance().getLocationOnScreen());
			designerShown = true;
			FormDesignerFrame.getInstance().setSize(getSize());
		}

		FormDesignerFrame.getInstance().setJMenuBar(FormDesignerPanel.getInstance().getMenuBar());
		FormDesignerFrame.getInstance().showFrame();
		getContentPane().removeAll();
		repaint();
 	}
 
 	/**
 	 * Moves the menu bar and panel back into the applet; updateUI refreshes the panel's look after
 	 * the move.
 	 */
 	public void dockFormDesignerPanel() {
 		setJMenuBar(FormDesignerPanel.getInstance().getMenuBar());
 		getContentPane().removeAll();
 		getContentPane().add(FormDesignerPanel.getInstance(), BorderLayout.CENTER);
 		FormDesignerPanel.getInstance().updateUI();
 	}
}
