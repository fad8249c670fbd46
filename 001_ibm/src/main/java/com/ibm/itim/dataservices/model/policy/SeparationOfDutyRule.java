package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The data of a separation of duty rule (an entry below its policy): no more than its cardinality
 * of its roles may be held at once. Each ersodroles value holds one of the rule's own roles
 * followed by the roles it takes in (itself and its descendants), all separated by "|"; ercardinality
 * holds the cardinality; erroles holds the union of those roles while the rule is enforced.
 */
public class SeparationOfDutyRule extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "SeparationOfDutyRule";

    static final String ROLES_ATTR = "ersodroles";

    static final String SEPARATOR = "|";

    private Map<String, Set<String>> actualRoles;

    public SeparationOfDutyRule(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }

    /**
     * The rule's own role DNs, each with the role DNs it takes in. The map is the rule's own: changes
     * made to it are written by SeparationOfDutyRuleEntity.update().
     */
    public Map<String, Set<String>> getActualRolesMap() {
        if (actualRoles == null) {
            actualRoles = new HashMap<String, Set<String>>();
            AttributeValue av = getAttribute(ROLES_ATTR);
            if (av != null) {
                for (Iterator it = av.getValues().iterator(); it.hasNext();) {
                    String[] dns = String.valueOf(it.next()).split("\\" + SEPARATOR);
                    actualRoles.put(dns[0], new HashSet<String>(Arrays.asList(dns).subList(1, dns.length)));
                }
            }
        }
        return actualRoles;
    }

    /** How many of the rule's roles may be held at once. */
    public int getCardinality() {
        AttributeValue av = getAttribute("ercardinality");
        return av == null ? 0 : av.getInt();
    }
}
