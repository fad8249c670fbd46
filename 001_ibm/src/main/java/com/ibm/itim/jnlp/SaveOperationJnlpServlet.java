/*
 * Saves the workflow the user edited in one of three designer applets, choosing which one by the
 * session attribute "operation" that the define-operation, recertification-create and
 * recertification-modify JNLP servlets set. Each branch gets its view from the session, asks that
 * view's designer applet for the workflow, calls save, and then sets an "operationName" request
 * attribute. An ITIMUIException stored in the session under "ERROR_WF_OPERATION_NOT_SAVED" is
 * logged and removed. An ITIMUIException raised while saving is logged and rethrown as
 * ServletException. When "operation" is missing or holds any other value, nothing is saved and no
 * body is written.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.api.OperationWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.policy.RecertificationPolicyCreateWizardView;
import com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView;
import com.ibm.itim.ui.view.system.DefineOperationView;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SaveOperationJnlpServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static Logger LOGGER = Logger.getLogger(SaveOperationJnlpServlet.class.getPackage().getName());

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {

		response.setContentType("application/x-java-jnlp-file");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		HttpSession session = wrapper.getSession();
		// Nothing here removes this attribute, so a repeated request saves the same workflow
		// again.
		Object operation = session.getAttribute("operation");

		if (operation!=null) {
			if("isDefineOperation".equals(operation.toString())) {

				DefineOperationView view = DefineOperationView.get(wrapper);

				try {
					// Both flags are passed to getWorkflow as given. Because save runs first, the
					// operation name is copied into the request only when save does not throw.
					view.getWFDesignerApplet().getWorkflow(true, true).save();
					request.setAttribute("operationName", view.getWorkflowDefinition().getOperationName());

					// A stored error does not stop the request; it is only logged, then removed so
					// a later request does not log it a second time.
					ITIMUIException wf = (ITIMUIException) session.getAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					if (wf != null) {
						LOGGER.log(Level.SEVERE, wf.getMessage(), wf);
						session.removeAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					}
				} catch (ITIMUIException e) {
					LOGGER.log(Level.SEVERE, e.getMessage(), e);
					// Rethrowing hands the failure to the servlet container, and no operationName
					// attribute is set on this path.
					throw new ServletException(e.getMessage(), e);
				}

			} else if ("isRecertificationModify".equals(operation.toString())) {

				RecertificationPolicyModifyNotebookView view = (RecertificationPolicyModifyNotebookView) wrapper
						.getAttribute("recertification.policy.modify.view.id");
				try {

					// Here getWorkflow takes a single flag, and its result is cast to
					// OperationWorkflowDefinition before save. Any other returned type would raise
					// ClassCastException, which this catch does not handle.
					OperationWorkflowDefinition workflow = (OperationWorkflowDefinition) view
							.getWorkflowDesignerApplet().getWorkflow(true);
					workflow.save();

					// Sets the fixed string "create" rather than a name read from the workflow.
					request.setAttribute("operationName", "create".toString());

					ITIMUIException wf = (ITIMUIException) session.getAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					if (wf != null) {
						LOGGER.log(Level.SEVERE, wf.getMessage(), wf);
						session.removeAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					}
				} catch (ITIMUIException e) {
					LOGGER.log(Level.SEVERE, e.getMessage(), e);
					throw new ServletException(e.getMessage(), e);
				}

			} else if ("isRecertificationCreate".equals(operation.toString())) {

				// This branch reads its view from the create wizard's key,
				// "recertification.policy.create.view.id", and otherwise follows the same
				// save-then-check-error steps as the modify branch.
				RecertificationPolicyCreateWizardView view = (RecertificationPolicyCreateWizardView) wrapper
						.getAttribute("recertification.policy.create.view.id");
				try {

					OperationWorkflowDefinition workflow = (OperationWorkflowDefinition) view
							.getWorkflowDesignerApplet().getWorkflow(true);
					workflow.save();

					// Sets the fixed string "mmodify" as the operationName request attribute.
					request.setAttribute("operationName", "mmodify".toString());

					ITIMUIException wf = (ITIMUIException) session.getAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					if (wf != null) {
						LOGGER.log(Level.SEVERE, wf.getMessage(), wf);
						session.removeAttribute("ERROR_WF_OPERATION_NOT_SAVED");
					}
				} catch (ITIMUIException e) {
					LOGGER.log(Level.SEVERE, e.getMessage(), e);
					throw new ServletException(e.getMessage(), e);
				}

			}
		}

	}

}
