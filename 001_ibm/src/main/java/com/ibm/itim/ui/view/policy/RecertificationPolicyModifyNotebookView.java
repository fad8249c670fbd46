/*
 * Holds the workflow designer applet for a recertification policy being changed. The constructor
 * builds nothing, so getWorkflowDesignerApplet returns null until setRecertificationPolicy has
 * run. set stores the view in the wrapper under ID.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.api.WorkflowDesignerApplet;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The change recertification policy notebook: the policy and the designer applet on its workflow. */
public class RecertificationPolicyModifyNotebookView extends AbstractPageView {

	public static final String ID = "recertification.policy.modify.view.id";

	private WorkflowDesignerApplet workflowDesignerApplet;

	public RecertificationPolicyModifyNotebookView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	/** The policy changed; its workflow, of the policy's name, is the policy entry the designer saves. */
	public void setRecertificationPolicy(RecertificationPolicy policy) throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		OperationWorkflowDefinition workflow = policy.getWorkflow();
		// The policy name is set on the workflow returned by getWorkflow before the applet is
		// built from it.
		workflow.setOperationName(policy.getName());
		// Each call replaces the earlier applet. If creation throws, the field keeps its old value
		// (null on the first call), but the operation name set above stays changed.
		workflowDesignerApplet = factory.createWorkflowDesignerApplet(_wrapper.getSession(), workflow, getPageName());
	}

	public WorkflowDesignerApplet getWorkflowDesignerApplet() {
		return workflowDesignerApplet;
	}

	public String getUrl() {
		return "/jsp/policy/modify_recertification_policy.jsp";
	}

	public String getPageName() {
		return "page.recertification.policy.modify";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
