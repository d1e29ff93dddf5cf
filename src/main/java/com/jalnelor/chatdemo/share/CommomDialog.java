/*
 * A dialog that sets its layout, title and message in onCreate and sends both button clicks to one
 * onClick. onClick tells the OnCloseListener whether the submit button was pressed. The dialog
 * does not close itself. setTitle must be called before show, because the text is only copied into
 * the view when onCreate runs.
 */
package com.jalnelor.chatdemo.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;

/**
 * A dialog with a title, a message, and cancel and confirm buttons. Either button calls the
 * listener, with confirm true or false; the listener dismisses the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * An overload taking a String, so the window's own title is left untouched. It returns this so
     * it can be chained after the constructor.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than submit counts as cancel and reports confirm as false.
        listener.onClick(this, v.getId() == R.id.dialog_submit);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
