/*
 * Builds PersonEntity objects in the Person category. It supplies one evaluator for both the
 * SUPERVISOR and ersupervisor columns, returning the normalized DN of the profile's mapped
 * supervisor attribute, or an empty string when none is mapped.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Transformer for Person entries with a SUPERVISOR attribute.
 */
public class PersonTransformer extends AbstractPersonTransformer {
	public final DirectoryObjectEntity createEntity(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
        Person person = new Person(profile.getName());
        person.setDistinguishedName(new DistinguishedName(dn));
 		person.setAttributes(attributeValues.getAttributes());
       
        return new PersonEntity(person);
	}
	
	
    protected final String getCategory() {
        return "Person";
    }

	protected void registerSUPERVISORAndERSUPERVISOREvaluators() {
		Set <String> columnNames = new HashSet<String> (2);
		columnNames.add("SUPERVISOR");
		columnNames.add("ersupervisor");

		// Since this extends MultiColumnSingleAttributeEvaluator, the second column for the same
		// DN reuses the first result instead of evaluating again.
		registerEvaluator(columnNames, new MultiColumnSingleAttributeEvaluator() {
			public String performEvaluation(String dn, LDAPProfile profile, AttributeStringValues valueProvider) {
				String value = "";
				String supervisor = getMappedAttributeValue(profile, valueProvider, Person.PERSON_ATTR_SUPERVISOR);
				if (supervisor != null) {
					value = String.valueOf(Helper.normalizeDN(supervisor));
				}
				return value;
			}
		});
	}

}
