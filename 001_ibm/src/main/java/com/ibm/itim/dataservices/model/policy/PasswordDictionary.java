/*
 * Answers each question with its own database connection, statement and result set, closed in
 * finally on every path. contains reports database failures as ModelCommunicationException, while
 * isInUse treats a failure as an empty dictionary.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** The words a password may not be: the rows of the PASSWORD_DICTIONARY table, compared without case. */
public class PasswordDictionary {
    private static final PasswordDictionary INSTANCE = new PasswordDictionary();

    public static PasswordDictionary getInstance() {
        return INSTANCE;
    }

    public boolean contains(String word) throws ModelCommunicationException, ModelIntegrityException {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = DBConnectionManager.getConnection();
            // The table is qualified with DBConnectionManager.DBOWNER. The word is a bound
            // parameter, not part of the SQL text.
            ps = con.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER
                    + ".PASSWORD_DICTIONARY WHERE LOWER(WORD) = LOWER(?)");
            ps.setString(1, word);
            rs = ps.executeQuery();
            // One row is enough: "Secret" finds a row "secret", since both sides pass through
            // LOWER.
            return rs.next();
        } catch (Exception e) {
            // Any exception, from SQL or from getting the connection, is rethrown with the message
            // ID and tokens that StandardExceptionParameters derives from it.
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens(), e);
        } finally {
            DBConnectionManager.safeClose(con, ps, rs);
        }
    }

    /** Whether the dictionary holds any word (false when it can't be read). */
    public boolean isInUse() {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER + ".PASSWORD_DICTIONARY");
            rs = ps.executeQuery();
            // No row gives false, so an empty table and an unreadable one look the same to
            // callers.
            return rs.next();
        } catch (Exception e) {
            return false;
        } finally {
            DBConnectionManager.safeClose(con, ps, rs);
        }
    }
}
