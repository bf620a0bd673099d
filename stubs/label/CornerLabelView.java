// Stand-in for the corner-label view of the app list rows (its library is not identified and not served).
package label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Draws a filled triangle in the top-right corner with a short text on it. */
public class CornerLabelView extends View {
	/** The label's text; callers set it, then postInvalidate(). */
	public String text = "";
	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public CornerLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fill.setColor(Color.RED);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 9);
	}

	public void setFillColor(int color) {
		fill.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(w, 0);
		path.lineTo(w, h);
		path.close();
		canvas.drawPath(path, fill);
		canvas.save();
		canvas.rotate(45, w * 0.6f, h * 0.4f);
		canvas.drawText(text == null ? "" : text, w * 0.6f, h * 0.4f, textPaint);
		canvas.restore();
	}
}
