package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.itim.workflow.util.ModelObjectHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A work item of a manual activity: who may do it. resolveEntities gives the users of the program
 * (SystemUserEntity) of the people the participant names: "P" a person (NAME is the person's
 * distinguished name), "RR" the requester (a user of the program), "RE" the requestee; a custom
 * ("CM") participant's script gives participants of these types. Others resolve to nobody.
 */
public abstract class ManualActivityWorkItem {

	public Collection resolveEntities(ExecutionContext ctx, Participant participant, RelevantDataInfo[] inputData)
			throws ModelCommunicationException, ModelIntegrityException, ScriptEvaluationException {
		Collection users = new HashSet();
		String type = participant != null ? participant.getType() : null;
		ProcessInfo process = ctx.getProcessInfo();
		try {
			if ("P".equals(type) && participant.getName() != null) {
				users.addAll(ModelObjectHelper.getEnroleAccounts(new DistinguishedName(participant.getName())));
			} else if ("RE".equals(type) && process.getRequesteeDN() != null) {
				users.addAll(ModelObjectHelper.getEnroleAccounts(process.getRequesteeDN()));
			} else if ("RR".equals(type)) {
				WorkflowRequester requester = process.getRequester();
				if (requester != null && "U".equals(requester.getType()) && requester.getRequesterID() != null)
					users.add(ModelObjectHelper.getSystemUser(requester.getRequesterID()));
			} else if ("CM".equals(type) && participant.getImplementation() != null) {
				Object result = ctx.evaluateScript(participant.getImplementation());
				Collection found = result instanceof Collection ? (Collection) result
						: result instanceof Object[] ? Arrays.asList((Object[]) result)
						: result != null ? Arrays.asList(result) : new HashSet();
				for (Iterator it = found.iterator(); it.hasNext();) {
					Object o = it.next();
					if (o instanceof Participant && !"CM".equals(((Participant) o).getType()))
						users.addAll(resolveEntities(ctx, (Participant) o, inputData));
				}
			}
		} catch (ObjectNotFoundException e) {
			// the person or user is gone: nobody to resolve
		} catch (PartialResultsException e) {
			throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
		}
		return users;
	}
}
