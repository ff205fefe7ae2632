// Stand-in for MaskedEditText (br.com.sapereaude:maskededittext, not served by the registry): only the members this app calls.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText for digits laid out in a mask, e.g. "(###) ###-##-##": each '#' takes one typed
 * digit, the other characters are the mask's own. {@link #getRawText()} gives the typed digits
 * alone. The mask comes from the layout's app:mask attribute (when the app declares an attr named
 * "mask") or from {@link #setMask}; with no mask the text is left as typed and the raw text is its
 * digits.
 */
public class MaskedEditText extends AppCompatEditText {

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int maskAttr = context.getResources().getIdentifier("mask", "attr", context.getPackageName());
        if (attrs != null && maskAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {maskAttr});
            mask = a.getString(0);
            a.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null) {
                    return;
                }
                String formatted = format(rawOf(s.toString()));
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    setSelection(s.length());
                }
            }
        });
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        setText(getText());
    }

    /** The typed digits, without the mask's characters. */
    public String getRawText() {
        return rawOf(String.valueOf(getText()));
    }

    /** The digits of text that are not the mask's own characters in their places. */
    private String rawOf(String text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean maskChar = mask != null && i < mask.length() && mask.charAt(i) != '#' && mask.charAt(i) == c;
            if (!maskChar && Character.isDigit(c)) {
                raw.append(c);
            }
        }
        if (mask != null) {
            int slots = 0;
            for (int i = 0; i < mask.length(); i++) {
                if (mask.charAt(i) == '#') {
                    slots++;
                }
            }
            if (raw.length() > slots) {
                raw.setLength(slots);
            }
        }
        return raw.toString();
    }

    /** The raw digits put into the mask's places, up to the last one filled. */
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == '#' ? raw.charAt(next++) : m);
        }
        return out.toString();
    }
}
