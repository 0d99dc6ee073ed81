/*
 * Reads record number i from a table of 16-byte records that starts at offset, as two 8-byte
 * values; offset 0x1000 with i = 3 reads at 0x1030 and 0x1038.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PairEntry64 extends PairEntry {
  public PairEntry64(ElfReader reader, ElfHeaderBase header, long offset, int i) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    long base = offset + i * 16;
    first = reader.readLong(buffer, base);
    second = reader.readLong(buffer, base + 8);
  }
}
