package com.ibm.itim.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalDocumentWrapper;
import com.ibm.itim.workflow.model.PackagedApprovalDocument;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle PackagedApprovalDocument objects. It instantiates a PackagedApprovalDocumentWrapper object.
 * </p>
 *<p>
 * <ul>
 * The following Methods are available:<br>
 * <pre>
 * paDoc.getAccessRequestResult()<br />
 * accessRequestResult.getAccessRequest()<br />
 * accessRequestResult.getAllRuleEvaluations()<br />
 * accessRequestResult.hasRuleViolations()<br />
 * accessRequestResult.getOwners()<br />
 * accessRequestResult.getInputAttributes()<br />
 * accessRequestResult.setInputAttributes(map)<br />
 * accessRequestResult.addOwner(person)<br />
 * paDoc.getOwners()<br/>
 * </pre>
 * <br/>
 *</ul>
 *</p>
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSPackagedApprovalDocumentWrapperFactory implements WrapperFactory {

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(JSPackagedApprovalDocumentWrapperFactory.class);

    private static final String CLASS_NAME = JSPackagedApprovalDocumentWrapperFactory.class
            .getName();

    /*
     * @see WrapperFactory#wrap
     */
    public ObjectWrapper wrap(Object obj, String lang, Object param) {
        
        // Only PackagedApprovalDocument instances are wrapped, and lang and param are ignored.
        // Anything else, null included, is traced and answered with null rather than an exception.
        if (obj instanceof PackagedApprovalDocument) {
            return new PackagedApprovalDocumentWrapper((PackagedApprovalDocument) obj);
        }
        // The null check keeps the trace message from failing when obj is null.
        traceLogger
                .text(Level.DEBUG_MIN,
                        CLASS_NAME,
                        "wrap",
                        "JSPackagedApprovalDocumentWrapperFactory called to wrap an object that is not a PackagedApprovalDocument, but a "
                                + (obj == null ? "null" : obj.getClass().getName()) + ".");
        return null;
    }

    /**
     * Returns the specified object.
     * @see WrapperFactory#getObjectToStore
     */
    public Object getObjectToStore(Object obj) {
        // The object is stored as given, with no unwrapping.
        return obj;
    }
}
