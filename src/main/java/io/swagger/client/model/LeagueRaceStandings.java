/*
 * Holds one row of league race standings as a mutable bean whose fields Gson maps to and from the
 * JSON keys named in each @SerializedName. Every field is a boxed type that starts at null, so a
 * key missing from the JSON stays null rather than becoming 0 or false. Callers reach the fields
 * only through the paired getters and setters. equals, hashCode and toString each walk the same
 * twenty-five fields, so a field added to the class has to be added to all three to keep them
 * consistent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.UUID;

/**
 * The ApiModel and ApiModelProperty annotations only describe the model for Swagger documentation.
 * Their empty descriptions add no text and have no effect on Gson mapping or on the methods below.
 */
@ApiModel(description = "")
public class LeagueRaceStandings  {
  
  @SerializedName("rank")
  private Long rank = null;

  /**
   * Ids and lap counts are Integer rather than int, so an unset id is null and can be told apart
   * from an id of 0.
   */
  @SerializedName("leagueId")
  private Integer leagueId = null;

  @SerializedName("leagueName")
  private String leagueName = null;

  @SerializedName("raceId")
  private Integer raceId = null;

  /**
   * userId is a java.util.UUID, so equals and hashCode compare it by its 128-bit value rather than
   * by the text it was parsed from.
   */
  @SerializedName("userId")
  private UUID userId = null;

  @SerializedName("teamId")
  private Integer teamId = null;

  @SerializedName("teamName")
  private String teamName = null;

  /**
   * The point and gap fields are Double, and equals compares them with Double.equals, which is an
   * exact bit comparison. So 0.0 and -0.0 differ and NaN equals NaN. Two sums that differ only by
   * rounding, such as 0.1+0.2 against 0.3, count as unequal.
   */
  @SerializedName("racePoints")
  private Double racePoints = null;

  @SerializedName("tieBreakerGap")
  private Double tieBreakerGap = null;

  @SerializedName("bonusPoints")
  private Double bonusPoints = null;

  @SerializedName("finishFirstPoints")
  private Double finishFirstPoints = null;

  @SerializedName("finishSecondPoints")
  private Double finishSecondPoints = null;

  @SerializedName("finishThirdPoints")
  private Double finishThirdPoints = null;

  @SerializedName("totalPoints")
  private Double totalPoints = null;

  @SerializedName("lapsCompleted")
  private Integer lapsCompleted = null;

  @SerializedName("totalLaps")
  private Integer totalLaps = null;

  /**
   * Boolean flags have three states: true, false, or null when the key was absent. Unboxing a null
   * flag, as in if (getIsUser()), throws NullPointerException.
   */
  @SerializedName("isUser")
  private Boolean isUser = null;

  @SerializedName("isPrivate")
  private Boolean isPrivate = null;

  @SerializedName("brandId")
  private Integer brandId = null;

  @SerializedName("isOfficial")
  private Boolean isOfficial = null;

  @SerializedName("raceName")
  private String raceName = null;

  @SerializedName("raceStatus")
  private String raceStatus = null;

  @SerializedName("raceLogoUrl")
  private String raceLogoUrl = null;

  @SerializedName("isAdmin")
  private Boolean isAdmin = null;

  @SerializedName("isPermanent")
  private Boolean isPermanent = null;

  /**
   * Getters return the stored value as is, possibly null. Setters store any value, null included,
   * with no range or consistency check. Nothing ties lapsCompleted to totalLaps, or totalPoints to
   * the other point fields.
   */
  @ApiModelProperty(value = "")
  public Long getRank() {
    return rank;
  }
  public void setRank(Long rank) {
    this.rank = rank;
  }

  @ApiModelProperty(value = "")
  public Integer getLeagueId() {
    return leagueId;
  }
  public void setLeagueId(Integer leagueId) {
    this.leagueId = leagueId;
  }

  @ApiModelProperty(value = "")
  public String getLeagueName() {
    return leagueName;
  }
  public void setLeagueName(String leagueName) {
    this.leagueName = leagueName;
  }

  @ApiModelProperty(value = "")
  public Integer getRaceId() {
    return raceId;
  }
  public void setRaceId(Integer raceId) {
    this.raceId = raceId;
  }

  @ApiModelProperty(value = "")
  public UUID getUserId() {
    return userId;
  }
  public void setUserId(UUID userId) {
    this.userId = userId;
  }

