/*
 * One game's scoreboard line, read from JSON by Gson. It holds the teams, their scores and logos,
 * records, the game state and the broadcasting station. The class inherits from BaseRSNModel. All
 * properties are private vars with no accessors here, so reading them relies on reflection or on
 * code added to this class.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Some property names differ from their JSON keys. homeAbbr fills homeName, while homeName fills
 * homeNickName, and the same holds for away. Gson matches keys case-sensitively, so homeGlobalID
 * and awayGlobalId must arrive in exactly those spellings. isPostseason and isPreseason are Int
 * flags, while isBottomHalf is a Boolean. Wins and losses are strings, but ties and overtime
 * losses are Ints.
 */
class Score(
    @SerializedName("dateIndex") private var dateIndex: Int,
    @SerializedName("gameDateTimeUtc") private var gameDateTime: Date,
    @SerializedName("gameClock") private var gameClock: String?,
    @SerializedName("gameGlobalId") private var gameGlobalId: String?,
    @SerializedName("gameStatus") private var status: String,
    @SerializedName("isPostseason") private var isPostseason: Int,
    @SerializedName("isPreseason") private var isPreseason: Int,
    @SerializedName("homeAbbr") private var homeName: String?,
    @SerializedName("homeScore") private var homeScore: String?,
    @SerializedName("homeTeamLogo") private var homeLogo: String?,
    @SerializedName("awayAbbr") private var awayName: String?,
    @SerializedName("awayScore") private var awayScore: String?,
    @SerializedName("awayTeamLogo") private var awayLogo: String?,
    @SerializedName("homeGlobalID") private var homeGlobalID: Int,
    @SerializedName("awayGlobalId") private var awayGlobalId: Int,
    @SerializedName("sport") private var sport: String,
    @SerializedName("homeName") private var homeNickName: String,
    @SerializedName("awayName") private var awayNickName: String,
    @SerializedName("stationName") private var stationName: String?,
    @SerializedName("stationCallLetters") private var stationCallLetters: String?,
    @SerializedName("homeWins") private var homeWins: String?,
    @SerializedName("homeOverTimeLosses") private var homeOverTimeLosses: Int,
    @SerializedName("homeLosses") private var homeLosses: String?,
    @SerializedName("homeTies") private var homeTies: Int,
    @SerializedName("homeLocale") private var homeLocale: String,
    @SerializedName("homeResult") private var homeResult: String,
    @SerializedName("awayWins") private var awayWins: String?,
    @SerializedName("awayOverTimeLosses") private var awayOverTimeLosses: Int,
    @SerializedName("awayLosses") private var awayLosses: String?,
    @SerializedName("awayTies") private var awayTies: Int,
    @SerializedName("awayLocale") private var awayLocale: String,
    @SerializedName("awayResult") private var awayResult: String,
    @SerializedName("period") private var period: String?,
    @SerializedName("isBottomHalf") private var isBottomHalf: Boolean
) : BaseRSNModel()
