package com.cylara.identity.helpers

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.core.util.Consumer

import com.cylara.identity.android.integration.IdentityCrossAppContract
import com.cylara.identity.viewmodels.LoginCrossAppViewModel

/**
 * The kind selects the branch: 0 treats target and payload as a failure callback and view model
 * and reads a sibling app's cross-app answer. (The push SDK's permission branch merged into this
 * class reached only that library's minified internals and is left out.)
 */
internal class PermissionOrResultConsumer(
  private val kind: Int,
  private val target: Any?,
  private val payload: Any?
) : Consumer<Any?> {

  override fun accept(result: Any?) {
    when (kind) {
      0 -> {
        val onFailure = target as () -> Unit
        val viewModel = payload as LoginCrossAppViewModel
        val intent = result as Intent
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one and cast.
        val data = if (Build.VERSION.SDK_INT >= 33) {
          intent.getParcelableExtra("EXTRA-RESULT-APP-DATA", IdentityCrossAppContract.CrossAppResult::class.java)
        } else {
          intent.getParcelableExtra<Parcelable>("EXTRA-RESULT-APP-DATA")
        } as IdentityCrossAppContract.CrossAppResult?

        if (data != null) {
          // A missing result extra does nothing, so neither the failure callback nor login runs.
          when (data) {
            is IdentityCrossAppContract.CrossAppResult.Failure -> onFailure.invoke()
            is IdentityCrossAppContract.CrossAppResult.Success -> viewModel.login(data.token)
          }
        }
      }
    }
  }
}
