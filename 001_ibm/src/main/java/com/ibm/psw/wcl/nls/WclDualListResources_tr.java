/*
 * Holds Turkish button labels and accessibility text for a two-list chooser with add, remove,
 * move-up and move-down controls, as a ListResourceBundle. The public constants are the lookup
 * keys, contents_ pairs each with its translation, and getContents exposes that table to
 * ResourceBundle, which indexes it on first use. ResourceBundle.getBundle reaches this class for
 * Turkish locales from BUNDLENAME plus the _tr suffix.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_tr extends ListResourceBundle {

    /**
     * Hands back the same static array on every call rather than a copy.
     */
    public Object[][] getContents() {
        return contents_;
    }
    
     
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";    
    public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
    public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
    public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
    public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
    public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
    public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
    public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
    public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
    public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
    public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
    public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
    
    /**
     * Every pair needs a non-null key and value, because ListResourceBundle rejects nulls while
     * building its map. A repeated key would let the later pair overwrite the earlier one. The add
     * and remove descriptions carry identical text, and the last pair adds an entry under the
     * empty key.
     */
    private static final Object[][] contents_ = {  
    { TEXT_ADD_BUTTON    , "Ekle" } ,
    { TEXT_REMOVE_BUTTON , "Kaldır" } ,
    { TEXT_OK_BUTTON , "Tamam" } ,
    { TEXT_CANCEL_BUTTON , "İptal" } ,
    { FDA_TITLE_ADD_BUTTON    , "Öğe Ekle" } ,
    { FDA_TITLE_REMOVE_BUTTON , "Öğeyi Kaldır" } ,
    { FDA_TITLE_IMAGE_UP	 , "Yukarı Taşı" } ,
    { FDA_TITLE_IMAGE_DOWN	 , "Aşağı Taşı" } ,
    { FDA_TEXT_ADD_BUTTON   , "Seçilen öğeyi diğer listeye taşır. " } ,
    { FDA_TEXT_REMOVE_BUTTON , "Seçilen öğeyi diğer listeye taşır. " } ,
    { FDA_TEXT_IMAGE_UP	, "Seçilen öğeyi listede bir üst düzeye taşır. " } ,
    { FDA_TEXT_IMAGE_DOWN	, "Seçilen öğeyi listede bir alt düzeye taşır. " } ,
    { ALT_TAG_IMAGE_UP, "Yukarı" } ,
    { ALT_TAG_IMAGE_DOWN, "Aşağı" } ,  
    { "", "" } ,
    } ;
    }
