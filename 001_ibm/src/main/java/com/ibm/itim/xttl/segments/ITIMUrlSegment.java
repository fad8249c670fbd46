/*
 * Renders the ITIMURL template segment, turning a workflow or notification context into one or two
 * links. execute reads the work item id, notification template, participants, role, tenant and
 * XHTML flag from the environment map into fields, then picks a target DN and participant type.
 * getURLType sorts that target into a set of TargetProduct ordinals by looking up system users,
 * system roles and their views. generateURL turns each ordinal into a URL through ITIMUrlFactory.
 * The helpers read the fields that execute fills, so they only give correct results during an
 * execute call.
 */
package com.ibm.itim.xttl.segments;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.system.SystemRole;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.type.ActivityRuntimeParticipant;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.xttl.exception.TemplateException;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.ITIMUrlFactory.TargetProduct;
import com.ibm.itim.xttl.util.XhtmlUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.xml.sax.Attributes;

public class ITIMUrlSegment implements TemplateSegment
{   	
    private static final String CLASS_NAME = ITIMUrlSegment.class.getName();
    
    /**
     * Trace logger for lookup failures and for the exception that makes execute fall back to the
     * console URL.
     */
    private static final PDLogger traceLogger=JLogUtil.getTraceLogger(ITIMUrlSegment.class);

	// TYPE is the short name for this class.
	private static final String TYPE = ITIMUrlSegment.class.getName().substring(
			ITIMUrlSegment.class.getName().lastIndexOf('.') + 1);

	private static final long serialVersionUID = -4908395000536889291L;

	public static final String NAME = "ITIMURL";

    public static final String ATTRIBUTE_KEY_FORCEDURL = "forcedurl";
 	
	/**
	 * Cap on distinct targets. The collecting loops stop once the set reaches this size, so at
	 * most two links are written.
	 */
	private static final int NUM_DISTINCT_LINKS = 2;

	/**
	 * Values for execute's operationType. They are passed to generateURL as its activityType
	 * argument.
	 */
	private static final int MANUAL_ACTIVITY = 2;
    
	private static final int	NON_MANUAL_ACTIVITY = 3;
	
	/**
	 * Activity type string that marks a work order. Work orders are checked for waitForCompletion
	 * before they count as manual.
	 */
	private static final String WORKORDER = "WORKORDER";
	
	/**
	 * Separator between two links in XHTML output. NEW_LINE is used instead when the flag is
	 * exactly "false".
	 */
	private static final String BR = "<br/>";
	
	private static final String NEW_LINE = "\n";
	
	private static final String FALSE = "false";
	
	private static final String TRUE = "true";
	
	private static final String ROLE_OWNER = "owner";
	
    /**
     * Message key of every TemplateExecuteException raised by the lookup helpers. The token
     * carries the cause text.
     */
    private static final String ERROR_OCCURED_EXECUTING_ITIMURL = "com.ibm.itim.xttl.ERROR_OCCURED_EXECUTING_ITIMURL";
    
	/**
	 * Token text used when the lookup of the participant's own entry fails, as opposed to a nested
	 * role lookup.
	 */
	private static final String PARTICIPANT_NOT_FOUND = "Participant and Escalation participant objects cannot be found in the directory server.";
    
    /**
     * Comes from the tag attribute or, failing that, from the notification body. Once set, it is
     * not reset by later execute calls on this instance. When non-null, it is handed to the URL
     * factory and limits getITIMURL to one link.
     */
    private String forcedUrlAttribute = null;

    public static final String TYPE_ACCOUNT = "ACC";
	
	private static final String TYPE_EMAILS = "emailAddresses";
    
    /**
     * Marker searched for in the notification text body. The value is read from one character past
     * its end, which skips the opening quote.
     */
    private static final String forcedURLtag = " forcedurl=";   
    
    /**
     * Set from the environment on each execute. A non-null value sends execute down the work item
     * branch instead of the email branch.
     */
    private String workItemID=null;

	private Role role = null;

	/**
	 * Set only on the person.emails path. getTenantDN uses it to find the tenant's directory
	 * entry.
	 */
	private String tenant = null;
	
	private NotificationTemplate notificationTemplate = null;

	/**
	 * Runtime participants for the activity. getParticipantDN uses only the first one.
	 */
	private Collection<ActivityRuntimeParticipant> participants=null;

