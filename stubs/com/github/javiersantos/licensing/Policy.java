// Stand-in for the licensing library's Policy (outside code): ServerManagedPolicy implements it.
package com.github.javiersantos.licensing;

/**
 * Declares no methods, unlike the library's.
 */
public interface Policy {
}
