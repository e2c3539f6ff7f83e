/*
 * Defines a state holder whose transitionTo helper runs a fixed sequence: prepare the new state,
 * report the change, then store it.
 */
package camera

interface StateHolder {
  fun getState(): State?
  fun setState(newState: State)
  fun prepareState(newState: State)
  fun onStateChanged(newState: State, oldState: State?)

  abstract class Defaults {
    companion object {
      // Ignores transitions to the current state and transitions away from a final state
      @JvmStatic
      fun transitionTo(holder: StateHolder, newState: State): Boolean {
        // A null current state counts as not final, so the first transition is always allowed.
        if (newState != holder.getState() &&
          holder.getState()?.isFinal != true
        ) {
          holder.prepareState(newState)
          // This runs before setState, so getState still returns the old state.
          holder.onStateChanged(newState, holder.getState())
          holder.setState(newState)
          return true
        }
        return false
      }
    }
  }
}
