/*
 * Read-only order contract: String getters for order details plus one validity flag.
 */
package ar.org.ixsavio.app.interfaces

interface IOrder {
    fun getProff(): String
    fun getLocation(): String
    fun isValid(): Boolean
    fun getDate(): String
    fun getNumber(): String
    fun getHour(): String
    fun getDescription(): String
    fun getCod(): String
}
