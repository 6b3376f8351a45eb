/*
 * Abstract list adapter built on ProviderAdapter that inflates a past-winner row and fills in the
 * winner's name and year. bindView is final, so subclasses can change the row layout but not how
 * rows are filled.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.ResultModel
import com.cybemex.indycar.R

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderAdapter

abstract class PastWinnersAdapter : ProviderAdapter<ResultModel.PastWinner, ListProvider<ResultModel.PastWinner>>() {
    override fun newView(position: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        // Ignores the inflater passed in and builds one from the parent's context. With
        // attachToRoot false, the list itself adds the row.
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.past_winner_item, viewGroup, false)
    }

    final override fun bindView(view: View, pastWinner: ResultModel.PastWinner, position: Int) {
        (findViewById(view, R.id.past_winner_item_name) as TextView).setText(pastWinner.getName())
        (findViewById(view, R.id.past_winner_item_year) as TextView).setText(pastWinner.getYear().toString())
    }
}
