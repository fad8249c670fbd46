/*
 * Maps portal access-control roles onto the folders of a content-repository project and answers
 * permission questions for the current user. The constructor builds a per-folder table,
 * _folderData, keyed by folder path. For each folder it holds the action set to grant per role
 * name, the action sets whose inheritance or propagation is blocked, and the folder's object ID
 * and repository id. Tables are kept in a static cache keyed by project id and name. addRole and
 * removeRoles walk every folder and run role-mapping commands as the scripting user derived from
 * the caller, while the can* methods build one permission on one folder or item and ask
 * AccessControl whether the caller holds it.
 */
package com.ibm.wps.wpx.list.ac.impl;

import com.ibm.pcm.apis.AEInitException;
import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.InfoObject;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.commands.FileCommands;
import com.ibm.pcm.apis.commands.ProjectCommands;
import com.ibm.pcm.apis.transport.PCMTransport;
import com.ibm.pcm.apis.transport.TransportException;
import com.ibm.pcm.apis.transport.TransportFactory;
import com.ibm.portal.MetaData;
import com.ibm.portal.ResourceType;
import com.ibm.portal.cache.Cache;
import com.ibm.websphere.wmm.datatype.BaseMemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.wps.ac.ACManager;
import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.Action;
import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.ac.AuthorizationDataException;
import com.ibm.wps.ac.Permission;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.command.ac.CreateRoleMappingCommand;
import com.ibm.wps.command.ac.DeleteRoleMappingCommand;
import com.ibm.wps.command.ac.ModifyRoleBlocksCommand;
import com.ibm.wps.command.ac.QueryCustomActionSetsCommand;
import com.ibm.wps.command.ac.QueryRolesForPrincipalOnResourceCommand;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.model.impl.MetaDataImpl;
import com.ibm.wps.services.ac.ACPrincipalFactory;
import com.ibm.wps.services.ac.AccessControl;
import com.ibm.wps.services.ac.PermissionFactory;
import com.ibm.wps.services.cache.CacheManager;
import com.ibm.wps.util.ObjectID;
import com.ibm.wps.wpx.list.ac.ListAccessControl;
import com.ibm.wps.wpx.repository.pcm.PCMCache;
import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Every public method reads _folderData, which the constructor fills before returning; caught
 * authorization and command errors are logged and turn into a false result or an unfinished folder
 * walk rather than an exception.
 */
public class PacListAccessControlImpl implements ListAccessControl
{

	/**
	 * Top-level keys of _folderData: the project entry plus folder paths; repository folders are
	 * matched to these by lower-cased title, so the path keys must stay lower case.
	 */
	private static final String PROJECT = "project";
	private static final String ROOT_FOLDER = "/";
	private static final String ITEMS_FOLDER = "items/";
	private static final String ITEMS_SEARCHABLE_FOLDER = "items-searchable/";
	private static final String PRIVATE_FOLDER = "private/";
	private static final String SHARED_FOLDER = "shared/";
	/**
	 * Keys inside each folder's map, next to the role names READER, AUTHOR, EDITOR and MANAGER;
	 * WPCP_GUID, WPCP_NAME, WPCP_TITLE and CREATOR_WMM_ID are also repository property names
	 * passed to getProperty.
	 */
	private static final String PROPAGATION = "propagation";
	private static final String INHERITANCE = "inheritance";
	private static final String WPCP_GUID = "WPCPGuid";
	private static final String WPCP_NAME = "name";
	private static final String WPCP_TITLE = "title";
	private static final String OID = "OID";
	private static final String ID = "ID";
	private static final String CREATOR_WMM_ID = "creatorWmmID";


	private static final Logger _logger = LogManager.getLogManager().getLogger(PacListAccessControlImpl.class);


