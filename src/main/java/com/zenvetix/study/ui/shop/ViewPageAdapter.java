/*
 * Pager adapter that turns a list of image URLs into pages, one inflated view per position.
 * instantiateItem builds a page the first time a position is requested, loads its picture with
 * Glide, keeps it in a position-keyed cache and adds it to the pager. destroyItem only detaches
 * the view, so a later request for that position reuses the cached view without reloading. Taps on
 * a picture are reported through CallBack with the page position.
 */
package com.zenvetix.study.ui.shop;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;

import java.util.List;

/**
 * 商品评论图片预览
 */
public class ViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;
    /**
     * Sized to the list, with one entry per position. Entries are only added, never removed, so
     * every page visited stays in memory for the adapter's lifetime.
     */
    private SparseArray<View> cacheView;
    private ViewGroup containerTemp;
    private CallBack callBack;

    public ViewPageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        cacheView = new SparseArray<>(images.size());
    }


    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (containerTemp == null) {
            containerTemp = container;
        }
        View view = cacheView.get(position);
        if (view == null) {
            //如果View为空，则创建并缓存
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            view.setTag(position);
            final ImageView image = view.findViewById(R.id.image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.OnClick(position);
                    }
                }
            });
            // Loads with the application context, so the request is not tied to the hosting
            // activity's lifecycle.
            Glide.with(MyApp.getAppContext()).load(images.get(position)).fitCenter().into(image);
            cacheView.put(position, view);
        }

        //add child view to ViewPager.
        container.addView(view);

        //return the view as a key
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void OnClick(int position);
    }
}
