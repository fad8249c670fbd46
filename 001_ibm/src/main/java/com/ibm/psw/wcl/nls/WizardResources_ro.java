/*
 * Supplies the Romanian text for a wizard's navigation controls as a ListResourceBundle. The
 * public constants name the lookup keys, and the private two-column table pairs each key with its
 * display string. ResourceBundle gets that table through getContents and answers getString calls
 * from it, so callers pass one of the constants rather than a literal. Each button has a short
 * label plus FDATITLE and FDATEXT entries, while the step list has only FDATITLE and FDATEXT
 * entries.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the suffix _ro to the base name, so it is
 * loaded when Romanian is requested. Any key missing here falls back to a parent bundle with the
 * shorter name, if one is present.
 */
public class WizardResources_ro extends ListResourceBundle
{
    /**
     * Base name to pass to ResourceBundle.getBundle together with a Locale. It carries no language
     * suffix, so the locale decides which variant is loaded.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    /**
     * Each key constant serves both callers and the first column of contents_. Changing a
     * constant's value therefore changes the key in both places, and lookups still match. A caller
     * that hard-codes the old literal would stop finding its entry.
     */
    public static final String TEXT_BACK_BUTTON =                   "TEXT_BACK_BUTTON";
    public static final String TEXT_FDATITLE_BACK_BUTTON =         "TEXT_FDATITLE_BACK_BUTTON";
    public static final String TEXT_FDATEXT_BACK_BUTTON =           "TEXT_FDATEXT_BACK_BUTTON";
    public static final String TEXT_NEXT_BUTTON =                   "TEXT_NEXT_BUTTON";
    public static final String TEXT_FDATITLE_NEXT_BUTTON =          "TEXT_FDATITLE_NEXT_BUTTON";
    public static final String TEXT_FDATEXT_NEXT_BUTTON =           "TEXT_FDATEXT_NEXT_BUTTON";
    public static final String TEXT_FINISH_BUTTON =                 "TEXT_FINISH_BUTTON";
    public static final String TEXT_FDATITLE_FINISH_BUTTON =        "TEXT_FDATITLE_FINISH_BUTTON";
    public static final String TEXT_FDATEXT_FINISH_BUTTON =         "TEXT_FDATEXT_FINISH_BUTTON";
    public static final String TEXT_EXIT_BUTTON =                   "TEXT_EXIT_BUTTON";
    public static final String TEXT_FDATITLE_EXIT_BUTTON =          "TEXT_FDATITLE_EXIT_BUTTON";
    public static final String TEXT_FDATEXT_EXIT_BUTTON =           "TEXT_FDATEXT_EXIT_BUTTON";
    public static final String TEXT_OK_BUTTON =                     "TEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON =            "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_OK_BUTTON =             "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON =                 "TEXT_CANCEL_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON =        "TEXT_FDATITLE_BCANCEL_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON =         "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_STEP_BUTTON =                   "TEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_BUTTON =          "TEXT_FDATITLE_STEP_BUTTON";
    public static final String TEXT_FDATEXT_STEP_BUTTON =           "TEXT_FDATEXT_STEP_BUTTON";
    public static final String TEXT_FDATITLE_STEP_LIST =            "TEXT_FDATITLE_STEP_LIST";
    public static final String TEXT_FDATEXT_STEP_LIST =             "TEXT_FDATEXT_STEP_LIST";



    /**
     * Returns the same static array on every call. ListResourceBundle reads it once into its own
     * lookup table, so editing the array afterwards does not change what an already loaded bundle
     * returns.
     */
    public Object[][] getContents() {
        return contents_;
    }

    private static final Object[][] contents_ = {
        {TEXT_BACK_BUTTON,                  "< \u00CEnapoi"},
        {TEXT_FDATITLE_BACK_BUTTON,         "Butonul \u00CEnapoi"},
        {TEXT_FDATEXT_BACK_BUTTON,          "Face\u0163i clic pe acest buton pentru a v\u0103 deplasa la pasul anterior. Datele pe care le-a\u0163i introdus la acest pas vor fi salvate."},
        {TEXT_NEXT_BUTTON,                  "Urm\u0103tor >"},
        {TEXT_FDATITLE_NEXT_BUTTON,         "Butonul Urm\u0103tor"},
        {TEXT_FDATEXT_NEXT_BUTTON,          "Face\u0163i clic pe acest buton pentru a v\u0103 deplasa la urm\u0103torul pas. Datele pe care le-a\u0163i introdus la acest pas vor fi salvate."},
        {TEXT_FINISH_BUTTON,                "Sf\u00E2r\u015Fit"},
        {TEXT_FDATITLE_FINISH_BUTTON,       "Butonul Sf\u00E2r\u015Fit"},
        {TEXT_FDATEXT_FINISH_BUTTON,        "Face\u0163i clic pe acest buton pentru a introduce \u015Fi salva date pentru vr\u0103jitor. Suplimentar, ap\u0103sarea acestui buton \u00EEnchide fereastra vr\u0103jitorului."},
        {TEXT_EXIT_BUTTON,                  "Anulare"},
        {TEXT_FDATITLE_EXIT_BUTTON,         "Butonul Anulare"},
        {TEXT_FDATEXT_EXIT_BUTTON,          "Anulare vr\u0103jitor - Face\u0163i clic pe acest buton pentru a ie\u015Fi din vr\u0103jitor f\u0103r\u0103 a introduce sau salva date."},
        {TEXT_OK_BUTTON,                    "OK"},
        {TEXT_FDATITLE_OK_BUTTON,           "Butonul OK"},
        {TEXT_FDATEXT_OK_BUTTON,            "Face\u0163i clic pe acest buton pentru a v\u0103 deplasa la urm\u0103torul pas. Datele pe care le-a\u0163i introdus la acest pas vor fi salvate."},
        {TEXT_CANCEL_BUTTON,                "Anulare"},
        {TEXT_FDATITLE_CANCEL_BUTTON,       "Butonul Anulare"},
        {TEXT_FDATEXT_CANCEL_BUTTON,        "Face\u0163i clic pe acest buton pentru a v\u0103 deplasa la pasul anterior. Datele pe care le-a\u0163i introdus la acest pas vor fi salvate."},
        {TEXT_STEP_BUTTON,                  "Start"},
        {TEXT_FDATITLE_STEP_BUTTON,         "Butonul Start"},
        {TEXT_FDATEXT_STEP_BUTTON,          "Face\u0163i clic pe acest buton pentru a v\u0103 deplasa la pasul selectat \u00een lista derulant\u0103."},
        {TEXT_FDATITLE_STEP_LIST,           "List\u0103 de pa\u015Fi"},
        {TEXT_FDATEXT_STEP_LIST,            "Selecta\u0163i pasul la care vre\u0163i s\u0103 v\u0103 deplasa\u0163i \u015Fi face\u0163i clic pe butonul Start."},
        {"",""}
    };
}
