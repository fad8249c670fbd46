package com.ibm.psw.wcc.nls;

/**
 * Holds only MYWORK. Any other key is looked up in the parent bundle of BUNDLENAME, if one exists.
 */
public class WccCommonResources_hu
    extends java.util.ListResourceBundle
{
  public static final String COPYRIGHT =
      "Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

  /** Resource bundle name. */
  public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccCommonResources";

  // IDs for keys
  /**
   * Message ID to return the plain text "My Work" label.
   */
  public static final String MYWORK = "MYWORK";

  /**
   * Constructor.
   */
  public WccCommonResources_hu()
  {
    super();
  }

  /**
   * Get the array of keys and values.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, which ListResourceBundle reads once on first use.
    return contents_;
  }

  /** Array of keys and values. */
  private static final Object[][] contents_ =
  {
    {MYWORK, "Saját munka"},
    {"", ""}
  };

}
