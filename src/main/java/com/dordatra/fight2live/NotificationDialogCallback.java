/*
 * Reads a JSON array of notice records. For each element it sets the activity's url field and
 * marquee text, then shows at most one dialog, chosen in priority order. An update dialog wins
 * when appVersion parses lower than the element's version. Otherwise, an account dialog appears
 * when a decoded field matches a fixed value. Otherwise, a dismissible full-screen notice appears
 * when its text is non-empty and a stored marker does not yet match. Any exception silently ends
 * the loop, and onFailure does nothing.
 */
package com.dordatra.fight2live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class NotificationDialogCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    NotificationDialogCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, String response, HashMap<String,Object> data) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // These are set for every element, so after the loop url and the marquee hold the
                // values of the last element processed.
                activity.url = jsonObject.getString(StringDecoder.decode(""));
                activity.marqueeText.setText(jsonObject.getString(StringDecoder.decode("")));
                
                // Versions are compared as doubles. For example, "1.2" against "1.3" gives 1.2 <
                // 1.3 and shows the update dialog, while "1.10" parses as 1.1. A value that does
                // not parse throws NumberFormatException, which the catch below takes, stopping
                // the loop.
                if (Double.parseDouble(activity.appVersion) < Double.parseDouble(jsonObject.getString(StringDecoder.decode("")))) {
                    AlertDialog updateDialog = new AlertDialog.Builder(activity).create();
                    View dialogLayout = activity.getLayoutInflater().inflate(R.layout.new_update_dialog, null);
                    updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    updateDialog.setView(dialogLayout);
                    
                    LinearLayout bgLinear = dialogLayout.findViewById(R.id.bgLinear);
                    TextView message = dialogLayout.findViewById(R.id.buttonTxt);
                    TextView version = dialogLayout.findViewById(R.id.newVtxt);
                    TextView description = dialogLayout.findViewById(R.id.updateTxt);
                    TextView more = dialogLayout.findViewById(R.id.updMoreTxt);
                    TextView url = dialogLayout.findViewById(R.id.urlTxt);
                    
                    activity.applyRippleStyle(bgLinear, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
                    version.setText(StringDecoder.decode("") + jsonObject.getString(StringDecoder.decode("")));
                    message.setText(StringDecoder.decode("") + jsonObject.getString(StringDecoder.decode("")));
                    description.setText(jsonObject.getString(StringDecoder.decode("")));
                    url.setText(jsonObject.getString(StringDecoder.decode("")));
                    
                    activity.applyRippleStyle(more, StringDecoder.decode(""), StringDecoder.decode(""), 20.0, 0.0, StringDecoder.decode(""));
                    
                    // The link that opens later is read from the url TextView's text at click
                    // time, not from activity.url.
                    more.setOnClickListener(new UrlClickListener(this, url));
                    
                    // Not cancelable, so back presses and outside touches do not close it; the
                    // more view only opens the link and does not dismiss the dialog.
                    updateDialog.setCancelable(false);
                    updateDialog.show();
                } else if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    AlertDialog accountDialog = new AlertDialog.Builder(activity).create();
                    View accountLayout = activity.getLayoutInflater().inflate(R.layout.account_dialog, null);
                    accountDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    accountDialog.setView(accountLayout);
                    
                    LinearLayout accountBg = accountLayout.findViewById(R.id.bgLinear);
                    TextView accountMessage = accountLayout.findViewById(R.id.updateTxt);
                    TextView okButton = accountLayout.findViewById(R.id.okTxt);
                    
                    activity.applyRippleStyle(accountBg, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 0.0, StringDecoder.decode(""));
                    accountMessage.setText(jsonObject.getString(StringDecoder.decode("")));
                    
                    okButton.setOnClickListener(new FinishAppClickListener(this));
                    
                    accountDialog.setCancelable(false);
                    accountDialog.show();
                } else if (!jsonObject.getString(StringDecoder.decode("")).isEmpty()) {
                    AlertDialog noticeDialog = new AlertDialog.Builder(activity, R.style.full_screen_dialog).create();
                    View noticeLayout = activity.getLayoutInflater().inflate(R.layout.notice_dialog, null);
                    noticeDialog.setView(noticeLayout);
                    
                    LinearLayout noticeBg = noticeLayout.findViewById(R.id.notificationDg);
                    TextView noticeMessage = noticeLayout.findViewById(R.id.text3);
                    
                    activity.applyRippleStyle(noticeBg, StringDecoder.decode(""), StringDecoder.decode(""), 360.0, 0.0, StringDecoder.decode(""));
                    noticeMessage.setText(jsonObject.getString(StringDecoder.decode("")));
                    
                    // Tapping the notice background dismisses it, and since this dialog is
                    // cancelable, the back key does too.
                    noticeBg.setOnClickListener(v -> noticeDialog.dismiss());
                    
                    noticeDialog.setCancelable(true);
                    noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    noticeDialog.getWindow().getAttributes().windowAnimations = R.style.fade;
                    
                    // the notice is shown only until the stored marker says it was seen
                    if (!activity.noticePrefs.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
                        noticeDialog.show();
                        // commit writes synchronously, so the marker is stored before the next
                        // element or response is checked; the notice then stays hidden while the
                        // stored value matches.
                        activity.noticePrefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
                    }
                }
                i++;
            }
        } catch (Exception e) {
        }
    }
    
    @Override
    public void onFailure(String tag, String errorMessage) {
    }
}
