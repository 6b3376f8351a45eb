/*
 * A mutable, Gson-mapped data holder for an integer id, a double tieBreaker, three finish slots
 * and eight pick slots, all nullable and all starting as null. Callers fill it through the
 * setters, and Gson reads or writes each field under the JSON key named in its @SerializedName
 * annotation. The equals, hashCode and toString methods all cover the same thirteen fields in the
 * same order, so two instances that compare equal also hash alike and print alike. No setter
 * validates or links one field to another, so any rule about picks or finishes must be enforced
 * elsewhere.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class TeamPutModel {
  /**
   * The JSON key comes from the annotation string, not from the Java name, so renaming a field
   * keeps the wire format only while this string stays unchanged.
   */
  @SerializedName("id")
  private Integer id = null;

  /**
   * tieBreaker is the only floating-point field, and equals compares it with Double.equals, so 0.0
   * and -0.0 count as different and two NaN values count as equal.
   */
  @SerializedName("tieBreaker")
  private Double tieBreaker = null;

  /**
   * The finish and pick slots are independent nullable Integers: nothing here checks range, order
   * or duplicates, so the same number can sit in two slots.
   */
  @SerializedName("finish1")
  private Integer finish1 = null;

  @SerializedName("finish2")
  private Integer finish2 = null;

  @SerializedName("finish3")
  private Integer finish3 = null;

  @SerializedName("pick1")
  private Integer pick1 = null;

  @SerializedName("pick2")
  private Integer pick2 = null;

  @SerializedName("pick3")
  private Integer pick3 = null;

  @SerializedName("pick4")
  private Integer pick4 = null;

  @SerializedName("pick5")
  private Integer pick5 = null;

  @SerializedName("pick6")
  private Integer pick6 = null;

  @SerializedName("pick7")
  private Integer pick7 = null;

  @SerializedName("pick8")
  private Integer pick8 = null;

  /**
   * required = true only marks the property in the API model; setId still accepts null and the
   * field starts out null.
   */
  @ApiModelProperty(required = true, value = "")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public Double getTieBreaker() {
    return tieBreaker;
  }
  public void setTieBreaker(Double tieBreaker) {
    this.tieBreaker = tieBreaker;
  }

  @ApiModelProperty(value = "")
  public Integer getFinish1() {
    return finish1;
  }
  public void setFinish1(Integer finish1) {
    this.finish1 = finish1;
  }

  @ApiModelProperty(value = "")
  public Integer getFinish2() {
    return finish2;
  }
  public void setFinish2(Integer finish2) {
    this.finish2 = finish2;
  }

  @ApiModelProperty(value = "")
  public Integer getFinish3() {
    return finish3;
  }
  public void setFinish3(Integer finish3) {
    this.finish3 = finish3;
  }

  @ApiModelProperty(value = "")
  public Integer getPick1() {
    return pick1;
  }
  public void setPick1(Integer pick1) {
    this.pick1 = pick1;
  }

  @ApiModelProperty(value = "")
  public Integer getPick2() {
    return pick2;
  }
  public void setPick2(Integer pick2) {
    this.pick2 = pick2;
  }

  @ApiModelProperty(value = "")
  public Integer getPick3() {
    return pick3;
  }
  public void setPick3(Integer pick3) {
    this.pick3 = pick3;
  }

  @ApiModelProperty(value = "")
  public Integer getPick4() {
    return pick4;
  }
  public void setPick4(Integer pick4) {
    this.pick4 = pick4;
  }

  @ApiModelProperty(value = "")
  public Integer getPick5() {
    return pick5;
  }
  public void setPick5(Integer pick5) {
    this.pick5 = pick5;
  }

  @ApiModelProperty(value = "")
  public Integer getPick6() {
    return pick6;
  }
  public void setPick6(Integer pick6) {
    this.pick6 = pick6;
  }

  @ApiModelProperty(value = "")
  public Integer getPick7() {
    return pick7;
  }
  public void setPick7(Integer pick7) {
    this.pick7 = pick7;
  }

  @ApiModelProperty(value = "")
  public Integer getPick8() {
    return pick8;
  }
  public void setPick8(Integer pick8) {
    this.pick8 = pick8;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass is never
    // equal to a plain TeamPutModel, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TeamPutModel addPickAndFinishModel = (TeamPutModel) o;
    // Each field is compared null-safely: two nulls match, a null against a value does not, and
    // all thirteen fields must match for the result to be true.
    return (this.id == null ? addPickAndFinishModel.id == null : this.id.equals(addPickAndFinishModel.id)) &&
        (this.tieBreaker == null ? addPickAndFinishModel.tieBreaker == null : this.tieBreaker.equals(addPickAndFinishModel.tieBreaker)) &&
        (this.finish1 == null ? addPickAndFinishModel.finish1 == null : this.finish1.equals(addPickAndFinishModel.finish1)) &&
        (this.finish2 == null ? addPickAndFinishModel.finish2 == null : this.finish2.equals(addPickAndFinishModel.finish2)) &&
        (this.finish3 == null ? addPickAndFinishModel.finish3 == null : this.finish3.equals(addPickAndFinishModel.finish3)) &&
        (this.pick1 == null ? addPickAndFinishModel.pick1 == null : this.pick1.equals(addPickAndFinishModel.pick1)) &&
        (this.pick2 == null ? addPickAndFinishModel.pick2 == null : this.pick2.equals(addPickAndFinishModel.pick2)) &&
        (this.pick3 == null ? addPickAndFinishModel.pick3 == null : this.pick3.equals(addPickAndFinishModel.pick3)) &&
        (this.pick4 == null ? addPickAndFinishModel.pick4 == null : this.pick4.equals(addPickAndFinishModel.pick4)) &&
        (this.pick5 == null ? addPickAndFinishModel.pick5 == null : this.pick5.equals(addPickAndFinishModel.pick5)) &&
        (this.pick6 == null ? addPickAndFinishModel.pick6 == null : this.pick6.equals(addPickAndFinishModel.pick6)) &&
        (this.pick7 == null ? addPickAndFinishModel.pick7 == null : this.pick7.equals(addPickAndFinishModel.pick7)) &&
        (this.pick8 == null ? addPickAndFinishModel.pick8 == null : this.pick8.equals(addPickAndFinishModel.pick8));
  }

  @Override
  public int hashCode() {
    // The hash starts at 17 and folds in each field with a factor of 31, in the same order as
    // equals; a null field adds 0, and int overflow simply wraps, which is harmless for hashing.
    int result = 17;
    result = 31 * result + (this.id == null ? 0: this.id.hashCode());
    result = 31 * result + (this.tieBreaker == null ? 0: this.tieBreaker.hashCode());
    result = 31 * result + (this.finish1 == null ? 0: this.finish1.hashCode());
    result = 31 * result + (this.finish2 == null ? 0: this.finish2.hashCode());
    result = 31 * result + (this.finish3 == null ? 0: this.finish3.hashCode());
    result = 31 * result + (this.pick1 == null ? 0: this.pick1.hashCode());
    result = 31 * result + (this.pick2 == null ? 0: this.pick2.hashCode());
    result = 31 * result + (this.pick3 == null ? 0: this.pick3.hashCode());
    result = 31 * result + (this.pick4 == null ? 0: this.pick4.hashCode());
    result = 31 * result + (this.pick5 == null ? 0: this.pick5.hashCode());
    result = 31 * result + (this.pick6 == null ? 0: this.pick6.hashCode());
    result = 31 * result + (this.pick7 == null ? 0: this.pick7.hashCode());
    result = 31 * result + (this.pick8 == null ? 0: this.pick8.hashCode());
    return result;
  }

  @Override
  public String  toString()  {
    StringBuilder sb = new StringBuilder();
    // One line is written per field, and StringBuilder.append prints a null field as the text
    // null, so unset slots stay visible in the output.
    sb.append("class TeamPutModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  tieBreaker: ").append(tieBreaker).append("\n");
    sb.append("  finish1: ").append(finish1).append("\n");
    sb.append("  finish2: ").append(finish2).append("\n");
    sb.append("  finish3: ").append(finish3).append("\n");
    sb.append("  pick1: ").append(pick1).append("\n");
    sb.append("  pick2: ").append(pick2).append("\n");
    sb.append("  pick3: ").append(pick3).append("\n");
    sb.append("  pick4: ").append(pick4).append("\n");
    sb.append("  pick5: ").append(pick5).append("\n");
    sb.append("  pick6: ").append(pick6).append("\n");
    sb.append("  pick7: ").append(pick7).append("\n");
    sb.append("  pick8: ").append(pick8).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
