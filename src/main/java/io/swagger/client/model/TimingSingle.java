/*
 * A mutable, Gson-mapped record holding five nullable Long values under the JSON keys named in
 * their annotations, each null until a setter or Gson assigns it. The setters store values without
 * any checks. The equals, hashCode and toString methods each cover all five fields in the same
 * order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class TimingSingle {
  /**
   * Field and key names match five of the fields in TimingAverage, yet the two classes are
   * separate types, so values cannot be compared across them with equals.
   */
  @SerializedName("userFromList")
  private Long userFromList = null;

  @SerializedName("userFromIQueryable")
  private Long userFromIQueryable = null;

  @SerializedName("userListAsIQueryable")
  private Long userListAsIQueryable = null;

  @SerializedName("userById")
  private Long userById = null;

  @SerializedName("userByIdAsQueryable")
  private Long userByIdAsQueryable = null;

  @ApiModelProperty(value = "")
  public Long getUserFromList() {
    return userFromList;
  }
  /**
   * Setters accept null and negative values alike; the field keeps whatever it is given.
   */
  public void setUserFromList(Long userFromList) {
    this.userFromList = userFromList;
  }

  @ApiModelProperty(value = "")
  public Long getUserFromIQueryable() {
    return userFromIQueryable;
  }
  public void setUserFromIQueryable(Long userFromIQueryable) {
    this.userFromIQueryable = userFromIQueryable;
  }

  @ApiModelProperty(value = "")
  public Long getUserListAsIQueryable() {
    return userListAsIQueryable;
  }
  public void setUserListAsIQueryable(Long userListAsIQueryable) {
    this.userListAsIQueryable = userListAsIQueryable;
  }

  @ApiModelProperty(value = "")
  public Long getUserById() {
    return userById;
  }
  public void setUserById(Long userById) {
    this.userById = userById;
  }

  @ApiModelProperty(value = "")
  public Long getUserByIdAsQueryable() {
    return userByIdAsQueryable;
  }
  public void setUserByIdAsQueryable(Long userByIdAsQueryable) {
    this.userByIdAsQueryable = userByIdAsQueryable;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the exact class means a subclass instance is never equal to this one, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimingSingle testTimingSingleModel = (TimingSingle) o;
    // A field matches when both sides are null or both hold equal Long values; one null side makes
    // the whole result false.
    return (this.userFromList == null ? testTimingSingleModel.userFromList == null : this.userFromList.equals(testTimingSingleModel.userFromList)) &&
        (this.userFromIQueryable == null ? testTimingSingleModel.userFromIQueryable == null : this.userFromIQueryable.equals(testTimingSingleModel.userFromIQueryable)) &&
        (this.userListAsIQueryable == null ? testTimingSingleModel.userListAsIQueryable == null : this.userListAsIQueryable.equals(testTimingSingleModel.userListAsIQueryable)) &&
        (this.userById == null ? testTimingSingleModel.userById == null : this.userById.equals(testTimingSingleModel.userById)) &&
        (this.userByIdAsQueryable == null ? testTimingSingleModel.userByIdAsQueryable == null : this.userByIdAsQueryable.equals(testTimingSingleModel.userByIdAsQueryable));
  }

  @Override
  public int hashCode() {
    // With every field null, each step only multiplies by 31, so the result is 17 * 31^5 wrapped
    // to an int; any set field changes it by its Long hash at that position.
    int result = 17;
    result = 31 * result + (this.userFromList == null ? 0: this.userFromList.hashCode());
    result = 31 * result + (this.userFromIQueryable == null ? 0: this.userFromIQueryable.hashCode());
    result = 31 * result + (this.userListAsIQueryable == null ? 0: this.userListAsIQueryable.hashCode());
    result = 31 * result + (this.userById == null ? 0: this.userById.hashCode());
    result = 31 * result + (this.userByIdAsQueryable == null ? 0: this.userByIdAsQueryable.hashCode());
    return result;
  }

  @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    // Null fields appear as the text null, one line per field.
    sb.append("class TimingSingle {\n");
    
    sb.append("  userFromList: ").append(userFromList).append("\n");
    sb.append("  userFromIQueryable: ").append(userFromIQueryable).append("\n");
    sb.append("  userListAsIQueryable: ").append(userListAsIQueryable).append("\n");
    sb.append("  userById: ").append(userById).append("\n");
    sb.append("  userByIdAsQueryable: ").append(userByIdAsQueryable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
