/*
 * Manages the portal user groups that carry the roles of a single list, identified by the GUID
 * given at construction. createRoleGroups makes one group per role in
 * ListAccessManagerImpl.LIST_ROLES and records each role-to-group mapping in the ListRepository.
 * getListRoleGroup later reads that mapping back, so deleteRoleGroups and callers can find the
 * group for a role. The add and remove methods turn a member id, ObjectID or Principal into a
 * group-update command run through ListAccessManagerImpl. Most methods catch their own exceptions,
 * print them and report failure as false, an empty list or null rather than throwing.
 */
package com.ibm.wps.portlets.list;

import com.ibm.portal.ObjectID;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.wps.command.puma.CreateGroupCommand;
import com.ibm.wps.command.puma.DeleteGroupCommand;
import com.ibm.wps.command.puma.UpdateGroupCommand;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.Principal;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.wpx.list.ListDef;
import com.ibm.wps.wpx.list.repository.ListAccessManagerImpl;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.servlet.ServletRequest;

public class ListPortletPACManager
{
	/**
	 * Static and not final, so it switches System.out tracing for every instance at once; the
	 * logger calls are gated separately by their levels.
	 */
	private static boolean DEBUGGING = true;
	private Logger logger = LogManager.getLogManager().getLogger(ListPortletPACManager.class);
	/**
	 * Key for every repository read and write this instance makes, so all role groups handled here
	 * belong to this one list.
	 */
	private String listGuid = null;

	public ListPortletPACManager(String listGuid)
	{
		this.listGuid = listGuid;
		if (logger.isLogging(102))
		{
			logger.text(102,"ListPortletPACManager","listGuid: " + listGuid);
		}
	}

	public static User getActor(ServletRequest req)
	{
		RunData rd = RunData.from(req);
		User actor = rd.getUser();
		return actor;
	}

	/** Converts list role into integer constant. */
	public int getListRole(String role)
	{
		if (role.equalsIgnoreCase("author"))
		{
			return ListDef.ROLE_AUTHOR;
		}
		else if (role.equalsIgnoreCase("reader"))
		{
			return ListDef.ROLE_READER;
		}
		else if (role.equalsIgnoreCase("editor"))
		{
			return ListDef.ROLE_EDITOR;
		}
		else if (role.equalsIgnoreCase("manager"))
		{
			return ListDef.ROLE_MANAGER;
		}

		throw new IllegalArgumentException();
	}

