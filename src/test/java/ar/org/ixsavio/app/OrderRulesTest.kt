/*
 * Unit checks of order helpers: the date validity rule of Utils.isDateValid, the day-first date
 * and hour formats of the Utils parsers and how they behave on a bare date, and the text filter of
 * MedicOrderHistoryAdapter across type, number, practice, provider and turn day.
 */
package ar.org.ixsavio.app

import ar.org.ixsavio.app.interfaces.OrderListener
import ar.org.ixsavio.app.model.MedicOrder
import ar.org.ixsavio.app.ui.adapters.MedicOrderHistoryAdapter
import ar.org.ixsavio.app.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.ParseException
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    @Test
    fun dateStaysValidUntilLateOnItsDay() {
        val today = LocalDate.now()
        assertTrue(Utils.isDateValid(today.plusDays(1).toString()))
        assertFalse(Utils.isDateValid(today.minusDays(1).toString()))
        // The backend's dates carry a time, which is ignored.
        assertTrue(Utils.isDateValid("${today.plusDays(1)}T00:00:00"))
        assertFalse(Utils.isDateValid("${today.minusDays(1)}T23:59:59"))
        // A date stays valid for 82,000,000 ms past its start: until 22:46:40 of that day.
        val dayStart = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The expected value is worked out at run time, so the assertion holds on either side of
        // that cut-off.
        assertEquals(System.currentTimeMillis() <= dayStart + 82_000_000, Utils.isDateValid(today.toString()))
    }

    @Test
    fun datesAndHoursAreShownDayFirst() {
        assertEquals("05/03/2025", Utils.parseDate("2025-03-05T10:30:00"))
        // A bare date gets a dash from parseDate but makes both other parsers throw, so those two
        // need a time part.
        assertEquals("-", Utils.parseDate("2025-03-05"))
        assertEquals("10:30hs", Utils.parseHour("2025-03-05T10:30:00"))
        assertThrows(StringIndexOutOfBoundsException::class.java) { Utils.parseHour("2025-03-05") }
        assertEquals("05/03/2025 10:30hs", Utils.parseDateHour("2025-03-05T10:30:00"))
        assertThrows(ParseException::class.java) { Utils.parseDateHour("2025-03-05") }
    }

    /**
     * Fills only the positions the filter test varies; every order gets type OME, and the rest
     * stays empty, null or false.
     */
    private fun order(number: String, practice: String, provider: String, turnDay: String) =
        MedicOrder("OME", number, "", "", null, practice, provider, "", "", false, "", turnDay, false)

    @Test
    fun historySearchMatchesTypeNumberPracticeProviderAndTurnDayIgnoringCase() {
        val adapter = MedicOrderHistoryAdapter(TestSupport.context, listOf(
            order("3000090001", "LABORATORIO RUTINA", "LABORATORIO CENTRAL CÓRDOBA", "10/02/2025"),
            order("3000090002", "CONSULTA OFTALMOLOGÍA", "CLÍNICA DE OJOS CÓRDOBA", ""),
            order("3000090003", "CONSULTA MÉDICO DE CABECERA", "GARCÍA PABLO ANDRÉS", "05/03/2025"),
        ), object : OrderListener {
            override fun showOrderDetail(order: MedicOrder) {}
            override fun showMedicList(order: MedicOrder) {}
        })
        fun found(query: String): Int {
            var done = false
            // The filter does its work off the calling thread and reports through the listener;
            // done flips there, and itemCount is read only afterwards.
            adapter.filter.filter(query) { done = true }
            TestSupport.waitUntil("filter '$query'") { done }
            return adapter.itemCount
        }
        // Every order has type OME, so "ome" keeps all three. Lower-case and accented queries
        // match upper-case fields, part of a number or of a turn day is enough, and an empty query
        // restores the full list.
        assertEquals(3, found("ome"))
        assertEquals(2, found("Consulta"))
        assertEquals(1, found("garcía"))
        assertEquals(1, found("90001"))
        assertEquals(1, found("05/03"))
        assertEquals(0, found("kinesiología"))
        assertEquals(3, found(""))
    }
}
