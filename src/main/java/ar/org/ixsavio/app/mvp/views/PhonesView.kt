package ar.org.ixsavio.app.mvp.views

import ar.org.ixsavio.app.model.Province

interface PhonesView : BaseView {

    /**
     * Implementers must handle a null province.
     */
    fun onProvinceLoaded(province: Province?)
}
