package com.ibm.itim.systemConfig.datasync;

import java.util.Iterator;

/**
 * Base interface of AccessCollection.
 * 
 *
 */
public interface AccessCollection<P>
{
   /**
    * Adds an access object into the collection.
    * 
    * @param p
    *          The access object.
    */
   void add(P p);

   /**
    * Checks if the collection is empty.
    * 
    * @return Returns true if the collection is empty, otherwise returns false.
    */
   boolean isEmpty();

   /**
    * Returns an iterator to iterate the collection.
    * 
    * @return Returns an iterator.
    */
   Iterator<P> iterator();

   /**
    * Returns the total number of objects in the collection.
    * 
    * @return Returns the total number of objects in the collection
    */
   int size();
}
