/*
 * Builds a rounded corner outline as one quarter arc whose radius is scaled by an interpolation
 * factor, and also records a matching shadow step and the path's end point.
 */
package unnamed;

public final class RoundedCornerPathFactory extends WebViewLoader {
    // Quarter arc from the left edge up to the top edge of the corner.
    @Override
    public final void buildCornerPath(OutlinePath path, float interpolation, float radius) {
        float scaledRadius = radius * interpolation;
        path.reset(0.0f, scaledRadius, 180.0f, 90.0f);
        float diameter = scaledRadius * 2.0f;
        ArcSegment arc = new ArcSegment(0.0f, 0.0f, diameter, diameter);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        path.operations.add(arc);
        ArcShadowStep shadow = new ArcShadowStep(arc);
        path.addConnectingShadow(180.0f);
        path.shadowOperations.add(shadow);
        path.endShadowAngle = 270.0f;
        // With radius 10 and interpolation 0.5, the arc spans 0 to 10, so the center and
        // half-diameter are both 5 and the end point lands at about (5, 0).
        float center = (0.0f + diameter) * 0.5f;
        float halfDiameter = (diameter - 0.0f) / 2.0f;
        path.endX = ((float) Math.cos(Math.toRadians(270.0))) * halfDiameter + center;
        path.endY = halfDiameter * ((float) Math.sin(Math.toRadians(270.0))) + center;
    }
}
