/*
 * Immutable value holding a message and a reason, both non-null strings.
 */
package ar.org.ixsavio.app.mvp.model

data class ApiError(
    val message: String,
    val reason: String,
)
