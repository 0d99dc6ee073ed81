/*
 * Reads the 4-byte field at 0x1C within section header entry number index; a table at 0x2000 with
 * 40-byte entries and index 2 reads at 0x206C.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SingleEntry32 extends SingleEntry {
  public SingleEntry32(ElfReader reader, ElfHeaderBase header, int index) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    value = reader.readInt(buffer, header.sectionHeaderOffset + index * header.sectionHeaderEntrySize + 0x1C);
  }
}
