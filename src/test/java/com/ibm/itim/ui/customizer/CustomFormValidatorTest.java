/*
 * Parses a one-field form whose value 12 is above its MAX_VALUE of 10, builds its widget against a
 * proxy request, and puts it on a page for CustomFormValidator. The validator must refuse the page
 * with exactly one message, then accept it once the widget holds 7.
 */
package com.ibm.itim.ui.customizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WPage;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** A custom form field with integer and maximum constraints refuses a value above the maximum. */
class CustomFormValidatorTest {

    /**
     * Each call is answered with the value stored under the method's name, whatever its arguments;
     * unlisted methods get null, which suits only methods that return an object, since a null for
     * a primitive return throws.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(CustomFormValidatorTest.class.getClassLoader(), new Class<?>[] { type },
                (p, m, a) -> answers.get(m.getName())));
    }

    @Test
    void constrainedFieldRefusesBadValue() {
        Form form = new PageFactory().loadDocument("<page><body><form><formElement name=\"data.count\" label=\"$count\">"
                + "<input name=\"data.count\" type=\"text\"/><value>12</value><constraint type=\"INTEGER_ONLY\"/>"
                + "<constraint type=\"MAX_VALUE\"><parameter>10</parameter></constraint></formElement></form></body></page>")
                .getBody().getForm();
        Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getLocale", Locale.ENGLISH);
        // The session proxy answers null to every call.
        answers.put("getSession", proxy(HttpSession.class, new HashMap<String, Object>()));
        WContainer layout = WidgetFactory.createWidgets(List.of(form.getFormElement(0)), false,
                WidgetFactory.CUSTOM_FORM_LAYOUT + "0", proxy(HttpServletRequest.class, answers));
        WPage page = new WPage();
        page.add(layout);
        TriggerContext tc = new TriggerContext(Locale.ENGLISH, Map.of(), null, null);
        CustomFormValidator validator = new CustomFormValidator();

        assertFalse(validator.isValid(tc, page, null));
        List messages = validator.getMessageInfo(tc, page, null);
        assertEquals(1, messages.size());
        // Only the maximum fails: 12 is an integer, so there is one message and not two.
        assertEquals("CTGIMU654E", ((MessageInfo) messages.get(0)).getMsgID());

        ((CustomWidget) WidgetFactory.getCustomWidgets(layout).get(0)).setValue("7");
        assertTrue(validator.isValid(tc, page, null));
    }
}
