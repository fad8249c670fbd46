/*
 * Holds one view of a list: localized labels, a projection, ordered visible and hidden field
 * identifiers, per-field metadata attributes, an applied filter and a sort order. Field
 * identifiers live in two Vectors. The add, remove and visibility methods move an identifier
 * between them, while the move methods reorder only the visible one. Metadata is kept per field
 * identifier as a ListFieldMetaData object in a Hashtable, created the first time a value is set.
 * The copy constructor derives a new view from a parent by reading the parent's getters.
 */
package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ListView implements Serializable {

    public static final String FIELDMETA_LABEL = "FieldMeta:Label";

    public static final String FIELDMETA_WIDTH = "FieldMeta:Width";

    public static final String FIELDMETA_ALIGNMENT = "FieldMeta:Alignment";

    public static final String PROJECTION_TABLE = "Projection:Table";

    public static final String PROJECTION_CHART = "Projection:Chart";
    
    public static final String PROJECTION_TYPE_BAR = "Projection:Type:Bar";

    public static final String PROJECTION_TYPE_PIE = "Projection:Type:Pie";
    
    private String guid = null;

    /**
     * Defaults to "-1" rather than null, so isShared reports true for a view whose parent GUID was
     * never set; only setParentGUID(null) makes it false.
     */
    private String parentGUID = "-1";

    private LocaleString labels = new LocaleString();

    private boolean descriptionVisible = false;

    private String projection = PROJECTION_TABLE;
    
    private String projectionType = "";

    private Vector fieldsVisible = new Vector();

    private Vector fieldsHidden = new Vector();

    private Hashtable fieldMetaData = new Hashtable();

    private ListItemFilter appliedFilter = new ListItemFilter();

    private boolean appliedFilterOn = false;

    private boolean showSearchFilter = false;

    private String sortByField = null;

    private boolean sortAscending = false;

    public ListView() {
        super();
    }

    /**
     * Copies the parent's GUID as the parent reference, its description visibility, projection,
     * visible fields in order, and every metadata attribute. Hidden fields, labels, projection
     * type, filter and sort settings start at their defaults.
     */
    public ListView(ListView parent, String guid) {
        super();

        setGUID(guid);
        setParentGUID(parent.getGUID());
        setDescriptionVisible(parent.isDescriptionVisible());

        setProjection(parent.getProjection());

        addFields(parent.getVisibleFieldUIDs(), true);

        // copy meta data
        String mauid, attr;
        // The identifiers come from the parent's own Hashtable, which cannot hold null values, so
        // getFieldMetaDataAttributes finds an object for each one and never returns null here.
        for (Enumeration mauids = parent.getFieldMetaDataUIDs(); mauids.hasMoreElements();) {
            mauid = (String) mauids.nextElement();
            for (Enumeration attrs = parent.getFieldMetaDataAttributes(mauid); attrs
                    .hasMoreElements();) {
                attr = (String) attrs.nextElement();
                setFieldMetaData(mauid, attr, parent.getFieldMetaData(mauid, attr));
            }
        }
    }

    public ListView(String guid) {
        super();
        this.guid = guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getGUID() {
        return this.guid;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public String getParentGUID() {
        return this.parentGUID;
    }

    public boolean isShared() {
        return (getParentGUID() != null);
    }

    public void setLabel(java.util.Locale locale, String label) {
        this.labels.setString(locale, label);
    }

    public void setLabels(LocaleString labels) {
        this.labels = labels;
    }

    public String getLabel(java.util.Locale locale) {
        return this.labels.getString(locale);
    }

    public LocaleString getLabels() {
        return this.labels;
    }

    public void setProjection(String projection) {
        this.projection = projection;
    }

    public String getProjection() {
        return this.projection;
    }

    public void setProjectionType(String projectionType) {
        this.projectionType = projectionType;
    }

    public String getProjectionType() {
        return this.projectionType;
    }    
    
    public boolean isDescriptionVisible() {
        return this.descriptionVisible;
    }

    public void setDescriptionVisible(boolean visibility) {
        this.descriptionVisible = visibility;
    }

    /**
     * Add a field.
     * 
     * @param uid The identifier representing the field to be added.
     * @param visible True if the field is added as a visible field. False if not.
     * 
     * @see #setFieldVisibility(String, boolean)
     */
    public void addField(String uid, boolean visible) {
        // There is no duplicate check: adding an identifier that is already in either list stores
        // a second copy.
        if (visible) {
            this.fieldsVisible.addElement(uid);
        } else {
            this.fieldsHidden.addElement(uid);
        }
    }

    public void addFields(Enumeration uids, boolean visible) {
        while (uids.hasMoreElements()) {
            String uid = (String) uids.nextElement();
            addField(uid, visible);
        }
    }

    /**
     * Searches the visible list first and the hidden list only when nothing was removed there.
     * Returns the stored identifier, or null when neither list holds it; only the first match is
     * removed.
     */
    public String removeField(String uid) {
        String u = removeVisibleField(uid);
        if (u == null) {
            u = removeHiddenField(uid);
        }
	return u;
    }

    /**
     * The loop returns at the first match, so the shifting caused by removeElementAt never affects
     * the scan.
     */
    private String removeVisibleField(String uid) {
        int imax = this.fieldsVisible.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsVisible.elementAt(i);
            if (u.equals(uid)) {
                this.fieldsVisible.removeElementAt(i);
                return u;
            }
        }
        return null;
    }

    private String removeHiddenField(String uid) {
        int imax = this.fieldsHidden.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsHidden.elementAt(i);
            if (u.equals(uid)) {
                this.fieldsHidden.removeElementAt(i);
		return u;
            }
        }
        return null;
    }

    /**
     * True when the identifier is in either list.
     */
    public boolean isFieldAvailable(String uid) {
	return (isFieldVisible(uid) || isFieldHidden(uid));
    }

    /**
     * Determine whether a field is visible.
     * 
     * @param uid The identifier of the field to determine visibility for.
     * 
     * @return True if the field is visible and false if it is either non-existent or hidden.
     */
    public boolean isFieldVisible(String uid) {
        int imax = this.fieldsVisible.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsVisible.elementAt(i);
            if (u.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return an Enumeration of the currently visible field ids.
     * 
     * @return The Enumeration of visible field ids.
     * 
     * @see Enumeration
     */
    public Enumeration getVisibleFieldUIDs() {
        return this.fieldsVisible.elements();
    }

    public int getVisibleFieldCount() {
        return this.fieldsVisible.size();
    }

    public String getVisibleFieldUIDAt(int index) {
        return (String) this.fieldsVisible.elementAt(index);
    }

    public boolean isFieldHidden(String uid) {
        int imax = this.fieldsHidden.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsHidden.elementAt(i);
            if (u.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public int getHiddenFieldCount() {
        return this.fieldsHidden.size();
    }

    public Enumeration getHiddenFieldUIDs() {
        return this.fieldsHidden.elements();
    }

    public String getHiddenFieldUIDAt(int index) {
        return (String) this.fieldsHidden.elementAt(index);
    }

    /**
     * Set the visibility of a field.
     * 
     * @param uid The identifier of the field to set visibility for.
     * @param visible True if the field is to be visible and false otherwise.
     * 
     * @return True if the visibility of the field was changed.
     */
    public boolean setFieldVisibility(String uid, boolean visible) {        
	// Moves the identifier to the end of the other list, so a field that is toggled loses its
	// earlier place. Returns false when the field is absent or already has the requested
	// visibility.
	if (visible && isFieldHidden(uid)) {
	    removeHiddenField(uid);
	    addField(uid, true);
	    return true;
	} else if (!visible && isFieldVisible(uid)) {
	    removeVisibleField(uid);
	    addField(uid, false);
	    return true;
	}	
        return false;
    }

    /**
     * When the field moves later, it is inserted at nindex before its old slot is removed, so it
     * ends at nindex - 1, just ahead of the entry that was at nindex. For [a,b,c,d], moving a to 2
     * gives [a,b,a,c,d] and then [b,a,c,d]. Moving earlier removes first and lands exactly at
     * nindex. An equal index changes nothing but still returns true.
     */
    public boolean moveVisibleFieldTo(String uid, int nindex) {
        int index = -1;
        int imax = this.fieldsVisible.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsVisible.elementAt(i);
            if (u.equals(uid)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            if (index > nindex) {
                this.fieldsVisible.removeElementAt(index);
                this.fieldsVisible.insertElementAt(uid, nindex);
            } else if (index < nindex) {
                this.fieldsVisible.insertElementAt(uid, nindex);
                this.fieldsVisible.removeElementAt(index);
            }
            return true;
        }
        return false;
    }

    /**
     * index stays -1 for an unknown field and is 0 for the first field; both fail the index > 0
     * test and return false.
     */
    public boolean moveVisibleFieldUp(String uid) {
        int index = -1;
        int imax = this.fieldsVisible.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsVisible.elementAt(i);
            if (u.equals(uid)) {
                index = i;
                break;
            }
        }
        if (index > 0) {
            this.fieldsVisible.removeElementAt(index);
            this.fieldsVisible.insertElementAt(uid, index - 1);
            return true;
        }        
        return false;
    }

    /**
     * index starts at the size, so an unknown field fails the test below just as the last field
     * does, and false is returned. For [a,b,c], moving b removes it to give [a,c]; its old index 1
     * is now the last index, so b is appended, giving [a,c,b].
     */
    public boolean moveVisibleFieldDown(String uid) {
        int index = this.fieldsVisible.size();
        int imax = this.fieldsVisible.size();
        for (int i = 0; i < imax; i++) {
            String u = (String) this.fieldsVisible.elementAt(i);
            if (u.equals(uid)) {
                index = i;
                break;
            }
        }
        if (index < this.fieldsVisible.size() -1) {            
            this.fieldsVisible.removeElementAt(index);
            if (index == this.fieldsVisible.size() - 1) {
                // at end
                this.fieldsVisible.addElement(uid);
            } else {
                this.fieldsVisible.insertElementAt(uid, index + 1);
            }
            return true;
        }
        return false;
    }

    /**
     * A null value removes the attribute instead of storing it. The ListFieldMetaData object stays
     * in the map even with no attributes left, so its identifier still appears in
     * getFieldMetaDataUIDs.
     */
    public void setFieldMetaData(String uid, String attribute, String value) {
        if (value == null) {
            ListFieldMetaData meta = (ListFieldMetaData) this.fieldMetaData.get(uid);
            if (meta != null) {
                meta.removeAttribute(attribute);
            }
        } else {
            ListFieldMetaData meta = (ListFieldMetaData) this.fieldMetaData.get(uid);
            if (meta == null) {
                meta = new ListFieldMetaData();
                this.fieldMetaData.put(uid, meta);
            }
            meta.setAttribute(attribute, value);
        }
    }

    public String getFieldMetaData(String uid, String attribute) {
        ListFieldMetaData meta = (ListFieldMetaData) this.fieldMetaData.get(uid);
        return meta == null ? null : meta.getAttribute(attribute);
    }

    public Enumeration getFieldMetaDataUIDs() {
        return this.fieldMetaData.keys();
    }

    /**
     * Returns null, not an empty Enumeration, for an identifier that has no metadata object.
     */
    public Enumeration getFieldMetaDataAttributes(String uid) {
        ListFieldMetaData meta = (ListFieldMetaData) this.fieldMetaData.get(uid);
        return meta == null ? null : meta.getAttributes();
    }

    public void removeFieldMetaData(String uid, String attribute) {
        ListFieldMetaData meta = (ListFieldMetaData) this.fieldMetaData.get(uid);
        if (meta != null) {
            meta.removeAttribute(attribute);
        }
    }

    /**
     * Labels are stored as an ordinary metadata attribute under FIELDMETA_LABEL, so setting a null
     * label removes it.
     */
    public void setFieldLabel(String uid, String label) {
        setFieldMetaData(uid, FIELDMETA_LABEL, label);
    }

    public String getFieldLabel(String uid) {
        return getFieldMetaData(uid, FIELDMETA_LABEL);
    }

    public void removeFieldLabel(String uid) {
        removeFieldMetaData(uid, FIELDMETA_LABEL);
    }

    public boolean isShowSearchFilter() {
        return this.showSearchFilter;
    }

    /**
     * Set the visibility of the search filter for this view.
     * 
     * @param state True if the search filter is to be made visible; false if not.
     */
    public void setShowSearchFilter(boolean state) {
        this.showSearchFilter = state;
    }

    public boolean isAppliedFilterOn() {
        return this.appliedFilterOn;
    }

    public void setAppliedFilterOn(boolean state) {
        this.appliedFilterOn = state;
    }

    public ListItemFilter getAppliedFilter() {
        return this.appliedFilter;
    }

    /**
     * Package-private, so code outside this package can change the filter only through the object
     * that getAppliedFilter returns.
     */
    void setAppliedFilter(ListItemFilter filter) {
        this.appliedFilter = filter;
    }

    /**
     * A view counts as sorted exactly when a sort field is set; removeSortOrder clears it and
     * resets sortAscending to false.
     */
    public boolean isSorted() {
        return this.sortByField != null;
    }

    public String getSortByFieldUID() {
        return this.sortByField;
    }

    public boolean isSortAscending() {
        return this.sortAscending;
    }

    /**
     * Set ascending to true if sorting is to be done in an ascending order and false otherwise.
     * 
     * @param fuid The field unique identifier to sort on.
     */
    public void setSortOrder(String fuid, boolean ascending) {
        // Passing a null field identifier here also makes isSorted false.
        this.sortByField = fuid;
        this.sortAscending = ascending;
    }

    /**
     * Remove ascending sort order.
     */
    public void removeSortOrder() {
        this.sortByField = null;
        this.sortAscending = false;
    }

}
