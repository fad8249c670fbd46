/*
 * Picks column evaluators for organizational container entries by profile category and column ID.
 * The supervisor column of organization units and locations comes from ersupervisor, and that of
 * business partner organizations from ersponsor. CONTAINERDN uses the parent evaluator for every
 * category, and any other pair falls back to the default evaluator. Evaluators sit in a
 * per-instance map keyed by category and ID, filled by the constructor.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.synchronization.QName;
import com.ibm.itim.adhocreport.util.Helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Transformer for OrganizationalContainer entries. This type of transformer should be used only
 * for entity profiles that serve as organizational container.
 */
public class OrganizationalContainerTransformer extends Transformer {
	/**
	 * The key is stored in lowercase, while lookups build their QName from the ID exactly as
	 * given.
	 */
	private static final String SUPERVISOR = "SUPERVISOR".toLowerCase();
	
	protected static Evaluator ORGUNIT_LOCATION_SUPERVISOR_EVAL = new SingleAttributeEvaluator(){
		public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
			String value = attributeValues.getValue("ersupervisor");
			if (value == null) {
				value = "";
			}
			// A missing attribute becomes an empty string before normalization, so normalizeDN
			// never receives null here.
			return String.valueOf(Helper.normalizeDN(value));
		}
	};   

	protected static Evaluator BPORG_SUPERVISOR_EVAL = new SingleAttributeEvaluator(){
		public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {
			String value = attributeValues.getValue("ersponsor");
			// Same as the supervisor case, but business partner organizations take the supervisor
			// column from the sponsor attribute.
			if (value == null) {
				value = "";
			}
			return String.valueOf(Helper.normalizeDN(value));
		}
	};   

	private Map<QName, Evaluator> evaluators = new HashMap<QName, Evaluator>();

	public OrganizationalContainerTransformer() {
		registerEvaluator("OrganizationUnit", SUPERVISOR, ORGUNIT_LOCATION_SUPERVISOR_EVAL);
		registerEvaluator("Location", SUPERVISOR, ORGUNIT_LOCATION_SUPERVISOR_EVAL);
		registerEvaluator("BusinessPartnerOrganization", SUPERVISOR, BPORG_SUPERVISOR_EVAL);
	}

    public final Evaluator getEvaluator(LDAPProfile profile, String id) {
		Evaluator evaluator = null;
		// Checked before the map, ignoring case, so CONTAINERDN always uses PARENT_EVAL whatever
		// the category.
		if ("CONTAINERDN".equalsIgnoreCase(id)) {
            evaluator = PARENT_EVAL;		
		} else {
			String category = profile.getCategory();
	        QName qName = new QName(category, id);
	
	        evaluator = evaluators.get(qName);
	        if (evaluator == null) {
	        	evaluator = DEFAULT_EVALUATOR;
	        }
		}
        return evaluator;
    }



    protected final String getCategory() {
        return "OrganizationalContainer";
    }
    
    protected final void registerEvaluator(String category, String id, Evaluator interpreter) {
        QName qName = new QName(category, id);
        evaluators.put(qName, interpreter);
    }
}
