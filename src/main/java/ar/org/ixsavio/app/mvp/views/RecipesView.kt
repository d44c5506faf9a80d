package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.Recipe

interface RecipesView : BaseView {

    /**
     * RecipesPresenter passes the list as received, expired recipes included.
     */
    fun onRecipesReceived(recipes: List<Recipe>)
}
