package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The ListDef is a wrapper class that includes the ListModel, ListLayout, and ListViewOrganizer
 * classes.  These classes work together to represent a single, well-defined "List" as used by
 * the PIC List Package aka Lotus iNotes Lists.
 * 
 * <p>This wrapper, while not required, is often very convenient to use as a simple "persistable"
 * object because it wraps all three models into a single unit.</p>
 * 
 * <p>The ListDef should be considered an "easy way of working with an entire List definition"
 * rather then the definition itself -- it stores the elements of a List definition (metadata),
 * but not the "instances" of data.</p>
 *
 */
public class ListDef
	implements Serializable
{
	/*
	 * Constants
	 */
	public static final int ROLE_MANAGER							= 3;
	public static final int ROLE_EDITOR								= 2;
	public static final int ROLE_AUTHOR								= 1;
	public static final int ROLE_READER								= 0;
	/**
	 * ROLE_NONE is -1, below every other role value, which run from ROLE_READER (0) to
	 * ROLE_MANAGER (3).
	 */
	public static final int ROLE_NONE								= -1;

	/*
	 * Fields
	 */
	private ListModel model											= null;
	private ListLayout layout										= null;
	private ListViewOrganizer views									= null;
	/**
	 * Both constructors start this empty, but setListRoles accepts any table, including null.
	 */
	private Hashtable roles											= null;
	/**
	 * False until setProvisioned(true) is called; neither constructor changes it.
	 */
	private boolean provisioned                                     = false;

	/*
	 * Constructors
	 */

	/**
	 * Constructor for ListDef class.
	 */
	public ListDef()
	{
		super();

		// Every part starts empty, so the getters return non-null values until a setter replaces
		// one.
		this.model				= new ListModel();
		this.layout				= new ListLayout();
		this.views				= new ListViewOrganizer();
		this.roles				= new Hashtable();
	}

	/**
	 * Constructor for ListDef class.
	 *
	 * @param guid          A globally-unique-identifier for the list definition.
	 */
	public ListDef(String guid)
	{
		super();

		// Only the model receives the guid; layout, views and roles start empty as in the
		// no-argument constructor.
		this.model				= new ListModel(guid);
		this.layout				= new ListLayout();
		this.views				= new ListViewOrganizer();
		this.roles				= new Hashtable();
	}

	/*
	 * Methods
	 */

	/**
	 * Returns a ListModel object that defines the list.
	 *
	 * @return  a ListModel object that defines the list.
	 */
	public ListModel getListModel()
	{
		// Returns the held instance, not a copy, so changes made through it affect this
		// definition.
		return this.model;
	}

	/**
	 * Sets and replaces the ListModel object that defines the list.
	 *
	 * @param model         a ListModel object that defines the list.
	 */
	public void setListModel(ListModel model)
	{
		this.model = model;
	}

	/**
	 * Returns a ListLayout object that defines the default layout to be used
	 * for formatting views of the list.
	 *
	 * @return  a ListLayout object that defines the default layout to be used
	 *          for formatting views of the list.
	 */
	public ListLayout getListLayout()
	{
		return this.layout;
	}

	/**
	 * Sets and replaces the ListLayout object that defines the default layout
	 * to be used for formatting views of the list.
	 *
	 * @param layout A ListLayout object that defines the default layout to be
     *               used for formatting views of the list.
	 */
	public void setListLayout(ListLayout layout)
	{
		this.layout = layout;
	}

	/**
	 * Returns a ListViewOrganizer object that defines the set of data views
	 * for the list.
	 *
	 * @return  a ListViewOrganizer object that defines the set of data views
	 *          for the list.
	 */
	public ListViewOrganizer getListViews()
	{
		return this.views;
	}

	/**
	 * Sets and replaces the ListViewOrganizer object that defines the set of
	 * data views for the list.
	 *
	 * @param views         a ListViewOrganizer object that defines the set
	 *                      of data views for the list.
	 */
	public void setListViews(ListViewOrganizer views)
	{
		this.views = views;
	}

	/**
	 * Sets and replaces the Hashtable that provides the Role mapping for the
	 * list.
	 *
	 * @param roles				a Hashtable that provides the Role mapping for
	 *                          the list
	 */
	public void setListRoles(Hashtable roles)
	{
		this.roles = roles;
	}

	/**
	 * Returns a Hashtable which contains the Role mapping for the list.
	 *
	 * @return					a Hashtable which contains the Role mapping for
	 *                          the list
	 */
	public Hashtable getListRoles()
	{
		return this.roles;
	}

	/**
	 * Resolves a field's display text in this order: localized label, then localized name, then
	 * the raw field GUID. The result is non-null whenever fieldGUID is. The model must hold a
	 * field for fieldGUID, because getField's result is used without a check.
	 */
	public String resolveLabelToUse(String fieldGUID, Locale locale)
	{
		String label = null;

		label = this.model.getField(fieldGUID).getLabel(locale);
		if (label == null) // then use model-default...
		{
			label = this.model.getField(fieldGUID).getName(locale);
		}
		if (label == null) // then last resort, use raw guid of field...
		{
			label = fieldGUID;
		}
		return label;
	}

	/**
	 * A view-specific label wins over the field's own label. When the view has none, this falls
	 * back through resolveLabelToUse(fieldGUID, locale). A view must exist for viewGUID.
	 */
	public String resolveLabelToUse(String viewGUID, String fieldGUID,
			Locale locale)
	{
		String label = null;

		ListView view = this.views.getViewByGUID(viewGUID);
		label = view.getFieldLabel(fieldGUID);
		if (label == null) // then use model-default...
		{
			label = this.resolveLabelToUse(fieldGUID, locale);
		}
		return label;
	}

    /**
     * Checks to see if a list is in a provisioned state.
     * 
     * If the list is provisioned, this implies that all the related containers have already made
     * so they are in place.  If the list is not provisioned, then this implies that the containers
     * have not been created for this newly created list.
     * 
     * @return Returns true if this list is provisioned.
     */
    public boolean isProvisioned()
    {
        return this.provisioned;
    }

    /**
     * Sets whether this list is provisioned.  This establishes whether the list has the related
     * containers created for it.
     * 
     * @param provisioned True if the containers for this list are provisioned, else false.
     */
    public void setProvisioned(boolean provisioned)
    {
        this.provisioned = provisioned;
    }
}
