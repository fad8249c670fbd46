// Stand-in for the portal's model failure (com.ibm.portal.ModelException).
package com.ibm.portal;

public class ModelException extends WpsException {
    public ModelException(String message) {
        super(message);
    }
}
