// Stands in for the licence client, which is not available; this stand-in always refuses.
// The callers compare statuses against literal values, so this interface declares nothing.
package com.ibm.LUMClient;

public interface LicenseConstants {
}
