package com.ibm.itim.xttl.segments;

/**
 * One routing entry for to-do links: activities of a type in a process (by name) open in a target
 * product. Equal when all three are equal.
 */
class ITIMUrlTargetProduct {

	private final ITIMUrlFactory.ActivityType activityType;
	private final String processName;
	private final ITIMUrlFactory.TargetProduct targetProduct;

	ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType activityType, String processName,
			ITIMUrlFactory.TargetProduct targetProduct) {
		this.activityType = activityType;
		this.processName = processName;
		this.targetProduct = targetProduct;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ITIMUrlTargetProduct)) {
			return false;
		}
		ITIMUrlTargetProduct t = (ITIMUrlTargetProduct) o;
		return activityType == t.activityType && targetProduct == t.targetProduct
				&& (processName == null ? t.processName == null : processName.equals(t.processName));
	}

	public int hashCode() {
		return (activityType == null ? 0 : activityType.hashCode()) * 31 + (processName == null ? 0 : processName.hashCode())
				+ (targetProduct == null ? 0 : targetProduct.hashCode()) * 7;
	}
}
