package com.ibm.itim.apps.ejb.organization;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * The abstract PagerWrapper class defines the algorithms for paging and\or sorting through the results retrieved from such
 * as QCC. This implementation is the base for many of the backend data services including, but not limited to, Organization
 * Query service requests. In practice, this abstract class is specialized by the data service for which it is use.  <P>
 * 
  */
public abstract class PagerWrapper extends Pager implements Serializable
{
    /** The serial version identifier. */
    private static final long serialVersionUID = 4387651445262140521L;

    /** The trace logger. */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PagerWrapper.class.getName());

    /** Specifies a lower page must be fetched. */
    public static final boolean LOWER = true;

    /** Specifies a higher page must be fetched. */
    public static final boolean HIGHER = false;

    /** Specifies the sort order is descending. */
    public static final int DESC = 1;

    /** Specifies the sort order is ascending. */
    public static final int ASC = 0;

    /** Direction in which the current set was fetched (LOWER or HIGHER). */
    protected boolean bound = false;

    /** Reference to the attribute to sort by. */
    protected String sortBy;

    /** The list of result elements. */
    protected List currentResults;

    /** The sequence in the page set referred to by the {@link #setPageSetBase set base}. */
    protected int setNum = 0;

    /** True if no more results to retrieve. */
    protected boolean endOfResults = false;

    /** Reference to the order by criteria. Default is DESC ordering. */
    protected int sortOrder = DESC;

    /**
     * Constructor.
     * 
     * <p>
     * <code>pageSize</code> specifies what size a "page" in the pagination algorithm is. <code>pageLinks</code> specifies
     * how many pages forward or backward from the current page can be directly accessed.
     * </p>
     * 
     * @param sortBy the column to sort the set on
     * @param pageSize the size of the page
     * @param pageLinks the number of links to allow forward and backward traversal
     */
    public PagerWrapper(String sortBy, int pageSize, int pageLinks)
    {
        // The pager starts on an empty placeholder set; getPage replaces it through setPageSetBase
        // once a window of results has been fetched.
        super(new Vector(1));

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "",
                    new StringBuilder("EntryExit>").append("PageWrapper Initializing").toString());

        super.setPageSize(pageSize);
        super.setPageLinks(pageLinks);
        // A null sort attribute falls back to "ID"; any other value, including an empty string, is
        // kept as given.
        if (sortBy == null)
        {
            // no attribute was specified - assume ID
            this.sortBy = "ID";
        }
        else
        {
            this.sortBy = sortBy;
        }

    }

    /**
     * Checks to determine if an page is outside the bounds of the current page window (within a set of <i>n</i> sequential
     * pages).
     * 
     * @param pageNo the requested page
     * @return true if the page is in the current window of pages (in the current page set)
     */
    private boolean isPageInRange(int pageNo)
    {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "",
                    new StringBuilder("Entry>").append("isPageInRange pageNo: ").append(pageNo).toString());

        boolean fits = false;
        // A window covers pageLinks pages. For example, with setNum 1 and pageLinks 5 the bounds
        // are 5 and 10, so pages 6 to 10 fit and page 5 belongs to the window below.
        int lowerBound = setNum * super.getPageLinks();
        int upperBound = lowerBound + super.getPageLinks();

        // This check has side effects: a miss moves setNum by exactly one window and sets bound,
        // however far away the requested page is.
        if (pageNo <= lowerBound)
        {
            // page is lower than the current window
            setNum--;
            bound = LOWER;
            // Moving down means a higher window was already seen, so the end-of-results flag from
            // a later window no longer applies.
            endOfResults = false; // assume every window not first is pretty big
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                
                traceLogger.text(Level.DEBUG_MAX, this, "", "Page is lower than the current set");
        }
        else if (pageNo > upperBound)
        {
            setNum++; // page is higher than the current window, so get the next one
            bound = HIGHER;
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "", "Page is higher than the current set");
        }
        else
        {
            // page is within the query window
            fits = true;
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger
            .text(Level.DEBUG_MAX, this, "", new StringBuilder("Exit>").append("isPageInRange fits: ").append(fits)
                    .toString());
        return fits;
    }

    /**
     * This implementation of <code>getPage()</code> returns the results for a page. If the page is not within the current
     * window of fetched results, it finds a new window of rows, sorts them (provided any sort
     * function exists) and them is ready to return the results of any page within the window.
     * 
     * @param pageNo the requested page number
     * @return the results for the given page
     */
    public Collection getPage(int pageNo)
    {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "",
                    new StringBuilder("Entry>").append("getPage pageNo:").append(pageNo).toString());

        // is there any results that need to be fetched first?
        int fromIndex = 0;
        int toIndex = 0;
        Collection pageResults = null;
        boolean reCalc = false;
        // Short-circuit matters here: on the first call isPageInRange is skipped, so setNum and
        // bound keep their values from the constructor, sort or reversePageSetBase.
        if ((currentResults == null) || !isPageInRange(pageNo))
        {
            try
            {
                // The subclass must position its query before getResults runs, using setNum and
                // bound as they were just updated.
                determineStartPoint(pageNo);
                currentResults = (List) getResults();
                if (currentResults == null)
                {
                    currentResults = new Vector(0);
                }
                // updateEnd must run before adjustList, because it needs the extra record (setSize
                // + 1 entries) that adjustList removes.
                updateEnd();
                adjustList();
                if (traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder("Debug>")
                            .append("Executed query and got:").append(currentResults.size()).append(" entries").toString());

                if (traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder("Debug>").append("Bound is ")
                            .append(bound).toString());

                // if you reached the lower end of the results with a partial
                // or empty set, then go back to page 1
                if (bound && ((currentResults.size() < getSetSize()) || (currentResults.size() == 0)))
                {
                    endOfResults = false;
                    currentResults = null;
                    setNum = 0;
                    if (traceLogger.isLoggable(Level.DEBUG_MAX))
                        traceLogger.text(Level.DEBUG_MAX, this, "", "Exit>getPage, heading back thru getPage(1)");
                    reCalc = true; // calc page number to start at 1
                }
                // Receives null when the window was reset above.
                super.setPageSetBase(currentResults);
            }
            catch (Exception e)
            {
                // Any failure while fetching makes this call return null, and the window is reset
                // as after a short lower fetch above, so no later page is cut from a stale window.
                traceLogger.exception(Level.DEBUG_MIN, this, "getPage", e);

                if (traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "",
                            new StringBuilder("Debug>").append("Picked up an error!").append(e.getMessage()).toString());
                // put in recalc logic so it will show page 1 when the person
                // backs
                // up from a too high of paging
                endOfResults = false;
                currentResults = null;
                setNum = 0;
                reCalc = true;
            }
        }
        if (reCalc)
        {
            // no valid results for the requested page; the sublist logic
            // would be off, so return nothing
            pageResults = null;
        }
        else
        {
            // got a valid currentResults - cut off the correct page set
            pageNo = normalizePage(pageNo);
            fromIndex = getFromIndex(pageNo);
            toIndex = getToIndex(pageNo);

            // An empty window is returned as is rather than cut, since both indexes are 0.
            if (currentResults.size() == 0)
            {
                pageResults = currentResults;
            }
            else
            {
                pageResults = currentResults.subList(fromIndex, toIndex);
            }
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", "Exit>getPage");
        return pageResults;
    }

    /**
     * Prepare the result of a query in order to receive the right page.
     * 
     */
    protected void adjustList()
    {
        // Runs after every fetch. A LOWER fetch is reversed first, so the order is fixed before
        // the extra record is dropped.
        if (currentResults.size() != 0)
        {
            if (bound == LOWER)
            {
                // fixing order since we fetched using the reverse order
                Collections.reverse(currentResults);
            }
            // drop the extra record fetched to detect additional pages, from
            // the end or the start depending on sort order and direction
            if ((((sortOrder == DESC) && (bound == HIGHER)) || ((sortOrder == ASC) && (bound == LOWER)))
                    && (currentResults.size() - getSetSize() == 1))
            {
                if (traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "", "More pages identified. Removing first item");
                currentResults.remove(currentResults.size() - 1);
            }
            else if (currentResults.size() - getSetSize() == 1)
            {
                if (traceLogger.isLoggable(Level.DEBUG_MAX))
                    traceLogger.text(Level.DEBUG_MAX, this, "", "More pages identified. Removing last item");
                currentResults.remove(0);
            }
        }
    }

    /**
     * Inspects the set of result elements fetched in the higher direction and marks the end of the results when no
     * additional record beyond the page set was returned.
     */
    private void updateEnd()
    {
        // Only a HIGHER fetch can mark the end. Exactly setSize + 1 entries means another window
        // exists; any other count, including an empty fetch, ends the results.
        if ((bound == HIGHER) && (currentResults.size() - getSetSize() != 1))
        {
            // no extra record was fetched, so there are no more entries
            endOfResults = true;
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "", "Set end of results to true");
        }
    }

    /**
     * Returns the last known result set size.
     * 
     * @return the result set size
     */
    public int getResultsSize()
    {
        int size = 0;
        if (endOfResults && (currentResults != null))
        {
            // At the end, the size is exact. For example, with setSize 50, setNum 2 and 30 current
            // entries this gives 130.
            size = (getSetSize() * setNum) + currentResults.size();
        }
        else if (!endOfResults && (currentResults != null) && (currentResults.size() > 0))
        {
            // more results exist beyond the current set
            size = (((setNum + 1) * getSetSize())) + 1;
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "",
                        "getResultsSize: Saw end of results was not met.  adding 1 to size");
        }
        return size;
    }

    /**
     * Returns the size of a page set.
     * 
     * @return the pager set size
     */
    protected int getSetSize()
    {
        // this is the page size x number of links
        int size = super.getPageLinks() * super.getPageSize();
        return size;
    }

    /**
     * Normalizes the page index within the current page set, so that it may be used to access the correct offset in the
     * current list of results.
     * 
     * @param pageNo the current page number
     * @return the index of the page within the current page set
     */
    private int normalizePage(int pageNo)
    {
        int pageResult = 0;

        pageResult = pageNo - (setNum * super.getPageLinks());
        return pageResult;
    }

    /**
     * Returns the index within the current page set at which the first element of the given page is found.
     * 
     * @param pageNo the normalized page number
     * @return the index within the results at which the page starts
     */
    private int getFromIndex(int pageNo)
    {
        int from = 0;
        if (currentResults.size() != 0)
        {
            // pageNo is 1-based within the window, so page 1 starts at 0 and page 3 of size 10
            // starts at 20.
            from = (super.getPageSize() * pageNo) - super.getPageSize();
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder("getFromIndex").append(" from: ")
                    .append(from).toString());
        return from;
    }

    /**
     * Returns index within the current page set at which the last element of the given page is found.
     * 
     * @param pageNo the normalized page number
     * @return the index within the results at which the page ends
     */
    private int getToIndex(int pageNo)
    {
        // The end is capped at the list size so the last, partial page can be cut. An empty list
        // gives 0.
        int expectedRows = super.getPageSize() * pageNo;
        int to = 0;
        if (expectedRows > currentResults.size() && (currentResults.size() != 0))
        {
            if (traceLogger.isLoggable(Level.DEBUG_MAX))
                traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder(
                        "expected number of rows is greater than or equal to results size of "
                        + currentResults.size() + ".  Setting to value to results size").toString());
            to = currentResults.size();
        }
        else if (currentResults.size() != 0)
        {
            to = expectedRows;
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder("getToIndex").append(" to: ").append(to)
                    .toString());
        return to;
    }

    /**
     * Retrieves the total number of records.
     * 
     * @return the total of results for this pager
     */
    public int getTotalRecordCount()
    {
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
            traceLogger.text(Level.DEBUG_MAX, this, "", new StringBuilder("EntryExit>").append("getTotalRecordCount:")
                    .append(currentResults.size()).toString());
        // Counts only the current window, not all results. It needs a fetched window:
        // currentResults is null before the first getPage and after sort or reversePageSetBase.
        return currentResults.size();
    }

    /**
     * Returns all the entries from all the pages.
     * 
     * @return returns all entries in the collection
     */
    public Collection getAll()
    {
        // Returns the current window's own list, not a copy, and may return null under the same
        // conditions as getTotalRecordCount.
        return currentResults;
    }

    /**
     * Abstract operation to set the sort information to the passed attribute name and sort order.
     * 
     * @param sortBy the attribute name by which to sort
     * @param sortOrder the order in which to sort (DESC or ASC)
     */
    protected abstract void setSortInfo(String sortBy, int sortOrder);

    /**
     * Sorts the set by the passed attribute name in the passed order.
     * 
     * @param sortBy the attribute name to sort by
     * @param sortOrder the order in which the set should be sorted (DESC or ACS)
     */
    public void sort(String sortBy, int sortOrder)
    {
        // this sets the new sort and sort order concepts
        setSortInfo(sortBy, sortOrder);

        this.sortBy = sortBy;

        this.sortOrder = sortOrder;

        // setup paging variables
        endOfResults = false;
        setNum = 0;
        currentResults = null;
        // bound setup to flip the set so when HIGHER is not then LOWER and vice
        // versa
        bound = sortOrder != DESC;
        // they are wanting to sort, so don't make them jump around just because
        // they are backing up
    }

    /**
     * The abstract interface which must be implemented by the targeted data service. This is the main behavior of a given
     * kind of search specialized to the data service's subject.
     * 
     * @return a collection of the search results
     * @throws Exception in derived classes
     */
    protected abstract Collection getResults() throws Exception;

    /**
     * The abstract interface which must be implemented by the targeted data service in order to determine the start point.
     * 
     * @param pageNo the target page number in results window
     */
    protected abstract void determineStartPoint(int pageNo);

    /**
     * Abstract reverse of direction operation which must be implemented by the targeted data service in order to reverse
     * results for display.
     */
    protected abstract void reverse();

    /**
     * Specialized <code>Pager</code> method which resets the data properly for reversal of direction.
     */
    public void reversePageSetBase()
    {
        // The subclass flips its direction first; the cleared state then forces the next getPage
        // to refetch the first window going HIGHER.
        reverse();
        endOfResults = false;
        setNum = 0;
        currentResults = null;
        bound = HIGHER;
    }
}
