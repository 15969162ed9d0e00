package com.teamcenter.services.strong.query;

import com.teamcenter.services.strong.query._2007_06.Finder;
import com.teamcenter.soa.client.Connection;

public abstract class FinderService
    implements Finder, com.teamcenter.services.strong.query._2012_10.Finder, com.teamcenter.services.strong.query._2014_11.Finder
{
  /**
   * Get the service instance for the connection's current binding.
   * 
   * @param connection
   *          Connection
   * 
   * @return Service instance
   */
  public static FinderService getService(Connection connection)
  {
    // The binding name is compared ignoring case, so "rest" and "REST" both select the REST stub.
    if (connection.getBinding().equalsIgnoreCase("REST"))
    {
      return new FinderRestBindingStub(connection);
    }
    // Any other binding fails fast; no fallback stub exists, and a fresh stub is built on every
    // call.
    throw new IllegalArgumentException("The " + connection.getBinding() + " binding is not supported.");
  }
}
