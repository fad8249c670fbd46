package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.workflow.TemplateWorkflowManualActivityContext;
import com.ibm.itim.mail.workflow.WorkflowManualActivityContext;
import com.ibm.itim.workflow.model.Participant;
import com.ibm.itim.workflow.model.WorkItem;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * manual activity runtime context
 * 
 */
public class WorkflowManualActivityRuntimeContext extends WorkflowRuntimeContext
		implements WorkflowManualActivityContext, TemplateWorkflowManualActivityContext {

	private static final String CLASS_NAME = WorkflowManualActivityRuntimeContext.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(WorkflowManualActivityRuntimeContext.class);

	private WorkItemInfo workitem = null;

	private Collection participant = null;

	private String notificationSubject = null;

	private String notificationText = null;

	private String notificationXHTML = null;

	private String emailTopic = null;

	/**
	 * constructor
	 * 
	 * @param ctx
	 * @param wInfo
	 * @param participants
	 */
	public WorkflowManualActivityRuntimeContext(ExecutionContext ctx, WorkItemInfo wInfo, Collection participants) {
		super(ctx);
		this.workitem = wInfo;
		this.participant = participants;
		// The notification fields stay null unless the longer constructor sets them.
		this.notificationSubject = null;
		this.notificationText = null;
		this.notificationXHTML = null;
		emailTopic = null;
	}

	/**
	 * constructor
	 * 
	 * @param ctx
	 * @param wInfo
	 * @param participants
	 * @param notificationSubject
	 * @param notificationText
	 * @param notificationXHTML
	 * @param emailTopic
	 */
	public WorkflowManualActivityRuntimeContext(ExecutionContext ctx, WorkItemInfo wInfo, Collection participants,
			String notificationSubject, String notificationText, String notificationXHTML, String emailTopic) {
		// Chains first, then sets the notification fields over the nulls set there.
		this(ctx, wInfo, participants);
		this.notificationSubject = notificationSubject;
		this.notificationText = notificationText;
		this.notificationXHTML = notificationXHTML;
		this.emailTopic = emailTopic;
	}

	/**
	 * Gets the workflow workitem information.
	 * 
	 * @return The workflow workitem information.
	 */
	@Override
	public WorkItem getWorkitem() {
		return workitem;
	}

	/**
	 * Gets a collection of participant.
	 * 
	 * @return A collection of participant.
	 */
	@Override
	public Collection getNotificationParticipant() {
		// Returns a new list each time, never null. It can be empty if no participant resolves.
		ArrayList participantCollection = new ArrayList();

		// --- Build email notification participant from workitem participant
		// --- by converting the participant dn ( SystemUser ) to Person
		SystemUserSearch sysUserSearch = new SystemUserSearch();
		// The participant collection must not be null. Persons are added in the order the
		// participants are iterated.
		Iterator iterParticipant = participant.iterator();
		while (iterParticipant.hasNext()) {
			// Each participant is resolved on its own. A failure at any step, such as a lookup
			// error or a missing owner, skips only that participant and is traced at DEBUG_MIN.
			try {
				DistinguishedName userDN = ((Participant) iterParticipant.next()).getDistinguishedName();

				SystemUserEntity user = sysUserSearch.lookup(userDN);
				// A participant DN names a system user. The notification needs that user's owning
				// Person.
				PersonEntity personEntity = user.getOwner();
				Person person = (Person) personEntity.getDirectoryObject();
				participantCollection.add(person);
			} catch (Exception e) {
				// skip to search next user
				traceLogger.exception(Level.DEBUG_MIN, this, "getNotificationParticipant", e,
						"Failed to retrieve user profile, moving onward to other users.");
			}
		}
		return participantCollection;
	}

	/**
	 * Gets a notification subject.
	 * 
	 * @return A notification subject.
	 */
	@Override
	public String getNotificationSubject() {
		return notificationSubject;
	}

	/**
	 * Gets a notification text.
	 * 
	 * @return A notification text.
	 */
	@Override
	public String getNotificationText() {
		return notificationText;
	}

	/**
	 * Gets a notification XHTML.
	 * 
	 * @return A notification XHTML.
	 */
	@Override
	public String getNotificationXHTML() {
		return notificationXHTML;
	}

	/**
	 * Gets notification email topic.
	 * 
	 * @return the email topic of the notification.
	 */
	@Override
	public String getEmailTopic() {
		return emailTopic;
	}
}
