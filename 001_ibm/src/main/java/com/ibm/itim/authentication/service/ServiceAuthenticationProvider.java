/*
 * Checks a caller against a service directory entry: the supplied principal must equal the
 * service's eruid attribute, and the supplied key must equal the decrypted erpassword attribute.
 * The service comes from the "service" credential or, when that is absent, from a lookup of the
 * "serviceDN" credential string. A missing principal, key or service gives ConfigurationException,
 * while a mismatch or a failed DN lookup gives AuthenticationFailedException. Directory and
 * encoding failures are logged and mapped to resource-key exceptions. Success returns null, so
 * callers detect success only by the absence of an exception.
 */
package com.ibm.itim.authentication.service;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public class ServiceAuthenticationProvider
        implements AuthenticationProvider 
{
    // Trace and log logger
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ServiceAuthenticationProvider.class.getName());

    // resource keys
    private static final String SERVICE_NOT_FOUND = "com.ibm.itim.authentication.SERVICE_NOT_FOUND";
    /**
     * Resource keys are used as the messages of the exceptions thrown below.
     */
    private static final String INVALID_USER_ID = "com.ibm.itim.authentication.INVALID_USER_ID";
    private static final String USER_ID_NOT_PROVIDED = "com.ibm.itim.authentication.USER_ID_NOT_PROVIDED";
    private static final String PASSWORD_NOT_PROVIDED = "com.ibm.itim.authentication.PASSWORD_NOT_PROVIDED";
    private static final String DIRECTORY_UNAVAILABLE = "com.ibm.itim.authentication.DIRECTORY_UNAVAILABLE";
    private static final String LOGON_CONFIGURATION = "com.ibm.itim.authentication.LOGON_CONFIGURATION";
    // principal (= userid) attribute
    private static final String PRINCIPAL_ATTR = "eruid";
    // key (= password) attribute
    private static final String KEY_ATTR = "erpassword";
    // name of additional service Distiguished name credential
    private static final String SERVICE_DN = "serviceDN";
    // name of additional service credential
    private static final String SERVICE = "service";

    /**
     * The env table is ignored, and the instance holds no state of its own.
     */
    public ServiceAuthenticationProvider(Hashtable env) {
    }

    public SystemUser authenticate(Credentials serviceCredentials) 
        throws AuthenticationFailedException,ConfigurationException 
    {

        // validate service name credentials
        Object principalObject = serviceCredentials.getCredential("com.ibm.itim.authentication.principal");
        
        // The principal is checked before the key, so a request missing both reports
        // USER_ID_NOT_PROVIDED.
        if (principalObject == null) {
            throw new ConfigurationException(USER_ID_NOT_PROVIDED);
        }
        
        // The cast assumes a String, and any other type raises an uncaught ClassCastException.
        String principal = (String)principalObject;
        
        // validate key
        Object keyObject = serviceCredentials.getCredential("com.ibm.itim.authentication.key");
        
        if (keyObject == null) {
            throw new ConfigurationException(PASSWORD_NOT_PROVIDED);
        }
        
        // The key credential must be a char array, and a String here fails the cast.
        char key[] = (char[])keyObject;

        try {

            // validate service
            String serviceDNStr =
                    (String)serviceCredentials.getCredential(SERVICE_DN);
            
            // A Service object given directly takes precedence, and serviceDN is consulted only
            // when it is absent.
            Service service =
                    (Service)serviceCredentials.getCredential(SERVICE);

            if( (service == null) && (serviceDNStr != null)){
                
                DistinguishedName serviceDN = new DistinguishedName(serviceDNStr);
                ServiceSearch search = new ServiceSearch();
                // If no entry exists at the DN, lookup throws ObjectNotFoundException, which
                // becomes AuthenticationFailedException below rather than the
                // ConfigurationException used for a null service.
                service =(Service) search.lookup(serviceDN).getDirectoryObject();
            }
            
            // This is reached when neither the service nor serviceDN credential was supplied.
            if (service == null) {
                throw new ConfigurationException(SERVICE_NOT_FOUND);
            }

            // check principal
            AttributeValue uidVal = service.getAttribute(PRINCIPAL_ATTR);
            // A service without eruid keeps this empty default, so any non-empty principal is
            // rejected.
            String uid = "";
            
            if (uidVal != null){
                uid = (String)uidVal.getString();
            }
            
            // The match is exact and case-sensitive.
            if (!uid.equals(principal)) {
                throw new AuthenticationFailedException(INVALID_USER_ID);
            }
            
            // compare passwords
            AttributeValue psswdVal = service.getAttribute(KEY_ATTR);
            byte[] storedKey = null;
            
            if (psswdVal != null){
                storedKey =(byte[])psswdVal.getBytes();
            }else{
                // An absent erpassword is passed to decrypt as an empty array rather than null.
                storedKey = new byte[0];
            }

            EncryptionManager encrpt = EncryptionManager.getInstance();
            String k = new String(key);
            // The decryption context is the DN plus ":erpassword", for example
            // "cn=svc,o=org:erpassword", or "N/A:erpassword" when the service has no DN.
            String serviceDN = ( service.getDistinguishedName() != null ? service.getDistinguishedName().getAsString () : "N/A" );
            byte[] decryptedStoredKey = encrpt.decrypt(storedKey, serviceDN + ":" + KEY_ATTR);
            // The decrypted bytes are decoded as UTF-8, and a failure is caught as
            // UnsupportedEncodingException below.
            String storedK = new String(decryptedStoredKey, UTF8);
                        
            // The plain-text comparison uses the key array converted to a String.
            if (!k.equals(storedK)) {
                throw new AuthenticationFailedException("com.ibm.itim.authentication.INVALID_PASSWORD");
            }
        }catch (ModelCommunicationException ex) {
            // The cause is logged at DEBUG_MIN before being replaced by the DIRECTORY_UNAVAILABLE
            // key.
            traceLogger.exception(Level.DEBUG_MIN,  this , "", ex, ex
                    .getMessage());
            throw new ConfigurationException(DIRECTORY_UNAVAILABLE);

        }catch (ObjectNotFoundException ex) {
            throw new AuthenticationFailedException(SERVICE_NOT_FOUND);
        }catch (UnsupportedEncodingException e) {
            traceLogger.exception(Level.DEBUG_MIN,  this , "", e, e.getMessage());
            // An encoding failure is reported with the same directory-unavailable key.
            throw new ConfigurationException(DIRECTORY_UNAVAILABLE);
        }
        // A successful match returns null rather than a SystemUser.
        return null;
    }

    /**
     * This is the charset name used to decode the decrypted stored password.
     */
    private static final String UTF8 = "UTF-8";

}
