/*
 * Base for transformers that map one directory entity type. It keeps a per-instance map from
 * column id to the Evaluator that computes that column. The constructor fills the map with a date
 * evaluator for each date attribute named by Helper, using the multi-valued form when the LDAP
 * schema marks the attribute as multi-valued. Subclasses then add or replace entries through
 * registerEvaluator or registerRelationship. getEvaluator resolves an id and falls back to
 * DEFAULT_EVALUATOR for ids that were never registered.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.common.AttributeDateValue;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class SingleTypeTransformer extends Transformer
        implements DirectoryObjectEntityFactory {
    
    protected SingleTypeTransformer() {
        // Runs after the field initializers, so DATE_EVAL and DATE_MULTI_EVAL already exist when
        // the map is filled. Subclass constructors run afterwards and can overwrite these entries.
        initializeEvaluator();
    }
    
    /**
     * A later put for the same key replaces the earlier evaluator.
     */
    private Map<String, Evaluator> evaluators;
    protected final Evaluator DATE_EVAL = new MultiAttributeEvaluator() {
        public String evaluate(String dn, String attributeName, LDAPProfile profile,
                AttributeStringValues attributeValues) {
            String methodName = "DATE_EVAL";
            PDLogger traceLogger = JLogUtil.getTraceLogger(SingleTypeTransformer.class);
            String CLASS_NAME = AbstractAccountTransformer.class.getName();
               String dateValue = "";
            try {
                // With a null profile the value stays blank, and the method returns a blank
                // string.
                if(profile != null){
                    dateValue =   getMappedAttributeValue(profile, attributeValues, attributeName);
                }
                
                if(dateValue == null || dateValue.equalsIgnoreCase("")){
                   return "";
                }
                // Parses the stored value and reformats it with DateStringConverter. Any failure
                // is logged at DEBUG_MIN and gives a blank result rather than an exception.
                AttributeDateValue attributeDate = new AttributeDateValue(dateValue , false);
                return DateStringConverter.dateToString(attributeDate);
              } catch (Exception e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
            }
            return "";
        }
    };

    ////////MultiTypeDate Evaluator ///////
    protected final Evaluator DATE_MULTI_EVAL = new MultiAttributeMultiValuedEvaluator() {
        public Collection<String> evaluate(String dn, String attributeName, LDAPProfile profile,
                AttributeStringValues attributeValues) {
        	String methodName = "evaluate";
        	PDLogger traceLogger = JLogUtil.getTraceLogger(SingleTypeTransformer.class);
        	String CLASS_NAME = SingleTypeTransformer.class.getName();
        	Collection<String> transformedDateValues = new ArrayList<String>();
            Collection<String> dateValues = null;
            try {
                if(profile != null){
                    dateValues = getMappedAttributeValues(profile, attributeValues, attributeName);
                }
                
                // Keeps one output for each input value, in the same order. Blank values and
                // values that fail to parse become blank strings, so two inputs where the second
                // cannot be parsed yield a formatted date followed by an empty string.
                if(dateValues != null){
                	Iterator dateItr = dateValues.iterator();
                	while(dateItr.hasNext()){
                		String dateValue = dateItr.next().toString();
                		if(!(dateValue == null || dateValue.equalsIgnoreCase(""))){
                		try {
                		AttributeDateValue attributeDate = new AttributeDateValue(dateValue , false);
                		transformedDateValues.add(DateStringConverter.dateToString(attributeDate));
                		} catch (Exception valueEx) {
                			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, valueEx, valueEx.getMessage());
                			transformedDateValues.add("");
                		}
                		}else{transformedDateValues.add("");}
                	}
                }
              } catch (Exception e) {
            	  // An error outside the per-value handling, such as one from
            	  // getMappedAttributeValues, is logged, and the values converted so far are
            	  // returned. A null profile or a null value collection gives an empty collection.
            	  traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
              }
              return transformedDateValues;
        }
    };
    
    @Override
    protected Evaluator getEvaluator(LDAPProfile profile, String id) {
        // The profile is not consulted here. Lookup uses the lowercased id only, so the id must be
        // non-null.
        Evaluator evaluator = evaluators.get(id.toLowerCase());
        if (evaluator != null) {
            return evaluator;
        } else {
            return DEFAULT_EVALUATOR;
        }
    }
    
    /**
     * Lowercasing the id makes registration and lookup case-insensitive. Registering the same id
     * twice keeps the last evaluator.
     */
    protected final void registerEvaluator(String id, Evaluator evaluator) {
        evaluators.put(id.toLowerCase(), evaluator);
    }
    
    protected final void registerEvaluator(Set<String> ids, Evaluator evaluator) {
        for (String id : ids) {
            evaluators.put(id.toLowerCase(), evaluator);
        }
    }
    
    /**
     * Lets the model build the evaluator for the named relationship and stores it under id, so a
     * column can be filled from that relationship.
     */
    protected final void registerRelationship(String id, String relationshipName) {
        LDAPMetaModel model = getModel();
        Evaluator evaluator = model.createEvaluator(this, relationshipName);
        
        registerEvaluator(id, evaluator);
    }
    
    private final void initializeEvaluator(){
        // The map is created here rather than at its declaration, so it exists before any subclass
        // constructor calls registerEvaluator.
        evaluators = new HashMap<String, Evaluator>();
        String methodName = "initializeEvaluator";
        PDLogger traceLogger = JLogUtil.getTraceLogger(SingleTypeTransformer.class);
        String CLASS_NAME = SingleTypeTransformer.class.getName();
        LDAPSchema ldapSchema = new LDAPSchema();
        // Date attribute names are stored as Helper returns them, without the lowercasing that
        // registerEvaluator applies.
        for (String attrib : Helper.getDateAttibutes()) {
               try {
                   SchemaAttribute attributeSchema = ldapSchema.getAttributeSchema(attrib);
                   // An attribute with no schema entry is treated as single-valued and gets
                   // DATE_EVAL.
                   if(attributeSchema != null && (!attributeSchema.isSingleValued()) ){
                       //Multi Value
                       evaluators.put(attrib, DATE_MULTI_EVAL);
                       
                   }else{
                          //Single Value
                       evaluators.put(attrib, DATE_EVAL);
                       
                   }
               } catch (Exception e) {
                   // If the schema lookup throws, the error is logged, that attribute gets no date
                   // evaluator, and the loop continues with the next name.
                   traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
               }
        }
    }
}
