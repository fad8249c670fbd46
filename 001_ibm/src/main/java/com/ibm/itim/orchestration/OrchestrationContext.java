package com.ibm.itim.orchestration;

import java.util.Date;

/** Who starts an operation, and when it runs (null: now). */
public interface OrchestrationContext {
    Date getScheduleDate();
}
