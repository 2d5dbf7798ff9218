/*
 * Builds a Handler on the main looper, asynchronous where the platform allows, and wraps it as the
 * shared mainDispatcher. Any exception during that build is swallowed by runCatching and leaves
 * mainDispatcher null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
  @Volatile
  private var choreographer:Choreographer? = null

  @JvmField
  val mainDispatcher:MainDispatcher? = runCatching  {
    HandlerContext(Looper.getMainLooper().createHandler(true))
  }.getOrNull()

  @JvmStatic
  fun Looper.createHandler(async:Boolean):Handler {
      return when {
          // On API 28 and later, the static createAsync factory is invoked reflectively with this
          // looper as its argument.
          async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
              Handler::class.java.getDeclaredMethod(
                  "createAsync" , Looper::class.java
              ).invoke(null , this) as Handler
          }
          // Below API 28, the three-argument constructor with the async flag is tried. If it is
          // absent, a plain synchronous Handler is returned instead.
          async -> {
              try {
                  Handler::class.java.getDeclaredConstructor(
                      Looper::class.java ,
                      Handler.Callback::class.java ,
                      Boolean::class.java
                  )
              } catch (e:NoSuchMethodException) {
                  null
              }?.run { newInstance(this@createHandler , null , true) }
                  ?: Handler(this@createHandler)
          }
          else -> Handler(this@createHandler)
      }

  }
}
