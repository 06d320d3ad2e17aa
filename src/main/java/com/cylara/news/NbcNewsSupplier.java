/*
 * Kotlin no-argument function bound to one NbcNews; invoke returns NbcNews.createLazyInstance for
 * index 0 and NbcNews.createOtherLazyInstance for every other index, so only 0 selects the first.
 */
package com.cylara.news;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class NbcNewsSupplier implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ NbcNews nbcNews;

    public /* synthetic */ NbcNewsSupplier(NbcNews nbcNews, int i) {
        this.index = i;
        this.nbcNews = nbcNews;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NbcNews.createLazyInstance(this.nbcNews);
            default:
                return NbcNews.createOtherLazyInstance(this.nbcNews);
        }
    }
}
