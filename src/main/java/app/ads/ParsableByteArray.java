/*
 * Reads big-endian integers, strings and raw bytes from a byte array through a moving position,
 * with limit marking how much of the array holds data. Each read advances position by the bytes it
 * consumes. Reads check neither limit nor remaining length, so callers must ensure enough bytes
 * remain, while setPosition, skipBytes and setLimit check their ranges. ensureCapacity and wrap
 * set a new limit and reset position to zero.
 */
package app.ads;

import androidx.core.util.Preconditions;

public final class ParsableByteArray {
  public byte[] data;
  public int limit;
  public int position;
  public ParsableByteArray() {}
  public ParsableByteArray(int limit) { this.data = new byte[limit]; this.limit = limit; }
  public ParsableByteArray(byte[] data) { this.data = data; this.limit = data.length; }
  public int capacity() {
    return data == null ? 0 : data.length;
  }

  /**
   * A value whose first byte has its top bit set comes out negative from readInt and is rejected
   * here.
   */
  public int readNonNegativeInt() {
    int value = readInt();
    if (value < 0) {
      throw new IllegalStateException("Top bit not zero: " + value);
    }

    return value;
  }

  public int readInt() {
    int b1 = data[position++] & 0xff;
    int b2 = data[position++] & 0xff;
    int b3 = data[position++] & 0xff;
    int b4 = data[position++] & 0xff;
    // Masking each byte with 0xff stops sign extension; for example, bytes 00 00 01 02 give 256 +
    // 2 = 258.
    return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
  }

  public int readUnsignedByte() {
    return (data[position++] & 0xff);
  }

  public int readUnsignedShort() {
    int b1 = data[position++] & 0xff;
    int b2 = data[position++] & 0xff;
    return (b1 << 8) | b2;
  }

  public long readLong() {
    long b1 = data[position++] & 0xff;
    long b2 = data[position++] & 0xff;
    long b3 = data[position++] & 0xff;
    long b4 = data[position++] & 0xff;
    long b5 = data[position++] & 0xff;
    long b6 = data[position++] & 0xff;
    long b7 = data[position++] & 0xff;
    long b8 = data[position++] & 0xff;
    return (b1 << 56) | (b2 << 48) | (b3 << 40) | (b4 << 32) | (b5 << 24) | (b6 << 16)
      | (b7 << 8) | b8;
  }

  /**
   * Same four bytes as readInt, assembled in a long so the top bit stays positive: FF FF FF FF
   * gives 4294967295 rather than -1.
   */
  public long readUnsignedInt() {
    long b1 = data[position++] & 0xff;
    long b2 = data[position++] & 0xff;
    long b3 = data[position++] & 0xff;
    long b4 = data[position++] & 0xff;
    return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
  }

  public long readNonNegativeLong() {
    long value = readLong();
    if (value < 0) {
      throw new IllegalStateException("Top bit not zero: " + value);
    }

    return value;
  }

  public String readString(int length) {
    if (length == 0) {
      return "";
    }

    int position = this.position;
    // Index of the string's last byte; for example, position 10 with length 4 gives 13.
    int stringLength = position + length - 1;
    // A trailing zero byte inside the limit is not part of the string.
    String v = new String(data, position, (stringLength < limit && data[stringLength] == 0)
      ? (length - 1)
      : length);
    // Advances by the full length even when the trailing zero was dropped. The String constructor
    // decodes with the platform default charset.
    this.position += length;
    return v;
  }

  public void readBytes(byte[] data, int offset, int length) {
    System.arraycopy(this.data, position, data, offset, length);
    position += length;
  }

  /**
   * Reallocates only when the current array is smaller; otherwise the old array and its contents
   * are reused.
   */
  public void ensureCapacity(int capacity) {
    wrap(capacity() < capacity ? new byte[capacity] : data, capacity);
  }

  public void wrap(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
    this.position = 0;
  }

  public void setLimit(int limit) {
    Preconditions.checkArgument(limit >= 0 && limit <= this.data.length);
    this.limit = limit;
  }

  public void setPosition(int position) {
    Preconditions.checkArgument(position >= 0 && position <= this.limit);
    this.position = position;
  }

  /**
   * Goes through setPosition, so skipping past limit or to a negative position throws
   * IllegalArgumentException.
   */
  public void skipBytes(int bytes) {
    setPosition(position + bytes);
  }
}
