package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.LifecycleRuleFactory;
import com.ibm.itim.messaging.MessageSenderBean;
import com.ibm.itim.orchestration.lifecycle.LifecycleRuleMessageObject;
import com.ibm.itim.ui.exception.ITIMUIException;

/**
 * A recertification policy (erRecertificationPolicy): its lifecycle rules (erlifecyclerule) start
 * the recertification of its targets.
 */
public class RecertificationPolicy extends Policy {

	RecertificationPolicy(DirectoryObjectEntity entity) {
		super(entity);
	}

	String category() {
		return "recertificationpolicy";
	}

	/** Runs the policy now for its targets (see execute(Person)). */
	public void execute() throws ITIMUIException {
		execute(null);
	}

	/**
	 * Runs the policy now, for the person when one is given: each of its lifecycle rules is sent to the lifecycle rule
	 * queue, and the run is a recertification request (RC) of the signed-on user, which View Requests finds.
	 */
	public void execute(final Person person) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				AttributeValue rules = getRawAttributeValue("erlifecyclerule");
				for (Object xml : rules == null ? new java.util.ArrayList<Object>() : rules.getValues()) {
					new MessageSenderBean().send(new LifecycleRuleMessageObject(LifecycleRuleFactory.create(xml.toString())
							.getID(), ItimSystem.tenant().first(), "RECERT_POLICY_TYPE", null, null, getDN(), null));
				}
				record("RC", RecertificationPolicy.this, person, null);
			}
		}.schedule(null);
	}

	/** The policy as the workflow the designer opens and saves: the policy entry's process (erxml). */
	public OperationWorkflowDefinition getWorkflow() {
		return new OperationWorkflowDefinition(entity, "RecertificationPolicy");
	}

	/** What the policy recertifies: "ACCOUNT", "ACCESS" or "IDENTITY" (ertype). */
	public String getType() {
		return getAttributeValue("ertype");
	}

	/** The people an identity policy recertifies: "ALL", "PERSON" or "BPPERSON" (eruserclass). */
	public String getUserClass() {
		return getAttributeValue("eruserclass");
	}

	/** The policy's targets (erpolicytarget), one a value: for a group's access, its service and the group. */
	public java.util.List<PolicyTarget> getTargets() {
		java.util.List<PolicyTarget> targets = new java.util.ArrayList<PolicyTarget>();
		AttributeValue av = getRawAttributeValue("erpolicytarget");
		for (Object v : av == null ? new java.util.ArrayList<Object>() : av.getValues()) {
			targets.add(new PolicyTarget(String.valueOf(v)));
		}
		return targets;
	}

	/** The policy's targets that are services (erpolicytarget values "type;name" of type 0 to 3). */
	public java.util.List<ServiceTarget> getServiceTargets() {
		java.util.List<ServiceTarget> targets = new java.util.ArrayList<ServiceTarget>();
		for (PolicyTarget t : getTargets()) {
			String v = t.toString();
			if (v.matches("[0-3];.*")) {
				targets.add(new ServiceTarget(com.ibm.itim.dataservices.model.policy.ServiceTarget.loadFromLDAPString(v)));
			}
		}
		return targets;
	}

	/** The type's text in the language. */
	public String getType(java.util.Locale locale) {
		return getType() == null ? "" : com.ibm.itim.ui.resources.NLSUtils.getText(locale, getType());
	}
}
