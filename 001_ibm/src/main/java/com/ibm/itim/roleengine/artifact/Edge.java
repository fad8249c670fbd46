package com.ibm.itim.roleengine.artifact;

import java.io.Serializable;

/**
 * A directed edge from a source vertex to a sink vertex (in the role model, from a role to the
 * role it inherits from).
 */
public class Edge<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Vertex<T> source;

    private final Vertex<T> sink;

    public Edge(Vertex<T> source, Vertex<T> sink) {
        this.source = source;
        this.sink = sink;
    }

    public Vertex<T> getSource() {
        return source;
    }

    public Vertex<T> getSink() {
        return sink;
    }

    public int hashCode() {
        return source.hashCode() * 31 + sink.hashCode();
    }

    public boolean equals(Object o) {
        if (!(o instanceof Edge)) {
            return false;
        }
        Edge<?> e = (Edge<?>) o;
        return source.equals(e.source) && sink.equals(e.sink);
    }

    public String toString() {
        return source + "->" + sink;
    }
}
