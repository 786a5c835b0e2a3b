/*
 * Turns vertical touches on a RecyclerView into letter picks from A to Z, treating each letter as
 * a 17dp row counted from the top. DOWN and MOVE report a letter through onMoveClickListener only
 * when the index changes, and UP reports -1 with an empty string so the listener can clear its
 * display. The touch is still passed on to RecyclerView afterward.
 */
package com.ralvolor.gfzdj.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AlphabetIndexer
import androidx.recyclerview.widget.RecyclerView
import com.ralvolor.gfzdj.utils.ScreenUtil

class LetterIndexRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var alphabetIndexer: AlphabetIndexer? = null
    private var lastAlphabetIndex = 0
    var onMoveClickListener: ((Int, String) -> Unit)? = null
    private var itemHeight = 0

    val alphabetArray = arrayOf(
        "A", "B", "C", "D", "E",
        "F", "G", "H", "I", "J",
        "K", "L", "M", "N", "O",
        "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y",
        "Z"
    )

    init {
        itemHeight = ScreenUtil.dp2px(context, 17)
        // -1 means no letter has been reported yet, so the first DOWN always fires the listener.
        lastAlphabetIndex = -1
    }

    /**
     * 触摸屏幕事件
     *
     * @param e   点击
     * @return 是否被消费
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                val index = getNowAlphabetIndex(e!!.y)
                if (lastAlphabetIndex != index) {
                    lastAlphabetIndex = index
                    onMoveClickListener?.invoke(index, alphabetArray[index])
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val index = getNowAlphabetIndex(e!!.y)
                if (lastAlphabetIndex != index) {
                    lastAlphabetIndex = index
                    onMoveClickListener?.invoke(index, alphabetArray[index])
                }
            }

            MotionEvent.ACTION_UP -> {
                lastAlphabetIndex = -1
                onMoveClickListener?.invoke(-1, "")
            }

            else -> {
            }
        }

        return super.onTouchEvent(e)
    }

    private fun getNowAlphabetIndex(rawY: Float): Int {
        // Example: if 17dp is 51px, y = 120 gives 2, which is letter C. Results are clamped to
        // 0..25, so touches above the top give A and touches below the last row give Z.
        var index = (rawY / itemHeight).toInt()
        if (index <= 0) {
            index = 0
        } else if (index >= alphabetArray.size - 1) {
            index = alphabetArray.size - 1
        }
        return index
    }
}
