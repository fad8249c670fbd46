// Stand-in for the portal access control's permission factory (com.ibm.wps.services.ac).
package com.ibm.wps.services.ac;

import com.ibm.wps.ac.Action;
import com.ibm.wps.util.ObjectID;

public interface PermissionFactory {
    Object createPermission(Action action, ObjectID resource);
}
