/*
 * Supplies the Greek text for a wizard's navigation controls as a ListResourceBundle. Each public
 * constant is a lookup key, and getContents hands the base class a static table that pairs each
 * key with its translated string. ResourceBundle lookup under the base name held in BUNDLENAME
 * selects this class for Greek locales by its _el suffix. Most controls have three keys: a visible
 * label, plus FDATITLE and FDATEXT strings for the same control.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The base class calls getContents on the first lookup and caches the pairs, so later changes to
 * the returned array are not picked up.
 */
public class WizardResources_el extends ListResourceBundle {
    // constant for locating this specific resource bundle within the set of resource bundles
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources";
    
    /**
     * Text Constants
     */
	public static final String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON";
	/**
	 * Each FDATITLE and FDATEXT key belongs with the plain label key above it, so a new control
	 * needs all three keys and a row for each in the table.
	 */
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
	 * The string held by this constant is the actual lookup key, so callers should pass the
	 * constant rather than spell the key out.
	 */
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON";
	public static final String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON";
	public static final String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON";
	/**
	 * The step list has only title and text keys, with no label key like the buttons have.
	 */
	public static final String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST";
	public static final String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST";
	
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
      // Returns the shared static array itself rather than a copy, so every call sees the same
      // rows.
      return contents_;
    }
    
    /**
     * Each row is a {key, value} pair. The base class throws NullPointerException on a null key or
     * value, so every row needs both.
     */
    static private final Object[][] contents_ = {
 	// NOTE: TO TRANSLATE, PLEASE DO NOT MODIFY THE KEYS
    	{TEXT_BACK_BUTTON, "< Επιστροφή"},
    	{TEXT_FDATITLE_BACK_BUTTON, "Κουμπί Επιστροφή"},
    	{TEXT_FDATEXT_BACK_BUTTON, "Πατήστε αυτό το κουμπί για να μεταβείτε στο προηγούμενο βήμα. Τα δεδομένα που καταχωρήσατε σε αυτό το βήμα θα αποθηκευτούν."},
    	{TEXT_NEXT_BUTTON, "Επόμενο >"},
    	{TEXT_FDATITLE_NEXT_BUTTON, "Κουμπί Επόμενο"},
    	{TEXT_FDATEXT_NEXT_BUTTON, "Πατήστε αυτό το κουμπί για να μεταβείτε στο επόμενο βήμα. Τα δεδομένα που καταχωρήσατε σε αυτό το βήμα θα αποθηκευτούν."},
    	{TEXT_FINISH_BUTTON, "Τέλος"},
    	{TEXT_FDATITLE_FINISH_BUTTON, "Κουμπί Τέλος"},
    	{TEXT_FDATEXT_FINISH_BUTTON, "Πατήστε αυτό το κουμπί για να καταχωρηθούν και να αποθηκευτούν τα δεδομένα για τον οδηγό. Επιπλέον, όταν πατήσετε αυτό το κουμπί θα κλείσει το παράθυρο του οδηγού."},
    	{TEXT_EXIT_BUTTON, "Ακύρωση"},
    	{TEXT_FDATITLE_EXIT_BUTTON, "Κουμπί Ακύρωση"},
    	{TEXT_FDATEXT_EXIT_BUTTON, "Ακύρωση του οδηγού - Πατήστε αυτό το κουμπί για να τερματίσετε τον οδηγό χωρίς να αποθηκευτούν τα δεδομένα."},
    	{TEXT_OK_BUTTON, "OK"},
    	{TEXT_FDATITLE_OK_BUTTON, "Κουμπί OK"},
    	{TEXT_FDATEXT_OK_BUTTON, "Πατήστε αυτό το κουμπί για να μεταβείτε στο επόμενο βήμα. Τα δεδομένα που καταχωρήσατε σε αυτό το βήμα θα αποθηκευτούν."},
    	{TEXT_CANCEL_BUTTON, "Ακύρωση"},
    	{TEXT_FDATITLE_CANCEL_BUTTON, "Κουμπί Ακύρωση"},
    	{TEXT_FDATEXT_CANCEL_BUTTON, "Πατήστε αυτό το κουμπί για να μεταβείτε στο προηγούμενο βήμα. Τα δεδομένα που καταχωρήσατε σε αυτό το βήμα θα αποθηκευτούν."},
    	{TEXT_STEP_BUTTON, "Μετάβαση"},
    	{TEXT_FDATITLE_STEP_BUTTON, "Κουμπί Μετάβαση"},
    	{TEXT_FDATEXT_STEP_BUTTON, "Πατήστε αυτό το κουμπί για να μεταβείτε στο βήμα που επιλέξατε από τη λίστα. "},
    	{TEXT_FDATITLE_STEP_LIST, "Λίστα βημάτων"},
    	{TEXT_FDATEXT_STEP_LIST, "Επιλέξτε το βήμα στο οποίο θέλετε να μεταβείτε και πατήστε το κουμπί Μετάβαση."},
		{"", ""}
    };
}
