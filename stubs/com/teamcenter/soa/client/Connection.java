package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.Sender;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the client framework's connection to the server: its binding, its options, the
 * Sender that carries the calls to the server object and the client data model that the replies
 * fill.
 */
public class Connection
{
    public static final String OPT_CACHE_MODEL_OBJECTS = "OPT_CACHE_MODEL_OBJECTS";

    private final String binding;
    private final ClientDataModel clientDataModel = new ClientDataModel();
    private final Sender sender;
    private final Map<String, String> options = new HashMap<>();

    /**
     * @param binding the binding name, such as REST
     * @param server the object that answers the ports of the service interfaces
     */
    public Connection( String binding, Object server )
    {
        this.binding = binding;
        this.sender = new Sender( server, clientDataModel );
        options.put( OPT_CACHE_MODEL_OBJECTS, "false" );
    }

    public String getBinding()
    {
        return binding;
    }

    public Sender getSender()
    {
        return sender;
    }

    public ClientDataModel getClientDataModel()
    {
        return clientDataModel;
    }

    public String getOption( String name )
    {
        return options.get( name );
    }

    public void setOption( String name, String value )
    {
        options.put( name, value );
    }
}
