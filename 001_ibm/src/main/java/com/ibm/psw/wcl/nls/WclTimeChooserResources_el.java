/*
 * Provides Greek strings for the time chooser keys as a ListResourceBundle. Each public constant
 * equals its own name and is used as a key in contents_. BUNDLENAME is the base name without the
 * locale suffix, which getBundle adds when it picks this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTimeChooserResources_el extends ListResourceBundle {

    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTimeChooserResources";

    public static final String TEXT_HOURS = "TEXT_HOURS";
    public static final String TEXT_MINUTES = "TEXT_MINUTES";
    public static final String TEXT_SECONDS = "TEXT_SECONDS";
    public static final String TEXT_AM = "TEXT_AM";
    public static final String TEXT_PM = "TEXT_PM";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String FDA_TITLE_VIEW_TIME_PANEL = "FDA_TITLE_VIEW_TIME_PANEL";
    public static final String FDA_TEXT_VIEW_TIME_PANEL = "FDA_TEXT_VIEW_TIME_PANEL";
    public static final String ALT_TAG_VIEW_TIME = "ALT_TAG_VIEW_TIME";

    /**
     * Implement a method defined by ListResourceBundle to return
     * list of default resources.
     * @return an array of resources.
     */
    public Object[][] getContents() {
      // Returns the single static table shared by every instance, not a copy.
      return contents_;
    }

    /**
     * The rows need not follow the order in which the constants are declared, as TEXT_OK_BUTTON
     * before TEXT_CANCEL_BUTTON shows, because lookups go through a map. In
     * FDA_TEXT_VIEW_TIME_PANEL the second literal begins with its own space because + adds none,
     * and the third is joined directly. The trailing empty-key row makes a lookup of "" return "".
     */
    private static final Object[][] contents_ =
    {
      { TEXT_HOURS, "\u03A9\u03A9" },
      { TEXT_MINUTES, "\u039b\u039b" },
      { TEXT_SECONDS, "\u0394\u0394" },
      { TEXT_AM, "\u03A0\u039C" },
      { TEXT_PM, "\u039C\u039C" },
      { TEXT_OK_BUTTON, "\u039F\u039A" },
      { TEXT_CANCEL_BUTTON, "\u0391\u03BA\u03cd\u03c1\u03c9\u03c3\u03b7" },
      { FDA_TITLE_VIEW_TIME_PANEL, "\u0395\u03B9\u03BA\u03BF\u03BD\u03AF\u03B4\u03b9\u03bf \u03ce\u03c1\u03b1\u03c2" },
      { FDA_TEXT_VIEW_TIME_PANEL, "\u03A0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03c3\u03b5 \u03b1\u03c5\u03c4\u03cc"
         + " \u03c4\u03bf \u03B5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03b5\u03c0\u03b9"
         + "\u03BB\u03AD\u03be\u03b5\u03c4\u03b5 \u03ce\u03c1\u03b1." },
      { ALT_TAG_VIEW_TIME, "\u03a0\u03c1\u03bf\u03b2\u03bf\u03bb\u03AE \u03ce\u03c1\u03b1\u03c2" },
      { "", "" }
    };

}
