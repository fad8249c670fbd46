package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptInterface;

/**
 * A host whose scripts act on a subject (subject), such as the person an account is for.
 */
public interface SubjectScriptInterface extends ScriptInterface {

    Object getSubject();
}
