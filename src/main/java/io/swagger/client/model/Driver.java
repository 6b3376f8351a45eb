/*
 * A Gson-mapped driver profile: each of the five wrapper fields is filled from the JSON key named
 * in its @SerializedName and stays null when that key is absent. Callers read it through the
 * getters. equals, hashCode and toString all walk the same five fields in the same order, so a
 * field added or removed must be changed in all three places, or equal objects could hash
 * differently.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A driver profile. RaceDriver.driverId points at id; the names and the two image URLs are shown on
 * the fantasy card. Any field may be null.
 */
@ApiModel(description = "")
public class Driver {
  /**
   * Boxed Integer rather than int, so a missing id can be told apart from 0.
   */
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("headshotUrl")
  private String headshotUrl = null;

  @SerializedName("carNumberImageUrl")
  private String carNumberImageUrl = null;

  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getFirstName() {
    return firstName;
  }
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  @ApiModelProperty(value = "")
  public String getLastName() {
    return lastName;
  }
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  @ApiModelProperty(value = "")
  public String getHeadshotUrl() {
    return headshotUrl;
  }
  public void setHeadshotUrl(String headshotUrl) {
    this.headshotUrl = headshotUrl;
  }

  @ApiModelProperty(value = "")
  public String getCarNumberImageUrl() {
    return carNumberImageUrl;
  }
  public void setCarNumberImageUrl(String carNumberImageUrl) {
    this.carNumberImageUrl = carNumberImageUrl;
  }


  /**
   * Value equality over all five fields, with a null field equal only to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain Driver, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Driver driver = (Driver) o;
    // Each field uses null-checked equality, so two drivers that both lack, say, a headshotUrl
    // still compare equal on that field.
    return (this.id == null ? driver.id == null : this.id.equals(driver.id)) &&
        (this.firstName == null ? driver.firstName == null : this.firstName.equals(driver.firstName)) &&
        (this.lastName == null ? driver.lastName == null : this.lastName.equals(driver.lastName)) &&
        (this.headshotUrl == null ? driver.headshotUrl == null : this.headshotUrl.equals(driver.headshotUrl)) &&
        (this.carNumberImageUrl == null ? driver.carNumberImageUrl == null : this.carNumberImageUrl.equals(driver.carNumberImageUrl));
  }

  /**
   * Kept in step with equals. Each null field adds 0, so a driver with every field null hashes to
   * 17·31⁵ = 486695567.
   */
  @Override
  public int hashCode() {
    int result = 17;
    // The running result is multiplied by 31 before each field is added, so the field order
    // matters: swapping firstName and lastName gives a different hash.
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.firstName == null ? 0: this.firstName.hashCode());
    result = 31 * result + (this.lastName == null ? 0: this.lastName.hashCode());
    result = 31 * result + (this.headshotUrl == null ? 0: this.headshotUrl.hashCode());
    result = 31 * result + (this.carNumberImageUrl == null ? 0: this.carNumberImageUrl.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // StringBuilder.append(Object) writes a null field as the text "null", so this never throws on
    // missing data.
    StringBuilder sb = new StringBuilder();
    sb.append("class Driver {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  firstName: ").append(firstName).append("\n");
    sb.append("  lastName: ").append(lastName).append("\n");
    sb.append("  headshotUrl: ").append(headshotUrl).append("\n");
    sb.append("  carNumberImageUrl: ").append(carNumberImageUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
