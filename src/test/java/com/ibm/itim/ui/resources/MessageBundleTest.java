/*
 * Loads UIMessageResources as class bundles without default-locale fallback and checks English and
 * French message texts. It also checks that NLSUtils gives console keys texts other than the keys
 * themselves.
 */
package com.ibm.itim.ui.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class MessageBundleTest {

	/**
	 * Only class-based bundles are searched and the JVM default locale is never tried, so
	 * Locale.FRANCE resolves through fr_FR, then fr, then the base class.
	 */
	private static ResourceBundle bundle(Locale locale) {
		return ResourceBundle.getBundle(UIMessageResources.class.getName(), locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
	}

	@Test
	void consoleMessageResolvesForBaseAndFrench() {
		assertEquals("CTGIMU008E No account was found for the user named {0}.",
				bundle(Locale.ENGLISH).getString("ERROR_NO_ACCT_FOUND"));
		assertEquals("CTGIMU008E Aucun compte n'a été trouvé pour l'utilisateur nommé {0}.",
				bundle(Locale.FRANCE).getString("ERROR_NO_ACCT_FOUND"));
		// key constant from one former piece, text from another: both stand in the merged class
		assertEquals("CTGIMV717E Le compte sélectionné n'est pas un compte sponsorisé.",
				bundle(Locale.FRANCE).getString(UIMessageResources_fr.INVALID_FOR_CONNECT));
	}

	@Test
	void keysTheConsolePagesShowHaveEnglishTexts() {
		for (String key : new String[] { "OPTION_SERVICE", "SERVICE_TYPE", "BUSINESS_UNIT", "SUSPEND", "REQUESTS_FOUND" })
			assertNotEquals(key, NLSUtils.getText(Locale.ENGLISH, key));
		assertNotEquals("CREATE_SERVICE", NLSUtils.getTitle(Locale.ENGLISH, "CREATE_SERVICE"));
		assertNotEquals("MANAGE_SERVICES_RESULTS", NLSUtils.getInstruction(Locale.ENGLISH, "MANAGE_SERVICES_RESULTS"));
	}
}
