/*
 * Authenticates service credentials through SystemAuthenticationAuthority, which picks the
 * provider from the type credential. The test sets up a keystore in a temporary data folder and
 * builds an in-memory service whose erpassword is encrypted with it. It then authenticates once
 * with the right password and once with a wrong one. ITIM_DATA is saved beforehand and, in the
 * finally, restored or cleared, and the settings are cleared on both sides.
 */
package com.ibm.itim.authentication;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.itim.authentication.system.SystemAuthenticationAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.util.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The provider that the credentials' type names in the settings (here the service provider) checks
 * them: the service's own user id and password pass, a wrong password does not.
 */
class ServiceAuthenticationTest {

    @Test
    void serviceCredentialsCheckedByConfiguredProvider(@TempDir Path home) throws Exception {
        Files.createDirectories(home.resolve("data/keystore"));
        // The old value is kept so that the finally can restore it, or clear the property if none
        // was set.
        String old = System.getProperty("ITIM_DATA");
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        PropertiesManager.clear();
        try {
            EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
            Service service = new Service("ITIMService");
            service.setAttribute(new AttributeValue("eruid", "agent"));
            // The stored password is encrypted with the keystore just created.
            service.setAttribute(new AttributeValue("erpassword",
                    EncryptionManager.getInstance().encrypt("pw1".getBytes(StandardCharsets.UTF_8))));

            // Success is the absence of an exception.
            SystemAuthenticationAuthority.getInstance().authenticate(credentials(service, "pw1"));
            assertThrows(AuthenticationFailedException.class,
                    () -> SystemAuthenticationAuthority.getInstance().authenticate(credentials(service, "pw2")));
        } finally {
            if (old == null) {
                System.clearProperty("ITIM_DATA");
            } else {
                System.setProperty("ITIM_DATA", old);
            }
            PropertiesManager.clear();
        }
    }

    /**
     * Builds credentials whose principal matches the service's eruid; the key is passed as a char
     * array, the type names the service provider's settings key, and the service itself travels
     * under the map key service.
     */
    private static Credentials credentials(Service service, String password) {
        Credentials credentials = new Credentials();
        credentials.setCredential("com.ibm.itim.authentication.principal", "agent");
        credentials.setCredential("com.ibm.itim.authentication.key", password.toCharArray());
        credentials.setCredential("com.ibm.itim.authentication.type", "enrole.authentication.provider.service");
        credentials.put("service", service);
        return credentials;
    }
}
