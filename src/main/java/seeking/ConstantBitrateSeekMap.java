/*
 * Maps between playback time and byte offsets for data stored as equal-sized blocks at a fixed
 * byte rate. g turns a time into one or two byte positions on block boundaries, and h derives a
 * total from the data length. getBytePosition converts an offset back to microseconds. The
 * constructor does not set dataStart and dataEnd, so they must be assigned before g or h is used.
 */
package seeking;

import r1.i_2;
import r1.k_2;

public final class ConstantBitrateSeekMap implements k_2 {

    public final int bytesPerSecond;
    public final int samplesPerBlock;
    public final int blockCount;
    public final int blockSize;
    public final int sampleCount;
    public final int bitDepth;
    public long dataEnd;
    public long dataStart;

   public ConstantBitrateSeekMap(int blockCount, int samplesPerBlock, int bytesPerSecond, int blockSize, int sampleCount, int bitDepth) {
        this.blockCount = blockCount;
        this.samplesPerBlock = samplesPerBlock;
        this.bytesPerSecond = bytesPerSecond;
        this.blockSize = blockSize;
        this.sampleCount = sampleCount;
        this.bitDepth = bitDepth;
    }

    @Override
    public final boolean d() {
        return true;
    }


    @Override
    public final i_2 g(long timeUs) {
        // Example with bytesPerSecond 1000, blockSize 100, dataStart 44, dataEnd 1000 and timeUs
        // 250000: targetBytes is 250, snapped down to 200, so position is 244 and its time is
        // 200000. That is below 250000, and 200 is not the last block start (900), so a second
        // point at 344 with time 300000 is returned. At timeUs 2345000 the offset clamps to 900
        // and only one point comes back.
        long targetBytes = (this.bytesPerSecond * timeUs) / 1000000;
        long size = this.blockSize;
        // Snap to a block boundary inside the data range
        long constrainValue = Math.max(0L, Math.min((targetBytes / size) * size, this.dataEnd - size));
        long position = this.dataStart + constrainValue;
        long bytePosition = getBytePosition(position);
        r1.l_2 seekPoint = new r1.l_2(bytePosition, position);
        if (bytePosition < timeUs) {
            if (constrainValue != this.dataEnd - this.blockSize) {
                long nextPosition = position + this.blockSize;
                return new i_2(seekPoint, new r1.l_2(getBytePosition(nextPosition), nextPosition));
            }
        }
        return new i_2(seekPoint, seekPoint);
    }

    @Override
    public final long h() {
        // Counts whole blocks in dataEnd, then scales by samplesPerBlock; dataEnd 1000, blockSize
        // 100 and samplesPerBlock 10 give 10 * 1000000 / 10 = 1000000.
        return ((this.dataEnd / this.blockSize) * 1000000) / this.samplesPerBlock;
    }

    public final long getBytePosition(long position) {
        // Offsets before dataStart clamp to 0, and bytesPerSecond must be nonzero or the division
        // throws ArithmeticException; with dataStart 44 and bytesPerSecond 1000, offset 944 maps
        // to 900000.
        return (Math.max(0L, position - this.dataStart) * 1000000) / this.bytesPerSecond;
    }
}
