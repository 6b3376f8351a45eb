/*
 * Parses an SVG-style path string of move, line, horizontal, vertical and cubic commands into
 * nodes, each an end point with optional Bezier control points. Nodes are stored in units of the
 * map width, so callers multiply by their own scale. getPath turns the nodes into an Android Path,
 * and calculateEquidistantPoints walks the same closed outline to produce points spaced one unit
 * of arc length apart, keyed by distance from the start. Parsing stops at a close command, and any
 * parse failure leaves the path empty.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.graphics.Path;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TrackPath {
    /**
     * Step of the Bezier parameter when measuring curve length, giving 50 chords per curve.
     */
    private static final float BEZIER_DELTA_T = 0.02f;
    private static final int PATH_LENGTH_STEP = 1;
    /**
     * Parsed coordinates are divided by this, so a scale of 1000 restores the input values.
     */
    private static final int ORIGINAL_MAP_WIDTH = 1000;

    private final List<PathNode> pathNodes;

    private TrackPath(List<PathNode> pathNodes) {
        this.pathNodes = pathNodes;
    }

    /**
     * Returns the index of the next letter at or after i, or the string length if there is none.
     * This marks where the current command's numbers end.
     */
    private static int indexOfAction(int i, String pathString) {
        while (i < pathString.length()) {
            if (Character.isLetter(pathString.charAt(i))) return i;
            i++;
        }
        return pathString.length();
    }

    /**
     * Any exception while parsing, such as an unparsable number or too few coordinates for a
     * command, clears the nodes. The result is then an empty TrackPath rather than a partial one.
     */
    public static TrackPath parse(String pathString, int trackId) {
        final List<PathNode> pathNodes = new ArrayList<>();
        try {
            // Inserting a comma before each minus sign lets split separate numbers written with no
            // separator, e.g. "L10-5" becomes "L10,-5".
            pathString = pathString.replace("-", ",-");
            int i = 0;
            PathNode lastNode = null;
            while (i < pathString.length()) {
                final char controlChar = pathString.charAt(i);
                if (controlChar == 'z' || controlChar == 'Z') {
                    break;
                }
                final int j = indexOfAction(i + 1, pathString);
                String coordinatesString = pathString.substring(i + 1, j);
                // Drops the comma inserted before a leading minus, e.g. "L-5,3" becomes "L,-5,3",
                // and this turns it back into "-5,3".
                if (coordinatesString.charAt(0) == ',') coordinatesString = coordinatesString.substring(1);
                final String[] coordinateStrings = coordinatesString.split(",");

                final float[] coordinates = new float[coordinateStrings.length];
                final boolean isLowerCase = Character.isLowerCase(controlChar);
                for (int k = 0; k < coordinates.length; k++) {
                    coordinates[k] = Float.parseFloat(coordinateStrings[k]);
                    // Lowercase commands are relative to the previous node's point, with even
                    // indexes offset by x and odd indexes by y, except that v is offset by y.
                    if (isLowerCase) coordinates[k] += (((k % 2) == 0 && controlChar != 'v') ? lastNode.point.x : lastNode.point.y);
                }
                switch (controlChar) {
                    case 'M':
                    case 'L':
                    case 'l':
                        lastNode = new PathNode(new PointF(coordinates[0], coordinates[1]));
                        break;
                    //Draw a horizontal line from the current point to the end point.
                    case 'H':
                    case 'h':
                        lastNode = new PathNode(new PointF(coordinates[0], lastNode.point.y));
                        break;
                    case 'V':
                    case 'v':
                        // For track id 2167 the vertical coordinate is multiplied by 1.45; every
                        // other track uses it as given.
                        if(trackId == 2167) {
                            lastNode = new PathNode(new PointF(lastNode.point.x, Float.parseFloat(""+(coordinates[0] * 1.45))));
                        } else {
                            lastNode = new PathNode(new PointF(lastNode.point.x, coordinates[0]));
                        }
                        break;
                    case 'C':
                    case 'c':
                        lastNode = new PathNode(new PointF(coordinates[4], coordinates[5]), new PointF(coordinates[0], coordinates[1]), new PointF(coordinates[2], coordinates[3]));
                        break;
                    case 'S':
                    case 's':
                        // The first control point is the reflection of the previous second control point
                        final PointF controlPoint2 = lastNode.controlPoint2;
                        // The previous node must be a curve, otherwise its null control point
                        // throws and the whole parse is discarded. Example: a previous point of
                        // (10,10) with a second control point of (8,6) reflects to (12,14).
                        final PointF controlPoint1 = new PointF(lastNode.point.x * 2 - controlPoint2.x, lastNode.point.y * 2 - controlPoint2.y);
                        lastNode = new PathNode(new PointF(coordinates[2], coordinates[3]), controlPoint1, new PointF(coordinates[0], coordinates[1]));
                        break;
                }
                // A command that matches no case leaves lastNode unchanged and adds it again.
                // Storing copies keeps each entry a separate object, so the division below runs
                // once per point, while lastNode stays in input units for relative offsets.
                if (lastNode != null) pathNodes.add(lastNode.copy());
                i = j;
            }
            for (PathNode node : pathNodes) {
                node.divideCoordinatesBy(ORIGINAL_MAP_WIDTH);
            }
        } catch (Exception e) {
            pathNodes.clear();
            e.printStackTrace();
        }
        return new TrackPath(pathNodes);
    }

    /**
     * Nodes are multiplied by scale; for example, a node at (0.25, 0.5) with scale 800 lands at
     * (200, 400).
     */
    public Path getPath(int scale) {
        final Path path = new Path();
        if (pathNodes.isEmpty()) return path;
        path.moveTo(pathNodes.get(0).point.x * scale, pathNodes.get(0).point.y * scale);
        for (int i = 1; i < pathNodes.size(); i++) {
            final PathNode pathNode = pathNodes.get(i);
            if (pathNode.isBezier()) {
                path.cubicTo(pathNode.controlPoint1.x * scale, pathNode.controlPoint1.y * scale,
                        pathNode.controlPoint2.x * scale, pathNode.controlPoint2.y * scale,
                        pathNode.point.x * scale, pathNode.point.y * scale);
            } else {
                path.lineTo(pathNode.point.x * scale, pathNode.point.y * scale);
            }
        }
        // Moves the final point onto the first node's position, so the outline ends where it
        // began.
        path.setLastPoint(pathNodes.get(0).point.x * scale, pathNodes.get(0).point.y * scale);
        return path;
    }

    /**
     * Returns null for an empty path. It first maps cumulative arc length to sampled points, then
     * resamples that map every PATH_LENGTH_STEP units by linear interpolation, so each result's
     * key is its distance from the start in scaled units.
     */
    public SparseArray<PointF> calculateEquidistantPoints(int scale) {
        if (pathNodes.isEmpty()) return null;
        PointF currentPoint = new PointF(pathNodes.get(0).point.x * scale, pathNodes.get(0).point.y * scale);
        TreeMap<Float, PointF> positionToPoint = new TreeMap<>();
        positionToPoint.put(0f, currentPoint);
        float currentPosition = 0f;
        for (int i = 1; i < pathNodes.size(); i++) {
            final PathNode pathNode = pathNodes.get(i);
            PointF previousPoint = currentPoint;
            currentPoint = new PointF(pathNode.point.x * scale, pathNode.point.y * scale);
            if (pathNode.isBezier()) {
                PointF controlPoint1 = new PointF(pathNode.controlPoint1.x * scale, pathNode.controlPoint1.y * scale);
                PointF controlPoint2 = new PointF(pathNode.controlPoint2.x * scale, pathNode.controlPoint2.y * scale);
                PointF calculatedPoint = previousPoint;
                // t runs 0, 0.02 and so on while below 1. The first step adds zero length and just
                // rewrites the entry at the current position; each later step adds one chord's
                // length.
                for (float t = 0; t < 1; t += BEZIER_DELTA_T) {
                    PointF nextCalculatedPoint = PathHelpers.getCubicBezierRatio(t, previousPoint, controlPoint1, controlPoint2, currentPoint);
                    currentPosition += PathHelpers.getDistanceBetween(calculatedPoint, nextCalculatedPoint);
                    positionToPoint.put(currentPosition, nextCalculatedPoint);
                    calculatedPoint = nextCalculatedPoint;
                }
            } else {
                currentPosition += PathHelpers.getDistanceBetween(previousPoint, currentPoint);
                positionToPoint.put(currentPosition, currentPoint);
            }
        }
        // Adds a closing segment from the last point back to the start, so positions cover the
        // whole loop.
        currentPosition += PathHelpers.getDistanceBetween(positionToPoint.get(0f), currentPoint);
        positionToPoint.put(currentPosition, positionToPoint.get(0f));
        final SparseArray<PointF> equidistantPoints = new SparseArray<>();
        final Iterator<Map.Entry<Float, PointF>> iterator = positionToPoint.entrySet().iterator();
        Map.Entry<Float, PointF> previousEntry = iterator.next();
        equidistantPoints.put(0, previousEntry.getValue());
        Map.Entry<Float, PointF> currentEntry = iterator.next();
        // Example: with entries at lengths 10 and 14 and pathLength 12, the ratio is
        // (12-10)/(14-10) = 0.5, which gives the midpoint of those two points at key 12.
        for (float pathLength = PATH_LENGTH_STEP; pathLength < currentPosition; pathLength += PATH_LENGTH_STEP) {
            // Advances to the first entry at or beyond pathLength, keeping the entry before it as
            // the lower end of the interpolation.
            while (currentEntry.getKey() < pathLength) {
                if (iterator.hasNext()) {
                    previousEntry = currentEntry;
                    currentEntry = iterator.next();
                } else {
                    break;
                }
            }
            final float ratio = (pathLength - previousEntry.getKey()) / (currentEntry.getKey() - previousEntry.getKey());
            final PointF calculatedPoint = PathHelpers.getLineRatio(ratio, previousEntry.getValue(), currentEntry.getValue());
            equidistantPoints.put((int) pathLength, calculatedPoint);
        }
        return equidistantPoints;
    }

    /**
     * Paths are equal when they have the same nodes in the same order, compared by point and
     * control points.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TrackPath) {
            final TrackPath trackPath = (TrackPath) o;
            if (trackPath.pathNodes.size() != pathNodes.size()) return false;
            for (int i = 0; i < pathNodes.size(); i++) {
                if (!pathNodes.get(i).equals(trackPath.pathNodes.get(i))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * One outline vertex: the end point, plus both control points when the segment reaching it is
     * a cubic curve.
     */
    private static class PathNode {
        private final PointF point;
        private final PointF controlPoint1;
        private final PointF controlPoint2;

        private PathNode(PointF point) {
            this(point, null, null);
        }

        private PathNode(PointF point, PointF controlPoint1, PointF controlPoint2) {
            this.point = point;
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        private boolean isBezier() {
            return controlPoint1 != null && controlPoint2 != null;
        }

        private PathNode copy() {
            if (!isBezier()) return new PathNode(new PointF(point.x, point.y));
            return new PathNode(new PointF(point.x, point.y), new PointF(controlPoint1.x, controlPoint1.y),
                    new PointF(controlPoint2.x, controlPoint2.y));
        }

        /**
         * Changes the points in place.
         */
        private void divideCoordinatesBy(float divisor) {
            point.x /= divisor;
            point.y /= divisor;
            if (isBezier()) {
                controlPoint1.x /= divisor;
                controlPoint1.y /= divisor;
                controlPoint2.x /= divisor;
                controlPoint2.y /= divisor;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PathNode) {
                // A line node never equals a curve node, even when both have the same end point.
                if (isBezier() != ((PathNode) o).isBezier()) return false;
                if (!point.equals(((PathNode) o).point)) return false;
                if (isBezier()) {
                    if (!controlPoint1.equals(((PathNode) o).controlPoint1)) return false;
                    if (!controlPoint2.equals(((PathNode) o).controlPoint2)) return false;
                }
                return true;
            }
            return false;
        }
    }
}
