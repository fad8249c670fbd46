package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.ConfigurationException;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.StoreUtils;
import com.ibm.itim.sdo.store.xml.ejb.RawXMLBuffer;
import com.ibm.itim.sdo.store.xml.ejb.XMLDataRepositoryLocal;
import com.ibm.itim.sdo.store.xml.ejb.XMLDataRepositoryLocalHome;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LRUHashMap;
import com.ibm.itim.util.LoginHelper;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.util.StaticMethods;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.jar.JarInputStream;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Manages the XML data held in the repository for one service, caching the
 * parsed DOM documents and the document key of each node id.
 */
public class XMLDataManager {
    /**
     * Name of XML document root element
     */
    private static final String SDO_ROOT = "datagraph";
    /**
     * CLASS_NAME and UTF8 are fixed for all instances; UTF8 is the charset used to decode
     * repository bytes before they are inflated.
     */
    private static final String CLASS_NAME = XMLDataManager.class.getName();
    private static final String UTF8 = "utf-8";

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(XMLDataManager.class);

    /**
     * One factory is shared by every manager and configured once in the static block below, before
     * any builder is created from it.
     */
    private static DocumentBuilderFactory builderFactory = DocumentBuilderFactory
            .newInstance();

    static {

        // Configure the DocumentBuilderFactory to disallow DOCTYPE declarations,
        // which blocks external entities.
        final String FEATURE_DISALLOW_DOCTYPE = "http://apache.org/xml/features/disallow-doctype-decl";
        // This feature name is specific to the Apache parser. If the parser rejects it, the
        // exception is only logged and the factory keeps its default settings, so class
        // initialisation never fails here.
        try {
            builderFactory.setFeature(FEATURE_DISALLOW_DOCTYPE, true);
        } catch (Exception ex) {
            traceLogger.text(Level.DEBUG_MIN, XMLDataManager.class, "", "disallow-doctype-decl feature is not set, using default settings..");
        }
    }

    /**
     * Maps each DOM handed out or parsed by a manager back to that manager, so detachNode can find
     * it. Keys are weak, so an entry disappears once its Document is no longer strongly reachable.
     */
    private static Map instances = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Maps a Long service id to a SoftReference of its manager. A manager's DOM and key caches
     * live only as long as that reference does.
     */
    private static Map mgrCache = Collections.synchronizedMap(new LRUHashMap(15, (float) .75));

    /**
     * These are statistics only. cacheAttempts and cacheHits are reset after every window of more
     * than 1000 lookups. totalAttempts grows only while DEBUG_MAX tracing is on.
     */
    private long totalAttempts = 0;
    private long cacheAttempts = 0;
    private long cacheHits = 0;
    private long nominalHitPercentage = 0;

    /**
     * Maps the document key from the repository to a SoftReference of the parsed Document. The JVM
     * may clear these under memory pressure, and the document is then fetched and parsed again.
     */
    private Map domCache = new LRUHashMap(64, (float) .75);
    /**
     * Maps a node id to the key of the document holding it, so a repeated lookup can skip the
     * repository while that DOM is still cached.
     */
    private Map keyCache = new LRUHashMap(7 * 256, (float) .75);

    private DocumentBuilder builder = null; // Only obtained
    // when needed.

    private long serviceId;
    private XMLDataRepositoryLocal repository = null; // Only obtained
    // when needed.

    /**
     * @param serviceId
     */
    private XMLDataManager(long serviceId) {
        // Zero is rejected because XMLStore uses service id 0 to mean that no service is
        // configured.
        if (serviceId == 0) {
            throw new IllegalArgumentException();
        }
        this.serviceId = serviceId;
    }

    /**
     * getter for the service id
     *
     * @return Returns the serviceId.
     */
    public long getServiceId() {
        return serviceId;
    }

    private XMLDataRepositoryLocal getRepository() throws NamingException,
            CreateException {
        // The repository bean is created on first use and kept for the life of this manager. The
        // system-user login happens only on that first call.
        if (repository == null) {
            //We need to be logged in as a priviledged user to call the
            // repository
            LoginHelper.gInstance().loginAsSystemUser();
            XMLDataRepositoryLocalHome home = (XMLDataRepositoryLocalHome) EJBFactory
                    .getLocalHome("java:comp/env/ejb/XMLDataRepositoryLocalHome");
            repository = home.create();
        }
        return repository;
    }

