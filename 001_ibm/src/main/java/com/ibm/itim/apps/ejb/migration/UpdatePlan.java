/*
 * Applies an imported migration change summary to the ITIM data graph and starts enforcement of
 * the applied changes. execute marks the process as processing and collects the DNs of identity
 * policies whose conflict kept the existing object. It then rebuilds the summary's deleted list
 * from the conflict resolutions and hands the DN list to the inherited functional evaluator before
 * dependency evaluation. It reads the "itim" graph, applies the summary through UpdateOperation,
 * records success unless cancelled, clears the service's XML cache and enforces the recorded
 * changes. The two private getDataObjectIdentifier methods build matching keys for deleted data
 * objects and for conflicts.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.migration.ImportConflict;
import com.ibm.itim.migration.enforcement.ImportEnforcementProcess;
import com.ibm.itim.migration.enforcement.ImportException;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.DifferenceOperation;
import com.ibm.itim.sdo.store.UpdateOperation;
import com.ibm.itim.sdo.store.itim.ITIMStore;
import com.ibm.itim.sdo.store.xml.XMLStore;
import com.ibm.log.Level;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
* This plan performs the import of a migration change summary to a ITIM data graph.
 *
 */
public class UpdatePlan extends AbstractMigrationPlan {	
    /**
     * Classname for logging
     */
    protected final static String CLASS_NAME = ExportPlan.class.getName();
	
	/**
	 * Parameters for the update operation
	 */
	UpdateParameters params = null;
	
	
    
    /**
     * 
     * @param  updateParams parameters for the plan
     */
    public UpdatePlan(UpdateParameters updateParams) {
    	// execute later reads the user's conflict resolutions from these parameters.
    	params = updateParams;
	}
    
    
	/**
	 * use the change summary and the user choices in the update parameters to update
	 * a itim data graph and persist the changes in that graph using SDO
	 */ 
    @Override
    public void execute(AuthenticationObject auth) throws ApplicationException {
    	
    	setAuthenticationObject(auth);
    	
    	// Captured before the try so the finally block can clear this service's cache even when
    	// the update fails.
    	long serviceId = summary.getServiceId();
    	
    	// Set only after the main-path clearCache succeeds, so the finally block clears the cache
    	// only when that did not happen.
    	boolean cleaned = false;
    	
    	try {
    		logmalloc("processUpdate", "Start Update - ");

    		
        	this.getProcessInfo().setProcessCount(0);
        	
        	this.updateProcessStatus(auth, MigrationProcessStatus.PROCESSING);
        	
        	List identityPolicyNotToUpdate = new ArrayList();
        	List updatedObjects = summary.getDeleted();
        	
        	HashMap conflicts = params.getConflictResolutions();
        	
        	// Collect the DNs of the identity policies that must not be updated.
        	
        	
        	if (updatedObjects != null && conflicts != null && conflicts.size() > 0) {

        		Collection values = conflicts.values();
        		Iterator itr = values.iterator();
        		
        		while(itr.hasNext()) {
        			
        			ImportConflict conflict = (ImportConflict) itr.next();
        			
        			// Process only identity policy
        			if (conflict != null && conflict.getExisting() && conflict.getType().equals("identityPolicy")) {
        				
        				DataObject dataObject = conflict.getDataObject();
        				
        				// The object name is lowercased here, and the resulting identifier is then
        				// used to look up the object's DN in the summary.
        				String doId = DifferenceOperation.getDataObjectIdentifier(dataObject, conflict.getObjectName().toLowerCase(), conflict.getType());

        				if (doId != null) {
        					Object object = summary.getObjectDN(doId);
        					String distinguishedName = null;
        					
        					if(object != null)	{
        						distinguishedName = ((DistinguishedName)object).getAsString();
        					}
        					
        					// Null or empty DNs are skipped, so only resolvable policies reach the
        					// evaluator's not-to-update list.
        					if (distinguishedName != null && !distinguishedName.equals("")) {
        						
        						identityPolicyNotToUpdate.add(distinguishedName);
        					}
        				}
        			}
        		}
        	}
        	
        	// keep only the deleted objects whose conflict does not keep the existing object
        	Map<String, DataObject> doMap = new HashMap<String, DataObject>();
 			Iterator itr = summary.getDeleted().iterator();
 			while (itr.hasNext()) {
 				
 				DataObject obj = (DataObject)itr.next();
 				
 				// Objects with equal keys overwrite each other, so only the last such object can
 				// be re-added below.
 				doMap.put(getDataObjectIdentifier(obj), obj);
 			}
        	// The summary's own deleted list is emptied in place. Only objects re-added below
        	// survive, so a deleted object with no conflict, or one whose conflict keeps the
        	// existing object, is dropped.
        	summary.getDeleted().clear();
        	
			itr = conflicts.values().iterator();
			while (itr.hasNext()) {
				
				ImportConflict ic = (ImportConflict)itr.next();
				if (!ic.getExisting()) {
					// Must produce the same key shape as the DataObject variant, for example
					// "123Adminrole", or the deleted object is not found and stays dropped.
					String key = getDataObjectIdentifier(ic);
					if (doMap.containsKey(key)) {

						summary.getDeleted().add(doMap.get(key));
					}
				}
			}
        	
        	// pass notToUpdate list so the evaluator can take it into account as well
        	functionalEvaluator.setNotToUpdate(identityPolicyNotToUpdate);

        	logmalloc("processUpdate", "Start Evaluate Dependencies - ");

        	functionalEvaluator.evaluateDependency();

        	logmalloc("processUpdate", "End Evaluate Dependencies - ");

        	// The evaluator is not used again in this method after dependency evaluation.
        	functionalEvaluator = null;


        	//load the itim data tree

        	ITIMStore itim = new ITIMStore( new Properties() );

        	DataGraph graph = null;       	

        	// If the graph or its root is null, the update, the success status, the main-path
        	// cache clear and enforcement are all skipped; the finally block still clears the
        	// cache.
        	graph = itim.read("itim");

        	if ( ( graph != null ) && ( graph.getRootObject() != null ) ) {

        		UpdateOperation operation = new UpdateOperation(listener);

        		operation.update(summary, graph);

        		MigrationProcessStatus status = this.getProcessInfo().getStatus();

        		// A status that became CANCELLING or CANCELLED during the update is left unchanged
        		// rather than overwritten with success.
        		if ( !(status.equals(MigrationProcessStatus.CANCELLING) ||
        				status.equals(MigrationProcessStatus.CANCELLED) ) ) {
        			updateProcessStatus(auth,MigrationProcessStatus.COMPLETED_SUCCESS);
        		}

        		//Delete the cache file with the same serviceId
        		XMLStore xmlStore = new XMLStore(serviceId);
        		try {
        			// If this fails, the ApplicationException below skips enforcement, and because
        			// cleaned stays false the finally block tries once more.
        			xmlStore.clearCache();
        			cleaned = true;
        		} catch (SDOException e) {
        			logger.exception(	Level.DEBUG_MIN, this,"execute", e, e.getMessage());
        			throw new ApplicationException(e.getMessage());
        		}

        		/*
        		* start enforcement process for the applied changes
        		*/
        		ChangeSummary changeSummary = operation.getChangeSummary();

        		// Enforcement works on the changes recorded by the update operation, not on the
        		// imported migration summary.
        		ImportEnforcementProcess importEnforcement = new ImportEnforcementProcess(changeSummary);
        		importEnforcement.startEnforcement(auth);
        		logmalloc("processUpdate", "Started Enforcement - ");        
        	}
        	
        	logmalloc("processUpdate", "End Update - ");
    	} catch( ImportException e ) {
			logger.text(Level.DEBUG_MAX, this, "execute","Recasting to an ApplicationException: " + e.getMessage());
			// Both import and SDO failures reach callers as ApplicationException, keeping the
			// message tokens and the original cause.
			throw new ApplicationException(e.getMessage(), e.getTokens(), e);
		} catch (SDOException e) {
			logger.text(Level.DEBUG_MAX, this, "execute","Recasting to an ApplicationException: " + e.getMessage());
			throw new ApplicationException(e.getMessage(), e.getTokens(), e);
		} finally {
        	
        	// clear the cache if it was not cleared yet
        	if (!cleaned) {
        		
        		XMLStore xmlStore = new XMLStore(serviceId);
        		try {
        			
        			xmlStore.clearCache();
        		} catch (SDOException e) {
        			
        			// A failure here is only logged, so it does not replace an exception already
        			// leaving execute.
        			logger.exception(Level.DEBUG_MIN, this, "execute", e, e.getMessage());
        		}
        	}
    	}
    }
    
