/*
 * Implements a Store that reads an SDO data graph from XML and writes one out through an
 * XMIGraphWriter. The constructor used decides the mode: with serviceId 0, read parses the input
 * stream directly with the shared parser factory; with a nonzero id, read and the removal calls go
 * through the XMLDataManager for that service. A lazily built DOM is shared between create and
 * read. Progress is reported by changing one reused StoreProgressEvent and sending it to the
 * registered listeners, any of which can abort the operation.
 */
package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.ConfigurationException;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;
import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.reflect.PropertyIntrospectorFactory;
import com.ibm.itim.sdo.store.Store;
import com.ibm.itim.sdo.store.StoreEvent;
import com.ibm.itim.sdo.store.StoreEventAction;
import com.ibm.itim.sdo.store.StoreEventListener;
import com.ibm.itim.sdo.store.StoreProgressEvent;
import com.ibm.itim.sdo.util.TypeMapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Traverse an input data object and read or write from/to an XML store
 */
public class XMLStore implements Store {
	 private static PDLogger logger = JLogUtil.getTraceLogger(XMLStore.class);


    public static final String XSD_URI = "http://www.w3.org/2001/XMLSchema";
    public static final String XSD_SCHEMA = "schema";
    public static final String SDO_URI = "commonj.sdo";
    public static final String SDO_ROOT = "datagraph";
    public static final String ITIM_NODE_ID = "id.0";
    public static final String TARGET_NS = "com.ibm.itim.sdo.store.xml.targetns";

    /**
     * Source for read. With a nonzero serviceId it must be a JarInputStream, because
     * XMLDataManager.load throws IllegalArgumentException for a null or non-jar stream.
     */
    private InputStream istrm = null;
    
    
    private OutputStream ostrm = null;
    
    /**
     * Created empty on first use by getDocument, or replaced by read with the parsed or loaded
     * document.
     */
    private Document dom = null;
    
    /**
     * Zero means no service. removeAll and clearCache need a nonzero id, because
     * XMLDataManager.getInstance(0) ends in a constructor that throws IllegalArgumentException.
     */
    private long serviceId;
    

    /**
     * Handed to the XMIGraphWriter in create and included in its trace output.
     */
    private String fileName = null;

    /**
     * Shared by every instance; the static block sets its parser features before any document is
     * built.
     */
    private static DocumentBuilderFactory builderFactory = DocumentBuilderFactory
            .newInstance();

    private static TransformerFactory transformerFactory = TransformerFactory
            .newInstance();

    private Properties props = null;

    /**
     * A single event object is reused for the store's whole life: its step counter and type change
     * in place, and the same instance goes to the listeners each time.
     */
    private StoreProgressEvent event = new StoreProgressEvent();

    /**
     * Stays null until the first addEventListener call; null means nobody is notified.
     */
    private List listeners;

    private Element root = null;

    static {
        // Register our Node Introspector
        // this will tell the factory to
        // create this introspector for
        // instances which are derived
        // from the Node interface
        PropertyIntrospectorFactory.registerIntrospector(Node.class,
                new NodeIntrospector());

        // Keep the parser from reading external entities and external DTDs;
        // DOCTYPE declarations are still accepted.
        setParserFeature("http://xml.org/sax/features/external-general-entities", false);
        setParserFeature("http://xml.org/sax/features/external-parameter-entities", false);
        setParserFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // Entity references are left as reference nodes instead of being replaced by their
        // content, and xi:include elements are not processed.
        builderFactory.setXIncludeAware(false);
        builderFactory.setExpandEntityReferences(false);
    }

    /**
     * A parser that does not support the feature throws ParserConfigurationException. The failure
     * is logged and the factory keeps its default setting, so class initialisation still
     * completes.
     */
    private static void setParserFeature(String feature, boolean value) {
        try {
            builderFactory.setFeature(feature, value);
        } catch (ParserConfigurationException ex) {
            logger.text(Level.DEBUG_MIN, XMLStore.class, "", feature
                    + " feature is not set, using default settings..");
        }
    }

    /**
     * serviceId stays 0, so read parses istrm as plain XML.
     */
    public XMLStore(InputStream istrm, OutputStream ostrm) {
        this.istrm = istrm;
        this.ostrm = ostrm;
    }

