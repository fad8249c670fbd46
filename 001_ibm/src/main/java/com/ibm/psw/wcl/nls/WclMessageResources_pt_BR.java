/*
 * Supplies Brazilian Portuguese text for a message area: severity names, validation error
 * patterns, close-link help and alt text for severity icons, plus display names for value types.
 * The validation entries are patterns with numbered slots that a caller fills in. The type-name
 * entries appear to be the words substituted into the class-type message.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_pt_BR extends ListResourceBundle
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Sample Corp\nPS for the Web\n(C)Copyright Sample Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Corp";
  public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";
  /**
   * The four severity keys give the word shown for error, warning, informational and unknown
   * messages. Their alt-text counterparts further down label the matching icon images.
   */
  public static final String ERROR_MSG = "ERROR_MSG";
  public static final String WARNING_MSG = "WARNING_MSG";
  public static final String INFO_MSG = "INFO_MSG";
  public static final String UNKN_MSG = "UNKN_MSG";
  /**
   * The validation patterns start with a fixed message identifier, numbered 0001 to 0005, before
   * the text. Slot {0} holds the field name in each; range and size also take {1} and {2} as lower
   * and upper bound, and the class message takes {1} as a type name.
   */
  public static final String VALIDATION_NULL = "VALIDATION_NULL";
  public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
  public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
  public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
  public static final String VALIDATION_CLASS = "VALIDATION_CLASS";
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

  public Object[][] getContents()
  {
    return contents_;
  }

  /**
   * Worked example: filling the range pattern with field "Idade", 1 and 120 gives "FWP0002E O
   * valor no campo Idade deve estar no intervalo entre 1 e 120." The CLASS_ rows supply type
   * names, such as "Número inteiro", for the class pattern's {1}. Row order differs from the
   * constant declarations, which does not affect lookup.
   */
  private static final Object[][] contents_ = { { "ERROR_MSG", "Erro" }, { "WARNING_MSG", "Aviso" }, { "INFO_MSG", "Informativo" }, { "UNKN_MSG", "Desconhecido" }, { "VALIDATION_NULL", "FWP0001E O valor no campo {0} não pode ser vazio ou ter um valor nulo." }, { "VALIDATION_RANGE", "FWP0002E O valor no campo {0} deve estar no intervalo entre {1} e {2}." }, { "VALIDATION_SIZE", "FWP0003E O valor no campo {0} deve ter um comprimento entre {1} e {2}." }, { "VALIDATION_REQUIRED", "FWP0004E O campo obrigatório {0} não pode ser vazio ou ter um valor nulo." }, { "VALIDATION_CLASS", "FWP0005E O valor no campo {0} deve ser do tipo de classe {1}." }, { "FDA_TITLE_CLOSE_MSG", "Fechar Mensagem" }, { "FDA_TEXT_CLOSE_MSG", "Clique neste link para fechar as mensagens exibidas. A tela é atualizada para exibir o outro conteúdo. Nenhum dado digitado nessa tela é perdido." }, { "CLOSE_TEXT", "Fechar Mensagem" }, { "ERROR_ALT_TEXT", "Imagem da Mensagem de Erro" }, { "INFO_ALT_TEXT", "Imagem da Mensagem Informativa" }, { "WARNING_ALT_TEXT", "Imagem da Mensagem de Aviso" }, { "UNKNOWN_ALT_TEXT", "Imagem da Mensagem Desconhecida" }, { "CLASS_STRING", "Cadeia" }, { "CLASS_NUMBER", "Número" }, { "CLASS_INT", "Número inteiro" }, { "CLASS_DOUBLE", "Duplo" } };
}
