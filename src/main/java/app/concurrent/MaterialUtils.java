/*
 * Collects static Android helpers with a few abstract members for subclasses. The helpers cover a
 * runtime-permission plus app-op check, integer division rounded away from zero,
 * locale-independent message formatting, resolving theme attributes into colours, integers and
 * motion interpolators, a MediaStore URI test, a luminance test for colours, alpha compositing,
 * and completing a TaskCompletionSource from a Status. The helpers share no state and can be
 * called in any order.
 */
package app.concurrent;

import android.animation.TimeInterpolator;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.core.graphics.PathParser;

import java.math.RoundingMode;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.material.resources.MaterialAttributes;

public abstract class MaterialUtils {

  public static volatile d_2 cache;
  public static String[] keys;

  public static void checkNotNull(Object reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
  }

  /**
   * Returns 0 when granted, -1 when the runtime permission is denied or no package exists for the
   * uid, and -2 when the permission is held but its app op is not allowed; permissions with no app
   * op return 0 after the first check.
   */
  public static int checkPermissionOp(Context context, String permission) {
    int myPid = android.os.Process.myPid();
    int myUid = android.os.Process.myUid();
    String packageName = context.getPackageName();
    int result = 0;
    if (context.checkPermission(permission, myPid, myUid) == -1) {
      return -1;
    }
    String op = androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
    if (op != null) {
      // A null package name falls back to the first package registered for this uid.
      if (packageName == null) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
        if (packagesForUid == null || packagesForUid.length <= 0) {
          return -1;
        }

        packageName = packagesForUid[0];
      }

      int myUid2 = android.os.Process.myUid();
      String packageName2 = context.getPackageName();
      int mode = 0;
      // myUid2 always equals myUid, so this fails only when packageName came from the uid fallback
      // above, which then uses noteProxyOpNoThrow.
      if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
        // On API 29+ the op must be allowed for the binder calling uid and then, only if that
        // returned 0, also for this uid under getOpPackageName().
        if (Build.VERSION.SDK_INT >= 29) {
          AppOpsManager manager = context.getSystemService(AppOpsManager.class);
          mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
          if (mode == 0) {
            mode = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
          }
        } else {
          mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
      } else {
        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
      }

      // Any mode other than 0 (MODE_ALLOWED) maps to -2.
      if (mode != 0) {
        result = -2;
      }
    }

