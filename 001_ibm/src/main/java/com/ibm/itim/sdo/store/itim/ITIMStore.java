package com.ibm.itim.sdo.store.itim;

import com.ibm.itim.sdo.ConfigurationException;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;
import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.store.Store;
import com.ibm.itim.sdo.store.StoreEventListener;
import com.ibm.itim.sdo.store.itim.model.roots.ITIMOrganizationFactory;

import commonj.sdo.DataGraph;

import java.util.Properties;

/**
 * The directory as a store of data graphs: its root is the tenant's container (the tenant that
 * com.ibm.itim.sdo.store.itim.tenant names, else the default one); a selector is a path from it.
 * The store is read only.
 */
public class ITIMStore implements Store {

    private Properties props = new Properties();

    private final ITIMStoreFactory factory = new ITIMOrganizationFactory();

    public void init(Properties props) throws SDOException {
        this.props = props;
    }

    public DataGraph read(String selector) throws SDOException {
        Object root = factory.create(props);
        if (root == null) {
            throw new ConfigurationException("No tenant container found");
        }
        // "itim" names the store's root itself (the element an export writes it under)
        return new BasicDataGraph(new BasicDataObject(root).getDataObject("itim".equals(selector) ? "" : selector));
    }

    public DataGraph create() throws SDOException {
        throw new ConfigurationException("The directory store is read only");
    }

    public DataGraph create(String selector, DataGraph graph) throws SDOException {
        return create();
    }

    public DataGraph create(String selector, DataGraph graph, TraversalCriteria constraint) throws SDOException {
        return create();
    }

    public DataGraph update(String selector, DataGraph graph) throws SDOException {
        return create();
    }

    public DataGraph traverse(String selector, TraversalCriteria constraint) throws SDOException {
        DataGraph graph = read(selector);
        return new com.ibm.itim.sdo.DepthFirstTraversal().traverse(graph, constraint);
    }

    public void addEventListener(StoreEventListener listener) throws SDOException {
    }

    public void removeEventListener(StoreEventListener listener) throws SDOException {
    }

    public void close() {
    }

    public ITIMStore() {
    }

    /** A store over the directory with the given settings (see init). */
    public ITIMStore(Properties props) {
        this.props = props;
    }
}
