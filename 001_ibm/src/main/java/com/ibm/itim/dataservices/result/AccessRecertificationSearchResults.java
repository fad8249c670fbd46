package com.ibm.itim.dataservices.result;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.access.GroupEntitlement;
import com.ibm.itim.dataservices.model.domain.access.GroupEntity;
import com.ibm.itim.dataservices.model.domain.access.GroupSearch;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicy;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflowextensions.UserAccessAccount;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * <b>Package:</b> com.ibm.itim.dataservices.result
 * <br/><b>File:</b> AccessRecertificationSearchResults.java
 *
 *         This class abstracts a set of SearchResults with the following 
 *         characteristics:
 *         
 *         1) Composite - A SearchResults object consists of a set of aggregated 
 *         SearchResults.
 *         
 *         2) Lazy Instatiation - SearchResults that have never been iterated upon 
 *         may be placed in the pending state.  The set is utilized to determine
 *         which SearchResults are actually utilized in the iteration process
 *         and encapsulates this behavior fully in the class implementation.
 *        
 */
public class AccessRecertificationSearchResults implements SearchResults, SearchResultsIterator {   
	
	/** trace logger for this class */
	private static PDLogger traceLogger = JLogUtil.getTraceLogger(AccessRecertificationSearchResults.class);
	
	private DistinguishedName[] dnArray;
    
    private SearchResults searchResults;
    
    private SearchResultsIterator searchResultsIterator;
    
    /**
     * -1 means no group has been opened yet. That value alone makes getSearchResultsIterator open
     * the first group.
     */
    private int currentDnArrayIndex = -1;
    
    /**
     * Holds the element prepared by hasNext until next takes it. While it is non-null, repeated
     * hasNext calls do not consume further accounts.
     */
    private UserAccessAccount nextElement;
    
    /**
     * Set each time a group is opened, so the entitlement attached to an account is the one for
     * the group it came from.
     */
    private GroupEntitlement currentGroupEntitlment;
    
    private RecertificationPolicy policy;
    
    /**
     * Constructor.
     * @param dns Distinguished names of the groups whose member accounts are to be recertified.
     * @param policy The recertification policy describing what is to be recertified.
     */
    public AccessRecertificationSearchResults(Set<DistinguishedName> dns, RecertificationPolicy policy) {    
    	
    	if ( dns == null ) {
    		throw new IllegalArgumentException("Set of distinguished names is null");
    	}
    	
    	// An empty set would leave no group to iterate, so it is rejected up front.
    	if ( dns.size() == 0 ) {
    		throw new IllegalArgumentException("Set of distinguished names is empty");
    	}
    	
    	// The set is copied, so groups are visited in the set's iteration order, and later changes
    	// to the set are not seen.
    	dnArray = new DistinguishedName[dns.size()];
    	
    	Iterator<DistinguishedName> i = dns.iterator();
    	
    	int counter = 0;
    	
    	while ( i.hasNext() ) {
    		DistinguishedName roleDN = i.next();
    		dnArray[counter] = roleDN;
    		counter++; 
    	}
    	
    	// The policy must be non-null. isUserClassTargeted reads it for every account that has an
    	// owner.
    	this.policy = policy;
    	
    }
    
    /**
     * This private method returns an constructed iterator sequentially, until exhaustion occurs, 
     * across all SearchResults contained within the underlying dnArray. 
     * @return
     *          False if the iteration via an iterator is exhausted by all aggregated SearchResults,
     *          True implies that iteration is not exhausted.
     * @throws PartialResultsException
     */
    private boolean compositeHasNext() throws PartialResultsException {
        
        boolean hasNext = false;
        
        // false reuses the current iterator. On the first call, the -1 index opens the first group
        // anyway.
        SearchResultsIterator iterator = getSearchResultsIterator(false);         
        
        while(iterator != null) {
            hasNext = iterator.hasNext();
            if(hasNext) {
                return true;
            }
            // The current group is exhausted, so the next one is opened. A null result means no
            // group is left, which ends the loop.
            iterator = getSearchResultsIterator(true);             
        }    

        return false;
    }
    
