/*
 * Maps two keys to Brazilian Portuguese fallback text for a field-description area: the "no
 * description" message and that area's image alt text.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclFDALayoutResources_pt_BR extends ListResourceBundle
{
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclFDALayoutResources";
  public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
  public static final String ALT_TAG_FDA_IMG_DEFAULT = "ALT_TAG_FDA_IMG_DEFAULT";

  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * Each row pairs a key constant's value with its translated text.
   */
  private static final Object[][] contents_ = { { "DEFAULT_DESCRIPTION", "Nenhuma descrição está disponível" }, { "ALT_TAG_FDA_IMG_DEFAULT", "Área de Descrição do Campo" }, { "", "" } };
}
