/*
 * Lists the brands with their server id, display name, logo and theme color resources, and maps an
 * id back to its brand.
 */
package com.t2p.developer.BBQ.model.brand

import com.t2p.developer.BBQ.R
import timber.log.Timber

enum class Brand(val id: Int, val brandName: String, val logoRes: Int?, val themeColorRes: Int) {
    /**
     * Ids do not follow declaration order, so look brands up by id rather than by ordinal.
     */
    BBQ_PLAZA(1, "Bar B Q Plaza", R.drawable.ic_logo_bbq_plaza, R.color.bbq_plaza),
    JOOM_ZAP_HUT(9, "Joom Zap Hut", R.drawable.ic_logo_joom_zap_hut, R.color.joom_zap_hut),
    POCHA(5, "Pocha", R.drawable.ic_logo_pocha, R.color.pocha),
    CHARNA(3, "Charna", R.drawable.ic_logo_charna, R.color.charna),
    SPACE_Q(4, "Space Q", R.drawable.ic_logo_space_q, R.color.space_q);

    /**
     * Returns the display name, so string contexts show the brand's name instead of its constant
     * name.
     */
    override fun toString(): String {
        return brandName
    }

    companion object {
        // Falls back to BBQ_PLAZA when the id is null or unknown
        fun findById(id: Int?): Brand {
            Timber.d("id $id")
            values().forEach {
                // For example, findById(5) returns POCHA, while findById(2) or findById(null)
                // finds no match and ends at BBQ_PLAZA.
                if (id !=null) {
                    if(it.id == id){
                        return it
                    }
                }
            }
            return BBQ_PLAZA
        }

    }
}
