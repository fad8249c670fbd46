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

	/** Runs the policy now: each of its lifecycle rules is sent to the lifecycle rule queue. */
	public void execute() throws ITIMUIException {
		AttributeValue rules = getRawAttributeValue("erlifecyclerule");
		try {
			for (Object xml : rules == null ? new java.util.ArrayList<Object>() : rules.getValues()) {
				new MessageSenderBean().send(new LifecycleRuleMessageObject(LifecycleRuleFactory.create(xml.toString())
						.getID(), ItimSystem.tenant().first(), "RECERT_POLICY_TYPE", null, null, getDN(), null));
			}
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** What the policy recertifies: "ACCOUNT", "ACCESS" or "IDENTITY" (ertype). */
	public String getType() {
		return getAttributeValue("ertype");
	}

	/** The people an identity policy recertifies: "ALL", "PERSON" or "BPPERSON" (eruserclass). */
	public String getUserClass() {
		return getAttributeValue("eruserclass");
	}
}
