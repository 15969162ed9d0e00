package com.teamcenter.soa.internal.client;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the client framework's request sender. Instead of a request over the wire, it
 * routes each call by port and operation to the in-process server object, and puts the plain
 * objects of the reply into the client data model.
 */
public class Sender
{
    private static final String SCHEMAS = "/Schemas/";

    private final Object server;
    private final ClientDataModel clientDataModel;
    private final Deque<Integer> requestIds = new ArrayDeque<>();
    private int lastRequestId;

    public Sender( Object server, ClientDataModel clientDataModel )
    {
        this.server = server;
        this.clientDataModel = clientDataModel;
    }

    public void pushRequestId()
    {
        requestIds.push( ++lastRequestId );
    }

    public void popRequestId()
    {
        requestIds.pop();
    }

    /**
     * Calls an operation of the server.
     * 
     * @param port the port of the binding interface: its namespace path after /Schemas/, with
     * each / made -
     * @param operation the name of the operation in the binding interface
     * @param args the operation's arguments, in the order of its InputParam names
     * @param binding the versioned service interface that declares the operation
     * @return the server's reply, or the ServiceException that the server threw
     */
    public Object invoke3( String port, String operation, Object[] args, Class<?> binding )
    {
        String path = binding.getAnnotation( XMLNamespace.class ).value();
        path = path.substring( path.indexOf( SCHEMAS ) + SCHEMAS.length() ).replace( '/', '-' );
        if( !path.equals( port ) || !binding.isInstance( server ) )
            throw new IllegalArgumentException( "No server answers the port " + port + "." );
        Object reply;
        try
        {
            reply = findOperation( binding, operation, args.length ).invoke( server, args );
        }
        catch( InvocationTargetException e )
        {
            Throwable cause = e.getCause();
            if( cause instanceof ServiceException )
                return cause;
            if( cause instanceof Error )
                throw (Error)cause;
            throw (RuntimeException)cause;
        }
        catch( IllegalAccessException e )
        {
            throw new IllegalStateException( e );
        }
        ServiceData serviceData = serviceDataOf( reply );
        if( serviceData != null )
            for( ModelObject object : serviceData.getPlainObjects() )
                clientDataModel.addObject( object );
        return reply;
    }

    private static Method findOperation( Class<?> binding, String operation, int argCount )
    {
        for( Method method : binding.getMethods() )
        {
            InputParam params = method.getAnnotation( InputParam.class );
            if( method.getName().equals( operation ) && params != null && params.names().length == argCount )
                return method;
        }
        throw new IllegalArgumentException( "The port of " + binding.getName() + " has no operation "
                + operation + " with " + argCount + " inputs." );
    }

    private static ServiceData serviceDataOf( Object reply )
    {
        if( reply instanceof ServiceData )
            return (ServiceData)reply;
        try
        {
            return reply == null ? null : (ServiceData)reply.getClass().getField( "serviceData" ).get( reply );
        }
        catch( NoSuchFieldException | IllegalAccessException e )
        {
            return null;
        }
    }
}