    return result;
  }

  /**
   * Rounds away from zero because roundingMode is fixed to UP: 7/2 gives div 3, remainder 1,
   * signum 1, result 4; -7/2 gives div -3, remainder -1, signum -1, result -4; exact quotients
   * such as 6/3 return 3. Integer.MIN_VALUE / -1 overflows to Integer.MIN_VALUE with remainder 0
   * and is returned unchanged.
   */
  public static int ceilDiv(int p, int q) {
    RoundingMode roundingMode = RoundingMode.UP;
    if (q == 0) {
      throw new ArithmeticException("/ by zero");
    }
    int div = p / q;
    int remainder = p - (q * div);
    if (remainder == 0) {
      return div;
    } else {
      // 1 when p and q have the same sign, -1 otherwise
      int signum = (p ^ q) >> (Integer.SIZE - 1) | 1;

      switch (roundingMode) {
        case UNNECESSARY:
        case DOWN:
          return div;
        case UP:
          break;
        case CEILING:
          if (signum > 0) {
            break;
          } else {
            return div;
          }
        case FLOOR:
          if (signum < 0) {
            break;
          } else {
            return div;
          }
        case HALF_EVEN:
        case HALF_DOWN:
        case HALF_UP:
          int absRem = Math.abs(remainder);
          int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
          if (cmpRemToHalfDivisor == 0) { // exactly half
          if(roundingMode == RoundingMode.HALF_UP) {
            break;
          }
          return div;
          } else if (cmpRemToHalfDivisor > 0) { // closer to higher value
          break;
          } else { // closer to lower value
          return div;
          }
        default:
          throw new AssertionError();
      }
      return div + signum;
    }
  }

  /**
   * Locale.ROOT keeps formatting independent of the device locale: "{0} items" with 1234 gives
   * "1,234 items". Single quotes are MessageFormat escapes, so a literal apostrophe must be
   * written as two.
   */
  public static String formatMessage(String message, Object... argumentArray) {
    return new MessageFormat(message, Locale.ROOT).format(argumentArray);
  }

  /**
   * Subclasses supply these four members; getTag and getLabel default to null.
   */
  public abstract boolean isEnabled();

  public abstract ed.e getController();

  public abstract void setActive(boolean z);

  public abstract void setVisible(boolean z);

  public String getTag() {
    return null;
  }

  public String getLabel() {
    return null;
  }

  /**
   * Falls back to defaultColor only when the attribute does not resolve; a colour resource
   * reference is read through ContextCompat.getColor, while a literal colour comes straight from
   * data.
   */
  public static int resolveColor(final Context context,
      final int colorAttr,
      final int defaultColor) {
    final TypedValue value = MaterialAttributes.resolve(context, colorAttr);
    final Integer colorValue;
    if (value != null) {
      final int resId = value.resourceId;
      colorValue = resId != 0 ? androidx.core.content.ContextCompat.getColor(context, resId) : value.data;
    } else {
      colorValue = null;
    }
    return colorValue != null ? colorValue : defaultColor;
  }

  /**
   * Has no default: the attribute must resolve on the view's theme, because a null TypedValue
   * makes the resourceId read throw NullPointerException.
   */
  public static int resolveViewColor(final View view,
      final int colorAttr) {
    Context context = view.getContext();
    final TypedValue value =
        MaterialAttributes.resolve(view.getContext(), colorAttr);
    final int resId = value.resourceId;
    return resId != 0 ? androidx.core.content.ContextCompat.getColor(context, resId) : value.data;
  }

  /**
   * An unresolved attribute returns fallback. A string of the form cubic-bezier(x1,y1,x2,y2) or
   * path(data) builds a PathInterpolator, any other string is loaded as an interpolator resource
   * by its resourceId, and a non-string value throws IllegalArgumentException.
   */
  public static TimeInterpolator resolveInterpolator(Context context,
      int attrResId,
      TimeInterpolator fallback) {
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
      if (typedValue.type == TypedValue.TYPE_STRING) {
        String string = String.valueOf(typedValue.string);
        String start;
        if (MaterialUtils.isFunctionCall(string, start = "cubic-bezier") || MaterialUtils.isFunctionCall(
            string,
            "path")) {
          if (MaterialUtils.isFunctionCall(string, "cubic-bezier")) {
            int endPos = string.length() - 1;
            // Strips the name and both parentheses: for "cubic-bezier(0.4,0,0.2,1)" startPos is 13
            // and endPos drops the final ')', leaving "0.4,0,0.2,1".
            int startPos = start.length() + 1;
            String substring = string.substring(startPos, endPos);
            String[] split = substring.split(",");
            // Exactly four comma-separated values are required; "cubic-bezier(0.4,0,1)" fails with
            // a count of 3.
            if (split.length != 4) {
              throw new IllegalArgumentException(
                  "Motion easing theme "
                      + "attribute must have 4 control points if using bezier curve format; instead "
                      + "got: "
                      + split.length);
            } else {
              return PathInterpolatorCompat.create(
                  MaterialUtils.parseControlPoint(split, 0),
                  MaterialUtils.parseControlPoint(split, 1),
                  MaterialUtils.parseControlPoint(split, 2),
                  MaterialUtils.parseControlPoint(split, 3));
            }
          } else if (MaterialUtils.isFunctionCall(string, start = "path")) {
            int endPos = string.length() - 1;
            // start now holds "path", so startPos is 5 and only the path data between the
            // parentheses is parsed.
            int startPos = start.length() + 1;
            String substring = string.substring(startPos, endPos);
            Path path = new Path();
            PathParser.PathDataNode[] pathNodes = PathParser.createNodesFromPathData(substring);

            // Malformed path data fails here and is rethrown with the offending substring in the
            // message.
            try {
              PathParser.PathDataNode.nodesToPath(pathNodes, path);
            } catch (RuntimeException e) {
              throw new RuntimeException("Error in " + "parsing ".concat(substring), e);
            }

            return PathInterpolatorCompat.create(path);
          } else {
            throw new IllegalArgumentException(
                "Invalid motion easing type: ".concat(string));
          }
        } else {
          return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
      } else {
        throw new IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
      }
    } else {
      return fallback;
    }
  }

  /**
   * Needs both the "name(" prefix and a trailing ")": "path(M0,0 L1,1)" matches "path", while
   * "path" or "path(M0,0" does not.
   */
  public static boolean isFunctionCall(String value,
      String functionName) {
    return value.startsWith(functionName.concat("(")) && value.endsWith(")");
  }

  /**
   * Each point must parse as a float in the closed range 0 to 1; "1.2" throws
   * IllegalArgumentException, a non-number throws NumberFormatException, and surrounding spaces
   * such as " 0.2" are trimmed by Float.parseFloat.
   */
  public static float parseControlPoint(String[] controlPointsStrings, int index) {
    float parsedVal = Float.parseFloat(controlPointsStrings[index]);
    if (parsedVal >= 0.0F && parsedVal <= 1.0F) {
      return parsedVal;
    } else {
      throw new IllegalArgumentException(
          "Motion easing control point value must be between 0 and 1; instead got: "
              + parsedVal);
    }
  }

  /**
   * Only TYPE_INT_DEC counts; a hex integer (TYPE_INT_HEX), any other type or an unresolved
   * attribute gives defaultValue.
   */
  public static int resolveIntegerAttr(Context context, int integerAttr, int defaultValue) {
    TypedValue typedValue = MaterialAttributes.resolve(context, integerAttr);
    return typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC
        ? typedValue.data
        : defaultValue;
  }

  public static boolean isMediaUri(Uri uri) {
    return uri != null
        && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
        && MediaStore.AUTHORITY.equals(uri.getAuthority());
  }

  // Converts the sRGB color to XYZ and checks whether its relative luminance exceeds one half
  public static boolean isLightColor(int color) {
    // Only the exact value 0 short-circuits to false; alpha is otherwise ignored, so 0x00FFFFFF is
    // still judged light.
    if (color != Color.TRANSPARENT) {
      ThreadLocal tempArray = new ThreadLocal();
      double[] outXyz = (double[]) tempArray.get();
      if (outXyz == null) {
        outXyz = new double[3];
        tempArray.set(outXyz);
      }
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      if (outXyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      // Each channel is linearised from sRGB before weighting: mid grey 128 gives 128/255 = 0.502,
      // then ((0.502+0.055)/1.055)^2.4 ≈ 0.216, so Y ≈ 21.6 and the colour is dark, while white
      // gives Y = 100 and is light.
      double sr = red / 255.0;
      sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
      double sg = green / 255.0;
      sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
      double sb = blue / 255.0;
      sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
      outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0;
      outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0;
      outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0;
      // The comparison is strict, so a luminance of exactly 0.5 counts as dark, and only the Y
      // component decides.
      return outXyz[1] / 100.0 > 0.5;
    }
    return false;
  }

  /**
   * Scales colorIn's alpha by alphaFactor with rounding to nearest, then composites the result
   * over alphaColor; factor 0.5 on an opaque colour gives alpha Math.round(127.5) = 128.
   */
  public static int withAlphaFactor(float alphaFactor,
      int alphaColor,
      int colorIn) {
    final int alphaValue = Math.round(alphaFactor * Color.alpha(colorIn));
    return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(colorIn, alphaValue), alphaColor);
  }

  /**
   * A successful Status sets result, and any other Status becomes an ApiException; the source must
   * not be complete yet, since either call throws IllegalStateException on a completed source.
   */
  public static <T> void completeTask(final Status status,
      final T result,
      final TaskCompletionSource<T> taskCompletionSource) {
    if (status.isSuccess()) {
      taskCompletionSource.setResult(result);
    } else {
      taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
    }
  }
}
