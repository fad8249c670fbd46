package com.ibm.itim.policy.dynanalysis;

/**
 * One way an account's attribute breaks the provisioning parameters of its entitlement: its type
 * (0 a required value missing, 1 a disallowed value, 2 a non-compliant value, 3 a disallowed
 * attribute, 4 a disallowed change), the account's value and the value the parameters ask for.
 */
class ACParameterViolation {

    private String attributeName;
    private Object existingValue;
    private Object newValue;
    private int violationType;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public Object getExistingValue() {
        return existingValue;
    }

    public void setExistingValue(Object existingValue) {
        this.existingValue = existingValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    public int getViolationType() {
        return violationType;
    }

    public void setViolationType(int violationType) {
        this.violationType = violationType;
    }

    public String toString() {
        return attributeName + " (" + violationType + "): " + existingValue + " -> " + newValue;
    }
}
