package com.ibm.itim.roleengine;

import com.ibm.itim.roleengine.artifact.DirectedGraph;
import com.ibm.itim.roleengine.artifact.InMemoryDirectedGraph;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.DefaultRoleAuthority;
import com.ibm.itim.roleengine.implementation.DefaultRoleModelManager;
import com.ibm.itim.roleengine.store.RoleDao;
import com.ibm.itim.roleengine.store.RoleDaoProvider;

/**
 * Gives the parts of the role engine: the store of inheritances, the graph over it, the analyzer
 * and the model manager.
 */
public class RoleFactory {

    private static final RoleFactory theInstance = new RoleFactory();

    private final Configuration configuration = new Configuration();

    private final RoleDaoProvider roleDao = new RoleDao();

    public static RoleFactory gInstance() {
        return theInstance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public RoleDaoProvider getRoleDaoProvider() {
        return roleDao;
    }

    /**
     * A graph loaded from the store now, so it holds the inheritances as they stand.
     */
    @SuppressWarnings("unchecked")
    public DirectedGraph<Role> getGraphImplementation() throws DataModelCommunicationException, RoleAnalysisException {
        return new InMemoryDirectedGraph();
    }

    public RoleAnalyzer getRoleAuthority() {
        return new DefaultRoleAuthority();
    }

    public RoleModelManager getRoleModelManager() {
        return new DefaultRoleModelManager();
    }

    /**
     * The role engine's settings.
     */
    public static class Configuration {

        /** Breadth first (see DirectedGraphTraverse). */
        private int searchStrategy = 2;

        public int getSearchStrategy() {
            return searchStrategy;
        }
    }
}
