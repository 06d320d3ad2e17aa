/*
 * Exposes one value read from a given layer as an animation expression result, chosen by an
 * integer kind. Kinds 0 to 3 each read one field from the object returned by the layer's h(), and
 * any other kind reads the z value of a precomposition layer. Evaluation ignores the property,
 * context and state it is given.
 */
package app.callbacks

import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.EvaluationContext
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Undefined
import io.github.alexzhirkevich.compottie.internal.layers.Layer
import io.github.alexzhirkevich.compottie.internal.layers.PrecompositionLayer

/** Reads one value of [layer], chosen by [kind]; the last kind reads a precomposition layer's value or gives [Undefined]. */
class LayerPropertyExpression(
    val layer: Layer,
    val kind: Int,
) : Expression {
    override fun b(
        property: RawProperty,
        context: EvaluationContext,
        state: AnimationState,
    ): Any? {
        // Negative kinds and kinds above 3 take the last branch, which yields Undefined when the
        // layer is not a precomposition layer or when its z is null.
        return when (kind) {
            0 -> layer.h().i
            1 -> layer.h().h
            2 -> layer.h().g
            3 -> layer.h().m
            else -> (layer as? PrecompositionLayer)?.z ?: Undefined
        }
    }
}
