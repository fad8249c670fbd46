package com.ibm.wps.wpx.list.repository;

import com.ibm.websphere.wmm.MemberService;
import com.ibm.websphere.wmm.datatype.BaseMemberIdentifier;
import com.ibm.websphere.wmm.datatype.Member;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.StringSet;
import com.ibm.wkplc.util.servicelocator.ServiceManager;
import com.ibm.wps.command.AbstractCommand;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.command.puma.GetGroupCommand;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.ac.ListAccessControl;
import com.ibm.wps.wpx.list.ac.ListAccessControlFactory;
import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;
import com.ibm.ws.wmm.datatype.impl.StringSetFactory;

/**
 * addRole and removeRole catch every Throwable, print a stack trace when logging is enabled and
 * pass the failure on to the caller as a RuntimeException.
 */
public class ListAccessManagerImpl implements ListAccessManager
{
	// list roles: manager, editor, reader, author
	public static final int[] LIST_ROLES = 
		{ListDef.ROLE_MANAGER, ListDef.ROLE_EDITOR, ListDef.ROLE_READER, ListDef.ROLE_AUTHOR};
	
	private Logger logger = LogManager.getLogManager().getLogger(ListAccessManagerImpl.class);
	
	/**
	 * Shared by all instances; set by getMemberService on the first successful lookup.
	 */
	private static MemberService wmmService;
	private static final String EJB_NAME= "ejb/MemberServiceHome";
	
