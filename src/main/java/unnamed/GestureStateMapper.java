/*
 * Copies a touch state into a shared result object and builds the text style for the current
 * frame. transform writes the position, the start and end texts, scale, fraction and rotation into
 * $resultCollector. It then fills $textStyle with the text held by $methodChannel's callback and
 * every style field from the start or end document. Both output objects are reused, so each call
 * overwrites the previous result, and the same $textStyle instance is returned every time.
 */
package unnamed;

import android.graphics.PointF;

public final class GestureStateMapper extends FontLoader2 {
    public final TouchState $resultCollector;
    public final FontLoader2 $methodChannel;
    public final TextDocument $textStyle;

    public GestureStateMapper(TouchState resultCollector, FontLoader2 methodChannel, TextDocument textStyle) {
        super(2);
        this.$resultCollector = resultCollector;
        this.$methodChannel = methodChannel;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object transform(TouchState gestureDetector) {
        float x = gestureDetector.x;
        float y = gestureDetector.y;
        String startText = ((TextDocument) gestureDetector.startInfo).text;
        String endText = ((TextDocument) gestureDetector.endInfo).text;
        float scale = gestureDetector.scale;
        float fraction = gestureDetector.fraction;
        float rotation = gestureDetector.rotation;
        TouchState result = this.$resultCollector;
        result.x = x;
        result.y = y;
        // The result's start and end entries receive only the text strings of the two
        // TextDocuments, not the documents.
        result.startInfo = startText;
        result.endInfo = endText;
        result.scale = scale;
        result.fraction = fraction;
        result.rotation = rotation;
        String text = ((TextHolder) this.$methodChannel.callback).text;
        // The end style applies once the transition is complete, the start style before that
        TextDocument sourceStyle = (TextDocument) (gestureDetector.fraction == 1.0f ? gestureDetector.endInfo : gestureDetector.startInfo);
        String fontFamily = sourceStyle.fontFamily;
        float size = sourceStyle.size;
        int justification = sourceStyle.justification;
        int tracking = sourceStyle.tracking;
        float lineHeight = sourceStyle.lineHeight;
        float baselineShift = sourceStyle.baselineShift;
        int color = sourceStyle.color;
        int strokeColor = sourceStyle.strokeColor;
        float strokeWidth = sourceStyle.strokeWidth;
        boolean strokeOverFill = sourceStyle.strokeOverFill;
        PointF boxPosition = sourceStyle.boxPosition;
        PointF boxSize = sourceStyle.boxSize;
        TextDocument targetStyle = this.$textStyle;
        // The text comes from the method channel rather than from the chosen document. boxPosition
        // and boxSize are assigned by reference, so the target shares those PointF objects with
        // the source.
        targetStyle.text = text;
        targetStyle.fontFamily = fontFamily;
        targetStyle.size = size;
        targetStyle.justification = justification;
        targetStyle.tracking = tracking;
        targetStyle.lineHeight = lineHeight;
        targetStyle.baselineShift = baselineShift;
        targetStyle.color = color;
        targetStyle.strokeColor = strokeColor;
        targetStyle.strokeWidth = strokeWidth;
        targetStyle.strokeOverFill = strokeOverFill;
        targetStyle.boxPosition = boxPosition;
        targetStyle.boxSize = boxSize;
        return targetStyle;
    }
}
