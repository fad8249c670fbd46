package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;

/**
 * Makes the plan that runs a migration operation. An update goes on from the difference plan
 * before it: same process, its change summary and evaluator.
 */
public class MigrationPlanFactory {

	public static MigrationPlan createPlan(MigrationOperationType type, MigrationOperationParameters params)
			throws ApplicationException {
		if (type == MigrationOperationType.EXPORT) {
			return new ExportPlan((ExportParameters) params);
		} else if (type == MigrationOperationType.DIFFERENCE) {
			return new DifferencePlan((DifferenceParameters) params);
		}
		// an update needs the difference before it; agent profiles need the service profile loader
		throw new ApplicationException("com.ibm.itim.apps.ejb.migration.UNSUPPORTED_OPERATION", new Object[] { type }, null);
	}

	public static MigrationPlan createPlan(MigrationOperationType type, MigrationOperationParameters params,
			MigrationPlan previous) throws ApplicationException {
		if (type == MigrationOperationType.UPDATE && previous instanceof AbstractMigrationPlan) {
			AbstractMigrationPlan before = (AbstractMigrationPlan) previous;
			UpdatePlan plan = new UpdatePlan((UpdateParameters) params);
			plan.processInfo = before.processInfo;
			plan.summary = before.summary;
			plan.functionalEvaluator = before.functionalEvaluator;
			return plan;
		}
		return createPlan(type, params);
	}
}
