/*
 * Shows a list of index letters in a RecyclerView. Callers pass a string array through setData,
 * and each position inflates item_letter_index and shows one string at a small fixed size.
 */
package com.ralvolor.gfzdj.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvolor.zdjczb.R

class LetterIndexAdapter : RecyclerView.Adapter<LetterIndexAdapter.VH>() {
    /**
     * Stays empty until setData runs, so getItemCount returns 0 and no rows are drawn.
     */
    private var array = arrayOf<String>()
    fun setData(array: Array<String>) {
        this.array = array
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_letter_index,
            parent,
            false
        )
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(com.example.gfzdj.R.id.mTvLetter)
        textView.text = array[position]
        // This float overload of setTextSize takes sp units, so every letter is 10sp.
        textView.textSize = 10f
    }

    override fun getItemCount(): Int = array.size
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
