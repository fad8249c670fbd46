/*
 * Supplies Korean text for the resource bundle whose base name is in BUNDLENAME. A ResourceBundle
 * lookup for a Korean locale picks this class by its _ko suffix, calls getContents and answers
 * getString(key) from the returned pairs. Each public key constant holds a string equal to its own
 * name. The other language variants use the same keys, so one constant works for any locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_ko extends ListResourceBundle {

	/**
	 * Kept only as a class constant; contents_ does not list it, so no bundle lookup returns it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\n" //$NON-NLS-1$
			+ "Examplesoft Presentation Services (Web)\n" + "(C)Copyright Examplesoft 2000,2003\n" + "All rights reserved\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract " //$NON-NLS-1$
			+ "w/Examplesoft"; //$NON-NLS-1$
	/**
	 * Both constants hold the base name without a locale suffix, which is the form getBundle takes
	 * before it tries suffixed class names such as this one.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	// IDs for translated strings
	public static final String ERROR_MSG = "ERROR_MSG"; // $NON-NLS-1$
	public static final String WARNING_MSG = "WARNING_MSG"; // $NON-NLS-1$
	public static final String INFO_MSG = "INFO_MSG"; // $NON-NLS-1$
	public static final String UNKN_MSG = "UNKN_MSG"; // $NON-NLS-1$

	/**
	 * The texts for these keys carry positional placeholders {0}, {1} and {2} for the caller to
	 * fill. The message code at the start of each text is the same in every variant.
	 */
	public static final String VALIDATION_NULL = "VALIDATION_NULL"; // $NON-NLS-1$
	public static final String VALIDATION_RANGE = "VALIDATION_RANGE"; // $NON-NLS-1$
	public static final String VALIDATION_SIZE = "VALIDATION_SIZE"; // $NON-NLS-1$
	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED"; // $NON-NLS-1$
	public static final String VALIDATION_CLASS = "VALIDATION_CLASS"; // $NON-NLS-1$

	public static final String CLOSE_TEXT = "CLOSE_TEXT"; // $NON-NLS-1$
	public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT"; // $NON-NLS-1$
	public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT"; // $NON-NLS-1$
	public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT"; // $NON-NLS-1$
	public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT"; // $NON-NLS-1$

	public static final String CLASS_STRING = "CLASS_STRING"; // $NON-NLS-1$
	public static final String CLASS_NUMBER = "CLASS_NUMBER"; // $NON-NLS-1$
	public static final String CLASS_INT = "CLASS_INT"; // $NON-NLS-1$
	public static final String CLASS_DOUBLE = "CLASS_DOUBLE"; // $NON-NLS-1$

	public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
	public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

	/**
	 * Returns the shared static array itself. On first lookup ListResourceBundle reads it to build
	 * its key table, and a null key or value there makes that load fail with NullPointerException.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Hangul is written as literal characters, so this source must be compiled with an encoding
	 * that reads them correctly. A key missing here is looked up in the parent bundle instead.
	 */
	private static final Object[][] contents_ = {
		{ ERROR_MSG, "오류" }, // $NON-NLS-1$
			{ WARNING_MSG, "경고" }, // $NON-NLS-1$
			{ INFO_MSG, "정보용" }, // $NON-NLS-1$
			{ UNKN_MSG, "알 수 없음" }, // $NON-NLS-1$

			{ VALIDATION_NULL, "FWP0001E {0} 필드의 값은 공백이거나 널(null) 값이 될 수 없습니다." }, // $NON-NLS-1$
			{ VALIDATION_RANGE, "FWP0002E {0} 필드의 값은 {1}에서 {2} 사이의 범위에 있어야 합니다." }, // $NON-NLS-1$
			{ VALIDATION_SIZE, "FWP0003E {0}의 값은 {1}에서 {2} 사이의 길이여야 합니다." }, // $NON-NLS-1$
			{ VALIDATION_REQUIRED, "FWP0004E {0} 필수 필드는 공백이거나 널(null) 값이 될 수 없습니다." }, // $NON-NLS-1$
			{ VALIDATION_CLASS, "FWP0005E {0}의 값은 {1} 클래스 유형이어야 합니다." }, // $NON-NLS-1$

			{ FDA_TITLE_CLOSE_MSG, "메시지 닫기" }, // $NON-NLS-1$
			{ FDA_TEXT_CLOSE_MSG, "표시된 메시지를 닫으려면 이 링크를 누르십시오. 화면의 다른 내용을 위로 이동시켜 화면을 갱신합니다. 이 화면에 입력한 데이터는 유실되지 않습니다." }, // $NON-NLS-1$
			{ CLOSE_TEXT, "메시지 닫기" }, // $NON-NLS-1$
			{ ERROR_ALT_TEXT, "오류 메시지 이미지" }, // $NON-NLS-1$
			{ INFO_ALT_TEXT, "정보용 메시지 이미지" }, // $NON-NLS-1$
			{ WARNING_ALT_TEXT, "경고 메시지 이미지" }, // $NON-NLS-1$
			{ UNKNOWN_ALT_TEXT, "알 수 없는 메시지 이미지" }, // $NON-NLS-1$

			{ CLASS_STRING, "문자열" }, // $NON-NLS-1$
			{ CLASS_NUMBER, "숫자" }, // $NON-NLS-1$
			{ CLASS_INT, "정수" }, // $NON-NLS-1$
			{ CLASS_DOUBLE, "두배" }, // $NON-NLS-1$

	};

}
