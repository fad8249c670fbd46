package com.ibm.wkplc.listadapter.helper;

import com.ibm.websphere.wmm.datatype.BaseMemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.wkplc.listadapter.ListProjectUtility;
import com.ibm.workplace.interfaces.value.MemberRoleVo;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.security.ac.exception.AccessControlDataException;
import com.ibm.workplace.security.ac.value.ResourceTypeVo;
import com.ibm.workplace.security.ac.value.ResourceVo;
import com.ibm.workplace.security.ac.workspace.AccessControlManagementService;
import com.ibm.workplace.security.ac.workspace.AccessControlService;
import com.ibm.workplace.security.ac.workspace.AccessControlServiceFactory;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.wps.wpx.list.repository.ListRepository;

import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;

/**
 * Contains utility method for dealing with PAC
 *
 */
public class PacHelper
{
	/* Logger */
	private static final LogMgr c_logger = Log
			.get(com.ibm.wkplc.listadapter.helper.PacHelper.class);
	/**
	 * Class name passed to every trace entry, exit and debug call in this helper.
	 */
	public static final String c_thisClazz = "com.ibm.wkplc.listadapter.helper.PacHelper";

	/**
	 * List repository role ids. The mapping table below sends adapter role 1 to reader (0), 2 to
	 * editor (2), 3 to manager (3), 4 to author (1) and 0 to no role (-1).
	 */
	private static final int f_readerRoles = 0;
	private static final int f_editorRoles = 2;
	private static final int f_managerRoles = 3;
	private static final int f_authorRoles = 1;
	private static final int f_noRoles = -1;

	// Indexed by list adapter role id, gives the list repository role
	private static final int [] listAdapterToListRoleMappings = { f_noRoles, f_readerRoles, f_editorRoles, f_managerRoles, f_authorRoles};

	/**
	 * Looks up the access control service by JNDI name. A null lookup is logged and turned into
	 * ListAdapterException, so callers never receive null.
	 */
	private static AccessControlService getACService()
		throws ListAdapterException{
		String decisionJndi = "ejb/com/ibm/wkplc/security/pac/service/PortalAccessControlHome";
		AccessControlService ac = AccessControlServiceFactory.getAccessControlService(decisionJndi);

		if (ac == null) {
            if ( c_logger.isErrorEnabled() )
                c_logger.error("unable_to_get_access_service_0", "Create");

			throw new ListAdapterException(c_logger.getString("unable_to_get_access_service_0"));
		}else{
			return ac;
		}
	}
	
	/**
	 * Same contract as getACService, for the management service.
	 */
	private static AccessControlManagementService getACManagementService()
	throws ListAdapterException{
		String managementJndi = "ejb/com/ibm/wkplc/security/pac/service/PortalAccessControlManagementHome";
        AccessControlManagementService acm = AccessControlServiceFactory.getAccessControlManagementService(managementJndi);

        if (acm == null) {
            if ( c_logger.isErrorEnabled() )
                c_logger.error("unable_to_get_access_mgt_service_0", "Create");

            throw new ListAdapterException(c_logger.getString("unable_to_get_access_mgt_service_0"));
        }else{
            return acm;
        }
	}

	/**
	 * Generates a unique portal resource guid.
	 * 
	 * @return String guid for the portal resource
	 * @throws ListAdapterException
	 */
	public static String generateUniquePortalId()
		throws ListAdapterException
	{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "getUniquePortalId");

		ResourceVo rvo = null;

		//Create a unique resource with no parent.
		try{
			// The resource is created only to obtain a fresh guid. It has no parent and nothing
			// else of it is kept.
			rvo = ResourceVo.getFactory().create(ResourceTypeVo.UNKNOWN);
		}catch(AccessControlDataException acd){
			if (c_logger.isTraceDebugEnabled())
				c_logger.traceDebug(
					c_thisClazz,
					"generateUniquePortalId",
					"unable to create a List ResourceTypeVo.");

			throw new ListAdapterException(acd);
		}

