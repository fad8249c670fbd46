// Stand-in for the portal user model interface (com.ibm.portal.puma.User).
package com.ibm.portal.puma;

public interface User {
    String getName();
    String getGivenName();
    String getFamilyName();
}
