package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds list metadata, per-locale names and descriptions, and an ordered Vector of ListField
 * objects.
 */
public class ListModel implements Serializable {

    private String listGUID = null;

    private String author = null;

    /**
     * Both dates stay 0 until set; their meaning as long values is left to the application.
     */
    private long creationDate = 0;

    private long modificationDate = 0;

    private boolean isDescriptionShown = false;

    private String image = null;

    private LocaleString names = new LocaleString();

    private LocaleString descriptions = new LocaleString();

    private LocaleString imageDescriptions = new LocaleString();

    private Vector fields = new Vector();

    private String searchFieldGUID = null;

    public ListModel() {
        super();
    }

    public ListModel(String guid) {
        super();
        this.listGUID = guid;
    }

    public void setListGUID(String guid) {
        this.listGUID = guid;
    }

    public String getListGUID() {
        return this.listGUID;
    }

    /**
     * Returns the same value as getListDescriptionShown.
     */
    public boolean isListDescriptionShown() {
        return getListDescriptionShown();
    }

    public boolean getListDescriptionShown() {
        return this.isDescriptionShown;
    }

    public void setListDescriptionShown(boolean shown) {
        this.isDescriptionShown = shown;
    }

    public String getListImage() {
        return this.image;
    }

    public void setListImage(String image) {
        this.image = image;
    }

    /**
     * Sets the author of this list. The format of this attribute is specified by the application.
     * 
     * @param author The author, or a null if not available.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns the current String value set to author.
     * 
     * @return String attribute that represents the author
     */
    public String getAuthor() {
        return this.author;
    }

    /**
     * Sets the creation date of this list. The format of this attribute is specified by the
     * application.
     * 
     * @param date The creation date as a long value.
     */
    public void setCreationDate(long date) {
        this.creationDate = date;
    }

    /**
     * Returns the current long value set to creation date.
     * 
     * @return the creation date that represents the date and time this list was created as a long
     *         value
     */
    public long getCreationDate() {
        return this.creationDate;
    }

    /**
     * Sets the modification date of this list.
     * 
     * @param date The current modification date of the list.
     */
    public void setModificationDate(long date) {
        this.modificationDate = date;
    }

    /**
     * Returns the current long value set to modification date.
     * 
     * @return the modification date that represents the date and time this list was modified.
     */
    public long getModificationDate() {
        return this.modificationDate;
    }

    public void setSearchFieldGUID(String searchFieldGUID) {
        this.searchFieldGUID = searchFieldGUID;
    }

    public String getSearchFieldGUID() {
        return this.searchFieldGUID;
    }

    public void setListName(java.util.Locale locale, String name) {
        this.names.setString(locale, name);
    }

    /**
     * Stores the given LocaleString itself; later setListName calls change that same object.
     */
    public void setListNames(LocaleString names) {
        this.names = names;
    }

    public String getListName(java.util.Locale locale) {
        return this.names.getString(locale);
    }

    public LocaleString getListNames() {
        return this.names;
    }

    public void setListDescription(java.util.Locale locale, String description) {
        this.descriptions.setString(locale, description);
    }

    public void setListDescriptions(LocaleString descriptions) {
        this.descriptions = descriptions;
    }

    public String getListDescription(java.util.Locale locale) {
        return this.descriptions.getString(locale);
    }

    public LocaleString getListDescriptions() {
        return this.descriptions;
    }

    public void setListImageDescription(java.util.Locale locale, String description) {
        this.imageDescriptions.setString(locale, description);
    }

    public void setListImageDescriptions(LocaleString imageDescriptions) {
        this.imageDescriptions = imageDescriptions;
    }

    public String getListImageDescription(java.util.Locale locale) {
        return this.imageDescriptions.getString(locale);
    }

    public LocaleString getListImageDescriptions() {
        return this.imageDescriptions;
    }

    public void addField(String guid, ListField field) {
        // Order of addition is the position order used by getFieldAtPosition and
        // removeFieldAtPosition.
        this.fields.addElement(field);
    }

    /**
     * Linear search on each field's own getGUID(); every stored field needs a non-null GUID or
     * this throws NullPointerException. First match wins; null when none matches.
     */
    public ListField getField(String fieldGUID) {
        int imax = this.fields.size();
        for (int i = 0; i < imax; i++) {
            ListField field = (ListField) this.fields.elementAt(i);
            if (field.getGUID().equals(fieldGUID)) {
                return field;
            }
        }
        return null;
    }

    public ListField getFieldAtPosition(int position) {
        // position must be 0 to size minus one; otherwise Vector throws
        // ArrayIndexOutOfBoundsException.
        return (ListField) this.fields.elementAt(position);
    }

    public ListField removeField(String fieldGUID) {
        int imax = this.fields.size();
        for (int i = 0; i < imax; i++) {
            ListField field = (ListField) this.fields.elementAt(i);
            if (field.getGUID().equals(fieldGUID)) {
                // Later fields shift down by one, so positions held by callers go stale.
                this.fields.removeElementAt(i);
                return field;
            }
        }
        return null;
    }

    public ListField removeFieldAtPosition(int position) {
        // Read first, since after removeElementAt the same index holds the next field.
        ListField field = (ListField) this.fields.elementAt(position);
        this.fields.removeElementAt(position);
        return field;
    }

    public Enumeration getFieldGUIDs() {
        // Builds a fresh Vector, so the Enumeration reflects the fields as of this call and later
        // changes to the model don't alter it.
        Vector guidV = new Vector();
        int imax = this.fields.size();
        for (int i = 0; i < imax; i++) {
            ListField field = (ListField) this.fields.elementAt(i);
            guidV.addElement(field.getGUID());
        }
        return guidV.elements();
    }

    public int getFieldCount() {
        return this.fields.size();
    }
}
