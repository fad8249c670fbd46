package com.ibm.itim.common;

import java.io.Serializable;

/** How a bulk process ended, with the data it made (an export's CSV) and its messages. */
public class BulkProcessResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Outcome { SUCCESS, FAILURE, ABORTED }

    private final Outcome outcome;
    private final Object data;
    private final Object messages;

    public BulkProcessResult(Outcome outcome, Object data, Object messages) {
        this.outcome = outcome;
        this.data = data;
        this.messages = messages;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public Object getData() {
        return data;
    }

    public Object getMessages() {
        return messages;
    }
}
