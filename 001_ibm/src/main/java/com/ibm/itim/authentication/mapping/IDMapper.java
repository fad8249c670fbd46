package com.ibm.itim.authentication.mapping;

import javax.security.auth.Subject;

/** Maps the name a user signed on with in the host to the user's id in the program. */
public interface IDMapper {
    ItimID mapSubjectToItimID(Subject subject);

    ItimID mapUserIDToItimID(String userID);
}