  @ApiModelProperty(value = "")
  public Integer getTeamId() {
    return teamId;
  }
  public void setTeamId(Integer teamId) {
    this.teamId = teamId;
  }

  @ApiModelProperty(value = "")
  public String getTeamName() {
    return teamName;
  }
  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

  @ApiModelProperty(value = "")
  public Double getRacePoints() {
    return racePoints;
  }
  public void setRacePoints(Double racePoints) {
    this.racePoints = racePoints;
  }

  @ApiModelProperty(value = "")
  public Double getTieBreakerGap() {
    return tieBreakerGap;
  }
  public void setTieBreakerGap(Double tieBreakerGap) {
    this.tieBreakerGap = tieBreakerGap;
  }

  @ApiModelProperty(value = "")
  public Double getBonusPoints() {
    return bonusPoints;
  }
  public void setBonusPoints(Double bonusPoints) {
    this.bonusPoints = bonusPoints;
  }

  @ApiModelProperty(value = "")
  public Double getFinishFirstPoints() {
    return finishFirstPoints;
  }
  public void setFinishFirstPoints(Double finishFirstPoints) {
    this.finishFirstPoints = finishFirstPoints;
  }

  @ApiModelProperty(value = "")
  public Double getFinishSecondPoints() {
    return finishSecondPoints;
  }
  public void setFinishSecondPoints(Double finishSecondPoints) {
    this.finishSecondPoints = finishSecondPoints;
  }

  @ApiModelProperty(value = "")
  public Double getFinishThirdPoints() {
    return finishThirdPoints;
  }
  public void setFinishThirdPoints(Double finishThirdPoints) {
    this.finishThirdPoints = finishThirdPoints;
  }

  @ApiModelProperty(value = "")
  public Double getTotalPoints() {
    return totalPoints;
  }
  public void setTotalPoints(Double totalPoints) {
    this.totalPoints = totalPoints;
  }

  @ApiModelProperty(value = "")
  public Integer getLapsCompleted() {
    return lapsCompleted;
  }
  public void setLapsCompleted(Integer lapsCompleted) {
    this.lapsCompleted = lapsCompleted;
  }

