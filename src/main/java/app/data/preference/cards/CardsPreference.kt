/*
 * Stores the card list under cache_cards, using a TypeToken so that Gson keeps the element type.
 */
package app.data.preference.cards

import android.content.Context
import app.data.preference.PreferenceStore
import com.google.gson.reflect.TypeToken
import com.t2p.developer.BBQ.model.card.Card

class CardsPreference(context: Context?) : PreferenceStore<List<Card>>(
    context,
    "preference_cards",
    "cache_cards",
    object : TypeToken<List<Card>>() {}.type
) {
    // Also clears the cache_cards_last_refresh entry before clearing the list.
    override fun clear() {
        write(null, "last_refresh")
        write(null, null)
    }
}
