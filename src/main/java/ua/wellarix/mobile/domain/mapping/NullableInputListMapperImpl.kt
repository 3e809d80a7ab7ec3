/*
 * Wraps a single-item Mapper; a null input list maps to an empty list.
 */
package ua.wellarix.mobile.domain.mapping

internal class NullableInputListMapperImpl<I, O>(private val mapper: Mapper<I, O>) :
    NullableInputListMapper<I, O> {

    override fun map(input: List<I>?): List<O> = mapNullInputList(input, mapper::map)
}
