/*
 * Collects stateless helpers used across screens: launching other apps and screens through
 * intents, reformatting backend timestamps and version strings, producing a time-based access
 * code, drawing a member number and token into a QR bitmap, composing shareable provider messages
 * and listing province IDs. Nothing is kept between calls, because each method builds its own
 * formatters, intents and maps, so the calls can come in any order. Methods that take an Activity
 * start the next screen or app from it. Some of them handle a missing target app by showing a
 * toast or by opening a store listing.
 */
package ar.org.ixsavio.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.format.DateFormat
import android.util.ArrayMap
import android.widget.Toast
import ar.org.ixsavio.app.model.MedicResult
import ar.org.ixsavio.app.ui.activities.MedicListActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import org.apache.commons.codec.binary.Base32
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * Opens this app's store listing. If no installed app handles the market scheme, startActivity
     * throws ActivityNotFoundException to the caller.
     */
    fun goToStore(activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=ar.org.ixsavio.app")
            )
        )
    }

    /**
     * Splits on literal dots, so "1.10.2" gives ["1", "10", "2"]. A version string with no dot
     * gives a single element.
     */
    private fun getSplitVersion(appVersion: String) = appVersion.split("\\.".toRegex()).toTypedArray()

    // True when the first differing component of comparableVersion is greater than the app's
    fun compareIsMinorVersionThan(appVersion: String, comparableVersion: String): Boolean {
        // Examples: app "1.2.3" with comparable "1.3" compares 1 to 1, then 3 to 2, and returns
        // true. App "1.2.3" with comparable "1.2" finds no difference and returns false, since app
        // components past the comparable's length are never read.
        val splitAppV = this.getSplitVersion(appVersion)
        // Indexing follows comparableVersion's components into the app's list, where a missing
        // component counts as 0. A non-numeric component throws NumberFormatException.
        return this.getSplitVersion(comparableVersion)
            .mapIndexed { index, it -> it.toInt().compareTo(splitAppV.getOrElse(index) { "0" }.toInt()) }
            .find { it != 0 } ?: 0 > 0
    }

    /**
     * Turns an ISO-like local timestamp into day/month/year. It returns "-" instead of throwing
     * when the input does not parse.
     */
    fun parseDate(time: String): String {
        var dateOut = "-"
        try {
            val formatDateIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val formatDateOut = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val parsedDate: Date = formatDateIn.parse(time)
            dateOut = formatDateOut.format(parsedDate)
        } catch (exception: Exception) {
        }
        return dateOut
    }

    /**
     * Reads characters 11 to 15 of a "yyyy-MM-ddTHH:mm..." string, which are HH:mm, and appends
     * "hs". Input shorter than 16 characters throws StringIndexOutOfBoundsException.
     */
    fun parseHour(date: String): String {
        var hora = date.substring(11, 16)
        hora = hora.plus("hs")
        return hora
    }

    /**
     * Same input format as parseDate, but with nothing caught, so unparseable text throws
     * ParseException to the caller.
     */
    fun parseDateHour(time: String): String {
        val formatDateIn =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val formatDateOut = SimpleDateFormat("dd/MM/yyyy HH:mm'hs'", Locale.US)
        val parsedDate: Date = formatDateIn.parse(time)
        return formatDateOut.format(parsedDate)
    }

    /**
     * Compares only the day, month and year, both formatted in the device's default time zone, so
     * any time of day on the current date counts as today.
     */
    fun dateIsToday(time: String): Boolean {
        val formatDateIn =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val parsedDate: Date = formatDateIn.parse(time)
        return DateFormat.format("dd/MM/yyyy", parsedDate) == DateFormat.format(
            "dd/MM/yyyy",
            Date()
        )
    }

    /**
     * Title-cases each space-separated word after lowercasing it with the default locale.
     * Splitting on single spaces keeps empty pieces, so "HOSPITAL  central" becomes "Hospital
     * Central" with both spaces kept, and "" stays "".
     */
    fun capitalizeText(text: String): String {
        var result = ""
        for (indexedWord in text.split(" ").withIndex()) {
            if (indexedWord.index == 0) {
                result = ""
                var word = indexedWord.value.lowercase(Locale.getDefault())
                if (word.isNotEmpty()) {
                    word = word.replaceFirstChar { it.titlecase() }
                }
                result += word
            } else {
                var word = indexedWord.value.lowercase(Locale.getDefault())
                if (word.isNotEmpty()) {
                    word = word.replaceFirstChar { it.titlecase() }
                }
                result += " $word"
            }
        }
        return result
    }

    /**
     * The date is read as midnight in the default time zone. The comparison is inclusive, so the
     * exact end instant still counts as valid. Text not in yyyy-MM-dd form throws ParseException.
     */
    fun isDateValid(date: String): Boolean {
        val expiredDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val parsedDate: Date = expiredDateFormat.parse(date)
        // Still valid for 82,000,000 ms (about 22.8 hours) past the given date
        val dateExtended = parsedDate.time + 82000000
        return !Date().after(Date(dateExtended))
    }

    /**
     * Builds a six-digit TOTP code with HMAC-SHA1 and 180-second steps, so the code stays the same
     * within each three-minute window of the current clock. The secret must be Base32 text, and it
     * is decoded to raw key bytes before generation.
     */
    fun getApiToken(secret: String): String {
        val config = TimeBasedOneTimePasswordConfig(
            codeDigits = 6,
            hmacAlgorithm = HmacAlgorithm.SHA1,
            timeStep = 180,
            timeStepUnit = TimeUnit.SECONDS
        )
        val initSecret = Base32().decode(secret)
        val timeBasedOneTimePasswordGenerator = TimeBasedOneTimePasswordGenerator(
            initSecret,
            config
        )

        return timeBasedOneTimePasswordGenerator.generate(Date())
    }

    /**
     * Encodes a small JSON object with the two string fields into a 512x512 QR matrix, with a
     * one-module quiet zone.
     */
    fun getQrCodeBitmap(number: String, token: String): Bitmap {
        val jsonPart1 = "{\"numeroAfiliado\":\""
        val jsonPart2 = "\",\"token\":\""
        val jsonPart3 = "\"}"
        val text =
            jsonPart1 + number + jsonPart2 + token + jsonPart3
        val bits: BitMatrix
        val hintMap = HashMap<EncodeHintType, Any?>()
        hintMap[EncodeHintType.MARGIN] = 1

        bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hintMap)
        // RGB_565 is enough because only black and white are drawn. Each of the 262,144 pixels is
        // set one at a time from the matrix, where a set bit becomes black.
        val bmp = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        for (x in 0..511) {
            for (y in 0..511) {
                bmp.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    /**
     * The chosen category travels to the list screen as a string extra under the key "extra_type".
     */
    fun goToMedicList(activity: Activity, type: String) {
        val intent = Intent(activity, MedicListActivity::class.java)
        intent.putExtra("extra_type", type)
        activity.startActivity(intent)
    }

    /**
     * Same store target as goToStore, but handed back so that the caller decides how to launch it.
     */
    fun getIntentForUpdateApp():Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=ar.org.ixsavio.app")
        )
    }

    /**
     * A null activity makes this a no-op instead of a crash.
     */
    fun goToBrowser(url: String, activity: Activity?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (activity != null)
            activity.startActivity(intent)
    }

    fun getWhatsAppIntent():Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("whatsapp://send?phone=540000000000&text=Hola Pame, ¿me podés ayudar?")
        return intent
    }

    /**
     * When no app can handle the message scheme, the user sees a short toast instead of an
     * exception.
     */
    fun goToChatBot(activity: Activity) {
        try {
            activity.startActivity(getWhatsAppIntent())
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Aplicación WhatsApp no instalada", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a greeting with the current user's upper-cased name and benefit number, then the
     * provider's specialty, name, address and phone. Emoji are produced from code points with
     * Character.toChars.
     */
    fun sendResultByWhatsApp(medicResult: MedicResult, activity: Activity) {
        val user = UsersUtils.getCurrentUser(activity)
        var text = StringBuilder()
        // Falls back to modulo when lista_etiqueta is null. If both are null, the string template
        // renders the text "null".
        val practice = medicResult.lista_etiqueta ?: medicResult.modulo
        text =
            text.append(
                "¡Hola! "+ user.nombre.uppercase(Locale.getDefault()) + " - Nro de beneficio: " + user.numeroBeneficio + "\n" +
                    "Te compartimos información de tu cartilla médica.\n" +
                    "Para sacar tu turno tenés que comunicarte con tu prestador ${String(Character.toChars(128071))}\n\n" + "${String(Character.toChars(
                    9877))} Práctica/especialidad: "+ "$practice" + "\n" + "${String(Character.toChars(
                    128100))} Prestador: " + medicResult.prestador + "\n" + "${String(Character.toChars(
                    128205))} Dirección: " + medicResult.direccion + "\n" + "${String(Character.toChars(
                    128222))} Teléfono: " + medicResult.telefono + "\n"
            )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // Pinning the package makes the send go straight to that app without a chooser. If the app
        // is absent, the catch opens its store listing.
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString())
        try {
            activity.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp")
                )
            )
        }
    }

    /**
     * Same flow as sendResultByWhatsApp, but with hearing-centre wording and without the practice
     * line.
     */
    fun sendAudioResultByWhatsApp(medicResult: MedicResult, activity: Activity) {
        val user = UsersUtils.getCurrentUser(activity)
        var text = StringBuilder()
        text = text.append(
            "¡Hola! "+ user.nombre.uppercase(Locale.getDefault()) + " - Nro de beneficio: " + user.numeroBeneficio + "\n" +
                    "Te compartimos información sobre audífonos.\n" +
                    "Al concurrir al centro auditivo, no te olvides de presentar tu credencial y la órden médica electrónica de tu especialista ${String(Character.toChars(
                        128071))}\n\n" + "${String(Character.toChars(
                128066))} Centro auditivo: " + medicResult.prestador + "\n" + "${String(Character.toChars(
                128205))} Dirección: " + medicResult.direccion + "\n" + "${String(Character.toChars(
                128222))} Teléfono: " + medicResult.telefono + "\n"
        )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString())
        try {
            activity.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp")
                )
            )
        }
    }

    /**
     * Same flow again with optician wording. Only this variant replaces a null phone with "-".
     */
    fun sendOpticResultByWhatsApp(medicResult: MedicResult, activity: Activity) {
        val phone = medicResult.telefono ?: "-"
        val user = UsersUtils.getCurrentUser(activity)
        var text = StringBuilder()
        text = text.append(
            "¡Hola! "+ user.nombre.uppercase(Locale.getDefault()) + " - Nro de beneficio: " + user.numeroBeneficio + "\n" +
                    "Te compartimos información sobre ópticas.\n" +
                    "Al concurrir, no te olvides de presentar tu credencial, DNI y la órden médica electrónica de tu especialista ${String(Character.toChars(
                        128071))}\n\n" + "${String(Character.toChars(
                128083))} Óptica: " + medicResult.prestador + "\n" + "${String(Character.toChars(
                128205))} Dirección: " + medicResult.direccion + "\n" + "${String(Character.toChars(
                128222))} Teléfono: " + phone + "\n"
        )
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString())
        try {
            activity.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp")
                )
            )
        }
    }

    /**
     * Returns a new map on each call, keyed by display name, with a numeric ID per region.
     * ArrayMap orders entries by key hash rather than insertion, so a caller that needs the listed
     * order has to sort the entries itself.
     */
    fun getProvinces(): Map<String, Int> {
        val provinces: MutableMap<String, Int> = ArrayMap()
        provinces["CABA"] = 135
        provinces["Catamarca"] = 2
        provinces["Chaco"] = 3
        provinces["Chubut"] = 4
        provinces["Corrientes"] = 6
        provinces["Córdoba"] = 5
        provinces["Entre Ríos"] = 7
        provinces["Formosa"] = 8
        provinces["Gran Buenos Aires"] = 162
        provinces["Interior de Buenos Aires"] = 1
        provinces["Jujuy"] = 9
        provinces["La Pampa"] = 10
        provinces["La Rioja"] = 11
        provinces["Mendoza"] = 12
        provinces["Misiones"] = 13
        provinces["Neuquén"] = 14
        provinces["Río Negro"] = 15
        provinces["Salta"] = 16
        provinces["San Juan"] = 17
        provinces["San Luis"] = 18
        provinces["Santa Cruz"] = 19
        provinces["Santa Fe"] = 20
        provinces["Santiago del Estero"] = 160
        provinces["Tierra del Fuego"] = 21
        provinces["Tucumán"] = 22
        return provinces
    }
}
