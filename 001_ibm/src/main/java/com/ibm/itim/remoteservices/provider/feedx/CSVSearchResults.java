package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.MalformedCSVEntryException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.feedx.csv.Parser;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.TransformException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A SearchResults implementation for CSV notification data
 */
public class CSVSearchResults implements SearchResults {
	/**
	 * The first non-blank row is the header and names the columns. Each later non-blank row
	 * becomes one result.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CSVSearchResults.class);
    private static final PDLogger msgLogger = JLogUtil.getMessageLogger(CSVSearchResults.class);
    private static final String CLASS_NAME = CSVSearchResults.class.getName();
    
    private static final String BAD_CSV_RECORD_LENGTH = "com.ibm.itim.remoteservices.provider.feedx.badEntryLength";
    private static final String ONEORMORE_ENTRIES_FAILED = "com.ibm.itim.remoteservices.provider.feedx.oneOrMoreEntriesFailed";
    private static final String ALL_ENTRIES_FAILED = "com.ibm.itim.remoteservices.provider.feedx.AllEntriesFailed";

    private Parser parser;

    /**
     * Set once by the constructor and never changed.
     */
    private List header;
    /**
     * One-item look-ahead. It holds a SearchResult, a MalformedCSVEntryException waiting to be
     * thrown by next(), or null.
     */
    private Object nextSearchResult;
    private BindingConversion bindTransform;
    private AttributeValuesMapping attrTransform;
    /**
     * Counts every non-blank data row read so far.
     */
    private int totalRecords;
    /**
     * Counts rows with too many columns, rows whose transform failed, and reads that failed with
     * an I/O error.
     */
    private int failedRecords;
    
    private CSVSearchResults ()
    {
    	// Private default constructor to prevent unintentional use
    }

    /**
     * Create an entity search results instance
     * @param bindTransform The entity binding transformation
     * @param attrTransform The attribute value transformation, or null
     * @param isr The CSV file being parsed
     * @throws IOException
     */
    public CSVSearchResults( BindingConversion bindTransform,
    		AttributeValuesMapping attrTransform,
    		BufferedReader isr ) throws IOException
    {
    	// The parser takes ownership of the reader, and close() closes it through the parser.
    	this.parser = new Parser(isr);
    	this.nextSearchResult = null;
    	this.bindTransform = bindTransform;
    	this.attrTransform = attrTransform;
    	this.totalRecords = 0;
    	this.failedRecords = 0;
    	
    	this.header = null;
    	
    	// Prime the header record
    	header = getNext();
    }
    
    /**
     * Get the current line number of the reader
     * @return The current line number
     */
    private long getLineNumber() {
    	return this.parser.getLineNumber();
    }
    
    /**
     * Return true if all columns in the list are blank
     */
    private boolean isBlank(List columns) {
    	// A row counts as blank when every column is null or empty. Whitespace is not blank: "  "
    	// has length 2. An empty row is blank.
    	Iterator i = columns.iterator();
    	while (i.hasNext()) {
    		Object obj = i.next();
    		if (obj == null) {
    			continue;
    		}
    		else if (obj.toString().length() <= 0) {
    			continue;
    		}
    		else {
    			return false;
    		}
    	}
    
    	// All appear to be blank if we got here
    	return true;
    }
    
	/**
	 * Get the next row wrapped in a list object
	 * 
	 * @return The next row (list of strings), or null if there are no more
	 */
	private List getNext() throws IOException {
		List result;
		
		// Skips blank rows. Returns null only when the parser has no more records.
		while ((result = this.parser.getNextRecord()) != null) {
			// If it is blank, zip back to the top
			if (isBlank(result) == true) {
				continue;
			}
			
			// If we get here, the list is OK
			break;
		}
		
		// Return the record that was found, or null if there are 
		// no more valid records
		return result;
	}

