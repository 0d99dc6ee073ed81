/*
 * Reads the fixed fields of a 32-bit ELF file header at their standard byte offsets, in the byte
 * order the caller detected, and stores them in the inherited fields. The read methods are
 * factories that pass this header to the 32-bit entry classes. Those classes take the byte order,
 * the table offsets and the entry sizes from the header, so they work only after the constructor
 * has filled them in.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader32 extends ElfHeaderBase{
  private final ElfReader reader;

  public ElfHeader32(boolean bigEndian, ElfReader reader) throws IOException {
    this.bigEndian = bigEndian;
    this.reader = reader;
    ByteBuffer buffer = ByteBuffer.allocate(4);
    buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // ElfHeader
    type = reader.readShort(buffer, 16); // 0x10
    programHeaderOffset = reader.readInt(buffer, 28); // 0x1C
    sectionHeaderOffset = reader.readInt(buffer, 32); // 0x20
    programHeaderEntrySize = reader.readShort(buffer, 42); // 0x2A
    programHeaderCount = reader.readShort(buffer, 44); // 0x2C
    sectionHeaderEntrySize = reader.readShort(buffer, 46); // 0x2E
    sectionHeaderCount = reader.readShort(buffer, 48); // 0x30
    sectionNameIndex = reader.readShort(buffer, 50); // 0x32
  }

  @Override
  public PairEntry readPair(long offset, int i) throws IOException {
    return new PairEntry32(reader, this, offset, i);
  }

  @Override
  public QuadEntry readQuad(long offset) throws IOException {
    return new QuadEntry32(reader, this, offset);
  }

  @Override
  public SingleEntry readSingle(int index) throws IOException {
    return new SingleEntry32(reader, this, index);
  }
}
