/*
 * Pairs a league's overall standing with its list of per-race rows, as a Gson-mapped bean with two
 * nullable fields. equals, hashCode and toString defer to the fields' own methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "")
public class LeagueRacesStandings  {
  
  @SerializedName("leagueAllRacesStanding")
  private LeagueStandings leagueAllRacesStanding = null;

  /**
   * The setter stores the caller's list and the getter returns that same list, so changes made
   * through either side show up here, including in equals and hashCode.
   */
  @SerializedName("leagueRaceStandings")
  private List<LeagueRaceStandings> leagueRaceStandings = null;

  @ApiModelProperty(value = "")
  public LeagueStandings getLeagueAllRacesStanding() {
    return leagueAllRacesStanding;
  }
  public void setLeagueAllRacesStanding(LeagueStandings leagueAllRacesStanding) {
    this.leagueAllRacesStanding = leagueAllRacesStanding;
  }

  @ApiModelProperty(value = "")
  public List<LeagueRaceStandings> getLeagueRaceStandings() {
    return leagueRaceStandings;
  }
  public void setLeagueRaceStandings(List<LeagueRaceStandings> leagueRaceStandings) {
    this.leagueRaceStandings = leagueRaceStandings;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LeagueRacesStandings leagueRacesStandings = (LeagueRacesStandings) o;
    // List equality is element by element and in order, so the same rows in another order are
    // unequal. An empty list does not equal null.
    return (this.leagueAllRacesStanding == null ? leagueRacesStandings.leagueAllRacesStanding == null : this.leagueAllRacesStanding.equals(leagueRacesStandings.leagueAllRacesStanding)) &&
        (this.leagueRaceStandings == null ? leagueRacesStandings.leagueRaceStandings == null : this.leagueRaceStandings.equals(leagueRacesStandings.leagueRaceStandings));
  }

  @Override
  public int hashCode() {
    // With both fields null the hash is 31*(31*17+0)+0 = 16337. An empty list hashes to 1, giving
    // 16338.
    int result = 17;
    result = 31 * result + (leagueAllRacesStanding == null ? 0: leagueAllRacesStanding.hashCode());
    result = 31 * result + (leagueRaceStandings == null ? 0: leagueRaceStandings.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LeagueRacesStandings {\n");
    
    sb.append("  leagueAllRacesStanding: ").append(leagueAllRacesStanding).append("\n");
    sb.append("  leagueRaceStandings: ").append(leagueRaceStandings).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
