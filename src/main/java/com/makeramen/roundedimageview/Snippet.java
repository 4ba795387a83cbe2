/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.makeramen.roundedimageview;

public class Snippet {

}
