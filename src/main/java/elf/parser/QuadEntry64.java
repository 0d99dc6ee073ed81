/*
 * Reads program header entry number offset in the 64-bit layout: a 4-byte field at the entry's
 * start, then 8-byte fields at 8, 16 and 40 bytes in. A table at 64 with 56-byte entries and index
 * 1 starts at 120.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class QuadEntry64 extends QuadEntry {
  public QuadEntry64(ElfReader reader, ElfHeaderBase header, long offset) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    long base = header.programHeaderOffset + offset * header.programHeaderEntrySize;
    first = reader.readInt(buffer, base);
    second = reader.readLong(buffer, base + 8);
    third = reader.readLong(buffer, base + 16);
    fourth = reader.readLong(buffer, base + 40);
  }
}
