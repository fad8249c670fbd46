package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

//This class contains the data used for ordering the views in the view list
//if a shared view is removed then it is also removed from the personal view ordering

public class ListViewOrganizer implements Serializable
{
    //Hashtable of view guids to views
    private Hashtable sharedViews;
    //Vector of view guids ordered via a user
	private Vector orderedSharedList;
    //Hashtable of view guids to views
    private Hashtable personalViews;
    //Vector of view guids ordered via a user
	private Vector orderedPersonalList;


	//constructors
	public ListViewOrganizer()
	{
		super();
        // Views live in two GUID-keyed tables, but the personal ordering holds the GUIDs of both
        // shared and personal views, so it is the complete list the user sees.
        sharedViews = new Hashtable();
		orderedSharedList = new Vector();
        personalViews = new Hashtable();
        orderedPersonalList = new Vector();
	}

	public int getSharedViewCount()
	{
		return orderedSharedList.size();
	}

    public int getPersonalViewCount()
    {
        // Counts shared views too, since every shared GUID is also in the personal ordering.
        return orderedPersonalList.size();
    }

    //shared views are added to both the shared and the personal ordering
    public void addSharedView(ListView view)
    {
        // Each shared GUID goes into both orderings. Adding the same GUID twice puts it in each
        // ordering twice, while the table keeps only one entry.
        sharedViews.put( view.getGUID(), view );
        orderedSharedList.addElement( view.getGUID() );
        orderedPersonalList.addElement( view.getGUID() );
    }

    public void addPersonalView(ListView view)
    {
        personalViews.put( view.getGUID(), view );
        orderedPersonalList.addElement( view.getGUID() );
    }

    //we removed it from the views hashtable then it will be garbage collected in the end
    public void removeSharedViewAtPosition( int pos )
    {
        // Throws ArrayIndexOutOfBoundsException when pos is outside the shared ordering, before
        // anything is removed.
        String uid = (String)orderedSharedList.elementAt(pos);
        sharedViews.remove(uid);
        orderedSharedList.removeElementAt(pos);

        //ensure removal of this item from the personal view list
        removeSharedViewFromPersonalViewList(uid);
    }

    //helper Function to remove a shared views from the global personal view list
    private void removeSharedViewFromPersonalViewList(String uid)
    {
        // Breaking right after the removal also keeps imax from going stale. Continuing would skip
        // the next element and then read past the shortened end.
        int imax = orderedPersonalList.size();
        String u = null;
        for( int i = 0; i < imax; i++ )
        {
            u = (String)orderedPersonalList.elementAt(i);
            if ( u.equals( uid ) )
            {
                orderedPersonalList.removeElementAt(i);
                //dont process the rest of the list as a view guid
                //can be anywhere once in the personal list
                break;
            }
        }
    }


    public void removePersonalViewAtPosition( int pos )
    {
        // Only personal views are removed here. A position holding a shared GUID is left
        // untouched, so shared views leave the personal ordering only through
        // removeSharedViewAtPosition.
        String uid = (String)orderedPersonalList.elementAt(pos);
        Object o = personalViews.get( uid );
        //shared views are not in this table..so we can test nullness
        if ( o != null )
        {
            personalViews.remove(uid);
            orderedPersonalList.removeElementAt(pos);
        }
    }


	public ListView getSharedViewAtPosition(int pos)
	{
        return (ListView)sharedViews.get( (String)orderedSharedList.elementAt(pos) );
	}

    public ListView getPersonalViewAtPosition(int pos)
    {
        String uid = (String)orderedPersonalList.elementAt(pos);
        // The shared table is checked first, so a GUID in both tables resolves to the shared view.
        // Returns null if the GUID is in neither table.
        ListView result = (ListView)sharedViews.get(uid);
        if ( result == null )
            result = (ListView)personalViews.get( uid );
        return result;
    }


	//loop through both shared and personal views
	public boolean isLabelUsed(Locale locale, String label)
	{
		// Labels are compared exactly and case-sensitively; a null label argument never matches.
		int imax = orderedSharedList.size();
        String uid;
        ListView view;
        for(int i = 0; i < imax; i++)
		{
            uid = (String)orderedSharedList.elementAt(i);
            view = (ListView)sharedViews.get(uid);
            if ( view.getLabel( locale ).equals( label ) )
            	return true;
		}
        
        // The second pass only looks at personal views; shared GUIDs in this ordering were already
        // checked above.
        imax = orderedPersonalList.size();
        
        for(int i = 0; i < imax; i++)
        {
        	uid = (String)orderedPersonalList.elementAt(i);
        	view = (ListView)personalViews.get(uid);
        	if (view != null) // shared views are in the personal ordering but not in personalViews
        	{ 
        		if ( view.getLabel( locale ).equals( label ) )
        			return true;
        		
        	}
	   
        }
        
		return false;
	}


