/*
 * Answers syntax and equality-rule questions from the directory schema. Each attribute's
 * definition is looked up once and cached under its lower-cased name in a static map shared by
 * every instance. An unknown attribute yields "".
 */
package com.ibm.itim.dataservices.ldap.filter.compare;

import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The syntaxes and matching rules of the attributes as the directory's schema defines them. */
public class TIMComparableFactory implements ComparableFactory {
    /**
     * ConcurrentHashMap allows concurrent evaluations to share the cache.
     */
    private static final Map<String, SchemaAttribute> ATTRIBUTES = new ConcurrentHashMap<String, SchemaAttribute>();

    public String getSyntaxFromName(String name) {
        SchemaAttribute attr = attribute(name);
        return attr == null || attr.getSyntax() == null ? "" : attr.getSyntax();
    }

    public String getEqualityFromName(String name) {
        SchemaAttribute attr = attribute(name);
        return attr == null || attr.getEquality() == null ? "" : attr.getEquality();
    }

    private static SchemaAttribute attribute(String name) {
        // Lower-casing the key lets "CN" and "cn" share one cache entry.
        String key = name.toLowerCase();
        SchemaAttribute attr = ATTRIBUTES.get(key);
        if (attr == null) {
            try {
                attr = new LDAPSchema().getAttributeSchema(name);
                ATTRIBUTES.put(key, attr);
            } catch (SchemaException e) {
                // A failed lookup is not cached, so the next call asks the schema again.
                return null;
            }
        }
        return attr;
    }
}
