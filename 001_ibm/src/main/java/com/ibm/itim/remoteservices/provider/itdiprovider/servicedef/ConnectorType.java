/*
 * Describes one connector by its name, fixed at construction, and by four lists of the parts it
 * maps.
 */
package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

/**
 * A connector of an operation definition: its name, and the fields and parameters it maps.
 */
public class ConnectorType {

    private final String name;

    /**
     * The four lists start empty and are never replaced. Each getter returns the list itself, so
     * callers fill a connector by adding to what the getter returns.
     */
    private final SearchableVector input = new SearchableVector();

    private final SearchableVector output = new SearchableVector();

    private final SearchableVector parameter = new SearchableVector();

    private final SearchableVector dispatcherParameter = new SearchableVector();

    public ConnectorType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SearchableVector getInput() {
        return input;
    }

    public SearchableVector getOutput() {
        return output;
    }

    public SearchableVector getParameter() {
        return parameter;
    }

    public SearchableVector getDispatcherParameter() {
        return dispatcherParameter;
    }
}
