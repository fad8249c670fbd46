package com.ibm.itim.roleengine.artifact;

import java.io.Serializable;

/**
 * A vertex of a directed graph: a name that identifies it and the data it stands for. Two
 * vertices with the same name are the same vertex.
 */
public class Vertex<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final T data;

    public Vertex(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }

    public int hashCode() {
        return name.hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof Vertex && name.equals(((Vertex<?>) o).name);
    }

    public String toString() {
        return name;
    }
}
