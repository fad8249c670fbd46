/*
 * Holds the Czech text for two keys, a fallback description and a default alt text for the
 * field-description image, served through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_cs extends ListResourceBundle
{

    // bundle name
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";

    //----------------------------------------------------------------------------//
    //  Begin NLS text
    //----------------------------------------------------------------------------//

    /**
     * description text
     */
    public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
    public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";

    //----------------------------------------------------------------------------//
    //  End NLS Text 
    //----------------------------------------------------------------------------//

    private static final Object[][] contents_ = {
        {DEFAULT_DESCRIPTION, "Není k dispozici žádný popis"} ,
        {ALT_TAG_FDA_IMG_DEFAULT, "Oblast pro popis pole"} , {"", ""}
    };

    /**
     * Returns the static array itself each time; ListResourceBundle turns each key/value row into
     * its lookup table.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
}
