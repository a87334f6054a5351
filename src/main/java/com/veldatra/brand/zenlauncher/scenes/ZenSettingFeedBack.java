/*
 * Feedback form with a message field and a contact field. It keeps a draft in PrefsHolder and
 * sends the feedback as an email through a chooser. The draft is loaded into both fields on every
 * onResume and written back on onPause, onStop and the back tap, so the text survives leaving the
 * screen. Sending requires an available network and a message that is not blank. After handing the
 * intent to the chooser, the form clears both fields and saves, which leaves an empty draft.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.basecore.util.NetworkUtils;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.PrefsHolder;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

public class ZenSettingFeedBack extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private EditText contactEdit;
    private TextView hintText;
    private RelativeLayout sendLayout;
    private FrameLayout backLayout;
    private ImageView sendBadge;
    private TextView titleText;
    /**
     * Working copies of the two fields, filled by readInputs or loadFeedback; they stay null until
     * one of those runs.
     */
    private String feedbackContent = null;
    private String feedbackContact = null;

    /**
     * Must run after initViews, because both views are assigned there.
     */
    private void bindClicks() {
        sendLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.first_edit);
        contentEdit.setHint(StringResources.getString(this, R.string.title_hint_for_feedback_edit));
        contactEdit = (EditText) findViewById(R.id.second_edit);
        contactEdit.setHint(StringResources.getString(this, R.string.hint_for_contact_edit));
        hintText = (TextView) findViewById(R.id.title_right_text);
        // The shared title bar's rate slot is reused as the send button, with its badge hidden and
        // its text replaced by the send label.
        sendLayout = (RelativeLayout) findViewById(R.id.title_rate_layout);
        sendBadge = (ImageView) findViewById(R.id.title_rate_notice);
        sendBadge.setVisibility(View.GONE);
        backLayout = (FrameLayout) findViewById(R.id.title_back_layout);
        // The background is cleared so the send control shows only its text.
        hintText.setBackground(null);
        String send = StringResources.getString(this, R.string.title_hint_for_send_rate);
        hintText.setText(send);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(StringResources.getString(this, R.string.feedback));
    }

    /**
     * Reads the fields first so the stored draft matches what is on screen. commit then writes
     * both keys to storage.
     */
    private void saveFeedback() {
        readInputs();
        PrefsHolder.getInstance().putString("FeedBackContent",
                feedbackContent);
        PrefsHolder.getInstance().putString("FeedBackContact",
                feedbackContact);
        PrefsHolder.getInstance().commit();
    }

    private void readInputs() {
        feedbackContent = contentEdit.getText().toString();
        feedbackContact = contactEdit.getText().toString();

    }

    /**
     * Either value may be null if nothing was saved before; setText(null) then shows an empty
     * field.
     */
    private void loadFeedback() {
        feedbackContent = PrefsHolder.getInstance().getString(
                "FeedBackContent");
        feedbackContact = PrefsHolder.getInstance().getString(
                "FeedBackContact");
    }

    /**
     * Hides the soft keyboard only when one of the two fields has focus; the back tap calls it
     * before finishing.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (contactEdit.isFocused()) {
            imm.hideSoftInputFromWindow(contactEdit.getWindowToken(), 0);
        }
        if (contentEdit.isFocused()) {
            imm.hideSoftInputFromWindow(contactEdit.getWindowToken(), 0);
        }
    }

    /**
     * Puts each cursor at the end of the loaded text. For example, a contact of "abc" gives
     * selection 3, and a null or empty value gives 0. It relies on the fields holding exactly
     * these strings, so it must run after the setText calls in onResume.
     */
    private void restoreCursor() {
        int pos = TextUtils.isEmpty(feedbackContact) ? 0 : feedbackContact
                .length();
        contactEdit.setSelection(pos);
        pos = TextUtils.isEmpty(feedbackContent) ? 0 : feedbackContent
                .length();
        contentEdit.setSelection(pos);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_layout:
                hideKeyboard();
                saveFeedback();
                ZenSettingFeedBack.this.finish();
                break;
            case R.id.title_rate_layout:
                // Network availability is checked before anything else. With no network, a toast
                // is shown and the draft is left in place.
                boolean isAvailable = NetworkUtils.isNetworkAvailable(this);
                if (isAvailable) {
                    readInputs();
                    // Whitespace-only text such as "  " trims to length 0 and shows the
                    // empty-feedback toast instead of sending.
                    if ((feedbackContent != null)
                            && (feedbackContent.trim().length() != 0)) {

                        String[] email = new String[]{
                                "feedback@app.example"
                        };

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, email);
                        String subject = "Feedback on Zen Launcher";
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        // The body is the message, a newline, then the contact. An empty contact
                        // leaves a trailing newline.
                        intent.putExtra(Intent.EXTRA_TEXT, feedbackContent + "\n"
                                + feedbackContact);
                        startActivity(Intent.createChooser(intent,
                                StringResources.getString(this, R.string.feedback_mailer)));

                        // Both fields are cleared before saving, so the stored draft becomes empty
                        // once the feedback is handed off.
                        contentEdit.setText(null);
                        contactEdit.setText(null);
                        saveFeedback();
                        finish();
                    } else {
                        Toast.makeText(this, StringResources.getString(this, R.string.toast_for_send_empty_feedback),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, StringResources.getString(this, R.string.toast_for_send_rate)
                            , Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_layout);
        initViews();
        bindClicks();
    }

    /**
     * Saves before calling super so the draft is stored whenever the screen loses focus.
     */
    @Override
    protected void onPause() {
        saveFeedback();
        super.onPause();
    }

    /**
     * Loads after super and overwrites the fields with the stored draft, then places the cursors
     * at the end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFeedback();
        contentEdit.setText(feedbackContent);
        contactEdit.setText(feedbackContact);
        restoreCursor();
    }

    /**
     * Saves the draft again on stop, repeating the save made in onPause.
     */
    @Override
    protected void onStop() {
        saveFeedback();
        super.onStop();
    }
}
