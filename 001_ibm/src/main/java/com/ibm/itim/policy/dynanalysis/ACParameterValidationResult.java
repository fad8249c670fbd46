/*
 * Collects the outcome of one account-compliance parameter check: parameter violations plus the
 * attribute values found to be allowed, tied to a validator context whose tenant DN is read once
 * at construction. Each add method builds an ACParameterViolation with a numeric type code and
 * hands it to one shared ACParameterViolations store, while allowed values are grouped by
 * attribute name in a map. The getters ask that store for one kind of violation and turn each into
 * a single-valued AttributeValue through createAttributeValues, which picks the existing or new
 * value by type code. toString reports the tenant, the allowed values and any violations.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class holds missing or disallowed parameter violations as well as information about
 * the context of the validation and which attributes are allowed.
 */

class ACParameterValidationResult
{
  
  //********************************** Fields *********************************/

  private ACParameterViolations m_parameterViolations = null;
  /**
   * Maps an attribute name to one AttributeValue that gathers every allowed value for that name;
   * only addAllowedAttributeValue fills it.
   */
  private Map m_allowedAttributeValues = null;
  
  private ACValidatorContext context = null;

  private DistinguishedName tenantDN = null;
  
  //********************************** Constructors *********************************/

  public ACParameterValidationResult(ACValidatorContext context) {
    this.context = context;
    // The context must not be null, since it is dereferenced here; the tenant DN is kept for
    // toString.
    this.tenantDN = context.getTenantDN();
    m_parameterViolations = new ACParameterViolations();
    m_allowedAttributeValues = new HashMap();
  }

  //********************************** Methods *********************************/
  
  public void addMissingAttributeValue(String attributeName, Object missingValue) {
    ACParameterViolation paramViolation = new ACParameterViolation();
    paramViolation.setAttributeName(attributeName);
    paramViolation.setExistingValue(null);
    paramViolation.setNewValue(missingValue);
    // Type 0 leaves the existing value null and stores the missing value as the new value, which
    // case 0 in createAttributeValues reads back.
    paramViolation.setViolationType(0);
    m_parameterViolations.addViolation(paramViolation);
  }
  
  
  public void addDisallowedAttributeValue(String attributeName, Object disallowedValue) {
    ACParameterViolation paramViolation = new ACParameterViolation();
    paramViolation.setAttributeName(attributeName);
    paramViolation.setExistingValue(disallowedValue);
    paramViolation.setNewValue(null);
    // Type 1 keeps the offending value in the existing slot, the one case 1 reads.
    paramViolation.setViolationType(1);
    m_parameterViolations.addViolation(paramViolation);
  }


  public void addNonCompliantAttributeValue(String attributeName, Object existingValue, Object compliantValue) {
    ACParameterViolation paramViolation = new ACParameterViolation();
    paramViolation.setAttributeName(attributeName);
    paramViolation.setExistingValue(existingValue);
    paramViolation.setNewValue(compliantValue);
    // Type 2 keeps both values, but createAttributeValues returns only the compliant new value.
    paramViolation.setViolationType(2);
    m_parameterViolations.addViolation(paramViolation);
  }
  
  
  public void addDisallowedAttribute(AttributeValue attributeValue) {
    String attrName = attributeValue.getName();
    // Records one type-1 violation per value, so an attribute holding two values yields two
    // violations and one holding none yields nothing.
    Iterator iter = attributeValue.getValues().iterator();
    while(iter.hasNext()) {
      Object value = iter.next();
      addDisallowedAttributeValue(attrName, value);
    }
  }

  public void addDisallowedAttributeChange(String attributeName, Object disallowedValue) {
    ACParameterViolation paramViolation = new ACParameterViolation();
    paramViolation.setAttributeName(attributeName);
    paramViolation.setNewValue(disallowedValue);
    // Type 4 stores the requested value as new and, unlike the other add methods, never sets the
    // existing value.
    paramViolation.setViolationType(4);
    m_parameterViolations.addViolation(paramViolation);
  }

