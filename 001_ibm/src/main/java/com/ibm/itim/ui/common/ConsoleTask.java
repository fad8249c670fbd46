package com.ibm.itim.ui.common;

import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/**
 * A console task's id, label key and locale. toString gives the localized label.
 */
public class ConsoleTask {
    private String taskId = null;
    private String portfolioKey = null; // label key in portfolio
    private Locale locale = null;
    /**
     * Set only by the four-argument constructor, and it has no setter, so it is fixed once the
     * task is built.
     */
    private boolean isCustomTask = false; // is the label a custom label?

    /**
     * @param taskId
     * @param portfolioKey
     * @param locale
     */
    public ConsoleTask(String taskId, String portfolioKey, Locale locale) {
        this.taskId = taskId;
        this.portfolioKey = portfolioKey;
        this.locale = locale;
    }

    /**
     * @param taskId
     * @param portfolioKey
     * @param locale
     * @param isCustomTask
     */
    public ConsoleTask(String taskId, String portfolioKey, Locale locale, boolean isCustomTask) {
        this(taskId, portfolioKey, locale);
        this.isCustomTask = isCustomTask;
    }
    /**
     * @return
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * @param arg
     */
    public void setLocale(Locale arg) {
        locale = arg;
    }
    /**
     * @return
     */
    public String getPortfolioKey() {
        return portfolioKey;
    }

    /**
     * @param arg
     */
    public void setPortfolioKey(String arg) {
        portfolioKey = arg;
    }
    /**
     * @return
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * @param arg
     */
    public void setTaskId(String arg) {
        taskId = arg;
    }

    /**
     * @return
     */
    @Override
    public String toString() {
        // Custom tasks look up the key among custom labels, and all others use the portfolio.
        // Either way, the locale is whatever is currently set.
        if (isCustomTask)
            return NLSUtils.getLocalizedCustomLabelName(locale, portfolioKey);
        return NLSUtils.getPortfolio(locale, portfolioKey);
    }
}
