/*
 * Buffers repository objects from a web-services search and hands them out as SearchResults. A
 * producer calls add for each object, then setFinished or setException. A consumer loops on
 * hasNext and next, and close ends the search through its handle. Both sides share a bounded queue
 * and the finished and exception flags, and use this object's monitor to wake a consumer blocked
 * in hasNext. next names each result by the class's name attribute, cached for all instances, and
 * escapes that DN.
 */
package com.ibm.itim.remoteservices.provider.webservices;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchResult;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.itdiprovider.servicedef.ServiceXSD;
import com.ibm.itim.schema.Att;
import com.ibm.itim.schema.RepositoryObject;
import com.ibm.itim.schema.SearchCloseInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import localhost.ibm.tivoli.services.repository.RepositoryProxy;

public class WebservicesSearchResults implements SearchResults, ServiceXSD {

    private static final String UNEXPECTED_REMOTE_ERROR = "com.ibm.itim.remoteservices.exception.UNEXPECTED_REMOTE_ERROR";

    /**
     * Cache from lower-cased object class to its name attribute, shared by all instances and
     * guarded by synchronizing on the map itself; two container classes are preset.
     */
    private static final HashMap<String, String> nameAttributeMap = new HashMap<String, String>();

    protected static final int MAX_QUEUE_SIZE = 1000;

    protected static HashMap<String, String> ldapEscapeMap = new HashMap<String, String>();

    static {
        ldapEscapeMap.put("=", "\\=");
        ldapEscapeMap.put(",", "\\,");
        ldapEscapeMap.put("#", "\\#");
        ldapEscapeMap.put("+", "\\+");
        ldapEscapeMap.put("<", "\\<");
        ldapEscapeMap.put(">", "\\>");
        ldapEscapeMap.put(";", "\\;");
        ldapEscapeMap.put(" ", "\\ ");
        nameAttributeMap.put("erldapcontaineraccount", "erLdapContainerRDN");
        nameAttributeMap.put("erldapgroupcontaineraccount", "erLdapGrpContainerRDN");
    }

    /**
     * Holds at most MAX_QUEUE_SIZE objects; add blocks while it is full, so a producer can run
     * only that far ahead of the consumer.
     */
    protected ArrayBlockingQueue<RepositoryObject> results;
    protected RepositoryProxy repo;
    protected boolean finished = false;
    private boolean exceptionOccurred = false;
    private Exception exception;
    protected RequestStatus status;

    private DistinguishedName tenantDN;

    private String searchHandle = null;

    public WebservicesSearchResults(RepositoryProxy repo, DistinguishedName tenantDN) {
        results = new ArrayBlockingQueue<RepositoryObject>(MAX_QUEUE_SIZE);
        this.repo = repo;
        this.tenantDN = tenantDN;
        status = new RequestStatus(RequestStatus.SUCCESSFUL);
    }

    /**
     * Passes the handle given to setSearchHandle, or null if none was set, to the repository's
     * search close.
     */
    public void close() throws RemoteServicesException {
        SearchCloseInput sci = new SearchCloseInput();
        sci.setSearchHandle(searchHandle);
        repo.searchClose(sci);
    }

    public RequestStatus getRequestStatus() {
        return status;
    }

    public void add(RepositoryObject entry) {
        try {
            // An interrupt while waiting for space is reported to the consumer as an exception.
            results.put(entry);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setException(e);
            return;
        }
        // A consumer waits in hasNext only while the queue is empty, so notifying when the queue
        // goes from empty to one entry is enough to wake it.
        if (results.size() == 1) {
            synchronized (this) {
                this.notify();
            }
        }
    }

    /**
     * Blocks until an entry is queued or the search is finished, then returns true only if an
     * entry is queued. A stored exception is raised only while the queue is empty and the search
     * unfinished; the status becomes UNSUCCESSFUL with the exception's text.
     */
    public boolean hasNext() throws RemoteServicesException {
        synchronized (this) {
            while (results.isEmpty() && !finished) {
                if (exceptionOccurred) {
                    status = new RequestStatus(RequestStatus.UNSUCCESSFUL, RequestStatus.NO_REASON_SPECIFIED,
                            UNEXPECTED_REMOTE_ERROR, new Object[] { exception.toString() });
                    throw new RemoteServicesException(exception);
                }
                try {
                    // Woken by add, setFinished or setException; an interrupt is ignored and the
                    // loop checks its conditions again.
                    this.wait();
                } catch (InterruptedException e) {
                }
            }

        }

        return !results.isEmpty();
    }

