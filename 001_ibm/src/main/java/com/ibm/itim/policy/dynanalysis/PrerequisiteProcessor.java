package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * 
 *         Class that transform the services from a policy's form (security type) to graph topology
 *         and identify the strongly connected components.
 * 
 */
public class PrerequisiteProcessor {
    /**
     * Values of returnType. They choose the form of the elements that getOrderedSequences returns.
     */
    public static final int RETURN_SERVICEENTITY = 0;

    public static final int RETURN_SERVICEDN = 1;

    public static final int RETURN_SERVICEENTITYOWNERSHPTYPE = 2;

    // logging facility
    private final static String CLASS_NAME = PrerequisiteProcessor.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Created once per processor and never replaced by resolve, so a second resolve call declares
     * into the same graph.
     */
    private PrerequisiteGraph graph = null;

    private int returnType = RETURN_SERVICEENTITY;

    /**
     * Constructor.
     */
    public PrerequisiteProcessor() {
        graph = new PrerequisiteGraph();
    }

    /**
     * Method that transform services, best presented with ServiceEntity to graph topology and
     * identify the strongly connected components.
     * 
     * @param serviceEntities, set of services of ServiceEntity type
     * @throws PolicyAnalysisException, when a communication or integrity exception is thrown from
     *             the model interfaces
     */
    public void resolve(Set<ServiceEntity> serviceEntities) throws PolicyAnalysisException {
        Set lightServiceEntities = new HashSet();
        for (ServiceEntity svcEntity : serviceEntities) {
            // Wrapped with no policy information. getOrderedSequences later turns these back into
            // ServiceEntity objects.
            ServiceEntityOwnershipType soft = new ServiceEntityOwnershipType(svcEntity, null);
            lightServiceEntities.add(soft);
        }
        resolve(lightServiceEntities, RETURN_SERVICEENTITY);

    }

