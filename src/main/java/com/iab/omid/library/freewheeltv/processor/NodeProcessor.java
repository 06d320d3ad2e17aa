/*
 * Declares an interface with no methods and an empty nested ViewWalker interface.
 */
package com.iab.omid.library.freewheeltv.processor;

public interface NodeProcessor {

    interface ViewWalker {
    }
}
