// Stand-in for the collaboration platform's exceptions (com.ibm.workplace.search.exception).
package com.ibm.workplace.search.exception;

import java.util.Arrays;

public class SearchException extends Exception {
    public SearchException(String message) {
        super(message);
    }

    public SearchException(Object[] args, Throwable cause) {
        super(Arrays.toString(args), cause);
    }
}
