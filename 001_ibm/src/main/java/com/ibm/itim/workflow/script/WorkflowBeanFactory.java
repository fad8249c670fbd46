package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.workflow.script.impl.WorkflowBeanImpl;
import com.ibm.itim.workflow.script.wrappers.ParticipantWrapper;

/**
 * Makes the beans WorkflowExtension gives workflow scripts: the participant (whose class scripts
 * construct as Participant), the participant type codes and the workflow context.
 */
public class WorkflowBeanFactory {
	private WorkflowBeanFactory() {
	}

	public static ParticipantWrapper createParticipantBean(ScriptContextDAO dao) {
		return new ParticipantWrapper();
	}

	public static ParticipantTypeBean createParticipantTypeBean(ScriptContextDAO dao) {
		return new ParticipantTypeBean() {
		};
	}

	public static WorkflowBean createWorkflowBean(ScriptContextDAO dao) {
		return new WorkflowBeanImpl(dao);
	}
}
