/*
 * Specialty and province filter lists, held in reassignable var properties.
 */
package ar.org.ixsavio.app.mvp.model

import ar.org.ixsavio.app.model.Category
import ar.org.ixsavio.app.model.FilterProvince

data class SearchFilters (var especialidades: List<Category>, var provincias: List<FilterProvince>)
