package com.ibm.itim.apps.ejb.home;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the authentication token of a signed-in user and checks it when a bean is called: the
 * token's properties are signed with a key that lives only in this server process.
 */
public class PlatformSigner {

    private static final String ALGORITHM = "HmacSHA256";

    private static final byte[] KEY = new byte[32];
    static {
        new SecureRandom().nextBytes(KEY);
    }

    /**
     * Gives the signed token of a signed-in user, holding the given properties: "user_dn" and
     * "user_id" (the user's account), "tenant_dn" and "tenant_id", "org_dn" (the user's organization).
     */
    public AuthenticationObject sign(Map<String, Object> properties) throws UnableToVerifyException {
        AuthenticationObject unsigned = new AuthenticationObject(properties, null);
        return new AuthenticationObject(properties, mac(unsigned.getProperties()));
    }

    /** Checks the token's signature and gives the DN of the user it names. */
    public DistinguishedName verify(AuthenticationObject token)
            throws InvalidSignatureException, AuthenticationTimeoutException, UnableToVerifyException {
        if (token == null || token.signature == null
                || !MessageDigest.isEqual(token.signature, mac(token.getProperties()))) {
            throw new InvalidSignatureException("com.ibm.itim.apps.ejb.home.INVALID_SIGNATURE");
        }
        return (DistinguishedName) token.getProperty("user_dn");
    }

    private static byte[] mac(Map<String, Object> props) throws UnableToVerifyException {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(KEY, ALGORITHM));
            return mac.doFinal(String.valueOf(props).getBytes("UTF-8"));
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new UnableToVerifyException(e.toString());
        }
    }
}
