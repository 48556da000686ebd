package app.load;

import java.io.File;

/** Glide Encoder's role. */
public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
