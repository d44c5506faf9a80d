/*
 * Serializable holder of four login fields, each starting as an empty string.
 */
package ar.org.ixsavio.app.model

import java.io.Serializable

class LoginCredentials : Serializable {
    var dniNumber: String = ""
    var gender: String = ""
    var tramitNumber: String = ""
    var cuil: String = ""
}
