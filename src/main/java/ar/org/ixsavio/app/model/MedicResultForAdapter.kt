/*
 * Wraps an optional title and an optional MedicResult, either of which may be null.
 */
package ar.org.ixsavio.app.model

data class MedicResultForAdapter(
        val title: String?,
        val result: MedicResult?
)
