// Stand-in for the B4A CSBuilder: builds a styled CharSequence; Typeface() opens a span that
// PopAll() closes.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import java.util.ArrayDeque;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
    private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private SpannableStringBuilder sb() {
        return (SpannableStringBuilder) getObject();
    }

    /**
     * Only typeface spans exist here; the B4A CSBuilder also offers Color, Size, Bold and
     * Underline.
     */
    public CSBuilder Typeface(android.graphics.Typeface tf) {
        open.push(new Object[]{new TypefaceSpan(tf), sb().length()});
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        sb().append(text);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty()) {
            Object[] s = open.pop();
            sb().setSpan(s[0], (Integer) s[1], sb().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
