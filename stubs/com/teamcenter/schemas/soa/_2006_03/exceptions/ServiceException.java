package com.teamcenter.schemas.soa._2006_03.exceptions;

/**
 * Stand-in for the client framework's service exception: the checked exception that a server
 * operation throws for bad input, carried back to the caller with its message.
 */
public class ServiceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServiceException( String message )
    {
        super( message );
    }
}
