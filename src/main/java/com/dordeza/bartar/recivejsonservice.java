package com.dordeza.bartar;

/**
 * A module that the others name only as a field type; main runs its process globals.
 */
public class recivejsonservice {
public static recivejsonservice mostCurrent = new recivejsonservice();
public static String  _process_globals() throws Exception{
return "";
}
}
