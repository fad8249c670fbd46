package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.dataservices.model.domain.access.Group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Group Access Collection
 * 
 * 
 */
public class GroupAccessCollection implements AccessCollection<Group>
{
   /**
    * The list keeps insertion order, so iteration follows the order in which groups were added.
    */
   private Collection<Group> groupCollection;

   /**
    * Creates a new instance of GroupAccessCollection.
    */
   public GroupAccessCollection()
   {
      groupCollection = new ArrayList<Group>();
   }

   /**
    * Adds an group object into the collection.
    * 
    * @param group
    *           The group object.
    */
   @Override
   public void add(Group group)
   {
      // There is no duplicate check; a group added twice is stored and counted twice.
      groupCollection.add(group);
   }

   /**
    * Checks if the collection is empty.
    * 
    * @return Returns true if the collection is empty, otherwise returns false.
    */
   @Override
   public boolean isEmpty()
   {
      return groupCollection.isEmpty();
   }

   /**
    * Returns an iterator to iterate the collection.
    * 
    * @return Returns an iterator.
    */
   @Override
   public Iterator<Group> iterator()
   {
      if (groupCollection != null)
      {
         // This is the list's own iterator, so a removal through it changes this collection.
         return groupCollection.iterator();
      }

      return null;
   }

   /**
    * Returns the total number of objects in the collection.
    * 
    * @return Returns the total number of objects in the collection
    */
   @Override
   public int size()
   {
      if (groupCollection != null)
      {
         return groupCollection.size();
      }

      return 0;
   }

}
