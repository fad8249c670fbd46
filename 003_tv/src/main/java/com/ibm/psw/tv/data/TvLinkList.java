package com.ibm.psw.tv.data;

/**
 * Link list
 */
public final class TvLinkList extends ATvDataList {

  /**
   * Creates new instance.
   */
  public TvLinkList() {
    // Declares TvLink as the entry type, which findLink relies on when it casts.
    super(TvLink.class);
  }

  /**
   * Finds list entry with specified tag.
   * 
   * @param tag tag to find
   * 
   * @return matching entry
   */
  public final TvLink findLink(String tag) {
    // A null from find passes through the cast unchanged; an entry of another type would throw
    // ClassCastException.
    return (TvLink)find(tag);
  }

  private final static String COPYRIGHT =
    "Example Vendor Licensed Internal Code (See Note)\n"+
    "(C) Copyright Example Vendor 1990-2008\n"+
    "Property of Example Vendor. All rights reserved.\n"+
    "US Government Users Restricted Rights -\n"+
    "Use, duplication or disclosure restricted by\n"+
    "General Services Administration Automatic Data\n"+
    "Processing Schedule Contract with Example Vendor.\n"+
    "Note: The designation 'Internal Code' is used on\n"+
    "panels to refer to 'Licensed Internal Code'.";

}