    /**
     * This private method returns the next element available after all SearchResults [which in turn contain
     * iterators] contained within the underlying dnArray have been traversed. 
     * 
     * @return
     *          The next element in the composite iterator.
     * @throws PartialResultsException
     */
    private Object compositeNext() throws PartialResultsException {
        
        boolean hasNext = false;
        
        // This walks the same way as compositeHasNext. Right after that returned true, the element
        // comes from the same iterator without advancing.
        SearchResultsIterator iterator = getSearchResultsIterator(false); 
        
        while(iterator != null) {
            hasNext = iterator.hasNext();
            if(hasNext) {
                return iterator.next();
            }
            iterator = getSearchResultsIterator(true);
        }
        return null;
    }
    
    /**
     * This private method returns the next SearchResultsIterator when an iterator has been exhausted
     * as a result of a call to attemptAdvance if there are no remaining pending SearchResults.  
     * 
     * @param attemptAdvance
     *                       Boolean value for the parameter <code>attemptAdvance</code> indicates that
     *                       the next search result should be retrieved from the underlying dnArray.
     * @return               
     *                       A pending iterator object or <code>null</code>.
     */
    private SearchResultsIterator getSearchResultsIterator(boolean attemptAdvance) {       
    	
        // Advancing happens only on the first call or when the caller asks. Otherwise the open
        // iterator is returned unchanged.
        if ( currentDnArrayIndex == -1 || ( attemptAdvance && currentDnArrayIndex < dnArray.length ) ) { 
        	boolean advanced = advanceSearchResultsIterator();
            if ( advanced ) {
                return searchResultsIterator;
            }
        }
        else {        
        	return searchResultsIterator;
        } 
        
        // Reached when no further name exists or the next group's search results came back null.
        return null;
    }
    
    /**
     * This method advances the currentDnArrayIndex and returns <code>true</code> when dnArray and
     * its' linked SearchResults have not been exhausted. Otherwise the method returns
     * <code>false</code>.
     *   
     * @return
     *         Indicates if the SearchResultsIterator has been advanced and not exhausted. 
     */
    private boolean advanceSearchResultsIterator() {
        
    	boolean advanced = false;
    	
    	if ( currentDnArrayIndex + 1 < dnArray.length ) {
            // The previous group's results are closed before they are replaced, so each group's
            // results are released once.
            closeSearchResults();
            currentDnArrayIndex++; 
            searchResults = getSearchResultsByDn(dnArray[currentDnArrayIndex]);        
            // A failed lookup leaves advanced false. The iterator also stays null here, because
            // closeSearchResults cleared it.
            if ( searchResults != null ) {
                searchResultsIterator = searchResults.iterator(); 
                advanced = true;
            } 
        }
        return advanced;
    }
    
    /**
     * Closes all SearchResults contained within this object.  
     */
    private void closeSearchResults() {
        if ( searchResults != null ) {
            searchResults.close();
        }
        searchResults = null;
        searchResultsIterator = null;
    }
 
