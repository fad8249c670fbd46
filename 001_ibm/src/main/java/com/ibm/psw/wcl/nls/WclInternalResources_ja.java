/*
 * Japanese accessibility and label strings shared across widgets: OK, Apply and Cancel button
 * titles and descriptions, popup menu and status alt text, editable combo box help, a notebook go
 * label, a separator label and a hover-help frame title. Callers look them up with the key
 * constants against a bundle loaded by BUNDLENAME, and ListResourceBundle builds its key map once
 * from getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_ja extends ListResourceBundle {

    private static final String COPYRIGHT = "" +
    "Licensed Materials-Property of Examplesoft" + "\n" +
    "PS for the Web" + "\n" + 
    "(C)Copyright Examplesoft 2000,2005" + "\n" + 
    "All rights reserved" + "\n" + 
    "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft";

    /**
     * BUNDLENAME and CLASS_NAME hold the same base name without the _ja suffix, so either resolves
     * to this class for a Japanese locale via ResourceBundle.getBundle.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
    public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
    /**
     * Each button has an FDA_TITLE key for a short name and an FDA_TEXT key for a sentence
     * describing what clicking it does.
     */
    public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
    public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
    public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
    public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
    public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
    public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";

    public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
    public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
    /**
     * Alt text keys for the popup menu icon, a submenu marker and the text for an empty action
     * list.
     */
    public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
    public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
    public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";

    /**
     * Alt text for error and required-field status indicators.
     */
    public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
    public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";

    // accessibility keys
    public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
    public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";

    public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
    /**
     * Keys match exactly, including the trailing space in this value and in those of
     * FDA_TITLE_EDITABLE_COMBOBOX and ALT_TEXT_SEPARATOR, so lookups must go through the constants
     * rather than retyped literals.
     */
    public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

    public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";
    public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
    public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";

    /**
     * Every value is a String, so getString works for every key declared above; a null in any pair
     * would make the first lookup throw NullPointerException.
     */
    private static final Object[][] contents_ = {
            { FDA_TITLE_OK_BUTTON, "「了解」ボタン" },
            {
                    FDA_TEXT_OK_BUTTON,
                    "データを入力し保管してからウィンドウをクローズする場合、このボタンをクリックします。" },
            { FDA_TITLE_APPLY_BUTTON, "「適用」ボタン" },
            {
                    FDA_TEXT_APPLY_BUTTON,
                    "ウィンドウをクローズせずにデータを保管する場合、このボタンをクリックします。  このボタンをクリックしてもフィールドはクリアされません。" },
            { FDA_TITLE_CANCEL_BUTTON, "「取消」ボタン" },
            {
                    FDA_TEXT_CANCEL_BUTTON,
                    "データを入力したり保管したりせずにウィンドウを終了する場合、このボタンをクリックします。" },

            { FDA_TITLE_VIEW_MENU, "ポップアップ・メニュー表示" },
            {
                    FDA_TEXT_VIEW_MENU,
                    "項目で使用可能なアクションを表示したり開始する場合、このアイコンをクリックします。" },
            { ALT_TAG_POPUP_MENU, "ポップアップ・メニュー表示" },
            { ALT_TAG_POPUP_MENU_SUBMENU, "サブメニュー" },
            { ALT_TAG_POPUP_MENU_NO_ACTIONS, "使用可能なアクションはありません" },
            { ALT_TAG_ERROR_STATUS, "エラー" }, 
            { ALT_TAG_REQUIRED_STATUS, "必須" },
            
            {FDA_TITLE_EDITABLE_COMBOBOX, "項目のリスト"},
            {FDA_TEXT_EDITABLE_COMBOBOX, "リストから項目を選択します。 ドロップダウン・リストの最後のオプションを選択して、このリストに項目を追加できます。"},
            
            {FDA_TITLE_EDITABLE_TEXTENTRY, "入力フィールド"},
            {FDA_TEXT_EDITABLE_TEXTENTRY , "ドロップダウン・リストに追加する新規項目を入力します。"},
            {TEXT_NOTEBOOK_GO_BUTTON, "実行"},
            {ALT_TEXT_SEPARATOR, "区切り文字"},
            { TEXT_BH_CONTENTFRAME_TITLE, "吹き出しヘルプ内容" },
    };

    public Object[][] getContents() {
        return contents_;
    }

}
