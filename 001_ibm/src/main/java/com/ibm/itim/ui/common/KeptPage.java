package com.ibm.itim.ui.common;

import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.message.IMessageConsumer;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * A console page kept in the session under its view's page name while it shows that view. The
 * console re-sends the kept page after a command of one of its components (ITIMControlServlet), so
 * the page holds the view's live components: tables and lists over the view's models, buttons with
 * the listeners the view names, texts read from the view when the page is sent (a JSP's page, as the
 * listeners that read a page's kept components take it). A JSP builds the
 * components once, when the page is new, in the page's form:
 *
 * <pre>
 * KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
 * if (pg.isNew()) { pg.add(...); pg.addButton(...); }
 * out.write(pg.render(request));
 * </pre>
 */
public class KeptPage extends com.ibm.psw.wcl.tags.core.WJspPage {

    private final Object view;
    private final WForm form = new WForm(new Id("form.page"));
    private final Locale locale;
    private boolean built;
    private String sessionName;

    private KeptPage(Object view, String title, Locale locale) {
        setTitle(title);
        this.view = view;
        this.locale = locale;
        super.add(form);
    }

    /**
     * The page kept under the name for the view; when the name keeps none, or one built for
     * another view, a new page, kept there.
     */
    public static KeptPage of(HttpServletRequest request, String pageName, Object view, String title) {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
        Object kept = wrapper.getAttribute(pageName);
        if (kept instanceof KeptPage && ((KeptPage) kept).view == view) {
            ((KeptPage) kept).built = true;
            return (KeptPage) kept;
        }
        KeptPage page = new KeptPage(view, title, request.getLocale());
        page.setID(pageName);
        page.sessionName = wrapper.manageAttribute(pageName);
        wrapper.setAttribute(pageName, page);
        return page;
    }

    /** The name the session keeps the page under (its page name as the session wrapper names it), as listeners compare it. */
    public String getPageName() {
        return sessionName;
    }

    /** Whether the page was made for this request, so its components are still to be added. */
    public boolean isNew() {
        return !built;
    }

    /** Adds the component to the page's form. */
    public void add(WComponent component) {
        form.add(component);
    }

    /** The page's component of the ID, among those in its form too. */
    public WComponent findChildComponent(String id) {
        WComponent c = super.findChildComponent(id);
        return c != null ? c : form.findChildComponent(id);
    }

    /** Adds a text (markup when markup is true). */
    public WTextComponent addText(String id, String text, boolean markup) {
        WTextComponent c = new WTextComponent(new Id(id), text);
        c.setMarkupRendered(markup);
        add(c);
        return c;
    }

    /**
     * Adds a button of the name (its ID too), showing the text of the label key (UITextResources),
     * that sends its command to the listener.
     */
    public WButton addButton(String name, String labelKey, ICommandListener listener) {
        WButton button = new WButton(new Id(name));
        button.setName(name);
        button.setText(NLSUtils.getText(locale, labelKey));
        button.addCommandListener(listener);
        add(button);
        return button;
    }

    /** Adds a table over the model, showing all its rows (an image value as its image, e.g. a to-do item's lock); a row's link selects it. */
    public WTable addTable(String id, DefaultExtendedTableModel model) {
        WTable table = new com.ibm.itim.ui.customizer.widgets.WTable(new Id(id), model, null, 0);
        try {
            table.setClassRenderer(com.ibm.psw.wcl.core.markup.WImage.class, com.ibm.itim.ui.renderer.ImageTableCellRenderer.class,
                    new com.ibm.psw.wcl.core.cell.DefaultCell(), null);
        } catch (RendererException e) {
            throw new IllegalStateException(e);
        }
        add(table);
        return table;
    }

    /**
     * Adds to the wizard a button of the name (its ID too: "finish", "nextStep", ...) that sends the
     * wizard's command (wizardCompleted, wizardCanceled, wizardStepChanged after moving to the next
     * step, ...) to the wizard's listener, with the wizard as the command's source.
     */
    public WButton addWizardButton(String name, String labelKey, final com.ibm.psw.wcl.components.wizard.WWizard wizard,
            final ICommandListener listener, final String command) {
        WButton button = new WButton(new Id(name));
        button.setName(name);
        button.setText(NLSUtils.getText(locale, labelKey));
        button.addCommandListener(new ICommandListener() {
            public void commandPerformed(com.ibm.psw.wcl.core.CommandEvent ce) {
                if ("wizardStepChanged".equals(command)) { // Next: the step after the current one (the last stays)
                    wizard.setCurrentStepIndex(Math.min(wizard.getCurrentStepIndex() + 1, wizard.getStepCount() - 1));
                }
                listener.commandPerformed(new com.ibm.psw.wcl.core.CommandEvent(wizard, ce.getTriggerContext(), command));
            }
        });
        wizard.add(button);
        return button;
    }

    /**
     * Adds the buttons of the command infos (CommandInfo); those not enabled always (or set by their
     * listeners, MODE_MANUAL) are enabled by the number of the model's rows selected, by the first
     * commit's table selection listener.
     */
    public void addCommandButtons(List commandInfos, DefaultExtendedTableModel model) {
        addCommandButtons(commandInfos, model, "", null);
    }

    /**
     * The same, the buttons put in the container (else in the page's form), each one's ID its command's name after the
     * prefix (an alternate table's "alt.", under which the table selection listener finds them).
     */
    public void addCommandButtons(List commandInfos, DefaultExtendedTableModel model, String idPrefix, WContainer container) {
        for (Object o : commandInfos) {
            CommandInfo info = (CommandInfo) o;
            WButton button = addButton(info.getCommandName(), info.getLabelKey(), info.getCommandListener());
            button.setID(idPrefix + info.getCommandName());
            if (container != null) {
                container.add(button);
            }
            button.setEnabled(info.getEnableMode() == CommandInfo.MODE_ENABLE_ALWAYS || info.getEnableMode() == CommandInfo.MODE_MANUAL
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SELECTION && model.getSelectedRowCount() > 0)
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SINGLE_SELECT && model.getSelectedRowCount() == 1));
        }
        // before a view's own rules for its buttons (a subclass, e.g. ManageAccountsRecertTableSelectListener), which decide last
        List<com.ibm.psw.wcl.core.IExtendedListSelectionListener> own = new java.util.ArrayList<>();
        for (com.ibm.psw.wcl.core.IExtendedListSelectionListener l : model.getListSelectionListeners()) {
            if (l instanceof TableModelMultiSelectionListener && l.getClass() != TableModelMultiSelectionListener.class) {
                model.removeListSelectionListener(l);
                own.add(l);
            }
        }
        model.addListSelectionListener(new TableModelMultiSelectionListener(getID(), commandInfos));
        own.forEach(model::addListSelectionListener);
    }

    /** Adds the message box, and makes it the consumer of the producers' messages (those that produce any). */
    public void addMessageBox(IMessageConsumer box, Object... producers) {
        for (Object producer : new java.util.LinkedHashSet<Object>(java.util.Arrays.asList(producers))) {
            if (producer instanceof IMessageProducer) {
                ((IMessageProducer) producer).addConsumer(box);
            }
        }
        add((WComponent) box);
    }

    /** The page's HTML. */
    public String render(HttpServletRequest request) throws RendererException {
        return getOutput((RenderingContext) request.getAttribute("rendering.context")).toString();
    }
}
