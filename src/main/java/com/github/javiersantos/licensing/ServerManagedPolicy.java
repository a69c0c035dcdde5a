/*
 * Implements Policy, but its constructor throws a NullPointerException, so no instance can be
 * created.
 */
package com.github.javiersantos.licensing;

public class ServerManagedPolicy implements Policy {
    public ServerManagedPolicy() { throw null; }

}
