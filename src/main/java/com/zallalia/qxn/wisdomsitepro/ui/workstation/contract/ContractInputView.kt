/*
 * Custom input field that pairs a title label with an edit box. The constructor inflates the
 * layout and reads the ContractInputView attributes to set the title, its color, the hint, the
 * keyboard type, a length limit and a locked state. After that, callers read and write the text
 * through getContent/setContent or the content property, change the title, or lock the box later
 * with disableInput. While the edit box is disabled, onInterceptTouchEvent keeps touches away from
 * it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout

import com.zallalia.qxn.wisdomsitepro.R
import kotlinx.android.synthetic.main.view_contract_input_view.view.*

/**
 * @file 自定义输入框
 */
class ContractInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_contract_input_view, this)
        // Attributes are read by index. A missing title gives null text, a missing hint falls back
        // to "请输入", inputType defaults to 1 (multi-line text) and maxLength defaults to 0 (no
        // limit).
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContractInputView)
        val title: String? = typedArray.getString(4)
        val hint: String? = typedArray.getString(0)
        val inputType: Int = typedArray.getInt(1, 1)
        val maxLength: Int = typedArray.getInt(2, 0)
        val titleColor: Int = typedArray.getColor(5,
                resources.getColor(R.color.color_main))
        val disable: Boolean = typedArray.getBoolean(3, false)
        typedArray.recycle()

        titleText.text = title
        titleText.setTextColor(titleColor)
        contentEdit.hint = hint ?: "请输入"
        // Values outside 0 to 3 leave the edit box with the input type set in its layout.
        when (inputType) {
            0 -> {
                contentEdit.inputType = InputType.TYPE_CLASS_NUMBER
            }
            1 -> {
                contentEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            2 -> {
                contentEdit.inputType = InputType.TYPE_CLASS_PHONE
            }
            3 -> {
                contentEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }
        // A locked box is made both disabled and unfocusable, while an editable box only has its
        // compound drawables removed.
        if (disable) {
            contentEdit.isEnabled = false
            contentEdit.isFocusable = false
        } else {
            contentEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // Assigning filters replaces any existing ones, so a value of 10 allows at most ten
        // characters; 0 or less adds no filter.
        if (maxLength > 0) {
            contentEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

    }

    fun getContent(): String {
        // The text is trimmed, so a box holding only spaces reads as empty.
        return contentEdit.text.toString().trim()
    }

    fun setContent(content: String?) {
        contentEdit.setText(content)
    }

    // Callers use both `content` and getContent()/setContent(); Kotlin makes no property of a
    // Kotlin class's get/set functions, so the property is declared here (JVM names kept apart).
    var content: String
        @JvmName("content") get() = getContent()
        @JvmName("content") set(value) = setContent(value)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the edit box is disabled, this view claims every touch so taps never reach the
        // children; when it is enabled, FrameLayout's usual handling applies.
        return if (contentEdit.isEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    // Callers use both `title =` and setTitle(), as with content above.
    var title: String?
        @JvmName("title") get() = titleText.text.toString()
        @JvmName("title") set(value) = setTitle(value)

    fun disableInput() {
        // Unlike the locked attribute, this call leaves focusability unchanged.
        contentEdit.isEnabled = false
        contentEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    val editView: EditText get() {
        return contentEdit
    }
}
