/*
 * Implements AdShownListener with no members of its own; it serves as the listener given to
 * FullScreenCallback.
 */
package com.ralreria.magicvip.activities;

public final class EmptyCallbacks implements OpenVPNApplication.AdShownListener {
}
