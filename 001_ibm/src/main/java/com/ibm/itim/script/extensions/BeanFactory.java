/*
 * Builds a new bean on each call for the script extensions. All but the error bean get the
 * evaluator's ScriptContextDAO, so they can read context values when a script asks.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.extensions.impl.DelegateBeanImpl;
import com.ibm.itim.script.extensions.impl.EnroleBeanImpl;
import com.ibm.itim.script.extensions.impl.ErrorBeanImpl;
import com.ibm.itim.script.extensions.impl.ProcessLogBeanImpl;
import com.ibm.itim.script.extensions.impl.ReminderBeanImpl;

/**
 * Makes the beans the extensions show to scripts, each reading its values through the evaluator.
 */
public class BeanFactory {

    public static DelegateBean createDelegateBean(ScriptContextDAO dao) {
        return new DelegateBeanImpl(dao);
    }

    public static ReminderBean createReminderBean(ScriptContextDAO dao) {
        return new ReminderBeanImpl(dao);
    }

    public static EnroleBean createEnroleBean(ScriptContextDAO dao) {
        return new EnroleBeanImpl(dao);
    }

    /**
     * The dao is not passed on, so the returned bean starts with a null message and holds only
     * what a script sets.
     */
    public static ErrorBean createErrorBean(ScriptContextDAO dao) {
        return new ErrorBeanImpl();
    }

    public static ProcessLogBean createProcessLogBean(ScriptContextDAO dao) {
        return new ProcessLogBeanImpl(dao);
    }
}
