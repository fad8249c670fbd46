// Stand-in for the portal's metadata interface (com.ibm.portal.MetaData).
package com.ibm.portal;

public interface MetaData {
    Object getValue(String name);
}
