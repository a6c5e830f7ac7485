/*
 * An edit text that builds its input filters from the input type. Number types get a filter
 * rejecting leading-zero and lone-dot entries, decimal types also get a decimal-places limit, and
 * any length filter is swapped for one that shows a toast when it cuts input. setInputType and the
 * constructors rebuild the number filters, and setFilters rewrites length filters on every call,
 * including calls from setSpecialSymbolFilter. Registered text watchers are tracked so they can
 * all be removed at once. Click listeners are wrapped so repeat taps within a second are dropped.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.utils.CheckUtils;
import net.britevel.app.utils.ToastEx;

public class EditTextEx extends AppCompatEditText{

    private boolean isFilter;
    /**
     * Created lazily because the overridden add and remove methods may run before any watcher is
     * stored.
     */
    private ArrayList<TextWatcher> mTextWatcherListeners;
    /**
     * Read only when the filters are rebuilt, so setDecimalPlaces takes effect at the next
     * setInputType call, not on the existing filter.
     */
    private int mDecimalPlaces = 3;// 默认小数点位置

    private static final String TAG = "EditTextEx";

    public EditTextEx(Context context) {
        super(context);
        // If the superclass constructor calls the overridden setInputType, that runs before field
        // initializers, with mDecimalPlaces still 0. This call rebuilds the filters with the
        // initialised value, replacing any number filters added earlier.
        initInputFilterByInputType(getInputType());
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInputFilterByInputType(getInputType());
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInputFilterByInputType(getInputType());
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if(mTextWatcherListeners == null) {
            mTextWatcherListeners = new ArrayList<>();
        }
        mTextWatcherListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public void clearAllTextChangedListener() {
        if(mTextWatcherListeners == null) {
            return;
        }
        // Iterates over a copy because removeTextChangedListener also removes from
        // mTextWatcherListeners, which would break iteration over the live list.
        for (TextWatcher watcher : new ArrayList<>(mTextWatcherListeners)) {
            removeTextChangedListener(watcher);
        }
    }

    /**
     * 根据inputType设置过滤器
     */
    private void initInputFilterByInputType(int inputType) {
        // Existing number and decimal filters are removed first, so repeated calls replace them
        // instead of stacking duplicates, while length and special-symbol filters are kept.
        InputFilter[] inputFilters = getFilters();
        ArrayList<InputFilter> list = new ArrayList<>(inputFilters.length);
        for (InputFilter inputFilter : inputFilters) {
            if (!(inputFilter instanceof DecimalPlacesInputFilter) && !(inputFilter instanceof NumberInputFilter))
                list.add(inputFilter);
        }
        // Without TYPE_CLASS_NUMBER only the removal happens, so switching to a text type drops
        // the number filters.
        if ((inputType & InputType.TYPE_CLASS_NUMBER) == 0)
            setFilters(list.toArray(new InputFilter[list.size()]));
        else {
            try {
                list.add(new NumberInputFilter());
                if ((inputType & InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0)
                    list.add(new DecimalPlacesInputFilter(mDecimalPlaces));
            }finally {
                // The finally block installs the rebuilt array even if creating a filter throws,
                // so the field is never left without the non-number filters.
                setFilters(list.toArray(new InputFilter[list.size()]));
            }
        }
    }


    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if(mTextWatcherListeners != null) {
            mTextWatcherListeners.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void setDecimalPlaces(int decimalPlaces) {
        mDecimalPlaces = decimalPlaces;
    }

    @Override
    public void setFilters(@NonNull InputFilter[] filters) {
        // Changes the caller's array in place, swapping each LengthFilter for a LengthFilterEx.
        for (int i = 0; i < filters.length; i ++) {
            InputFilter inputFilter = filters[i];
            if (inputFilter instanceof InputFilter.LengthFilter) {
                try {
                    // Takes the first declared field whose type name contains "int" as the
                    // maximum, e.g. maxLength 10 from XML becomes LengthFilterEx(10). If
                    // reflection fails, the original filter stays and the error is only logged.
                    Field[] declaredFields = inputFilter.getClass().getDeclaredFields();
                    for (Field field : declaredFields) {
                        String lowerCaseName = field.getType().getName().toLowerCase(Locale.getDefault());
                        if (lowerCaseName.contains("int")) {// 通过反射取出长度过滤器内部设置的最大值
                            if (!field.isAccessible())
                                field.setAccessible(true);
                            int max = field.getInt(inputFilter);
                            // LengthFilterEx does not extend InputFilter.LengthFilter, so later
                            // setFilters calls leave it unchanged.
                            filters[i] = new LengthFilterEx(max);// 完全替代父类设置的过滤器
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "setFilters: " + e);
                }
            }
        }
        super.setFilters(filters);
    }

    @Override
    public void setInputType(int type) {
        // The superclass updates the input type first; the filters are then rebuilt for the new
        // type.
        super.setInputType(type);
        initInputFilterByInputType(type);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Every listener, null included, is wrapped, so clicks within 1000 ms of the last accepted
        // one are dropped.
        super.setOnClickListener(new OnNoRepeatClickListener(listener));
    }

    public void setSpecialSymbolFilter(boolean isFilter) {
        // Returns early when the state is unchanged, so enabling twice cannot add a second
        // SpecialSymbolFilter.
        if (this.isFilter == isFilter)
            return;
        this.isFilter = isFilter;
        InputFilter[] filters = getFilters();
        InputFilter[] filterArr;
        if (this.isFilter) {
            // Enabling appends the SpecialSymbolFilter after all existing filters.
            filterArr = new InputFilter[filters.length + 1];
            for (int i = 0; i < filterArr.length; i ++) {
                if (i == filters.length)
                    filterArr[i] = new SpecialSymbolFilter();
                else filterArr[i] = filters[i];
            }
        } else {
            filterArr = new InputFilter[filters.length - 1];
            // Disabling finds the last SpecialSymbolFilter and copies the elements around it, e.g.
            // [A, S, B] with index 1 gives [A, B].
            int index = -1;
            for (int i = 0; i < filters.length; i ++)
                if (filters[i] instanceof SpecialSymbolFilter)
                    index = i;
            for (int i = 0; i < filterArr.length; i ++) {
                if (i < index)
                    filterArr[i] = filters[i];
                else filterArr[i] = filters[i + 1];
            }
        }
        // Goes through the overridden setFilters, so length filters are checked again.
        setFilters(filterArr);
    }

    /**
     * 重写长度过滤器
     */
    class LengthFilterEx implements InputFilter {

        private final int mMax;

        public LengthFilterEx(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Characters still allowed are the maximum minus the text that survives the
            // replacement. With max 5 and dest "abcd" (4 chars), inserting "xyz" at the end gives
            // keep = 5 - 4 = 1, so only "x" is inserted and a toast appears.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                mMaxLengthToast();
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                mMaxLengthToast();
                keep += start;
                // Steps back one character if the cut would fall after a high surrogate, so a pair
                // is never split; if that leaves nothing, the whole insertion is rejected.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        /**
         * @return the maximum length enforced by this input filter
         */
        public int getMaxLength() {
            return mMax;
        }

        private void mMaxLengthToast(){
            // The max value is formatted into the info_Wordcount_Exceed string resource.
            ToastEx.makeTextAndShowShort(String.format(getContext().getString(R.string.info_Wordcount_Exceed), mMax));// 超出最大字符数不允许输入
        }
    }

    /**
     * 屏蔽00开头数字，除非直接输入.
     */
    class NumberInputFilter implements InputFilter {
        // ^-?0[^\.]{1,}$匹配以零开头的含正负号整数, ^-?\.$匹配单个正负点号, |连接符，表示只要满足任意之一
        private final Pattern mPattern = Pattern.compile("^-?0[^\\.]{1,}$|^-?\\.$");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions and empty insertions pass unchanged.
            if (source == null) {
                return null;
            }
            if (source.length() == 0) {
                return null;
            }

            // Checks the text as it would be after the edit, not just the typed chunk. Typing "5"
            // after "0" gives "05", which matches and is rejected; typing "." after "0" gives
            // "0.", which passes. A lone "." or "-." is rejected.
            String input = new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString();
            Matcher matcher = mPattern.matcher(input);
            if (matcher.matches())
                return "";
            else return null;
        }

    }


    /**
     * Limits digits after the last dot to mPlaces; it is added only for decimal number input
     * types.
     */
    class DecimalPlacesInputFilter implements InputFilter {

        private int mPlaces;

        public DecimalPlacesInputFilter(int places) {
            mPlaces = places;
        }

        /**
         * @param source The new text that is being put into the text view
         * @param start  <p>
         *               The start offset in <var>source</var> of the new text.
         *               </p>
         * @param end    <p>
         *               The end offset in <var>source</var> of the new text.
         *               </p>
         * @param dest   <p>
         *               The existing text in the text view.
         *               </p>
         * @param dstart <p>
         *               The position the new text will start at in <var>dest</var> .
         *               </p>
         * @param dend   <p>
         *               The end of the range that will be replaced in <var>dest</var> .
         *               </p>
         * @return The filtered text (which may by the same as the input text).
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source == null) {
                return null;
            }
            if (source.length() == 0) {
                return null;
            }
            String input = new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString();// 使用SpannableStringBuilder拼出替换后的文本
            int dotPos = input.lastIndexOf(".");// 取最后一个的小数点
            // With 3 places, "1.234" has length 5 and dot index 1, and 5 - 1 = 4 is not greater
            // than 4, so it is allowed; "1.2345" gives 5, which is rejected with a toast. The
            // check uses the last dot in the text.
            if (dotPos > -1 && (input.length() - dotPos) > mPlaces + 1) {// 最后一个小数点算起，计算位数
                ToastEx.show(String.format(getContext().getString(R.string.info_Decimal_Exceed), mPlaces));// 小数位数超长
                return "";
            }

            return null;
        }

        /**
         * Changes this filter directly, unlike setDecimalPlaces, which only affects filters built
         * later.
         */
        public void setPlaces(int places) {
            this.mPlaces = places;
        }
    }

    class SpecialSymbolFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects the whole inserted chunk when CheckUtils flags it, not just the flagged
            // characters; otherwise the source is returned as given.
            if (CheckUtils.specialSymbolFilter(source))
                return "";
            else return source;
        }
    }

}
