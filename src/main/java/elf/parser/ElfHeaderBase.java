package elf.parser;

import java.io.IOException;

/**
 * The fields of an ELF file header that the entry readers use, and the entry readers of its class.
 */
public abstract class ElfHeaderBase {
  public boolean bigEndian;
  public long type;
  public long programHeaderOffset;
  public long sectionHeaderOffset;
  public long programHeaderEntrySize;
  public long programHeaderCount;
  public long sectionHeaderEntrySize;
  public long sectionHeaderCount;
  public long sectionNameIndex;

  public abstract PairEntry readPair(long offset, int i) throws IOException;

  public abstract QuadEntry readQuad(long offset) throws IOException;

  public abstract SingleEntry readSingle(int index) throws IOException;
}
