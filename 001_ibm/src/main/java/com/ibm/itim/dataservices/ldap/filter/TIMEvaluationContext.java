package com.ibm.itim.dataservices.ldap.filter;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** The context of a filter evaluated against an entity of the directory (relationships start from it). */
public class TIMEvaluationContext extends CommonEvaluationContext {
    private final DirectoryObjectEntity entity;

    public TIMEvaluationContext(DirectoryObjectEntity entity) {
        this.entity = entity;
    }

    public DirectoryObjectEntity getDirectoryObjectEntity() {
        return entity;
    }

    public AttributeValues getAttributeValues() {
        return entity.getDirectoryObject().getAttributes();
    }
}