	//We assume that no other changes will be made to the views -only editing
	//so we dont modify the view guids or labels in the orderings
	public void moveSharedViewUp( int pos )
	{
		//get a pointer to the view to move it round

		if ( pos <= 0  || pos >= getSharedViewCount() )
			return;

        // Only the shared ordering changes; the view keeps its place in the personal ordering.
        // Example: [a, b, c] with pos 2 becomes [a, c, b]. Position 0 and out-of-range positions
        // are ignored.
        ListView view = getSharedViewAtPosition(pos);
		String uid = (String)orderedSharedList.elementAt(pos);
		//delete the view to be moved and reinsert it into the correct order
		//we only need to delete it from the shared ordering
		orderedSharedList.removeElementAt(pos);
        orderedSharedList.insertElementAt( view.getGUID(), pos - 1 );

    }

	/**
	 * Ignores negative positions and the last position, which has nowhere to go. Example: [a, b,
	 * c] with pos 0 becomes [b, a, c].
	 */
	public void moveSharedViewDown( int pos )
	{
		//get a pointer to the view to move it round

		if ( pos < 0  || pos >= getSharedViewCount() - 1 )
			return;
	   
        ListView view = getSharedViewAtPosition(pos);
		String uid = (String)orderedSharedList.elementAt(pos);
		//delete the view to be moved and reinsert it into the correct order
		//we only need to delete it from the shared ordering
		orderedSharedList.removeElementAt(pos);
        orderedSharedList.insertElementAt( view.getGUID(), pos + 1 );

	}

    /**
     * The new GUID takes the old one's slot in both orderings, so the new view keeps the old
     * view's positions. pos indexes the shared ordering.
     */
    public void replaceSharedViewAtPosition( ListView view, int pos )
    {
        //replace the guid in both orderings at the same position
        //and delete from hashtable then reinsert
        String old = getSharedViewAtPosition(pos).getGUID();
        //replace in ordered view lists
        replaceGUIDInViewList( orderedSharedList, old, view.getGUID() );
        replaceGUIDInViewList( orderedPersonalList, old, view.getGUID() );
        //replace in the hashtables
        sharedViews.remove(old);
        // Removing before putting keeps the entry when the new view has the same GUID as the old
        // one.
        sharedViews.put( view.getGUID() , view );
    }

	public void replacePersonalViewAtPosition( ListView view, int pos )
	{
        String old = getPersonalViewAtPosition(pos).getGUID();
        replaceGUIDInViewList( orderedPersonalList, old, view.getGUID() );
        personalViews.remove(old);
        // Remove comes before put so that a same-GUID replacement is not deleted.
        personalViews.put( view.getGUID() , view );
	}

    private void replaceGUIDInViewList(Vector list, String oldGUID, String newGUID)
    {
        int imax = list.size();
        String u;
        for(int i = 0; i < imax; i++)
        {
            u = (String)list.elementAt(i);
            if ( u.equals( oldGUID ) )
            {
                // Removing and inserting at the same index swaps the GUID in place. Only the first
                // match is replaced, and an absent oldGUID leaves the list unchanged.
                list.removeElementAt(i);
                list.insertElementAt( newGUID, i );
                break;
            }

        }
    }
    //could be a personal or shared view
    public ListView getViewByGUID( String uid )
    {
        // Shared views take precedence over personal ones with the same GUID.
        ListView view = (ListView)sharedViews.get(uid);
        if ( view == null )
            view = (ListView)personalViews.get(uid);

        return view;
    }

    //returns only a shared view by guid
    public ListView getSharedViewByGUID( String uid )
    {
        return (ListView)sharedViews.get(uid);
    }

   	public void movePersonalViewUp( int pos )
	{
		//we must move it up the complete list either above another personal view or a shared view

		if ( pos <= 0 || pos >= getPersonalViewCount() )
			return;

        // This may move a personal view past a shared one; the shared ordering is not touched.
        // Position 0 and out-of-range positions are ignored.
        ListView view = getPersonalViewAtPosition(pos);
		String uid = (String)orderedPersonalList.elementAt(pos);
        //just delete it from the personal list and reinsert at its new location one up
        orderedPersonalList.removeElementAt(pos);
        orderedPersonalList.insertElementAt( view.getGUID(), pos - 1 );
	}


	public void movePersonalViewDown( int pos )
	{
		//we must move it down the complete list either below another personal view or a shared view

		if ( pos  < 0 || pos >= getPersonalViewCount() - 1 )
			return;

        // Example: [a, b, c] with pos 1 becomes [a, c, b]. The last position is ignored.
        ListView view = getPersonalViewAtPosition(pos);
		String uid = (String)orderedPersonalList.elementAt(pos);

        //just delete it from the personal list and reinsert at its new location one down
        orderedPersonalList.removeElementAt(pos);
		orderedPersonalList.insertElementAt( view.getGUID(), pos + 1 );
	}

    public Vector getSharedViewGUIDs()
    {
        // Returns the ordering itself, so changes made by the caller change this organizer.
        return orderedSharedList;
    }

    public Vector getPersonalViewGUIDs()
    {
        return orderedPersonalList;
    }

    public void setSharedViewGUIDs(Vector v) 
    {
        // The caller's Vector becomes the ordering itself; later changes through either reference
        // affect both.
        orderedSharedList = v;
    }

    public void setPersonalViewGUIDs(Vector v) 
    {
        orderedPersonalList = v;
    }     
   
}
