/*
 * Supplies the Russian texts for the message resource bundle: the names of the four message
 * severities, five validation messages with numbered placeholders, close-link labels and help, alt
 * texts for the severity images, and the display names of four value types. Public constants serve
 * as keys, and contents_ maps each to its text, which ListResourceBundle returns through
 * getContents; any key missing here is looked up in the parent bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

// **********************************************************************
//  WclMessageResources_ru.java
// **********************************************************************

public class WclMessageResources_ru extends ListResourceBundle
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Examplesoft\n" +
        "PS for the Web\n" +
        "(C)Copyright Examplesoft 2000,2005\n" +
        "All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	// The name of the base bundle class
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
                
	/**
	 * Shares the base name with CLASS_NAME; loading it for a Russian locale picks this class.
	 */
	public static final String BUNDLENAME =  "com.ibm.psw.wcl.nls.WclMessageResources";

    
    // standard types of Web Client Library messages
    public static final String ERROR_MSG = "ERROR_MSG";   
    public static final String WARNING_MSG = "WARNING_MSG";
    public static final String INFO_MSG = "INFO_MSG";   
    public static final String UNKN_MSG = "UNKN_MSG";
    
    // keys used for builtin validation methods..
    public static final String VALIDATION_NULL = "VALIDATION_NULL";
    public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
    public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
    public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
    public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
    
    // keys used for Web Client Library messages...
    public static final String CLOSE_TEXT = "CLOSE_TEXT";
    public static final String ERROR_ALT_TEXT= "ERROR_ALT_TEXT";
    public static final String INFO_ALT_TEXT= "INFO_ALT_TEXT";
    public static final String WARNING_ALT_TEXT= "WARNING_ALT_TEXT";
    public static final String UNKNOWN_ALT_TEXT= "UNKNOWN_ALT_TEXT";

    public static final String CLASS_STRING = "CLASS_STRING";
    public static final String CLASS_NUMBER = "CLASS_NUMBER";
    public static final String CLASS_INT = "CLASS_INT";
    public static final String CLASS_DOUBLE = "CLASS_DOUBLE";    
  	
    /**
     * FDA_TITLE_CLOSE_MSG and CLOSE_TEXT carry the same text here but remain distinct keys, so
     * changing one leaves the other as it is.
     */
    public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
    public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

            
    // localized text for each key
    public Object[][] getContents() { return contents_; }
	/**
	 * Rows are {key, text}, read by ListResourceBundle into a map on first lookup, where a later
	 * duplicate key would replace an earlier one. The validation texts carry numbered placeholders
	 * in MessageFormat style: {0} is the field, and in the range and size texts {1} and {2} are
	 * the lower and upper bounds, so the arguments Age, 1 and 10 fill the range text with field
	 * Age and the span 1 to 10. A translation must keep the same indices and the leading message
	 * code.
	 */
	private static final Object[][] contents_ = {

        {ERROR_MSG, "Ошибка"},
        {WARNING_MSG,"Предупреждение"} ,
        {INFO_MSG,"Информационное"},
        {UNKN_MSG,"Неизвестно"},
        {VALIDATION_NULL,"FWP0001E Значение в поле {0} не может быть пустым или нулевым."},
        {VALIDATION_RANGE,"FWP0002E Значение в поле {0} должно быть в диапазоне от {1} до {2}."},
        {VALIDATION_SIZE,"FWP0003E Длина значения в поле {0} должна быть в диапазоне от {1} до {2}."},
        {VALIDATION_REQUIRED,"FWP0004E Обязательное поле {0} не может быть пустым или содержать нулевое значение."},
        {VALIDATION_CLASS,"FWP0005E Значение в поле {0} должно быть значением типа классов {1}."},
        {FDA_TITLE_CLOSE_MSG,"Закрыть сообщение"},
        {FDA_TEXT_CLOSE_MSG, "Щелкните по этой ссылке, чтобы закрыть показанные сообщения. Экран будет обновлен; содержимое окна переместится вверх. Никакие данные, введенные в этом окне, не потеряются."},
        {CLOSE_TEXT, "Закрыть сообщение"},
        {ERROR_ALT_TEXT, "Рисунок сообщения об ошибке"},
        {INFO_ALT_TEXT, "Рисунок информационного сообщения"},
        {WARNING_ALT_TEXT, "Рисунок сообщения-предупреждения"},
        {UNKNOWN_ALT_TEXT, "Рисунок неизвестного сообщения"},
        {CLASS_STRING, "Строка"},
        {CLASS_NUMBER, "Число"},
        {CLASS_INT, "Целое значение"},
        {CLASS_DOUBLE, "С двойной точностью"}

	};

}
