/*
 * Serves calls that create, change, delete, move, look up and list organizational containers in a
 * directory, and almost every public method first verifies the caller's signed token. The write
 * paths run in a fixed order: verify the caller, load the parent or target container, check class
 * and attribute permissions through AccessAuthority, validate against the schema and required
 * attributes, persist through a factory or the entity, then write an audit record whose own
 * failures are only logged. Data-layer exceptions are turned into AppProcessingException,
 * SchemaViolationException or ApplicationException before they leave a public method. A transfer
 * is handed to an Orchestrator as a "transferOrganization" operation, but only after checks on the
 * target's ancestry, on the moved subtree's contents and on which root containers hold each side.
 * Instance fields hold only the two loggers, so calls share no per-caller state.
 */
package com.ibm.itim.apps.ejb.organization;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.SchemaViolationException;
import com.ibm.itim.apps.ejb.formViewer.Form;
import com.ibm.itim.apps.ejb.formViewer.FormHome;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.AuthenticationTimeoutException;
import com.ibm.itim.apps.ejb.home.InvalidSignatureException;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.ejb.home.UnableToVerifyException;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.apps.impl.SchemaValidator;
import com.ibm.itim.apps.util.DataHelper;
import com.ibm.itim.apps.util.ExceptionHandler;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.eventmodel.ContainerMgmtEventInfo;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.AdminDomain;
import com.ibm.itim.dataservices.model.domain.AdminDomainEntity;
import com.ibm.itim.dataservices.model.domain.AdminDomainFactory;
import com.ibm.itim.dataservices.model.domain.AdminDomainSearch;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerOrg;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerOrgEntity;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerOrgFactory;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerOrgSearch;
import com.ibm.itim.dataservices.model.domain.BusinessUnit;
import com.ibm.itim.dataservices.model.domain.BusinessUnitEntity;
import com.ibm.itim.dataservices.model.domain.BusinessUnitFactory;
import com.ibm.itim.dataservices.model.domain.BusinessUnitSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.DynamicRoleSearch;
import com.ibm.itim.dataservices.model.domain.Location;
import com.ibm.itim.dataservices.model.domain.Organization;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationFactory;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalUnit;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.HostSelectionPolicyEntity;
import com.ibm.itim.dataservices.model.policy.HostSelectionPolicySearch;
import com.ibm.itim.dataservices.model.policy.IdentityPolicyEntity;
import com.ibm.itim.dataservices.model.policy.IdentityPolicySearch;
import com.ibm.itim.dataservices.model.policy.PasswordPolicyEntity;
import com.ibm.itim.dataservices.model.policy.PasswordPolicySearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicyEntity;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicyEntity;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleEntity;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleSearch;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.model.workflow.CustomProcessEntity;
import com.ibm.itim.dataservices.model.workflow.CustomProcessSearch;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflowextensions.EntityRequestCallback;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

public class OrganizationManagerBean extends StatelessSessionBeanBase {
	private static final long serialVersionUID = 713583246638464190L;
	private static final String EMPTY_DN = "com.ibm.itim.apps.ejb.organization.OrganizationManagerBean.EMPTY_DN";
	/**
	 * Name of the properties file that getTenantIDName reads the default tenant key from.
	 */
	private static final String ENROLE_PROPERTIES = "enrole";
	/**
	 * Key whose value names the default tenant; getOrgContainerByName relies on it when no parent
	 * DN is given.
	 */
	private static final String DEFAULT_TENANT_PROPERTY = "enrole.defaulttenant.id";
	/**
	 * Message id thrown when the default tenant is not configured or cannot be found in the
	 * directory.
	 */
	private static final String TENANT_NOT_FOUND = "com.ibm.itim.apps.ejb.organization.TENANT_NOT_FOUND";
	private static final String CLASS_NAME = OrganizationManagerBean.class.getName();

	private PDLogger traceLogger;
	private SystemLog messageLogger;
    {
       // Set in an instance initializer, so both loggers exist before any business method runs,
       // whichever constructor creates the bean.
       traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
       messageLogger = SystemLog.getInstance();
    }

	/**
	 * Creates newContainer below the container at containerDName and returns the stored object
	 * read back from the created entity. Nothing is written until the class-level "add" right,
	 * write access on every supplied attribute, the schema check and both required-attribute
	 * checks have all passed, so any rejection leaves the directory unchanged.
	 */
	public DirectoryObject addOrgContainer(AuthenticationObject authObj,
			DistinguishedName containerDName, OrganizationalContainer newContainer)
			throws RemoteException, AppProcessingException,
			SchemaViolationException, ApplicationException {
		try {
			PlatformSigner signer = new PlatformSigner();
			// verify yields the caller's DN; every authorization check below is made for that
			// user, not for anything carried inside newContainer.
			DistinguishedName userDName = signer.verify(authObj);
			// This helper returns null instead of throwing when the user entry is missing or the
			// directory cannot be reached, and the null goes straight into the permission checks.
			SystemUserEntity userEntity = getSystemUserEntity(userDName);
			// A missing parent surfaces as ObjectNotFoundException and leaves this method as an
			// AppProcessingException carrying the lookup's message.
			OrganizationalContainerEntity containerEntity = getOrgContainerEntity(containerDName);
			OrganizationalContainer container = (OrganizationalContainer) containerEntity
					.getDirectoryObject();

			// The tenant comes from the parent, so the profile, schema and factory steps below
			// work in the tenant the new container will live in.
			DistinguishedName tenantDName = container.getTenantDN();
			// Uses the profile named on newContainer if it has one, otherwise the first profile of
			// the category matching its runtime type; this class is what the "add" right and
			// attribute permissions are evaluated against.
			String customClass = getCustomClass(tenantDName, newContainer);
			String profile = newContainer.getProfileName();
			AttributeValues attrVals = newContainer.getAttributes();
			Map attrMap = attrVals.getMap();
			AccessAuthority authority = new AccessAuthority();

			// The four-argument form asks whether the user may add an object of this particular
			// custom class beneath the parent entity.
			if (!authority.isClassOperationAllowed(userEntity, containerEntity,
					customClass, "add")) {
				throw new AppProcessingException(
						"com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");

			}
			// Every attribute key in the new object must map to "w" or "rw" for this user; one
			// attribute lacking it rejects the whole add.
			checkAttributeWriteAccess(userEntity, containerEntity, customClass,
					attrMap);

			SchemaValidator validator = new SchemaValidator();
			// Attributes the tenant's schema does not define for this profile are collected; any
			// one of them aborts with a schema violation listing them all.
			Collection undefinedAttrs = validator.validateSchemaAttrs(
					tenantDName, newContainer, profile);

			if (!undefinedAttrs.isEmpty()) {
				throw new SchemaViolationException(
						"com.ibm.itim.apps.identity.SCHEMA_VIOLATION",
						undefinedAttrs);
			}

			Collection missingReqAttrs = validator.validateRequiredAttrs(
					newContainer, customClass);

			if (missingReqAttrs == null || missingReqAttrs.size() == 0) { // check
																			// again
																			// for
																			// server
																			// form
																			// required
																			// attributes
				missingReqAttrs = checkRequiredAttribuesFromForm(authObj,
						attrMap, customClass);
			}

			// Only reached with a non-null collection: the form check runs whenever the schema
			// check returned null or empty, and it always returns a list.
			if (!missingReqAttrs.isEmpty()) {
				throw new SchemaViolationException(
						"com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING",
						missingReqAttrs);
			}

			// Chosen by runtime type in this order: an Organization is created against the tenant
			// DN, while the other kinds are created under the parent entity; any object not
			// matched by the first three branches is cast to BusinessUnit.
			if (newContainer instanceof Organization) {
				OrganizationFactory factory = new OrganizationFactory();
				OrganizationEntity orgEntity = factory.create(tenantDName,
						(Organization) newContainer);
				// Auditing happens after the entry exists and swallows its own errors, so an audit
				// failure never undoes or fails the creation.
				auditAddContainerEvent(authObj, orgEntity);
				return orgEntity.getDirectoryObject();
			} else if (newContainer instanceof AdminDomain) {
				AdminDomainFactory factory = new AdminDomainFactory();
				AdminDomainEntity adminEntity = factory.create(containerEntity,
						(AdminDomain) newContainer);
				auditAddContainerEvent(authObj, adminEntity);
				return adminEntity.getDirectoryObject();
			} else if (newContainer instanceof BusinessPartnerOrg) {
				BusinessPartnerOrgFactory factory = new BusinessPartnerOrgFactory();
				BusinessPartnerOrgEntity bpOrgEntity = factory.create(
						containerEntity, (BusinessPartnerOrg) newContainer);
				auditAddContainerEvent(authObj, bpOrgEntity);
				return bpOrgEntity.getDirectoryObject();
			} else {
				BusinessUnitFactory factory = new BusinessUnitFactory();
				BusinessUnitEntity buEntity = factory.create(containerEntity,
						(BusinessUnit) newContainer);
				auditAddContainerEvent(authObj, buEntity);
				return buEntity.getDirectoryObject();
			}
		} catch (SchemaException e) {
			// Schema errors keep their cause; the model exceptions below pass on only their
			// message, dropping the original exception.
			throw new SchemaViolationException(e.getMessage(), e);
		} catch (ModelIntegrityException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ObjectNotFoundException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ModelCreationException e) {
			throw new AppProcessingException(e.getMessage());
		}
	}

