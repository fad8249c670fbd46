/*
 * Supplies the Thai wizard texts through the ListResourceBundle contract, where constants define
 * the lookup keys and a static array pairs each key with its Thai text. getBundle selects this
 * class for a Thai locale from BUNDLENAME plus the _th suffix, and ResourceBundle calls
 * getContents to fill its table. Callers then read entries with getString. The keys repeat those
 * of the Swedish bundle, so changing the locale changes only the returned text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Specific resources for WIZARDS.
 */
public class WizardResources_th extends ListResourceBundle {
	/**
	  * Wizard resources bundle name
	  */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

	/**
	  * Returns the key/text pairs of this bundle
	  */
	public Object[][] getContents() {
		// Hands back the shared static array, not a copy. ResourceBundle reads it when the bundle
		// first needs its table, and a null key or value in any row makes that load throw
		// NullPointerException.
		return contents_;
		}

        /**
         * Each plain BUTTON key holds a control's short label, and the matching FDATITLE and
         * FDATEXT keys hold a title and a fuller sentence for that control. Lookups match the
         * constant's value, not its name.
         */
        public final static String TEXT_BACK_BUTTON             	= "TEXT_BACK_BUTTON";
        public final static String TEXT_FDATITLE_BACK_BUTTON    	= "TEXT_FDATITLE_BACK_BUTTON";
		public final static String TEXT_FDATEXT_BACK_BUTTON     	= "TEXT_FDATEXT_BACK_BUTTON";	
        public final static String TEXT_NEXT_BUTTON             	= "TEXT_NEXT_BUTTON";
        public final static String TEXT_FDATITLE_NEXT_BUTTON    	= "TEXT_FDATITLE_NEXT_BUTTON";
		public final static String TEXT_FDATEXT_NEXT_BUTTON     	= "TEXT_FDATEXT_NEXT_BUTTON";	
        public final static String TEXT_FINISH_BUTTON           	= "TEXT_FINISH_BUTTON";
        public final static String TEXT_FDATITLE_FINISH_BUTTON  	= "TEXT_FDATITLE_FINISH_BUTTON";
		public final static String TEXT_FDATEXT_FINISH_BUTTON   	= "TEXT_FDATEXT_FINISH_BUTTON";
        public final static String TEXT_EXIT_BUTTON             	= "TEXT_EXIT_BUTTON";
        public final static String TEXT_FDATITLE_EXIT_BUTTON    	= "TEXT_FDATITLE_EXIT_BUTTON";
		public final static String TEXT_FDATEXT_EXIT_BUTTON     	= "TEXT_FDATEXT_EXIT_BUTTON";
		public final static String TEXT_OK_BUTTON               	= "TEXT_OK_BUTTON";
        public final static String TEXT_FDATITLE_OK_BUTTON      	= "TEXT_FDATITLE_OK_BUTTON";
		public final static String TEXT_FDATEXT_OK_BUTTON       	= "TEXT_FDATEXT_OK_BUTTON";
		public final static String TEXT_CANCEL_BUTTON           	= "TEXT_CANCEL_BUTTON";
        /**
         * This value spells the key differently from the constant's name. The array row uses the
         * constant, so a lookup through the constant finds the row, while a literal copy of the
         * name would not.
         */
        public final static String TEXT_FDATITLE_CANCEL_BUTTON  	= "TEXT_FDATITLE_BCANCEL_BUTTON";
		public final static String TEXT_FDATEXT_CANCEL_BUTTON   	= "TEXT_FDATEXT_CANCEL_BUTTON";
		public final static String TEXT_STEP_BUTTON             	= "TEXT_STEP_BUTTON";
		public final static String TEXT_FDATITLE_STEP_BUTTON    	= "TEXT_FDATITLE_STEP_BUTTON";
		public final static String TEXT_FDATEXT_STEP_BUTTON     	= "TEXT_FDATEXT_STEP_BUTTON";
		public final static String TEXT_FDATITLE_STEP_LIST      	= "TEXT_FDATITLE_STEP_LIST";
		public final static String TEXT_FDATEXT_STEP_LIST       	= "TEXT_FDATEXT_STEP_LIST";	
	
