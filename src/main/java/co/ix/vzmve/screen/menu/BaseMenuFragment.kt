/*
 * Connects the menu layout to its presenter and carries out the presenter's display commands.
 * Clicks on the menu buttons go to presenter methods, each with the clicked view's index in
 * menuItemViews. The presenter then calls back to show or hide items, move the underline selector,
 * set the header or open and close two alert dialogs. Views are looked up by id on every call, so
 * a missing id or a detached view makes a call do nothing. The two dialog fields let each show or
 * dismiss call close the dialog that this fragment opened last.
 */
package co.ix.vzmve.screen.menu

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import co.ix.vzmve.R
import co.ix.vzmve.extension.showAlertDialog
import co.ix.vzmve.screen.base.BaseNavigableFragment

/**
 * Base class for all menu screens.
 * */
abstract class BaseMenuFragment<T : BaseMenuFragmentContract.BasePresenter> :
    BaseNavigableFragment<T>(), BaseMenuFragmentContract.BaseView {

    /**
     * Replaced on each show, so only the latest sending dialog can be dismissed through this
     * reference.
     */
    private var sendingDebugLogsDialog: AlertDialog? = null
    private var debugLogsErrorDialog: AlertDialog? = null

    /**
     * The list order sets the positions sent to the presenter and read by updateSelector.
     */
    protected abstract val menuItemViews: List<View>

    override fun bindViews() {
        super.bindViews()
        view?.findViewById<View>(R.id.menu_close_btn)?.setOnClickListener {
            presenter?.onMenuCloseClicked()
        }
        view?.findViewById<View>(R.id.menu_live_multiview_btn)?.run {
            setOnClickListener {
                // indexOf gives -1 for a view that is not in menuItemViews, so updateSelector then
                // clears every underline.
                presenter?.onLiveMultiViewClicked(menuItemViews.indexOf(it))
            }
        }
        view?.findViewById<View>(R.id.menu_send_logs_btn)?.run {
            setOnClickListener {
                presenter?.onSendLogsClicked(menuItemViews.indexOf(it))
            }
        }

        view?.findViewById<View>(R.id.menu_select_angles)?.run {
            setOnClickListener {
                presenter?.onSelectAnglesClicked(menuItemViews.indexOf(it))
            }
        }

        view?.findViewById<SwitchCompat>(R.id.enable_long_replay_switch)?.run {
            presenter?.run {
                // The switch state is set before the listener is attached, so loading the stored
                // value does not write it back through setIsReplayDurationLong. With no presenter,
                // the switch keeps its layout default.
                isChecked = isReplayDurationLong()
            }
            setOnCheckedChangeListener { _, isChecked ->
                presenter?.setIsReplayDurationLong(isChecked)
            }
        }
    }

    override fun updateSelector(position: Int?) {
        // A null, negative or too-large position gives no item, so every view loses its
        // background. Position 0 with a one-item list underlines that item.
        val item = position?.let { menuItemViews.getOrNull(it) }
        for (view in menuItemViews) {
            if (view == item) {
                view.setBackgroundResource(R.drawable.bg_menu_underline)
            } else {
                view.setBackgroundResource(0)
            }
        }
    }

    override fun closeMenu() {
        // Closing the menu only navigates back.
        goBack()
    }

    override fun showSendLogsItem(isVisible: Boolean) {
        view?.findViewById<View>(R.id.menu_send_logs_btn)?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showSendingDebugLogsDialog() {
        sendingDebugLogsDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        // Any visible earlier dialog is dismissed first, so reopening leaves at most one that this
        // fragment tracks.
        sendingDebugLogsDialog = requireActivity().showAlertDialog(
            message = getString(R.string.alert_dialog_sending_logs_msg),
            positiveButtonText = getString(R.string.dialog_ok_button),
            autoDismissEnabled = true
        )
    }

    override fun dismissSendingDebugLogsDialog() {
        sendingDebugLogsDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showDebugLogsErrorDialog(errorMsg: String?) {
        debugLogsErrorDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        var message = getString(R.string.alert_dialog_debug_logs_error_msg)
        // A null errorMsg leaves the base text alone. "empty logs" produces the base text followed
        // by ": empty logs".
        errorMsg?.run {
            message += ": $this"
        }
        debugLogsErrorDialog = requireActivity().showAlertDialog(
            message = message,
            positiveButtonText = getString(R.string.dialog_ok_button),
            autoDismissEnabled = true
        )
    }

    override fun showLongReplayItem(isVisible: Boolean) {
        // The label and its switch are always hidden or shown together.
        view?.findViewById<View>(R.id.enable_long_replay_text)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.enable_long_replay_switch)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSelectAngles(isVisible: Boolean) {
        view?.findViewById<View>(R.id.menu_select_angles)?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun openMultiViewScreen() {
        // Opening multiview is handled the same way as closing, by going back.
        goBack()
    }

    override fun dismissDebugLogsErrorDialog() {
        debugLogsErrorDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun setHeaderText(header: String) {
        view?.findViewById<TextView>(R.id.menu_header_text)?.run {
            text = header
        }
    }
}
