/*
 * Forwards a click to one of the actions listed in the class comment, chosen by the kind given at
 * construction. For kind 1, a link is read from FirstActivity.config with a decoded key, parsed
 * into a Uri, and sent in an Intent whose action string is also decoded. The system then picks the
 * receiving activity from that action and data.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.feed.fragment.FourFragment;

public final class SwitchLinkSettingsClickListener implements View.OnClickListener {

    // 0: BrowserActivity.showSwitchLayout
    // 1: opens the link stored in FirstActivity.config
    // default: FourFragment.openSettings

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BrowserActivity.dispatchShowSwitch((BrowserActivity) target, view);
                break;
            case 1: {
                FirstActivity activity = (FirstActivity) target;
                // A missing config entry becomes the text "null" through String.valueOf, which
                // still parses into a Uri. Any exception, such as no activity matching the intent,
                // is logged and the click is dropped.
                try {
                    Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(
                            FirstActivity.decodeString("df612b5e7b36555c00494b104f4105"))));
                    Intent intent = new Intent();
                    intent.setAction(FirstActivity.decodeString("5b1b1e020912195e53130e051f0e4e5b1603091215546c0b1806"));
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                FourFragment.openSettings((FourFragment) target, view);
                break;
        }
    }

    public final Object target;
    public final int kind;

    public SwitchLinkSettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
