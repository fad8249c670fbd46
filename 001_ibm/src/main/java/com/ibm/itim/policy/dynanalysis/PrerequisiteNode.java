package com.ibm.itim.policy.dynanalysis;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 *         Represent node in directed acyclic graph of services.
 * 
 */
class PrerequisiteNode {

    /**
     * Component id a node holds until the graph assigns one. The one-argument constructor starts
     * every node here.
     */
    static final int UNLABELED_ID = -1;

    static final String ERROR_DN = "cn=error";

    private int componentId;

    private ServiceEntityOwnershipType service;

    private HashSet adjacentTo = new HashSet();

    private HashSet adjacentFrom = new HashSet();

    private boolean flag = false;

    private int counter = 0;

    /**
     * Instantiates a new service in this node.
     * 
     * @param componentId Id of strongly-connected component.
     * @param service The service itself in this node, best represented in the ownership type
     *            form.
     */
    PrerequisiteNode(int componentId, ServiceEntityOwnershipType service) {
        this.componentId = componentId;
        this.service = service;
    }

    /**
     * Instantiates a new service in this node with an unlabeled component id.
     * 
     * @param service The service itself in this node, best represented in the ownership type
     *            form.
     */
    PrerequisiteNode(ServiceEntityOwnershipType service) {
        this(UNLABELED_ID, service);
    }

    /**
     * Returns the dn of the service represented by the node.
     * 
     * @return the dn of service.
     */
    String getKey() {
        return (service == null) ? ERROR_DN : service.getServiceDN();
    }

    /**
     * @param node the node this node points to
     */
    void addAdjacentTo(PrerequisiteNode node) {
        adjacentTo.add(node);
    }

    Set getAdjacentTo() {
        return adjacentTo;
    }

    void addAdjacentFrom(PrerequisiteNode node) {
        adjacentFrom.add(node);
    }

    Set getAdjacentFrom() {
        return adjacentFrom;
    }

    ServiceEntityOwnershipType getService() {
        return service;
    }

    int getComponentId() {
        return componentId;
    }

    void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    boolean getFlag() {
        return flag;
    }

    void setFlag(boolean flag) {
        this.flag = flag;
    }

    int getCounter() {
        return counter;
    }

    void setCounter(int i) {
        counter = i;
    }

    /**
     * Returns the value after the change, so a counter of 3 becomes 2 and 2 is returned.
     */
    int decrementCounter() {
        return --counter;
    }

    int incrementCounter() {
        return ++counter;
    }

    /**
     * Identity is the service DN, compared case-sensitively, so each adjacency set holds at most
     * one node per DN. Nodes with a null service all share ERROR_DN and count as equal.
     */
    public int hashCode() {
        return getKey().hashCode();
    }

    public boolean equals(Object o) {
        if (o instanceof PrerequisiteNode) {
            return getKey().equals(((PrerequisiteNode) o).getKey());
        } else {
            return false;
        }
    }

}