    /**
     * Create a new ITIMUrl segment.
     *
     * @param attributes An attribute list from a <itim:itimurl> tag.
     */
    public ITIMUrlSegment (Attributes attributes) {
        int idx; // Index of the forcedurl attribute.
        
        // Look at the attribute list if provided.
        if (attributes != null) {
            // Is a specific key defined?
            idx = attributes.getIndex(ATTRIBUTE_KEY_FORCEDURL);
            // SAX getIndex returns -1 when the attribute is absent, so forcedUrlAttribute stays
            // null and may later be taken from the template body.
            if (idx != -1) {
                forcedUrlAttribute = 
                    attributes.getValue(idx);
            }
        }
    }
    /**
     * Execute this segment and append to the buffer.
     *
     * @param buf    The output buffer.
     * @param env    The environment resolver.
     */
    public void execute(StringBuffer buf, Map env, boolean locale)
        throws TemplateExecuteException
    {
        // Stays NON_MANUAL_ACTIVITY for email notifications and for work orders that do not wait
        // for completion.
        int       operationType = NON_MANUAL_ACTIVITY; // default to 3

        // May be null for email notifications. It is still passed on to generateURL on every path.
        ExecutionContext envContext = (ExecutionContext) env.get("execution.context");
        DistinguishedName      dn;
		Collection emailAddresses = null;
		
		workItemID=(String)env.get("workItem.id");
		notificationTemplate = (NotificationTemplate) env
				.get("notification.template");
		participants = (Collection) env
				.get("participants");
		// An attribute from the tag wins; the body is searched only when none was given. For
		// example, with body `<a forcedurl="enduser">`: i=2, start=2+11+1=14 and end=21, so
		// "enduser" is taken. Only a match after the first character is used.
		if (forcedUrlAttribute == null && notificationTemplate != null) {
			// for email msg
			String body = notificationTemplate.getTextBody();
			if (body != null) {
				int i = body.indexOf(forcedURLtag);
				int start = i + forcedURLtag.length() + 1;
				int end = body.indexOf("\"", start);
				if (i > 0) {
					forcedUrlAttribute = body.substring(start, end);
				}
			}
		}
		// Reset to null when the entry is absent or not a Role, so an earlier call's role does not
		// reach the RO branch.
		if (env.get("role") instanceof Role) {
			role = (Role) env.get("role");
		} else {
			role = null;
		}
		// check if this is for XHTML output
		String isXHTML = (String) env.get("is.xhtml");
		if (isXHTML == null) {
			isXHTML = FALSE;
		}
        try {
            // Resolve ITIMURL
            if (workItemID != null) // must be non email notification msg
			{   // Determine operation type based on activity type:
				// work orders are manual only when they wait for completion,
				// other activities are manual
				
            	// return error if execution context can't be found
                if(envContext==null){
                    throw new TemplateExecuteException(
                            "com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
                            new Object[] { envContext });
                }
                else{
                	// Any activity type other than WORKORDER counts as manual.
                	String activityType = envContext.getActivityDef().getType();
                	if(activityType.equals(WORKORDER))
                	{// check if the workorder is manual
                		ActivityDefinitionManualWorkOrder workOrderDefinition= (ActivityDefinitionManualWorkOrder) envContext.getActivityDef();
						if (workOrderDefinition != null
								&& workOrderDefinition.waitForCompletion()) {
							operationType = MANUAL_ACTIVITY;
						}
                	}
                	else
                	{
                		operationType = MANUAL_ACTIVITY;
                	}   
                }

                Participant participant = null;
                // An escalated activity, one whose result is "ES", uses the escalation participant
                // instead of the regular one.
                if(isEscalated(envContext)) {
                	participant = envContext.getActivityDef().getEscalationParticipant();
                } else {
                	participant = envContext.getActivityDef().getParticipant();
                }
                // With no participant there is nothing to classify, so the console URL is written
                // and execute stops.
                if (participant == null)
				{
					//output the itim console url in case of empty participant
					buf.append(generateURL(
							TargetProduct.CONSOLE.ordinal(),
							operationType, isXHTML, envContext));
					return;
                }
				// When participant is requester or requestee, resolve on runtime
                if ("RR".equals(participant.getType())) {
                	participant = getRequesterParticipant(envContext,participant);
                }else
                if ("RE".equals(participant.getType())) {
                	participant = getRequesteeParticipant(envContext,participant);
                }
				// The participant name is treated as the DN to look up, and its type code selects
				// the branch in getURLType.
				getITIMURL(buf, new DistinguishedName(
						participant.getName()), participant.getType(),
						operationType, isXHTML, null, envContext);

				} else // email notification msg
			{
				// The console is chosen only when the forced value equals BASE_URI_CONSOLE without
				// its first character; any other value gives the end user URL. Exactly one URL is
				// written.
				if (forcedUrlAttribute != null) {
					// email: the forced URL attribute selects the target;
					// the console name gives the console URL, anything
					// else the end user URL
					buf
							.append(generateURL(
									forcedUrlAttribute
											.equals(ITIMUrlFactory.BASE_URI_CONSOLE
													.substring(1)) ? TargetProduct.CONSOLE
											.ordinal()
											: TargetProduct.ENDUSER.ordinal(),
									NON_MANUAL_ACTIVITY, isXHTML, envContext));

				} else {
					// Targets are tried in a fixed order: account DN, person DN, person email
					// addresses, requester DN, and finally the plain console URL. The first one
					// present decides the output.
					dn = (DistinguishedName) env.get("account.dn");
					if (dn != null) {
						getITIMURL(buf, dn, TYPE_ACCOUNT,
								NON_MANUAL_ACTIVITY, isXHTML, null, envContext);
					} else {
						dn = (DistinguishedName) env.get("person.dn");
						if (dn != null) {
							getITIMURL(buf, dn, "P", NON_MANUAL_ACTIVITY,
									isXHTML, null, envContext);
						} else {
							emailAddresses = (Collection) env
									.get("person.emails");
							if (emailAddresses != null) {
								tenant = (String) env.get("tenant");

								getITIMURL(buf, null, TYPE_EMAILS,
										NON_MANUAL_ACTIVITY, isXHTML,
										emailAddresses, envContext);
							} else {
								dn = (DistinguishedName) env.get("requester.dn");
								if (dn != null) {
									getITIMURL(buf, dn, "RR",
											NON_MANUAL_ACTIVITY, isXHTML, null, envContext);
								}
								else
								{
									buf.append(generateURL(TargetProduct.CONSOLE.ordinal(),
											NON_MANUAL_ACTIVITY, isXHTML, envContext));
								}
							}
						}
					}
				}
			}
                
        } catch (TemplateException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);  
        	//output the itim console url in case of an exception
        	if(operationType == MANUAL_ACTIVITY) {
        		buf.append(generateURL(
						TargetProduct.CONSOLE.ordinal(),
						operationType, isXHTML, envContext));
			}
        	else {
        		buf.append(generateURL(
						TargetProduct.CONSOLE.ordinal(),
						operationType, isXHTML, envContext));
        	}
        }
    }
	
	/**
	 * Throws NullPointerException if the context has no activity; execute calls it only after a
	 * non-null context is confirmed.
	 */
	private boolean isEscalated(ExecutionContext ctx) {
		String activityResult = ctx.getActivity().getResult();
		// check for ES state of the activity result
		return activityResult != null && activityResult.equals("ES");
	}

	/*
	 * requester participant must be resolved at runtime. 
	 * Requester can be user or system account. 
	 */	
	private Participant getRequesterParticipant(ExecutionContext envContext, Participant inputParticipant) {
		// Works on a copy so that setName and setType do not change the definition's participant.
		Participant participant = Participant.create(inputParticipant.getID(), 
				inputParticipant.getName(), inputParticipant.getDescription(), inputParticipant.getType(), false) ;
		ExecutionContext parentCtx = envContext;
		ProcessInfo processInfo = parentCtx.getProcessInfo();
		// Walk up to the top level process and pick the
		// requester information from that process.
		while(processInfo.getParentProcessId() != 0) {
			parentCtx = new ExecutionContext(processInfo.getParentProcessId());
			processInfo = parentCtx.getProcessInfo();
		}
		ProcessParticipant processParticipant = processInfo.getRequester();
		if (processParticipant != null) {
			// User requesters give their DN as the name. Any other requester keeps the original
			// name but gets type "SA". With no requester, the unchanged copy is returned.
			if("U".equals(processParticipant.getType())) {
				DistinguishedName dn = processParticipant.getDistinguishedName();
				if(dn != null) {
					participant.setName(dn.toString());
				}
			} else {
				participant.setType("SA");
			}
		}
		return participant;
	}
	
	private Participant getRequesteeParticipant(ExecutionContext envContext, Participant inputParticipant) {
		Participant participant = Participant.create(inputParticipant.getID(), 
				inputParticipant.getName(), inputParticipant.getDescription(), inputParticipant.getType(), false) ;
		ExecutionContext parentCtx = envContext;
		ProcessInfo processInfo = parentCtx.getProcessInfo();
		// Unlike the requester, the current process's requestee is used when present. The
		// top-level process is consulted only when it has none.
		DistinguishedName dn = processInfo.getRequesteeDN();
		if(dn == null) {
			// No requestee on this process: walk up to the top level
			// process and pick the requestee information from that process.
			while(processInfo.getParentProcessId() != 0) {
				parentCtx = new ExecutionContext(processInfo.getParentProcessId());
				processInfo = parentCtx.getProcessInfo();
			}
			dn = processInfo.getRequesteeDN();
		}
		
		if(dn != null) {
			participant.setName(dn.toString());
		}
		return participant;
	}

	/**
	 * Writes one link per target type from getURLType, separated by a newline or <br/>. The order
	 * comes from HashSet iteration, not from insertion order. An empty set writes nothing.
	 */
	private void getITIMURL(StringBuffer buf, DistinguishedName dn,
			String participantType, int operationType, String isXHTML, Collection emailAddresses, ExecutionContext envContext)
			throws TemplateExecuteException {
		boolean firstURL = true;
		for (Integer integer : getURLType(dn,
				participantType, emailAddresses, envContext)) {
			int urlType = integer;

			if (!firstURL) {
				if (isXHTML.equals(FALSE)) {
					buf.append(NEW_LINE);
				} else {
					buf.append(BR);
				}
			}

			buf.append(generateURL(urlType, operationType, isXHTML, envContext));
			firstURL = false;

			if (forcedUrlAttribute != null) {
				// Provide only one URL when forcedURL is not null
				break;
			}
		}
	}
	
	  /**
	   * Maps a participant type code to target ordinals: SR system role, P and RE person, RR
	   * system user, RO role owners, ACC account, CM end user, emailAddresses persons found by
	   * mail, and NOTARGET for anything else, including "SA".
	   */
	  private Set<Integer> getURLType(DistinguishedName participantDN,
			  String participantType, Collection emailAddresses, ExecutionContext envContext) throws TemplateExecuteException {
	    	Set<Integer> urlType = new HashSet();
	    	if (participantType.equals("SR")) {
	    		urlType.add(getURLTypeForSystemRole(participantDN, true));
	    	}
	    	else if (participantType.equals("P") || participantType.equals("RE")) {
	    		urlType = getURLTypeForPerson(participantDN, true, envContext);
	    	}
	    	else if (participantType.equals("RR")) {
				urlType = getURLTypeForSystemUser(participantDN, envContext);
			}
	    	else if (participantType.equals("RO")) {
	    		// Role owners come from the owner attribute of the role in the environment. With
	    		// no role or no owners, the console is used.
	    		AttributeValue av = role != null ? role.getAttribute(ROLE_OWNER) : null;
	    		if (av != null && !av.isValueEmpty())
	    		{
	    			Collection<String> Owners = av.getValues();
	    			for (String roleOwner : Owners) {
	    				DistinguishedName dn = new DistinguishedName(roleOwner);
	    				// Owners whose DN looks like a person are classified through their system
	    				// users. Every other owner DN counts as a console target.
	    				if (isPersonDn(dn))
	    					urlType.addAll(getURLTypeForPerson(dn, true, envContext));
	    				else
							urlType.add(new Integer(TargetProduct.CONSOLE
									.ordinal()));
						if (urlType.size() >= NUM_DISTINCT_LINKS) {
	    					break;
	    				}
	    			}
	    		}
	            else
				{
					urlType.add(new Integer(TargetProduct.CONSOLE.ordinal()));
				}
			}
	    	else if (participantType.equals(TYPE_ACCOUNT)) {
				urlType = getURLTypeForAccount(participantDN, envContext);
			} else if (participantType.equals("CM")) {
				// Notification sent to Case Manager
				urlType.add(new Integer(TargetProduct.ENDUSER
						.ordinal()));
			}else if (participantType.equals(TYPE_EMAILS)) {				
				urlType = getURLTypeForPersonEmails(emailAddresses, envContext);
			}
	    	else {
	    		// no target for other participant types
	    		urlType.add(new Integer(TargetProduct.NOTARGET.ordinal()));
	    		
	    	}
	    	return urlType;
	    }
	  
	  	/**
	  	 * A role of category 3 is always a console target. Any other role is an end user target
	  	 * only when the view with the role's category as id, or view 1 as a fallback, grants a
	  	 * SELF_SERVICE task. With isParticipantTypeRole false, a not-found error keeps the
	  	 * directory's own message.
	  	 */
	  	private Integer getURLTypeForSystemRole(DistinguishedName participantDN, boolean isParticipantTypeRole) throws TemplateExecuteException {
	  		SystemRoleSearch  roleSearch = new SystemRoleSearch();
	  		SystemRoleEntity roleEntity = null;
	  		boolean doesViewHasEndUserAccess = false;
	  		try {
	  			roleEntity= roleSearch.lookup(participantDN);
	  			
	  		// Throws NullPointerException rather than ObjectNotFoundException if lookup returns
	  		// null without throwing.
	  		SystemRole role = (SystemRole) roleEntity.getDirectoryObject();
	  	    if (role.getCategory() != 3) {
	  			View view = getViewForSystemRole(role);
	  			doesViewHasEndUserAccess = viewHasEndUserAccess(view);
	  			if (doesViewHasEndUserAccess) {
	  				return new Integer(TargetProduct.ENDUSER.ordinal());
	  			}
	  		}
	  			return new Integer(TargetProduct.CONSOLE.ordinal());
	  			
	  		} catch (ModelCommunicationException e) {
				Object[] token = { e.getMessage() };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			} catch (ObjectNotFoundException e) {
				Object[] token = new Object[1];
				if (isParticipantTypeRole) {
					token[0] = PARTICIPANT_NOT_FOUND;
				} else {
					token[0] = e.getMessage();
				}
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			}
	  	}
	  
	  	/**
	  	 * Finds the system users owned by the person and classifies each role they hold. A user
	  	 * with no roles counts as an end user target. If no system user is owned, the result is
	  	 * empty. When validateDN is true, the person is looked up first so that a missing person
	  	 * can be reported with PARTICIPANT_NOT_FOUND.
	  	 */
	  	private Set<Integer> getURLTypeForPerson(DistinguishedName participantDN, boolean validateDN, ExecutionContext envContext) throws TemplateExecuteException{
	 		Set<Integer> urlType = new HashSet();
	  		SearchParameters params = new SearchParameters();
	  	    Collection searchParams = new ArrayList();
	  	    searchParams.add("erroles");
	  	    searchParams.add("eruid");
	  	    params.setAttributes(searchParams);
	  	    params.setScope(SearchParameters.SUBTREE_SCOPE);   
	  	    SystemUserSearch search = new SystemUserSearch();
	  	    SearchResults sysUserEntities = null;
	  	    PersonEntity personEntity = null;
	  	    try {
	  	    	if (validateDN) {
	  	    		PersonSearch personSearch = new PersonSearch();
	  	    		personEntity = personSearch.lookup(participantDN);
	  	    	}
	  			// Only erroles and eruid are requested, with subtree scope. The loop reads just
	  			// the roles.
	  			sysUserEntities = search.searchByOwner(participantDN,params);
	  			SearchResultsIterator it = sysUserEntities.iterator(); 
	  			while (it.hasNext()) {			
	  		      SystemUserEntity sysUserEntity = (SystemUserEntity)(it.next());
	  		      SystemUser sysUser = (SystemUser)sysUserEntity.getDirectoryObject();
	  		      Collection sysRoles = sysUser.getRoles();
	  		      if (sysRoles != null && !sysRoles.isEmpty()) {	  		    	
	  		    	Iterator sysIt = sysRoles.iterator();
	  		    	while(sysIt.hasNext())
	  		    	{
	  		    		urlType.add(getURLTypeForSystemRole((DistinguishedName) sysIt.next(), false));						
	  		    		if (urlType.size() >= NUM_DISTINCT_LINKS){
	  						break;
	  					}
	  		    	}
	  		      }
	  		      else
					{
						// person has no system roles - he is an end user
						urlType.add(new Integer(TargetProduct.ENDUSER
								.ordinal()));
					}
					// Checked both inside the role loop and after each user, so the search stops
					// as soon as both target types have been seen.
					if (urlType.size() >= NUM_DISTINCT_LINKS) {
	  					break;
	  				}
	  			}		
	  		
	  	    }	  	  catch (PartialResultsException e) {
	  			Object[] token = { e.getMessage() };
	  			throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
	  		} catch (TemplateExecuteException e) {
	  			Object[] token = { e.getMessage() };
	  			throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
	  		} catch (ModelCommunicationException e) {
				Object[] token = { e.getMessage() };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			} catch (ObjectNotFoundException e) {
				Object[] token = new Object[1];
				// A null personEntity after validation means the person lookup itself failed, not
				// a later search.
				if (validateDN && personEntity == null) {
					token[0] = PARTICIPANT_NOT_FOUND;
				} else {
					token[0] = e.getMessage();
				}
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			} finally {
	  	    	// Results are closed on every exit. Errors from close are ignored so that they do
	  	    	// not mask the real outcome.
	  	    	if (sysUserEntities != null) {
					try {
						sysUserEntities.close();
					} catch (Exception e) {
					}
				}
	  	    }
	  		return urlType;
		}
	  
	  	/**
	  	 * Classifies a single system user by its own roles. Unlike the person path, every lookup
	  	 * failure keeps the directory's message.
	  	 */
	  	private Set<Integer> getURLTypeForSystemUser(DistinguishedName participantDN,ExecutionContext envContext) throws TemplateExecuteException{
	  		Set<Integer> urlType = new HashSet();
	  		SystemUserSearch sysUserSearch = new SystemUserSearch();
	  		SystemUserEntity sysUserEntity = null;
	  		try {
				
	  			sysUserEntity= sysUserSearch.lookup(participantDN);
				SystemUser sysUser = (SystemUser) sysUserEntity.getDirectoryObject();
		  		Collection sysRoles = sysUser.getRoles();
	  		     if (sysRoles != null && !sysRoles.isEmpty()) {	  		    	
	  		    		  Iterator sysIt = sysRoles.iterator();
	  		    		  while(sysIt.hasNext())
	  		    		  {
	  		    		    	urlType.add(getURLTypeForSystemRole((DistinguishedName) sysIt.next(), false));						
	  		    		    	if (urlType.size() >= NUM_DISTINCT_LINKS){
	  		    					break;
	  		    				}
	  		    		  }
	  		    	} else{
	  		    		// person has no system roles - he is an end user
	  		    		urlType.add(new Integer(TargetProduct.ENDUSER.ordinal()));
	  		    	}
	  		     
			} catch (ModelCommunicationException e) {
				Object[] token = { e.getMessage() };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			} catch (ObjectNotFoundException e) {
				Object[] token = { e.getMessage() };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			}
	  		return urlType;
	  	}
	  	
	  	/**
	  	 * An account with isEnroleAccount true is classified by its erroles values, read as role
	  	 * DNs. Any other account is classified through its owner, using the person search. A
	  	 * missing account or role is reported with PARTICIPANT_NOT_FOUND.
	  	 */
	  	private Set<Integer> getURLTypeForAccount(DistinguishedName participantDN,ExecutionContext envContext) throws TemplateExecuteException{
	  		Set<Integer> urlType = new HashSet();
	  		AccountSearch accSearch = new AccountSearch();
	  		try {
	  			AccountEntity accountEntity = accSearch.lookup(participantDN);
  				Account acc = (Account) accountEntity.getDirectoryObject();	
  			if(acc.isEnroleAccount())
  			{
  				AttributeValue sysRoles = acc.getAttribute("erroles");	
  				if(sysRoles != null && !sysRoles.isValueEmpty())		
  				{
  					Iterator sysIt = sysRoles.getValues().iterator();	  					
  		    		while(sysIt.hasNext())
  		    		{		  		    		  
  		    		   	urlType.add(getURLTypeForSystemRole(new DistinguishedName(sysIt.next().toString()), false));						
  		    		   	if (urlType.size() >= NUM_DISTINCT_LINKS){
  		    					break;
  		    		   	}
  		    		  }
  				}
  				else
				{
					// person has no system roles - he is an end user
					urlType.add(new Integer(TargetProduct.ENDUSER.ordinal()));
				}
  				
  				} else
  				{
  					urlType = getURLTypeForPerson(acc.getOwnerDN(), true, envContext);
				}  
	  			} catch (ModelCommunicationException e) {
				Object[] token = { e.getMessage() };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);
			} catch (ObjectNotFoundException e) {
				Object[] token = { PARTICIPANT_NOT_FOUND };
				throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL, token);			
			}
	  		return urlType;
	  	}
 
    /**
     * The urlType must be a valid TargetProduct ordinal, because it indexes values(). In XHTML
     * mode the URL is both the href and the link text; for example, "u" becomes <a href="u">u</a>.
     * The participant DN is taken from the first runtime participant.
     */
    private String generateURL(int urlType, int activityType, String isXHTML,
			ExecutionContext envContext) throws TemplateExecuteException {
		final String START_ANCHOR = "<a href=\"";
		final String END_ANCHOR = "\">";
		final String CLOSE_ANCHOR = "</a>";
		String url = ITIMUrlFactory.getInstance().resolveUrl(envContext,
				forcedUrlAttribute, TargetProduct.values()[urlType],
				notificationTemplate, getParticipantDN(), workItemID);
		return (isXHTML.equals(TRUE)) ? START_ANCHOR + url + END_ANCHOR + url
				+ CLOSE_ANCHOR : url;
	}

    public String getName () {
        return NAME;
    }

    public String getType () {
        return TYPE;
    }

    /**
     * ITIMURL output is never locale dependent.
     */
    public boolean isLocaleDependent (){

        return false;
    }

    public void validate() throws TemplateParseException{
        // no validation needed

    }
 
    
    /**
     * Return a debug String.
     */
    public String toString () {
        // Debug form, for example "ITIMUrlSegment[key=null]" before any forced URL is known.
        StringBuffer str = new StringBuffer();
        
        str.append(getType() + "[");
        str.append("key=" + forcedUrlAttribute);
        str.append("]");
        
        return str.toString();
    }
    
    /**
     * return an XHTML version of this segment.
     *
     */
    public String toXML () {
        return XhtmlUtil.createInlineElement("ITIMURL").toString();
    }
    
    /**
     * A case-insensitive substring test, so "ou=people" anywhere in the DN, not only in its first
     * component, counts as a person.
     */
    private boolean isPersonDn (DistinguishedName dn) {
    	boolean isPerson = false;
    	
		String lowerCaseDN = dn.getAsString().toLowerCase();
		if (lowerCaseDN.contains("ou=people")) { 
    		isPerson= true;
    	}
		return isPerson;
    }
	
	/**
	 * Classifies each person matched by email until two target types are found. When no person
	 * matches, or the matches yield no targets, the console is used.
	 */
	private Set<Integer> getURLTypeForPersonEmails(Collection emailAddresses, ExecutionContext envContext)
			throws TemplateExecuteException {
		Collection personEntities = getPersonsByEmailAddress(emailAddresses);
		Set<Integer> urlType = new HashSet();
		Iterator iter = personEntities.iterator();
		while (iter.hasNext()) {
			PersonEntity person = (PersonEntity) iter.next();
			DistinguishedName personDN = person.getDistinguishedName();
			urlType.addAll(getURLTypeForPerson(personDN, false, envContext));
			if (urlType.size() >= NUM_DISTINCT_LINKS) {
				break;
			}
		}
		if (urlType.isEmpty()) {
			urlType.add(new Integer(TargetProduct.CONSOLE
					.ordinal()));
		}
		return urlType;
	}

	/**
	 * Runs one OR search per address across every attribute that can hold the email in this
	 * tenant. Each address is escaped for LDAP filters before use. A partial result for one
	 * address is logged and the other addresses are still searched. If the tenant has no DN, an
	 * empty collection is returned.
	 */
	private Collection getPersonsByEmailAddress(Collection emailAddresses) throws TemplateExecuteException {
		Collection personEntities = new ArrayList();
		PersonSearch search = new PersonSearch();
		SearchParameters params = new SearchParameters();
		params.setScope(SearchParameters.SUBTREE_SCOPE);
		SearchResults results = null;
		try {
			DistinguishedName tenantDN = getTenantDN();
			if (tenantDN != null) {
				Set mappedAttributes = getMappedAttributeNames(tenantDN);
				CompoundDN orgDN = new CompoundDN(tenantDN);

				Iterator iter = emailAddresses.iterator();
				while (iter.hasNext()) {
					String emailAddress = LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter((String)iter.next());
					String filter = FilterFactory.create("|", mappedAttributes, emailAddress);
					try {
						results = search.searchByFilter(orgDN, filter, params);
						if (results != null) {
							personEntities.addAll(results.toCollection());
						}
					} catch (PartialResultsException e) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPersonsByEmailAddress", e);
					} finally {
						// Nulling results after closing stops the outer finally from closing the
						// same results a second time.
						if (results != null) {
							results.close();
							results = null;
						}
					}

				}
			}
		} catch (ObjectNotFoundException e) {
			Object[] token = { e.getMessage() };
			throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL,
					token);
		} catch (ModelCommunicationException e) {
			Object[] token = { e.getMessage() };
			throw new TemplateExecuteException(ERROR_OCCURED_EXECUTING_ITIMURL,
					token);
		} finally {
			if (results != null) {
				results.close();
			}
		}

		return personEntities;
	}
	
	/**
	 * Starts with the standard person email attribute and adds, lowercased, whatever attribute
	 * each Person and BPPerson profile of the tenant maps it to. Duplicates collapse in the set.
	 */
	private Set getMappedAttributeNames(DistinguishedName tenantDN) {
		final String PERSON_CATEGORY = "Person";
		final String BP_PERSON_CATEGORY = "BPPerson";
		
		Set mappedAttributeNames = new HashSet();
		mappedAttributeNames.add(Person.PERSON_ATTR_EMAIL);
		
		Collection personProfiles = ProfileLocator.getProfileByCategory(
				tenantDN, PERSON_CATEGORY);
		Collection bpPersonProfiles = ProfileLocator.getProfileByCategory(
				tenantDN, BP_PERSON_CATEGORY);
		Vector profileNames = new Vector();
		profileNames.addAll(personProfiles);
		profileNames.addAll(bpPersonProfiles);
		
		Iterator iter = profileNames.iterator();
		while (iter.hasNext()) {
			ObjectProfile objProfile = (ObjectProfile)iter.next();
			String mappedAttributeName = objProfile.getMappedAttribute(Person.PERSON_ATTR_EMAIL);
			if (mappedAttributeName != null) {
				mappedAttributeNames.add(mappedAttributeName.toLowerCase());
			}
			
		}
		return mappedAttributeNames;
	}


	/**
	 * Uses the tenant id stored by execute. A not-found or communication error propagates to
	 * getPersonsByEmailAddress.
	 */
	private DistinguishedName getTenantDN() throws ObjectNotFoundException, ModelCommunicationException {
		DirectorySystemSearch dss = new DirectorySystemSearch();
		DirectorySystemEntity dse = dss.searchById(tenant);
		return dse.getDistinguishedName();
	}

	/**
	 * Returns the DN of the first runtime participant only, or null when the collection is missing
	 * or empty.
	 */
	private DistinguishedName getParticipantDN() {
		if (participants != null) {
			Iterator iterator = participants.iterator();
			if (iterator.hasNext()) {
				ActivityRuntimeParticipant participant = (ActivityRuntimeParticipant) iterator
						.next();
				participant.getType();
				DistinguishedName dn = participant.getDistinguishedName();
				return dn;
			}
		}
		return null;
	}


	/**
	 * A system role's category doubles as its view id. If that view cannot be loaded, view 1 is
	 * tried. Failures are only logged, and null is returned when both loads fail.
	 */
	private View getViewForSystemRole(SystemRole systemRole) {
		String methodName = "getViewForSystemRole";
		final int ID_DEFAULT_VIEW = 1;
		View view = null;
		ViewStore store = new ViewStore();
		Integer viewIdI = new Integer(systemRole.getCategory());
		try {
			view = store.getView(viewIdI);
		} catch (SQLException sql) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, sql,"Could not load view: " + viewIdI);
		} catch (ObjectNotFoundException onf) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, onf,"Could not load view: " + viewIdI);
		} catch (NamingException nn) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, nn,"Could not load view: " + viewIdI);
		}

		if (view == null) {
			try {
				view = store.getView(ID_DEFAULT_VIEW);
			} catch (SQLException sql) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, sql,"The user does not have any views, use the default ");
			} catch (ObjectNotFoundException onf) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, onf,"The user does not have any views, use the default ");
			} catch (NamingException nn) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, nn,"The user does not have any views, use the default ");
			}
		}
		return view;
	}


	/**
	 * A null view, or a view with no task id starting with SSUItaskId, means no end user access.
	 */
	private boolean viewHasEndUserAccess(View view) {
		if (view != null) {
			Collection<String> viewableTaskIds = view.getViewableTaskIds();

			for (String taskId : viewableTaskIds) {
				if (taskId.startsWith(SSUItaskId)) {
					return true;
				} 
			}
		}
		
		return false;
	}

	/**
	 * Task id prefix that marks self-service access in a view.
	 */
	private String SSUItaskId = "SELF_SERVICE";

	
}
