/*
 * Builds script wrappers for people, either around an object or entity already at hand or from a
 * DN string.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.script.ScriptException;

/**
 * Script wrapper for a person; scripts create one with new Person(dn).
 */
public class PersonWrapper extends DirectoryObjectWrapper {

    public PersonWrapper() {
        super();
    }

    /**
     * Looks the DN up with a new PersonSearch and encloses the entity found. A DN that is not
     * found, or a failed directory call, ends in the ScriptException thrown by lookup.
     */
    public PersonWrapper(String dn) throws ScriptException {
        super();
        init(lookup(new PersonSearch(), dn));
    }

    public PersonWrapper(DirectoryObject person) {
        super(person);
    }

    public PersonWrapper(DirectoryObjectEntity personEntity) {
        super(personEntity);
    }
}
