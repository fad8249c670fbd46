package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;
import javax.naming.directory.DirContext;

/**
 * Entity life cycle profile can define methods for entities or define rules to
 * determine the life cycle of entities
 */
public class EntityLifecycleProfile implements ManagableProfile {

    /**
     * LIFECYCLE_ATTR_OPERATION - Name of attribute used to store life cycle
     * operations
     */
    public static String LIFECYCLE_ATTR_OPERATION = "erxml";

    /**
     * LIFECYCLE_ATTR_TARGET - Name of attribute used to store life cycle
     * entity target
     */
    public static String LIFECYCLE_ATTR_TARGET = "erEntityTarget";

    /**
     * Null when the profile is built with the public constructor, which sets only the operations.
     */
    private DistinguishedName dn;

    /**
     * Optional. When null, getAttributes writes no target attribute.
     */
    private DistinguishedName target = null;

    /**
     * Keyed by each operation's getName value. Hashtable rejects null keys and values, so an
     * operation with a null name causes a NullPointerException.
     */
    private Map operationMap = new Hashtable();

    /**
     * Construct an EntityLifecycleProfile.
     *
     * @param entityDN
     *              distinguished name of this profile
     * @param target
     *              entity target of this profile
     * @param ops
     *              operations of this profile
     */
    EntityLifecycleProfile(DistinguishedName entityDN, DistinguishedName target, Collection ops) {
        this.dn = entityDN;
        this.target = target;
        // ops must not be null and must hold only ObjectProfileOperation instances, or a
        // ClassCastException is thrown. Of two operations with the same name, the later one
        // replaces the earlier.
        Iterator e = ops.iterator();
        while (e.hasNext()) {
            ObjectProfileOperation oper = (ObjectProfileOperation) e.next();
            operationMap.put(oper.getName(), oper);
        }
    }

    /**
     * Get the name of the this profile.
     *
     * @return always null
     */
    public String getName() {
        return null;
    }

    /**
     * Get the distinguished name of this profile.
     *
     * @return the distinguished name of this profile
     */
    public DistinguishedName getDistinguishedName() {
        return dn;
    }

    /**
     * Get the entity target of this profile.
     *
     * @return the target of this profile
     */
    public DistinguishedName getEntityTarget() {
        return target;
    }

    /**
     * Get the operations on the entity
     *
     * @return the operations of this profile
     */
    public Collection getOperations() {
        // Returns a new Vector, so changing the returned collection does not change the profile.
        if (operationMap.size() == 0)
            return new Vector(0);
        else
            return new Vector(operationMap.values());
    }

    /**
     * Get the operation names of this profile
     *
     * @return sorted set of operation names of this profile
     */
    public Collection getOperationNames() {
        // An empty profile yields a Vector, otherwise a TreeSet in case-sensitive String order
        // (for example "Zed" sorts before "add"). Callers should rely only on the Collection type.
        if (operationMap.size() == 0)
            return new Vector(0);
        else
            return new TreeSet(operationMap.keySet());
    }

    /**
     * Get an operation of this profile by name, ignoring case
     *
     * @return the operation, or null if none matches
     */
    public ObjectProfileOperation getOperation(String operationName) {
        Object o = null;

        // A linear scan is needed because the map keys are case-sensitive. If keys differ only by
        // case, which one is returned depends on Hashtable iteration order. A null operationName
        // matches nothing, since equalsIgnoreCase(null) is false.
        for (Iterator itr = operationMap.keySet().iterator(); itr.hasNext();) {
            String key = (String) itr.next();

            if (key.equalsIgnoreCase(operationName)) {
                o = operationMap.get(key);

                if (o == null) {
                    return null;
                } else {
                    return (ObjectProfileOperation) o;
                }
            }
        }

        return null;
    }

    /**
     * Set operations in this profile.
     *
     * @param operations
     *              the new Java object profile operations
     * @throws ClassCastException
     *              if any of the data has incorrect type in profile
     */
    public void setOperations(Collection operations) throws ClassCastException {
        // The map is cleared before adding. If an element fails the cast partway through, only the
        // operations before it remain.
        operationMap.clear();
        Iterator e = operations.iterator();
        while (e.hasNext()) {
            ObjectProfileOperation op = (ObjectProfileOperation) e.next();
            operationMap.put(op.getName(), op);
        }
    }

    /**
     * Add operation to profile
     *
     * @param newOperation
     *              new operation to be added in profile
     */
    public void addOperation(ObjectProfileOperation newOperation) {
        // Replaces any operation with exactly the same name. There is no existence check.
        operationMap.put(newOperation.getName(), newOperation);
    }

    /**
     * Update operation in this profile
     *
     * @param oper
     *              operation which has a new definition to replace existing
     *              operation in this object profile
     * @throws ObjectNotFoundException
     *              if the object is not found
     */
    public void setOperation(ObjectProfileOperation oper) throws ObjectNotFoundException {
        // This lookup ignores case.
        ObjectProfileOperation op = getOperation(oper.getName());
        if (op == null)
            throw new ObjectNotFoundException("operation " + oper.getName() + " not found");
        operationMap.remove(op.getName());
        operationMap.put(oper.getName(), oper);
    }

