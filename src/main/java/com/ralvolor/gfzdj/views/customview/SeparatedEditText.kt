package com.ralvolor.gfzdj.views.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.ConvertUtils

/**
 * Code input that shows each typed character in a box of its own, e.g. the four digits of a mail
 * code. The number of boxes is android:maxLength from the layout, 4 when it is not given; getText()
 * still returns the characters as one string. The box to be filled next is outlined in the text
 * colour, the others in the hint colour.
 */
class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val boxCount: Int
    private val gap = ConvertUtils.dp2px(10f).toFloat()
    private val corner = ConvertUtils.dp2px(6f).toFloat()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ConvertUtils.dp2px(1f).toFloat()
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        boxCount = attrs?.getAttributeIntValue(ANDROID, "maxLength", 4)?.takeIf { it > 0 } ?: 4
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        if (attrs?.getAttributeValue(ANDROID, "inputType") == null) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        if (attrs?.getAttributeValue(ANDROID, "background") == null) {
            background = null
        }
        isCursorVisible = false
        isLongClickable = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return
        // Without a fixed height the view is as tall as one box, up to 56 dp.
        val boxWidth = (measuredWidth - paddingLeft - paddingRight - gap * (boxCount - 1)) / boxCount
        val wanted = minOf(boxWidth, ConvertUtils.dp2px(56f).toFloat()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, resolveSize(maxOf(wanted, measuredHeight), heightMeasureSpec))
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Characters are only added or removed at the end, so the caret is kept there.
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val availableWidth = width - paddingLeft - paddingRight - gap * (boxCount - 1)
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        // Boxes are at most square and the row of them is centred.
        val size = minOf(availableWidth / boxCount, availableHeight)
        if (size <= 0) return
        val startX = left + (availableWidth - size * boxCount) / 2
        val startY = top + (availableHeight - size) / 2

        val content = text?.toString() ?: ""
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        textPaint.typeface = typeface
        val baseline = startY + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until boxCount) {
            val x = startX + i * (size + gap)
            box.set(x, startY, x + size, startY + size)
            boxPaint.color = if (i == content.length && isFocused) currentTextColor else currentHintTextColor
            canvas.drawRoundRect(box, corner, corner, boxPaint)
            if (i < content.length) {
                canvas.drawText(content[i].toString(), box.centerX(), baseline, textPaint)
            }
        }
    }

    companion object {
        private const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
