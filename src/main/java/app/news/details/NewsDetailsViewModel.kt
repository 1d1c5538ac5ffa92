/*
 * Holds the news repository and the id of the shown news.
 */
package app.news.details

import app.core.BaseViewModel
import app.data.repository.news.NewsRepository

class NewsDetailsViewModel(val newsRepository: NewsRepository) : BaseViewModel() {
    var selectedNewsId: Long? = null
}
