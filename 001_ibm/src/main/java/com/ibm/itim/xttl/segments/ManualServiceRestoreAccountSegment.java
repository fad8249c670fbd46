package com.ibm.itim.xttl.segments;

import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Locale;
import java.util.Map;

/**
 * Writes the restore message for a manual service work order, naming the account owner and the
 * account user id. Equality and hash depend only on the type, so all instances of this class are
 * equal.
 */
public class ManualServiceRestoreAccountSegment implements TemplateSegment {

    /** serial version UID */
    private static final long serialVersionUID = -6949241721264149183L;
    /** The xhtml element name for this class. */
    public static final String NAME = "ManualServiceRestoreAccount";
    /** The resource bundle message key used for this segment */
    public static final String MESSAGE = "manualServiceWorkOrderRestoreOperationMessage";


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#execute(java.lang.StringBuffer,
     *      java.util.Map, boolean)
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
    throws TemplateExecuteException
    {
        Account account = ManualServiceSegmentHelper.getAccount(environment);
        AccountEntity accountEntity = null;
        PersonEntity personEntity = null;

        try
        {
            // Lookup failures are rethrown as a TemplateExecuteException with the message id
            // and tokens of the cause, and the cause kept.
            accountEntity = (AccountEntity) AccountEntity.getEntity(account);
            personEntity = accountEntity.getOwner();
        }
        catch (ModelIntegrityException ex)
        {
            StandardExceptionParameters sep = new StandardExceptionParameters(ex);
            throw new TemplateExecuteException(sep.getMessageId(), sep.getTokens(), ex);
        }
        catch (ModelCommunicationException ex)
        {
            StandardExceptionParameters sep = new StandardExceptionParameters(ex);
            throw new TemplateExecuteException(sep.getMessageId(), sep.getTokens(), ex);
        }
        catch (ObjectNotFoundException ex)
        {
            StandardExceptionParameters sep = new StandardExceptionParameters(ex);
            throw new TemplateExecuteException(sep.getMessageId(), sep.getTokens(), ex);
        }

        String personName = ManualServiceSegmentHelper.getPersonName(personEntity);

        // Looking up the locale may store the default locale in the environment, even when the
        // locale is deferred.
        Locale locale = getLocale(environment);
        String formattedMessage = null;
        // Only the presence of "template.type" is checked. A run without it fails here, after the
        // owner lookup has already run.
        Integer templateType = (Integer) environment
        .get("template.type");

        if (templateType == null)
        {
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
                    new Object[] { "template.type" });
        }

        // With a deferred locale, an RE element with the message key and two PARM elements is
        // written, so a later pass can resolve it in the reader's locale. The order must match the
        // bundle message: owner name first, user id second.
        if (deferredLocale)
        {
            formattedMessage = "<RE key=\"" + MESSAGE
            + "\">" +
            // key
                    "<PARM>" +
                    TextUtility.escapeSpecialCharacters(personName) +
                    "</PARM>" +
                    // parm1
                    "<PARM>" +
                    TextUtility.escapeSpecialCharacters(account.getUserId()) +
                    "</PARM>" +
                    // parm2
                    "</RE>";
        }
        else
        {
            // Otherwise the message is resolved now from the "Labels" bundle, and the whole
            // formatted text is escaped, not just the two parameters.
            formattedMessage = TextUtility.escapeSpecialCharacters(I18NMessage.getMessage(locale,
                    "Labels",
                    MESSAGE,
                    new Object[] { personName, account.getUserId() }));
        }

        output.append(formattedMessage);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#isLocaleDependent()
     */
    public boolean isLocaleDependent()
    {
        return true;
    }

    /**
     * Returns the type of the segment.
     * 
     * @return the type of the segment.
     */
    public String getType()
    {
        String fullClassName = ManualServiceRestoreAccountSegment.class.getName();
        // Simple class name, "ManualServiceRestoreAccountSegment". It is used by toString,
        // hashCode and equals.
        return fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    }

    /**
     * Returns the name of the segment used to generate XML representation of the segment.
     * 
     * @return the name of the segment used to generate XML representation of the segment.
     */
    public String getName() 
    {
        return NAME;
    }

    /**
     * Return an XML representation of a segment that would generate this segment when executed by TemplateParser.
     * 
     * @return an XML representation of a segment that would generate this segment when executed by TemplateParser
     */
    public String toXML() 
    {
        StringBuffer xml = new StringBuffer();

        // Written as an empty element with no attributes, since the segment holds no state.
        xml.append(XhtmlUtil.createInlineElement(NAME));

        return xml.toString();
    }

    /**
     * Returns the "locale" entry of the environment. When it is absent, the JVM default is stored
     * there, so later segments in the same run use the same locale.
     */
    public Locale getLocale(Map env)
    {
        Locale locale = (Locale) env.get("locale");

        if (locale == null)
        {
            locale = Locale.getDefault();

            env.put("locale", locale);
        }

        return locale;
    }

    /**
     * Returns a string representation useful for anything except serialization.
     * 
     * @return a string representation useful for anything except serialization.
     */
    public String toString()
    {
        return getType();
    }

    /**
     * Returns a hash code for the segment based on its type.
     * 
     * @return a hash code for the segment based on its type.
     */
    public int hashCode()
    {
        int hash = 17;
        hash = 37 * hash + this.getType().hashCode();
        return hash;
    }

    /**
     * Returns <code>true</code> when the type of that object is the same as the type of this object.
     * 
     * @return <code>true</code> when the types of the two objects are the same.
     */
    public boolean equals(Object that)
    {
        if (that != null && that instanceof ManualServiceRestoreAccountSegment)
        {
            ManualServiceRestoreAccountSegment thatSegment = (ManualServiceRestoreAccountSegment) that;
            return getType().equals(thatSegment.getType());
        }
        else
        {
            return false;
        }
    }

    public void validate()
    throws TemplateParseException {}
}
