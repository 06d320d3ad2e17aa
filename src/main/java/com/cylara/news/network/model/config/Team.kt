/*
 * Maps one team's configuration from JSON through Gson, with each field bound to its
 * @SerializedName key, and gives it value semantics over the fifteen fields declared here. equals,
 * hashCode and toString walk those fields in one shared order, so instances with matching values
 * compare equal and hash alike. Fields of TeamPicker take part in none of the three.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.TeamPicker

class Team: TeamPicker() {
    /**
     * Only league, sport, logo, name and primaryColor are public; the other ten can be read only
     * through equals, hashCode and toString.
     */
    @SerializedName("teamID")
    private var teamID: String? = null

    @SerializedName("abbr")
    private var abbr: String? = null

    @SerializedName("conference")
    private var conference: String? = null

    @SerializedName("division")
    private var division: String? = null

    @SerializedName("league")
    var league: String? = null

    @SerializedName("sport")
    var sport: String? = null

    @SerializedName("locale")
    private var locale: String? = null

    /**
     * Logo is compared and hashed through its own equals and hashCode.
     */
    @SerializedName("logo")
    var logo: Logo? = null

    @SerializedName("teamBackground")
    private var teamBackground: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("primaryColor")
    var primaryColor: String? = null

    @SerializedName("secondaryColor")
    private var secondaryColor: String? = null

    @SerializedName("requestorId")
    private var requestorId: String? = null

    @SerializedName("statsId")
    private var statsId: String? = null

    @SerializedName("region")
    private var region: String? = null

    /**
     * Skips super.equals and requires other to be a Team, then returns false at the first
     * differing field; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Team) return false

        if (teamID != other.teamID) return false
        if (abbr != other.abbr) return false
        if (conference != other.conference) return false
        if (division != other.division) return false
        if (league != other.league) return false
        if (sport != other.sport) return false
        if (locale != other.locale) return false
        if (logo != other.logo) return false
        if (teamBackground != other.teamBackground) return false
        if (name != other.name) return false
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (requestorId != other.requestorId) return false
        if (statsId != other.statsId) return false
        if (region != other.region) return false

        return true
    }

    /**
     * A null field contributes 0. With only teamID set to a string hashing to h, the result is h
     * multiplied by 31 fourteen times, wrapping on Int overflow. All fields are var, so a Team
     * should not change while it is a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = teamID?.hashCode() ?: 0
        result = 31 * result + (abbr?.hashCode() ?: 0)
        result = 31 * result + (conference?.hashCode() ?: 0)
        result = 31 * result + (division?.hashCode() ?: 0)
        result = 31 * result + (league?.hashCode() ?: 0)
        result = 31 * result + (sport?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (teamBackground?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (primaryColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + (requestorId?.hashCode() ?: 0)
        result = 31 * result + (statsId?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Team(teamID=$teamID, abbr=$abbr, conference=$conference, division=$division, league=$league, sport=$sport, locale=$locale, logo=$logo, teamBackground=$teamBackground, name=$name, primaryColor=$primaryColor, secondaryColor=$secondaryColor, requestorId=$requestorId, statsId=$statsId, region=$region)"
    }

}
