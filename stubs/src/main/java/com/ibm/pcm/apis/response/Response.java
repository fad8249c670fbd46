// Stand-in for the content repository API (com.ibm.pcm.apis.response): a command's outcome.
package com.ibm.pcm.apis.response;

public interface Response {
    boolean didErrorOccur();
    String getErrorMessage();
}
