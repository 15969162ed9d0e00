package com.teamcenter.soa.internal.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the client framework's call monitor: notes when a labelled call starts and logs
 * (at FINE) the time it took when it ends.
 */
public final class Monitor
{
    private static final Logger LOGGER = Logger.getLogger( Monitor.class.getName() );
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private Monitor()
    {
    }

    public static void markStart( String label )
    {
        STARTS.put( label, System.nanoTime() );
    }

    public static void markEnd( String label )
    {
        Long start = STARTS.remove( label );
        if( start != null )
            LOGGER.log( Level.FINE, "{0} took {1} us", new Object[]{ label, ( System.nanoTime() - start ) / 1000 } );
    }
}
