/*
 * Turns parsed path commands, each a letter plus a flat float list, into calls on an
 * android.graphics.Path. nodesToPath walks the nodes in order, carrying the current point, last
 * control point and subpath start from node to node. It hands elliptical arcs to drawArc, which
 * splits each arc into cubic Bezier pieces. The copy constructor gives each copy its own params
 * array.
 */
package unnamed;

import android.graphics.Path;
import java.util.Arrays;

public final class PathDataNode {
   public char type;
   /**
    * Values for one or more repeats of the command, read by nodesToPath in fixed-size groups.
    */
   public final float[] params;

   /**
    * Keeps the given array itself, so later changes to that array show in this node.
    */
   public PathDataNode(char type, float[] params) {
      this.type = type;
      this.params = params;
   }

   public PathDataNode(PathDataNode node) {
      this.type = node.type;
      float[] nodeParams = node.params;
      // Copying the values keeps edits to one node's params from reaching the other node.
      this.params = Arrays.copyOf(nodeParams, nodeParams.length);
   }

   /**
    * Draws an elliptical arc from (x0, y0) to (x1, y1) in absolute coordinates. It maps both ends
    * onto a unit circle and finds that circle's centre. It then emits one cubic curve per slice of
    * at most 45 degrees.
    */
   public static void drawArc(Path path, float x0, float y0, float x1, float y1, float radiusX, float radiusY,
         float rotation, boolean largeArc, boolean sweepPositive) {
      double rotationRadians = Math.toRadians(rotation);
      double cosRotation = Math.cos(rotationRadians);
      double sinRotation = Math.sin(rotationRadians);
      double startX = x0;
      double startY = y0;
      double rx = radiusX;
      // Start and end points mapped onto the unit circle of the ellipse
      double unitX0 = (startY * sinRotation + startX * cosRotation) / rx;
      double ry = radiusY;
      // Each point is rotated by minus rotation, then its x is divided by radiusX and its y by
      // radiusY.
      double unitY0 = (startY * cosRotation + -x0 * sinRotation) / ry;
      double endY = y1;
      double unitX1 = (endY * sinRotation + x1 * cosRotation) / rx;
      double unitY1 = (endY * cosRotation + -x1 * sinRotation) / ry;
      double deltaX = unitX0 - unitX1;
      double deltaY = unitY0 - unitY1;
      double midX = (unitX0 + unitX1) / 2.0D;
      double midY = (unitY0 + unitY1) / 2.0D;
      // Squared chord length in unit space; zero means the start and end coincide, and nothing is
      // drawn.
      double distanceSquared = deltaY * deltaY + deltaX * deltaX;
      if (distanceSquared == 0.0D) {
         io.sentry.android.core.SentryLogcatAdapter.w("PathParser", " Points are coincident");
         return;
      }
      // On a unit circle the centre sits sqrt(1 - d²/4) from the chord midpoint, which equals
      // |delta| times sqrt(1/d² - 1/4); a negative value means the chord is longer than the
      // diameter 2.
      double discriminant = 1.0D / distanceSquared - 0.25D;
      if (discriminant < 0.0D) {
         io.sentry.android.core.SentryLogcatAdapter.w("PathParser", "Points are too far apart " + distanceSquared);
         // The radii are scaled so the chord becomes just under the diameter, and the call
         // repeats; e.g. d² = 16 gives scale 4 / 1.99999 ≈ 2.00001, and the new unit chord is
         // about 1.99999.
         float scale = (float) (Math.sqrt(distanceSquared) / 1.99999D);
         drawArc(path, x0, y0, x1, y1, radiusX * scale, radiusY * scale, rotation, largeArc, sweepPositive);
         return;
      }
      double root = Math.sqrt(discriminant);
      // The offset is the chord vector times the root; swapping its components below steps
      // perpendicular to the chord.
      double offsetX = deltaX * root;
      double offsetY = root * deltaY;
      double centerX;
      double centerY;
      // The large-arc and sweep flags choose between the two possible centres: equal flags take
      // one side of the chord, differing flags the other.
      if (largeArc == sweepPositive) {
         centerX = midX - offsetY;
         centerY = midY + offsetX;
      } else {
         centerX = midX + offsetY;
         centerY = midY - offsetX;
      }

      double startAngle = Math.atan2(unitY0 - centerY, unitX0 - centerX);
      double sweep = Math.atan2(unitY1 - centerY, unitX1 - centerX) - startAngle;
      int segment = 0;
      // The raw angle difference lies in (-2π, 2π), and adding or subtracting 2π makes its sign
      // match the sweep flag; e.g. a raw -π/2 with a positive sweep becomes 3π/2.
      if (sweepPositive != sweep >= 0.0D) {
         if (sweep > 0.0D) {
            sweep -= 2.0D * Math.PI;
         } else {
            sweep += 2.0D * Math.PI;
         }
      }

      // The unit-space centre is scaled back by the radii and rotated by plus rotation to give the
      // ellipse centre in path coordinates.
      double scaledCenterX = centerX * rx;
      double scaledCenterY = centerY * ry;
      double ellipseCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
      double ellipseCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
      // One segment per started π/4 of sweep; e.g. a sweep of 3π/2 gives 6 segments of π/4 each.
      int segmentCount = (int) Math.ceil(Math.abs(sweep * 4.0D / Math.PI));
      double cosTheta = Math.cos(rotationRadians);
      double sinTheta = Math.sin(rotationRadians);
      double cosStart = Math.cos(startAngle);
      double sinStart = Math.sin(startAngle);
      double negativeRx = -rx;
      double negativeRxCos = negativeRx * cosTheta;
      double rySin = ry * sinTheta;
      // derivativeX and derivativeY are the ellipse's tangent with respect to angle at startAngle,
      // used to place the first control point.
      double derivativeX = negativeRxCos * sinStart - rySin * cosStart;
      double negativeRxSin = negativeRx * sinTheta;
      double ryCos = ry * cosTheta;
      double derivativeY = cosStart * ryCos + sinStart * negativeRxSin;
      double angleStep = sweep / segmentCount;

      // Approximate each segment of the arc with a cubic Bezier curve
      while (segment < segmentCount) {
         double endAngle = startAngle + angleStep;
         double sinEnd = Math.sin(endAngle);
         double cosEnd = Math.cos(endAngle);
         double pointX = rx * cosTheta * cosEnd + ellipseCenterX - rySin * sinEnd;
         double pointY = ryCos * sinEnd + (rx * sinTheta * cosEnd + ellipseCenterY);
         double nextDerivativeX = negativeRxCos * sinEnd - rySin * cosEnd;
         double nextDerivativeY = cosEnd * ryCos + sinEnd * negativeRxSin;
         double angleDelta = endAngle - startAngle;
         double tan = Math.tan(angleDelta / 2.0D);
         double sinDelta = Math.sin(angleDelta);
         // Control points lie along each end's tangent, scaled by alpha; for a slice of π/4, alpha
         // is about 0.265.
         double alpha = (Math.sqrt(tan * 3.0D * tan + 4.0D) - 1.0D) * sinDelta / 3.0D;
         path.rLineTo(0.0F, 0.0F);
         path.cubicTo((float) (derivativeX * alpha + startX), (float) (derivativeY * alpha + startY),
               (float) (pointX - alpha * nextDerivativeX), (float) (pointY - alpha * nextDerivativeY),
               (float) pointX, (float) pointY);
         segment++;
         // The end point and tangent become the next segment's start, so the pieces join smoothly.
         startAngle = endAngle;
         derivativeY = nextDerivativeY;
         derivativeX = nextDerivativeX;
         startX = pointX;
         startY = pointY;
      }
   }

