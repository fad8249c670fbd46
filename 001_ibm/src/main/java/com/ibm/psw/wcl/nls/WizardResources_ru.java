/*
 * Supplies Russian labels, tooltip titles, tooltip texts and image alt texts for a wizard's
 * navigation buttons and step list, as a ListResourceBundle. A ResourceBundle lookup calls
 * getContents, which returns the shared static key/value table. The public key constants let
 * callers fetch entries without spelling out the key strings. BUNDLENAME is the base name from
 * which this Russian variant is resolved.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_ru extends ListResourceBundle
{

   /**
    * ResourceBundle.getBundle creates bundle classes reflectively, so this public no-argument
    * constructor has to stay.
    */
   public WizardResources_ru()
   {
   }

   /**
    * Returns the shared static array itself. ListResourceBundle reads it to build its key lookup,
    * so every row must be a two-element {key, value} pair with a String key.
    */
   public Object[][] getContents()
   {
     return contents_;
   }

   /**
    * Passing this base name with a Russian locale to getBundle resolves to this class, because the
    * "_ru" suffix is appended to the base name.
    */
   public static final String BUNDLENAME =
     "com.ibm.psw.wcl.nls.WizardResources";

   /**
    * Each button has three keys: the plain caption, an FDATITLE tooltip title and an FDATEXT
    * tooltip body. The table rows are built from these constants, so a lookup through a constant
    * matches whatever string that constant holds.
    */
   public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
   public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
   public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
   public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
   public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
   public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
   public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
   public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
   public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
   public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
   public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
   public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
   public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
   public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
   public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
   public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
   public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
   public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
   public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
   public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
   public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
   /**
    * The step drop-down list has only a tooltip title and body, with no plain caption.
    */
   public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
   public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
   /**
    * Alt texts for the images that mark the completed step and the current step.
    */
   public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
   public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

   /**
    * Row order does not affect lookup. Neither keys nor values may be null, because
    * ListResourceBundle throws NullPointerException when it builds its lookup from such a row.
    */
   private static final Object[][] contents_ = {
     {TEXT_BACK_BUTTON, "< Назад"},
     {TEXT_FDATITLE_BACK_BUTTON, "Кнопка Назад"},
     {TEXT_FDATEXT_BACK_BUTTON, "Щелкните по этой кнопке, чтобы вернуться к предыдущему шагу. Данные, введенные на текущем шаге, будут сохранены."},
     {TEXT_NEXT_BUTTON, "Далее >"},
     {TEXT_FDATITLE_NEXT_BUTTON, "Кнопка Далее"},
     {TEXT_FDATEXT_NEXT_BUTTON, "Щелкните по этой кнопке, чтобы перейти к следующему шагу. Данные, введенные на текущем шаге, будут сохранены."},
     {TEXT_FINISH_BUTTON, "Готово"},
     {TEXT_FDATITLE_FINISH_BUTTON, "Кнопка Готово"},
     {TEXT_FDATEXT_FINISH_BUTTON, "Щелкните по этой кнопке, чтобы ввести и сохранить данные, введенные в утилите мастера. Кроме того, после щелчка по этой кнопке окно мастера будет закрыто."},
     {TEXT_EXIT_BUTTON, "Отмена"},
     {TEXT_FDATITLE_EXIT_BUTTON, "Кнопка Отмена"},
     {TEXT_FDATEXT_EXIT_BUTTON, "Отменяет выполнение утилиты мастера - щелкните по этой кнопке, чтобы выйти из утилиты мастера, не вводя и не сохраняя данные."},
     {TEXT_OK_BUTTON, "\u041e\u041a"},
     {TEXT_FDATITLE_OK_BUTTON, "Кнопка \u041e\u041a"},
     {TEXT_FDATEXT_OK_BUTTON, "Щелкните по этой кнопке, чтобы перейти к следующему шагу. Данные, введенные на текущем шаге, будут сохранены."},
     {TEXT_CANCEL_BUTTON, "Отмена"},
     {TEXT_FDATITLE_CANCEL_BUTTON, "Кнопка Отмена"},
     {TEXT_FDATEXT_CANCEL_BUTTON, "Щелкните по этой кнопке, чтобы вернуться к предыдущему шагу. Данные, введенные на текущем шаге, будут сохранены."},
     {TEXT_STEP_BUTTON, "Перейти"},
     {TEXT_FDATITLE_STEP_BUTTON, "Кнопка Перейти"},
     {TEXT_FDATEXT_STEP_BUTTON, "Щелкните по этой кнопке, чтобы перейти к шагу, выбранному в выпадающем списке."},
     {TEXT_FDATITLE_STEP_LIST, "Список шагов"},
     {TEXT_FDATEXT_STEP_LIST, "Выберите шаг, к которому вы хотите перейти, и щелкните по кнопке Перейти."},
     {ALT_TAG_IMAGE_COMPLETED_STEP, "Выполненный шаг"},
     {ALT_TAG_IMAGE_CURRENT_STEP, "Текущий шаг"},
     {"",""}
   };

}
