/*
 * Callback that stores a laid-out element's top-left corner, converted to window coordinates, into
 * the given state on each call.
 */
package ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class OffsetCapture(
    private val offsetState: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coo: LayoutCoordinates) {
        offsetState.value = coo.localToWindow(Offset.Zero)
    }
}