   /**
    * Replays the nodes onto the path; uppercase letters use absolute coordinates and lowercase
    * letters are relative to the current point. previousCommand starts as 'm', so a leading S, s,
    * T or t has nothing to reflect.
    */
   public static void nodesToPath(PathDataNode[] nodes, Path path) {
      // Slots 0-1 hold the current point, 2-3 the last control point and 4-5 the start of the
      // current subpath; all begin at 0,0.
      float[] current = new float[6];
      char previousCommand = 'm';

      for (PathDataNode node : nodes) {
         char command = node.type;
         float currentX = current[0];
         float currentY = current[1];
         float ctrlPointX = current[2];
         float ctrlPointY = current[3];
         float segmentStartX = current[4];
         float segmentStartY = current[5];
         // increment is how many params one repeat of the command uses; e.g. a 'C' node with 12
         // values draws two curves.
         int increment;
         switch (command) {
         case 'A':
         case 'a':
            increment = 7;
            break;
         case 'C':
         case 'c':
            increment = 6;
            break;
         case 'H':
         case 'V':
         case 'h':
         case 'v':
            increment = 1;
            break;
         case 'Q':
         case 'S':
         case 'q':
         case 's':
            increment = 4;
            break;
         case 'Z':
         case 'z':
            // Closing returns the pen to the subpath start and resets the current and control
            // points there, so following relative commands measure from it.
            path.close();
            path.moveTo(segmentStartX, segmentStartY);
            currentX = segmentStartX;
            ctrlPointX = currentX;
            currentY = segmentStartY;
            ctrlPointY = currentY;
            increment = 2;
            break;
         // L, l, M, m, T, t and unknown letters take pairs; unknown letters draw nothing.
         default:
            increment = 2;
         }

         float[] params = node.params;
         for (int k = 0; k < params.length; k += increment) {
            switch (command) {
            case 'A':
               drawArc(path, currentX, currentY, params[k + 5], params[k + 6], params[k], params[k + 1],
                     params[k + 2], params[k + 3] != 0.0F, params[k + 4] != 0.0F);
               currentX = params[k + 5];
               currentY = params[k + 6];
               ctrlPointY = currentY;
               ctrlPointX = currentX;
               break;
            case 'C':
               path.cubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
               currentX = params[k + 4];
               currentY = params[k + 5];
               ctrlPointX = params[k + 2];
               ctrlPointY = params[k + 3];
               break;
            case 'H':
               path.lineTo(params[k], currentY);
               currentX = params[k];
               break;
            case 'Q':
               path.quadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
               ctrlPointX = params[k];
               ctrlPointY = params[k + 1];
               currentX = params[k + 2];
               currentY = params[k + 3];
               break;
            case 'V':
               path.lineTo(currentX, params[k]);
               currentY = params[k];
               break;
            case 'a':
               drawArc(path, currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY, params[k],
                     params[k + 1], params[k + 2], params[k + 3] != 0.0F, params[k + 4] != 0.0F);
               currentX += params[k + 5];
               currentY += params[k + 6];
               ctrlPointY = currentY;
               ctrlPointX = currentX;
               break;
            case 'c':
               path.rCubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4], params[k + 5]);
               // The control point is computed from the old current point, so these lines must run
               // before currentX and currentY move.
               ctrlPointX = currentX + params[k + 2];
               ctrlPointY = currentY + params[k + 3];
               currentX += params[k + 4];
               currentY = params[k + 5] + currentY;
               break;
            case 'h':
               path.rLineTo(params[k], 0.0F);
               currentX += params[k];
               break;
            case 'q':
               path.rQuadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
               ctrlPointX = currentX + params[k];
               ctrlPointY = params[k + 1] + currentY;
               currentX += params[k + 2];
               currentY += params[k + 3];
               break;
            case 'v':
               path.rLineTo(0.0F, params[k]);
               currentY += params[k];
               break;
            case 'L':
               path.lineTo(params[k], params[k + 1]);
               currentX = params[k];
               currentY = params[k + 1];
               break;
            case 'M':
               currentX = params[k];
               currentY = params[k + 1];
               // Pairs after the first in a move are drawn as lines, and only the first pair sets
               // the subpath start.
               if (k > 0) {
                  path.lineTo(currentX, currentY);
               } else {
                  path.moveTo(currentX, currentY);
                  segmentStartY = currentY;
                  segmentStartX = currentX;
               }
               break;
            case 'S':
               // Reflect the previous control point when following another cubic curve
               if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                  // e.g. a current point of (10, 10) after a control of (8, 6) gives a first
                  // control point of (12, 14); otherwise the current point itself is used.
                  currentY = currentY * 2.0F - ctrlPointY;
                  currentX = currentX * 2.0F - ctrlPointX;
               }

               path.cubicTo(currentX, currentY, params[k], params[k + 1], params[k + 2], params[k + 3]);
               ctrlPointX = params[k];
               ctrlPointY = params[k + 1];
               currentX = params[k + 2];
               currentY = params[k + 3];
               break;
            case 'T':
               // T mirrors the previous quadratic control only after Q, q, T or t; otherwise the
               // control equals the current point, which gives a straight quadratic.
               if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                  ctrlPointX = currentX;
                  ctrlPointY = currentY;
               } else {
                  ctrlPointX = currentX * 2.0F - ctrlPointX;
                  ctrlPointY = currentY * 2.0F - ctrlPointY;
               }

