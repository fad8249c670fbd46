/*
 * Supplies French labels and alt texts for an image viewer's go button, pan directions, resize
 * grapple, zoom, fit, mouse modes and info-area toggle, served through ListResourceBundle.
 * BUNDLENAME is computed during static initialization by loading the class named by the base name,
 * caching it in a static field and asking it for its name. classForName turns a missing class into
 * NoClassDefFoundError, so this bundle fails to initialize if the base class is absent.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_fr extends ListResourceBundle {
   public Object[][] getContents() {
      return contents_;
   }

   /**
    * If the cache field is null, classForName loads the class and stores it, and getName returns
    * the same string that was passed in. The cache field below has no initializer, so static
    * initialization does not reset the stored value afterwards.
    */
   public static final String BUNDLENAME = (WclImageViewerResources_fr.class$com$ibm$psw$wcl$nls$WclImageViewerResources == null ? (WclImageViewerResources_fr.class$com$ibm$psw$wcl$nls$WclImageViewerResources = classForName("com.ibm.psw.wcl.nls.WclImageViewerResources")) : WclImageViewerResources_fr.class$com$ibm$psw$wcl$nls$WclImageViewerResources).getName();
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
    * Keys here are string literals rather than the constants above; each literal equals its
    * constant's value, so lookups by either work. Changing a constant's value also requires
    * changing its literal here.
    */
   private static final Object[][] contents_ = new Object[][]{{"TEXT_OVERVIEW_TITLE", "Présentation"}, {"BTN_GO", "Atteindre"}, {"ALT_TAG_BTN_GO", "Effectuer l\'action sélectionnée"}, {"ALT_TAG_PAN_NORTH", "Pan nord"}, {"ALT_TAG_PAN_SOUTH", "Pan sud"}, {"ALT_TAG_PAN_EAST", "Pan est"}, {"ALT_TAG_PAN_WEST", "Pan ouest"}, {"ALT_TAG_PAN_NORTH_EAST", "Pan nord-est"}, {"ALT_TAG_PAN_NORTH_WEST", "Pan nord-ouest"}, {"ALT_TAG_PAN_SOUTH_EAST", "Pan sud-est"}, {"ALT_TAG_PAN_SOUTH_WEST", "Pan sud-ouest"}, {"ALT_TAG_RESIZE_GRAPPLE", "Redimensionner Viewport"}, {"ALT_TAG_ZOOM_IN", "Zoom avant"}, {"ALT_TAG_ZOOM_OUT", "Zoom arrière"}, {"ALT_TAG_FIT_TO_VIEWPORT", "Adapter le contenu à Viewport"}, {"ALT_TAG_PAN_MOUSE_MODE", "Mode souris Pan"}, {"ALT_TAG_ZOOM_MOUSE_MODE", "Mode souris Zoom"}, {"ALT_TAG_SELECT_MOUSE_MODE", "Mode souris Select"}, {"ALT_TAG_INFO_AREA_TOGGLE", "Basculer la visibilité de la zone de support"}};
   // Cached class used to derive BUNDLENAME
   static Class class$com$ibm$psw$wcl$nls$WclImageViewerResources;

   /**
    * Wraps Class.forName so that the checked ClassNotFoundException becomes an unchecked
    * NoClassDefFoundError with the same message, which lets it be called from a static field
    * initializer.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
