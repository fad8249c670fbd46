/*
 * Portuguese variant of the bundle, chosen by getBundle for a Portuguese locale through its _pt
 * suffix. getContents supplies the pairs, and lookups by the shared key constants return the texts
 * below. Keys absent here are taken from the parent bundle in the lookup chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_pt extends ListResourceBundle {

	/**
	 * Held outside contents_, so no bundle lookup ever returns it.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\n" //$NON-NLS-1$
			+ "Examplesoft Presentation Services (Web)\n" + "(C)Copyright Examplesoft 2000,2003\n" + "All rights reserved\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract " //$NON-NLS-1$
			+ "w/Examplesoft"; //$NON-NLS-1$
	/**
	 * Names the base bundle rather than this class. Both constants have the same value, so either
	 * serves as the getBundle argument.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	// IDs for translated strings
	public static final String ERROR_MSG = "ERROR_MSG"; // $NON-NLS-1$
	/**
	 * The four severity words are short labels. The _ALT_TEXT keys further down give longer image
	 * descriptions for the same severities.
	 */
	public static final String WARNING_MSG = "WARNING_MSG"; // $NON-NLS-1$
	public static final String INFO_MSG = "INFO_MSG"; // $NON-NLS-1$
	public static final String UNKN_MSG = "UNKN_MSG"; // $NON-NLS-1$

	/**
	 * Each text starts with a fixed message code followed by wording with {0}-style placeholders.
	 * A literal apostrophe added to these would need doubling if a caller formats them with
	 * MessageFormat.
	 */
	public static final String VALIDATION_NULL = "VALIDATION_NULL"; // $NON-NLS-1$
	public static final String VALIDATION_RANGE = "VALIDATION_RANGE"; // $NON-NLS-1$
	public static final String VALIDATION_SIZE = "VALIDATION_SIZE"; // $NON-NLS-1$
	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED"; // $NON-NLS-1$
	public static final String VALIDATION_CLASS = "VALIDATION_CLASS"; // $NON-NLS-1$

	/**
	 * CLOSE_TEXT and FDA_TITLE_CLOSE_MSG map to identical text here, so changing one label does
	 * not change the other.
	 */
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
	 * Returns contents_ without copying it, so every instance of this class shares one array.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Accented letters use Unicode escapes, which keeps the source ASCII-only. Each row must hold
	 * exactly one key and one non-null value, or building the lookup table fails.
	 */
	private static final Object[][] contents_ = {
		{ ERROR_MSG, "Erro" }, // $NON-NLS-1$
			{ WARNING_MSG, "Aviso" }, // $NON-NLS-1$
			{ INFO_MSG, "Informativa" }, // $NON-NLS-1$
			{ UNKN_MSG, "Desconhecido" }, // $NON-NLS-1$

			{ VALIDATION_NULL, "FWP0001E Valor no campo {0} n\u00e3o pode estar vazio ou ter uma valor nulo." }, // $NON-NLS-1$
			{ VALIDATION_RANGE, "FWP0002E Valor no campo {0} deve estar entre o intervalo de {1} e {2}." }, // $NON-NLS-1$
			{ VALIDATION_SIZE, "FWP0003E Valor no campo {0} deve ter um comprimento entre {1} e {2}." }, // $NON-NLS-1$
			{ VALIDATION_REQUIRED, "FWP0004E Campo necess\u00e1rio {0} n\u00e3o pode estar vazio ou ter um valor nulo." }, // $NON-NLS-1$
			{ VALIDATION_CLASS, "FWP0005E Valor no campo {0} deve ser de tipo de classe {1}." }, // $NON-NLS-1$

			{ FDA_TITLE_CLOSE_MSG, "Fechar mensagem" }, // $NON-NLS-1$
			{ FDA_TEXT_CLOSE_MSG, "Fa\u00e7a clique nesta liga\u00e7\u00e3o para rejeitar as mensagens apresentadas. O ecr\u00e3 \u00e9 actualizado para deslocar para cima o outro conte\u00fado no ecr\u00e3. N\u00e3o ir\u00e1 perder quaisquer dados introduzidos neste ecr\u00e3." }, // $NON-NLS-1$
			{ CLOSE_TEXT, "Fechar mensagem" }, // $NON-NLS-1$
			{ ERROR_ALT_TEXT, "Imagem de mensagem de erro" }, // $NON-NLS-1$
			{ INFO_ALT_TEXT, "Imagem de mensagem informativa" }, // $NON-NLS-1$
			{ WARNING_ALT_TEXT, "Imagem de mensagem de aviso" }, // $NON-NLS-1$
			{ UNKNOWN_ALT_TEXT, "Imagem de mensagem desconhecida" }, // $NON-NLS-1$

			{ CLASS_STRING, "Cadeia" }, // $NON-NLS-1$
			{ CLASS_NUMBER, "N\u00famero" }, // $NON-NLS-1$
			{ CLASS_INT, "N\u00famero inteiro" }, // $NON-NLS-1$
			{ CLASS_DOUBLE, "Duplo" }, // $NON-NLS-1$

	};

}
