/*
 * Converts a subject signed in by the web container into one that carries a signed platform token,
 * through one shared instance. getITIMSubject returns a subject that already holds a
 * PlatformPrincipal unchanged. Otherwise it takes the name of the subject's first principal as the
 * user id and looks that user up in the default tenant. It then signs a property map describing
 * the user, the tenant and the owner's organization. The result is a new subject holding the
 * original principals plus the token principal.
 */
package com.ibm.itim.apps.util;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;

import java.security.Principal;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.security.auth.Subject;

/**
 * Turns the subject the web container signed in into the subject the application beans know: the
 * same principals with a PlatformPrincipal that holds the user's signed token.
 */
public class AuthenticationUtil {

    private static final AuthenticationUtil INSTANCE = new AuthenticationUtil();

    public static AuthenticationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The subject of the signed-in user: the user is the program's account (erSystemUser) of the
     * default tenant whose user id is the name of the subject's principal.
     */
    public Subject getITIMSubject(Subject subject, PlatformContext platform) throws ApplicationException {
        if (subject == null) {
            throw new ApplicationException("com.ibm.itim.apps.util.AuthenticationUtil.NO_SUBJECT");
        }
        // Skips the lookup and the signing for a subject that was already converted, so a subject
        // this method returned comes back as is if passed in again.
        if (PlatformPrincipal.getPrincipal(subject) != null) {
            return subject;
        }
        String userId = null;
        // Only the first principal the set's iterator yields is used. With several principals,
        // which one is chosen depends on the set's iteration order.
        for (Principal p : subject.getPrincipals()) {
            userId = p.getName();
            break;
        }
        if (userId == null) {
            throw new ApplicationException("com.ibm.itim.apps.util.AuthenticationUtil.NO_SUBJECT");
        }
        try {
            NamingAuthority naming = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
            DistinguishedName tenantDN = naming.getTenantDN(null);
            SystemUserEntity user = new SystemUserSearch().searchByUserID(tenantDN, userId);
            PersonEntity owner = user.getOwner();
            Map<String, Object> props = new HashMap<String, Object>();
            props.put("user_dn", user.getDistinguishedName());
            props.put("user_id", userId);
            props.put("tenant_dn", tenantDN);
            LdapName tenant = new LdapName(tenantDN.getAsString());
            // LdapName indexes RDNs from the right, so index size-1 is the leftmost RDN. For a
            // tenant DN "ou=org,dc=com", size is 2, and index 1 is "ou=org", giving the tenant id
            // "org".
            props.put("tenant_id", String.valueOf(tenant.getRdn(tenant.size() - 1).getValue()));
            // An account with no owning person gets a null org_dn instead of causing an error.
            props.put("org_dn", owner == null ? null : naming.getOrganizationDN(owner.getDistinguishedName()));
            AuthenticationObject token = new PlatformSigner().sign(props);
            Subject itimSubject = new Subject();
            itimSubject.getPrincipals().addAll(subject.getPrincipals());
            itimSubject.getPrincipals().add(new PlatformPrincipal(token));
            return itimSubject;
        } catch (ApplicationException e) {
            throw e;
        } catch (ITIMException e) {
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        } catch (InvalidNameException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }
}
