package co.ix.vzmve.exception

/**
 * The game key is null or blank, so no event can be requested for it.
 */
class NotValidGameKeyException : Exception("Game key is not valid")
