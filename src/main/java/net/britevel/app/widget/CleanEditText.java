/*
 * Builds an input row from an inflated layout: an optional left icon, the text field, a right icon
 * and an underline. Construction reads styled attributes by index and passes each one through the
 * matching public setter, so XML and code configure the row the same way. In text-watcher mode the
 * right icon acts as a clear button that appears only while the field has text and empties it on
 * click. Focus events of the inner field reach this class first and are then passed on to any
 * listener set through setOnFocusChangeListener.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.britevel.app.R;

/**
 * 带删除按钮的通用输入框
 */
public class CleanEditText extends LinearLayout implements View.OnFocusChangeListener {

    /**
     * Shared empty array handed to setFilters when the length limit is switched off.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    protected ImageView mLeft;
    protected EditText mEditText;
    protected View mLine;
    protected ImageView mRight;

    /**
     * Kept as the hint whenever setDefaultHintText receives an empty or null value.
     */
    private String defaultHintText = "请输入";//默认提示语
    private int defaultTextSize = 15;//字体大小
    private int defaultHintTextColor = Color.parseColor("#999999");//提示语字体颜色
    private String defaultInputText = "";//默认显示的字符串
    private int defaultInputTextColor = Color.parseColor("#555555");//默认输入的字体颜色
    private TextWatcher onEditTextChangedListener;


    //基本的选项
    boolean sIsShowLeftImage = true;//是否显示左边的图片
    /**
     * Read only during construction; changing it later through its setter neither adds nor removes
     * the watcher.
     */
    boolean sNeedTextWatcher = true;//默认使用TextWatcher 否则使用清除键
    boolean sIsShowRightImage = true;//是否显示右边的图片
    boolean sIsShowLine = true;//通用输入框是否有下划线


    //输入框
    int sInputTextType = 0;//0:无 1:文本 2:数字 3:电话 128:密码
    /**
     * A negative value removes every length limit; the value is applied once at the end of
     * construction even when the attribute is absent.
     */
    int sInputMaxLength = 20;//默认字符长度


    //左边的图片源
    int sLeftImageSrc = R.drawable.login_phone;//默认用手机图片作为输入类型


    int sRightImageSrc = R.drawable.ic_search_delete;//默认用删除图标


    //下方的的横线
    int sLineColor = Color.parseColor("#DDDDDD");//默认线条颜色

