/*
 * Applies a profile response to the home screen. Gson parses the response into the activity's
 * profileData map, and decoded keys are formatted into the shortcut and option text views. Several
 * values are then saved to userPrefs and refreshUserViews is called. After that it may show a
 * non-cancelable dialog whose button calls finishAffinity, and it may reveal sectionRowThree. Any
 * exception, including a number that fails to parse, stops the remaining steps and shows a toast
 * through runOnUiThread; onFailure does nothing.
 */
package com.dordatra.fight2live;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileInfoCallback implements ApiCallback {
    final DordatraHomeActivity activity;

    ProfileInfoCallback(DordatraHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, String response, HashMap<String,Object> requestHeaders) {
        try {
            // Gson turns JSON numbers inside an Object-valued map into Double, so String.valueOf
            // on 50 gives "50.0", which Double.parseDouble reads back.
            activity.profileData = new Gson().fromJson(response, new ProfileInfoTypeToken(this).getType());
            
            if (activity.profileData.containsKey(StringDecoder.decode(""))) {
                String balanceStr = String.valueOf(activity.profileData.get(StringDecoder.decode(""))).trim();
                // A blank value shows a decoded placeholder, and a missing key leaves the text
                // view unchanged.
                if (!balanceStr.isEmpty()) {
                    DecimalFormat balanceFormat = new DecimalFormat(StringDecoder.decode(""));
                    double railValue = Double.parseDouble(balanceStr);
                    activity.shortcutTextOne.setText(balanceFormat.format(railValue));
                } else {
                    activity.shortcutTextOne.setText(StringDecoder.decode(""));
                }
            }
            
            if (activity.profileData.containsKey(StringDecoder.decode(""))) {
                String cashStr = String.valueOf(activity.profileData.get(StringDecoder.decode(""))).trim();
                if (!cashStr.isEmpty()) {
                    DecimalFormat cashFormat = new DecimalFormat(StringDecoder.decode(""));
                    double cash = Double.parseDouble(cashStr);
                    activity.shortcutTextThree.setText(cashFormat.format(cash));
                } else {
                    activity.shortcutTextThree.setText(StringDecoder.decode(""));
                }
            }
            
            // Shown as returned by Gson, so a numeric value appears in Double form: 3 becomes
            // "3.0".
            if (activity.profileData.containsKey(StringDecoder.decode(""))) {
                activity.shortcutTextFour.setText(String.valueOf(activity.profileData.get(StringDecoder.decode(""))));
            }
            
            if (activity.profileData.containsKey(StringDecoder.decode("")) && 
                activity.profileData.containsKey(StringDecoder.decode(""))) {
                
                String balanceStr = String.valueOf(activity.profileData.get(StringDecoder.decode(""))).trim();
                String pointStr = String.valueOf(activity.profileData.get(StringDecoder.decode(""))).trim();
                
                // Blank values count as 0. For example, 120.5 and 30 give a total of 150.5, which
                // the long cast cuts to 150 before formatting, so the fraction is never shown.
                double balance = balanceStr.isEmpty() ? 0 : Double.parseDouble(balanceStr);
                double points = pointStr.isEmpty() ? 0 : Double.parseDouble(pointStr);
                double total = balance + points;
                
                DecimalFormat totalFormat = new DecimalFormat(StringDecoder.decode(""));
                activity.optionTextOne.setText(StringDecoder.decode("") + totalFormat.format((long)total));
            }
            
            // These three keys are written only when userPrefs lacks them, so the first stored
            // values survive later calls, while the three puts below overwrite on every call. If a
            // profile key is absent, String.valueOf(null) stores the text "null".
            if (!activity.userPrefs.contains(StringDecoder.decode(""))) {
                activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            }
            
            if (!activity.userPrefs.contains(StringDecoder.decode(""))) {
                activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            }
            
            if (!activity.userPrefs.contains(StringDecoder.decode(""))) {
                activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            }
            
            activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), String.valueOf(activity.profileData.get(StringDecoder.decode("")))).commit();
            
            activity.refreshUserViews();
            // When a decoded field equals a fixed value, this dialog cannot be cancelled. Its
            // empty listener on the layout swallows taps, so only the ok button, which calls
            // finishAffinity, leaves it.
            if (String.valueOf(activity.profileData.get(StringDecoder.decode(""))).equals(StringDecoder.decode(""))) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                View dialogView = activity.getLayoutInflater().inflate(R.layout.unauthorized_dialog, null);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(dialogView);
                
                LinearLayout dialogLayout = dialogView.findViewById(R.id.dialogLinear);
                LinearLayout okButton = dialogView.findViewById(R.id.okBtnLinear);
                TextView messageText = dialogView.findViewById(R.id.messageText);
                
                messageText.setText(StringDecoder.decode("") + String.valueOf(activity.profileData.get(StringDecoder.decode(""))));
                activity.applyRippleStyle(dialogLayout, StringDecoder.decode(""), StringDecoder.decode(""), 6.0, 0.0, StringDecoder.decode(""));
                activity.applyRippleStyle(okButton, StringDecoder.decode(""), StringDecoder.decode(""), 4.0, 0.0, StringDecoder.decode(""));
                okButton.setOnClickListener(v -> activity.finishAffinity());
                dialogLayout.setOnClickListener(v -> {});
                
                dialog.setCancelable(false);
                dialog.show();
            }
            
            // Only makes the row visible; nothing here hides it again, so it stays visible after a
            // later response with another value.
            if (StringDecoder.decode("").equals(String.valueOf(activity.profileData.get(StringDecoder.decode(""))))) {
                activity.sectionRowThree.setVisibility(View.VISIBLE);
            }
            
        } catch (Exception e) {
            // The toast shows a decoded prefix followed by the exception's toString.
            activity.runOnUiThread(() -> {
                ToastUtil.showMessage(activity.getApplicationContext(), StringDecoder.decode("") + e);
            });
        }
    }
    
    @Override
    public void onFailure(String url, String errorMessage) {
    }
}
