/*
 * Turns managed group entries into report columns and builds a GroupEntity for each DN. The
 * constructor registers evaluators for group ID and name, description, group type, service DN,
 * container, owner and service owner columns. transform clears the cached service entity, lets the
 * superclass run the evaluators, then hands the entry and whatever service entity was looked up to
 * the ManagedGroupsCache singleton. The service entity is state shared across one entry: the first
 * evaluator that needs it looks it up by the entry's erparent DN, and later evaluators reuse it.
 * For that reason it must be cleared before each entry.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.synchronization.MappingRule;
import com.ibm.itim.adhocreport.synchronization.MappingSpecification;
import com.ibm.itim.adhocreport.synchronization.extractor.ExtractedEntry;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Group;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Transformer for Group entries. This type of transformer should be used only
 * for managed group profiles.
 */
public class ManagedGroupTransformer extends SingleTypeTransformer {
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ManagedGroupTransformer.class);
	private static final String CLASS_NAME = ManagedGroupTransformer.class.getName();
	/**
	 * One search object per transformer, used for every service lookup by DN.
	 */
	private DirectoryObjectSearch search = null;
	/**
	 * Service entity cache for the entry being transformed. Null means no lookup has happened yet
	 * or the last lookup found nothing, and in either case the next request looks it up again.
	 */
	private ServiceEntity serviceEntity = null;

	protected  final Evaluator GROUPID_NAME_EVAL = new MultiAttributeEvaluator() {
		public String evaluate(String dn, String attributeName, LDAPProfile profile, AttributeStringValues attributeValues) {
			// One evaluator serves both ergroupid and ergroupname, so attributeName picks which
			// mapped attribute is read. A missing value becomes an empty string rather than null.
			String value = getMappedAttributeValue(profile, attributeValues, attributeName);
			if (value == null) {
				value = "";
			}
			return value;
		}
	};   

	protected  final Evaluator SERVICE_EVAL = new MultiAttributeEvaluator() {
		public String evaluate(String dn, String attributeName, LDAPProfile profile, AttributeStringValues attributeValues) {
			// The serviceDN column gets the entry's erparent value as it stands, without DN
			// normalization.
			return attributeValues.getValue("erparent");
		}
	};   


	protected  final Evaluator OWNER_EVAL = new SingleAttributeMultiValuedEvaluator() {
		public Collection<String> evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
			Collection<String> values = attributeValues.getValues("owner");
			// With no owner values, the single placeholder "DUMMYDN" is returned, so the result
			// always holds at least one value.
			if (values == null || values.size() == 0) {
				values = new ArrayList<String>(1);
				values.add("DUMMYDN");
			} else {
				// normalize the values
				Collection<String> normalized = new ArrayList<String>(values.size());
				for (String value : values) {
					// Each owner DN goes through Helper.normalizeDN and String.valueOf, and the
					// original order is kept.
					normalized.add(String.valueOf(Helper.normalizeDN(value)));
				}
				values = normalized;
			}
			return values;
		}
	};   


	protected  final Evaluator OWNERDN_EVAL = new SingleAttributeEvaluator() {
		public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
			String value = "";
			// Reads the owner of the group's service, not of the group: the service is found from
			// erparent and stays cached for the rest of this transform.
			ServiceEntity serviceEntity = getServiceEntity(attributeValues);
			if (serviceEntity != null) {
				AttributeValue av = serviceEntity.getDirectoryObject().getAttribute("owner");
				if (av != null) {
					value = av.getString();
				}	
			}
			return value;
		}
	};   


	/**
	 * Static and touches no instance state: the grouptype column is simply the profile's name.
	 */
	protected static final Evaluator GROUPTYPE_EVAL = new MultiAttributeEvaluator() {
		public String evaluate(String dn, String attributeName, LDAPProfile profile, AttributeStringValues attributeValues) {
			return profile.getName();
		}
	};   


	protected  final Evaluator ERGROUPDESCRIPTION_EVAL = new SingleAttributeMultiValuedEvaluator() {
		public Collection<String> evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
			return getMappedAttributeValues(profile, attributeValues, "ergroupdescription");
		}
	};   


	protected  final Evaluator CONTAINER_EVAL = new SingleAttributeEvaluator() {
		public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
			String value = "";
			String erParent = attributeValues.getValue("erparent");
			// Without erparent, the result is an empty string and no lookup is made.
			if (erParent == null) {
				// no parent
				return value;
			}

			// The value is the service's own erparent, so it is the group's grandparent. If the
			// group's erparent is service S and S's erparent is container C, the evaluator returns
			// C. Because this evaluator is registered for both CONTAINERDN and erparent, both
			// columns get C.
			ServiceEntity serviceEntity = getServiceEntity(erParent);
			if (serviceEntity != null) {
				AttributeValue av = serviceEntity.getDirectoryObject().getAttribute("erparent");
				if (av != null) {
					value = av.getString();
				}	
			}
			return value;
		}
	};   


	public ManagedGroupTransformer() {
		this.search = new DirectoryObjectSearch();
		this.serviceEntity = null;

		// Both column names share one evaluator registration.
		Set <String> columns = new HashSet<String> (2);
		columns.add("ergroupid");
		columns.add("ergroupname");

		registerEvaluator(columns, GROUPID_NAME_EVAL);
		registerEvaluator("ergroupdescription", ERGROUPDESCRIPTION_EVAL);
		registerEvaluator("grouptype", GROUPTYPE_EVAL);
		registerEvaluator("serviceDN", SERVICE_EVAL);
		registerEvaluator("CONTAINERDN", CONTAINER_EVAL);
		registerEvaluator("erparent", CONTAINER_EVAL);
		registerEvaluator("owner", OWNER_EVAL);
		registerEvaluator("OWNERDN", OWNERDN_EVAL);
	}

	/**
	 * Creates Group entity for the given DN.
	 * 
	 * @param dn DN of the new entry.
	 * @param profile Profile the entry is based on.
	 * @param attributeValues Attribute-values for the given DN.
	 * 
	 * @return Entity representing new group.
     */
	public final DirectoryObjectEntity createEntity(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
		Group group = new Group(profile.getName(), attributeValues.getAttributes());
		group.setDistinguishedName(new DistinguishedName(dn));
		group.setAttributes(attributeValues.getAttributes());
		return new GroupEntity(group);
	}


	public final Class<? extends DirectoryObjectEntity> getEntityType() {
		return GroupEntity.class;
	}

	public Map<String, Collection<List<String>>> transform(ExtractedEntry extractedEntry) {
		// Cleared before super.transform so that a service looked up for the previous entry is not
		// reused for this one.
		this.serviceEntity = null;
		Map<String, Collection<List<String>>> transformedEntry = super.transform(extractedEntry);

		// The following operation should be a side-effect of the transform operation.
		ManagedGroupsCache managedGroupsCache = ManagedGroupsCache.getInstance();
		// serviceEntity is null here when no lookup ran during this transform or the lookup found
		// nothing.
		managedGroupsCache.add(extractedEntry, this.serviceEntity);
		return transformedEntry;
	}

    protected final String getCategory() {
        return "Group";
    }

	protected MappingRule getScrubbedTableColumnMappingRule(String tableKey, MappingSpecification mappingSpecification) {
		// IDs are compared ignoring case. These seven always use the EVALUATOR rule. Any other ID,
		// including grouptype and CONTAINERDN, keeps its specification's rule.
		if (!mappingSpecification.getID().equalsIgnoreCase("ergroupid") &&
				!mappingSpecification.getID().equalsIgnoreCase("ergroupname") &&
				!mappingSpecification.getID().equalsIgnoreCase("ergroupdescription") &&
				!mappingSpecification.getID().equalsIgnoreCase("serviceDN") &&
				!mappingSpecification.getID().equalsIgnoreCase("owner") &&
				!mappingSpecification.getID().equalsIgnoreCase("OWNERDN") &&
				!mappingSpecification.getID().equalsIgnoreCase("erparent")) {
			return mappingSpecification.getRule();
		}

		return MappingRule.EVALUATOR;
	}

	private ServiceEntity getServiceEntity(AttributeStringValues attributeValues) throws Exception {
		// A non-null cached entity is returned as is. With null attributeValues, the current cache
		// value is returned.
		if (serviceEntity == null && attributeValues != null) {
			String serviceDN = attributeValues.getValue("erparent");
			serviceEntity = getServiceEntity(serviceDN);
		}
		return serviceEntity;
	}

	private ServiceEntity getServiceEntity(String serviceDN) throws Exception {
		if (serviceEntity == null && serviceDN != null) {
			// The lookup result is cast to ServiceEntity, so an entry of another type at that DN
			// raises ClassCastException.
			serviceEntity = (ServiceEntity)search.lookup(new DistinguishedName(serviceDN));
		}
		return serviceEntity;
	}

}