	/**
	 * May be null from the constructor; getAuthoringEnvironment then creates one on first use and
	 * keeps it here.
	 */
	private AuthoringEnvironment _aenv;
	/**
	 * Set once per instance, either from the cache or by initFolderData, and only read afterwards.
	 */
	private Map _folderData = null;
	/**
	 * Created lazily by getCache and shared by all instances; entries are keyed by
	 * projectId-projectName.
	 */
	private static Cache _folderDataCache = null;
	/**
	 * Configuration key handed to the cache factory; getCache sets it to "false" for the folder
	 * cache.
	 */
	public static final String ACTIVATED_TX_CACHE = "active.txcache";

	/**
	 * Construction queries the repository and the access-control service unless the project's
	 * table is already cached, in which case aenv is not touched at all.
	 */
	public PacListAccessControlImpl(String projectId, String projectName, AuthoringEnvironment aenv)
	{
		_aenv = aenv;
		initFolderData(projectId, projectName);
	}

	/**
	 * Grants the group the action set stored under role on each folder where that entry is
	 * non-null, then applies every folder's block lists. For example, with role AUTHOR and a
	 * custom CONTRIBUTOR set, items/, items-searchable/ and private/ get CONTRIBUTOR, the project
	 * gets USER, and / and shared/ get no mapping but still have their blocks applied. An unknown
	 * role name yields null everywhere, so only the block commands run.
	 */
	public void addRole(String role,MemberIdentifier wmmGroup) {
		String methodName = "addRole";
		if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[] {SecurityContext.getUser(), SecurityContext.getOwnName()});
		}

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal xmlAccessUser = getXmlAccesUser();
			// The group is named by its DN when getIdentifierType returns 0 and by its unique id
			// otherwise; removeRoles makes the same choice.
			String groupUid = ((BaseMemberIdentifier)wmmGroup).getIdentifierType() == 0
            	? ((BaseMemberIdentifier)wmmGroup).getMemberDN()
            	: wmmGroup.getMemberUniqueId();
			ACPrincipal group = (ACPrincipal) ((ACPrincipalFactory)ac).createPrincipal(groupUid, ResourceType.USER_GROUP);
			if (_logger.isLogging(112)) {
				_logger.text(112, methodName, "group principal=" + (group != null ? group.getName() : "null"));
			}

			// Both commands are created once and reset before each use, so the same objects serve
			// every folder in the walk.
			CreateRoleMappingCommand roleCmd = new CreateRoleMappingCommand();
			ModifyRoleBlocksCommand blockCmd = new ModifyRoleBlocksCommand();
			Iterator folders = _folderData.keySet().iterator();
			while (folders.hasNext())
			{
				String key = (String)folders.next();
				Map folder = (Map)_folderData.get(key);
				ObjectID oid = (ObjectID)folder.get(OID);
				ActionSet roleAs = (ActionSet)folder.get(role);

				ActionSet[] blockPropagation = (ActionSet[])folder.get(PROPAGATION);
				ActionSet[] blockInheritance = (ActionSet[])folder.get(INHERITANCE);
				if (_logger.isLogging(112)) {
					_logger.text(112, methodName, "executing commands for folder=" + key + "(" + oid + ")");
					_logger.text(112, methodName, role + "=" + roleAs + "," + blockInheritance + ","+  blockPropagation );
				}

				// A null entry means the role gets nothing on this folder; the block command below
				// still runs.
				if (roleAs != null) {
					roleCmd.reset();
					roleCmd.setUser(xmlAccessUser);
					roleCmd.setMappedPrincipal(group);
					roleCmd.setActionSet(roleAs);
					roleCmd.setResource(oid);
					roleCmd.execute();
					if (_logger.isLogging(112)) {
						_logger.text(112, methodName, "roleCmd=" + roleCmd.getExecuteStatus());
					}
				}

				// Runs for every folder regardless of role, setting the folder's inheritance and
				// propagation block lists from the table.
				blockCmd.reset();
				blockCmd.setUser(xmlAccessUser);
				blockCmd.setNonInheritingActionSets(blockInheritance);
				blockCmd.setNonPropagatingActionSets(blockPropagation);
				blockCmd.setResource(oid);
				blockCmd.execute();
				if (_logger.isLogging(112)) {
					_logger.text(112, methodName, "blockCmd=" + blockCmd.getExecuteStatus());
				}
			}

		}
		catch (AuthorizationDataException e)
		{
			// An exception on one folder ends the whole walk, so folders iterated after it are
			// left as they were; the error is only logged.
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		catch (CommandException e)
		{
			_logger.text(101, methodName, e.getLocalizedMessage());
		}


		if (_logger.isLogging(111)) {
			_logger.exit(111, methodName);
		}
	}



	/**
	 * Returns the member stored in the item's creatorWmmID property, or null when findItem does
	 * not find the item.
	 */
	public MemberIdentifier getItemOwner(String itemId)
	{
		MemberIdentifier owner = null;

		if (_logger.isLogging(111)) {
			_logger.entry(111, "getItemOwner", new Object[]{itemId});
		}

		ResourceInfo itemInfo = findItem(itemId);
		if (itemInfo != null)
		{
			String wmmid = itemInfo.getProperty(CREATOR_WMM_ID);
			if (_logger.isLogging(111)) {
				_logger.text(111, "getItemOwner", "wmmid=" + wmmid);
			}
			owner = MemberIdentifierFactory.getInstance(null, wmmid);
		}

		if (_logger.isLogging(111)) {
			_logger.exit(111, "getItemOwner", new Object[]{owner});
		}

		return owner;
	}

	/**
	 * True only if the caller holds ADD_CHILD on the items folder; an authorization error or an
	 * illegal argument leaves the result false.
	 */
	public boolean canAddItem() {
		boolean rc = false;
		String methodName = "canAddItem";
		if (_logger.isLogging(111)) { _logger.entry(111, methodName); }
		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal caller = getCaller();
			ObjectID oid = (ObjectID)getFolderProperty(ITEMS_FOLDER, OID);
			Permission add = (Permission) ((PermissionFactory)ac).createPermission(Action.ADD_CHILD, oid);
			rc = ac.hasPermission(caller, add);
		}
		catch (AuthorizationDataException e)
		{
			_logger.text(101, methodName, e.getLocalizedMessage());	}
		catch (IllegalArgumentException e) {
			_logger.text(111, methodName, e.getLocalizedMessage());
		}
		if (_logger.isLogging(111)) { _logger.exit(111, methodName, rc); }
		return rc;
	}



	/**
	 * Checks EDIT on the item itself, whose object ID is read from its WPCPGuid property; an item
	 * that is not found yields false.
	 */
	public boolean canEditItem(String itemId)
	{
		boolean rc = false;
		String methodName = "canEditItem";
		if (_logger.isLogging(111)) { _logger.entry(111, methodName); }

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal caller = getCaller();

			ResourceInfo itemInfo = findItem(itemId);
			if (itemInfo != null) {
				String guid = itemInfo.getProperty(WPCP_GUID);
				ObjectID oid = ObjectID.read(guid);
				Permission edit = (Permission) ((PermissionFactory)ac).createPermission(Action.EDIT, oid);
				rc = ac.hasPermission(caller, edit);
			}
		}
		catch (AuthorizationDataException e) {
			_logger.text(101, methodName, e.getLocalizedMessage());	}
		catch (IllegalArgumentException e) {
			_logger.text(111, methodName, e.getLocalizedMessage());
		}

		if (_logger.isLogging(111)) { _logger.exit(111, methodName, rc); }
		return rc;
	}


	/**
	 * Unlike canEditItem, this checks EDIT on the items folder rather than on one item.
	 */
	public boolean canEditAllItems()
	{
		boolean rc = false;
		String methodName = "canEditAllItems";
		if (_logger.isLogging(111)) { _logger.entry(111, methodName); }

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal caller = getCaller();

			ObjectID oid = (ObjectID)getFolderProperty(ITEMS_FOLDER, OID);
			Permission edit = (Permission) ((PermissionFactory)ac).createPermission(Action.EDIT, oid);
			rc = ac.hasPermission(caller, edit);
		}
		catch (AuthorizationDataException e) {
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		catch (IllegalArgumentException e) {
			_logger.text(111, methodName, e.getLocalizedMessage());
		}

		if (_logger.isLogging(111)) { _logger.exit(111, methodName, rc); }
		return rc;
	}


	/**
	 * Shared views need EDIT on the shared folder, private views need ADD_CHILD on the private
	 * folder; canEditView(false), for example, asks whether the caller may create children under
	 * private/.
	 */
	public boolean canEditView(boolean shared)
	{
		String methodName = "canEditView";
		boolean rc = false;

		if (_logger.isLogging(111)) { _logger.entry(111, methodName, Boolean.valueOf(shared + "")); }

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal caller = getCaller();
			ObjectID oid;
			Permission permission;
			if (shared) {
				oid = (ObjectID)getFolderProperty(SHARED_FOLDER, OID);
				permission = (Permission) ((PermissionFactory)ac).createPermission(Action.EDIT, oid);
			}
			else {
					oid = (ObjectID)getFolderProperty(PRIVATE_FOLDER, OID);
				permission = (Permission) ((PermissionFactory)ac).createPermission(Action.ADD_CHILD, oid);
			}
			rc = ac.hasPermission(caller, permission);
		}
		catch (AuthorizationDataException e) {
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		catch (IllegalArgumentException e) {
			_logger.text(111, methodName, e.getLocalizedMessage());
		}
		if (_logger.isLogging(111)) { _logger.exit(111, methodName, rc); }
		return rc;
	}



	/**
	 * This private method queries the pcm repository for the WPCP guid for the project
	 * and for the folders, creating a bag of properties and some default settings.
	 */
	private void initFolderData(String projectId, String projectName)
	{
		String methodName = "initFolderData";

		// blockNothing is empty; blockAll starts as the predefined action sets and is replaced
		// below when a custom CONTRIBUTOR set exists, so that set is in the list too.
		ActionSet[] blockNothing = new ActionSet[0];
		ActionSet[] blockAll = ActionSet.PREDEFINED_ACTION_SETS;
		ActionSet contributor = null;

		/*
		 * see if we already have the folder data cached
		 */
		_folderData = getFolder(projectId,projectName);
		// A cached table skips all repository and access-control calls, including the entry log.
		if (null != _folderData) {
			return;
		}

		if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[] {projectId, projectName, _aenv});
		}

		// Without a custom CONTRIBUTOR set, EDITOR fills the AUTHOR entries of both items folders
		// and all three non-READER entries of private/.
		contributor = getCustomActionSet("CONTRIBUTOR");
		if (contributor == null)
		{
			contributor = ActionSet.EDITOR;
		}
		else
		{
			blockAll = new ActionSet[]
				{
					ActionSet.ADMIN,
					ActionSet.DELEGATOR,
					ActionSet.EDITOR,
					ActionSet.MANAGER,
					ActionSet.PRIVILEGED_USER,
					ActionSet.SECURITY_ADMIN,
					ActionSet.USER,
					contributor
		};
		}


		// The project blocks inheritance of all sets and maps READER, AUTHOR and EDITOR to USER
		// and MANAGER to ADMIN; / and shared/ grant nothing and block nothing.
		Map folder;
		_folderData = new HashMap();
		folder = new HashMap();
		folder.put(PROPAGATION, blockNothing);
		folder.put(INHERITANCE, blockAll);
		folder.put("READER", ActionSet.USER);
		folder.put("AUTHOR", ActionSet.USER);
		folder.put("EDITOR", ActionSet.USER);
		folder.put("MANAGER", ActionSet.ADMIN);
		_folderData.put(PROJECT, folder);

		folder = new HashMap();
		folder.put(PROPAGATION, blockNothing);
		folder.put(INHERITANCE, blockNothing);
		folder.put("READER", null);
		folder.put("AUTHOR", null);
		folder.put("EDITOR", null);
		folder.put("MANAGER", null);
		_folderData.put(ROOT_FOLDER, folder);

		// Both items folders give AUTHOR the contributor set and EDITOR and MANAGER the MANAGER
		// set, with no blocks.
		folder = new HashMap();
		folder.put(PROPAGATION, blockNothing);
		folder.put(INHERITANCE, blockNothing);
		folder.put("READER", null);
		folder.put("AUTHOR", contributor);
		folder.put("EDITOR", ActionSet.MANAGER);
		folder.put("MANAGER", ActionSet.MANAGER);
		_folderData.put(ITEMS_FOLDER, folder);

		folder = new HashMap();
		folder.put(PROPAGATION, blockNothing);
		folder.put(INHERITANCE, blockNothing);
		folder.put("READER", null);
		folder.put("AUTHOR", contributor);
		folder.put("EDITOR", ActionSet.MANAGER);
		folder.put("MANAGER", ActionSet.MANAGER);
		_folderData.put(ITEMS_SEARCHABLE_FOLDER, folder);

		// private/ blocks propagation of all sets and inheritance of USER, and gives the
		// contributor set to every role but READER.
		folder = new HashMap();
		folder.put(PROPAGATION, blockAll);
		folder.put(INHERITANCE, new ActionSet[] {ActionSet.USER});
		folder.put("READER", null);
		folder.put("AUTHOR", contributor);
		folder.put("EDITOR", contributor);
		folder.put("MANAGER", contributor);
		_folderData.put(PRIVATE_FOLDER, folder);

		folder = new HashMap();
		folder.put(PROPAGATION, blockNothing);
		folder.put(INHERITANCE, blockNothing);
		folder.put("READER", null);
		folder.put("AUTHOR", null);
		folder.put("EDITOR", null);
		folder.put("MANAGER", null);
		_folderData.put(SHARED_FOLDER, folder);


		// The project is looked up by id and name; its WPCPGuid is stored both as text and as an
		// ObjectID, and findItem later finds the project again by that text.
		AuthoringEnvironment aenv = getAuthoringEnvironment();
		ProjectCommands projectcommands = new ProjectCommands(aenv);
		InfoObject projectInfo = PCMCache.getProjectInfo(projectcommands, projectId, projectName);


		String guid = projectInfo.getProperty(WPCP_GUID);
		folder = (Map)_folderData.get(PROJECT);
		folder.put(OID, ObjectID.read(guid));
		folder.put(WPCP_GUID, guid);
		if (_logger.isLogging(112)) {
			String pn = projectInfo.getProperty(WPCP_NAME);
			_logger.text(112, methodName, "attached to project " + pn + "/" + guid);
		}

		// Switches _aenv to the project's base before listing folders; findItem switches it the
		// same way before each lookup.
		aenv.changeProject(projectInfo.getId(), "base");
		FileCommands filecommands = new FileCommands(aenv);
		Enumeration folders = filecommands.getFolderList(ROOT_FOLDER);
		while (folders.hasMoreElements()) {
			ResourceInfo folderInfo = (ResourceInfo)folders.nextElement();
			guid = folderInfo.getProperty(WPCP_GUID);
			String title = folderInfo.getProperty(WPCP_TITLE);
			String id = folderInfo.getId();
			if (_logger.isLogging(112)) { _logger.text(112, methodName, "found folder " + title + "(" + guid + ")"); }
			// Folders are matched by lower-cased title, so a title ITEMS/ fills the items/ entry;
			// a title with no entry gets a new map holding only OID and ID, which grants no roles
			// in addRole.
			folder = (Map)_folderData.get(title.toLowerCase());

			if (folder == null) {
				if (_logger.isLogging(102)) { _logger.text(102, methodName, "found unexpected folder " + title + "(" + guid + ")"); }
				folder = new HashMap();
				_folderData.put(title.toLowerCase(), folder);
			}

			folder.put(OID, ObjectID.read(guid));
			folder.put(ID, id);
		}

		// The finished table, including any unexpected folders, is stored under
		// projectId-projectName for later instances.
		cacheFolder(projectId,projectName, _folderData);

		if (_logger.isLogging(111)) {
			_logger.exit(111, methodName);
		}
	}

	/**
	 * The environment is created on first use over a local transport. If creation fails, this logs
	 * the error and throws an unchecked exception carrying the cause.
	 */
	private AuthoringEnvironment getAuthoringEnvironment() {
		String methodName = "getAuthoringEnvironment";

		if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[]{_aenv});
		}

		// An environment passed to the constructor is used as is; only a null one is created here
		// and then kept in _aenv for later calls.
		if (_aenv == null) {
			try
			{
				PCMTransport transport = TransportFactory.createLocalTransport("LWP_USER", 1);
				_aenv = new AuthoringEnvironment(transport);
			}
			catch (TransportException e) {
				_logger.text(101, methodName, e.getLocalizedMessage());
				throw new RuntimeException(e.getLocalizedMessage(), e);
			}
			catch (AEInitException e) {
				_logger.text(101, methodName, e.getLocalizedMessage());
				throw new RuntimeException(e.getLocalizedMessage(), e);
			}
		}

		if (_logger.isLogging(111)) {
			_logger.exit(111, methodName, _aenv);
		}
		return _aenv;
	}

	/**
	 * Two-level lookup: the folder entry by key1, then a property within it; the folder key must
	 * be present in _folderData, while an absent property gives null.
	 */
	private Object getFolderProperty(String key1, String key2)

	{
		Object value = null;
		value = ((Map)_folderData.get(key1)).get(key2);
		return value;
	}

	/**
	 * Appends .xml when missing, so abc becomes abc.xml and abc.xml stays, then resolves it as a
	 * path under the items folder's repository id. The project is fetched again by its stored guid
	 * and _aenv switched to its base first, so the lookup runs against this project even if _aenv
	 * was switched elsewhere since.
	 */
	private ResourceInfo findItem(String theItem) {
		ResourceInfo itemInfo = null;
		String itemId = theItem;
		if (!itemId.endsWith(".xml"))
		{
			itemId = itemId + ".xml";
		}


		AuthoringEnvironment aenv = getAuthoringEnvironment();
		ProjectCommands projectcommands = new ProjectCommands(aenv);
		String guid = (String)getFolderProperty(PROJECT, WPCP_GUID);
		InfoObject projectInfo = PCMCache.getProjectInfo(projectcommands, guid);

		aenv.changeProject(projectInfo.getId(), "base");
		FileCommands fileCommands = new FileCommands(aenv);

		String folderId = (String)getFolderProperty(ITEMS_FOLDER, ID);
		itemInfo = fileCommands.getResourceInfo(folderId + itemId);
		if (_logger.isLogging(111))
		{
			if (itemInfo != null) {
				guid = itemInfo.getProperty(WPCP_GUID);
				String title = itemInfo.getProperty(WPCP_TITLE);
				String id = itemInfo.getId();
				_logger.text(111, "findItem", "path=" + folderId + id + " guid=" + guid + " title=" + title + " id=" + id);
			}
			else {
				_logger.text(111, "findItem", "path not found " + folderId + itemId);
			}

		}
		return itemInfo;
	}


	/**
	 * Scans the custom action sets visible to the scripting user and returns the first whose name
	 * equals the argument exactly, or null when none matches or the query fails.
	 */
	private ActionSet getCustomActionSet(String name) {
		String methodName = "getCustomActionSet";

		ActionSet as = null;

		if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[]{name});
		}

    	try {
			ACPrincipal xmlAccessUser = getXmlAccesUser();
			QueryCustomActionSetsCommand cmd = new QueryCustomActionSetsCommand();
			cmd.setUser(xmlAccessUser);
			cmd.execute();
			Collection customSets = cmd.getCustomActionSets();
			Iterator iter = customSets.iterator();
			ActionSet customActionSet = null;
			while (iter.hasNext())
			{
				customActionSet = (ActionSet)iter.next();
				if (_logger.isLogging(112)) {
					_logger.text(112, methodName, "found ActionSet." + customActionSet.getName());
				}
				if (customActionSet.getName().equals(name)) {
					as = customActionSet;
					break;
				}
			}
    	}
    	catch (CommandException e) {
    		_logger.text(101, methodName, e.getLocalizedMessage());
    	}

    	if (_logger.isLogging(111)) {
          _logger.exit(111, methodName, new Object[]{as});
    	}

    	return as;
    }

	/**
	 * Fetched anew on each call and used as the user of every role, block, delete and query
	 * command.
	 */
	private ACPrincipal getXmlAccesUser()
	{
		ACPrincipal xmlAccessUser = null;
		AccessControl ac = ACManager.getAccessControl();

		// the scripting user is derived from the calling user
		ACPrincipal admin = getCaller();
		xmlAccessUser = ((ACPrincipalFactory)ac).getXmlAccessScriptingUser(admin.getObjectID());
		if (_logger.isLogging(112)) {
			_logger.text(112, "getXmlAccesUser", "xmlAccessUser principal=" + (xmlAccessUser != null ? xmlAccessUser.getName() : "null"));
		}
		return xmlAccessUser;
	}


    /**
     * Builds a USER principal from SecurityContext's current user; when creation fails it logs and
     * returns null.
     */
    private ACPrincipal getCaller()
    {
    	ACPrincipal caller = null;
		AccessControl ac = ACManager.getAccessControl();
	    try {
		   	String userid = SecurityContext.getUser();
	    	caller = (ACPrincipal) ((ACPrincipalFactory)ac).createPrincipal(SecurityContext.getUser(), ResourceType.USER);
			if (_logger.isLogging(112)) {
				_logger.text(112, "getCaller", "caller principal=" + (caller != null ? caller.getName() : "null"));
			}
		}
	    catch (AuthorizationDataException e) {
    		_logger.text(101, "getCaller", e.getLocalizedMessage());
		}

		return caller;
    }

    /**
     * The key joins id and name with a hyphen, so id p1 and name List give p1-List, the same key
     * cacheFolder writes; a miss returns null.
     */
    private Map getFolder(String projectId, String projectName) {

		Map folderData = null;
		String key = projectId + "-" + projectName;

		folderData = (java.util.Map) getCache().get(key);

		if (_logger.isLogging(112)) {
			if (null != folderData) {
                _logger.text(112, "getFolderDataFromCache", "found " + key + " in cache");
            }
            else {
                _logger.text(112, "getFolderDataFromCache", "key " + key + " NOT in cache");
            }
		}
		return folderData;
	}

    private void cacheFolder(String projectId, String projectName, Map folderData) {
    	String key = projectId + "-" + projectName;
    	getCache().put(key,folderData);
    }

    /**
     * Created on first use with the transaction-cache flag set to "false" and named after this
     * class plus .ID; later calls return the same cache.
     */
    private static Cache getCache() {
    	if (null == _folderDataCache) {
    		Map configDataMap = new HashMap();
    		configDataMap.put(ACTIVATED_TX_CACHE, "false");
    		MetaData config = new MetaDataImpl(configDataMap);
    		_folderDataCache = CacheManager.getCacheFactory().getCache(PacListAccessControlImpl.class.getName() + ".ID", config);
    	}
    	return _folderDataCache;
    }

    /**
     * Unlike addRole, which grants sets from the table, this asks each folder which action sets
     * the member's group principal holds there and deletes each of those mappings, whatever
     * created them. An exception stops the walk and is only logged.
     */
    public void removeRoles(MemberIdentifier member) {
    	String methodName = "removeRoles";

    	if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[] {member});
		}

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal xmlAccessUser = getXmlAccesUser();
			String groupUid = ((BaseMemberIdentifier)member).getIdentifierType() == 0
            	? ((BaseMemberIdentifier)member).getMemberDN()
            	: member.getMemberUniqueId();
			ACPrincipal group = (ACPrincipal) ((ACPrincipalFactory)ac).createPrincipal(groupUid, ResourceType.USER_GROUP);
			if (_logger.isLogging(112)) {
				_logger.text(112, methodName, "group principal=" + (group != null ? group.getName() : "null"));
			}

			DeleteRoleMappingCommand deleteCmd = new DeleteRoleMappingCommand();

			Iterator folders = _folderData.keySet().iterator();
			while (folders.hasNext())
			{
				String key = (String)folders.next();
				Map folder = (Map)_folderData.get(key);
				ObjectID oid = (ObjectID)folder.get(OID);

				if (_logger.isLogging(112)) {
					_logger.text(112, methodName, "removing roles from folder " + key + "(" + oid + ")");
				}

				// queryRoles never returns null, so a failed query just leaves this folder
				// unchanged.
				Collection actionSets = queryRoles(xmlAccessUser, oid, group);
				Iterator iter = actionSets.iterator();
				while (iter.hasNext()) {
					ActionSet actionSet = (ActionSet)iter.next();

					deleteCmd.reset();
					deleteCmd.setUser(xmlAccessUser);
					deleteCmd.setResource(oid);
					deleteCmd.setActionSet(actionSet);
					deleteCmd.setMappedPrincipal(group);
					deleteCmd.execute();

					if (_logger.isLogging(112)) {
						_logger.text(112, methodName, actionSet + " deleteCmd=" + deleteCmd.getExecuteStatus());
					}
				}

			}

		}
		catch (AuthorizationDataException e)
		{
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		catch (CommandException e)
		{
			_logger.text(101, methodName, e.getLocalizedMessage());
		}


		if (_logger.isLogging(111)) {
			_logger.exit(111, methodName);
		}

	}

    /**
     * Returns the principal's action sets on one resource, or an empty Vector when the command
     * throws or reports any status other than 1.
     */
    private Collection queryRoles(ACPrincipal xmlAccessUser, ObjectID oid, ACPrincipal group) {
    	String methodName = "queryRoles";

    	Collection actionSets = null;

		if (_logger.isLogging(111)) {
			_logger.entry(111, methodName, new Object[] {xmlAccessUser, oid, group});
		}

		try {
			QueryRolesForPrincipalOnResourceCommand queryCmd = new QueryRolesForPrincipalOnResourceCommand();
			queryCmd.reset();
			queryCmd.setUser(xmlAccessUser);
			queryCmd.setResource(oid);
			queryCmd.setPrincipal(group);
			queryCmd.execute();

			if (_logger.isLogging(112)) {
				_logger.text(112, methodName, "queryCmd=" + queryCmd.getExecuteStatus());
			}
			// status 1: command executed successfully
			if (queryCmd.getExecuteStatus() == 1)
			{
				actionSets = queryCmd.getActionSets();
			}
		} catch (CommandException e) {
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		if (actionSets == null) {
			actionSets = new Vector(0);
		}

    	return actionSets;
    }

	/**
	 * Checks VIEW on the items folder for the caller; false on any caught authorization error or
	 * illegal argument.
	 */
	public boolean canReadAllItems() {
		boolean rc = false;
		String methodName = "canReadAllItems";
		if (_logger.isLogging(111)) { _logger.entry(111, methodName); }

		try
		{
			AccessControl ac = ACManager.getAccessControl();
			ACPrincipal caller = getCaller();

			ObjectID oid = (ObjectID)getFolderProperty(ITEMS_FOLDER, OID);
			Permission edit = (Permission) ((PermissionFactory)ac).createPermission(Action.VIEW, oid);
			rc = ac.hasPermission(caller, edit);
		}
		catch (AuthorizationDataException e) {
			_logger.text(101, methodName, e.getLocalizedMessage());
		}
		catch (IllegalArgumentException e) {
			_logger.text(111, methodName, e.getLocalizedMessage());
		}

		if (_logger.isLogging(111)) { _logger.exit(111, methodName, rc); }
		return rc;
	}
    }
