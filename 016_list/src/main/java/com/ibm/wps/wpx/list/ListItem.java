package com.ibm.wps.wpx.list;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This object is essentially a place holder class for all item specific data. The data
 * that is stored in this holder includes standard fields such as guid identifier,
 * content creation date, content modification date, etc. Item specific user defined
 * fields can be set in this object.
 * 
 *
 */
public class ListItem
	implements Serializable
{
	/*
	 * Fields
	 */
	private String guid															= new String();
	/**
	 * Keyed by field UID; Hashtable rejects a null UID or ListItemField.
	 */
	private Hashtable itemFields                                                = new Hashtable();
	private String author                                                       = null;
	/**
	 * Both dates are millisecond values as taken by java.util.Date, and 0 until set.
	 */
	private long modifyDate                                                     = 0L;
	private long createDate                                                     = 0L;

	/*
	 * Constructors
	 */
	
	/**
	 * Constructor for ListItem class with no arg.
	 */
	public ListItem()
	{
		super();
	}

	/**
     * Constructor for ListItem class with some arguments.
     * 
     * @param guid A globally-unique identifier for the item.
     * @param author The creator of the item.
     * @param createDate The creation date of the item.
     */
    public ListItem(String guid, String author, long createDate)
	{
		super();

		this.setGUID(guid);
		this.setOriginatingAuthor(author);
		this.setCreateDate(createDate);
		// Passes the field's own current value, so the modify date stays 0 here until
		// setModifyDate is called.
		this.setModifyDate(modifyDate);
	}

	/*
	 * Methods
	 */
	
    /**
     * Sets the list item guid.
     * 
     * @param guid The item guid to be recorded.
     */
    public void setGUID(String guid)
	{
		this.guid = guid;
	}

	/**
	 * Returns the list item guid.
	 *
	 * @return  the list item guid.
	 */
	public String getGUID()
	{
		return this.guid;
	}

	/**
     * Sets the originating creator of the item.
     * 
     * @param author Author of the item.
     */
    public void setOriginatingAuthor(String author)
	{
		this.author = author;
	}

	/**
	 * Returns the originating creator of the item.
	 *
	 * @return  the originating creator of the item.
	 */
	public String getOriginatingAuthor()
	{
		return this.author;
	}

	/**
     * Set the creation date of the item.
     * 
     * @param date Creation date of the item.
     */
    public void setCreateDate(long date)
	{
		this.createDate = date;
	}

	/**
     * Returns the creation date of the item.
     * 
     * @return Creation date of the item.
     */
	public long getCreateDate()
	{
		return this.createDate;
	}

	/**
     * Set the last modification date of the item.
     * 
     * @param date Last modification date of the item.
     */
    public void setModifyDate(long date)
	{
		this.modifyDate = date;
	}

	/**
     * Returns the last modification date of the item.
     * 
     * @return Last modification date of the item.
     */
	public long getModifyDate()
	{
		return this.modifyDate;
	}

	/**
	 * Return the designated list item field, if exists.
	 *
	 * @param fieldUID                      UID of the designated list model field
	 * @return                              designated list item field, if exists.
	 */
	public ListItemField getItemField(String fieldUID)
	{
		return(ListItemField) this.itemFields.get(fieldUID);
	}

	/**
	 * Sets the list item field for the list model schematic field
	 *
	 * @param fieldUID                      UID of the designated list model field
	 * @param itemField                     an instantiated ListItemField object.
	 */
	public void setItemField(String fieldUID, ListItemField itemField)
	{
		this.itemFields.put(fieldUID, itemField);
	}

	/**
	 * Returns the field UID's used.
	 *
	 * @return                              the field UID's used.
	 */
	public Enumeration getFieldIDsUsed()
	{
		return this.itemFields.keys();
	}

    /**
     * Quick compare method.  This method is used to compare between two
     * ListItem items only.
     * 
     * @param obj The object to compare against.
     * @param fieldType Field type.
     * @param fieldUID Field UID.
     * @return The "greater than" returns are positive integers; "less than" is
     *         negative integers; and zero is returned if the two values are
     *         deemed the same.
     */
    public int compareTo(Object obj, String fieldType, String fieldUID)
	{
		// Returns 0 when obj is not a ListItem or when either value is null, so such items count
		// as equal. Both items must hold a field for fieldUID, because getItemField's result is
		// used without a check.
		int comp = 0;

		// We are only capable of comparing against other ListItem objects.
		// NOTE: we are not "strict" about type comparison.
		if (obj instanceof ListItem)
		{
			ListItem item = (ListItem)obj;

			// Retrieve the ListItemField values of the same fieldUID of the two items.
			String val1 = getItemField(fieldUID).getValue();
			String val2 = item.getItemField(fieldUID).getValue();

			// We are not handling nulls, so if one or the other is not set we simply
			// return same.
			if (val1 != null && val2 != null)
			{
				// Date types compare the items' own timestamps, but only after both stored field
				// values are found non-null.
				if (fieldType.equals(ListField.TYPE_COMPUTED_DATE_CREATE)
					|| fieldType.equals(ListField.TYPE_COMPUTED_DATE_MODIFY))
				{
					// Date/Time computed fields are compared by their timestamps.
					Date date1 =
                        new Date((fieldType
                                .equals(ListField.TYPE_COMPUTED_DATE_CREATE) ? this
                                .getCreateDate() : this.getModifyDate()));
					Date date2 =
                        new Date((fieldType
                                .equals(ListField.TYPE_COMPUTED_DATE_CREATE) ? item
                                .getCreateDate() : item.getModifyDate()));
					comp = date1.compareTo(date2);
				}
				else if (fieldType.equals(ListField.TYPE_ATTACHMENT))
				{
					// When sorting by attachment, give higher precedence to the
					// filename itself and not the full path name...
					int ind = val1.lastIndexOf(File.separatorChar);
					// With '/' as the separator, "/tmp/b/report.pdf" is compared as "report.pdf".
					// A value without a separator is used whole.
					if (ind != -1)
					{
						val1 = val1.substring(ind + 1);
					}

					ind = val2.lastIndexOf(File.separatorChar);
					if (ind != -1)
					{
						val2 = val2.substring(ind + 1);
					}

					comp = val1.compareTo(val2);
				}
				else
				{
					// All other field types that are compared at this level are string-based types
					// so we can use a simple string-compare.
					// NOTE: this is the Java string comparison, so capitalized (uppercase) letters
					// come before lower cased characters (lowercase) in the sorted order.
					comp = val1.compareTo(val2);
				}
			}
		}

		return comp;
	}
}
