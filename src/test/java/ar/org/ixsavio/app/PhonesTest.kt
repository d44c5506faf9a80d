/*
 * Robolectric tests of PhonesActivity and ProceduresActivity. Each phones test starts on
 * EmergencyFragment and goes to PhonesFragment, which lists phones per province and, where a
 * province has them, per department. A row leads to PhoneDetailFragment, which shows each number
 * of an entry as its own tappable view. Helpers look views up in whichever fragment flContainer
 * shows, settle the main looper for a second after each step and read the dial intent the app
 * starts. The controller is kept so a test can re-create the activity mid-flow.
 */
package ar.org.ixsavio.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.org.ixsavio.app.ui.activities.PhonesActivity
import ar.org.ixsavio.app.ui.activities.ProceduresActivity
import ar.org.ixsavio.app.ui.fragments.EmergencyFragment
import ar.org.ixsavio.app.ui.fragments.PhoneDetailFragment
import ar.org.ixsavio.app.ui.fragments.PhonesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhonesTest {

    /**
     * Kept beside the activity so recreate can be called; the activity field must then be
     * reassigned from recreate's result.
     */
    private lateinit var controller: ActivityController<PhonesActivity>
    private lateinit var activity: PhonesActivity

    @Before
    fun start() {
        TestSupport.backend()
        controller = Robolectric.buildActivity(PhonesActivity::class.java).setup()
        activity = controller.get()
        // TestSupport.backend() runs before the activity is built, and this first settle lets its
        // startup work run.
        settle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!

    private fun <T : View> find(id: Int): T = shown().requireView().findViewById(id)

    private fun click(id: Int) {
        find<View>(id).performClick()
        settle()
    }

    /**
     * Consumes the next started intent; a tap that starts nothing leaves it null, and the action
     * check fails.
     */
    private fun dialed(): Uri? = shadowOf(activity).nextStartedActivity.let {
        assertEquals(Intent.ACTION_DIAL, it.action)
        it.data
    }

    /** The names of the phone rows shown, once the list has settled. */
    private fun phoneNames(): List<String> {
        // Settles first so that a new list is bound and laid out before its children are read;
        // only attached rows are counted.
        settle()
        val list = find<RecyclerView>(R.id.rvPhones)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    private fun choose(spinner: Int, name: String) {
        val sp = find<Spinner>(spinner)
        // Searches the adapter, not the views, and first throws when the name is absent.
        sp.setSelection((0 until sp.adapter.count).first { sp.adapter.getItem(it) == name })
    }

    private fun openAllPhones(): List<String> {
        click(R.id.btnAllPhones)
        assertTrue(shown() is PhonesFragment)
        val caba = listOf("Emergencias médicas (SAME)", "Bomberos", "Policía", "Atención al afiliado")
        // CABA's four phones, in this order, are expected as soon as the list opens, before any
        // province is chosen.
        TestSupport.waitUntil("phones of CABA") { phoneNames() == caba }
        return caba
    }

    @Test
    fun emergencyDials911OpensAllPhonesAndBackCloses() {
        assertTrue(shown() is EmergencyFragment)
        click(R.id.btnCallEmergency)
        assertEquals(Uri.fromParts("tel", "911", null), dialed())

        openAllPhones()
        click(R.id.ivBack)
        assertTrue(shown() is EmergencyFragment)

        // A second back from EmergencyFragment closes the activity.
        click(R.id.ivBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phonesByProvinceThenByDepartment() {
        openAllPhones()
        val provinces = find<Spinner>(R.id.spProvince).adapter
        val names = (0 until provinces.count).map { provinces.getItem(it) as String }
        // CABA comes first and the next six follow alphabetically; only the first seven of the 25
        // provinces are checked.
        assertEquals(listOf("CABA", "Catamarca", "Chaco", "Chubut", "Córdoba", "Corrientes", "Entre Ríos"), names.take(7))
        assertEquals(25, names.size)
        // CABA has no departments, so the department spinner stays hidden.
        assertEquals(View.GONE, find<View>(R.id.spDepartment).visibility)

        choose(R.id.spProvince, "Córdoba")
        // Choosing Córdoba alone shows the phones of CAPITAL, its first department, and reveals
        // the department spinner and its label.
        TestSupport.waitUntil("phones of CAPITAL") { phoneNames() == listOf("Emergencias médicas", "Guardia sanatorial") }
        assertEquals(View.VISIBLE, find<View>(R.id.spDepartment).visibility)
        assertEquals(View.VISIBLE, find<View>(R.id.tvDepartments).visibility)
        val departments = find<Spinner>(R.id.spDepartment).adapter
        assertEquals(listOf("CAPITAL", "PUNILLA"), (0 until departments.count).map { departments.getItem(it) })

        choose(R.id.spDepartment, "PUNILLA")
        TestSupport.waitUntil("phones of PUNILLA") { phoneNames() == listOf("Hospital regional", "Bomberos voluntarios") }
        val list = find<RecyclerView>(R.id.rvPhones)
        list.getChildAt(0).performClick()
        settle()
        assertEquals("Hospital regional", (shown() as PhoneDetailFragment).requireView().findViewById<TextView>(R.id.tvName).text)
    }

    @Test
    fun provinceChoiceReplacesDepartmentsAndPhones() {
        openAllPhones()
        choose(R.id.spProvince, "Córdoba")
        // Departments must be showing before the switch, so the next checks prove that the switch
        // hides them again.
        TestSupport.waitUntil("departments") { find<View>(R.id.spDepartment).visibility == View.VISIBLE }

        choose(R.id.spProvince, "Mendoza")
        TestSupport.waitUntil("phones of Mendoza") { phoneNames() == listOf("Emergencias", "Guardia sanatorial") }
        assertEquals(View.GONE, find<View>(R.id.spDepartment).visibility)
        assertEquals(View.GONE, find<View>(R.id.tvDepartments).visibility)

        choose(R.id.spProvince, "Santa Fe")
        // A province with no phones leaves an empty list.
        TestSupport.waitUntil("no phones for Santa Fe") { phoneNames().isEmpty() }
    }

    @Test
    fun phoneDetailSplitsNumbersDialsOneAndBackReturns() {
        val caba = openAllPhones()
        // Rows are addressed by their position in the CABA list.
        find<RecyclerView>(R.id.rvPhones).getChildAt(caba.indexOf("Atención al afiliado")).performClick()
        settle()
        assertTrue(shown() is PhoneDetailFragment)
        val numbers = find<LinearLayout>(R.id.llPhones)
        assertEquals(listOf("138", "0800-222-7264"), (0 until numbers.childCount).map { (numbers.getChildAt(it) as TextView).text.toString() })

        numbers.getChildAt(1).performClick()
        assertEquals(Uri.fromParts("tel", "0800-222-7264", null), dialed())

        // A rotation, or a return after the system ended the process, re-creates the activity.
        activity = controller.recreate().get()
        settle()
        // After re-creation the detail still shows both numbers, and back still returns to the
        // list.
        assertEquals(2, find<LinearLayout>(R.id.llPhones).childCount)
        click(R.id.ivBack)
        assertTrue(shown() is PhonesFragment)
        TestSupport.waitUntil("phones again") { phoneNames() == caba }
        find<RecyclerView>(R.id.rvPhones).getChildAt(caba.indexOf("Bomberos")).performClick()
        settle()
        // Opening an entry with one number shows one view, so number views are not carried over
        // from the previous entry.
        assertEquals(1, find<LinearLayout>(R.id.llPhones).childCount)
    }

    @Test
    fun proceduresCardsOpenTheirPagesAndBackCloses() {
        val procedures = Robolectric.buildActivity(ProceduresActivity::class.java).setup().get()
        val pages = mapOf(
            R.id.cvWeb to "https://www.ixsavio.org.ar/tramites",
            R.id.cvState to "https://www.ixsavio.org.ar/tramites/consultar",
            R.id.cvAgency to "https://turnos.ixsavio.org.ar/",
            R.id.cvClaims to "https://www.ixsavio.org.ar/reclamos",
        )
        // Each click's intent is taken right after it, so every card is paired with its own page.
        pages.forEach { (card, url) ->
            procedures.findViewById<View>(card).performClick()
            val opened = shadowOf(procedures).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
        procedures.findViewById<View>(R.id.ivBack).performClick()
        // The back arrow finishes ProceduresActivity.
        assertTrue(procedures.isFinishing)
    }
}
