/*
 * Carries 13 of the values Team holds (a race id, a tie-breaker, three finish slots and eight pick
 * slots) without the id, user, timestamp and point fields, and maps them to and from JSON through
 * Gson under the same key names Team uses. The fields are nullable references read and set through
 * matching accessor pairs, and Gson fills them directly by reflection when parsing. equals,
 * hashCode and toString all cover exactly these 13 fields in the same order, so equal objects
 * share a hash. Nothing in this class converts to or from Team.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class TeamPostModel {

    /**
     * Marked required in the API description, but it starts null and setRaceId accepts null, so a
     * missing race id is caught only if some caller checks for it.
     */
    @SerializedName("raceId")
    private Integer raceId = null;

    /**
     * Stored as a Double so fractional tie-breakers are kept; with Gson's default settings, null
     * fields are left out of the written JSON rather than written as null.
     */
    @SerializedName("tieBreaker")
    private Double tieBreaker = null;

    /**
     * Finish and pick slots are independent Integers; nothing here checks their range, their order
     * or repeated values across slots.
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

    @ApiModelProperty(required = true, value = "")
    public Integer getRaceId() {
        return raceId;
    }
    public void setRaceId(Integer raceId) {
        this.raceId = raceId;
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


    /**
     * Matches only another object whose runtime class is exactly TeamPostModel, so a Team holding
     * identical values is never equal; after that it compares all 13 fields.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamPostModel teamPostModel = (TeamPostModel) o;
        // Null matches only null and the chain stops at the first differing field; Double.equals
        // compares bit patterns, so a tieBreaker of NaN equals NaN while 0.0 and -0.0 differ.
        return (this.raceId == null ? teamPostModel.raceId == null : this.raceId.equals(teamPostModel.raceId)) &&
                (this.tieBreaker == null ? teamPostModel.tieBreaker == null : this.tieBreaker.equals(teamPostModel.tieBreaker)) &&
                (this.finish1 == null ? teamPostModel.finish1 == null : this.finish1.equals(teamPostModel.finish1)) &&
                (this.finish2 == null ? teamPostModel.finish2 == null : this.finish2.equals(teamPostModel.finish2)) &&
                (this.finish3 == null ? teamPostModel.finish3 == null : this.finish3.equals(teamPostModel.finish3)) &&
                (this.pick1 == null ? teamPostModel.pick1 == null : this.pick1.equals(teamPostModel.pick1)) &&
                (this.pick2 == null ? teamPostModel.pick2 == null : this.pick2.equals(teamPostModel.pick2)) &&
                (this.pick3 == null ? teamPostModel.pick3 == null : this.pick3.equals(teamPostModel.pick3)) &&
                (this.pick4 == null ? teamPostModel.pick4 == null : this.pick4.equals(teamPostModel.pick4)) &&
                (this.pick5 == null ? teamPostModel.pick5 == null : this.pick5.equals(teamPostModel.pick5)) &&
                (this.pick6 == null ? teamPostModel.pick6 == null : this.pick6.equals(teamPostModel.pick6)) &&
                (this.pick7 == null ? teamPostModel.pick7 == null : this.pick7.equals(teamPostModel.pick7)) &&
                (this.pick8 == null ? teamPostModel.pick8 == null : this.pick8.equals(teamPostModel.pick8));
    }

    /**
     * Uses the same 13 fields as equals, with seed 17, multiplier 31 and 0 for null, so equal
     * objects hash alike. Example: raceId 4 gives 31 * 17 + 4 = 531, then a null tieBreaker gives
     * 31 * 531 + 0 = 16461, before the finish and pick fields are folded in; overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (raceId == null ? 0: raceId.hashCode());
        result = 31 * result + (tieBreaker == null ? 0: tieBreaker.hashCode());
        result = 31 * result + (finish1 == null ? 0: finish1.hashCode());
        result = 31 * result + (finish2 == null ? 0: finish2.hashCode());
        result = 31 * result + (finish3 == null ? 0: finish3.hashCode());
        result = 31 * result + (pick1 == null ? 0: pick1.hashCode());
        result = 31 * result + (pick2 == null ? 0: pick2.hashCode());
        result = 31 * result + (pick3 == null ? 0: pick3.hashCode());
        result = 31 * result + (pick4 == null ? 0: pick4.hashCode());
        result = 31 * result + (pick5 == null ? 0: pick5.hashCode());
        result = 31 * result + (pick6 == null ? 0: pick6.hashCode());
        result = 31 * result + (pick7 == null ? 0: pick7.hashCode());
        result = 31 * result + (pick8 == null ? 0: pick8.hashCode());
        return result;
    }

    /**
     * Produces one indented name: value line per field under a first line of class TeamPostModel
     * {, printing null for unset fields, so the dump can be told apart from a Team dump by its
     * first line.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class TeamPostModel {\n");
        
        sb.append("  raceId: ").append(raceId).append("\n");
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
