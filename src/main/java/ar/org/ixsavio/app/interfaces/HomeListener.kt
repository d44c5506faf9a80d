package ar.org.ixsavio.app.interfaces

/**
 * HomeListener
 * To manage all callbacks from diferents home fragments and activity.
 */
interface HomeListener {
    /**
     * navigateTo is optional here and in goToRecipesOrOrders, so callers may leave it out.
     */
    fun goToMedicList(navigateTo: String? = "")
    fun goToEmergency()
    fun goToChatBot()
    fun goToProfile()
    fun checkNavigationType(type: String, value: String?)
    fun goToBrowser(url: String)
    fun goToNews()
    fun goToCourses()
    fun goToProcedures()
    fun goToRecipesOrOrders(navigateTo: String? = "")
    fun goToSoldiersPage()
}
