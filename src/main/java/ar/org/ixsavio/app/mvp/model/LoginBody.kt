/*
 * Immutable value of three required strings plus a cuil that may be null.
 */
package ar.org.ixsavio.app.mvp.model

data class LoginBody(
    val dni: String,
    val sexo: String,
    val numeroTramite: String,
    val cuil: String?
)
