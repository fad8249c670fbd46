package com.ibm.itim.apps.ejb.role;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.SchemaViolationException;
import com.ibm.itim.apps.ejb.formViewer.FormSecurityHelper;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.ejb.policy.ProvisioningPolicyManager;
import com.ibm.itim.apps.ejb.policy.ProvisioningPolicyManagerHome;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.apps.impl.SchemaValidator;
import com.ibm.itim.apps.util.AccessAuthorityHelper;
import com.ibm.itim.apps.util.AuthenticationHelper;
import com.ibm.itim.apps.util.DataHelper;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.eventmodel.OrgRoleMgmtEventInfo;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.authorization.EnroleAuthorizationException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.DynamicRoleSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.policy.Membership;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.role.RoleUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.type.DynamicRoleData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class DynamicRoleManagerBean extends StatelessSessionBeanBase
{
	private static final long serialVersionUID = 8904358393939797870L;
	private static final String MEMBERS_EXIST_OR_USED_BY_PROVISIONING_POLICY = "com.ibm.itim.apps.ejb.role.MEMBERS_EXIST_OR_USED_BY_PROVISIONING_POLICY";

	private static final String INVALID_FILTER = "com.ibm.itim.apps.organization.aci.INVALID_ROLE_FILTER_SYNTAX";

	private static final String CLASS_NAME = DynamicRoleManagerBean.class.getName();
	private static PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	private SystemLog messageLogger = SystemLog.getInstance();
	
	/**
	 * Adds a dynamic role to a container 
	 *  
	 * @param signedToken The signed security token of the authenticated user
	 * @param containerDN The distinguished name of the parent container of the dynamic role
	 * @param dRole       The role to add    
	 * @param date  	  The date to activate
	 * @throw AuthorizationException
	 * @throw ApplicationException	   User not found or could not get platform signed for user id in signedToken.
	 * @throw SchemaViolationException
	 * 
	 * @return pid
	 */
	public long addRole(AuthenticationObject signedToken, DistinguishedName containerDN, 
											DynamicRole dRole, Date date) 
		throws AuthorizationException, SchemaViolationException, ApplicationException 
	{
		String targetClass = "";
		String profileName = "";
		try
		{
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(signedToken);			
			
			SystemUserSearch userSearch = new SystemUserSearch();
			SystemUserEntity sysUser = (SystemUserEntity) userSearch.lookup(userDN);
			OrganizationalContainerSearch containerSearch = new OrganizationalContainerSearch();
			OrganizationalContainerEntity contEnt = (OrganizationalContainerEntity) containerSearch.lookup(containerDN);
			// Retrieve and set the logical name context of the container form the DN
			CompoundDN logicalContext = (CompoundDN)contEnt.getLogicalNameContext();
			logicalContext.remove(0);
			// Retrieve and set the TenantDN of the container form the DN
			DirectoryObject container = contEnt.getDirectoryObject();
			DistinguishedName tenantDN = container.getTenantDN();
			
			// Find profile
			Collection profiles = ProfileLocator.getProfileByCategory(tenantDN, "DynamicRole");
	        if(profiles !=null && profiles.size() != 0)
	        {
	        	ObjectProfile objProfile = (ObjectProfile)(profiles.iterator().next());
            	targetClass = objProfile.getCustomClass();
            	profileName = objProfile.getName();
	        }
	        
	        
	        // validate that the dynamic role definition is valid.
	        String definition = (String)dRole.getDefinition();
	        
			// Call SchemaValidator to validate the data's type does met security profile definition.
			// So that we can catch constraint violation before the values are sent to directory server.
	        SchemaValidator validator = new SchemaValidator();
			HashSet<String> additionClassSet = new HashSet<String>();
			additionClassSet.add("erAccessItem");
			Collection undefinedAttrs = validator.validateSchemaAttrs(tenantDN, dRole, profileName, additionClassSet);
			if (!undefinedAttrs.isEmpty())
				throw new SchemaViolationException("com.ibm.itim.apps.identity.SCHEMA_VIOLATION", undefinedAttrs);
			
			// Validate Required attributes
			Collection missingReqAttrs = validator.validateRequiredAttrs(dRole, targetClass);
	        if (definition == null || definition.length() == 0)
	        {
	        	missingReqAttrs.add("erjavascript");
	        }
	        if( !missingReqAttrs.isEmpty() )
	        	throw new SchemaViolationException("com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING", missingReqAttrs);

			if (!isValidFilter(definition)) 
			{				
				throw new ApplicationException(INVALID_FILTER);
			}
			
			// retrieve the profile by name
			ObjectProfile objProfile = ProfileLocator.getProfileByName(tenantDN, profileName);
			
			DynamicRoleEntity tmpRoleEntity = new DynamicRoleEntity(objProfile, dRole);
			AccessAuthority accessAuth = new AccessAuthority();
			if (!accessAuth.isClassOperationAllowed(sysUser, contEnt, tmpRoleEntity, targetClass, "add", false) ||
										!AccessAuthorityHelper.isAttributeOperationAllowed(userDN, contEnt, targetClass, dRole.getAttributes().values(), "w") )
			{
				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
			long pid = submitToWorkflow(userDN,logicalContext, dRole, date, "Add");

			auditAddRoleEvent(signedToken, dRole, container, pid);
			return pid;
		}
		catch (Exception e)
		{			
			if (e instanceof AuthorizationException)
				throw (AuthorizationException) e;
			if (e instanceof SchemaViolationException)
				throw (SchemaViolationException) e;
			throw new ApplicationException( e.getMessage() );
		}
	}
	
	/**
	 * This method is to valid the filter criteria of add/modify dyanmic role
	 * 
	 * @param filter the filter of the role
	 * @return boolean true if the syntax is valid;otherwise, return false
	 */
	private boolean isValidFilter(String filter)
	{
		boolean isValid = true;
		if (containsLineFeed(filter)
				|| !LdapFilterInterpreter.isValid(filter)
				|| filter.charAt(filter.length() - 1) != ')'
				|| !checkEqualBrackets(filter)) 
		{
			isValid = false;
		}
		return isValid;
	}	
	
	private boolean containsLineFeed(String filter)
	{
		
		if (filter.contains("\n") || filter.contains("\r"))
		{
			char[] ch = filter.toCharArray();
			int i = 0;
			int len = filter.length();
			while ( i < len ) {
				if (ch[i] == '=' || ch[i] == '<' || ch[i] == '>' || ch[i] == '~') {
					while (i < len && ch[i] != ')') {
						i++;
					}
					i++;
				} else if (ch[i] == '\n' || ch[i] == '\r') {
					//LineFeed in Filter;
					return true;
				} else {
					i++;
				}
			}
		}
		return false;
	}


	/**
	 * 
	 * This method is to check if each '(' has a ')' mapping in a String
	 * 
	 * @param filter
	 *            The String to be checked on provisioning policy filter
	 */
	private static boolean checkEqualBrackets(String filter)
	{
		int countBrackets = 0;
		char [] ch = filter.toCharArray();
		for (char c : ch)
		{
			if (countBrackets < 0)
				// "("<0, Such filter is an invalid filter.
				return false;

			if (c == '(')
				countBrackets++;

			else if (c == ')')
				countBrackets--;

		}

		if (countBrackets == 0)
			// The String is a valid filter
			return true;

		else
			// Such filter is an invalid filter.
			return false;

	}

	/**
	 * This event has occurred when a Dynamic Role is to be added. Record Role,
	 * Creator.
	 * 
	 * <p>
	 * Calls AuditLog if the event is auditable.
	 * 
	 * @param signedToken A signed security token to indentify the operator
	 * @param role the added Role.
	 * @param parent the parent of this Role.
	 * @param pid the process Id of this add operation
	 */
	private void auditAddRoleEvent(AuthenticationObject signedToken, Role role,
			
			DirectoryObject parent, long pid) {
		String roleName = null;
		try {

			roleName = role.getName();

			if (AuditLog.isEventAuditable("OrgRoleManagement",
					"Add")) {
				OrgRoleMgmtEventInfo orgRoleEventInfo = new OrgRoleMgmtEventInfo();
				orgRoleEventInfo.addDynamicOrgRoleEventInfo(role.getName(),
						new Long(pid), signedToken.getUserId(), signedToken
								.getUserDN().toString(), AuthenticationHelper
								.getPersonName(signedToken),
						AuthenticationHelper.getPersonDistinguishedName(
								signedToken).toString(), parent.getName(),
						parent.getDistinguishedName().toString());
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(orgRoleEventInfo);

			}
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"auditAddRoleEvent", e);

			String[] params = { "Add",
					"OrgRoleManagement", roleName };
			messageLogger.logError(this, "auditAddRoleEvent",
					"com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);

		}
	}
	
	/**
	 * Modifies  the Dynamic Role. Formualates the workflow, get the pid and return after submiming it to 
	 * workflow.
	 * 
	 * @param signedToken A signed security token to indentify the operator
	 * @param modRole modified Role.
	 * @param date The date to activate
	 * @return pid 
	 * @throw AuthorizationException
	 * @throw ApplicationException     Model communication exception or object not found exception occurs or 
	 *                                 could not get platfrom signed for user id in signedToken.
	 * @throw SchemaViolationException
	 */
	public long modifyRole(AuthenticationObject signedToken,
			DynamicRole modRole, Date date) throws AuthorizationException,
			SchemaViolationException, ApplicationException 
	{
		DistinguishedName dRoleDN = modRole.getDistinguishedName();

		try 
		{
		    PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(signedToken);
			
			DynamicRoleEntity dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch()
					.lookup(dRoleDN);
			OrganizationalContainerEntity parentEntity = (OrganizationalContainerEntity) dRoleEntity
					.getParent();
			// Retrieve and set the logical name context of the container form
			// the DN
			CompoundDN logicalContext = (CompoundDN) parentEntity
					.getLogicalNameContext();
			logicalContext.remove(0);

			String customClass = dRoleEntity.getProfile().getCustomClass();
			
			DistinguishedName tenantDN = modRole.getTenantDN();
			String profileName = modRole.getProfileName();
			 
			// validate that the dynamic role definition is valid.
			String definition = (String)modRole.getDefinition();
			
			// Call SchemaValidator to validate the data's type does met security profile definition.
			// So that we can catch constraint violation before the values are sent to directory server.
			SchemaValidator validator = new SchemaValidator();
			HashSet<String> additionClassSet = new HashSet<String>();
			additionClassSet.add("erAccessItem");
			Collection undefinedAttrs = validator.validateSchemaAttrs(tenantDN, modRole, profileName,
					additionClassSet);
			if (!undefinedAttrs.isEmpty())
				throw new SchemaViolationException("com.ibm.itim.apps.identity.SCHEMA_VIOLATION",
					undefinedAttrs);
			
			// Validate Required attributes
			Collection missingReqAttrs = validator.validateRequiredAttrs(modRole, customClass);
			if (definition == null || definition.length() == 0)
			{
			      missingReqAttrs.add("erjavascript");
			}
			if( !missingReqAttrs.isEmpty() )
			   throw new SchemaViolationException("com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING", missingReqAttrs);

			if (!isValidFilter(definition)) 
			{				
				throw new ApplicationException(INVALID_FILTER);
			}
			
			// Perform security checks
			SystemUserEntity sysUser = (SystemUserEntity) new SystemUserSearch().lookup(userDN);
			AccessAuthority accessAuth = new AccessAuthority();
			boolean isClassOpAllowed = accessAuth.isClassOperationAllowed(sysUser,dRoleEntity, 
																"modify"); 
			
			Map map = DataHelper.getChangeAttributes(modRole.getChanges());
			Collection attributesCol = map.values();
			boolean isAttrAllowed =  isRoleAttributeOpAllowed(userDN, dRoleEntity, attributesCol, 
														"w");
			if(!(isClassOpAllowed && isAttrAllowed))
			{
				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
			// Retrieve original data to compare with the eraccessname else create new eraccessname
			Role originalRoleData = (Role) dRoleEntity.getDirectoryObject();
			AttributeValue accessNameAttr = originalRoleData.getAttribute(
					"eraccessname");
			
			if(accessNameAttr == null)
			{
				// add new eraccessName attribute to be 
				// updated in the AoN as approved. 
				accessNameAttr = new AttributeValue("eraccessname", modRole.getName());
				modRole.addAttribute(accessNameAttr);
			}
			else
			{
				// If the role name and the eraccessName are different
				// overwrite the current eraccessName attribute with the new one.
				AttributeValue roleNameAttr = (AttributeValue)modRole.getAttribute(Role.ROLE_ATTR_NAME);
				if ( !roleNameAttr.getValueString().equals(accessNameAttr.getValueString())) 
				{
					accessNameAttr = new AttributeValue("eraccessname", modRole.getName());
					modRole.setAttribute(accessNameAttr);
				}					
			}
			
			long pid = submitToWorkflow(userDN, logicalContext, modRole, date,
					"Modify");			
			
			auditModifyRoleEvent(signedToken, dRoleEntity, parentEntity, pid);
			return pid;
		} catch (ModelCommunicationException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.MODEL_COMMUNICATION_ERROR");
		} catch (ModelIntegrityException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		} catch (SchemaException e) {
			throw new SchemaViolationException(e.getMessage(), e);
		} catch (ObjectNotFoundException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		} catch (com.ibm.itim.apps.exception.AppProcessingException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");			
		} 

	}
	
	/**
	 * Moves  the Dynamic Role. Formualates the workflow, get the pid and return after submiming it to 
	 * workflow.
	 * 
	 * @param signedToken A signed security token to indentify the operator
	 * @param modRole The moved role after modiification
	 * @param date The date to activate
	 * @return pid 
	 * @throw AuthorizationException
	 * @throw ApplicationException     Model communication exception or object not found exception occurs or 
	 *                                 could not get platform signed for user id in signedToken.
	 * @throw SchemaViolationException
	 */
	public long moveRole(AuthenticationObject signedToken, DynamicRole modRole, Date date)
			throws AuthorizationException, SchemaViolationException, ApplicationException
	{

		DistinguishedName dRoleDN = modRole.getDistinguishedName();

		try 
		{
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(signedToken);

			DynamicRoleEntity dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch().lookup(dRoleDN);
			
			String newRoleParentDN = (String) modRole.getAttribute("erParent").getValueString();

			OrganizationalContainerSearch search = new OrganizationalContainerSearch();
			OrganizationalContainerEntity updatedOrgEntity = (OrganizationalContainerEntity) search.lookup(new DistinguishedName(
					newRoleParentDN));
			Object[] params = { modRole.getName(), updatedOrgEntity.getDirectoryObject().getName() };
			
			if ( 
					!dRoleEntity.getOrganization().getDistinguishedName().equals(
					updatedOrgEntity.getOrganization().getDistinguishedName())) {
				throw new ApplicationException(
						"com.ibm.itim.apps.ejb.role.ROLE_MOVE_NOT_ALLOWED_ACROSS_ORGANIZATIONS",
						params);
			}
			SystemUserEntity sysUser = (SystemUserEntity) new SystemUserSearch().lookup(userDN);
			AccessAuthority accessAuth = new AccessAuthority();
			if (!accessAuth.isClassOperationAllowed(sysUser, dRoleEntity, "modify")) 
			{
				throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}
			
			CompoundDN logicalContext = new CompoundDN(updatedOrgEntity.getDistinguishedName());
			
			long pid = submitToWorkflow(userDN, logicalContext, modRole, date, "Move");

			OrganizationalContainerEntity oldOrgEntity = (OrganizationalContainerEntity) dRoleEntity.getParent();
			auditModifyRoleEvent(signedToken, dRoleEntity, oldOrgEntity, pid);	
			return pid;
		} catch (ModelCommunicationException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.MODEL_COMMUNICATION_ERROR");
		} catch (ModelIntegrityException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		} catch (ObjectNotFoundException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		} catch (com.ibm.itim.apps.exception.AppProcessingException e) {
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		} 

	}
	
	
	/**
	 * This event has occurred either when a Dynamic Role is modified or when a
	 * Dynamic Role is moved. Record Role, Modifier.
	 * 
	 * <p>
	 * Calls AuditLog if the event is auditable.
	 * 
	 * @param signedToken A signed security token to indentify the operator
	 * @param roleEntity the modified Role entity.
	 * @param parentEntity the parent of this Role before the operation.
	 * @param pid the process Id of this operation
	 */
	private void auditModifyRoleEvent(AuthenticationObject signedToken,
			RoleEntity roleEntity, DirectoryObjectEntity parentEntity,
			long pid) {
		String roleName = null;
		try {

			roleName = roleEntity.getDirectoryObject().getName();

			if (AuditLog.isEventAuditable("OrgRoleManagement",
					"Modify")) {
				OrgRoleMgmtEventInfo orgRoleEventInfo = new OrgRoleMgmtEventInfo();
				orgRoleEventInfo
						.modifyDynamicOrgRoleEventInfo(roleEntity
								.getDirectoryObject().getName(), roleEntity
								.getDistinguishedName().toString(), new Long(
								pid), signedToken.getUserId(), signedToken
								.getUserDN().toString(), AuthenticationHelper
								.getPersonName(signedToken),
								AuthenticationHelper.getPersonDistinguishedName(
								signedToken).toString(), parentEntity
								.getDirectoryObject().getName(), parentEntity
								.getDistinguishedName().toString());
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(orgRoleEventInfo);

			}
		} catch (Exception e) {			
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"auditModifyRoleEvent", e);
			String[] params = { "Modify",
					"OrgRoleManagement", roleName };
			messageLogger.logError(this, "auditModifyRoleEvent",
					"com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);

		}
	}
    
	/**
	 * Removes the specified dynamic role
	 * 
	 * @param signedToken The signed security token of the authenticated user
	 * @param dRoleDN  The dynamic roles distinguished name 
	 * @param date The date to activate
	 * @throws AuthorizationException 
	 * @throws ApplicationException	Application Model communication exception or object not found exception occurs
     *                            	or could not get platfrom signed for user id in signedToken.
	 * @return pid
	 */
	public long removeRole(AuthenticationObject signedToken, DistinguishedName dRoleDN, Date date)
			throws ApplicationException, AuthorizationException
	{		
		try
		{	
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(signedToken);
			
			
			DynamicRoleEntity dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch().lookup(dRoleDN);			
			OrganizationalContainerEntity parentEntity = (OrganizationalContainerEntity) dRoleEntity.getParent();
			// Retrieve and set the logical name context of the container form the DN
			CompoundDN logicalContext = (CompoundDN)parentEntity.getLogicalNameContext();
			logicalContext.remove(0);
			
			dRoleEntity.getProfile().getCustomClass();
			
			AccessAuthority authority = new AccessAuthority();
			SystemUserSearch systemUserSearch = new SystemUserSearch();
			SystemUserEntity sysUserEntity  = systemUserSearch.lookup(userDN);
			boolean isPermitted = false;
			
			//Check for remove access on the dynamic role.
			isPermitted = authority.isClassOperationAllowed(
					sysUserEntity, dRoleEntity, "remove");
			
			if(!isPermitted)
			{
				throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");					
			}			
			//Can not remove a dynamic role with referred policies.
			if ( isPolicyMember(signedToken, dRoleEntity) ) 
			{
				throw new ApplicationException(MEMBERS_EXIST_OR_USED_BY_PROVISIONING_POLICY);
			}
			
			DynamicRole dRole = (DynamicRole)dRoleEntity.getDirectoryObject();
			RoleUtil.gInstance().validateRoleNotUsedBySAPolicy( dRole );
			
            long pid = submitToWorkflow(userDN, logicalContext, dRole, date, "Remove");
			
			auditDeleteRoleEvent(signedToken, dRole, parentEntity, pid); 

			return pid;
		}
		catch(ModelCommunicationException e)
		{
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.MODEL_COMMUNICATION_ERROR");
		}
		catch(ModelIntegrityException e)
		{
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		}
		catch(ObjectNotFoundException e)
		{
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		}
		catch(com.ibm.itim.apps.exception.AppProcessingException e)
		{
			logError(e);
			throw new ApplicationException("com.ibm.itim.apps.ejb.role.FINDER_ERROR"); 
		}

	}
	private void auditDeleteRoleEvent(AuthenticationObject signedToken,
			Role role, DirectoryObjectEntity parentEntity, long pid) {
		String roleName = null;
		try 
		{
			roleName = role.getName();
			
			if (AuditLog.isEventAuditable("OrgRoleManagement", 
					"Delete")) {
				OrgRoleMgmtEventInfo orgRoleEventInfo = new OrgRoleMgmtEventInfo();
				orgRoleEventInfo.deleteDynamicOrgRoleEventInfo(role.getName(), role
						.getDistinguishedName().toString(), new Long(pid),
						signedToken.getUserId(), signedToken.getUserDN()
								.toString(), AuthenticationHelper
								.getPersonName(signedToken),
						AuthenticationHelper.getPersonDistinguishedName(
								signedToken).toString(), parentEntity
								.getDirectoryObject().getName(), parentEntity
								.getDistinguishedName().toString());

				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(orgRoleEventInfo);
				
			}
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"auditDeleteRoleEvent", e);
			String[] params = { "Delete" ,
					"OrgRoleManagement",roleName};
			messageLogger.logError(this, "auditDeleteRoleEvent",
					"com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
			
		}
	}

	/**
	 * This method returns the dynamic role with the given dn.
     * @param signedToken
     * @param dRoleDN
     * @return the dynamic role
     */
    public DynamicRole getDynamicRole(AuthenticationObject signedToken, DistinguishedName dRoleDN) 
    										throws AppProcessingException, ApplicationException{
    	PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDN = signer.verify(signedToken);
		
    	return getDynamicRole(userDN, dRoleDN);
    }
	
    /**
	 * 
	 * @param signedToken
	 * @param dRoleDN
	 * @param parentDN
     * @return map of attributes with rights
	 * @throws RemoteException 
	 * @throws AppProcessingException 
	 * @throws ApplicationException 
	 */
	public Map getAttributeRights(AuthenticationObject signedToken, DistinguishedName dRoleDN, DistinguishedName parentDN) 
			throws RemoteException, AppProcessingException, ApplicationException{
		
		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDN = signer.verify(signedToken);
		
		return getAttributeRights(userDN, dRoleDN, parentDN);
	}
	
	
	/**
	 * 
	 * @param signedToken
	 * @param dRoleDN
	 * @param operation
     * @return map of attributes with rights
	 * @throws RemoteException 
	 * @throws AppProcessingException 
	 * @throws ApplicationException 
	 */
	public Map getAttributeRightsToModify(AuthenticationObject signedToken, DistinguishedName dRoleDN, String operation) 
			throws RemoteException, AppProcessingException, ApplicationException{
		
		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDN = signer.verify(signedToken);
		
		return getAttributeRightsToModify(userDN, dRoleDN, operation);
	}
	
	/**
	 * This method returns the dynamic role with the given dn.
	 * 
	 * @param userDN User's DN
     * @param dRoleDN Role's DN
     * @return the dynamic role
     * @throws AppProcessingException 
     */
	private DynamicRole getDynamicRole(DistinguishedName userDN, DistinguishedName dRoleDN) 
												throws AppProcessingException {
		DynamicRole dRole = null;
		DynamicRoleEntity dRoleEntity;
		try {
			dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch().lookup(dRoleDN);
			dRole = (DynamicRole) dRoleEntity.getDirectoryObject();
			return dRole; 
		
		} catch (ModelCommunicationException e) {
			logError(e);
			throw new AppProcessingException("com.ibm.itim.apps.ejb.role.MODEL_COMMUNICATION_ERROR");
		} catch (ObjectNotFoundException e) {
			logError(e);
			throw new AppProcessingException("com.ibm.itim.apps.ejb.role.FINDER_ERROR");
		}
		
	}

	/**
	 * This will return attribute rights on modify
	 * 
	 * @param userDN
	 * @param dRoleDN
	 * @param operation
     * @return attribute rights
     * @throws RemoteException 
     * @throws AppProcessingException
     */
	private Map getAttributeRightsToModify(DistinguishedName userDN, DistinguishedName dRoleDN, String operation) throws RemoteException, AppProcessingException 
	{
		Map attrRights = new HashMap();
		try 
		{			
			if (dRoleDN != null)
			{
				DynamicRoleEntity dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch().lookup(dRoleDN);
				attrRights = FormSecurityHelper.getAttributePermissionsToModify(userDN, 
						 														dRoleEntity, operation);
			}		
			
			return attrRights;
		}catch (ModelException e) {			 
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"getAttributeRightsToModify by userDN :" + userDN.toString() + "on dynamic role: " + dRoleDN); 			
			throw new AppProcessingException(e.getMessageId());
		}catch(EnroleAuthorizationException eae){
			traceLogger.exception(Level.DEBUG_MIN, this, "", eae,
					"getAttributeRightsToModify by userDN :" + userDN.toString() + "on dynamic role: " + dRoleDN);
			throw new AppProcessingException(eae.getMessageId());
		}
	}
	/**
	 * This will return attribute rights
	 * 
	 * @param userDN
	 * @param dRoleDN
	 * @param parentDN
     * @return attribute rights
     * @throws RemoteException 
     * @throws AppProcessingException
     */
	private Map getAttributeRights(DistinguishedName userDN, DistinguishedName dRoleDN,
									DistinguishedName parentDN) throws RemoteException, AppProcessingException {
		
		Map attrRights = new HashMap();
		AccessAuthority accessAuth = new AccessAuthority();
		try {			
			SystemUserEntity sysUserEntity = AccessAuthorityHelper.getSystemUser(userDN.toString());
			if (dRoleDN != null)
			{
				DynamicRoleEntity dRoleEntity = (DynamicRoleEntity) new DynamicRoleSearch().lookup(dRoleDN);
				attrRights = accessAuth.getOperationsAllowedForAttributes(sysUserEntity, dRoleEntity);
			
			}else
			{
				OrganizationalContainerEntity containerEntity = (OrganizationalContainerEntity) new OrganizationalContainerSearch().lookup(parentDN);
				String customClass = getDRoleCustomClass(containerEntity.getDirectoryObject().getTenantDN());
				attrRights =  accessAuth.getOperationsAllowedForAttributes(sysUserEntity, containerEntity, customClass);
			}
			
			return attrRights;
		 }catch (ModelException e) { 
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"getAttributeRights by userDN :" + userDN.toString() + "on dynamic role: " + dRoleDN); 
			throw new AppProcessingException(e.getMessageId());		}
	}
	
	/**
	 * Get the custom class name for the dynamic role profile category
	 * 
	 * @param tenantDN	the tenant DN
	 * @return the custom class name 
	 */
	private String getDRoleCustomClass(DistinguishedName tenantDN)
	{
		String targetClass = "";
		Collection profiles = ProfileLocator.getProfileByCategory(tenantDN,
				"DynamicRole");
        if (profiles != null && profiles.size() != 0) {
        	ObjectProfile objProfile = (ObjectProfile) (profiles.iterator()
        			.next());
        	targetClass = objProfile.getCustomClass();
        }
		return targetClass; 
	}
	
	/**
	 * Checks whether the user is authorized to perform the attribute 
	 * operation on dynamic role.
	 * 
	 * @param userDN the DN of the user who will perform the operation.
	 * @param roleEntity the RoleEntity on which the operation will be performed.
	 * @param customAttributes the collection of attributes to be checked against. 
	 * If an empty or null collection is passed the method simply returns true (no check is performed)
	 * @param attributeOp The AttributeOperation Type to be performed (Read or Write)
	 *
	 * @return true if the user is authorized for the operation or if no attributes exist in the collection; 
	 * 		false otherwise.
	 * @throws AppProcessingException if ModelException occurs.
	 */
	private boolean isRoleAttributeOpAllowed(DistinguishedName userDN, RoleEntity roleEntity, 
			Collection customAttributes, String attributeOp)throws AppProcessingException 
	{
		try
		{
			// check for empty collection.
			// if no attributes are present in the collection, we are authorized 
			// Shouldnt be the case for roles though, 
			if(customAttributes == null || customAttributes.size() == 0)
			{
				return true;
			}
			
			boolean isAccessAllowed = true;		
			isAccessAllowed = AccessAuthorityHelper.isAttributeOperationAllowed(userDN, roleEntity, 
					customAttributes, attributeOp);			
			return isAccessAllowed;
		} catch (ModelException me) 
		{
			throw new AppProcessingException(me.getMessage(), me);
		}		
	}  
	
	/**
	 * This method submit the request to the workflow engine 
	 * @param userDN
	 * @param logicalContext
	 * @param dRole
	 * @param date
	 * @param action
	 * @return the process id
	 * @throws AppProcessingException
	 */
	private long submitToWorkflow(DistinguishedName  userDN, CompoundDN logicalContext, 
			DynamicRole dRole, Date date, String action) 
													throws AppProcessingException {
		WorkflowRequester workflowRequester = new WorkflowRequester("U",userDN);
		DynamicRoleData dRoleData = new DynamicRoleData(logicalContext,  
				dRole,  action, 
				null, 
				null,  
				date);
		ProcessManagerHome processHome;
		ProcessManager processManager;
		try {
			processHome = (ProcessManagerHome) EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome", ProcessManagerHome.class);
			processManager = (ProcessManager)processHome.create();
			long procNo =  processManager.createSystemProcess(workflowRequester, dRoleData);
			return procNo;
		} catch (NamingException e) {
			logError(e);
			throw new AppProcessingException(e.getMessage());
		} catch (CreateException e) {
			logError(e);
			throw new AppProcessingException(e.getMessage());
		} catch (RemoteException e) {
			logError(e);
			throw new AppProcessingException(e.getMessage());
		} catch (WorkflowDefinitionException e) {
			logError(e);
			throw new AppProcessingException(e.getMessage());
		}
	}
	
	/**
	 * 
	 * LogError is called when exception occurred
	 * @param exception
     */
	private void logError(Throwable exception) {
		{
			SystemLog.getInstance();
			traceLogger.exception(Level.DEBUG_MIN, this, "", exception, exception.getMessage());
		}
	}

	/**
	 * Determines whether any person is a member of the given role.
	 *
	 * @param roleDN The DN of a role.
	 *
	 * @return True if the role has at least one member.
	 * @throws ModelCommunicationException
	 */
	private boolean hasMembers(DistinguishedName roleDN)
    	throws ModelCommunicationException
    {
		// only need to retrieve name attribute.
        Collection searchAttrs = new Vector();
        searchAttrs.add(Person.PERSON_ATTR_NAME);
        SearchParameters searchParams = new SearchParameters();
        searchParams.setAttributes(searchAttrs);
        
        SearchResults  personEntities = null;
        try 
        {
            // search allusers belong to the role
        	personEntities = new PersonSearch().searchByRole(roleDN, searchParams);
        	if (personEntities == null || personEntities.isEmpty()) 
        	{
				return false;
			}
        	return true;
        } catch (ObjectNotFoundException onfe) {
            return false;
        } catch (PartialResultsException pre) {
            return false;
        } finally {
            if (personEntities != null) {
                personEntities.close();
            }
        }
    }
	
	
	/**
	 * This method is to check if role is used by some provisioning policy or not
	 * @param signedToken
	 * @param roleEntity
	 * @return true, if the role is used by some provisioning policy or the check failed; otherwise return false
	 * @throws ApplicationException
	 */
	private boolean isPolicyMember(AuthenticationObject signedToken, RoleEntity roleEntity) 
													throws  ApplicationException 
	{
		Collection collection = new Vector();
		
		try
		{
			Role role = (Role)roleEntity.getDirectoryObject();
			DistinguishedName tenantDN = role.getTenantDN();
			DistinguishedName orgDN = roleEntity.getOrganization().getDistinguishedName();
			Membership member = new Membership(3L,roleEntity.getDistinguishedName().getAsString() );
			
			ProvisioningPolicyManagerHome policyMgrHome = (ProvisioningPolicyManagerHome) 
					EJBFactory.getHome("enroleejb.ProvisioningPolicyManagerHome", ProvisioningPolicyManagerHome.class);
			
			ProvisioningPolicyManager policyMgr = policyMgrHome.create();
			
			collection = policyMgr.findPoliciesForMembership(signedToken, tenantDN, orgDN, member);
			
			if (collection == null || collection.isEmpty()) 
			{
				return false;
			}
		} catch (ModelCommunicationException e) {
			logError(e);
		} catch (ModelIntegrityException e) {
			logError(e);
		} catch (CreateException e) {
			logError(e);
		}catch (NamingException e) {
			logError(e);
		} catch (RemoteException e) {
			logError(e);
		}
		
		return true;		
	}

}
