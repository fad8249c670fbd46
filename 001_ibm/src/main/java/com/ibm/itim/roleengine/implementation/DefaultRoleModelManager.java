/*
 * Changes the role inheritance model held by the role data provider, and checks proposed
 * inheritances before adding them. Adding, deleting and bulk-deleting ascendants each run inside
 * one monitor on a shared string constant, then write through the RoleDaoProvider. Adds and single
 * deletes then pass the ascendant role's id to SODRoleUtil. Validation asks the role analyzer
 * about redundancy and cycles, then gathers the roles reached from both ends and has the
 * separation-of-duty authority evaluate them, turning any violated rule into an SODException.
 * Reads delegate to the provider or the analyzer without taking the lock.
 */
package com.ibm.itim.roleengine.implementation;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.policy.sod.RuleResult;
import com.ibm.itim.policy.sod.SODRoleUtil;
import com.ibm.itim.policy.sod.SeparationOfDutyPolicyAuthority;
import com.ibm.itim.roleengine.ConflictingRoleModelException;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RedundantReferenceException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.RoleModelManager;
import com.ibm.itim.roleengine.SODException;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.artifact.Edge;
import com.ibm.itim.roleengine.artifact.Vertex;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.store.RoleDaoProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class adds and deletes role inheritances in the role model
 */
public class DefaultRoleModelManager implements RoleModelManager {
    /**
     * this is a lock for Role model updates
     */
    public static final String LOCK = "RoleModelLOCK";

    /**
     * @see com.ibm.itim.roleengine.RoleModelManager#addInheritance(com.ibm.itim.roleengine.datamodel.Role,
     *      com.ibm.itim.roleengine.datamodel.Role)
     */
    public boolean addInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException {
        // LOCK is a string literal, so it is interned and every thread in the JVM that
        // synchronizes on it shares one monitor; this keeps validation and the write together
        // against other model updates made through this class.
        synchronized (LOCK) {
            try {
                // Validation runs before any write, so an exception other than
                // RedundantReferenceException leaves the method before the provider's
                // addInheritance is reached.
                validateNewInheritance(r1, r2);
                RoleDaoProvider roleDao = RoleFactory.gInstance()
                        .getRoleDaoProvider();
                roleDao.addInheritance(r1, r2);
                // The notification carries r2, the ascendant end of the edge; r1 is the
                // descendant, matching checkCycle's edge from decRole to ascRole.
                SODRoleUtil.instance.roleInheritanceUpdate(r2.getId());
                return true;
            } catch (RedundantReferenceException allow) {
                /*
                 * a redundant inheritance is still added
                 */
                RoleDaoProvider roleDao = RoleFactory.gInstance()
                        .getRoleDaoProvider();
                // A redundant edge is written the same way, so the caller sees true whether or not
                // redundancy was reported.
                roleDao.addInheritance(r1, r2);
                SODRoleUtil.instance.roleInheritanceUpdate(r2.getId());
                return true;
            }
        }
    }

    /**
     * @see com.ibm.itim.roleengine.RoleModelManager#deleteInheritance(com.ibm.itim.roleengine.datamodel.Role,
     *      com.ibm.itim.roleengine.datamodel.Role)
     */
    public void deleteInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException {
        synchronized (LOCK) {
            RoleDaoProvider roleDao = RoleFactory.gInstance()
                    .getRoleDaoProvider();
            // Removal also happens under LOCK and is followed by the same SoD notification for the
            // ascendant r2.
            roleDao.removeInheritance(r1, r2);
            SODRoleUtil.instance.roleInheritanceUpdate(r2.getId());
        }
    }

