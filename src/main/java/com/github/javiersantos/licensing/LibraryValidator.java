/*
 * Declares a package-private class whose constructor throws a NullPointerException, so creating
 * one always fails.
 */
package com.github.javiersantos.licensing;

class LibraryValidator {
    public LibraryValidator() { throw null; }
}
