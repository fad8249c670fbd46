package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A join directive of the directory: how values of one attribute (erattributename) are joined (erdirectivetype). */
public class JoinDirectiveEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public JoinDirectiveEntity(DirectoryObject directive) {
        super(directive);
    }
}
