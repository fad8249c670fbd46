package com.ibm.itim.workflowextensions.role;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocalHome;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.WorkflowState;
import com.ibm.itim.workflowextensions.CompleteActivity;
import com.ibm.itim.workflowextensions.ExtensionMessage;
import com.ibm.itim.workflowextensions.ExtensionRuntimeException;
import com.ibm.itim.workflowextensions.PersonExtensions;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/** 
 * Used when a Role Hierarchy Change activity is being executed and it
 * is determined that one or more persons need assignment checks 
 * done due to the role hierarchy change.
 */
public class EnforceRoleHierarchyChange extends ExtensionMessage {

    private static final long serialVersionUID = -5549839309388022274L;
    
    private static final PDLogger PROFILE = JLogUtil.getTraceLoggerByCategory("profiling."+EnforceRoleHierarchyChange.class.getName());
	private static final PDLogger TRACE = JLogUtil.getTraceLogger(EnforceRoleHierarchyChange.class);
	
	
	/** This will hold the ID of the process being executed. */
	private long processId = 0;
	
	/** This will hold the ID of the activity being executed. */
	private long activityId = 0;
	
	/** This will hold the collection of data required for this execution.  */
	private Collection affectedUsers = null;
	
	/** If it is true, we will process the Role policies for each affected person.
	 */
	private boolean evaluatePolicy = false;
	
	/** Hold data relative to changes made in the role hierarchy. */
	private RoleHierarchyChanges roleHierarchyChanges = null;
	
	/** Hold a collection of roles that could have assignment attribute values.  This
	 * collection includes all the roles that were affected by the role hierarchy change.
	 */
	private List<DistinguishedName> rolesWithAssignmentData = new ArrayList<DistinguishedName>();
	
	/** Hold a boolean on whether we cleanup the assignment data for each person or not.
	 * By default, we do not cleanup (no assignment attributes on any roles that were
	 * affected)
	 */
	private boolean cleanupAssignmentData = false;
	
	/** default constructor */
	@SuppressWarnings("unused")
	private EnforceRoleHierarchyChange() {
		super(true);
		
	}
	
	/**
	 * Create this extension.
	 * 
	 * @param processId the process ID of the process being executed.
	 * @param activityId the activity ID of the activity being executed.
	 * @param roleHierarchyChanges hold data about changes in the role hierarchy
	 * @param affectedUsers the users that are affected by the role hierarchy change
	 * @param evaluatePolicy boolean on whether the role policy is evaluated
	 *                       for the affected users.
	 * @param rolesWithAssignmentData List of potential Assignment Attribute values that
	 *                       will need to be cleaned up.
	 */
	public EnforceRoleHierarchyChange(long processId, long activityId, 
	        RoleHierarchyChanges roleHierarchyChanges, Collection affectedUsers,
	        boolean evaluatePolicy, List<DistinguishedName> rolesWithAssignmentData) {
		super(true);
		
		this.processId = processId;
		this.activityId = activityId;
		this.affectedUsers = affectedUsers;
		this.evaluatePolicy = evaluatePolicy;
		this.roleHierarchyChanges = roleHierarchyChanges;
		this.rolesWithAssignmentData = rolesWithAssignmentData;
		
		// rolesWithAssignmentData must be non-null. It is kept by reference, and cleanup is
		// enabled only if it has at least one entry, so an empty list skips the per-person role
		// check.
		if (rolesWithAssignmentData.size()>0){
		    cleanupAssignmentData  = true;
		}
	}
	
	@Override
	public void execute() {
		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.entry(Level.DEBUG_MAX, this, "execute");
		}
		ProfilingEvent event = null;
		
