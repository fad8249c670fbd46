package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * The create recertification policy wizard: its workflow, of the policy's name, is designed in the
 * workflow designer applet, whose JNLP the session keeps under RECERTIFICATION_APPLET_STRING.
 */
public class RecertificationPolicyCreateWizardView extends AbstractPageView {

	public static final String ID = "recertification.policy.create.view.id";

	private static final String APPLET_STRING = "RECERTIFICATION_APPLET_STRING";

	private final OperationWorkflowDefinition workflow;

	private final WorkflowDesignerApplet workflowDesignerApplet;

	/** A new operation workflow of the policy's profile, designed in the applet. */
	public RecertificationPolicyCreateWizardView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		workflow = factory.createOperationWorkflowDefinition(wrapper.getSession(), "RecertificationPolicy");
		workflowDesignerApplet = factory.createWorkflowDesignerApplet(wrapper.getSession(), workflow, getPageName());
	}

	/** The new policy's name, null until given: the name its workflow is designed and saved under. */
	public String getPolicyName() {
		return workflow.getOperationName();
	}

	public void setPolicyName(String name) {
		workflow.setOperationName(name);
	}

	public WorkflowDesignerApplet getWorkflowDesignerApplet() {
		return workflowDesignerApplet;
	}

	public String getUrl() {
		return "/jsp/policy/create_recertification_policy.jsp";
	}

	public String getPageName() {
		return "page.recertification.policy.create";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
		try {
			_wrapper.getSession().setAttribute(APPLET_STRING, workflowDesignerApplet.getAppletPluginTagForOperationWorkflow());
		} catch (ITIMUIException e) {
			_wrapper.getSession().removeAttribute(APPLET_STRING);
		}
	}
}
