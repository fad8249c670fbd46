/*
 * Context for an operation a user asks for: it records who asks, and optionally when the operation
 * runs and which callback is told of it.
 */
package com.ibm.itim.orchestration;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.type.ICallback;

import java.util.Date;

/** An operation a user requests, now or at a date. */
public class UserOrchestrationContext extends AbstractOrchestrationContext {
    private final DistinguishedName user;
    private String justification;

    /**
     * The three shorter constructors fill a missing schedule date or callback with null, and a
     * null date runs the operation now.
     */
    public UserOrchestrationContext(DistinguishedName user) {
        this(user, null, null);
    }

    public UserOrchestrationContext(DistinguishedName user, ICallback callback) {
        this(user, null, callback);
    }

    public UserOrchestrationContext(DistinguishedName user, Date scheduleDate) {
        this(user, scheduleDate, null);
    }

    public UserOrchestrationContext(DistinguishedName user, Date scheduleDate, ICallback callback) {
        super(scheduleDate, callback);
        this.user = user;
    }

    public DistinguishedName getUser() {
        return user;
    }

    public String getJustification() {
        return justification;
    }
}
