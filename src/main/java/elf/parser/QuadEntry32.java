/*
 * Reads four 4-byte fields from program header entry number offset, which is an index rather than
 * a byte position. A table at 52 with 32-byte entries and index 2 starts at 116, giving reads at
 * 116, 120, 124 and 136.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class QuadEntry32 extends QuadEntry {
  public QuadEntry32(ElfReader reader, ElfHeaderBase header, long offset) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    long base = header.programHeaderOffset + offset * header.programHeaderEntrySize;
    first = reader.readInt(buffer, base);
    second = reader.readInt(buffer, base + 4);
    third = reader.readInt(buffer, base + 8);
    fourth = reader.readInt(buffer, base + 20);
  }
}
