package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.DefineOperationButtonListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.WorkflowDesignerAppletValidator;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * 
 * A view bean to define Manage Operations page view 
 *
 */
public class DefineOperationView extends AbstractPageView {
	
	/** hide */
	private static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
		+ "The source code for this program is not published or otherwise" 
		+ " divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/** The id of this view object. */
	public static final String ID = "define_operation_view_id";

	/** The page name associated with this view */
	public static final String PAGE_NAME = "pagename_define_entity_operations";

	/** The URL of the page associated with this view. */
	public static final String URL = "/jsp/system/define_operation.jsp";
	/**
	 * SUFFIX is "[define_operation_view_id]". It is appended to the button, listener and validator
	 * ids below.
	 */
	public static final String SUFFIX = "[" + ID + "]";
	public static final String BUTTON_CANCEL = "button_cancel" + SUFFIX;
	/**
	 * OK and Apply carry the "OK_" prefix; Cancel does not.
	 */
	public static final String BUTTON_OK = "OK_button.ok" + SUFFIX;
	public static final String BUTTON_APPLY = "OK_button.apply" + SUFFIX;
	/**
	 * The message box id has no SUFFIX, unlike the other ids.
	 */
	public static final String MESSAGE_BOX = "id_define_operation_mbox";
	
	public static final String LISTENER_BUTTON = "id_listener_button" + SUFFIX;
	public static final String ID_VALIDATOR_WF_APPLET = "validator_wf_applet" + SUFFIX;

	/** session cache in which an operation applet is put in */
	private static final String OPERATION_SESSION_CACHE_NAME = "operation_session_cache_name";

	/**
	 * The factory is set at field initialization, before the constructor body runs, so it is ready
	 * when the constructor calls setWorkflowDefinition.
	 */
	protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
	protected OperationWorkflowDefinition workflowDefinition;
	private WorkflowDesignerApplet workflowDesignerApplet;
	private WorkflowDesignerAppletValidator workflowDesignerAppletValidator;
	private DefineOperationButtonListener buttonListener;

	private boolean isModifyMode;
	
	/**
	 * Create a new view for the define_operation jsp.
	 * @param session session wrapper
	 * @param locale locale
	 * @param originalWorkFlowDefinition operation workflow definition, cloned by the view
	 * @param isModifyMode whether an existing operation is modified
	 * @throws ITIMUIException On error 
	 */
	public DefineOperationView(SessionWrapper session, Locale locale, 
			OperationWorkflowDefinition originalWorkFlowDefinition, boolean isModifyMode) throws ITIMUIException {
		super(session, locale);
		this.isModifyMode = isModifyMode;
		setInstructionKey("DEFINE_OPERATION");
		// The listener receives this view before the workflow definition, applet and validator
		// have been set.
		buttonListener = new DefineOperationButtonListener(this, _wrapper, locale);
		setWorkflowDefinition(originalWorkFlowDefinition);
	}
	
	public void setWorkflowDefinition(WorkflowDefinition origionalDefinition) throws ITIMUIException {
		
		// The argument must not be null, and its clone must be an OperationWorkflowDefinition or
		// the cast throws. From here on the view works on the clone, not the argument.
		this.workflowDefinition = (OperationWorkflowDefinition)origionalDefinition.clone();
		// The applet and validator are rebuilt on every call. The session keeps the previous
		// validator until set() runs again.
		workflowDesignerApplet = factory.createWorkflowDesignerApplet(_wrapper.getSession(),
				workflowDefinition, getOperationSessionCacheName());
		workflowDesignerAppletValidator = new WorkflowDesignerAppletValidator(workflowDesignerApplet);
	}

	public OperationWorkflowDefinition getWorkflowDefinition(){
		return this.workflowDefinition;
	}	

	public String getAppletValidatorId() {
		return ID_VALIDATOR_WF_APPLET;
	}

	/**
	 * Every instance returns the same fixed cache name, so all of them pass that name to the
	 * applet factory.
	 */
	public String getOperationSessionCacheName() {
		return OPERATION_SESSION_CACHE_NAME;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}

	public String getTitle() {
		return NLSUtils.getArrowed(
				_locale,
				NLSUtils.getPortfolio(_locale, "CONFIGURE_SYSTEM"),
				NLSUtils.getTitle(_locale, "MANAGE_OPERATIONS"),
				NLSUtils.getTitle(_locale, "DEFINE_OPERATION")
				);
	}

	public static DefineOperationView get(SessionWrapper wrapper) {
        // The cast fails, or null comes back, if something other than a DefineOperationView was
        // stored under ID.
        return (DefineOperationView)wrapper.getAttribute(ID);
	}

	/**
	 * Gets the applet plugin tag to start up the designer applet
	 * 
	 * @return html snippet including the plugin tag
	 * @throws ITIMUIException
	 */
	public String getAppletPluginTag() throws ITIMUIException {
		return workflowDesignerApplet.getAppletPluginTagForOperationWorkflow();
	}

	/**
	 * Gets the jnlp plugin tag to start up the designer applet
	 * 
	 * @return html snippet including the plugin tag
	 * @throws ITIMUIException
	 */
	public String getJnlpPluginTag() throws ITIMUIException {
		return workflowDesignerApplet.getAppletPluginTagForOperationWorkflow();
	}
	
	public WorkflowDesignerApplet getWFDesignerApplet() {
		return workflowDesignerApplet;
	}

	public boolean isModifyMode() {
		return isModifyMode;
	}

	/**
	 * set view into the session and perform other tasks concerning session
	 */
	public void set() {

		// A new message box is created on every call to set().
		_wrapper.setAttribute(MESSAGE_BOX, new WMessageBox(_wrapper.getSession()));
		_wrapper.setAttribute(LISTENER_BUTTON, buttonListener);
		_wrapper.setAttribute(ID_VALIDATOR_WF_APPLET, workflowDesignerAppletValidator);
		
		// The view is stored after its message box, listener and validator.
		_wrapper.setAttribute(ID, this);
	}
	
	/**
	 * remove view from the session and perform other cleaning up tasks
	 */
	public void unSet() {

		// The same four keys that set() stored are removed here.
		_wrapper.removeAttribute(MESSAGE_BOX);
		_wrapper.removeAttribute(LISTENER_BUTTON);
		_wrapper.removeAttribute(ID_VALIDATOR_WF_APPLET);
		
		_wrapper.removeAttribute(ID);
		// This flag is removed directly from the underlying session, not through the wrapper.
		_wrapper.getSession().removeAttribute("WF_WAS_MODIFIED");
	}
}
