/*
 * Checks that an evaluator initialized for the Reminder host exposes the context objects its
 * registered extensions supply, and that it filters which Java classes a script may reach. Each
 * test initializes the evaluator with a fixed reminder, evaluates JavaScript strings and compares
 * the results, and the evaluator is disposed after each test.
 */
package com.ibm.itim.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.itim.script.extensions.ReminderScriptInterface;

/** A script uses the extensions script.properties registers for its host component. */
class ScriptExtensionsTest {

    /** The reminder of a to-do item, as its host hands it to the scripts. */
    private final ReminderScriptInterface reminder = new ReminderScriptInterface() {
        public String getTextBody() { return "Please approve."; }
        public String getXHTMLBody() { return "<p>Please approve.</p>"; }
        public String getSubject() { return "Approve access"; }
        // The expected strings come from these fixed answers: reminder number 2 plus one gives the
        // "#3", and the subject is what jsSubject upper-cases.
        public int getReminderNum() { return 2; }
        public Date getDueDate() { return new Date(0); }
    };

    /**
     * A field initializer, so JUnit's new instance per test gives each test its own evaluator.
     * Each test calls initialize before evaluate.
     */
    private final ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();

    @AfterEach
    void dispose() {
        evaluator.dispose();
    }

    @Test
    void evaluatesWithRegisteredExtensions() throws Exception {
        evaluator.initialize("Reminder", reminder);
        // reminderCtx comes from ReminderExtension, jsSubject from ReminderCompatibilityExtension
        assertEquals("Approve access #3", evaluator.evaluate(
                "reminderCtx.getOriginalSubject() + ' #' + (reminderCtx.getRemindersSent() + 1)"));
        assertEquals("APPROVE ACCESS", evaluator.evaluate("jsSubject.toUpperCase()"));
    }

    @Test
    void refusesClassesOutsideJavaAccess() throws Exception {
        evaluator.initialize("Reminder", reminder);
        // java.util.Date may be created, and one day in milliseconds comes back. The result is
        // cast to Number because the numeric type the engine returns is not fixed here.
        assertEquals(86400000L, ((Number) evaluator.evaluate("new java.util.Date(86400000).getTime()")).longValue());
        // Both the java.io.File access and getClass on a host object must end in
        // ScriptEvaluationException, which is the type that refused access takes.
        assertThrows(ScriptEvaluationException.class, () -> evaluator.evaluate("new java.io.File('/').exists()"));
        assertThrows(ScriptEvaluationException.class, () -> evaluator.evaluate("reminderCtx.getClass().getName()"));
    }
}
