/*
 * Tests ImageHeaderUtils' helpers that run a list of header parsers over one input and return the
 * first answer that isn't unknown. The test puts a Consuming parser first, which moves the input
 * forward and answers nothing. DefaultImageHeaderParser, which comes second, can then only report
 * the JPEG orientation or the PNG type if the input is back at its start. The helpers are given a
 * stream without mark support, a mark-capable stream, a ByteBuffer, a null stream, and a list
 * where no parser knows the format.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderUtilsTest {

  /** JPEG whose EXIF (big-endian TIFF, one IFD entry) says orientation 6. */
  private static final byte[] JPEG = bytes(
      0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22,
      'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0x00, 0x2A, 0, 0, 0, 8,
      0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0,
      0, 0, 0, 0, 0xFF, 0xD9);

  /** PNG signature and IHDR up to the colour type (6 = RGBA). */
  private static final byte[] PNG = bytes(
      0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
      0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0);

  /**
   * Each int is narrowed to its low 8 bits, so the tables can hold values above 0x7F such as 0xFF
   * without casts; 0xFF is stored as the byte -1.
   */
  private static byte[] bytes(int... values) {
    byte[] b = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      b[i] = (byte) values[i];
    }
    return b;
  }

  /** A parser that reads (moves) its input and knows nothing: the next parser must see the start. */
  private static final class Consuming implements ImageHeaderParser {
    /**
     * Skipping five bytes, or setting position 5 on a buffer, puts the input past the signature.
     * Any later parser that is handed the input unrewound cannot recognise the format.
     */
    @Override public ImageType getType(InputStream is) throws IOException { is.skip(5); return ImageType.UNKNOWN; }
    @Override public ImageType getType(ByteBuffer bb) { bb.position(5); return ImageType.UNKNOWN; }
    @Override public int getOrientation(InputStream is, ArrayPool pool) throws IOException { is.skip(5); return -1; }
    @Override public int getOrientation(ByteBuffer bb, ArrayPool pool) { bb.position(5); return -1; }
  }

  @Test
  public void firstKnownAnswerWinsAndEveryParserSeesTheStart() throws IOException {
    ArrayPool pool = new LruArrayPool();
    List<ImageHeaderParser> parsers = Arrays.asList(new Consuming(), new DefaultImageHeaderParser());
    // a stream without mark support gets wrapped
    InputStream noMark = new FilterInputStream(new ByteArrayInputStream(JPEG)) {
      @Override public boolean markSupported() { return false; }
    };
    // The 6 comes from the orientation entry in the JPEG table. Consuming answers -1 first, so the
    // result must come from the second parser, after the input was rewound.
    assertEquals(6, ImageHeaderUtils.getOrientation(parsers, noMark, pool));
    assertEquals(ImageHeaderParser.ImageType.JPEG,
        ImageHeaderUtils.getType(parsers, new ByteArrayInputStream(JPEG), pool));

    ByteBuffer png = ByteBuffer.wrap(PNG);
    assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderUtils.getType(parsers, png));
    // Position 0 shows that getType restored the buffer. That is why the same buffer can be passed
    // straight to getOrientation on the next line.
    assertEquals(0, png.position());
    // A PNG has no orientation, so both parsers answer -1 and -1 becomes the result.
    assertEquals(-1, ImageHeaderUtils.getOrientation(parsers, png, pool));
    // A null stream gives -1 instead of an exception.
    assertEquals(-1, ImageHeaderUtils.getOrientation(parsers, (InputStream) null, pool));
    // With Consuming as the only parser, no answer is known, so UNKNOWN comes back.
    assertEquals(ImageHeaderParser.ImageType.UNKNOWN,
        ImageHeaderUtils.getType(Arrays.asList(new Consuming()), ByteBuffer.wrap(PNG)));
  }
}
