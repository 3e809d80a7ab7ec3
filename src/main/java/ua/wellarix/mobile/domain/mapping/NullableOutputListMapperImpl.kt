/*
 * Wraps a single-item Mapper; an empty input list produces null rather than an empty list.
 */
package ua.wellarix.mobile.domain.mapping

internal class NullableOutputListMapperImpl<I, O>(private val mapper: Mapper<I, O>) :
    NullableOutputListMapper<I, O> {

    override fun map(input: List<I>): List<O>? = mapNullOutputList(input, mapper::map)
}
