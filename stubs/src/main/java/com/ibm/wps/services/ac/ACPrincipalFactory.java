// Stand-in for the portal access control's principal factory (com.ibm.wps.services.ac).
package com.ibm.wps.services.ac;

import com.ibm.portal.ResourceType;
import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.AuthorizationDataException;
import com.ibm.wps.util.ObjectID;

public interface ACPrincipalFactory {
    Object createPrincipal(String name, ResourceType type) throws AuthorizationDataException;
    ACPrincipal getXmlAccessScriptingUser(ObjectID admin);
}