    private String getDataObjectIdentifier(DataObject obj) {
    	
		String type = obj.getString("type");
		String name = "";
		
		// Lifecycle rules take their key from DifferenceOperation. Lifecycle operations use
		// actualName, and every other type uses name with the global-id prefix built below.
		if (type.equalsIgnoreCase("lifecyclerule")) {
			name = 	obj.getString("name");
    		return DifferenceOperation.getDataObjectIdentifier(obj, name, type);
		} else if (type.equalsIgnoreCase("lifecycleoperation")) {
			name = obj.getString("actualName");
		} else {
			name = obj.getString("name");
		}
		
		
		DataObject attributes = obj.getDataObject("attributes");
		StringBuffer key = new StringBuffer();
		if (attributes != null) {
			
			String globalid = attributes.getString("erglobalid");
			// The literal text "null" counts as a missing global id. For example, erglobalid
			// "123", name "Admin" and type "role" give "123Adminrole", while no id gives
			// "Adminrole".
			if (globalid != null && !globalid.equals("null")) {
				
				key.append(globalid);
			}
		}

		key.append(name).append(type);	
		
    	return key.toString();
	}
	
	private String getDataObjectIdentifier(ImportConflict ic) {

		StringBuffer key = new StringBuffer();
		String gid = ic.getGlobalId();
		// A missing global id leaves just object name plus type, matching a data object without
		// erglobalid.
		if (gid != null) {
			key.append(gid);
		}
		
		key.append(ic.getObjectName()).append(ic.getType());
		
		return key.toString();
	}
}
