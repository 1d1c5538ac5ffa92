/*
 * Holds version and update flags read from JSON by Gson under the serialized names, each nullable
 * and defaulting to false or an empty string.
 */
package com.t2p.developer.BBQ.model.version

import com.google.gson.annotations.SerializedName

data class Version(

        @SerializedName("isForceUpdate") val isForceUpdate: Boolean? = false,
        @SerializedName("currentVersion") val currentVersion: String? = "",
        @SerializedName("link") val link: String? = "",
        @SerializedName("hasTutorials") val hasTutorials: Boolean? = false
)
