/*
 * Narrows Mapper to converting a whole list into another list.
 */
package ua.wellarix.mobile.domain.mapping

interface ListMapper<I, O> : Mapper<List<I>, List<O>>
