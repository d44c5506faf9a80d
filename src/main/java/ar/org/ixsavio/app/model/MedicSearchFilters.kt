/*
 * Serializable search filter set whose type is fixed at construction; every other filter is
 * mutable and most start null.
 */
package ar.org.ixsavio.app.model

import java.io.Serializable

class MedicSearchFilters(val type: String) : Serializable {
    var idCategory: Int? = null
    var idModule: Int? = null
    var idProvince: Int? = null
    var idDepartment: Int? = null
    var freeField: String? = null
    var cap: Boolean? = null
    var listNotAssigned: String = "N"
    var cugeo: Int? = null
    /**
     * Starts at 1, not 0.
     */
    var offset: Int = 1
    var searchTitle: String? = null
}
