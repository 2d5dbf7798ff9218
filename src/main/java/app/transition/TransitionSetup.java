package app.transition;

public class TransitionSetup extends TransitionSet {
  public TransitionSetup() {
    this.setupTransitions();
  }

  private void setupTransitions() {
    // Ordering is set first, then the three children are added in the order they keep.
    this.setOrdering(1);
    this.addTransition(new TransitionFade(2))
            .addTransition(new TransitionMove())
            .addTransition(new TransitionFade(1));
  }
}
