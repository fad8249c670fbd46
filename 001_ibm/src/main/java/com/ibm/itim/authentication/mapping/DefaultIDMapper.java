/*
 * Turns a login name, or the principals of an authenticated Subject, into an ItimID. The
 * constructor looks up the default tenant's distinguished name once and keeps it in tenantDN.
 * mapSubjectToItimID passes each principal's name to mapUserIDToItimID until one maps.
 * mapUserIDToItimID rereads the TAI and idsEqual settings on every call and drops any realm
 * prefix. It then either wraps the remaining id directly or, when TAI is on and ids are not equal,
 * converts it through TamIdConverter against tenantDN.
 */
package com.ibm.itim.authentication.mapping;

import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.webseal.TamIdConverter;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.security.Principal;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * This object provides mapping for idsequal=true and idsequal=false
 *
 */
public class DefaultIDMapper
    implements IDMapper
{
    private static final String CLASS_NAME = DefaultIDMapper.class.getName();
    private static final PDLogger traceLogger =  JLogUtil.getTraceLogger(CLASS_NAME);
    private static final String DELIMITER = "/";
    private static final String ENROLE_AUTHENTICATION_PROPERTIES = "enrole.authentication";
    private static final String UI_PROPERTIES = "enrole.ui";
    private static final String TAI_ENABLED = "enrole.ui.taiEnabled";
    private static final String IDS_EQUAL = "enrole.authentication.idsEqual";
    private static final String ENROLE_PROPERTIES = "enrole";
    private static final String DEFAULT_TENANT_PROPERTY = "enrole.defaulttenant.id";
    /**
     * Distinguished name of the default tenant, set only by the constructor. It is null when that
     * lookup failed, and is then passed as null to the TAI conversion.
     */
    private String tenantDN = null;
    
    /**
     * Resolves the default tenant's DN once, up front. IOException, ObjectNotFoundException and
     * ModelCommunicationException are logged, and tenantDN stays null if any step fails.
     */
    public DefaultIDMapper()
    {
    	String tenantID = null;
    	try
    	{
			tenantID = PropertiesManager.gInstance().getProperty(ENROLE_PROPERTIES, DEFAULT_TENANT_PROPERTY);
			DirectorySystemSearch dir = new DirectorySystemSearch();
			// The tenant id read above is the key for this directory search; an IOException from
			// that read jumps to its handler before any search is made.
			DirectorySystemEntity dirSystemEntity = dir.searchById(tenantID);
			DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();
			tenantDN = dirSystem.getDistinguishedName().toString();
    	}
    	catch(IOException e)
    	{
    		traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "DefaultIDMapper",
    				"Could not read the default tenant id: " + e.getMessage());
    	}
    	catch(ObjectNotFoundException e)
    	{
    		traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "DefaultIDMapper",
    				"Default tenant " + tenantID + " was not found: " + e.getMessage());
    	}
    	catch(ModelCommunicationException e)
    	{
    		traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "DefaultIDMapper",
    				"Could not reach the directory for tenant " + tenantID + ": " + e.getMessage());
    	}
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public ItimID mapSubjectToItimID(Subject subject)
    {
        final String methodName = "mapSubjecttoAccountID";

        
        ItimID itimID = null;
        
        // Find the login name.
         Set<Principal> principals = subject.getPrincipals();
         Iterator<Principal> principalIterator = principals.iterator();
         // Stops at the first principal whose name maps. When the TAI conversion branch is not
         // taken, mapUserIDToItimID returns a new ItimID every time, so the first principal in the
         // set's iteration order decides the result.
         while (principalIterator.hasNext() && itimID == null)
         {
            Principal principal = principalIterator.next();
            String userName = principal.getName();
            itimID = mapUserIDToItimID(userName);
         }
         
         // Reached with null when the subject has no principals or every conversion produced
         // nothing.
         if (itimID == null)
         {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, methodName, 
                        "Could not load the userid from the principal, returning a null ItimID");
        }
        
        return itimID;
    }
    
    /** 
     * {@inheritDoc}
     * Strips any realm prefix up to the first delimiter. When TAI is enabled and the
     * ids are not equal, the remaining id is converted with the TamIdConverter for
     * the default tenant; otherwise it is used as is.
     * 
     * @param userID the login name to map
     */
    @Override
    public ItimID mapUserIDToItimID(String userID)
    {
        final String methodName = "mapUserIDToItimID";
        // Defaults used when a property is missing, empty or unreadable: TAI off and ids equal,
        // which leads to the plain wrapping branch.
        boolean taiEnabled = false;
        boolean idsEqual = true;
        
        try
        {
        	PropertiesManager pm = PropertiesManager.gInstance(); 
        	Properties uiProperties = pm.getProperties(UI_PROPERTIES);
        	// Both property sets are loaded before either value is parsed, so an IOException from
        	// either load leaves both defaults in place.
        	Properties enroleAuthenticationProperties = pm.getProperties(ENROLE_AUTHENTICATION_PROPERTIES);
            String taiProperty = uiProperties.getProperty(TAI_ENABLED);
            if(taiProperty != null && !taiProperty.isEmpty())
            {
            	// parseBoolean yields true only for "true" in any case; values such as "yes" or
            	// "1" give false.
            	taiEnabled = Boolean.parseBoolean(taiProperty);
            }
                        
            String idsEqualProperty = enroleAuthenticationProperties.getProperty(IDS_EQUAL);
            if(idsEqualProperty != null && !idsEqualProperty.isEmpty())
            {
            	idsEqual = Boolean.parseBoolean(idsEqualProperty);
            }
        }
        catch(IOException e)
        {
        	//Do Nothing this returns us to the default value
        }
        
        ItimID itimID = null;
        
        // userID must not be null, as contains is called on it. Only the part up to the first
        // delimiter is dropped: "realm/a/b" becomes "a/b", and "realm/" becomes an empty id.
        if (userID.contains(DELIMITER))
        {
            // Drop the realm that precedes the user name.
            userID = userID.substring(userID.indexOf(DELIMITER) + 1);
        }
                
        // Conversion is used only when TAI is enabled and ids are not equal; the other three
        // combinations wrap the stripped id unchanged.
        if(taiEnabled && !idsEqual)
        {
	        TamIdConverter tamConverter = new TamIdConverter();
	        try
	        {
				userID = tamConverter.convert(userID, this.tenantDN);
				// A null or empty conversion result leaves itimID null, which lets
				// mapSubjectToItimID move on to the next principal.
				if(userID != null && userID.length() > 0)
				{
					itimID = new ItimID(userID);
				}
				
	        }
	        catch(ConfigurationException e)
	        {
	        	traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, methodName,
	        		"Could not convert the userid, returning a null ItimID: " + e.getMessage());
	        }
        } 
        else
        {        	
            itimID = new ItimID(userID);
            if (itimID == null)
            {
                traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, methodName, 
                    "Could not load the userid, returning a null ItimID");
            }
        }
        
        return itimID;
    }
}
