/*
 * A Traditional Chinese (zh_TW) resource bundle for wizard controls. It maps the string keys
 * declared as constants to translated labels and texts for the wizard buttons, the step list and
 * the step-image alt text. Callers look up entries by key through the standard ResourceBundle API,
 * which reads the table from getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix on the base name lets ResourceBundle.getBundle pick this class when the
 * requested locale is Traditional Chinese for Taiwan. Keys missing here are looked up in the
 * parent bundle.
 */
public class WizardResources_zh_TW extends ListResourceBundle {
    
    /**
     * This is the base name passed to ResourceBundle.getBundle. The locale suffix is added during
     * lookup, so the value leaves it out.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    
    /**
     * The lookup keys. The string each constant holds, not the constant's name, is what must match
     * the first column of contents_. Each button has a label key plus FDATITLE and FDATEXT keys.
     */
    public static final String 
        TEXT_BACK_BUTTON                         = "TEXT_BACK_BUTTON",
        TEXT_FDATITLE_BACK_BUTTON                = "TEXT_FDATITLE_BACK_BUTTON",
        TEXT_FDATEXT_BACK_BUTTON                 = "TEXT_FDATEXT_BACK_BUTTON",
    
        TEXT_NEXT_BUTTON                         = "TEXT_NEXT_BUTTON",
        TEXT_FDATITLE_NEXT_BUTTON                = "TEXT_FDATITLE_NEXT_BUTTON",
        TEXT_FDATEXT_NEXT_BUTTON                 = "TEXT_FDATEXT_NEXT_BUTTON",
        
        TEXT_FINISH_BUTTON                       = "TEXT_FINISH_BUTTON",
        TEXT_FDATITLE_FINISH_BUTTON              = "TEXT_FDATITLE_FINISH_BUTTON",
        TEXT_FDATEXT_FINISH_BUTTON               = "TEXT_FDATEXT_FINISH_BUTTON",
    
        TEXT_EXIT_BUTTON                         = "TEXT_EXIT_BUTTON",
        TEXT_FDATITLE_EXIT_BUTTON                = "TEXT_FDATITLE_EXIT_BUTTON",
        TEXT_FDATEXT_EXIT_BUTTON                 = "TEXT_FDATEXT_EXIT_BUTTON",
        
        TEXT_OK_BUTTON                           = "TEXT_OK_BUTTON",
        TEXT_FDATITLE_OK_BUTTON                  = "TEXT_FDATITLE_OK_BUTTON",
        TEXT_FDATEXT_OK_BUTTON                   = "TEXT_FDATEXT_OK_BUTTON",       
        
        TEXT_CANCEL_BUTTON                       = "TEXT_CANCEL_BUTTON",
        TEXT_FDATITLE_CANCEL_BUTTON              = "TEXT_FDATITLE_BCANCEL_BUTTON",
        TEXT_FDATEXT_CANCEL_BUTTON               = "TEXT_FDATEXT_CANCEL_BUTTON",
        
        TEXT_STEP_BUTTON                         = "TEXT_STEP_BUTTON",
        TEXT_FDATITLE_STEP_BUTTON                = "TEXT_FDATITLE_STEP_BUTTON",
        TEXT_FDATEXT_STEP_BUTTON                 = "TEXT_FDATEXT_STEP_BUTTON",
        
        TEXT_FDATITLE_STEP_LIST                  = "TEXT_FDATITLE_STEP_LIST",
        TEXT_FDATEXT_STEP_LIST                   = "TEXT_FDATEXT_STEP_LIST",
                      
        ALT_TAG_IMAGE_COMPLETED_STEP 		     = "ALT_TAG_IMAGE_COMPLETED_STEP",
		ALT_TAG_IMAGE_CURRENT_STEP   		     = "ALT_TAG_IMAGE_CURRENT_STEP";

    /**
     * Returns the shared static array on every call. ListResourceBundle builds its lookup table
     * from it on first access, and throws NullPointerException if any key or value is null.
     */
    public Object[][] getContents(){ return contents_; }

    /**
     * Each row is a {key, translated text} pair. For example, getString(TEXT_NEXT_BUTTON) traces
     * to the second group and returns "下一步 >". If a key appears twice, the later row replaces the
     * earlier one when the lookup table is built.
     */
    private static final Object[][] contents_ =
    {
        {TEXT_BACK_BUTTON,                             "< 上一步"},
        {TEXT_FDATITLE_BACK_BUTTON,                    "上一步按鈕"},
        {TEXT_FDATEXT_BACK_BUTTON,                     "按一下此按鈕可跳至前一個步驟。您在此步驟所輸入的資料會儲存下來。"},

        {TEXT_NEXT_BUTTON,                             "下一步 >"},                      
        {TEXT_FDATITLE_NEXT_BUTTON,                    "下一步按鈕"},
        {TEXT_FDATEXT_NEXT_BUTTON,                     "按一下此按鈕可跳至下一個步驟。您在此步驟所輸入的資料會儲存下來。"},

        {TEXT_FINISH_BUTTON,                           "完成"},
        {TEXT_FDATITLE_FINISH_BUTTON,                  "完成按鈕"},
        {TEXT_FDATEXT_FINISH_BUTTON,                   "按一下此按鈕可輸入並儲存精靈的資料。此外，按一下此按鈕也會關閉精靈視窗。"},
        
        {TEXT_EXIT_BUTTON,                             "取消"},
        {TEXT_FDATITLE_EXIT_BUTTON,                    "取消按鈕"},
        {TEXT_FDATEXT_EXIT_BUTTON,                     "取消精靈 - 按一下此按鈕會結束精靈，且不輸入或儲存資料。"},

        {TEXT_OK_BUTTON,                               "確定"},
        {TEXT_FDATITLE_OK_BUTTON,                      "確定按鈕"},
        {TEXT_FDATEXT_OK_BUTTON,                       "按一下此按鈕可跳至下一個步驟。您在此步驟所輸入的資料會儲存下來。"},
        
        {TEXT_CANCEL_BUTTON,                           "取消"},
        {TEXT_FDATITLE_CANCEL_BUTTON,                  "取消按鈕"},
        {TEXT_FDATEXT_CANCEL_BUTTON,                   "按一下此按鈕可跳至前一個步驟。您在此步驟所輸入的資料會儲存下來。"},
    
        {TEXT_STEP_BUTTON,                             "執行"},
        {TEXT_FDATITLE_STEP_BUTTON,                    "前往按鈕"},
        {TEXT_FDATEXT_STEP_BUTTON,                     "按一下此按鈕會跳至下拉清單中選取的步驟。"},
        
        {TEXT_FDATITLE_STEP_LIST,                      "步驟清單"},
        {TEXT_FDATEXT_STEP_LIST,                       "選取您要前往的步驟，再按一下「前往」按鈕。"},
        
        {ALT_TAG_IMAGE_COMPLETED_STEP, 		           "已完成的步驟"},
        {ALT_TAG_IMAGE_CURRENT_STEP,   		           "現行步驟"},
        
        {"",""}
    };

}
