/*
 * Wraps an okio Sink so that IO failures go to a callback and are not thrown to the caller. Write,
 * flush and close pass through to the delegate until the first IOException, which sets hasErrors
 * for the rest of the sink's life.
 */
package app.sink;

import kotlin.Unit;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Sink;
import okio.Buffer;
import okio.ForwardingSink;

// Once the delegate throws, the error goes to onException and later writes, flushes and closes are skipped.
public class FaultHidingSink extends ForwardingSink {

  private final Function1<IOException, Unit> onException;

  /**
   * Never cleared once it is set.
   */
  private boolean hasErrors;

  public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
    super(delegate);
    // The cast narrows the wildcard type so that invoke can be called with an IOException.
    this.onException = (Function1<IOException, Unit>) onException;
  }

  public void write(Buffer source, long byteCount) throws IOException {
    if (hasErrors) {
      // The bytes are still taken out of source, so the caller's buffer drains as if the write had
      // succeeded.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      hasErrors = true;
      onException.invoke(e);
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
      onException.invoke(e);
    }
  }

  public void close() {
    if (hasErrors) {
      return;
    }
    try {
      super.close();
    } catch (IOException e) {
      hasErrors = true;
      onException.invoke(e);
    }
  }
}
