/*
 * Reads the 64-bit ELF file header fields in the byte order the caller gives and keeps them for
 * the 64-bit entry classes that this header's read methods create. The entry address and both
 * table offsets are 8 bytes wide here, so every field after them sits 12 bytes further in than in
 * the 32-bit layout; for example, the program header entry size is at 54 instead of 42.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfHeaderBase{
  private final ElfReader reader;

  public ElfHeader64(boolean bigEndian, ElfReader reader) throws IOException {
    this.bigEndian = bigEndian;
    this.reader = reader;
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // ElfHeader
    type = reader.readShort(buffer, 16);
    programHeaderOffset = reader.readLong(buffer, 32);
    sectionHeaderOffset = reader.readLong(buffer, 40);
    programHeaderEntrySize = reader.readShort(buffer, 54);
    programHeaderCount = reader.readShort(buffer, 56);
    sectionHeaderEntrySize = reader.readShort(buffer, 58);
    sectionHeaderCount = reader.readShort(buffer, 60);
    sectionNameIndex = reader.readShort(buffer, 62);
  }

  @Override
  public PairEntry readPair(long offset, int i) throws IOException {
    return new PairEntry64(reader, this, offset, i);
  }

  @Override
  public QuadEntry readQuad(long offset) throws IOException {
    return new QuadEntry64(reader, this, offset);
  }

  @Override
  public SingleEntry readSingle(int index) throws IOException {
    return new SingleEntry64(reader, this, index);
  }
}
