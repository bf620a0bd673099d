// Stand-in for the scrolling notice view of the home page (its library is not identified and not served).
package notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls sideways when it is longer than the view. */
public class NoticeTextView extends AppCompatTextView {
	public NoticeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	public void setContent(String content) {
		setText(content);
		setSelected(true);
	}
}
