package com.ibm.itim.ui.comparator;

import com.ibm.itim.ui.api.Request;

import java.util.Comparator;

/**
 * Provide a Comparator for comparing request status values.
 *
 */
public class RequestStatusComparator implements Comparator
{
    /** Constructor. 
     */
    public RequestStatusComparator()
    {
        // nothing to do
    }

    /**
     * Compares two request status values. 
     *
     * @param obj1 
     * @param obj2
     * @return -1 if the resolved status of obj1 is less than the resolved status of obj2
     *         0 if the resolved status of obj1 is the same as the resolved status of obj2
     *         +1 if the resolved status of obj1 is greater than the resolved status of obj2  
     */
    public int compare(Object obj1, Object obj2)
    {
        Request req1 = (Request) obj1;
        Request req2 = (Request) obj2;

        int stat1 = resolveStatus(req1.getStatus());
        int stat2 = resolveStatus(req2.getStatus());

        // This is a three-way comparison of ranks. For example, status 3 (rank 4) against status 5
        // (rank 3) returns 1.
        return (stat1 < stat2) ? -1 : ((stat1 == stat2) ? 0 : 1);

    }


    /**
     * Resolves a status to the appropriate priority ordinal
     * @param status
     * @return requestStatus
     */
    private int resolveStatus ( int status ) {
        // Status codes become sort ranks. Codes 0, 7 and 9 rank 0, codes 1 and 2 keep their value,
        // any unlisted code ranks 3, and code 3 ranks last at 4.
        switch ( status ) {
        case 0:
        case 7:
        case 9:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 4;
        default:
            return 3;
        }
    }
}
