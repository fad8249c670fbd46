/*
 * Serves role-hierarchy reads from a distributed cache. Keys pair a role with a direction: 1 for
 * its immediate ascendents and 2 for its immediate descendents. If the cache throws
 * CacheManagerException, the read goes straight to the RoleDao store. Writes run under
 * LOCK_UPDATE: they update the store first, then mark the cache keys of the affected roles stale.
 * The Vertex overloads wrap the resulting role sets so the traversal code inherited from the base
 * class can walk the hierarchy.
 */
package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.cache.CacheFactory;
import com.ibm.itim.cache.IDistributedCache;
import com.ibm.itim.cache.exceptions.CacheManagerException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.cache.RoleGraphCacheKey;
import com.ibm.itim.roleengine.implementation.cache.RoleGraphCacheValue;
import com.ibm.itim.roleengine.store.RoleDao;
import com.ibm.itim.roleengine.store.RoleDaoProvider;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A directed graph backed by a distributed cache. It provides methods about the
 * Role hierachy
 */
public class CachedDirectedGraph extends AbstractedDirectedGraph<Role>
        implements RoleDaoProvider {

	private final static PDLogger traceLogger =
	        JLogUtil.getTraceLoggerByCategory(CachedDirectedGraph.class.getName());

	/**
	 * String constants used as monitors. LOCK guards creation of the singleton; LOCK_UPDATE makes
	 * each store write and its cache invalidation one step.
	 */
	private final static String LOCK_UPDATE = "RoleCacheLockUpdate"; //$NON-NLS-1$

	private final static String LOCK = "RoleCacheLock"; //$NON-NLS-1$

	private RoleDaoProvider roleDaoProvider = null;

	private static CachedDirectedGraph theInstance = null;

	private IDistributedCache theCache = null;

	// Private constructor only called by gInstance()
	private CachedDirectedGraph() {
		roleDaoProvider = new RoleDao();
		theCache = CacheFactory.getRoleGraphInstance();
	}

	public static CachedDirectedGraph gInstance() {
		// synchronize the creation of the instance
		synchronized (LOCK) {
			if (theInstance == null) {
				theInstance = new CachedDirectedGraph();
			}
		}

		return theInstance;
	}

	@Override
	public void cleanUp() {
		// Releases the store's resources and then empties the whole cache. finalize also calls
		// this.
		roleDaoProvider.cleanUp();

		theCache.clear();
	}

	@Override
	protected void finalize() {
		cleanUp();
	}

	/**
	 * @see com.ibm.itim.roleengine.artifact.DirectedGraph#addInheritance(java.lang.Object,
	 *      java.lang.Object)
	 */
	@Override
	public void addInheritance(Role source, Role sink)
	        throws DataModelCommunicationException {

		synchronized (LOCK_UPDATE) {
			// The store changes first. An edge changes the source's ascendents (key type 1) and
			// the sink's descendents (key type 2), so only those two entries are marked.
			roleDaoProvider.addInheritance(source, sink);

			// Need to mark only the edges
			theCache.markStale(getCacheKey(source, 1));
			theCache.markStale(getCacheKey(sink, 2));
		}
	}


	@Override
	public Set<Edge<Role>> getAllRoleInhertiances()
	        throws DataModelCommunicationException {
		return roleDaoProvider.getAllRoleInhertiances();
	}

	/**
	 * Returns the immediate ascendents from the cache, falling back to the store.
	 */
	@Override
	public Set<Role> getImmediateAscendents(Role source)
	        throws DataModelCommunicationException {
		try {
			// Only CacheManagerException triggers the fallback: it is logged at DEBUG_MIN and the
			// store answers directly. Any other exception from the cache or the cast propagates.
			return ((RoleGraphCacheValue) theCache.get(getCacheKey(source,
			        1))).getResult();
		} catch (CacheManagerException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "getImmediateAscendents",
			        e);
			return roleDaoProvider.getImmediateAscendents(source);
		}
	}

	/**
	 * Returns the immediate descendents from the cache, falling back to the store.
	 */
	@Override
	public Set<Role> getImmediateDescendents(Role sink)
	        throws DataModelCommunicationException {
		try {
			return ((RoleGraphCacheValue) theCache.get(getCacheKey(sink,
			        2))).getResult();
		} catch (CacheManagerException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "getImmediateAscendents",
			        e);
			return roleDaoProvider.getImmediateDescendents(sink);
		}
	}

	@Override
	public void insertRoleGraph(Set<Edge<Role>> aGraph)
	        throws DataModelCommunicationException {
		synchronized (LOCK_UPDATE) {
			roleDaoProvider.insertRoleGraph(aGraph);
			// Marks keys for every edge in the set, using the same source/1 and sink/2 rule as
			// addInheritance.
			invalidate(aGraph);
		}
	}

	@Override
	public void removeRoleGraph(Set<Edge<Role>> aGraph)
	        throws DataModelCommunicationException {
		synchronized (LOCK_UPDATE) {
			roleDaoProvider.removeRoleGraph(aGraph);
			invalidate(aGraph);
		}
	}

	@Override
	public void removeAllRoleInhertiances()
	        throws DataModelCommunicationException {
		synchronized (LOCK_UPDATE) {
			roleDaoProvider.removeAllRoleInhertiances();
			// Clears the whole cache rather than marking keys, since every inheritance is gone.
			theCache.clear();
		}
	}

	@Override
	public void removeInheritance(Role source, Role sink)
	        throws DataModelCommunicationException {
		synchronized (LOCK_UPDATE) {
			roleDaoProvider.removeInheritance(source, sink);
			theCache.markStale(getCacheKey(source, 1));
			theCache.markStale(getCacheKey(sink, 2));
		}
	}

	@Override
	public void setConnection(Connection con) {
		roleDaoProvider.setConnection(con);
	}

	@Override
	public Set<Vertex<Role>> getImmediateAscendents(Vertex<Role> v)
	        throws DataModelCommunicationException {

		// Unwraps the vertex's role, looks up its neighbours, and rewraps each one with the role
		// id as the vertex id.
		return getVertexSet(getImmediateAscendents(v.getData()));
	}

	@Override
	public Set<Vertex<Role>> getImmediateDescendents(Vertex<Role> v)
	        throws DataModelCommunicationException {
		return getVertexSet(getImmediateDescendents(v.getData()));
	}

	private RoleGraphCacheKey getCacheKey(Role role, int type) {
		return new RoleGraphCacheKey(role, type);
	}

	private Set<Vertex<Role>> getVertexSet(Set<Role> roleSet) {
		// A null set from the cache or the store becomes an empty vertex set, so callers never
		// receive null.
		if (roleSet != null) {
			HashSet<Vertex<Role>> vSet = new HashSet<Vertex<Role>>(
			        roleSet.size());
			for (Iterator<Role> it = roleSet.iterator(); it.hasNext();) {
				Role r = it.next();
				vSet.add(new Vertex<Role>(r.getId(), r));
			}
			return vSet;
		} else {
			return new HashSet<Vertex<Role>>();
		}
	}

	private void invalidate(Set<Edge<Role>> aGraph) {
		for (Iterator<Edge<Role>> it = aGraph.iterator(); it.hasNext();) {
			Edge<Role> edge = it.next();
			// Uses the direction codes that the lookups read: 1 on the source for ascendents, 2 on
			// the sink for descendents.
			theCache.markStale(getCacheKey(edge.getSource().getData(),
			        1));
			theCache.markStale(getCacheKey(edge.getSink().getData(),
			        2));
		}
	}
}
