package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Localized default messages for syntax validation
 */

public class WclMessageResources_uk extends ListResourceBundle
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
   * specific to the component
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
        // Returns the one static array shared by every instance, not a copy, so callers must not
        // change its rows. ListResourceBundle reads the array into its own lookup map on first
        // use. In that map, a later row with an existing key replaces the earlier row, and a null
        // key or value makes the load throw NullPointerException. Each key must equal the base
        // bundle's key string (BUNDLENAME) exactly; a key missing here is looked up in the parent
        // bundle instead. The numbered placeholders in each text are the same as in the other
        // locales' tables, for example {0} to {2} in the range and size messages. That lets the
        // same arguments fill every translation.
        return contents_;
    }

    /**
     * Array of name/value pairs.
     */

    private static final Object[][] contents_ =
    {
        { ERROR_MSG, "Помилка" }, //$NON-NLS-1$
        { WARNING_MSG, "Попередження" },  //$NON-NLS-1$
        { INFO_MSG, "Інформаційне повідомлення" },  //$NON-NLS-1$
        { UNKN_MSG, "Невідоме" },  //$NON-NLS-1$
        { VALIDATION_NULL, "FWP0001E Значення у полі {0} не може бути порожнім чи невизначеним." },  //$NON-NLS-1$ //$NON-NLS-2$
        { VALIDATION_RANGE, "FWP0002E Значення у полі {0} повинно знаходитися в проміжку від {1} до {2}." },  //$NON-NLS-1$  //$NON-NLS-2$ 
        { VALIDATION_SIZE, "FWP0003E Значення у полі {0} повинно мати довжину від {1} до {2} символів." },  //$NON-NLS-1$  //$NON-NLS-2$ 
        { VALIDATION_REQUIRED, "FWP0004E Обов''язкове поле {0} не може бути порожнім або мати невизначене значення." },  //$NON-NLS-1$  //$NON-NLS-2$ 
        { VALIDATION_CLASS, "FWP0005E Значення у полі {0} повинно бути типу класу {1}." },  //$NON-NLS-1$  //$NON-NLS-2$         
        { FDA_TITLE_CLOSE_MSG,  "Закрити повідомлення"  },  //$NON-NLS-1$
        { FDA_TEXT_CLOSE_MSG, "Натисніть це посилання, щоб закрити показані повідомлення. Екран оновлюється та виводить на передній план інший вміст. Ви не втратите жодних даних, введених у цьому вікні."  },  //$NON-NLS-1$   
 
        { CLOSE_TEXT,  "Закрити повідомлення"  },  //$NON-NLS-1$
        { ERROR_ALT_TEXT,  "Зображення повідомлення про помилку"  },  //$NON-NLS-1$ //$NON-NLS-2$
        { INFO_ALT_TEXT,  "Зображення інформаційного повідомлення"  },  //$NON-NLS-1$ //$NON-NLS-2$
        { WARNING_ALT_TEXT,  "Зображення попереджувального повідомлення"  },  //$NON-NLS-1$ //$NON-NLS-2$
        { UNKNOWN_ALT_TEXT,  "Зображення невідомого повідомлення"  },  //$NON-NLS-1$ //$NON-NLS-2$

        { CLASS_STRING,  "Рядок"  },  //$NON-NLS-1$  
        { CLASS_NUMBER,  "Номер"  },  //$NON-NLS-1$  
        { CLASS_INT,  "Ціле число"  },  //$NON-NLS-1$  
        { CLASS_DOUBLE,  "Подвійна точність"  } //$NON-NLS-1$  

    };
}
