package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.Recipe

interface RecipesView : BaseView {

    /**
     * Both the list and its elements are nullable, though RecipesPresenter always passes a
     * non-null list.
     */
    fun onRecipesReceived(recipes: List<Recipe?>?)
}
