package com.ibm.itim.workflow.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives the completion strategy of the activity of a context: a count of its outstanding parts,
 * kept in memory by activity id.
 */
public class ActivityCompletionStrategyFactory {
	private static final Map<Long, AtomicInteger> LOCKS = new ConcurrentHashMap<Long, AtomicInteger>();

	public static IActivityCompletionStrategy getCompletionStrategyImpl(ExecutionContext ctx) {
		final long activityId = ctx.getActivityId();
		return new IActivityCompletionStrategy() {
			public void onActivityCreate() {
				LOCKS.put(activityId, new AtomicInteger());
			}

			public void incrementActivityLock() {
				LOCKS.computeIfAbsent(activityId, k -> new AtomicInteger()).incrementAndGet();
			}

			public boolean decrementActivityLock() {
				AtomicInteger count = LOCKS.get(activityId);
				if (count == null || count.decrementAndGet() <= 0) {
					LOCKS.remove(activityId);
					return true;
				}
				return false;
			}
		};
	}
}
