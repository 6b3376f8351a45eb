/*
 * Holds the selected race in LiveData, which fragments sharing this ViewModel can set and observe.
 */
package com.cybemex.indycar.ui.fragments.races

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel

class RaceDetailViewModel : ViewModel(){
    var selectedEventRace: MutableLiveData<RaceModel.Race> = MutableLiveData()

}
