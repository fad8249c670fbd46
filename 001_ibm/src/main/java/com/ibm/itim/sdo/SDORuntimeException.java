package com.ibm.itim.sdo;

/** An SDOException met where the data object interfaces allow no checked exception. */
public class SDORuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SDORuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
