/*
 * Maps a StandingsType to a freshly built standings fragment, and every result is returned as the
 * common StandingsFragmentBase. The companion function is the only entry point, so callers need no
 * instance.
 */
package com.cybemex.indycar.ui.views.standings

import com.jalnenix.mobile.vzw.indycar.data.entity.StandingsType
import com.cybemex.indycar.ui.views.standings.fragments.ChampionshipStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.GoodChallengeFragment
import com.cybemex.indycar.ui.views.standings.fragments.ManufacturerStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.NttP1AwardStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.PitStopFragment
import com.cybemex.indycar.ui.views.standings.fragments.RookiesStandingsFragment
import com.cybemex.indycar.ui.views.standings.fragments.StandingsFragmentBase

class StandingsFactory {

    companion object {

        fun getStandingsFragment(standingsType: StandingsType) : StandingsFragmentBase {

            // Each call constructs a new fragment, so callers own it and should not expect reuse.
            // Six types map to their own fragment, and any other enum value falls back to
            // ChampionshipStandingsFragment.
            return when(standingsType) {

                StandingsType.PIT_STOP -> PitStopFragment()
                StandingsType.ROOKIE -> RookiesStandingsFragment()
                StandingsType.CHAMPIONSHIP -> ChampionshipStandingsFragment()
                StandingsType.VERIZON_P1 -> NttP1AwardStandingsFragment()
                StandingsType.MANUFACTURERS -> ManufacturerStandingsFragment()
                StandingsType.GOOD_CHALLENGE -> GoodChallengeFragment()

                else -> ChampionshipStandingsFragment()
            }

        }
    }

}
