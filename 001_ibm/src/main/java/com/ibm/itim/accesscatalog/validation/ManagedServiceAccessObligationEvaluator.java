/*
 * Evaluates obligations for a managed service access request by handing a concrete
 * ManagedServiceAccessRequest to a NewServiceRequestObligationEvaluator, along with the requester,
 * requestee and existing accounts given to the constructor. A request of any other
 * IManagedServiceAccessRequest type, or a null request, produces an empty list.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IManagedServiceAccessRequest;
import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ManagedServiceAccessObligationEvaluator implements IObligationEvaluator {

    private static String CLASS_NAME = ManagedServiceAccessObligationEvaluator.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Context stored by the constructor and forwarded unchanged to the delegate on each
     * evaluation.
     */
    private SystemUserEntity requester = null;
    private PersonEntity requestee = null;
    private IManagedServiceAccessRequest request = null;
    private Collection<AccountEntity> existingAccounts = null;

    /**
     * Constructs the evaluator.
     * @param requester The requesting user.
     * @param requestee The person the access is requested for.
     * @param request The access request object.
     * @param existingAccounts The existing accounts to evaluate against.
     */
    public ManagedServiceAccessObligationEvaluator(SystemUserEntity requester,
            PersonEntity requestee, IManagedServiceAccessRequest request, Collection<AccountEntity> existingAccounts) {
        this.requester = requester;
        this.requestee = requestee;
        this.request = request;
        this.existingAccounts = existingAccounts;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.accesscatalog.validation.IObligationEvaluator#evaluateObligations(com.ibm.itim.accesscatalog.IValidationResult.ValidationLevel)
     */
    public List<IValidationResult> evaluateObligations(IValidationResult.ValidationLevel level) throws ValidationException {
        List<IValidationResult> results = new ArrayList<IValidationResult>();
        // instanceof is false for null, so a missing request gives an empty result instead of
        // failing.
        if (request instanceof ManagedServiceAccessRequest) {
            ManagedServiceAccessRequest newRequest = (ManagedServiceAccessRequest) request;
            // A new delegate is built on each call; its results are appended in the order it
            // returns them, and its ValidationException propagates to the caller.
            results.addAll(new NewServiceRequestObligationEvaluator(requester, requestee,
                    newRequest, existingAccounts).evaluateObligations(level));
        }
        return results;
    }
}
