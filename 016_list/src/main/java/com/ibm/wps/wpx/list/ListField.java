package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Represents a field in a ListModel.
 * 
 *
 * @see ListModel
 */
public class ListField
	implements Serializable
{
	/*
	 * Constants
	 */
	public static final String TYPE_TEXT_PLAIN_SINGLE					= "FieldType:Text:Plain:Single";
	/**
	 * Type values are compared with equals() when sorting and filtering items, so these exact
	 * strings act as identifiers. Changing one changes how stored fields are matched.
	 */
	public static final String TYPE_TEXT_PLAIN_MULTIPLE					= "FieldType:Text:Plain:Multiple";
	public static final String TYPE_TEXT_RICH							= "FieldType:Text:Rich";
	public static final String TYPE_SELECT_CHECK						= "FieldType:Select:Check";
	public static final String TYPE_SELECT_LIST_SINGLE					= "FieldType:Select:List:Single";
	public static final String TYPE_SELECT_LIST_MULTIPLE				= "FieldType:Select:List:Multiple";
	public static final String TYPE_DATE								= "FieldType:Date";
	public static final String TYPE_TIME								= "FieldType:Time";
	public static final String TYPE_NAME								= "FieldType:Name";
	public static final String TYPE_URL									= "FieldType:URL";
	public static final String TYPE_ATTACHMENT							= "FieldType:Attachment";

	/**
	 * Computed date types are sorted and filtered by the item's own create/modify timestamps, not
	 * by the stored field value.
	 */
	public static final String TYPE_COMPUTED_ITEM_AUTHOR				= "FieldType:Computed:ItemAuthor";
	public static final String TYPE_COMPUTED_DATE_CREATE				= "FieldType:Computed:Date:Create";
	public static final String TYPE_COMPUTED_DATE_MODIFY				= "FieldType:Computed:Date:Modify";
	public static final String TYPE_COMPUTED_SERIAL_NUMBER				= "FieldType:Computed:SerialNumber";

	public static final String TYPE_DESIGN_RICH							= "FieldType:Design:Rich";
	public static final String TYPE_DESIGN_HEADER						= "FieldType:Design:Header";

	/*
	 * Fields
	 */
	private String guid													= null;
	/**
	 * Stays null after the no-argument constructor until setType is called. Code that calls
	 * type.equals(...) needs it set first.
	 */
	private String type													= null;
	private LocaleString names											= null;
	/**
	 * May be null after the no-argument constructor or setLabels(null). getLabel and setLabel
	 * handle that case; getLabels returns it as it is.
	 */
	private LocaleString labels											= null;
    /**
     * Hashtable: a null key or value passed to setMetaData throws NullPointerException.
     */
    private Hashtable metaData											= null;
    private boolean required											= false;
	private Hashtable strings											= null; // for Design fields
	/**
	 * Null until the first addOption or addOptions call. Each element is one LocaleString holding
	 * one option's localized texts.
	 */
	private Vector options												= null; // used for enumerated lists

	/*
	 * Constructors
	 */

	/**
	 * Constructor for ListField class
	 */
	public ListField()
	{
        // Leaves type and labels null; names starts as an empty LocaleString.
        this.guid														= null;
        this.names														= new LocaleString();
		this.labels														= null;
        this.metaData									 				= new Hashtable();
        this.required													= false;
		this.strings													= new Hashtable();
		this.options													= null;
	}

	/**
	 * Constructor for ListField class
	 *
	 * @param guid							a globally-unique identifier for
	 *                                      this field
	 * @param names							a LocaleString of localized names
	 *                                      of the field
	 * @param type							the type of field
	 */
	public ListField(String guid, LocaleString names, String type)
	{
        // Labels default to an empty LocaleString, so getLabels() is non-null here, unlike after
        // the no-argument constructor.
        this(guid, names, type, new LocaleString());
	}

	/**
	 * Constructor for ListField class
	 *
	 * @param guid							a globally-unique identifier for
	 *                                      this field
	 * @param names							a LocaleString of localized names
	 *                                      of the field
	 * @param type							the type of field
	 * @param labels						a LocaleString of localized labels
	 *                                      of the field
	 */
	public ListField(String guid, LocaleString names, String type,
			LocaleString labels)
	{
        this(guid, names, type, labels, false);
	}

	/**
	 * Constructor for ListField class
	 *
	 * @param guid							a globally-unique identifier for
	 *                                      this field
	 * @param names							a LocaleString of localized names
	 *                                      of the field
	 * @param type							the type of field
	 * @param labels						a LocaleString of localized labels
	 *                                      of the field
	 * @param required						true if the field is required
	 */
	public ListField(String guid, LocaleString names, String type,
            LocaleString labels, boolean required)
	{
		// options is not assigned here and stays null until an option is added.
		super();

		this.guid									= guid;
        this.names									= names;
		this.type									= type;
		this.labels									= labels;
        this.metaData								= new Hashtable();
        this.required								= required;
		this.strings								= new Hashtable();
	}

	/*
	 * Methods
	 */

	/**
	 * Returns the global identifier that identifies this field uniquely.
	 *
	 * @return  the global identifier that identifies this field uniquely.
	 */
	public String getGUID()
	{
		return this.guid;
	}

	/**
	 * Sets the global identifier to be used for this field.
	 *
	 * @param guid          the global identifier to be used for this field.
	 */
	public void setGUID(String guid)
	{
		this.guid = guid;
	}

	/**
	 * Returns the type of field.
     *
	 * @return  the type of field.
	 */
	public String getType()
	{
		return this.type;
	}

	/**
	 * Sets the type of field.
	 *
	 * @param type          the type of field.
	 */
	public void setType(String type)
	{
		this.type = type;
	}

    /**
     * Returns whether or not this field is required to be populated or not.
     * 
     * @return whether the field is required, true if so.
     */
    public boolean isRequired()
    {
        return this.required;
    }

    /**
     * Returns whether or not this field is required to be populated or not.
     * It is advised to use the isRequired() call instead.
     * 
     * @return whether the field is required, true if so.
     */
    public boolean getRequired()
    {
        return isRequired();
    }

    /**
	 * Sets whether or not this field is required.
     *
	 * @param state         true means field is required.
	 */
	public void setRequired(boolean state)
	{
		this.required = state;
	}

	/**
	 * Sets the name to be used for this field.
	 *
	 * @param locale        the Locale of the name.
	 * @param name          the name to be used for this field.
	 */
	public void setName(java.util.Locale locale, String name)
	{
        this.names.setString(locale, name);
	}

	/**
	 * Sets the names to be used for this field.
	 *
	 * @param names         a LocaleString of localized names to be used for
	 *                      this field.
	 */
	public void setNames(LocaleString names)
	{
        this.names = names;
	}

	/**
	 * Returns the name to be used for this field in the supplied locale.
	 *
	 * @param  locale       the Locale desired for the field name.
	 * @return              the name to be used for this field in the
	 *                      supplied locale.
	 */
	public String getName(java.util.Locale locale)
	{
        return this.names.getString(locale);
	}

	/**
	 * Returns the names to be used for this field.
	 *
	 * @return              a LocaleString of localized names to be used for
	 *                      this field.
	 */
	public LocaleString getNames()
	{
        return this.names;
	}

	/**
	 * Sets the label to be used for this field.
	 *
	 * @param locale        the Locale of the label.
	 * @param label         the label to be used for this field.
	 */
	public void setLabel(java.util.Locale locale, String label)
	{
		// Created lazily because labels may be null after the no-argument constructor or
		// setLabels(null).
		if (this.labels == null)
		{
			this.labels = new LocaleString();
		}

        this.labels.setString(locale, label);
	}

	/**
	 * Sets the labels to be used for this field.
	 *
	 * @param labels        a LocaleString of localized labels to be used for
	 *                      this field.
	 */
	public void setLabels(LocaleString labels)
	{
		this.labels = labels;
	}

	/**
	 * Returns the label to be used for this field in the supplied locale.
	 *
	 * @param  locale       the Locale desired for the field label.
	 * @return              the label to be used for this field in the
	 *                      supplied locale.
	 */
	public String getLabel(java.util.Locale locale)
	{
        // Null when no labels exist; ListDef.resolveLabelToUse relies on that to fall back to the
        // field name.
        return (this.labels == null ? null : this.labels.getString(locale));
	}

	/**
	 * Returns the labels to be used for this field.
	 *
	 * @return              a LocaleString of localized labels to be used for
	 *                      this field.
	 */
	public LocaleString getLabels()
	{
        return this.labels;
	}

    /**
     * Checks if options exist for this field.
     *
     * @return              true if options exist for this field.
     */
    public boolean isOptions()
    {
        // False both when options is null and when it is an empty Vector.
        return (this.options != null && this.options.size() > 0 ? true : false);
    }

	/**
	 * Removes all current options.
	 */
	public void removeOptions()
	{
		if (this.options != null)
		{
			this.options.removeAllElements();
			// Reset to null rather than left empty. isOptions and getOptionCount treat both states
			// alike, and the next add recreates the Vector.
			this.options = null;
		}
	}

    /**
     * Add an option for a single locale.
     * 
     * @param locale The locale the option is set with.
     * @param option The available option value.
     */
    public void addOption(Locale locale, String option)
    {
        if (this.options == null)
        {
            this.options = new Vector();
        }

        // Each call adds a separate option entry with only this locale filled. It never merges
        // into an existing option for another locale.
        LocaleString localeString = new LocaleString();
        localeString.setString(locale, option);

        this.options.addElement(localeString);
    }

	/**
	 * Adds a set of options.
	 */
	public void addOptions(LocaleString options)
	{
		if (this.options == null)
		{
			this.options = new Vector();
		}

		// The whole LocaleString is stored as one option, not one option per locale.
		this.options.addElement(options);
	}

	public int getOptionCount()
	{
		return (this.options == null ? 0 : this.options.size());
	}

	/**
	 * Returns null when there are no options or position is at or past the count. A negative
	 * position reaches elementAt, which throws ArrayIndexOutOfBoundsException.
	 */
	public String getOptionAtPosition(Locale locale, int position)
	{
		String value = null;

		if (this.options != null && position < this.options.size())
		{
			LocaleString localeString =
				(LocaleString)this.options.elementAt(position);
			value = localeString.getString(locale);
		}

		return value;
	}

	/**
	 * Same bounds as getOptionAtPosition, but returns the option's LocaleString itself.
	 */
	public LocaleString getOptionsAtPosition(int position)
	{
		LocaleString values = null;

		if (this.options != null && position < this.options.size())
		{
			values = (LocaleString)this.options.elementAt(position);
		}

		return values;
	}

    /**
     * Get metadata information stored in this field by key.
     * 
     * @param key The key of the data stored.
     * @return Designated metadata if found, else null.
     */
    public Object getMetaData(String key)
    {
        // Hashtable.get throws NullPointerException for a null key.
        return this.metaData.get(key);
    }

    /**
     * Store metadata information relevant to this field.
     * 
     * @param key The key of the data to be stored.
     * @param value The value of the data stored.
     */
    public void setMetaData(String key, Object value)
    {
        this.metaData.put(key, value);
    }

    /**
     * Returns an enumeration of the metadata key group.
     * 
     * @return Metadata key group enumeration.
     */
    public Enumeration getMetaDataKeys()
    {
        return this.metaData.keys();
    }

	/**
	 * Get specified field attribute as a String object.
	 *
	 * @param name							name of the attribute to search for
     * @param locale						Locale to use for attribute
	 * @return								the attribute value if found
	 */
    public String getString(String name, Locale locale)
	{
		// Null when no attribute of this name was ever set.
		LocaleString attr = (LocaleString)this.strings.get(name);

        return (attr == null ? null : attr.getString(locale));
	}

    /**
     * Gets a LocaleString attribute of the field.
     * 
     * @param attributeName Attribute to get LocaleString for.
     * @return Returns null if not found.  Otherwise LocaleString instance
     *         of the value.
     */
    public LocaleString getStrings(String attributeName)
    {
        return (LocaleString)this.strings.get(attributeName);
    }

	/**
	 * Sets the value of the specified field attribute.
	 *
	 * @param name							name of the attribute to set
     * @param locale						Locale to set value for
     * @param value							value of the attribute
	 */
    public void setString(String name, Locale locale, String value)
	{
		// Creates and registers the per-attribute LocaleString on first use, so later locales for
		// the same name collect in one object.
		LocaleString attr = (LocaleString)this.strings.get(name);
		if (attr == null)
		{
            attr = new LocaleString();
            this.strings.put(name, attr);
		}
		attr.setString(locale, value);
	}

    /**
     * Sets the value of the specified field attribute.  Attribute is encoded
     * in LocaleString object.
     * 
     * @param name Name of the attribute to set.
     * @param localeString LocaleString instance.
     */
    public void setStrings(String name, LocaleString localeString)
    {
        // Replaces any existing LocaleString for name, dropping all its locales. Hashtable throws
        // NullPointerException for a null localeString.
        this.strings.put(name, localeString);
    }

	/**
	 * Returns an enumeration of the attribute name group.
	 *
	 * @return                              enumeration of the attribute
	 *                                      names that have been set
	 */
	public Enumeration getStringKeys()
	{
		return this.strings.keys();
	}
}