    /**
     * Unloads the XML data graph associated with <code>serviceId</code>.
     *
     * @throws com.ibm.itim.sdo.SDOException A severe error occurred with the datastore
     */
    public void unload() throws SDOException {
        final String METHOD_NAME = "unload";
        try {
            getRepository().unload(serviceId);
        } catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    METHOD_NAME, e);
            StandardExceptionParameters params = new StandardExceptionParameters(
                    e);
            throw new SDOException(params.getMessageId(),
                    params.getTokens(), e);
        } catch (CreateException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    METHOD_NAME, e);
            StandardExceptionParameters params = new StandardExceptionParameters(
                    e);
            throw new SDOException(params.getMessageId(),
                    params.getTokens(), e);
        } finally {
            // Remove this manager from the cache.
            Long key = new Long(serviceId);
            // This runs in finally, so the manager is dropped even when the repository call fails.
            // The next getInstance builds a fresh manager with empty caches.
            mgrCache.remove(key);
        }
    }

    /**
     * Removes the cache entry associated with <code>this</code> instance.
     */
    public void unloadCache() throws SDOException {
        // Only the manager cache entry is dropped; repository data is untouched. Callers still
        // holding this instance keep its DOM and key caches.
        mgrCache.remove(new Long(serviceId));
    }

    /**
     * Loads pure XML from the JarInputstream <code>istrm</code> into an already
     * initialized XMLDataManager and returns the DOM.
     *
     * @param istrm
     * @return The DOM document of the deployed XML.
     * @throws SDOException
     */
    public Document load(InputStream istrm) throws SDOException {
        final String METHOD_NAME = "load";
        try {
            // A null or non-jar stream throws IllegalArgumentException directly rather than being
            // wrapped in SDOException.
            if (istrm == null) {
                throw new IllegalArgumentException();
            }
            if (!(istrm instanceof JarInputStream)) {
                throw new IllegalArgumentException();
            }
            try {
                // The jar goes into the repository first. The returned DOM is not parsed from it:
                // it is a new document holding only an empty datagraph root.
                loadJar((JarInputStream) istrm);

                Document dom = getDocument();
                //Create an SDO root element (datagraph).
                dom.appendChild(dom.createElement(SDO_ROOT));
                // Registering the new DOM lets detachNode resolve nodes created in it back to this
                // manager.
                instances.put(dom, this);
                return dom;
            } catch (NamingException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (CreateException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            }
        } catch (DOMException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                    METHOD_NAME, e);
            StandardExceptionParameters params = new StandardExceptionParameters(
                    e);
            throw new SDOException(params.getMessageId(),
                    params.getTokens(), e);
        }
    }

    private void loadJar(JarInputStream jis) throws SDOException,
            NamingException, CreateException {
        final String METHOD_NAME = "load";
        getRepository().load(serviceId, jis);
    }

    /**
     * Load, if necessary, and return the DOM associated with <code>id</code>
     *
     * @param id ID of XML "document"
     * @return <code>Document</code> of XML "document"
     * @throws SDOException
     */
    private synchronized Document getOwnerDocument(String id) throws SDOException {
        final String METHOD_NAME = "getOwnerDocument";
        // This counts every call, whether or not it hits the cache, so the hit percentage below is
        // hits divided by all lookups.
        cacheAttempts++;
        try { // finally - for logging purposes
            try {
                // There are three lookups: id to key, key to soft reference, and reference to DOM.
                // A miss at any step falls through to the repository.
                Long domKey = (Long) keyCache.get(id);
                if (domKey != null) {
                    // Found the key to the DOM, now try to get the DOM from
                    // cache.
                    java.lang.ref.SoftReference domRef = (java.lang.ref.SoftReference) domCache
                            .get(domKey);
                    if (domRef != null) {
                        // Found the SoftReference. Now try to get the DOM.
                        Document dom = (Document) domRef.get();
                        if (dom != null) {
                            cacheHits++;
                            return dom;
                        }
                    }
                }
                // Failed to get DOM from cache, so fall down here and get it from
                // a datastore.
                long millis = System.currentTimeMillis();
                // Used memory is reported in whole megabytes; for example, 50,331,648 bytes gives
                // 48.
                long startingUsedMemory = StaticMethods.getUsedMemory()
                        / (1024 * 1024);

                RawXMLBuffer buffer = getRepository().getXML(serviceId, id);
                // The key returned by the repository is the one used for caching, whatever
                // keyCache held for this id.
                domKey = buffer.getDomKey();


                String xml = "";



                xml = (String) StoreUtils.inflate(new String(buffer.getBytes(), UTF8));



                StringReader reader = new StringReader(xml);


                // This lengthy operation runs while this manager is locked, as the builder is not thread-safe.
                if (builder == null) {
                    // The builder is created lazily and then reused by this method and
                    // getDocument.
                    builder = builderFactory.newDocumentBuilder();
                }
                InputSource is = new InputSource(reader);
                Document dom = builder.parse(is);
                // Order matters. The DOM is registered to its manager, cached under its key, and
                // only then are its node ids mapped to that key.
                instances.put(dom, this);
                domCache.put(domKey, new SoftReference(dom));
                cacheAllNodeIds(dom, domKey);
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    long delta = System.currentTimeMillis() - millis;
                    long endingUsedMemory = StaticMethods.getUsedMemory()
                            / (1024 * 1024);
                    // cacheAttempts is at least 1 here because it was incremented on entry, so
                    // this never divides by zero. For example, 30 hits in 40 attempts gives 75.
                    long hitPercentage = cacheHits * 100 / cacheAttempts;
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
                            METHOD_NAME,
                            "Inflated and parsed " + (xml.length() / 1024)
                                    + " kchar for dom, " + domKey + " in "
                                    + delta + " ms. Cache hit percentage="
                                    + hitPercentage + "%. "
                                    + "Total document attempts=" + (totalAttempts + cacheAttempts) + ". "
                                    + "Total memory used=" + endingUsedMemory + " mb. "
                                    + "Delta memory = " + (endingUsedMemory - startingUsedMemory) + " mb."

                    );
                }

                return dom;
            } catch (IOException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (NamingException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (ClassNotFoundException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (ParserConfigurationException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (SAXException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            } catch (CreateException e) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                        METHOD_NAME, e);
                StandardExceptionParameters params = new StandardExceptionParameters(
                        e);
                throw new SDOException(params.getMessageId(),
                        params.getTokens(), e);
            }
        } finally {
            // Notify cache hit percentage every 1000 attempts
            if (cacheAttempts > 1000) {
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    long hitPercentage = cacheHits * 100 / cacheAttempts;
                    // Notify only if the percentage is different.
                    totalAttempts += cacheAttempts;
                    // A message is logged only when the rate moves by more than 2 points. With a
                    // nominal 80, a value of 83 is logged and 82 is not.
                    if (Math.abs(nominalHitPercentage - hitPercentage) > 2) {
                        // Set the new normal hit percentage, and notify
                        nominalHitPercentage = hitPercentage;
                        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
                                METHOD_NAME,
                                "Nominal hit percentage=" + hitPercentage + "% for service " + serviceId + ". " +
                                        "Total attempts = " + totalAttempts + ". " +
                                        "Total memory used=" + (StaticMethods.getUsedMemory() / (1024 * 1024)) + " mb."

                        );
                    }
                }
                // Reset counters.
                cacheAttempts = 0;
                // Counters reset whether or not tracing is enabled, so each window always starts
                // from zero.
                cacheHits = 0;
            }
        }
    }

    /*
     * Cache the "id" attribute of the nodes under the "itim" element of this
     * DOM Document, using the specified <code>domKey</code>. Ids already in
     * the cache keep their existing key.
     */
    private void cacheAllNodeIds(Document dom, Long domKey) {
        final String METHOD_NAME = "getDataObjectById";
        Node root = dom.getDocumentElement();
        NodeList children = root.getChildNodes();
        // Only direct children of the root named "itim", and their direct children, are indexed.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);

            if (child.getNodeName().equals("itim")) {
                children = child.getChildNodes();
                for (int j = 0; j < children.getLength(); j++) {
                    child = children.item(j);
                    NamedNodeMap childAttrs = child.getAttributes();
                    Node attr = childAttrs == null ? null : childAttrs.getNamedItem("id");
                    if (attr == null) {
                        continue;
                    }
                    String id = attr.getNodeValue();
                    if (keyCache.get(id) == null) {
                        keyCache.put(id, domKey);
                    }
                }
            }
        }

    }

    /*
     * Method: getNode
     *
     * This method searches for the correct DataObject using the specified Id,
     * loading its owner document if necessary.
     *
     * Input: id - an ID reference corresponding to the Id of an element.
     */
    public Node getNode(String id) throws SDOException {
        // Returns null when the owner document has no child with this id.
        return getDataObject(getOwnerDocument(id), id);
    }

    /**
     * Returns a new XML DOM Document
     *
     * @return A new <code>org.w3c.dom.Document</code> object.
     * @throws SDOException
     */
    private synchronized Document getDocument() throws SDOException {
        try {
            // This shares the lazily created builder with getOwnerDocument.
            if (builder == null) {
                builder = builderFactory.newDocumentBuilder();
            }
            return builder.newDocument();
        } catch (ParserConfigurationException e) {
            // A parser setup failure is reported as ConfigurationException, not as a plain
            // SDOException.
            throw new ConfigurationException("Couldn't create XML Parser", e);
        }
    }

    /**
     * Returns the XMLDataManager instance associated with the <code>Document</code>.
     * A null <code>Document</code> parameter is allowed.
     *
     * @param dom
     * @return associated XMLDataManager instance
     */
    private static XMLDataManager getOwnerManager(Document dom) {
        // Returns null for any Document that no manager produced, such as one parsed directly by
        // XMLStore.read.
        return (XMLDataManager) instances.get(dom);
    }

    /*
     * Method: getDataObject
     *
     * This method searches the children of the "itim" element for the node
     * whose "id" attribute matches the specified Id, ignoring case.
     *
     * Input: id - an ID reference corresponding to the Id of an element.
     */
    private static Node getDataObject(Document dom, String id) {
        Node root = dom.getDocumentElement();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);

            if (child.getNodeName().equals("itim")) {
                children = child.getChildNodes();
                for (int j = 0; j < children.getLength(); j++) {
                    child = children.item(j);
                    NamedNodeMap childAttrs = child.getAttributes();
                    Node attr = childAttrs == null ? null : childAttrs.getNamedItem("id");
                    if (attr != null) {
                        // Matching ignores case, unlike keyCache, which keys on the exact id
                        // string.
                        if (attr.getNodeValue().equalsIgnoreCase(id)) {
                            return child;
                        }
                    }
                }
            }
        }
        // Reached when there is no "itim" child or no child carries a matching id.
        return null;
    }

    /**
     * Obtains a node and creates a dataobject proxy for it using its original XMLDataManager.
     * If no manager is found, the plain node is returned.
     *
     * @param node
     * @param id
     * @return the requested node detached from the DOM
     */
    public static Node detachNode(Node node, String id) throws SDOException {
        // A node derived from an alias carries the service id of its manager;
        // otherwise the manager is found from the owner document.
        Document dom = node.getOwnerDocument();
        XMLDataManager mgr = null;
        if (node instanceof NodeReference) {
            NodeReference alias = (NodeReference) node;
            // An alias supplies its own service id, so its manager is found or rebuilt even if the
            // owner document is not registered.
            mgr = XMLDataManager.getInstance(alias.getServiceId());
        } else {
            mgr = getOwnerManager(dom);
        }
        // The lookup always runs in the node's owner document, even for an alias.
        Node refNode = getDataObject(dom, id);
        return (mgr == null ? refNode : NodeProxyFactory.getProxy(mgr.getServiceId(), id, refNode));
    }

    /**
     * Returns an XMLDataManager instance.
     * The returned instance may not yet have its repository loaded, and may not yet have
     * DOM information gathered in trees.
     *
     * @param serviceId the service ID of the service instance whose data will be contained in this store.
     * @return the desired XMLDataManager instance.
     */
    public static XMLDataManager getInstance(long serviceId) {
        XMLDataManager mgr = null;
        Long key = new Long(serviceId);

        // A cleared soft reference is treated the same as a missing entry.
        java.lang.ref.SoftReference mgrRef = (java.lang.ref.SoftReference) mgrCache
                .get(key);
        if (mgrRef != null) {
            mgr = (XMLDataManager) mgrRef.get();
        }
        if (mgr == null) {
            // The create path holds the lock of mgrCache throughout, so at most one manager is
            // created per service id at a time.
            synchronized (mgrCache) {
                // Double-checked: if the manager is still not there,
                // then we'll create and cache it.
                mgrRef = (java.lang.ref.SoftReference) mgrCache.get(key);
                if (mgrRef != null) {
                    mgr = (XMLDataManager) mgrRef.get();
                }
                if (mgr == null) {
                    mgr = new XMLDataManager(serviceId);
                    // Held softly, so an idle manager and its caches may be reclaimed; the next
                    // call then builds a new one.
                    mgrCache.put(key, new java.lang.ref.SoftReference(mgr));
                }
            }
        }
        return mgr;
    }

}