  public void addAllowedAttributeValue(String attributeName, Object allowedValue) {
    AttributeValue valuesSet = (AttributeValue)m_allowedAttributeValues.get(attributeName);
    // The first value for a name creates and registers its holder; later values for that name are
    // appended to the same holder.
    if(valuesSet == null) {
      valuesSet = new AttributeValue();
      valuesSet.setName(attributeName);
      m_allowedAttributeValues.put(attributeName, valuesSet);
    }
    valuesSet.addValue(allowedValue);
  } 
  
  public ACValidatorContext getContext() {
    return context;
  }

  public AttributeValues getAllowedAttributeValues() {
    Collection values = m_allowedAttributeValues.values();
    // Builds a fresh AttributeValues over the map's current values on each call.
    AttributeValues avs = new AttributeValues(values);
    return avs;
  }
  
  public Set getMissingAttributeValues() {
    Set violations = m_parameterViolations.getMissingRequiredAttributeValueViolations();
    return createAttributeValues(violations);
  }
  
  public Set getDisallowedAttributeValues() {
    Set violations = m_parameterViolations.getDisallowedAttributeValueViolations();
    return createAttributeValues(violations);
  }

  public Set getNonCompliantAttributeValues() {
    Set violations = m_parameterViolations.getNonCompliantAttributeValueViolations();
    return createAttributeValues(violations);
  }

  
  public Set getDisallowedAttributes() {
    Set violations = m_parameterViolations.getDisallowedAttributeViolations();
    return createAttributeValues(violations);
  }

  public Set getDisallowedAttributeChanges() {
    Set violations = m_parameterViolations.getDisallowedAttributeChangeViolations();
    return createAttributeValues(violations);
  }

  private Set createAttributeValues(Set violations) {
      // A HashSet is returned, so entries that AttributeValue counts as equal collapse into one
      // and no order is kept.
      Set avs = new HashSet(violations.size());
      Iterator iter = violations.iterator();
      while(iter.hasNext()) {
        ACParameterViolation violation = (ACParameterViolation)iter.next();
        String atributeName = violation.getAttributeName();
        Object attributeValue = null;
        // A type code outside 0, 1, 2 and 4 leaves the value null; case 2 comes last, so it needs
        // no break.
        switch(violation.getViolationType()) {
          case 0:
            // Missing values are added to the new value
            attributeValue = violation.getNewValue();
            break;
          case 1:
          	// Disallowed attributes are found in the original value of the attribute
            attributeValue = violation.getExistingValue();
 	        break;
          case 4:
            // Disallowed changes are found in the REQUESTED value of the attribute
          	attributeValue = violation.getNewValue();
            break;
          case 2:
            // Non-compliant attribute values are found in the existing value of the attribute
            // and the new compliant value is found in the new value
            attributeValue = violation.getNewValue();
        }
        AttributeValue av = new AttributeValue();
        av.setName(atributeName);
        // Each result holds a single value, so two missing values for attribute x give two
        // separate AttributeValues named x rather than one with both.
        av.setSingleValue(attributeValue);
        avs.add(av);
      }
      return avs;
    }
  
  boolean containsAnyViolations() {
    // Allowed values do not count here; only violations held by the store decide the result.
    return m_parameterViolations.getAll().size() > 0;
  }
  
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("\nAccount compliance parameter validation results:");
    buff.append("\nTenant DN: ");
    buff.append(tenantDN);
    buff.append("\nAllowed attribute values:");
    Iterator iter = m_allowedAttributeValues.values().iterator();
    while(iter.hasNext()) {
      AttributeValue attrValue = (AttributeValue) iter.next();
      buff.append("\n\t");
      buff.append(attrValue);
    }
    // The violations section is left out entirely when none were recorded.
    if(m_parameterViolations.getAll().size() > 0 ) {
      buff.append("\nParameter violations:");
      buff.append(m_parameterViolations);
    }
    return buff.toString();
  }
  
 }
