/*
 * Draws Wi-Fi access points as half-ellipse bars on a chart of signal level against frequency, and
 * animates each bar's height toward its latest level. setWiFiAps wraps each ApSignal in a pooled
 * BarEntry. An entry whose SSID matches an old one starts from the level the old bar shows now,
 * the old entries are recycled, and then updateRanges runs. updateRanges sorts the entries by
 * start frequency, merges overlapping spans into ranges and collects their channel numbers. onDraw
 * runs drawGrid first, because it computes the margins, padding and text size that the later steps
 * read. While the view is shown, each frame schedules the next one, and that drives the animation.
 */
package com.test.analyzer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.test.analyzer.utils.UniqueArrayList;
import com.test.analyzer.utils.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SignalGraphicsView extends View {

    /**
     * Reused for every bar in every frame, so drawing allocates no rectangle per bar.
     */
    private RectF barRect = new RectF();
    /**
     * Each Ratio field is a fraction of the view height (top, bottom, text size) or of the view
     * width (side, left, right). drawGrid multiplies it by the measured size every frame to get
     * the matching pixel field.
     */
    private float topMarginRatio = 0.005882353f;
    private float bottomMarginRatio = 0.078431375f;
    private float topMargin;
    private float bottomMargin;
    private float sidePaddingRatio = 0.0063157897f;
    private float sidePadding;
    private float leftMarginRatio = 0.06315789f;
    private float leftMargin;
    private float rightMarginRatio = 0;
    private float rightMargin;
    /**
     * Kept sorted by startFreq by updateRanges. Entries that are replaced are recycled together
     * with their ApSignal objects.
     */
    private List<BarEntry> apList;
    private Paint paint = new Paint();
    private float viewWidth;
    private float viewHeight;
    private float textSizeRatio = 1.0f / 51;
    private float textSize;
    /**
     * Level labels in dBm, from top to bottom. Five labels give four equal bands in drawGrid, and
     * drawBar maps the same 80 dB span, -20 to -100, onto the plot height.
     */
    private int[] levels = new int[]{
            -20,
            -40,
            -60,
            -80,
            -100
    };
    /**
     * Shared by all instances and filled once by the static block. Keys are (start, end) spans in
     * MHz, read only by ApSignal.bindScanResult. The Pair type is raw, so readers cast its ends to
     * Integer.
     */
    private static Map<Pair, Integer> channelByFrequency = new HashMap<>();
    /**
     * Merged spans in ascending order, rebuilt by updateRanges; barX lays them side by side with
     * no gaps.
     */
    private List<Pair<Integer, Integer>> ranges = new ArrayList<>();
    /**
     * Start frequency of the first sorted entry, set in drawBars; barX uses it only when there is
     * a single range.
     */
    private int baseFrequency;
    /**
     * Horizontal scale set in drawBars and read by barX during the same frame.
     */
    private float pixelsPerMhz;
    private int totalWidth;
    /**
     * Channel numbers of the current entries, sorted in updateRanges. drawChannelLabels spaces
     * them evenly, not by frequency.
     */
    private UniqueArrayList<Integer> channels = new UniqueArrayList<>();
    private Rect textBounds;

    static {
        // Each 2.4 GHz key is the channel centre plus or minus 10 MHz; for example, channel 6 is
        // 2427 to 2447, centred on 2437. Many 5 GHz keys overlap or share a start, which is why
        // bindScanResult picks the span whose centre is nearest.
        channelByFrequency.put(new Pair<>(2402, 2422), 1);
        channelByFrequency.put(new Pair<>(2407, 2427), 2);
        channelByFrequency.put(new Pair<>(2412, 2432), 3);
        channelByFrequency.put(new Pair<>(2417, 2437), 4);
        channelByFrequency.put(new Pair<>(2422, 2442), 5);
        channelByFrequency.put(new Pair<>(2427, 2447), 6);
        channelByFrequency.put(new Pair<>(2432, 2452), 7);
        channelByFrequency.put(new Pair<>(2437, 2457), 8);
        channelByFrequency.put(new Pair<>(2442, 2462), 9);
        channelByFrequency.put(new Pair<>(2447, 2467), 10);
        channelByFrequency.put(new Pair<>(2452, 2472), 11);
        channelByFrequency.put(new Pair<>(2457, 2477), 12);
        channelByFrequency.put(new Pair<>(2462, 2482), 13);
        channelByFrequency.put(new Pair<>(2474, 2494), 14);
        //5G
        channelByFrequency.put(new Pair<>(5030, 5040), 7);
        channelByFrequency.put(new Pair<>(5030, 5050), 8);
        channelByFrequency.put(new Pair<>(5040, 5050), 9);
        channelByFrequency.put(new Pair<>(5050, 5060), 11);
        channelByFrequency.put(new Pair<>(5050, 5070), 12);
        channelByFrequency.put(new Pair<>(5070, 5090), 16);
        channelByFrequency.put(new Pair<>(5160, 5180), 34);
        channelByFrequency.put(new Pair<>(5170, 5190), 36);
        channelByFrequency.put(new Pair<>(5170, 5210), 38);
        channelByFrequency.put(new Pair<>(5190, 5210), 40);
        channelByFrequency.put(new Pair<>(5170, 5250), 42);
        channelByFrequency.put(new Pair<>(5210, 5230), 44);
        channelByFrequency.put(new Pair<>(5210, 5250), 46);
        channelByFrequency.put(new Pair<>(5230, 5250), 48);
        channelByFrequency.put(new Pair<>(5170, 5330), 50);
        channelByFrequency.put(new Pair<>(5250, 5270), 52);
        channelByFrequency.put(new Pair<>(5250, 5290), 54);
        channelByFrequency.put(new Pair<>(5270, 5290), 56);
        channelByFrequency.put(new Pair<>(5250, 5330), 58);
        channelByFrequency.put(new Pair<>(5290, 5310), 60);
        channelByFrequency.put(new Pair<>(5290, 5330), 62);
        channelByFrequency.put(new Pair<>(5310, 5330), 64);
        channelByFrequency.put(new Pair<>(5490, 5510), 100);
        channelByFrequency.put(new Pair<>(5510, 5530), 104);
        channelByFrequency.put(new Pair<>(5490, 5570), 106);
        channelByFrequency.put(new Pair<>(5530, 5550), 108);
        channelByFrequency.put(new Pair<>(5530, 5570), 110);
        channelByFrequency.put(new Pair<>(5550, 5570), 112);
        channelByFrequency.put(new Pair<>(5490, 5650), 114);
        channelByFrequency.put(new Pair<>(5570, 5590), 116);
        channelByFrequency.put(new Pair<>(5570, 5610), 118);
        channelByFrequency.put(new Pair<>(5590, 5610), 120);
        channelByFrequency.put(new Pair<>(5570, 5650), 122);
        channelByFrequency.put(new Pair<>(5610, 5630), 124);
        channelByFrequency.put(new Pair<>(5610, 5650), 126);
        channelByFrequency.put(new Pair<>(5630, 5650), 128);
        channelByFrequency.put(new Pair<>(5650, 5670), 132);
        channelByFrequency.put(new Pair<>(5650, 5690), 134);
        channelByFrequency.put(new Pair<>(5670, 5690), 136);
        channelByFrequency.put(new Pair<>(5650, 5730), 138);
        channelByFrequency.put(new Pair<>(5690, 5710), 140);
        channelByFrequency.put(new Pair<>(5690, 5730), 142);
        channelByFrequency.put(new Pair<>(5710, 5730), 144);
        channelByFrequency.put(new Pair<>(5735, 5755), 149);
        channelByFrequency.put(new Pair<>(5735, 5775), 151);
        channelByFrequency.put(new Pair<>(5755, 5775), 153);
        channelByFrequency.put(new Pair<>(5735, 5815), 155);
        channelByFrequency.put(new Pair<>(5775, 5795), 157);
        channelByFrequency.put(new Pair<>(5775, 5815), 159);
        channelByFrequency.put(new Pair<>(5795, 5815), 161);
        channelByFrequency.put(new Pair<>(5815, 5835), 165);

        channelByFrequency.put(new Pair<>(4910, 4920), 183);
        channelByFrequency.put(new Pair<>(4910, 4930), 184);
        channelByFrequency.put(new Pair<>(4920, 4930), 185);
        channelByFrequency.put(new Pair<>(4930, 4940), 187);
        channelByFrequency.put(new Pair<>(4930, 4950), 188);
        channelByFrequency.put(new Pair<>(4940, 4950), 189);
        channelByFrequency.put(new Pair<>(4950, 4970), 192);
        channelByFrequency.put(new Pair<>(4970, 4990), 196);
    }

    /**
     * Rebuilds ranges, channels and totalWidth from apList. The sort also leaves apList in
     * ascending start order, which drawBars relies on for baseFrequency.
     */
    private void updateRanges() {
        ranges.clear();
        channels.clear();
        // With no entries, ranges and channels stay empty and totalWidth keeps its previous value;
        // drawBars returns early in that case.
        if (apList == null || apList.size() == 0) {
            return;
        }

        Collections.sort(apList, new Comparator<BarEntry>() {
            @Override
            public int compare(BarEntry lhs, BarEntry rhs) {
                return lhs.signal.startFreq - rhs.signal.startFreq;
            }
        });

        // merge overlapping frequency spans into contiguous ranges
        Pair<Integer, Integer> range = null;
        for (BarEntry entry : apList) {
            channels.add(entry.signal.getChannel());
            if (range == null) {
                range = new Pair<>(entry.signal.startFreq, entry.signal.endFreq);
            } else {
                // An entry that starts inside the current range, or at its end, and reaches past
                // the end extends the range. An entry wholly inside changes nothing. Example:
                // spans 2412-2432, 2422-2442 and 2457-2477 give the ranges 2412-2442 and
                // 2457-2477.
                if (entry.signal.startFreq <= range.second && entry.signal.endFreq >= range.second) {
                    range.second = entry.signal.endFreq;
                }
                // A start beyond the current end closes the range. Because entries are sorted by
                // start, no later entry can reach back into a closed range.
                if (entry.signal.startFreq > range.second) {
                    ranges.add(range);
                    range = new Pair<>(entry.signal.startFreq, entry.signal.endFreq);
                }
            }
        }

        // The last open range is added only here, after the loop.
        if (range != null) {
            ranges.add(range);
        }

        Collections.sort(channels);

        // totalWidth sums only the merged ranges, so the empty MHz between bands take no
        // horizontal space.
        int width = 0;
        // Continuing the example, 30 + 20 gives a totalWidth of 50, which leaves out the 15 MHz
        // gap from 2442 to 2457.
        for (Pair<Integer, Integer> p : ranges) {
            width += (p.second - p.first);
        }
        totalWidth = width;
    }

    /**
     * Replaces the shown entries with one per ApSignal. A null list keeps the current entries but
     * still recomputes ranges and redraws. When the previous entries are recycled, their ApSignal
     * objects are reset and returned to the pool.
     */
    public void setWiFiAps(List<ApSignal> aps) {
        if (aps != null) {
            List<BarEntry> newApList = new ArrayList<>();
            long currentTime = System.currentTimeMillis();
            for (ApSignal ap : aps) {
                BarEntry entry = BarEntry.obtain(ap);
                // For every old entry with the same SSID, the new entry animates from the level
                // the old bar shows right now, so a bar that is mid-animation continues smoothly.
                // If several entries match, the last one wins; if none match, the entry starts
                // from -200.
                if (apList != null) {
                    for (BarEntry oldEntry : apList) {
                        if (TextUtils.equals(oldEntry.signal.ssid, ap.ssid)) {
                            entry.previousLevel = currentLevel(oldEntry, currentTime);
                        }
                    }
                }
                entry.startTime = System.currentTimeMillis();
                newApList.add(entry);
            }

            // Old entries are recycled only after every previous level has been read from them,
            // because recycling clears their signal.
            if (apList != null) {
                for (BarEntry entry : apList) {
                    entry.recycle();
                }
            }
            apList = newApList;
        }
        updateRanges();
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        canvas.drawColor(Color.TRANSPARENT);
        // The order matters: drawGrid sets the margins, padding and textSize that the other steps
        // use, and the border comes last so it sits on top of the bars.
        drawGrid(canvas);
        drawChannelLabels(canvas);
        drawBars(canvas);
        drawBorder(canvas);
        // Redrawing about every 16 ms while the view is shown animates the levels. Once the view
        // is hidden the loop stops until the next invalidate, such as the one from setWiFiAps.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }

    // interpolates from the previous level to the current one over the entry's duration
    private int currentLevel(BarEntry entry, long currentTime) {
        // After the duration has passed, the target level is returned. Otherwise the level moves
        // linearly: with a previous level of -80, a target of -40, a duration of 1000 and 250 ms
        // elapsed, (-80 + 40) * 0.75 - 40 = -70. The int cast truncates toward zero.
        if (currentTime - entry.startTime > entry.duration) {
            return entry.signal.level;
        }
        return (int) ((entry.previousLevel - entry.signal.level)
                * ( 1 - ((float)(currentTime - entry.startTime)) / entry.duration)
                + entry.signal.level);
    }

    private void drawBars(Canvas canvas) {
        if (apList == null || apList.size() <= 0) {
            return;
        }

        baseFrequency = apList.get(0).signal.startFreq;

        // Spreads the summed range width over the plot width; for example, 600 px available with a
        // totalWidth of 50 gives 12 px per MHz.
        pixelsPerMhz = (viewWidth - leftMargin - rightMargin - 2 * sidePadding) / totalWidth;

        long currentTime = System.currentTimeMillis();
        for (BarEntry bar : apList) {
            if (bar.signal != null && bar.signal.ssid != null) {
                drawBar(canvas, bar, pixelsPerMhz, currentTime);
            }
        }

    }

    /**
     * Returns a bar's left pixel edge. With several ranges the gaps between them are skipped: it
     * adds the full width of every range before the signal's own range, then the offset inside
     * that range. Example: ranges 2412-2442 and 2457-2477 at 12 px/MHz with a start of 2462 give
     * 360 + 60 = 420 px past the left margin and padding.
     */
    private float barX(ApSignal signal) {
        if (ranges == null || ranges.size() <= 0) {
            return 0;
        }
        if (ranges.size() == 1) {
            return leftMargin + sidePadding + pixelsPerMhz * (signal.startFreq - baseFrequency);
        }

        float barLeft = leftMargin + sidePadding;
        for (Pair<Integer, Integer> range: ranges) {
            if (signal.startFreq < range.second) {
                if (signal.startFreq > range.first) {
                    barLeft += pixelsPerMhz * (signal.startFreq - range.first);
                }
                break;
            }
            barLeft += pixelsPerMhz * (range.second - range.first);
        }

        return barLeft;
    }

    private void drawBar(Canvas canvas, BarEntry entry, float pixelsPerMhz, long currentTime) {
        if (entry.signal.level == 0) {
            return;
        }
        if (TextUtils.isEmpty(entry.signal.ssid)) {
            return;
        }
        int barWidth = (int) (pixelsPerMhz * (entry.signal.endFreq - entry.signal.startFreq));
        // Turns the level into a depth of 0 to 80 below the top: -20 gives 0 and -100 gives 80, so
        // a -60 bar peaks halfway down the plot.
        float actualLevel = -(currentLevel(entry, currentTime) + 20);
        float totalHeight = viewHeight - bottomMargin - topMargin;

        barRect.left = barX(entry.signal);
        barRect.top = (int) (actualLevel * totalHeight / 80.0f + topMargin);

        barRect.right = barRect.left + barWidth;
        // The bottom mirrors the top about the baseline. The 180-degree sweep starting at 180
        // degrees therefore draws the upper half of the oval: a dome with its peak at the level
        // and its ends on the baseline, closed into a half disc by useCenter.
        barRect.bottom = 2 * (viewHeight - bottomMargin) - barRect.top;
        paint.setColor(entry.signal.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        canvas.drawArc(barRect, 180, 180, true, paint);

        try {
            // Shrinks the fill by 1 px on the left, top and right so the outline stays visible. If
            // building or drawing the gradient throws, only the fill is lost.
            barRect.left += 1;
            barRect.top += 1;
            barRect.right -= 1;

            // Vertical gradient from the dome's top to the baseline. The AND with 0xbcd4 clears
            // the alpha and red bytes of the bar colour, and the OR sets alpha to 0x88, so the
            // fill fades from partly transparent to fully transparent.
            LinearGradient gradient = new LinearGradient(barRect.left, barRect.top, barRect.left,
                    viewHeight - bottomMargin, entry.signal.color & 0xbcd4 | 0x88000000,
                    entry.signal.color & 0xbcd4, Shader.TileMode.REPEAT);
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(barRect, 180, 180, true, paint);
        } catch (Exception ex) {

        }

        if (entry.signal.ssid != null) {
            paint.setStyle(Paint.Style.FILL);
            // Clears the shader so the text is not painted with the gradient.
            paint.setShader(null);
            float textWidth = paint.measureText(entry.signal.ssid);

            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            // Centres the SSID over the inset rect, with its baseline 8 px above the dome's top.
            float textLeft = barRect.left + (barRect.right - barRect.left - textWidth) / 2;
            float textBottom = barRect.top - 8;
            canvas.drawText(entry.signal.ssid, textLeft, textBottom, paint);
        }
    }

    private void drawChannelLabels(Canvas canvas) {
        if(channels == null) {
            return;
        }

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Splits the width into channels.size() + 4 slots and puts ticks in slots 2 to size + 1,
        // leaving two empty slots at each end. Example: 3 channels over 700 px give a markSize of
        // 100 and ticks at 200, 300 and 400 px past the margin and padding.
        int markSize = (int) ((viewWidth - 2 * sidePadding - leftMargin) / (channels.size() + 4));
        textBounds = new Rect();
        // The bounds of "A" are taken before setTextSize, so they reflect the text size of the
        // freshly reset paint. Their height sets how far the labels sit below the ticks.
        paint.getTextBounds("A", 0, 1, textBounds);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        for(int i=0; i<channels.size(); i++) {
            paint.setColor(0xFF808080);
            canvas.drawRect(leftMargin + sidePadding + (i + 2) * markSize,
                    viewHeight - bottomMargin,
                    leftMargin + sidePadding * 2 + (i + 2) * markSize,
                    viewHeight - bottomMargin + sidePadding * 2,
                    paint);
            // The label is centred on the tick's left edge.
            int textWidth = (int) (paint.measureText("" + channels.get(i)));

            paint.setColor(Color.BLACK);
            canvas.drawText("" + channels.get(i),
                    leftMargin + sidePadding + (i + 2) * markSize - textWidth / 2,
                    viewHeight - bottomMargin + sidePadding * 3 + (textBounds.bottom - textBounds.top) * 2,
                    paint);
        }
    }

    /**
     * Recomputes every pixel margin from the measured size each frame, so a change in size takes
     * effect on the next frame.
     */
    private void drawGrid(Canvas canvas) {
        sidePadding = viewWidth * sidePaddingRatio;
        leftMargin = viewWidth * leftMarginRatio;
        rightMargin = viewWidth * rightMarginRatio;
        topMargin = topMarginRatio * viewHeight;
        bottomMargin = bottomMarginRatio * viewHeight;

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The plot area runs from topMargin down to the baseline at viewHeight - bottomMargin, and
        // drawBorder outlines the same rect.
        canvas.drawRect(leftMargin,
                topMargin,
                viewWidth - rightMargin - sidePadding,
                viewHeight - bottomMargin,
                paint);

        paint.setStrokeWidth(sidePadding);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(leftMargin,
                topMargin,
                viewWidth - rightMargin - sidePadding,
                viewHeight - bottomMargin,
                paint);

        // The inner height is split into levels.length - 1 = 4 bands. The loop draws only the
        // three interior lines, since the outline covers the top and bottom edges.
        float levelHeight = (viewHeight - topMargin - bottomMargin - 2 * sidePadding) / (levels.length - 1);

        //draw level lines
        for(int i=1; i<levels.length - 1; i++) {
            canvas.drawLine(leftMargin,
                    topMargin + sidePadding + i * levelHeight,
                    viewWidth - rightMargin - sidePadding,
                    topMargin + sidePadding + i * levelHeight,
                    paint);
        }

        //draw level labels
        textSize = textSizeRatio * viewHeight;
        // textSize is set here each frame before drawChannelLabels and drawBar read it.
        paint.reset();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        // Labels are drawn at x = 0, inside the left margin, with the first baseline one text
        // height down and each following label one band lower.
        for(int i=0; i<levels.length; i++) {
            paint.setTextSize(textSize);
            canvas.drawText(levels[i] + "",
                    0,
                    textSize + i * levelHeight,
                    paint);
        }
    }

    /**
     * Draws drawGrid's rect again, on top of the bars, keeping the stroke width and antialias
     * setting that earlier steps left on the paint.
     */
    private void drawBorder(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF00BCD4);
        canvas.drawRect(leftMargin,
                topMargin,
                viewWidth - rightMargin - sidePadding,
                viewHeight - bottomMargin,
                paint);
    }

    public SignalGraphicsView(Context context) {
        super(context);
    }

    public SignalGraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalGraphicsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one access point's span, channel, level, colour and SSID. Objects come from a shared
     * pool through obtain and go back to it through BarEntry.recycle.
     */
    public static class ApSignal {
        /**
         * LinkedBlockingQueue makes poll and add safe to call from different threads; the pool has
         * no size limit.
         */
        private static Queue<ApSignal> pool = new LinkedBlockingQueue<>();
        private int channel;
        private int startFreq, endFreq;
        private int level;
        private int color = Color.CYAN;
        private String ssid;

        /**
         * Reuses a pooled object when one is available, which arrives with the values recycle set.
         * A new object has channel, span and level 0 and colour cyan. A null result leaves these
         * values as they are.
         */
        public static ApSignal obtain(ScanResult result) {
            ApSignal obj = pool.poll();
            if (obj == null) {
                obj = new ApSignal();
            }
            if (result != null) {
                obj.bindScanResult(result);
            }
            return obj;
        }

        private ApSignal() {
        }

        /**
         * The reset values differ from a new object's: level becomes -100 and the colour changes.
         */
        private void recycle() {
            pool.add(this);
            channel = 0;
            startFreq = 0;
            endFreq = 0;
            ssid  = null;
            level = -100;
            color = 0xFF00BCD4;
        }

        private void bindScanResult(ScanResult result) {
            // Of the keys whose contains() accepts the frequency, the one centred nearest to it
            // wins. With no match, the span and channel keep their earlier values.
            int bestDistance = Integer.MAX_VALUE;
            for (Map.Entry<Pair, Integer> e : channelByFrequency.entrySet()) {
                // The sum of the span's ends minus twice the frequency is twice the distance from
                // the span's centre. Example: 5180 MHz gives 0 for 5170-5190 (channel 36) and 20
                // for 5170-5210, so 36 wins. On a tie the first match stays, and that depends on
                // HashMap iteration order.
                int distance = Math.abs((Integer) e.getKey().first + (Integer) e.getKey().second - 2 * result.frequency);
                if (e.getKey().contains(result.frequency) && distance < bestDistance) {
                    bestDistance = distance;
                    startFreq = (Integer) e.getKey().first;
                    endFreq = (Integer) e.getKey().second;
                    channel = e.getValue();
                }
            }
            // Levels above -20 dBm are clamped to -20, the top of the chart.
            level = result.level > -20 ? -20 : result.level;
            ssid = result.SSID;

        }

        public int getChannel() {
            return this.channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setStartFreq(int startFreq) {
            this.startFreq = startFreq;
        }

        public void setEndFreq(int endFreq) {
            this.endFreq = endFreq;
        }

        public void setLevel(int level) {
            this.level = level > -20 ? -20 : level;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setColor(int color) {
            this.color = color;
        }

    }

    /**
     * Pairs an ApSignal with its animation state: the level to start from, the length of the
     * animation in ms and its start time. Objects are pooled the same way as ApSignal.
     */
    private static class BarEntry {
        private static Queue<BarEntry> pool = new LinkedBlockingQueue<>();
        private ApSignal signal;
        /**
         * Starting at -200 makes a bar with no earlier SSID match rise from below the plot.
         */
        private int previousLevel = -200;
        private long duration = 1000;
        private long startTime = 0;

        public static BarEntry obtain(ApSignal signal) {
            BarEntry obj = pool.poll();
            if (obj == null) {
                obj = new BarEntry();
            }
            obj.bind(signal);
            return obj;
        }

        private BarEntry() {
        }

        /**
         * Also recycles the bound ApSignal; startTime is overwritten by setWiFiAps when an entry
         * is reused.
         */
        private void recycle() {
            pool.add(this);
            previousLevel = -200;
            if (signal != null) {
                signal.recycle();
                signal = null;
            }
        }

        /**
         * The ApSignal is stored as given, so the clamps below change the caller's object.
         */
        private void bind(ApSignal signal) {
            this.signal = signal;
            if (this.signal.level > -20) {
                this.signal.level = -20;
            }
            if (this.signal.level == 0) {
                this.signal.level = -200;
                this.duration = 0;
            }
        }
    }
}
