/*
 * Exposes the settings list to the UI straight from the shared Room database, and passes each
 * write to the DAO on an IO-dispatched coroutine in viewModelScope. Writes return at once without
 * waiting, and their effects reach observers only through the LiveData; the coroutines are
 * cancelled when the ViewModel is cleared.
 */
package com.cybemex.indycar.ui.adapters.alldata.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.cybemex.indycar.ui.adapters.alldata.dao.LeaderboardSettingDao
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.IndyCarRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaderboardSettingViewModel(application: Application) : AndroidViewModel(application) {
    private var dao: LeaderboardSettingDao
    val leaderboardSettings: LiveData<List<LeaderboardSetting>>

    init {

        dao = IndyCarRoomDatabase.getInstance(application).leaderboardSettingDao()
        // Fetched once; Room keeps this LiveData current, so the writes below need no reload.
        leaderboardSettings = dao.getLeaderboardSettings()

    }


    fun insertAll(leaderboardSettings: List<LeaderboardSetting>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insertAll(leaderboardSettings)
        }
    }

    fun update(setting: LeaderboardSetting) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(setting)
        }
    }

    /**
     * Both rows go to the DAO in one update call rather than two separate coroutines.
     */
    fun update(setting1: LeaderboardSetting,setting2: LeaderboardSetting) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(setting1,setting2)
        }
    }
    fun updateAll(leaderboardSettings: List<LeaderboardSetting>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateAll(leaderboardSettings)
        }
    }
}
