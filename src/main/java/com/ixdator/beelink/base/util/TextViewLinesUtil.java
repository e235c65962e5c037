/*
 * Predicts how many lines a TextView's current text will take at a given width. It builds a
 * StaticLayout with the view's paint and text settings, using the Builder on API 23 and above and
 * the older constructor below that. The line count is then capped by the view's maxLines.
 */
package com.ixdator.beelink.base.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewLinesUtil {

    /**
     * @param textView  TextView控件
     * @param viewWidth 控件宽度
     */
    public static int getTextViewLines(TextView textView, int viewWidth) {
        // Removes padding and compound drawables so only the text area is measured. For example, a
        // viewWidth of 600 with 20 on each side gives 560.
        int width = viewWidth - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = getStaticLayout23(textView, width);
        } else {
            staticLayout = getStaticLayout(textView, width);
        }
        // Example: a layout of 5 lines with maxLines 3 returns 3, and with maxLines 8 it returns
        // 5.
        int lines = staticLayout.getLineCount();
        int maxLines = textView.getMaxLines();
        // The result is capped by maxLines. When maxLines is unset, getMaxLines returns
        // Integer.MAX_VALUE, or -1 when a maximum height is set, so the real line count is used.
        if (maxLines == -1 || maxLines > lines) {
            return lines;
        } else {
            return maxLines;
        }
    }

    /**
     * Copies the view's spacing, padding, break strategy and hyphenation so the breaks match what
     * the TextView would draw.
     */
    private static StaticLayout getStaticLayout23(TextView textView, int width) {
        final StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(),
                textView.getPaint(),
                width);
        // A maxLines of -1 is mapped to Integer.MAX_VALUE, so the layout itself applies no line
        // limit in that case.
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines((textView.getMaxLines() == -1) ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode is set only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }

        // Ellipsizing is applied only when the view has an ellipsize mode and no key listener. The
        // ellipsized width equals the layout width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }

    /**
     * Before API 23 the constructor takes the spacing multiplier before the extra, the reverse of
     * Builder.setLineSpacing. Here ellipsize is always passed, and break strategy and maxLines are
     * not set.
     */
    private static StaticLayout getStaticLayout(TextView textView, int width) {
        return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(),
                width, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding(),
                textView.getEllipsize(), width);
    }

}
