/*
 * Supplies Brazilian Portuguese strings for a wizard: Back, Next, Finish, Exit, OK, Cancel and
 * go-to-step buttons, each with a visible caption plus a title and help text, then the step list
 * and alt text for completed and current step images. Because it is a ListResourceBundle,
 * getBundle with this base name and a pt_BR locale loads it. getString then looks keys up in the
 * map built from getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_pt_BR extends ListResourceBundle {

	/**
	 * Base name that ResourceBundle.getBundle expects; it carries no locale suffix.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
	
	public Object[][] getContents() {
		// Hands out the static array itself, not a copy.
		return contents_;
	}

	// Public key values for the String array returned by getContents().
	public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
	/**
	 * Keys come in groups of three per button: TEXT_X for the caption, TEXT_FDATITLE_X for a title
	 * and TEXT_FDATEXT_X for the help text.
	 */
	public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
	public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
	public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
	public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
	public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
	public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
	public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
	public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
	/**
	 * TEXT_EXIT_BUTTON and TEXT_CANCEL_BUTTON are separate keys, so each caption can be changed on
	 * its own even though both hold the same text here.
	 */
	public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
	public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
	public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * Lookups match on a key's string value, not on the field name. Call getString with this
	 * constant rather than with a literal spelled after the field.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
	public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
	public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

	private static final Object[][] contents_ = {
		{ TEXT_BACK_BUTTON, "< Voltar" },
		{ TEXT_FDATITLE_BACK_BUTTON, "Bot\u00e3o Voltar" },
		{ TEXT_FDATEXT_BACK_BUTTON, "Clique neste bot\u00e3o para ir para a etapa anterior. Os dados digitados nessa etapa ser\u00e3o salvos." },
		{ TEXT_NEXT_BUTTON, "Avan\u00e7ar >" },
		{ TEXT_FDATITLE_NEXT_BUTTON, "Bot\u00e3o Avan\u00e7ar" },
		{ TEXT_FDATEXT_NEXT_BUTTON, "Clique neste bot\u00e3o para ir para a pr\u00f3xima etapa. Os dados digitados nessa etapa ser\u00e3o salvos." },
		{ TEXT_FINISH_BUTTON, "Concluir" },
		{ TEXT_FDATITLE_FINISH_BUTTON, "Bot\u00e3o Concluir" },
		{ TEXT_FDATEXT_FINISH_BUTTON, "Clique neste bot\u00e3o para digitar e salvar os dados para o assistente. Al\u00e9m disso, clicar nesse bot\u00e3o fecha a janela do assistente." },
		{ TEXT_EXIT_BUTTON, "Cancelar " },
		{ TEXT_FDATITLE_EXIT_BUTTON, "Bot\u00e3o Cancelar" },
		{ TEXT_FDATEXT_EXIT_BUTTON, "Cancelar o assistente - Clique neste bot\u00e3o para sair do assistente sem digitar ou salvar os dados." },
		{ TEXT_OK_BUTTON, "OK" },
		{ TEXT_FDATITLE_OK_BUTTON, "Bot\u00e3o OK" },
		{ TEXT_FDATEXT_OK_BUTTON, "Clique neste bot\u00e3o para ir para a pr\u00f3xima etapa. Os dados digitados nessa etapa ser\u00e3o salvos." },
		{ TEXT_CANCEL_BUTTON, "Cancelar " },
		{ TEXT_FDATITLE_CANCEL_BUTTON, "Bot\u00e3o Cancelar" },
		{ TEXT_FDATEXT_CANCEL_BUTTON, "Clique neste bot\u00e3o para ir para a etapa anterior. Os dados digitados nessa etapa ser\u00e3o salvos." },
		{ TEXT_STEP_BUTTON, "Ir" },
		{ TEXT_FDATITLE_STEP_BUTTON, "Bot\u00e3o Ir" },
		{ TEXT_FDATEXT_STEP_BUTTON, "Clique neste bot\u00e3o para ir para a etapa selecionada na lista drop-down." },
		{ TEXT_FDATITLE_STEP_LIST, "Lista de Etapas" },
		{ TEXT_FDATEXT_STEP_LIST, "Selecione a etapa para a qual deseja ir e clique no bot\u00e3o Ir." },
		{ ALT_TAG_IMAGE_COMPLETED_STEP, "Etapa conclu\u00edda" },
		{ ALT_TAG_IMAGE_CURRENT_STEP, "Etapa atual" },
		{ "", "" }
	};
}
