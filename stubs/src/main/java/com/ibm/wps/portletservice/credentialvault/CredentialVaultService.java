// Stand-in for the portal's credential vault service (com.ibm.wps.portletservice.credentialvault).
package com.ibm.wps.portletservice.credentialvault;

import javax.security.auth.Subject;
import org.apache.jetspeed.portlet.PortletRequest;

public interface CredentialVaultService {
    Subject getUserSubject(PortletRequest request) throws Exception;
}
