/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or type, and
 * returns the first answer that is not unknown. The source can be a stream, a ByteBuffer or a
 * rewindable file descriptor. Each public method wraps its source in a callback that runs one
 * parser and then restores the source to its start, so every parser reads the same leading bytes.
 * applyOrientationCallback and applyTypeCallback run that callback across the list. A null stream
 * or buffer returns the unknown value without asking any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
public abstract class ImageHeaderUtils {
    /**
     * A stream without mark support is wrapped in a RecyclableBufferedInputStream backed by the
     * array pool. The mark's read limit is 0x500000 bytes (5,242,880). Under the InputStream
     * contract, a parser that reads past that limit can make the later reset fail.
     */
    public static int getOrientation(List list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        InputStream in;
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        else {
            InputStream inputStream2;
            if (!inputStream.markSupported())
                inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
            else
                inputStream2 = inputStream;
            inputStream2.mark(0x500000);
            in = inputStream2;
        }

        return applyOrientationCallback(list, new OrientationCallback() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                // The reset sits in finally so the stream returns to the mark even when a parser
                // throws. That exception still ends the whole lookup.
                try {
                    return parser.getOrientation(in, arrayPool);
                } finally{
                    in.reset();
                }
            }


        }
        );
    }

    /**
     * The buffer is rewound through ByteBufferUtil after each parser, so the next parser starts
     * from the beginning again.
     */
    public static int getOrientation(List list, final ByteBuffer buffer, final ArrayPool arrayPool) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        return applyOrientationCallback(list, new OrientationCallback() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, arrayPool);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }

            }
        }
        );

    }

    /**
     * Each parser gets a new buffered FileInputStream over the descriptor, taken after
     * rewindAndGet. The finally block releases that stream and rewinds once more, so the next
     * parser starts from the same place.
     */
    public static int getOrientation(List list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return applyOrientationCallback(list, new OrientationCallback() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                // Starts as null so finally can tell whether building the stream failed before
                // release is needed.
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return parser.getOrientation(stream, arrayPool);
                } finally{
                    if (stream != null) {
                        stream.release();
                    }

                    rewinder.rewindAndGet();
                }
            }
        }
        );
    }

    /**
     * Parsers are tried in list order, and the first answer other than UNKNOWN_ORIENTATION wins.
     * For example, with [A, B], if A answers unknown and B answers any other value, B's value is
     * returned. An empty list gives UNKNOWN_ORIENTATION, and an IOException from any parser stops
     * the loop and propagates.
     */
    private static int applyOrientationCallback(List list, OrientationCallback parserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = parserCallback.parse((ImageHeaderParser) list.get(i));

            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION)
                return orientation;
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    private interface OrientationCallback {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    private interface TypeCallback {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }

        /**
         * Uses the same mark-and-reset handling as the stream getOrientation. Unlike that method,
         * parser.getType takes no array pool.
         */
        public static ImageHeaderParser.ImageType getType(List list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        InputStream stream;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        else {
            InputStream inputStream2;
            if (!inputStream.markSupported())
                inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
            else
                inputStream2 = inputStream;
            inputStream2.mark(0x500000);
            stream = inputStream2;
        }
        return applyTypeCallback(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(stream);
                } finally {
                    stream.reset();
                }

            }
        }
        );
    }

    /**
     * The buffer is rewound after each parser, and this overload takes no array pool at all.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;

        }
        return applyTypeCallback(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }

            }
        }
        );
    }

    /**
     * Gives each parser a fresh stream and rewinds afterwards, as the descriptor version of
     * getOrientation does.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return applyTypeCallback(list, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return parser.getType(stream);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }

                    rewinder.rewindAndGet();
                }
            }
        }
        );
    }

    /**
     * Uses the same first-known-answer loop as applyOrientationCallback, returning
     * ImageType.UNKNOWN for an empty list or when every parser answers unknown.
     */
    private static ImageHeaderParser.ImageType applyTypeCallback(List list, TypeCallback parserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parserCallback.parse((ImageHeaderParser) list.get(i));

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }


}
