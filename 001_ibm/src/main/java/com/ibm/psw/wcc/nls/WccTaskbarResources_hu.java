package com.ibm.psw.wcc.nls;

/**
 * Hungarian task bar bundle for BUNDLENAME, found by getBundle through the "_hu" suffix.
 */
public class WccTaskbarResources_hu
    extends java.util.ListResourceBundle
{
  public static final String COPYRIGHT =
      "Licensed Materials-Property of Acme Vendor\nPS for the Web\n(C)Copyright Acme Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Vendor";

  /** Resource bundle name. */
  public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccTaskbarResources";

  // IDs for keys
  /** Message ID to return an image for the button to show all tasks. */
  public static final String IMG_ALL_TASKS = "IMG_ALL_TASKS";

  /** Message ID to return the column header for the task name column. */
  public static final String COL_LABEL_NAME = "COL_LABEL_NAME";

  /** Message ID to return the column header for the task icon column. */
  public static final String COL_LABEL_ICON = "COL_LABEL_ICON";

  /**
   * Message ID to return a plain text label for ending a task.
   */
  public static final String ENDTASK = "ENDTASK";

  /**
   * Message ID to return a plain text label for switching to a task.
   */
  public static final String SWITCHTASK = "SWITCHTASK";

  /**
   * Message ID to return a plain text label for all tasks.
   */
  public static final String ALLTASKS = "ALLTASKS";

  /**
   * Message ID to return a plain text separator to display between a task name
   * and its status.
   */
  public static final String STATUS_SEPARATOR = "STATUS_SEPARATOR";

  /**
   * Message ID to return plain text. Used when a task has no status message.
   */
  public static final String STATUS_NO = "STATUS_NO";

  /** Message IDs to return task bar area labels. */
  public static final String LEFT_TB_AREA = "LEFT_TB_AREA";
  public static final String RIGHT_TB_AREA = "RIGHT_TB_AREA";
  public static final String TASK_SEL_AREA = "TASK_SEL_AREA";
  public static final String TOP_BORDER = "TOP_BORDER";
  public static final String BOTTOM_BORDER = "BOTTOM_BORDER";
  public static final String EMPTY_AREA = "EMPTY_AREA";
  /**
   * TASK_BAR currently maps to the same text as SWITCHTASK. They are separate keys, so either text
   * can change without affecting the other.
   */
  public static final String TASK_BAR = "TASK_BAR";
  public static final String TASK_BAR_AREAS = "TASK_BAR_AREAS";

  // Message IDs for img alt text to show or hide all tasks
  public static final String ALT_SHOW_ALLTASKS = "ALT_SHOW_ALLTASKS";
  public static final String ALT_HIDE_ALLTASKS = "ALT_HIDE_ALLTASKS";

  /**
   * Constructor.
   */
  public WccTaskbarResources_hu()
  {
    // getBundle creates the bundle through this constructor, so it must stay public and take no
    // arguments.
    super();
  }

  /**
   * Get the array of keys and values.
   *
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, which ListResourceBundle reads once on first lookup. The
    // spaces in the STATUS_SEPARATOR value " - " matter. Trimming them would turn "Feladat - nincs
    // állapot" into "Feladat-nincs állapot".
    return contents_;
  }

  /** Array of keys and values. */
  private static final Object[][] contents_ =
  {
    {IMG_ALL_TASKS, "/wcc/images/atb1.gif"},
    {COL_LABEL_NAME, "Feladat neve"},
    {COL_LABEL_ICON, "Feladat ikonja"},
    {ENDTASK, "Feladat befejezése"},
    {SWITCHTASK, "Feladatkapcsoló"},
    {ALLTASKS, "Összes feladat"},
    {STATUS_SEPARATOR, " - "},
    {STATUS_NO, "nincs állapot"},
    {LEFT_TB_AREA, "Bal oldali feladatváltó terület"},
    {RIGHT_TB_AREA, "Jobb oldali feladatváltó terület"},
    {TASK_SEL_AREA, "Feladatválasztási terület"},
    {TOP_BORDER, "Felső szegély"},
    {BOTTOM_BORDER, "Alsó szegély"},
    {EMPTY_AREA, "Üres terület"},
    {TASK_BAR, "Feladatkapcsoló"},
    {TASK_BAR_AREAS, "Feladatkapcsoló területek"},
    {ALT_SHOW_ALLTASKS, "Minden feladat megjelenítése"},
    {ALT_HIDE_ALLTASKS, "Minden feladat elrejtése"},
    {"", ""}
  };
}
