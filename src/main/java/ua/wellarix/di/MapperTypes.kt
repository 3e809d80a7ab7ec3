package ua.wellarix.di

/**
 * The mappers of each layer are plain functions from one model to the next; these names tell the
 * layer a mapper serves: network or database to domain (data), domain to network or database
 * (domain), domain to screen (presentation).
 */
internal typealias DataMapper<I, O> = (I) -> O

internal typealias DomainMapper<I, O> = (I) -> O

internal typealias PresentationMapper<I, O> = (I) -> O
