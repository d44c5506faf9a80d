package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.Recipe

/**
 * RecipeListener
 * To manage all callbacks from recipe fragments and activity.
 */
interface RecipeListener {
    /**
     * Receives the Recipe to share; the share channel is left to the implementer.
     */
    fun shareRecipe(recipe: Recipe)
}
