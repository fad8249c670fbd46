// Stands in for the application server's security credential of a signed-in user.
package com.ibm.websphere.security.cred;

public interface WSCredential {
}
