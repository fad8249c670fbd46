/*
 * Runs a list of traversal criteria in the order they were added, acting as one criterion. The
 * two-argument visit stops at the first criterion that returns null, the three-argument visit
 * pipes the data object through each criterion in turn, and the start and end hooks reach every
 * criterion. With A returning X and B returning null, visit returns null and any later criteria
 * are skipped.
 */
package com.ibm.itim.sdo.util;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeCriteria implements TraversalCriteria
{
    /**
     * May hold nulls, which every loop skips.
     */
    private List  criteria   = new ArrayList(); 
    private boolean depthFirst;
    
    /**
     * Appends without checking, so nulls and duplicates are kept.
     */
    public void addCriteria(TraversalCriteria criteria) throws SDOException
    {
            this.criteria.add(criteria);
        
    }
    
    public Object visit(DataObject obj, Property prop) throws SDOException
    {
        Object result = null;
        boolean done = false;
        for (Iterator it = criteria.iterator() ; it.hasNext() && !done ; )
        {
            TraversalCriteria criteria = (TraversalCriteria)it.next();
            if (criteria != null)
            {
                result = criteria.visit(obj, prop);
                if (result == null) done = true;
            }
        }
        // An empty list, or one holding only nulls, returns null.
        return result;
    }

    public Object visit( DataObject obj, Property prop,
            DataObject dObj) throws SDOException
    {
        // Starts from dObj, so an empty list returns it unchanged.
        Object result = dObj;
        boolean  done = false;
        
        for (Iterator it = criteria.iterator() ; it.hasNext() && !done ; )
        {
            TraversalCriteria criteria = (TraversalCriteria)it.next();
            if (criteria != null)
            {
                // Each result must be a DataObject, or the cast fails when it is passed to the
                // next criterion.
                result = criteria.visit(obj, prop, (DataObject)result);
                if (result == null) done = true;
            }
        }

        return result;
    }

    public void endDataObject(DataObject dObj)  throws SDOException
    {
        for (Iterator it = criteria.iterator() ; it.hasNext() ; )
        {
            TraversalCriteria criteria = (TraversalCriteria)it.next();
            if (criteria != null)
            {
                criteria.endDataObject(dObj);
            }
        }

    }

    public void startDataObject(DataObject dObj) throws SDOException
    {
        for (Iterator it = criteria.iterator() ; it.hasNext() ; )
        {
            TraversalCriteria criteria = (TraversalCriteria)it.next();
            if (criteria != null)
            {
                criteria.startDataObject(dObj);
            }
        }
        
    }
}
