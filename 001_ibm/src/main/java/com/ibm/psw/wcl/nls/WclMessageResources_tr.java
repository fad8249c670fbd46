/*
 * Supplies Turkish message category names, validation error texts, close-link text, message icon
 * alt text and value type names as a ListResourceBundle. The constants are the keys, contents_
 * pairs them with Turkish strings, and getContents returns that table for ResourceBundle to index.
 * The validation entries are patterns with numbered {n} placeholders that a caller fills in. Each
 * of them starts with a message identifier that is part of the stored text, so the identifier
 * appears in every formatted message.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_tr extends ListResourceBundle {
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n"
			+ "PS for the Web\n"
			+ "(C)Copyright Example Corp 2000,2005\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Same string as BUNDLENAME, the base name that getBundle resolves to this class for Turkish
	 * locales.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	// message categories
	public static final String ERROR_MSG = "ERROR_MSG";

	public static final String WARNING_MSG = "WARNING_MSG";

	public static final String INFO_MSG = "INFO_MSG";

	public static final String UNKN_MSG = "UNKN_MSG";

	// validation messages
	public static final String VALIDATION_NULL = "VALIDATION_NULL";

	public static final String VALIDATION_RANGE = "VALIDATION_RANGE";

	public static final String VALIDATION_SIZE = "VALIDATION_SIZE";

	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";

	public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

	/**
	 * Maps to the same Turkish text as FDA_TITLE_CLOSE_MSG.
	 */
	public static final String CLOSE_TEXT = "CLOSE_TEXT";

	public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";

	public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";

	public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";

	public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

	public static final String CLASS_STRING = "CLASS_STRING";

	public static final String CLASS_NUMBER = "CLASS_NUMBER";

	public static final String CLASS_INT = "CLASS_INT";

	public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

	public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";

	public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

	
	
	/**
	 * Returns the static table itself on every call, not a copy.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Placeholders follow argument order. For example, formatting VALIDATION_RANGE with
	 * java.text.MessageFormat and the arguments "Age", 1 and 10 puts the field name at {0} and the
	 * bounds at {1} and {2}, and the FWP0002E prefix stays at the front of the result.
	 * VALIDATION_NULL and VALIDATION_REQUIRED use only {0}, while VALIDATION_CLASS uses {0} and
	 * {1}.
	 */
	private static final Object[][] contents_ = {
			{ERROR_MSG, "Hata"}, 		 
		     {WARNING_MSG, "Uyarı"},
		     {INFO_MSG, "Bilgilendirici"},
		     {UNKN_MSG, "Bilinmiyor"} ,
	
		    { VALIDATION_NULL, "FWP0001E {0} alanındaki değer boş olamaz ya da boş değer içeremez."} ,
		    { VALIDATION_RANGE, "FWP0002E {0} alanındaki değer {1} ve {2} aralığında olmalıdır."} ,
		    { VALIDATION_SIZE, "FWP0003E {0} alanındaki değerin uzunluğu {1} ile {2} arasında olmalıdır." } ,
		    { VALIDATION_REQUIRED, "FWP0004E {0} zorunlu alanı boş olamaz ya da boş değer içeremez."} ,
		    { VALIDATION_CLASS, "FWP0005E {0} alanındaki değer {1} sınıf tipinde olmalıdır."} ,
		    { FDA_TITLE_CLOSE_MSG, "İletiyi Kapat" } ,
		    { FDA_TEXT_CLOSE_MSG, "Görüntülenen iletileri atmak için bu bağlantıyı tıklatın. Ekran, ekrandaki diğer içeriğin yukarı taşınması için yenilenir. Bu ekrana girilen verileri kaybetmezsiniz." } ,
		    { CLOSE_TEXT     , "İletiyi Kapat" } ,
		    { ERROR_ALT_TEXT , "Hata İletisi Görüntüsü" } ,
		    { INFO_ALT_TEXT , "Bilgilendirici İleti Görüntüsü" } ,
		    { WARNING_ALT_TEXT , "Uyarı İletisi Görüntüsü" } ,
		    { UNKNOWN_ALT_TEXT , "Bilinmeyen İleti Görüntüsü" } ,
		    { CLASS_STRING   , "Dize" } ,
		    { CLASS_NUMBER   , "Numara" } ,
		    { CLASS_INT      , "Tamsayı" } ,
		    { CLASS_DOUBLE   , "Çift" }		
		};
}