    /**
     * Write-only: with no input stream and serviceId 0, read throws ConfigurationException.
     */
    public XMLStore(OutputStream ostrm, String filename) {
        this.ostrm = ostrm;
        this.fileName = filename;
    }

    /**
     * Read-only: create throws ConfigurationException because ostrm is null.
     */
    public XMLStore(InputStream istrm) {
        this.istrm = istrm;
    }
    
    /**
     * read passes this jar stream to the service's XMLDataManager instead of parsing it here.
     */
    public XMLStore(JarInputStream istrm, long serviceId) {
        this.istrm = istrm;
        this.serviceId = serviceId;
    }
    
    /**
     * Has no input, so read fails in XMLDataManager.load. Suited to removeAll and clearCache.
     */
    public XMLStore(long serviceId) {
        this.istrm = null;
        this.serviceId = serviceId;
    }
    
    /**
     * Each stream is closed in its own try, so a failure on the input still lets the output close.
     * IOExceptions are logged and never rethrown.
     */
    @Override
    public void close() {
        if(istrm != null) {
            try {
                istrm.close();
            } catch (IOException e) {
                logger.exception(Level.DEBUG_MIN, this,
                        "Couldn't close the input stream", e);
            }
        }
        if(ostrm != null) {
            try {
                ostrm.close();
            } catch (IOException e) {
                logger.exception(Level.DEBUG_MIN, this,
                        "Couldn't close the output stream", e);
            }
        }
    }

    boolean isPrimitive(Type t) {
        return TypeMapper.isPrimitive(t);
    }

    /**
     * True for any type whose instance class is Collection or a subtype of it, for example List or
     * ArrayList.
     */
    boolean isCollection(Type t) {
        return Collection.class.isAssignableFrom(t.getInstanceClass());
    }

    /**
     * The Document is built once and that same instance is returned afterwards, including one that
     * read has stored.
     */
    private Document getDocument() throws SDOException {
        if (dom == null) {
            try {
                dom = builderFactory.newDocumentBuilder().newDocument();

            } catch (ParserConfigurationException e) {
                throw new ConfigurationException("Couldn't create XML Parser",
                        e);
            }
        }
        return dom;
    }

    /**
     * Returns the first xsd:schema element found anywhere below the document element, or creates
     * and appends one when none exists. Requires dom to already have a root element.
     */
    private Node getSchemaNode() throws SDOException {
        Node result = null;
        Document dom = getDocument();
        Element root = dom.getDocumentElement();
        NodeList nodes = root.getElementsByTagNameNS(XSD_URI, XSD_SCHEMA);
        if (nodes == null || nodes.getLength() == 0) {
            result = dom.createElementNS(XSD_URI, XSD_SCHEMA);
            root.appendChild(result);
        } else {
            //Only one
            result = nodes.item(0);
        }

        return result;
    }

    @Override
    public void init(Properties props) throws SDOException {
        this.props = props;
    }

    private void updateSchema(DataObject obj) throws SDOException {
        Type type = obj.getType();
        List props = type.getProperties();
        Iterator it = props.iterator();
        while (it.hasNext()) {
            Property property = (Property) it.next();

        }

    }

    
    /**
     * Only writes when an output stream is configured. The graph, the store's document and the
     * criteria go to an XMIGraphWriter bound to this store, its output stream and fileName. The
     * same graph is returned.
     */
    @Override
    public DataGraph create(String selector, DataGraph graph, TraversalCriteria constraint) throws SDOException {
        if(ostrm == null) {
            throw new ConfigurationException("No output stream configured");
        }
        
        DataObject obj = graph.getRootObject();
        
        //Initialize the DOM Element tree
        Node root = getDocument();
        
        if(logger.isLoggable(Level.DEBUG_MAX)) {
        logger.text(Level.DEBUG_MAX, this, "create", "fileName: "
                + fileName + ", root: " + root);
        }
        
        XMLGraphWriter writer = new XMIGraphWriter(this, selector, ostrm, fileName);
        writer.write(graph, root, constraint);

        return graph;
    }
    
    @Override
    public DataGraph create(String selector, DataGraph graph) throws SDOException {
    	//Just call new method with null TraversalCriteria.
    	return create(selector, graph, null);
    }

