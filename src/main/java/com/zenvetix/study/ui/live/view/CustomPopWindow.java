package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made through PopupWindowBuilder. Without a size the content
 * is measured when it is created, so getWidth and getHeight are known before it is shown (callers
 * use them to place it above the anchor).
 */
public class CustomPopWindow {
    private PopupWindow popupWindow;
    private int width;
    private int height;

    private CustomPopWindow() {
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View contentView;
        private int width;
        private int height;

        /**
         * The content view carries its own context; this one is not needed.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Width and height in px.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            CustomPopWindow window = new CustomPopWindow();
            if (width == 0 || height == 0) {
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            }
            window.width = width != 0 ? width : contentView.getMeasuredWidth();
            window.height = height != 0 ? height : contentView.getMeasuredHeight();
            window.popupWindow = new PopupWindow(contentView,
                    width != 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.popupWindow.setOutsideTouchable(true);
            return window;
        }
    }
}
