package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.synchronization.MappingRule;
import com.ibm.itim.adhocreport.synchronization.MappingSpecification;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Transformer for ManagedAccount entries such that the ContainingService relationship is
 * not present, but it is possible to assign an OWNERDN to the account entry.
 */
public class OrphanManagedAccountTransformer extends ManagedAccountTransformer {
    /**
     * Ignores the entry's owner attribute and always yields the single placeholder "DUMMYDN", so
     * every orphan account gets exactly one owner row.
     */
    protected static final Evaluator OWNER_EVAL = new SingleAttributeMultiValuedEvaluator(){
        public Collection<String> evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
			ArrayList<String> values;
        	values = new ArrayList<String>(1);
        	values.add("DUMMYDN");

        	return values;
        }
    };   

    public OrphanManagedAccountTransformer() {
    	super();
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
     * @return Entity that is managed orphan.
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
	 * Only the owner column of the Account_Owner table, both names matched ignoring case, is
	 * forced to EVALUATOR so OWNER_EVAL supplies the placeholder. Every other column defers to the
	 * base rule.
	 */
	protected MappingRule getScrubbedTableColumnMappingRule(String tableKey, MappingSpecification mappingSpecification) {
		if (tableKey.equalsIgnoreCase("Account_Owner") &&
			mappingSpecification.getID().equalsIgnoreCase("owner")) {
			return MappingRule.EVALUATOR;
		} 
		return super.getScrubbedTableColumnMappingRule(tableKey, mappingSpecification);		
	}

}
