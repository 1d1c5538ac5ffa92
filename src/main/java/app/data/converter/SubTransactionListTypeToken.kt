package app.data.converter

import com.google.gson.reflect.TypeToken
import com.t2p.developer.BBQ.model.transaction.SubTransaction

/**
 * Gson type token for a list of [SubTransaction].
 */
class SubTransactionListTypeToken :
    TypeToken<List<SubTransaction>>()
