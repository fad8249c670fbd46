package com.ibm.itim.remoteservices.provider.itdiprovider.servicedef;

/**
 * An operation definition of a Directory Integrator service could not be read; the source (class or
 * connector) named, the kind of fault and its cause.
 */
public class ServiceTransException extends Exception {

    private static final long serialVersionUID = 1L;

    private String type;

    public ServiceTransException(String source, Throwable cause) {
        super(source, cause);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String toString() {
        return super.toString() + (type == null ? "" : " (" + type + ")");
    }
}
