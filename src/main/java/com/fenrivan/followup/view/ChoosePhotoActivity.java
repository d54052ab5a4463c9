/*
 * Lets the user tick photos in a three-column grid and forwards the ticked ones to
 * HealingModifyActivity. onCreate reads healingId and imgList from the launching intent. The
 * adapter draws each BaseImg with a check mark that mirrors its ischeck flag, and tapping an image
 * flips that flag on the shared object and rebinds its row. The commit button, guarded against
 * double taps, calls toAddCourse. That method rejects an empty selection with a toast; otherwise
 * it passes the selected items plus healingId on and finishes this screen.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.BaseImg;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class ChoosePhotoActivity extends LoginDoctorFilterActivity {
   RecyclerView recyclerView;
   /**
    * The same objects the adapter displays; selection lives in each item's ischeck field, so
    * toAddCourse reads it straight from here.
    */
   private List<BaseImg> imgList;
   TextView btnCommit;


    /**
     * Taken from the launching intent and only passed on to HealingModifyActivity.
     */
    private String healingId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        recyclerView = findViewById(R.id.recyclerView);
        btnCommit = findViewById(R.id.btnCommit);
        setTitle(getString(R.string.choose_photo_title));

        btnCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toAddCourse();
            }
        });

        healingId = getIntent().getStringExtra("healingId");
        // Cast from the Serializable extra; both the adapter and toAddCourse work on this list.
        imgList= (List<BaseImg>) getIntent().getSerializableExtra("imgList");

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);

        BaseQuickAdapter pictureAdapter = new BaseQuickAdapter<BaseImg, BaseViewHolder>(R.layout.item_course_photo,
                imgList) {
            @Override
            protected void convert(BaseViewHolder helper, final BaseImg item) {
                final ImageView view = helper.getView(R.id.iv_img);
                DownloadUtil.loadImage(view, item.imgUrl, R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);

                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Height is one column's width minus 4dp on each side, e.g. a 1080px grid at
                // density 3 gives 1080/3 = 360, minus 12*2 = 336px.
                params.height = manager.getWidth() / manager.getSpanCount() - DensityUtils.dp2px(mContext, 4.0F) * 2;
                view.setLayoutParams(params);

                if (item.ischeck) {
                    helper.setImageResource(R.id.iv_check, R.drawable.ic_photo_checked);
                } else {
                    // Resource 0 clears the mark, so a recycled view does not keep a previous
                    // item's tick.
                    helper.setImageResource(R.id.iv_check, 0);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.ischeck = !item.ischeck;
                        // The position is read at click time rather than bind time, so the row
                        // that redraws is the one the item now occupies.
                        int adapterPosition = helper.getAdapterPosition();
                        notifyItemChanged(adapterPosition);
                    }
                });

            }
        };

        recyclerView.setAdapter(pictureAdapter);


    }


    private void toAddCourse() {
        boolean isCheck=false;

        // This first pass only decides whether anything is ticked at all.
        for (int i = 0; i < imgList.size(); i++) {
            if(imgList.get(i).ischeck){
                isCheck=true;
            }
        }
        if(!isCheck){
            showToast(getString(R.string.choose_photo));
            return;
        }

        List<BaseImg> listPicture = new ArrayList<>();

        // The second pass collects the ticked items in their original grid order.
        for (int i = 0; i < imgList.size(); i++) {
            if(imgList.get(i).ischeck){
                listPicture.add(imgList.get(i));
            }
        }
        Intent intent = new Intent(ChoosePhotoActivity.this, HealingModifyActivity.class);
        intent.putExtra("imgList", (Serializable) listPicture);
        intent.putExtra("healingId", healingId);
        startActivity(intent);
        // Finishing means that going back from the edit screen skips this picker.
        finish();
    }
}
