/*
 * Callback that hands an implementer a User when the user changes.
 */
package ar.org.ixsavio.app.interfaces

import ar.org.ixsavio.app.model.User

interface FamilyListener {
    fun onUserChange(user: User)
}
