/*
 * Resolves one named child property of the context object. The introspector chosen for that object
 * looks the property up by name, and the value, possibly null, is wrapped in a new context whose
 * parent is the incoming one. SDOException is rethrown as XPathException, and toString renders the
 * step as '/' plus the name.
 */
package com.ibm.itim.sdo.xpath;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class IntrospectionChildAxis extends IntrospectionAxis
{
    private static final PDLogger logger = JLogUtil.getTraceLogger(IntrospectionChildAxis.class);

    private String name;

    public IntrospectionChildAxis(String name)
    {
        this.name = name;
    }

    public XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException
    {
        Object result = null;

        try
        {
        	PropertyIntrospector introspector = getIntrospector(context.getObject());
        	
        	result = introspector.getPropertyValue(context.getObject(), name);

            // The null check keeps getClass from failing, and the level check skips building the
            // trace string unless the most detailed debug level is on.
            if (result != null)
            {
                if (logger.isLoggable(Level.DEBUG_MAX))
                {
                    logger.text(Level.DEBUG_MAX, this, "evaluate()", "Introspector returned type "
                            + result.getClass().getName() + " for " + name + " on "
                            + context.getObject().getClass().getName());                	
                }
            }
        }
        catch (SDOException e)
        {
            throw new XPathException(e.getMessage(), e);
        }

        // A missing property still yields a non-null context holding null, so a composite chain
        // does not stop here.
        return new XPathEvaluationContext(result, context);
    }

    public String toString()
    {
        return "/" + name;
    }
}
