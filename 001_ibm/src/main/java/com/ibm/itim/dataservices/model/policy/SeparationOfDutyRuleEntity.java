/*
 * Gives a separation of duty rule entity a way to reach its parent policy and a write path that
 * first folds the rule's in-memory role map back into its ersodroles attribute. update relies on
 * SeparationOfDutyRule.getActualRolesMap, which parses that attribute on first use, so an
 * untouched map writes back what was read.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A separation of duty rule of the directory. */
public class SeparationOfDutyRuleEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public SeparationOfDutyRuleEntity(SeparationOfDutyRule rule) {
        super(rule);
    }

    /** The separation of duty policy the rule lies below. */
    public DirectoryObjectEntity getParent() throws ModelCommunicationException, ModelIntegrityException {
        try {
            // The parent DN is read with a generic search and rebuilt as a SeparationOfDutyPolicy
            // inside a plain DirectoryObjectEntity. It is named by erpolicyitemname, or by the
            // empty string when that attribute is absent.
            DirectoryObject entry = new DirectoryObjectSearch().lookup(getParentDN()).getDirectoryObject();
            AttributeValue name = entry.getAttribute("erpolicyitemname");
            return new DirectoryObjectEntity(new SeparationOfDutyPolicy(entry.getDistinguishedName(),
                    name == null ? "" : name.getString(), entry.getAttributes()));
        } catch (ObjectNotFoundException e) {
            // A rule lies below its policy, so a missing parent is turned into an integrity error
            // naming the relation and this rule's DN.
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                    "parent", getDistinguishedName() }, e);
        }
    }

    /** Writes the rule's roles (as its role map now holds them) and its other changes to its entry. */
    public void update() throws ModelCommunicationException, ObjectNotFoundException {
        SeparationOfDutyRule rule = (SeparationOfDutyRule) getDirectoryObject();
        Collection<String> values = new ArrayList<String>();
        for (Map.Entry<String, Set<String>> e : rule.getActualRolesMap().entrySet()) {
            // Each value is the own role followed by each taken-in role after a "|". Key r1 with
            // {r2, r3} gives r1|r2|r3, in no fixed set order. An empty set gives r1 alone, which
            // getActualRolesMap parses back to the same entry.
            StringBuilder value = new StringBuilder(e.getKey());
            for (String dn : e.getValue()) {
                value.append(SeparationOfDutyRule.SEPARATOR).append(dn);
            }
            values.add(value.toString());
        }
        // Replaces every ersodroles value before the inherited update runs, so roles dropped from
        // the map drop from the attribute too.
        rule.setAttribute(new AttributeValue(SeparationOfDutyRule.ROLES_ATTR, values));
        super.update();
    }
}
