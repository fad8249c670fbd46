/*
 * Turns a list of service, group or role access entries into a UTF-8 CSV document for one bulk
 * process. exportEntities reads the type of the first entry and hands the whole list to
 * exportEntity. exportEntity writes the matching header, then one line per entry through
 * writeEntity or writeRoles. Each line is built field by field through writeValue, which quotes
 * every text value, after multi-valued fields are joined with semicolons. Before each row the
 * process record is read again, so a process marked to abort stops the export and yields null.
 */
package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.bulk.BulkProcessStore;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

public class AccessCSVExporter {

    /*
     * Comma used as separator for delimiting the list of values
     */
    private static final char CSV_DELIMITER = ',';

    /*
     * Character used to quote values
     */
    private static final char  CSV_QUOTE_CHAR = '\"';
    private static final String CSV_QUOTE_STRING = String.valueOf( CSV_QUOTE_CHAR );

    /**
     * Placed before each data row and never after the last one, so the output ends without a line
     * break.
     */
    private static final String   LINE_SEPARATOR   = System.getProperty("line.separator");
    /**
     * Column order in these headers must match the order in which writeEntity and writeRoles
     * append fields.
     */
    private static String SERVICE_HEADER = "SERVICE_NAME,DEFINE_AS_ACCESS,ACCESS_NAME,ACCESS_TYPE,ACCESS_DESCRIPTION,ICON_URL," +
    "SEARCH_TERMS,ADDITIONAL_INFORMATION,BADGES,SERVICE_DN";
    // csv groups header line
    private static String GROUP_HEADER = "GROUP_NAME,DEFINE_AS_ACCESS,ACCESS_NAME,ACCESS_TYPE,ACCESS_DESCRIPTION,ICON_URL," +
    "SEARCH_TERMS,ADDITIONAL_INFORMATION,BADGES,GROUP_DN";
    // csv roles header line
    private static String ROLE_HEADER = "ROLE_NAME,DEFINE_AS_ACCESS,ACCESS_TYPE,ICON_URL," +
    "SEARCH_TERMS,ADDITIONAL_INFORMATION,BADGES,ROLE_DN";
    /**
     * Identifies the bulk process whose abort flag is read during the export.
     */
    private long processId = -1;
    
    public AccessCSVExporter(long processId){
        this.processId = processId;
    }

    /**
     * Reads the process record from the store on every call, so an abort flag set elsewhere is
     * seen at the next row. SQL and naming failures become ApplicationException carrying the
     * cause's message.
     */
    private boolean isMarkedAbort() throws ApplicationException {
        try{
            return BulkProcessStore.readProcess(this.processId).isMarkedAbort();
        }catch (SQLException e){
            throw new ApplicationException(e.getMessage());
        }catch(NamingException e){
            throw new ApplicationException(e.getMessage());
        }
    }


    /*
     * Takes collection of access entries.
     * @return java byte[] for exported entries
     */
    public byte[] exportEntities(Collection<AccessBulkLoadEntry> entries) throws ApplicationException {
        // The cast requires the caller to pass an ArrayList; any other Collection type throws
        // ClassCastException.
        ArrayList<AccessBulkLoadEntry> entityEntries = (ArrayList<AccessBulkLoadEntry>) entries;
        byte[] exportEntityStream = null;
        AccessBulkLoadEntry.BulkLoadAccessType entityType = null;

        // the type of the first entry decides the export format
        for ( Iterator<AccessBulkLoadEntry> iterator = entityEntries.iterator(); iterator.hasNext(); )
        {
            // Only the first entry is inspected, and the break then leaves the loop, so a mixed
            // list is written entirely in the first entry's format. An empty list never enters the
            // loop and returns null.
            AccessBulkLoadEntry accessObject = iterator.next();
            entityType = accessObject.getBulkLoadType();
            try {
                exportEntityStream = exportEntity(entityEntries, entityType);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only printed, which leaves the returned array null.
                e.printStackTrace();
            }
            break;
        }
        return exportEntityStream;
    }


