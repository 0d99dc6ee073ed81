/*
 * Reads a 4-byte field at 0x2C within section header entry number index in the 64-bit layout; a
 * table at 0x2000 with 64-byte entries and index 2 reads at 0x20AC.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SingleEntry64 extends SingleEntry {
  public SingleEntry64(ElfReader reader, ElfHeaderBase header, int index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    value = reader.readInt(buffer, header.sectionHeaderOffset + index * header.sectionHeaderEntrySize + 0x2C);
  }
}
