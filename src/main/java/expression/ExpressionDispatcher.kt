/*
 * Adapts an object to the Expression interface, with kind choosing how b answers. Kind 0 forwards
 * to a wrapped Expression and returns its result as a string. Any other kind evaluates, in order,
 * each entry of a MainExpressionInterpreter's list.
 */
package expression

import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.EvaluationContext
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression
import io.github.alexzhirkevich.compottie.internal.animation.expressions.MainExpressionInterpreter

class ExpressionDispatcher(
    val source: Any?,
    val kind: Int
) : Expression {

    override fun b(
        property: RawProperty,
        context: EvaluationContext,
        state: AnimationState
    ): Any? {
        when (kind) {
            // A null result becomes the string "null" through Any?.toString().
            0 -> return (source as Expression).b(property, context, state).toString()
            else -> {
                val e = source as MainExpressionInterpreter
                // Each result is discarded and Unit is returned, and an empty list evaluates
                // nothing.
                for (expr in e.a as List<*>) {
                    (expr as Expression).b(property, context, state)
                }
                return Unit
            }
        }
    }
}
