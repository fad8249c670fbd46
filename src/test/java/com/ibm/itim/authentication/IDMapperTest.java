package com.ibm.itim.authentication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.authentication.mapping.NonSSOIDMapper;

import java.security.Principal;
import java.util.Collections;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

/** The ID mapper maps the name a user signed on with (realm/name) to the program's user id. */
class IDMapperTest {

    @Test
    void mapsSignOnNameToUserId() {
        NonSSOIDMapper mapper = new NonSSOIDMapper();
        assertEquals("jdoe", mapper.mapUserIDToItimID("itimCustomRealm/jdoe").toString());
        Principal principal = () -> "itimCustomRealm/asmith";
        Subject subject = new Subject(true, Collections.singleton(principal), Collections.emptySet(), Collections.emptySet());
        assertEquals("asmith", mapper.mapSubjectToItimID(subject).toString());
    }
}
