/*
 * Reads 2-, 4- and 8-byte values at absolute file offsets through a caller's buffer, whose byte
 * order sets the endianness.
 */
package elf.parser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned values of an ELF file at absolute offsets, in the buffer's byte order.
 */
public class ElfReader {
  private final FileChannel channel;

  public ElfReader(FileChannel channel) {
    this.channel = channel;
  }

  public long readShort(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 2);
    // The mask keeps the value unsigned: bytes FF FE give 65534, not -2.
    return buffer.getShort() & 0xFFFF;
  }

  public long readInt(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 4);
    return buffer.getInt() & 0xFFFFFFFFL;
  }

  public long readLong(ByteBuffer buffer, long offset) throws IOException {
    read(buffer, offset, 8);
    return buffer.getLong();
  }

  private void read(ByteBuffer buffer, long offset, int length) throws IOException {
    buffer.position(0);
    buffer.limit(length);
    long read = 0;
    while (read < length) {
      // A positional read leaves the channel's position unchanged; the loop goes on because one
      // read may return fewer bytes than asked.
      int n = channel.read(buffer, offset + read);
      if (n == -1) {
        throw new EOFException();
      }
      read += n;
    }
    buffer.position(0);
  }
}
