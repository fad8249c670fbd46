package com.ibm.itim.common;

import java.io.Serializable;
import java.util.Collection;

/**
 * One change to an attribute of a directory entry: the modification action (the
 * javax.naming.directory.DirContext ADD_ATTRIBUTE, REPLACE_ATTRIBUTE or REMOVE_ATTRIBUTE code) and
 * the attribute values it applies.
 */
public class AttributeChangeOperation implements Serializable {
    private int action;
    private Collection changeData;

    public int getModificationAction() {
        return action;
    }

    public void setModificationAction(int action) {
        this.action = action;
    }

    public Collection<AttributeValue> getChangeData() {
        return changeData;
    }

    public void setChangeData(Collection changeData) {
        this.changeData = changeData;
    }

    /** "A" (add), "C" (replace) or "D" (remove): the action as a code letter. */
    public String getAction() {
        switch (action) {
        case javax.naming.directory.DirContext.ADD_ATTRIBUTE: return "A";
        case javax.naming.directory.DirContext.REMOVE_ATTRIBUTE: return "D";
        default: return "C";
        }
    }

    /** The same change: the same action on the same values of the same attributes (names in any case). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AttributeChangeOperation) || ((AttributeChangeOperation) o).action != action) {
            return false;
        }
        return values(changeData).equals(values(((AttributeChangeOperation) o).changeData));
    }

    @Override
    public int hashCode() {
        return action * 31 + values(changeData).hashCode();
    }

    private static java.util.Map<String, java.util.Set<Object>> values(Collection data) {
        java.util.Map<String, java.util.Set<Object>> map = new java.util.HashMap<String, java.util.Set<Object>>();
        for (Object o : data == null ? java.util.Collections.emptyList() : data) {
            AttributeValue av = (AttributeValue) o;
            map.computeIfAbsent(av.getName() == null ? null : av.getName().toLowerCase(), k -> new java.util.HashSet<Object>())
                    .addAll(av.getValues());
        }
        return map;
    }

    /** The name of the attribute changed: that of the first value changed. */
    String getName() {
        if (changeData == null || changeData.isEmpty()) {
            return null;
        }
        return ((AttributeValue) changeData.iterator().next()).getName().toLowerCase();
    }
}
