// Stand-in for Mojang's DataFixerUpper Codec (not served by any registry reached here): only what the Zalvovel mod uses.
package com.mojang.serialization;

/** Reads and writes values of a type; the stand-in reads and writes no data through it. */
public interface Codec<A> {
}
