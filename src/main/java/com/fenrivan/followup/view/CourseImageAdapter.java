/*
 * Thumbnail strip for CourseImagePagerActivity. Each item loads its image with a "?w=300" suffix
 * into a square one seventh of the screen width, with a blue background on the checked position.
 * Tapping a thumbnail moves the host's pager to that index without animation. setImageChecked only
 * stores the index, and rows pick it up on their next bind.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.ImageInfo;
import com.fenrivan.followup.util.DownloadUtil;

import java.util.List;

import me.nereo.multi_image_selector.utils.ScreenUtils;

public class CourseImageAdapter extends RecyclerView.Adapter<CourseImageAdapter.ViewHolder> {
    private List<ImageInfo> list;
    private Context context;
    /**
     * Starts at 0, so the first thumbnail is highlighted until setImageChecked changes it.
     */
    private int currentCheckedPosition;


    public CourseImageAdapter(List<ImageInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the click listener, which casts it to CourseImagePagerActivity, so the adapter
        // must be hosted by that activity.
        context = parent.getContext();
        View view;
        final ViewHolder holder;
        view = LayoutInflater.from(context).inflate(R.layout.inner_course_image, parent, false);
        int screenWidth = ScreenUtils.getScreenSize(context).x;

        // Square items sized from the screen width, e.g. a 1080px screen gives 154x154 thumbnails.
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth/7, screenWidth/7));
        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DownloadUtil.loadImage(holder.iv_photo, list.get(position).imageUrl + "?w=300", R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);
        if(currentCheckedPosition==position){
            holder.itemView.setBackgroundResource(R.color.common_blue);
        }else{
            // Clears the highlight left over on a recycled view.
            holder.itemView.setBackgroundResource(0);
        }

        // Uses getAdapterPosition at click time and jumps the pager there without a smooth scroll.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CourseImagePagerActivity)context).pager.setCurrentItem(holder.getAdapterPosition(), false);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;

        ViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
        }
    }

    public void setImageChecked(int position){
        currentCheckedPosition = position;
    }
}
