/*
 * Encodes a non-empty string as a Data Matrix barcode using the ZXing encoders. encode checks its
 * arguments and reads optional hints for shape, size bounds, compaction, GS1, charset and forced
 * C40. It then builds the data codewords with either the minimal or the default high-level
 * encoder, chooses a symbol size that fits, and appends the error-correction codewords. After that
 * it places the bits. buildMatrix then inserts the finder and timing patterns, and scaleModule
 * enlarges the symbol to the requested pixel size.
 */
package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Dimension;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class DataMatrixWriter implements Writer {

  /**
   * Enlarges each module to a scale-by-scale square and centres the symbol. For a 10x10 input and
   * a 35x25 request, scale is min(3, 2) = 2, paddingX is (35-20)/2 = 7 and paddingY is (25-20)/2 =
   * 2.
   */
  private static BitMatrix scaleModule(ByteMatrix input, int outputWidth, int outputHeight) {
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    int maxWidth = Math.max(outputWidth, inputWidth);
    int maxHeight = Math.max(outputHeight, inputHeight);
    int scale = Math.min(maxWidth / inputWidth, maxHeight / inputHeight);
    int paddingX = (maxWidth - inputWidth * scale) / 2;
    int paddingY = (maxHeight - inputHeight * scale) / 2;
    BitMatrix output;
    // If either requested dimension is smaller than the symbol, the result is the unscaled symbol
    // at its natural size. In that case maxWidth or maxHeight equals the input size, so scale
    // works out to 1. A 0x0 request therefore yields the natural-size symbol.
    if (outputHeight < inputHeight || outputWidth < inputWidth) {
      output = new BitMatrix(inputWidth, inputHeight);
      paddingX = 0;
      paddingY = 0;
    } else {
      output = new BitMatrix(outputWidth, outputHeight);
    }
    // The matrix starts with every module light, so only dark input modules need to be painted.
    output.clear();
    int y = 0;
    int outputY = paddingY;
    while (y < inputHeight) {
      int x = 0;
      int outputX = paddingX;
      while (x < inputWidth) {
        if (input.get(x, y) == 1) {
          output.setRegion(outputX, outputY, scale, scale);
        }

        x++;
        outputX += scale;
      }

      y++;
      outputY += scale;
    }

    return output;
  }

  // Lays out the data regions and surrounds each one with its finder and timing patterns.
  private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int matrixWidth, int matrixHeight) {
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
    // The output is sized to the full symbol, including the pattern modules, while the loops step
    // through data coordinates only. matrixX and matrixY track the output position separately.
    ByteMatrix codewordBits = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
    int matrixY = 0;
    int y = 0;
    while (y < symbolHeight) {
      int matrixX;
      // At the first data row of each region, a timing row is emitted across the full symbol
      // width, with dark modules at even columns.
      if (y % symbolInfo.matrixHeight == 0) {
        matrixX = 0;
        int x = 0;
        while (x < symbolInfo.getSymbolWidth()) {
          codewordBits.set(matrixX, matrixY, x % 2 == 0);
          matrixX++;
          x++;
        }

        matrixY++;
      }

      matrixX = 0;
      int x = 0;
      while (x < symbolWidth) {
        // Before the first data column of each region, a solid dark finder module is written on
        // the left edge.
        if (x % symbolInfo.matrixWidth == 0) {
          codewordBits.set(matrixX, matrixY, true);
          matrixX++;
        }

        codewordBits.set(matrixX, matrixY, placement.getBit(x, y));
        matrixX++;
        // After the last data column of a region, a timing module is written that is dark on even
        // data rows. With a region width of 8, columns 0 to 7 produce 1 + 8 + 1 = 10 output
        // modules.
        if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          codewordBits.set(matrixX, matrixY, y % 2 == 0);
          matrixX++;
        }

        x++;
      }

      matrixY++;
      // After the last data row of each region, a solid dark finder row is written across the full
      // symbol width.
      if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        x = 0;
        while (x < symbolInfo.getSymbolWidth()) {
          codewordBits.set(matrixX, matrixY, true);
          matrixX++;
          x++;
        }

        matrixY++;
      }

      y++;
    }

    return scaleModule(codewordBits, matrixWidth, matrixHeight);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Delegates with no hints, so shape and size default and the default high-level encoder is
    // used.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }
    // Zero is allowed here; scaleModule then falls back to the natural symbol size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
    }

    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }

      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      minSize = requestedMinSize;
      maxSize = requestedMaxSize;
    }
    String encodedCodewords;
    // The compact path is taken only when the hint's toString() parses as true, ignoring case. Its
    // encoder receives the shape but not the size bounds.
    if (hints != null && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT) && Boolean.parseBoolean(hints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString())) {
      boolean gs1Format = hints.containsKey(EncodeHintType.GS1_FORMAT) && Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());
      Charset charset = hints.containsKey(EncodeHintType.CHARACTER_SET) ? Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()) : null;
      // The GS1 argument is 29 when the GS1_FORMAT hint is true and -1 otherwise. The charset
      // stays null unless CHARACTER_SET is given.
      encodedCodewords = MinimalEncoder.encodeHighLevel(contents, charset, gs1Format ? 29 : -1, shape);
    } else {
      // FORCE_C40 is read only on this non-compact path.
      boolean forceC40 = hints != null && hints.containsKey(EncodeHintType.FORCE_C40) && Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());
      encodedCodewords = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, forceC40);
    }
    // Picks a symbol large enough for the codeword count within the shape and size bounds. With
    // the last argument true, the lookup throws when no symbol fits instead of returning null.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encodedCodewords.length(), shape, minSize, maxSize, true);
    String codewords = ErrorCorrection.encodeECC200(encodedCodewords, symbolInfo);
    DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
    // place() must run before buildMatrix reads bits through getBit.
    placement.place();
    return buildMatrix(placement, symbolInfo, width, height);
  }
}
