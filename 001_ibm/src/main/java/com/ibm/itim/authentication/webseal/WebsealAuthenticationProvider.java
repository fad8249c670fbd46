package com.ibm.itim.authentication.webseal;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Hashtable;

/**
 * User authentication provider. The provider validates the credentials for the
 * specified user.
 * 
 */
public class WebsealAuthenticationProvider implements AuthenticationProvider {
	// trace and log logger
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(WebsealAuthenticationProvider.class.getName());

	// resource keys
	private static final String DIRECTORY_UNAVAILABLE = "com.ibm.itim.authentication.DIRECTORY_UNAVAILABLE";
	private static final String LOGON_CONFIGURATION = "com.ibm.itim.authentication.LOGON_CONFIGURATION";
	private static final String IDS_EQUAL = "enrole.authentication.idsEqual";

        /**
         * The env table is not used; the provider keeps no state.
         */
        public WebsealAuthenticationProvider(Hashtable env) {
        }

	/**
	 * Does not check a password. It maps the principal to a system user in the tenant, converting
	 * it from a TAM id first when idsEqual is "false".
	 */
	public SystemUser authenticate(Credentials userCredentials)
			throws AuthenticationFailedException, ConfigurationException {

		// get the principal from the credentials
		String uid = (String) userCredentials
				.getCredential("com.ibm.itim.authentication.principal");

		// validate tenant
		String tenantDN = (String) userCredentials.getCredential("com.ibm.itim.authentication.tenant");
		
		// Any other idsEqual value leaves the uid unchanged.
		String idsEqual = (String)userCredentials.getCredential(IDS_EQUAL);
		try {

			// Check the enrole.authentication.idsEqual flag.
			// Unless it is "false" the uid is assumed to be a valid TIM id.
			if (idsEqual.equals("false")) {
				// WebSEAL returns a TAM Id, turn it into a system ID.
				String itamUid = uid;

				// The converter returns an empty string when no linked TIM account exists.
				TamIdConverter converter = new TamIdConverter();

				uid = converter.convert(itamUid, tenantDN);

				// if id conversion is not successful then quit
				if (uid.equals("") || uid == null) {
					// Unable to convert TAM ID to ITIM ID
					traceLogger
							.exception(
									Level.DEBUG_MIN,
									this,
									"",
									null,
									"[WebsealAuthenticationProvider.authenticate] Unable to convert "
											+ itamUid + " to a valid ITIM ID.");
					// This exception is caught just below and thrown again with the same key.
					throw new AuthenticationFailedException(LOGON_CONFIGURATION);
				}
			}
		} catch (Exception e) {
			traceLogger
					.exception(
							Level.DEBUG_MIN,
							this,
							"",
							null,
							"[WebsealAuthenticationProvider.authenticate] Unable to convert "
									+ uid + " to a valid ITIM ID.");
			throw new AuthenticationFailedException(LOGON_CONFIGURATION);
		}

		try {
			// update credentials with new system ID
			userCredentials.setCredential("com.ibm.itim.authentication.principal", uid);

			// convert the tenant string into a distinguished name
			DistinguishedName tDN = new DistinguishedName(tenantDN);

			//find the appropriate tim user using uid and tenant
			SystemUserSearch userSearch = new SystemUserSearch();
			SystemUserEntity user = userSearch.searchByUserID(tDN, uid);

			// if the tim user was not found
			if (user == null) {

				traceLogger
						.exception(
								Level.DEBUG_MIN,
								this,
								"",
								null,
								"[AuthenticationHelper.findUser] user == null\n\tprincipal "
										+ uid + " not found");
				throw new AuthenticationFailedException(LOGON_CONFIGURATION);

			}

			// Success returns the found system user, unlike the service provider, which always
			// returns null.
			return (SystemUser) user.getDirectoryObject();

		} catch (ObjectNotFoundException ex) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", ex, ex.getMessage());
			throw new AuthenticationFailedException(LOGON_CONFIGURATION);

		} catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", ex, ex.getMessage());			
			// Directory outages stay configuration errors so that they can be told apart from bad
			// logons.
			throw new ConfigurationException(DIRECTORY_UNAVAILABLE);
		}
	}

}
