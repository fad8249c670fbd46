package com.ibm.itim.policy.dynanalysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 *         Graph of services and their prerequisites. A service points to the services that need it
 *         first. resolve splits the graph into its connected components (services that depend on
 *         each other, directly or through others) and orders each component so that every service
 *         comes after its prerequisites.
 * 
 */
class PrerequisiteGraph {

    /** Status of a component whose services could all be ordered. */
    static final int STATUS_ORDERED = 0;

    /** Status of a component whose prerequisites form a cycle: the services of the cycle come last, as declared. */
    static final int STATUS_CYCLE = 1;

    /** The nodes by service dn, in the order the services were first named. */
    private final Map<String, PrerequisiteNode> nodes = new LinkedHashMap<String, PrerequisiteNode>();

    private List[] orderedComponents = new List[0];

    private int[] statusCodes = new int[0];

    /**
     * Declares the service and the services it needs first.
     * 
     * @param service the service, in the ownership type form.
     * @param prerequisites its prerequisites (ServiceEntityOwnershipType).
     */
    void declare(ServiceEntityOwnershipType service, Collection prerequisites) {
        PrerequisiteNode node = node(service, true);
        for (Iterator iter = prerequisites.iterator(); iter.hasNext();) {
            PrerequisiteNode prerequisite = node((ServiceEntityOwnershipType) iter.next(), false);
            if (!prerequisite.equals(node)) {
                prerequisite.addAdjacentTo(node);
                node.addAdjacentFrom(prerequisite);
            }
        }
    }

    /**
     * The node of the service. A declared service takes the place of a node made for it when it
     * was only named as a prerequisite, so its own form is the one given back.
     */
    private PrerequisiteNode node(ServiceEntityOwnershipType service, boolean declared) {
        String key = service.getServiceDN();
        PrerequisiteNode old = nodes.get(key);
        if (old != null && (!declared || old.getService() == service)) {
            return old;
        }
        PrerequisiteNode node = new PrerequisiteNode(service);
        if (old != null) {
            for (Object o : old.getAdjacentTo()) {
                PrerequisiteNode to = (PrerequisiteNode) o;
                node.addAdjacentTo(to);
                to.getAdjacentFrom().remove(old);
                to.addAdjacentFrom(node);
            }
            for (Object o : old.getAdjacentFrom()) {
                PrerequisiteNode from = (PrerequisiteNode) o;
                node.addAdjacentFrom(from);
                from.getAdjacentTo().remove(old);
                from.addAdjacentTo(node);
            }
        }
        nodes.put(key, node);
        return node;
    }

    /** Labels the connected components and orders the services of each. */
    void resolve() {
        for (PrerequisiteNode node : nodes.values()) {
            node.setComponentId(PrerequisiteNode.UNLABELED_ID);
            node.setFlag(false);
        }
        List<List<PrerequisiteNode>> components = new ArrayList<List<PrerequisiteNode>>();
        for (PrerequisiteNode start : nodes.values()) {
            if (start.getComponentId() != PrerequisiteNode.UNLABELED_ID) {
                continue;
            }
            int id = components.size();
            List<PrerequisiteNode> members = new ArrayList<PrerequisiteNode>();
            LinkedList<PrerequisiteNode> open = new LinkedList<PrerequisiteNode>();
            start.setComponentId(id);
            open.add(start);
            while (!open.isEmpty()) {
                PrerequisiteNode node = open.removeFirst();
                members.add(node);
                List<Object> neighbours = new ArrayList<Object>(node.getAdjacentTo());
                neighbours.addAll(node.getAdjacentFrom());
                for (Object o : neighbours) {
                    PrerequisiteNode next = (PrerequisiteNode) o;
                    if (next.getComponentId() == PrerequisiteNode.UNLABELED_ID) {
                        next.setComponentId(id);
                        open.add(next);
                    }
                }
            }
            components.add(members);
        }

        orderedComponents = new List[components.size()];
        statusCodes = new int[components.size()];
        for (int i = 0; i < components.size(); i++) {
            List<PrerequisiteNode> members = components.get(i);
            // a service is ready once all its prerequisites are placed
            LinkedList<PrerequisiteNode> ready = new LinkedList<PrerequisiteNode>();
            for (PrerequisiteNode node : members) {
                node.setCounter(node.getAdjacentFrom().size());
                if (node.getCounter() == 0) {
                    ready.add(node);
                }
            }
            List ordered = new ArrayList();
            while (!ready.isEmpty()) {
                PrerequisiteNode node = ready.removeFirst();
                node.setFlag(true);
                ordered.add(node.getService());
                for (Object o : node.getAdjacentTo()) {
                    PrerequisiteNode next = (PrerequisiteNode) o;
                    if (next.decrementCounter() == 0) {
                        ready.add(next);
                    }
                }
            }
            statusCodes[i] = STATUS_ORDERED;
            for (PrerequisiteNode node : members) {
                if (!node.getFlag()) {
                    statusCodes[i] = STATUS_CYCLE;
                    ordered.add(node.getService());
                }
            }
            orderedComponents[i] = ordered;
        }
    }

    /** The components that resolve found, each a list of its services with prerequisites first. */
    List[] getOrderedComponents() {
        return orderedComponents;
    }

    /** For each component of getOrderedComponents, STATUS_ORDERED or STATUS_CYCLE. */
    int[] getComponentStatusCodes() {
        return statusCodes;
    }
}