    /**
     * Produces a SearchResult for a good row, returns a MalformedCSVEntryException for a transform
     * failure or a row with too many columns, and returns null at the end. It throws when a read
     * fails.
     */
    private Object getNextResult() throws RemoteServicesException {
    	final String METHOD_NAME = "getNextResult";
    	String dn = null;
    	List record = null;
        try {
        	record = getNext();
            if (null == record) {
            	traceLogger.text (Level.DEBUG_MAX, CLASS_NAME, 
            		 METHOD_NAME, "No more entries, returning null");
                return null;
            }
            // Count this record
            this.totalRecords++;

            AttributeValues attributes = new AttributeValues();
            // The loop runs over the shorter of the row and the header. Example: with a 5-column
            // header, a 3-column row fills columns 0 to 2, and missing trailing columns give no
            // attribute. A 6-column row fills 0 to 4 and is then rejected below.
            int maxIdx = record.size() <= this.header.size() ? 
            		record.size() : this.header.size();
            maxIdx--;
            
            for (int columnIdx = 0; columnIdx <= maxIdx; columnIdx++ )
            {
            	String attributeName = (String)this.header.get(columnIdx);
            	// A header column with no name drops that column's data in every row.
            	if (attributeName == null || attributeName.length() <=0) {
            		continue;
            	}
            	String value = (String)record.get(columnIdx);
            	
            	// If there is already an attribute with this
            	// name, add this value, otherwise add new
            	AttributeValue attribute = attributes.get(attributeName);
            	// The first column with a given name always creates the attribute, even with a
            	// null or empty value. Later columns with the same name add values only when they
            	// are non-empty. Example: header "cn,cn,cn" with row "a,,b" gives cn values a and
            	// b.
            	if (attribute == null) {
            		attributes.put(new AttributeValue(attributeName,
            				value));
            	} else if (value != null && value.length() > 0) {
            		attribute.addValue(value);
            	}
            }

        	// Extended processing:
        	// Check if too many columns in record,
            // If so, return an error along with a debugging
            // DN and the data record
        	if (record.size() > this.header.size()) {
        		// Count this record as failed
        		this.failedRecords++;
        		
        		// Set a debugging DN
        		dn = "# " + getLineNumber();
        		
        		// There is no DN yet, so the failure is tagged with the parser's current line,
        		// such as "# 12". The row has already been counted as failed.
        		traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, 
        			"Too many columns in record # " + getLineNumber() +
        			": " + record);
        		// Create the exception and message it
                MalformedCSVEntryException badEntryException = 
                	new MalformedCSVEntryException(dn, 
                		BAD_CSV_RECORD_LENGTH,
                		new Object[] { String.valueOf(record),
                			Long.toString (getLineNumber()) });
                msgLogger.message(Level.ERROR, CLASS_NAME, METHOD_NAME, 
                        badEntryException.getMessageId(),
                        badEntryException.getTokens());
                // Return this exception so next() throws it
                return badEntryException;
            }
        	            
        	// If an attribute transform was specified, apply it
        	if (this.attrTransform != null) {
        		// Runs only on rows that passed the column check. A TransformException from here
        		// or from the binding becomes a returned failure, not a thrown one.
        		attributes = this.attrTransform.unmap(attributes);
        	}

        	// The input does not contain DN's, so one is created
        	// from the configured binding, using an empty suffix.
        	dn = this.bindTransform.revert("", attributes);

            // Needs an objectclass attribute after the transform, and its values become the
            // result's object classes.
            return new SearchResult (dn, attributes.get("objectclass").getValues(), attributes);

        	// End of extended processing
            
        } catch (TransformException e) {
    		// Count this record as failed, and return the failure object
            this.failedRecords++;
            
        	// A failure before the DN was built gets the line marker instead, such as "# 12". The
        	// line is the parser's position after reading the row.
        	if(dn == null || dn.length() == 0) {
        		dn = "# " + getLineNumber();
        	}
            traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, 
        		"Line #" + getLineNumber() + ' ' + record + 
        		": Exception: " + e.getMessage());
            
            // Returning the exception rather than throwing it lets hasNext report a pending item.
            // next() throws it later, and iteration can go on past it.
            msgLogger.message(Level.ERROR, CLASS_NAME, METHOD_NAME, 
                    e.getMessageId(),
                    e.getTokens());

