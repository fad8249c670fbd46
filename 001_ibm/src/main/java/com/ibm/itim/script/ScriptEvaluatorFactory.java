package com.ibm.itim.script;

import com.ibm.itim.script.bsf.ITIMBSFScriptEvaluator;

/**
 * Makes the evaluators of the host components.
 */
public class ScriptEvaluatorFactory {

    public static ScriptEvaluator newInstance() {
        return new ITIMBSFScriptEvaluator();
    }
}
