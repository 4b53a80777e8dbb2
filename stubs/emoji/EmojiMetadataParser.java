// Stand-in for AndroidX emoji2's metadata reader: read() finds the OpenType 'meta' table of an
// emoji font and gives its 'Emji' data (the emoji metadata) as a little-endian buffer.
package emoji;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class EmojiMetadataParser {
    private static final int META_TAG = 0x6D657461; // 'meta'
    private static final int EMJI_TAG = 0x456D6A69; // 'Emji'

    private EmojiMetadataParser() {
    }

    public static ByteBuffer read(MappedByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // Offset table: sfnt version (4), numTables (2), then 6 bytes of search fields.
        buffer.position(4);
        int tableCount = buffer.getShort() & 0xFFFF;
        buffer.position(12);
        for (int i = 0; i < tableCount; i++) {
            // Table record: tag, checksum, offset, length.
            int tag = buffer.getInt();
            buffer.getInt();
            int offset = buffer.getInt();
            buffer.getInt();
            if (tag == META_TAG) {
                // meta header: version, flags, reserved, data map count; then tag, offset, length per map.
                buffer.position(offset + 12);
                int mapCount = buffer.getInt();
                for (int j = 0; j < mapCount; j++) {
                    int mapTag = buffer.getInt();
                    int dataOffset = buffer.getInt();
                    int dataLength = buffer.getInt();
                    if (mapTag == EMJI_TAG) {
                        buffer.position(offset + dataOffset);
                        ByteBuffer data = buffer.slice();
                        data.limit(dataLength);
                        // This gives the raw 'Emji' bytes. emoji2's reader goes on to parse them
                        // into its metadata list.
                        return data.order(ByteOrder.LITTLE_ENDIAN);
                    }
                }
                break;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
