package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.synchronization.MappingRule;
import com.ibm.itim.adhocreport.synchronization.MappingSpecification;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Transformer for ManagedAccount entries with an OWNER attribute.
 */
public class OwnedManagedAccountTransformer extends ManagedAccountTransformer {
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(OwnedManagedAccountTransformer.class);
    private static final String CLASS_NAME = OwnedManagedAccountTransformer.class.getName();

    /**
     * Owner values are returned as read, without normalizing. "DUMMYDN" is substituted only when
     * the attribute is null; an empty collection is returned as is and yields no owner row.
     */
    protected static final Evaluator OWNER_EVAL = new SingleAttributeMultiValuedEvaluator(){
        public Collection<String> evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
            Collection<String> values = attributeValues.getValues("owner");
            if (values == null) {
                values = new ArrayList<String>(1);
                values.add("DUMMYDN");
            }
            
            return values;
        }
    };   
    
    public OwnedManagedAccountTransformer() {
    	super();
        // Adds a SELFDN column backed by the relationship named "self".
        registerRelationship("SELFDN", "self");
        // This runs after super(), so this owner registration comes after any registration made by
        // the base constructor.
        registerEvaluator("owner", OWNER_EVAL);
    }

    /**
     * Creates AccountEntity for the given DN.
     * 
     * @param dn DN of the new entry.
     * @param profile Profile the entry is based on.
     * @param attributeValues Attribute-values for the given DN.
     * 
     * @return Entity that is a managed account owned by DN specified using OWNER attribute.
     */
	public final DirectoryObjectEntity createEntity(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
        Account account = new Account(profile.getName());
        account.setDistinguishedName(new DistinguishedName(dn));
		account.setAttributes(attributeValues.getAttributes());
		
        return new AccountEntity(account);
	}


	public final Class<? extends DirectoryObjectEntity> getEntityType() {
		return AccountEntity.class;
	}

	/**
	 * Only the owner column of the Account_Owner table is forced to EVALUATOR, so owner values
	 * come from OWNER_EVAL. Every other column defers to the base rule.
	 */
	protected MappingRule getScrubbedTableColumnMappingRule(String tableKey, MappingSpecification mappingSpecification) {
		if (tableKey.equalsIgnoreCase("Account_Owner") &&
			mappingSpecification.getID().equalsIgnoreCase("owner")) {
			return MappingRule.EVALUATOR;
		} 
		return super.getScrubbedTableColumnMappingRule(tableKey, mappingSpecification);		
	}

}
