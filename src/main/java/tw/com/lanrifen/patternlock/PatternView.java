/*
 * Turns touches into an ordered list of grid cells and paints the nodes, the joining lines and a
 * trailing line to the finger. onTouchEvent hit-tests each touch point with hitCell, and addCell
 * appends the result under the repeat rule. Each step is reported to the listener as a copy of the
 * list. The pattern list, inProgress and displayMode are shared between touch handling and onDraw,
 * and every touch ends with invalidate() so the drawing follows the list.
 */
package tw.com.lanrifen.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of nodes the user draws a pattern on. The pattern reads as the digits of the nodes in
 * the order drawn (1 to 9, row by row): see {@link #getPatternData()}.
 */
public class PatternView extends View {

    private static final int SIZE = 3;

    public enum DisplayMode {
        /** The pattern drawn is shown as it is. */
        Correct,
        /** The pattern is shown in the colour of a wrong pattern. */
        Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** One node of the grid. */
    public static class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** 1 to 9, row by row. */
        public int getId() {
            // Row 1, column 2 gives 1 * 3 + 2 + 1 = 6.
            return row * SIZE + column + 1;
        }
    }

    /**
     * New Cell objects are made for every hit, so membership is checked by id rather than by
     * identity.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    private boolean nodeVisitRepeated;
    private boolean inProgress;
    private float touchX;
    private float touchY;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public OnPatternListener getOnPatternListener() {
        return onPatternListener;
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /** With true, a node may be drawn again later in the same pattern (not twice in a row). */
    public void isNodeVisitRepeated(boolean repeated) {
        this.nodeVisitRepeated = repeated;
    }

    /** The node digits in the order drawn, "" when nothing is drawn. */
    public String getPatternData() {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            sb.append(cell.getId());
        }
        return sb.toString();
    }

    public List<Cell> getPattern() {
        // A copy, so listeners and callers cannot change the pattern being drawn.
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        inProgress = false;
        // Clearing also drops a Wrong display back to Correct.
        displayMode = DisplayMode.Correct;
        invalidate();
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit from the parent, the view takes 240 dp.
            width = (int) (240 * getResources().getDisplayMetrics().density);
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return (float) getWidth() / SIZE;
    }

    private float cellHeight() {
        return (float) getHeight() / SIZE;
    }

    private float centerX(int column) {
        return cellWidth() * column + cellWidth() / 2;
    }

    private float centerY(int row) {
        return cellHeight() * row + cellHeight() / 2;
    }

    /** The node whose circle (a third of a cell wide) holds the point, or null. */
    private Cell hitCell(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // The cast truncates toward zero, so a point slightly left of or above the view maps to
        // column or row 0, but the circle test below then rejects it.
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE) {
            return null;
        }
        // In a 300x300 view the cells are 100 wide and the radius is about 33.3. A touch at (160,
        // 140) lands in row 1, column 1, with centre (150, 150) and dx² + dy² = 200 ≤ 1111, so it
        // hits cell 5.
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? new Cell(row, column) : null;
    }

    private boolean contains(Cell cell) {
        for (Cell c : pattern) {
            if (c.getId() == cell.getId()) {
                return true;
            }
        }
        return false;
    }

    private void addCell(Cell cell) {
        if (cell == null) {
            return;
        }
        // With repeats on, 1-2-1 is accepted but 1-1 is not; with repeats off, any node already in
        // the pattern is ignored.
        if (nodeVisitRepeated) {
            if (!pattern.isEmpty() && pattern.get(pattern.size() - 1).getId() == cell.getId()) {
                return;
            }
        } else if (contains(cell)) {
            return;
        }
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(getPattern());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the touches to other views while the view is disabled.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new pattern, which also ends any Wrong display set after
                // the last one.
                pattern.clear();
                displayMode = DisplayMode.Correct;
                inProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCell(hitCell(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves that follow a DOWN on this view add cells, since inProgress is set
                // only there.
                if (inProgress) {
                    addCell(hitCell(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    // A touch that never reached a node ends without a detection callback.
                    if (!pattern.isEmpty() && onPatternListener != null) {
                        onPatternListener.onPatternDetected(getPattern());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the partial pattern and reports it as cleared.
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        // Consuming the DOWN is what makes the system send the following MOVE and UP events here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineColor = displayMode == DisplayMode.Wrong ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5);
        // Nodes are a sixth of the smaller cell side in radius, half the hit radius, and lines are
        // half a node radius thick.
        float radius = Math.min(cellWidth(), cellHeight()) / 6;
        pathPaint.setColor(lineColor);
        pathPaint.setStrokeWidth(radius / 2);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint);
        }
        // While the finger is down, a line follows it from the last node reached.
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
        }
        // Nodes are painted after the lines so they cover the line ends; visited nodes take the
        // line colour.
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                nodePaint.setColor(contains(new Cell(row, column)) ? lineColor : Color.rgb(0x9E, 0x9E, 0x9E));
                canvas.drawCircle(centerX(column), centerY(row), radius, nodePaint);
            }
        }
    }
}