    /*
     * Takes collection of access entries and Entity Type.
     * @return java byte[] for exported entries
     */
    private byte[] exportEntity(Collection<AccessBulkLoadEntry> entries, AccessBulkLoadEntry.BulkLoadAccessType entityType) throws ApplicationException,UnsupportedEncodingException {

        Iterator<AccessBulkLoadEntry> iterator = entries.iterator();
        String csvStr = new String();
        String csvHeader = new String();

        // Services and groups share writeEntity and differ only in their header; roles use
        // writeRoles. Any other type leaves csvStr empty and yields a zero-length array.
        switch (entityType) {
        case SERVICE:
            csvHeader = exportServicesHeaderWriter();
            csvStr = csvHeader;
            while (iterator.hasNext()){
                // Checked before every row, including the first, so an abort discards the partial
                // text and returns null rather than a truncated file.
                if (isMarkedAbort())
                    return null;
                csvStr = csvStr + LINE_SEPARATOR;
                AccessBulkLoadEntry accessObject = iterator.next();
                csvStr += writeEntity(accessObject);
            }
            break;
        case GROUP:
            csvHeader = exportGroupsHeaderWriter();
            csvStr = csvHeader;
            while (iterator.hasNext()){
                if (isMarkedAbort())
                    return null;
                csvStr = csvStr + LINE_SEPARATOR;
                AccessBulkLoadEntry accessObject = iterator.next();
                csvStr += writeEntity(accessObject);
            }
            break;
        case ROLE:
            csvHeader = exportRolesHeaderWriter();
            csvStr = csvHeader;
            while (iterator.hasNext()){
                if (isMarkedAbort())
                    return null;
                csvStr = csvStr + LINE_SEPARATOR;
                AccessBulkLoadEntry accessObject = iterator.next();
                csvStr += writeRoles(accessObject);
            }
            break;
        default:
            break;
        }

        // Example: two services give the header, a separator, line one, a separator and line two,
        // encoded as UTF-8.
        return csvStr.getBytes("UTF-8");

    }



    /*
     * Writes a service or group entry as one CSV line
     */
    private String writeEntity(AccessBulkLoadEntry accessObject) {

        // Builds ten columns with nine delimiters, in SERVICE_HEADER and GROUP_HEADER order: name,
        // flag, access name, type, description, icon URL, search terms, additional information,
        // badges and DN.
        final StringBuilder csvLine = new StringBuilder();

        String entityName = accessObject.getName();
        csvLine.append( writeValue(entityName) );
        csvLine.append(CSV_DELIMITER);

        Boolean defineAsAccess = accessObject.isDefineAsAccess();
        // The flag is written unquoted as true or false, unlike every other column, and it must be
        // non-null.
        csvLine.append( AccessBulkLoadUtils.writeBooleanValue(defineAsAccess) );
        csvLine.append(CSV_DELIMITER);

        String accessName = accessObject.getAccessName();
        csvLine.append( writeValue(accessName) );
        csvLine.append(CSV_DELIMITER);

        String accessType = accessObject.getAccessType();
        csvLine.append( writeValue(accessType) );
        csvLine.append(CSV_DELIMITER);

        String accessDescription = accessObject.getAccessDescription();
        csvLine.append( writeValue(accessDescription) );
        csvLine.append(CSV_DELIMITER);

        String IconURL = accessObject.getIconURL();
        csvLine.append( writeValue(IconURL) );
        csvLine.append(CSV_DELIMITER);

        // The cast requires getSearchTerms to return a Vector. For example, the terms vpn and
        // remote become the single quoted value "vpn;remote".
        Vector<String> searchTermsCollection = (Vector<String>)accessObject.getSearchTerms();
        String searchTerms = getString(searchTermsCollection);
        csvLine.append( writeValue(searchTerms) );
        csvLine.append(CSV_DELIMITER);

        String additionalInformation = accessObject.getAdditionalInformation();
        csvLine.append( writeValue(additionalInformation) );
        csvLine.append(CSV_DELIMITER);

        Vector<String> badgesCollection = (Vector<String>)accessObject.getBadges();
        String badges = getString(badgesCollection);
        csvLine.append( writeValue(badges) );
        csvLine.append(CSV_DELIMITER);

        // The DN must be non-null because toString is called on it directly; it is then quoted
        // like the other text columns.
        String entityDN = accessObject.getAccessEntityDN().toString();
        csvLine.append(writeValue(entityDN));

        return csvLine.toString();
    }

