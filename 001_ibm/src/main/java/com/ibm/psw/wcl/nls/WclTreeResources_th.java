/*
 * Supplies Thai text for a tree widget as a ListResourceBundle: each public String constant is a
 * lookup key, and the static contents_ table pairs each key with its Thai text. When
 * ResourceBundle asks for an entry, ListResourceBundle calls getContents and builds its
 * key-to-value map from the rows, so the constants and the table must stay in step.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_th extends ListResourceBundle{
    /**
     * Base family name without the _th suffix; ResourceBundle.getBundle with this name and a Thai
     * locale resolves to this class by the standard suffix rule.
     */
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclTreeResources";
    /**
     * Each key's value equals its own identifier, so a caller may pass either the constant or the
     * same literal; renaming one side alone breaks the lookup.
     */
    public static final String TEXT_ACTIONS_GO_BUTTON="TEXT_ACTIONS_GO_BUTTON";
    public static final String FDA_TITLE_EXPAND_BRANCH="FDA_TITLE_EXPAND_BRANCH";
    public static final String FDA_TEXT_EXPAND_BRANCH="FDA_TEXT_EXPAND_BRANCH";
    public static final String FDA_TITLE_COLLAPSE_BRANCH="FDA_TITLE_COLLAPSE_BRANCH";
    public static final String FDA_TEXT_COLLAPSE_BRANCH="FDA_TEXT_COLLAPSE_BRANCH";
    public static final String FDA_TITLE_EXPAND_ALL="FDA_TITLE_EXPAND_ALL";
    public static final String FDA_TEXT_EXPAND_ALL="FDA_TEXT_EXPAND_ALL";
    public static final String FDA_TITLE_COLLAPSE_ALL="FDA_TITLE_COLLAPSE_ALL";
    public static final String FDA_TEXT_COLLAPSE_ALL="FDA_TEXT_COLLAPSE_ALL";
    public static final String FDA_TITLE_ACTIONS="FDA_TITLE_ACTIONS";
    public static final String FDA_TEXT_ACTIONS="FDA_TEXT_ACTIONS";
    public static final String FDA_TITLE_ACTIONS_GO_BUTTON="FDA_TITLE_ACTIONS_GO_BUTTON";
    public static final String FDA_TEXT_ACTIONS_GO_BUTTON="FDA_TEXT_ACTIONS_GO_BUTTON";
    public static final String ALT_TAG_IMAGE_COLLAPSED="ALT_TAG_IMAGE_COLLAPSED";
    public static final String ALT_TAG_IMAGE_EXPANDED="ALT_TAG_IMAGE_EXPANDED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE="ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
    public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE="ALT_TAG_IMAGE_EXPAND_ALL_TREE";
    public static final String ALT_TAG_IMAGE_NODE_SELECTED="ALT_TAG_IMAGE_NODE_SELECTED";
    public static final String ALT_TAG_IMAGE_NODE_UNSELECTED="ALT_TAG_IMAGE_NODE_UNSELECTED";
    /**
     * ListResourceBundle calls this to build its lookup map; contents_ is a static final built at
     * class initialization, so it is filled before any instance can call this.
     */
    public Object[][] getContents() {  return contents_;  }
    /**
     * Each row is {key, value}; every value here begins with a space, and getString returns that
     * space as part of the text.
     */
    private static final Object[][] contents_ =  {
        {TEXT_ACTIONS_GO_BUTTON	, " ไป"},
        {FDA_TITLE_EXPAND_BRANCH	, " แตกแขนง"},
        {FDA_TEXT_EXPAND_BRANCH	, " หากกล่องสี่เหลี่ยมเต็มหรือตันอยู่ แสดงว่าแขนงของสาขาได้ยุบไว้.  ให้คลิกที่กล่องสี่เหลี่ยมเพื่อขยายแขนงออก และแสดงรายการทั้งหมดในกลุ่มที่ต้องการ."},
        {FDA_TITLE_COLLAPSE_BRANCH	, " ยุบแขนง"},
        {FDA_TEXT_COLLAPSE_BRANCH	, " หากกล่องสี่เหลี่ยมว่างเปล่าหรือกลวงอยู่ แสดงว่าแขนงของสาขาได้แตกออกอยู่.  ให้คลิกที่กล่องสี่เหลี่ยมเพื่อยุบแขนงกลับคืน และซ่อนรายการทั้งหมดที่อยู่ในกลุ่มไม่ให้เห็น."},
        {FDA_TITLE_EXPAND_ALL	, " แตกออกทั้งหมด"},
        {FDA_TEXT_EXPAND_ALL	, " คลิกเพื่อแตกสาขาทั้งหมดออกมา."},
        {FDA_TITLE_COLLAPSE_ALL	, " ยุบทั้งหมด"},
        {FDA_TEXT_COLLAPSE_ALL	, " คลิกเพื่อยุบสาขาทั้งหมดกลับคืน."},
        {FDA_TITLE_ACTIONS	, " ลิสต์ของการปฏิบัติงาน"},
        {FDA_TEXT_ACTIONS	, " นี่คือลิสต์ของการปฏิบัติงาน.  หลังจากเลือกการปฏิบัติงานแล้ว ให้คลิกปุ่มไป."},
        {FDA_TITLE_ACTIONS_GO_BUTTON	, " ปุ่มไป"},
        {FDA_TEXT_ACTIONS_GO_BUTTON	, " คลิกปุ่มนี้เพื่อดำเนินการปฏิบัติงานที่ได้เลือกจากดร็อปดาวน์ลิสต์."},
        {ALT_TAG_IMAGE_COLLAPSED, " แตกออก"},
        {ALT_TAG_IMAGE_EXPANDED, " ยุบ"},
        {ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, " ยุบสาขาทั้งหมด"},
        {ALT_TAG_IMAGE_EXPAND_ALL_TREE, " แตกสาขาทั้งหมดออก"},
        {ALT_TAG_IMAGE_NODE_SELECTED, " เลือกไว้"},
        {ALT_TAG_IMAGE_NODE_UNSELECTED, " ไม่ได้เลือกไว้"},
        {"", ""}
    };
}
