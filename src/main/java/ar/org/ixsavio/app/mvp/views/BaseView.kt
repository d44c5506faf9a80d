/*
 * Shared MVP view contract: a context, three error callbacks, and showing or hiding progress.
 */
package ar.org.ixsavio.app.mvp.views

import android.content.Context

interface BaseView {

    val mvpContext: Context?

    fun onGenericError()

    fun onNoInternetConnection()

    fun onErrorCode(code: Int, message: String)

    fun hideProgressView()

    fun showProgressView()

}
