package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.script.ScriptException;

import java.io.UnsupportedEncodingException;

/**
 * Person wrapper that adds direct access to the synch password, the erPersonPassword attribute and
 * erPersonUID. Every method here throws IllegalStateException when no directory object is
 * enclosed.
 */
public class ProtectedPersonWrapper extends PersonWrapper {

    final private static String ATTRIBUTE_PERSON_PASSWORD = "erPersonPassword";

    final private static String ATTRIBUTE_PERSON_UID = "erPersonUID";

    /**
     * A person whose DN starts with this prefix gets erPersonUID changed in memory only.
     * setPersonUID skips the update call for it.
     */
    final private static String ERGLOBALID_DEFAULT_ADMIN = "erglobalid=00000000000000000007";

    /**
     * Default constructor.
     */
    public ProtectedPersonWrapper() throws ScriptException {
        super();
    }

    /**
     * Constructor for <code>ProtectedPersonWrapper</code> object. Retrieves Person entity with the given DN.
     *
     * @param dn dn of the person to look for.
     */
    public ProtectedPersonWrapper(final String dn) throws ScriptException {
        super(dn);
    }

    /**
     * Construct a <code>ProtectedPersonWrapper</code> object with the Person enclosed.
     *
     * @param person person which in turn will be "wrapped"
     */
    public ProtectedPersonWrapper(final Person person) throws ScriptException {
        super(person);
    }

    /**
     * Construct a <code>ProtectedPersonWrapper</code> object with the Person enclosed.
     *
     * @param personEntity person which in turn will be "wrapped"
     */
    public ProtectedPersonWrapper(final PersonEntity personEntity) throws ScriptException {
        super(personEntity);
    }

    /**
     * Gets and decrypt the password in a provisioning policy-compliant manner.
     * @return the decrypted Person synch password.
     */
    public String getAndDecryptSynchPassword() throws UnsupportedEncodingException {

        // The cast assumes the enclosed directory object is a Person. Any other type fails with
        // ClassCastException.
        Person person = (Person) this.getDirectoryObject();
        if (person != null) {
            final byte[] passwordBytes = person.getSynchPassword();
            if (passwordBytes != null && passwordBytes.length > 0) {
                return new String(passwordBytes, "UTF-8");
            }
            // A zero-length array yields "" and a missing one yields null, so callers can tell an
            // empty password from an absent one.
            return (passwordBytes == null) ? null : "";
        }
        throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
    }

    /**
     * Sets the encrypted password in a provisioning policy-compatible manner.
     * @param password decrypted password
     */
    public void setAndEncryptSynchPassword(final String password) throws UnsupportedEncodingException {

        Person person = (Person) this.getDirectoryObject();
        if (person != null) {
            // A null password leaves the stored synch password unchanged rather than clearing it.
            if (password != null) {
                // Encoded as UTF-8, matching the UTF-8 decoding in getAndDecryptSynchPassword, so
                // "pässword" round-trips as the same string.
                byte[] encryptedPassword = password.getBytes("UTF-8");
                person.setSynchPassword(encryptedPassword);
            }
        } else {
            throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
        }
    }

    /**
     * Gets and decrypt the password in a provisioning policy-compliant manner.
     * @return the decrypted Person password.
     */
    public String getAndDecryptPersonPassword() throws UnsupportedEncodingException {

        Person person = (Person) this.getDirectoryObject();
        if (person != null) {
            AttributeValue passwordAttr = person.getAttribute(ATTRIBUTE_PERSON_PASSWORD);
            byte[] passwordBytes = null;

            if (passwordAttr != null) {
                // The attribute value may be a String or a byte[]. Any other type fails the cast
                // below with ClassCastException.
                Object passwordValue = passwordAttr.getSingleValue();
                if (passwordValue != null) {
                    if (passwordValue instanceof String) {
                        passwordBytes = ((String) passwordValue).getBytes("UTF-8");
                    }else {
                        passwordBytes = (byte[]) passwordValue;
                    }
                }
            }
            if (passwordBytes != null && passwordBytes.length > 0) {
                return new String(passwordBytes, "UTF-8");
            }
            // The same null versus "" rule as for the synch password applies.
            return (passwordBytes == null) ? null : "";
        }
        throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
    }

    /**
     * Sets the passed-in <code>name</code> as the attribute <code>erPersonUID</code> and updates
     * the person object in ITIM.
     *
     * @param name new value for the <code>erPersonUID</code> attribute
     * @throws ScriptException if cannot modify the Person object
     */
    public void setPersonUID(final String name) throws ScriptException {

        Person person = (Person) this.getDirectoryObject();

        if (person != null) {
            // The attribute is set on the wrapped Person first, so the new value stays in memory
            // even when the update below is skipped or fails.
            person.setAttribute(new AttributeValue(ATTRIBUTE_PERSON_UID, name));

            // update erPersonUID in ITIM
            if (person.getDistinguishedName() != null &&
                    !person.getDistinguishedName().getAsString().startsWith(ERGLOBALID_DEFAULT_ADMIN)) {
                // Reached only for a person that has a DN and is not the default-admin prefix. A
                // person without a DN keeps the change in memory only.
                try {
                    // Persists by wrapping the Person in a new PersonEntity. Both checked model
                    // exceptions become a ScriptException with the same message id.
                    PersonEntity itimEntity = new PersonEntity(person);
                    itimEntity.update();
                } catch (final ModelCommunicationException e) {
                    throw new ScriptException(e.getMessageId(), e);
                } catch (final ObjectNotFoundException e) {
                    throw new ScriptException(e.getMessageId(), e);
                }
            }
        } else {
            throw new IllegalStateException("com.ibm.itm.script.ILLEGAL_STATE_EXCEPTION_DIROBJECT_NULL");
        }
    }

}
