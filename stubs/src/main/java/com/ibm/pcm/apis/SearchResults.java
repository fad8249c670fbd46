// Stand-in for the content repository API (com.ibm.pcm.apis): the resources a search found.
package com.ibm.pcm.apis;

import java.util.Vector;

public class SearchResults {
    private final Vector results;

    public SearchResults(Vector results) {
        this.results = results;
    }

    public int getResultsSize() {
        return results.size();
    }

    public Vector getAllResults() {
        return results;
    }
}