	/**
	 * Asks the form service which attributes the form for customClass marks as required and
	 * returns those whose names are not keys of attrMap. Example: required {cn, ou} with attrMap
	 * keys {ou, description} gives [cn]. Never returns null: an empty Vector comes back when the
	 * form lists none or all are present.
	 */
	private Collection checkRequiredAttribuesFromForm(
			AuthenticationObject signedToken, Map attrMap, String customClass)
			throws AuthorizationException, ApplicationException {
		String methodName = "checkRequiredAttribuesFromForm";
		Form form = null;
		try {
			FormHome formHome = (FormHome) EJBFactory.getHome(
					"enroleejb.FormHome", FormHome.class);
			// A fresh Form session bean is created per call and released in the finally block,
			// whether the check succeeds or throws.
			form = (Form) formHome.create();
			Collection requiredAttrs = form
					.getRequiredAttributesForCustomClass(signedToken,
							customClass);
			Vector missingRequiredAttributes = new Vector();

			if (requiredAttrs == null || requiredAttrs.size() == 0) {
				return missingRequiredAttributes;
			}

			Set attributes = attrMap.keySet();

			for (Iterator i = requiredAttrs.iterator(); i.hasNext();) {

				String attrName = (String) i.next();
				// Matching is by exact key, so a required name differing only in case from a
				// supplied key still counts as missing.
				if (!attributes.contains(attrName)) {
					missingRequiredAttributes.add(attrName);
				}
			}
			return missingRequiredAttributes;
		} catch (NamingException e) {
			// Lookup, creation and remote failures are traced and rethrown as ApplicationException
			// built from the exception's message id and tokens.
			throw traceAndCreateAppException(e, methodName);
		} catch (CreateException e) {
			throw traceAndCreateAppException(e, methodName);
		} catch (RemoteException e) {
			throw traceAndCreateAppException(e, methodName);
		} finally {
			try {
				// Errors from releasing the form bean are ignored so they cannot mask the result
				// or the exception already in flight.
				if (form != null)
					form.remove();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds an ApplicationException from the message id and tokens that
	 * StandardExceptionParameters extracts, after tracing the original. ObjectNotFoundException is
	 * converted without a chained cause; every other type keeps the original as cause.
	 */
	private ApplicationException traceAndCreateAppException(Exception e,
			String methodName) {
		StandardExceptionParameters params = new StandardExceptionParameters(e);
		traceException(methodName, e, params.getMessage());
		if (e instanceof ObjectNotFoundException) {
			return new ApplicationException(params.getMessageId(), params
					.getTokens());
		} else {
			return new ApplicationException(params.getMessageId(), params
					.getTokens(), e);
		}
	}

	private void traceException(String methodName, Exception e,
			String additionalInfo) {
		// A null message is traced as an empty string.
		traceLogger.exception(Level.DEBUG_MIN, this, methodName, e,
				additionalInfo == null ? "" : additionalInfo);
	}

	/**
	 * Records a container-add audit event naming the container, its profile, the acting user and
	 * the parent. Runs only when auditing is enabled for that event; any exception is traced and
	 * logged as an audit error and never reaches the caller.
	 */
	private void auditAddContainerEvent(
			AuthenticationObject signedToken, DirectoryObjectEntity containerEntity){
		String containerName = null;
		try{
			if(AuditLog.isEventAuditable("ContainerManagement",
					"Add")){
				OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();
				// Captured early so the error log in the catch can name the container when a later
				// step fails; it stays null if the failure comes first.
				containerName = container.getName();
				String parentName = containerEntity.getParent().getDirectoryObject().getName();
				String parentDN = containerEntity.getParent().getDistinguishedName().toString();
				ContainerMgmtEventInfo containerEventInfo = new ContainerMgmtEventInfo();
				containerEventInfo.addContainerEventInfo(container.getName(), container.getDistinguishedName().toString(), container.getProfileName(), signedToken.getUserId(), signedToken
								.getUserDN().toString(), parentName, parentDN);
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(containerEventInfo);
			}
		}
		catch (Exception e)
		{
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditAddContainerEvent", e);
			String[] params = {"Add", "ContainerManagement", containerName};
			messageLogger.logError(this, "auditAddContainerEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
		}
	}

	/**
	 * Applies the pending changes on container to the stored entry and returns the updated object.
	 * The DN to change comes from the object itself, so the object must already carry a valid DN,
	 * and the caller needs the class "modify" right plus write access on each changed attribute.
	 */
	public DirectoryObject modifyOrgContainer(AuthenticationObject authObj,
			OrganizationalContainer container) throws RemoteException,
			AppProcessingException, SchemaViolationException, ApplicationException {
		DistinguishedName containerDName = container.getDistinguishedName();

		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDName = signer.verify(authObj);
			SystemUserEntity userEntity = getSystemUserEntity(userDName);
			OrganizationalContainerEntity containerEntity = getOrgContainerEntity(containerDName);

			DistinguishedName tenantDName = container.getTenantDN();

			String profile = container.getProfileName();
			// The custom class is read from the stored entry's profile, not from the profile name
			// on the incoming object, so the permission checks follow what is already in the
			// directory.
			String customClass = containerEntity.getProfile().getCustomClass();
			// Only the changed attributes are checked for write access; unchanged attributes the
			// user may only read do not block the update.
			Map modAttrMap = DataHelper.getChangeAttributes(container
					.getChanges());
			AccessAuthority authority = new AccessAuthority();

			if (!authority.isClassOperationAllowed(userEntity, containerEntity,
					"modify")) {
				throw new AppProcessingException(
						"com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}

			// A null target class makes checkAttributeWriteAccess use the entity's own class for
			// the permission lookup.
			checkAttributeWriteAccess(userEntity, containerEntity, null,
					modAttrMap);

			SchemaValidator validator = new SchemaValidator();
			Collection undefinedAttrs = validator.validateSchemaAttrs(
					tenantDName, container, profile);

			if (!undefinedAttrs.isEmpty()) {
				throw new SchemaViolationException(
						"com.ibm.itim.apps.identity.SCHEMA_VIOLATION",
						undefinedAttrs);
			}

			// Unlike the add path there is no second check of form-level required attributes here.
			Collection missingReqAttrs = validator.validateRequiredAttrs(
					container, customClass);

			if (!missingReqAttrs.isEmpty()) {
				throw new SchemaViolationException(
						"com.ibm.itim.apps.identity.schemaviolation.REQUIRED_ATTR_MISSING",
						missingReqAttrs);
			}

			// The audit step runs only after update returns, and it reads the entity again for the
			// record.
			containerEntity.update(container);
			auditModifyContainerEvent(authObj, containerEntity);
			return containerEntity.getDirectoryObject();
		} catch (SchemaException e) {
			throw new SchemaViolationException(e.getMessage(), e);
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ObjectNotFoundException fe) {
			// The message is trimmed and sorted by prefix: the first prefix becomes a schema
			// violation with an empty list, the second passes the message through, and anything
			// else becomes a not-found error naming the container DN.
			String messageId = fe.getMessage().trim();
			if (messageId.startsWith("CTGIMO017E")) {
				throw new SchemaViolationException(
						"com.ibm.itim.apps.identity.SCHEMA_VIOLATION",
						new Vector(0));
			} else if (messageId.startsWith("CTGIMF017E")) {
				throw new AppProcessingException(fe.getMessage());
			} else {
				throw ExceptionHandler
						.generateAppException(
								"com.ibm.itim.apps.ejb.organization.BUSINESSUNIT_NOT_FOUND",
								"\n Container DN :" + containerDName.getAsString());
			}
		} catch (ModelIntegrityException e) {
			throw new AppProcessingException(e.getMessage());
		}
	}
	
	/**
	 * Records a container-modify audit event with the same fields as the add event; it runs only
	 * when that event is auditable and logs rather than throws any error.
	 */
	private void auditModifyContainerEvent(
			AuthenticationObject signedToken, DirectoryObjectEntity containerEntity) {		
		String containerName = null;
		try{
			if(AuditLog.isEventAuditable("ContainerManagement", "Modify")){
				OrganizationalContainer container = (OrganizationalContainer) containerEntity
				.getDirectoryObject();
				containerName = container.getName();
				String parentName = containerEntity.getParent().getDirectoryObject().getName();
				String parentDN = containerEntity.getParent().getDistinguishedName().toString();
				ContainerMgmtEventInfo containerEventInfo = new ContainerMgmtEventInfo();
				containerEventInfo.modifyContainerEventInfo(container.getName(), container.getDistinguishedName().toString(), container.getProfileName(), signedToken.getUserId(), signedToken
					.getUserDN().toString(), parentName, parentDN);
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(containerEventInfo);
			}
		}
		catch (Exception e)
	    {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditModifyContainerEvent", e);
			String[] params = {"Modify", "ContainerManagement", containerName};
			messageLogger.logError(this, "auditModifyContainerEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
	    }
	}

	/**
	 * Finds containers of the given profile whose naming attribute equals name, searching the
	 * whole subtree of the parent's logical naming context, or of the default tenant when
	 * parentDName is null. Returns only the objects the caller may "search"; returns null if a
	 * lookup reports the object missing; throws when matches exist but none are visible.
	 */
	public Collection getOrgContainerByName(AuthenticationObject authObj,
			DistinguishedName parentDName, String profile, String name)
			throws AppProcessingException, RemoteException, ApplicationException {

		DistinguishedName tenantDName = null;
		CompoundDN compDN = new CompoundDN();
		SearchResults srchResult = null;

		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDName = signer.verify(authObj);
			if (parentDName != null) {
				OrganizationalContainerEntity containerEntity = getOrgContainerEntity(parentDName);
				tenantDName = containerEntity.getDirectoryObject()
						.getTenantDN();
				// The logical name context is a compound DN that serves as the search base, so the
				// subtree search covers what that context spans.
				compDN = containerEntity.getLogicalNameContext();
			} else {
				// the name is trim at the beginning
				String defaultTenantID = getTenantIDName();
				if (defaultTenantID == null) {
					throw new AppProcessingException(TENANT_NOT_FOUND);
				}
				// The default tenant's container supplies the DN used both for the profile lookup
				// and as the only element of the search base.
				tenantDName = getTenantContainer(authObj, defaultTenantID)
						.getDistinguishedName();
				compDN.append(tenantDName);
			}

			SystemUserEntity userEntity = getSystemUserEntity(userDName);
			// The profile is found by name within the tenant, and its naming attribute decides
			// which attribute the filter tests.
			ObjectProfile objProfile = ProfileLocator.getProfileByName(
					tenantDName, profile);
			OrganizationalContainerSearch search = new OrganizationalContainerSearch();
			String nameAttr = objProfile.getNameAttribute();
			// Example: with naming attribute ou and name a*(b the filter is (ou=a\2a\28b), so the
			// wildcard and parenthesis match as literal characters.
			String filter = "(" + nameAttr + "=" + escapeFilterValue(name) + ")";
			SearchParameters params = new SearchParameters();
			// Only the naming attribute is fetched; each result's directory object is still
			// returned to the caller.
			Collection rtnAtrs = new Vector(1);
			rtnAtrs.add(nameAttr);
			params.setAttributes(rtnAtrs);
			params.setScope(SearchParameters.SUBTREE_SCOPE);
			srchResult = search.searchByFilter(compDN, profile, filter, params);
			Collection collection = srchResult.toCollection();
			// A HashSet drops duplicate objects and does not keep the search order.
			Collection results = new HashSet(collection.size());
			AccessAuthority authority = new AccessAuthority();
			Iterator it = collection.iterator();
			while (it.hasNext()) {
				DirectoryObjectEntity dirEntity = (DirectoryObjectEntity) it
						.next();
				if (authority.isClassOperationAllowed(userEntity, dirEntity,
						"search")) {
					DirectoryObject dirObj = dirEntity.getDirectoryObject();
					results.add(dirObj);
				}
			}

			// Separates "nothing matched", which returns an empty set, from "matches exist but all
			// are hidden", which is reported as an authorization failure.
			if (!collection.isEmpty() && results.isEmpty()) {
				throw new AppProcessingException(
						"com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
			}

			return results;

		} catch (ModelIntegrityException e) {
			throw new AppProcessingException(e.getMessageId(), e);
		} catch (ObjectNotFoundException e) {
			// Callers receive null here, not an empty collection, when a parent, tenant or other
			// object is reported missing.
			return null;
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessageId(), e);
		} catch (PartialResultsException e) {
			throw new AppProcessingException(e.getMessageId(), e);
		}finally{
			// The search results are closed on every exit path, including the exception paths.
			if(srchResult!=null) srchResult.close();
		}
	}

	// escapes the LDAP filter special characters of an assertion value
	private static String escapeFilterValue(String value) {
		// A null name passes through as null, which the caller's string concatenation renders as
		// the text null.
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Escapes the five characters RFC 4515 reserves in an assertion value as backslash
			// plus two hex digits; every other character is copied unchanged. Example: x(1)
			// becomes x\281\29.
			switch (c) {
			case '\\':
				sb.append("\\5c");
				break;
			case '*':
				sb.append("\\2a");
				break;
			case '(':
				sb.append("\\28");
				break;
			case ')':
				sb.append("\\29");
				break;
			case '\0':
				sb.append("\\00");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the tenant container for tenantID, or for the directory's default system when
	 * tenantID is null, and null when no such tenant exists. The token is verified, but the
	 * caller's DN is not used for any permission check here.
	 */
	public OrganizationalContainer getTenantContainer(
			AuthenticationObject authObj, String tenantID)
			throws AppProcessingException, RemoteException, ApplicationException {
		try {
			PlatformSigner signer = new PlatformSigner();
			signer.verify(authObj);

			DirectorySystemSearch dirSearch = new DirectorySystemSearch();
			if (tenantID != null) {
				DirectorySystemEntity dirEntity = dirSearch
						.searchById(tenantID);
				return (OrganizationalContainer) dirEntity.getDirectoryObject();
			} else {
				DirectorySystemEntity dirEntity = dirSearch.lookupDefault();
				return (OrganizationalContainer) dirEntity.getDirectoryObject();
			}
		} catch (ObjectNotFoundException e) {
			// Not-found becomes a null return, while directory communication failures are thrown
			// with their cause.
			return null;
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessage(), e);
		}
	}

	/**
	 * Removes the container at orgDName after checking the caller's "remove" right and refusing
	 * any container that still has dependencies. The order is fixed: authorization first, then the
	 * dependency check, then removal, then the audit record.
	 */
	public void deleteOrgContainer(AuthenticationObject authObj,
			DistinguishedName orgDName) throws AppProcessingException,
			ModelRemoveException, ApplicationException {
		try {
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDName = signer.verify(authObj);
			OrganizationalContainerEntity containerEntity = getOrgContainerEntity(orgDName);

			// The parent entity and the container object are read before remove, so the audit step
			// has the names and DNs it needs without going back to the removed entry.
			DirectoryObjectEntity parentEntity = containerEntity.getParent();

			String operation = "remove";
			AccessAuthority authority = new AccessAuthority();
			SystemUserEntity userEntity = getSystemUserEntity(userDName);

			// A refusal here names the operation and the caller's DN in the exception details.
			if (!authority.isClassOperationAllowed(userEntity,
					containerEntity, operation)) {
				throw ExceptionHandler
						.generateAppException(
								"com.ibm.itim.authorization.OPERATION_NOT_ALLOWED",
								"\nOperation :" + operation + "\nuserDN :"
										+ userDName.getAsString()
										+ "on container");
			}

			// A container with dependencies is never removed; the caller must clear them first.
			if (containerEntity.hasDependencies()) {
				throw new ModelRemoveException(
						"com.ibm.itim.apps.ejb.organization.DELETE_CONTAINER_WITH_DEPENDENCIES_ERROR");
			}

			OrganizationalContainer container = (OrganizationalContainer) containerEntity.getDirectoryObject();
			containerEntity.remove();	
			auditDeleteContainerEvent(authObj, container, parentEntity);
			return;
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ModelIntegrityException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ObjectNotFoundException fe) {
			// A missing container or parent is reported as organization-not-found with the DN that
			// was asked for.
			throw ExceptionHandler.generateAppException(
					"com.ibm.itim.apps.ejb.organization.ORGANIZATION_NOT_FOUND",
					"\nOrganization DN :" + orgDName.getAsString());
		}
	}

	/**
	 * Records a container-delete audit event from the saved container object and parent entity.
	 * containerName is set before the auditable check, so the error log can name the container
	 * whenever the check or a later step fails.
	 */
	private void auditDeleteContainerEvent(
			AuthenticationObject signedToken, OrganizationalContainer container, DirectoryObjectEntity parentEntity) {		
		String containerName = null;
		try{
			containerName = container.getName();
			if(AuditLog.isEventAuditable("ContainerManagement", "Delete")){
				String parentName = parentEntity.getDirectoryObject().getName();
				String parentDN = parentEntity.getDistinguishedName().toString();
				ContainerMgmtEventInfo containerEventInfo = new ContainerMgmtEventInfo();
				containerEventInfo.deleteContainerEventInfo(container.getName(), container.getDistinguishedName().toString(), container.getProfileName(), signedToken.getUserId(), signedToken
					.getUserDN().toString(), parentName, parentDN);
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(containerEventInfo);
			}
		}
		catch (Exception e)
	    {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditDeleteContainerEvent", e);
			String[] params = {"Delete", "ContainerManagement", containerName};
			messageLogger.logError(this, "auditDeleteContainerEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
	    }		
	}

	// get current organizational unit and all parents
	public Collection getSelfAndParents(AuthenticationObject authObj,
			DistinguishedName entityDN) throws AppProcessingException, ApplicationException {
		PlatformSigner signer = new PlatformSigner();
		// Token errors propagate directly because verification runs outside the try block.
		signer.verify(authObj);
		DistinguishedName tenantDN = authObj.getTenantDN();

		Collection rtnCol = new Vector();
		try {
			OrganizationalContainerEntity entity = getOrgContainerEntity(entityDN);
			while (!tenantDN.equals(entityDN)) {
				OrganizationalContainer container = (OrganizationalContainer) entity
						.getDirectoryObject();
				String containerName = container.getName();
				String cat = entity.getProfile().getCategory();
				MOInfo info = new MOInfo(entityDN.toString(), containerName, cat);
				rtnCol.add(info);
				entity = entity.getParentContainer();
				entityDN = entity.getDistinguishedName();
			}

		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
		}
		return rtnCol;
	}

	/**
	 * Returns the display name of the entry at dn, choosing the search class from category.
	 * Matching is case-sensitive except for "Tenant"; "Location" and "OrganizationUnit" both use
	 * the business-unit search, and "Person" and "BPPerson" both use the person search.
	 */
	public String getName(AuthenticationObject authObj, String dn,
			String category) throws AppProcessingException, ApplicationException {
		PlatformSigner signer = new PlatformSigner();
		signer.verify(authObj);
		// A null DN is rejected before the try block, so this error reaches the caller without
		// being wrapped again.
		if (dn == null) {
			throw new AppProcessingException(
					"com.ibm.itim.apps.ejb.organization.OrganizationManagerBean.EMPTY_DN");
		}
		try {

			DistinguishedName dName = new DistinguishedName(dn);
			if (category.equals("Account")) {
				AccountSearch search = new AccountSearch();
				AccountEntity entity = (AccountEntity) search.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("SecurityDomain")) {
				AdminDomainSearch search = new AdminDomainSearch();
				DirectoryObjectEntity entity = (AdminDomainEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("BusinessPartnerOrganization")) {
				BusinessPartnerOrgSearch search = new BusinessPartnerOrgSearch();
				DirectoryObjectEntity entity = (BusinessPartnerOrgEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("OrganizationUnit")) {
				BusinessUnitSearch search = new BusinessUnitSearch();
				BusinessUnitEntity entity = (BusinessUnitEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("Location")) {
				BusinessUnitSearch search = new BusinessUnitSearch();
				BusinessUnitEntity entity = (BusinessUnitEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("Organization")) {
				OrganizationSearch search = new OrganizationSearch();
				OrganizationEntity entity = (OrganizationEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("Person")) {
				PersonSearch search = new PersonSearch();
				PersonEntity entity = (PersonEntity) search.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("BPPerson")) {
				PersonSearch search = new PersonSearch();
				PersonEntity entity = (PersonEntity) search.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("Service")) {
				ServiceSearch search = new ServiceSearch();
				ServiceEntity entity = (ServiceEntity) search.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("Role")) {
				RoleSearch search = new RoleSearch();
				RoleEntity entity = (RoleEntity) search.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("DynamicRole")) {
				DynamicRoleSearch search = new DynamicRoleSearch();
				DynamicRoleEntity entity = (DynamicRoleEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("SystemRole")) {
				SystemRoleSearch search = new SystemRoleSearch();
				SystemRoleEntity entity = (SystemRoleEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("SystemUser")) {
				SystemUserSearch search = new SystemUserSearch();
				SystemUserEntity entity = (SystemUserEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equalsIgnoreCase("Tenant")) {
				DirectorySystemSearch search = new DirectorySystemSearch();
				DirectorySystemEntity entity = (DirectorySystemEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			} else if (category.equals("ProvisioningPolicy")) {
				ProvisioningPolicySearch search = new ProvisioningPolicySearch();
				ProvisioningPolicyEntity entity = (ProvisioningPolicyEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("IdentityPolicy")) {
				IdentityPolicySearch search = new IdentityPolicySearch();
				IdentityPolicyEntity entity = (IdentityPolicyEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("PasswordPolicy")) {
				PasswordPolicySearch search = new PasswordPolicySearch();
				PasswordPolicyEntity entity = (PasswordPolicyEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("HostSelectionPolicy")) {
				HostSelectionPolicySearch search = new HostSelectionPolicySearch();
				HostSelectionPolicyEntity entity = search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("CustomProcess")) {
				CustomProcessSearch search = new CustomProcessSearch();
				CustomProcessEntity entity = (CustomProcessEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("RecertificationPolicy")) {
				RecertificationPolicySearch search = new RecertificationPolicySearch();
				RecertificationPolicyEntity entity = (RecertificationPolicyEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("SeparationOfDutyPolicy")) {
				SeparationOfDutyPolicySearch search = new SeparationOfDutyPolicySearch();
				SeparationOfDutyPolicyEntity entity = (SeparationOfDutyPolicyEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else if (category.equals("SeparationOfDutyRule")) {
				SeparationOfDutyRuleSearch search = new SeparationOfDutyRuleSearch();
				SeparationOfDutyRuleEntity entity = (SeparationOfDutyRuleEntity) search
						.lookup(dName);
				return entity.getDirectoryObject().getName();
			}

			else {
				// An unknown category is traced with its DN and category before the finder error
				// is thrown.
				traceLogger.exception(Level.DEBUG_MIN, this, "", null,
						"Name is not found for DN: " + dn + "  ; category:"
								+ category);

				throw new AppProcessingException(
						"com.ibm.itim.apps.ejb.role.FINDER_ERROR");
			}
		} catch (Exception ex) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", ex, ex.getMessage());
			throw new AppProcessingException(ex.getMessage());
		}
	}

	/**
	 * Returns the name of the first profile of category cat in the caller's tenant that has a
	 * non-null name. An empty string comes back only when the tenant has no profile of that
	 * category; if every profile found has a null name, the last null assigned is returned.
	 */
	public String getContainerProfile(AuthenticationObject authObj, String cat)
			throws ApplicationException {
		PlatformSigner signer = new PlatformSigner();
		signer.verify(authObj);
		DistinguishedName tenantDName = authObj.getTenantDN();
		String profileName = "";
		Collection profiles = ProfileLocator.getProfileByCategory(tenantDName,
				cat);
		Iterator it = profiles.iterator();
		while (it.hasNext()) {
			ObjectProfile profile = (ObjectProfile) it.next();
			profileName = profile.getName();
			if (profileName != null)
				break;
		}

		return profileName;
	}

	/**
	 * Answers whether any directory entry exists at containerDName, of any type and not only
	 * containers. A null lookup result and any exception both read as false, but token
	 * verification failures still propagate because verification runs outside the try.
	 */
	public boolean isContainerExisted(AuthenticationObject signedToken,
			DistinguishedName containerDName) throws ApplicationException {
		PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);
		boolean existed = true;
		DirectoryObjectSearch search = new DirectoryObjectSearch();
		try {
			DirectoryObjectEntity dirEntity = (DirectoryObjectEntity) search
					.lookup(containerDName);
			if (dirEntity == null) {
				existed = false;
			}
		} catch (Exception e) {
			existed = false;
		}

		return existed;
	}

	// ----Private Methods---

	private DirectorySystemEntity getDirectorySystemEntity(String tenantID)
			throws AppProcessingException {
		String tenantName = getTenantIDName();
		// The debug text is only built when the most detailed trace level is enabled.
		if (traceLogger.isLoggable(Level.DEBUG_MAX))
			traceLogger.text(Level.DEBUG_MAX, this,
				"", "[getDirectorySystemEntity] tenantName = "
						+ tenantName);
		try {
			DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
			DirectorySystemEntity dirSystemEntity = (DirectorySystemEntity) dirSystemSearch
					.searchById(tenantName);
			return dirSystemEntity;
		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", mce,
					"ModelCommunicationException trying to look up tenant "
							+ tenantName + ".  Message : " + mce.getMessage());
			throw new AppProcessingException(mce.getMessage(), mce);
		} catch (ObjectNotFoundException onfe) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", onfe,
					"ObjectNotFoundException trying to look up tenant "
							+ tenantName + ".  Message : " + onfe.getMessage());
			throw new AppProcessingException(TENANT_NOT_FOUND, onfe);
		}
	}

	/**
	 * Reads the default tenant id from the properties file; an IOException is ignored and yields
	 * null. A non-blank value is trimmed, so "  t1 " becomes "t1", while a blank value is returned
	 * untrimmed.
	 */
	private String getTenantIDName() {
		String tenantName = null;
		try {
			tenantName = PropertiesManager.gInstance().getProperty(
					ENROLE_PROPERTIES, DEFAULT_TENANT_PROPERTY);
		} catch (IOException ex) {
		}

		if (tenantName != null && !tenantName.trim().equals(""))
			tenantName = tenantName.trim();
		return tenantName;
	}

	/**
	 * Finds the system-user entry for a DN, returning null rather than throwing when it is missing
	 * or the directory cannot be reached; callers pass that null on to AccessAuthority.
	 */
	private SystemUserEntity getSystemUserEntity(DistinguishedName userDName) {
		SystemUserEntity entity = null;
		SystemUserSearch search = new SystemUserSearch();
		try {
			entity = (SystemUserEntity) search.lookup(userDName);
			return entity;
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"OrganizationManagerBean.getSystemUserEntity()-- systemuser not found: ");
			return null;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"OrganizationManagerBean.getSystemUserEntity() -- systemuser not found: ");
			return null;
		}
	}

	/**
	 * Looks up an organizational container by DN, traces any failure with the DN, and rethrows the
	 * same exception so each caller can map it its own way.
	 */
	private OrganizationalContainerEntity getOrgContainerEntity(
			DistinguishedName containerDName) throws ObjectNotFoundException,
			ModelCommunicationException {

		OrganizationalContainerEntity containerEntity = null;
		try {
			OrganizationalContainerSearch containerSearch = new OrganizationalContainerSearch();
			containerEntity = (OrganizationalContainerEntity) containerSearch
					.lookup(containerDName);
			// Clearing the local reference changes no behavior and may be dropped.
			containerSearch = null;
			return containerEntity;
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"In PersonManagerBean.getOrgContainerEntity()-- Finder Exception - Parent container Not Found, ParentDN : "
							+ containerDName.getAsString());
			throw e;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
					"In PersonManagerBean.getOrgContainerEntity()-- ModelCommunicationException in getting parent : "
							+ containerDName.getAsString());
			throw e;
		}
	}

	/**
	 * Requires every key of attrMap to carry "w" or "rw" in the user's attribute permissions for
	 * the entity, taken for targetClass when given or for the entity's own class when targetClass
	 * is null. Example: permissions {cn=rw, ou=r} with keys {cn, ou} fails on ou; an empty attrMap
	 * always passes.
	 */
	private void checkAttributeWriteAccess(SystemUserEntity userEntity,
			OrganizationalContainerEntity entity, String targetClass, Map attrMap)
			throws AppProcessingException {
		AccessAuthority authority = new AccessAuthority();
		Map permissions = null;

		try {
			if (targetClass != null)
				permissions = authority
						.getOperationsAllowedForAttributes(userEntity, entity,
								targetClass);
			else
				permissions = authority.getOperationsAllowedForAttributes(
						userEntity, entity);

			for (Iterator it = attrMap.keySet().iterator(); it.hasNext();) {
				// A key absent from the permission map yields null and is treated as no write
				// access.
				String permission = (String) permissions.get(it.next());

				if (permission == null
						|| !(permission.equals("rw") || permission.equals("w"))) {
					throw new AppProcessingException(
							"com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
				}
			}
		} catch (ModelIntegrityException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ObjectNotFoundException e) {
			throw new AppProcessingException(e.getMessage());
		} catch (ModelCommunicationException e) {
			throw new AppProcessingException(e.getMessage());
		}
	}

	/**
	 * Finds the custom class that authorization should use for a container that may not exist yet.
	 * A non-empty profile name wins; otherwise the runtime type picks a category, tested in the
	 * order shown with the first match winning, and the first profile of that category supplies
	 * the class. Returns null when the tenant has no profile of that category.
	 */
	private String getCustomClass(DistinguishedName tenantDName,
			OrganizationalContainer container) {
		String profile = container.getProfileName();
		String cat = "";

		// Only this branch looks up the named profile; a missing profile here is not turned into a
		// null return.
		if (profile != null && !profile.equals("")) {
			ObjectProfile objProfile = ProfileLocator.getProfileByName(
					tenantDName, profile);
			return objProfile.getCustomClass();
		}

		if (container instanceof Location) {
			cat = "Location";
		} else if (container instanceof OrganizationalUnit) {
			cat = "OrganizationUnit";
		} else if (container instanceof AdminDomain) {
			cat = "SecurityDomain";
		} else if (container instanceof BusinessPartnerOrg) {
			cat = "BusinessPartnerOrganization";
		} else if (container instanceof Organization) {
			cat = "Organization";
		}

		Collection col = ProfileLocator.getProfileByCategory(tenantDName, cat);
		Iterator it = col.iterator();
		if (it.hasNext()) {
			ObjectProfile objProfile = (ObjectProfile) it.next();
			String customClass = objProfile.getCustomClass();
			return customClass;
		}
		return null;
	}

	/**
	 * Turns any ApplicationException from token verification into AppProcessingException, so
	 * methods that declare only AppProcessingException can still verify the caller.
	 */
	private void verifyToken(AuthenticationObject authObj) throws AppProcessingException {
		try {
			new PlatformSigner().verify(authObj);
		} catch (ApplicationException e) {
			throw new AppProcessingException(e.getMessage(), e);
		}
	}

	/**
	 * Returns the container stored at id after verifying the token only; no AccessAuthority check
	 * is made. Both not-found and communication failures are traced and rethrown as
	 * AppProcessingException with the original message.
	 */
	public OrganizationalContainer findOrganizationalContainerById(AuthenticationObject authObj,
	            DistinguishedName id)
	    throws AppProcessingException {
	    verifyToken(authObj);
	    OrganizationalContainerSearch orgContSearch = new OrganizationalContainerSearch();
	    OrganizationalContainerEntity orgContEntity = null;
	    try {
	    	orgContEntity = orgContSearch.lookup(id);
	    } catch (ObjectNotFoundException e) {
	    	traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
	        throw new AppProcessingException(e.getMessage());
	    } catch (ModelCommunicationException e) {
	    	traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
	    	throw new AppProcessingException(e.getMessage());
	    }
		return (OrganizationalContainer) orgContEntity.getDirectoryObject();
	}

	/**
	 * Looks up each DN string in containerDNs and maps that exact input string to its container.
	 * Elements must be Strings because of the cast, duplicate strings collapse into one entry, an
	 * empty collection gives an empty map, and the first failing lookup aborts the whole call with
	 * no partial result.
	 */
	public Map findOrganizationalContainerByIds(AuthenticationObject authObj, Collection containerDNs) throws AppProcessingException {
		verifyToken(authObj);
		OrganizationalContainerSearch orgContSearch = new OrganizationalContainerSearch();
		OrganizationalContainerEntity orgContEntity = null;
		OrganizationalContainer container = null;
		String orgDNStr = null;
		Map containersMap = new HashMap();
		DistinguishedName orgDN = null;
		
		Iterator iterCont = containerDNs.iterator();
		while(iterCont.hasNext()){
			try{
				orgDNStr = (String)iterCont.next();
				orgDN = new DistinguishedName(orgDNStr);
				orgContEntity = orgContSearch.lookup(orgDN);
				container = (OrganizationalContainer) orgContEntity.getDirectoryObject();
				containersMap.put(orgDNStr, container);	    		
			} catch (ObjectNotFoundException e) {
				traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
	        throw new AppProcessingException(e.getMessage());
	    } catch (ModelCommunicationException e) {
	    	traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
	    	throw new AppProcessingException(e.getMessage());
	    }
		}
		return containersMap;
	} 
	
	/**
	 * Lists the containers one level below containerDN that the caller may "search", leaving out
	 * the container itself. When containerDN is the tenant, organizations are searched across its
	 * logical naming context; otherwise child containers are searched under the entity. Search
	 * results are always closed.
	 */
	public Collection getChildren(AuthenticationObject authObj, 
			DistinguishedName containerDN) throws ApplicationException, AppProcessingException {
		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDName = signer.verify(authObj);

		SystemUserEntity userEntity = getSystemUserEntity(userDName);
		Vector orgs = new Vector();
		
		SearchResults searchRes = null;
		try{
			OrganizationalContainerSearch search = new OrganizationalContainerSearch();
			OrganizationalContainerEntity containerEntity = (OrganizationalContainerEntity) search.lookup(containerDN);
			containerEntity.getLogicalNameContext();
			SearchParameters params = new SearchParameters();
			params.setScope(SearchParameters.ONELEVEL_SCOPE);
			// The first element of the logical name context is taken as the tenant DN, and
			// comparing it with containerDN decides which kind of search to run.
			DistinguishedName tenantDN = (DistinguishedName) containerEntity.getLogicalNameContext().first();
			
			// if given DN is tenant container use organization search to get children 
			if(containerDN.equals(tenantDN)){
			  OrganizationSearch orgSearch = new OrganizationSearch();
			  // An empty filter string is passed, so only the scope and the search base limit the
			  // results.
			  searchRes = orgSearch.searchByFilter(containerEntity.getLogicalNameContext(), "", params);	 
			}
			else
				searchRes = search.searchByFilter(containerEntity, "", params);	
			
			if(searchRes != null)
			{
			   AccessAuthority authority = new AccessAuthority();
			   Iterator it = searchRes.toCollection().iterator();
			   while (it.hasNext()) {
				  OrganizationalContainerEntity orgContainerEntity = (OrganizationalContainerEntity) it.next();
				  // Entries the caller may not search are dropped silently, and so is the base
				  // entry if the search returns it.
				  if (authority.isClassOperationAllowed(userEntity, orgContainerEntity, "search") && !orgContainerEntity.getDistinguishedName().equals(containerDN))
					  orgs.add(orgContainerEntity.getDirectoryObject());
				}
			}	 
			return orgs;
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (PartialResultsException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());			
		} finally {
			if (searchRes != null) searchRes.close();
		}
	}

	/**
	 * Returns the parent container of the container at containerDN after token verification only,
	 * with no AccessAuthority check; lookup failures become AppProcessingException with the
	 * original message.
	 */
	public OrganizationalContainer getParent(AuthenticationObject authObj,DistinguishedName containerDN) throws AppProcessingException {		
		verifyToken(authObj);
		OrganizationalContainerSearch orgContSearch = new OrganizationalContainerSearch();
		OrganizationalContainer orgContainer = null;
		try{
			OrganizationalContainerEntity orgContEntity = orgContSearch.lookup(containerDN);
			OrganizationalContainerEntity parentOrgContEntity = orgContEntity.getParentContainer();		
			orgContainer = (OrganizationalContainer) parentOrgContEntity.getDirectoryObject();			
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		} catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		}				
		return orgContainer;
	}

	/**
	 * Runs the permission checks of add, modify or remove without writing anything, returning
	 * normally when they pass and throwing otherwise. Any other operation string passes with only
	 * the token verified. For "add" containerDn is the parent; for "modify" it is replaced by
	 * orgContainer's own DN.
	 */
	public void checkAccessAuthorization(AuthenticationObject authObj, DistinguishedName containerDn, OrganizationalContainer orgContainer, String operation ) throws RemoteException, ApplicationException, AppProcessingException, ModelRemoveException{
		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDName = signer.verify(authObj);

		SystemUserEntity userEntity = getSystemUserEntity(userDName);
		DistinguishedName tenantDName = null;
		String customClass = "";
		String profile = "";
		OrganizationalContainerEntity containerEntity = null;
		AccessAuthority authority = new AccessAuthority();
		try{
			if (operation.equals("modify") || operation.equals("add")) {
				AttributeValues attrVals = null;
				boolean hasAccessRight = false;
				Map permissions = null;
				
				if (operation.equals("add")) // add container
				{
					containerEntity = getOrgContainerEntity(containerDn);
					tenantDName = containerEntity.getDirectoryObject().getTenantDN();
					customClass = getCustomClass(tenantDName, orgContainer);	
					profile = orgContainer.getProfileName();
					attrVals = orgContainer.getAttributes();
					if(!authority.isClassOperationAllowed(userEntity,containerEntity,customClass,"add"))
						throw new AppProcessingException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
					
					permissions = authority.getOperationsAllowedForAttributes(userEntity, containerEntity, customClass);
							
					// For add, it is enough that at least one attribute anywhere in the map is
					// writable; supplied attributes are not checked one by one. Example: {cn=r,
					// ou=w} passes.
					if (permissions.containsValue("w")|| permissions.containsValue("rw"))							
						hasAccessRight = true;
				}
				else // modify container
				{
					// The passed DN is overwritten here, so with modify the not-found message also
					// reports the container's own DN.
					containerDn = orgContainer.getDistinguishedName();		
					containerEntity = getOrgContainerEntity(containerDn);
					tenantDName = orgContainer.getTenantDN();
					profile = orgContainer.getProfileName();	
					customClass = containerEntity.getProfile().getCustomClass();	
					attrVals = orgContainer.getAttributes();		
								
					if (!authority.isClassOperationAllowed(userEntity, containerEntity,	"modify")) 
					   throw new AppProcessingException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
				
					permissions = authority.getOperationsAllowedForAttributes(userEntity, containerEntity);
					
					// For modify, any attribute that is readable or writable passes, so a map of
					// only "r" entries still grants access, whereas add would reject it.
					if(permissions.containsValue("r")|| permissions.containsValue("w")||permissions.containsValue("rw"))
						hasAccessRight = true;
				}	
				if (!hasAccessRight) {
					throw new AppProcessingException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
				}
			}
			else if (operation.equals("remove")) {
					containerEntity = getOrgContainerEntity(containerDn);	
					customClass = containerEntity.getProfile().getCustomClass();	
					
					if (!authority.isClassOperationAllowed(userEntity, containerEntity,	"remove")) 
   					   throw new AppProcessingException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
					// Mirrors deleteOrgContainer: the remove right is checked first, then the
					// dependency rule.
					if (containerEntity.hasDependencies()) 
						throw new ModelRemoveException(
						"com.ibm.itim.apps.ejb.organization.DELETE_CONTAINER_WITH_DEPENDENCIES_ERROR");													
			}
		  }
		 catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		 }catch (ObjectNotFoundException fe) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", fe, fe.getMessage());
			throw ExceptionHandler.generateAppException(
					"com.ibm.itim.apps.ejb.organization.ORGANIZATION_NOT_FOUND",
					"\nOrganization DN :" + containerDn.getAsString());
		 }catch (ModelIntegrityException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new AppProcessingException(e.getMessage());
		 }
	}
		
	/**
	 * Starts an orchestrated move of container under newParentContainer and returns the handle of
	 * the started operation. Each check must pass before the orchestrator is called: the caller's
	 * "modify" right, the target not being the container itself, the target not being one of its
	 * descendants, a subtree free of services, policies, workflow and ACL entries, and both sides
	 * lying under the same root container.
	 */
	public long transferOrganization(AuthenticationObject authObj, OrganizationalContainer container, OrganizationalContainer newParentContainer, Date effectiveDate)
			throws RemoteException, AppProcessingException, ApplicationException {
		String methodName = "transferOrganization";

		PlatformSigner signer = new PlatformSigner();
		DistinguishedName userDN = signer.verify(authObj);
        SystemUserEntity userEntity = getSystemUserEntity(userDN);
        // The entity is built from the passed object instead of being looked up, so the modify
        // check and the audit record use the caller-supplied container data.
        OrganizationalContainerEntity containerEntity = new OrganizationalContainerEntity(container);
        AccessAuthority authority = new AccessAuthority();
        OperationHandle handle = null;
        try{
       	 Boolean accessAllowed = authority.isClassOperationAllowed(userEntity, containerEntity, "modify");
       	 if(!accessAllowed) 
       		throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
       	    
       	 // DN strings are compared ignoring case, so ou=A,o=B and OU=a,O=b count as the same
       	 // container and the move is refused.
       	 if (container.getDistinguishedName().getAsString().equalsIgnoreCase(newParentContainer.getDistinguishedName().getAsString()))
       		throw new ApplicationException("com.ibm.itim.apps.ejb.organization.ORGANIZATION_TRANSFER_SELF_NOT_ALLOWED", new Object[]{container.getName()});
        	      	 
       	 // Throws if the new parent is a descendant of the container or if the subtree fails the
       	 // compliance walk; it returns nothing on success.
       	 isTransferAllowedToNewOrg(container, newParentContainer);
       	 // true means the two containers match under different root containers, which is treated
       	 // as a move across organizations and refused.
       	 boolean isTransferAcrossOrganization = validateOrgChildTransfer(container, newParentContainer);
       	 if (isTransferAcrossOrganization)
       		throw new ApplicationException("com.ibm.itim.apps.ejb.organization.ORGANIZATION_TRANSFER_ACROSS_ORG_NOT_ALLOWED", new Object[]{container.getName(),newParentContainer.getName()});
             	  
       	  Object[] params =  new Object[]{container, newParentContainer};
       	  // The orchestrator is built from the tenant's "Global" category, and the operation
       	  // receives the container and its new parent in that order.
       	  ObjectProfileCategory globalCategory = CategoryTable.getInstance(authObj.getTenantDN()).getCategory("Global");
             Orchestrator orchestrator = new Orchestrator(globalCategory);
             UserOrchestrationContext orchestrationCtx = null;
             EntityRequestCallback callback = new EntityRequestCallback(RequestAuditData.Type.CONTAINER_MANAGEMENT);
             // The effective date goes into the context only when one is given; otherwise the
             // two-argument context is used.
             if (null != effectiveDate) {
                 orchestrationCtx = new UserOrchestrationContext(userDN, effectiveDate, callback);          
             } else {
                 orchestrationCtx = new UserOrchestrationContext(userDN, callback);
             }             
             handle = orchestrator.executeOperation("transferOrganization",params,orchestrationCtx);
             // The audit record carries the handle returned by the orchestrator so the logged
             // event can be tied to the started operation.
             auditTransferContainerEvent(authObj, containerEntity, newParentContainer, handle.getHandle());
			} 
     	    catch (InvalidSignatureException e) {
     			throw new ApplicationException("", e);
     		} catch (AuthenticationTimeoutException e) {
    			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
    			throw new ApplicationException("", e);
    		} catch (UnableToVerifyException e) {
		            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	        } catch (ObjectNotFoundException e) {
	   			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	   			throw new ApplicationException("", e);
	   		} catch (ModelIntegrityException e) {
	   			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	   			throw new ApplicationException("", e);
	   		} catch (OrchestrationException e) {
	   			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	   			throw new ApplicationException("", e);
	   		} catch (ModelCommunicationException e) {
	   			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	   			throw new ApplicationException("", e);
	   		} 
        return handle.getHandle();
     }
	
	/**
	 * Compares which tenant root container holds each side by searching every root's subtree for
	 * the erGlobalId of the moved container and then of the new parent. Both maps use the moved
	 * container's DN as key, so each holds at most one entry, the last root with a match. Example:
	 * roots R1 and R2, container under R1 and new parent under R2, gives {C=R1} against {C=R2} and
	 * returns true.
	 */
	private boolean validateOrgChildTransfer(OrganizationalContainer orgContainer,
			OrganizationalContainer newOrgContainer) throws ApplicationException {
		String methodName = "validateOrgChildTransfer";
		DistinguishedName tenantDn = orgContainer.getTenantDN();					
	    OrganizationalContainerSearch orgContainerSearch = new OrganizationalContainerSearch();
	    Collection<DistinguishedName> rootContainerDnList;
	    try {
	    	// Failing to read the root list stops the whole transfer with an ApplicationException.
	    	rootContainerDnList = orgContainerSearch.getRootContainers(tenantDn);
	    } catch (ModelCommunicationException | ObjectNotFoundException e) {
	    	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
	    	throw new ApplicationException("", e);
	    }
	    
	    Map< DistinguishedName,DistinguishedName> orgContainerMap = new HashMap();
	    Map< DistinguishedName, DistinguishedName> newOrgContainerMap = new HashMap();

	    for(DistinguishedName rootContainerDn : rootContainerDnList ) {
		   String globalId = orgContainer.getAttribute("erGlobalId").getString();
		   String filter = "erGlobalId="+globalId;
		   SearchParameters params = new SearchParameters();
		   params.setScope(SearchParameters.SUBTREE_SCOPE);
		   SearchResults results = null;
		   try{
			  results = new DirectoryObjectSearch().fetch(rootContainerDn, filter , params);
			  if(results!=null){
				 SearchResultsIterator iterator = results.iterator();			 
				 if (iterator.hasNext()) {  
                    orgContainerMap.put(orgContainer.getDistinguishedName(),rootContainerDn);					
				}				
			}  	
		  } catch (ModelCommunicationException e) {
			  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			  throw new ApplicationException("", e);
          } catch (ObjectNotFoundException e) {
        	  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
        	  throw new ApplicationException("", e);
          } catch (PartialResultsException e) {
        	  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
        	  throw new ApplicationException("", e);
          } finally {
        	  // Results are closed after each root's search, so no search stays open across
        	  // iterations.
        	  if (results != null) results.close();
            }			 
		}	
  
	    for(DistinguishedName rootContainerDn : rootContainerDnList ) {
		 String globalId = newOrgContainer.getAttribute("erGlobalId").getString();
		 String filter = "erGlobalId="+globalId;
		 SearchParameters params = new SearchParameters();
		 params.setScope(SearchParameters.SUBTREE_SCOPE);
		 SearchResults results = null;
		  try{
			  results = new DirectoryObjectSearch().fetch(rootContainerDn, filter , params);
			  if(results!=null){
				 SearchResultsIterator iterator = results.iterator(); 
				  
				 if (iterator.hasNext()) { 
                     
					 newOrgContainerMap.put(orgContainer.getDistinguishedName(),rootContainerDn);		
				 }				
			}  
			
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			throw new ApplicationException("", e);
         } catch (ObjectNotFoundException e) {
       	  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
       	  throw new ApplicationException("", e);
         } catch (PartialResultsException e) {
       	  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
       	  throw new ApplicationException("", e);
         } finally {
       	  if (results != null) results.close();
           }			 
	   }		
	// Equal maps, including both empty when neither id is found under any root, return false and
	// allow the transfer.
	if(orgContainerMap.equals(newOrgContainerMap))
		return false;
	else 
		return true;
	}

	/**
	 * Throws if newOrgContainer lies anywhere below orgContainer, then throws if the moved subtree
	 * fails the compliance walk. The ancestor walk starts at the new parent's parent, because a
	 * target equal to the container was already refused by the caller.
	 */
	private void isTransferAllowedToNewOrg(OrganizationalContainer orgContainer,
			OrganizationalContainer newOrgContainer) throws ApplicationException{
		String methodName = "isTransferAllowedToNewOrg";
		orgContainer.getTenantDN();		
		OrganizationalContainerEntity orgEntity = new OrganizationalContainerEntity(newOrgContainer);
		DistinguishedName parentDn;
		boolean isChild = false;
		try {
			parentDn = orgEntity.getParentDN();
	     	// Each pass compares the current ancestor with the moved container, then moves up only
	     	// while the looked-up ancestor still has a non-empty erParent. Example: new parent N
	     	// under P under C starts at P, steps to C and throws.
	     	while(parentDn != null && parentDn.toString().length() > 0){	     		
			    	 SearchResults searchRes =null;
			    	 
			    	if (parentDn.equals(orgContainer.getDistinguishedName()) ){
			    		isChild =true;
			    		throw new ApplicationException("com.ibm.itim.apps.ejb.organization.ORGANIZATION_TRANSFER_TO_CHILD_ORGANIZAGTION_NOT_ALLOWED", new Object[]{orgContainer.getName(),newOrgContainer.getName()});
					}
					
					OrganizationalContainerSearch search = new OrganizationalContainerSearch();
					OrganizationalContainerEntity containerEntity = (OrganizationalContainerEntity) search.lookup(parentDn);
					AttributeValue value = containerEntity.getDirectoryObject().getAttribute("erParent");
		        if(value != null && value.toString().length() > 0){
		        	parentDn = containerEntity.getParentDN();
			    } else {
		        	parentDn= null;
			    }	    	
		    }
		} catch(ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			throw new ApplicationException("", e);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			throw new ApplicationException("", e);
		}
		// Only reached when no ancestor matched; a false result blocks the transfer with a message
		// naming the container.
		Boolean transferAllowed = validateChildBUCompliance(orgContainer);
		if(!transferAllowed)
		  throw new ApplicationException("com.ibm.itim.apps.ejb.organization.ORGANIZATION_TRANSFER_CONTAINS_SERVICE_POLICES", new Object[]{orgContainer.getName()});
	}

	/**
	 * Returns false if the container has an erAcl value or if any entry whose erparent is this
	 * container has a DN containing ou=services, ou=policies or ou=workflow. Otherwise it recurses
	 * into each such child, stopping at the first false, so the result is true only when the whole
	 * subtree passes; recursion depth equals the subtree depth.
	 */
	private Boolean validateChildBUCompliance(OrganizationalContainer orgContainer) throws ApplicationException {
		String methodName = "validateChildBUCompliance";
		DistinguishedName tenantDn = orgContainer.getTenantDN();
		Dao ldapDao = null;
		String parentDn = null;
		Boolean isValid = true;
		try {
			ldapDao = Dao.getInstance();
			AttributeValue parentAttrVal = orgContainer.getAttribute("erParent");
			AttributeValue aclAttrVal = orgContainer.getAttribute("erAcl");	
		
			if(aclAttrVal!=null){
				 return false;
			}	
			if(parentAttrVal!=null){
				parentDn = parentAttrVal.getString();
			}
			
			DistinguishedName containerDn = orgContainer.getDistinguishedName();
			// Children are found by their erparent attribute across the whole tenant subtree, not
			// by their position in the DN tree.
			String filter = FilterFactory.create("erparent", containerDn.toString());
			SearchControls cons = SearchControlFactory.create(SearchControls.SUBTREE_SCOPE);
			String[] rtnAttrs =	{"erParent",
				     	"erAcl"};
			cons.setReturningAttributes(rtnAttrs);
			// Only erParent and erAcl are requested, which is all the checks and the recursion
			// read.
			Collection col = ldapDao.search(tenantDn.getAsString(), filter, cons);
			Iterator e = col.iterator();
			while (e.hasNext()) {
				AttributeValue pAttrVal = null;					
				LDAPObject dirObj = (LDAPObject) e.next();
				String entityDn = dirObj.getDN();
				AttributeValues avs = dirObj.getAttributeValues();
				pAttrVal =  (AttributeValue)avs.get("erACl");
	
			 // The DN tests are plain substring matches on the child's DN string, so the text must
			 // appear in that exact letter case.
			 if(entityDn.contains("ou=services")||entityDn.contains("ou=policies")||entityDn.contains("ou=workflow")||pAttrVal!=null ){
			  return false;
			 } else if(entityDn != null && entityDn.length() >0) {
				   // A minimal container holding only tenant, DN and erParent is enough for the
				   // recursive call, which reads nothing else.
				   OrganizationalContainer orgContainer1 = new OrganizationalContainer();
				   orgContainer1.setTenantDN(tenantDn);
				   orgContainer1.setDistinguishedName(new DistinguishedName(entityDn));
				   pAttrVal = (AttributeValue)avs.get("erParent");
				   AttributeValue pVal = new AttributeValue("erParent", pAttrVal.getString());
				   orgContainer1.setAttribute(pVal);
				   isValid = validateChildBUCompliance(orgContainer1);
				   if(!isValid){
					  return isValid;
				    }
				  }	 			
			  }
		} catch (NamingException e) {		
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			throw new ApplicationException("", e);
		} catch (LDAPServerException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
			throw new ApplicationException("", e);
		}
		return isValid;
	}	
	/**
	 * Records a transfer audit event with the old parent, taken from the entity built from the
	 * passed object, the new parent and the orchestration handle. It is gated by the same Modify
	 * auditing switch as plain modifications, and failures are traced and logged under the modify
	 * method's name.
	 */
	private void auditTransferContainerEvent(AuthenticationObject signedToken, DirectoryObjectEntity containerEntity, OrganizationalContainer newParent, long pid){		
		String containerName = null;
		try{
			if(AuditLog.isEventAuditable("ContainerManagement", "Modify")){
				OrganizationalContainer container = (OrganizationalContainer) containerEntity
				.getDirectoryObject();
				containerName = container.getName();
				String parentName = containerEntity.getParent().getDirectoryObject().getName();
				String parentDN = containerEntity.getParent().getDistinguishedName().toString();
				ContainerMgmtEventInfo containerEventInfo = new ContainerMgmtEventInfo();
				containerEventInfo.transferContainerEventInfo(container.getName(), container.getDistinguishedName().toString(), container.getProfileName(), signedToken.getUserId(), signedToken
					.getUserDN().toString(), newParent.getName(), newParent.getDistinguishedName().getAsString(), parentName, parentDN, pid);
				AuditLog auditLog = AuditLog.getInstance();
				auditLog.auditEvent(containerEventInfo);
			}
		}
		catch (Exception e)
	    {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "auditModifyContainerEvent", e);
			String[] params = {"Transfer", "ContainerManagement", containerName};
			messageLogger.logError(this, "auditModifyContainerEvent", "com.ibm.itim.auditing.AuditLog.AUDIT_WITH_ENTITY_ERROR", params);
	    }
	}
}
