package com.ibm.itim.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The authorization strategy is the class the setting names, the default one when it names none. */
class AuthorizationStrategyTest {

    @AfterEach
    void reset() {
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    @Test
    void strategyNamedBySettingIsUsed(@TempDir Path data) throws Exception {
        System.setProperty("ITIM_DATA", data.toString());
        PropertiesManager.clear();
        assertEquals(DefaultAccessAuthorityStrategy.class, AccessAuthorityFactory.getInstance().getStrategy(null).getClass());
        assertFalse(AccessAuthorityFactory.usingPermissionsCache());

        Files.writeString(data.resolve("enRole.properties"), "enrole.accesscontrollist.authorizationStrategy="
                + CachedAccessAuthorityStrategy.class.getName() + "\n");
        PropertiesManager.clear();
        assertEquals(CachedAccessAuthorityStrategy.class, AccessAuthorityFactory.getInstance().getStrategy(null).getClass());
        assertTrue(AccessAuthorityFactory.usingPermissionsCache());
    }
}
