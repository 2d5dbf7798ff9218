/*
 * Decodes PDF417 barcodes from a binary bitmap using ZXing's detector and scanning decoder. The
 * public decode methods run decodeAll in single-barcode mode and return its first result.
 * decodeAll turns each detected point set into a Result carrying the text, raw bytes, corner
 * points, error-correction level and, when present, extra PDF417 metadata. The codeword width
 * bounds passed to the decoder are estimated from horizontal distances between detected points.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is an implementation of a PDF417 reader.
 */
public final class Pdf417Reader  implements Reader {

  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  /**
   * Hints may be null, as the one-argument overload passes. An empty result array, which occurs
   * when the detector reports no point sets, becomes a NotFoundException.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    Result[] result = decodeAll(image, hints, false);
    if (result == null || (result).length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  private static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple)
      throws ChecksumException, FormatException, NotFoundException {
    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: detectorResult.getPoints()) {
      // Points 4 to 7 are passed as the four bounding corners, and points 0 to 3 only feed the
      // width estimates.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7], minCodewordWidth(points), maxCodewordWidth(points));
      Result result = new Result(decoderResult.getText(),
          decoderResult.getRawBytes(),
          points,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // The cast targets ZXing's PDF417ResultMetadata class, not the Pdf417ResultMetadata in this
      // package. getOther may return null, and then no extra metadata is attached.
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(new Result[results.size()]);
  }

  /**
   * Largest getX() distance over the four point pairs. Pairs 6-2 and 7-3 are scaled by 17/18 in
   * integer math, for example 180 becomes 170.
   */
  private static int maxCodewordWidth(ResultPoint[] p) {
    return Math.max(
        Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
        Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
  }

  /**
   * A missing point gives 0, so that pair cannot set the maximum. The fractional x distance is
   * truncated, so x values 10.0 and 40.7 give 30.
   */
  private static int pointDistance(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return 0;
    }
    return (int) Math.abs((a).getX() - (b).getX());
  }

  private static int minCodewordWidth(ResultPoint[] p) {
    return Math.min(
        Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * A missing point gives Integer.MAX_VALUE, far above any real width, so the pairs with both
   * points present decide the minimum.
   */
  private static int pointDistanceOrMax(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs((a).getX() - (b).getX());
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }
}