    /**
     * Remove operation from this profile
     *
     * @param operationName
     *              name of operation to be removed
     * @throws ObjectNotFoundException
     *              if the object is not found
     * @throws ModelException
     *              if the object cannot be removed
     */
    public void removeOperation(String operationName) throws ObjectNotFoundException, ModelException {
        // Existence is checked before the system flag, so an unknown name always gives
        // ObjectNotFoundException.
        ObjectProfileOperation op = getOperation(operationName);
        if (op == null)
            throw new ObjectNotFoundException("operation " + operationName + " not found");

        // system defined operations cannot be removed
        if (op.isSystem()) {
            throw new ModelException("operatoin " + operationName + " is system defined, cannot be removed");
        }
        // Removes under the stored operation's own name, which may differ in case from
        // operationName.
        operationMap.remove(op.getName());
    }

    /**
     * Get rules in this profile
     *
     * @return not implemented
     */
    public Collection getRules() {
        // All rule methods throw UnsupportedOperationException; this profile stores only
        // operations.
        throw new UnsupportedOperationException();
    }

    /**
     * Set the calculation rules in this profile
     *
     * @param rules
     *              this parameter is ignored
     * @throws ClassCastException
     *              if any of the data has incorrect type in profile
     */
    public void setRules(Collection rules) throws ClassCastException {
        throw new UnsupportedOperationException();
    }

    /**
     * Update rule in this profile
     *
     * @param rule
     *              this parameter is ignored
     */
    public void setRule(LifecycleRule rule) {
        throw new UnsupportedOperationException();
    }

    /**
     * Get specific calculation rule, by calculation rule ID.
     *
     * @param ruleID
     *              this parameter is ignored
     * @return not implemented
     */
    public LifecycleRule getRule(long ruleID) {
        throw new UnsupportedOperationException();
    }

    /**
     * Add calculation rule to profile
     *
     * @param newRule
     *              this parameter is ignored
     */
    public void addRule(LifecycleRule newRule) {
        throw new UnsupportedOperationException();
    }

    /**
     * Remove calculation rule from this profile
     *
     * @param ruleID
     *              this parameter is ignored
     * @throws ObjectNotFoundException
     *              if the object is not found
     */
    public void removeRule(long ruleID) throws ObjectNotFoundException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the attribute changes needed to persist any changes made to the
     * entity life cycle profile.
     *
     * @return an {@link AttributeChanges}Object containing the attribute
     *         changes to be made to the persitent data store.
     */
    protected AttributeChanges getChanges() {
        AttributeChanges atrChanges = new AttributeChanges();
        AttributeChangeOperation changeOp = new AttributeChangeOperation();
        changeOp.setModificationAction(DirContext.REPLACE_ATTRIBUTE);

        // The change carries a single attribute holding every operation's XML, not per-operation
        // entries.
        Collection changeAVs = new Vector(1);
        changeAVs.add(getOperationAttribute());
        changeOp.setChangeData(changeAVs);
        atrChanges.add(changeOp);
        return atrChanges;
    }

    /**
     * Returns the persistent attribute values for this life cycle profile.
     *
     * @return an {@link AttributeValues}Object containing the persistent
     *         attributes of this life cycle profile.
     */
    protected AttributeValues getAttributes() {
        AttributeValues atrValues = new AttributeValues();

        DistinguishedName targetDN = getEntityTarget();
        if (targetDN != null) {
            AttributeValue target = new AttributeValue(LIFECYCLE_ATTR_TARGET, targetDN.toString());
            atrValues.put(target);
        }
        // The operation attribute is always written, with no values when the profile has no
        // operations.
        atrValues.put(getOperationAttribute());
        return atrValues;
    }

    /**
     * Convert the operations of this profile to an AttributeValue of XML strings
     * @return AttributeValue
     */
    private AttributeValue getOperationAttribute() {
        // Holds one XML string per operation, in Hashtable iteration order rather than sorted by
        // name. The capacity of 5 is only an initial size.
        Collection values = new Vector(5);
        Collection ops = getOperations();
        Iterator it = ops.iterator();
        while (it.hasNext()) {
            ObjectProfileOperation op = (ObjectProfileOperation) it.next();
            String xml = op.toXML();
            values.add(xml);
        }
        AttributeValue av = new AttributeValue(LIFECYCLE_ATTR_OPERATION, values);
        return av;
    }

    /**
     * Construct an EntityLifecycleProfile.
     *
     * @param ops
     *              operations of this profile
     */
    public EntityLifecycleProfile(Collection ops) {
        // Leaves dn and target null. The same cast and duplicate-name rules apply as in the other
        // constructor.
        Iterator e = ops.iterator();
        while (e.hasNext()) {
            ObjectProfileOperation oper = (ObjectProfileOperation) e.next();
            operationMap.put(oper.getName(), oper);
        }
    }

}
