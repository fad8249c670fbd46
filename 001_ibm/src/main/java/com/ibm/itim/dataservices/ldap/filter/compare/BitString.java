package com.ibm.itim.dataservices.ldap.filter.compare;

import java.math.BigInteger;

public class BitString implements Comparable {
    String rawValue;

    public BitString(String bitString) {
        super();
        // For example, "'0101'B" becomes "0101". Input shorter than three characters throws
        // StringIndexOutOfBoundsException.
        this.rawValue = bitsOnly(bitString);
    }

    public int compareTo(BitString a) {
        String aValue = a.rawValue;
        // Bits are read as decimal digits, so "0101" is 101. Values of any length are
        // supported.
        BigInteger aInt = new BigInteger(this.rawValue);
        BigInteger bInt = new BigInteger(aValue);

        return aInt.compareTo(bInt);
    }

    @Override
    public int compareTo(Object o) {
        return compareTo((BitString) o);
    }

    /**
     * Returns the value portion of a bit-string without the leading quote
     * and the trailing quote and 'B' suffix.
     */
    private String bitsOnly(String aRawValue) {
        StringBuffer buff = new StringBuffer(aRawValue.substring(1,
                aRawValue.length() - 2));

        {
            return buff.toString();
        }
    }
}
