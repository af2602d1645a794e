/*
 * Holds the display title of one menu entry and nothing else.
 */
package app.feed.cards

class MenuItem2(val title: String) {

}
