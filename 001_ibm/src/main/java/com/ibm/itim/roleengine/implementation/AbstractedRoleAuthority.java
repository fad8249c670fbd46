package com.ibm.itim.roleengine.implementation;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.artifact.DirectedGraph;
import com.ibm.itim.roleengine.artifact.Edge;
import com.ibm.itim.roleengine.artifact.Vertex;
import com.ibm.itim.roleengine.artifact.VertexDataSearchResults;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.util.CompositeSearchResults;
import com.ibm.itim.roleengine.util.SearchResultsSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Every query wraps each role in a Vertex keyed by its id. The graph is fetched from
 * getGraphImplementation() on each call, so results reflect that graph at call time.
 */
public abstract class AbstractedRoleAuthority implements RoleAnalyzer {
	/**
	 * This method will check of a single change in role model to ensure cycle
	 * will not form, true will be return for assert cycle will happen
	 * 
	 * 
	 */
	public boolean checkCycle(Role decRole, Role ascRole)
			throws DataModelCommunicationException, RoleAnalysisException {
		DirectedGraph rg = getGraphImplementation();
		// The edge runs from the descendant as source to the ascendant as sink.
		// DefaultRoleModelManager.deleteAllAscendents builds its edges in the same direction.
		return rg.checkCycle(new Edge<Role>(new Vertex<Role>(decRole.getId(), decRole),
				new Vertex<Role>(ascRole.getId(), ascRole)));
	}

	/**
	 * This method will check of a single change in role model to ensure adding
	 * this single change will not produce any redundency, true will be return
	 * for assert redundency will happen
	 * 
	 * 
	 */
	public boolean checkRedundency(Role decRole, Role ascRole)
			throws DataModelCommunicationException, RoleAnalysisException {
		DirectedGraph rg = getGraphImplementation();
		return rg.checkRedundency(new Edge<Role>(
				new Vertex<Role>(decRole.getId(), decRole), new Vertex<Role>(ascRole.getId(),
						ascRole)));
	}

	/**
	 * Get all authorized roles given a assigned role
	 * 
	 * Implementation is based on D and A discovered from provided directed
	 * graph, so DAG will be returned.
	 * 
	 * 
	 */
	public SearchResults<Role> getAuthorizedRoles(Role aRole)
			throws DataModelCommunicationException, RoleAnalysisException {
		HashSet<Role> roleSet = new HashSet<Role>();
		roleSet.add(aRole);
		return getAuthorizedRoles(roleSet);
	}

	/**
	 * Get all authorized roles given a set of assigned role
	 * 
	 * Implementation is based on D and A discovered from provided directed
	 * graph, so DAG will be returned.
	 * 
	 * 
	 */
	public SearchResults<Role> getAuthorizedRoles(Set<Role> assginedRoles)
			throws DataModelCommunicationException, RoleAnalysisException {
		// There is no empty-input shortcut here, so an empty set is still passed to traverse.
		DirectedGraph rg = getGraphImplementation();
		HashSet<Vertex> vSet = new HashSet<Vertex>();
		Iterator<Role> itRole = assginedRoles.iterator();
		while (itRole.hasNext()) {
			Role role = itRole.next();
			vSet.add(new Vertex<Role>(role.getId(), role));
		}
		SearchResults<Vertex> vResult = rg.traverse(vSet, true, false);
		return new VertexDataSearchResults<Role>(vResult);
	}

	public SearchResults<Role> getDescendantRoles(Role aRole)
			throws DataModelCommunicationException, RoleAnalysisException {
		HashSet<Role> roleSet = new HashSet<Role>();
		roleSet.add(aRole);
		return this.getDescendantRoles(roleSet);
	}

	public SearchResults<Role> getDescendantRoles(Set<Role> roleSet)
			throws DataModelCommunicationException, RoleAnalysisException {
		// Null or empty input returns an empty result without fetching the graph.
		if (roleSet == null || roleSet.size() <= 0) {
			return new SearchResultsSet<Role>();
		}
		DirectedGraph rg = getGraphImplementation();

		HashSet<Vertex> vSet = new HashSet<Vertex>();
		Iterator<Role> itRole = roleSet.iterator();
		while (itRole.hasNext()) {
			Role role = itRole.next();
			vSet.add(new Vertex<Role>(role.getId(), role));
		}
		SearchResults<Vertex> vResult = rg.traverse(vSet, true, true);
		return new VertexDataSearchResults<Role>(vResult);
	}

	public SearchResults<Role> getRelatedRoles(Role curRole)
			throws DataModelCommunicationException, RoleAnalysisException {
		HashSet<Role> roleSet = new HashSet<Role>();
		roleSet.add(curRole);
		return getRelatedRoles(roleSet);
	}

	public SearchResults<Role> getRelatedRoles(Set<Role> roleSet)
			throws DataModelCommunicationException, RoleAnalysisException {
		if (roleSet == null || roleSet.size() <= 0) {
			return new SearchResultsSet<Role>();
		}
		DirectedGraph rg = getGraphImplementation();

		HashSet<Vertex> vSet = new HashSet<Vertex>();
		Iterator<Role> itRole = roleSet.iterator();
		while (itRole.hasNext()) {
			Role role = itRole.next();
			vSet.add(new Vertex<Role>(role.getId(), role));
		}
		// Two traversals are appended one after the other, first with flags (true, false) and then
		// with (false, true). The first uses the same flags as getAuthorizedRoles.
		CompositeSearchResults<Role> compositeResults = new CompositeSearchResults<Role>();
		SearchResults<Vertex> vResult = rg.traverse(vSet, true, false);
		VertexDataSearchResults<Role> rRole = new VertexDataSearchResults<Role>(vResult);
		compositeResults.append(rRole);
		vResult = rg.traverse(vSet, false, true);
		rRole = new VertexDataSearchResults<Role>(vResult);
		compositeResults.append(rRole);
		return compositeResults;
	}

	/**
	 * abstract the implementation
	 * 
	 * @return
	 */
	protected DirectedGraph getGraphImplementation() throws RoleAnalysisException, DataModelCommunicationException {
		// Subclasses can override this hook. By default the graph comes from RoleFactory on every
		// call.
		return RoleFactory.gInstance().getGraphImplementation();
	}
}