		try
		{
			event = new ProfilingEvent(this, "execute()");
			event.start();
			
			// When the process is aborted, no user is processed and no completion is sent.
			if (!isAborted()) {

				if (TRACE.isLoggable(Level.DEBUG_MID)) {
					// affectedUsers must be non-null. It is dereferenced here when tracing is on
					// and always by the iterator below.
					TRACE.text(Level.DEBUG_MID, this, "execute", "Handling "+affectedUsers.size()+" users.");
				}
				
				final String resultSummary = "PE";
				final String resultDesc = null;
				
				// One PersonExtensions, marked as background, is shared by every person in this
				// message.
				ExecutionContext ctx = new ExecutionContext(processId, activityId);
		        PersonExtensions personExt = new PersonExtensions(ctx);
		        personExt.setIsBackground(true);
				
				Iterator<DistinguishedName> userIterator = affectedUsers.iterator();
				while(userIterator.hasNext())
				{
					/* This will be set to true only if the person has been handled
					 * without an exception.
					 */
					boolean success = false;
					// Every element must be a DistinguishedName, or the cast throws
					// ClassCastException. The data handler fills the list with person DNs.
					DistinguishedName dn = userIterator.next();
					// A RetryException for any person ends the loop. Later persons are skipped and
					// no completion is sent, while changes already made for earlier persons stay
					// in place.
					try {
						
						PersonEntity perEntity = getPersonEntity(dn);
						Person person = (Person) perEntity.getDirectoryObject();
														
						// The roles are read before the policy is enforced, and the cleanup check
						// below uses them.
						Collection<DistinguishedName> roles = person.getRoles();
						
						//Enforce the policy.
						if (evaluatePolicy){
							
						    personExt.enforcePolicyForPerson(person, roleHierarchyChanges);
						}
						
						// Policy enforcement runs first. Cleanup then runs only if the person
						// holds at least one role from rolesWithAssignmentData.
						if ((cleanupAssignmentData) && (doesRoleExist(roles))){
						    cleanupRoleAssignmentData(perEntity);
						}
						success = true;
						
					}catch (RetryException re) {
						
						if (TRACE.isLoggable(Level.DEBUG_MIN)) {
							TRACE.exception(Level.DEBUG_MIN, this, "execute", re);
						}
						throw ExtensionRuntimeException.wrapException(re);
					}
					
				}//end foreach user
				
				// Sent once, after every person in this message has been handled without an
				// exception.
				sendComplete(new ProcessResult(1, resultSummary,
						resultDesc, null));
				
			} else {
				/* If the workflow has been aborted, ignore subsequent request messages. */
				if (TRACE.isLoggable(Level.DEBUG_MID)) {
					TRACE.text(Level.DEBUG_MID, this, "execute", "Process has been aborted, ignoring message");
				}
			}
		}
		finally
		{
			if (event != null)
			{
				event.end();
				if (PROFILE.isLoggable(Level.DEBUG_MAX))
				{
					PROFILE.text(Level.DEBUG_MAX, this, "execute", event.toString());
				}
			}
		}

		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.exit(Level.DEBUG_MAX, this, "execute");
		}
	}//end execute.
	
	
	private boolean isAborted()
	{
		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.entry(Level.DEBUG_MAX, this, "isAborted");
		}
		boolean isAborted = false;
		
		try {
			ProcessManagerLocalHome processManagerHome = (ProcessManagerLocalHome)
	        		EJBFactory.getLocalHome("java:comp/env/ejb/ProcessManagerLocalHome");
	        ProcessManagerLocal processMgr = processManagerHome.create();
	        isAborted = WorkflowState.isAborted(processMgr.getProcessInfo(processId).getState());
		}
		catch (NamingException ne)
		{
			if (TRACE.isLoggable(Level.DEBUG_MIN)) {
				TRACE.exception(Level.DEBUG_MIN, this, "isAborted", ne);
			}
			throw ExtensionRuntimeException.wrapException(ne);
		} 
		catch (CreateException ce) {
			if (TRACE.isLoggable(Level.DEBUG_MIN)) {
				TRACE.exception(Level.DEBUG_MIN, this, "isAborted", ce);
			}
			throw ExtensionRuntimeException.wrapException(ce);
		}
		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.exit(Level.DEBUG_MAX, this, "isAborted", isAborted);
		}
		
		return isAborted;
	}
	
	private void sendComplete(ProcessResult result)
	{
		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.entry(Level.DEBUG_MAX, this, "sendComplete", result);
		}
		
		if (processId != 0 && activityId != 0)
		{
			CompleteActivity ca = new CompleteActivity(processId, activityId, result);
			ca.send();
		}
		
		if (TRACE.isLoggable(Level.DEBUG_MAX)) {
			TRACE.exit(Level.DEBUG_MAX, this, "sendComplete", result);
		}
	}//end sendComplete.

	/**
	 * Turns ITIMException into RetryException so that execute handles every per-person failure
	 * through one catch.
	 */
	private void cleanupRoleAssignmentData(PersonEntity personEntity) throws RetryException {
		// remove the assignment data from the entry
		try {
			personEntity.cleanupRoleAssignmentData();
		} catch (ITIMException e) {
			throw new RetryException(e);
		}
	}
	
	private PersonEntity getPersonEntity(DistinguishedName personDN) throws RetryException {
		try {
			// A lookup failure also becomes a RetryException and stops the whole batch in execute.
			return new PersonSearch().lookup(personDN);
		} catch (ITIMException e) {
			throw new RetryException(e);
		}
	}

	/**
	 * Returns true at the first role found in rolesWithAssignmentData, and false for an empty
	 * roles collection. Matching relies on DistinguishedName equality and costs up to roles × list
	 * size comparisons.
	 */
	private boolean doesRoleExist(Collection<DistinguishedName> roles){
	    
	    boolean isExist = false;
	    
	    for (DistinguishedName dn : roles){
	        if (rolesWithAssignmentData.contains(dn)){
	            isExist = true;
	            break;
	        }
	    }
	    
	    return isExist;
	}
}//end class.
