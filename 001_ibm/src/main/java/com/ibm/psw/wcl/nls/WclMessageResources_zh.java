package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Localized default messages for syntax validation
 */

public class WclMessageResources_zh extends ListResourceBundle
{

  /**
   * Kept as a private compile-time constant. It is not a row of contents_, so it never becomes a
   * bundle key or value.
   */
  private final static String COPYRIGHT = "Licensed Materials-Property of Acme\nAcme Presentation Services (Web)\n(C)Copyright Acme Ltd 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Ltd" ;



/**
 * The name of the class.
 */

    public final static String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources" ;
   /**
    * The name of the Bundle that this class provides translations for.
    */
  public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources" ;

  /**
  * The key for an error message.
  */
  public final static String ERROR_MSG = "ERROR_MSG" ; //$NON-NLS-1$
  /**
  * The key for a warning message.
  */
  public final static String WARNING_MSG = "WARNING_MSG" ; //$NON-NLS-1$
  /**
  * The key for an informational message.
  */
  public final static String INFO_MSG = "INFO_MSG" ; //$NON-NLS-1$
  /**
  * The key for an unknown message.
  */
  public final static String UNKN_MSG = "UNKN_MSG" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String VALIDATION_NULL = "VALIDATION_NULL" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String VALIDATION_RANGE = "VALIDATION_RANGE" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String VALIDATION_SIZE = "VALIDATION_SIZE" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String VALIDATION_REQUIRED = "VALIDATION_REQUIRED" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String VALIDATION_CLASS = "VALIDATION_CLASS" ; //$NON-NLS-1$
  /**
  * the key of the close text.
  */
  public final static String CLOSE_TEXT = "CLOSE_TEXT" ; //$NON-NLS-1$
  /*
   * specific to component
  */
  /**
  * the key of the message.
  */
  public final static String ERROR_ALT_TEXT = "ERROR_ALT_TEXT" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String INFO_ALT_TEXT = "INFO_ALT_TEXT" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String WARNING_ALT_TEXT = "WARNING_ALT_TEXT" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String CLASS_STRING = "CLASS_STRING" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String CLASS_NUMBER = "CLASS_NUMBER" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String CLASS_INT = "CLASS_INT" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String CLASS_DOUBLE = "CLASS_DOUBLE" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG" ; //$NON-NLS-1$
  /**
  * the key of the message.
  */
  public final static String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG" ; //$NON-NLS-1$

    /**
     * Return the lookup table.
     * @return the contents for this class
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a copy, so callers must leave its rows
        // unchanged. The keys must match the base bundle's key strings exactly, and a key left out
        // falls back to the parent bundle. The comma after the last row is legal Java and adds no
        // empty row, so the table has exactly twenty pairs. FDA_TITLE_CLOSE_MSG and CLOSE_TEXT
        // hold the same text here, but they are separate rows, so editing one leaves the other as
        // it was. Placeholders {0} to {2} follow the same numbering as the other locales.
        return contents_;
    }

    /**
     * Array of name/value pairs.
     */

    private static final Object[][] contents_ =
    {
        { ERROR_MSG, "错误" }, //$NON-NLS-1$
        { WARNING_MSG, "警告" },  //$NON-NLS-1$
        { INFO_MSG, "信息" },  //$NON-NLS-1$
        { UNKN_MSG, "未知" },  //$NON-NLS-1$
        { VALIDATION_NULL, "FWP0001E 字段 {0} 中的值不能是空的或为空值。" },  //$NON-NLS-1$ //$NON-NLS-2$
        { VALIDATION_RANGE, "FWP0002E 字段 {0} 中值的范围必须在 {1} 和 {2} 之间。" },  //$NON-NLS-1$  //$NON-NLS-2$
        { VALIDATION_SIZE, "FWP0003E 字段 {0} 中值的长度必须在 {1} 和 {2} 之间。" },  //$NON-NLS-1$  //$NON-NLS-2$
        { VALIDATION_REQUIRED, "FWP0004E 必需字段 {0} 不能是空的或具有空值。" },  //$NON-NLS-1$  //$NON-NLS-2$
        { VALIDATION_CLASS, "FWP0005E 字段 {0} 中值的类类型必须为 {1}。" },  //$NON-NLS-1$  //$NON-NLS-2$
        { FDA_TITLE_CLOSE_MSG, "关闭消息"},  //$NON-NLS-1$
        { FDA_TEXT_CLOSE_MSG, "单击此链接消除显示的消息。屏幕刷新以上移屏幕上的其它内容。不会丢失在此屏幕上输入的任何数据。"},  //$NON-NLS-1$

        { CLOSE_TEXT, "关闭消息"},  //$NON-NLS-1$

        { ERROR_ALT_TEXT, "错误消息图像"},  //$NON-NLS-1$ //$NON-NLS-2$
        { INFO_ALT_TEXT, "参考消息图像"},  //$NON-NLS-1$ //$NON-NLS-2$
        { WARNING_ALT_TEXT, "警告消息图像"},  //$NON-NLS-1$ //$NON-NLS-2$
        { UNKNOWN_ALT_TEXT, "未知消息图像"},  //$NON-NLS-1$ //$NON-NLS-2$

        { CLASS_STRING, "字符串"},  //$NON-NLS-1$
        { CLASS_NUMBER, "数"},  //$NON-NLS-1$
        { CLASS_INT, "整数"},  //$NON-NLS-1$
        { CLASS_DOUBLE, "双精度"},  //$NON-NLS-1$

    };
}