            // Create the Malformed Entry Exception and return it
            return new MalformedCSVEntryException
            	(dn, e.getMessageId(), e.getTokens());
            
        } catch (IOException e) {
    		// Count this record as failed, and throw the failure
            this.failedRecords++;
            // Log this as a debug exception
            traceLogger.exception (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e,
            	"Line #" + getLineNumber() + ' ' + record + ": Exception: " + e.getMessage());
            // A read failure is counted and then thrown, so iteration cannot go on past it.
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException ( params.getMessageId(), params.getTokens(), e);
        }
    }

    /**   
     * Gets the request status of the search results for a SearchCascadeRequest
     *
     * @return RequestStatus
     */
    public RequestStatus getRequestStatus() {
        // No failures gives SUCCESSFUL, and an empty file also gives SUCCESSFUL. If every row
        // failed, the status is UNSUCCESSFUL with the failed count. Otherwise it is
        // SUCCESSFUL_WARNING. Example: 10 rows with 3 failed gives the warning with arguments 10
        // and 3. The counts cover only rows read so far, so call this after iterating to the end.
        RequestStatus status = new RequestStatus (RequestStatus.SUCCESSFUL);
        // If all or some records failed, then use this status
        // for success-with-warnings or failure
        if (this.failedRecords > 0) {
        	if (this.totalRecords == this.failedRecords) {
                status.setStatus( RequestStatus.UNSUCCESSFUL);
                status.setReason( RequestStatus.PROCESSING_ERROR);
                status.setReasonMessage (ALL_ENTRIES_FAILED);
                // Arg 0 is the count that failed
                status.setReasonMessageArgs (new Object[] { new Integer(
                		this.failedRecords) });
        	}
        	else {
                status.setStatus( RequestStatus.SUCCESSFUL_WARNING);
                status.setReason( RequestStatus.PROCESSING_ERROR);
                status.setReasonMessage (ONEORMORE_ENTRIES_FAILED);
                // Arg 0 is the count of records handled,
                // Arg 1 is the count that failed
                status.setReasonMessageArgs (new Object[] { new Integer(
                		this.totalRecords), new Integer(this.failedRecords)});
        	}
        	
        	traceLogger.text (com.ibm.log.Level.DEBUG_MIN, 
        		CLASS_NAME, "getRequestStatus", 
        		"Lines = " + getLineNumber() + 
        		", total Entries = " + this.totalRecords +
				", failed Entries = " + this.failedRecords + 
				"; status = " + status.getStatusAsString() + 
				"; reasonMessage = " + status.getReasonMessage() );
        }
        return status;
    }

    /**
     * Test whether there are more search results. This method may be called
     * multiple times in sequence without an intervening call to next(). If this
     * method was called previously then the newly issued method should return
     * the same value as the previous invocation.
     * 
     * @return true if the enumeration contains more elements, otherwise false.
     * @see com.ibm.itim.remoteservices.provider.SearchResults#hasNext()
     */
    public boolean hasNext() throws RemoteServicesException {
        // Fetches only when nothing is held, so repeated calls return the same answer. After the
        // end, null means nothing is held, so each call asks the parser again.
        if (nextSearchResult == null) {
            nextSearchResult = this.getNextResult();
        }
        return (nextSearchResult != null);
    }

    /**
     * Return the next search result.
     * 
     * @return Returns the next element.
     * @throws RemoteServicesException
     */
    public SearchResult next() throws RemoteServicesException {
        if (this.hasNext()) {
            Object _nextSearchResult = nextSearchResult;
            // Cleared before throwing, so the next call moves past the bad row rather than
            // throwing it again.
            nextSearchResult = null;
            if (_nextSearchResult instanceof RemoteServicesException) {
                throw (RemoteServicesException) _nextSearchResult;
            }
            return (SearchResult) _nextSearchResult;
        }
        throw new NoSuchElementException();
    }

    /**
     * Closes the underlying CSV parser, if any.
     * 
     * @throws RemoteServicesException if the parser cannot be closed; the
     * exception is logged at trace.
     */
    public void close() throws RemoteServicesException {
    	final String METHOD_NAME = "close";
    	try {
    		// The parser is null only for an instance made by the private constructor.
    		if (this.parser != null) {
    			this.parser.close();
    		}
    	} catch (IOException e) {
            traceLogger.exception (Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException( params.getMessageId(),
                                               params.getTokens(), e);
    	}
    }
}
