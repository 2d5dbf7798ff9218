/*
 * Wraps a Kotlin (String) -> Unit function so Java adapters can report a section id through
 * notifySectionSelected, rejecting null for both the function and each string passed.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

//(String)->Unit
public final class SectionSelectListener {
  private final Function1<String,Unit> listener;

  public SectionSelectListener(Function1<? super String,Unit> checkboxListener ) {
    Intrinsics.checkNotNullParameter(checkboxListener, "checkboxListner");

    this.listener = (Function1<String, Unit>) checkboxListener;
  }

  public final void notifySectionSelected(String sectionString) {
    Intrinsics.checkNotNullParameter(sectionString, "sectionString");
    listener.invoke(sectionString);
  }
}
