/*
 * Serves two effect callbacks for a VerticalPlayerViewModel, chosen by kind. Kind 0 stores the
 * given ad context on the view model, which VerticalPlayerCallback then reads. Any other kind
 * returns a SeekBarDisposeCallback built from that view model.
 */
package com.cylara.news.player

import androidx.compose.runtime.DisposableEffectScope

import com.cylara.news.VerticalPlayerViewModel

import kotlin.jvm.functions.Function1

import tv.freewheel.ad.interfaces.IAdContext

internal class VerticalPlayerEffect(
    private val viewModel: VerticalPlayerViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> invokeBind(
                iAdContext = p1 as IAdContext,
            )

            else -> invokeOnDispose(
                scope = p1 as DisposableEffectScope,
            )
        }

    /**
     * This body only assigns, so invoke returns Unit for kind 0.
     */
    private fun invokeBind(iAdContext: IAdContext) {
        viewModel.adContext = iAdContext
    }

    private fun invokeOnDispose(scope: DisposableEffectScope) = SeekBarDisposeCallback(viewModel)
}
