// Stand-in.
package com.mojang.datafixers.types;

/**
 * Has no members here, unlike the library class.
 */
public class Type<A> {}
