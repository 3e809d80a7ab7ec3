/*
 * List mapper taking a possibly null list and returning a non-null list.
 */
package ua.wellarix.mobile.domain.mapping

interface NullableInputListMapper<I, O> : Mapper<List<I>?, List<O>>
