/*
 * Draws a slider track onto a CanvasScope in three parts: an inactive segment past the active end,
 * the active segment from the start, and tick marks, with optional stop-point drawing through
 * drawer. Lengths run along the height for vertical sliders and along the width otherwise. In
 * right-to-left horizontal layouts, rectangles and points are mirrored against the width. Sizes,
 * centers and points travel as longs holding two float bit patterns, with x in the high 32 bits
 * and y in the low 32 bits, as the origin packing shows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderTrackLayout implements StateLambda {
    public long trackColor;
    public ContentLambda tickDrawer;
    public long activeColor;
    public ValueAction drawer;
    public float cornerRadius;
    public long inactiveColor;
    public long thumbColor;
    public float thumbSize;
    public SliderModel state;

    @Override
    public final Object invoke(Object argument) {
        SliderModel state = this.state;
        long trackColor = this.trackColor;
        long activeColor = this.activeColor;
        long thumbColor = this.thumbColor;
        long inactiveColor = this.inactiveColor;
        float cornerRadius = this.cornerRadius;
        float thumbSize = this.thumbSize;
        ValueAction drawer = this.drawer;
        ContentLambda tickDrawer = this.tickDrawer;
        CanvasScope scope = (CanvasScope) argument;
        float halfThickness;
        // When dpEquals reports a match, the half thickness is half the cross-axis size; otherwise
        // the NaN thickness is converted to px.
        if (DpMath.dpEquals(Float.NaN, Float.NaN)) {
            float crossSize;
            if (state.orientation == SliderOrientation.Vertical) {
                crossSize = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            } else {
                crossSize = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
            }
            halfThickness = crossSize / 2.0F;
        } else {
            halfThickness = scope.toPx(Float.NaN);
        }

        SliderTrackPainter painter = SliderTrackPainter.instance;
        // fraction and tickFractions are read once per draw and share the scale that lerp later
        // uses to place ticks.
        float[] ticks = state.tickFractions;
        float fraction = state.fraction();
        float startThumbWidth = scope.intToDp(0);
        float startThumbHeight = scope.intToDp(0);
        float thumbWidth = scope.intToDp(state.thumbWidth.getIntValue());
        float thumbHeight = scope.intToDp(state.thumbHeight.getIntValue());
        float trackRadiusDp = scope.floatToDp(halfThickness);
        SliderOrientation orientation = state.orientation;
        boolean isVertical = orientation == SliderOrientation.Vertical;
        boolean isRtl = scope.getLayoutDirection() == UiDirection.Rtl;
        boolean isMirrored = isRtl && !isVertical;
        // trackRadius is the half thickness in px; it insets both track ends and is passed to
        // drawTrack as the outer corner value.
        float trackRadius = scope.toPx(trackRadiusDp);
        long lengthBits;
        // Vertical sliders take their length from the low half (height) and horizontal ones from
        // the high half (width).
        if (isVertical) {
            lengthBits = scope.getSize() & 0xffffffffL;
        } else {
            lengthBits = scope.getSize() >> 32;
        }

        float trackLength = Float.intBitsToFloat((int) lengthBits);
        // Empty ticks pass null to floatEquals, but the explicit length checks below choose the
        // full-length formulas in that case anyway.
        boolean startOnTick = Strings.floatEquals(0.0F, ticks.length == 0 ? null : Float.valueOf(ticks[0]))
                || Strings.floatEquals(0.0F, ArrayUtils.lastOrNull(ticks));
        boolean endOnTick = Strings.floatEquals(fraction, ticks.length != 0 ? Float.valueOf(ticks[0]) : null)
                || Strings.floatEquals(fraction, ArrayUtils.lastOrNull(ticks));
        float activeEnd;
        // With no ticks, or with the fraction on the first or last tick, the active end is
        // L*fraction; otherwise it maps into [r, L-r]. Example: L=200, r=10 and fraction 0.25 give
        // 50 in the first case and 180*0.25+10=55 in the second.
        if (ticks.length == 0 || endOnTick) {
            activeEnd = (trackLength - 0.0F) * fraction + 0.0F;
        } else {
            activeEnd = (trackLength - 0.0F - trackRadius * 2.0F) * fraction + 0.0F + trackRadius;
        }

        // The zero multiplier reduces this to 0 or trackRadius, decided by the same tick test
        // applied at fraction 0.
        float activeStart = ticks.length == 0 || startOnTick ? (trackLength - 0.0F) * 0.0F + 0.0F
                : (trackLength - 0.0F - trackRadius * 2.0F) * 0.0F + 0.0F + trackRadius;
        float thumbSizePx = scope.toPx(thumbSize);
        float startGap;
        float endGap;
        // Only a positive cornerRadius opens gaps. startGap is cornerRadius px plus half a
        // zero-size start thumb, and endGap is cornerRadius px plus half the thumb along the track
        // axis. Example: a 4 px radius and a 20 px thumb give endGap 14.
        if (DpMath.dpCompare(cornerRadius, 0.0F) > 0) {
            float halfThumb;
            float gapPx;
            if (isVertical) {
                startGap = scope.toPx(startThumbHeight) / 2.0F + scope.toPx(cornerRadius);
                halfThumb = scope.toPx(thumbHeight) / 2.0F;
                gapPx = scope.toPx(cornerRadius);
            } else {
                startGap = scope.toPx(startThumbWidth) / 2.0F + scope.toPx(cornerRadius);
                halfThumb = scope.toPx(thumbWidth) / 2.0F;
                gapPx = scope.toPx(cornerRadius);
            }
            endGap = gapPx + halfThumb;
        } else {
            startGap = 0.0F;
            endGap = 0.0F;
        }

        long center = scope.getCenter();
        float centerOffset = Float.intBitsToFloat((int) (isVertical ? center & 0xffffffffL : center >> 32));
        // track segment after the active range
        if (activeEnd < trackLength - endGap - trackRadius) {
            // Mirroring swaps which end gets trackRadius and which gets the thumb size in px.
            float startCorner = isMirrored ? trackRadius : thumbSizePx;
            float endCorner = isMirrored ? thumbSizePx : trackRadius;
            float segmentStart = activeEnd + endGap;
            float segmentLength = trackLength - segmentStart;
            long originX;
            int originY;
            if (isVertical) {
                originX = Float.floatToRawIntBits(0.0F);
                originY = Float.floatToRawIntBits(segmentStart);
            } else if (isRtl) {
                originX = Float.floatToRawIntBits(0.0F);
                originY = Float.floatToRawIntBits(0.0F);
            } else {
                originX = Float.floatToRawIntBits(segmentStart);
                originY = Float.floatToRawIntBits(0.0F);
            }

            // x is shifted into the high word and y is masked to its low 32 bits, so a negative
            // float bit pattern cannot spill sign bits into x.
            long origin = originX << 32 | originY & 0xffffffffL;
            long sizeX;
            int sizeY;
            if (isVertical) {
                sizeX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)));
                sizeY = Float.floatToRawIntBits(segmentLength);
            } else if (isRtl) {
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - segmentStart;
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                sizeX = Float.floatToRawIntBits(width);
                sizeY = Float.floatToRawIntBits(height);
            } else {
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                sizeX = Float.floatToRawIntBits(segmentLength);
                sizeY = Float.floatToRawIntBits(height);
            }

            SliderTrackPainter.drawTrack(scope, orientation, origin, sizeY & 0xffffffffL | sizeX << 32, trackColor,
                    startCorner, endCorner);
            // The stop point sits at trackLength - r along the axis on the cross-axis center, or
            // at x = r in RTL, and is handed to drawer only when drawer is set.
            long stopPoint;
            if (isVertical) {
                long pointX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getCenter() >> 32)));
                int pointY = Float.floatToRawIntBits(trackLength - trackRadius);
                stopPoint = pointY & 0xffffffffL | pointX << 32;
            } else if (isRtl) {
                float centerY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL));
                stopPoint = (long) Float.floatToRawIntBits(trackRadius) << 32
                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            } else {
                float centerY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL));
                long pointX = Float.floatToRawIntBits(trackLength - trackRadius);
                int pointY = Float.floatToRawIntBits(centerY);
                stopPoint = pointY & 0xffffffffL | pointX << 32;
            }

            if (drawer != null) {
                drawer.invoke(scope, PointValue.of(stopPoint));
            }
        }

        // active part of the track
        float activeLength = activeEnd - endGap;
        float leadingCorner;
        if (!isMirrored) {
            leadingCorner = trackRadius;
        } else {
            leadingCorner = thumbSizePx;
        }

        float trailingCorner = isMirrored ? trackRadius : thumbSizePx;
        float visibleLength;
        if (isMirrored) {
            visibleLength = activeLength;
        } else {
            visibleLength = activeLength - 0.0F;
        }

        // activeLength stops endGap before activeEnd, leaving space around the thumb, and the
        // active rectangle is drawn only when it is longer than its leading corner value.
        if (visibleLength > leadingCorner) {
            long originX;
            int originY;
            if (isVertical) {
                originX = Float.floatToRawIntBits(0.0F);
                originY = Float.floatToRawIntBits(0.0F);
            } else if (isRtl) {
                // RTL anchors the active rectangle to the right edge at x = width - activeLength.
                originX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)) - activeLength);
                originY = Float.floatToRawIntBits(0.0F);
            } else {
                originX = Float.floatToRawIntBits(0.0F);
                originY = Float.floatToRawIntBits(0.0F);
            }

            long origin = originX << 32 | originY & 0xffffffffL;
            long sizeHigh;
            long sizeLow;
            if (isVertical) {
                long sizeX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32)));
                int sizeY = Float.floatToRawIntBits(visibleLength);
                sizeHigh = sizeX << 32;
                sizeLow = sizeY & 0xffffffffL;
            } else if (!isRtl) {
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                long sizeX = Float.floatToRawIntBits(visibleLength);
                long sizeY = Float.floatToRawIntBits(height);
                sizeHigh = sizeX << 32;
                sizeLow = sizeY & 0xffffffffL;
            } else {
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                long sizeX = Float.floatToRawIntBits(activeLength);
                int sizeY = Float.floatToRawIntBits(height);
                sizeHigh = sizeX << 32;
                sizeLow = sizeY & 0xffffffffL;
            }

            SliderTrackPainter.drawTrack(scope, orientation, origin, sizeHigh | sizeLow, activeColor, leadingCorner,
                    trailingCorner);
        }

        // tick marks
        float tickStart = 0.0F + trackRadius;
        float tickEnd = trackLength - trackRadius;
        ClosedFloatingPointRange<Float> activeRange = MathUtils.rangeTo(0.0F, activeLength);
        MathUtils.rangeTo(centerOffset - endGap, centerOffset + endGap);
        MathUtils.rangeTo(activeStart - startGap, activeStart + startGap);
        // Ticks inside thumbRange, which spans activeEnd ± endGap, are not drawn.
        ClosedFloatingPointRange<Float> thumbRange = MathUtils.rangeTo(activeEnd - endGap, activeEnd + endGap);
        int index = 0;
        for (float tick : ticks) {
            int nextIndex = index + 1;
            // When a drawer is set the last tick is skipped; otherwise every tick is considered.
            if (drawer == null || index != ticks.length - 1) {
                // Ticks are placed by lerp between r and L - r, so tick 0.5 with L=200 and r=10
                // lands at 100.
                float position = Coordinates.lerp(tickStart, tickEnd, tick);
                if (!thumbRange.contains(position)) {
                    long pointX;
                    long pointY;
                    if (isVertical) {
                        pointX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getCenter() >> 32)));
                        pointY = Float.floatToRawIntBits(position);
                    } else if (!isRtl) {
                        float centerY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL));
                        pointX = Float.floatToRawIntBits(position);
                        pointY = Float.floatToRawIntBits(centerY);
                    } else {
                        float mirrored = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - position;
                        float centerY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL));
                        pointX = Float.floatToRawIntBits(mirrored);
                        pointY = Float.floatToRawIntBits(centerY);
                    }

                    // Ticks within 0..activeLength get inactiveColor and the rest get thumbColor;
                    // in RTL the x position is mirrored to width - position.
                    tickDrawer.invoke(scope, PointValue.of(pointY & 0xffffffffL | pointX << 32),
                            ColorValue.of(activeRange.contains(Float.valueOf(position)) ? inactiveColor : thumbColor));
                }
            }
            index = nextIndex;
        }

        return Unit.INSTANCE;
    }
}
