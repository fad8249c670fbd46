package com.ibm.psw.cct.config;

import java.io.Serializable;

/**
 * An entity object for representing resource types.
 */
public class CctResourceType implements Serializable {  
    /**
    * Default constructor.
    */
    public CctResourceType() {
        super();
    }

    /**
    * Constructor that requires all data fields necessary to construct the resource type.
    * @param nameIn The name of the resource type (for display purposes).
    * @param classNameIn The className of the resource type.
    */
    public CctResourceType (String nameIn, String classNameIn) {
        super();
        name_ = nameIn;
        className_ = classNameIn;
    }

    /**
   * Accessor for the name field.
    * @return java.lang.String
    */
    public String getName() {
        return name_;
    }

    /**
    * Mutator for the name field.
    * @param nameIn java.lang.String
    */
    public void setName(String nameIn) {
        name_ = nameIn;
    }

    /**
    * Accessor for the className field.
    * @return java.lang.String
    */
    public String getClassName() {
        return className_;
    }

    /**
    * Mutator for the className field.
    * @param classNameIn java.lang.String
    */
    public void setClassName(String classNameIn) {
        className_ = classNameIn;
    }
    
    /**
     * Determine equality between two instances.
     * @param obj java.lang.Object
     * @return boolean True if the instances are equal.  The instances are considered equal
     * if the name field is equal (case-insensitive) or the className field is equal (case-sensitive).
     */
     public boolean equals (Object obj) {
        // Two instances are equal when either field matches: names ignoring case, or class names
        // exactly. A null on either side means that field cannot match. For example,
        // ("Server","a.B") equals ("SERVER","c.D") through the name alone, and ("X","a.B") equals
        // ("Y","a.B") through the class name alone.
        boolean rc = false;
        
        if (obj != null && obj instanceof CctResourceType) {
            CctResourceType crt = (CctResourceType)obj;
            if (crt.getName() != null && name_ != null) {
                rc |= crt.getName().equalsIgnoreCase(name_);
            }
             if (crt.getClassName() != null && className_ != null) {
                rc |= crt.getClassName().equals(className_);
            }
        }
        
        return rc;
    }

    /**
     * Returns a hash code consistent with equals. Instances are equal when either field
     * matches, so no value derived from the fields can agree with equals; a constant is used.
     * @return int
     */
    public int hashCode() {
        return 0;
    }

    private String name_ = null;
    private String className_ = null;
}
