package com.ibm.itim.roleengine.artifact;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.util.SearchResultsSet;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Walks a directed graph from a set of vertices, along the ascendents or (reversed) along the
 * descendents. Search strategy 1 goes depth first, any other breadth first.
 */
public class DirectedGraphTraverse<T> {

    public static final int DEPTH_FIRST = 1;

    private final DirectedGraph<T> graph;

    private final boolean reversed;

    private final int searchStrategy;

    public DirectedGraphTraverse(DirectedGraph<T> graph, boolean reversed, int searchStrategy) {
        this.graph = graph;
        this.reversed = reversed;
        this.searchStrategy = searchStrategy;
    }

    /**
     * True when target can be reached from start.
     */
    public boolean search(Vertex<T> start, Vertex<T> target) throws DataModelCommunicationException {
        Set<Vertex<T>> starts = new HashSet<Vertex<T>>();
        starts.add(start);
        return walk(starts, target).contains(target);
    }

    /**
     * Every vertex reached from vSet; the vertices of vSet themselves only when includeRoot.
     */
    public SearchResults<Vertex<T>> search(Set<Vertex<T>> vSet, boolean includeRoot)
            throws DataModelCommunicationException {
        Set<Vertex<T>> reached = walk(vSet, null);
        if (includeRoot) {
            Set<Vertex<T>> all = new LinkedHashSet<Vertex<T>>(vSet);
            all.addAll(reached);
            reached = all;
        }
        return new SearchResultsSet<Vertex<T>>(reached);
    }

    private Set<Vertex<T>> walk(Set<Vertex<T>> starts, Vertex<T> target)
            throws DataModelCommunicationException {
        Set<Vertex<T>> reached = new LinkedHashSet<Vertex<T>>();
        Deque<Vertex<T>> todo = new ArrayDeque<Vertex<T>>(starts);
        while (!todo.isEmpty()) {
            Vertex<T> v = (searchStrategy == DEPTH_FIRST) ? todo.pollLast() : todo.pollFirst();
            Set<Vertex<T>> next = reversed ? graph.getImmediateDescendents(v)
                    : graph.getImmediateAscendents(v);
            for (Vertex<T> n : next) {
                if (reached.add(n)) {
                    if (n.equals(target)) {
                        return reached;
                    }
                    todo.add(n);
                }
            }
        }
        return reached;
    }
}
