/*
 * Shows a header row (a title plus a drop-down toggle) above a RecyclerView of up-next items. The
 * whole view is hidden while the article list is empty. setArticles stores the list and installs a
 * fresh adapter. updateViews is the single place that renders state: visibility, title text and
 * color, arrow rotation, and which slice of articles the adapter gets. Tapping the drop-down flips
 * expanded and re-renders. SavedState carries that flag across save and restore. Each row sends
 * taps to the listener's onItemBookmark with the row's model.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter.OnItemClickListener
import com.cylara.news.home.databinding.LayoutUpNextAccordionViewBinding
import com.cylara.news.home.databinding.UpNextVideoCardBinding
import com.cylara.news.news.ui.model.UpNextViewModel
import com.cylara.news.widget.DividerItemDecoration
import com.veldato.nbcots.nbcwashington.android.R

class UpNextAccordionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {
    /**
     * The two-argument inflate places the layout's views inside this LinearLayout.
     */
    private val binding = LayoutUpNextAccordionViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Starts empty, so the updateViews call in init hides the view until articles arrive.
     */
    private var articles: ArrayList<UpNextViewModel> = arrayListOf()
    /**
     * A single lazily created instance, so removeItemDecoration in setArticles finds the same
     * object it added earlier.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(
            context,
            androidx.recyclerview.widget.DividerItemDecoration.VERTICAL,
            R.color.transparent,
            R.dimen.divider_large
        )
    }

    /**
     * Both titles start from the same string and only differ once setCollapsedTitle or
     * setExpandedTitle is called.
     */
    private var collapsedTitle = context.getString(R.string.more_videos)
    private var expandedTitle = context.getString(R.string.more_videos)
    private var expanded = false

    init {
        orientation = VERTICAL
        // No item animations run when updateViews rebinds the list with notifyDataSetChanged.
        binding.upNextList.itemAnimator = null
        binding.dropDown.setOnClickListener(::onClick)
        updateViews()
    }

    /**
     * Each call re-adds the one decoration instance, so the list holds it once, and sets a fresh
     * adapter; the adapter starts empty until updateViews assigns its items.
     */
    fun setArticles(articles: ArrayList<UpNextViewModel>, listener: OnItemClickListener) {
        this.articles = articles
        binding.upNextList.apply {
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            adapter = UpNextAdapter(listener)
        }
        updateViews()
    }

    /**
     * With no articles, it returns after hiding the view and leaves the title, arrow and adapter
     * as they were.
     */
    private fun updateViews() {
        if (articles.isEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        if (expanded) {
            binding.title.setTextColor(context.getColor(R.color.labelColorPrimary))
            binding.title.text = expandedTitle
            binding.dropDown.rotation = 180f
        } else {
            binding.title.setTextColor(context.getColor(R.color.accentColor201))
            binding.title.text = collapsedTitle
            binding.dropDown.rotation = 0f
        }

        // Expanded shows up to five items, collapsed up to two
        val limit = if (expanded) {
            if (articles.size > 5) {
                5
            } else {
                articles.size
            }
        } else {
            if (articles.size > 1) {
                2
            } else {
                articles.size
            }
        }

        ((binding.upNextList.adapter as? UpNextAdapter)?.apply {
            items = articles.subList(0, limit)
            notifyDataSetChanged()
        })
    }

    /**
     * Returns at most five articles whatever the expanded state, matching the expanded limit.
     */
    fun getArticles() = articles.take(5)

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            this.expanded = this@UpNextAccordionView.expanded
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Restoring goes through setExpanded, so the header and list are re-rendered in the saved
        // state.
        setExpanded(savedState.expanded)
    }

    fun setCollapsedTitle(title: String) {
        this.collapsedTitle = title
        updateViews()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        updateViews()
    }

    fun setExpandedTitle(title: String) {
        this.expandedTitle = title
        updateViews()
    }

    private fun onClick(view: View) {
        expanded = !expanded
        updateViews()
    }

    internal class UpNextAdapter(val listener: OnItemClickListener) :
        RecyclerView.Adapter<UpNextViewHolder>() {
        var items: List<UpNextViewModel>? = null

        /**
         * The view type comes from the article's layoutResId, or 0 when there is none.
         * onCreateViewHolder ignores it and always inflates the same card.
         */
        override fun getItemViewType(position: Int): Int {
            return items?.get(position)?.article?.layoutResId ?: DEFAULT_VALUE
        }

        override fun onBindViewHolder(holder: UpNextViewHolder, position: Int) {
            // getItemCount returns 0 while items is null, so binding only happens after items is
            // set.
            val model = items!![position]
            val binding = holder.binding
            // The model is stored as the root's tag so the holder's shared click listener can read
            // it at tap time.
            binding.rootLayout.tag = model
            model.bindContent(binding, holder.onItemClickListener)
        }


        override fun getItemCount() = items?.size ?: DEFAULT_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpNextViewHolder {
            val binding =
                UpNextVideoCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            return UpNextViewHolder(binding, listener)
        }
    }


    internal class UpNextViewHolder(
        val binding: UpNextVideoCardBinding,
        val onItemClickListener: OnItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Created once per holder, it reads the tag on each tap, so it follows whatever model was
         * bound last. It requires the model's article to be non-null.
         */
        private val clickListener = OnClickListener {
            val model = it.tag as UpNextViewModel
            onItemClickListener.onItemBookmark(model.article!!)
        }

        init {
            binding.rootLayout.apply {
                setOnClickListener(clickListener)
            }
        }

        companion object {
            const val CLICK_TYPE_ITEM = 0
        }
    }

    /**
     * Adds the expanded flag after the superclass state. The write (writeValue) and the read
     * (readValue) must stay in the same order.
     */
    class SavedState : BaseSavedState {
        var expanded = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            expanded = `in`.readValue(Boolean::class.java.classLoader) as Boolean
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(expanded)
        }

        override fun toString(): String {
            return ("UpNextDrawerView.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " expanded=" + expanded + "}")
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        /**
         * Serves both as the fallback view type and as the item count when no items are set.
         */
        const val DEFAULT_VALUE = 0
    }
}
