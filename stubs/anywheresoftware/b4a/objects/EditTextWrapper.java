// Stand-in for the B4A EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }
}