	/** Called to create role groups */
	public boolean createRoleGroups(User actor, String listName, String listText, ListRepository listRepository)
	{
		try
		{
			if (logger.isLogging(111))
			{
				logger.entry(111,"createRoleGroups", listName, listText);
			}

			Random rndGenerator = new Random();
			int successCount = 0;
			
			try
			{
				for (int i = 0; i < ListAccessManagerImpl.LIST_ROLES.length; i++)
				{
					int roldId = ListAccessManagerImpl.LIST_ROLES[i];
					String roleGroupName = createGroupName(roldId, listText, rndGenerator);

					if (logger.isLogging(111))
					{
						logger.text(111,"createRoleGroups","Creating roleGroup roleGroupName='" + roleGroupName + "'");
					}

					CreateGroupCommand createGroupCmd = new CreateGroupCommand();
					createGroupCmd.setCaller(actor);
					createGroupCmd.setGroupID(roleGroupName);

					if (ListAccessManagerImpl.executeCommand(createGroupCmd))
					{
						System.out.println("Created roleGroup: " + roleGroupName + " successfully");

						createGroupCmd.getGroup();

						// The group name is stored under this list's GUID and role id;
						// getListRoleGroup reads it back from here.
						if (listRepository.setListRoleGroup(listGuid, roldId, roleGroupName))
						{
							successCount++;
						}
					}
					else
					{
						System.err.println("FAILED Creating roleGroup: " + roleGroupName);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			boolean ret = (successCount == ListAccessManagerImpl.LIST_ROLES.length);

			return ret;
		}
		finally
		{
			// In a finally block so the exit trace is written on every return path.
			if (logger.isLogging(111))
			{
				logger.exit(111,"createRoleGroups");
			}
		}
	}

	/**
	 * Each role has its own try, so a failed lookup or delete is printed and the loop goes on to
	 * the next role; the result is true only if every delete succeeded.
	 */
	public boolean deleteRoleGroups(User actor, ListRepository listRepository)
	{
		int successCount = 0;
		
		if (DEBUGGING)
		{
			System.out.println("Deleting role groupds");
		}

		for (int i = 0; i < ListAccessManagerImpl.LIST_ROLES.length; i++)
		{
			int listRoleId = ListAccessManagerImpl.LIST_ROLES[i];

			try
			{
				// Reads the group name from the repository mapping; a role with no entry yields
				// null, which is then passed to the delete command.
				String listRoleGroup = getListRoleGroup(listRoleId, listRepository);

				if (DEBUGGING)
				{
					System.out.println("Deleting listRoleGroup: "+listRoleGroup);
				}

				DeleteGroupCommand deleteGroupCmd = new DeleteGroupCommand();
				deleteGroupCmd.setCaller(actor);
				deleteGroupCmd.setGroupID(listRoleGroup);

				if (ListAccessManagerImpl.executeCommand(deleteGroupCmd))
				{
					successCount++;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return successCount == ListAccessManagerImpl.LIST_ROLES.length;
	}

	// Gets user and adds to group
	public boolean addUserToGroup(User actor, String peoplePickerWmmId, String listRoleGroup)
	{
		boolean ret = false;

		if (DEBUGGING)
		{
			System.out.println("addUserToGroup wmmid="+peoplePickerWmmId+" listRoleGroup="+listRoleGroup);
		}

		try
		{
			User user = findUserById(peoplePickerWmmId);
			ret = addUserToGroup(actor, user, listRoleGroup);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns null when the id has no DN or the lookup throws, so callers must check for null.
	 */
	public static User getUserFromWmmId(String peoplePickerWmmId)
	{
		String wmmDn = ListAccessManagerImpl.getUserWmmDnFromWmmId(peoplePickerWmmId);
		User user = null;

		if (wmmDn != null)
		{
			try
			{
				user = ListPortletPACManager.findUserById(wmmDn);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return user;
	}

	/**
	 * Looks up the DN first and passes it to the String overload; a null DN gives false without
	 * any lookup, and Throwable is caught so even errors give false.
	 */
	public boolean addUserByWmmidToGroup(User actor, String peoplePickerWmmId, String listRoleGroup)
	{
		boolean ret = false;
		String wmmDn = ListAccessManagerImpl.getUserWmmDnFromWmmId(peoplePickerWmmId);

		try
		{
			if (wmmDn != null)
			{
				ret = addUserToGroup(actor, wmmDn, listRoleGroup);
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

		return ret;
	}

	public boolean addUserToGroup(User actor, ObjectID userId, String listRoleGroup)
	{
		// Thrown before the try block, so unlike other failures here a null id reaches the caller
		// as an exception.
		if (userId == null)
		{
			throw new IllegalArgumentException();
		}

		if (DEBUGGING)
		{
			System.out.println("addUserToGroup userId="+userId.getUniqueName()+" listRoleGroup="+listRoleGroup);
		}

		boolean ret = false;

		try
		{
			// A non-User principal can be found here as well, since the lookup returns a
			// Principal.
			Principal pcpl = UserManager.instance().findById(userId);

			ret = addUserToGroup(actor, pcpl, listRoleGroup);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	public boolean addCurrentUserToGroup(User actor, String listRoleGroup)
	{
		// Adds the caller to the group under their own ObjectID, so the actor is both the one
		// making the change and the member added.
		return addUserToGroup(actor, ((Principal)actor).getObjectID(), listRoleGroup);
	}

	/**
	 * All add paths end here: one UpdateGroupCommand adds the principal, and its executeCommand
	 * result becomes the return value, with exceptions reported as false.
	 */
	public boolean addUserToGroup(User actor, Principal principal, String listRoleGroup)
	{
		boolean ret = false;

		if (DEBUGGING)
		{
			System.out.println("addUserToGroup principal="+principal.getId()+" listRoleGroup="+listRoleGroup);
		}

		try
		{
			UpdateGroupCommand updateGroupCmd = new UpdateGroupCommand();

			updateGroupCmd.setCaller(actor);
			updateGroupCmd.setGroupID(listRoleGroup);
			updateGroupCmd.addPrincipal(principal);
			
			ret = ListAccessManagerImpl.executeCommand(updateGroupCmd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (DEBUGGING)
		{
			System.out.println("Result = "+ret+" for addUserToGroup actor="+actor.getName()+" principal="+principal+" listRoleGroup="+listRoleGroup);
		}
		return ret;
	}

	/**
	 * The removal counterpart of the Principal add; the other removeUserFromGroup overloads
	 * resolve their ids and delegate here.
	 */
	public boolean removeUserFromGroup(User actor, Principal principal, String listRoleGroup)
	{
		boolean ret = false;

		if (DEBUGGING)
		{
			System.out.println("removeUserFromGroup principal="+principal.getId()+" listRoleGroup="+listRoleGroup);
		}

		if (DEBUGGING)
		{
			System.out.println("removeUserFromGroup principal="+principal.getId()+" listRoleGroup="+listRoleGroup);
		}

		try
		{
			UpdateGroupCommand updateGroupCmd = new UpdateGroupCommand();

			updateGroupCmd.setCaller(actor);
			updateGroupCmd.setGroupID(listRoleGroup);
			updateGroupCmd.remPrincipal(principal);
			
			ret = ListAccessManagerImpl.executeCommand(updateGroupCmd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Turns an id into a MemberIdentifier, then asks the PUMA service for the user by its member
	 * unique id. Unlike most methods here, it lets exceptions propagate, and every shown caller
	 * catches them.
	 */
	static public User findUserById(String id) throws Exception
	{
		if (DEBUGGING)
		{
			System.out.println("getUserFromWmmId id="+id);
		}

		MemberIdentifier mf = MemberIdentifierFactory.getInstance(null,id);
		if (DEBUGGING)
		{
			System.out.println("wmmid="+id+" -> MemberIdentifier="+mf);
		}
		User user = UserManager.getPumaService().findUserById(mf.getMemberUniqueId());

		if (DEBUGGING)
		{
			System.out.println("wmmid="+id+" -> user.getId="+user.getId());
		}

		return user;
	}

	public boolean removeUserFromGroup(User actor, String peoplePickerWmmId, String listRoleGroup)
	{
		boolean ret = false;

		if (DEBUGGING)
		{
			System.out.println("removeUserFromGroup userWMMID="+peoplePickerWmmId+" listRoleGroup="+listRoleGroup);
		}

		try
		{
			User user = findUserById(peoplePickerWmmId);
			ret = removeUserFromGroup(actor, user, listRoleGroup);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	public boolean removeUserFromGroup(User actor, ObjectID userId, String listRoleGroup)
	{
		boolean ret = false;

		if (DEBUGGING)
		{
			System.out.println("removeUserFromGroup userId="+userId+" listRoleGroup="+listRoleGroup);
		}

		try
		{
			Principal pcpl = UserManager.instance().findById(userId);

			ret = removeUserFromGroup(actor, pcpl, listRoleGroup);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Fetches the whole role-to-group table for this list on each call and picks the entry for the
	 * role; the key is boxed to Integer so it matches by value. A missing role gives null, and
	 * RepositoryException reaches the caller.
	 */
	public String getListRoleGroup(int listRoleId, ListRepository listRepository) throws RepositoryException
	{
		Hashtable ht = listRepository.getListRoleGroup(this.listGuid);

		String listRoleGroup = (String)ht.get(new Integer(listRoleId));

		if (DEBUGGING)
		{
			System.out.println("listRoleId: "+listRoleId+" -> listRoleGroup: "+listRoleGroup);
		}

		return listRoleGroup;
	}

	/**
	 * Gives an empty LinkedList when the group is not found or has no members; it gives null only
	 * when the lookup throws before a list is assigned.
	 */
	public List getRoleMembers(User actor, String listRoleGroup)
	{
		List groupPrinciples = null;

		if (DEBUGGING)
		{
			System.out.println("getRoleMembers listRoleGroup="+listRoleGroup);
		}

		try
		{
			Group group = ListAccessManagerImpl.getGroup(actor,listRoleGroup);

			if (group != null)
			{
				groupPrinciples = group.getMembers();
			}

			if (groupPrinciples == null)
			{
				if (DEBUGGING)
				{
					System.out.println("no members found");
				}
				groupPrinciples = new LinkedList();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return groupPrinciples;
	}

	/**
	* Gets the name of a role eg "author".<br>
	*
	* @param roleId - The role id
	* @return String The role name
	*/
	public String getLocalizedRoleName(int roleId)
	{
		String roleName = null;

		switch (roleId)
		{
			case ListDef.ROLE_AUTHOR   :	roleName = "author";
						break;
			case ListDef.ROLE_READER   :	roleName = "reader";
						break;
			case ListDef.ROLE_EDITOR   :	roleName = "editor";
						break;
			case ListDef.ROLE_MANAGER   :	roleName = "manager";
						break;
			default  :	throw new IllegalArgumentException();
		}
		return roleName;
	}

	private String createGroupName(int roleId, String listText, Random rndGenerator)
	{
		// A null or empty list text is rejected here, which makes createRoleGroups report failure.
		if ((listText == null) || (listText.length() < 1))
		{
			throw new IllegalArgumentException();
		}

		String rollName = null;

		rollName = getLocalizedRoleName(roleId);

		StringBuffer buf = new StringBuffer();
		buf.append(listText);
		buf.append("_");
		buf.append(rollName);

		String testGroupName = buf.toString();

		if (DEBUGGING)
		{
			System.out.println("Created group name='"+testGroupName);
		}

		return testGroupName;
	}
	
	/**
	 * Only builds an instance with a fixed GUID, which runs just the constructor's trace.
	 */
	public static void main(String args[])
	{
		try
		{
			String listGUID = "434343";
			new ListPortletPACManager(listGUID);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
}
