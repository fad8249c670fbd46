package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.store.RoleDaoProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This class maintain the data model and can answer all the graph questions
 * based on a graph structure.
 * </p>
 * <p>
 * The answers to the questions cannot be taken as guaranteed since the data may
 * be change continually.
 * </p>
 * <p>
 * Default constructor loads the data as soon as the object initialize.
 * </p>
 * 
 */
public class InMemoryDirectedGraph extends AbstractedDirectedGraph {
	/**
	 * Keyed by an edge's source, and the value holds the sinks of every edge leaving it.
	 * descendentMap is the reverse index, so the two maps must always be changed together.
	 */
	protected Map<Vertex, Set<Vertex>> ascendentMap = null;

	protected Map<Vertex, Set<Vertex>> descendentMap = null;

	protected Set<Vertex> vertexSet = null;

	private static final String CLASS_NAME = InMemoryDirectedGraph.class
			.getName();

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLoggerByCategory(CLASS_NAME);

	public InMemoryDirectedGraph() throws DataModelCommunicationException, RoleAnalysisException {
		ascendentMap = new HashMap<Vertex, Set<Vertex>>();
		descendentMap = new HashMap<Vertex, Set<Vertex>>();
		vertexSet = new HashSet<Vertex>();
		// If the data provider fails, the error is logged and the constructor throws.
		load();
	}

	/**
	 * Create InMemoryDirectedGraph based on supplied edges
	 * 
	 * @param eSet
	 */
	public InMemoryDirectedGraph(Set<Edge> eSet) {
		ascendentMap = new HashMap<Vertex, Set<Vertex>>();
		descendentMap = new HashMap<Vertex, Set<Vertex>>();
		vertexSet = new HashSet<Vertex>();
		load(eSet);
	}

	/**
	 * clear all data and reload from given set of edges
	 * 
	 * @param eSet
	 */
	@SuppressWarnings("unchecked")
	private void load(Set<Edge> eSet) {
		// Clearing first makes loading a full replace rather than a merge with earlier data.
		clearAll();
		addEdges(eSet);
	}

	/**
	 * Clears all in-memory data
	 * 
	 * @see com.ibm.itim.roleengine.artifact.AbstractedDirectedGraph#cleanUp()
	 */
	public void cleanUp() {
		clearAll();
	}

	/**
	 * Load all data from database/data provider instance
	 * 
	 */
	private void load() throws DataModelCommunicationException, RoleAnalysisException {
		try {
			load(getAllRoleInhertiances());
		} catch (Exception e) {
			// Any failure is logged and rethrown, so a failed load is never taken for an empty
			// role model.
			traceLogger.exception(Level.DEBUG_MIN, InMemoryDirectedGraph.this,
					"load", e);
			throw e;
		}
	}

	/**
	 * @see com.ibm.itim.roleengine.artifact.AbstractedDirectedGraph#getImmediateAscendents(com.ibm.itim.roleengine.artifact.Vertex)
	 */
	public Set<Vertex> getImmediateAscendents(Vertex v) {
		// Returns the live internal set, so a caller's changes alter the graph. An unknown vertex
		// gets a fresh empty set that is not stored.
		Set<Vertex> vSet = ascendentMap.get(v);
		if (vSet == null) {
			return new HashSet<Vertex>();
		} else {
			return vSet;
		}
	}

	/**
	 * @see com.ibm.itim.roleengine.artifact.AbstractedDirectedGraph#getImmediateDescendents(com.ibm.itim.roleengine.artifact.Vertex)
	 */
	public Set<Vertex> getImmediateDescendents(Vertex v) {
		// Same contract as getImmediateAscendents, read from the reverse index.
		Set<Vertex> vSet = descendentMap.get(v);
		if (vSet == null) {
			return new HashSet<Vertex>();
		} else {
			return vSet;
		}
	}

	/**
	 * Add the the supplied edges into graph structure
	 * 
	 * @param eSet
	 */
	public void addEdges(Set<Edge> eSet) {
		Iterator<Edge> ite = eSet.iterator();
		while (ite.hasNext()) {
			newEdge(ite.next());
		}
	}

	public void removeEdges(Set<Edge> eSet) {
		Iterator<Edge> ite = eSet.iterator();
		while (ite.hasNext()) {
			this.removeEdge(ite.next());
		}
	}

	/**
	 * Clear all the data structure;
	 */
	private void clearAll() {
		ascendentMap.clear();
		descendentMap.clear();
		vertexSet.clear();
	}

	public void addEdge(Edge e) {
		this.newEdge(e);
	}

	public void removeEdge(Edge e) {
		// Mirrors newEdge by ignoring null and self-loop edges. Vertices stay in vertexSet and
		// emptied sets stay in the maps, so contains() still reports a vertex after its last edge
		// is removed.
		if (e != null && !e.getSource().equals(e.getSink())) {
			removeFromMap(ascendentMap, e.getSource(), e.getSink());
			removeFromMap(descendentMap, e.getSink(), e.getSource());
		}
	}

	/**
	 * @param map
	 * @param v1
	 * @param v2
	 */
	private void removeFromMap(Map<Vertex, Set<Vertex>> map, Vertex v1, Vertex v2) {
		Set<Vertex> vSet = map.get(v1);
		if (vSet != null) {
			vSet.remove(v2);
		}
	}

	/**
	 * Process a new edge which added from external environment
	 * 
	 * @param e
	 */
	private void newEdge(Edge e) {
		// Self-loops never enter the graph, so a vertex seen only in a self-loop is not reported
		// by contains(). The sets absorb duplicate edges.
		if (e != null && !e.getSource().equals(e.getSink())) {
			addToMap(ascendentMap, e.getSource(), e.getSink());
			addToMap(descendentMap, e.getSink(), e.getSource());
			/*
			 * update vertext set
			 */
			vertexSet.add(e.getSource());
			vertexSet.add(e.getSink());
		}
	}

	public boolean contains(Vertex v) {
		if (v == null) {
			return false;
		}
		return vertexSet.contains(v);
	}

	/**
	 * Add an edge into the data structure by adding a new element into set which
	 * hold the direct relationship for the supplied vertex v1
	 * 
	 * @param map
	 * @param v1
	 * @param v2
	 */
	private void addToMap(Map<Vertex, Set<Vertex>> map, Vertex v1, Vertex v2) {
		// The set is created on a vertex's first edge in this direction, so a missing key means
		// the vertex has no such edges.
		Set<Vertex> vSet = map.get(v1);
		if (vSet == null) {
			// LinkedHashSet preserves the insertion order of the vertices
			vSet = new LinkedHashSet<Vertex>();
			map.put(v1, vSet);
		}
		vSet.add(v2);
	}

	/**
	 * finalizer method which calls the cleanUp method
	 *  
	 */
	protected void finalize() {
		this.cleanUp();
	}

	/**
	 * Return all role inheritance
	 * 
	 * @return
	 * @throws DataModelCommunicationException
	 * @throws RoleAnalysisException
	 */
	private final Set<Edge> getAllRoleInhertiances()
			throws DataModelCommunicationException, RoleAnalysisException {
		RoleDaoProvider roleDao = RoleFactory.gInstance()
				.getRoleDaoProvider();
		// The DAO result is copied into a HashSet, which also collapses duplicate edges before
		// loading.
		HashSet<Edge> aSet = new HashSet<Edge>();
		aSet.addAll(roleDao.getAllRoleInhertiances());
		return aSet;
	}
}
