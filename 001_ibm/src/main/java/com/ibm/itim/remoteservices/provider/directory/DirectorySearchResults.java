package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.directory.Attribute;
import com.ibm.directory.Entry;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.transformation.MessageTransformer;
import com.ibm.itim.util.StaticMethods;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * SearchResults implementation backed by a JNDI search enumeration.
 */
class DirectorySearchResults implements SearchResults {
	
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(DirectorySearchResults.class);
	
	private static final String CLASS_NAME = DirectorySearchResults.class.getName();
	/**
	 * Message key used for every wrapped NamingException. The JNDI message is passed as its only
	 * argument.
	 */
	private static final String EXCPT_NAMING = "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProvider.JNDI_NAMING_EXCEPTION";
	
	// status of the request
	private RequestStatus requestStatus;

	// JNDI search enumeration
	private NamingEnumeration namingEnumeration;

	/**
	 * Supplies the optional message transformer. It is null when the one-argument constructor is
	 * used.
	 */
	private RequestHandler requestHandler;

	// AuthenticationException
	private static final String AUTHENTICATION_ERROR = "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProvider.AUTHENTICATION_ERROR";

	// CommunicationException
	private static final String COMMUNICATION_ERROR = "com.ibm.itim.remoteservices.provider.directory.DirectoryServiceProvider.COMMUNICATION_ERROR";

	/**
	 * Constructs a DirectorySearchResults.
	 */
	public DirectorySearchResults(RequestStatus requestStatus) {
		// With no enumeration, hasNext reports false and close does nothing.
		this.requestStatus = requestStatus;
	}

	/**
	 * Constructs a DirectorySearchResults.
	 * 
	 * @param requestStatus
	 * @param namingEnumeration
	 * @param requestHandler
	 */
	public DirectorySearchResults(RequestStatus requestStatus, NamingEnumeration namingEnumeration,
		RequestHandler requestHandler) {
		this.requestStatus = requestStatus;
		this.namingEnumeration = namingEnumeration;
		this.requestHandler = requestHandler;
	}

	/**
	 * gets the status of the request made by the service consumer
	 * 
	 * @return status of the request made by the service consumer
	 */
	public RequestStatus getRequestStatus() {
		return requestStatus;
	}

	/**
	 * Returns <code>true</code> if the result set contains more items.
	 * 
	 * @return <code>true</code> if items remain in the result set
	 */
	public boolean hasNext() throws RemoteServicesException {
		try {
			// A missing enumeration is treated as an empty result set, not as an error.
			if (namingEnumeration == null) {
				return false;
			}
			return namingEnumeration.hasMore();
		}
		catch (NamingException e) {
			throw new RemoteServicesException(EXCPT_NAMING, new Object[] { e
				.getMessage() }, e);
		}
	}

	/**
	 * Returns the next item in the result set.
	 * 
	 * @return the next SearchResult, or <code>null</code> if the enumeration yields null.
	 */
	public SearchResult next() throws RemoteServicesException {

		try {

			// get the next search result
			Object sr = namingEnumeration.next();
			// A null element is returned as null rather than converted.
			if (sr == null) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "next", "result == null");
				return null;
			}

			// convert to Entry
			Entry reconedEntry = null;

