package com.ibm.itim.apps.ejb.pager;

import com.ibm.itim.apps.ejb.search.SearchRequest;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.access.AccessContainerSearch;
import com.ibm.itim.dataservices.model.domain.access.AccessType;
import com.ibm.itim.dataservices.util.SortableComparator;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class AccessTypeContainerDAO implements PagerHelperDAO
{
	private static final long serialVersionUID = 6036087122476764852L;
	
	/**
	 * the initial context factory used by this search implementation
	 */
	protected static String INITIAL_CONTEXT_FACTORY = "com.ibm.itim.dataservices.ldap.PooledRetryContextFactory";

	/**
	 * The currently logged in security context (DN of user)
	 */
	protected DistinguishedName userDN = null;
	
	/**
	 *  stores the search parameters
	 */
	protected SearchRequest searchRequest = null;

    private static final String CLASS_NAME = AccessTypeContainerDAO.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Constructor
     *
     */
    protected AccessTypeContainerDAO() {
    	super();
    }
    
    /**
     * Constructor that takes user DN as a parameter
     * @param userDN   user distinguished name
     * @param searchRequest   the search parameters
     */
    public AccessTypeContainerDAO(DistinguishedName userDN, SearchRequest searchRequest)
    {
    	super();
    	this.userDN = userDN;
    	this.searchRequest = searchRequest;
    }
    

	/**
	 * 
	 * Get the actual column name associated with the passed in alias
	 * 
	 * @param alias  alias of the column
	 * @return String
	 */
	public String getColumnName(String alias)
	{		
		// use default implementation of pagerUtil method
		return alias;
	}
	
	/**
	 * Return the settings name for a  SQL ordering key column
	 * 
	 * @return String  the ordering key
	 */
	public String getOrderingKeyColumn()
	{
		return "erobjectprofilename";
	}
    
	/**
	 * This method uses itim dataservices API to perform searches. Besides searching DAO's, 
	 * it pages through the results and sort them before returning to the pager factory.
	 * @param pagerCriteriaVO  the pager criteria object
	 * @return a list containing the page set items.
	 */
	public List<AccessType> execute(PagerCriteriaVO pagerCriteriaVO)
	{		
		Locale locale = searchRequest.getLocale();
        boolean isReverseReq = false;
		int startIndex = -1;
		int endIndex = -1;		
		Vector list = new Vector();
		Vector<AccessType> accessTypeslist = new Vector<AccessType>();

        // Calculate the start and end indices from the Criteria and copy that range of the
        // retrieved collection.
		if (locale == null)
        {
			locale = Locale.getDefault();
        }
		
		try
		{			
			Boolean direction = pagerCriteriaVO.getDirection();
			boolean reverse = pagerCriteriaVO.isReverse();			
			int howMany = pagerCriteriaVO.getHowMany();
			
			// The whole container is searched and sorted on every call; paging is done in memory
			// on the full list.
			Collection<AccessType> accessTypes = new AccessContainerSearch( locale ).search(searchRequest.getLogicalContext().last(), null);
			list = (Vector)sortCollection( accessTypes );

            // Reversal happens before the indexes are computed, so the pivot and range refer to
            // the reversed order.
            if (reverse)
            {				
                Collections.reverse(list);
            }
			
			// No direction means the first page: the first howMany items, or fewer if the list is
			// shorter.
			if ( direction == null ) 
			{				
				if ( list.size() > howMany)
				{
					startIndex = 0;
					endIndex = howMany;
				}
				else
				{
					startIndex = 0;
					endIndex = list.size();
				}
			}
			else
			{				
				Object pivotObject = pagerCriteriaVO.getPivotObject();									
				// indexOf matches the pivot using AccessType.equals against the freshly searched
				// list.
				int pivotIndex = list.indexOf(pivotObject);

				if(direction.equals(PagerCriteriaVO.FORWARD ))
				{					
					// Forward pages start at the pivot itself. For example, with pivot 3, howMany
					// 5 and size 20 this gives indexes 3 to 7.
					if (pivotIndex < 0)
					{
						pivotIndex = 0;
					}
					if ((list.size() - pivotIndex) > howMany)
					{
						startIndex = pivotIndex;
						endIndex = pivotIndex + howMany;
					}
					else
					{
						startIndex = pivotIndex;
						endIndex = list.size();
					}
				}
				else
				{                 
					isReverseReq = true;
					// Backward pages end at the pivot itself. For example, with pivot 10 and
					// howMany 5 this gives indexes 6 to 10; the result is reversed afterwards.
					if(pivotIndex >= howMany)
					{						
						startIndex = pivotIndex - howMany + 1;
						endIndex = pivotIndex + 1;
					}
					else
					{						
						startIndex = 0;
						endIndex = pivotIndex + 1;
					}
				}
			}			
		}
		catch (ModelCommunicationException e)
		{
		    // Both failures can only come from the search, before any index is set. The indexes
		    // stay -1, the copy loop never runs, and an empty list is returned.
		    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e, e.getMessage());
        }
        catch (ObjectNotFoundException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e, e.getMessage());
        }

		
        // Copy the selected range of the retrieved items into the result list.
		for (int index = startIndex; index < endIndex; index++)
		{			
			AccessType accessType = (AccessType)list.get(index);			
			accessTypeslist.add(accessType);
		}
			
		// A backward page was collected in list order; reversing puts the pivot first.
		if (isReverseReq)
		{			
			Collections.reverse(accessTypeslist);
		}
		
		return accessTypeslist;	
	}
	
	
	/**
	 * Sorts the result retrieved from itim data service API.
	 * 
	 * @param input the access types to sort
	 * @return a Vector with the sorted access types
	 */
	private Collection<AccessType> sortCollection(Collection<AccessType> input)
	{
		List<AccessType> result = new ArrayList<AccessType>(input);
		
		Locale locale = searchRequest.getLocale();
		if (locale == null)
			locale = Locale.getDefault();
		
		// Ordering is locale-aware, falling back to the JVM default locale like execute does.
		Comparator<Object> c = new SortableComparator(locale, null);
		Collections.sort(result, c);

		return new Vector<AccessType>(result);
	}
}