    /**
     * Takes the next queued object, blocking if there is none, and copies its one object class and
     * every attribute's values into a SearchResult; if the wait is interrupted, null is returned.
     */
    public SearchResult next() throws RemoteServicesException {
        SearchResult searchResult = null;
        try {
            RepositoryObject ro = results.take();
            ArrayList<String> objectclasses = new ArrayList<String>();
            objectclasses.add(ro.getObjectClass());
            AttributeValues avs = new AttributeValues();
            List<Att> attributes = ro.getAtts();
            for (Att att : attributes) {
                AttributeValue av = new AttributeValue();
                av.setName(att.getName());
                ArrayList<String> values = new ArrayList<String>();
                for (String val : att.getVals()) {
                    values.add(val);
                }
                av.setValues(values);
                avs.put(av);
            }
            String nameAttribute = getNameAttribute(ro.getObjectClass());
            AttributeValue nameAV = avs.get(nameAttribute);
            // With a name attribute, e.g. for class erLdapContainerAccount, the DN becomes
            // "erLdapContainerRDN=" plus that attribute's value. Without one, or if the entry lacks
            // that attribute, the object id is used as it is before escaping.
            String dn = nameAttribute == null || nameAV == null ? ro.getObjectId() : nameAttribute + "=" + nameAV.getBinaryString();
            dn = escapeDN(dn);
            searchResult = new SearchResult(dn, objectclasses, avs);
        } catch (InterruptedException e) {
        }
        return searchResult;
    }

    public void setFinished() {
        synchronized (this) {
            finished = true;
            this.notify();
        }
    }

    /**
     * Records the failure and wakes a waiting consumer; hasNext reports it once the queue is
     * empty, as long as setFinished has not been called.
     */
    public void setException(Exception ex) {
        synchronized (this) {
            exceptionOccurred = true;
            exception = ex;
            this.notify();
        }
    }

    public void setSearchHandle(String searchHandle) {
        this.searchHandle = searchHandle;
    }

    /**
     * Escapes only the text after the first '='. Backslashes are doubled first, so the backslashes
     * added next are not doubled again. Each replacement adds only a backslash before its own
     * character, so the map's order does not change the result. Example: erLdapContainerRDN=a,b c
     * becomes erLdapContainerRDN=a\,b\ c. A DN without '=' is returned unchanged.
     */
    private String escapeDN(String dn) {
        if (dn.indexOf("=") != -1) {
            String dnName = dn.substring(0, dn.indexOf("="));
            String dnId = dn.substring(dn.indexOf("=") + 1);
            if (dnId.indexOf("\\") != -1) {
                dnId = dnId.replace("\\", "\\\\");
            }
            for (String toEscape : ldapEscapeMap.keySet()) {
                String escaped = ldapEscapeMap.get(toEscape);
                dnId = dnId.replace(toEscape, escaped);
            }
            dn = dnName + "=" + dnId;
        }
        return dn;
    }

    /**
     * Lower-cases the class so the preset keys match any case. On a miss the tenant's object
     * profile supplies the name attribute, which is then cached; a class with no profile is not
     * cached and yields null each time.
     */
    private String getNameAttribute(String objectclass) {
        objectclass = objectclass.toLowerCase();
        String nameAttribute = null;
        synchronized (nameAttributeMap) {
            if (nameAttributeMap.containsKey(objectclass)) {
                nameAttribute = nameAttributeMap.get(objectclass);
            } else {
                ObjectProfile op = ProfileLocator.getProfileByClass(tenantDN, objectclass);
                if (op != null) {
                    nameAttribute = op.getNameAttribute();
                    nameAttributeMap.put(objectclass, nameAttribute);
                }
            }
        }
        return nameAttribute;
    }
}
