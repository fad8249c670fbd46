/*
 * Gives a directory object wrapper the FESI JSObject type while leaving every JSObject operation
 * unimplemented. Both constructors pass their argument straight to DirectoryObjectWrapper, and all
 * eleven interface methods throw UnsupportedOperationException, so code may hold or test an
 * instance as a JSObject but any call through that interface fails at run time.
 */
package com.ibm.itim.script.extensions.compat;

import FESI.jslib.JSException;
import FESI.jslib.JSGlobalObject;
import FESI.jslib.JSObject;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.script.wrappers.generic.DirectoryObjectWrapper;

import java.io.Reader;

public class FESICompatabilityDirectoryObjectWrapper extends DirectoryObjectWrapper implements JSObject {

    /**
     * Takes a DirectoryObject, while the constructor below takes a DirectoryObjectEntity; neither
     * adds state of its own.
     */
    public FESICompatabilityDirectoryObjectWrapper(DirectoryObject dobj) {
        super(dobj);
    }
    
    public FESICompatabilityDirectoryObjectWrapper(DirectoryObjectEntity entity) {
        super(entity);
    }

    /**
     * Callers get the unchecked UnsupportedOperationException, not the declared JSException, so a
     * catch for JSException alone will not stop it.
     */
    public Object call(String method, Object[] params) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object eval(String code) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object eval(Reader code, String encoding) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object evalAsFunction(String function) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object evalAsFunction(String function, String[] argName, Object[] argValue) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object getMember(String key) throws JSException {
        throw new UnsupportedOperationException();
    }

    public Object getSlot(int key) throws JSException {
        throw new UnsupportedOperationException();
    }

    public void removeMember(String key) throws JSException {
        throw new UnsupportedOperationException();
    }

    public void setMember(String key, Object val) throws JSException {
        throw new UnsupportedOperationException();
    }

    public void setSlot(int key, Object val) throws JSException {
        throw new UnsupportedOperationException();
    }

    /**
     * Declares no checked exception, yet fails the same way as the other members.
     */
    public JSGlobalObject getGlobalObject() {
        throw new UnsupportedOperationException();
    }
}