    /*
     * Writes a role entry as one CSV line
     */
    private String writeRoles(AccessBulkLoadEntry accessObject) {

        // Uses the same layout as writeEntity without the access name and description columns,
        // which gives the eight ROLE_HEADER columns.
        final StringBuilder csvLine = new StringBuilder();

        String entityName = accessObject.getName();
        csvLine.append( writeValue(entityName) );
        csvLine.append(CSV_DELIMITER);

        Boolean defineAsAccess = accessObject.isDefineAsAccess();
        csvLine.append( AccessBulkLoadUtils.writeBooleanValue(defineAsAccess) );
        csvLine.append(CSV_DELIMITER);

        String accessType = accessObject.getAccessType();
        csvLine.append( writeValue(accessType) );
        csvLine.append(CSV_DELIMITER);

        String IconURL = accessObject.getIconURL();
        csvLine.append( writeValue(IconURL) );
        csvLine.append(CSV_DELIMITER);

        Vector<String> searchTermsCollection = (Vector<String>)accessObject.getSearchTerms();
        String searchTerms = getString(searchTermsCollection);
        csvLine.append( writeValue(searchTerms) );
        csvLine.append(CSV_DELIMITER);

        String additionalInformation = accessObject.getAdditionalInformation();
        csvLine.append( writeValue(additionalInformation) );
        csvLine.append(CSV_DELIMITER);

        Vector<String> badgesCollection = (Vector<String>)accessObject.getBadges();
        String badges = getString(badgesCollection);
        csvLine.append( writeValue(badges) );
        csvLine.append(CSV_DELIMITER);

        String entityDN = accessObject.getAccessEntityDN().toString();
        csvLine.append( writeValue(entityDN) );

        return csvLine.toString();
    }

    /*
     * Writes a single value, with proper escaping if necessary
     */
    private String writeValue(String value) {

        // Null is treated as empty, so a missing value is written as a pair of quotes rather than
        // as an empty cell.
        if ( value == null ) {
            value = "";
        }
        final StringBuilder csvValue = new StringBuilder();
        csvValue.append( escapeSpecialChar( value ) );

        return csvValue.toString();
    }


    /*
     * Wraps the value in double quotes and doubles any embedded double quote
     */
    private String escapeSpecialChar( String attrValue ) {

        // This first pass only sizes the buffer: two for the surrounding quotes, plus one for each
        // quote, backslash, CR or LF.
        int splCharCount = 2;// Starting and ending double quote is added
        int length = attrValue.length();

        for ( int i = 0; i < attrValue.length(); i++ ) {
            char ch = attrValue.charAt( i );

            switch ( ch ) {

            case CSV_QUOTE_CHAR:
            case '\\':
            case '\r':
            case '\n':
                splCharCount++;
                break;
            }
        }

        StringBuffer escapedAttr = new StringBuffer( length + splCharCount );
        escapedAttr.append( CSV_QUOTE_CHAR );

        for ( int i = 0; i < attrValue.length(); i++ ) {
            char ch = attrValue.charAt( i );

            switch ( ch ) {

            // Only the double quote is changed, by doubling it; backslashes and line breaks pass
            // through unchanged inside the quotes. Example: say "hi" becomes "say ""hi""".
            case CSV_QUOTE_CHAR:
                escapedAttr.append( CSV_QUOTE_STRING + CSV_QUOTE_STRING );
                break;
            default:
                escapedAttr.append( ch );
                break;

            }
        }

        escapedAttr.append( CSV_QUOTE_CHAR );// Adding ending double quote

        return escapedAttr.toString();
    }


    /**
     * Joins the values with semicolons in iteration order. Null or empty input returns null, which
     * writeValue then writes as an empty quoted value.
     */
    private String getString(Vector<String> attrCollection) {

        if (attrCollection!= null && !attrCollection.isEmpty()) {
            String attrString = "";
            Iterator<String> itr = attrCollection.iterator();
            while (itr.hasNext()) {
                String nextEntry = itr.next();
                attrString = (attrString=="") ? nextEntry :
                    attrString + ";" + nextEntry;
            }
            return attrString;
        }

        return null;
    }


    /**
     * Each header accessor returns its fixed line without a trailing separator, because
     * exportEntity adds one before each row.
     */
    private static String exportServicesHeaderWriter()
    {
        return SERVICE_HEADER;
    }


    private static String exportGroupsHeaderWriter()
    {
        return GROUP_HEADER;
    }


    private static String exportRolesHeaderWriter()
    {
        return ROLE_HEADER;
    }
}
