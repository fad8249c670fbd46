// Stands in for FESI (the free EcmaScript interpreter) FESI.jslib.JSObject: a script object as
// Java code sees it.
package FESI.jslib;

import java.io.Reader;

public interface JSObject {

    Object call(String method, Object[] params) throws JSException;

    Object eval(String code) throws JSException;

    Object eval(Reader code, String encoding) throws JSException;

    Object evalAsFunction(String function) throws JSException;

    Object evalAsFunction(String function, String[] argName, Object[] argValue) throws JSException;

    Object getMember(String key) throws JSException;

    Object getSlot(int key) throws JSException;

    void removeMember(String key) throws JSException;

    void setMember(String key, Object val) throws JSException;

    void setSlot(int key, Object val) throws JSException;

    JSGlobalObject getGlobalObject();
}
