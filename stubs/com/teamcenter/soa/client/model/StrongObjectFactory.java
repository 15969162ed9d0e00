package com.teamcenter.soa.client.model;

/**
 * Stand-in for the client framework's factory of strong model classes. There is nothing to
 * register: the in-process server stand-in hands back the strong classes themselves.
 */
public final class StrongObjectFactory
{
    private StrongObjectFactory()
    {
    }

    public static void init()
    {
    }
}
