/*
 * Single-method converter usable as a lambda; variance allows broader-input mappers to substitute.
 */
package ua.wellarix.mobile.domain.mapping

fun interface Mapper<in I, out O> {
    fun map(input: I): O
}
