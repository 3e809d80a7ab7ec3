/*
 * Holds a Left or a Right value, and either() runs whichever function matches it.
 */
package ua.wellarix.mobile.domain.util

sealed class Either<out L, out R> {

    data class Left<L>(val a: L) : Either<L, Nothing>()
    data class Right<R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>

    /**
     * These are members, so an Either instance is needed to call them.
     */
    fun <L> left(a: L) = Left(a)
    fun <R> right(b: R) = Right(b)

    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}
