/*
 * Supplies Brazilian Portuguese strings for a tree control: expanding or collapsing one branch or
 * all paths, the actions drop-down and its Go button, and alt text for expanded, collapsed,
 * selected and unselected node images. ListResourceBundle turns getContents into a key lookup.
 * Keys not listed here fall back to the parent bundle that getBundle chains in for the same base
 * name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_pt_BR extends ListResourceBundle {

	/**
	 * Passed to ResourceBundle.getBundle with a pt_BR locale; the loader appends "_pt_BR" to find
	 * this class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
	
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy; ListResourceBundle reads it
		// the first time a key is looked up and builds its map from it.
		return contents_;
	}

	// Public key values for the String array returned by getContents().
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * Each key constant's value equals its own name, so code may pass either the constant or the
	 * same literal to getString.
	 */
	public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
	public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
	public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
	public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";
	public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
	public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
	public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
	public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
	public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
	/**
	 * The alt text names the action the image offers: ALT_TAG_IMAGE_COLLAPSED maps to "Expandir"
	 * and ALT_TAG_IMAGE_EXPANDED maps to "Reduzir".
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";

	private static final Object[][] contents_ = {
		{ TEXT_ACTIONS_GO_BUTTON, "Ir" },
		{ FDA_TITLE_EXPAND_BRANCH, "Expandir Ramifica\u00e7\u00e3o" },
		{ FDA_TEXT_EXPAND_BRANCH, "Quando a caixa est\u00e1 preenchida, ou colorida, ela indica que uma ramifica\u00e7\u00e3o da \u00e1rvore est\u00e1 reduzida. Clique na caixa para expandir a ramifica\u00e7\u00e3o e mostrar todos os itens em um grupo espec\u00edfico." },
		{ FDA_TITLE_COLLAPSE_BRANCH, "Reduzir Ramifica\u00e7\u00e3o" },
		{ FDA_TEXT_COLLAPSE_BRANCH, "Quando a caixa est\u00e1 vazia, ou transparente, ela indica que uma ramifica\u00e7\u00e3o da \u00e1rvore est\u00e1 expandida. Clique na caixa para reduzir a ramifica\u00e7\u00e3o e ocultar todos os itens em um grupo espec\u00edfico." },
		{ FDA_TITLE_EXPAND_ALL, "Expandir Tudo" },
		{ FDA_TEXT_EXPAND_ALL, "Clique para expandir todos os caminhos da \u00e1rvore." },
		{ FDA_TITLE_COLLAPSE_ALL, "Reduzir Tudo" },
		{ FDA_TEXT_COLLAPSE_ALL, "Clique para reduzir todos os caminhos da \u00e1rvore." },
		{ FDA_TITLE_ACTIONS, "Lista de A\u00e7\u00f5es" },
		{ FDA_TEXT_ACTIONS, "Esta \u00e9 uma lista de a\u00e7\u00f5es. Depois de selecionar uma a\u00e7\u00e3o, clique no bot\u00e3o Ir." },
		{ FDA_TITLE_ACTIONS_GO_BUTTON, "Bot\u00e3o Ir" },
		{ FDA_TEXT_ACTIONS_GO_BUTTON, "Clique neste bot\u00e3o para executar a a\u00e7\u00e3o selecionada na lista drop-down." },
		{ TREE_ACTIONS_SELECT_HIDDEN_LABEL, "A\u00e7\u00f5es da \u00c1rvore" },
		{ ALT_TAG_IMAGE_COLLAPSED, "Expandir" },
		{ ALT_TAG_IMAGE_EXPANDED, "Reduzir" },
		{ ALT_TAG_IMAGE_COLLAPSE_ALL_TREE, "Reduzir Todos os Caminhos" },
		{ ALT_TAG_IMAGE_EXPAND_ALL_TREE, "Expandir Todos os Caminhos" },	
		{ ALT_TAG_IMAGE_NODE_SELECTED, "Selecionado"},
		{ ALT_TAG_IMAGE_NODE_UNSELECTED, "N\u00e3o Selecionado" },
		{ "", "" }
	};
}