	/**
	 * Add a role to a list.
	 * 
	 * @see com.ibm.wps.wpx.list.repository.ListAccessManager#addRole(java.lang.String, int, java.lang.String)
	 */
	public void addRole(String listGUID, int listRole, String groupId)
	{
		try
		{
		    if (logger.isLogging(112))
		        logger.entry(112, "addRole", listGUID, groupId);
		    
		    MemberIdentifier wmmGroup = null; 
		    // Any value other than 1, 2 or 3 maps to READER.
		    String role = convertListRole(listRole);
			// Only the list GUID is passed; the project id and the authoring environment are null.
			ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);
					
			
			// for lists whose GUID starts with "_" the group id is used directly as the
			// member identifier; otherwise the group is looked up first
			if (listGUID.startsWith("_"))
			{
				wmmGroup = MemberIdentifierFactory.getInstance(groupId, null);
			}
			else
			{
			    // A null actor makes getGroup throw IllegalArgumentException, and a null group
			    // makes getId throw. Either one skips the role change and lands in the catch.
			    User actor = UserManager.getPumaService().findUserById(SecurityContext.getUser());
			    Group group = getGroup(actor, groupId);
				wmmGroup = resolveWMMGroup(group.getId());
			}
			    
			lac.addRole(role, wmmGroup);
		}
		catch (Throwable t)
		{
		    if (logger.isLogging(100))
		        t.printStackTrace();
		    throw new RuntimeException(t);
		}
		finally
		{
	        // Exit is logged whether or not the role was added.
	        if (logger.isLogging(112))
	            logger.exit(112, "addRole");
		    
		}
	}

	
	/**
	 * Remove role from a list.
	 * 
	 * @see com.ibm.wps.wpx.list.repository.ListAccessManager#removeRole(java.lang.String, java.lang.String)
	 */
	public void removeRole(String listGUID, String groupId)
	{
		try
		{
		    if (logger.isLogging(112))
		        logger.entry(112, "removeRole", listGUID, groupId);
		    
		    MemberIdentifier wmmGroup = null;
			ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);
					
			// for lists whose GUID starts with "_" the group id is used directly as the
			// member identifier; otherwise the group is looked up first
			if (listGUID.startsWith("_"))
			{
				wmmGroup = MemberIdentifierFactory.getInstance(groupId, null);
			}
			else
			{
			    User actor = UserManager.getPumaService().findUserById(SecurityContext.getUser());
			    Group group = getGroup(actor, groupId);
				wmmGroup = resolveWMMGroup(group.getId());
			}

			// Removes every role the member holds on the list, not just one.
			lac.removeRoles(wmmGroup);
		}
		catch (Throwable t)
		{
		    if (logger.isLogging(100))
				t.printStackTrace();
		    throw new RuntimeException(t);
		}
		finally
		{
		    if (logger.isLogging(112))
		        logger.exit(112, "removeRole");
		}
	}
	
    /**
     * Convenience method that returns a group corresponding to
     * the specified <code>listRoleGroup</code>. Null is retured if the
     * group command does not complete successfully.
     * 
     * @param actor The valid user (actor) that is currently logged on.
     * @param listRoleGroup The unique id of a group to retrieve.
     * @return The group for the specified unique id or null otherwise.
     * @throws CommandException
     */
    public static Group getGroup(User actor, String listRoleGroup) throws CommandException {
        // actor cannot be null
        if (actor == null) {
            throw new IllegalArgumentException();
        }

        // listRoleGroup cannot be null
        if (listRoleGroup == null) {
            throw new IllegalArgumentException();
        }

        // Stays null when the command reports failure without a stored exception.
        Group group = null;

        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setCaller(actor);
        cmd.setGroupId(listRoleGroup);
        if (executeCommand(cmd)) {
            group = cmd.getGroup();
        }

        return group;
    }

    /**
     * Convenience method that executes the specified <code>command</code> and
     * throws an <code>CommandException</code> if necessary.
     * <p>
     * An exception could occur while executing a command which would than be
     * stored within the command.
     * 
     * @param command
     *            The command to execute
     * @return <code>true</code> if the command completed successfully or
     *         <code>false</code> otherwise.
     * @throws CommandException
     *             This is thrown by the command.
     */
    public static boolean executeCommand(AbstractCommand command) throws CommandException {
        boolean success = false;

        // Printed to standard output on every call, regardless of the logger level.
        System.out.println("Executing command: " + command);

        // Only status 1 counts as success. Any other status rethrows the command's stored
        // exception, or returns false if none was stored.
        command.execute();

        // determine success by the execute status; rethrow a stored exception on failure
        if (false == (success = command.getExecuteStatus() == 1)) {
            CommandException commandException = command.getException();

            if (commandException != null) {
                throw commandException;
            }
        }
        
        System.out.println("Result= " + success + " for Executing command: " + command);
        
        return success;
    }	
	

	private String convertListRole(int listRole)
	{
		String role = ListAccessControl.ROLE_READER;
		
		// Matches LIST_ROLES: 3 manager, 2 editor, 0 reader, 1 author.
		if (listRole == ListDef.ROLE_MANAGER)
			role = ListAccessControl.ROLE_MANAGER;
		else if (listRole == ListDef.ROLE_EDITOR)
			role = ListAccessControl.ROLE_EDITOR;
		else if (listRole == ListDef.ROLE_AUTHOR)
			role = ListAccessControl.ROLE_AUTHOR;
		else if (listRole == ListDef.ROLE_READER )
			role = ListAccessControl.ROLE_READER;
		
		return role;
	}
	
	/**
	 * Given a group id, return the wmm object that corresponds to the group 
	 * 
	 * @param groupId
	 * @return
	 */
	private MemberIdentifier resolveWMMGroup(String groupId)
	{
		// The same construction as the "_" branch of addRole. The two branches differ only in
		// whether the id is first checked through GetGroupCommand.
		MemberIdentifier mid = MemberIdentifierFactory.getInstance(groupId, null);
		return mid;
	}

    /**
     * Convenience method that returns a singleton MemberService or locate it if
     * not yet available.
     * 
     * <code>EJB_NAME</code> is private constant ("ejb/MemberServiceHome")
     * 
     * @return MemberService
     */
    public static MemberService getMemberService() throws Exception {
        // A failed lookup throws and leaves the cache empty, so the next call tries again.
        if (wmmService == null) {
            wmmService = (MemberService) ServiceManager.locateService(EJB_NAME);
        }

        return wmmService;
    }
    
    public static String getUserWmmDnFromWmmId(String wmmId){
        String wmmDn = null;
        try { 
            MemberService memberService = getMemberService();
            MemberIdentifier partialMemberId = MemberIdentifierFactory.getInstance(null, wmmId);
            // An empty attribute set; only the identifier is needed.
            StringSet noAttributesNeeded = StringSetFactory.getInstance(0);
            Member member = memberService.getMember(partialMemberId, noAttributesNeeded);
            MemberIdentifier completeMemberId = member.getMemberIdentifier();
            // Returns null if any step fails, including a member identifier that is not a
            // BaseMemberIdentifier.
            wmmDn = ((BaseMemberIdentifier) completeMemberId).getMemberDN();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return wmmDn;
    }    
}
