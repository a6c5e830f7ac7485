/*
 * A compound search bar that inflates view_search into itself and configures a title, an input
 * field and a search label from SearchEditView XML attributes. Each attribute is applied only when
 * the layout sets it, read by index from the styleable array, so unset attributes keep what
 * view_search defines. The getters expose the inner views so callers can read the query and attach
 * listeners. The setters only replace the stored references and leave the inflated views
 * untouched.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.britevel.app.R;

public class SearchEditView extends LinearLayout {

    private TextView tvTitle;
    private EditText etSearchContent;
    private TextView tvSearchText;

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    /**
     * Inflating with this view as the root adds the layout's views as children, which is why
     * findViewById on this view finds them. The numeric indices follow the positions in
     * R.styleable.SearchEditView, so changing that styleable can shift which attribute each index
     * reads.
     */
    private void initView(AttributeSet attrs, Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_search, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etSearchContent = (EditText) findViewById(R.id.et_search_content);
        tvSearchText = (TextView) findViewById(R.id.tv_search_text);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchEditView);
        if (array.hasValue(6)) {
            String title = array.getString(6);
            tvTitle.setText(title);
        }

        if (array.hasValue(0)) {
            String hint = array.getString(0);
            // A hint also forces the field to single-line input.
            etSearchContent.setSingleLine(true);
            etSearchContent.setHint(hint);
        }

        if (array.hasValue(2)) {
            // Setting this array replaces any earlier input filters, so the length limit becomes
            // the only filter on the field.
            int max_length = array.getInt(2, 20);
            InputFilter[] filters = {new InputFilter.LengthFilter(max_length)};
            etSearchContent.setFilters(filters);
        }

        if (array.hasValue(3)) {
            boolean isShow_edit = array.getBoolean(3, true);
            // false hides the input with GONE, so it takes no space in the row.
            etSearchContent.setVisibility(isShow_edit ? View.VISIBLE : View.GONE);

        }

        if (array.hasValue(4)) {
            String searchText = array.getString(4);

            tvSearchText.setText(searchText);
        }

        if (array.hasValue(5)) {
            boolean isShow_search = array.getBoolean(5, true);
            tvSearchText.setVisibility(isShow_search ? View.VISIBLE : View.GONE);
        }


        if (array.hasValue(1)) {
            // The raw int goes straight to setInputType, so the attribute has to hold InputType
            // flag values.
            int inputType = array.getInt(1, 1);
            etSearchContent.setInputType(inputType);
        }

        // Recycling returns the TypedArray to the shared pool, and it must not be read after this.
        array.recycle();
    }
    public TextView getTvTitle() {
        return tvTitle;
    }


    public EditText getEtSearchContent() {
        return etSearchContent;
    }

    /**
     * Only swaps the stored reference. The inflated EditText stays in the layout, while later
     * getter calls return the new object.
     */
    public void setEtSearchContent(EditText etSearchContent) {
        this.etSearchContent = etSearchContent;
    }

    public TextView getTvSearchText() {
        return tvSearchText;
    }

    public void setTvSearchText(TextView tvSearchText) {
        this.tvSearchText = tvSearchText;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }
}
