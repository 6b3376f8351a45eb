package co.ix.vzmve.realtimemessaging.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.ix.vzmve.realtimemessaging.model.AnswerOrder

//After a user has made a prediction, store the result into an entity
@Entity(tableName = "gamification_interaction")
data class GamificationInteractionEntity(
    @PrimaryKey val textPredictionId: String,
    val isQueuePrediction: Boolean? = null,
    val claimToken: String? = null,
    val question: String? = null,
    val votedAnswerRewardAmount: Int? = null,
    val votedAnswerId: String? = null,
    val votedAnswerText: String? = null,
    val votedAnswerPercentage: Int? = null,
    val votedAnswerOrder: AnswerOrder? = null,
    val nonVotedAnswerId: String? = null,
    val nonVotedAnswerText: String? = null,
    val nonVotedAnswerPercentage: Int? = null,
    val didAnswerCorrectly: Boolean? = null,
    val sponsorName: String? = null,
    val categoryName: String? = null
)