    /**
     * Method that transform services, best presented with ServiceEntitiesOwnershipType to graph
     * topology and identify the strongly connected components.
     * 
     * @param serviceEntities, set of services of ServiceEntityOwnershipType, ServiceEntityOwnershipType
     *            model a service with its policy information.
     * @param isOfServiceEntitiestype, selects the form in which getOrderedSequences() returns its
     *            result.
     * @throws PolicyAnalysisException, when a communication or integrity exception is thrown from
     *             the model interfaces
     */
    public void resolve(Set<ServiceEntityOwnershipType> serviceEntities, int isOfServiceEntitiestype)
            throws PolicyAnalysisException {
        // Set before any service is read, so it changes even if this call then throws.
        returnType = isOfServiceEntitiestype;
        Iterator iter = serviceEntities.iterator();
        while (iter.hasNext()) {
            ServiceEntityOwnershipType serviceEntity = (ServiceEntityOwnershipType) iter.next();
            // Any model failure stops the loop at once. graph.resolve() is then not run, and
            // services already declared stay in the graph.
            try {
                Collection prerequisites = serviceEntity.getPreRequisites();
                prerequisites.iterator();
                Set affectedPrerequisites = new HashSet(prerequisites);
                // Only prerequisites that are themselves in the input set are declared, matched by
                // DN ignoring case. This keeps edges from leading to services outside the set.
                affectedPrerequisites = retain(affectedPrerequisites, serviceEntities);
                graph.declare(serviceEntity, affectedPrerequisites);
            } catch (ModelCommunicationException mce) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAffectedServices", mce);
                throw new PolicyAnalysisException(
                        "com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR",
                        new Object[] { mce.getLocalizedMessage() }, mce);
            } catch (ModelIntegrityException mie) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAffectedServices", mie);
                throw new PolicyAnalysisException(
                        "com.ibm.itim.policy.dynanalysis.INTEGRITY_ERROR",
                        new Object[] { mie.getLocalizedMessage() }, mie);
            } catch (ObjectNotFoundException onfe) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "resolveAffectedServices", onfe);
                throw new PolicyAnalysisException(
                        "com.ibm.itim.policy.dynanalysis.INTEGRITY_ERROR",
                        new Object[] { onfe.getLocalizedMessage() }, onfe);
            }
        }
        graph.resolve();
    }

    /**
     * Method that gets the result of earlier resolve operation, ordered sequence of strongly
     * connected components.
     * 
     * @return 2 dimensional List of List. First level list contains one list per each network of
     *         strongly connected component, ordered by their dependency, least dependent firsthand.
     * @throws PolicyAnalysisException, when communication or integrity exception happens
     */
    public List[] getOrderedSequences() throws PolicyAnalysisException {
        if (returnType == RETURN_SERVICEENTITY) {
            try {
                List[] orderedComponents = graph.getOrderedComponents();
                List[] orderedComponentsEntity = new List[orderedComponents.length];
                for (int i = 0; i < orderedComponents.length; i++) {
                    List orderedSeq = orderedComponents[i];
                    List orderSeqDN = new ArrayList();
                    for (Iterator iter = orderedSeq.iterator(); iter.hasNext();) {
                        // Each element is looked up again as a ServiceEntity. This is why only
                        // this branch can fail with model exceptions.
                        orderSeqDN.add(StaticUtils
                                .getServiceEntity((ServiceEntityOwnershipType) iter.next()));
                    }
                    orderedComponentsEntity[i] = orderSeqDN;
                }
                return orderedComponentsEntity;
            } catch (ObjectNotFoundException onfe) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getOrderedSequences", onfe);
                throw new PolicyAnalysisException(
                        "com.ibm.itim.policy.dynanalysis.INTEGRITY_ERROR",
                        new Object[] { onfe.getLocalizedMessage() }, onfe);
            } catch (ModelCommunicationException mce) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getOrderedSequences", mce);
                throw new PolicyAnalysisException(
                        "com.ibm.itim.policy.dynanalysis.COMMUNICATION_ERROR",
                        new Object[] { mce.getLocalizedMessage() }, mce);
            }
        } else if (returnType == RETURN_SERVICEDN) {
            List[] orderedComponents = graph.getOrderedComponents();
            List[] orderedComponentsDN = new List[orderedComponents.length];
            for (int i = 0; i < orderedComponents.length; i++) {
                List orderedSeq = orderedComponents[i];
                List orderSeqDN = new ArrayList();
                for (Iterator iter = orderedSeq.iterator(); iter.hasNext();) {
                    // The elements are copied unchanged. Only the outer array and the inner lists
                    // are new.
                    orderSeqDN.add((ServiceEntityOwnershipType) iter.next());
                }
                orderedComponentsDN[i] = orderSeqDN;
            }
            return orderedComponentsDN;
        } else {
            // Returns whatever the graph gives, without copying it here.
            return graph.getOrderedComponents();
        }
    }

    /**
     * Get the strongly connected components interdependency.
     * 
     * @return Status code of connected components.
     * @see com.ibm.itim.policy.dynanalysis.PrerequisiteGraph#getComponentStatusCodes()
     */
    int[] getStatus() {
        return graph.getComponentStatusCodes();
    }

    /**
     * Keeps objects in list1 whose service dn also occurs in list2
     * 
     * @param list1 containing the candidates for the result
     * @param list2 the services to match against
     */
    Set<ServiceEntityOwnershipType> retain(Set<ServiceEntityOwnershipType> list1,
            Set<ServiceEntityOwnershipType> list2) {
        // The result keeps the objects from list1, not the matching ones from list2. Cost is the
        // size of list1 times the size of list2, and an empty list2 gives an empty set.
        Set result = new HashSet();
        for (ServiceEntityOwnershipType seo : list1) {
            for (ServiceEntityOwnershipType seo2 : list2) {
                if (seo.getServiceDN().equalsIgnoreCase(seo2.getServiceDN())) {
                    result.add(seo);
                    break;
                }
            }
        }
        return result;
    }
}
