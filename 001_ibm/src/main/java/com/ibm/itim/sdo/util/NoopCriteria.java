/*
 * Passes values through unchanged: the two-argument visit returns the property's value, raw for
 * types TypeMapper calls primitive and as a DataObject otherwise, while the three-argument visit
 * returns null and the start and end hooks do nothing.
 */
package com.ibm.itim.sdo.util;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

public class NoopCriteria implements TraversalCriteria
{
    public Object visit(DataObject obj, Property prop) throws SDOException
    {
        Object o = null;
        
        if (TypeMapper.isPrimitive(prop.getType()))
        {
            o = obj.get(prop);
        }
        else
        {
            o = obj.getDataObject(prop);
        }
        
        return o;
    }
    
    public Object visit( DataObject obj, Property prop, 
            DataObject dObj) throws SDOException
    {
        // Returning null ends a CompositeCriteria chain at this criterion.
        return null;
    }
    
    public void endDataObject(DataObject dObj) throws SDOException
    {
    }
    
    public void startDataObject(DataObject dObj) throws SDOException
    {
    }

}
