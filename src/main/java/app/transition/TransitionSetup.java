/*
 * A transition set that plays a fade-out, then a bounds change, then a fade-in.
 */
package app.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class TransitionSetup extends TransitionSet {
  public TransitionSetup() {
    this.setupTransitions();
  }

  private void setupTransitions() {
    // Ordering 1 is sequential, so each child starts only after the previous one ends.
    this.setOrdering(1);
    this.addTransition(new Fade(2))
            .addTransition(new ChangeBounds())
            .addTransition(new Fade(1));
  }
}
