package app.sink;

import ad.v_2;

import java.io.IOException;

import ld.l_2;

import pe.a0_2;
import pe.f_2;
import pe.j_2;

// Once the delegate throws, the error goes to onException and later writes, flushes and closes are skipped.
public class FaultHidingSink extends j_2 {

  /**
   * Receives every IOException the delegate throws; invoked once at most, since the first failure
   * sets hasErrors and blocks later calls.
   */
  private final l_2<IOException, v_2> onException;

  private boolean hasErrors;

  public FaultHidingSink(a0_2 delegate, l_2<? super IOException, v_2> onException) {
    super(delegate);
    this.onException = (l_2<IOException, v_2>) onException;
  }

  public void c0(f_2 source, long byteCount) {
    if (hasErrors) {
      // The source is still drained after a failure, so callers see the bytes consumed as if the
      // write succeeded.
      source.skip(byteCount);
      return;
    }
    try {
      super.c0(source, byteCount);
    } catch (IOException e) {
      // Set before the callback runs, so a callback that writes back into this sink is skipped
      // instead of retrying the delegate.
      hasErrors = true;
      onException.b(e);
    }
  }

  public void flush() {
    if (hasErrors) {
      return;
    }
    try {
      super.flush();
    } catch (IOException e) {
      hasErrors = true;
      onException.b(e);
    }
  }

  public void close() {
    // After a failure the delegate is never closed through this sink.
    if (hasErrors) {
      return;
    }
    try {
      super.close();
    } catch (IOException e) {
      hasErrors = true;
      onException.b(e);
    }
  }
}
