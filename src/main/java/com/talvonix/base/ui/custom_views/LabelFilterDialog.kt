/*
 * Shows a bottom sheet with a single-choice list of labels, coloured from an optional colour
 * scheme. The constructor calls create(), which inflates the layout. The list itself is built in
 * onCreate from whatever colorScheme and labels were set beforehand, so the setters need to run
 * before the dialog is first shown. Picking a row or its radio marks only that label as visible,
 * redraws the list, reports it through onLabelSelected and closes the sheet half a second later.
 */
package com.talvonix.base.ui.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.TintableCompoundButton
import android.support.v7.widget.LinearLayoutManager
import com.talvonix.base.R
import com.talvonix.base.data.model.remote.response.AppConfig
import com.talvonix.base.data.model.remote.response.Labels
import kotlinx.android.synthetic.main.bottom_sheet_filter.*

class LabelFilterDialog(
    context: Context
) : BottomSheetDialog(context) {

    private var colorScheme: AppConfig.ColorScheme6? = null
    private var labels: List<Labels>? = ArrayList()
    // Defaults to a no-op, so a selection made with no listener set still works.
    private var onLabelSelected: (Labels?) -> Unit = {}

    init {
        create()
    }

    fun setColorScheme(colorScheme: AppConfig.ColorScheme6?) {
        this.colorScheme = colorScheme
    }

    fun setLabels(labels: List<Labels>?) {
        this.labels = labels
    }

    override fun create() {
        val root = layoutInflater.inflate(R.layout.bottom_sheet_filter, null)
        setContentView(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val labelAdapter = LabelAdapter(colorScheme)
        recycle_tags.adapter = labelAdapter
        recycle_tags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        labelAdapter.setNewData(labels)
        // Tapping the row or its radio button selects the label and closes the sheet
        labelAdapter.setOnItemClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as Labels?
            (labelAdapter.data as List<Labels>).forEach { label ->
                label.setVisible(label.getId()==data?.getId())
            }
            // Only the label whose id equals the tapped one stays visible, and convert shows that
            // flag as the radio's checked state. The 500 ms delay lets the new check appear before
            // dismiss.
            labelAdapter.notifyDataSetChanged()
            onLabelSelected.invoke(data)
            android.os.Handler().postDelayed({dismiss()}, 500)
        })

        // Fires for taps on the radio itself, which convert registers with addOnClickListener, and
        // repeats what the row handler does.
        labelAdapter.setOnItemChildClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as Labels?
            (labelAdapter.data as List<Labels>).forEach { label ->
                label.setVisible(label.getId()==data?.getId())
            }
            labelAdapter.notifyDataSetChanged()
            onLabelSelected.invoke(data)
            android.os.Handler().postDelayed({dismiss()}, 500)
        })

        main.setBackgroundColor(Color.parseColor(colorScheme?.background))
    }

    class LabelAdapter(private val colorScheme: AppConfig.ColorScheme6?) : com.chad.library.adapter.base.BaseQuickAdapter<Labels, com.chad.library.adapter.base.BaseViewHolder>(R.layout.label_layout) {
        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: Labels) {
            // The first state set, with the negative attribute, matches an unchecked radio and
            // takes circle; a checked radio takes circleCheck.
            val colorState = ColorStateList(arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(
                    Color.parseColor(colorScheme?.circle),
                    Color.parseColor(colorScheme?.circleCheck)
            ))
            (helper.getView<android.view.View>(R.id.radio) as TintableCompoundButton).supportButtonTintList = colorState
            helper.setText(R.id.text_label, item.getName())
                    .setChecked(R.id.radio, item.isVisible())
                    .addOnClickListener(R.id.radio)
                    .setTextColor(R.id.text_label, Color.parseColor(colorScheme?.fontColor))
        }
    }

    fun getOnLabelSelected(): (Labels?) -> Unit = onLabelSelected

    fun setOnLabelSelected(onLabelSelected: (Labels?) -> Unit) {
        this.onLabelSelected = onLabelSelected
    }
}
