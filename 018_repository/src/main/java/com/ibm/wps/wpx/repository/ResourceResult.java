package com.ibm.wps.wpx.repository;

/**
 * Outcome of a Repository operation: whether it succeeded and, for a document read, its content.
 */
public class ResourceResult
{
    private boolean successful = false;
    private byte[] content = null;

    public ResourceResult()
    {
    }

    public ResourceResult(boolean successful)
    {
        this.successful = successful;
    }

    public boolean isSuccessful()
    {
        return successful;
    }

    public boolean getSuccessful()
    {
        return successful;
    }

    public void setSuccessful(boolean successful)
    {
        this.successful = successful;
    }

    public byte[] getContent()
    {
        return content;
    }

    public void setContent(byte[] content)
    {
        this.content = content;
    }
}
