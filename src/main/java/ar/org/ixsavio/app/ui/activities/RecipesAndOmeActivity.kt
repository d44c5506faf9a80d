/*
 * Hosts the recipes and OME screens in one container, swapping fragments in response to callbacks
 * from the fragments it creates, most of which get this activity as their listener. onCreate shows
 * a root menu fragment and can jump straight to one list through the navigate_to extra. Every
 * screen change goes through replaceFragment, so all screens share the same slide animations and
 * back stack rules. Other callbacks leave the activity: links open in a browser, medic search goes
 * through Utils, and recipes are shared as text to the WhatsApp app.
 */
package ar.org.ixsavio.app.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.interfaces.MedicListListener
import ar.org.ixsavio.app.interfaces.OrderDetailListener
import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.interfaces.RecipeListener
import ar.org.ixsavio.app.interfaces.RecipesAndOmeListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.model.Recipe
import ar.org.ixsavio.app.ui.fragments.MedicListFragment
import ar.org.ixsavio.app.ui.fragments.OmeDetailFragment
import ar.org.ixsavio.app.ui.fragments.OmeFragment
import ar.org.ixsavio.app.ui.fragments.RecipesAndOmeFragment
import ar.org.ixsavio.app.ui.fragments.RecipesFragment
import ar.org.ixsavio.app.ui.fragments.ValidateFragment
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.UtilURL
import ar.org.ixsavio.app.utils.Utils

class RecipesAndOmeActivity : AppCompatActivity(), RecipesAndOmeListener, OrderListener,
    OrderDetailListener, RecipeListener, MedicListListener {

    companion object {
        const val NAVIGATE_TO = "navigate_to"
    }

    /**
     * Swaps the container's content. A null tag keeps the transaction off the back stack, so
     * pressing back from that screen leaves the activity instead of restoring the previous
     * fragment. commit is asynchronous, so the new fragment is not attached yet when this returns.
     */
    private fun replaceFragment(fragment: Fragment, tag: String?) {
        val trans = supportFragmentManager.beginTransaction()
        // The enter and exit animations play on forward navigation, and the second pair plays when
        // back reverses this transaction.
        trans.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        trans.replace(R.id.flContainer, fragment)
        if (tag != null) trans.addToBackStack(tag)
        trans.commit()
    }

    override fun goToRecipes() {
        replaceFragment(RecipesFragment(), "FRAG_RECIPES")
    }

    override fun goToOme() {
        replaceFragment(OmeFragment(this), "FRAG_OME")
    }

    override fun showOrderDetail(order: MedicOrder) {
        replaceFragment(OmeDetailFragment(order, this), "FRAG_OME_DETAIL")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipes_and_ome)
        // A re-created activity gets its screens and back stack back from the saved state.
        if (savedInstanceState != null) return
        // The root screen is added without a back stack entry, so a deep link below pushes the
        // list on top of it, and back then returns to the root rather than to an empty container.
        replaceFragment(RecipesAndOmeFragment(this), null)
        val goTo = intent.getStringExtra(NAVIGATE_TO)
        if (goTo != null) {
            // An unrecognized value does nothing and leaves the root screen shown.
            when (goTo) {
                "recipes_list" -> goToRecipes()
                "ome_list" -> goToOme()
            }
        }
    }

    override fun goToDrugstores() {
        Utils.goToBrowser(UtilURL.DRUGSTORES, this)
    }

    override fun showMedicList(order: MedicOrder) {
        replaceFragment(MedicListFragment(true), "FRAG_MEDIC_LIST")
    }

    override fun searchMedic(type: String) {
        Utils.goToMedicList(this, type)
    }

    override fun goToTravelAssistance() {
        val url = "https://www.ixsavio.org.ar/cartilla/buscar-servicio-medico?categoria=4&modulo=22"
        Utils.goToBrowser(url, this)
    }

    override fun onValidateOrderClick() {
        replaceFragment(ValidateFragment(), "FRAG_VALIDATE")
    }

    override fun shareRecipe(recipe: Recipe) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        whatsappIntent.setPackage("com.whatsapp")
        val user = UsersUtils.getCurrentUser(this)
        val txt = StringBuilder()
        txt.append("¡Hola! ${user.nombre} - N° de beneficio: ${user.numeroBeneficio}\n" +
                "Te compartimos información de tu receta electrónica ")
        // appendCodePoint writes code points above 0xFFFF as a surrogate pair, which a single Char
        // append could not hold.
        txt.appendCodePoint(0x1F447)
        txt.append("\n\n")
        txt.appendCodePoint(0x1F4C4)
        txt.append(" Receta n°: ${recipe.numero}\n")
        // Each medicine becomes its own line; an empty list leaves only the recipe number line.
        for (med in recipe.medicamentos) {
            txt.append("\n")
            txt.appendCodePoint(0x1F48A)
            txt.append(" Medicamento: ${med.cantidad} x ${med.nombre} - ${med.monodroga}")
        }
        txt.append("\n\n")
        txt.appendCodePoint(0x2757)
        txt.append(" No te olvides de concurrir a la farmacia con tu credencial y DNI\n\n")
        txt.appendCodePoint(0x1F3E5)
        txt.append(" Para consultar por farmacias habilitadas ingresá a *https://www.ixsavio.org.ar/farmacias*")

        whatsappIntent.putExtra(
            Intent.EXTRA_TEXT,
            txt.toString()
        )
        // If the WhatsApp package is not installed, no activity matches the targeted intent, and
        // its store page is opened instead.
        try {
            startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")))
        }
    }
}
