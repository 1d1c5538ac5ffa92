/*
 * View model that only holds the cards repository as a public property.
 */
package app.settings.password.selectcard

import app.data.repository.cards.CardsRepository
import app.core.BaseViewModel

class SelectCardViewModel(cardsRepository: CardsRepository): BaseViewModel() {
    val repository = cardsRepository
}
