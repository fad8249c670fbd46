/*
 * Supplies Thai text for a set of message keys as a list resource bundle. Java's ResourceBundle
 * lookup picks this class when the requested locale is Thai. Each public key constant holds a
 * string equal to its own name. The contents_ table pairs each key with its localized text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Wcl message resources for language: Thai
 */
public class WclMessageResources_th extends ListResourceBundle {

	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nExamplesoft Presentation Services (Web)\n(C)Copyright Examplesoft Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";
	/**
	 * Both names hold the base bundle name without the locale suffix, so ResourceBundle.getBundle
	 * with this base and a Thai locale resolves to this class.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	/**
	 * Severity labels; like every value in the table, their text starts with a space, so callers
	 * get it with that leading space.
	 */
	public static final String ERROR_MSG = "ERROR_MSG";
	public static final String WARNING_MSG = "WARNING_MSG";
	public static final String INFO_MSG = "INFO_MSG";
	public static final String UNKN_MSG = "UNKN_MSG";
	//	validation
	public static final String VALIDATION_NULL = "VALIDATION_NULL";
	/**
	 * The validation texts carry positional MessageFormat placeholders from {0} to {2}, so a
	 * caller formats them with the field and any bounds in that order.
	 */
	public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
	public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
	public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
	public static final String CLOSE_TEXT = "CLOSE_TEXT";
	public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
	public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
	public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
	public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";
	/**
	 * Texts for type names, kept as separate keys from the validation messages.
	 */
	public static final String CLASS_STRING = "CLASS_STRING";
	public static final String CLASS_NUMBER = "CLASS_NUMBER";
	public static final String CLASS_INT = "CLASS_INT";
	public static final String CLASS_DOUBLE = "CLASS_DOUBLE";
	public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
	public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";
	/**
	 * Gets list of message resources
	 */
	public Object[][] getContents() {
		// Returns the same static array on every call, which the bundle machinery reads as key and
		// value rows.
		return contents_;
	}
	/**
	 * Each row is a key and its text, and each key constant above appears in exactly one row.
	 */
	private static final Object[][] contents_ = {
			{ERROR_MSG, " ข้อผิดพลาด"},
			{WARNING_MSG, " ข้อความเตือน"},
			{INFO_MSG, " เชิงข้อมูล"},
			{UNKN_MSG, " ไม่เป็นที่ทราบได้"},
			{VALIDATION_NULL, "FWP0001E ค่าในฟิลด์ {0} จะว่างเปล่าหรือมีค่าเป็นศูนย์ไม่ได้."},
			{VALIDATION_RANGE,"FWP0002E ค่าในฟิลด์ {0} จะต้องมีค่าระหว่าง {1} และ {2}."},
			{VALIDATION_SIZE,"FWP0003E ค่าในฟิลด์ {0} จะต้องมีความยาวระหว่าง {1} และ {2}."},
			{VALIDATION_REQUIRED, "FWP0004E ฟิลด์บังคับ {0} จะว่างเปล่าหรือมีค่าเป็นศูนย์ไม่ได้."},
			{VALIDATION_CLASS, "FWP0005E ค่าในฟิลด์ {0} จะต้องเป็นคลาสประเภท {1}." },
			{FDA_TITLE_CLOSE_MSG, " ข้อความปิด"},
			{FDA_TEXT_CLOSE_MSG, " คลิกลิงก์นี้เพื่อยกเลิกข้อความที่แสดงอยู่.  หน้าจอจะรีเฟรชโดยจะเลื่อนเนื้อหาอื่นของหน้าขึ้นมา.  ข้อมูลที่คุณป้อนไว้จะไม่หายไปจากหน้าจอ."},
			{CLOSE_TEXT, " ข้อความปิด"},
			{ERROR_ALT_TEXT, " รูปภาพข้อความแสดงข้อผิดพลาด"},
			{INFO_ALT_TEXT, " รูปภาพข้อความเชิงข้อมูล"},
			{WARNING_ALT_TEXT, " รูปภาพข้อความเตือน"},
			{UNKNOWN_ALT_TEXT, " รูปภาพข้อความที่ไม่รู้จัก"},
			{CLASS_STRING, " สตริง"},
			{CLASS_NUMBER, " ตัวเลข"},
			{CLASS_INT, " จำนวนเต็ม"},
			{CLASS_DOUBLE, " สองเท่า"},
	};


}
