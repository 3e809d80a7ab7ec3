/*
 * List mapper whose result list may be null.
 */
package ua.wellarix.mobile.domain.mapping

interface NullableOutputListMapper<I, O> : Mapper<List<I>, List<O>?>
