/*
 * Runs several of the console's validators against one text field that shares a form with a
 * message box. Each single-field validator goes through the same pattern: a value that must pass,
 * a value that must fail, and exactly one message for the failure, aimed at that box. The date
 * range test builds its own pair of date choosers in the same form, since that validator compares
 * two components rather than one value. JUnit makes a new instance for each test, so every test
 * gets a fresh page, form, box and field.
 */
package com.ibm.itim.ui.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;

/** The console's validators pass good input and give their message, for the form's message box, on bad input. */
class ITIMValidatorTest {

    /**
     * Only the locale is supplied, so messages come out in English, which the text checks below
     * rely on.
     */
    private final TriggerContext tc = new TriggerContext(Locale.ENGLISH, null, null, null);
    private final WMessageBox box = new WMessageBox(new Id("messagebox"));
    private final WTextEntry field = new WTextEntry(new Id("field"));

    /**
     * Places the box and the field in one form on one page, so a validator starting from the field
     * can reach the form and the box that messages are addressed to.
     */
    ITIMValidatorTest() {
        WPage page = new WPage();
        WForm form = new WForm();
        page.add(form);
        form.add(box);
        form.add(field);
    }

    /**
     * Sets the field's text to each value before validating it, so the component and the value
     * argument agree whichever one a validator reads. Returns the single message for the bad value
     * so each test can check its id and text.
     */
    private MessageInfo check(ITIMValidator validator, String good, String bad) {
        field.setText(good);
        assertTrue(validator.isValid(tc, field, good), good);
        field.setText(bad);
        assertFalse(validator.isValid(tc, field, bad), bad);
        List messages = validator.getMessageInfo(tc, field, bad);
        assertEquals(1, messages.size());
        MessageInfo message = (MessageInfo) messages.get(0);
        assertEquals("messagebox", message.getId());
        return message;
    }

    @Test
    void requiredField() {
        MessageInfo message = check(new ITIMRequiredValidator(), "Jane", "  ");
        assertEquals("CTGIMU566E", message.getMsgID());
        assertTrue(message.getMsgText().contains("required field"));
    }

    @Test
    void timeOfDay() {
        // 25:61 has both its hour and its minute out of range.
        MessageInfo message = check(new TimeValidator(), "10:30 PM", "25:61");
        assertEquals("CTGIMU565E", message.getMsgID());
    }

    @Test
    void integerInRange() {
        // 12 lies above the upper bound 10, and the expected text names both bounds given to the
        // constructor.
        MessageInfo message = check(new ITIMIntValidator(0, 10), "5", "12");
        assertEquals("CTGIMU583E The field holds a value that is not valid. The value must be an integer from 0 to 10.",
                message.getMsgText());
    }

    @Test
    void accessTypeKeyEscapesEachDelimiter() {
        // Within the Java literals each backslash stands before a space: the good key escapes both
        // spaces, and the bad one leaves the second bare.
        MessageInfo message = check(new AccessTypeKeyValidator(), "Badge\\ Type\\ Two", "Badge\\ Type Two");
        assertEquals("CTGIMV840E", message.getMsgID());
    }

    @Test
    void dateRange() {
        WDateChooser start = new WDateChooser(new Id("start"), Locale.ENGLISH);
        WDateChooser end = new WDateChooser(new Id("end"), Locale.ENGLISH);
        AWInputComponent.findWForm(field).add(start);
        AWInputComponent.findWForm(field).add(end);
        // The validator is given the choosers' ids, start and end, and the value argument below is
        // null. The differing results can therefore only come from the choosers' current values.
        ITIMDateRangeValidator validator = new ITIMDateRangeValidator("start", "end");
        start.setCurrentValue("3/1/26");
        end.setCurrentValue("3/2/26");
        assertTrue(validator.isValid(tc, end, null));
        // February has no 30th day, and the check is expected to fail with its message still going
        // to the form's box.
        end.setCurrentValue("2/30/26");
        assertFalse(validator.isValid(tc, end, null));
        MessageInfo message = (MessageInfo) validator.getMessageInfo(tc, end, null).get(0);
        assertEquals("CTGIMU360E", message.getMsgID());
        assertEquals("messagebox", message.getId());
    }
}
