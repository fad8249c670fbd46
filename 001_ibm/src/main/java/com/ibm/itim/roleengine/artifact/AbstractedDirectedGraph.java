/*
 * Supplies the graph checks and traversals shared by directed-graph implementations. Each
 * operation builds a fresh DirectedGraphTraverse over this graph with the current search strategy;
 * the operations differ only in the direction flag and the starting vertices. Subclasses supply
 * the graph data and cleanUp.
 */
package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.SearchResults;

import java.util.HashSet;
import java.util.Set;

/**
 * A base class for implementation of DirectedGraph interace.
 */
public abstract class AbstractedDirectedGraph<T> implements DirectedGraph<T> {

	/**
	 * The constructor always overwrites this default with the configured strategy. Each check
	 * reads the field when it builds its traverse, so setSearchStrategy affects only searches
	 * started after the call.
	 */
	private int searchStrategy = 2;

	/**
	 * The constructor will read the configured seach strategy from the RoleFactory.
	 */
	public AbstractedDirectedGraph() {
		searchStrategy = RoleFactory.gInstance().getConfiguration()
		                            .getSearchStrategy();
	}

	@Override
	public int getSearchStrategy() {
		return searchStrategy;
	}

	@Override
	public void setSearchStrategy(int ss) {
		searchStrategy = ss;
	}

	/**
	 * @see com.ibm.itim.roleengine.artifact.DirectedGraph#checkCycle(com.ibm.itim.roleengine.artifact.Edge)
	 */
	@Override
	public boolean checkCycle(Edge<T> newEdge)
	        throws DataModelCommunicationException {

		Vertex<T> vSource = newEdge.getSource();
		Vertex<T> vSink = newEdge.getSink();
		if (vSource == null || vSink == null) {
			throw new IllegalArgumentException("Invalid edge");
		}
		// A self-edge counts as a cycle here, and as redundant in checkRedundency, without running
		// any search.
		if (vSource.equals(vSink)) {
			return true;
		}

		// Searches with the reversed flag set from the new edge's source toward its sink.
		// checkRedundency runs the same source-to-sink search with the flag cleared.
		DirectedGraphTraverse<T> search = new DirectedGraphTraverse<T>(this, true, searchStrategy);
		return search.search(vSource, vSink);
	}

	@Override
	public boolean checkRedundency(Edge<T> newEdge)
	        throws DataModelCommunicationException {

		Vertex<T> vSource = newEdge.getSource();
		Vertex<T> vSink = newEdge.getSink();
		if (vSource == null || vSink == null) {
			throw new IllegalArgumentException("Invalid edge");
		}
		if (vSource.equals(vSink)) {
			return true;
		}

		DirectedGraphTraverse<T> search = new DirectedGraphTraverse<T>(
		        this, false, searchStrategy);

		return search.search(vSource, vSink);
	}

	@Override
	public SearchResults<Vertex<T>> traverse(Vertex<T> v, boolean includeRoot,
	        boolean reversed) throws DataModelCommunicationException {
		// Wraps the single vertex in a one-element set, so both traverse overloads share the
		// set-based path.
		HashSet<Vertex<T>> vSet = new HashSet<Vertex<T>>();
		vSet.add(v);
		return traverse(vSet, includeRoot, reversed);
	}

	@Override
	public SearchResults<Vertex<T>> traverse(Set<Vertex<T>> vSet,
	        boolean includeRoot, boolean reversed)
	        throws DataModelCommunicationException {
		DirectedGraphTraverse<T> search = new DirectedGraphTraverse<T>(this, reversed,
		        searchStrategy);

		return search.search(vSet, includeRoot);
	}

	/**
	 * Releases the resources held by the graph.
	 */
	@Override
	public abstract void cleanUp();

}
