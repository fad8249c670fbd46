package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.EncryptionManager;

import com.ibm.itim.common.AttributeValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The challenge questions of the signed-in user: the program's settings (challenge-response on, who
 * defines the questions, how many) and the user's answers, kept hashed on the user's account.
 */
public class UserChallenges {

	private final ItimSystem system;

	UserChallenges(ItimSystem system) {
		this.system = system;
	}

	private ChallengeResponseSettings settings() throws ITIMUIException {
		return new ChallengeResponseSettings(SystemProperties.load().entity);
	}

	/** Whether challenge-response is on in the program's settings. */
	public boolean isEnabled() throws ITIMUIException {
		return settings().isEnabled();
	}

	/** Whether users define their own questions (else the administrator's questions are used). */
	public boolean isUserDefined() throws ITIMUIException {
		return settings().getChallengeMode() == 1;
	}

	public int getNumberOfRequiredChallenges() throws ITIMUIException {
		return settings().getNumberOfChallenges();
	}

	/** Keeps the user's answers (question to answer), each hashed, in place of the ones kept before. */
	public void updateChallenges(Map answers) throws ITIMUIException {
		ITIMAccount account = system.getLoggedInITIMAccount();
		try {
			AttributeValue kept = (AttributeValue) account.getAttribute("erproperties");
			for (Object v : kept == null ? new ArrayList() : new ArrayList(kept.getValues())) {
				String p = String.valueOf(v);
				if (p.startsWith("challenge.")) account.setProperty(p.substring(0, p.indexOf('=')), null);
			}
			for (Object o : ((Map<?, ?>) answers).entrySet()) {
				Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
				account.setProperty("challenge." + e.getKey(),
						EncryptionManager.getInstance().encrypt(String.valueOf(e.getValue()).toLowerCase()));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		account.update();
	}

	/**
	 * The questions the user answers, each with the answer kept (encrypted) or null: the
	 * administrator's questions of the locale (or of any locale), or the user's own questions.
	 */
	public Map fetchChallenges(Locale locale) throws ITIMUIException {
		ChallengeResponseSettings settings = settings();
		ITIMAccount account = system.getLoggedInITIMAccount();
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (settings.getChallengeMode() == 1) {
			AttributeValue av = (AttributeValue) account.getAttribute("erproperties");
			for (Object v : av == null ? new ArrayList() : av.getValues()) {
				String p = String.valueOf(v);
				if (p.startsWith("challenge.")) {
					int eq = p.indexOf('=');
					map.put(p.substring(10, eq), p.substring(eq + 1));
				}
			}
			return map;
		}
		List questions = settings.getChallengeQuestions();
		List locales = settings.getChallengeQuestionLocales();
		for (int i = 0; i < questions.size(); i++) {
			Locale l = i < locales.size() && locales.get(i) instanceof Locale ? (Locale) locales.get(i) : null;
			if (l == null || locale == null || l.getLanguage().equals(locale.getLanguage())) {
				String q = (String) questions.get(i);
				map.put(q, account.getProperty("challenge." + q));
			}
		}
		return map;
	}
}
