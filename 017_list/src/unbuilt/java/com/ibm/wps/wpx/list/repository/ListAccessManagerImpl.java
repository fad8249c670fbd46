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
import com.ibm.wps.puma.Principal;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.wpx.list.ac.ListAccessControl;
import com.ibm.wps.wpx.list.ac.ListAccessControlFactory;
import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;
import com.ibm.ws.wmm.datatype.impl.StringSetFactory;

/**
 * Grants and removes list roles for groups. addRole and removeRole pass every failure on to the
 * caller as an unchecked exception, so callers learn that a change did not happen.
 */
public class ListAccessManagerImpl implements ListAccessManager {

    private Logger logger = LogManager.getLogManager().getLogger(ListAccessManagerImpl.class);

    /**
     * The role codes convertListRole maps: 3 MANAGER, 2 EDITOR, 0 READER, 1 AUTHOR.
     */
    public static final int[] LIST_ROLES = { 3, 2, 0, 1 };

    /**
     * @see ListAccessManager#addRole(String, int, String)
     */
    public void addRole(String listGUID, int listRole, String groupId) {
        try {
            if (logger.isLogging(112)) {
                logger.entry(112, "addRole", listGUID, groupId);
            }
            
            MemberIdentifier wmmGroup = null;
            // Any code outside these four becomes READER.
            String role = convertListRole(listRole);
            ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);
            // A GUID starting with "_" uses groupId as the member identifier directly. Any other
            // GUID looks the group up on behalf of the user in the current security context.
            if (listGUID.startsWith("_")) {
                wmmGroup = MemberIdentifierFactory.getInstance(groupId, null);
            } else {
                User actor = UserManager.getPumaService().findUserById(SecurityContext.getUser());
                Group group = getGroup(actor, groupId);
                // A null group from getGroup throws here. The catch below then ends the call
                // without a role change.
                wmmGroup = resolveWMMGroup(((Principal) group).getId());
            }
            lac.addRole(role, wmmGroup);
        } catch (Throwable t) {
            if (logger.isLogging(100)) {
                t.printStackTrace();
            }
            throw new RuntimeException(t);
        } finally {
            if (logger.isLogging(112)) {
                logger.exit(112, "addRole");
            }
        }

    }

    /**
     * @see ListAccessManager#removeRole(String, String)
     */
    public void removeRole(String listGUID, String groupId) {
        try {
            if (logger.isLogging(112)) {
                logger.entry(112, "removeRole", listGUID, groupId);
            }
            MemberIdentifier wmmGroup = null;
            ListAccessControl lac = ListAccessControlFactory.create(null, listGUID, null);
            // Group resolution is the same as in addRole.
            if (listGUID.startsWith("_")) {
                wmmGroup = MemberIdentifierFactory.getInstance(groupId, null);
            } else {
                User actor = UserManager.getPumaService().findUserById(SecurityContext.getUser());
                Group group = getGroup(actor, groupId);
                wmmGroup = resolveWMMGroup(((Principal) group).getId());
            }

            // Removes every role this group holds on the list.
            lac.removeRoles(wmmGroup);
        } catch (Throwable t) {
            if (logger.isLogging(100)) {
                t.printStackTrace();
            }
            throw new RuntimeException(t);
        } finally {
            if (logger.isLogging(112)) {
                logger.exit(112, "removeRole");
            }
        }
    }
    
    /**
     * Runs the lookup with actor as the command caller. Returns null when the command fails
     * without attaching an exception. A null actor or group id is rejected before anything runs.
     */
    public static Group getGroup(User actor, String listRoleGroup) throws CommandException {
        if (actor == null) {
            throw new IllegalArgumentException();
        } else if (listRoleGroup == null) {
            throw new IllegalArgumentException();
        }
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
     * Success means an execute status of exactly 1. A failure carrying an exception rethrows it,
     * and a failure without one returns false.
     */
    public static boolean executeCommand(AbstractCommand command) throws CommandException {
        boolean success = false;
        System.out.println("Executing command: " + command);
        command.execute();
        success = (command.getExecuteStatus() == 1);
        if (!success) {
            CommandException commandException = command.getException();
            if (commandException != null) {
                throw commandException;
            }
        }
        System.out.println("Result= " + success + " for Executing command: " + command);
        return success;
    }

    private String convertListRole(int listRole) {
        // READER is the default, so codes other than 0 to 3 also end up here.
        String role = ListAccessControl.ROLE_READER;
        if (listRole == 3) {
            role = ListAccessControl.ROLE_MANAGER;
        } else if (listRole == 2) {
            role = ListAccessControl.ROLE_EDITOR;
        } else if (listRole == 1) {
            role = ListAccessControl.ROLE_AUTHOR;
        } else if (listRole == 0) {
            role = ListAccessControl.ROLE_READER;
        }
        return role;
    }

    /**
     * Only wraps the id in an identifier. No directory lookup happens here.
     */
    private MemberIdentifier resolveWMMGroup(String groupId) {

        // get WMM identifier for group
        MemberIdentifier mid = MemberIdentifierFactory.getInstance(groupId, null);

        return mid;
    }
    
    private static MemberService wmmService;
    private static final String EJB_NAME = "ejb/MemberServiceHome";
    
    /**
     * Gets the membership service
     * 
     * @return MemberService An implementation of the membership service
     * @throws Exception If there are problems doing the lookup.
     */
    public static MemberService getMemberService() throws Exception {
      
      /**
       * We cache the wmmService value to avoid doing a lookup
       * of the WMM EJB every time.
       */
      if (wmmService == null) {
              // The result is cached in a static field. A null result is looked up again on the
              // next call.
              wmmService = (MemberService) ServiceManager.locateService(EJB_NAME);
      }
      return wmmService;
    }

    /**
     * Looks up the Distinguished Name of a member in Portal WMM by its unique id.
     * 
     * @param wmmId
     *            The unique id of a member in Portal's WMM
     *            
     * @return The Distinguished Name of the member, or null if the lookup failed.
     */
    public static String getUserWmmDnFromWmmId(String wmmId) {
      // Stays null when any step fails, including when no member is found for the id.
      String wmmDn = null;
      try {
        // Get the member service
        MemberService memberService = getMemberService();

        // Get a member identifier from the unique id
        MemberIdentifier partialMemberId = MemberIdentifierFactory.getInstance(null,wmmId);

        // We don't need any attributes
        StringSet noAttributesNeeded = StringSetFactory.getInstance(0);

        // Get the member object
        Member member = memberService.getMember(partialMemberId, noAttributesNeeded);

        // Get the full member identifier
        MemberIdentifier completeMemberId = member.getMemberIdentifier();

        // Get the Distinguished Name from the MemberId
        wmmDn = ((BaseMemberIdentifier) completeMemberId).getMemberDN();
      } catch (Throwable t) {
          t.printStackTrace();
      }
      return wmmDn;
    }
    
}