    /**
     * This method inspects the domain object of an Account and decides
     * if it is an orphan, no owner.
     * @param accountEntity
     * @return orphan or not.  
     * @throws ModelCommunicationException 
     * @throws ModelIntegrityException 
     */
    private boolean isOrphan(AccountEntity accountEntity) throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
    	return (accountEntity.getOwner() == null);
    }
    
    /**
     * This method inspects the domain object of an Account and decides
     * if it is targeted by the user class of the recertification policy of
     * this object or not.  
     * @param accountEntity
     * @return targeted or not.  
     * @throws ModelCommunicationException 
     * @throws ModelIntegrityException 
     */
    private boolean isUserClassTargeted(AccountEntity accountEntity) throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
    	
    	boolean targeted = false;
    	
    	String userClass = policy.getUserClass();
    	
    	// "ALL" targets every account without looking at the owner's type.
    	if ( "ALL".equals(userClass) ) 
    		return true;
    	
        PersonEntity ownerE = accountEntity.getOwner();
            
        // This is tested first, so a business partner owner matches only "BPPERSON" and never
        // reaches the person branch.
        if (ownerE instanceof BusinessPartnerEntity) {
            if(traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, "[pruneBasedOnPersonType]", "owner: " +
                        ownerE.toString() +" is a BPPerson");
            }
                                
            if ("BPPERSON".equals(userClass)) {
                targeted = true;
            }
        } else if (ownerE instanceof PersonEntity) {
            //User type is PersonEntity
            if(traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, this, "[pruneBasedOnPersonType]", "owner: " +
                        ownerE.toString() +" is a Person");
            }
                
            if ("PERSON".equals(userClass)) {
                targeted = true;
            }
        }
        
    	// Any other user class value, or an owner of another type, gives false.
    	return targeted;
    
    }
    
    /**
     * This method retrieves a dn's domain object and uses an asociation to obtain
     * the SearchResults of the accounts contained within.
     * 
     * @param dn
     *           A group identifier.
     * @return   
     * 			 SearchResults for the accounts contained within the group identified by <code>dn</code> or
     *           a <code>null</code> if not found or an error occurs.              
     */
    private SearchResults getSearchResultsByDn(DistinguishedName dn) {
    	
    	String methodName = "getSearchResultsByDn";
        
        SearchResults searchResults = null;
        
        SearchParameters params = new SearchParameters();
        
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        
        AccountSearch accountSearch = new AccountSearch();
        GroupSearch groupSearch = new GroupSearch();
        
        GroupEntity groupEntity = null;
        try { 
        	// If lookup or search throws, the error is logged and null is returned.
        	// advanceSearchResultsIterator then reports no advance.
        	groupEntity = groupSearch.lookup(dn);
        	
        	// remembered so that hasNext() can attach the entitlement to each account
        	currentGroupEntitlment = groupEntity.getGroupEntitlement();
        	
            searchResults = accountSearch.searchByGroup(groupEntity.getDistinguishedName(), params);
        } catch (ObjectNotFoundException e) {
        	traceLogger.exception(Level.DEBUG_MIN, this, methodName, e);
            SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());           
        } catch (ModelCommunicationException e) {
        	traceLogger.exception(Level.DEBUG_MIN, this, methodName, e);
            SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());
        } catch (ModelIntegrityException e) {
        	traceLogger.exception(Level.DEBUG_MIN, this, methodName, e);
        	 SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());
		}
       
        return searchResults;
    }
    
    /**
     * This method returns the state of the iterated domain, i.e. remaining elements or not.  The value returned
     * is dependent upon whether or not pending search results are available.  If they are no longer 
     * then the state of the iterated domain is changed to false. Orphan accounts and accounts whose owner
     * is not targeted by the user class of the policy are skipped.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResultsIterator#hasNext()
     * @return 
     *         True implies that there are additional elements in the iterated domain, otherwise false.
     * @exception 
     *         PartialResultsException Convenient wrapper for partial results, a range of possibilities
     *         exist within this and related classes.
     */
    @Override
    public boolean hasNext() throws PartialResultsException {
    	
    	String methodName = "hasNext";
        
        boolean result = false;
        
        // An element is already prepared, so this returns true without touching the underlying
        // iterators.
        if (nextElement != null) {
            result = true;
        }
        else {
            
            boolean hasNext;
            try {
				hasNext = compositeHasNext();
				// The flag starts true so the loop runs at least once. It also stands for accounts
				// whose owner is not targeted.
				boolean isOrphan = true;
	            while (hasNext && isOrphan) {
                   AccountEntity accountEntity = (AccountEntity) compositeNext();
                   // Because of the short-circuit, isUserClassTargeted never sees an account with
                   // a null owner.
                   isOrphan = isOrphan(accountEntity) || !isUserClassTargeted(accountEntity); 
                   if (!isOrphan) {
                      Account account = (Account)accountEntity.getDirectoryObject(); 
                      PersonEntity personEntity = accountEntity.getOwner();
                      Person person = null;
                      if (personEntity != null) {
                              person = (Person)personEntity.getDirectoryObject(); 
                      }
                      // currentGroupEntitlment was set when the group holding this account was
                      // opened, even if compositeNext moved on to a new group.
                      nextElement = new UserAccessAccount(account, person, currentGroupEntitlment);
                      result = true;              
                 } else {                          
                     hasNext = compositeHasNext();
                 }   
               }
            } catch (PartialResultsException e) {
            	traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, "While working with current iterator index: " + currentDnArrayIndex);
                SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());  
            } catch (ModelCommunicationException e) {
            	traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, "While working with current iterator index: " + currentDnArrayIndex);
            	SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());  
			} catch (ModelIntegrityException | ObjectNotFoundException e) {
				traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, "While working with current iterator index: " + currentDnArrayIndex);
				SystemLog.getInstance().logError(this, methodName, e.getMessageId(), e.getTokens());  
			} 
                
        }
        return result;
    }
    
    /**
     * This method returns the next element in the iterated domain.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResultsIterator#next()
     * 
     * @return
     *        The element prepared by hasNext() if there is one, otherwise <code>null</code>.
     *        After exhaustion iteration is no longer possible and <code>null</code> is returned.  
     * @exception
     *        PartialResultsException Convenient wrapper for partial results, a range of possibilities
     *        exist within this and related classes.
     */
    @Override
    public Object next() throws PartialResultsException {
        
        UserAccessAccount nextUserAccessAccount = null;
        
        if (nextElement != null) {
            nextUserAccessAccount = nextElement;
        }
        
        // Clearing the element makes the next hasNext prepare a new one. Calling next without
        // hasNext returns null.
        nextElement = null;
        
        return nextUserAccessAccount;
    }
    
    /**
     * This method closes the SearchResults. After calls to this method, additional attempts at iteration
     * are ineffective. Implementors must handle such cases appropriately.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResults#close()
     */
    @Override
    public void close() {
        // Only the currently open group's results are held, so only those are closed.
        closeSearchResults();
    }

    /**
     * This method returns this object, which is its own iterator.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResults#iterator()
     * @return
     *         A search result iterator for this search result.
     */
    @Override
    public SearchResultsIterator iterator() {
        return this;
    }
    
    /**
     * This method returns <code>true</code> only once the current index has moved past
     * the last distinguished name of the underlying dnArray.
     * 
     * Note: All aggregated search results do not compute for isEmpty properly. For example
     * mutliple tests for isEmpty could be conducted but the underlying data in the SearchResults set
     * is only generated via consecutive calls to next in the underlying iterator.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResults#isEmpty()
     * 
     * @return
     *         A boolean representing whether or not the SearchResults has been exhausted.
     * @exception
     *         PartialResultsException Convenient wrapper for partial results, a range of possibilities
     *         exist within this and related classes.
     */
    @Override
    public boolean isEmpty() throws PartialResultsException {
       return (currentDnArrayIndex >= dnArray.length);
    }

    /**
     * This method is unsupported.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResults#clear()
     */
    @Override
    public void clear() { }

    /**
     * This method is unsupported.
     * 
     * @see com.ibm.itim.dataservices.model.SearchResultsIterator#remove()
     */
    @Override
    public void remove() {    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public SearchResultsStatus getStatus() {
        return null;
    }

    /**
     * This method is unsupported.
     */
    @Override
    public boolean isClosed() throws PartialResultsException {
        return false;
    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public boolean isSorted() throws PartialResultsException {
        return false;
    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public int size() throws PartialResultsException {
        return 0;
    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public int size(SearchResultsStatus status) {
        return 0;
    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public Collection toCollection() throws PartialResultsException {
        return null;
    }
    
    /**
     * This method is unsupported.
     */
    @Override
    public Collection toCollection(SearchResultsStatus status)  {
        return null;
    }
       
}
