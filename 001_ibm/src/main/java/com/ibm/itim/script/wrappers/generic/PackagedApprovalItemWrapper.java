package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.model.PackagedApprovalItem;

/**
 * Script wrapper for a packaged approval item of a recertification; its key finds the
 * item again in the script context.
 */
public class PackagedApprovalItemWrapper extends ObjectWrapperImpl {

    public PackagedApprovalItemWrapper() {
        super();
    }

    public PackagedApprovalItemWrapper(PackagedApprovalItem item) {
        super(item);
    }
}
