// Stands in for the DSML toolkit's substring filter (com.ibm.daml.model.SubString): (name=initial*any*final).
package com.ibm.daml.model;

import java.util.Collection;
import java.util.Collections;

public class SubString extends Filter {

    private final SubStringFilter part;

    SubString(SubStringFilter part) {
        this.part = part;
    }

    public Collection<SubStringFilter> getSubStringFilter() {
        return Collections.singletonList(part);
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        return part.toLdap();
    }
}
