/*
 * Orders Sortable objects by the value each returns for one sort attribute, compared with a
 * Collator for the given locale.
 */
package com.ibm.itim.dataservices.util;

import com.ibm.itim.util.Sortable;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class SortableComparator implements Comparator {


    private String sortAttribute = null;
    private Collator collator = null;

    public SortableComparator(Locale locale, String sortAttribute) {
        this.sortAttribute = sortAttribute;
        this.collator = Collator.getInstance(locale);
    }

    @Override
    public int compare(Object o1, Object o2) {
        Object value1 = ( (Sortable) o1).getSortValue(sortAttribute);
        // A null sort value becomes an empty string so the collator never receives null.
        value1 = (value1 == null ? "" : value1);
        Object value2 = ( (Sortable) o2).getSortValue(sortAttribute);
        value2 = (value2 == null ? "" : value2);
        // Collator's Object overload casts both values to String, so a non-String sort value
        // throws ClassCastException.
        return collator.compare(value1, value2);
    }
}
