package com.ibm.itim.remoteservices.provider.manualservice;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;

import java.util.Iterator;

public class ManualServiceSearchResults implements SearchResults {

    private Iterator itr;
    private RequestStatus status;

    ManualServiceSearchResults(RequestStatus status, Iterator itr) {
        this.status = status;
        this.itr = itr;
    }

    /**
     * The accounts of a manual service's reconciliation file, as its provider's search gives a
     * service's entries: a line of attribute names, then a line of values for each account (a
     * value's several values separated by ';'), each named eruid=<user id>, of the account class; a
     * line with more values than names is a MalformedCSVEntryException.
     */
    public static ManualServiceSearchResults fromFile(String fileData, String accountClass) {
        String[] lines = fileData == null ? new String[0] : fileData.trim().split("\\r?\\n");
        java.util.List<Object> entries = new java.util.ArrayList<Object>();
        String[] names = lines.length == 0 ? new String[0] : lines[0].split(",");
        for (int l = 1; l < lines.length; l++) {
            if (lines[l].trim().length() == 0) {
                continue;
            }
            String[] values = lines[l].split(",", -1);
            com.ibm.itim.common.AttributeValues attributes = new com.ibm.itim.common.AttributeValues();
            for (int c = 0; c < names.length && c < values.length; c++) {
                if (values[c].trim().length() > 0) {
                    attributes.put(new com.ibm.itim.common.AttributeValue(names[c].trim(),
                            new java.util.ArrayList<Object>(java.util.Arrays.asList(values[c].trim().split(";")))));
                }
            }
            com.ibm.itim.common.AttributeValue uid = attributes.get("eruid");
            String dn = "eruid=" + (uid == null ? "" : uid.getString());
            if (values.length > names.length || uid == null) {
                entries.add(new com.ibm.itim.remoteservices.exception.MalformedCSVEntryException(dn,
                        "com.ibm.itim.remoteservices.provider.feedx.badEntryLength", new Object[] { Integer.valueOf(l + 1) }));
            } else {
                entries.add(new com.ibm.itim.remoteservices.provider.SearchResult(dn,
                        java.util.Arrays.asList("top", "erAccountItem", accountClass), attributes));
            }
        }
        return new ManualServiceSearchResults(new RequestStatus(RequestStatus.SUCCESSFUL), entries.iterator());
    }

    public RequestStatus getRequestStatus() {
        return status;
    }

    public boolean hasNext() throws RemoteServicesException {
        // If the status did not succeed, or the iterator is null, the results read as empty even
        // when items remain.
        return ((status.succeeded()) && (null != itr) && itr.hasNext());
    }

    /**
     * No status or null check is made here, so call this only after hasNext() returned true.
     */
    public SearchResult next() throws RemoteServicesException {
        Object sr = itr.next();
        // if the iterator contains an exception throw it
        if (sr instanceof RemoteServicesException) {
            throw (RemoteServicesException) sr;
        }
        return (SearchResult) sr;
    }

    public void close() {
    }

}
