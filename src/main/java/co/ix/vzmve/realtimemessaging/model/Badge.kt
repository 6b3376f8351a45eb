/*
 * Gson model of a badge, mapping snake_case JSON keys such as badge_icon_url to camelCase
 * properties. Every field is nullable.
 */
package co.ix.vzmve.realtimemessaging.model

import com.google.gson.annotations.SerializedName

data class Badge(
        @SerializedName("badge_icon_url")
        val badgeIconUrl: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null
)
