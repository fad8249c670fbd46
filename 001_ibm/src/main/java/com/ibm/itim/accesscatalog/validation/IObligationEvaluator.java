/*
 * Contract for evaluating obligations, returning the results found at a given validation level.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IValidationResult;

import java.util.List;

public interface IObligationEvaluator {
    
    public List<IValidationResult> evaluateObligations(IValidationResult.ValidationLevel level) throws ValidationException;
}
