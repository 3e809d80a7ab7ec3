/*
 * Applies a wrapped single-item Mapper to every list element, in order.
 */
package ua.wellarix.mobile.domain.mapping

internal class ListMapperImpl<I, O>(private val mapper: Mapper<I, O>) : ListMapper<I, O> {

    override fun map(input: List<I>): List<O> = mapList(input, mapper::map)
}
