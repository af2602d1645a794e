package service

/** A service a component hands out through a provider (the type a provider's value is checked against). */
interface ProvidedService
