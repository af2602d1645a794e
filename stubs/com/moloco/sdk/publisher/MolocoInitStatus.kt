/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** How the Moloco SDK's initialisation ended, with its description. */
data class MolocoInitStatus(val initialization: Initialization, val description: String)

/** Whether an initialisation succeeded. */
enum class Initialization {
    SUCCESS,
    FAILURE,
}
