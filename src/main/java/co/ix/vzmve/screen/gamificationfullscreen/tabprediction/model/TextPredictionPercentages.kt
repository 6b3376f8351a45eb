package co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model

/**
 ** Model that describes the answer percentages of a text prediction question
 */
data class TextPredictionPercentages(
    val question: String?,
    val firstAnswer: String?,
    val firstAnswerPercentage: String?,
    val secondAnswer: String?,
    val secondAnswerPercentage: String?,
    val isFirstAnswerRight: Boolean?
)
