/*
 * Supplies the Tungsten skin's image table as a ListResourceBundle, where each key names a skin
 * image slot and maps to a relative image path. Lookups by key go through the standard bundle
 * methods, which read the pairs that getContents returns. The open-portfolio button asks its style
 * info for two of these keys by name, IMG_PORTFOLIO_OPEN_BUTTON_LTR and
 * IMG_PORTFOLIO_CLOSE_BUTTON_LTR.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Tungsten skin resources, for use with the WccTungsten skin.
 */
public class WccTungstenSkinResources extends ListResourceBundle implements IWccSkinResourceConstants
{
    public static final String  COPYRIGHT = "Licensed Materials-Property of Acme\nPS for the Web\n(C)Copyright Acme Corp 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Corp";
    /**
     * Fully qualified name of this class, in the form ResourceBundle.getBundle takes to load it.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTungstenSkinResources";
    
    /**
     * Returns the shared static table itself, not a copy. ListResourceBundle reads it to build its
     * key lookup, so each row must stay a two-element {key, value} pair.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * The paths are relative. Most sit under the tungsten image folder, but the portfolio node
     * spacer and the lock button point one level up, into the shared image folder. The subtitlebar
     * left and right slots reuse the titlebar's two foreground images.
     */
    private static final Object[][] contents_ = new Object[][]
    {
        { "IMG_ITEM_ICON",                               "wcc/images/tungsten/tsk1.gif"   },
        { "IMG_TITLEBAR_FOREGROUND_LEFT",                "wcc/images/tungsten/tlt1.gif"   }, 
        { "IMG_TITLEBAR_FOREGROUND_RIGHT",               "wcc/images/tungsten/tlt2.gif"   }, 
        { "IMG_TITLEBAR_BACKGROUND",                     "wcc/images/tungsten/tlt3.gif"   },        
        { "IMG_CANVAS_CLOSE_BUTTON",                     "wcc/images/tungsten/tlt4.gif"   }, 
        { "IMG_CANVAS_TA_BUTTON",                        "wcc/images/tungsten/tlt5.gif"   }, 
        { "IMG_CANVAS_FDA_BUTTON",                       "wcc/images/tungsten/tlt6.gif"   },         
        { "IMG_SUBTITLEBAR_FOREGROUND_LEFT",             "wcc/images/tungsten/tlt1.gif"   }, 
        { "IMG_SUBTITLEBAR_FOREGROUND_RIGHT",            "wcc/images/tungsten/tlt2.gif"   },                  
        { "IMG_TASKBAR_BACKGROUND",                      "wcc/images/tungsten/tsk2.gif"   }, 
        { "IMG_ITEM_SELECTED_BACKGROUND",                "wcc/images/tungsten/tsk3.gif"   },
        { "IMG_ITEM_SELECTED_LEFT",                      "wcc/images/tungsten/tsk4.gif"   },
        { "IMG_ITEM_SELECTED_RIGHT",                     "wcc/images/tungsten/tsk5.gif"   },
        { "IMG_ITEM_UNSELECTED_BACKGROUND",              "wcc/images/tungsten/tsk6.gif"   },
        { "IMG_ITEM_UNSELECTED_LEFT",                    "wcc/images/tungsten/tsk7.gif"   },
        { "IMG_ITEM_UNSELECTED_RIGHT",                   "wcc/images/tungsten/tsk8.gif"   },
        { "IMG_PORTFOLIO_NODE_EXPANDED",                 "wcc/images/tungsten/por7.gif"   },
        { "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT",  "wcc/images/tungsten/por8.gif"   },
        { "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT",  "wcc/images/tungsten/por9.gif"   },
        { "IMG_PORTFOLIO_NODE_SPACER",                   "wcc/images/por10.gif"           },
        { "IMG_PORTFOLIO_OPEN_BUTTON_LTR",               "wcc/images/tungsten/por11.gif"  },        
        { "IMG_PORTFOLIO_CLOSE_BUTTON_LTR",              "wcc/images/tungsten/por12.gif"  },
        { "IMG_PORTFOLIO_LOCK_BUTTON",                   "wcc/images/por13.gif"           },                               
        { "IMG_ALL_TASKS_UNSELECTED_BUTTON",             "wcc/images/tungsten/atb1.gif"   },                         
        { "IMG_ALL_TASKS_SELECTED_BUTTON",               "wcc/images/tungsten/atb2.gif"   },                
        { "",                           ""          }
    };
}
