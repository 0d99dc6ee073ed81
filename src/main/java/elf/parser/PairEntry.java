/*
 * Holds two long values that a subclass reads from one fixed-size record.
 */
package elf.parser;

public abstract class PairEntry {
  public long first;
  public long second;
}
