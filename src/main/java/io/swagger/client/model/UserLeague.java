/*
 * A mutable, Gson-mapped record pairing a UUID userId with an Integer leagueId, plus an id, a role
 * string and a rank. Every field is nullable and starts as null, and the setters store values
 * without checks. The equals, hashCode and toString methods cover all five fields in the same
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.UUID;

@ApiModel(description = "")
public class UserLeague {
  @SerializedName("id")
  private Integer id = null;

  /**
   * userId is a java.util.UUID, so equals and hashCode use UUID's value comparison rather than
   * comparing its text form.
   */
  @SerializedName("userId")
  private UUID userId = null;

  @SerializedName("leagueId")
  private Integer leagueId = null;

  @SerializedName("role")
  private String role = null;

  @SerializedName("rank")
  private Integer rank = null;

  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * required = true on userId, leagueId and role is metadata only; nothing here rejects null.
   */
  @ApiModelProperty(required = true, value = "")
  public UUID getUserId() {
    return userId;
  }
  public void setUserId(UUID userId) {
    this.userId = userId;
  }

  @ApiModelProperty(required = true, value = "")
  public Integer getLeagueId() {
    return leagueId;
  }
  public void setLeagueId(Integer leagueId) {
    this.leagueId = leagueId;
  }

  @ApiModelProperty(required = true, value = "")
  public String getRole() {
    return role;
  }
  /**
   * role is stored as any String; equals compares it case-sensitively, so two roles that differ
   * only in case are not equal.
   */
  public void setRole(String role) {
    this.role = role;
  }

  @ApiModelProperty(value = "")
  public Integer getRank() {
    return rank;
  }
  public void setRank(Integer rank) {
    this.rank = rank;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserLeague userLeague = (UserLeague) o;
    // All five fields, including id, must match null-safely, so two records with the same userId
    // and leagueId but different ids are unequal.
    return (this.id == null ? userLeague.id == null : this.id.equals(userLeague.id)) &&
        (this.userId == null ? userLeague.userId == null : this.userId.equals(userLeague.userId)) &&
        (this.leagueId == null ? userLeague.leagueId == null : this.leagueId.equals(userLeague.leagueId)) &&
        (this.role == null ? userLeague.role == null : this.role.equals(userLeague.role)) &&
        (this.rank == null ? userLeague.rank == null : this.rank.equals(userLeague.rank));
  }

  @Override
  public int hashCode() {
    // Uses 17 as the seed and a factor of 31, folding fields in the same order as equals; a null
    // field contributes 0.
    int result = 17;
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.userId == null ? 0: this.userId.hashCode());
    result = 31 * result + (this.leagueId == null ? 0: this.leagueId.hashCode());
    result = 31 * result + (this.role == null ? 0: this.role.hashCode());
    result = 31 * result + (this.rank == null ? 0: this.rank.hashCode());
    return result;
  }

  @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserLeague {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  userId: ").append(userId).append("\n");
    sb.append("  leagueId: ").append(leagueId).append("\n");
    sb.append("  role: ").append(role).append("\n");
    sb.append("  rank: ").append(rank).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