			if (sr instanceof javax.naming.directory.SearchResult) {
				reconedEntry = new Entry((javax.naming.directory.SearchResult)sr);
			}
			else if (sr instanceof Entry){
				// Entries that arrive already built are tagged as USER. When they lack eruid, it
				// is taken from their DN.
				reconedEntry = (Entry)sr;

				reconedEntry.addObjectClass("USER");
				
				// add 'eruid' taken from the DN when it is missing
				if( reconedEntry.getAttribute( "eruid") == null) {
					String uid = getUidFromDN( reconedEntry.getDN() );	// from DN
					reconedEntry.addAttribute( new Attribute( "eruid", uid ));
				}
			}
			else{
				// should not go into this clause
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "next", "Recon query results not understood: "+reconedEntry+" of type "+sr.getClass());
			}

			MessageTransformer transformer = requestHandler
				.getMessageTransformer();
			// The transformer may replace the entry, so the trace below shows the entry after
			// transformation.
			if (transformer != null) {
				reconedEntry = transformer.transformSearchResponseEntry(reconedEntry);

				// output transformed the result for debugging support
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					StringBuffer sb = new StringBuffer(1024);
					sb.append("Transformed result: EntryDN \"").append(
						reconedEntry.getDN()).append("\"\n");
					sb.append("objectclass: ").append(reconedEntry.getObjectClasses()).
						append('\n');
					Iterator itor = reconedEntry.getAttributes().iterator();
					while (itor.hasNext()) {
						Attribute attribute = (Attribute) itor.next();
						sb.append(attribute.getName()).append(": ");
						// Protected attributes are masked so their values never reach the trace.
						if (StaticMethods.isProtectedAttribute(attribute
							.getName())) {
							sb.append("*************");
						}
						else {
							Collection vals = attribute.getValues();
							// Brackets only mark multi-valued attributes: values a and b print as
							// "[a, b]", a single value prints bare, and no values print nothing.
							if (vals.size() > 1) {
								sb.append('[');
							}
							for (Iterator itVals = vals.iterator(); itVals
								.hasNext();) {
								sb.append(itVals.next());
								if (itVals.hasNext()) {
									sb.append(", ");
								}
							}
							if (vals.size() > 1) {
								sb.append(']');
							}
						}
						sb.append('\n');
					}
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "next", sb
						.toString());
				}				
			}

			AgentDataConverter converter = new AgentDataConverter();
			return converter.createSearchResult(reconedEntry);
		}
		catch (NamingException e) {

			// Only authentication and communication failures are recorded on the request status as
			// UNSUCCESSFUL. Every naming failure is still rethrown.
			if (e instanceof AuthenticationException) {
				requestStatus.setReasonMessage(AUTHENTICATION_ERROR);
				requestStatus.setReason(RequestStatus.AUTHENTICATION_ERROR);
				requestStatus.setStatus(RequestStatus.Status.UNSUCCESSFUL);
			}
			else if (e instanceof CommunicationException) {
				requestStatus.setReasonMessage(COMMUNICATION_ERROR);
				requestStatus.setReason(RequestStatus.COMMUNICATION_ERROR);
				requestStatus.setStatus(RequestStatus.Status.UNSUCCESSFUL);
			}

			throw new RemoteServicesException(EXCPT_NAMING, new Object[] { e
				.getMessage() }, e);
		}
	}

	/**
	 * Closes any external resources still associated with this result set.
	 */
	public void close() throws RemoteServicesException {
		try {
			if (namingEnumeration != null) {
				namingEnumeration.close();
			}
		}
		catch (NamingException e) {
			throw new RemoteServicesException(EXCPT_NAMING, new Object[] { e
				.getMessage() }, e);
		}
	}
	
	/**
	 * Return the uid attribute of the DN. Parses the eruid attribute value
	 * of the first RDN and uses it as the entry uid.
	 * 
	 * @param dn
	 * @return the uid attribute in the input DN, the input itself when it is
	 *         not a DN, or "nouid"
	 */
	private String getUidFromDN(String dn) {
		// Examples: "eruid=u1,ou=people" gives "u1", "cn=u1,ou=people" gives "nouid", and "u1" is
		// returned unchanged. A null DN, or an RDN without a value, ends in the catch and gives
		// "nouid".
		String[] avas; 

		try {
			if( dn.indexOf("=") < 0) {		// not a DN, use as is
				return dn;
			}
			
			avas = LdapUtil.explodeDN(dn, false);
			// An empty explode result gives "nouid".
			if( avas.length <= 0 )
				return "nouid";
        
			StringTokenizer st = new StringTokenizer(avas[0], "=");
			String name = st.nextToken();
			String value = st.nextToken();

			if( !name.equalsIgnoreCase("eruid")) {
				return "nouid";		// no eruid
			}
			else
				return value;
		} catch (Exception e) {
            return "nouid";
        }    
	}
}
