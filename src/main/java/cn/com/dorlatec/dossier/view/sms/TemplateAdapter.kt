/*
 * Shows each template's model_name in a new padded TextView, or one row with the no-data text when
 * the list is null or empty.
 */
package cn.com.dorlatec.dossier.view.sms

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.com.dorlatec.base.ext.dp
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.entity.TemplateData

class TemplateAdapter(val mInfo: List<TemplateData.Template>?) : BaseAdapter() {


    override fun getCount(): Int {
        // Reports one row for a null or empty list so the placeholder row still appears.
        return if (mInfo!=null&& mInfo.isNotEmpty())mInfo.size else 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return  0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return TextView(parent.context).apply {
            setPadding(dp(10), dp(10), dp(10), dp(10))
            // A count of 1 means either one real template or the placeholder, so the list is
            // checked again here.
            if (count==1){
                if (mInfo.isNullOrEmpty()) {
                    setText(R.string.no_data)
                }else{
                    setText(mInfo[position].model_name)
                }
            }else {
                setText(mInfo!![position].model_name)
            }
        }
    }
}
