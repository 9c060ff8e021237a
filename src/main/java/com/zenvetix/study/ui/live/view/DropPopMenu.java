/*
 * Builds and shows a dropdown menu in a PopupWindow under an anchor view. The constructor
 * assembles a fixed vertical content: a TriangleView over a ListView with a rounded, translucent
 * background. The setters change the list, the icons, the colours and the listener. show then
 * creates a fresh MenuAdapter from the current settings, sizes the list to its widest row and
 * opens the popup centred under the anchor. Rows are built in code with sizes converted from dp by
 * the screen density, and a tap dismisses the popup before calling the listener.
 */
package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small pop-up menu under its anchor, with a triangle pointing at the anchor's centre. Tapping
 * a row closes the menu and reports the row's MenuItem.
 */
public class DropPopMenu {
    private final Context context;
    /**
     * Pixels per dp; every size here is a dp value multiplied by it.
     */
    private final float density;
    private final TriangleView triangle;
    private final ListView listView;
    private final LinearLayout content;
    private final PopupWindow popupWindow;
    private List<MenuItem> menuList = new ArrayList<>();
    private boolean isShowIcon;
    private int itemTextColor = Color.WHITE;
    private OnItemClickListener onItemClickListener;

    public DropPopMenu(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

        triangle = new TriangleView(context);
        // Same colour as the rows' background below, so the arrow and the box read as one shape.
        triangle.color = 0xCC000000;
        listView = new ListView(context);
        listView.setDivider(null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        listView.setBackground(background);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added before the list, so in this vertical, horizontally centred layout the 16 by 8 dp
        // arrow sits above the middle of the rows.
        content.addView(triangle, new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density)));
        content.addView(listView);

        // Focusable, with a transparent background drawable and outside touch enabled, so a tap
        // outside the popup closes it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Like setIsShowIcon and setItemTextColor, this only affects rows built by the next show,
     * since the adapter is created there.
     */
    public void setMenuList(List<MenuItem> menuList) {
        this.menuList = menuList;
    }

    public void setIsShowIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
    }

    public void setTriangleIndicatorViewColor(int color) {
        triangle.color = color;
        triangle.invalidate();
    }

    /**
     * Background of the rows' box.
     */
    public void setBackgroundResource(int resId) {
        // Replaces the rounded background set in the constructor.
        listView.setBackgroundResource(resId);
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(View anchor) {
        // A new adapter on each call, so the rows reflect the list, the icon flag and the text
        // colour as they are at this moment.
        MenuAdapter adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        // A ListView sizes a wrap_content width by its first row only, so the widest row sets it.
        int width = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = Math.max(width, row.getMeasuredWidth());
        }
        // With an empty menu the loop never runs and the width stays 0.
        listView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes on every tap, whether or not a listener is set; the number
                // passed is always 0 here.
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id, menuList.get(position), 0);
                }
            }
        });
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // (anchor width - content width) / 2 centres the content under the anchor: a 100 px anchor
        // and 160 px content give an x offset of -30. A y offset of 0 puts the arrow against the
        // anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2, 0);
    }

    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id comes from the MenuItem and is the id the list hands to the click
            // listener.
            return menuList.get(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new row on every call and never reuses convertView; show also calls this
            // directly to measure the rows.
            MenuItem item = menuList.get(position);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            // The icon is added only when icons are on and the item has a non-zero resource id;
            // otherwise the text starts at the left padding.
            if (isShowIcon && item.getIconResId() != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.getIconResId());
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (18 * density), (int) (18 * density));
                iconParams.rightMargin = (int) (8 * density);
                row.addView(icon, iconParams);
            }
            TextView title = new TextView(context);
            title.setText(item.getItemTitle());
            title.setTextColor(itemTextColor);
            // setTextSize(float) takes sp.
            title.setTextSize(14);
            row.addView(title);
            return row;
        }
    }

    /**
     * The arrow above the rows.
     */
    private static class TriangleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        int color;

        TriangleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // Apex at the top centre and base along the bottom edge, so the triangle points up
            // towards the anchor; the path is rebuilt from the current size on each draw.
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            // color is read at draw time, so setTriangleIndicatorViewColor only needs the
            // invalidate that follows its assignment.
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * number is 0 for a row of the list; a caller then takes the MenuItem's id.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem, int number);
    }
}
