/*
 * Orders WImage objects whose description holds an integer status code, ascending by its numeric
 * value and returning -1, 0 or 1.
 */
package com.ibm.itim.ui.comparator;

import com.ibm.psw.wcl.core.markup.WImage;

import java.util.Comparator;

/**
 * Provide a Comparator for comparing status values. 
 * 
 */
public class StatusComparator implements Comparator
{
    /** Constructor. 
     */
    public StatusComparator()
    {
        // nothing to do
    }


    /*
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2)
    {
        WImage img1 = (WImage) o1;
        WImage img2 = (WImage) o2;

        // Descriptions are parsed as ints, so "2" sorts before "10"; a non-numeric or null
        // description throws NumberFormatException.
        if (Integer.parseInt(img1.getDescription()) < Integer.parseInt(img2.getDescription()))
            return -1;
        else if (Integer.parseInt(img1.getDescription()) == Integer.parseInt(img2.getDescription()))
            return 0;
        else
            return 1;
    }

}