    /**
     * @see com.ibm.itim.roleengine.RoleModelManager#deleteAllAscendents(com.ibm.itim.roleengine.datamodel.Role)
     */
    public void deleteAllAscendents(Role descendent)
            throws DataModelCommunicationException, RoleAnalysisException {
        synchronized (LOCK) {
            // get all immediate parents
            RoleDaoProvider roleDao = RoleFactory.gInstance()
                    .getRoleDaoProvider();
            Set<Role> parentRoles = roleDao.getImmediateAscendents(descendent);
            // A null or empty parent set means there is nothing to remove, so the method returns
            // before any edge set is built.
            if (parentRoles == null || parentRoles.size() == 0) {
                return;
            }
            // remove inheritance

            HashSet<Edge<Role>> edgeSet = new HashSet<Edge<Role>>();
            // Each edge runs from the descendant to one parent, the direction used when
            // inheritances are checked and added. With parents P and Q this yields two edges,
            // removed together in one removeRoleGraph call.
            for (Role parentRole : parentRoles) {
                edgeSet
                        .add(new Edge<Role>(new Vertex<Role>(descendent.getId(),
                                descendent), new Vertex<Role>(parentRole
                                .getId(), parentRole)));
            }
            roleDao.removeRoleGraph(edgeSet);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.roleengine.RoleModelManager#validateNewInheritance(com.ibm.itim.roleengine.datamodel.Role,
     *      com.ibm.itim.roleengine.datamodel.Role)
     */
    public void validateNewInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException {
        // do the role model validation
        RoleAnalyzer roleAuthority = RoleFactory.gInstance().getRoleAuthority();
        // Checks run in a fixed order (redundancy, then cycle, then SoD), and the first one that
        // fails throws, so the later checks are not evaluated.
        if (roleAuthority.checkRedundency(r1, r2)) {
            // These message arguments list the ascendant id first and the descendant id second;
            // the SoD message below uses the opposite order.
            String[] args = { r2.getId(), r1.getId() };
            throw new RedundantReferenceException(
                    "com.ibm.itim.apps.ejb.role.REDUNDANT_ERROR", args);
        }
        if (roleAuthority.checkCycle(r1, r2)) {
            String[] args = { r2.getId(), r1.getId() };
            throw new ConflictingRoleModelException(
                    "com.ibm.itim.apps.ejb.role.CYCLE_ERROR", args);
        }
        // Failures inside violateSOD already arrive here as RoleAnalysisException.
        Collection<IRuleResult> violations = violateSOD(r1.getId(), r2.getId());
        if (violations.size() > 0) {
            Iterator it = violations.iterator();
            StringBuffer arg3 = new StringBuffer();
            while (it.hasNext()) {
                // Each violation is taken to be a RuleResult; any other IRuleResult implementation
                // would throw ClassCastException at this cast.
                RuleResult violatedRule = (RuleResult) it.next();
                try {
                    // The policy name comes from the rule's parent entity. If it cannot be read,
                    // the entry still names the rule behind a fixed error prefix, so one
                    // unresolvable policy does not hide the others.
                    String policyname = violatedRule.getImplEntity()
                            .getParent().getDirectoryObject().getName();
                    arg3.append(policyname + "/" + violatedRule.getRuleName()
                            + ",");
                } catch (ModelCommunicationException mce) {
                    arg3.append("error resolve policy/"
                            + violatedRule.getRuleName() + ",");
                } catch (ModelIntegrityException mie) {
                    arg3.append("error resolve policy/"
                            + violatedRule.getRuleName() + ",");
                }
            }
            // For rules x in policy P and y in policy Q, the third argument reads P/x,Q/y, with
            // its trailing comma kept.
            String[] args = { r1.getId(), r2.getId(), arg3.toString() };
            throw new SODException(
                    "com.ibm.itim.apps.ejb.role.ADD_MEMBER_CAUSE_SOD_VIOLATION",
                    args);
        }
    }

    /**
     * @see com.ibm.itim.roleengine.RoleAnalyzer#getRelatedRoles(com.ibm.itim.roleengine.datamodel.Role)
     */
    public SearchResults<Role> getRelatedRoles(Role curRole)
            throws DataModelCommunicationException, RoleAnalysisException {
        // Reads here and below go straight to the analyzer or provider without taking LOCK.
        RoleAnalyzer roleAuthority = RoleFactory.gInstance().getRoleAuthority();
        return roleAuthority.getRelatedRoles(curRole);
    }

    /**
     * @see com.ibm.itim.roleengine.RoleModelManager#getImmediateAscendents(com.ibm.itim.roleengine.datamodel.Role)
     */
    public Set<Role> getImmediateAscendents(Role source)
            throws DataModelCommunicationException, RoleAnalysisException {
        RoleDaoProvider roleDao = RoleFactory.gInstance()
                .getRoleDaoProvider();
        return roleDao.getImmediateAscendents(source);
    }

    /**
     * @see com.ibm.itim.roleengine.RoleModelManager#getImmediateDescendents(com.ibm.itim.roleengine.datamodel.Role)
     */
    public Set<Role> getImmediateDescendents(Role sink)
            throws DataModelCommunicationException, RoleAnalysisException {
        RoleDaoProvider roleDao = RoleFactory.gInstance()
                .getRoleDaoProvider();
        return roleDao.getImmediateDescendents(sink);
    }

    /*
     * SOD role-role inheritance validation, return the collection of SOD rule
     * results which would be violated by the inheritance
     */
    public Collection<IRuleResult> violateSOD(String R1, String R2) throws RoleAnalysisException {
        Collection<IRuleResult> returnList = new ArrayList<IRuleResult>();
        // This is a HashSet, so a role reached from both R1 and R2 is passed to the evaluator only
        // once.
        Collection<String> roleDNs = new HashSet<String>();
        try {
            RoleAnalyzer roleAnalyzer = RoleFactory.gInstance()
                    .getRoleAuthority();
            // Roles are rebuilt from their ids alone; R2 is the ascendant and R1 the descendant of
            // the proposed edge.
            Role aRole = new RoleImpl(R2);
            SearchResults<Role> authorizedRoles = roleAnalyzer
                    .getAuthorizedRoles(aRole);
            SearchResults<Role> descendantRoles = roleAnalyzer
                    .getDescendantRoles(new RoleImpl(R1));
            Iterator<Role> roleIt = authorizedRoles.iterator();
            while (roleIt.hasNext()) {
                Role role = roleIt.next();
                roleDNs.add(role.getId());
            }
            roleIt = descendantRoles.iterator();
            while (roleIt.hasNext()) {
                Role role = roleIt.next();
                roleDNs.add(role.getId());
            }

            // evaluate with sod auth
            SeparationOfDutyPolicyAuthority SoDPolicyAuth = new SeparationOfDutyPolicyAuthority();
            // The authority evaluates the merged ids as one group, and only results marked
            // violated are kept, so an empty list means no rule is broken.
            Collection<IRuleResult> evaluationResults = SoDPolicyAuth
                    .evaluate(roleDNs);
            for (IRuleResult result : evaluationResults) {
                if (result.isViolated()) {
                    returnList.add(result);
                }
            }
            return returnList;
        } catch (DataModelCommunicationException e) {
            // Both failure kinds are rethrown as RoleAnalysisException, keeping the message id but
            // with no substitution tokens.
            Object[] tokens = new Object[] {};
            throw new RoleAnalysisException(e.getMessageId(), tokens);
        } catch (ApplicationException e) {
    		Object[] tokens = new Object[]{};
       		throw new RoleAnalysisException(e.getMessageId(), tokens );
    	}
    }
}
