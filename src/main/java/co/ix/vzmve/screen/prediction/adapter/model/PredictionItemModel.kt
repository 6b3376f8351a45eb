/*
 * Data for one prediction row; nullable fields let the delegate hide or neutrally style unresolved
 * parts.
 */
package co.ix.vzmve.screen.prediction.adapter.model

data class PredictionItemModel(
    val question: String?,
    val isCorrect: Boolean?,
    val coinsAmount: Int,
    val votedAnswerText: String?,
    val votedAnswerPercentage: Int?,
    val nonVotedAnswerText: String?,
    val nonVotedAnswerPercentage: Int?
) : PredictionItem
