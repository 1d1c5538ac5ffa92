/*
 * Describes one privilege for a brand and card number, with a value and start and end LocalDate,
 * kept as a Room row in table Privilege and parsed by Gson.
 */
package com.t2p.developer.BBQ.model.privilege

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Only brandId and cardNo are var, so just those two can be reassigned after construction.
 */
@Entity(tableName = "Privilege")
data class Privilege(
    @PrimaryKey @SerializedName("privilegeId")
    val privilegeId: Int?,
    @SerializedName("brandId")
    var brandId: Int?,
    @SerializedName("cardNo")
    var cardNo: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("value")
    val value: Long?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("startDate")
    val startDate: LocalDate?,
    @SerializedName("endDate")
    val endDate: LocalDate?
) {
    /**
     * The no-argument form uses zeros and empty strings, and endDate is startDate's expression
     * with plusDays(10) applied.
     */
    constructor() : this(
        0,
        0,
        "",
        "",
        "",
        0L,
        "",
        LocalDate.now(),
        LocalDate.now().plusDays(10)
    )
}
