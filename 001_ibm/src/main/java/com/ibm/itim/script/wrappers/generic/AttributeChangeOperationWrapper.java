package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;

import java.util.Collection;

/**
 * One attribute change as scripts see it: the attribute name, the modification action and the
 * values changed.
 */
public class AttributeChangeOperationWrapper extends ObjectWrapperImpl {

    public String attr = null;
    public int op = 0;
    public Object[] values = null;

    public AttributeChangeOperationWrapper(AttributeChangeOperation aco) {
        super(aco);
        // the first value with a name gives the attribute and its values
        Collection col = aco.getChangeData();
        if (col != null) {
            for (Object o : col) {
                AttributeValue av = (AttributeValue) o;
                if (av != null && av.getName() != null) {
                    attr = av.getName();
                    values = av.getValues() == null ? null : av.getValues().toArray();
                    break;
                }
            }
        }
        op = aco.getModificationAction();
    }
}
