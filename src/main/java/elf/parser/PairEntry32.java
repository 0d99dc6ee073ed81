/*
 * Reads record number i from a table of 8-byte records that starts at offset, as two 4-byte
 * values; offset 0x1000 with i = 3 reads at 0x1018 and 0x101C.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PairEntry32 extends PairEntry {
  public PairEntry32(ElfReader reader, ElfHeaderBase header, long offset, int i) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    long base = offset + i * 8;
    first = reader.readInt(buffer, base);
    second = reader.readInt(buffer, base + 4);
  }
}
