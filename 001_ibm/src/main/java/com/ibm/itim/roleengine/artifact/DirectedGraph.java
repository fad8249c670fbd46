package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.SearchResults;

import java.util.Set;

/**
 * A directed graph that answers reachability questions. An edge runs from a source to its sink;
 * the sinks of a vertex are its ascendents, the sources that reach it its descendents.
 */
public interface DirectedGraph<T> {

    public int getSearchStrategy();

    public void setSearchStrategy(int ss);

    /** True when the new edge would close a cycle. */
    public boolean checkCycle(Edge<T> newEdge) throws DataModelCommunicationException;

    /** True when the graph already leads from the new edge's source to its sink. */
    public boolean checkRedundency(Edge<T> newEdge) throws DataModelCommunicationException;

    /** The vertices reached from v: its descendents when reversed, else its ascendents. */
    public SearchResults<Vertex<T>> traverse(Vertex<T> v, boolean includeRoot, boolean reversed)
            throws DataModelCommunicationException;

    public SearchResults<Vertex<T>> traverse(Set<Vertex<T>> vSet, boolean includeRoot,
            boolean reversed) throws DataModelCommunicationException;

    public Set<Vertex<T>> getImmediateAscendents(Vertex<T> v) throws DataModelCommunicationException;

    public Set<Vertex<T>> getImmediateDescendents(Vertex<T> v) throws DataModelCommunicationException;

    public void cleanUp();
}
