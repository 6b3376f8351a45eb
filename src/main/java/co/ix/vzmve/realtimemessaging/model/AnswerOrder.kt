package co.ix.vzmve.realtimemessaging.model

/**
 * Names which of two answers is meant, FIRST or SECOND.
 */
enum class AnswerOrder {
    FIRST,
    SECOND
}
