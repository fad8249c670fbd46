package com.ibm.itim.dataservices.ldap.filter.parser;

import com.ibm.itim.logging.JLogUtil;

/** The tracing of LdapFilterRecognitionException: it gives the exception class its trace logger. */
public class LdapFilterRecognitionExceptionEntryExit {

    public static void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterRecognitionExceptionEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterRecognitionException$__TRC() {
        LdapFilterRecognitionException.ajc$set$__TRC(JLogUtil.getTraceLogger(LdapFilterRecognitionException.class));
    }
}
