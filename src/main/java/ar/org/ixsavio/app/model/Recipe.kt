package ar.org.ixsavio.app.model

/**
 * Pairs the numero and vencimiento strings with a list of Medicine entries.
 */
data class Recipe(val numero: String, val vencimiento: String, val medicamentos: List<Medicine>)
