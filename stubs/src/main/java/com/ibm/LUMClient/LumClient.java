// Stands in for the licence client, which is not available; this stand-in always refuses.
// Every request answers with a refusing status: no licence is granted and a try-and-buy is refused too.
package com.ibm.LUMClient;

public class LumClient {

    public static LumClient getLumClient(String libraryPath) {
        return new LumClient();
    }

    public long setOption(String vendorId, int option, String nodelockFile) {
        return LicenseTransaction.REFUSED;
    }

    public LicenseTransaction initSession(String vendorId) {
        return new LicenseTransaction();
    }

    public LicenseTransaction requestLicense(int licenseType, int productId, String version, int seats,
            int countedLocal, boolean multiUseCheck, String midwayServer, String redundantServer,
            byte[] advancedOptions, String descArgs, String vendorArgs, String serverArgs) {
        return new LicenseTransaction();
    }

    public long addTryBuy(int productId, String version, String certificate, long startDate) {
        return LicenseTransaction.REFUSED;
    }

    public String getErrMsg(long status) {
        return "No licence service is available; the request was refused (status " + status + ").";
    }
}
