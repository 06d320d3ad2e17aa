package com.cylara.identity.helpers

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.core.util.Consumer

import com.cylara.identity.android.integration.IdentityCrossAppContract
import com.cylara.identity.viewmodels.LoginCrossAppViewModel
import com.cylara.news.ui.view.ViewActionRunnable
import com.urbanairship.PrivacyManager
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionPromptFallback
import com.urbanairship.permission.PermissionStatus
import com.urbanairship.push.PushManager

import java.util.concurrent.ExecutorService

/**
 * The kind selects the branch: 0 treats target and payload as a failure callback and view model,
 * any other value as a push manager and success runnable.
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

      else -> {
        val manager = target as PushManager
        val onSuccess = payload as ViewActionRunnable?
        val status = result as PermissionStatus?

        val executor: ExecutorService = PushManager.D

        // After a grant the request flag is cleared so the prompt is not asked for again.
        if (status == PermissionStatus.GRANTED) {
          manager.e.o(
            "com.urbanairship.push.REQUEST_PERMISSION_KEY",
            false)
          onSuccess?.run()
        } else if (manager.g.d(PrivacyManager.Feature.d) &&
          manager.n.g &&
          manager.A &&
          manager.e.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false) &&
          manager.e.b("com.urbanairship.push.REQUEST_PERMISSION_KEY", true) &&
          manager.f.a().F) {

          // The permission is requested only when every preceding check holds; otherwise the
          // success runnable runs at once.
          manager.k.d(
            Permission.DISPLAY_NOTIFICATIONS,
            false,
            PermissionPromptFallback.None,
            androidx.window.layout.a_2(onSuccess, 3))

          // The flag is cleared right after asking, so the request is made only once.
          manager.e.o(
            "com.urbanairship.push.REQUEST_PERMISSION_KEY",
            false)
        } else {
          onSuccess?.run()
        }
      }
    }
  }
}
