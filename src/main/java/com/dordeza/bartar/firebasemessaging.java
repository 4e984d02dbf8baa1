package com.dordeza.bartar;

/**
 * A module that the others name only as a field type; main runs its process globals.
 */
public class firebasemessaging {
public static firebasemessaging mostCurrent = new firebasemessaging();
public static String  _process_globals() throws Exception{
return "";
}
}
