/*
 * An EditText that catches the Back key release before the input method sees it, tells an optional
 * HandleDismissingKeyboard, and consumes the event.
 */
package com.sysavex.motp.otp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class CustomEditText extends AppCompatEditText {
    /**
     * Optional. When it is null, the Back release is still consumed.
     */
    private HandleDismissingKeyboard dismissListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(
            context,
            attrs,
            defStyle
        );
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // 뒤로가기 키로 키보드를 닫을 때 리스너에 알리고 이벤트를 소비한다
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (dismissListener != null) {
                dismissListener.dismissKeyboard();
            }
            return true;
        }

        // Every other key, and the Back press, goes on to the input method as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Replaces any earlier listener. Passing null leaves Back releases consumed with no notice.
     */
    public final void setHandleDismissingKeyboard(HandleDismissingKeyboard handleDismissingKeyboard) {
        dismissListener = handleDismissingKeyboard;
    }

    public interface HandleDismissingKeyboard {
        void dismissKeyboard();
    }
}
