/*
 * Lazily builds one SocketGuard per SocketGuardInitTask through exec and caches it in guard, so
 * later calls return that first result whatever Context they pass.
 */
package tw.com.belveren.core.socket.component

import android.content.Context

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.security.socket.SocketGuard

internal class SocketGuardInitTask {
  private var guard: SocketGuard? = null

  fun newOrGetSocketGuard(ctx: Context): SocketGuard {
    val result = guard
    return if (result != null) {
      result
    } else {
      // Re-reads guard under the lock so two threads that both saw null do not each run exec;
      // calling exec directly never stores into guard.
      synchronized(this) {
        return guard ?: exec(ctx).also { guard = it }
      }
    }
  }

  fun exec(ctx: Context): SocketGuard = JniLib1708582744.cL(this, ctx, 4402) as SocketGuard
}
