package com.ibm.psw.wcc.taskbar;

/**
 * Property names shared by the taskbar components. Listeners match events on these string values,
 * so changing a value silently breaks any listener that compares against it. Each value is
 * prefixed with the interface name, which keeps it distinct from names fired elsewhere.
 * TASKBAR_ITEM_ICON_URL's value ends in TASKBAR_ITEM_ICON rather than ICON_URL, so code must
 * compare against the constant and not a string built from its field name.
 */
public interface IWccTaskbarProperties
{

    public static final String  COPYRIGHT = 
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Ltd 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " + 
        "restricted by GSA ADP Schedule Contract w/Example Vendor Ltd";
    /* 
     * Constants for read/write properties.  These are strings used to get and 
     * set the readable and writeable properties of a WccTaskbar and
     * associated components.
     */

    /** 
     * Constant property name for the addition of an item to a list of
     * tasks.
     */
    public static final String TASKBAR_ITEM_ADD                 = 
        "IWccTaskbarProperties.TASKBAR_ITEM_ADD";
    
    /** 
     * Constant property name for the removal of an item from a list of
     * tasks.
     */
    public static final String TASKBAR_ITEM_REMOVE              = 
        "IWccTaskbarProperties.TASKBAR_ITEM_REMOVE";
    
    /** 
     * Constant property name for the label of a taskbar button.
     */
    public static final String TASKBAR_ITEM_LABEL               = 
        "IWccTaskbarProperties.TASKBAR_ITEM_LABEL";
    
    /**
     * Constant property for the icon URL of a taskbar button.
     */
    public static final String TASKBAR_ITEM_ICON_URL               = 
        "IWccTaskbarProperties.TASKBAR_ITEM_ICON";

    /** 
     * Constant property for the icon resource of a taskbar button.
     */
    public static final String TASKBAR_ITEM_ICON_RESOURCE       = 
        "IWccTaskbarProperties.TASKBAR_ITEM_ICON_RESOURCE";

    /** 
     * Constant property for the icon on/off state of a taskbar button.
     */
    public static final String TASKBAR_ITEM_ICON_SHOWN          = 
        "IWccTaskbarProperties.TASKBAR_ITEM_ICON_SHOWN";
 
    /** 
     * Constant property for the select-only mode of a taskbar button.
     */
    public static final String TASKBAR_ITEM_SELECTONLY          = 
        "IWccTaskbarProperties.TASKBAR_ITEM_SELECTONLY";

    /** 
     * Constant property for the singleSelection state of a taskbar.
     */
    public static final String TASKBAR_SINGLE_SELECTION         = 
        "IWccTaskbarProperties.TASKBAR_SINGLE_SELECTION";

    /** 
     * Constant property for the zOrderSelection state of a taskbar.
     */
    public static final String TASKBAR_ZORDER_SELECTION         = 
        "IWccTaskbarProperties.TASKBAR_ZORDER_SELECTION";

    /** 
     * Constant property for the "size to fit" property of a taskbar.
     */
    public static final String TASKBAR_SIZE_TO_FIT             = 
        "IWccTaskbarProperties.TASKBAR_SIZE_TO_FIT";
      
    /** 
     * Constant property for the selected state of a taskbar button.
     */
    public static final String TASKBAR_ITEM_SELECTED                = 
        "IWccTaskbarProperties.TASKBAR_ITEM_SELECTED";
        
}
