/*
 * Turns extracted service entries into report table data and into service entity objects. The
 * constructor registers evaluators, keyed by column id, on top of the date evaluators that the
 * superclass sets up. The overridden transform looks up the directory object named by the entry's
 * owner attribute and stores it in serviceOwnerEntity, then delegates to the superclass transform.
 * The OWNERDN and SUPERVISOR evaluators read that field. Because transform resets and refills it
 * on each call, those evaluators reflect the entry most recently passed to transform.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.synchronization.MappingRule;
import com.ibm.itim.adhocreport.synchronization.MappingSpecification;
import com.ibm.itim.adhocreport.synchronization.extractor.ExtractedEntry;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.adhocreport.util.WarningStatus;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceTransformer extends SingleTypeTransformer {
    /* A class logger */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ServiceTransformer.class);
    
    /** Class name constant */
    private static final String CLASS_NAME = ServiceTransformer.class.getName();
    
	/**
	 * Yields the owner's distinguished name passed through Helper.normalizeDN. When transform
	 * found no owner, the blank string is normalized instead, and String.valueOf keeps the result
	 * a String object.
	 */
	protected final Evaluator SERVICE_OWNERDN_EVAL = new SingleAttributeEvaluator() {
        public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
            String value = "";
            if(serviceOwnerEntity != null){
                value = serviceOwnerEntity.getDirectoryObject().getDistinguishedName().toString();
            }
            return String.valueOf(Helper.normalizeDN(value));
        }
    };
    
    /**
     * This evaluator returns the supervisor's of the service owner (if available), if not 
     * then it returns a blank ("") value. 
     * 
     */
    protected final Evaluator SUPERVISOR_EVAL = new SingleAttributeEvaluator() {
        public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
            String value = "";
            if(serviceOwnerEntity != null){
                // Reads the owner's ersupervisor attribute directly from the looked-up directory
                // object. An owner without that attribute gives a blank value rather than an
                // error.
                AttributeValue supervisorAttribute = serviceOwnerEntity.getDirectoryObject().getAttribute("ersupervisor");
                value = (supervisorAttribute == null) ? "" : supervisorAttribute.getString();
            }
            return String.valueOf(Helper.normalizeDN(value));
        }
    };
    
	   
    /**
     * Service Type extractor
     */
    protected static final Evaluator SERVICE_TYPE_EVAL = new SingleAttributeEvaluator() {
        public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
            return profile.getName();
        }
    };
    
    /**
     * Built from the model in registerOWNEREvaluator for the owner relationship. The registered
     * owner evaluator delegates to it and then normalizes each value it returns.
     */
    private RelationshipEvaluator ownerEvaluator;
    /**
     * Owner of the entry currently being transformed, or null when the entry has no owner
     * attribute or the lookup failed. Only transform writes it; the OWNERDN and SUPERVISOR
     * evaluators read it.
     */
    private DirectoryObjectEntity serviceOwnerEntity;
    
    /**
     * Runs after the superclass constructor has created the evaluator map and after this class's
     * evaluator fields are initialized, so the objects registered here are not null. Ids are
     * lowercased on registration, so OWNERDN matches any casing.
     */
    public ServiceTransformer() {   
        registerOWNEREvaluator(); // Owner DN evaluator.
        registerEvaluator("CONTAINERDN", PARENT_EVAL);
        registerEvaluator("OWNERDN" , SERVICE_OWNERDN_EVAL);
        registerEvaluator("SUPERVISOR", SUPERVISOR_EVAL);  
        registerEvaluator("servicetype", SERVICE_TYPE_EVAL);
    }
    
    public final DirectoryObjectEntity createEntity(String dn, LDAPProfile profile,
            AttributeStringValues attributeValues) {
        // Builds a Service from the DN and the extracted attributes and wraps it in a
        // ServiceEntity, matching the type that getEntityType reports.
        Service service = new Service();
        
        service.setDistinguishedName(new DistinguishedName(dn));
        service.setAttributes(attributeValues.getAttributes());

        return new ServiceEntity(service);
    }

    public final Class<? extends DirectoryObjectEntity> getEntityType() {
        return ServiceEntity.class;
    }
    
  /**
	 * Transforms an additional extracted entry into table mapped data for the
	 * entity named by the entry's profile, if that entity is known to the
	 * report schema.
	 * 
	 * @param extractedEntry entry extracted from ITIM.
	 * @return key-collection map data of column name-collection of values to
	 *         be filled for that column.
	 */
	public Map<String, Collection<List<String>>> transformAddditionalExtractedEntityForHostedService(
			ExtractedEntry extractedEntry) {
		Map<String, Collection<List<String>>> transformedEntry = new HashMap<String, Collection<List<String>>>();
		LDAPProfile profile = extractedEntry.getProfile();
		String entityName = profile.getName(); // name of the profile
	
		// The entity name is matched in lower case. When the profile's entity is not in the report
		// schema, the method returns an empty map rather than null.
		if (this.reportSchemaCacheMgr.getEntities().contains(
				entityName.toLowerCase())) {
			// This calls this class's transform, so the owner lookup runs for this entry
			// before the evaluators read serviceOwnerEntity.
			transformedEntry = transform(transformedEntry,
					extractedEntry.getDN(), entityName, profile,
					extractedEntry.getAttributeValues());
		}
		return transformedEntry;
	}
	
	
    @Override
    protected final String getCategory() {
        return "Service";
    }
    
    @Override
    protected MappingRule getScrubbedTableColumnMappingRule(String tableKey, MappingSpecification mappingSpecification){
    	// Forces the evaluator rule for the owner column of the Service entity, whatever rule the
    	// specification declares, so the registered owner evaluator with its placeholder for
    	// ownerless services is used. Every other column keeps its declared rule.
    	if((mappingSpecification.getID().equalsIgnoreCase("owner")) 
    			&& (mappingSpecification.getEntityAttribute().getEntityName().equalsIgnoreCase("Service"))){
    		return MappingRule.EVALUATOR;
    	}else{
    		return mappingSpecification.getRule();
    	}
    }
    protected void registerOWNEREvaluator() {
        LDAPMetaModel model = getModel();
        
        // The cast assumes the model returns a RelationshipEvaluator for owner; any other type
        // would throw during construction.
        this.ownerEvaluator = (RelationshipEvaluator) model.createEvaluator(this, "owner");
        registerEvaluator("owner", new SingleAttributeMultiValuedEvaluator() {
            public Collection<String> evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) 
					throws Exception
			{
                Collection<String> owners = new ArrayList<String>();
                Collection<String> values = ownerEvaluator.evaluateMultiValuedAttribute(dn, profile, attributeValues);
                // Example: an owner relationship yielding null or an empty collection produces one
                // value, the normalized DUMMYDN, so the owner column still gets an entry. Two
                // owners yield two normalized DNs, in the order the relationship evaluator
                // returned them.
                if (values == null || values.size() == 0){
                    // A service may have no owner; use a dummy DN in that case.
                	String dummyDN = "DUMMYDN";
                    owners.add(String.valueOf(Helper.normalizeDN(dummyDN)));
                }else{
	                for (String value : values) {
	                    owners.add(String.valueOf(Helper.normalizeDN(value)));
	                }
                }
                return owners;
            }
        });
    }
    
    @Override
    protected Map<String, Collection<List<String>>> transform(Map<String, Collection<List<String>>> transformedEntity, String dn, String entityName,
            LDAPProfile profile, AttributeValues attributeValues) {
    	String methodName = "transform";
    	// Clearing first stops an entry without an owner attribute, or with null attribute values,
    	// from inheriting the owner looked up for an earlier entry.
    	serviceOwnerEntity = null;
		if(attributeValues != null){
			try{
				AttributeValue owner = attributeValues.get("owner");
				if(owner != null){
					DirectoryObjectSearch dosSearch = new DirectoryObjectSearch();
					// Resolves the owner DN string through a directory search, so the evaluators
					// can read both the owner's DN and its attributes.
					serviceOwnerEntity = dosSearch.lookup(new DistinguishedName(owner.getString()));
				}else{
					serviceOwnerEntity = null;
				}
			}catch(ObjectNotFoundException onfe){
				// A missing owner or a failed directory call is counted as a warning at DEBUG_MIN
				// and is not rethrown. The entry is still transformed, with blank OWNERDN and
				// SUPERVISOR values.
				WarningStatus.getInstance().incrementWarningCount(Level.DEBUG_MIN, CLASS_NAME, methodName, onfe, onfe.getMessage(), traceLogger);
				serviceOwnerEntity = null;
			}catch (ModelCommunicationException mce) {
				WarningStatus.getInstance().incrementWarningCount(Level.DEBUG_MIN, CLASS_NAME, methodName, mce, mce.getMessage(), traceLogger);
				serviceOwnerEntity = null;
			}
		}
    	// Delegation happens only after serviceOwnerEntity is settled, because the evaluators read
    	// it during the superclass transform.
    	return super.transform(transformedEntity, dn, entityName, profile, attributeValues);
    }
}
