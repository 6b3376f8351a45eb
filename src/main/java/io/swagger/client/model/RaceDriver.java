/*
 * A Gson-mapped driver entry for one race, holding four nullable fields that are filled by their
 * JSON key names. The value methods follow the same pattern as Driver: equals and hashCode cover
 * every field in one fixed order and must change together.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A driver's entry in one fantasy race. A team's pick1..pick8 hold these ids, and driverId links
 * the entry to its Driver profile. cost and totalPoints stay null when the server leaves them out.
 */
@ApiModel(description = "")
public class RaceDriver {
  /**
   * The entry's own id, which is distinct from driverId; the two must not be swapped when matching
   * picks to profiles.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("driverId")
  private Integer driverId = null;

  @SerializedName("cost")
  private Integer cost = null;

  /**
   * totalPoints is a Double, possibly fractional, while cost is a whole-number Integer.
   */
  @SerializedName("totalPoints")
  private Double totalPoints = null;

  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Integer getDriverId() {
    return driverId;
  }
  public void setDriverId(Integer driverId) {
    this.driverId = driverId;
  }

  @ApiModelProperty(value = "")
  public Integer getCost() {
    return cost;
  }
  public void setCost(Integer cost) {
    this.cost = cost;
  }

  @ApiModelProperty(value = "")
  public Double getTotalPoints() {
    return totalPoints;
  }
  public void setTotalPoints(Double totalPoints) {
    this.totalPoints = totalPoints;
  }


  /**
   * Two entries are equal only if all four fields match, null to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RaceDriver raceDriver = (RaceDriver) o;
    // Double.equals treats NaN as equal to NaN, and treats 0.0 and -0.0 as different, unlike the
    // == operator.
    return (this.id == null ? raceDriver.id == null : this.id.equals(raceDriver.id)) &&
        (this.driverId == null ? raceDriver.driverId == null : this.driverId.equals(raceDriver.driverId)) &&
        (this.cost == null ? raceDriver.cost == null : this.cost.equals(raceDriver.cost)) &&
        (this.totalPoints == null ? raceDriver.totalPoints == null : this.totalPoints.equals(raceDriver.totalPoints));
  }

  /**
   * Kept consistent with equals; with every field null the result is 17·31⁴ = 15699857.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.driverId == null ? 0: this.driverId.hashCode());
    result = 31 * result + (this.cost == null ? 0: this.cost.hashCode());
    result = 31 * result + (this.totalPoints == null ? 0: this.totalPoints.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Null fields print as the text "null" instead of throwing.
    StringBuilder sb = new StringBuilder();
    sb.append("class RaceDriver {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  driverId: ").append(driverId).append("\n");
    sb.append("  cost: ").append(cost).append("\n");
    sb.append("  totalPoints: ").append(totalPoints).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
