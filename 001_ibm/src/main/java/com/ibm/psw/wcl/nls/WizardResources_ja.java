/*
 * Supplies the Japanese strings for a wizard's buttons, step list and step images as a Java
 * ListResourceBundle. Callers pass one of the public key constants to the bundle, and the lookup
 * returns the text paired with that key in the contents_ table. Each wizard button has three keys:
 * its visible label, an FDATITLE entry and an FDATEXT entry. The step list has only the latter
 * two, and the step images have alt-text keys. ResourceBundle.getBundle picks this class for
 * Japanese locales because of the _ja suffix it adds to BUNDLENAME.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only member this class must supply. The
 * superclass turns the pairs into its lookup table on first use, so a key not listed here falls
 * through to whatever parent bundle the ResourceBundle chain provides.
 */
public class WizardResources_ja extends ListResourceBundle {

	/**
	 * ResourceBundle.getBundle creates the bundle by reflection, which needs this public
	 * no-argument constructor; without it, or if it were not public, the Japanese text could not
	 * be loaded.
	 */
	public WizardResources_ja() {

	}

	/**
	 * Base name to hand to ResourceBundle.getBundle. The loader adds a locale suffix such as _ja
	 * to it, so it names the whole family of bundles rather than this class alone.
	 */
	public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WizardResources"; //$NON-NLS-1$

	/**
	 * Each key constant holds the string the lookup matches on, not the text that is shown.
	 * Callers and every translated bundle must use the same key value, so changing a value breaks
	 * lookups even if the constant's name stays the same.
	 */
	public final static String TEXT_BACK_BUTTON = "TEXT_BACK_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_BACK_BUTTON = "TEXT_FDATITLE_BACK_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_BACK_BUTTON = "TEXT_FDATEXT_BACK_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_NEXT_BUTTON = "TEXT_NEXT_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_NEXT_BUTTON = "TEXT_FDATITLE_NEXT_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_NEXT_BUTTON = "TEXT_FDATEXT_NEXT_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_FINISH_BUTTON = "TEXT_FINISH_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_FINISH_BUTTON = "TEXT_FDATITLE_FINISH_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_FINISH_BUTTON = "TEXT_FDATEXT_FINISH_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_EXIT_BUTTON = "TEXT_EXIT_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_EXIT_BUTTON = "TEXT_FDATITLE_EXIT_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_EXIT_BUTTON = "TEXT_FDATEXT_EXIT_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_OK_BUTTON = "TEXT_OK_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_BCANCEL_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$

	public final static String TEXT_STEP_BUTTON = "TEXT_STEP_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATITLE_STEP_BUTTON = "TEXT_FDATITLE_STEP_BUTTON"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_STEP_BUTTON = "TEXT_FDATEXT_STEP_BUTTON"; //$NON-NLS-1$

	/**
	 * The step list has no label key of its own, only the two descriptive entries.
	 */
	public final static String TEXT_FDATITLE_STEP_LIST = "TEXT_FDATITLE_STEP_LIST"; //$NON-NLS-1$
	public final static String TEXT_FDATEXT_STEP_LIST = "TEXT_FDATEXT_STEP_LIST"; //$NON-NLS-1$

	/**
	 * Keys for the alternate text of the images that mark completed steps and the current step.
	 */
	public final static String ALT_TAG_IMAGE_COMPLETED_STEP = "ALT_TAG_IMAGE_COMPLETED_STEP"; //$NON-NLS-1$
	public final static String ALT_TAG_IMAGE_CURRENT_STEP = "ALT_TAG_IMAGE_CURRENT_STEP"; //$NON-NLS-1$

