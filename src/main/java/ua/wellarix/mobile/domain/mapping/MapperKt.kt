/*
 * Inline helpers that convert lists item by item into a presized ArrayList, keeping order and
 * differing only in how they handle null.
 */
@file:JvmName("MapperKt")

package ua.wellarix.mobile.domain.mapping

inline fun <I, O> mapList(input: List<I>, mapSingle: (I) -> O): List<O> {
    val result = ArrayList<O>(input.size)
    input.forEach { item ->
        result.add(mapSingle(item))
    }
    return result
}

/**
 * A null input gives emptyList() without calling mapSingle.
 */
inline fun <I, O> mapNullInputList(input: List<I>?, mapSingle: (I) -> O): List<O> =
    input?.let { list -> mapList(list, mapSingle) } ?: emptyList()

inline fun <I, O> mapNullOutputList(input: List<I>, mapSingle: (I) -> O): List<O>? {
    val result = ArrayList<O>(input.size)
    input.onEach { item ->
        result.add(mapSingle(item))
    }
    // An empty input, for example listOf(), yields null instead of an empty list.
    return result.ifEmpty { null }
}
