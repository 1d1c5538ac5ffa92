/*
 * A view model with no members of its own, only the cards repository it is given.
 */
package app.settings.password

import app.core.BaseViewModel
import app.data.repository.cards.CardsRepository

class CardsViewModel(val cardsRepository: CardsRepository) : BaseViewModel() {

}