  @ApiModelProperty(value = "")
  public Integer getTotalLaps() {
    return totalLaps;
  }
  public void setTotalLaps(Integer totalLaps) {
    this.totalLaps = totalLaps;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsUser() {
    return isUser;
  }
  public void setIsUser(Boolean isUser) {
    this.isUser = isUser;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsPrivate() {
    return isPrivate;
  }
  public void setIsPrivate(Boolean isPrivate) {
    this.isPrivate = isPrivate;
  }

  @ApiModelProperty(value = "")
  public Integer getBrandId() {
    return brandId;
  }
  public void setBrandId(Integer brandId) {
    this.brandId = brandId;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsOfficial() {
    return isOfficial;
  }
  public void setIsOfficial(Boolean isOfficial) {
    this.isOfficial = isOfficial;
  }

  @ApiModelProperty(value = "")
  public String getRaceName() {
    return raceName;
  }
  public void setRaceName(String raceName) {
    this.raceName = raceName;
  }

  @ApiModelProperty(value = "")
  public String getRaceStatus() {
    return raceStatus;
  }
  public void setRaceStatus(String raceStatus) {
    this.raceStatus = raceStatus;
  }

  @ApiModelProperty(value = "")
  public String getRaceLogoUrl() {
    return raceLogoUrl;
  }
  public void setRaceLogoUrl(String raceLogoUrl) {
    this.raceLogoUrl = raceLogoUrl;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsAdmin() {
    return isAdmin;
  }
  public void setIsAdmin(Boolean isAdmin) {
    this.isAdmin = isAdmin;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsPermanent() {
    return isPermanent;
  }
  public void setIsPermanent(Boolean isPermanent) {
    this.isPermanent = isPermanent;
  }


  /**
   * Two rows are equal only when they have exactly the same runtime class and all twenty-five
   * fields match, with null matching only null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof means a subclass instance never equals a
    // LeagueRaceStandings, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LeagueRaceStandings leagueRaceStandings = (LeagueRaceStandings) o;
    // The && chain stops at the first field that differs. Field order here affects only how much
    // work is done, not the result.
    return (this.rank == null ? leagueRaceStandings.rank == null : this.rank.equals(leagueRaceStandings.rank)) &&
        (this.leagueId == null ? leagueRaceStandings.leagueId == null : this.leagueId.equals(leagueRaceStandings.leagueId)) &&
        (this.leagueName == null ? leagueRaceStandings.leagueName == null : this.leagueName.equals(leagueRaceStandings.leagueName)) &&
        (this.raceId == null ? leagueRaceStandings.raceId == null : this.raceId.equals(leagueRaceStandings.raceId)) &&
        (this.userId == null ? leagueRaceStandings.userId == null : this.userId.equals(leagueRaceStandings.userId)) &&
        (this.teamId == null ? leagueRaceStandings.teamId == null : this.teamId.equals(leagueRaceStandings.teamId)) &&
        (this.teamName == null ? leagueRaceStandings.teamName == null : this.teamName.equals(leagueRaceStandings.teamName)) &&
        (this.racePoints == null ? leagueRaceStandings.racePoints == null : this.racePoints.equals(leagueRaceStandings.racePoints)) &&
        (this.tieBreakerGap == null ? leagueRaceStandings.tieBreakerGap == null : this.tieBreakerGap.equals(leagueRaceStandings.tieBreakerGap)) &&
        (this.bonusPoints == null ? leagueRaceStandings.bonusPoints == null : this.bonusPoints.equals(leagueRaceStandings.bonusPoints)) &&
        (this.finishFirstPoints == null ? leagueRaceStandings.finishFirstPoints == null : this.finishFirstPoints.equals(leagueRaceStandings.finishFirstPoints)) &&
        (this.finishSecondPoints == null ? leagueRaceStandings.finishSecondPoints == null : this.finishSecondPoints.equals(leagueRaceStandings.finishSecondPoints)) &&
        (this.finishThirdPoints == null ? leagueRaceStandings.finishThirdPoints == null : this.finishThirdPoints.equals(leagueRaceStandings.finishThirdPoints)) &&
        (this.totalPoints == null ? leagueRaceStandings.totalPoints == null : this.totalPoints.equals(leagueRaceStandings.totalPoints)) &&
        (this.lapsCompleted == null ? leagueRaceStandings.lapsCompleted == null : this.lapsCompleted.equals(leagueRaceStandings.lapsCompleted)) &&
        (this.totalLaps == null ? leagueRaceStandings.totalLaps == null : this.totalLaps.equals(leagueRaceStandings.totalLaps)) &&
        (this.isUser == null ? leagueRaceStandings.isUser == null : this.isUser.equals(leagueRaceStandings.isUser)) &&
        (this.isPrivate == null ? leagueRaceStandings.isPrivate == null : this.isPrivate.equals(leagueRaceStandings.isPrivate)) &&
        (this.brandId == null ? leagueRaceStandings.brandId == null : this.brandId.equals(leagueRaceStandings.brandId)) &&
        (this.isOfficial == null ? leagueRaceStandings.isOfficial == null : this.isOfficial.equals(leagueRaceStandings.isOfficial)) &&
        (this.raceName == null ? leagueRaceStandings.raceName == null : this.raceName.equals(leagueRaceStandings.raceName)) &&
        (this.raceStatus == null ? leagueRaceStandings.raceStatus == null : this.raceStatus.equals(leagueRaceStandings.raceStatus)) &&
        (this.raceLogoUrl == null ? leagueRaceStandings.raceLogoUrl == null : this.raceLogoUrl.equals(leagueRaceStandings.raceLogoUrl)) &&
        (this.isAdmin == null ? leagueRaceStandings.isAdmin == null : this.isAdmin.equals(leagueRaceStandings.isAdmin)) &&
        (this.isPermanent == null ? leagueRaceStandings.isPermanent == null : this.isPermanent.equals(leagueRaceStandings.isPermanent));
  }

  /**
   * Every field is mutable and takes part in both equals and hashCode. A setter called on an
   * instance already used as a HashMap key or HashSet member leaves it filed under its old hash,
   * where lookups no longer find it.
   */
  @Override
  public int hashCode() {
    // The hash starts at 17, and each field multiplies the running value by 31 and adds its own
    // hash, with null adding 0. For example, with rank = 1L, Long.hashCode gives 1, so the first
    // step yields 31*17+1 = 528. The following 24 steps overflow int and wrap silently.
    int result = 17;
    // Fields are folded in declaration order, so reordering these lines changes every hash value
    // but not which objects are equal.
    result = 31 * result + (rank == null ? 0: rank.hashCode());
    result = 31 * result + (leagueId == null ? 0: leagueId.hashCode());
    result = 31 * result + (leagueName == null ? 0: leagueName.hashCode());
    result = 31 * result + (raceId == null ? 0: raceId.hashCode());
    result = 31 * result + (userId == null ? 0: userId.hashCode());
    result = 31 * result + (teamId == null ? 0: teamId.hashCode());
    result = 31 * result + (teamName == null ? 0: teamName.hashCode());
    result = 31 * result + (racePoints == null ? 0: racePoints.hashCode());
    result = 31 * result + (tieBreakerGap == null ? 0: tieBreakerGap.hashCode());
    result = 31 * result + (bonusPoints == null ? 0: bonusPoints.hashCode());
    result = 31 * result + (finishFirstPoints == null ? 0: finishFirstPoints.hashCode());
    result = 31 * result + (finishSecondPoints == null ? 0: finishSecondPoints.hashCode());
    result = 31 * result + (finishThirdPoints == null ? 0: finishThirdPoints.hashCode());
    result = 31 * result + (totalPoints == null ? 0: totalPoints.hashCode());
    result = 31 * result + (lapsCompleted == null ? 0: lapsCompleted.hashCode());
    result = 31 * result + (totalLaps == null ? 0: totalLaps.hashCode());
    result = 31 * result + (isUser == null ? 0: isUser.hashCode());
    result = 31 * result + (isPrivate == null ? 0: isPrivate.hashCode());
    result = 31 * result + (brandId == null ? 0: brandId.hashCode());
    result = 31 * result + (isOfficial == null ? 0: isOfficial.hashCode());
    result = 31 * result + (raceName == null ? 0: raceName.hashCode());
    result = 31 * result + (raceStatus == null ? 0: raceStatus.hashCode());
    result = 31 * result + (raceLogoUrl == null ? 0: raceLogoUrl.hashCode());
    result = 31 * result + (isAdmin == null ? 0: isAdmin.hashCode());
    result = 31 * result + (isPermanent == null ? 0: isPermanent.hashCode());
    // After wrapping, the result can be negative, so callers cannot assume a non-negative hash.
    return result;
  }

  /**
   * Builds a multi-line dump with one indented "name: value" line per field, in declaration order.
   * StringBuilder.append prints a null field as the text null, so unset fields never cause an
   * exception here.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LeagueRaceStandings {\n");
    
    sb.append("  rank: ").append(rank).append("\n");
    sb.append("  leagueId: ").append(leagueId).append("\n");
    sb.append("  leagueName: ").append(leagueName).append("\n");
    sb.append("  raceId: ").append(raceId).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  teamId: ").append(teamId).append("\n");
    sb.append("  teamName: ").append(teamName).append("\n");
    sb.append("  racePoints: ").append(racePoints).append("\n");
    sb.append("  tieBreakerGap: ").append(tieBreakerGap).append("\n");
    sb.append("  bonusPoints: ").append(bonusPoints).append("\n");
    sb.append("  finishFirstPoints: ").append(finishFirstPoints).append("\n");
    sb.append("  finishSecondPoints: ").append(finishSecondPoints).append("\n");
    sb.append("  finishThirdPoints: ").append(finishThirdPoints).append("\n");
    sb.append("  totalPoints: ").append(totalPoints).append("\n");
    sb.append("  lapsCompleted: ").append(lapsCompleted).append("\n");
    sb.append("  totalLaps: ").append(totalLaps).append("\n");
    sb.append("  isUser: ").append(isUser).append("\n");
    sb.append("  isPrivate: ").append(isPrivate).append("\n");
    sb.append("  brandId: ").append(brandId).append("\n");
    sb.append("  isOfficial: ").append(isOfficial).append("\n");
    sb.append("  raceName: ").append(raceName).append("\n");
    sb.append("  raceStatus: ").append(raceStatus).append("\n");
    sb.append("  raceLogoUrl: ").append(raceLogoUrl).append("\n");
    sb.append("  isAdmin: ").append(isAdmin).append("\n");
    sb.append("  isPermanent: ").append(isPermanent).append("\n");
    // The closing line also ends with a newline, so the returned text always ends in one.
    sb.append("}\n");
    return sb.toString();
  }
}