    @Override
    public DataGraph create() throws SDOException {
    // Every call wraps the same lazily created Document, so graphs from repeated calls share one
    // DOM.
    return new BasicDataGraph(new BasicDataObject(getDocument()));
}

    @Override
    public DataGraph read(String selector) throws SDOException {
        DataGraph result = null;
        // This fails only when both sources are missing. A nonzero serviceId with a null istrm
        // gets past this check and fails later inside load.
        if(istrm == null && serviceId == 0) {
            throw new ConfigurationException("No inputstream available");
        }
        try {
            if (serviceId == 0 && istrm != null) {
                dom = builderFactory.newDocumentBuilder().parse(
                        istrm);
            } else if(serviceId != 0) {
                XMLDataManager bulkDataStore = XMLDataManager.getInstance(serviceId);
                // load stores the jar in the repository and returns a new Document whose only
                // content is an empty datagraph element, registered to that manager.
                dom = bulkDataStore.load(istrm);
            }
            BasicDataObject obj = new BasicDataObject(dom
                    .getDocumentElement());

            if(logger.isLoggable(Level.DEBUG_MAX))
              logger.text(Level.DEBUG_MAX, this, "read", "selector: " + selector);
            result = new BasicDataGraph(obj.getDataObject(selector));
        } catch (SAXException e) {
            // SAX, IO and parser-configuration failures are each wrapped in SDOException carrying
            // the cause's message.
            throw new SDOException(e.getMessage(), e);
        } catch (IOException e) {
            throw new SDOException(e.getMessage(), e);
        } catch (ParserConfigurationException e) {
            throw new SDOException(e.getMessage(), e);
        }
        return result;
    }

    @Override
    public DataGraph traverse(String selector, TraversalCriteria constraint)
            throws SDOException {
        //TODO implement
        return null;
    }

    @Override
    public DataGraph update(String selector, DataGraph graph)
            throws SDOException {
        //TODO implement
        return null;
    }

    /**
     * Adds one to the step of the shared event and broadcasts it. An ABORT_EXCEPTION reply from a
     * listener propagates to the caller.
     */
    public void incrementProcessedCount() throws SDOException {
        event.setCurrentStep(event.getCurrentStep() + 1);
        this.notifyListeners(event);
    }

    public int getEventType() {
        return event.getEventType();
    }

    /**
     * The new type is broadcast right away, so listeners learn of each phase change as it happens.
     */
    public void setEventType(int eventType) throws SDOException {
        event.setEventType(eventType);
        this.notifyListeners(event);
    }

    /**
     * @see com.ibm.itim.sdo.store.Store#addEventListener(com.ibm.itim.sdo.store.StoreEventListener)
     */
    @Override
    public void addEventListener(StoreEventListener listener)
            throws SDOException {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    /**
     * @see com.ibm.itim.sdo.store.Store#removeEventListener(com.ibm.itim.sdo.store.StoreEventListener)
     */
    @Override
    public void removeEventListener(StoreEventListener listener)
            throws SDOException {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are called in registration order. ABORT_EXCEPTION throws the exception carried by
     * e and skips the remaining listeners. ABORT_SILENT sets the type of the shared progress
     * event, not of e, to 5, and notification continues.
     */
    protected void notifyListeners(StoreEvent e) throws SDOException {
        if (listeners != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                StoreEventListener listener = (StoreEventListener) it.next();
                StoreEventAction action = listener.handleEvent(e);
                if (action == StoreEventAction.ABORT_EXCEPTION) {
                    throw e.getException();
                } else if (action == StoreEventAction.ABORT_SILENT) {
                    event.setEventType(5);
                }
            }
        }
    }

    /**
     * Removes the service's data from the repository. XMLDataManager.unload drops its cached
     * manager in a finally block, so the cache entry goes even when the repository call fails.
     */
    public void removeAll() throws SDOException {
        XMLDataManager bulkDataStore = XMLDataManager.getInstance(serviceId);
        bulkDataStore.unload();
        
    }
    
    /**
     * Drops only the cached manager, leaving the repository data in place. The next getInstance
     * for this id builds a new manager with empty DOM and key caches.
     */
    public void clearCache() throws SDOException {
        XMLDataManager bulkDataStore = XMLDataManager.getInstance(serviceId);
        bulkDataStore.unloadCache();        
    }
}