    /**
     * Receives the inner field's focus events, not the layout's own.
     */
    private OnFocusChangeListener mFocusListener;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResource(context, attrs);
    }

    /**
     * 获取组件的属性
     */
    private void initResource(Context context, AttributeSet attrs) {

        // Inflating with this view as root attaches the children directly to the layout, so the
        // findViewById lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_with_button, this);

        mLeft = (ImageView) findViewById(R.id.start_image);
        mEditText = (EditText) findViewById(R.id.edit_text);
        mRight = (ImageView) findViewById(R.id.end_image);
        mLine = findViewById(R.id.line);

        //设置默认的名字
        setDefaultHintText(defaultInputText);
        // The call just before leaves the default hint in place, because setDefaultHintText
        // ignores an empty value. Indexes are positions in the CleanEditText styleable; each value
        // present is stored and applied through its setter, and absent ones keep the field
        // defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CleanEditText);

        // The attribute is stored in the field first; the setter then receives defaultInputText,
        // which is still empty here, so it falls back to that stored value and shows it as the
        // hint.
        if (typedArray.hasValue(0)) {
            defaultHintText = typedArray.getString(0);
            setDefaultHintText(defaultInputText);
        }
        if (typedArray.hasValue(1)) {
            defaultHintTextColor = typedArray.getColor(1, defaultHintTextColor);
            setDefaultHintTextColor(defaultHintTextColor);
        }

        if (typedArray.hasValue(3)) {
            defaultInputText = typedArray.getString(3);
            setInputText(defaultInputText);
        }
        if (typedArray.hasValue(5)) {
            defaultTextSize = typedArray.getInteger(5, defaultTextSize);
            setDefaultTextSize(defaultTextSize);
        }
        if (typedArray.hasValue(4)) {
            defaultInputTextColor = typedArray.getColor(4, defaultInputTextColor);
            setDefaultInputTextColor(defaultInputTextColor);
        }
        // 设置图标等
        if (typedArray.hasValue(10)) {
            sLeftImageSrc = typedArray.getResourceId(10, -1);
            setsLeftImageSrc(sLeftImageSrc);
        }

        if (typedArray.hasValue(7)) {
            sIsShowLeftImage = typedArray.getBoolean(7, sIsShowLeftImage);
            setsIsShowLeftImage(sIsShowLeftImage);
        }
        if (typedArray.hasValue(14)) {
            sRightImageSrc = typedArray.getResourceId(14, 0);
            setsRightImageSrc(sRightImageSrc);
        }
        if (typedArray.hasValue(9)) {
            sIsShowRightImage = typedArray.getBoolean(9, sIsShowRightImage);
            setsIsShowRightImage(sIsShowRightImage);
        }

        if (typedArray.hasValue(11)) {
            sLineColor = typedArray.getColor(11, sLineColor);
            setsLineColor(sLineColor);
        }
        if (typedArray.hasValue(8)) {
            sIsShowLine = typedArray.getBoolean(8, sIsShowLine);
            setsIsShowLine(sIsShowLine);
        }

        // Only stored; it decides further down whether the watcher is attached.
        if (typedArray.hasValue(13)) {
            sNeedTextWatcher = typedArray.getBoolean(13, sNeedTextWatcher);
        }

        if (typedArray.hasValue(6)) {
            sInputTextType = typedArray.getInt(6, 0);
            setsInputTextType(sInputTextType);
        }

        // Read here but applied after recycling, so the default of 20 is applied as well.
        if (typedArray.hasValue(2)) {
            sInputMaxLength = typedArray.getInt(2, sInputMaxLength);
        }
        // Every read from the TypedArray happens above this point, before it is recycled.
        typedArray.recycle();
        setsInputMaxLength(sInputMaxLength);

        // 监听
        mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The inner field's focus changes go to this class's onFocusChange, which updates the
        // right icon before forwarding them.
        mEditText.setOnFocusChangeListener(this);
        // In watcher mode the icon starts INVISIBLE, overriding any visibility applied from index
        // 9, and keeps its space in the row so the field width does not jump.
        if (sNeedTextWatcher) {
            mRight.setVisibility(View.INVISIBLE);
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only this callback is forwarded to the external watcher; before- and
                    // after-change calls are not.
                    if (onEditTextChangedListener != null) {
                        onEditTextChangedListener.onTextChanged(s, start, before, count);
                    }

                    // Typing the first character shows the icon and deleting the last one hides
                    // it.
                    if (s != null && s.length() > 0) {
                        mRight.setVisibility(View.VISIBLE);
                    } else {
                        mRight.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Clearing fires onTextChanged with empty text, which hides the icon again.
            mRight.setOnClickListener(v -> mEditText.setText(""));
        } else if (sIsShowRightImage) {
            mRight.setVisibility(View.VISIBLE);
        }


    }


    public void setTextChangedListener(TextWatcher textChangedListener) {
        onEditTextChangedListener = textChangedListener;
    }

    /**
     * Returns the same field as getEditText.
     */
    public EditText unwrap() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    /**
     * Overridden so the listener is not attached to the layout itself; it is stored and called
     * from onFocusChange with the inner field's events.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mFocusListener = l;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    /**
     * Gaining focus with text present shows the icon in both modes. Otherwise the icon is hidden
     * only in watcher mode; without the watcher it keeps whatever visibility it had.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Editable text = mEditText.getText();
        int length = text == null ? 0 : text.toString().length();
        if (hasFocus && length > 0) {
            mRight.setVisibility(View.VISIBLE);
        } else if (sNeedTextWatcher) {
            mRight.setVisibility(View.INVISIBLE);
        }

        if (mFocusListener != null) {
            mFocusListener.onFocusChange(v, hasFocus);
        }
    }

    //设置默认的显示的字符串
    public void setDefaultHintText(String defaultHintText) {
        // Null or empty input keeps the previous hint, so this method never clears the hint.
        if (!TextUtils.isEmpty(defaultHintText)) {
            this.defaultHintText = defaultHintText;
        }
        mEditText.setHint(this.defaultHintText);
    }

    //设置字体大小
    public void setDefaultTextSize(int defaultTextSize) {
        // The size is in sp, so it follows the user's font scaling.
        this.defaultTextSize = defaultTextSize;
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.defaultTextSize);
    }

    //设置输入框提示字符串的颜色
    public void setDefaultHintTextColor(int defaultHintTextColor) {
        this.defaultHintTextColor = defaultHintTextColor;
        mEditText.setHintTextColor(this.defaultHintTextColor);
    }

    //设置输入框的字符串
    public void setInputText(String defaultInputText) {
        // Also replaces the current content; in watcher mode a non-empty value shows the clear
        // icon.
        this.defaultInputText = defaultInputText;
        mEditText.setText(defaultInputText);
    }

    //设置默认的输入字符串的颜色
    public void setDefaultInputTextColor(int defaultInputTextColor) {
        this.defaultInputTextColor = defaultInputTextColor;
        mEditText.setTextColor(this.defaultInputTextColor);
    }

    //左边的图片是否需要显示
    public void setsIsShowLeftImage(boolean sIsShowLeftImage) {
        this.sIsShowLeftImage = sIsShowLeftImage;
        mLeft.setVisibility(this.sIsShowLeftImage ? VISIBLE : GONE);

    }

    //是否需要文本监听
    public void setsNeedTextWatcher(boolean sNeedTextWatcher) {
        // Affects only the watcher setup done during construction, which has already run by the
        // time this can be called.
        this.sNeedTextWatcher = sNeedTextWatcher;
    }

    //右边的图片是否需要显示
    public void setsIsShowRightImage(boolean sIsShowRightImage) {
        this.sIsShowRightImage = sIsShowRightImage;
        // GONE removes the icon's space; in watcher mode the next text change can set it back to
        // VISIBLE or INVISIBLE.
        mRight.setVisibility(this.sIsShowRightImage ? VISIBLE : GONE);

    }

    public void setsIsShowLine(boolean sIsShowLine) {
        this.sIsShowLine = sIsShowLine;
        mLine.setVisibility(this.sIsShowLine ? VISIBLE : GONE);
    }

    //左边图片的资源
    public void setsLeftImageSrc(int sLeftImageSrc) {
        this.sLeftImageSrc = sLeftImageSrc;
        mLeft.setImageResource(this.sLeftImageSrc);
    }

    //右边图片的资源
    public void setsRightImageSrc(int sRightImageSrc) {
        this.sRightImageSrc = sRightImageSrc;
        mRight.setImageResource(this.sRightImageSrc);
    }

    //线条颜色
    public void setsLineColor(int sLineColor) {
        this.sLineColor = sLineColor;
        mLine.setBackgroundColor(this.sLineColor);
    }

    //输入的类型  ABC 还是数字
    public void setsInputTextType(int sInputTextType) {

        /*
        sInputTextType : 0   无输入法
                         1   文本
                         2   数字
                         3   电话
                         128 密码
                         其他 文本
         */

        this.sInputTextType = sInputTextType;
        // Values 0, 1, 2, 3 and 128 select specific types, and any other value falls through to
        // plain text; 128 combines the password variation with the text class so the characters
        // are masked.
        switch (this.sInputTextType) {
            case 0:
                // TYPE_NULL asks for no soft keyboard on this field.
                mEditText.setInputType(InputType.TYPE_NULL);
                break;
            case 1:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 128:
                mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            default:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    //输入字符数量的最大值
    public void setsInputMaxLength(int sInputMaxLength) {
        this.sInputMaxLength = sInputMaxLength;
        // setFilters replaces the whole filter list, so any other filter on the field is dropped.
        // Zero is accepted and allows no characters at all, while a negative value clears the
        // list.
        if (this.sInputMaxLength >= 0) {
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(this.sInputMaxLength)
            });
        } else {
            mEditText.setFilters(NO_FILTERS);
        }
    }

    /*获取输入框*/
    public EditText getEditText() {
        return mEditText;
    }
    /*获取输入的字符串*/
    public String getEditTextContent() {
        Editable text = mEditText.getText();
        // Returns an empty string rather than null when the field has no Editable.
        return text == null ? "" : text.toString();
    }

    /*获取右边的按钮*/
    public ImageView getRightBtn() {
        // Exposes the icon so callers can set its click behaviour, for example when the watcher is
        // off.
        return mRight;
    }


}
