/*
 * Provides Brazilian Portuguese strings for an image viewer's pan, zoom, resize, mode and
 * info-area controls, looked up by key through ResourceBundle. BUNDLENAME is not a literal. It is
 * worked out when the class is initialized, by loading the base bundle class through classForName
 * and taking its name, so the base class must be on the classpath before this bundle can load.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_pt_BR extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the static table below. It is called lazily on the first lookup,
   * after static initialization has already set contents_.
   */
  public Object[][] getContents()
  {
    return contents_;
  }

  // Resolved by loading the base bundle class
  public static final String BUNDLENAME = classForName(
    "com.ibm.psw.wcl.nls.WclImageViewerResources")
    .getName();

  /**
   * Each key constant's value equals its name and matches one row of contents_. Being compile-time
   * constants, these are inlined into callers and do not wait for BUNDLENAME's class loading.
   */
  public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
  public static final String BTN_GO = "BTN_GO";
  public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
  public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
  public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
  public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
  public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
  public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
  public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
  public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
  public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
  public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
  public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
  public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
  public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
  public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
  public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
  public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
  public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";

  /**
   * Loads the named class with Class.forName and rethrows ClassNotFoundException as
   * NoClassDefFoundError. It runs while BUNDLENAME is initialized, so a missing base class makes
   * initialization of this class fail with that error, passed on unwrapped because it is an Error.
   * Otherwise getName hands back the same fully qualified string that was passed in.
   */
  static Class classForName(String className)
  {
    try { return Class.forName(className); } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * There are nine pan entries, one for each compass direction, plus zoom and mode entries. The
   * table must hold every key that callers request, or lookup falls through to the parent bundles
   * and throws MissingResourceException if none has it.
   */
  private static final Object[][] contents_ = { { "TEXT_OVERVIEW_TITLE", "Visão geral" }, { "BTN_GO", "Ir" }, { "ALT_TAG_BTN_GO", "Executa a ação selecionada" }, { "ALT_TAG_PAN_NORTH", "Panorâmica Norte" }, { "ALT_TAG_PAN_SOUTH", "Panorâmica Sul" }, { "ALT_TAG_PAN_EAST", "Panorâmica Leste" }, { "ALT_TAG_PAN_WEST", "Panorâmica Oeste" }, { "ALT_TAG_PAN_NORTH_EAST", "Panorâmica Nordeste" }, { "ALT_TAG_PAN_NORTH_WEST", "Panorâmica Noroeste" }, { "ALT_TAG_PAN_SOUTH_EAST", "Panorâmica Sudeste" }, { "ALT_TAG_PAN_SOUTH_WEST", "Panorâmica Sudoeste" }, { "ALT_TAG_RESIZE_GRAPPLE", "Redimensionar Porta de Visualização" }, { "ALT_TAG_ZOOM_IN", "Aproximar" }, { "ALT_TAG_ZOOM_OUT", "Afastar" }, { "ALT_TAG_FIT_TO_VIEWPORT", "Ajustar Conteúdo à Porta de Visualização" }, { "ALT_TAG_PAN_MOUSE_MODE", "Modo de Mouse Panorâmico" }, { "ALT_TAG_ZOOM_MOUSE_MODE", "Modo de Mouse Zoom" }, { "ALT_TAG_SELECT_MOUSE_MODE", "Selecione o Modo do Mouse" }, { "ALT_TAG_INFO_AREA_TOGGLE", "Comutar Visibilidade da Área de Suporte" } };
}