	/**
	 * Most values begin with a space, and getString returns it unchanged. The last row pairs an
	 * empty key with empty text, so getString with an empty key returns an empty string instead of
	 * throwing MissingResourceException.
	 */
	static private final Object[][] contents_ = 
	{
		{ TEXT_BACK_BUTTON                 , "< ย้อนกลับ"},
		{ TEXT_FDATITLE_BACK_BUTTON        , " ปุ่มย้อนกลับ"},
		{ TEXT_FDATEXT_BACK_BUTTON         , " คลิกปุ่มนี้เพื่อกลับไปสู่ขั้นตอนก่อนหน้า.  ข้อมูลที่คุณป้อนในขั้นตอนจะถูกบันทึกไว้."},
		{ TEXT_NEXT_BUTTON                 , " ต่อไป >"},
		{ TEXT_FDATITLE_NEXT_BUTTON        , " ปุ่มต่อไป"},
		{ TEXT_FDATEXT_NEXT_BUTTON         , " คลิกปุ่มนี้เพื่อไปยังขั้นตอนต่อไป.  ข้อมูลที่คุณป้อนในขั้นตอนจะถูกบันทึกไว้."},
		{ TEXT_FINISH_BUTTON               , " เสร็จ"},
		{ TEXT_FDATITLE_FINISH_BUTTON      , " ปุ่มเสร็จ"},
		{ TEXT_FDATEXT_FINISH_BUTTON       , " คลิกปุ่มนี้เพื่อป้อนและบันทึกข้อมูลให้กับวิซาร์ด.  นอกจากนั้น, เมื่อคลิกปุ่มนี้จะปิดหน้าต่าวิซาร์ดให้ด้วย."},
		{ TEXT_EXIT_BUTTON                 , " ยกเลิก"},
		{ TEXT_FDATITLE_EXIT_BUTTON        , " ปุ่มยกเลิก"},
		{ TEXT_FDATEXT_EXIT_BUTTON         , " ยกเลิกวิซาร์ด - คลิกปุ่มนี้เพื่อออกจากวิซาร์ดโดยไม่มีการป้อนหรือบันทึกข้อมูลใดๆ ."},
		{ TEXT_OK_BUTTON                   , " ตกลง"},
		{ TEXT_FDATITLE_OK_BUTTON          , " ปุ่มตกลง"},
		{ TEXT_FDATEXT_OK_BUTTON           , " คลิกปุ่มนี้เพื่อไปยังขั้นตอนต่อไป.  ข้อมูลที่คุณป้อนในขั้นตอนจะถูกบันทึกไว้."},
		{ TEXT_CANCEL_BUTTON               , " ยกเลิก"},
		{ TEXT_FDATITLE_CANCEL_BUTTON      , " ปุ่มยกเลิก" },
		{ TEXT_FDATEXT_CANCEL_BUTTON       , " คลิกปุ่มนี้เพื่อกลับไปสู่ขั้นตอนก่อนหน้า.  ข้อมูลที่คุณป้อนในขั้นตอนจะถูกบันทึกไว้."},
		{ TEXT_STEP_BUTTON                 , " ไป"},
		{ TEXT_FDATITLE_STEP_BUTTON        , " ปุ่มไป"},
		{ TEXT_FDATEXT_STEP_BUTTON         , " คลิกปุ่มนี้เพื่อไปยังขั้นตอนที่เลือกไว้ในดร็อปดาวน์ลิสต์."},		
		{ TEXT_FDATITLE_STEP_LIST          , " ลิสต์ขั้นตอน"},
		{ TEXT_FDATEXT_STEP_LIST           , " เลือกขั้นตอนที่คุณต้องการไป และคลิกปุ่มไป."},
		{ "",""}
	  };
}
