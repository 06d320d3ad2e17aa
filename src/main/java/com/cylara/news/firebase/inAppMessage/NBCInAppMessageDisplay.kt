/*
 * Renders Firebase card messages and reports the user's response back to Firebase. The constructor
 * inflates the card layout once, checks its views and builds both a bottom sheet and a plain
 * dialog. displayMessage stores the callbacks and actions, fills the views and shows one
 * container, picked by isTablet. Clicks and cancels then report through the stored callbacks and
 * close that container; the two action buttons may also start an activity. Other message types
 * only replace the stored callbacks, and onDestroy closes both containers.
 */
package com.cylara.news.firebase.inAppMessage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.extension.isTablet
import com.cylara.news.home.databinding.LayoutFirebaseInappCardBinding
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Shows Firebase in-app card messages in a bottom sheet, or in a dialog on tablets.
 */
class NBCInAppMessageDisplay(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) : FirebaseInAppMessagingDisplay, View.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Set by each displayMessage call and used by onClick and onCancel. Before the first message
     * it is null, and the reports are skipped.
     */
    private var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null
    /**
     * Both actions come from the last card shown and stay until the next card replaces them. The
     * secondary action may be null.
     */
    private var primaryAction: Action? = null
    private var secondaryAction: Action? = null
    /**
     * Built by hand in init from the inflated view. The same root view goes into whichever
     * container is shown.
     */
    private val binding: LayoutFirebaseInappCardBinding
    /**
     * Both containers exist from construction; displayMessage and dismissDialog pick one of them
     * with isTablet.
     */
    private val bottomSheetDialog: BottomSheetDialog
    private val dialog: Dialog


    /**
     * Inflates without a parent, then checks each required child: a missing one throws through
     * missingView, while the indicator may be absent. Listeners are set last, with this object
     * handling all three clicks and both containers' cancels.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_firebase_inapp_card, null, false)
        // id is reassigned before each lookup, so missingView reports the id that was not found.
        var id: Int = R.id.closeIcon
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: view.missingView(id)
        id = R.id.end
        // The guideline lookups only verify that the views exist; their results are discarded.
        ViewBindings.findChildViewById<Guideline>(view, id) ?: view.missingView(id)
        // the indicator is optional in the layout
        val indicator = ViewBindings.findChildViewById<View>(view, R.id.indicator)
        id = R.id.primary_button
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            ?: view.missingView(id)
        id = R.id.secondary_button
        val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            ?: view.missingView(id)
        id = R.id.start
        ViewBindings.findChildViewById<Guideline>(view, id) ?: view.missingView(id)
        id = R.id.subject
        val subject = ViewBindings.findChildViewById<TextView>(view, id)
            ?: view.missingView(id)
        id = R.id.title
        val title = ViewBindings.findChildViewById<TextView>(view, id)
            ?: view.missingView(id)
        // The arguments are positional and follow the binding class's constructor order, with the
        // indicator allowed to be null.
        binding = LayoutFirebaseInappCardBinding(
            view as ConstraintLayout,
            closeIcon,

            indicator,
            primaryButton,
            secondaryButton,

            subject,
            title
        )
        // The bottom sheet is styled by BottomSheetDialogStyle; the plain dialog uses the default
        // theme.
        bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
        dialog = Dialog(context)
        closeIcon.setOnClickListener(this)
        primaryButton.setOnClickListener(this)
        secondaryButton.setOnClickListener(this)
        // Both containers send back-press and outside-touch cancels to onCancel. The dismiss()
        // calls elsewhere do not trigger it, so closing after a click is not reported twice.
        bottomSheetDialog.setOnCancelListener(this)
        dialog.setOnCancelListener(this)
    }

    /**
     * Returning Nothing lets each elvis in init yield a non-null view. The message carries the
     * full resource name, in the form package:id/name.
     */
    private fun View.missingView(id: Int): Nothing {
        val missingId: String = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * The callbacks are stored before the type check, so a non-card message replaces them but
     * shows nothing.
     */
    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        this.callbacks = callbacks
        if (inAppMessage is CardMessage) {
            val message: CardMessage = inAppMessage as CardMessage
            // Missing texts become empty strings, and the views below hide any empty text.
            val title: String = message.title.text ?: ""
            val subject: String = message.body?.text ?: ""
            val primaryAction: Action = message.primaryAction
            val primaryActionText: String = primaryAction.button?.text?.text ?: ""
            val secondaryAction: Action? = message.secondaryAction
            val secondaryActionText: String = secondaryAction?.button?.text?.text ?: ""
            val card = Card(title, subject, primaryActionText, secondaryActionText)
            binding.apply {
                this.title.text = title
                // Each view goes GONE when its text is empty. For example, a card with no
                // secondary action gets secondaryActionText "" and shows no secondary button.
                this.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
                this.subject.text = subject
                this.subject.visibility = if (subject.isEmpty()) View.GONE else View.VISIBLE
                primaryButton.text = primaryActionText
                primaryButton.visibility = if (primaryActionText.isEmpty()) View.GONE else View.VISIBLE
                secondaryButton.text = secondaryActionText
                secondaryButton.visibility = if (secondaryActionText.isEmpty()) View.GONE else View.VISIBLE
                // Saved for onClick, which reports and follows these actions.
                this@NBCInAppMessageDisplay.primaryAction = primaryAction
                this@NBCInAppMessageDisplay.secondaryAction = secondaryAction
            }
            // dismissDialog asks the same question again when closing, so it closes the container
            // chosen here.
            val isTablet = context.isTablet()

            if (isTablet) {
                // Tablets get a fixed 538 by 404 dp window, converted to pixels with dpToPx.
                val layoutParams = ViewGroup.LayoutParams(
                    538.dpToPx(),
                    404.dpToPx()
                )
                dialog.apply {
                    window?.setBackgroundDrawableResource(R.drawable.dialog_background)
                    // Passing layout params sizes the card inside the dialog to those pixel
                    // values.
                    setContentView(binding.root, layoutParams)
                    show()
                }
            } else {
                // Phones show the card in the bottom sheet at the layout's own size.
                bottomSheetDialog.apply {
                    setContentView(binding.root)
                    show()
                }
            }
        }
    }

    /**
     * Handles clicks on the close icon and the two action buttons.
     */
    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id; a null view does nothing.
        when (v?.id) {
            null -> Unit
            R.id.primary_button -> {
                // Reports the click and closes the container first. With no action URL the method
                // returns there; otherwise an ACTION_VIEW intent opens the URL.
                callbacks?.messageClicked(primaryAction!!)
                dismissDialog()
                val uri = Uri.parse(primaryAction?.actionUrl ?: return)
                val intent =
                    Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
            R.id.secondary_button -> {
                // Only URLs containing "mail" do more than report and close. The recipient is the
                // last "/"-separated segment, so "a/b/c" mails "c".
                callbacks?.messageClicked(secondaryAction!!)
                dismissDialog()
                secondaryAction?.actionUrl?.let { action ->
                    if (action.contains("mail")) {
                        val parts = action.split("/")
                        val emailto = arrayOf(parts.last())
                        val emailSubject =
                            context.getString(R.string.app_name).plus(" App FeedBack")
                        // ACTION_SENDTO with a bare mailto: URI targets email apps, which take the
                        // recipients from EXTRA_EMAIL as a String array.
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(Intent.EXTRA_EMAIL, emailto)
                        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)

                        // Construct the email message with device information
                        val reportingUtils = ReportingUtils(context, preferenceStorage, configUtils)
                        // The body starts with blank lines and a divider, then the version line,
                        // then one device fact per line.
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n\n\n----------------\n\n"
                                .plus(context.getString(R.string.feedback_app_version, "8.6.1"))
                                .plus("\n")
                                .plus(reportingUtils.deviceChipsetModel).plus("\n")
                                .plus(reportingUtils.deviceModel)
                                .plus("\n")
                                .plus(reportingUtils.deviceBrand)
                                .plus("\n")
                                .plus(reportingUtils.deviceName)
                                .plus("\n")
                                .plus(reportingUtils.androidVersion)
                                .plus("\n")
                                .plus(reportingUtils.additionalInfo)
                        )
                        context.startActivity(intent)
                    }
                }
            }
            R.id.closeIcon -> {
                // A close-icon tap is reported as a CLICK dismissal.
                callbacks?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
                dismissDialog()
            }
        }
    }

    /**
     * Runs on a back press or an outside touch, which the code reports as UNKNOWN_DISMISS_TYPE
     * before closing.
     */
    override fun onCancel(dialogInterface: DialogInterface?) {
        callbacks?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        dismissDialog()
    }

    /**
     * Closes whichever container is showing, so no window outlives the activity that owns this
     * display.
     */
    fun onDestroy() {
        // Calling dismiss on a container that is not showing has no effect, so both are closed
        // without checking which one is up.
        dialog.dismiss()
        bottomSheetDialog.dismiss()
    }

    /**
     * Uses the same isTablet test as displayMessage, so it closes the container that test opened.
     */
    private fun dismissDialog() {
        if (context.isTablet())
            dialog.dismiss()
        else
            bottomSheetDialog.dismiss()
    }
}
