/*
 * Holds one team record as a mutable set of 23 nullable fields that Gson reads from and writes to
 * JSON, using the key in each @SerializedName rather than the Java field name. Callers read and
 * change values through the getter and setter pairs, which store and return references without
 * checking or converting anything. Gson fills the fields directly by reflection, so setters are
 * not run while parsing. equals, hashCode and toString each walk the same 23 fields in the same
 * order, so two records are equal exactly when every field matches or is null on both sides.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.UUID;

@ApiModel(description = "")
public class Team {

    /**
     * Every field starts as null, so a key missing from the JSON leaves its field null rather than
     * zero, and callers must check for null before unboxing to int or double.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("userId")
    private UUID userId = null;

    @SerializedName("raceId")
    private Integer raceId = null;

    /**
     * Stored as a Double, so fractional values are kept; equals later uses Double.equals, which
     * treats two NaN values as equal and 0.0 and -0.0 as different.
     */
    @SerializedName("tieBreaker")
    private Double tieBreaker = null;

    /**
     * The three finish slots and eight pick slots are independent Integers; nothing in this class
     * ties them together, forbids repeated values across slots or limits their range.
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
     * Date keeps millisecond precision; how it appears in JSON depends on the date settings of the
     * Gson instance in use, not on this class.
     */
    @SerializedName("createdDate")
    private Date createdDate = null;

    @SerializedName("modifiedDate")
    private Date modifiedDate = null;

    /**
     * The five point fields are stored independently; totalPoints is never computed from the
     * others here, so setting racePoints or bonusPoints leaves totalPoints unchanged.
     */
    @SerializedName("racePoints")
    private Double racePoints = null;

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

    @ApiModelProperty(value = "")
    public Integer getId() {
        return id;
    }
    /**
     * Setters overwrite the field with no validation and passing null clears it; because Gson
     * bypasses them, a check added here would not apply to parsed JSON.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Marked required only in the API description; setUserId still accepts null, and equals and
     * hashCode treat null as an ordinary value.
     */
    @ApiModelProperty(required = true, value = "")
    public UUID getUserId() {
        return userId;
    }
    public void setUserId(UUID userId) {
        this.userId = userId;
    }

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
     * Returns the stored Date object itself, so changing it with setTime changes this record and
     * its hash code, which can leave it in the wrong bucket of a HashSet or HashMap that already
     * holds it.
     */
    @ApiModelProperty(value = "")
    public Date getCreatedDate() {
        return createdDate;
    }
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @ApiModelProperty(value = "")
    public Date getModifiedDate() {
        return modifiedDate;
    }
    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @ApiModelProperty(value = "")
    public Double getRacePoints() {
        return racePoints;
    }
    public void setRacePoints(Double racePoints) {
        this.racePoints = racePoints;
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


    /**
     * Returns true only when the other object's runtime class is exactly Team; getClass is used
     * instead of instanceof, so a subclass instance or a TeamPostModel with the same values never
     * matches.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Team team = (Team) o;
        // Each term checks for null first so a null field never throws, with null matching only
        // null; && stops at the first differing field in declaration order, and Dates compare by
        // their millisecond time.
        return (this.id == null ? team.id == null : this.id.equals(team.id)) &&
                (this.userId == null ? team.userId == null : this.userId.equals(team.userId)) &&
                (this.raceId == null ? team.raceId == null : this.raceId.equals(team.raceId)) &&
                (this.tieBreaker == null ? team.tieBreaker == null : this.tieBreaker.equals(team.tieBreaker)) &&
                (this.finish1 == null ? team.finish1 == null : this.finish1.equals(team.finish1)) &&
                (this.finish2 == null ? team.finish2 == null : this.finish2.equals(team.finish2)) &&
                (this.finish3 == null ? team.finish3 == null : this.finish3.equals(team.finish3)) &&
                (this.pick1 == null ? team.pick1 == null : this.pick1.equals(team.pick1)) &&
                (this.pick2 == null ? team.pick2 == null : this.pick2.equals(team.pick2)) &&
                (this.pick3 == null ? team.pick3 == null : this.pick3.equals(team.pick3)) &&
                (this.pick4 == null ? team.pick4 == null : this.pick4.equals(team.pick4)) &&
                (this.pick5 == null ? team.pick5 == null : this.pick5.equals(team.pick5)) &&
                (this.pick6 == null ? team.pick6 == null : this.pick6.equals(team.pick6)) &&
                (this.pick7 == null ? team.pick7 == null : this.pick7.equals(team.pick7)) &&
                (this.pick8 == null ? team.pick8 == null : this.pick8.equals(team.pick8)) &&
                (this.createdDate == null ? team.createdDate == null : this.createdDate.equals(team.createdDate)) &&
                (this.modifiedDate == null ? team.modifiedDate == null : this.modifiedDate.equals(team.modifiedDate)) &&
                (this.racePoints == null ? team.racePoints == null : this.racePoints.equals(team.racePoints)) &&
                (this.bonusPoints == null ? team.bonusPoints == null : this.bonusPoints.equals(team.bonusPoints)) &&
                (this.finishFirstPoints == null ? team.finishFirstPoints == null : this.finishFirstPoints.equals(team.finishFirstPoints)) &&
                (this.finishSecondPoints == null ? team.finishSecondPoints == null : this.finishSecondPoints.equals(team.finishSecondPoints)) &&
                (this.finishThirdPoints == null ? team.finishThirdPoints == null : this.finishThirdPoints.equals(team.finishThirdPoints)) &&
                (this.totalPoints == null ? team.totalPoints == null : this.totalPoints.equals(team.totalPoints));
    }

    /**
     * Mixes the same 23 fields that equals compares, so equal records always get the same hash,
     * and a field added to equals must be added here too. Starting from 17, each step multiplies
     * the running value by 31 and adds the field's hash, with null counting as 0; int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // With id 5 this step gives 31 * 17 + 5 = 532, and with id null it gives 527; each later
        // field is folded into that running value the same way.
        result = 31 * result + (id == null ? 0: id.hashCode());
        result = 31 * result + (userId == null ? 0: userId.hashCode());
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
        result = 31 * result + (createdDate == null ? 0: createdDate.hashCode());
        result = 31 * result + (modifiedDate == null ? 0: modifiedDate.hashCode());
        result = 31 * result + (racePoints == null ? 0: racePoints.hashCode());
        result = 31 * result + (bonusPoints == null ? 0: bonusPoints.hashCode());
        result = 31 * result + (finishFirstPoints == null ? 0: finishFirstPoints.hashCode());
        result = 31 * result + (finishSecondPoints == null ? 0: finishSecondPoints.hashCode());
        result = 31 * result + (finishThirdPoints == null ? 0: finishThirdPoints.hashCode());
        result = 31 * result + (totalPoints == null ? 0: totalPoints.hashCode());
        return result;
    }

    /**
     * Builds a multi-line text that opens with class Team {, then one indented name: value line
     * per field in declaration order, and closes with }. StringBuilder.append writes null fields
     * as the text null, and Dates use Date.toString, whose output depends on the default time
     * zone.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class Team {\n");
        
        sb.append("  id: ").append(id).append("\n");
        sb.append("  userId: ").append(userId).append("\n");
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
        sb.append("  createdDate: ").append(createdDate).append("\n");
        sb.append("  modifiedDate: ").append(modifiedDate).append("\n");
        sb.append("  racePoints: ").append(racePoints).append("\n");
        sb.append("  bonusPoints: ").append(bonusPoints).append("\n");
        sb.append("  finishFirstPoints: ").append(finishFirstPoints).append("\n");
        sb.append("  finishSecondPoints: ").append(finishSecondPoints).append("\n");
        sb.append("  finishThirdPoints: ").append(finishThirdPoints).append("\n");
        sb.append("  totalPoints: ").append(totalPoints).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
