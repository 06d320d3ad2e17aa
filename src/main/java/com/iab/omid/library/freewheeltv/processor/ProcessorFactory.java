package com.iab.omid.library.freewheeltv.processor;

/**
 * Factory class that holds the view and screen processors
 */
public class ProcessorFactory {

    /**
     * Declared first so it exists when passed to the screen processor below; reordering would pass
     * null.
     */
    public final ViewProcessor viewProcessor = new ViewProcessor();
    public final ScreenProcessor screenProcessor = new ScreenProcessor(viewProcessor);
}
