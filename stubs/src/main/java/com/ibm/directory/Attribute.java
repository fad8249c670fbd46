// Stands in for the directory toolkit's attribute (com.ibm.directory.Attribute): a named attribute with its values.
package com.ibm.directory;

import java.util.ArrayList;
import java.util.Collection;

import javax.naming.directory.BasicAttribute;

public class Attribute {

    private final String name;

    private final Collection values = new ArrayList();

    public Attribute(String name, Object value) {
        this.name = name;
        values.add(value);
    }

    Attribute(String name, Collection values) {
        this.name = name;
        this.values.addAll(values);
    }

    public String getName() {
        return name;
    }

    public Collection getValues() {
        return values;
    }

    /** The attribute as a JNDI attribute. */
    public javax.naming.directory.Attribute getAttribute() {
        BasicAttribute attr = new BasicAttribute(name);
        for (Object v : values) {
            attr.add(v);
        }
        return attr;
    }
}
