/*
 * Static helpers for the access bulk-load code: they join load errors into one UTF-8 CSV byte
 * block, test whether a parsed row holds any text, render a Boolean as CSV text, and look up the
 * bulk process manager bean through JNDI. The class keeps no state beyond the trace logger and the
 * platform line separator, so its methods can be called in any order.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.bulk.BulkProcessManagerLocal;
import com.ibm.itim.apps.ejb.bulk.BulkProcessManagerLocalHome;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class AccessBulkLoadUtils {

    private static final String CLASS_NAME = AccessBulkLoadUtils.class.getName();
    private static final PDLogger   traceLogger              = JLogUtil.getTraceLogger(AccessBulkLoadUtils.class);
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Joins the locale-specific CSV text of each error in iteration order, separated by the
     * platform line separator, then encodes the result as UTF-8. For example, two errors on Unix
     * give the bytes of "a\nb". A null or empty collection returns null, and an encoding failure
     * is only traced, which also leaves null.
     */
    public static  byte[] getString(Collection<AccessBulkLoadException> messages, Locale locale) {
        byte[] messagesArray = null;
        if (messages!= null && !messages.isEmpty()) {
            String msgString = "";
            Iterator<AccessBulkLoadException> itr = messages.iterator();
            while (itr.hasNext()) {
                AccessBulkLoadException nextEntry = itr.next();
                // The first entry starts the text without a leading separator; each later entry is
                // appended after one.
                msgString = (msgString=="") ?  nextEntry.getCSVString(locale) :
                    msgString + LINE_SEPARATOR + nextEntry.getCSVString(locale);
            }
            try {
                messagesArray = msgString.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getString", e);
            }
            return messagesArray;
        }

        return null;
    }

    /**
     * Returns false at the first field that is non-null and non-empty, and true otherwise. A row
     * of only nulls and empty strings, or an empty list, therefore counts as blank. The list
     * itself must be non-null.
     */
    public static boolean isBlank(List<String> fields)
    {
        Iterator<String> iterator = fields.iterator();
        while ( iterator.hasNext() )
        {
            String field = iterator.next();
            if ( field != null && (field.isEmpty()==false) ) return false;
        }

        return true;
    }

    /**
     * The value is unboxed, so it must be non-null; true gives "true" and false gives "false".
     */
    public static String writeBooleanValue(Boolean value){
        String csvValue = new String();
        if(value){
            csvValue = "true" ;
        }else{
            csvValue = "false" ;
        }
        return csvValue;

    }

    /**
     * Creates a new bean from the local home found under the component's java:comp/env name. A
     * naming or create failure is traced and rethrown as ApplicationException, carrying the
     * message id and tokens derived from the cause.
     */
    public static BulkProcessManagerLocal getBulkProcessManager() throws ApplicationException
    {
        try {
            BulkProcessManagerLocalHome localHome = (BulkProcessManagerLocalHome) EJBFactory
            .getLocalHome("java:comp/env/ejb/BulkProcessManagerLocalHome");
            return localHome.create();
        } catch (NamingException ne) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getBulkProcessManager", ne);
            StandardExceptionParameters sep = new StandardExceptionParameters (ne );
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), ne);
        } catch (CreateException ce) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getBulkProcessManager", ce);
            StandardExceptionParameters sep = new StandardExceptionParameters (ce );
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), ce);
        }
    }

}
