package com.ibm.itim.script.extensions.model;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The directory context that model script beans search in, read from the script context.
 */
public interface ModelBean {

    CompoundDN createImplicitContext(ScriptContextDAO dao) throws ScriptEvaluationException;

    DirectoryObjectEntity getLogicalContext(ScriptContextDAO dao);

    DistinguishedName getRootDN(ScriptContextDAO dao);

    String getServiceProfileContext(ScriptContextDAO dao);
}
