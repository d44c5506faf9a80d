package ar.org.ixsavio.app.interfaces

/**
 * RecipesAndOmeListener
 * To manage all callbacks from recipes and ome fragments and activity.
 */
interface RecipesAndOmeListener {
    /**
     * Switches between the two sections; neither call carries any data.
     */
    fun goToOme()
    fun goToRecipes()
}
