/*
 * Implements a workflow designer applet. It reads its configuration from applet parameters, builds
 * an info panel, a toolbar and either a palette-and-view split pane or a read-only view, then
 * loads a process definition on a background thread. The definition comes from the session cache,
 * an XML parameter or the server through a communicator; it is kept in a static field and
 * reflected into the view's document for editing. Saving goes to the session, the server or both,
 * depending on the entity type and on whether it starts from Save or Exit. The designer can float
 * in its own frame and dock back, and static helpers convert definitions and documents to and from
 * strings.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.dom.wrappers.ParserException;
import com.ibm.itim.webclient.applet.AppletCommunicator;
import com.ibm.itim.webclient.applet.I18NHashTable;
import com.ibm.itim.webclient.applet.ResultObj;
import com.ibm.itim.webclient.applet.util.CustomJLabel;
import com.ibm.itim.webclient.applet.util.CustomStringButton;
import com.ibm.itim.webclient.applet.util.UIUtil;
import com.ibm.itim.webclient.util.SessionExtenderApplet;
import com.ibm.itim.webclient.workflow.designer.ErrorObject;
import com.ibm.itim.webclient.workflow.designer.template.EntitlementWfTemplate;
import com.ibm.itim.workflow.definition.InvalidDefinitionFormat;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;
import com.ibm.log.Level;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

	/**
	 * The applet is the ActionListener of each toolbar control. Each control's lazy getter adds
	 * the listener when it creates the control, so actionPerformed finds the pressed control by
	 * comparing the event source with those same getters, which return the cached instance.
	 */
	public class WfDesignerApplet extends SessionExtenderApplet implements ActionListener {
			
		private static final long serialVersionUID = -2548065133583442381L;
		private JPanel m_mainPanel;
		private InfoPanel m_infoPanel;
		private NodesPalette m_palette;
		private ProcessDefView m_view;
		/**
		 * Static, so every instance in the same JVM shares one current definition. The load
		 * methods and processDefLoaded set it, and getPD hands it to saving, session storage and
		 * the properties dialog.
		 */
		private static ProcessDefinition m_pd;
		private JPanel m_viewPanel;
		private JCheckBox m_highContrastCheckBox;
		private CustomStringButton m_saveButton, m_reLayoutButton, m_exitButton;
		private CustomStringButton m_propsButton;
		/**
		 * Created on first use by getCommunicator, which also sets the cookie on the communicator
		 * class at that moment.
		 */
		private WfDesignerCommunicator m_communicator;
		private WfDesignerTool m_tool;
		/**
		 * Filled lazily from the customProcessInfoDN parameter. The DN returned by a successful
		 * save replaces it, so later loads and saves use that DN.
		 */
		private String m_customProcessInfoDN;
		private WfPropertiesDialog m_wfPropsDialog;
		/**
		 * Null in read-only mode because addComponents builds the split pane only for editable
		 * designers; init tests for null before using it.
		 */
		public JSplitPane m_splitPane;
		/**
		 * Non-null only while the designer floats in its own window. Docking disposes the frame
		 * and resets this to null, and showProperties picks the dialog constructor by whether it
		 * is set.
		 */
		private WfDesignerFrame m_designerFrame;
		/**
		 * These Boolean caches use null to mean "not yet computed"; isReadOnly, isDB2 and
		 * isSharedAccessEnabled fill them on first call.
		 */
		private Boolean isReadOnly;
		private Boolean isDB2;
		private Boolean isSharedAccessEnabled;
		/**
		 * Prepended to the entity type to form a label key, so entity type "Account" is looked up
		 * as "ObjectProfileCategory.Account".
		 */
		private static final String OBJECT_PROFILE_CATEGORY_PREFIX = "ObjectProfileCategory.";			
			
		/**
		*  Return the ProcessDefinition object Given a XML String.
		*  @param	processDefinitionString	ProcessDefinition XML
		*  @return 	ProcessDefinition object
		*  @exception	WfAppletException when the string deserialization fails
		*/
		public static ProcessDefinition getProcessDefinition(String processDefinitionString) throws WfAppletException {
			// Same as the two-argument form with isServiceRequest set to false.
			return getProcessDefinition(processDefinitionString, false);
		}

		/**
		*  Return the ProcessDefinition object Given a XML String.
		*  @param	processDefinitionString	ProcessDefinition XML
		*  @param	isServiceRequest		Whether the document is from a service request
		*  @return 	ProcessDefinition object
		*  @exception	WfAppletException when the string deserialization fails
		*/
		public static ProcessDefinition getProcessDefinition(String processDefinitionString, boolean isServiceRequest) throws WfAppletException {
			// The communicator's result is cast. An object of another type ends in a
			// ClassCastException, while a null result is returned as null.
			return (ProcessDefinition) WfDesignerCommunicator.getObjectFromString(processDefinitionString, isServiceRequest);
		}
		
		/**
		*  Return the ProcessDefinition XML String Given a ProcessDefinition object.
		*  @param	processDefinition	ProcessDefinition object
		*  @return 	ProcessDefinition XML String
		*  @exception	WfAppletException when the string serialization fails
		*/
		public static String getProcessDefinitionString(ProcessDefinition processDefinition) throws WfAppletException {
			return WfDesignerCommunicator.convertProcessDefinitionToString(processDefinition);
		}
			
		/**
		*  Check the validity of a ProcessDefDoc
		*  @param	documentString	ProcessDefDoc XML String
		*  @return 	true if document is valid
		*  @exception	WfAppletException when the string deserialization fails
		*/		
		public static boolean checkValidity(String documentString) throws WfAppletException {
			// Stays false when deserialization yields null, so a missing document counts as
			// invalid rather than failing. Deserialization errors still propagate as
			// WfAppletException.
			boolean isValid = false;
			ProcessDefDoc document = (ProcessDefDoc) WfDesignerCommunicator.getObjectFromString(documentString);
			if (document != null) {
				isValid = document.checkValidity();
			}
			return isValid;
		}	

		public void init() {				
			super.init(getParameter("WebLogicSession"), getParameter("AppletCookies"));

			AppletUtil.resetI18NMessage();
			// Stores the locale, code base, applet context, session ID, tenant DN, workflow types
			// and this applet in AppletUtil. It must run before initComponents because the
			// InfoPanel and the button getters read labels and the workflow type through
			// AppletUtil. It throws when the locale or wfType parameter is missing, and in applet
			// mode also when the session parameter is missing.
			initParams();

			// Installed before any component is built. includeHighContrastCheckBox later checks
			// the name of the look and feel installed here to decide whether to offer the
			// checkbox.
			UIUtil.setLookAndFeelToSystem();
			AppletUtil.println("Build Version: " + getBuildVersionNumber());

			// Let ENTER press and release the focused button.
			UIManager
				.getDefaults()
				.put(
					"Button.focusInputMap",
					new UIDefaults.LazyInputMap(
						new Object[] {
							"ENTER",
							"pressed",
							"released ENTER",
							"released" }));

			// setWfandTargetName dereferences m_infoPanel, which only initComponents creates, and
			// addComponents places that panel into m_mainPanel. These three calls must stay in
			// this order.
			initComponents();
			addComponents();
			setWfandTargetName();			

			// Load the data in a separate thread

			Thread worker = new Thread() {

				// Runs initializeData off the calling thread, so init returns while the definition
				// is fetched, parsed and laid out. reLayout in the load methods then waits for the
				// applet to become visible.
				public void run() {
					initializeData();
				}

			};
			worker.start();
			// Applies the locale's orientation to the whole root pane. The split pane is then
			// reset to left-to-right so the palette and view stay on the sides addComponents chose
			// for that locale.
			getRootPane().applyComponentOrientation(
				ComponentOrientation.getOrientation(AppletUtil.getLocale()));
							
			// the split pane only exists when not read-only
			if (m_splitPane != null) {
				m_splitPane.applyComponentOrientation(
					ComponentOrientation.LEFT_TO_RIGHT);
			}
				
			getRelayoutButton().requestFocus();
			
			// Set to true when the designer opens. stop, destroy and the window-closing handler
			// below set it back to false.
			getCommunicator().saveFlag( Boolean.valueOf("true") );
			
			Component parentComponent = getParent();			
			Window window = SwingUtilities.windowForComponent( parentComponent );
			
			// The enclosing window is cast to JFrame and told not to close by itself, so a close
			// request only runs the listener below, which lowers the save flag. actionPerformed
			// switches the frame to DISPOSE_ON_CLOSE when it closes the designer itself.
			JFrame frame = (JFrame) window;
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			
			frame.addWindowListener( new WindowAdapter() {
				public void windowClosing( WindowEvent windowEvent ) {
										
					getCommunicator().saveFlag( Boolean.valueOf("false") );					
					
				}				
			});
			
		}
		
		
		/**
		 * stop and destroy do the same teardown: lower the save flag, reset the cached I18N
		 * messages and the communicator singleton, then request garbage collection.
		 */
		public void stop() {
			getCommunicator().saveFlag( Boolean.valueOf("false") );
			AppletUtil.resetI18NMessage();
			WfDesignerCommunicator.resetCommunicator();
			System.gc();
		}

		public void destroy() {
			getCommunicator().saveFlag( Boolean.valueOf("false") );
			AppletUtil.resetI18NMessage();
			WfDesignerCommunicator.resetCommunicator();
			System.gc();
		}

		/**
		 * Runs on the worker thread started by init. It prepares drag-and-drop or read-only mode,
		 * then chooses the definition's source. In applet mode it tries the session cache first,
		 * then the processDefXML parameter, then the server through the load methods. Outside
		 * applet mode it opens from the server with no session data.
		 */
		public void initializeData() {

			AppletUtil.sleep(1000);

			// A read-only designer gets a non-modifiable document and no drag handling. An
			// editable one enables drag-and-drop on both the palette and the view.
			if (isReadOnly()) {
				// In read-only mode the document cannot be modified
				getDoc().setModifiable(false);
			} else {
				getPalette().initializeDragDropHandling();
				getView().initializeDragDropHandling();

			}

			// The document starts out unmodified before any definition is loaded into it.
			getDoc().setModified(false);

			// state identifies whether we are creating a new wf def
			// or opening an existing one.

			String state = getParameter("state");

			String entityType = getEntityTypeName();
			// getEntityTypeName already throws when the parameter is missing and maps "SystemUser"
			// to "Account", so this check only replaces an empty value with the default "Account".
			if (entityType == null || entityType.length() == 0) {
				entityType = "Account";
			}

			// A missing state parameter ends the load with a RuntimeException thrown on the worker
			// thread.
			if (state == null) {
				throw new RuntimeException("Missing Applet Param: state");
			} else if (AppletUtil.isApplet()) {
				// we keep the doc and pd in session for applets
				// for other clients (swing apps) we do not have a session

				ProcessDefDoc document = getDocumentFromSession();
				// A document restored from the session is also locked when the designer is
				// read-only, like the view's own document above.
				if (document != null && isReadOnly()) {
					document.setModifiable(false);
				}

				ProcessDefinition processDefinition =
					getProcessDefinitionFromSession();

				// when the doc and pd come from the session we do not have to
				// parse or reconstruct the pd or doc
				if (processDefinition == null) {

					// The XML parameter is read only when the session held no definition. A
					// missing or empty parameter leaves processDefinition null.
					String processDefinitionXML = getProcessDefinitionXML();
					if (processDefinitionXML != null
						&& processDefinitionXML.length() > 0) {

						if ("new".equalsIgnoreCase(state)) {
							// The [ls1] and [ls2] placeholders are
							// set back to line separator characters.
							processDefinitionXML =
								processDefinitionXML.replaceAll(
									"\\Q[ls1]\\E",
									System.getProperty("line.separator"));
							processDefinitionXML =
								processDefinitionXML.replaceAll(
									"\\Q[ls2]\\E",
									System.getProperty("line.separator"));
						}

						// Parse failures are only printed and leave processDefinition null.
						// newProcessDef then builds a fresh definition, and openProcessDef or
						// loadOperationWf fetch one from the server.
						try {
							processDefinition =
								ProcessDefinitionParser.parse(
									processDefinitionXML);
						} catch (InvalidDefinitionFormat id) {
							id.printStackTrace();
						} catch (ParserException pe) {
							pe.printStackTrace();
						}

					}
				}

				// saveFloatLocationInSession stores a location only while the frame exists. A
				// non-null value therefore means the designer was floating when last stored, and
				// the load methods float it again at that position.
				Point floatLocation = getFloatLocationFromSession();

				// Entitlement workflows branch on state and accept only "new" and "open", in any
				// case. Operation workflows go to loadOperationWf whatever the state is.
				if (AppletUtil.isEntitlementWf()) {
					if (state.equalsIgnoreCase("new")) {
						// in this case we do not have the xml string
						// because we can just create a new Process Definition.
						// We set passed in document and ProcessDefinition
						newProcessDef(
							entityType,
							document,
							processDefinition,
							floatLocation);
					} else if (state.equalsIgnoreCase("open")) {
						openProcessDef(
							entityType,
							document,
							processDefinition,
							floatLocation);
					} else {
						throw new RuntimeException(
							"Invalid Applet Param Val for \"state\": " + state);
					}
				} else {
					loadOperationWf(document, processDefinition, floatLocation);
				}

			} else {
				// Outside applet mode no session is used. getCustomProcessInfoDN returns null
				// there, so openProcessDef asks the communicator for the XML of a null DN.
				openProcessDef(entityType, null, null, null);
			}
		}

		/**
		 * Before looking at the event source, it checks the session timeout and asks the server
		 * for the current unique workflow. For an operation workflow whose uniqueWorkflow
		 * parameter no longer matches, it reports lost changes and closes the window instead of
		 * acting on the control.
		 */
		public void actionPerformed(ActionEvent e) {
			checkSessionTimeout();
			Object src = e.getSource();

			try {
				String wfDN = getCommunicator().getUniqueWorkflow();

				if (getParameter("wfType").equals("operationWf")
					&& !getParameter("uniqueWorkflow").equals(wfDN)) {
					// inform the user and close the designer
					Component parentComponent = getParent();					

					// The warning and the close happen only while the parent is visible; with a
					// hidden parent the event has no effect.
					if (parentComponent.isVisible()) {
						UIUtil.showErrorMsgDialog(
							parentComponent,
							AppletUtil.getI18NErrorMessage(
								"changesLostDueToInvalidWorkflow"),
							AppletUtil.getI18NLabel("Error"),
							getLocale());
						
							Window window = SwingUtilities
								.windowForComponent( parentComponent);
							
							// DISPOSE_ON_CLOSE is set before WINDOW_CLOSING is dispatched, so this
							// synthetic close really disposes the frame, unlike a user close under
							// the DO_NOTHING_ON_CLOSE set in init. The listener added in init
							// still runs and lowers the save flag.
							JFrame frame = (JFrame) window;
							frame
								.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							frame.dispatchEvent(
								new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
						}
										
				} else if (src == getHighContrastCheckBox()) {					
					updateHighContrast();
					
				} else if (src == getSaveButton()) {
					// For the UserAccess entity type, compared case-insensitively on the raw
					// parameter, Save only stores state in the session and confirms. There is no
					// validation and no server save.
					if (isSaveInSession()) {
						saveInSession();
						String wfName = getWorkflowName();
						// In a right-to-left locale the name gets the Unicode right-to-left mark
						// in front; otherwise it is appended unchanged. triggerSave and save build
						// the same message.
						String msg =
							AppletUtil.getI18NMessage("workflowSaved")
								+ "\n    "
								+ (ComponentOrientation
									.getOrientation(AppletUtil.getLocale())
										== ComponentOrientation.RIGHT_TO_LEFT
									? "\u200f" + wfName
									: wfName);
						UIUtil.showMsgDialog(this, msg, AppletUtil.getLocale());
					} else {
						ProcessDefDoc document = getDoc();
						try {

							// remove the document listeners so that the
							// document is not notified when it gets redrawn
							// during save
							document.removeDocumentListeners();

							// Validity is checked on a serialized copy: the document becomes a
							// string, and checkValidity deserializes it before asking it. An
							// invalid result still re-lays out the view but only shows an error.
							String documentString =
								getCommunicator().convertObjectToString(
									document);
							if (isValid(documentString)) {
								getView().reLayout();
								saveInSession();
								// Re-layout comes first, then document, definition and view
								// settings go into the session, then the server save runs.
								// saveInSession removes and re-adds the document listeners on its
								// own.
								triggerSave();
							} else {
								getView().reLayout();
								UIUtil.showErrorMsgDialog(
									this,
									"Error: Not saved",
									AppletUtil.getI18NLabel(
										"Error"),
									AppletUtil.getLocale());
							}
						} catch (WfAppletException wfge) {
							AppletUtil.takeCareWfAppletException(this, wfge);
						} finally {
							// add back the listeners
							ProcessDefView view = getView();
							// The containment check matters because saveInSession may already have
							// re-added the view listener on the valid path. Adding it unchecked
							// would register the view twice.
							if (!document.containsDocumentListener(view)) {
								document.addDocumentListener(view);
							}
						}
					}
				} else if (src == getRelayoutButton()) {					
					getView().reLayout();
					saveInSession();
										
				} else if (src == getExitButton()) {
					exit();
				} else if (src == getPropsButton()) {
					showProperties();
				} else {
					// Any source other than the five controls ends in a RuntimeException, which
					// escapes because only WfAppletException is caught here.
					throw new RuntimeException("ActionEvent from the invalid button");
				}
			} catch (WfAppletException wfge) {
				// A WfAppletException from the unique-workflow query or from any branch is
				// reported through AppletUtil instead of propagating.
				AppletUtil.takeCareWfAppletException(this, wfge);
			}
		}

		/**
		 * Wraps checkValidity for instance callers. A WfAppletException is reported, and the
		 * document then counts as invalid.
		 */
		public boolean isValid(String documentString) {
			boolean isValid = false;

			try {
				isValid = WfDesignerApplet.checkValidity(documentString);
			} catch (WfAppletException wfge) {
				AppletUtil.takeCareWfAppletException(this, wfge);
			}

			return isValid;
		}

		public void floatWfDesignerPanel() {
			// A null location makes floatWfDesignerPanel use the main panel's current screen
			// position.
			floatWfDesignerPanel(null);
		}
		
		/**
		 * Does nothing unless the designer is floating. It moves m_mainPanel back into the
		 * applet's content pane and disposes the frame. It also disposes the dialogs that were
		 * built while floating, so showProperties builds fresh ones for the docked state.
		 */
		public void dockWfDesignerPanel() {
			if (m_designerFrame != null) {
				getContentPane().removeAll();
				getContentPane().add(m_mainPanel, BorderLayout.CENTER);
				m_mainPanel.updateUI();
				m_designerFrame.dispose();
				m_designerFrame = null;
				disposeDialogs();

			}
		}	
		
		/**
		 * Each of the four stores is skipped when the sessionCacheName parameter is missing,
		 * because the key builders then return null. Each store reports its own errors, so one
		 * failure does not stop the others.
		 */
		public void saveInSession() {
			saveDocumentInSession();
			saveProcessDefinitionInSession();
			saveHighContrastInSession();
			saveFloatLocationInSession();
		}	

		/**
		 * Called after saveInSession; it passes no data itself. Communicator errors are reported
		 * and end the method, and a null DN means the save failed. A returned DN marks the
		 * definition unmodified and becomes the customProcessInfoDN for later loads and saves.
		 */
		public void triggerSave() {
			String customProcessInfoDN = null;
			String wfName = getWorkflowName();
			
			try { 
				customProcessInfoDN = getCommunicator().triggerSave();
			} catch(WfAppletException e) { 
				AppletUtil.takeCareWfAppletException(this, e);
				return;
			}

			if (customProcessInfoDN == null) {
				UIUtil.showErrorMsgDialog(
					this,
					"Error: Not saved",
					AppletUtil.getI18NLabel("Error"),
					AppletUtil.getLocale());
			} else {
				String msg =
					AppletUtil.getI18NMessage("workflowSaved")
						+ "\n    "
						+ (ComponentOrientation
							.getOrientation(AppletUtil.getLocale())
								== ComponentOrientation.RIGHT_TO_LEFT
							? "\u200f" + wfName
							: wfName);
				UIUtil.showMsgDialog(this, msg, AppletUtil.getLocale());
				getTool().setWfDefModified(false);
				setCustomProcessInfoDN(customProcessInfoDN);
			}
		}
		
		JPanel getMainPanel() {
			return m_mainPanel;
		}

		/**
		 * The palette, view, communicator and tool are created on first request and reused
		 * afterwards. The view is created without arguments and wired up later by initialize in
		 * initComponents.
		 */
		NodesPalette getPalette() {
			if (m_palette == null) {
				m_palette = new NodesPalette(this);
			}
			return m_palette;
		}

		ProcessDefView getView() {
			if (m_view == null) {
				m_view = new ProcessDefView();
			}
			return m_view;
		}

		ProcessDefDoc getDoc() {
			// The document belongs to the view, so once setDocument installs a session document,
			// this returns that document.
			return getView().getDoc();
		}

		/**
		 * Every successful load path calls this. It records the definition, passes it to
		 * AppletUtil and enables the properties button, which getPropsButton creates disabled, so
		 * properties cannot open before a definition exists. It uses m_propsButton directly, which
		 * exists once addComponents has built the button row.
		 */
		void processDefLoaded(ProcessDefinition pd) {
			m_pd = pd;
			AppletUtil.setPD(m_pd);
			m_propsButton.setEnabled(true);
		}

		static ProcessDefinition getPD() {
			return m_pd;
		}
			
		WfDesignerCommunicator getCommunicator() {
			if (m_communicator == null) {
				// In applet mode the shared singleton is used; otherwise a separate application
				// communicator. The cookie parameter is set on the communicator class only when
				// the instance is first created.
				m_communicator =
					AppletUtil.isApplet()
						? WfDesignerCommunicator.getInstance()
						: new WfDesignerCommunicatorForApp();
				WfDesignerCommunicator.setcookie(getParameter("AppletCookies"));
			}
			return m_communicator;
		}

		WfDesignerTool getTool() {
			if (m_tool == null) {
				m_tool = new WfDesignerTool(this);
			}
			return m_tool;
		}		

		WfDesignerFrame getFrame() {
			return m_designerFrame;
		}		

		private void initParams() {
			// The locale is parsed first and set both in AppletUtil and on the applet, because the
			// labels built afterwards are localized with it.
			Locale locale = getLocaleFromParam();
			AppletUtil.setLocale(locale);
			setLocale(locale);

			AppletUtil.setCodeBase(getCodeBase());
			AppletUtil.setWfAppletContext(getAppletContext());
			AppletUtil.setSessionID(getSessionIDFromParam());

			AppletUtil.setTenantDN(getTenantDN());

			AppletUtil.setWfType(getWfType());
			AppletUtil.setOpWfType(getOpWfType());
			AppletUtil.setApplet(this);
		}

		// The target shown depends on the type of WF (Operation or Entitlement):
		// the service type for entitlement wfs, the entity category and
		// entity name for operation wfs.
		
		private void setWfandTargetName() {

			// We always need to set the Workflow name which is fetched from the
			// applet parameters.

			m_infoPanel.setWorkflowNameValue(getWorkflowName());

			String targetName = "";

			// For an operation workflow the target is the localized category label, plus the
			// entity name when there is one. For example, entity type "Account" with entity name
			// "Finance" shows the label for "ObjectProfileCategory.Account" followed by " -
			// Finance". Entitlement workflows show the service type or the notDefinedServiceType
			// label.
			if (AppletUtil.isOperationWf()) {

				// The target name is composed of the "ObjectProfileCategory.Entity parent"
				// and the "Entity name"

				targetName = getLabel(OBJECT_PROFILE_CATEGORY_PREFIX + getEntityTypeName());

				String entityName = getEntityName();
				targetName = targetName + (entityName == null ? "" : " - " + entityName);

			} else {
				targetName = getServiceType();
				if (targetName == null) {
					targetName = AppletUtil.getI18NLabel("notDefinedServiceType");
				}
			}

			m_infoPanel.setServiceTypeValue(targetName);
		}

		private String getLabel(String key) {

			// Each call makes one server request through a new AppletCommunicator, asking the
			// Labels bundle for a single key in the current locale. When no value comes back, the
			// key itself is returned and shown.
			AppletCommunicator appletCommunicator =
				new AppletCommunicator(getParameter("AppletCookies"));

			ArrayList<String> keyList = new ArrayList<String>();
			keyList.add(key);

			ResultObj obj =
				appletCommunicator.getI18NHashTable(
					AppletUtil.getServletCodeBase(),
					"Labels",
					keyList,
					AppletUtil.getLocale());

			I18NHashTable props = (I18NHashTable) obj.getReturnValue();

			Collection<String> result = props.getValues(keyList);
			if (!result.isEmpty()) {
				return result.iterator().next();
			} else {
				return key;
			}
		}

		private void initComponents() {
			m_infoPanel = new InfoPanel();

			// The palette is initialized only for editable designers, matching addComponents,
			// which leaves it out of the layout in read-only mode. The view is initialized in both
			// cases and placed in the center of the view panel.
			if (!isReadOnly()) {
				getPalette().init();
			}

			getView().initialize(this);
			getViewPanel().add(getView(), BorderLayout.CENTER);
		}

		private void addComponents() {
			// Lays out m_mainPanel as a three-row grid spanning two columns: the info panel in row
			// 0, the buttons in row 1 and the view area in row 2. Only row 2 gets vertical weight,
			// so it takes all extra height.
			m_mainPanel = new JPanel();
			m_mainPanel.setBorder(BorderFactory.createEtchedBorder());
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			m_mainPanel.setLayout(gbl);

			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.fill = GridBagConstraints.BOTH;
			UIUtil.setInsets(gbc.insets, 5, 5, 0, 5);
			gbc.weightx = 1;
			UIUtil.add(m_infoPanel, m_mainPanel, gbl, gbc, 0, 0, 2, 1);

			UIUtil.add(getButtonsPanel(), m_mainPanel, gbl, gbc, 0, 1, 2, 1);

			gbc.weightx = 0;
			gbc.weighty = 1;
			UIUtil.setInsets(gbc.insets, 5, 5, 5, 5);
			// The split divider cannot shrink either side below this 100x50 minimum, because
			// JSplitPane respects its children's minimum sizes.
			Dimension minimumSize = new Dimension(100, 50);
			
			if (isReadOnly()) {
				getViewPanel().setMinimumSize(minimumSize);
				
				UIUtil.add(getViewPanel(), m_mainPanel, gbl, gbc, 0, 2, 2, 1);
				
			} else {

				// Left-to-right locales put the palette on the left and the view on the right;
				// right-to-left locales swap them. This works because init later forces the split
				// pane itself to left-to-right.
				if (ComponentOrientation
					.getOrientation(AppletUtil.getLocale())
					== ComponentOrientation.LEFT_TO_RIGHT) {
					m_splitPane =
						new JSplitPane(
							JSplitPane.HORIZONTAL_SPLIT,
							getPalette(),
							getViewPanel());
							
				} else {
					m_splitPane =
						new JSplitPane(
							JSplitPane.HORIZONTAL_SPLIT,
							getViewPanel(),
							getPalette());
                            
				}

				m_splitPane.setOneTouchExpandable(true);
				getPalette().setMinimumSize(minimumSize);
				getViewPanel().setMinimumSize(minimumSize);

				UIUtil.add(m_splitPane, m_mainPanel, gbl, gbc, 0, 2, 2, 1);
			}
			
			// When the checkbox is offered, the choice stored in the session is restored and
			// applied to every part before the panel is added.
			if (includeHighContrastCheckBox()) {
				JCheckBox highContrastCheckBox =
					getHighContrastCheckBox();
				if (highContrastCheckBox != null) {
					boolean highContrast = getHighContrastFromSession();
					highContrastCheckBox.setSelected(highContrast);
					updateHighContrast();
				}
			}

			getContentPane().add(m_mainPanel, BorderLayout.CENTER);
			
		}

		private JPanel getViewPanel() {
			if (m_viewPanel == null) {
				m_viewPanel = new JPanel();
				m_viewPanel.setLayout(new BorderLayout());
			}
			return m_viewPanel;
		}

		private void newProcessDef(
			String entityType,
			ProcessDefDoc document,
			ProcessDefinition processDefinition,
			Point floatLocation) {

			// Handles state "new" for entitlement workflows. Without a parsed definition it
			// creates one named after the workflow, with ID and classification "EP", and adds the
			// approved/rejected template and the custom process parameters for the entity type. A
			// supplied definition is used as it is.
			getTool().setWfDefModified(false);

			// = null for new, otherwise the parsed ProcessDefinition
			if (processDefinition == null) {
				m_pd = ProcessDefinition.create(getWorkflowName());
				m_pd.setName(getWorkflowName());
				m_pd.setID("EP");
				m_pd.setClassification("EP");
				processDefLoaded(m_pd);
				EntitlementWfTemplate.generateApprovedRejected(m_pd);
				EntitlementWfTemplate.generateCustomProcessParameters(
					m_pd,
					entityType);
			} else {
				m_pd = processDefinition;
				processDefLoaded(m_pd);
			}

			// = null for new, otherwise the document from the session
			if (document == null) {
				// With no session document, the view's current document is filled from the
				// definition. A session document replaces the view's document directly, without
				// reflecting the definition into it.
				getTool().reflectProcessDefToProcessDefDoc(m_pd, getDoc());
			} else {
				getView().setDocument(document);
			}

			if (floatLocation != null) {
				floatWfDesignerPanel(floatLocation);
			}
			// Blocks until the applet is visible, then lays out the view.
			reLayout();
		}

		private void openProcessDef(
			String entityType,
			ProcessDefDoc document,
			ProcessDefinition processDefinition,
			Point floatLocation) {

			// Handles state "open" and the non-applet case. Without a supplied definition it
			// fetches XML by the custom process DN; the communicator returns either an ErrorObject
			// or the XML string. Errors and parse failures show a dialog and return before the
			// view is touched, and m_pd is not reassigned because the parse throws first.
			getTool().setWfDefModified(false);

			try {

				// = null when it has to be loaded, otherwise the parsed
				// ProcessDefinition
				if (processDefinition == null) {
					String customProcessInfoDN = getCustomProcessInfoDN();

					Object xmlString =
						getCommunicator().getXMLString(customProcessInfoDN);
					if (xmlString instanceof ErrorObject) {
						// A timed-out session goes to the timeout handler without an error dialog;
						// any other error shows its own message.
						if (AppletUtil.checkSessionTimedOut((ErrorObject) xmlString)) {
							AppletUtil.handleSessionTimeOut(this);
						} else {
							UIUtil.showErrorMsgDialog(
								this,
								((ErrorObject) xmlString).getErrorMsg(),
								AppletUtil.getI18NLabel("Error"),
								AppletUtil.getLocale());
						}
						return;
					} else {
						m_pd = ProcessDefinitionParser.parse((String) xmlString);
						processDefLoaded(m_pd);
						// Unlike newProcessDef, a definition loaded here gets only the custom
						// process parameters regenerated, not the approved/rejected template.
						EntitlementWfTemplate.generateCustomProcessParameters(
							m_pd,
							entityType);
					}
				} else {
					m_pd = processDefinition;
					processDefLoaded(m_pd);
				}
			} catch (InvalidDefinitionFormat id) {
				id.printStackTrace();
				UIUtil.showErrorMsgDialog(
					this,
					String.valueOf(id.getMessage()),
					AppletUtil.getI18NLabel("Error"),
					AppletUtil.getLocale());
				return;
			} catch (ParserException pe) {
				pe.printStackTrace();
				UIUtil.showErrorMsgDialog(
					this,
					String.valueOf(pe.getMessage()),
					AppletUtil.getI18NLabel("Error"),
					AppletUtil.getLocale());
				return;
			}

			if (document == null) {
				getTool().reflectProcessDefToProcessDefDoc(m_pd, getDoc());
			} else {
				getView().setDocument(document);
			}

			if (floatLocation != null) {
				floatWfDesignerPanel(floatLocation);
			}
			reLayout();
		}
		
		private void loadOperationWf(
			ProcessDefDoc document,
			ProcessDefinition processDefinition,
			Point floatLocation) {
			// Loads operation workflows. Recertification fetches XML by the stored DN and uses ID
			// "RP"; other operations fetch by tenant, operation, entity type and entity name and
			// use ID "CP". The ID is used only when the server has no definition and a new one is
			// created.
			getTool().setWfDefModified(false);

			try {
				if (processDefinition == null) {
					String xmlString = null;
					String id = null;

					// Check to see if the operation workflow is for 'Recertification'.
					// This action is only for operations Workflows (no Entitlement Workflow)
					boolean isRecertificationWf =
						AppletUtil.isRecertificationWf();

					if (isRecertificationWf) {
						String operationDN = getCustomProcessInfoDN();
						id = "RP";
						Object xmlObject =
							getCommunicator().getXMLString(operationDN);
						if (xmlObject instanceof ErrorObject) {
							if (AppletUtil.checkSessionTimedOut((ErrorObject) xmlObject)) {
								AppletUtil.handleSessionTimeOut(this);
							} else {
								UIUtil.showErrorMsgDialog(
									this,
									((ErrorObject) xmlObject).getErrorMsg(),
									AppletUtil.getI18NLabel("Error"),
									AppletUtil.getLocale());
							}
							return;
						}
						xmlString = (String) xmlObject;
					} else {
						id = "CP";
						String tenantDN = getTenantDN();
						String operationName = getWorkflowName();
						String entityTypeName = getEntityTypeName();
						String entityName = getEntityName();
						xmlString =
							getCommunicator().getOperationXML(
								tenantDN,
								operationName,
								entityTypeName,
								entityName);
					}

					if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
						traceLogger.text(
							Level.DEBUG_MAX,
							this,
							"loadOperationWf()",
							"The xmlString = " + xmlString);
					}
					AppletUtil.println(
						"loadOperationWf () --> xmlString -->: " + xmlString);
					// The literal string "null" from the server means no definition exists yet. A
					// new one is created with the workflow name, the chosen ID and classification
					// "SO".
					if (xmlString.equals("null")) {
						m_pd =
							ProcessDefinition.create(getWorkflowName());
						m_pd.setName(getWorkflowName());
						m_pd.setID(id);
						m_pd.setClassification("SO");
					} else {
						m_pd = ProcessDefinitionParser.parse(xmlString);
					}
				} else {
					m_pd = processDefinition;
				}

				// Here processDefLoaded runs for all three sources, before the document is
				// reflected or replaced.
				processDefLoaded(m_pd);

				if (document == null) {
					getTool().reflectProcessDefToProcessDefDoc(m_pd, getDoc());
				} else {
					getView().setDocument(document);
				}
				if (floatLocation != null) {
					floatWfDesignerPanel(floatLocation);
				}
				reLayout();

			} catch (WfAppletException wfae) {
				// Communicator errors are reported. Parse errors are only printed, and the view
				// keeps the document it had.
				AppletUtil.takeCareWfAppletException(this, wfae);
			} catch (ParserException pe) {
				pe.printStackTrace();
			} catch (InvalidDefinitionFormat idfe) {
				idfe.printStackTrace();
			}
		}	

		private void reLayout() {
			// wait until the applet is visible
			while (!isVisible()) {
				AppletUtil.sleep(20);
			}
			// lay out twice to improve the initial look of
			// the activities when they are first loaded
			AppletUtil.sleep(50);
			getView().reLayout();
			AppletUtil.sleep(50);
			getView().reLayout();
		}

		private void showProperties() {
			// The dialog is built once and reused. Its class follows wfType, which must be
			// "operationWf" or "entitlementWf", and the constructor used depends on whether the
			// designer is floating. Each call reloads the current definition and orientation
			// before showing. disposeDialogs clears the cache, so floating or docking leads to a
			// rebuild.
			if (m_wfPropsDialog == null) {
				String wfType = getWfType();
			
				if (wfType.equals("operationWf")) {

					// the designer is shown within the applet
					if (m_designerFrame == null) {
						m_wfPropsDialog = new WfPropertiesDialogOp(this);
					}
					// the designer is shown in a separate window
					else {
						m_wfPropsDialog =
							new WfPropertiesDialogOp(this, m_designerFrame);
					}

				} else if (wfType.equals("entitlementWf")) {

					// the designer is shown within the applet
					if (m_designerFrame == null) {
						m_wfPropsDialog =
							new WfPropertiesDialogEn(this, isReadOnly());
					}
					// the designer is shown in a separate window
					else {
						m_wfPropsDialog =
							new WfPropertiesDialogEn(
								this,
								isReadOnly(),
								m_designerFrame);
					}

				} else {
					throw new RuntimeException("Invalid wf type");
				}
			}

			m_wfPropsDialog.setProperties(WfDesignerApplet.getPD());
			m_wfPropsDialog.applyComponentOrientation(
				ComponentOrientation.getOrientation(AppletUtil.getLocale()));
			m_wfPropsDialog.showThisDialog();
		}

		private void save() {
			// Reached only from exit. It validates the document, serializes the definition with a
			// code base (the applet's own in applet mode) and saves directly through the
			// communicator instead of through the session. An invalid document shows the node and
			// link error messages and returns without saving.
			if (!getDoc().checkValidity()) {
				// These newline-and-indent strings are substituted into the localized invalidNode
				// message (two tokens) and invalidLink message (one token).
				String[] nodeTokens = { "\n      ", "\n      ", };
				String[] linkTokens = { "\n      " };

				UIUtil.showErrorMsgDialog(
					this,
					AppletUtil.getI18NErrorMessage("takeCareInvalidNodes")
						+ "\n"
						+ AppletUtil.getI18NErrorMessage(
							"invalidNode",
							nodeTokens)
						+ "\n"
						+ AppletUtil.getI18NErrorMessage(
							"invalidLink",
							linkTokens),
					AppletUtil.getI18NLabel("Error"),
					AppletUtil.getLocale());
				return;
			}

			String codeBase = null;
			if (AppletUtil.isApplet()) {
				codeBase = getCodeBase().toString();
			} else {
				codeBase = "http://203.0.113.10:7001/applets/workflow/";
			}

			String xmlString = null;
			try {
				xmlString = getPD().toXML(codeBase);
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					traceLogger.text(
						Level.DEBUG_MAX,
						this,
						"save()",
						"The xmlString = " + xmlString);
				}

			} catch (InvalidDefinitionFormat id) {
				// A serialization error is only printed and ends the save with no dialog.
				id.printStackTrace();
				return;
			}

			Object customProcessInfoDN = null;
			boolean isNewOperation = false;
			String profileTimeout = "";
			String wfName = getWorkflowName();
			try {
				String tenantDN = getTenantDN();
				String entityTypeName = getEntityTypeName();
				String entityName = getEntityName();
				// Operation workflows query the new-operation check and the profile cache timeout
				// first, then save by tenant, name, entity type and entity name. Entitlement
				// workflows save by custom process DN, name, service type and entity type. Both
				// return a DN on success.
				if (AppletUtil.isOperationWf()) {

					isNewOperation =
						getCommunicator().isNewOperation(
							tenantDN,
							wfName,
							entityTypeName,
							entityName);

					profileTimeout = getCommunicator().getProfileCacheTimeout();
					customProcessInfoDN =
						getCommunicator().saveOperation(
							tenantDN,
							wfName,
							xmlString,
							entityTypeName,
							entityName);
				} else {
					customProcessInfoDN =
						getCommunicator().save(
							getCustomProcessInfoDN(),
							xmlString,
							wfName,
							getServiceType(),
							entityTypeName);
				}
			} catch (WfAppletException wfge) {
				AppletUtil.takeCareWfAppletException(this, wfge);
				return;
			}

			if (customProcessInfoDN == null) {
				UIUtil.showErrorMsgDialog(
					this,
					"Error: Not saved",
					AppletUtil.getI18NLabel("Error"),
					AppletUtil.getLocale());
			} else {
				String msg =
					AppletUtil.getI18NMessage("workflowSaved")
						+ "\n    "
						+ (ComponentOrientation
							.getOrientation(AppletUtil.getLocale())
								== ComponentOrientation.RIGHT_TO_LEFT
							? "\u200f" + wfName
							: wfName);
				UIUtil.showMsgDialog(this, msg, AppletUtil.getLocale());
				getTool().setWfDefModified(false);
				setCustomProcessInfoDN((String) customProcessInfoDN);
			}
		}

		private void exit() {
			// in applet mode go back to the wf list page instead of exiting

			int confirmVal = -1;
			// In applet mode leaving means going to the workflow list page; otherwise the JVM
			// exits. A modified definition first asks Yes/No/Cancel, and Cancel or closing the
			// dialog returns without leaving.
			if (AppletUtil.isApplet()) {
				if (isWfDefModified()) {
					confirmVal = showSaveConfirmDialog();

					if (confirmVal == JOptionPane.YES_OPTION) {
						// save() itself rejects an invalid document with an error dialog; the
						// repeated check below decides whether to leave.
						save();
						// Only leave when the definition is valid,
						// i.e. the save could be done.
						if (getDoc().checkValidity()) {
							showWfList();
						} else {
							return;
						}
					} else if (confirmVal == JOptionPane.NO_OPTION) {
						showWfList();
					} else {
						return;
					}

				} else {
					showWfList();
				}
			} else {
				if (isWfDefModified()) {
					confirmVal = showSaveConfirmDialog();
					if (confirmVal == JOptionPane.YES_OPTION) {
						save();
						System.exit(0);
					} else if (confirmVal == JOptionPane.NO_OPTION) {
						System.exit(0);
					} else {
						return;
					}
				} else {
					System.exit(0);
				}
			}

		}

		private int showSaveConfirmDialog() {
			// Sets the option pane button texts globally in UIManager to the localized labels.
			// They stay set for any later option pane in the same JVM.
			UIManager.put(
				"OptionPane.yesButtonText",
				AppletUtil.getI18NLabel("YES"));
			UIManager.put("OptionPane.noButtonText", AppletUtil.getI18NLabel("NO"));
			UIManager.put(
				"OptionPane.cancelButtonText",
				AppletUtil.getI18NLabel("CANCEL"));

			return UIUtil.showYesNoCancelConfirmMsgDialog(this, AppletUtil.getI18NMessage("wantToSaveTheChanges"),
				AppletUtil.getI18NLabel("title.confirmMsg"),
				AppletUtil.getLocale());
		}

		private void showWfList() {
			String wfListPage = "workflow_list";
			// Operation workflows return to operations.jsp; every other type returns to
			// workflow_list.
			if (AppletUtil.isOperationWf()) {
				wfListPage = "operations.jsp";
			}
			AppletUtil.showDocument(wfListPage);
		}

		private boolean isWfDefModified() {			
			return getTool().isWfDefModified();
		}

		private String getWorkflowName() {
			// Outside applet mode a fixed sample name is used.
			if (AppletUtil.isApplet()) {
				return getParameter("processDefID");
			} else {
				return "SamplePD";
			}

		}

		private String getBuildVersionNumber() {
			return getParameter("buildVersion");
		}

		// gets only the service type, it can be null if it is not defined
		String getServiceType() {
			String serviceType = null;
			// Both the literal "null" and the empty string, in any case, become null, so callers
			// test only for null. Outside applet mode a fixed sample value is returned.
			if (AppletUtil.isApplet()) {
				serviceType = getParameter("serviceType");
				if (serviceType != null
					&& (serviceType.equalsIgnoreCase("null")
						|| serviceType.equalsIgnoreCase(""))) {
					serviceType = null;
				}
			} else {
				serviceType = "NT Service";
			}
			return serviceType;
		}

		String getCustomProcessInfoDN() {
			// In applet mode the parameter is read once and cached, with the literal "null" mapped
			// to null, and a DN set after a save takes precedence over it. Outside applet mode the
			// cache is cleared and null is returned on each call.
			if (AppletUtil.isApplet()) {
				if (m_customProcessInfoDN == null) {
					m_customProcessInfoDN = getParameter("customProcessInfoDN");
					if (m_customProcessInfoDN != null
						&& m_customProcessInfoDN.equalsIgnoreCase("null")) {
						m_customProcessInfoDN = null;
					}
				}
			} else {
				m_customProcessInfoDN = null;
			}
			return m_customProcessInfoDN;
		}

		private void setCustomProcessInfoDN(String customProcessInfoDN) {
			m_customProcessInfoDN = customProcessInfoDN;
		}

		private Locale getLocaleFromParam() {
			String localeString = getParameter("locale");
			if (localeString == null) {
				throw new RuntimeException("Locale is not set from Aplet param tag");
			}

			// Splits on underscores. "en_US" gives language "en" and country "US"; "fr" gives "fr"
			// with no country; tokens after the second are ignored, so "en_US_x" also gives
			// "en"/"US". An empty value has no tokens, so nextToken throws NoSuchElementException.
			StringTokenizer st = new StringTokenizer(localeString, "_");
			int numOfTokens = st.countTokens();
			if (numOfTokens == 1) {
				return new Locale(st.nextToken(), "");
			}
			return new Locale(st.nextToken(), st.nextToken());
		}

		private String getSessionIDFromParam() {
			// The session parameter is required only in applet mode; otherwise null is stored.
			if (AppletUtil.isApplet()) {
				String sessionID = getParameter("WebLogicSession");
				if (sessionID == null) {
					throw new RuntimeException(
						"WebLogicSession is not set from Aplet param tag");
				}
				return sessionID;
			}
			return null;
		}

		String getTenantDN() {
			String tenantDN = getParameter("tenantDN");
			return tenantDN;
		}

		String getOrgDN() {
			String orgDN = getParameter("orgDN");
			return orgDN;
		}

		String getBuDN() {
			String buDN = getParameter("buDN");
			return buDN;
		}

		String getWfType() {
			String wfType = getParameter("wfType");
			if (wfType == null) {
				throw new RuntimeException("wfType is not set");
			}
			return wfType;
		}

		String getOpWfType() {
			String opWfType = getParameter("opWfType");
			return opWfType;
		}

		String getEntityTypeName() {
			String entityTypeName = getParameter("entityTypeName");			
			
			// A required parameter. "SystemUser" is reported as "Account" so callers treat both
			// alike; other values pass through unchanged.
			if (entityTypeName == null) {
				throw new RuntimeException("entityTypeName is not set");
			}
			entityTypeName = entityTypeName.equals("SystemUser") ? "Account" : entityTypeName;
			return entityTypeName;
		}

		private boolean isSaveInSession() {
			// Reads the raw parameter, so the test sees the value before the SystemUser mapping,
			// compared case-insensitively.
			return "UserAccess".equalsIgnoreCase(getParameter("entityTypeName"));
		}

		// null if the parameter is not set or empty
		String getEntityName() {
			String entityName = getParameter("entityName");
			return entityName == null || entityName.equals("")
				? null
				: entityName;
		}

		// false for entitlement wfs, true for recertification wfs,
		// otherwise asked from the server
		boolean isSystemDefinedOp() {

			if (AppletUtil.isEntitlementWf()) {
				return false;
			} else if (AppletUtil.isRecertificationWf()) {
				return true;
			}

			String tenantDN = getTenantDN();
			String entityTypeName = getEntityTypeName();
			String entityName = getEntityName();
			String opName = getWorkflowName();
			Boolean isSystemDefinedOp = null;

			// Queries the singleton directly rather than through getCommunicator. A communicator
			// error is reported and answered with false; otherwise the server's Boolean decides.
			try {
				isSystemDefinedOp =
					WfDesignerCommunicator.getInstance().isSystemDefinedOp(
						tenantDN,
						opName,
						entityTypeName,
						entityName);
			} catch (WfAppletException wfge) {
				AppletUtil.takeCareWfAppletException(this, wfge);
				return false;
			}

			return isSystemDefinedOp.equals(Boolean.TRUE);
		}
					
		boolean isGlobalOp() {			
			// Non-entitlement workflows count as global when the mapped entity type is exactly
			// "Global". The null check cannot fail, because getEntityTypeName throws first.
			if (!AppletUtil.isEntitlementWf()) {						 
				String entityTypeName = getEntityTypeName();				
				if (entityTypeName != null) {
					return entityTypeName.equals("Global");
				}
			}
			return false;
		}
	
		boolean isReadOnly() {

			// Only the exact lowercase "true" turns on read-only; "TRUE" or a missing parameter
			// gives false. The result is cached after the first call.
			if (isReadOnly == null) {
				String readOnlyParameter = getParameter("readOnly");

				if ("true".equals(readOnlyParameter)) {
					isReadOnly = new Boolean(true);
				} else {
					isReadOnly = new Boolean(false);
				}
			}
			return isReadOnly;
		}

		// gets whether the database is a db2 one, false in case of error
		boolean isDB2() {
			// A communicator error is printed and answered with false without being cached, so the
			// next call asks the server again. A successful answer is cached.
			if (isDB2 == null) {
				try {					
					isDB2 = new Boolean(getCommunicator().isDB2());
				} catch (WfAppletException wfae) {
					wfae.printStackTrace();
					return false;
				}
			}
			return isDB2;
		}

		// gets whether the shared access is enabled, false in case of error
		boolean isSharedAccessEnabled() {
			// Same caching rule as isDB2: errors return false uncached, successful answers are
			// cached.
			if (isSharedAccessEnabled == null) {
				try {
					isSharedAccessEnabled =
						new Boolean(
							getCommunicator().isSharedAccessEnabled());
				} catch (WfAppletException wfae) {
					wfae.printStackTrace();
					return false;
				}
			}
			return isSharedAccessEnabled;
		}	

		private JCheckBox getHighContrastCheckBox() {
			// Created unselected, with this applet as its listener; actionPerformed calls
			// updateHighContrast when it is toggled.
			if (m_highContrastCheckBox == null) {
				m_highContrastCheckBox =
					new JCheckBox(
						AppletUtil.getI18NLabel("highContrast"),
						false);
				m_highContrastCheckBox.setToolTipText(
					AppletUtil.getI18NLabel(
						"highContrastToolTip"));
				m_highContrastCheckBox.addActionListener(this);
			}
			return m_highContrastCheckBox;
		}

		private CustomStringButton getSaveButton() {
			if (m_saveButton == null) {
				m_saveButton =
					new CustomStringButton(
						AppletUtil.getI18NLabel("save"),
						AppletUtil.SMALL_BUTTON_MARGIN,
						AppletUtil.BUTTON_COLOR);
				m_saveButton.setToolTipText(
					AppletUtil.getI18NLabel(
						"saveToolTip"));
				m_saveButton.addActionListener(this);
			}
			return m_saveButton;
		}

		private CustomStringButton getPropsButton() {
			// Created disabled; processDefLoaded enables it once a definition exists.
			if (m_propsButton == null) {
				m_propsButton =
					new CustomStringButton(
						AppletUtil.getI18NLabel(
							"properties"),
						AppletUtil.SMALL_BUTTON_MARGIN,
						AppletUtil.BUTTON_COLOR);
				m_propsButton.setToolTipText(
					AppletUtil.getI18NLabel(
						"propertiesToolTip"));
				m_propsButton.addActionListener(this);
				m_propsButton.setEnabled(false);
			}
			return m_propsButton;
		}

		private CustomStringButton getRelayoutButton() {
			if (m_reLayoutButton == null) {
				m_reLayoutButton =
					new CustomStringButton(
						AppletUtil.getI18NLabel("reLayout"),
						AppletUtil.SMALL_BUTTON_MARGIN,
						AppletUtil.BUTTON_COLOR);
				m_reLayoutButton.setToolTipText(
					AppletUtil.getI18NLabel(
						"updateToolTip"));
				m_reLayoutButton.addActionListener(this);
			}
			return m_reLayoutButton;
		}

		private CustomStringButton getExitButton() {
			if (m_exitButton == null) {
				m_exitButton =
					new CustomStringButton(
						AppletUtil.getI18NLabel("exit"),
						AppletUtil.SMALL_BUTTON_MARGIN,
						AppletUtil.BUTTON_COLOR);
				m_exitButton.setToolTipText(
					AppletUtil.getI18NLabel(
						"exitToolTip"));
				m_exitButton.addActionListener(this);
			}
			return m_exitButton;
		}

		private JPanel getButtonsPanel() {
			// The checkbox takes column 0 and the buttons columns 1 to 4 of one row. The first
			// component added gets weightx 1 with a LINE_END anchor, which pushes the row toward
			// the end edge. An omitted optional control leaves its column empty.
			JPanel panel = new JPanel();
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();

			panel.setLayout(gbl);

			UIUtil.setInsets(gbc.insets, 0, 0, 0, 5);
			gbc.anchor = GridBagConstraints.LINE_END;
			gbc.weightx = 1.0;

			if (includeHighContrastCheckBox()) {
				UIUtil.add(
					getHighContrastCheckBox(),
					panel,
					gbl,
					gbc,
					0,
					0,
					1,
					1);
				gbc.weightx = 0;
			}
			UIUtil.add(getPropsButton(), panel, gbl, gbc, 1, 0, 1, 1);
			gbc.weightx = 0;
			if (includeSaveButton()) {
				UIUtil.add(getSaveButton(), panel, gbl, gbc, 2, 0, 1, 1);
			}
			UIUtil.add(getRelayoutButton(), panel, gbl, gbc, 3, 0, 1, 1);
			UIUtil.setInsets(gbc.insets, 0, 0, 0, 0);
			if (includeExitButton()) {
				UIUtil.add(getExitButton(), panel, gbl, gbc, 4, 0, 1, 1);
			}
			return panel;
		}

		private String getProcessDefinitionXML() {
			return getParameter("processDefXML");
		}

		private boolean includeHighContrastCheckBox() {
			// Returns true only when the installed look and feel's name equals the literal checked
			// here.
			LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
			if (lookAndFeel != null
				&& "Windows".equals(lookAndFeel.getName())) {
				return true;
			} else {
				return false;
			}
		}

		private boolean includeSaveButton() {
			// Read-only designers hide Save whatever the parameter says; otherwise a
			// case-insensitive "true" in excludeSaveButton hides it.
			if (isReadOnly())
				return false;

			String excludeSaveButton = getParameter("excludeSaveButton");
			if ("true".equalsIgnoreCase(excludeSaveButton)) {
				return false;
			} else {
				return true;
			}
		}

		private boolean includeExitButton() {
			// A case-insensitive "true" hides Exit; any other value, or no parameter, shows it.
			String excludeExitButton = getParameter("excludeExitButton");
			if ("true".equalsIgnoreCase(excludeExitButton)) {
				return false;
			} else {
				return true;
			}
		}

		private void saveDocumentInSession() {
			// Skipped when there is no session key. A document with a null or empty activity list
			// is not stored, so any earlier session copy stays. Listeners are removed only around
			// the store and restored in finally, with a check that avoids registering the view
			// twice.
			String documentName = getDocumentName();

			if (documentName != null) {
				ProcessDefDoc document = getDoc();
				try {

					List activityDefNodes = document.getActivityDefNodes();

					if (activityDefNodes != null
						&& activityDefNodes.size() > 0) {
						// remove the document listeners so that the
						// document is not notified when it gets redrawn
						// during save
						document.removeDocumentListeners();

						getCommunicator().saveDocumentInSession(
							documentName,
							document);
					}
				} catch (WfAppletException ade) {
					AppletUtil.takeCareWfAppletException(this, ade);
				} finally {
					// add back the listeners
					ProcessDefView view = getView();
					if (!document.containsDocumentListener(view)) {
						document.addDocumentListener(view);
					}
				}
			}

		}

		private ProcessDefDoc getDocumentFromSession() {
			ProcessDefDoc document = null;
			String documentName = getDocumentName();
			if (documentName != null) {
				try {
					document =
						getCommunicator().getDocumentFromSession(documentName);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}
			}
			return document;
		}

		private String getDocumentName() {
			// Session keys are the cache name plus a fixed suffix; for example, cache name "wf7"
			// gives "wf7documentName". Without the parameter the key is null and callers skip the
			// session. The other key builders follow the same pattern.
			String documentName = null;
			String sessionCacheName = getSessionCacheName();
			if (sessionCacheName != null) {
				documentName = sessionCacheName + "documentName";
			}
			return documentName;
		}

		private void saveProcessDefinitionInSession() {
			String processDefinitionName = getProcessDefinitionName();
			if (processDefinitionName != null) {
				try {
					ProcessDefinition processDefinition = getPD();
					getCommunicator().saveProcessDefinitionInSession(
						processDefinitionName,
						processDefinition);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}

			}
		}

		private ProcessDefinition getProcessDefinitionFromSession() {
			ProcessDefinition processDefinition = null;
			String processDefinitionName = getProcessDefinitionName();
			if (processDefinitionName != null) {
				try {
					processDefinition =
						getCommunicator().getProcessDefinitionFromSession(
							processDefinitionName);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}
			}
			return processDefinition;
		}

		private String getProcessDefinitionName() {
			String processDefinitionName = null;
			String sessionCacheName = getSessionCacheName();
			if (sessionCacheName != null) {
				processDefinitionName = sessionCacheName + "processDefinitionName";
			}
			return processDefinitionName;
		}

		private void saveHighContrastInSession() {
			String highContrastName = getHighContrastName();
			if (highContrastName != null) {
				try {
					// Falls back to false if no checkbox exists. getHighContrastCheckBox creates
					// one on demand, so in practice the current selection is stored.
					boolean highContrast = false;
					JCheckBox highContrastCheckBox =
						getHighContrastCheckBox();
					if (highContrastCheckBox != null) {
						highContrast = highContrastCheckBox.isSelected();
					}
					getCommunicator().saveHighContrastInSession(
						highContrastName,
						highContrast);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}

			}
		}

		private boolean getHighContrastFromSession() {
			boolean highContrast = false;
			// Defaults to false when there is no key or the communicator fails.
			String highContrastName = getHighContrastName();
			if (highContrastName != null) {
				try {
					highContrast =
						getCommunicator().getHighContrastFromSession(
							highContrastName);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}
			}
			return highContrast;
		}

		private String getHighContrastName() {
			String highContrastName = null;
			String sessionCacheName = getSessionCacheName();
			if (sessionCacheName != null) {
				highContrastName = sessionCacheName + "highContrastName";
			}
			return highContrastName;
		}		

		private void saveFloatLocationInSession() {
			String floatLocationName = getFloatLocationName();
			if (floatLocationName != null) {
				try {
					Point floatLocation = null;
					// A docked designer stores null, so the next load stays docked; a floating one
					// stores the frame's screen position.
					if (m_designerFrame != null) {
						floatLocation = m_designerFrame.getLocationOnScreen();
					}
					getCommunicator().saveFloatLocationInSession(
						floatLocationName,
						floatLocation);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}

			}
		}

		private Point getFloatLocationFromSession() {
			// Returns null when there is no key or the communicator fails, which leaves the next
			// load docked.
			Point floatLocation = null;
			String floatLocationName = getFloatLocationName();
			if (floatLocationName != null) {
				try {
					floatLocation =
						getCommunicator().getFloatLocationFromSession(
							floatLocationName);
				} catch (WfAppletException wfae) {
					AppletUtil.takeCareWfAppletException(this, wfae);
				}
			}
			return floatLocation;
		}

		private String getFloatLocationName() {
			String floatLocationName = null;
			String sessionCacheName = getSessionCacheName();
			if (sessionCacheName != null) {
				floatLocationName = sessionCacheName + "floatLocationName";
			}
			return floatLocationName;
		}

		private String getSessionCacheName() {
			return getParameter("sessionCacheName");
		}

		public Object getAllMailTemplates() {
			
			try {	
							
				// Errors are printed and null is returned, so callers must accept null.
				Object obj = getCommunicator().getAllMailTemplates();
			
				return obj;
			
			} catch(WfAppletException e) {
				e.printStackTrace();
				return null;
			}			
		}		

		private void floatWfDesignerPanel(Point floatLocation) {
			// Creates the frame only on the first float, at the given position or the main panel's
			// screen position, with the applet's size. Dialogs are disposed because they were
			// built for the docked state. Each call then shows the frame and empties the applet's
			// content pane; dockWfDesignerPanel later re-adds m_mainPanel.
			if (m_designerFrame == null) {
				if (floatLocation == null) {
					// Requires the main panel to be showing, because getLocationOnScreen throws
					// for a component that is not on screen.
					floatLocation = m_mainPanel.getLocationOnScreen();
				}

				m_designerFrame = new WfDesignerFrame(this);
				m_designerFrame.setLocation(floatLocation);
				m_designerFrame.setSize(getSize());
				disposeDialogs();

				// The view is moved from the applet's content panel
				// to the floating frame; make sure it is still
				// registered as a listener of the document.

				ProcessDefView view = getView();
				ProcessDefDoc doc = getDoc();
				if (!doc.containsDocumentListener(view)) {
					doc.addDocumentListener(view);
				}
			}

			m_designerFrame.showFrame();
			getContentPane().removeAll();
			repaint();
		}

		private void disposeDialogs() {
			// Disposes the cached properties dialog, so the next showProperties builds a new one,
			// and asks the view to dispose its own dialog.
			if (m_wfPropsDialog != null) {
				m_wfPropsDialog.dispose();
				m_wfPropsDialog = null;
			}
			if (m_view != null) {
				m_view.disposePropsDialog();
			}
		}

		void setEnableSaveButton(boolean enable) {
			// Fails quietly for no one: getSaveButton creates the button if needed, even when the
			// button row left it out.
			getSaveButton().setEnabled(enable);
		}

		private void updateHighContrast() {

			// Applies the checkbox state to the info panel, each toolbar button, the palette and
			// the view. The getters create controls that were left out of the button row, so
			// hidden buttons are styled too.
			JCheckBox highContrastCheckBox =
				getHighContrastCheckBox();
			if (highContrastCheckBox != null) {
				boolean highContrast =
					highContrastCheckBox.isSelected();
				m_infoPanel.setHighContrast(highContrast);
				getPropsButton().setHighContrast(highContrast);
				getSaveButton().setHighContrast(highContrast);
				getRelayoutButton().setHighContrast(highContrast);
				getExitButton().setHighContrast(highContrast);

				getPalette().setHighContrast(highContrast);
				getView().setHighContrast(highContrast);
			}

		}

		private class InfoPanel extends JPanel {
			private static final long serialVersionUID = -7462691009510245532L;
			private JLabel m_titleLabel;
			private JLabel m_workflowNameLabel, m_workflowNameValue;
			private JLabel m_serviceTypeLabel, m_serviceTypeValue;

			private InfoPanel() {

				// A title spans both columns above two label/value rows, one for the workflow name
				// and one for the target. Operation workflows swap in their own title, name and
				// target label keys.
				String titleKey = "wfAppletTitle";
				String wfNameKey = "wfName";
				String targetKey = "serviceType";

				if (AppletUtil.isOperationWf()) {
					titleKey = "wfAppletTitleOperation";
					wfNameKey = "operationName";
					targetKey = "target";
				}

				Color labelBackground = AppletUtil.BRIGHT_GREY;
				// The value labels start empty; setWfandTargetName fills them after construction.
				m_workflowNameValue = new CustomJLabel("", labelBackground);
				m_serviceTypeValue = new CustomJLabel("", labelBackground);

				GridBagLayout gbl = new GridBagLayout();
				GridBagConstraints gbc = new GridBagConstraints();
				setLayout(gbl);

				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.weightx = 1;
				gbc.weighty = 0;
				UIUtil.setInsets(gbc.insets, 0, 0, 7, 0);

				m_titleLabel =
					new CustomJLabel(
						AppletUtil.getI18NLabel(titleKey),
						AppletUtil.IVORY,
						null,
						16);
				UIUtil.add(m_titleLabel, this, gbl, gbc, 0, 0, 2, 1);
				gbc.weightx = 0;

				m_workflowNameLabel =
					new CustomJLabel(
						AppletUtil.getI18NLabel(wfNameKey),
						labelBackground);
				UIUtil.setInsets(gbc.insets, 0, 0, 2, 7);
				UIUtil.add(m_workflowNameLabel, this, gbl, gbc, 0, 1, 1, 1);

				UIUtil.setInsets(gbc.insets, 0, 0, 2, 0);
				UIUtil.add(m_workflowNameValue, this, gbl, gbc, 1, 1, 1, 1);

				m_serviceTypeLabel =
					new CustomJLabel(
						AppletUtil.getI18NLabel(targetKey),
						labelBackground);
				UIUtil.setInsets(gbc.insets, 0, 0, 2, 7);
				UIUtil.add(m_serviceTypeLabel, this, gbl, gbc, 0, 2, 1, 1);

				UIUtil.setInsets(gbc.insets, 0, 0, 2, 0);
				UIUtil.add(m_serviceTypeValue, this, gbl, gbc, 1, 2, 1, 1);
			}

			void setWorkflowNameValue(String label) {
				m_workflowNameValue.setText(label);
			}

			String getWorkflowNameValue() {
				return m_workflowNameValue.getText();
			}

			void setServiceTypeValue(String label) {
				// A null target is shown as empty text.
				if (label == null) {
					label = "";
				}
				m_serviceTypeValue.setText(label);
			}

			String getServiceTypeValue() {
				return m_serviceTypeValue.getText();
			}

			void setHighContrast(boolean highContrast) {
				// High contrast clears each label's background to null. Normal mode restores the
				// construction colors: ivory for the title and bright grey for the other labels.
				if (highContrast) {
					m_titleLabel.setBackground(null);
					m_workflowNameLabel.setBackground(null);
					m_workflowNameValue.setBackground(null);					
					m_serviceTypeLabel.setBackground(null);
					m_serviceTypeValue.setBackground(null);
				} else {
					m_titleLabel.setBackground(AppletUtil.IVORY);
					m_workflowNameLabel.setBackground(AppletUtil.BRIGHT_GREY);
					m_workflowNameValue.setBackground(AppletUtil.BRIGHT_GREY);
					m_serviceTypeLabel.setBackground(AppletUtil.BRIGHT_GREY);
					m_serviceTypeValue.setBackground(AppletUtil.BRIGHT_GREY);
				}
			}
		}

		/*
		 * To test in local machine
		 */
		public static void main(String[] args) {

			// Local test harness. It hosts the applet in an 800x600 frame that ends the JVM when
			// closed, initializes the palette directly and then calls start.
			UIUtil.setLookAndFeelToSystem();
			JFrame f = new JFrame();
			Container contentPane = f.getContentPane();
			WfDesignerApplet applet = new WfDesignerApplet();
			contentPane.setLayout(new BorderLayout());
			contentPane.add(applet, BorderLayout.CENTER);
			f.setSize(800, 600);
			f.setVisible(true);
			f.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			applet.getPalette().init();

			applet.start();
		}
	}
