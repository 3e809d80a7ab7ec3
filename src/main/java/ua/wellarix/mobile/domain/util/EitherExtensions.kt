/*
 * Chains Either results: flatMap passes a Right on and copies a Left through, and map wraps its
 * result.
 */
@file:JvmName("EitherKt")

package ua.wellarix.mobile.domain.util

fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { a -> f(this(a)) }

fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> Either.Left(this.a)
        is Either.Right -> fn(this.b)
    }

/**
 * right resolves to the receiver's member.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> (T)): Either<L, T> = this.flatMap(fn.c { right(it) })
