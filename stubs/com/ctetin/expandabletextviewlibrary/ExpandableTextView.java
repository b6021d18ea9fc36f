/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no registry here
 * serves: text given with setContent is cut to a few lines ending in "...展开"; tapping that link
 * shows it whole ending in "收起", and tapping that cuts it again. The listener hears the state
 * the tap asks for; when needRealExpandOrContract is false the text itself stays as it is.
 * Text given with the plain setText is shown as it is.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {

    /** 收起时最多显示的行数 */
    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = " 收起";

    private String content;
    private boolean expanded;
    private OnExpandOrContractClickListener listener;
    private boolean needRealExpandOrContract = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes from layout XML are not read, so the line limit and the link texts stay
        // fixed, while the real view can take them from its layout attributes.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The content is shown as plain text with only the expand or collapse link added; links and
     * mentions inside it are not turned into clickable spans, as the real view can do.
     */
    public void setContent(String content) {
        this.content = content;
        expanded = false;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (content != null && w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // 还没有宽度时先整段显示，量出宽度后再折叠
        StaticLayout full = width > 0 ? layout(content, width) : null;
        if (full == null || full.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content);
            appendLink(text, CONTRACT_TEXT, StatusType.STATUS_CONTRACT);
        } else {
            // 从第 MAX_LINES 行末尾往回缩，直到加上"...展开"也不超过 MAX_LINES 行
            int end = full.getLineEnd(MAX_LINES - 1);
            while (end > 0 && layout(content.substring(0, end) + ELLIPSIS + EXPAND_TEXT, width).getLineCount() > MAX_LINES) {
                end--;
            }
            text.append(content, 0, end).append(ELLIPSIS);
            appendLink(text, EXPAND_TEXT, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private StaticLayout layout(String text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
    }

    private void appendLink(SpannableStringBuilder text, String link, StatusType status) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (needRealExpandOrContract) {
                    expanded = status == StatusType.STATUS_EXPAND;
                    render();
                }
                if (listener != null) {
                    listener.onClick(status);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}
