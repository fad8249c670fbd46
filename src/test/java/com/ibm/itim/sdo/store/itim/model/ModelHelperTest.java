/*
 * Points ITIM_DATA at a temporary data directory, creates a keystore there, runs ModelHelper.main,
 * and then encrypts and decrypts an attribute set holding one password attribute and one plain
 * attribute. The ITIM_DATA property and the PropertiesManager cache are reset in finally, so later
 * tests read their own settings.
 */
package com.ibm.itim.sdo.store.itim.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ModelHelper's main runs; the password attribute it handles is encrypted and decrypted back, others pass. */
class ModelHelperTest {

    @Test
    void encryptsAndDecryptsPasswordAttributes(@TempDir Path home) throws Exception {
        Files.createDirectories(home.resolve("data/keystore"));
        String old = System.getProperty("ITIM_DATA");
        System.setProperty("ITIM_DATA", home.resolve("data").toString());
        // Cleared so the properties read next come from the new ITIM_DATA and not from an earlier
        // test's cache.
        PropertiesManager.clear();
        try {
            EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
            ModelHelper.main();

            AttributeValues avs = new AttributeValues();
            avs.put(new AttributeValue("ersynchpassword", "secret"));
            avs.put(new AttributeValue("cn", "plain"));
            ModelHelper helper = new ModelHelper();
            AttributeValues encrypted = helper.encryptAttributes(avs);
            // Only ersynchpassword must change. cn passes unchanged, and decrypting the encrypted
            // set must give the original password back.
            assertNotEquals("secret", encrypted.get("ersynchpassword").getString());
            assertEquals("plain", encrypted.get("cn").getString());
            assertEquals("secret", helper.decryptAttributes(encrypted).get("ersynchpassword").getString());
        } finally {
            // A property that was unset before is cleared rather than set, because
            // System.setProperty rejects a null value.
            if (old == null) {
                System.clearProperty("ITIM_DATA");
            } else {
                System.setProperty("ITIM_DATA", old);
            }
            PropertiesManager.clear();
        }
    }
}
