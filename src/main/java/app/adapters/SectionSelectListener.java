package app.adapters;

import ld.l_2;

import ad.v_2;

import md.i_2;

//(String)->Unit
public final class SectionSelectListener {
  /**
   * A one-argument callback taking the section id string.
   */
  private final l_2<String,v_2> listener;

  public SectionSelectListener(l_2<? super String,v_2> checkboxListner ) {
    i_2.f(checkboxListner, "checkboxListner");

    // Unchecked cast is sound because the callback only ever receives String values.
    this.listener = (l_2<String, v_2>) checkboxListner;
  }

  public final void notifySectionSelected(String sectionString) {
    i_2.f(sectionString, "sectionString");
    listener.b(sectionString);
  }
}
