// Stand-in for the member manager's attribute-name set factory (com.ibm.ws.wmm.datatype.impl).
package com.ibm.ws.wmm.datatype.impl;

import com.ibm.websphere.wmm.datatype.StringSet;

public class StringSetFactory {
    public static StringSet getInstance(int size) {
        class Set extends java.util.HashSet implements StringSet {
            Set(int n) {
                super(Math.max(n, 1));
            }
        }
        return new Set(size);
    }
}
