package barcode;

import fb.d_2;
import fb.e_2;
import fb.f_2;
import fb.j_2;
import fb.l_2;
import fb.n_2;
import fb.o_2;
import fb.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is an implementation of a PDF417 reader.
 */
public final class Pdf417Reader  implements l_2 {

  @Override
  public n_2 a(fb.c_2 image, Map<e_2,?> hints)
      throws j_2, d_2, f_2 {
    // Only one symbol is wanted here, so multiple is false. An empty array means nothing decoded,
    // and that is reported by throwing rather than by returning null.
    n_2[] result = decodeAll(image, hints, false);
    if (result == null || (result).length == 0 || result[0] == null) {
      throw j_2.a();
    }
    return result[0];
  }

  private static n_2[] decodeAll(fb.c_2 image, Map<e_2,?> hints, boolean multiple)
      throws d_2, f_2, j_2 {
    List<n_2> results = new ArrayList<>();
    yb.b_2 detectorResult = yb.a_2.c(image, hints, multiple);
    for (p_2[] points: detectorResult.b()) {
      // Each points array comes from the detector. Entries 4 to 7 go to the decoder, and all eight
      // are used for the width bounds.
      jb.e_2 decoderResult = wb.j_2.i(detectorResult.a(),
          points[4], points[5], points[6], points[7], minCodewordWidth(points), maxCodewordWidth(points));
      n_2 result = new n_2(decoderResult.h(),
          decoderResult.e(),
          points,
          fb.a_2.PDF_417);
      result.h(o_2.ERROR_CORRECTION_LEVEL, decoderResult.b());
      Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.d();
      if (pdf417ResultMetadata != null) {
        result.h(o_2.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(new n_2[results.size()]);
  }

  /**
   * Largest c() distance over the four point pairs. Pairs 6-2 and 7-3 are scaled by 17/18 in
   * integer math, for example 180 becomes 170.
   */
  private static int maxCodewordWidth(p_2[] p) {
    return Math.max(
        Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
        Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
  }

  /**
   * A missing point gives 0, so that pair cannot raise the maximum.
   */
  private static int pointDistance(p_2 a, p_2 b) {
    if (a == null || b == null) {
      return 0;
    }
    return (int) Math.abs((a).c() - (b).c());
  }

  private static int minCodewordWidth(p_2[] p) {
    return Math.min(
        Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * Counterpart of pointDistance for the minimum: a missing point gives Integer.MAX_VALUE instead
   * of 0.
   */
  private static int pointDistanceOrMax(p_2 a, p_2 b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs((a).c() - (b).c());
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }
}
