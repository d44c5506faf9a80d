/*
 * Robolectric tests of RecipesAndOmeActivity: its menu, the recipes list and its WhatsApp share,
 * empty screens, the valid and history order tabs, order detail with its validate QR, and keeping
 * state through re-creation. A test logs in first; start then builds the activity, optionally with
 * a NAVIGATE_TO value that opens the recipes or order list directly. Helpers read views from the
 * fragment currently in flContainer. Order lists live inside ViewPager2 pages that exist only once
 * laid out, so ordersOfPage waits for the page before returning its rvOrders. settle runs a second
 * of main-looper time after each action.
 */
package ar.org.ixsavio.app

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.activities.RecipesAndOmeActivity
import ar.org.ixsavio.app.ui.fragments.MedicListFragment
import ar.org.ixsavio.app.ui.fragments.OmeDetailFragment
import ar.org.ixsavio.app.ui.fragments.OmeFragment
import ar.org.ixsavio.app.ui.fragments.RecipesAndOmeFragment
import ar.org.ixsavio.app.ui.fragments.RecipesFragment
import ar.org.ixsavio.app.ui.fragments.ValidateFragment
import ar.org.ixsavio.app.utils.UsersUtils
import ar.org.ixsavio.app.utils.Utils
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class RecipesAndOrdersTest {

    /**
     * Kept so tests can call recreate; the activity field is then reassigned from its result.
     */
    private lateinit var controller: ActivityController<RecipesAndOmeActivity>
    private lateinit var activity: RecipesAndOmeActivity

    /**
     * The account whose recipes and orders the tests expect; the empty-views test logs in with
     * another.
     */
    private fun loginWithOrders() = TestSupport.login("6345678", "F", "00523456782")

    private fun start(navigateTo: String? = null) {
        val intent = Intent(TestSupport.context, RecipesAndOmeActivity::class.java)
        // Without the extra the activity opens on the menu fragment.
        if (navigateTo != null) intent.putExtra(RecipesAndOmeActivity.NAVIGATE_TO, navigateTo)
        controller = Robolectric.buildActivity(RecipesAndOmeActivity::class.java, intent).setup()
        activity = controller.get()
        settle()
    }

    /** Runs transactions, animations and layout passes that wait on the clock. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!

    private fun <T : View> find(id: Int): T = shown().requireView().findViewById(id)

    /**
     * Collects the text of visible TextViews in tree order, recursing through groups. EditText and
     * Button are TextViews too. Only each view's own visibility is checked, so a visible text
     * inside a hidden group still counts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<View> {
        // Settles first so that rows bound by the latest change are laid out; only attached
        // children are returned.
        settle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the first row whose visible texts include text; with no such row, first throws
     * NoSuchElementException.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }

    /** The orders list of a tab page, as the ViewPager2 shows it. */
    private fun ordersOfPage(position: Int): RecyclerView {
        // The first child of ViewPager2 is the RecyclerView holding its pages, each page bound as
        // a view holder at its tab position.
        val pages = find<ViewPager2>(R.id.vpOme).getChildAt(0) as RecyclerView
        // A page has no view holder until the pager lays it out, hence the wait, with a settle on
        // each check.
        TestSupport.waitUntil("page $position") { settle(); pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.rvOrders)
    }

    /** Logs in with orders and opens the orders screen on its six valid orders. */
    private fun openValidOrders(): RecyclerView {
        loginWithOrders()
        start("ome_list")
        val list = ordersOfPage(0)
        // The account shows six valid orders; waiting for that count means the answer has been
        // bound.
        TestSupport.waitUntil("valid orders") { rows(list).size == 6 }
        return list
    }

    /**
     * day(0) is today and day(5) is five days ahead, in the dd/MM/yyyy form that the lists and the
     * detail show.
     */
    private fun day(plusDays: Long): String =
        LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    @Test
    fun menuOpensRecipesAndOrdersAndBackArrowsPop() {
        loginWithOrders()
        start()
        // Each card pushes its screen, its back arrow pops back to the menu, and the menu's own
        // back arrow finishes the activity.
        assertTrue(shown() is RecipesAndOmeFragment)

        find<View>(R.id.cvRecipes).performClick()
        settle()
        assertTrue(shown() is RecipesFragment)
        find<View>(R.id.ivBack).performClick()
        settle()
        assertTrue(shown() is RecipesAndOmeFragment)

        find<View>(R.id.cvMedicOrders).performClick()
        settle()
        assertTrue(shown() is OmeFragment)
        find<View>(R.id.ivBack).performClick()
        settle()
        assertTrue(shown() is RecipesAndOmeFragment)

        find<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1000dp") // both recipes on screen
    fun recipesListValidOnesWithMedicinesAndShareByWhatsApp() {
        loginWithOrders()
        start("recipes_list")
        assertTrue(shown() is RecipesFragment)
        val list = find<RecyclerView>(R.id.rvRecipes)
        // Only two recipes show; RE-0010002-03 is checked to be absent below.
        TestSupport.waitUntil("recipes") { rows(list).size == 2 }

        val first = row(list, "RE-0010002-01")
        // A card holds a date 20 days ahead and one line per medicine, in the quantity x name
        // form.
        assertTrue(texts(first).containsAll(listOf(day(20), "1 x TENSIOL 50 - LOSARTÁN POTÁSICO",
            "2 x GLUCOBAL 850 - METFORMINA", "1 x COLESTAN 20 - ATORVASTATINA")))
        assertTrue("RE-0010002-02" in texts(list))
        assertFalse("RE-0010002-03" in texts(list))
        // A card bound again lists only its own medicines.
        list.adapter!!.notifyDataSetChanged()
        // There are three medicines before and after the rebind; a card bound twice would hold six
        // if old lines were kept.
        assertEquals(3, row(list, "RE-0010002-01").findViewById<ViewGroup>(R.id.llMedicines).childCount)
        assertEquals(View.GONE, find<View>(R.id.llEmptyView).visibility)

        first.findViewById<View>(R.id.ivWa).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message opens with a greeting and the holder's name and benefit number on the first
        // line, then gives the recipe number and medicine lines.
        assertTrue(text.startsWith("¡Hola! Fernandez Maria Elena - N° de beneficio: 150987654321\n"))
        assertTrue(text.contains("Receta n°: RE-0010002-01"))
        assertTrue(text.contains("Medicamento: 2 x GLUCOBAL 850 - METFORMINA"))

        // Without WhatsApp the share opens its store page.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"))
        // Only the store intent gets a resolver, so with checkActivities on, the WhatsApp send is
        // the one that cannot resolve.
        shadowOf(activity.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        shadowOf(activity.application).checkActivities(true)
        first.findViewById<View>(R.id.ivWa).performClick()
        assertEquals(store.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun userWithoutRecipesOrOrdersSeesEmptyViews() {
        TestSupport.login("7456789", "M", "00634567893")
        start("recipes_list")
        TestSupport.waitUntil("recipes answer") { find<View>(R.id.llEmptyView).visibility == View.VISIBLE }
        // With no recipes the empty view shows and the subtitle is hidden.
        assertEquals(View.GONE, find<View>(R.id.tvSubtitle).visibility)

        start("ome_list")
        // The parent of rvOrders is the page itself, which also holds its empty view and progress
        // bar.
        val valid = ordersOfPage(0).parent as View
        TestSupport.waitUntil("no valid orders") { valid.findViewById<View>(R.id.llEmptyView).visibility == View.VISIBLE }
        // The progress bar must be gone once the empty answer arrives.
        assertEquals(View.GONE, valid.findViewById<View>(R.id.pbLoading).visibility)

        find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val history = ordersOfPage(1).parent as View
        TestSupport.waitUntil("no history") { history.findViewById<View>(R.id.llEmptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, history.findViewById<View>(R.id.pbLoading).visibility)
    }

    @Test
    fun validOrdersShowTurnTodayBellAndChooseProfessional() {
        loginWithOrders()
        start("ome_list")
        assertTrue(shown() is OmeFragment)
        val list = ordersOfPage(0)
        TestSupport.waitUntil("valid orders") { rows(list).size == 6 }
        assertEquals(View.GONE, (list.parent as View).findViewById<View>(R.id.pbLoading).visibility)

        val today = row(list, "3000100001")
        // A turn on today's date shows the bell; one five days ahead does not.
        assertTrue("${day(0)} 10:30hs" in texts(today))
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.ivTodayBell).visibility)
        val later = row(list, "3000100002")
        assertTrue("${day(5)} 09:15hs" in texts(later))
        assertEquals(View.GONE, later.findViewById<View>(R.id.ivTodayBell).visibility)
        assertTrue("Tu médico de cabecera te indicó un control" in texts(row(list, "3000100003")))

        val noTurn = row(list, "3000100006")
        // An order without a turn offers the choose-professional text and a button that opens
        // MedicListFragment.
        assertTrue(activity.getString(R.string.ome_choose_professional) in texts(noTurn))
        noTurn.findViewById<View>(R.id.btnShowMedicList).performClick()
        settle()
        assertTrue(shown() is MedicListFragment)
        // A rotation, or a return after the system ended the process, re-creates the activity.
        activity = controller.recreate().get()
        settle()
        // After re-creation the medic list is still on top, and its back arrow returns to
        // OmeFragment.
        find<View>(R.id.ivBack).performClick()
        settle()
        assertTrue(shown() is OmeFragment)
    }

    @Test
    fun historyTabListsPastOrdersAndSearchFiltersThem() {
        loginWithOrders()
        start("ome_list")
        find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val list = ordersOfPage(1)
        // History holds three past orders and shows the search bar.
        TestSupport.waitUntil("history") { rows(list).size == 3 }
        val page = list.parent as View
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rlSearch).visibility)

        // Typing alone filters the list; the lower-case query matches the practice whatever its
        // case.
        page.findViewById<EditText>(R.id.etSearch).setText("oftalmo")
        TestSupport.waitUntil("filtered") { rows(list).size == 1 }
        assertTrue("Consulta oftalmología" in texts(list))

        // Reset clears the field and brings back all three orders.
        page.findViewById<View>(R.id.ivReset).performClick()
        TestSupport.waitUntil("reset") { rows(list).size == 3 }
        assertEquals("", page.findViewById<EditText>(R.id.etSearch).text.toString())
        // Orders with a turn show their date and detail button again, in whichever row they land.
        for (order in listOf("Laboratorio rutina", "Consulta médico de cabecera")) {
            // Both lookups go through row, so whichever recycled view now holds the order is the
            // one checked.
            assertEquals(View.VISIBLE, row(list, order).findViewById<View>(R.id.btnInfo).visibility)
            assertEquals(View.VISIBLE, row(list, order).findViewById<View>(R.id.tvTurnDate).visibility)
        }
    }

    @Test
    fun validOrdersArrivingAfterHistoryTabOpenedAreShown() {
        loginWithOrders()
        // TestScheduler runs nothing until triggerActions, so the valid-orders answer is held
        // while the history tab opens and the first tab comes back.
        val network = TestScheduler() // holds the answers on their way to the main thread: a slow network
        RxAndroidPlugins.setMainThreadSchedulerHandler { network }
        try {
            start("ome_list")
            find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            ordersOfPage(1)
            find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
            val list = ordersOfPage(0)
            // Each check releases held work and then counts rows, so the answer lands after the
            // tab switches.
            TestSupport.waitUntil("valid orders") { network.triggerActions(); rows(list).size == 6 }
        } finally {
            // RxAndroidPlugins is global state; resetting it in finally keeps the main-thread
            // scheduler of later tests intact even when this one fails.
            RxAndroidPlugins.reset()
        }
    }

    @Test
    fun orderDetailAndValidateShowQrWithCurrentToken() {
        val list = openValidOrders()
        row(list, "3000100002").findViewById<View>(R.id.btnInfo).performClick()
        settle()
        assertTrue(shown() is OmeDetailFragment)
        // Detail fields in the order name, number, date, hour, place and professional; place shows
        // a dash for this order.
        assertEquals(listOf("CONSULTA CARDIOLOGÍA", "3000100002", day(5), "09:15hs", "-", "INSTITUTO DEL CORAZÓN CÓRDOBA"),
            listOf(R.id.tvName, R.id.tvNumber, R.id.tvDate, R.id.tvHour, R.id.tvPlace, R.id.tvProf).map { find<TextView>(it).text.toString() })

        find<View>(R.id.btnValidate).performClick()
        // Validate first asks for confirmation; the positive button of the latest dialog proceeds.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(shown() is ValidateFragment)
        val token = find<TextView>(R.id.tvToken).text.toString()
        // The token shown equals Utils.getApiToken of the current user's secret, and the QR,
        // decoded by TestSupport.readQr, holds JSON with the affiliate number and that same token.
        assertEquals(Utils.getApiToken(UsersUtils.getCurrentUser(activity).secret), token)
        assertEquals("{\"numeroAfiliado\":\"15098765432100\",\"token\":\"$token\"}", TestSupport.readQr(find(R.id.ivQr)))
    }

    @Test
    fun recreatedActivityKeepsTheOrderDetailAndTheScreensBelow() {
        val list = openValidOrders()
        row(list, "3000100002").findViewById<View>(R.id.btnInfo).performClick()
        settle()
        // A rotation, or a return after the system ended the process, re-creates the activity.
        activity = controller.recreate().get()
        settle()
        // The detail survives re-creation with its order's data.
        assertEquals("3000100002" to "09:15hs", find<TextView>(R.id.tvNumber).text.toString() to find<TextView>(R.id.tvHour).text.toString())
        // With two back stack entries, back returns to the valid orders list and again to the
        // menu, from which orders reopen.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
        find<View>(R.id.ivBack).performClick()
        settle()
        TestSupport.waitUntil("valid orders again") { rows(ordersOfPage(0)).size == 6 }
        find<View>(R.id.ivBack).performClick()
        settle()
        find<View>(R.id.cvMedicOrders).performClick()
        settle()
        assertTrue(shown() is OmeFragment)
    }

    @Test
    fun validateIsOfferedOnlyForValidOrdersOutsideTestCodes() {
        val list = openValidOrders()

        row(list, "3000100004").findViewById<View>(R.id.btnInfo).performClick() // practice 888270
        settle()
        // An order with that practice gets no validate button.
        assertEquals(View.GONE, find<View>(R.id.btnValidate).visibility)
        // Leaves through the system back dispatcher rather than the arrow.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        // The list is fetched again after the return instead of reusing the earlier view.
        val expired = ordersOfPage(0)
        TestSupport.waitUntil("valid orders again") { rows(expired).size == 6 }
        row(expired, "3000100005").findViewById<View>(R.id.btnInfo).performClick()
        settle()
        assertEquals(View.GONE, find<View>(R.id.btnValidate).visibility)
        // Order 3000100005 also gets no validate button, and its name uses the disabled grey
        // color.
        assertEquals(ContextCompat.getColor(activity, R.color.gray_order_disabled_dark), find<TextView>(R.id.tvName).currentTextColor)

        val valid = LocalDate.now().plusDays(10).toString() + "T00:00:00"
        // An order built in place, dated ten days ahead and carrying 888271, is shown through
        // showOrderDetail and still offers no validate button.
        activity.showOrderDetail(MedicOrder("OME", "1", valid, valid, valid, "TEST", "LAB", "", "Test",
            true, "888271", "", false))
        settle()
        assertEquals(View.GONE, find<View>(R.id.btnValidate).visibility)
    }
}
