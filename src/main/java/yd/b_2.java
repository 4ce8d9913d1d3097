/*
 * Holds one shared j8.d_2 instance, created when the interface initialises.
 */
package yd;

public interface b_2 {

   j8.d_2 m = new j8.d_2();
}
