package co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model

/**
 ** model that describes the right wrong answers for a question for prediction
 */
data class RightWrongAnswer(
    val isCorrectAnswer: Boolean,
    val question: String?,
    val answer: String?,
    val score: Int?
)
