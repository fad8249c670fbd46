/*
 * Exercises a rule set of three password rules (a length of 6 to 10, lower case only, and the
 * characters of "abcdef0123") both as validators and as constraints on a standard generator. Each
 * test first joins every rule with every other. One test then validates sample passwords and
 * expects the first failing rule to throw, naming itself and a reason. The other lets each rule
 * constrain a fresh generator and checks that its output passes them all.
 */
package com.ibm.passwordrules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.passwordrules.standard.CaseRestricted;
import com.ibm.passwordrules.standard.LengthConstraint;
import com.ibm.passwordrules.standard.RestrictedTo;
import com.ibm.passwordrules.standard.StandardGenerator;

/** A rule set checks passwords and constrains the generator. */
class PasswordRulesTest {

    /**
     * The bounds are probed from both sides: "cafe" has 4 characters and fails as too short, and
     * the generated password is expected to reach the maximum of 10.
     */
    private final LengthConstraint length = new LengthConstraint(6, 10);
    /**
     * "cafe0123" uses only these characters, while "cafe0xyz" adds x, y and z from outside the
     * set.
     */
    private final RestrictedTo chars = new RestrictedTo("abcdef0123");
    /**
     * Order matters, because validation stops at the first rule that throws: "cafe" fails on
     * length first, and "cafe0xyz" (8 lower-case letters and digits) passes length and case, so
     * the character rule reports it.
     */
    private final List<Rule> rules = List.of(length, new CaseRestricted(LexicalRule.LOWER_CASE_ONLY), chars);

    /** Joins every pair, as a rule set is put together: compatible rules raise nothing. */
    private void join() throws IncompatibleRulesException {
        // With three rules this makes six calls, each rule joined with the other two in both
        // orders; `!=` compares identity, so no rule is joined with itself.
        for (Rule a : rules)
            for (Rule b : rules)
                if (a != b)
                    a.join(b);
    }

    private void validate(String password) throws InvalidPasswordException {
        // A rule either returns true or throws, so assertTrue only guards the path where nothing
        // is thrown.
        for (Rule rule : rules)
            assertTrue(rule.validate(password, null));
    }

    @Test
    void checksPasswords() throws Exception {
        join();
        validate("cafe0123");
        InvalidPasswordException e = assertThrows(InvalidPasswordException.class, () -> validate("cafe0xyz"));
        assertSame(chars, e.getRuleViolated());
        assertEquals(RestrictedTo.INVALID_CHARACTERS_FOUND, e.getReason());
        e = assertThrows(InvalidPasswordException.class, () -> validate("cafe"));
        assertSame(length, e.getRuleViolated());
        assertEquals(LengthConstraint.TOO_SHORT, e.getReason());
        // A 12 to 20 range has no overlap with 6 to 10, so the join must refuse it.
        assertThrows(IncompatibleRulesException.class, () -> length.join(new LengthConstraint(12, 20)));
    }

    @Test
    void generatesPasswordThatPasses() throws Exception {
        join();
        PasswordGenerator generator = new StandardGenerator();
        // The generator is initialized before any rule constrains it.
        generator.initialize(null);
        for (Rule rule : rules)
            rule.constrain(generator);
        String password = generator.generate();
        // The generator is expected to produce the longest length the joined rules allow.
        assertEquals(10, password.length());
        validate(password);
    }
}
