/*
 * Collects a red packet amount and packet count, checks them, and hands them to a PaymentListener
 * together with the chosen option, the window and the balance. onCreate lays out the dialog by
 * tepy. It also wires a radio group that sets follow, and a watcher that reshapes the typed
 * amount. Each amount change reschedules delayRun one second later, which turns the amount into
 * maxCount and shows it in the count hint. The submit click runs delayRun at once before comparing
 * the count with maxCount, so the limit reflects the amount as it stands.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.DropPopMenu;
import com.zenvetix.study.ui.live.view.MenuItem;
import com.zenvetix.study.ui.live.view.RoundImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Views exist only after onCreate, which runs when the dialog is first shown.
 */
public class RedMoneyDialog extends Dialog {

    private Window dialogWindow;
    @BindView(R.id.red_b_iv)
    RoundImageView redBIv;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.red_b_et_yi)
    EditText redBEtYi;
    @BindView(R.id.ge)
    TextView ge;
    @BindView(R.id.jiao)
    TextView jiao;
    @BindView(R.id.gz)
    TextView gz;
    @BindView(R.id.red_b_et_er)
    EditText redBEtEr;
    @BindView(R.id.red_b_rb_yi)
    RadioButton redBRbYi;
    @BindView(R.id.red_b_rb_er)
    RadioButton redBRbEr;
    @BindView(R.id.red_b_rg)
    RadioGroup redBRg;
    @BindView(R.id.red_b_tv_yi)
    TextView redBTvYi;
    @BindView(R.id.red_b_tv_er)
    TextView redBTvEr;
    @BindView(R.id.red_b_iv_er)
    ImageView redBIvEr;
    @BindView(R.id.red_b_rl)
    AutoRelativeLayout redBRl;
    @BindView(R.id.red_b_tv_san)
    TextView redBTvSan;
    /**
     * 0 while red_b_rb_er is checked, which is the default set in onCreate, and 1 while
     * red_b_rb_yi is checked; passed to paymenting as followType.
     */
    private int follow = 0;
    /**
     * The amount times 100, truncated, so "1.5" gives 150. It caps the packet count on submit. It
     * stays 0 until delayRun first runs; submit runs it before checking the count.
     */
    private int maxCount = 0;
    public PaymentListener paymentListener;
    @BindView(R.id.tishiwenhao)
    ImageView tishiwenhao;

    /**
     * 0 selects the style with the redBRl row shown; any other value hides that row and uses the
     * other background and title.
     */
    private int tepy;
    /**
     * Shown in redBTvYi and passed on unchanged to paymenting; it is never parsed here.
     */
    private String Balance;
    private Context mContext;

    /**
     * Only stores the arguments; layout and binding wait for onCreate.
     */
    public RedMoneyDialog(Context context, int tepy, String Balance) {
        super(context);
        this.tepy = tepy;
        this.Balance = Balance;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_b_hair);
        // Fills the @BindView fields and the three click handlers through
        // RedMoneyDialog_ViewBinding, so no view field may be read before this line.
        ButterKnife.bind(this);
        dialogWindow = this.getWindow();
        // Replaces the default dialog background so only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCanceledOnTouchOutside(true);
        // Checked before the listener below is added, so no callback fires; follow keeps its
        // initial 0, which matches this button.
        redBRbEr.setChecked(true);
        if (tepy == 0) {
            redBIv.setImageResource(R.mipmap.red_b_sq_bg);
            redBRl.setVisibility(View.VISIBLE);
            redBTvSan.setText("拼手气红包");
        } else {
            redBIv.setImageResource(R.mipmap.red_b_fx_bg);
            redBRl.setVisibility(View.GONE);
            redBTvSan.setText("分享红包");
        }
        redBTvYi.setText("(当前余额:￥" + Balance + ")");
        redBRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.red_b_rb_er:
                        follow = 0;
                        break;
                    case R.id.red_b_rb_yi:
                        follow = 1;
                        break;
                }
            }
        });
        redBEtYi.addTextChangedListener(new TextWatcher() {
            // Holds the whole text after a single character typed at position 0; the start == 1
            // case reads it to spot a leading "0".
            String lastText = "";//记录上一次的内容
            // Set just before the watcher calls setText itself. That setText re-enters
            // onTextChanged with count equal to the new length, and the count > 1 branch then
            // clears the flag instead of emptying the field.
            boolean isCopy = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If a second '.' follows the first, the last character is dropped, e.g. "1.2."
                // becomes "1.2".
                if (redBEtYi.getText().toString().indexOf(".") >= 0) {
                    // 保证小数点只能输入1个
                    if (redBEtYi.getText().toString().indexOf(".", redBEtYi.getText().toString().indexOf(".") + 1) > 0) {
                        isCopy = true;
                        redBEtYi.setText(redBEtYi.getText().toString().substring(0, redBEtYi.getText().toString().length() - 1));
                        redBEtYi.setSelection(redBEtYi.getText().toString().length());
                    }
                }

                if (1 == count) {//新输入一个字符
                    // Typing '.' into an empty field makes lastText "." and turns the field into
                    // "0.", with the caret at the end.
                    if (start == 0) {
                        lastText = s.toString();
                        if (".".equals(lastText)) {
                            lastText = "0";
                            s = "0.";
                            isCopy = true;
                            redBEtYi.setText(s);
                            redBEtYi.setSelection(s.length());
                        }
                    } else if (1 == start) {
                        char lastWord = s.charAt(1);
                        if ("0".equals(lastText)) {//上次为0
                            if ('.' != lastWord) {//0后面的字符不为“.”
                                s = lastText + "." + lastWord;
                                isCopy = true;
                                redBEtYi.setText(s);
                                redBEtYi.setSelection(s.length());
                            }
                        }
                    }

                    // Keeps at most num = 50 digits after the point; with the point at index 1,
                    // text longer than 52 characters is cut to its first 52.
                    int index = s.toString().indexOf(".");
                    int len = s.length();
                    int num = 50;//要保留的小数点
                    if (s.toString().contains(".") && len - index > num + 1) {//判断是否有"."且包含后面需要的位数
                        s = s.toString().subSequence(0, index + num + 1);
                        isCopy = true;
                        redBEtYi.setText(s);
                        redBEtYi.setSelection(s.length());
                    }
                } else if (count > 1) {
                    if (isCopy) {
                        isCopy = false;
                    } else {
                        redBEtYi.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field returns before rescheduling; a delayRun already queued still
                // runs and returns at once on the empty text.
                if (s.toString().isEmpty()) {
                    return;
                }
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 1000);
            }
        });
    }

    /**
     * Bound to the looper of the thread that builds the dialog; delayRun touches views, so the
     * dialog must be built on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (redBEtYi.getText().toString().isEmpty()) {
                return;
            }
            try {
                // movePointRight(2) scales by exactly 100, so "12.34" gives 1234.0 and maxCount
                // 1234; the int cast truncates any further digits, so "0.125" gives 12.
                double sum = new BigDecimal(redBEtYi.getText().toString().trim()).movePointRight(2).doubleValue();
                maxCount = (int) sum;
                redBEtEr.setHint("填写红包个数(最多" + maxCount + ")");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a queued delayRun so it does not touch the views after the dialog stops.
        if (delayRun != null) {
            handler.removeCallbacks(delayRun);
        }
    }

    @OnClick({R.id.red_b_iv_er, R.id.red_b_tv_er, R.id.tishiwenhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tishiwenhao:
                // Shows the one-item popup from getMenuList, anchored to the tapped icon.
                DropPopMenu dropPopMenu = new DropPopMenu(mContext);
                dropPopMenu.setMenuList(getMenuList());
                dropPopMenu.show(view);
                break;
            case R.id.red_b_iv_er:
                dismiss();
                break;
            case R.id.red_b_tv_er:
                // Checks run in order and stop at the first failure with a toast: amount present,
                // amount at least 0.1, count present, count not 0, count not above maxCount.
                if (redBEtYi.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入红包金额");
                    return;
                }
                if (Double.parseDouble(redBEtYi.getText().toString().trim()) < 0.1) {
                    ToastUtils.show("最低金额不能少于0.1元");
                    return;
                }
                if (redBEtEr.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入红包个数");
                    return;
                }
                // Cancels the pending debounce and runs it now, so maxCount matches the amount
                // even when submit comes within a second of typing.
                handler.removeCallbacks(delayRun);
                delayRun.run();
                if (Integer.parseInt(redBEtEr.getText().toString().trim()) == 0) {
                    ToastUtils.show("红包个数不能为0");
                    return;
                }
                if (Integer.parseInt(redBEtEr.getText().toString().trim()) > maxCount) {
                    ToastUtils.show("红包个数超过最大值");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                // The dialog stays open; the listener receives its window along with the trimmed
                // amount and count strings.
                paymentListener.paymenting(redBEtYi.getText().toString().trim(), redBEtEr.getText().toString().trim(), follow, dialogWindow, Balance);
                break;
        }

    }

    /**
     * Must be called before the submit click, which uses paymentListener without a null check.
     */
    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public interface PaymentListener {

        void paymenting(String price, String packet, int followType, Window window, String Balance);
    }

    /**
     * Content of the tip popup: a single item with id 1.
     */
    private List<MenuItem> getMenuList() {
        List<MenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(1, "每个随机红包最低金额为0.01元"));
        return menuItemList;
    }
}
