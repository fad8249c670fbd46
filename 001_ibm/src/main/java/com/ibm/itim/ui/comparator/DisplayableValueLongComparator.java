/*
 * Orders DisplayableValue wrappers by their Long payload, smallest first, returning -1, 0 or 1
 * from plain comparisons, so no subtraction can overflow.
 */
package com.ibm.itim.ui.comparator;

import com.ibm.itim.ui.customizer.DisplayableValue;

import java.util.Comparator;

public class DisplayableValueLongComparator implements Comparator<DisplayableValue<Long>>
{
    public int compare(DisplayableValue<Long> o1, DisplayableValue<Long> o2)
    {
        int result = 0;
        
        // Both payloads are unboxed here, so a null value throws NullPointerException instead of
        // sorting.
        long value1 = Long.valueOf(o1.getValue());
        long value2 = Long.valueOf(o2.getValue());
        
        /*
         * Ascending order is used (<).
         */
        if (value1 < value2)
        {
            result = -1;
        }
        else if (value1 > value2)
        {
            result = 1;
        }
        
        return result;
    }
}
