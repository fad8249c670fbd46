package com.ibm.itim.ui.customizer;

/**
 * DisplayableValue
 * 
 *  Facilitates the presentation and the naturalization of a value (of type T).
 *  The value of {#label} is supposed to be used as a key for the value of {#value}
 * 
 */
public class DisplayableValue<T> {
	
	private static final String copyright = "IBM Confidential - " +
			"OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2005 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	
	private String label = null;
    private T value = null;
    
    private boolean isHyperlink = false;
    private boolean isHtml = false;
    
    public DisplayableValue(String label, T value, boolean isHyperlink, boolean isHtml) {
        this.label = label;
        this.value = value;
        this.isHyperlink = isHyperlink;
        this.isHtml = isHtml;
    }
    public DisplayableValue(String label, T value, boolean isHyperlink) {
        this(label,value,isHyperlink,false);
    }
    /**
     * Both flags default to false.
     */
    public DisplayableValue(String label, T value) {
        this(label, value, false, false);
    }
    /**
     * Returns the label, which may be null.
     */
    public String toString() { 
        return label; 
    }
    public String getLabel()  { 
        return label; 
    }
    public T getValue()   { 
        return value; 
    }
    /**
     * Equality uses only label and value, each compared null-safely. isHyperlink and isHtml are
     * ignored, and the type argument is not checked.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof DisplayableValue) {
            DisplayableValue other = (DisplayableValue) obj;
            isEqual = equal(label, other.label);
            isEqual = isEqual? equal(value,other.value) : false; 
        }
        return isEqual;
    }
    private boolean equal(Object o1,Object o2) {
        return (o1 == null) ? o2 == null : (o2 == null) ? false : o1.equals(o2);
    }
    /**
     * Hashes the same two fields as equals, so equal objects hash alike; a null field contributes
     * 0.
     */
    public int hashCode() {
        return (value == null ? 0 : value.hashCode()) + (label == null ? 0 : label.hashCode());
    }
    /**
     * Sets the label.
     * @param string The label to set
     */
    public void setLabel(String string) {
        // label and value feed hashCode, so changing either while the object is a key in a hash
        // collection makes it unfindable.
        label = string;
    }
    /**
     * Sets the value.
     * @param object The value to set
     */
    public void setValue(T object) {
        value = object;
    }
    /**
     * Returns the isHyperlink.
     * @return boolean
     */
    public boolean isHyperlink() {
        return isHyperlink;
    }
    /**
     * Sets the isHyperlink.
     * @param isHyperlink The isHyperlink to set
     */
    public void setHyperlink(boolean isHyperlink) {
        this.isHyperlink = isHyperlink;
    }
    /**
     * Returns the isHtml.
     * @return boolean
     */
    public boolean isHtml() {
        return isHtml;
    }
    /**
     * Sets the isHtml.
     * @param isHtml The isHtml to set
     */
    public void setHtml(boolean isHtml) {
        this.isHtml = isHtml;
    }
}
