package com.ibm.itim.pim.authority;

import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;

import java.util.Collection;

/**
 * Defines the set of methods that evaluates whether an administrator has permission to perform a certain role
 * on a set of shared accesses.
 */
public interface SharedAccessAuthorizationStrategy {

	/**
	 * Gets the collection of shared accesses that the specified <code>requestingPerson</code> is
	 * authorized for.
	 * 
	 * @param requestingPerson An administrator who is a kind of <code>Person</code>
	 * @param checkedOutOnly <code>true</code> if only credential components that have active checkouts will be returned, <code>false</code> otherwise
	 * @param searchFilter The {@link com.ibm.itim.pim.authority.SharedAccessSearchFilter SharedAccessSearchFilter} 
	 * @param searchOptions {@link com.ibm.itim.dataservices.model.SearchParameters SearchParameters}
	 * @param status {@link com.ibm.itim.dataservices.model.SearchResultsStatus SearchResultsStatus}
	 * @return A collection of {@link com.ibm.itim.dataservices.model.pim.CredentialComponent CredentialComponent}
	 * @throws SharedAccessAuthorityException 
	 */
	public Collection<CredentialComponent> getAuthorizedSharedAccesses(PersonEntity requestingPerson, boolean checkedOutOnly, SharedAccessSearchFilter searchFilter, SearchParameters searchOptions, SearchResultsStatus status)
	throws SharedAccessAuthorityException;

	
	/**
	 * Tests whether the specified <code>requestingPerson</code> has checkout permission on the specified
	 * <code>credentialComponent</code>.
	 * 
	 * @param requestingPerson A person entity
	 * @param credentialComponent A <code>CredentialComponent</code> entity
	 * @return <code>true</code> if the <code>requestingPerson</code> has permission to check out the <code>credentialComponent</code>
	 *         <code>false</code> otherwise.
	 * @throws SharedAccessAuthorityException 
	 */
	public boolean isCheckoutAllowed(PersonEntity requestingPerson, CredentialComponent credentialComponent)
	throws SharedAccessAuthorityException;

	
	/**
	 * Tests whether the <code>requestingPerson</code> is allowed to view the password of the
	 * specified credential.
	 * 
	 * @param requestingPerson The administrator initiating the request
	 * @param credentialComponent The credential
	 * @return <code>true</code> if the <code>requestingPerson</code> has permission to view the password, <code>false</code> otherwise
	 * @throws SharedAccessAuthorityException 
	 */
	public boolean isViewPasswordAllowed(PersonEntity requestingPerson, Credential credentialComponent)
	throws SharedAccessAuthorityException;
	
}