		//Take the guid of the unique resource and make it our return value
		String guid = rvo.getGuidVo().getGuid();

		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "getUniquePortalId");

		return guid;
	}

	/**
	 * Assigns each member the repository role mapped from its adapter role id. Members are
	 * bucketed first, so calls go role by role in ascending adapter role order, not input order.
	 * An empty array makes no repository calls, but the repository is still looked up.
	 */
	public static void addMembersToResource(
		Subject caller,
		String guid,
		MemberRoleVo[] membersArray)
		throws ListAdapterException
		{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "addMembersToResource");

		//Map the members in the array into buckets indexed by list role ids.
		@SuppressWarnings("unchecked") List[] membersByRoles = new List[listAdapterToListRoleMappings.length];

		//Create a list for each role that exists in the world
		for(int roleId = 0; roleId < membersByRoles.length; roleId++){
			membersByRoles[roleId] = new ArrayList();
		}

		//Place a member into its bucket denoted by its list role.
		for (int member = 0; member < membersArray.length; member++) {
			try {
				// Only the first role counts. An id outside 0..4 makes the index below throw,
				// which is reported as an unknown role. Since all writes happen after bucketing,
				// no member has been written yet at that point.
				int roleId = Integer.parseInt(membersArray[member].getRoles()[0].getRoleId());

				membersByRoles[roleId].add(membersArray[member].getMemberIdentifier());
			} catch (ArrayIndexOutOfBoundsException ae) {
                Object[] args = {membersArray[member].getMemberIdentifier().toString(),
                    membersArray[member].getRoles().length > 0 ? membersArray[member].getRoles()[0].getRoleId() : "" };

                if ( c_logger.isErrorEnabled() )
                    c_logger.error("member_with_unknown_role_2", "Create", args );

                throw new ListAdapterException(c_logger.getString("member_with_unknown_role_2", args));
			}
		}

		ListRepository listRepository = ListProjectUtility.getListRepository();

		//Assign each member the list role of its bucket
		for(int roleId = 0; roleId < membersByRoles.length; roleId++){
			//Skip Roles that do not appear
			if(!membersByRoles[roleId].isEmpty()){
				int numMembersInRole = membersByRoles[roleId].size();
				MemberIdentifier[] targets = (MemberIdentifier[])membersByRoles[roleId].toArray(new MemberIdentifier[numMembersInRole]);
				// For example, adapter role 4 becomes list role 1 (author).
				int listWorldRoles = listAdapterToListRoleMappings[roleId];

				try{
					for(int i = 0; i < targets.length; i++){
						if (c_logger.isTraceDebugEnabled()){
							c_logger.traceDebug(c_thisClazz,"addMembersToResource","guid="+guid+" listWorldRoles="+listWorldRoles+" memberId="+targets[i].getMemberUniqueId());
						}
						// Any failure here, including the cast, stops the remaining members. Calls
						// already made are not undone.
						listRepository.setListRoleGroup(guid, listWorldRoles, ((BaseMemberIdentifier)targets[i]).getMemberDN());
					}
				}catch(Exception e){
					throw new ListAdapterException(e);
				}
			}
		}

		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "addMembersToResource");
	}

	/**
	 * Members are not deleted. Each one is set, by DN, to the role held in slot 0 of the mapping
	 * table.
	 */
	public static void removeMembersFromResource(Subject caller, String guid, MemberRoleVo[] membersArray)
		throws ListAdapterException
	{
		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceEntry(c_thisClazz, "removeMembersFromResource");

		ListRepository listRepository = ListProjectUtility.getListRepository();

		//Create an array to use for the remove call
		MemberIdentifier[] targets = new MemberIdentifier[membersArray.length];

		//Fill the array with Members that we want to remove
		for(int member = 0; member < membersArray.length; member++){
			targets[member] = membersArray[member].getMemberIdentifier();
		}

		//Set each member to the no-role mapping, one call per member
		try{
			for(int i = 0; i < targets.length; i++){
				// f_readerRoles is 0, and slot 0 of the table holds f_noRoles, so -1 is passed
				// here.
				listRepository.setListRoleGroup(guid, listAdapterToListRoleMappings[f_readerRoles], ((BaseMemberIdentifier)targets[i]).getMemberDN());
			}
		}catch(Exception e){
			throw new ListAdapterException(e);
		}

		if (c_logger.isTraceEntryExitEnabled())
			c_logger.traceExit(c_thisClazz, "removeMembersFromResource");
	}
}
