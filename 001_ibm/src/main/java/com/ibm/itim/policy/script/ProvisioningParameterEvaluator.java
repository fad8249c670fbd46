package com.ibm.itim.policy.script;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Runs the scripts of provisioning policy parameters in a host component (e.g. ProvisioningPolicy)
 * with a parameter script context; each script's result is the parameter's values as text.
 * dispose() releases the script engine.
 */
public class ProvisioningParameterEvaluator {

    private final ScriptEvaluator evaluator;

    public ProvisioningParameterEvaluator(String hostComponentName, ProvisioningPolicyParameterScriptContext context)
            throws ScriptException {
        evaluator = ScriptEvaluatorFactory.newInstance();
        evaluator.initialize(hostComponentName, context);
    }

    /** The values the script returns: each element of an array or collection, else the one value; none for null. */
    public Collection<String> evaluate(String script)
            throws ScriptException, PolicyAuthorityException, ModelCommunicationException {
        Object result = evaluator.evaluate(script);
        Collection<String> values = new ArrayList<String>();
        if (result instanceof Object[]) {
            for (Object v : (Object[]) result) {
                values.add(String.valueOf(v));
            }
        } else if (result instanceof Collection) {
            for (Object v : (Collection<?>) result) {
                values.add(String.valueOf(v));
            }
        } else if (result != null) {
            values.add(result.toString());
        }
        return values;
    }

    public void dispose() {
        evaluator.dispose();
    }
}
