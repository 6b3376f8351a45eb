/*
 * A mutable, Gson-mapped record holding a String description, a count, a totalTimeMs and five
 * further Long values, all nullable and null until set. No value here is derived from another: the
 * getters return exactly what the setters or Gson stored. The equals, hashCode and toString
 * methods each walk all eight fields in declaration order, so equal instances hash and print
 * identically.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class TimingAverage {
  @SerializedName("description")
  private String description = null;

  /**
   * count and totalTimeMs are stored as given; nothing here divides one by the other or checks
   * that count is non-zero.
   */
  @SerializedName("count")
  private Long count = null;

  @SerializedName("totalTimeMs")
  private Long totalTimeMs = null;

  /**
   * These five fields share names and JSON keys with TimingSingle, but because equals compares
   * exact classes, a TimingAverage never equals a TimingSingle that holds the same values.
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
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }

  @ApiModelProperty(value = "")
  public Long getCount() {
    return count;
  }
  public void setCount(Long count) {
    this.count = count;
  }

  @ApiModelProperty(value = "")
  public Long getTotalTimeMs() {
    return totalTimeMs;
  }
  public void setTotalTimeMs(Long totalTimeMs) {
    this.totalTimeMs = totalTimeMs;
  }

  @ApiModelProperty(value = "")
  public Long getUserFromList() {
    return userFromList;
  }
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
    // The exact class check makes the comparison fail for subclasses and for any other model type,
    // even one with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimingAverage testTimingAverageModel = (TimingAverage) o;
    // description is compared with String.equals, which is case-sensitive, while the Long fields
    // compare by numeric value, so two separately boxed Longs holding 1000 still match.
    return (this.description == null ? testTimingAverageModel.description == null : this.description.equals(testTimingAverageModel.description)) &&
        (this.count == null ? testTimingAverageModel.count == null : this.count.equals(testTimingAverageModel.count)) &&
        (this.totalTimeMs == null ? testTimingAverageModel.totalTimeMs == null : this.totalTimeMs.equals(testTimingAverageModel.totalTimeMs)) &&
        (this.userFromList == null ? testTimingAverageModel.userFromList == null : this.userFromList.equals(testTimingAverageModel.userFromList)) &&
        (this.userFromIQueryable == null ? testTimingAverageModel.userFromIQueryable == null : this.userFromIQueryable.equals(testTimingAverageModel.userFromIQueryable)) &&
        (this.userListAsIQueryable == null ? testTimingAverageModel.userListAsIQueryable == null : this.userListAsIQueryable.equals(testTimingAverageModel.userListAsIQueryable)) &&
        (this.userById == null ? testTimingAverageModel.userById == null : this.userById.equals(testTimingAverageModel.userById)) &&
        (this.userByIdAsQueryable == null ? testTimingAverageModel.userByIdAsQueryable == null : this.userByIdAsQueryable.equals(testTimingAverageModel.userByIdAsQueryable));
  }

  @Override
  public int hashCode() {
    // A Long hashes as the int of value ^ (value >>> 32); for example, 5 gives 5, so with only
    // count = 5 set the second step is 31 * (31 * 17 + 0) + 5 = 16342 before the remaining null
    // fields each multiply by 31 again.
    int result = 17;
    result = 31 * result + (this.description == null ? 0: this.description.hashCode());
    result = 31 * result + (this.count == null ? 0: this.count.hashCode());
    result = 31 * result + (this.totalTimeMs == null ? 0: this.totalTimeMs.hashCode());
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
    // Null fields print as the text null, and the closing brace is followed by a newline, so
    // several dumps can be joined without extra separators.
    sb.append("class TimingAverage {\n");
    
    sb.append("  description: ").append(description).append("\n");
    sb.append("  count: ").append(count).append("\n");
    sb.append("  totalTimeMs: ").append(totalTimeMs).append("\n");
    sb.append("  userFromList: ").append(userFromList).append("\n");
    sb.append("  userFromIQueryable: ").append(userFromIQueryable).append("\n");
    sb.append("  userListAsIQueryable: ").append(userListAsIQueryable).append("\n");
    sb.append("  userById: ").append(userById).append("\n");
    sb.append("  userByIdAsQueryable: ").append(userByIdAsQueryable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
