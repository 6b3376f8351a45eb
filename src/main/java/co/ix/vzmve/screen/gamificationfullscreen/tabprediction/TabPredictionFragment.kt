/*
 * Drives the prediction tab of the gamification screen: three summary cards (active predictions,
 * coins, badges), a two-answer prediction question with its countdown and result percentages, and
 * several alert and badge popups. A presenter calls the View methods below with ready-made strings
 * and models. User taps go back either to the presenter (onVoting, onAnswerSelected,
 * onBadgeScreenOpened, onCoinsScreenOpened) or to the parent fragment through
 * GamificationNavigationController. A chosen vote URL is held in voteUrl until the presenter reads
 * it with getVoteUrlSelected or resets it with clearVoteUrl. Most methods look views up through
 * view!!, so the presenter must only call them while the fragment's view exists.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import co.ix.vzmve.R
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages
import co.ix.vzmve.util.LinkUtils
import co.ix.vzmve.view.BadgeClaimPopUp
import co.ix.vzmve.view.CountdownTimerProgressGradient
import co.ix.vzmve.view.InformationAlertPopUp
import co.ix.vzmve.view.PredictionAnswerPopUp
import com.jalnenix.common.image.FrescoModelLoadingImageView
import com.squareup.picasso.Picasso

class TabPredictionFragment : BaseFragment<TabPredictionFragmentContract.Presenter>(R.layout.fragment_tab_prediction),
        TabPredictionFragmentContract.View {

    /**
     * Set in onAttach, and null when the parent fragment does not implement the controller. Every
     * navigation call uses ?., so in that case card and badge taps do nothing.
     */
    private var gamificationNavigationActions: GamificationNavigationController? = null

    /**
     * Used only for non-queue predictions. An answer tap stores the option's URL here and then
     * tells the presenter, which fetches it later. The queue path votes at once and never writes
     * this field.
     */
    private var voteUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast means attaching under any other parent leaves navigation null instead of
        // throwing.
        gamificationNavigationActions = parentFragment as? GamificationNavigationController
    }

    /**
     * Each card tap asks the parent to switch screens. Tapping badges or coins also hides that
     * card's notification dot straight away, so it disappears before the presenter's next
     * setEarnedBadges or setPredictionScore call.
     */
    override fun bindViews() {
        super.bindViews()
        view!!.findViewById<CardView>(R.id.activePredictionsContainer).setOnClickListener {
            gamificationNavigationActions?.openPredictionsScreen()
        }
        view!!.findViewById<CardView>(R.id.badgesContainer).setOnClickListener {
            gamificationNavigationActions?.openBadgesScreen()
            presenter?.onBadgeScreenOpened()
            view!!.findViewById<ImageView>(R.id.badgesNotificationIcon).visibility = View.GONE
        }
        view!!.findViewById<CardView>(R.id.coinsContainer).setOnClickListener {
            gamificationNavigationActions?.openCoinsScreen()
            presenter?.onCoinsScreenOpened()
            view!!.findViewById<ImageView>(R.id.coinsNotificationIcon).visibility = View.GONE
        }

    }

    override fun showActivePredictionsCount(count: String) {
        view!!.findViewById<TextView>(R.id.activePredictionsCount).text = count
    }

    /**
     * showNotificationIcon drives the coin dot both ways, so a later call with false hides a dot
     * that bindViews has not yet cleared.
     */
    override fun setPredictionScore(score: String, showNotificationIcon: Boolean) {
        view!!.findViewById<TextView>(R.id.coinsCount).text = score
        if (showNotificationIcon) {
            view!!.findViewById<ImageView>(R.id.coinsNotificationIcon).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.coinsNotificationIcon).visibility = View.GONE
        }

    }

    override fun setEarnedBadges(earnedBadges: String, showNotificationIcon: Boolean) {
        view!!.findViewById<TextView>(R.id.badgesCount).text = earnedBadges
        if (showNotificationIcon) {
            view!!.findViewById<ImageView>(R.id.badgesNotificationIcon).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView>(R.id.badgesNotificationIcon).visibility = View.GONE
        }

    }

    /**
     * Puts the question screen into its pre-vote state and fills it from the payload. Both buttons
     * are reset, enabled and shown, and the countdown and percentages are hidden. The sponsor row
     * and confirmation message are prepared, and the container becomes visible last. The first and
     * second entries of payload.options feed the two buttons. A missing option leaves its button
     * visible and enabled with null text.
     */
    override fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean) {

        // clean and set initial states
        val noAnswerSelectedButton = view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn)
        // The same buttons are reused for every question and for results, so an earlier highlight
        // would stay unless it is cleared here.
        setAnswerStyle(noAnswerSelectedButton, false)

        val noAnswerSelectedButton2 = view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn)
        setAnswerStyle(noAnswerSelectedButton2, false)


        // Stays hidden until the presenter calls setupTimer.
        view!!.findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.prediction_question_label).text = payload.question

        val first = view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn)
        val firstOption = payload.options?.firstOrNull()
        with(first) {
            isEnabled = true
            text = firstOption?.description
            visibility = View.VISIBLE
            // Highlights the tapped answer and unhighlights the other one, so only one button
            // looks selected at a time.
            setOnClickListener {
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn), true)
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn), false)

                // Queue prediction: the vote goes out at once with this option's URL, and the
                // other button is disabled so a second answer cannot be sent. If the option has no
                // voteUrl, the highlight still changes but nothing is sent and no button is
                // disabled.
                if (isQueuePrediction) {
                    val voteUrl = firstOption?.voteUrl ?: return@setOnClickListener
                    view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn).isEnabled = false
                    presenter?.onVoting(voteUrl, true)
                } else {
                    // Here the name refers to the fragment field, unlike the local val in the
                    // queue branch. This is the value that getVoteUrlSelected later returns.
                    voteUrl = firstOption?.voteUrl
                    presenter?.onAnswerSelected()
                }
            }

        }

        val second = view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn)
        // getOrNull(1) gives null for a payload with fewer than two options instead of throwing.
        val secondOption = payload.options?.getOrNull(1)
        with(second) {
            isEnabled = true
            text = secondOption?.description
            visibility = View.VISIBLE
            setOnClickListener {
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn), true)
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn), false)

                if (isQueuePrediction) {
                    val voteUrl = secondOption?.voteUrl ?: return@setOnClickListener
                    view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn).isEnabled = false
                    presenter?.onVoting(voteUrl, true)
                } else {
                    voteUrl = secondOption?.voteUrl
                    presenter?.onAnswerSelected()
                }

            }
        }

        view!!.findViewById<TextView>(R.id.prediction_first_percentage).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.prediction_second_percentage).visibility = View.GONE

        val sponsor = payload.sponsors?.firstOrNull()
        if (sponsor != null) {
            view!!.findViewById<View>(R.id.sponsored_by_question_container).findViewById<FrescoModelLoadingImageView>(R.id.sponsor_logo).setImageURI(sponsor.logoUrl)
            // Clears the old listener first, so a new sponsor without a clickthrough URL does not
            // keep the previous sponsor's link.
            view!!.findViewById<View>(R.id.sponsored_by_question_container).setOnClickListener(null)
            sponsor.clickthroughUrl?.let { deeplink ->
                view!!.findViewById<View>(R.id.sponsored_by_question_container).setOnClickListener {
                    LinkUtils.openURL(deeplink, requireContext())
                }
            }
            view!!.findViewById<View>(R.id.sponsored_by_question_container).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.sponsored_by_question_container).setOnClickListener(null)
            view!!.findViewById<View>(R.id.sponsored_by_question_container).visibility = View.GONE
        }

        // confirmationMessage uses a null-safe lookup, so this line is skipped without a view
        // instead of crashing.
        confirmationMessage?.text = payload.confirmationMessage
        showConfirmationMessageView(false)

        view!!.findViewById<ConstraintLayout>(R.id.prediction_container).visibility = View.VISIBLE
    }


    /**
     * Switches the question screen to its result state. A null isFirstAnswerRight highlights
     * neither answer, true highlights the first and false the second. Both buttons are disabled
     * and lose their listeners, so no vote can be cast on a question that is already settled.
     */
    override fun showAnswerPercentages(model: TextPredictionPercentages) {

        showConfirmationMessageView(false)

        view!!.findViewById<TextView>(R.id.prediction_question_label).text = model.question
        when(model.isFirstAnswerRight){
            true -> {
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn), true)
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn), false)
            }
            false -> {
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn), false)
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn), true)
            }
            else -> {
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn), false)
                setAnswerStyle(view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn), false)
            }

        }

        view!!.findViewById<AppCompatButton>(R.id.prediction_first_btn).run {
            isEnabled = false
            text = model.firstAnswer
            setOnClickListener(null)
        }

        view!!.findViewById<AppCompatButton>(R.id.prediction_second_btn).run {
            isEnabled = false
            text = model.secondAnswer
            setOnClickListener(null)
        }

        // Makes the countdown visible again after showPredictionGameView hid it. The timer is set
        // up for one second and updated to zero.
        setupTimer(1)
        updateTimer(0)

        // Each percentage goes into the R.string.percentage format as its argument and is shown
        // only after the text is set.
        view!!.findViewById<TextView>(R.id.prediction_first_percentage).text = getString(R.string.percentage, model.firstAnswerPercentage)
        view!!.findViewById<TextView>(R.id.prediction_second_percentage).text = getString(R.string.percentage, model.secondAnswerPercentage)

        view!!.findViewById<TextView>(R.id.prediction_first_percentage).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.prediction_second_percentage).visibility = View.VISIBLE

        view!!.findViewById<ConstraintLayout>(R.id.prediction_container).visibility = View.VISIBLE
    }

    /**
     * Selected means the fs_selected_color background tint with white text. Unselected means a
     * white tint with black text. The same style marks both a user's choice and the correct answer
     * in results.
     */
    private fun setAnswerStyle(button: Button, isSelected: Boolean) {
        if (isSelected) {
            val buttonColor = ContextCompat.getColorStateList(requireContext(), R.color.fs_selected_color)

            ViewCompat.setBackgroundTintList(button, buttonColor)
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        } else {

            val buttonColor = ContextCompat.getColorStateList(requireContext(), R.color.white)

            ViewCompat.setBackgroundTintList(button, buttonColor)
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    override fun clearVoteUrl() {
        voteUrl = null
    }

    /**
     * Visibility is set before setup because showPredictionGameView leaves the countdown hidden.
     */
    override fun setupTimer(timeInSeconds: Int) {
        view!!.findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).visibility = View.VISIBLE
        view!!.findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).setup(timeInSeconds)
    }

    override fun updateTimer(timeInSeconds: Int) {
        view!!.findViewById<CountdownTimerProgressGradient>(R.id.prediction_countdown).updateTime(timeInSeconds)
    }

    override fun hideGamePredictionView() {
        view!!.findViewById<ConstraintLayout>(R.id.prediction_container).visibility = View.GONE
    }

    /**
     * Null when no non-queue answer was tapped since the last clearVoteUrl, or when the tapped
     * option had no voteUrl.
     */
    override fun getVoteUrlSelected(): String? {
        return voteUrl
    }

    override fun showConfirmationMessageView(isVisible: Boolean) {
        view!!.findViewById<View>(R.id.fs_confirmation_message_container).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Re-queried on every read and null when the view is absent.
     */
    private val confirmationMessage: TextView?
        get() = view?.findViewById<TextView>(R.id.confirmation_message)

    /**
     * Hands the correctness flag, question, answer and score to the popup unchanged.
     */
    override fun showAnswerView(answer: RightWrongAnswer){

        view!!.findViewById<PredictionAnswerPopUp>(R.id.predictionAnswerPopUp).show(answer.isCorrectAnswer, answer.question, answer.answer, answer.score)
    }

    override fun hideAnswerView(){
        view!!.findViewById<PredictionAnswerPopUp>(R.id.predictionAnswerPopUp).hide()
    }

    companion object {
        /**
         * Takes no arguments; the presenter supplies all content after creation.
         */
        fun newInstance() = TabPredictionFragment()
    }

    /**
     * The image is loaded asynchronously by Picasso. The click listener is cleared first and set
     * again only when alertLink is non-null, so an alert without a link does not open the previous
     * one.
     */
    override fun showPredictionAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?) {

        Picasso.with(requireContext()).load(alertImage).into(view!!.findViewById<ImageView>(R.id.predictionContainerAlertImage))
        view!!.findViewById<TextView>(R.id.predictionContainerAlertTitle).text = alertTitle
        view!!.findViewById<TextView>(R.id.predictionContainerAlertMessage).text = alertMessage

        view!!.findViewById<ConstraintLayout>(R.id.predictionContainerAlertGroup).setOnClickListener(null)
        alertLink?.let { deeplink ->
            view!!.findViewById<ConstraintLayout>(R.id.predictionContainerAlertGroup).setOnClickListener {
                LinkUtils.openURL(deeplink, requireContext())
            }
        }
        view!!.findViewById<ConstraintLayout>(R.id.predictionContainerAlertGroup).visibility = View.VISIBLE
    }

    override fun hidePredictionAlert() {
        view!!.findViewById<ConstraintLayout>(R.id.predictionContainerAlertGroup).visibility = View.GONE
    }

    override fun hideInformationAlert() {
        view!!.findViewById<InformationAlertPopUp>(R.id.informationAlertPopUp).hide()
    }

    /**
     * Passes all four nullable values to the popup as they are.
     */
    override fun showInformationAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?) {
        view!!.findViewById<InformationAlertPopUp>(R.id.informationAlertPopUp).show(alertTitle, alertMessage, alertImage, alertLink)
    }

    override fun hideBadgeView() {
        view!!.findViewById<BadgeClaimPopUp>(R.id.badgeClaimPopUp).hide()
    }

    /**
     * The popup's callback sends the badge's id, name and description to the parent's badge
     * details screen. It does nothing when there is no navigation controller.
     */
    override fun showBadgeView(badge: Badge){
        view!!.findViewById<BadgeClaimPopUp>(R.id.badgeClaimPopUp).show(badge.badgeIconUrl, badge.name, badge.description){
            gamificationNavigationActions?.openBadgeDetailsScreen(badge.id, badge.name, badge.description)
        }

    }



}
