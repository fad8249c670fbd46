package com.ibm.itim.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalItemWrapper;
import com.ibm.itim.workflow.model.PackagedApprovalItem;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * <p>
 * This WrapperFactory has been instantiated by the WrapperRepository to handle PackagedApprovalItem objects. It instantiates a PackagedApprovalItemWrapper object.
 * </p>
 *<p>
 * <ul>
 * The following Methods are available:<br>
* <pre>
 * getAccessRequest()<br />
 * paDoc.getApprovals(boolean)<br />
 * paDoc.getConflictingAccessItems()<br />
 * paDoc.getJH_id()<br />
 * paDoc.getJH_type()<br />
 * paDoc.getJH_notes()<br />
 * paDoc.getJH_attributes()<br />
 * paDoc.getJH_delegatedPeers()<br />
 * paDoc.getJH_delegatedRecipients()<br />
 * paDoc.getJH_effectiveRecipients()<br />
 * paDoc.getJH_filteredAttrNames()<br />
 * paDoc.getJH_forwardedRecipients()<br />
 * paDoc.getJH_location()<br />
 * paDoc.getJH_readOnlyMemberName()<br />
 * paDoc.getJH_readOnlyOwnerName()<br />
 * paDoc.getJH_recipient()<br />
 * </pre>
 * <br/>
 *</ul>
 *</p>
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSPackagedApprovalItemWrapperFactory implements WrapperFactory {

    private static final PDLogger traceLogger = JLogUtil
            .getTraceLogger(JSPackagedApprovalItemWrapperFactory.class);

    private static final String CLASS_NAME = JSPackagedApprovalItemWrapperFactory.class
            .getName();

    /*
     * @see WrapperFactory#wrap
     */
    public ObjectWrapper wrap(Object obj, String lang, Object param) {
        
        // Only PackagedApprovalItem instances are wrapped, and lang and param are ignored.
        // Anything else, null included, is traced and answered with null rather than an exception.
        if (obj instanceof PackagedApprovalItem) {
            return new PackagedApprovalItemWrapper((PackagedApprovalItem) obj);
        }
        // The null check keeps building the trace message from failing when obj is null.
        traceLogger
                .text(Level.DEBUG_MIN,
                        CLASS_NAME,
                        "wrap",
                        "JSPackagedApprovalItemWrapperFactory called to wrap an object that is not a PackagedApprovalItem, but a "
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