	private static final Object[][] contents_ = {
		{TEXT_BACK_BUTTON , "< \u623b\u308B" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_BACK_BUTTON , "\u300C\u623B\u308B\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_BACK_BUTTON , "\u76F4\u524D\u306E\u30B9\u30C6\u30C3\u30D7\u3078\u623B\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002 \u3053\u306E\u30B9\u30C6\u30C3\u30D7\u3067\u5165\u529B\u3057\u305F\u30C7\u30FC\u30BF\u306F\u4FDD\u7BA1\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_NEXT_BUTTON , "\u6B21\u3078 >" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_NEXT_BUTTON , "\u300C\u6B21\u3078\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_NEXT_BUTTON , "\u6B21\u306E\u30B9\u30C6\u30C3\u30D7\u3078\u79FB\u52D5\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002 \u3053\u306E\u30B9\u30C6\u30C3\u30D7\u3067\u5165\u529B\u3057\u305F\u30C7\u30FC\u30BF\u306F\u4FDD\u7BA1\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_FINISH_BUTTON , "\u7D42\u4E86" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_FINISH_BUTTON , "\u300C\u7D42\u4E86\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_FINISH_BUTTON , "\u30A6\u30A3\u30B6\u30FC\u30C9\u3067\u30C7\u30FC\u30BF\u3092\u5165\u529B\u3057\u4FDD\u7BA1\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002 \u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u30A6\u30A3\u30B6\u30FC\u30C9\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u30AF\u30ED\u30FC\u30BA\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_EXIT_BUTTON , "\u30AD\u30E3\u30F3\u30BB\u30EB" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_EXIT_BUTTON , "\u300C\u53D6\u6D88\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_EXIT_BUTTON , "\u30A6\u30A3\u30B6\u30FC\u30C9\u3092\u53D6\u308A\u6D88\u3057\u307E\u3059\u3002\u30C7\u30FC\u30BF\u3092\u5165\u529B\u3057\u305F\u308A\u4FDD\u7BA1\u3057\u305F\u308A\u305B\u305A\u306B\u30A6\u30A3\u30B6\u30FC\u30C9\u3092\u7D42\u4E86\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_OK_BUTTON , "OK" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_OK_BUTTON , "\u300C\u4E86\u89E3\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_OK_BUTTON , "\u6B21\u306E\u30B9\u30C6\u30C3\u30D7\u3078\u79FB\u52D5\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002 \u3053\u306E\u30B9\u30C6\u30C3\u30D7\u3067\u5165\u529B\u3057\u305F\u30C7\u30FC\u30BF\u306F\u4FDD\u7BA1\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_CANCEL_BUTTON , "\u30AD\u30E3\u30F3\u30BB\u30EB" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_CANCEL_BUTTON , "\u300C\u53D6\u6D88\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_CANCEL_BUTTON , "\u76F4\u524D\u306E\u30B9\u30C6\u30C3\u30D7\u3078\u623B\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002 \u3053\u306E\u30B9\u30C6\u30C3\u30D7\u3067\u5165\u529B\u3057\u305F\u30C7\u30FC\u30BF\u306F\u4FDD\u7BA1\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_STEP_BUTTON , "\u9032\u3080" }, //$NON-NLS-1$ 
		{TEXT_FDATITLE_STEP_BUTTON , "\u300C\u9032\u3080\u300D\u30DC\u30BF\u30F3" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_STEP_BUTTON , "\u30C9\u30ED\u30C3\u30D7\u30C0\u30A6\u30F3\u30FB\u30EA\u30B9\u30C8\u3067\u9078\u629E\u3057\u305F\u30B9\u30C6\u30C3\u30D7\u3078\u79FB\u52D5\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{TEXT_FDATITLE_STEP_LIST , "\u30B9\u30C6\u30C3\u30D7\u306E\u30EA\u30B9\u30C8" }, //$NON-NLS-1$ 
		{TEXT_FDATEXT_STEP_LIST , "\u79FB\u52D5\u5148\u306E\u30B9\u30C6\u30C3\u30D7\u3092\u9078\u629E\u3057\u3066\u3001\u300C\u9032\u3080\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$ 

		{ALT_TAG_IMAGE_COMPLETED_STEP , "\u5B8C\u4E86\u3057\u305F\u30B9\u30C6\u30C3\u30D7" }, //$NON-NLS-1$
		{ALT_TAG_IMAGE_CURRENT_STEP , "\u73FE\u5728\u306E\u30B9\u30C6\u30C3\u30D7" }, //$NON-NLS-1$

		{"" , ""} //$NON-NLS-2$ //$NON-NLS-1$
	};

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// Returns the same array on every call rather than a copy; ListResourceBundle reads it
		// when it first builds its lookup table.
		return contents_;
	}

}
