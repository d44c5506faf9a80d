package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.Province

interface PhonesView : BaseView {

    /**
     * The province may have no departments; then its own phones apply.
     */
    fun onProvinceLoaded(province: Province)
}
