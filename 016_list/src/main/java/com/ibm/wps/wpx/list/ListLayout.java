/*
 * Keeps field identifiers arranged in three ordered columns, each a Vector stored in one Hashtable
 * under the LAYOUT_LEFT, LAYOUT_MIDDLE or LAYOUT_RIGHT key. Most methods are told which column to
 * work on, while relocateField and removeField(String) find the field's column themselves through
 * getFieldColumn and getFieldPosition. Columns are looked up by Integer value, so a key other than
 * 0, 1 or 2 finds no Vector and the methods that use it throw NullPointerException.
 */
package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ListLayout implements Serializable {

    public static final Integer LAYOUT_LEFT = new Integer(0);

    public static final Integer LAYOUT_MIDDLE = new Integer(1);

    public static final Integer LAYOUT_RIGHT = new Integer(2);

    /**
     * Filled with all three columns by the constructor and never given other keys, so a lookup by
     * a valid column always finds a Vector.
     */
    private Hashtable fieldLayout = new Hashtable();

    public ListLayout() {
        super();
        fieldLayout.put(ListLayout.LAYOUT_LEFT, new Vector());
        fieldLayout.put(ListLayout.LAYOUT_MIDDLE, new Vector());
        fieldLayout.put(ListLayout.LAYOUT_RIGHT, new Vector());
    };

    public void addField(String fieldID, Integer layoutColumn) {
        Vector v = (Vector) fieldLayout.get(layoutColumn);
        v.addElement(fieldID);
    }

    /**
     * Both branches set success, so the result is true whenever the insert does not throw. A
     * position equal to the column size appends, and a position above it makes insertElementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public boolean addFieldAtPosition(String fieldUID, Integer layoutColumn, int position) {
        boolean success = false;

        Vector v = (Vector) fieldLayout.get(layoutColumn);

        // if the position desired is the end of the column, append the field
        if (v.size() == position) {
            v.addElement(fieldUID);
            success = true;
        }
        // otherwise, insert it in the correct position.
        else {
            v.insertElementAt(fieldUID, position);
            success = true;
        }

        return success;

    }

    /**
     * Only the first occurrence in the named column is removed, and the result reports whether the
     * field was there.
     */
    public boolean removeField(String fieldID, Integer layoutColumn) {
        Vector v = (Vector) fieldLayout.get(layoutColumn);
        if (v.contains(fieldID)) {
            v.removeElement(fieldID);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the field's current column and position, then removes it and reinserts it. The result
     * is true in every case, including when the field is in no column and nothing changes.
     */
    public boolean relocateField(String fieldUID, Integer destinationLayoutColumn,
                                 int destinationPosition) {

        // get the current column and position
        int currentPosition;

        Integer currentColumn = null;

        currentColumn = this.getFieldColumn(fieldUID);
        currentPosition = (currentColumn == null) ? -1 : this.getFieldPosition(fieldUID, currentColumn);

        if ((currentColumn == null) || (currentPosition == -1)) {}
        // make sure current column and position are not null
        else {
            // if the target column is empty, go ahead and add the field at the desired
            // position of 0.
            if (this.getFieldCount(destinationLayoutColumn) == 0) {
                this.removeField(fieldUID);
                this.addFieldAtPosition(fieldUID,
                                      destinationLayoutColumn,
                                      0);
            }
            // remove field from current column
            // insert at the target location
            else {
                // if move is to a different column, do it and return
                if (!destinationLayoutColumn.equals(currentColumn)) {
                    this.removeField(fieldUID);
                    this.addFieldAtPosition(fieldUID,
                                          destinationLayoutColumn,
                                          destinationPosition);
                }

                // if move is in the same column
                // remove from old position so that size() is correct when
                // adding back in
                else {
                    // Removing first shifts every later entry down by one, so a destination after
                    // the old position is reduced by one. For [a,b,c,d], moving a from 0 to 3
                    // removes it to give [b,c,d], then inserts at 2 to give [b,c,a,d], so a lands
                    // just before d, which had been at index 3.
                    this.removeField(fieldUID);

                    // if source position is greater than target position, the use existing
                    // position. Otherwise,
                    // use the position minus one.
                    if (currentPosition >= destinationPosition) {
                        this.addFieldAtPosition(fieldUID,
                                              destinationLayoutColumn,
                                              destinationPosition);
                    } else {
                        this.addFieldAtPosition(fieldUID,
                                              destinationLayoutColumn,
                                              destinationPosition - 1);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Linear scan returning the index of the first match, or -1 when the column lacks the field.
     */
    private int getFieldPosition(String fieldUID, Integer layoutColumn) {

        Vector v = (Vector) fieldLayout.get(layoutColumn);

        int imax = v.size();
        for (int i = 0; i < imax; i++) {
            String fid = (String) v.elementAt(i);
            if (fieldUID.equals(fid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks left, then middle, then right, so a field present in several columns is reported in
     * the first of these; null when it is in none.
     */
    private Integer getFieldColumn(String fieldUID) {

        Vector v = null;

        // get the ID of the column the fieldID lives in
        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_LEFT);
        if (v.contains(fieldUID)) {
            return ListLayout.LAYOUT_LEFT;
        }

        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_MIDDLE);
        if (v.contains(fieldUID)) {
            return ListLayout.LAYOUT_MIDDLE;
        }

        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_RIGHT);
        if (v.contains(fieldUID)) {
            return ListLayout.LAYOUT_RIGHT;
        } else
            return null;

    }

    /**
     * The field is appended to the end of the target column, and only when it was found in the
     * source column.
     */
    public boolean moveFieldToColumn(String fieldID, Integer fromLayoutColumn, Integer toLayoutColumn) {
        boolean success = false;
        success = removeField(fieldID, fromLayoutColumn);
        if (success) {
            addField(fieldID, toLayoutColumn);
        }
        return success;
    }

    public boolean moveFieldDown(String fieldID, Integer layoutColumn) {
        return moveFieldUpOrDown(fieldID, layoutColumn, false);
    }

    public boolean moveFieldUp(String fieldID, Integer layoutColumn) {
        return moveFieldUpOrDown(fieldID, layoutColumn, true);
    }

    public Enumeration getFieldUIDs(Integer layoutColumn) {
        Vector v = (Vector) fieldLayout.get(layoutColumn);
        return v.elements();
    }

    public int getFieldCount(Integer layoutColumn) {
        Vector v = (Vector) fieldLayout.get(layoutColumn);
        return v.size();
    }

    /**
     * Removes the first occurrence from each of the three columns, so a field can be cleared
     * without knowing its column; absent fields are ignored.
     */
    public void removeField(String fieldID) {
        Vector v = null;
        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_LEFT);
        v.removeElement(fieldID);

        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_MIDDLE);
        v.removeElement(fieldID);

        v = (Vector) fieldLayout.get(ListLayout.LAYOUT_RIGHT);
        v.removeElement(fieldID);
    }

    /**
     * Finds the field's index, then swaps it with the neighbour above (moveUp) or below. For
     * [a,b,c], moving c down targets index 3, which equals the size, so false is returned and
     * nothing changes; moving a up targets -1, likewise false.
     */
    private boolean moveFieldUpOrDown(String fieldID, Integer layoutColumn, boolean moveUp) {

        Vector v = (Vector) fieldLayout.get(layoutColumn);
        if (v.contains(fieldID)) {
            int ind = 0;
            int imax = v.size();
            for (; ind < imax; ind++) {
                String f = (String) v.elementAt(ind);
                if (f.equals(fieldID)) {
                    break;
                }
            }

            int action = (moveUp) ? ind - 1 : ind + 1;
            if (action < 0 || action >= imax) {
                return false;
            }
            v.removeElementAt(ind);
            v.insertElementAt(fieldID, action);
            return true;
        }
        return false;
    }
}
