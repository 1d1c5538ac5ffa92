/*
 * Describes one news item as a Room row in table News, filled by Gson from the JSON keys named per
 * field.
 */
package com.t2p.developer.BBQ.model.news

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, even the newsId primary key.
 */
@Entity(tableName = "News")
data class News(
    @PrimaryKey @SerializedName("newsId") val newsId: Long?,
    @SerializedName("brandId") val brandId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("announceDate") val announceDate: LocalDateTime?,
)
