/*
 * Seeks the player's session to targetSeeks each time it is invoked.
 */
package unnamed

class PlayerSeekTask(val player: PlaybackHolder, val targetSeeks: Long) :
    () -> Unit {
    override fun invoke() {
        player.session().seeker().seekTo(targetSeeks)
    }
}
