package com.ibm.itim.script.extensions;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.extensions.impl.DelegateBeanImpl;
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
}
