/*
 * Supplies the Turkish strings for the wizard's navigation controls, grouped per button as a
 * label, an FDATITLE entry and an FDATEXT entry, plus the step list and two step images. The
 * public constants are the keys callers pass to getString, contents_ pairs each of them with its
 * text, and getContents exposes that table so ListResourceBundle can build its lookup map once,
 * when the bundle is first queried.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WizardResources_tr extends ListResourceBundle {

    /**
     * Base name used with ResourceBundle.getBundle; a Turkish locale makes the lookup try this
     * name with _tr appended, which is this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";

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
     * Unlike the other constants, the key text here differs from the field name (BCANCEL). A
     * lookup must therefore pass this constant or that exact string. A string spelled after the
     * field name would not match, and the lookup would fall through to the parent bundle or end in
     * MissingResourceException.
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

    /**
     * Returns the one static table, not a copy; ListResourceBundle reads it when building its map
     * and rejects null keys or values there with NullPointerException.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * TEXT_EXIT_BUTTON and TEXT_CANCEL_BUTTON are separate entries that share the text "İptal", so
     * each can be changed on its own. The trailing pair registers an empty key that no constant
     * matches, and pair order does not matter because lookup is by key.
     */
    private static final Object[][] contents_ = {{TEXT_BACK_BUTTON, "< Geri"},
            {TEXT_FDATITLE_BACK_BUTTON, "Geri Düğmesi"},
            {TEXT_FDATEXT_BACK_BUTTON, "Önceki adıma gitmek için bu düğmeyi tıklatın. Bu adımda girdiğiniz veriler kaydedilecek."},

            {TEXT_NEXT_BUTTON, "İleri >"},
            {TEXT_FDATITLE_NEXT_BUTTON, "İleri Düğmesi"},
            {TEXT_FDATEXT_NEXT_BUTTON, "Sonraki adıma gitmek için bu düğmeyi tıklatın. Bu adımda girdiğiniz veriler kaydedilecek."},

            {TEXT_FINISH_BUTTON, "Son"},
            {TEXT_FDATITLE_FINISH_BUTTON, "Son Düğmesi"},
            {TEXT_FDATEXT_FINISH_BUTTON, "Sihirbaz için verileri girmek ve kaydetmek için bu düğmeyi tıklatın. Bunun yanı sıra bu düğme tıklatıldığında sihirbaz penceresi kapanır."},

            {TEXT_EXIT_BUTTON, "İptal"},
            {TEXT_FDATITLE_EXIT_BUTTON, "İptal Düğmesi"},
            {TEXT_FDATEXT_EXIT_BUTTON, "Sihirbazı iptal eder - Verileri girmeden ya da kaydetmeden sihirbazdan çıkmak için bu düğmeyi tıklatın."},

            {TEXT_OK_BUTTON, "Tamam"},
            {TEXT_FDATITLE_OK_BUTTON, "Tamam Düğmesi"},
            {TEXT_FDATEXT_OK_BUTTON, "Sonraki adıma gitmek için bu düğmeyi tıklatın. Bu adımda girdiğiniz veriler kaydedilecek."},
            {TEXT_CANCEL_BUTTON, "İptal"},
            {TEXT_FDATITLE_CANCEL_BUTTON, "İptal Düğmesi"},
            {TEXT_FDATEXT_CANCEL_BUTTON, "Önceki adıma gitmek için bu düğmeyi tıklatın. Bu adımda girdiğiniz veriler kaydedilecek."},

            {TEXT_STEP_BUTTON, "Git"},
            {TEXT_FDATITLE_STEP_BUTTON, "Git Düğmesi"},
            {TEXT_FDATEXT_STEP_BUTTON, "Aşağı açılır listede seçilen adıma gitmek için bu düğmeyi tıklatın."},

            {TEXT_FDATITLE_STEP_LIST, "Adım Listesi"},
            {TEXT_FDATEXT_STEP_LIST, "Gitmek istediğiniz adımı seçin ve Git düğmesini tıklatın."},
            {ALT_TAG_IMAGE_COMPLETED_STEP, "Tamamlanan adım"},
            {ALT_TAG_IMAGE_CURRENT_STEP, "Geçerli adım"},
            {"", ""}};
}
