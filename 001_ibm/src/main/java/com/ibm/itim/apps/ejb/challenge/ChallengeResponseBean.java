/*
 * Each public method that acts on accounts first calls check. check finds the user's own account
 * by user id and refuses it unless the feature is enabled and the account's status is absent or 0;
 * it then compares every stored answer. After that, accounts gathers the owner's accounts,
 * setPassword writes a hashed or encrypted password, and update persists each change. The bean
 * keeps no state between calls and its session callbacks are empty, so the answers travel with
 * every request.
 */
package com.ibm.itim.apps.ejb.challenge;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.mail.MailManager;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.Response;
import com.ibm.passwordrules.standard.StandardGenerator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The challenge-response bean: a user who forgot the password answers the questions whose answers
 * the user defined (kept encrypted, lower case, as "challenge.&lt;question&gt;" values of the erproperties
 * of the user's account of the program), then resets or changes the password or unlocks accounts.
 * The settings are the "challenge.*" values of the default tenant's erproperties.
 */
public class ChallengeResponseBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    /**
     * One message key covers every login failure here: a null or unknown user, an inactive
     * account, no stored questions, or a wrong or missing answer. The caller therefore cannot tell
     * which case occurred.
     */
    private static final String INVALID_ANSWERS = "com.ibm.itim.apps.ejb.home.HomeBean.INVALID_ANSWERS";

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public Collection<String> getSecretQuestion(String userId) throws ApplicationException, ITIMFailedLoginException {
        // The keys of answers() are the question texts, so the stored encrypted answers never
        // leave the bean.
        return answers(user(userId)).keySet();
    }

    public void validateChallengeResponse(String userId, Map<String, String> answers) throws ApplicationException,
            ITIMFailedLoginException {
        // Called only for its exceptions. Nothing is remembered on success, so later calls must
        // send the answers again.
        check(userId, answers);
    }

    /** Whether a forgotten password is reset and mailed (login behaviour 1) rather than changed by the user. */
    public boolean isResetPassword() throws ApplicationException {
        // Any other value, or a missing setting (null), gives false.
        return "1".equals(setting("challenge.loginBehavior"));
    }

    public boolean isPswdSyncEnabled() throws ApplicationException {
        // Enabled unless the setting is "false" in any case; a missing setting (null) counts as
        // enabled.
        return !"false".equalsIgnoreCase(setting("pwdSyncAllowed"));
    }

    /**
     * The accounts of the user's owner of the ownership type (none set counts as Individual) that
     * have one of the object classes (any when none given), each with the name of its service.
     */
    public Map<Account, String> getServiceAccountsForSelection(String userId, Map<String, String> answers,
            Set<String> serviceObjectClasses, String accountType) throws ApplicationException, ITIMFailedLoginException {
        // LinkedHashMap keeps the accounts in the order the owner search returned them.
        Map<Account, String> map = new LinkedHashMap<Account, String>();
        // Passing null to accounts takes every account of the owner; the filtering happens below.
        for (AccountEntity e : accounts(check(userId, answers), null)) {
            Account a = (Account) e.getDirectoryObject();
            // Example: an account with no ownership type is compared as Individual, so accountType
            // "individual" matches it and "Device" does not.
            String type = a.getOwnershipType() == null ? "Individual" : a.getOwnershipType();
            // An empty class set passes every account. Otherwise one of the account's object
            // classes must equal one of the given classes, ignoring case.
            if ((accountType == null || accountType.equalsIgnoreCase(type))
                    && (serviceObjectClasses.isEmpty() || objectClass(a, serviceObjectClasses) != null)) {
                try {
                    // Any failure reaching the service is wrapped in ApplicationException and
                    // abandons the whole map.
                    map.put(a, e.getService().getDirectoryObject().getName());
                } catch (Exception ex) {
                    throw new ApplicationException(ex.getMessage(), ex);
                }
            }
        }
        return map;
    }

    /** Sets a new generated password on the user's account and mails it to the owner. */
    public void resetPassword(String userId, Map<String, String> answers, String clientIp) throws ApplicationException,
            ITIMFailedLoginException {
        // Answers are checked before a password is generated, so a failed login changes nothing.
        SystemUserEntity user = check(userId, answers);
        String password = generate();
        // The password is stored before it is mailed, so a mail failure still leaves the new
        // password in place.
        setPassword(user, password);
        mail(user, password);
    }

    public void resetPasswordForSpecifiedAccounts(String userId, Map<String, String> answers, Collection<String> accountDNs,
            String clientIp) throws ApplicationException, ITIMFailedLoginException {
        SystemUserEntity user = check(userId, answers);
        String password = generate();
        // Every selected account gets the same generated password. A DN that is not among the
        // owner's accounts is skipped.
        for (AccountEntity a : accounts(user, accountDNs)) {
            setPassword(a, password);
        }
        // One mail covers all the accounts, and it is sent even when no account matched.
        mail(user, password);
    }

    public void changePassword(String userId, Map<String, String> answers, String password, boolean b1, boolean b2,
            String clientIp) throws ApplicationException, ITIMFailedLoginException {
        SystemUserEntity user = check(userId, answers);
        try { // the policy of the console's own service, with the account's earlier passwords
            // Takes the first service whose object class is erITIMService under the user's tenant.
            ServiceEntity service = (ServiceEntity) new ServiceSearch().searchByFilter(new CompoundDN(user.getDirectoryObject()
                    .getTenantDN()), "(objectclass=erITIMService)", new SearchParameters()).iterator().next();
            PasswordActions rules = new PasswordActions();
            // The loop throws on its first element, so only the first broken rule is reported; an
            // empty result lets the password through.
            for (Response broken : rules.validatePassword(null, user.getOwner(), service, userId, password,
                    rules.getPasswordRules(service), new ArrayList(user.getDirectoryObject().getHistoricalPasswords()))) {
                throw new InvalidPasswordException(broken.getMessage(), broken.getMessageTokens());
            }
        } catch (ModelCommunicationException | ModelIntegrityException | ObjectNotFoundException
                | com.ibm.itim.dataservices.model.PartialResultsException e) {
            throw new ApplicationException(e.getMessage(), e);
        }
        // Reached only when no rule is broken. The program's own account then gets the new hash
        // and a history entry.
        setPassword(user, password);
    }

    public void changePasswordForSpecifiedAccounts(String userId, Map<String, String> answers, String password, boolean b,
            Collection accountDNs, String clientIp) throws ApplicationException, ITIMFailedLoginException {
        // Each selected account of the owner gets the password encrypted, through setPassword.
        for (AccountEntity a : accounts(check(userId, answers), accountDNs)) {
            setPassword(a, password);
        }
    }

    public void unlockServiceAccounts(String userId, Map<String, String> answers,
            HashMap<String, String> objectClassToLockAttribute, String clientIp) throws ApplicationException,
            ITIMFailedLoginException {
        // With no DN list, every account of the owner is a candidate. unlock then keeps only those
        // whose object class appears in the map.
        unlock(accounts(check(userId, answers), null), objectClassToLockAttribute);
    }

    public void unlockSpecifiedServiceAccounts(String userId, Map<String, String> answers,
            HashMap<String, String> objectClassToLockAttribute, Collection<String> accountDNs, String clientIp)
            throws ApplicationException, ITIMFailedLoginException {
        unlock(accounts(check(userId, answers), accountDNs), objectClassToLockAttribute);
    }

    /** Clears the lock attribute of each account that has an object class of the map. */
    private static void unlock(Collection<AccountEntity> accounts, Map<String, String> lockAttributes) throws ApplicationException {
        // Each matching account is updated at once. A failure partway through leaves the earlier
        // accounts already unlocked.
        for (AccountEntity e : accounts) {
            String oc = objectClass(e.getDirectoryObject(), lockAttributes.keySet());
            if (oc != null) {
                // The lock attribute named for the matched class is set to the string FALSE.
                e.getDirectoryObject().setAttribute(new AttributeValue(lockAttributes.get(oc), "FALSE"));
                update(e);
            }
        }
    }

    /** The object class of the entry that the set names (any case), or null. */
    private static String objectClass(DirectoryObject o, Set<String> classes) {
        // Scans the entry's classes in order and returns the set's spelling, not the entry's. For
        // classes [top, acctA] and the set {ACCTA} it returns ACCTA, which is the key the caller
        // then uses to look up the map.
        for (String oc : o.getObjectClasses()) {
            for (String c : classes) {
                if (c.equalsIgnoreCase(oc)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The active account of the program with the user id, else a failed login. */
    private static SystemUserEntity user(String userId) throws ApplicationException, ITIMFailedLoginException {
        // A null id fails like an unknown user, before any directory access.
        if (userId == null) {
            throw new ITIMFailedLoginException(INVALID_ANSWERS);
        }
        // The feature must be switched on in the default tenant's settings
        // (challenge.enabled=true, any case). If it is not, this is an operation error, not a
        // failed login.
        if (!"true".equalsIgnoreCase(setting("challenge.enabled"))) {
            throw new ApplicationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
        }
        try {
            SystemUserEntity user = new SystemUserSearch().searchByUserID(
                    DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null), userId);
            AttributeValue status = user.getDirectoryObject().getAttribute("eraccountstatus");
            // A missing status passes; any value other than 0 after trimming fails. For example, "
            // 0 " passes and "1" fails.
            if (status != null && !"0".equals(status.getString().trim())) {
                throw new ITIMFailedLoginException(INVALID_ANSWERS);
            }
            return user;
        } catch (ObjectNotFoundException e) {
            throw new ITIMFailedLoginException(INVALID_ANSWERS);
        } catch (ITIMFailedLoginException e) {
            throw e;
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    /** The user's questions, each with its kept (encrypted) answer. */
    private static Map<String, String> answers(SystemUserEntity user) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        AttributeValue av = user.getDirectoryObject().getAttribute("erproperties");
        // A missing erproperties yields an empty map, which check treats as a failed login.
        for (Object v : av == null ? Collections.emptyList() : av.getValues()) {
            String p = String.valueOf(v);
            int eq = p.indexOf('=');
            // Example: "challenge.Pet=rex" gives the key "Pet" and the value "rex"; 10 is the
            // length of "challenge.". The first '=' splits the entry, so any later '=' stays in
            // the value, and a repeated question keeps its last value.
            if (p.startsWith("challenge.") && eq > 0) {
                map.put(p.substring(10, eq), p.substring(eq + 1));
            }
        }
        return map;
    }

    /** The user when each of the user's questions is answered as defined (case ignored), else a failed login. */
    private static SystemUserEntity check(String userId, Map<String, String> given) throws ApplicationException,
            ITIMFailedLoginException {
        SystemUserEntity user = user(userId);
        Map<String, String> kept = answers(user);
        // With no stored questions nobody can pass, so the login fails instead of succeeding with
        // nothing checked.
        if (kept.isEmpty()) {
            throw new ITIMFailedLoginException(INVALID_ANSWERS);
        }
        // Every stored question must be answered; extra answers in the given map are ignored.
        for (Map.Entry<String, String> e : kept.entrySet()) {
            String answer = given.get(e.getKey());
            try {
                // The stored answer is decrypted and compared with the given answer in lower case.
                // Given "Rex" therefore matches a stored "rex", and a missing answer fails.
                if (answer == null || !EncryptionManager.getInstance().decrypt(e.getValue()).equals(answer.toLowerCase())) {
                    throw new ITIMFailedLoginException(INVALID_ANSWERS);
                }
            } catch (ITIMFailedLoginException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new ApplicationException(ex.getMessage(), ex);
            }
        }
        return user;
    }

    /** The accounts of the user's owner, those named only when accountDNs is given. */
    private static Collection<AccountEntity> accounts(SystemUserEntity user, Collection accountDNs) throws ApplicationException {
        Collection<AccountEntity> list = new ArrayList<AccountEntity>();
        try {
            // A user account with no owner yields an empty list, not an error.
            PersonEntity owner = user.getOwner();
            if (owner != null) {
                for (Object o : new AccountSearch().searchByOwner(owner.getDistinguishedName())) {
                    AccountEntity a = (AccountEntity) o;
                    // DNs are compared as exact strings from getAsString, so a DN written with
                    // different case or spacing is not selected.
                    if (accountDNs == null || accountDNs.contains(a.getDistinguishedName().getAsString())) {
                        list.add(a);
                    }
                }
            }
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
        return list;
    }

    /** Keeps the hash of the password on the program's account, the encrypted password on another account. */
    private static void setPassword(Object entity, String password) throws ApplicationException {
        try {
            // The program's own account stores the Base64 of the password hash and adds the
            // password to its history. Any other entity is cast to AccountEntity and gets its
            // UTF-8 bytes encrypted instead.
            if (entity instanceof SystemUserEntity) {
                ((SystemUserEntity) entity).getDirectoryObject().setAttribute(new AttributeValue("erpassword", Base64.getEncoder()
                        .encodeToString(EncryptionManager.hash(password, null))));
                ((SystemUserEntity) entity).getDirectoryObject().addHistoricalPassword(password);
                update((SystemUserEntity) entity);
            } else {
                // An argument that is not an AccountEntity fails this cast, and the generic catch
                // below turns that into an ApplicationException.
                AccountEntity a = (AccountEntity) entity;
                ((Account) a.getDirectoryObject()).setPassword(
                        EncryptionManager.getInstance().encrypt(password.getBytes(StandardCharsets.UTF_8)));
                update(a);
            }
        } catch (ApplicationException e) {
            // update already throws ApplicationException, so it is passed on as is rather than
            // wrapped twice.
            throw e;
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    /**
     * Calls update on the entity and wraps any failure in ApplicationException, keeping its
     * message.
     */
    private static void update(com.ibm.itim.dataservices.model.DirectoryObjectEntity e) throws ApplicationException {
        try {
            e.update();
        } catch (Exception ex) {
            throw new ApplicationException(ex.getMessage(), ex);
        }
    }

    private static String generate() throws ApplicationException {
        StandardGenerator generator = new StandardGenerator();
        generator.initialize(null);
        String password = generator.generate();
        // A null or empty result stops a reset before any account is touched, since generate runs
        // before setPassword.
        if (password == null || password.length() == 0) {
            throw new ApplicationException("com.ibm.itim.policy.PASSWORD_NOT_GENERATED");
        }
        return password;
    }

    /** Mails the new password to the owner's address (mail), when there is one. */
    private static void mail(SystemUserEntity user, String password) throws ApplicationException {
        try {
            PersonEntity owner = user.getOwner();
            // No owner, or no mail attribute, means no mail and no error; every value of mail
            // becomes a recipient.
            AttributeValue mail = owner == null ? null : owner.getDirectoryObject().getAttribute("mail");
            if (mail != null) {
                MailManager.notify(new NotificationMessage(mail.getValues(), "Password reset",
                        "Your new password is: " + password, null));
            }
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    /** A value ("name=value") of the default tenant's erproperties, or null. */
    private static String setting(String name) throws ApplicationException {
        try {
            // The settings are read again on every call, so a changed setting applies to the next
            // request.
            AttributeValue av = new DirectorySystemSearch().lookupDefault().getDirectoryObject().getAttribute("erproperties");
            for (Object v : av == null ? Collections.emptyList() : av.getValues()) {
                // The prefix includes '=', so looking up "challenge.enabled" does not match
                // "challenge.enabledX=..." and the first matching value wins. Example:
                // "pwdSyncAllowed=false" yields "false".
                if (String.valueOf(v).startsWith(name + "=")) {
                    return String.valueOf(v).substring(name.length() + 1);
                }
            }
            return null;
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }
}
