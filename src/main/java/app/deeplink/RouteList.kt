/*
 * Holds a list of routes with a cursor. hasNext is true while position is below the list size, and
 * nothing here advances position.
 */
package app.deeplink

class RouteList(val routes: ArrayList<Any>) {

    var position: Int = 0

    constructor() : this(ArrayList())

    fun hasNext(): Boolean {
        return position < routes.size
    }
}
