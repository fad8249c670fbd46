/*
 * Supplies the Spanish strings for a wizard. These cover captions, titles and help texts for the
 * back, next, finish, exit, OK, cancel and step Go buttons, the step list, and alt text for the
 * completed-step and current-step images. ResourceBundle loads this class for the base name in
 * BUNDLENAME under a Spanish locale and reads its key/value pairs through getContents. Callers
 * then look up each text by passing one of the public key constants to getString.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_es extends ListResourceBundle {

    private static final Object contents_[][] = {
        {"TEXT_BACK_BUTTON", "< Atr\u00E1s"}, 
        {"TEXT_FDATITLE_BACK_BUTTON", "Bot\u00F3n Atr\u00E1s"}, 
        {"TEXT_FDATEXT_BACK_BUTTON", "Haga clic en este bot\u00F3n para ir al paso anterior. Se guardar\u00E1n los datos que haya especificado en este paso."}, 
        {"TEXT_NEXT_BUTTON", "Siguiente >"}, 
        {"TEXT_FDATITLE_NEXT_BUTTON", "Bot\u00F3n Siguiente"}, 
        {"TEXT_FDATEXT_NEXT_BUTTON", "Haga clic en este bot\u00F3n para ir al paso siguiente. Se guardar\u00E1n los datos que haya especificado en este paso."}, 
        {"TEXT_FINISH_BUTTON", "Finalizar"}, 
        {"TEXT_FDATITLE_FINISH_BUTTON", "Bot\u00F3n Finalizar"}, 
        {"TEXT_FDATEXT_FINISH_BUTTON", "Haga clic en este bot\u00F3n para guardar los datos del asistente. Adem\u00E1s, al hacer clic en este bot\u00F3n se cierra la ventana del asistente."}, 
        {"TEXT_EXIT_BUTTON", "Cancelar"}, 
        {"TEXT_FDATITLE_EXIT_BUTTON", "Bot\u00F3n Cancelar"}, 
        {"TEXT_FDATEXT_EXIT_BUTTON", "Cancelar el asistente - Haga clic en este bot\u00F3n para salir del asistente sin guardar los datos."}, 
        {"TEXT_OK_BUTTON", "Aceptar"}, 
        {"TEXT_FDATITLE_OK_BUTTON", "Bot\u00F3n Aceptar"}, 
        {"TEXT_FDATEXT_OK_BUTTON", "Haga clic en este bot\u00F3n para ir al paso siguiente. Se guardar\u00E1n los datos que haya especificado en este paso."}, 
        {"TEXT_CANCEL_BUTTON", "Cancelar"}, 
        {"TEXT_FDATITLE_BCANCEL_BUTTON", "Bot\u00F3n Cancelar"}, 
        {"TEXT_FDATEXT_CANCEL_BUTTON", "Haga clic en este bot\u00F3n para ir al paso anterior. Se guardar\u00E1n los datos que haya especificado en este paso."}, 
        {"TEXT_STEP_BUTTON", "Ir"}, 
        {"TEXT_FDATITLE_STEP_BUTTON", "Bot\u00F3n Ir"}, 
        {"TEXT_FDATEXT_STEP_BUTTON", "Haga clic en este bot\u00F3n para ir al paso seleccionado en la lista desplegable."}, 
        {"TEXT_FDATITLE_STEP_LIST", "Lista de pasos"}, 
        {"TEXT_FDATEXT_STEP_LIST", "Seleccione el paso al que desee ir y haga clic en el bot\u00F3n Ir."}, 
        {"ALT_TAG_IMAGE_COMPLETED_STEP", "Paso finalizado"}, 
        {"ALT_TAG_IMAGE_CURRENT_STEP", "Paso actual"}, 
        {"", ""}
    };
    
    /**
     * Hands ListResourceBundle the shared static table, from which it builds its key lookup. No
     * copy is made, so callers must not modify the array.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Base name without the _es suffix; ResourceBundle.getBundle with this name and a Spanish
     * locale picks this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    /**
     * Each constant holds the exact key string found in the table above, so callers can pass the
     * constant instead of spelling the key.
     */
    public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
    public static final String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON";
    public static final String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON";
    public static final String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON";
    public static final String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON";
    public static final String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON";
    public static final String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON";
    public static final String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON";
    public static final String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON";
    public static final String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON";
    public static final String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON";
    public static final String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /**
     * This value differs from the constant's name: it is the key spelled with BCANCEL, exactly as
     * in the table row, so a lookup through this constant finds "Botón Cancelar". Changing either
     * spelling alone breaks the match, and getString would then throw MissingResourceException.
     */
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
    public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
    public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
    /**
     * These two keys give the alt texts "Paso finalizado" and "Paso actual" for the step status
     * images.
     */
    public static final String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP";
    public static final String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP";

}
