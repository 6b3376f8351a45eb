/*
 * A mutable, Gson-mapped holder for a single nullable Integer leagueId, whose equality, hash and
 * printed form depend on that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class UserLeaguePostModel {
  @SerializedName("leagueId")
  private Integer leagueId = null;

  /**
   * Marked required only in the API model; the setter still accepts null.
   */
  @ApiModelProperty(required = true, value = "")
  public Integer getLeagueId() {
    return leagueId;
  }
  public void setLeagueId(Integer leagueId) {
    this.leagueId = leagueId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserLeaguePostModel userLeaguePostModel = (UserLeaguePostModel) o;
    return (this.leagueId == null ? userLeaguePostModel.leagueId == null : this.leagueId.equals(userLeaguePostModel.leagueId));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // For example, leagueId = 5 gives 31 * 17 + 5 = 532, and a null leagueId gives 527.
    result = 31 * result + (this.leagueId == null ? 0: this.leagueId.hashCode());
    return result;
  }

  @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserLeaguePostModel {\n");
    
    // A null leagueId prints as the text null.
    sb.append("  leagueId: ").append(leagueId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
