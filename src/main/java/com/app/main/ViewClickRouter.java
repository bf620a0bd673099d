/*
 * Dispatches clicks from several views by kind. Kinds 0, 1 and 2 pass the cast target and the view
 * to static handlers on three activities. Any other kind clears a search box's text and hides its
 * suggestions.
 */
package com.app.main;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * 多个 View 的点击统一转发器。
 *
 * kind + target 决定分支：
 * - kind 0: BuyerWelfareActivity.loadImage
 * - kind 1: NewsActivity.openDownloads
 * - kind 2: VideoParseActivity.onProportionMenuClick
 * - 其它: SearchBoxHelper 中搜索框清空按钮
 */
public final class ViewClickRouter implements View.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind, and a mismatched pair throws ClassCastException on click.
     */
    public final Object target;

    public ViewClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.dispatchReload((BuyerWelfareActivity) target, v);
                break;
            case 1:
                NewsActivity.openDownloads((NewsActivity) target, v);
                break;
            case 2:
                VideoParseActivity.onProportionMenuClick((VideoParseActivity) target, v);
                break;
            default: {
                SearchBoxHelper.SearchBoxHolder holder = (SearchBoxHelper.SearchBoxHolder) target;
                EditText editText = holder.editText;
                // A holder without an edit text is ignored completely, so suggestions are hidden
                // only when the field exists.
                if (editText != null) {
                    Editable content = editText.getText();
                    if (content != null) {
                        // Clears the existing Editable in place rather than replacing the field's
                        // text object.
                        content.clear();
                    }
                    holder.hideSuggestions();
                }
                break;
            }
        }
    }
}
