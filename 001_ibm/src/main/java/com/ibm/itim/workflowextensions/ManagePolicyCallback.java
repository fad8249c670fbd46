/*
 * Starts authorized access catalog staging after a provisioning policy workflow ends. It runs only
 * when staging is enabled and the staging person partition log has an entry for the process id.
 * The stageAuthorizedAccessCatalogForPerson operation is run through an orchestrator bound to the
 * tenant's Global category. It acts as the tenant's default admin user. Each failure it catches is
 * logged and swallowed, so none of them reaches the workflow engine.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.accesscatalog.staging.AuthAccessCatalogStagingHelper;
import com.ibm.itim.accesscatalog.staging.StagingEventType;
import com.ibm.itim.accesscatalog.staging.dao.AccessCatalogStagingDAOException;
import com.ibm.itim.accesscatalog.staging.dao.StagingPersonPartitionLogDAO;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.util.ItimSystemUtils;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Calendar;

/**
 * Callback that stages the authorized access catalog after a provisioning policy change
 */
public class ManagePolicyCallback implements ICallback {

	private static final long serialVersionUID = 892258589647440529L;
	/**
	 * The one tenant used for both the category table lookup and the admin user search.
	 */
	private DistinguishedName tenantDN = null;
	/**
	 * Trace output carries the full exception at DEBUG_MIN; the system log gets only a short error
	 * line.
	 */
	private static final PDLogger TRC = JLogUtil.getTraceLogger(ManagePolicyCallback.class);
	private static final SystemLog SYSLOG = SystemLog.getInstance();
	
	/**
	 * Constructor
	 */
	public ManagePolicyCallback(DistinguishedName tenantDN) {
		this.tenantDN = tenantDN;
	}
		
	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.workflow.model.type.ICallback#onCallback(long, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void onCallback(long processId, String processState, String processResult, String resultSummary) {
        
		try {
			StagingPersonPartitionLogDAO dao = new StagingPersonPartitionLogDAO();
			// The enable check comes first, so the DAO is not queried when staging is off; no log
			// entry for the process means nothing is staged.
			if (AuthAccessCatalogStagingHelper.isStagingEnabled() && dao.exists(processId)) {
				//get the admin user and global category
				ObjectProfileCategory globalCategory = CategoryTable.getInstance(tenantDN).getCategory("Global");
				// invoke the operation
				Object params[] = new Object[] { StagingEventType.PROVISIONING_POLICY_CHANGE.getIntValue(), new Long(processId), (Service)null };
				Orchestrator orchestrator = new Orchestrator(globalCategory); 
    			ItimSystemUtils sysUtil = ItimSystemUtils.gInstance();
    			// The default admin id is resolved against this tenant, and its DN becomes the
    			// principal of the orchestration.
    			String adminId = sysUtil.getDefaultAdminId();
    			SystemUserSearch search = new SystemUserSearch();
    			SystemUserEntity adminUser = search.searchByUserID(this.tenantDN,adminId);    			
				// The orchestration context is stamped with the current time.
				UserOrchestrationContext orchestrationCtx = new UserOrchestrationContext(adminUser.getDistinguishedName(),Calendar.getInstance().getTime());
				// Params are, in order, the policy-change event type's int value, the process id
				// as a Long, and a null Service.
				OperationHandle handle = orchestrator.executeOperation("stageAuthorizedAccessCatalogForPerson", params, orchestrationCtx);
				// The handle's return value is discarded; the call only fetches it.
				handle.getHandle();
			}
		} catch (OrchestrationException e) {
			// Every catch writes the same system log line; only the trace message names the
			// exception.
			SYSLOG.logError(this,"[onCallback]","error invoking dynamic entitlement staging operation");
			TRC.exception(Level.DEBUG_MIN,this,"[onCallback] OrchestrationException: " + e.getLocalizedMessage(),e);
		} catch (ObjectNotFoundException e) {
			SYSLOG.logError(this,"[onCallback]","error invoking dynamic entitlement staging operation");
			TRC.exception(Level.DEBUG_MIN,this,"[onCallback] ObjectNotFoundException: " + e.getLocalizedMessage(),e);			
		} catch (ModelIntegrityException e) {
			SYSLOG.logError(this,"[onCallback]","error invoking dynamic entitlement staging operation");
			TRC.exception(Level.DEBUG_MIN,this,"[onCallback] ModelIntegrityException: " + e.getLocalizedMessage(),e);
		} catch (ModelCommunicationException e) {
			SYSLOG.logError(this,"[onCallback]","error invoking dynamic entitlement staging operation");
			TRC.exception(Level.DEBUG_MIN,this,"[onCallback] ModelIntegrityException: " + e.getLocalizedMessage(),e);
		} catch (AccessCatalogStagingDAOException e) {			
			SYSLOG.logError(this,"[onCallback]","error invoking dynamic entitlement staging operation");
			TRC.exception(Level.DEBUG_MIN,this,"[onCallback] ModelIntegrityException: " + e.getLocalizedMessage(),e);
		}
	}
}
