package com.ibm.itim.workflow.notification;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.workflow.engine.WorkflowRuntimeContext;
import com.ibm.itim.workflow.util.ModelObjectHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * An e-mail notification of a workflow: the people to tell (getRecipentUsers), grouped by their
 * locale, each group getting one message built by getSubject, getMessage and getHTMLMessage.
 */
public abstract class WorkflowEmailNotification {
	private static final String CLASS_NAME = WorkflowEmailNotification.class.getName();
	private static final PDLogger TRC = JLogUtil.getTraceLogger(WorkflowEmailNotification.class);

	/** The messages (NotificationMessage) for the context, a WorkflowNotificationContext. */
	public Collection getNotification(Object context) {
		WorkflowNotificationContext ctx = (WorkflowNotificationContext) context;
		Collection messages = new ArrayList();
		Map byLocale = getUserEmails(getRecipentUsers(ctx));
		for (Iterator it = byLocale.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Locale locale = (Locale) e.getKey();
			messages.add(new NotificationMessage((Collection) e.getValue(), getSubject(ctx, locale),
					getMessage(ctx, locale), getHTMLMessage(ctx, locale)));
		}
		return messages;
	}

	protected abstract Collection getRecipentUsers(WorkflowNotificationContext context);

	protected abstract String getSubject(WorkflowNotificationContext context, Locale locale);

	protected abstract String getMessage(WorkflowNotificationContext context, Locale locale);

	protected abstract String getHTMLMessage(WorkflowNotificationContext context, Locale locale);

	/** The e-mail addresses of the people (Person) by their locale (the default locale when none). */
	protected Map getUserEmails(Collection people) {
		Map byLocale = new HashMap();
		for (Iterator it = people.iterator(); it.hasNext();) {
			Person p = (Person) it.next();
			AttributeValue mail = p.getAttribute(Person.PERSON_ATTR_EMAIL);
			if (mail == null)
				continue;
			Locale locale = p.getLocale() != null ? p.getLocale() : Locale.getDefault();
			Collection addresses = (Collection) byLocale.get(locale);
			if (addresses == null)
				byLocale.put(locale, addresses = new ArrayList());
			addresses.addAll(mail.getValues());
		}
		return byLocale;
	}

	/** What replaces $LOGON_PARM in a message: the sign-on takes no parameters, so nothing. */
	protected String getLogonParams(WorkflowRuntimeContext context, Locale locale) {
		return "";
	}

	/** The requestee, a person, or null when it cannot be read. */
	protected Person getRequesteeInfo(DistinguishedName dn) {
		try {
			return (Person) ModelObjectHelper.getPerson(dn).getDirectoryObject();
		} catch (ModelCommunicationException | ObjectNotFoundException e) {
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequesteeInfo", e);
			return null;
		}
	}

	/** The person who owns the requester (a user of the program), or null. */
	protected Person getRequesterInfo(DistinguishedName dn) {
		try {
			PersonEntity owner = ModelObjectHelper.getSystemUser(dn).getOwner();
			return owner == null ? null : (Person) owner.getDirectoryObject();
		} catch (ModelCommunicationException | ObjectNotFoundException | ModelIntegrityException e) {
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequesterInfo", e);
			return null;
		}
	}

	/** The people who own the system administrators' accounts in the process's tenant. */
	protected Collection getSystemAdminInfo(WorkflowNotificationContext context) {
		Collection people = new ArrayList();
		SearchParameters params = new SearchParameters();
		params.setScope(SearchParameters.SUBTREE_SCOPE);
		try {
			SearchResultsIterator it = new SystemUserSearch().searchByFilter(
					new CompoundDN(context.getProcess().getTenantDN()), "(objectclass=*)", params).iterator();
			while (it.hasNext()) {
				SystemUserEntity user = (SystemUserEntity) it.next();
				PersonEntity owner = user.isSystemAdmin() ? user.getOwner() : null;
				if (owner != null)
					people.add(owner.getDirectoryObject());
			}
		} catch (ModelCommunicationException | ObjectNotFoundException | ModelIntegrityException
				| PartialResultsException e) {
			TRC.exception(Level.DEBUG_MIN, CLASS_NAME, "getSystemAdminInfo", e);
		}
		return people;
	}
}
