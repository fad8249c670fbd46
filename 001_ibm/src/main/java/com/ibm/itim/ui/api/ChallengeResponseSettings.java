/*
 * Reads and writes the program's challenge-response settings as properties of a directory object,
 * each stored under a key prefixed "challenge." through the inherited getProperty and setProperty.
 * Numeric settings fall back to a per-setting default when the property is absent, and boolean
 * ones read as false when absent. The administrator's questions and their locales are kept as two
 * separate newline-joined strings, paired only by position: the i-th locale entry belongs to the
 * i-th question.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The program's challenge-response settings (kept with the system's settings, written by update):
 * challenge mode 1 user-defined questions, 0 the administrator's questions.
 */
public class ChallengeResponseSettings extends DirectoryObject {

	private Collection localesList;

	ChallengeResponseSettings(DirectoryObjectEntity entity) {
		super(entity);
	}

	/**
	 * Prefixes the key, so number("mode", 1) reads "challenge.mode", and hands the default to
	 * intValue for when it is unset.
	 */
	private int number(String name, int def) {
		return intValue(getProperty("challenge." + name), def);
	}

	private void set(String name, Object value) {
		setProperty("challenge." + name, value);
	}

	public boolean isEnabled() {
		// Boolean.parseBoolean gives false for null, so a never-saved setting reads as disabled.
		return Boolean.parseBoolean(getProperty("challenge.enabled"));
	}

	public void setEnabled(boolean b) {
		set("enabled", b);
	}

	public int getChallengeMode() {
		// With no saved mode the default is 1, user-defined questions.
		return number("mode", 1);
	}

	public void setChallengeMode(int mode) {
		set("mode", mode);
	}

	public int getResponseMode() {
		return number("responseMode", 0);
	}

	public void setResponseMode(int mode) {
		set("responseMode", mode);
	}

	public int getForgotPasswordLoginBehavior() {
		return number("loginBehavior", 0);
	}

	public void setForgotPasswordLoginBehavior(int behavior) {
		set("loginBehavior", behavior);
	}

	public int getNumberOfChallenges() {
		return number("count", 1);
	}

	public void setNumberOfChallenges(int n) {
		set("count", n);
	}

	public int getNumberOfResponses() {
		return number("responses", 1);
	}

	public void setNumberOfResponses(int n) {
		set("responses", n);
	}

	public void setChallengeResponseEmail(String email) {
		set("email", email);
	}

	public void setSuspendMessage(String message) {
		set("suspendMessage", message);
	}

	public void setMinResponseLength(int n) {
		set("minResponseLength", n);
	}

	public void setMaxRepeatChar(int n) {
		set("maxRepeatChar", n);
	}

	public void setUserIDDisallowed(boolean b) {
		set("userIdDisallowed", b);
	}

	public void setResponseUnique(boolean b) {
		set("responseUnique", b);
	}

	public void setAnswerMatchQuestion(boolean b) {
		set("answerMatchQuestion", b);
	}

	/** The rules of answers as saved, for the page to show again (-1: no limit; "" no text). */
	public int getMinResponseLength() {
		// -1 is returned when the rule was never saved, which the page treats as no limit.
		return number("minResponseLength", -1);
	}

	public int getMaxRepeatChar() {
		return number("maxRepeatChar", -1);
	}

	public boolean isUserIDDisallowed() {
		return Boolean.parseBoolean(getProperty("challenge.userIdDisallowed"));
	}

	public boolean isResponseUnique() {
		return Boolean.parseBoolean(getProperty("challenge.responseUnique"));
	}

	public boolean isAnswerMatchQuestion() {
		return Boolean.parseBoolean(getProperty("challenge.answerMatchQuestion"));
	}

	public String getSuspendMessage() {
		return getProperty("challenge.suspendMessage");
	}

	public String getChallengeResponseEmail() {
		return getProperty("challenge.email");
	}

	/** The administrator's questions, in the order of their locales. */
	public List getChallengeQuestions() {
		String v = getProperty("challenge.questions");
		// split without a limit drops trailing empty strings, so "a\nb\n" reads as [a, b]; a new
		// mutable list is returned, empty when unset.
		return v == null ? new ArrayList() : new ArrayList<String>(Arrays.asList(v.split("\n")));
	}

	public void setChallengeQuestions(List<Object> questions) {
		StringBuilder b = new StringBuilder();
		for (Object q : questions) {
			// The separator goes before each question but the first, so ["a", "b"] is stored as
			// "a\nb".
			b.append(b.length() == 0 ? "" : "\n").append(q);
		}
		set("questions", questions.isEmpty() ? null : b);
	}

	/** The locale of each question ("Default" any locale, stored as ""). */
	public List getChallengeQuestionLocales() {
		List<Object> list = new ArrayList<Object>();
		String v = getProperty("challenge.locales");
		if (v != null) {
			// The -1 limit keeps trailing empty entries, so "en\n" reads as [en, "Default"] and a
			// final any-locale entry is not lost.
			for (String s : v.split("\n", -1)) {
				list.add(s.isEmpty() ? "Default" : Locale.forLanguageTag(s));
			}
		}
		return list;
	}

	public void setChallengeQuestionLocales(List<Locale> locales) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < locales.size(); i++) {
			Locale l = locales.get(i);
			// A null locale is stored as an empty entry, which reads back as "Default"; [null, fr]
			// is stored as "\nfr".
			b.append(i == 0 ? "" : "\n").append(l == null ? "" : l.toLanguageTag());
		}
		set("locales", locales.isEmpty() ? null : b);
	}

	/** The locales the console offers for questions. */
	public void setLocalesList(Collection locales) {
		localesList = locales;
	}
}
