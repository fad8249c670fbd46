/*
 * Supplies the Russian texts for the internal resource bundle: button titles and help text, popup
 * menu alt texts, error and required status markers, help for the editable combo box and its entry
 * field, a notebook button label, a separator label and a content frame title. Each public
 * constant is a lookup key, and contents_ pairs each key with its text. ListResourceBundle reads
 * that table through getContents and answers getString calls from it, falling back to the parent
 * bundle for any key it lacks.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

// **********************************************************************
//  WclInternalResources_ru.java
// **********************************************************************

public class WclInternalResources_ru extends ListResourceBundle
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Examplesoft\n" +
        "PS for the Web\n" +
        "(C)Copyright Examplesoft 2000,2005\n" +
        "All rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

	// The name of the base bundle class
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
                
	/**
	 * Both this and CLASS_NAME hold the base name without the _ru suffix, so passing it to
	 * ResourceBundle.getBundle with a Russian locale resolves to this class.
	 */
	public static final String BUNDLENAME =  "com.ibm.psw.wcl.nls.WclInternalResources";

 
    // keys used for internal Web Client Library messages...
    public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
    public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
    public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
    public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
    public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
    public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";

    public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
    public static final String FDA_TEXT_VIEW_MENU =  "FDA_TEXT_VIEW_MENU";
    public static final String ALT_TAG_POPUP_MENU =  "ALT_TAG_POPUP_MENU";
    public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
    public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";

    public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
    public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";

    /**
     * As with every key here, the string value, spaces included, is what a lookup must pass,
     * because the bundle matches keys exactly and by case; referring to the constant rather than
     * retyping the text keeps caller and table in step.
     */
    public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
    public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
    public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
    public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

    public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

    public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
    
    public static final String TEXT_BH_CONTENTFRAME_TITLE ="TEXT_BH_CONTENTFRAME_TITLE";
        
    // localized text for each key
    public Object[][] getContents() { return contents_; }
	/**
	 * Each row is {key, text}. ListResourceBundle turns these rows into a map on first lookup, so
	 * a repeated key keeps only its later text, and a null key or value makes that lookup throw
	 * NullPointerException. getContents returns this array itself, not a copy.
	 */
	private static final Object[][] contents_ = {

        {FDA_TITLE_OK_BUTTON, "Кнопка \u041e\u041a"},
        {FDA_TEXT_OK_BUTTON, "Щелкните по этой кнопке, чтобы ввести данные, сохранить их и закрыть окно."},
        {FDA_TITLE_APPLY_BUTTON, "Кнопка Применить"},
        {FDA_TEXT_APPLY_BUTTON, "Щелкните по этой кнопке, чтобы сохранить данные, не закрывая окно. " + " Щелчок по этой кнопке не очищает содержимое полей."},
        {FDA_TITLE_CANCEL_BUTTON, "Кнопка Отмена"},
        {FDA_TEXT_CANCEL_BUTTON, "Щелкните по этой кнопке, чтобы закрыть окно; данные не будут введены или сохранены."},
        {FDA_TITLE_VIEW_MENU, "Всплывающее меню Просмотр"},
        {FDA_TEXT_VIEW_MENU, "Щелкните по этому значку, чтобы просмотреть и запустить действия, которые можно выполнить с элементом."},
        {ALT_TAG_POPUP_MENU, "Всплывающее меню Просмотр"},
        {ALT_TAG_POPUP_MENU_SUBMENU, "подменю"},
        {ALT_TAG_POPUP_MENU_NO_ACTIONS, "Нет ни одного доступного действия"},
        {ALT_TAG_ERROR_STATUS, "ошибка"},
        {ALT_TAG_REQUIRED_STATUS, "обязательно"},
        {FDA_TITLE_EDITABLE_COMBOBOX, "Список элементов"},
        {FDA_TEXT_EDITABLE_COMBOBOX, "Выберите элемент в списке. Чтобы добавить в список элемент, щелкните по последней опции в выпадающем списке."},
        {FDA_TITLE_EDITABLE_TEXTENTRY, "Поле ввода"},
        {FDA_TEXT_EDITABLE_TEXTENTRY, "Введите имя элемента, который вы хотите добавить в выпадающий список."},
        {TEXT_NOTEBOOK_GO_BUTTON, "Перейти"},
        {ALT_TEXT_SEPARATOR, "разделитель"},
        {TEXT_BH_CONTENTFRAME_TITLE, "содержимое всплывающей подсказки"}
	
 };

}
