/*
 * Inflates the shared empty-state layout for list screens. It fills the layout's text and, in the
 * second overload, also its image.
 */
package com.fenrivan.library.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenrivan.library.R

class ListHelper {
    companion object {
        fun getEmptyView(
            context: Context,
            text: String
        ): View {
            // Inflated with a null parent, so the returned view is not attached anywhere and the
            // caller decides where it goes.
            val view = LayoutInflater.from(context).inflate(R.layout.view_empty, null)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = text
            return view
        }

        /**
         * Unlike the first overload, which leaves the image the layout declares, this one replaces
         * it with imageRes, which must be a drawable resource id.
         */
        fun getEmptyView(
            context: Context,
            text: String,
            imageRes: Int
        ): View {
            val view = LayoutInflater.from(context).inflate(R.layout.view_empty, null)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = text
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            imageView.setImageResource(imageRes)
            return view
        }
    }
}
