/*
 * Starts the stores, inserts one word into the dictionary table, and checks that the dictionary
 * rule accepts an unrelated password but rejects "Secret", a capitalised form of the stored
 * "secret", with FOUND_IN_DICTIONARY. The stores are stopped in `finally`, so they shut down even
 * when an assertion fails.
 */
package com.ibm.passwordrules.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.passwordrules.InvalidPasswordException;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

/** The dictionary rule refuses a password that is a word of the stored dictionary. */
class NotInDictionaryTest {

    @Test
    void refusesDictionaryWords() throws Exception {
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            // The table is qualified with the DBOWNER schema, and try-with-resources closes the
            // statement and connection before the rule runs its own lookups.
            try (Connection c = DBConnectionManager.getConnection();
                    PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
                            + ".PASSWORD_DICTIONARY (WORD) VALUES (?)")) {
                ps.setString(1, "secret");
                ps.execute();
            }
            NotInDictionary rule = new NotInDictionary();
            assertTrue(rule.validate("k7#Lmq2", null));
            InvalidPasswordException e = assertThrows(InvalidPasswordException.class,
                    () -> rule.validate("Secret", null));
            assertEquals(NotInDictionary.FOUND_IN_DICTIONARY, e.getReason());
        } finally {
            stores.stop();
        }
    }
}
