/*
 * Holds one Russian string, the label for MYWORK, as a ListResourceBundle. Its getContents gives
 * ResourceBundle one real key and value pair plus an empty pair.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccCommonResources_ru extends ListResourceBundle
{
    public static final String                            COPYRIGHT      = "Licensed Materials-Property of IBM\nPS for the Web\n"
                                                                           + "(C)Copyright IBM Corp 2000,2005\n"
                                                                           + "All rights reserved\n"
                                                                           + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    public static final String                            BUNDLENAME     = "com.ibm.psw.wcc.nls.WccCommonResources";
    /**
     * The key's value equals the constant's name, so getString(MYWORK) on a bundle resolved for a
     * Russian locale returns "Моя работа".
     */
    public static final String                            MYWORK     ="MYWORK";


    /**
     * Gets the resources
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call.
        return contents_;
    }
     private static final Object[][] contents_ = {
         {MYWORK,         "Моя работа"},
         {"",""}
         };

 }
