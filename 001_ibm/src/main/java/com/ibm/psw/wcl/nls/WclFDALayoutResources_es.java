/*
 * Gives the Spanish default description and default image alternate text for a field-description
 * layout, looked up by the two String constants.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/*-------------------------------------------------------------*
*FDALayout Resources Object
*     contents_ is an Object[][] {{key-value},{}...{}}
*     key and value are defined as String
*-------------------------------------------------------------*/
public class WclFDALayoutResources_es  extends ListResourceBundle {
	public static final String		BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
	
	public static final String


	DEFAULT_DESCRIPTION 	=	"DEFAULT_DESCRIPTION",
	ALT_TAG_FDA_IMG_DEFAULT	=	"ALT_TAG_FDA_IMG_DEFAULT";





	public Object[][] getContents() {    return contents_;}
 /**
  * For a key not listed here, ResourceBundle tries the parent bundle and, failing that, throws
  * MissingResourceException.
  */
 private static final Object[][] contents_ ={
		{DEFAULT_DESCRIPTION, "No hay ninguna descripci\u00f3n disponible." },
		{ALT_TAG_FDA_IMG_DEFAULT,"\u00c1rea de descripci\u00f3n de campo"},
		{"",""}
	};
	}
