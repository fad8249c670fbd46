/*
 * Parses a one-field form holding Ann, builds its widget against a proxy request, and checks the
 * round trip: the widget shows Ann, and after setValue, retrieveCustomFields reads Bob from the
 * page under the attribute name cn.
 */
package com.ibm.itim.ui.customizer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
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

/** A custom form's input element becomes a widget whose edited value the form hands back. */
class WidgetFactoryTest {

    /**
     * Answers each call with the map's value for the method name, ignoring arguments; other
     * methods get null.
     */
    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(WidgetFactoryTest.class.getClassLoader(), new Class<?>[] { type },
                (p, m, a) -> answers.get(m.getName())));
    }

    @Test
    void inputValueComesBack() {
        Form form = new PageFactory().loadDocument("<page><body><form><formElement name=\"data.cn\" label=\"$cn\">"
                + "<input name=\"data.cn\" type=\"text\"/><value>Ann</value></formElement></form></body></page>")
                .getBody().getForm();
        Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getLocale", Locale.ENGLISH);
        answers.put("getSession", proxy(HttpSession.class, new HashMap<String, Object>()));
        HttpServletRequest request = proxy(HttpServletRequest.class, answers);

        WContainer layout = WidgetFactory.createWidgets(List.of(form.getFormElement(0)), false,
                WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request);
        WPage page = new WPage();
        // The layout is put on a page because retrieveCustomFields reads the fields from the page,
        // not from the layout.
        page.add(layout);
        List widgets = WidgetFactory.getCustomWidgets(layout);
        assertEquals(1, widgets.size());
        CustomWidget widget = (CustomWidget) widgets.get(0);
        assertEquals("Ann", widget.getValue());

        widget.setValue("Bob");
        // The key is cn and not data.cn: the field's name loses its data. prefix.
        AttributeValue cn = WidgetFactory.retrieveCustomFields(page).get("cn");
        assertEquals("Bob", cn.getString());
    }
}