               path.quadTo(ctrlPointX, ctrlPointY, params[k], params[k + 1]);
               currentX = params[k];
               currentY = params[k + 1];
               break;
            case 'l':
               path.rLineTo(params[k], params[k + 1]);
               currentX += params[k];
               currentY += params[k + 1];
               break;
            case 'm':
               currentX += params[k];
               currentY += params[k + 1];
               if (k > 0) {
                  path.rLineTo(params[k], params[k + 1]);
               } else {
                  path.rMoveTo(params[k], params[k + 1]);
                  segmentStartY = currentY;
                  segmentStartX = currentX;
               }
               break;
            case 's': {
               float reflectiveX;
               float reflectiveY;
               // For s the mirrored control is an offset from the current point, and it is zero
               // when no cubic came before.
               if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C' && previousCommand != 'S') {
                  reflectiveY = 0.0F;
                  reflectiveX = 0.0F;
               } else {
                  reflectiveY = currentY - ctrlPointY;
                  reflectiveX = currentX - ctrlPointX;
               }

               path.rCubicTo(reflectiveX, reflectiveY, params[k], params[k + 1], params[k + 2], params[k + 3]);
               ctrlPointX = currentX + params[k];
               ctrlPointY = currentY + params[k + 1];
               currentX += params[k + 2];
               currentY = params[k + 3] + currentY;
               break;
            }
            case 't': {
               float reflectiveX;
               float reflectiveY;
               if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q' && previousCommand != 'T') {
                  reflectiveY = 0.0F;
                  reflectiveX = 0.0F;
               } else {
                  reflectiveX = currentX - ctrlPointX;
                  reflectiveY = currentY - ctrlPointY;
               }

               path.rQuadTo(reflectiveX, reflectiveY, params[k], params[k + 1]);
               // The absolute control point is stored so that a following T or t can mirror it.
               ctrlPointX = reflectiveX + currentX;
               ctrlPointY = reflectiveY + currentY;
               currentX += params[k];
               currentY += params[k + 1];
               break;
            }
            default:
               break;
            }

            // Updating previousCommand per repeat lets later repeats in the same node reflect the
            // earlier ones.
            previousCommand = command;
         }

         // Writing the locals back carries the state into the next node, since each node's loop
         // starts from current.
         current[0] = currentX;
         current[1] = currentY;
         current[2] = ctrlPointX;
         current[3] = ctrlPointY;
         current[4] = segmentStartX;
         current[5] = segmentStartY;
         // This is set even when the node has no params, as with a close.
         previousCommand = node.type;
      }

   }
}
