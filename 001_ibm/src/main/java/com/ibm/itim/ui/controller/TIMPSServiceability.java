/*
 * Sends the web component library's trace calls to java.util.logging, as FINER records on the
 * "com.ibm.itim.ui" logger. Each text, entry and exit call joins the context's string form, a
 * keyword and its arguments with single spaces. Each exception or stack-trace call attaches a
 * Throwable to the record. isServiceabilityActive reports whether FINER is loggable on that
 * logger.
 */
package com.ibm.itim.ui.controller;

import com.ibm.psw.uil.ras.IUilServiceability;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The console's trace target for the web component library: its records go to the console's log at FINER. */
public class TIMPSServiceability implements IUilServiceability {

    /**
     * Whether these records appear depends on the level settings of this logger or its parents.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.itim.ui");

    /**
     * The message is joined before finer checks the level, so the text is built even when FINER is
     * off; for example, context C and text "entry x" give "C entry x", and a null context gives
     * "null entry x".
     */
    private void log(Context context, String text) {
        LOGGER.finer(context + " " + text);
    }

    public boolean isServiceabilityActive() {
        return LOGGER.isLoggable(Level.FINER);
    }

    public void text(Context context, String text) { log(context, text); }
    public void text(Context context, String text, Object argument) { log(context, text + " " + argument); }
    public void text(Context context, String text, Object argument, Object argument2) { log(context, text + " " + argument + " " + argument2); }
    /**
     * Arrays.toString writes {a, b} as "[a, b]" and a null array as "null".
     */
    public void text(Context context, String text, Object[] args) { log(context, text + " " + Arrays.toString(args)); }
    public void entry(Context context) { log(context, "entry"); }
    public void entry(Context context, Object arg1) { log(context, "entry " + arg1); }
    public void entry(Context context, Object arg1, Object arg2) { log(context, "entry " + arg1 + " " + arg2); }
    public void entry(Context context, Object[] args) { log(context, "entry " + Arrays.toString(args)); }
    public void exit(Context context) { log(context, "exit"); }
    public void exit(Context context, boolean arg) { log(context, "exit " + arg); }
    public void exit(Context context, long arg) { log(context, "exit " + arg); }
    public void exit(Context context, double arg) { log(context, "exit " + arg); }
    public void exit(Context context, Object arg) { log(context, "exit " + arg); }
    /**
     * Unlike the text methods, this one and stackTrace call context.toString() directly, so they
     * need a non-null context.
     */
    public void exception(Context context, Throwable throwable) { LOGGER.log(Level.FINER, context.toString(), throwable); }
    /**
     * The new Throwable records the stack at this call, so the logged trace shows the caller's
     * path, with this method on top.
     */
    public void stackTrace(Context context) { LOGGER.log(Level.FINER, context.toString(), new Throwable()); }
}
