/*
 * Shows the cart as valid rows, invalid rows and, when both are empty, a grid of recommended
 * products. Every network reply comes back through onSuccess, which branches on the request URL.
 * The list reply replaces cartBean and resets the selection. The add and edit replies patch the
 * row at the saved position. The spec reply opens a CartSkuDialog whose onChangeSku callback posts
 * an edit. Other replies, such as delete and move, reload the list. Selection lives in each row's
 * isCheck flag, the ids list and the running totals, which calculation turns into the select-all
 * box state and the amount label.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.CartBean;
import com.zenvetix.study.model.bean.CartSkuBean;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import java.io.Serializable;
import java.util.LinkedHashMap;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.shop.adapter.OrderRecommendAdapter;
import com.zenvetix.study.ui.shop.adapter.ShoppingCartAdapter;
import com.zenvetix.study.ui.shop.adapter.ShoppingCartInvalidAdapter;
import com.zenvetix.study.utils.CartSkuDialog;
import com.zenvetix.study.utils.DoubleUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The content view comes from the annotation. handlerEvent receives event messages, and the
 * activity is also the spec dialog's callback.
 */
@ViewInject(contentViewId = R.layout.activity_shopping_cart,registerEventBus = true)
public class ShoppingCartActivity extends WrapperBaseActivity implements CartSkuDialog.Callback {


    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_function)
    TextView tvManager;
    @BindView(R.id.ll_confirm)
    AutoLinearLayout llConfirm;
    @BindView(R.id.ll_delete)
    AutoLinearLayout llDelete;

    @BindView(R.id.rv_shopping_cart)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cb_check)
    CheckBox checkBox;

    @BindView(R.id.rv_invalid)
    RecyclerView rvInvalid;
    @BindView(R.id.tv_invalid_num)
    TextView tvInvalidNum;
    @BindView(R.id.rl_invalid)
    AutoRelativeLayout rlInvalid;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.rl_data)
    AutoRelativeLayout rlData;
    @BindView(R.id.rl_empty)
    AutoRelativeLayout rlEmpty;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private ShoppingCartAdapter mAdapter;
    private ShoppingCartInvalidAdapter invalidAdapter;
    private OrderRecommendAdapter recommendAdapter;

    //全选
    private boolean isAllSelect = false;
    /**
     * Last /cart/list reply. Row clicks, the add and edit replies and onChangeSku index into its
     * valid list without a null check; checkAll and deleteAndCollect test it first.
     */
    private CartBean cartBean;

    /**
     * Running totals for the selected valid rows. Each row adds its price and integral times its
     * num, and +/- on a selected row moves them by one unit. Rebuilt from zero in checkAll and
     * when /cart/list replies, since the reloaded rows come unticked.
     */
    private double totalAmount;
    /**
     * Integral half of the running totals, moved by the same steps as totalAmount.
     */
    private Integer totalIntegral = 0;

    /**
     * Cart ids of the selected valid rows, in the order they were ticked. calculation compares its
     * size with the valid list to set the select-all box, and submitOrder joins it for checkout.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Set on every adapter click before any request goes out, so the add, edit and spec replies
     * patch the row that was clicked.
     */
    private int position;//点击的下标
    /**
     * Reset to empty on each row click and set only by onChangeSku. A /cart/edit reply with a
     * non-empty sku is handled as a spec change; with an empty sku it is handled as minus one.
     */
    private String sku = "";//新的sku
    //删除
    public static final int VALID_DELETE = 1;
    //收藏移除
    public static final int VALID_COLLECT = 2;

    /**
     * Types for deleteAndCollect: the two VALID types act on the ticked valid rows, and the two
     * INVALID types act on every invalid row.
     */
    public static final int INVALID_DELETE = 3;
    public static final int INVALID_COLLECT = 4;

    /**
     * Last /product/spec reply. The spec branch of the /cart/edit reply looks up the chosen sku in
     * its productValue list.
     */
    private CartSkuBean skuBean;
    /**
     * Lists passed to CartSkuDialog by showDialog, copied from skuBean only when it has
     * attributes.
     */
    private List<CartSkuBean.ProductAttrBean> productAttr;
    private List<CartSkuBean.ProductValueBean> productValue;
    private int attr_id;
    @Override
    protected void loadData() {
        LinkedHashMap<String, Serializable> params = new RequestParams().get();
        getGetReal(this, "/cart/list", params, CartBean.class);
    }

    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("购物车");
        tvManager.setText("管理");
        tvManager.setVisibility(View.VISIBLE);

        //有效
        mAdapter = new ShoppingCartAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //失效
        invalidAdapter = new ShoppingCartInvalidAdapter();
        rvInvalid.setLayoutManager(new LinearLayoutManager(this));
        rvInvalid.setAdapter(invalidAdapter);
        //推荐
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new OrderRecommendAdapter();
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("id", recommendAdapter.getItem(position).id);
            startActivity(intent);
        });
    }

    /**
     * Fills both cart lists from cartBean and installs the row listener. The adapter's type codes
     * are: 0 toggles selection, 1 and 2 send minus and plus requests whose replies update num, and
     * 3 fetches specs for the dialog.
     */
    private void setData(){
        tvNum.setText(String.format("共%d件商品",cartBean.getValid().size()));
        mAdapter.setNewInstance(cartBean.getValid());

        // The invalid section is shown only when at least one invalid row exists.
        if(cartBean.getInvalid().size()>0){
            rlInvalid.setVisibility(View.VISIBLE);
        }else{
            rlInvalid.setVisibility(View.GONE);
        }
        tvInvalidNum.setText(String.format("失效商品%d件",cartBean.getInvalid().size()));
        invalidAdapter.setNewInstance(cartBean.getInvalid());

        // The listener is installed again on each reload, replacing the previous one.
        mAdapter.setOnClickListener((type, pos) -> {
            position = pos;
            sku = "";
            switch (type) {
                //选中
                case 0:
                    // A toggle moves the totals by the row's whole line value. For example, price
                    // 12.5 with num 2 adds 25.0 to totalAmount, and integral 3 with num 2 adds 6
                    // to totalIntegral.
                    cartBean.getValid().get(pos).isCheck = !cartBean.getValid().get(pos).isCheck;
                    if(cartBean.getValid().get(pos).isCheck){
                        totalAmount += cartBean.getValid().get(pos).goods_info.price * cartBean.getValid().get(pos).num;
                        totalIntegral = totalIntegral + cartBean.getValid().get(pos).goods_info.integral * cartBean.getValid().get(pos).num;
                        ids.add(cartBean.getValid().get(pos).id);
                    }else{
                        totalAmount -= cartBean.getValid().get(pos).goods_info.price * cartBean.getValid().get(pos).num;
                        totalIntegral = totalIntegral - cartBean.getValid().get(pos).goods_info.integral * cartBean.getValid().get(pos).num;
                        ids.remove(cartBean.getValid().get(pos).id);
                    }
                    calculation();
                    break;
                //减一
                case 1:
                    // Only sends the request. num and the totals change when the /cart/edit reply
                    // arrives, which takes the minus branch because sku was reset above.
                    changeCart();
                    break;
                //加一
                case 2:
                    addCart();
                    break;
                //规格
                case 3:
                    // Asks for the product's spec options for this row. The reply decides whether
                    // the dialog opens.
                    LinkedHashMap<String, Serializable> params = new RequestParams().put("product_id", cartBean.getValid().get(pos).product_id)
                            .put("attr_id", cartBean.getValid().get(pos).attr_id).get();
                    getGetReal(this, "/product/spec", params, CartSkuBean.class);
                    break;
            }
        });
    }

    //加一
    private void addCart() {
        // Posts one more unit of the clicked row's product and attr. The /cart/add reply
        // increments num locally instead of reloading the list.
        LinkedHashMap<String, Serializable> params = new RequestParams()
                .put("product_id", cartBean.getValid().get(position).product_id)
                .put("attr_id", cartBean.getValid().get(position).attr_id)
                .put("num", 1)
                .get();
        getPostReal(this, "/cart/add", params, BaseVo.class);
    }
    //减一
    private void changeCart() {
        // Posts the row's whole new quantity with its row id. For example, num 3 sends 2.
        LinkedHashMap<String, Serializable> params = new RequestParams()
                .put("id", cartBean.getValid().get(position).id)
                .put("product_id", cartBean.getValid().get(position).product_id)
                .put("attr_id", cartBean.getValid().get(position).attr_id)
                .put("num", cartBean.getValid().get(position).num - 1).get();
        getPostReal(this, "/cart/edit", params, BaseVo.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo result) {
        super.onSuccess(info, result);
        String requestUrl = info.getUrl();
        if (requestUrl.contains("/cart/list")) {
            cartBean = (CartBean) result;
            // Reloaded rows come unticked, so the selection state is cleared to match them.
            ids.clear();
            totalAmount = 0;
            totalIntegral = 0;
            // A null reply, or two empty lists, shows the empty view and hides the manage toggle,
            // then loads four recommended products for the grid.
            if(cartBean != null && (cartBean.getValid().size() > 0 || cartBean.getInvalid().size() > 0)){
                rlData.setVisibility(View.VISIBLE);
                tvManager.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                //填充数据
                setData();
            }else{
                rlData.setVisibility(View.GONE);
                tvManager.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                LinkedHashMap<String, Serializable> params = new RequestParams().put("page",1).put("is_best", 1).put("limit", 4).get();
                getGetReal(this, "/products", params, GoodsBean.class);
            }
        } else if (requestUrl.contains("/cart/add")) {//加一
            // For a selected row, adds one unit's price and integral to the totals; for example,
            // price 9.9 raises totalAmount by 9.9. An unselected row only redraws.
            cartBean.getValid().get(position).num ++;
            if (cartBean.getValid().get(position).isCheck) {
                totalAmount += cartBean.getValid().get(position).goods_info.price;
                totalIntegral = totalIntegral + cartBean.getValid().get(position).goods_info.integral;
                calculation();
            }
            mAdapter.notifyItemChanged(position);
        } else if (requestUrl.contains("/cart/edit")) {
            // Spec change. Copies the attr id and goods_info from the productValue entry whose sku
            // matches the chosen one. Quantity is kept as sent.
            if(!TextUtils.isEmpty(sku)){//修改规格
                for (int i = 0; i < skuBean.productValue.size(); i++) {
                    if (skuBean.productValue.get(i).sku.equals(sku)) {
                        cartBean.getValid().get(position).sku = sku;
                        cartBean.getValid().get(position).attr_id = skuBean.productValue.get(i).goods_info.id;
                        if (cartBean.getValid().get(position).isCheck) {
                            // Takes out the old spec's line value before goods_info is replaced
                            // and adds the new one after, so a selected row's totals move by the
                            // price difference times num. For example, num 2 going from price 10
                            // to 15 subtracts 20 and adds 30, a net change of +10.
                            totalAmount -= cartBean.getValid().get(position).goods_info.price * cartBean.getValid().get(position).num;
                            totalIntegral = totalIntegral - cartBean.getValid().get(position).goods_info.integral * cartBean.getValid().get(position).num;
                        }
                        cartBean.getValid().get(position).goods_info = skuBean.productValue.get(i).goods_info;
                        if (cartBean.getValid().get(position).isCheck) {
                            totalAmount += cartBean.getValid().get(position).goods_info.price * cartBean.getValid().get(position).num;
                            totalIntegral = totalIntegral + cartBean.getValid().get(position).goods_info.integral * cartBean.getValid().get(position).num;
                            calculation();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }else{//减一
                // Minus-one reply: mirrors the plus branch by taking one unit's price and integral
                // off a selected row.
                cartBean.getValid().get(position).num --;
                if (cartBean.getValid().get(position).isCheck) {
                    totalAmount -= cartBean.getValid().get(position).goods_info.price;
                    totalIntegral = totalIntegral - cartBean.getValid().get(position).goods_info.integral;
                    calculation();
                }
                mAdapter.notifyItemChanged(position);
            }
        } else if (requestUrl.contains("/product/spec")) {
            skuBean = (CartSkuBean) result;
            // The dialog opens only when the spec reply lists at least one attribute; otherwise a
            // toast is shown.
            if (skuBean.productAttr != null && skuBean.productAttr.size() > 0) {
                productAttr = skuBean.productAttr;
                productValue = skuBean.productValue;
                showDialog();
            } else {
                showToast("暂无更多的规格");
            }
        } else if(requestUrl.contains("/products")){
            // Recommendation reply for the empty view, loaded only from the empty-cart branch
            // above.
            GoodsBean goodsBean = (GoodsBean) result;
            recommendAdapter.setNewInstance(goodsBean.data);
        }else{
            // Delete and move replies reach this point; reloading resets the rows, the selection
            // and the totals together.
            loadData();
        }
    }

    private void showDialog() {
        // The dialog reports the user's choice through onChangeSku, because this activity is set
        // as its callback.
        CartSkuDialog dialog = new CartSkuDialog(this, productAttr, productValue);
        dialog.setCallback(this);
        dialog.show();
    }
    @OnClick({R.id.iv_back,R.id.tv_function,R.id.tv_collect,R.id.tv_delete,R.id.tv_confirm,R.id.tv_invalid_delete,R.id.tv_invalid_collect,R.id.tv_look,R.id.cb_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_look:
                Intent intent = new Intent(this,MainActivity.class);
                // A shared flag is set to 2 before MainActivity starts, and this screen then
                // finishes.
                CacheData.shared().flag = 2;
                startActivity(intent);
                finish();
                break;
            case R.id.tv_delete:
                deleteAndCollect(VALID_DELETE);
                tvAmount.setText("");
                checkBox.setChecked(false);
                break;
            case R.id.tv_collect:
                deleteAndCollect(VALID_COLLECT);
                tvAmount.setText("");
                checkBox.setChecked(false);
                break;
            case R.id.tv_invalid_delete:
                deleteAndCollect(INVALID_DELETE);
                break;
            case R.id.tv_invalid_collect:
                deleteAndCollect(INVALID_COLLECT);
                break;
            case R.id.tv_confirm:
                submitOrder();
                break;
            case R.id.tv_function:
                // The label text itself holds the state: the manage label switches to the delete
                // bar, and the other label switches back to the checkout bar.
                if ("管理".equals(tvManager.getText().toString())) {
                    llConfirm.setVisibility(View.GONE);
                    llDelete.setVisibility(View.VISIBLE);
                    tvManager.setText("完成");
                } else {
                    llConfirm.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    tvManager.setText("管理");
                }
                break;
            case R.id.cb_check:
                // The box's new checked state drives checkAll. calculation then sets the box again
                // from the ids count.
                if (checkBox.isChecked()) {
                    checkAll(true);
                } else {
                    checkAll(false);
                }
                break;
        }
    }

    //删除和收藏
    private void deleteAndCollect(int type) {
        // Builds a comma-joined id list with a trailing comma; for example, ids 4 and 9 give
        // "4,9,". When nothing is ticked the string stays empty, and delete and removeCollect then
        // send no request.
        StringBuffer buffer = new StringBuffer();
        if (type == VALID_DELETE || type == VALID_COLLECT) {//1-删除  2-收藏
            if (cartBean != null && cartBean.getValid().size() > 0) {
                for (int i = 0; i < cartBean.getValid().size(); i++) {
                    if (cartBean.getValid().get(i).isCheck) {
                        buffer.append(cartBean.getValid().get(i).id + ",");
                    }
                }
                if (type == VALID_DELETE) {
                    delete(buffer.toString());
                } else {
                    removeCollect(buffer.toString());
                }
            }
        } else {//失效
            if (cartBean != null && cartBean.getInvalid().size() > 0) {
                for (int i = 0; i < cartBean.getInvalid().size(); i++) {
                    buffer.append(cartBean.getInvalid().get(i).id + ",");
                }
                if (type == INVALID_DELETE) {//删除
                    delete(buffer.toString());
                } else {//收藏
                    removeCollect(buffer.toString());
                }
            }
        }
    }

    //移入收藏
    private void removeCollect(String ids) {
        // The empty-string guard also keeps substring from running on a zero-length string. The
        // trailing comma is cut before posting.
        if (!TextUtils.isEmpty(ids)) {
            LinkedHashMap<String, Serializable> params = new RequestParams().put("ids", ids.substring(0, ids.length() - 1)).get();
            getPostReal(this, "/cart/move", params, BaseVo.class);
        }
    }

    //删除
    private void delete(String ids) {
        // Same steps as removeCollect, but posts to /cart/del. Its reply reloads the cart.
        if (!TextUtils.isEmpty(ids)) {
            LinkedHashMap<String, Serializable> params = new RequestParams().put("ids", ids.substring(0, ids.length() - 1)).get();
            getPostReal(this, "/cart/del", params, BaseVo.class);
        }
    }

    //全选与清空
    private void checkAll(boolean b) {
        // Select-all recomputes the totals from zero over every valid row, and clearing zeroes
        // them. With no cart or no valid rows, only ids is emptied and calculation is not called.
        ids.clear();
        if(cartBean != null && cartBean.getValid().size()>0){
            if (b) {
                totalAmount = 0;
                totalIntegral = 0;
                for (int i = 0; i < cartBean.getValid().size(); i++) {
                    cartBean.getValid().get(i).isCheck = true;
                    totalAmount += cartBean.getValid().get(i).goods_info.price * cartBean.getValid().get(i).num;
                    totalIntegral = totalIntegral + cartBean.getValid().get(i).goods_info.integral * cartBean.getValid().get(i).num;
                    ids.add(cartBean.getValid().get(i).id);
                }
            } else {
                for (int i = 0; i < cartBean.getValid().size(); i++) {
                    cartBean.getValid().get(i).isCheck = false;
                }
                ids.clear();
                totalAmount = 0;
                totalIntegral = 0;
            }
            calculation();
        }
    }
    private void calculation(){
        // The select-all box is ticked only when ids holds as many entries as there are valid
        // rows.
        if(ids.size() == cartBean.getValid().size()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        //计算总额
        if (totalIntegral > 0) {//金额+积分
            String aa = String.format("￥%s+%d 积土币", DoubleUtil.round(totalAmount, 2), totalIntegral);
            tvAmount.setText(TextSizeUtils.zoomOutTextSize(aa, aa.length()-3, aa.length()));
        }else{
            tvAmount.setText(String.format("￥%s", DoubleUtil.round(totalAmount, 2)));
        }
        mAdapter.notifyDataSetChanged();
    }
    //去结算
    private void submitOrder() {
        // Does nothing when nothing is selected. Otherwise it joins ids in tick order, drops the
        // trailing comma and opens ConfirmOrderActivity with action 2. For example, ids [4, 9]
        // gives "4,9".
        StringBuffer buffer = new StringBuffer();
        if (ids.size() > 0) {
            for (Integer id : ids) {
                buffer.append(id + ",");
            }
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("action", 2);
            intent.putExtra("ids", buffer.toString().substring(0, buffer.length() - 1));
            startActivity(intent);
        }
    }

    @Override
    public void handlerEvent(EventMsg eventMsg) {
        // An event whose type contains cart_refresh closes this screen instead of reloading it.
        if(eventMsg.getMsgType().contains("cart_refresh")){//刷新购物车
            finish();
        }
    }

    @Override
    public void onChangeSku(String sku, String attr_id) {
        this.sku = sku;
        LinkedHashMap<String, Serializable> params = new RequestParams()
                .put("id", cartBean.getValid().get(position).id)
                .put("product_id", cartBean.getValid().get(position).product_id)
                .put("attr_id", attr_id)
                .put("sku", sku)
                .put("num", cartBean.getValid().get(position).num).get();
        getPostReal(this, "/cart/edit", params, BaseVo.class);
    }
}
