// Stand-in for the collaboration platform's access management service (com.ibm.workplace.security.ac.workspace).
package com.ibm.workplace.security.ac.workspace;

public interface AccessControlManagementService {
}
