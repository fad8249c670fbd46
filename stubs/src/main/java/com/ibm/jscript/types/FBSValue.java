// Stands in for the IBM JavaScript engine's value type (com.ibm.jscript.types.FBSValue), over a Rhino value.
package com.ibm.jscript.types;

import com.ibm.jscript.IValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class FBSValue implements IValue {

    final Object value;

    FBSValue(Object value) {
        this.value = value;
    }

    public boolean isArray() {
        return value instanceof NativeArray;
    }

    public Object toJavaObject() {
        return toJava(value);
    }

    static Object toJava(Object v) {
        if (v == null || v instanceof Undefined) {
            return null;
        }
        if (v instanceof Wrapper) {
            return ((Wrapper) v).unwrap();
        }
        if (v instanceof NativeArray) {
            NativeArray array = (NativeArray) v;
            List list = new ArrayList((int) array.getLength());
            for (int i = 0; i < array.getLength(); i++) {
                list.add(toJava(array.get(i, array)));
            }
            return list;
        }
        if (v instanceof CharSequence) {
            return v.toString();
        }
        if (v instanceof Scriptable && "Date".equals(((Scriptable) v).getClassName())) {
            return new Date((long) ScriptRuntime.toNumber(v));
        }
        return v;
    }
}
