package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.model.PackagedApprovalDocument;

/**
 * Script wrapper for a packaged approval document of a recertification; its key finds the
 * document again in the script context.
 */
public class PackagedApprovalDocumentWrapper extends ObjectWrapperImpl {

    public PackagedApprovalDocumentWrapper() {
        super();
    }

    public PackagedApprovalDocumentWrapper(PackagedApprovalDocument document) {
        super(document);
    }
}
