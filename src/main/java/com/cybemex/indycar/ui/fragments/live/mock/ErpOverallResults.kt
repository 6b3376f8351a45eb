package com.cybemex.indycar.ui.fragments.live.mock

import java.io.Serializable

/**
 * Serializable, its header and leaderBoardColors included. Every parameter has a default, so a
 * no-argument constructor exists. equals and hashCode cover every constructor property, private
 * bitField0_ included, so changing a var alters the hash of an instance already in a set or map.
 * The trailing-underscore vals change only through copy().
 */
data class ErpOverallResults(
    private var bitField0_: Int = 0,
    var header: ErpHeader ?= null,
    var deleted: Boolean = false,
    var marker: Int = 0,
    var rank: Int = 0,
    var overallRank: Int= 0,
    var startPosition: Int= 0,
    var bestLapTime: Long = 0,
    var bestLap: Int = 0,
    var lastLapTime: Long = 0,
    var laps: Int = 0,
    var totalTime: Long = 0,
    var lastWarmUpQualTime: Long = 0,
    var lap1QualTime: Long = 0,
    var lap2QualTime: Long = 0,
    var lap3QualTime: Long = 0,
    var lap4QualTime: Long = 0,
    var totalQualTime: Long = 0,
    var status: String ?= null,
    var behindLeader: String ?= null,
    var gapPreceding: String ?= null,
    var onTrack: Boolean = false,
    var pitStops: Int = 0,
    var lastPitLap: Int = 0,
    var sincePitLaps: Int = 0,
    var flagStatus: String ?= null,
    var carNumber: String ?= null,
    var firstName: String ?= null,
    var lastName: String ?= null,
    var division: String ?= null,
    var equipment: String ?= null,
    var license: String ?= null,
    var team: String ?= null,
    var totalEntrantPoints: Int= 0,
    var totalDriverPoints: Int= 0,
    var comment: String ?= null,
    val overtakeRemain_: Int= 0,
    val overtakeActive_: Boolean= false,
    val tireType_: String ?= null,
    val bestSpeed_: String ?= null,
    val lastSpeed_: String ?= null,
    val averageSpeed_: String ?= null,
    val entrantId_: Int= 0,
    val teamId_: Int= 0,
    val driverId_: Int= 0,
    val rcDriverId_: Int= 0,
    val totalChassisPoints_: Int= 0,
    val totalEnginePoints_: Int= 0,
    val offTrack_: Boolean= false,
    var leaderBoardColors: LeaderBoardColors?=null,
    var headShotUrl:String?="https://res.cloudinary.com/sample-cloud/image/upload/headshot.jpg",
    var position:Int=0
): Serializable
