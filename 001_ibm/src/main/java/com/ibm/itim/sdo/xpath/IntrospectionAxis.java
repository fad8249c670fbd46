package com.ibm.itim.sdo.xpath;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.reflect.DefaultPropertyIntrospector;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;
import com.ibm.itim.sdo.reflect.PropertyIntrospectorFactory;

/**
 * An axis that steps through an object's properties: the introspector registered for the
 * object's class, else the bean introspector.
 */
public abstract class IntrospectionAxis implements XPathExpression {

    protected PropertyIntrospector getIntrospector(Object obj) throws SDOException {
        if (obj == null) throw new XPathEvaluationException("no object to step from");
        PropertyIntrospector introspector = PropertyIntrospectorFactory.getIntrospector(obj.getClass());
        return introspector != null ? introspector : new DefaultPropertyIntrospector();
    }
}
